/*
 * Holds the response body of an identity query: a response header, a map of counts keyed by
 * string, two lists of summary and access records, and a single identity record. Jackson maps each
 * field to its snake_case JSON name through @JsonProperty. Fields can be filled through plain
 * setters, chainable methods that return the same instance, or add/put helpers that create the
 * list or map on first use. Every field starts as null, so readers must handle absent parts.
 * equals, hashCode and toString all cover the same five fields.
 */
package branobex.cam.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.validation.Valid;

import org.springframework.validation.annotation.Validated;

@Validated
public class IdentityQueryResp  {
    @JsonProperty("resp_hdr")
    private RespHdr respHdr;
    /**
     * Keys are free-form strings; the map is whatever the caller or the JSON reader supplied, or a
     * HashMap created by putIdentityCountItem.
     */
    @JsonProperty("identity_count")
    @Valid
    private Map<String,Integer> identityCount;
    @JsonProperty("identity_summary_info")
    @Valid
    private List<IdentitySummaryInfo> identitySummaryInfo;
    @JsonProperty("identity_access_info")
    @Valid
    private List<IdentityAccessInfo> identityAccessInfo;
    @JsonProperty("identity_info")
    private IdentityInfo identityInfo;

    public IdentityQueryResp() {}

    /**
     * Each chainable method stores the reference it is given and returns this, so later changes to
     * a passed list or map show up in this object.
     */
    public IdentityQueryResp respHdr(RespHdr respHdr) {
        this.respHdr = respHdr;
        return this;
    }

    @Schema(description = "")
    @Valid
    public RespHdr getRespHdr() {
        return respHdr;
    }

    public void setRespHdr(RespHdr respHdr) {
        this.respHdr = respHdr;
    }

    public IdentityQueryResp identityCount(Map<String,Integer> identityCount) {
        this.identityCount = identityCount;
        return this;
    }

    /**
     * Creates a HashMap only when no map is set yet, so a map set earlier through identityCount or
     * setIdentityCount is reused and written into. Putting an existing key replaces its count; for
     * example, putting "a"→1 and then "a"→3 leaves one entry, "a"→3.
     */
    public IdentityQueryResp putIdentityCountItem(String key, Integer identityCountItem) {
        if (this.identityCount == null) {
            this.identityCount = new HashMap<String, Integer>();
        }
        this.identityCount.put(key, identityCountItem);
        return this;
    }

    @Schema(description = "")
    public Map<String,Integer> getIdentityCount() {
        return identityCount;
    }

    public void setIdentityCount(Map<String,Integer> identityCount) {
        this.identityCount = identityCount;
    }

    public IdentityQueryResp identitySummaryInfo(List<IdentitySummaryInfo> identitySummaryInfo) {
        this.identitySummaryInfo = identitySummaryInfo;
        return this;
    }

    /**
     * Creates an ArrayList only on the first add while the field is null. Items are appended in
     * call order and duplicates are kept.
     */
    public IdentityQueryResp addIdentitySummaryInfoItem(IdentitySummaryInfo identitySummaryInfoItem) {
        if (this.identitySummaryInfo == null) {
            this.identitySummaryInfo = new ArrayList<IdentitySummaryInfo>();
        }
        this.identitySummaryInfo.add(identitySummaryInfoItem);
        return this;
    }

    @Schema(description = "")
    @Valid
    public List<IdentitySummaryInfo> getIdentitySummaryInfo() {
        return identitySummaryInfo;
    }

    public void setIdentitySummaryInfo(List<IdentitySummaryInfo> identitySummaryInfo) {
        this.identitySummaryInfo = identitySummaryInfo;
    }

    public IdentityQueryResp identityAccessInfo(List<IdentityAccessInfo> identityAccessInfo) {
        this.identityAccessInfo = identityAccessInfo;
        return this;
    }

    /**
     * Follows the same rules as addIdentitySummaryInfoItem: lazy ArrayList creation, appends in
     * call order, and keeps duplicates.
     */
    public IdentityQueryResp addIdentityAccessInfoItem(IdentityAccessInfo identityAccessInfoItem) {
        if (this.identityAccessInfo == null) {
            this.identityAccessInfo = new ArrayList<IdentityAccessInfo>();
        }
        this.identityAccessInfo.add(identityAccessInfoItem);
        return this;
    }

    @Schema(description = "")
    @Valid
    public List<IdentityAccessInfo> getIdentityAccessInfo() {
        return identityAccessInfo;
    }

    public void setIdentityAccessInfo(List<IdentityAccessInfo> identityAccessInfo) {
        this.identityAccessInfo = identityAccessInfo;
    }

    public IdentityQueryResp identityInfo(IdentityInfo identityInfo) {
        this.identityInfo = identityInfo;
        return this;
    }

    @Schema(description = "")
    @Valid
    public IdentityInfo getIdentityInfo() {
        return identityInfo;
    }

    public void setIdentityInfo(IdentityInfo identityInfo) {
        this.identityInfo = identityInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact runtime classes rather than using instanceof, so an instance of a
        // subclass never equals an instance of this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        IdentityQueryResp identityQueryResp = (IdentityQueryResp) o;
        // Objects.equals treats two null fields as equal, so two freshly constructed responses are
        // equal. The lists compare element by element in order.
        return Objects.equals(this.respHdr, identityQueryResp.respHdr) &&
            Objects.equals(this.identityCount, identityQueryResp.identityCount) &&
            Objects.equals(this.identitySummaryInfo, identityQueryResp.identitySummaryInfo) &&
            Objects.equals(this.identityAccessInfo, identityQueryResp.identityAccessInfo) &&
            Objects.equals(this.identityInfo, identityQueryResp.identityInfo);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, which keeps equal objects at equal
        // hash codes.
        return Objects.hash(respHdr, identityCount, identitySummaryInfo, identityAccessInfo, identityInfo);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class IdentityQueryResp {\n");
        sb.append("    respHdr: ").append(toIndentedString(respHdr)).append("\n");
        sb.append("    identityCount: ").append(toIndentedString(identityCount)).append("\n");
        sb.append("    identitySummaryInfo: ").append(toIndentedString(identitySummaryInfo)).append("\n");
        sb.append("    identityAccessInfo: ").append(toIndentedString(identityAccessInfo)).append("\n");
        sb.append("    identityInfo: ").append(toIndentedString(identityInfo)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        // Shifts each line after the first by four spaces so nested objects sit under their field
        // label. For example, "x {\n  y\n}" becomes "x {\n      y\n    }".
        return o.toString().replace("\n", "\n    ");
    }

}
