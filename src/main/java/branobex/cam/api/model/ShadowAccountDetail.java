/*
 * Holds four nullable values of a shadow account: two string ids, an integer resource count and a
 * name. Jackson maps them to and from snake_case JSON keys, and the class offers fluent setters
 * that return the same object for chaining, plus bean-style getters and setters. The constructor
 * and each accessor, equals, hashCode and toIndentedString wrap their bodies in tracing calls:
 * each builds a JoinPoint from a static descriptor, reports entry to a TracingAspect held in a
 * static field, then reports either the exit value or the thrown exception, which is rethrown. The
 * static block must finish first, because every traced call reads both the descriptors and that
 * aspect instance.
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
 * Spring validation marker; no field here carries a constraint annotation.
 */
@Validated

public class ShadowAccountDetail   {
  /**
   * The JSON key is snake_case while the Java field is camelCase, so changing the annotation value
   * changes the wire format, not the field; the value stays null when the key is absent.
   */
  @JsonProperty("shadow_account_id")
  private String shadowAccountId;

  @JsonProperty("account_id")
  private String accountId;

  /**
   * Boxed Integer, so a missing value stays null rather than becoming 0; equals and hashCode treat
   * null as a value of its own.
   */
  @JsonProperty("resources_available")
  private Integer resourcesAvailable;

  @JsonProperty("name")
  private String name;

  /**
   * Shared by all instances; it stays null until the static block assigns it, so any traced call
   * made before then would throw a NullPointerException when the aspect is dereferenced.
   */
  private static transient TracingAspect tracingAspectInstance;
  /**
   * There is one static descriptor per traced member, built once in initJoinPoints and passed to
   * Factory.makeJP on every call; joinPoint16 describes the static initializer and goes only to
   * initLogger.
   */
  private static JoinPoint.StaticPart joinPoint0;
  private static JoinPoint.StaticPart joinPoint1;
  private static JoinPoint.StaticPart joinPoint2;
  private static JoinPoint.StaticPart joinPoint3;
  private static JoinPoint.StaticPart joinPoint4;
  private static JoinPoint.StaticPart joinPoint5;
  private static JoinPoint.StaticPart joinPoint6;
  private static JoinPoint.StaticPart joinPoint7;
  private static JoinPoint.StaticPart joinPoint8;
  private static JoinPoint.StaticPart joinPoint9;
  private static JoinPoint.StaticPart joinPoint10;
  private static JoinPoint.StaticPart joinPoint11;
  private static JoinPoint.StaticPart joinPoint12;
  private static JoinPoint.StaticPart joinPoint13;
  private static JoinPoint.StaticPart joinPoint14;
  private static JoinPoint.StaticPart joinPoint15;
  private static JoinPoint.StaticPart joinPoint16;

  public ShadowAccountDetail() {
    // The JoinPoint carries this instance as both this and target; it is built before the try so
    // that the catch can report against it.
    JoinPoint point = Factory.makeJP(joinPoint0, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
      // These explicit null assignments repeat the defaults, so a new object has all four values
      // null.
      shadowAccountId = null;
      accountId = null;
      resourcesAvailable = null;
      name = null;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
      // Rethrows the same exception after reporting it, so callers see the failure unchanged.
      throw e;
    }
  }

