/*
 * Holds the fields of a download-initiation request (header, resource types, cloud type, an
 * identifier filter list and a group id), mapped to snake_case JSON keys by Jackson and checked by
 * Bean Validation, which cascades into the header and into list elements. The constructor and
 * every accessor, plus equals, hashCode and toIndentedString, build a JoinPoint from a static part
 * prepared at class load. Each then reports entry, then either exit with its result or the thrown
 * Throwable, to the TracingAspect instance kept in a static field, and rethrows on failure. The
 * static initializer must fill those static parts before the aspect's logger is set up. Fluent
 * setters and add*Item methods return this for chaining, while set* methods return nothing.
 */
package branobex.cam.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.Valid;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.springframework.validation.annotation.Validated;

import branobex.tools.TracingAspect;

/**
 * InitiateDataDownloadReq
 */
@Validated
public class InitiateDataDownloadReq {
    @JsonProperty("req_hdr")
    private ReqHdr reqHdr;

    @JsonProperty("resource_list")
    @Valid
    private List<MetaResourceType> resourceList;

    @JsonProperty("cloud_type")
    private CloudTypeEnum cloudType;

    /**
     * Behaves like resourceList: null until assigned or until the first addFilteredIdListItem,
     * with validation cascading to every element.
     */
    @JsonProperty("filtered_id_list")
    @Valid
    private List<NativeIdentifier> filteredIdList;

    @JsonProperty("group_id")
    private String groupId;

