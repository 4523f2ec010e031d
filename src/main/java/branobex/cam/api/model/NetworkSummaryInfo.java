/*
 * Holds a summary of one network as a mutable bean that Jackson maps to and from JSON under
 * snake_case keys, with each constructor and instance method except toString reporting to a shared
 * TracingAspect. Values go in after no-arg construction, either through fluent methods that return
 * this for chaining or through plain setters. They come out through getters, equals, hashCode and
 * toString. Each traced member builds a JoinPoint from a static descriptor, reports entry, does
 * its work, then reports the result on exit, or reports any Throwable and rethrows it. The
 * descriptors and the single aspect instance are static state, filled once in the static
 * initializer.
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
 * Plain data holder with no checks of its own: every field accepts null and any value, so rules on
 * the nested TagInfo entries apply only when something runs bean validation on an instance.
 */
@Validated public class NetworkSummaryInfo {
    @JsonProperty("account_id")
    
    private String accountId;
    @JsonProperty("region_name")
    
    private String regionName;
    @JsonProperty("uri")
    
    private String uri;
    @JsonProperty("tag_info")
    
    @Valid
    private List<TagInfo> tagInfo;
    @JsonProperty("name")
    
    private String name;
    /**
     * The counts are boxed Integer rather than int, so a JSON body without the key leaves the
     * field null, which stays distinct from an explicit zero in equals and toString.
     */
    @JsonProperty("subnet_count")
    
    private Integer subnetCount;
    @JsonProperty("instance_count")
    
    private Integer instanceCount;
    @JsonProperty("sg_count")
    
    private Integer sgCount;
    @JsonProperty("vpc")
    
    private String vpc;

    // Per-type tracing aspect instance and its join point descriptors
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;

    /**
     * One descriptor per traced member: indexes 0 to 31 match the constructor and methods in the
     * order they appear, and index 32 describes static initialization. All are null until
     * ajc$preClinit assigns them.
     */
    private static JoinPoint.StaticPart ajc$tjp_0, ajc$tjp_1, ajc$tjp_2, ajc$tjp_3, ajc$tjp_4, ajc$tjp_5, ajc$tjp_6, ajc$tjp_7, ajc$tjp_8, ajc$tjp_9, ajc$tjp_10, ajc$tjp_11, ajc$tjp_12, ajc$tjp_13, ajc$tjp_14, ajc$tjp_15, ajc$tjp_16, ajc$tjp_17, ajc$tjp_18, ajc$tjp_19, ajc$tjp_20, ajc$tjp_21, ajc$tjp_22, ajc$tjp_23, ajc$tjp_24, ajc$tjp_25, ajc$tjp_26, ajc$tjp_27, ajc$tjp_28, ajc$tjp_29, ajc$tjp_30, ajc$tjp_31, ajc$tjp_32;

    static {
        // Must run first: the next two lines read the descriptors, and initLogger would receive a
        // null ajc$tjp_32 if the descriptors had not been built yet.
        ajc$preClinit();
        // The one aspect instance for this class is created here, keyed by the fully qualified
        // class name. Every later localAspectOf call returns this same object.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.NetworkSummaryInfo");
        // Gives the aspect the static-initialization descriptor, and this runs before any instance
        // can be built.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_32);
    }
    
