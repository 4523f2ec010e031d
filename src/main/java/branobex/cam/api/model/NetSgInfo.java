/*
 * Holds one record of six nullable values (name, instance count, a list of TagInfo items, rules,
 * uri and account id), with Jackson mapping each field to a snake_case JSON key and bean
 * validation cascading into the tag items. Each value has a fluent method that assigns it and
 * returns this for chaining, plus a plain getter and setter. equals and hashCode both use the same
 * six fields, and toString prints them as an indented block. The constructor, the accessors,
 * equals, hashCode and toIndentedString report entry, exit with the result, or a thrown exception
 * to one static TracingAspect. The static initializer creates that aspect only after ajc$preClinit
 * has filled the join point descriptors those reports carry.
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

@Validated
public class NetSgInfo {
    @JsonProperty("name")
    private String name;

    /**
     * Maps the key instance_count to this field; the type is a boxed Integer, so an absent count
     * stays null rather than becoming 0.
     */
    @JsonProperty("instance_count")
    private Integer instanceCount;

    @JsonProperty("tag_info")
    @Valid
    private List<TagInfo> tagInfo;

    @JsonProperty("rules")
    private String rules;

    @JsonProperty("uri")
    private String uri;

    @JsonProperty("account_id")
    private String accountId;

    // Tracing aspect instance and join point descriptors woven in by AspectJ
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    /**
     * One static descriptor for each traced point, assigned once in ajc$preClinit. The suffix only
     * pairs a field with the method that passes it to Factory.makeJP; ajc$tjp_23 describes the
     * static initializer itself.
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
    private static JoinPoint.StaticPart ajc$tjp_22;
    private static JoinPoint.StaticPart ajc$tjp_23;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;

    static {
        // This call must come first, because the initLogger call two lines down receives
        // ajc$tjp_23, which is null until ajc$preClinit assigns it.
        ajc$preClinit();
        // One aspect instance is created with this class's qualified name and stored statically,
        // so every NetSgInfo reports to the same object.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.NetSgInfo");
        // Hands the static-initialization descriptor to the aspect's logger before any instance
        // exists to report through it.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_23);
    }

    /**
     * Chaining form of setName: it assigns the value, reports exit with this as the result and
     * returns this. That lets new NetSgInfo().name(a).rules(b) build a record in one expression.
     */
    public NetSgInfo name(String name) {
        // The join point carries this as both the executing object and the target, plus the
        // argument, so the aspect can log the value being stored.
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_1, this, this, name);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            this.name = name;
            NetSgInfo netSgInfo = this;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, this);
            return netSgInfo;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    @Schema(description = "")
    public String getName() {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_2, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            String str = this.name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, str);
            return str;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    /**
     * Because the setter returns void, traceMethodExit receives null as the result, unlike the
     * fluent form, which reports this.
     */
    public void setName(String name) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_3, this, this, name);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            this.name = name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    /**
     * Accepts null, which clears the count. No range check is made, so zero or negative counts are
     * stored exactly as given.
     */
    public NetSgInfo instanceCount(Integer instanceCount) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_4, this, this, instanceCount);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            this.instanceCount = instanceCount;
            NetSgInfo netSgInfo = this;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, this);
            return netSgInfo;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    /**
     * Returns the boxed count, which is null on a fresh record; unboxing it into an int would then
     * throw NullPointerException.
     */
    @Schema(description = "")
    public Integer getInstanceCount() {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_5, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            Integer num = this.instanceCount;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, num);
            return num;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    /**
     * Plain setter with the same effect as instanceCount, but nothing is returned for chaining.
     */
    public void setInstanceCount(Integer instanceCount) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_6, this, this, instanceCount);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            this.instanceCount = instanceCount;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    /**
     * Replaces the whole list with the caller's reference rather than a copy. Passing null clears
     * it, after which addTagInfoItem starts a fresh list.
     */
    public NetSgInfo tagInfo(List<TagInfo> tagInfo) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_7, this, this, tagInfo);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            this.tagInfo = tagInfo;
            NetSgInfo netSgInfo = this;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, this);
            return netSgInfo;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    /**
     * Appends a single tag and returns this, so several addTagInfoItem calls can be chained.
     */
    public NetSgInfo addTagInfoItem(TagInfo tagInfoItem) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_8, this, this, tagInfoItem);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            // A new record has a null list, so the first call, for example new
            // NetSgInfo().addTagInfoItem(t), creates an ArrayList that then has size 1.
            if (this.tagInfo == null) {
                this.tagInfo = new ArrayList<>();
            }
            // A list installed through tagInfo or setTagInfo is appended to in place, so its
            // supplier sees the new item. If that list rejects add, the exception is traced and
            // rethrown.
            this.tagInfo.add(tagInfoItem);
            NetSgInfo netSgInfo = this;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, this);
            return netSgInfo;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    /**
     * Returns the live list, not a copy, so callers that modify it change this record and its hash
     * code.
     */
    @Schema(description = "")
    @Valid
    public List<TagInfo> getTagInfo() {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_9, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            List<TagInfo> list = this.tagInfo;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, list);
            return list;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    /**
     * Same reference semantics as tagInfo, without returning this.
     */
    public void setTagInfo(List<TagInfo> tagInfo) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_10, this, this, tagInfo);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            this.tagInfo = tagInfo;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    /**
     * Stores the rules text as given; the text is not parsed or checked here.
     */
    public NetSgInfo rules(String rules) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_11, this, this, rules);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            this.rules = rules;
            NetSgInfo netSgInfo = this;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, this);
            return netSgInfo;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    /**
     * Returns the rules text unchanged, or null if it was never set.
     */
    @Schema(description = "")
    public String getRules() {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_12, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            String str = this.rules;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, str);
            return str;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    /**
     * Plain setter form of rules.
     */
    public void setRules(String rules) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_13, this, this, rules);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            this.rules = rules;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    /**
     * Stores the uri string as given; the value is not parsed or checked here.
     */
    public NetSgInfo uri(String uri) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_14, this, this, uri);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            this.uri = uri;
            NetSgInfo netSgInfo = this;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, this);
            return netSgInfo;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    /**
     * Returns the stored uri, possibly null.
     */
    @Schema(description = "")
    public String getUri() {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_15, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            String str = this.uri;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, str);
            return str;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    /**
     * Plain setter form of uri.
     */
    public void setUri(String uri) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_16, this, this, uri);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            this.uri = uri;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    /**
     * Stores the account id under the JSON key account_id; any string, including null, is
     * accepted.
     */
    public NetSgInfo accountId(String accountId) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_17, this, this, accountId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            this.accountId = accountId;
            NetSgInfo netSgInfo = this;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, this);
            return netSgInfo;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    /**
     * Returns the stored account id, possibly null.
     */
    @Schema(description = "")
    public String getAccountId() {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_18, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            String str = this.accountId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, str);
            return str;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    /**
     * Plain setter form of accountId.
     */
    public void setAccountId(String accountId) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_19, this, this, accountId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            this.accountId = accountId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_20, this, this, obj);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            boolean z = false;
            // Identity shortcut: a record always equals itself without comparing fields.
            if (this == obj) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, Conversions.booleanObject(true));
                return true;
            } else if (obj == null || getClass() != obj.getClass()) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, Conversions.booleanObject(false));
                return false;
            } else {
                NetSgInfo netSgInfo = (NetSgInfo) obj;
                // Compares field by field with Objects.equals, so two nulls match. tagInfo is
                // compared with List.equals, which checks elements in order, so [a, b] and [b, a]
                // are unequal.
                if (Objects.equals(this.name, netSgInfo.name) && Objects.equals(this.instanceCount, netSgInfo.instanceCount) && Objects.equals(this.tagInfo, netSgInfo.tagInfo) && Objects.equals(this.rules, netSgInfo.rules) && Objects.equals(this.uri, netSgInfo.uri) && Objects.equals(this.accountId, netSgInfo.accountId)) {
                    z = true;
                }
                // The result is boxed with Conversions.booleanObject because the aspect receives
                // every result as an Object.
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, Conversions.booleanObject(z));
                return z;
            }
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    @Override
    public int hashCode() {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_21, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            // Hashes the same six fields that equals compares, so equal records always produce
            // equal hashes. Mutating any field, or the shared tag list, changes the hash.
            int hash = Objects.hash(new Object[]{this.name, this.instanceCount, this.tagInfo, this.rules, this.uri, this.accountId});
            // The int hash is boxed with Conversions.intObject before it is reported, mirroring
            // how equals reports its boolean.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, Conversions.intObject(hash));
            return hash;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    /**
     * toString is not traced itself, but each of its six toIndentedString calls is, so one call
     * produces six entry and exit pairs.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class NetSgInfo {\n");
        sb.append("    name: ").append(toIndentedString(this.name)).append("\n");
        sb.append("    instanceCount: ").append(toIndentedString(this.instanceCount)).append("\n");
        // A nested list's text may span several lines; toIndentedString shifts those lines right
        // so the block stays aligned.
        sb.append("    tagInfo: ").append(toIndentedString(this.tagInfo)).append("\n");
        sb.append("    rules: ").append(toIndentedString(this.rules)).append("\n");
        sb.append("    uri: ").append(toIndentedString(this.uri)).append("\n");
        sb.append("    accountId: ").append(toIndentedString(this.accountId)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Formats one field value for toString, indenting any multi-line text so that it nests under
     * its label.
     */
    private String toIndentedString(java.lang.Object o) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_22, this, this, o);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            // A null value prints as the text null. Otherwise every newline gains four spaces, so
            // "class TagInfo {\n    key: k\n}" becomes "class TagInfo {\n        key: k\n    }",
            // one level deeper.
            String str = o == null ? "null" : o.toString().replace("\n", "\n    ");
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, str);
            return str;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    /**
     * The constructor uses the constructor-specific trace hooks. All six fields start null, so the
     * getters return null until a value is set, and addTagInfoItem must create the list.
     */
    public NetSgInfo() {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(makeJP);
            this.name = null;
            this.instanceCount = null;
            this.tagInfo = null;
            this.rules = null;
            this.uri = null;
            this.accountId = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(makeJP);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(makeJP, th);
            throw th;
        }
    }

    /**
     * Returns the static aspect instance set in the static initializer; every traced method
     * fetches it through here on each call.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    /**
     * Builds one static descriptor for each traced point from a Factory tied to this class. The
     * kind string marks constructor, method or static-initializer execution, and each signature
     * spells out the declaring type, the parameter types and names, and the return type as
     * strings.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("NetSgInfo.java", NetSgInfo.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.cam.api.model.NetSgInfo", "", "", ""), 22);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "name", "branobex.cam.api.model.NetSgInfo", "java.lang.String", "name", "", "branobex.cam.api.model.NetSgInfo"), 42);
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTagInfo", "branobex.cam.api.model.NetSgInfo", "java.util.List", "tagInfo", "", "void"), 103);
        ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "rules", "branobex.cam.api.model.NetSgInfo", "java.lang.String", "rules", "", "branobex.cam.api.model.NetSgInfo"), 107);
        ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRules", "branobex.cam.api.model.NetSgInfo", "", "", "", "java.lang.String"), 118);
        ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRules", "branobex.cam.api.model.NetSgInfo", "java.lang.String", "rules", "", "void"), 122);
        ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "uri", "branobex.cam.api.model.NetSgInfo", "java.lang.String", "uri", "", "branobex.cam.api.model.NetSgInfo"), 126);
        ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getUri", "branobex.cam.api.model.NetSgInfo", "", "", "", "java.lang.String"), 137);
        ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setUri", "branobex.cam.api.model.NetSgInfo", "java.lang.String", "uri", "", "void"), 141);
        ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "accountId", "branobex.cam.api.model.NetSgInfo", "java.lang.String", "accountId", "", "branobex.cam.api.model.NetSgInfo"), 145);
        ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAccountId", "branobex.cam.api.model.NetSgInfo", "", "", "", "java.lang.String"), 156);
        ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAccountId", "branobex.cam.api.model.NetSgInfo", "java.lang.String", "accountId", "", "void"), 160);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getName", "branobex.cam.api.model.NetSgInfo", "", "", "", "java.lang.String"), 53);
        // The parameter name recorded here is o, not obj as in the method itself, so trace output
        // for equals shows the argument as o.
        ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.cam.api.model.NetSgInfo", "java.lang.Object", "o", "", "boolean"), 166);
        ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.NetSgInfo", "", "", "", "int"), 183);
        ajc$tjp_22 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.NetSgInfo", "java.lang.Object", "o", "", "java.lang.String"), 206);
        // The static-initializer descriptor uses makeInitializerSig instead of a method signature;
        // it is the one passed to initLogger.
        ajc$tjp_23 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.cam.api.model.NetSgInfo"), 0);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setName", "branobex.cam.api.model.NetSgInfo", "java.lang.String", "name", "", "void"), 57);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "instanceCount", "branobex.cam.api.model.NetSgInfo", "java.lang.Integer", "instanceCount", "", "branobex.cam.api.model.NetSgInfo"), 61);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getInstanceCount", "branobex.cam.api.model.NetSgInfo", "", "", "", "java.lang.Integer"), 72);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setInstanceCount", "branobex.cam.api.model.NetSgInfo", "java.lang.Integer", "instanceCount", "", "void"), 76);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "tagInfo", "branobex.cam.api.model.NetSgInfo", "java.util.List", "tagInfo", "", "branobex.cam.api.model.NetSgInfo"), 80);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addTagInfoItem", "branobex.cam.api.model.NetSgInfo", "branobex.cam.api.model.TagInfo", "tagInfoItem", "", "branobex.cam.api.model.NetSgInfo"), 85);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTagInfo", "branobex.cam.api.model.NetSgInfo", "", "", "", "java.util.List"), 99);
    }
}