    /**
     * Constructs a InitiateDataDownloadReq object
     */
    public InitiateDataDownloadReq() {
        // Pairs the constructor's static part with this object as both executing object and
        // target; it is built before the try so the catch block can still report it.
        JoinPoint jp = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            // Entry is reported before any assignment, so the aspect sees the object with its
            // fields still at their defaults.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(jp);
            // All five fields start null; getters return null until a value is set, and the
            // add*Item methods depend on null to know when to create a list.
            this.reqHdr = null;
            this.resourceList = null;
            this.cloudType = null;
            this.filteredIdList = null;
            this.groupId = null;
            // Reached only when no assignment threw, so a trace has exactly one of exit or throw
            // after each entry.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(jp);
        } catch (Throwable th) {
            // Any Throwable, errors included, is reported and then rethrown unchanged, so callers
            // see the same failure they would see without tracing.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(jp, th);
            throw th;
        }
    }

    /**
     * Sets the value of reqHdr
     *
     * @param reqHdr the new value
     * @return InitiateDataDownloadReq
     */
    public InitiateDataDownloadReq reqHdr(ReqHdr reqHdr) {
        // The argument is added to the join point so the trace can record the incoming value.
        JoinPoint jp = Factory.makeJP(ajc$tjp_1, this, this, reqHdr);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            // Stores the caller's reference as given; later changes made by the caller through
            // that object show up in this request.
            this.reqHdr = reqHdr;
            // Reports this as the returned value, matching the fluent return on the next line.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, this);
            return this;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, th);
            throw th;
        }
    }

    /**
     * Gets reqHdr
     *
     * @return reqHdr
     **/
    @Schema(description = "")
    @Valid
    public ReqHdr getReqHdr() {
        // Getters build a join point with no arguments because they take none.
        JoinPoint jp = Factory.makeJP(ajc$tjp_2, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            // Reading into a local lets the same value go to the exit trace and to the caller.
            ReqHdr result = reqHdr;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
            return result;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, th);
            throw th;
        }
    }

    /**
     * Sets the value of reqHdr
     *
     * @param reqHdr the new value
     */
    public void setReqHdr(ReqHdr reqHdr) {
        // Same field write as the fluent reqHdr method, but with no return value for chaining.
        JoinPoint jp = Factory.makeJP(ajc$tjp_3, this, this, reqHdr);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            this.reqHdr = reqHdr;
            // Passes null as the result because a void method has nothing to report.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, th);
            throw th;
        }
    }

    /**
     * Sets the value of resourceList
     *
     * @param resourceList the new value
     * @return InitiateDataDownloadReq
     */
    public InitiateDataDownloadReq resourceList(List<MetaResourceType> resourceList) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_4, this, this, resourceList);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            // Keeps the caller's list instance, so a later addResourceListItem appends into that
            // very list; if it is unmodifiable, add throws and the catch reports and rethrows it.
            this.resourceList = resourceList;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, this);
            return this;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, th);
            throw th;
        }
    }

    /**
     * Adds an entry for resourceList
     *
     * @param resourceListItem the new value
     * @return InitiateDataDownloadReq
     */
    public InitiateDataDownloadReq addResourceListItem(MetaResourceType resourceListItem) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_5, this, this, resourceListItem);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            // Lazily creates the list: on a fresh object, two calls with items A and B leave
            // resourceList as [A, B] in call order.
            if (this.resourceList == null) {
                this.resourceList = new ArrayList<>();
            }
            // The item is appended without a null check, so a null item becomes a null element
            // that equals and hashCode then include.
            this.resourceList.add(resourceListItem);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, this);
            return this;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, th);
            throw th;
        }
    }

    /**
     * Gets resourceList
     *
     * @return resourceList
     **/
    @Schema(description = "")
    @Valid
    public List<MetaResourceType> getResourceList() {
        JoinPoint jp = Factory.makeJP(ajc$tjp_6, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            // Returns the live list, not a copy, so changes the caller makes to it alter this
            // request and its hash code.
            List<MetaResourceType> result = resourceList;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
            return result;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, th);
            throw th;
        }
    }

    /**
     * Sets the value of resourceList
     *
     * @param resourceList the new value
     */
    public void setResourceList(List<MetaResourceType> resourceList) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_7, this, this, resourceList);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            // Passing null clears the list; the next addResourceListItem then starts a new empty
            // one.
            this.resourceList = resourceList;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, th);
            throw th;
        }
    }

    /**
     * Sets the value of cloudType
     *
     * @param cloudType the new value
     * @return InitiateDataDownloadReq
     */
    public InitiateDataDownloadReq cloudType(CloudTypeEnum cloudType) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_8, this, this, cloudType);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            // Stores the enum constant as given; null is allowed and simply leaves the field
            // unset.
            this.cloudType = cloudType;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, this);
            return this;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, th);
            throw th;
        }
    }

    /**
     * Gets cloudType
     *
     * @return cloudType
     **/
    @Schema(description = "")
    @Valid
    public CloudTypeEnum getCloudType() {
        JoinPoint jp = Factory.makeJP(ajc$tjp_9, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            CloudTypeEnum result = cloudType;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
            return result;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, th);
            throw th;
        }
    }

    /**
     * Sets the value of cloudType
     *
     * @param cloudType the new value
     */
    public void setCloudType(CloudTypeEnum cloudType) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_10, this, this, cloudType);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            // Same effect as the fluent cloudType method, without returning this.
            this.cloudType = cloudType;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, th);
            throw th;
        }
    }

    /**
     * Sets the value of filteredIdList
     *
     * @param filteredIdList the new value
     * @return InitiateDataDownloadReq
     */
    public InitiateDataDownloadReq filteredIdList(List<NativeIdentifier> filteredIdList) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_11, this, this, filteredIdList);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            // Same sharing as resourceList: the caller's list object becomes this request's list.
            this.filteredIdList = filteredIdList;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, this);
            return this;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, th);
            throw th;
        }
    }

    /**
     * Adds an entry for filteredIdList
     *
     * @param filteredIdListItem the new value
     * @return InitiateDataDownloadReq
     */
    public InitiateDataDownloadReq addFilteredIdListItem(NativeIdentifier filteredIdListItem) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_12, this, this, filteredIdListItem);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            // Creates the list on first use, so adding to a fresh object yields a one-element list
            // rather than a NullPointerException.
            if (this.filteredIdList == null) {
                this.filteredIdList = new ArrayList<>();
            }
            this.filteredIdList.add(filteredIdListItem);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, this);
            return this;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, th);
            throw th;
        }
    }

    /**
     * Gets filteredIdList
     *
     * @return filteredIdList
     **/
    @Schema(description = "")
    @Valid
    public List<NativeIdentifier> getFilteredIdList() {
        JoinPoint jp = Factory.makeJP(ajc$tjp_13, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            // The live list is handed out, so callers can mutate the filter without going through
            // this class.
            List<NativeIdentifier> result = filteredIdList;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
            return result;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, th);
            throw th;
        }
    }

    /**
     * Sets the value of filteredIdList
     *
     * @param filteredIdList the new value
     */
    public void setFilteredIdList(List<NativeIdentifier> filteredIdList) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_14, this, this, filteredIdList);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            this.filteredIdList = filteredIdList;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, th);
            throw th;
        }
    }

    /**
     * Sets the value of groupId
     *
     * @param groupId the new value
     * @return InitiateDataDownloadReq
     */
    public InitiateDataDownloadReq groupId(String groupId) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_15, this, this, groupId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            // Any string, including null or empty, is stored; nothing here checks its form.
            this.groupId = groupId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, this);
            return this;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, th);
            throw th;
        }
    }

    /**
     * Gets groupId
     *
     * @return groupId
     **/
    @Schema(description = "")
    public String getGroupId() {
        JoinPoint jp = Factory.makeJP(ajc$tjp_16, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            String result = groupId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
            return result;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, th);
            throw th;
        }
    }

    /**
     * Sets the value of groupId
     *
     * @param groupId the new value
     */
    public void setGroupId(String groupId) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_17, this, this, groupId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            this.groupId = groupId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, th);
            throw th;
        }
    }

    /**
     * Equality compares all five fields and is traced like the accessors, with the boolean result
     * reported on exit.
     */
    @Override
    public boolean equals(Object o) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_18, this, this, o);
        try {
            TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
            aspect.traceMethodEntry(jp);
            boolean result;
            // The same reference short-circuits to true without comparing fields.
            if (this == o) {
                result = true;
            } else if (o != null && getClass() == o.getClass()) {
                InitiateDataDownloadReq initiateDataDownloadReq = (InitiateDataDownloadReq) o;
                // Objects.equals treats two nulls as equal; lists compare element by element in
                // order, so [A, B] differs from [B, A], and a null list differs from an empty one.
                result = (Objects.equals(this.reqHdr, initiateDataDownloadReq.reqHdr) && Objects.equals(this.resourceList, initiateDataDownloadReq.resourceList) && Objects.equals(this.cloudType, initiateDataDownloadReq.cloudType) && Objects.equals(this.filteredIdList, initiateDataDownloadReq.filteredIdList) && Objects.equals(this.groupId, initiateDataDownloadReq.groupId));
            } else {
                result = false;
            }
            // The primitive result is boxed because the exit trace takes an object.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, Conversions.booleanObject(result));
            return result;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, th);
            throw th;
        }
    }

    /**
     * The hash must stay consistent with equals, so it covers exactly the same fields.
     */
    @Override
    public int hashCode() {
        JoinPoint jp = Factory.makeJP(ajc$tjp_19, this, this);
        try {
            TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
            aspect.traceMethodEntry(jp);
            // Hashes the same five fields in the same order as equals compares them, so equal
            // objects get equal hashes; mutating a field or a returned list changes the hash.
            int result = Objects.hash(this.reqHdr, this.resourceList, this.cloudType, this.filteredIdList, this.groupId);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, Conversions.intObject(result));
            return result;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, th);
            throw th;
        }
    }

    /**
     * This method builds no join point of its own, yet each of its five toIndentedString calls is
     * traced, so one call produces five entry and exit pairs.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class InitiateDataDownloadReq {\n");

        // Nested objects that print over several lines are indented one level by toIndentedString,
        // keeping the block readable.
        sb.append("    reqHdr: ").append(toIndentedString(reqHdr)).append("\n");
        sb.append("    resourceList: ").append(toIndentedString(resourceList)).append("\n");
        sb.append("    cloudType: ").append(toIndentedString(cloudType)).append("\n");
        sb.append("    filteredIdList: ").append(toIndentedString(filteredIdList)).append("\n");
        sb.append("    groupId: ").append(toIndentedString(groupId)).append("\n");
        // The closing brace sits unindented so an enclosing object's toIndentedString can indent
        // it along with the rest.
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // Takes any field value, including null, which is why the parameter is typed as Object.
        JoinPoint jp = Factory.makeJP(ajc$tjp_20, this, this, o);
        try {
            TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
            aspect.traceMethodEntry(jp);
            String str;
            // Null is written as the text null instead of calling toString on it, which would
            // throw.
            if (o == null) {
                str = "null";
            } else {
                // Indents every line after the first by four spaces: "class X {\n    a: 1\n}"
                // becomes "class X {\n        a: 1\n    }"; only "\n" is matched, so a "\r\n"
                // break keeps its "\r" before the added spaces.
                str = o.toString().replace("\n", "\n    ");
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, str);
            return str;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, th);
            throw th;
        }
    }

    /**
     * Assigned once in the static initializer; every traced call reaches it through localAspectOf.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    /**
     * One static part per traced member, filled by initJoinPoints; ajc$tjp_21 describes static
     * initialization and is passed only to initLogger.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_11;
    private static JoinPoint.StaticPart ajc$tjp_12;
    private static JoinPoint.StaticPart ajc$tjp_13;
    private static JoinPoint.StaticPart ajc$tjp_14;
    private static JoinPoint.StaticPart ajc$tjp_15;
    private static JoinPoint.StaticPart ajc$tjp_16;
    private static JoinPoint.StaticPart ajc$tjp_17;
    private static JoinPoint.StaticPart ajc$tjp_18;
    private static JoinPoint.StaticPart ajc$tjp_19;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_20;
    private static JoinPoint.StaticPart ajc$tjp_21;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;

    static {
        // Must run first: initLogger below receives ajc$tjp_21, which is null until initJoinPoints
        // assigns it.
        initJoinPoints();
        // The aspect instance is created for this class's fully qualified name before anything
        // asks for it.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.InitiateDataDownloadReq");
        // Logger setup comes after the instance exists, because localAspectOf would return null
        // earlier.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_21);
    }

    /**
     * Every traced method fetches the aspect through this accessor, which simply returns the
     * static field.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    /**
     * A single Factory bound to this class and its source file name builds all 22 static parts,
     * each recording a join-point kind and a signature made of member name, declaring type,
     * parameter types, parameter names and return type.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("InitiateDataDownloadReq.java", InitiateDataDownloadReq.class);
        // The constructor takes no parameters, so its type and name lists are empty strings.
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.cam.api.model.InitiateDataDownloadReq", "", "", ""), 25);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "reqHdr", "branobex.cam.api.model.InitiateDataDownloadReq", "branobex.cam.api.model.ReqHdr", "reqHdr", "", "branobex.cam.api.model.InitiateDataDownloadReq"), 43);
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCloudType", "branobex.cam.api.model.InitiateDataDownloadReq", "branobex.cam.api.model.CloudTypeEnum", "cloudType", "", "void"), 106);
        ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "filteredIdList", "branobex.cam.api.model.InitiateDataDownloadReq", "java.util.List", "filteredIdList", "", "branobex.cam.api.model.InitiateDataDownloadReq"), 110);
        ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addFilteredIdListItem", "branobex.cam.api.model.InitiateDataDownloadReq", "branobex.cam.api.model.NativeIdentifier", "filteredIdListItem", "", "branobex.cam.api.model.InitiateDataDownloadReq"), 115);
        ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFilteredIdList", "branobex.cam.api.model.InitiateDataDownloadReq", "", "", "", "java.util.List"), 129);
        ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setFilteredIdList", "branobex.cam.api.model.InitiateDataDownloadReq", "java.util.List", "filteredIdList", "", "void"), 133);
        ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "groupId", "branobex.cam.api.model.InitiateDataDownloadReq", "java.lang.String", "groupId", "", "branobex.cam.api.model.InitiateDataDownloadReq"), 137);
        ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getGroupId", "branobex.cam.api.model.InitiateDataDownloadReq", "", "", "", "java.lang.String"), 148);
        ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setGroupId", "branobex.cam.api.model.InitiateDataDownloadReq", "java.lang.String", "groupId", "", "void"), 152);
        // Carries the Object parameter named o, so traces of equals can show what was compared.
        ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.cam.api.model.InitiateDataDownloadReq", "java.lang.Object", "o", "", "boolean"), 158);
        ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.InitiateDataDownloadReq", "", "", "", "int"), 174);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReqHdr", "branobex.cam.api.model.InitiateDataDownloadReq", "", "", "", "branobex.cam.api.model.ReqHdr"), 55);
        // Describes the private helper, which is traced even though toString, its caller, is not.
        ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.InitiateDataDownloadReq", "java.lang.Object", "o", "", "java.lang.String"), 196);
        // Uses the staticinitialization kind, unlike the execution kinds above, and is used only
        // for logger setup.
        ajc$tjp_21 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.cam.api.model.InitiateDataDownloadReq"), 0);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setReqHdr", "branobex.cam.api.model.InitiateDataDownloadReq", "branobex.cam.api.model.ReqHdr", "reqHdr", "", "void"), 59);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "resourceList", "branobex.cam.api.model.InitiateDataDownloadReq", "java.util.List", "resourceList", "", "branobex.cam.api.model.InitiateDataDownloadReq"), 63);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addResourceListItem", "branobex.cam.api.model.InitiateDataDownloadReq", "branobex.cam.api.model.MetaResourceType", "resourceListItem", "", "branobex.cam.api.model.InitiateDataDownloadReq"), 68);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getResourceList", "branobex.cam.api.model.InitiateDataDownloadReq", "", "", "", "java.util.List"), 82);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setResourceList", "branobex.cam.api.model.InitiateDataDownloadReq", "java.util.List", "resourceList", "", "void"), 86);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "cloudType", "branobex.cam.api.model.InitiateDataDownloadReq", "branobex.cam.api.model.CloudTypeEnum", "cloudType", "", "branobex.cam.api.model.InitiateDataDownloadReq"), 90);
        // Fields are assigned in name order rather than member order, which has no effect because
        // each static part is looked up by its own field.
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCloudType", "branobex.cam.api.model.InitiateDataDownloadReq", "", "", "", "branobex.cam.api.model.CloudTypeEnum"), 102);
    }
}
