/*
 * Collects event request parameters through chained setters and turns them into a Jackson JSON
 * object in build(). Each setter stores or appends a value and returns the same builder. build()
 * requires a non-blank reqTid or groupId and always writes req_hdr.tid and group_id. It adds
 * cloud_type, resource_list and filtered_id_list only when they have been set and are non-empty.
 */
package branobex.cam;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

import branobex.cam.api.model.CloudTypeEnum;

class EventParamsJsonBuilder {

    private String reqTid;

    private String groupId;

    private CloudTypeEnum cloudType;

    private List<String> resourceList;

    private List<Map<String, String>> filteredIdList;

    public EventParamsJsonBuilder reqTid(String reqTid) {
        this.reqTid = reqTid;
        return this;
    }

    public EventParamsJsonBuilder groupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public EventParamsJsonBuilder cloudType(CloudTypeEnum cloudType) {
        this.cloudType = cloudType;
        return this;
    }

    /**
     * A null array keeps any earlier list, while a call with no arguments stores an empty list
     * that build() then omits.
     */
    public EventParamsJsonBuilder resourceList(String... resources) {
        if (resources != null)
            this.resourceList = Arrays.asList(resources);
        return this;
    }

    public EventParamsJsonBuilder filteredId(String nativeId, CloudTypeEnum cloudType) {
        // Blank ids, null types and the unknown type are skipped without error, so the list stays
        // null if no call qualifies.
        if (StringUtils.isNotBlank(nativeId) && cloudType != null && !CloudTypeEnum.CLOUD_TYPE_UNKNOWN.equals(cloudType)) {
            if (this.filteredIdList == null) {
                this.filteredIdList = new ArrayList<>();
            }

            Map<String, String> filteredId = new HashMap<>();
            filteredId.put("native_id", nativeId);
            filteredId.put("csp_type", cloudType.toString());
            this.filteredIdList.add(filteredId);
        }

        return this;
    }

    public ObjectNode build() {
        // This fails only when both values are blank, so one of them may still be missing; for
        // example, reqTid "abc" with a null groupId writes "group_id" as a JSON null.
        if (StringUtils.isBlank(reqTid) && StringUtils.isBlank(groupId)) {
            throw new IllegalArgumentException("'req_hdr.tid' and `group_id` can't be EMPTY");
        }

        ObjectMapper mapper = new ObjectMapper();
        ObjectNode paramJson = mapper.createObjectNode();

        ObjectNode tid = mapper.createObjectNode();
        tid.put("tid", this.reqTid);
        paramJson.set("req_hdr", tid);
        paramJson.put("group_id", this.groupId);
        if (this.cloudType != null)
            paramJson.put("cloud_type", this.cloudType.toString());
        if (CollectionUtils.isNotEmpty(this.resourceList)) {
            paramJson.set("resource_list", mapper.valueToTree(this.resourceList));
        }
        if (CollectionUtils.isNotEmpty(this.filteredIdList)) {
            paramJson.set("filtered_id_list", mapper.valueToTree(this.filteredIdList));
        }

        return paramJson;
    }
}
