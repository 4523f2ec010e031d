/*
 * Holds four optional string fields (name, uri, account id and scope) that Jackson maps to and
 * from JSON, and reports every constructor and method call except toString to a shared
 * TracingAspect instance. Each traced member builds a JoinPoint from one of the static
 * descriptors, calls the aspect's entry hook, does its plain work, then calls the exit hook with
 * the result. A throwable goes to the throw hook and is rethrown unchanged. The static initializer
 * must fill the descriptors before creating the aspect instance, since every later call reads
 * both.
 */
package branobex.cam.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.springframework.validation.annotation.Validated;

import branobex.tools.TracingAspect;

/**
 * CommonDetail
 */
@Validated

public class CommonDetail {
  @JsonProperty("name")
  private String name;

  @JsonProperty("uri")
  private String uri;

  /**
   * Serialized under the JSON key "account_id", not the Java field name, so renaming the field
   * alone leaves the wire format unchanged.
   */
  @JsonProperty("account_id")
  private String accountId;

  @JsonProperty("scope")
  private String scope;

  /**
   * Single aspect instance shared by every CommonDetail object and returned by
   * ajc$branobex_tools_TracingAspect$localAspectOf; it is set once in the static initializer.
   */
  private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
  /**
   * Static join point descriptors, one per traced member plus one for static initialization; each
   * pairs with a single method through its Factory.makeJP call.
   */
  private static JoinPoint.StaticPart ajc$tjp_0;
  private static JoinPoint.StaticPart ajc$tjp_1;
  private static JoinPoint.StaticPart ajc$tjp_2;
  private static JoinPoint.StaticPart ajc$tjp_3;
  private static JoinPoint.StaticPart ajc$tjp_4;
  private static JoinPoint.StaticPart ajc$tjp_5;
  private static JoinPoint.StaticPart ajc$tjp_6;
  private static JoinPoint.StaticPart ajc$tjp_7;
  private static JoinPoint.StaticPart ajc$tjp_8;
  private static JoinPoint.StaticPart ajc$tjp_9;
  private static JoinPoint.StaticPart ajc$tjp_10;
  private static JoinPoint.StaticPart ajc$tjp_11;
  private static JoinPoint.StaticPart ajc$tjp_12;
  private static JoinPoint.StaticPart ajc$tjp_13;
  private static JoinPoint.StaticPart ajc$tjp_14;
  private static JoinPoint.StaticPart ajc$tjp_15;
  private static JoinPoint.StaticPart ajc$tjp_16;

