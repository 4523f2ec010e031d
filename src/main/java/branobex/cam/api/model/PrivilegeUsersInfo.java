/*
 * Holds three nullable JSON properties (a URI, a name and an is-used flag) as a Jackson-mapped
 * model marked @Validated, with fluent setters, plain getters and setters, and value-based equals
 * and hashCode. Every method except toString runs its body between calls to one shared
 * TracingAspect. It builds a JoinPoint from a static descriptor and reports entry. It then reports
 * exit with the result, or reports the Throwable and rethrows it. The static initializer must fill
 * the descriptors in ajc$preClinit, then create the aspect instance, and only then call
 * initLogger, because each trace call reads both. toString is untraced itself but reaches the
 * aspect through toIndentedString.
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
 * PrivilegeUsersInfo
 */
@Validated
public class PrivilegeUsersInfo {

  /**
   * Serialized under the JSON key "uri"; stays null until a setter runs, since no constructor
   * argument fills it.
   */
  @JsonProperty("uri")
  private String uri;

  @JsonProperty("name")
  private String name;

  /**
   * A boxed Boolean, so an absent flag stays null rather than false; equals and hashCode treat
   * null as a value of its own.
   */
  @JsonProperty("is_used")
  private Boolean isUsed;

  // Tracing aspect instance and join point descriptors woven in by AspectJ
  private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
  /**
   * Fourteen static descriptors: one for the constructor, nine for the accessors, one each for
   * equals, hashCode and toIndentedString, and tjp_13 for the static initializer; toString has
   * none. All are null until ajc$preClinit runs.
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

  static {
    // Must come first, because initLogger below and every later makeJP read these descriptors and
    // would get null without them.
    ajc$preClinit();
    // All instances share this one aspect, keyed by the class name.
    // ajc$branobex_tools_TracingAspect$localAspectOf returns null until this line has run.
    ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.PrivilegeUsersInfo");
    // Runs only after the instance is stored, since localAspectOf returns that field; it receives
    // the staticinitialization descriptor rather than a per-call JoinPoint.
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_13);
  }

  /**
   * The assignments repeat Java's default null, so a new instance has all three properties unset
   * and equals any other fresh instance.
   */
  public PrivilegeUsersInfo() {
    // Passes this as both the executing and target object with no arguments, using the constructor
    // descriptor tjp_0.
    JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
      this.uri = null;
      this.name = null;
      this.isUsed = null;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
    } catch (Throwable e) {
      // Reached for failures in the body and also for failures thrown by the entry or exit trace
      // calls themselves, so the aspect sees its own exception before it escapes.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
      throw e;
    }
  }

  /**
   * Fluent form of setUri: it passes this to the exit trace and returns it, so calls chain, e.g.
   * new PrivilegeUsersInfo().uri("a").name("b") leaves isUsed null.
   */
  public PrivilegeUsersInfo uri(String uri) {
    // The argument is added to the join point, so the entry trace can see the new value before it
    // is stored.
    JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, uri);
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

  /**
   * Get uri
   * @return uri
   **/
  @Schema(description = "")
  public String getUri() {
    // Reading the field into a local first lets the exit trace receive exactly the value being
    // returned.
    JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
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
    JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, uri);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.uri = uri;
      // Setters return void, so null is reported as the traced result.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Same pattern as uri(String), writing name instead.
   */
  public PrivilegeUsersInfo name(String name) {
    JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, name);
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
   * Get name
   * @return name
   **/
  @Schema(description = "")
  public String getName() {
    JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);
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
    JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this, name);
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
   * Accepts null, which clears the flag back to unset.
   */
  public PrivilegeUsersInfo isUsed(Boolean isUsed) {
    JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, isUsed);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.isUsed = isUsed;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get isUsed
   * @return isUsed
   **/
  @Schema(description = "")
  public Boolean isIsUsed() {
    // Returns the boxed field, so a caller that unboxes it gets a NullPointerException while the
    // flag is unset.
    JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      Boolean result = this.isUsed;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setIsUsed(Boolean isUsed) {
    JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this, isUsed);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.isUsed = isUsed;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Equal only when both have the exact same runtime class and all three fields match under
   * Objects.equals, where two nulls count as equal; an instance of a subclass is never equal to a
   * plain instance.
   */
  @Override
  public boolean equals(Object o) {
    JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      boolean result;
      if (this == o) {
        result = true;
      } else if (o != null && getClass() == o.getClass()) {
        PrivilegeUsersInfo privilegeUsersInfo = (PrivilegeUsersInfo) o;
        result = Objects.equals(this.uri, privilegeUsersInfo.uri) &&
            Objects.equals(this.name, privilegeUsersInfo.name) &&
            Objects.equals(this.isUsed, privilegeUsersInfo.isUsed);
      } else {
        result = false;
      }
      // Conversions.booleanObject boxes the primitive result because the exit trace takes an
      // Object.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  @Override
  public int hashCode() {
    JoinPoint point = Factory.makeJP(ajc$tjp_11, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Hashes the same three fields that equals compares, so equal objects get equal hashes; null
      // fields are accepted.
      int hash = Objects.hash(uri, name, isUsed);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(hash));
      return hash;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Not traced itself, but each of the three toIndentedString calls below produces its own entry
   * and exit trace.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PrivilegeUsersInfo {\n");

    // Example: a uri of "a\nb" prints as the line "    uri: a" followed by "    b", so the
    // continuation lines up with the field labels.
    sb.append("    uri: ").append(toIndentedString(uri)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    isUsed: ").append(toIndentedString(isUsed)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    JoinPoint point = Factory.makeJP(ajc$tjp_12, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String result;
      // A null field prints as the text "null" without calling toString on it.
      if (o == null) {
        result = "null";
      } else {
        // Indents every line after the first by four spaces, e.g. "x\ny" becomes "x\n    y"; a
        // value with no line breaks is returned unchanged.
        result = o.toString().replace("\n", "\n    ");
      }
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Returns the single aspect created in the static initializer; any call before that assignment
   * gets null.
   */
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
    return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
  }

  private static void ajc$preClinit() {
    // The factory ties each descriptor to this class and the given source file name.
    Factory factory = new Factory("PrivilegeUsersInfo.java", PrivilegeUsersInfo.class);
    // Each signature lists modifiers, name, declaring type, parameter types, parameter names,
    // exception types and return type as strings. The modifier strings 1, 2 and 8 match the
    // public, private and static flags of java.lang.reflect.Modifier.
    ajc$tjp_0 = factory.makeSJP("constructor-execution",
        factory.makeConstructorSig("1", "branobex.cam.api.model.PrivilegeUsersInfo", "", "", ""), 19);
    ajc$tjp_1 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "uri", "branobex.cam.api.model.PrivilegeUsersInfo", "java.lang.String",
            "uri", "", "branobex.cam.api.model.PrivilegeUsersInfo"), 29);
    // Assigned out of numeric order (tjp_10 before tjp_2); the order has no effect, since each
    // statement fills only its own field.
    ajc$tjp_10 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "equals", "branobex.cam.api.model.PrivilegeUsersInfo", "java.lang.Object",
            "o", "", "boolean"), 88);
    ajc$tjp_11 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.PrivilegeUsersInfo", "", "", "", "int"),
        102);
    ajc$tjp_12 = factory.makeSJP("method-execution",
        factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.PrivilegeUsersInfo",
            "java.lang.Object", "o", "", "java.lang.String"), 122);
    // The staticinitialization descriptor, used only by initLogger in the static block.
    ajc$tjp_13 = factory.makeSJP("staticinitialization",
        factory.makeInitializerSig("8", "branobex.cam.api.model.PrivilegeUsersInfo"), 0);
    ajc$tjp_2 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getUri", "branobex.cam.api.model.PrivilegeUsersInfo", "", "", "",
            "java.lang.String"), 40);
    ajc$tjp_3 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "setUri", "branobex.cam.api.model.PrivilegeUsersInfo", "java.lang.String",
            "uri", "", "void"), 44);
    ajc$tjp_4 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "name", "branobex.cam.api.model.PrivilegeUsersInfo", "java.lang.String",
            "name", "", "branobex.cam.api.model.PrivilegeUsersInfo"), 48);
    ajc$tjp_5 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getName", "branobex.cam.api.model.PrivilegeUsersInfo", "", "", "",
            "java.lang.String"), 59);
    ajc$tjp_6 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "setName", "branobex.cam.api.model.PrivilegeUsersInfo", "java.lang.String",
            "name", "", "void"), 63);
    ajc$tjp_7 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "isUsed", "branobex.cam.api.model.PrivilegeUsersInfo", "java.lang.Boolean",
            "isUsed", "", "branobex.cam.api.model.PrivilegeUsersInfo"), 67);
    ajc$tjp_8 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "isIsUsed", "branobex.cam.api.model.PrivilegeUsersInfo", "", "", "",
            "java.lang.Boolean"), 78);
    ajc$tjp_9 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "setIsUsed", "branobex.cam.api.model.PrivilegeUsersInfo",
            "java.lang.Boolean", "isUsed", "", "void"), 82);
  }
}
