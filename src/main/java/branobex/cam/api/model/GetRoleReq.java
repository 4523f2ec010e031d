/*
 * Holds the fields of a role lookup request: a request header, a native id, a group URI, a cloud
 * type, a limit and a token. It offers fluent setters, JavaBean getters and setters, and
 * field-by-field `equals`/`hashCode`. Every method except `toString` reports its entry, its exit
 * with the result, and any thrown exception to one `TracingAspect` shared by the whole class. Each
 * call wraps a static join point descriptor, prepared once in the static initializer, with the
 * runtime receiver and arguments. The static block must therefore finish before any instance is
 * built or traced.
 */
package branobex.cam.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

import javax.validation.Valid;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.springframework.validation.annotation.Validated;

import branobex.tools.TracingAspect;

@Validated
public class GetRoleReq {

    @JsonProperty("req_hdr")
    private ReqHdr reqHdr;
    @JsonProperty("native_id")
    private String nativeId;
    @JsonProperty("group_uri")
    private String groupUri;
    @JsonProperty("csp_type")
    private CloudTypeEnum cspType;
    /**
     * Boxed `Long`, so a request without a limit keeps null, distinct from zero. Nothing here
     * checks sign or range.
     */
    @JsonProperty("limit")
    private Long limit;
    @JsonProperty("token")
    private String token;
    /**
     * One aspect instance is shared by all instances of the class. It is assigned in the static
     * block after the descriptors exist, and every traced method calls through it.
     */
    private static transient TracingAspect tracingAspect;
    /**
     * One static join point descriptor per traced execution point, all filled in by
     * `ajc$preClinit`. `Factory.makeJP` pairs a descriptor with the live `this` and arguments on
     * each call. Descriptor 22 describes static initialization rather than a method.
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
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;

    /**
     * Returns the class-wide aspect. Before the static block assigns it, this returns null.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return tracingAspect;
    }

    static {
        // Descriptors must be built first: `initLogger` on the next lines receives `ajc$tjp_22`,
        // which would still be null if this call came later.
        ajc$preClinit();
        // The aspect instance is created for this class, identified by its fully qualified name
        // string.
        tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.GetRoleReq");
        tracingAspect.initLogger(ajc$tjp_22);
    }

    public GetRoleReq() {
        // The join point is built before the `try` so the `catch` block can report against the
        // same object.
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this);

        try {
            tracingAspect.traceConstructorEntry(makeJP);
            // These null assignments equal the default field values; they sit between the entry
            // and exit trace calls.
            this.reqHdr = null;
            this.nativeId = null;
            this.groupUri = null;
            this.cspType = null;
            this.limit = null;
            this.token = null;
            tracingAspect.traceConstructorExit(makeJP);
            
        } catch (Throwable e) {
            
            // The exception is reported and then rethrown unchanged, so tracing never hides a
            // failure. Because the `try` body throws only unchecked exceptions, Java's precise
            // rethrow lets `throw e` compile without a `throws` clause.
            tracingAspect.traceConstructorThrow(makeJP, e);
            throw e;
        }
    }

    private static void ajc$preClinit() {
        // The factory records the source file name and class, which every descriptor built from it
        // shares.
        Factory factory = new Factory("GetRoleReq.java", GetRoleReq.class);
        // Each descriptor names the kind of join point and a signature. For methods the signature
        // arguments are modifiers, name, declaring type, parameter types, parameter names,
        // exception types and return type. Empty strings mean none.
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.cam.api.model.GetRoleReq", "", "", ""), 21);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "reqHdr", "branobex.cam.api.model.GetRoleReq", "branobex.cam.api.model.ReqHdr", "reqHdr", "", "branobex.cam.api.model.GetRoleReq"), 40);
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "cspType", "branobex.cam.api.model.GetRoleReq", "branobex.cam.api.model.CloudTypeEnum", "cspType", "", "branobex.cam.api.model.GetRoleReq"), 98);
        ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCspType", "branobex.cam.api.model.GetRoleReq", "", "", "", "branobex.cam.api.model.CloudTypeEnum"), 110);
        ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCspType", "branobex.cam.api.model.GetRoleReq", "branobex.cam.api.model.CloudTypeEnum", "cspType", "", "void"), 114);
        ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "limit", "branobex.cam.api.model.GetRoleReq", "java.lang.Long", "limit", "", "branobex.cam.api.model.GetRoleReq"), 118);
        ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLimit", "branobex.cam.api.model.GetRoleReq", "", "", "", "java.lang.Long"), 129);
        ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setLimit", "branobex.cam.api.model.GetRoleReq", "java.lang.Long", "limit", "", "void"), 133);
        ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "token", "branobex.cam.api.model.GetRoleReq", "java.lang.String", "token", "", "branobex.cam.api.model.GetRoleReq"), 137);
        ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getToken", "branobex.cam.api.model.GetRoleReq", "", "", "", "java.lang.String"), 148);
        ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setToken", "branobex.cam.api.model.GetRoleReq", "java.lang.String", "token", "", "void"), 152);
        ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.cam.api.model.GetRoleReq", "java.lang.Object", "o", "", "boolean"), 158);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReqHdr", "branobex.cam.api.model.GetRoleReq", "", "", "", "branobex.cam.api.model.ReqHdr"), 52);
        ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.GetRoleReq", "", "", "", "int"), 175);
        ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.GetRoleReq", "java.lang.Object", "o", "", "java.lang.String"), 198);
        // This descriptor uses the static-initializer signature and is the one handed to
        // `initLogger`, not to any method trace.
        ajc$tjp_22 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.cam.api.model.GetRoleReq"), 0);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setReqHdr", "branobex.cam.api.model.GetRoleReq", "branobex.cam.api.model.ReqHdr", "reqHdr", "", "void"), 56);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "nativeId", "branobex.cam.api.model.GetRoleReq", "java.lang.String", "nativeId", "", "branobex.cam.api.model.GetRoleReq"), 60);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getNativeId", "branobex.cam.api.model.GetRoleReq", "", "", "", "java.lang.String"), 71);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setNativeId", "branobex.cam.api.model.GetRoleReq", "java.lang.String", "nativeId", "", "void"), 75);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "groupUri", "branobex.cam.api.model.GetRoleReq", "java.lang.String", "groupUri", "", "branobex.cam.api.model.GetRoleReq"), 79);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getGroupUri", "branobex.cam.api.model.GetRoleReq", "", "", "", "java.lang.String"), 90);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setGroupUri", "branobex.cam.api.model.GetRoleReq", "java.lang.String", "groupUri", "", "void"), 94);
    }

    /**
     * Fluent form of `setReqHdr`: it returns `this` so calls chain, as in `new
     * GetRoleReq().reqHdr(h).nativeId("n").limit(10L)`. The exit trace reports `this` as the
     * result.
     */
    public GetRoleReq reqHdr(ReqHdr reqHdr) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_1, this, this, reqHdr);
        try {
            tracingAspect.traceMethodEntry(makeJP);
            this.reqHdr = reqHdr;
            tracingAspect.traceMethodExit(makeJP, this);
            return this;
        } catch (Throwable e) {
            
            tracingAspect.traceMethodThrow(makeJP, e);
            throw e;
        }
    }

    @Schema(description = "")
    @Valid
    public ReqHdr getReqHdr() {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_2, this, this);
        try {
            tracingAspect.traceMethodEntry(makeJP);
            ReqHdr reqHdr = this.reqHdr;
            tracingAspect.traceMethodExit(makeJP, reqHdr);
            return reqHdr;
        } catch (Throwable e) {
            
            tracingAspect.traceMethodThrow(makeJP, e);
            throw e;
        }
    }

    /**
     * Void setters report null as the exit result, since there is no return value to trace.
     */
    public void setReqHdr(ReqHdr reqHdr) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_3, this, this, reqHdr);
        try {
            tracingAspect.traceMethodEntry(makeJP);
            this.reqHdr = reqHdr;
            tracingAspect.traceMethodExit(makeJP, null);
            
        } catch (Throwable e) {
            
            tracingAspect.traceMethodThrow(makeJP, e);
            throw e;
        }
    }

    /**
     * Stores the id as given; null and empty strings are accepted.
     */
    public GetRoleReq nativeId(String nativeId) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_4, this, this, nativeId);
        try {
            tracingAspect.traceMethodEntry(makeJP);
            this.nativeId = nativeId;
            tracingAspect.traceMethodExit(makeJP, this);
            return this;
        } catch (Throwable e) {
            
            tracingAspect.traceMethodThrow(makeJP, e);
            throw e;
        }
    }

    @Schema(description = "")
    public String getNativeId() {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_5, this, this);
        try {
            tracingAspect.traceMethodEntry(makeJP);
            String nativeId = this.nativeId;
            tracingAspect.traceMethodExit(makeJP, nativeId);
            return nativeId;
        } catch (Throwable e) {
            
            tracingAspect.traceMethodThrow(makeJP, e);
            throw e;
        }
    }

    /**
     * Same assignment as the fluent `nativeId`, but returns nothing, for frameworks that expect
     * JavaBean setters.
     */
    public void setNativeId(String nativeId) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_6, this, this, nativeId);
        try {
            tracingAspect.traceMethodEntry(makeJP);
            this.nativeId = nativeId;
            tracingAspect.traceMethodExit(makeJP, null);
            
        } catch (Throwable e) {
            
            tracingAspect.traceMethodThrow(makeJP, e);
            throw e;
        }
    }

    /**
     * Stores the URI as given; no format check is made here.
     */
    public GetRoleReq groupUri(String groupUri) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_7, this, this, groupUri);
        try {
            tracingAspect.traceMethodEntry(makeJP);
            this.groupUri = groupUri;
            tracingAspect.traceMethodExit(makeJP, this);
            return this;
        } catch (Throwable e) {
            
            tracingAspect.traceMethodThrow(makeJP, e);
            throw e;
        }
    }

    @Schema(description = "")
    public String getGroupUri() {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_8, this, this);
        try {
            tracingAspect.traceMethodEntry(makeJP);
            String groupUri = this.groupUri;
            tracingAspect.traceMethodExit(makeJP, groupUri);
            return groupUri;
        } catch (Throwable e) {
            
            tracingAspect.traceMethodThrow(makeJP, e);
            throw e;
        }
    }

    public void setGroupUri(String groupUri) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_9, this, this, groupUri);
        try {
            tracingAspect.traceMethodEntry(makeJP);
            this.groupUri = groupUri;
            tracingAspect.traceMethodExit(makeJP, null);
            
        } catch (Throwable e) {
            
            tracingAspect.traceMethodThrow(makeJP, e);
            throw e;
        }
    }

    /**
     * Accepts any `CloudTypeEnum` constant or null.
     */
    public GetRoleReq cspType(CloudTypeEnum cspType) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_10, this, this, cspType);
        try {
            tracingAspect.traceMethodEntry(makeJP);
            this.cspType = cspType;
            tracingAspect.traceMethodExit(makeJP, this);
            return this;
        } catch (Throwable e) {
            
            tracingAspect.traceMethodThrow(makeJP, e);
            throw e;
        }
    }

    @Schema(description = "")
    @Valid
    public CloudTypeEnum getCspType() {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_11, this, this);
        try {
            tracingAspect.traceMethodEntry(makeJP);
            CloudTypeEnum cspType = this.cspType;
            tracingAspect.traceMethodExit(makeJP, cspType);
            return cspType;
        } catch (Throwable e) {
            
            tracingAspect.traceMethodThrow(makeJP, e);
            throw e;
        }
    }

    public void setCspType(CloudTypeEnum cspType) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_12, this, this, cspType);
        try {
            tracingAspect.traceMethodEntry(makeJP);
            this.cspType = cspType;
            tracingAspect.traceMethodExit(makeJP, null);
            
        } catch (Throwable e) {
            
            tracingAspect.traceMethodThrow(makeJP, e);
            throw e;
        }
    }

    /**
     * Any `Long` is stored, including null, zero or negative values; callers must enforce bounds.
     */
    public GetRoleReq limit(Long limit) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_13, this, this, limit);
        try {
            tracingAspect.traceMethodEntry(makeJP);
            this.limit = limit;
            tracingAspect.traceMethodExit(makeJP, this);
            return this;
        } catch (Throwable e) {
            
            tracingAspect.traceMethodThrow(makeJP, e);
            throw e;
        }
    }

    @Schema(description = "")
    public Long getLimit() {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_14, this, this);
        try {
            tracingAspect.traceMethodEntry(makeJP);
            Long limit = this.limit;
            tracingAspect.traceMethodExit(makeJP, limit);
            return limit;
        } catch (Throwable e) {
            
            tracingAspect.traceMethodThrow(makeJP, e);
            throw e;
        }
    }

    public void setLimit(Long limit) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_15, this, this, limit);
        try {
            tracingAspect.traceMethodEntry(makeJP);
            this.limit = limit;
            tracingAspect.traceMethodExit(makeJP, null);
            
        } catch (Throwable e) {
            
            tracingAspect.traceMethodThrow(makeJP, e);
            throw e;
        }
    }

    /**
     * The token is passed to `traceMethodEntry` as a join point argument, like every other
     * argument in this class.
     */
    public GetRoleReq token(String token) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_16, this, this, token);
        try {
            tracingAspect.traceMethodEntry(makeJP);
            this.token = token;
            tracingAspect.traceMethodExit(makeJP, this);
            return this;
        } catch (Throwable e) {
            
            tracingAspect.traceMethodThrow(makeJP, e);
            throw e;
        }
    }

    /**
     * The returned string is also handed to `traceMethodExit` as the result.
     */
    @Schema(description = "")
    public String getToken() {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_17, this, this);
        try {
            tracingAspect.traceMethodEntry(makeJP);
            String token = this.token;
            tracingAspect.traceMethodExit(makeJP, token);
            return token;
        } catch (Throwable e) {
            
            tracingAspect.traceMethodThrow(makeJP, e);
            throw e;
        }
    }

    public void setToken(String token) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_18, this, this, token);
        try {
            tracingAspect.traceMethodEntry(makeJP);
            this.token = token;
            tracingAspect.traceMethodExit(makeJP, null);
            
        } catch (Throwable e) {
            
            tracingAspect.traceMethodThrow(makeJP, e);
            throw e;
        }
    }

    @Override
    public boolean equals(Object o) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_19, this, this, o);
        try {
            tracingAspect.traceMethodEntry(makeJP);
            boolean result;
            // An identity match returns true without comparing any fields.
            if (this == o) {
                result = true;
            } else if (o == null || getClass() != o.getClass()) {
                result = false;
            } else {
                GetRoleReq getRoleReq = (GetRoleReq) o;
                // `Objects.equals` is null-safe, so two requests whose six fields are all null
                // compare equal. `ReqHdr` equality depends on that class's own `equals`.
                result = Objects.equals(this.reqHdr, getRoleReq.reqHdr) && Objects.equals(this.nativeId, getRoleReq.nativeId) && Objects.equals(this.groupUri, getRoleReq.groupUri) && Objects.equals(this.cspType, getRoleReq.cspType) && Objects.equals(this.limit, getRoleReq.limit) && Objects.equals(this.token, getRoleReq.token);
            }
            // The primitive result is boxed because the aspect's exit hook takes an `Object`.
            tracingAspect.traceMethodExit(makeJP, Conversions.booleanObject(result));
            return result;
        } catch (Throwable e) {
            
            tracingAspect.traceMethodThrow(makeJP, e);
            throw e;
        }
    }

    @Override
    public int hashCode() {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_20, this, this);
        try {
            tracingAspect.traceMethodEntry(makeJP);
            // Hashes the same six fields that `equals` compares, so equal requests get equal
            // hashes. With every field null, `Objects.hash` folds 1 through six steps of `31*h +
            // 0`, giving 31^6 = 887503681.
            int hash = Objects.hash(this.reqHdr, this.nativeId, this.groupUri, this.cspType, this.limit, this.token);
            tracingAspect.traceMethodExit(makeJP, Conversions.intObject(hash));
            return hash;
        } catch (Throwable e) {
            
            tracingAspect.traceMethodThrow(makeJP, e);
            throw e;
        }
    }

    @Override
    public String toString() {
        // `toString` has no trace calls of its own, but each `toIndentedString` call below is
        // traced.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("class GetRoleReq {\n");
        stringBuilder.append("    reqHdr: ").append(toIndentedString(this.reqHdr)).append("\n");
        stringBuilder.append("    nativeId: ").append(toIndentedString(this.nativeId)).append("\n");
        stringBuilder.append("    groupUri: ").append(toIndentedString(this.groupUri)).append("\n");
        stringBuilder.append("    cspType: ").append(toIndentedString(this.cspType)).append("\n");
        stringBuilder.append("    limit: ").append(toIndentedString(this.limit)).append("\n");
        stringBuilder.append("    token: ").append(toIndentedString(this.token)).append("\n");
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_21, this, this, o);
        try {
            tracingAspect.traceMethodEntry(makeJP);
            // Null prints as the word "null". A nested value whose text is "a\nb" becomes "a\n
            // b", so its inner lines align under the field label.
            String str = o == null ? "null" : o.toString().replace("\n", "\n    ");
            tracingAspect.traceMethodExit(makeJP, str);
            return str;
        } catch (Throwable e) {
            
            // Reported and rethrown the same way as in every other traced method, so `toString`
            // sees the original exception.
            tracingAspect.traceMethodThrow(makeJP, e);
            throw e;
        }
    }
}