    /**
     * Creates an empty summary. The trace calls surround the field assignments, so a failure in
     * traceConstructorEntry stops construction before any field is set.
     */
    public NetworkSummaryInfo() {
        // The JoinPoint carries this as both the executing object and the target. No arguments are
        // passed because the constructor takes none.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            // These nine assignments only repeat Java's default of null, so every field starts
            // unset and callers must fill in what they need.
            this.accountId=null;
            this.regionName=null;
            this.uri=null;
            this.tagInfo=null;
            this.name=null;
            this.subnetCount=null;
            this.instanceCount=null;
            this.sgCount=null;
            this.vpc=null;
            // Exit is reported only after all fields are assigned, so the trace sees a fully
            // initialized object.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            // Any Throwable, whether from the tracing calls or the assignments, is reported once
            // and then rethrown unchanged, so callers see the same exception as without tracing.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }
    
    /**
     * Fluent setter: it stores the value and returns this, so calls chain, for example new
     * NetworkSummaryInfo().accountId("a").regionName("r"). A null argument clears the field.
     */
    public NetworkSummaryInfo accountId(String accountId) {
        // The argument is put into the JoinPoint, so the tracer can see what value was passed in.
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, accountId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.accountId = accountId;
            // The exit value reported is this, which matches what the method returns.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    /**
     * The empty description means the generated API schema documents this property without any
     * text.
     */
    @Schema(description = "")
      
    public String getAccountId() {
        // Getters build a JoinPoint with no arguments. The value read is the same one reported on
        // exit and returned.
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String result = this.accountId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    /**
     * Bean-style setter, the form Jackson and other bean tools use. It does the same thing as the
     * fluent accountId method but returns nothing.
     */
    public void setAccountId(String accountId) {
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, accountId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.accountId = accountId;
            // Setters report null as their exit value because they are void.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    public NetworkSummaryInfo regionName(String regionName) {
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, regionName);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.regionName = regionName;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    @Schema(description = "")
      
    public String getRegionName() {
        JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String result = this.regionName;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    public void setRegionName(String regionName) {
        JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this, regionName);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.regionName = regionName;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    public NetworkSummaryInfo uri(String uri) {
        JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, uri);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.uri = uri;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    @Schema(description = "")
      
    public String getUri() {
        JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String result = this.uri;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    public void setUri(String uri) {
        JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this, uri);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.uri = uri;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    /**
     * Stores the caller's list reference as is. Later changes to that list through either
     * reference show up in this object, in equals and in hashCode.
     */
    public NetworkSummaryInfo tagInfo(List<TagInfo> tagInfo) {
        JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this, tagInfo);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.tagInfo = tagInfo;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    /**
     * Appends one tag and returns this for chaining. Duplicates and null items are kept, since the
     * list is an ArrayList.
     */
    public NetworkSummaryInfo addTagInfoItem(TagInfo tagInfoItem) {
        JoinPoint point = Factory.makeJP(ajc$tjp_11, this, this, tagInfoItem);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Creates the list lazily, so the first add works even on a fresh object or after
            // tagInfo(null). With an existing list, the item goes onto that shared list.
            if (this.tagInfo == null) {
                this.tagInfo = new ArrayList<>();
            }
            // If the stored list came from a caller and does not support add, the exception goes
            // through traceMethodThrow and is rethrown.
            this.tagInfo.add(tagInfoItem);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    /**
     * Returns the live list, not a copy, so callers that edit the result change this object
     * directly.
     */
    @Schema(description = "")
    @Valid 
    public List<TagInfo> getTagInfo() {
        JoinPoint point = Factory.makeJP(ajc$tjp_12, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            List<TagInfo> result = this.tagInfo;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    /**
     * Replaces the list reference. Passing null resets it, and the next addTagInfoItem then starts
     * a fresh ArrayList.
     */
    public void setTagInfo(List<TagInfo> tagInfo) {
        JoinPoint point = Factory.makeJP(ajc$tjp_13, this, this, tagInfo);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.tagInfo = tagInfo;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    public NetworkSummaryInfo name(String name) {
        JoinPoint point = Factory.makeJP(ajc$tjp_14, this, this, name);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.name = name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    @Schema(description = "")
      
    public String getName() {
        JoinPoint point = Factory.makeJP(ajc$tjp_15, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String result = this.name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    public void setName(String name) {
        JoinPoint point = Factory.makeJP(ajc$tjp_16, this, this, name);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.name = name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    /**
     * No range check: negative values and null are stored as given.
     */
    public NetworkSummaryInfo subnetCount(Integer subnetCount) {
        JoinPoint point = Factory.makeJP(ajc$tjp_17, this, this, subnetCount);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.subnetCount = subnetCount;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    @Schema(description = "")
      
    public Integer getSubnetCount() {
        JoinPoint point = Factory.makeJP(ajc$tjp_18, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            Integer result = this.subnetCount;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    public void setSubnetCount(Integer subnetCount) {
        JoinPoint point = Factory.makeJP(ajc$tjp_19, this, this, subnetCount);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.subnetCount = subnetCount;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    public NetworkSummaryInfo instanceCount(Integer instanceCount) {
        JoinPoint point = Factory.makeJP(ajc$tjp_20, this, this, instanceCount);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.instanceCount = instanceCount;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    @Schema(description = "")
      
    public Integer getInstanceCount() {
        JoinPoint point = Factory.makeJP(ajc$tjp_21, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            Integer result = this.instanceCount;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    public void setInstanceCount(Integer instanceCount) {
        JoinPoint point = Factory.makeJP(ajc$tjp_22, this, this, instanceCount);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.instanceCount = instanceCount;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    public NetworkSummaryInfo sgCount(Integer sgCount) {
        JoinPoint point = Factory.makeJP(ajc$tjp_23, this, this, sgCount);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.sgCount = sgCount;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    @Schema(description = "")
      
    public Integer getSgCount() {
        JoinPoint point = Factory.makeJP(ajc$tjp_24, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            Integer result = this.sgCount;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    public void setSgCount(Integer sgCount) {
        JoinPoint point = Factory.makeJP(ajc$tjp_25, this, this, sgCount);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.sgCount = sgCount;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    public NetworkSummaryInfo vpc(String vpc) {
        JoinPoint point = Factory.makeJP(ajc$tjp_26, this, this, vpc);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.vpc = vpc;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    @Schema(description = "")
      
    public String getVpc() {
        JoinPoint point = Factory.makeJP(ajc$tjp_27, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String result = this.vpc;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    public void setVpc(String vpc) {
        JoinPoint point = Factory.makeJP(ajc$tjp_28, this, this, vpc);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.vpc = vpc;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    /**
     * Two summaries are equal when their classes match exactly and all nine fields match by
     * Objects.equals. A subclass instance is therefore never equal to a base instance, even with
     * the same field values.
     */
    @Override
    public boolean equals(Object o) {
        JoinPoint point = Factory.makeJP(ajc$tjp_29, this, this, o);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            boolean result;
            // The identity check comes first, so comparing an object with itself never reads the
            // fields.
            if (this == o) {
                result = true;
            } else if (o != null && getClass() == o.getClass()) {
                NetworkSummaryInfo other = (NetworkSummaryInfo) o;
                // Tag lists are compared with List.equals, so order and duplicates count: [a, b]
                // does not equal [b, a].
                result = Objects.equals(this.accountId, other.accountId) && Objects.equals(this.regionName, other.regionName) && Objects.equals(this.uri, other.uri) && Objects.equals(this.tagInfo, other.tagInfo) && Objects.equals(this.name, other.name) && Objects.equals(this.subnetCount, other.subnetCount) && Objects.equals(this.instanceCount, other.instanceCount) && Objects.equals(this.sgCount, other.sgCount) && Objects.equals(this.vpc, other.vpc);
            } else {
                result = false;
            }
            // The primitive result is boxed so it can be passed as the exit value. The unboxed
            // boolean is what gets returned.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    /**
     * Hashes the same nine fields that equals compares, so equal objects always get equal hash
     * codes. Changing a field after using the object as a hash key makes the stored key stale.
     */
    @Override
    public int hashCode() {
        JoinPoint point = Factory.makeJP(ajc$tjp_30, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Objects.hash puts the fields in an array and folds them as 31 times the running
            // result plus each field's hash, with null adding zero. Field order therefore changes
            // the result, and must stay consistent with equals.
            int result = Objects.hash(this.accountId, this.regionName, this.uri, this.tagInfo, this.name, this.subnetCount, this.instanceCount, this.sgCount, this.vpc);
            // The int is boxed for the trace call, just as equals does with its boolean.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(result));
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    /**
     * Not traced itself, but each of its nine toIndentedString calls is, so one toString produces
     * nine entry and exit pairs in the trace.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class NetworkSummaryInfo {\n");
        sb.append("    accountId: ").append(toIndentedString(accountId)).append("\n");
        sb.append("    regionName: ").append(toIndentedString(regionName)).append("\n");
        sb.append("    uri: ").append(toIndentedString(uri)).append("\n");
        // The list prints through its own toString, for example [class TagInfo {...}], and any
        // line breaks inside it get extra indentation from toIndentedString.
        sb.append("    tagInfo: ").append(toIndentedString(tagInfo)).append("\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    subnetCount: ").append(toIndentedString(subnetCount)).append("\n");
        sb.append("    instanceCount: ").append(toIndentedString(instanceCount)).append("\n");
        sb.append("    sgCount: ").append(toIndentedString(sgCount)).append("\n");
        sb.append("    vpc: ").append(toIndentedString(vpc)).append("\n");
        sb.append("}");
        return sb.toString();
    }
    
    /**
     * Renders a field value for toString so that multi-line nested output stays indented under its
     * label.
     */
    private String toIndentedString(Object o) {
        JoinPoint point = Factory.makeJP(ajc$tjp_31, this, this, o);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Null becomes the text null. Otherwise every newline gets four spaces after it:
            // "a\nb" becomes "a\n    b", so nested lines line up under the outer field.
            String result = o == null ? "null" : o.toString().replace("\n", "\n    ");
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    
    /**
     * Returns the aspect instance set in the static initializer. Every traced member calls it for
     * each entry, exit and throw report.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }
    
    /**
     * Builds one static descriptor per traced member plus one for static initialization. Each gets
     * a kind and a signature from the Factory, so the tracer can name what ran without using
     * reflection on each call.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("NetworkSummaryInfo.java", NetworkSummaryInfo.class);
        // The constructor descriptor takes no parameter types or names, matching the no-arg
        // constructor.
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.cam.api.model.NetworkSummaryInfo", "", "", ""), 22);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "accountId", "branobex.cam.api.model.NetworkSummaryInfo", "java.lang.String", "accountId", "", "branobex.cam.api.model.NetworkSummaryInfo"), 51);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAccountId", "branobex.cam.api.model.NetworkSummaryInfo", "", "", "", "java.lang.String"), 62);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAccountId", "branobex.cam.api.model.NetworkSummaryInfo", "java.lang.String", "accountId", "", "void"), 66);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "regionName", "branobex.cam.api.model.NetworkSummaryInfo", "java.lang.String", "regionName", "", "branobex.cam.api.model.NetworkSummaryInfo"), 70);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRegionName", "branobex.cam.api.model.NetworkSummaryInfo", "", "", "", "java.lang.String"), 81);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRegionName", "branobex.cam.api.model.NetworkSummaryInfo", "java.lang.String", "regionName", "", "void"), 85);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "uri", "branobex.cam.api.model.NetworkSummaryInfo", "java.lang.String", "uri", "", "branobex.cam.api.model.NetworkSummaryInfo"), 89);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getUri", "branobex.cam.api.model.NetworkSummaryInfo", "", "", "", "java.lang.String"), 100);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setUri", "branobex.cam.api.model.NetworkSummaryInfo", "java.lang.String", "uri", "", "void"), 104);
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "tagInfo", "branobex.cam.api.model.NetworkSummaryInfo", "java.util.List", "tagInfo", "", "branobex.cam.api.model.NetworkSummaryInfo"), 108);
        ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addTagInfoItem", "branobex.cam.api.model.NetworkSummaryInfo", "branobex.cam.api.model.TagInfo", "tagInfoItem", "", "branobex.cam.api.model.NetworkSummaryInfo"), 113);
        ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTagInfo", "branobex.cam.api.model.NetworkSummaryInfo", "", "", "", "java.util.List"), 127);
        ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTagInfo", "branobex.cam.api.model.NetworkSummaryInfo", "java.util.List", "tagInfo", "", "void"), 131);
        ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "name", "branobex.cam.api.model.NetworkSummaryInfo", "java.lang.String", "name", "", "branobex.cam.api.model.NetworkSummaryInfo"), 135);
        ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getName", "branobex.cam.api.model.NetworkSummaryInfo", "", "", "", "java.lang.String"), 146);
        ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setName", "branobex.cam.api.model.NetworkSummaryInfo", "java.lang.String", "name", "", "void"), 150);
        ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "subnetCount", "branobex.cam.api.model.NetworkSummaryInfo", "java.lang.Integer", "subnetCount", "", "branobex.cam.api.model.NetworkSummaryInfo"), 154);
        ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSubnetCount", "branobex.cam.api.model.NetworkSummaryInfo", "", "", "", "java.lang.Integer"), 165);
        ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSubnetCount", "branobex.cam.api.model.NetworkSummaryInfo", "java.lang.Integer", "subnetCount", "", "void"), 169);
        ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "instanceCount", "branobex.cam.api.model.NetworkSummaryInfo", "java.lang.Integer", "instanceCount", "", "branobex.cam.api.model.NetworkSummaryInfo"), 173);
        ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getInstanceCount", "branobex.cam.api.model.NetworkSummaryInfo", "", "", "", "java.lang.Integer"), 184);
        ajc$tjp_22 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setInstanceCount", "branobex.cam.api.model.NetworkSummaryInfo", "java.lang.Integer", "instanceCount", "", "void"), 188);
        ajc$tjp_23 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "sgCount", "branobex.cam.api.model.NetworkSummaryInfo", "java.lang.Integer", "sgCount", "", "branobex.cam.api.model.NetworkSummaryInfo"), 192);
        ajc$tjp_24 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSgCount", "branobex.cam.api.model.NetworkSummaryInfo", "", "", "", "java.lang.Integer"), 203);
        ajc$tjp_25 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSgCount", "branobex.cam.api.model.NetworkSummaryInfo", "java.lang.Integer", "sgCount", "", "void"), 207);
        ajc$tjp_26 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "vpc", "branobex.cam.api.model.NetworkSummaryInfo", "java.lang.String", "vpc", "", "branobex.cam.api.model.NetworkSummaryInfo"), 211);
        ajc$tjp_27 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getVpc", "branobex.cam.api.model.NetworkSummaryInfo", "", "", "", "java.lang.String"), 222);
        ajc$tjp_28 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setVpc", "branobex.cam.api.model.NetworkSummaryInfo", "java.lang.String", "vpc", "", "void"), 226);
        // The signature lists a single Object parameter named o, so the tracer can label the
        // argument it receives in the JoinPoint.
        ajc$tjp_29 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.cam.api.model.NetworkSummaryInfo", "java.lang.Object", "o", "", "boolean"), 232);
        ajc$tjp_30 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.NetworkSummaryInfo", "", "", "", "int"), 252);
        // The only descriptor for a private member. It matches toIndentedString, whose calls come
        // only from toString.
        ajc$tjp_31 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.NetworkSummaryInfo", "java.lang.Object", "o", "", "java.lang.String"), 278);
        // This descriptor has no matching method. It is handed to initLogger in the static block
        // instead of being used for a JoinPoint.
        ajc$tjp_32 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.cam.api.model.NetworkSummaryInfo"), 0);
    }
}