  static {
    // Runs first so that ajc$tjp_16 and the other descriptors are non-null before the aspect is
    // created and initLogger receives one of them.
    ajc$preClinit();
    ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.CommonDetail");
    // Hands the static-initialization descriptor to the aspect once, before any instance can
    // exist.
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_16);
  }

  public CommonDetail() {
    // The join point carries this object as both this and target, and it is built outside the try
    // so the catch block can still pass it to traceConstructorThrow.
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
  
    try {
      TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
      tracingAspect.traceConstructorEntry(joinPoint);
      // All four fields start out null, so equals and hashCode treat a fresh instance like one
      // whose fields were set to null explicitly.
      this.name = null;
      this.uri = null;
      this.accountId = null;
      this.scope = null;
      tracingAspect.traceConstructorExit(joinPoint);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, e);
      // Rethrows the same throwable after reporting it, so callers see the original exception and
      // stack trace.
      throw e;
    }
  }

  /**
   * Fluent setter that returns this so calls chain, e.g. new CommonDetail().name("a").uri("b");
   * the argument goes into the join point so the entry hook can see it.
   */
  public CommonDetail name(String name) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, name);

    try {
      TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
      tracingAspect.traceMethodEntry(joinPoint);
      this.name = name;
      // The exit hook receives this object as the result because that is what the method returns.
      tracingAspect.traceMethodExit(joinPoint, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
      throw e;
    }
  }

  /**
   * Get name
   * @return name
  */
  
  @Schema(description = "")
  
    public String getName() {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
  
      try {
        TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        tracingAspect.traceMethodEntry(joinPoint);
        // Read into a local first so the exit hook and the caller see the very same value.
        String value = this.name;
        tracingAspect.traceMethodExit(joinPoint, value);
        return value;
      } catch (Throwable e) {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
        throw e;
      }
    }

  /**
   * Plain bean setter with the same effect as name(String) but no return value; null is accepted
   * and stored as is.
   */
  public void setName(String name) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, name);

    try {
      TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
      tracingAspect.traceMethodEntry(joinPoint);
      this.name = name;
      // Passes null as the result because the method is void.
      tracingAspect.traceMethodExit(joinPoint, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
      throw e;
    }
  }

  /**
   * Fluent counterpart of setUri; it stores the argument without any check or normalization.
   */
  public CommonDetail uri(String uri) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this, uri);

    try {
      TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
      tracingAspect.traceMethodEntry(joinPoint);
      this.uri = uri;
      tracingAspect.traceMethodExit(joinPoint, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
      throw e;
    }
  }

  /**
   *  Get uri
   * @return uri
  */
  
  @Schema(description = "")
  
    public String getUri() {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this);
  
      try {
        TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        tracingAspect.traceMethodEntry(joinPoint);
        String value = this.uri;
        tracingAspect.traceMethodExit(joinPoint, value);
        return value;
      } catch (Throwable e) {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
        throw e;
      }
    }

  public void setUri(String uri) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this, uri);

    try {
      TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
      tracingAspect.traceMethodEntry(joinPoint);
      this.uri = uri;
      tracingAspect.traceMethodExit(joinPoint, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
      throw e;
    }
  }

  /**
   * Fluent counterpart of setAccountId; the value ends up under the "account_id" JSON key.
   */
  public CommonDetail accountId(String accountId) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this, accountId);

    try {
      TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
      tracingAspect.traceMethodEntry(joinPoint);
      this.accountId = accountId;
      tracingAspect.traceMethodExit(joinPoint, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
      throw e;
    }
  }

  /**
   * Get accountId
   * @return accountId
  */
  
  @Schema(description = "")
  
    public String getAccountId() {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_8, this, this);
  
      try {
        TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        tracingAspect.traceMethodEntry(joinPoint);
        String value = this.accountId;
        tracingAspect.traceMethodExit(joinPoint, value);
        return value;
      } catch (Throwable e) {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
        throw e;
      }
    }

  public void setAccountId(String accountId) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_9, this, this, accountId);

    try {
      TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
      tracingAspect.traceMethodEntry(joinPoint);
      this.accountId = accountId;
      tracingAspect.traceMethodExit(joinPoint, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
      throw e;
    }
  }

  /**
   * Fluent counterpart of setScope; it returns this for chaining.
   */
  public CommonDetail scope(String scope) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_10, this, this, scope);

    try {
      TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
      tracingAspect.traceMethodEntry(joinPoint);
      this.scope = scope;
      tracingAspect.traceMethodExit(joinPoint, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
      throw e;
    }
  }

  /**
   *  Get scope
   * @return scope
  */
  
  @Schema(description = "")
  
    public String getScope() {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_11, this, this);
  
      try {
        TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        tracingAspect.traceMethodEntry(joinPoint);
        String value = this.scope;
        tracingAspect.traceMethodExit(joinPoint, value);
        return value;
      } catch (Throwable e) {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
        throw e;
      }
    }

  public void setScope(String scope) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_12, this, this, scope);

    try {
      TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
      tracingAspect.traceMethodEntry(joinPoint);
      this.scope = scope;
      tracingAspect.traceMethodExit(joinPoint, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
      throw e;
    }
  }

  @Override
  public boolean equals(Object o) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_13, this, this, o);

    try {
      TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
      tracingAspect.traceMethodEntry(joinPoint);
      boolean result;
     
      // Identity check first, so comparing an object with itself never touches the fields.
      if (this == o) {
        result = true;
      } else if (o != null && this.getClass() == o.getClass()) {
        // The exact getClass comparison above means a subclass instance never equals a
        // CommonDetail, even with the same field values.
        CommonDetail commonDetail = (CommonDetail)o;
        // Objects.equals makes two null fields count as equal, so two fresh instances compare
        // equal.
        result = Objects.equals(this.name, commonDetail.name) && Objects.equals(this.uri, commonDetail.uri) && Objects.equals(this.accountId, commonDetail.accountId) && Objects.equals(this.scope, commonDetail.scope);
      } else {
        result = false;
      }

      // The primitive result is boxed with Conversions.booleanObject because the exit hook takes
      // an Object.
      tracingAspect.traceMethodExit(joinPoint, Conversions.booleanObject(result));
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
      throw e;
    }
  }

  @Override
  public int hashCode() {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_14, this, this);

    try {
      TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
      tracingAspect.traceMethodEntry(joinPoint);
      // Uses the same four fields as equals, so equal objects get equal hashes; with all fields
      // null the value is 31^4 = 923521, since each null adds 0 after multiplying by 31.
      int hash = Objects.hash(this.name, this.uri, this.accountId, this.scope);
      tracingAspect.traceMethodExit(joinPoint, Conversions.intObject(hash));
      return hash;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
      throw e;
    }
  }

  @Override
  public String toString() {
    // toString has no join point of its own, but each of its four toIndentedString calls is
    // traced.
    StringBuilder sb = new StringBuilder();
    sb.append("class CommonDetail {\n");
    
    // A field holding "a\nb" prints as "    name: a\n    b", keeping later lines aligned under the
    // field.
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    uri: ").append(toIndentedString(uri)).append("\n");
    sb.append("    accountId: ").append(toIndentedString(accountId)).append("\n");
    sb.append("    scope: ").append(toIndentedString(scope)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_15, this, this, o);
  
      try {
        TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        tracingAspect.traceMethodEntry(joinPoint);
        String result;
       
        // A null field yields the literal text "null" rather than throwing from o.toString().
        if(o == null) {
            result = "null";
        } else {
            // Only "\n" is replaced, so a lone "\r" is left without indentation.
            result = o.toString().replace("\n", "\n    ");
        }
  
        tracingAspect.traceMethodExit(joinPoint, result);
        return result;
      } catch (Throwable e) {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
        throw e;
      }
    }

  /**
   * Returns the shared static instance; every traced method fetches the aspect through here
   * instead of reading the field directly.
   */
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
    return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
  }

  // Builds the static join point descriptors used for tracing
  private static void ajc$preClinit() {
    // The Factory is bound to this class and its source name, which each descriptor built below
    // carries.
    Factory factory = new Factory("CommonDetail.java", CommonDetail.class);
    // Each descriptor records the join point kind and the member's signature (name, declaring
    // type, parameter types and names, return type), which must match the member that uses it in
    // makeJP.
    ajc$tjp_0 = factory.makeSJP("constructor-execution",
        factory.makeConstructorSig("1", "branobex.cam.api.model.CommonDetail", "", "", ""), 19);
    ajc$tjp_1 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "name", "branobex.cam.api.model.CommonDetail", "java.lang.String", "name",
        "", "branobex.cam.api.model.CommonDetail"), 32);
    ajc$tjp_10 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "scope", "branobex.cam.api.model.CommonDetail", "java.lang.String", "scope",
        "", "branobex.cam.api.model.CommonDetail"), 89);
    ajc$tjp_11 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getScope", "branobex.cam.api.model.CommonDetail", "", "", "",
        "java.lang.String"), 100);
    ajc$tjp_12 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "setScope", "branobex.cam.api.model.CommonDetail", "java.lang.String",
        "scope", "", "void"), 104);
    ajc$tjp_13 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "equals", "branobex.cam.api.model.CommonDetail", "java.lang.Object", "o",
        "", "boolean"), 110);
    ajc$tjp_14 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.CommonDetail", "", "", "", "int"), 125);
    ajc$tjp_15 = factory.makeSJP("method-execution",
        factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.CommonDetail",
        "java.lang.Object", "o", "", "java.lang.String"), 146);
    // Describes the static initializer itself and is the descriptor passed to initLogger.
    ajc$tjp_16 = factory.makeSJP("staticinitialization",
        factory.makeInitializerSig("8", "branobex.cam.api.model.CommonDetail"), 0);
    ajc$tjp_2 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getName", "branobex.cam.api.model.CommonDetail", "", "", "",
        "java.lang.String"), 43);
    ajc$tjp_3 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "setName", "branobex.cam.api.model.CommonDetail", "java.lang.String",
        "name", "", "void"), 47);
    ajc$tjp_4 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "uri", "branobex.cam.api.model.CommonDetail", "java.lang.String", "uri", "",
        "branobex.cam.api.model.CommonDetail"), 51);
    ajc$tjp_5 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getUri", "branobex.cam.api.model.CommonDetail", "", "", "",
        "java.lang.String"), 62);
    ajc$tjp_6 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "setUri", "branobex.cam.api.model.CommonDetail", "java.lang.String", "uri",
        "", "void"), 66);
    ajc$tjp_7 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "accountId", "branobex.cam.api.model.CommonDetail", "java.lang.String",
        "accountId", "", "branobex.cam.api.model.CommonDetail"), 70);
    ajc$tjp_8 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getAccountId", "branobex.cam.api.model.CommonDetail", "", "", "",
        "java.lang.String"), 81);
    ajc$tjp_9 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "setAccountId", "branobex.cam.api.model.CommonDetail", "java.lang.String",
        "accountId", "", "void"), 85);
  }
}