  /**
   * Fluent setter: assigns the value and returns this so calls chain, e.g. new
   * ShadowAccountDetail().shadowAccountId("s").name("n"); the exit trace receives the object
   * itself as the result.
   */
  public ShadowAccountDetail shadowAccountId(String shadowAccountId) {
    // The argument goes into the JoinPoint, so the aspect can see the value being set.
    JoinPoint point = Factory.makeJP(joinPoint1, this, this, shadowAccountId);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.shadowAccountId = shadowAccountId;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * 
   * @return shadowAccountId
  */
  @Schema(description = "")
  public String getShadowAccountId() {
    JoinPoint point = Factory.makeJP(joinPoint2, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Copies the field to a local so the same value is both traced and returned.
      String result = shadowAccountId;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Bean-style setter with the same assignment as the fluent form; it reports null as its exit
   * value because it returns nothing.
   */
  public void setShadowAccountId(String shadowAccountId) {
    JoinPoint point = Factory.makeJP(joinPoint3, this, this, shadowAccountId);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.shadowAccountId = shadowAccountId;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public ShadowAccountDetail accountId(String accountId) {
    JoinPoint point = Factory.makeJP(joinPoint4, this, this, accountId);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.accountId = accountId;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * 
   * @return accountId
  */
  @Schema(description = "")
  public String getAccountId() {
    JoinPoint point = Factory.makeJP(joinPoint5, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String result = accountId;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setAccountId(String accountId) {
    JoinPoint point = Factory.makeJP(joinPoint6, this, this, accountId);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.accountId = accountId;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Accepts null or any int, including negatives; no range check is made.
   */
  public ShadowAccountDetail resourcesAvailable(Integer resourcesAvailable) {
    JoinPoint point = Factory.makeJP(joinPoint7, this, this, resourcesAvailable);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.resourcesAvailable = resourcesAvailable;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * 
   * @return resourcesAvailable
  */
  @Schema(description = "")
  public Integer getResourcesAvailable() {
    JoinPoint point = Factory.makeJP(joinPoint8, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      Integer result = resourcesAvailable;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setResourcesAvailable(Integer resourcesAvailable) {
    JoinPoint point = Factory.makeJP(joinPoint9, this, this, resourcesAvailable);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.resourcesAvailable = resourcesAvailable;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public ShadowAccountDetail name(String name) {
    JoinPoint point = Factory.makeJP(joinPoint10, this, this, name);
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

  /**
   * 
   * @return name
  */
  @Schema(description = "")
  public String getName() {
    JoinPoint point = Factory.makeJP(joinPoint11, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String result = name;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setName(String name) {
    JoinPoint point = Factory.makeJP(joinPoint12, this, this, name);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.name = name;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  @Override
  public boolean equals(java.lang.Object o) {
    JoinPoint point = Factory.makeJP(joinPoint13, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      boolean result;
      // Identity short-circuit: the same reference is equal without comparing any fields.
      if (this == o) {
        result = true;
      } else if (o != null && getClass() == o.getClass()) {
        ShadowAccountDetail shadowAccountDetail = (ShadowAccountDetail) o;
        // Objects.equals treats two nulls as equal, so two freshly constructed objects compare
        // equal.
        result = Objects.equals(this.shadowAccountId, shadowAccountDetail.shadowAccountId)
            && Objects.equals(this.accountId, shadowAccountDetail.accountId)
            && Objects.equals(this.resourcesAvailable, shadowAccountDetail.resourcesAvailable)
            && Objects.equals(this.name, shadowAccountDetail.name);
      } else {
        result = false;
      }
      // The boolean is boxed with Conversions.booleanObject so it can be passed as the exit value
      // object.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  @Override
  public int hashCode() {
    JoinPoint point = Factory.makeJP(joinPoint14, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Uses the same four fields as equals, so equal objects get equal hashes; with all four
      // null, Objects.hash starts at 1 and multiplies by 31 for each null, giving 31*31*31*31 =
      // 923521.
      int hash = Objects.hash(shadowAccountId, accountId, resourcesAvailable, name);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(hash));
      return hash;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Unlike the other public methods, this one is not traced. Its output has the form "class
   * ShadowAccountDetail {\n    shadowAccountId: s\n ... }", and each null field prints as the word
   * null.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ShadowAccountDetail {\n");
    sb.append("    shadowAccountId: ").append(toIndentedString(shadowAccountId)).append("\n");
    sb.append("    accountId: ").append(toIndentedString(accountId)).append("\n");
    sb.append("    resourcesAvailable: ").append(toIndentedString(resourcesAvailable)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    JoinPoint point = Factory.makeJP(joinPoint15, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String result;
      // A null value becomes the literal text "null" instead of throwing on o.toString().
      if (o == null) {
        result = "null";
      } else {
        // Indents every line after the first by four spaces so that nested multi-line values line
        // up under their key, e.g. "a\nb" becomes "a\n    b".
        result = o.toString().replace("\n", "\n    ");
      }
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  // Looked up by name by the per-type tracing aspect.
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
    // Returns the shared static instance, which is null until the static block assigns it.
    return tracingAspectInstance;
  }

  /**
   * Builds every descriptor from one Factory tied to this class. The assignments run in an order
   * unrelated to the field numbers; what matters is that all seventeen are set before the static
   * block goes on.
   */
  private static void initJoinPoints() {
    Factory factory = new Factory("ShadowAccountDetail.java", ShadowAccountDetail.class);
    // Descriptor for the constructor, used for the JoinPoint built in each new instance.
    joinPoint0 = factory.makeSJP("constructor-execution",
        factory.makeConstructorSig("1", "branobex.cam.api.model.ShadowAccountDetail", "", "", ""), 19);
    joinPoint1 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "shadowAccountId", "branobex.cam.api.model.ShadowAccountDetail",
        "java.lang.String", "shadowAccountId", "", "branobex.cam.api.model.ShadowAccountDetail"), 32);
    joinPoint10 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "name", "branobex.cam.api.model.ShadowAccountDetail", "java.lang.String",
        "name", "", "branobex.cam.api.model.ShadowAccountDetail"), 89);
    joinPoint11 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getName", "branobex.cam.api.model.ShadowAccountDetail", "", "", "",
        "java.lang.String"), 100);
    joinPoint12 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "setName", "branobex.cam.api.model.ShadowAccountDetail", "java.lang.String",
        "name", "", "void"), 104);
    joinPoint13 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "equals", "branobex.cam.api.model.ShadowAccountDetail", "java.lang.Object",
        "o", "", "boolean"), 110);
    joinPoint14 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.ShadowAccountDetail", "", "", "", "int"),
        125);
    joinPoint15 = factory.makeSJP("method-execution",
        factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.ShadowAccountDetail",
        "java.lang.Object", "o", "", "java.lang.String"), 146);
    // Descriptor for the static initializer, passed to initLogger once the aspect instance exists.
    joinPoint16 = factory.makeSJP("staticinitialization",
        factory.makeInitializerSig("8", "branobex.cam.api.model.ShadowAccountDetail"), 0);
    joinPoint2 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getShadowAccountId", "branobex.cam.api.model.ShadowAccountDetail", "", "",
        "", "java.lang.String"), 43);
    joinPoint3 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "setShadowAccountId", "branobex.cam.api.model.ShadowAccountDetail",
        "java.lang.String", "shadowAccountId", "", "void"), 47);
    joinPoint4 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "accountId", "branobex.cam.api.model.ShadowAccountDetail",
        "java.lang.String", "accountId", "", "branobex.cam.api.model.ShadowAccountDetail"), 51);
    joinPoint5 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getAccountId", "branobex.cam.api.model.ShadowAccountDetail", "", "", "",
        "java.lang.String"), 62);
    joinPoint6 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "setAccountId", "branobex.cam.api.model.ShadowAccountDetail",
        "java.lang.String", "accountId", "", "void"), 66);
    joinPoint7 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "resourcesAvailable", "branobex.cam.api.model.ShadowAccountDetail",
        "java.lang.Integer", "resourcesAvailable", "", "branobex.cam.api.model.ShadowAccountDetail"), 70);
    joinPoint8 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getResourcesAvailable", "branobex.cam.api.model.ShadowAccountDetail", "",
        "", "", "java.lang.Integer"), 81);
    joinPoint9 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "setResourcesAvailable", "branobex.cam.api.model.ShadowAccountDetail",
        "java.lang.Integer", "resourcesAvailable", "", "void"), 85);
  }

  static {
    // The order matters: descriptors first, then the aspect instance, then initLogger. initLogger
    // reads the instance through localAspectOf and needs joinPoint16, so running it before the
    // assignment below would call it on null.
    initJoinPoints();
    // Creates the aspect from this class's fully qualified name and stores it for the traced calls
    // of every instance.
    tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.ShadowAccountDetail");
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(joinPoint16);
  }

}
