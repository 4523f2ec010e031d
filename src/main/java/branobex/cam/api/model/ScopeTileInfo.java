/*
 * Holds one scope tile's name, uri, last active time and scope as a mutable bean that Jackson maps
 * to and from the JSON keys named on its fields. It offers fluent setters that return the same
 * instance for chaining, alongside plain getters and setters. The constructor and each method
 * apart from toString and the aspect lookup run inside a trace. Each builds a JoinPoint from a
 * static part prepared once per class, reports entry to the shared TracingAspect instance, runs
 * its body, and reports exit with the value it returns. On any Throwable it reports the error and
 * rethrows it unchanged. The static parts and the aspect instance are class-wide state set up
 * during class initialization, before any instance can exist, and equals, hashCode and toString
 * all read the same four fields.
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

@Validated
public class ScopeTileInfo {
  /**
   * Each field is bound to the JSON key in its annotation, so renaming a Java field does not
   * change the wire format; a key missing from input leaves the field at null.
   */
  @JsonProperty("name")
  private String name;

  @JsonProperty("uri")
  private String uri;

  /**
   * Boxed Integer, so an absent or JSON null value stays null instead of becoming 0, and equals
   * and hashCode treat null as its own value.
   */
  @JsonProperty("last_active_time")
  private Integer lastActiveTime;

  @JsonProperty("scope")
  private String scope;

  public ScopeTileInfo() {
    // The JoinPoint pairs the shared constructor static part with this instance, so the aspect can
    // tell which object is being traced.
    JoinPoint point = Factory.makeJP(constructorJoinPoint, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
      // These assignments repeat the default null values and run between the entry and exit
      // traces.
      this.name = null;
      this.uri = null;
      this.lastActiveTime = null;
      this.scope = null;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
    } catch (Throwable e) {
      // The throw hook gets the same join point and Throwable, and the rethrow lets callers see
      // the original exception rather than a wrapped one.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
      throw e;
    }
  }

  public ScopeTileInfo name(String name) {
    // The new value goes into the JoinPoint's arguments, so the entry trace can see it before it
    // is stored.
    JoinPoint point = Factory.makeJP(nameSetterJoinPoint, this, this, name);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.name = name;
      // Exit reports this as the return value, the same object the chained call receives.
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
    // No Javadoc-level behavior beyond tracing: the field is read once into result, so the traced
    // value and the returned value are the same reference.
    JoinPoint point = Factory.makeJP(getNameJoinPoint, this, this);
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
    JoinPoint point = Factory.makeJP(setNameJoinPoint, this, this, name);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.name = name;
      // Void setters pass null to the exit hook as their return value.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public ScopeTileInfo uri(String uri) {
    JoinPoint point = Factory.makeJP(uriSetterJoinPoint, this, this, uri);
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
    JoinPoint point = Factory.makeJP(getUriJoinPoint, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String result = uri;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setUri(String uri) {
    JoinPoint point = Factory.makeJP(setUriJoinPoint, this, this, uri);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.uri = uri;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public ScopeTileInfo lastActiveTime(Integer lastActiveTime) {
    JoinPoint point = Factory.makeJP(lastActiveTimeSetterJoinPoint, this, this, lastActiveTime);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // No range or null check is made; negative values and null are stored as given.
      this.lastActiveTime = lastActiveTime;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get lastActiveTime
   * @return lastActiveTime
  **/
  @Schema(description = "")
  public Integer getLastActiveTime() {
    JoinPoint point = Factory.makeJP(getLastActiveTimeJoinPoint, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      Integer result = lastActiveTime;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setLastActiveTime(Integer lastActiveTime) {
    JoinPoint point = Factory.makeJP(setLastActiveTimeJoinPoint, this, this, lastActiveTime);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.lastActiveTime = lastActiveTime;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public ScopeTileInfo scope(String scope) {
    JoinPoint point = Factory.makeJP(scopeSetterJoinPoint, this, this, scope);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.scope = scope;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get scope
   * @return scope
  **/
  @Schema(description = "")
  public String getScope() {
    JoinPoint point = Factory.makeJP(getScopeJoinPoint, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String result = scope;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setScope(String scope) {
    JoinPoint point = Factory.makeJP(setScopeJoinPoint, this, this, scope);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.scope = scope;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }


  @Override
  public boolean equals(java.lang.Object o) {
    JoinPoint point = Factory.makeJP(equalsJoinPoint, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      boolean returnValue;
      // Identity is checked first, so comparing an object with itself never reads the fields.
      if (this == o) {
        returnValue = true;
      } else if (o == null || getClass() != o.getClass()) {
        returnValue = false;
      } else {
        ScopeTileInfo scopeTileInfo = (ScopeTileInfo) o;
        // Objects.equals treats two nulls as equal, so two freshly constructed instances compare
        // equal.
        returnValue = Objects.equals(this.name, scopeTileInfo.name) &&
            Objects.equals(this.uri, scopeTileInfo.uri) &&
            Objects.equals(this.lastActiveTime, scopeTileInfo.lastActiveTime) &&
            Objects.equals(this.scope, scopeTileInfo.scope);
      }
      // The boolean result is boxed so it can be handed to the exit hook as an object; the unboxed
      // value is what the caller gets.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(returnValue));
      return returnValue;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  @Override
  public int hashCode() {
    JoinPoint point = Factory.makeJP(hashCodeJoinPoint, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Uses the same four fields as equals, so equal objects always hash alike; with all four
      // null, Objects.hash starts at 1 and multiplies by 31 four times, giving 923521.
      int hash = Objects.hash(name, uri, lastActiveTime, scope);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(hash));
      return hash;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  @Override
  public String toString() {
    // toString itself reports no entry or exit, but each of the four toIndentedString calls below
    // produces its own traced entry and exit.
    StringBuilder sb = new StringBuilder();
    sb.append("class ScopeTileInfo {\n");
    
    // The output is a labelled block such as "class ScopeTileInfo {", then one indented "name:
    // value" line per field, then a closing brace.
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    uri: ").append(toIndentedString(uri)).append("\n");
    sb.append("    lastActiveTime: ").append(toIndentedString(lastActiveTime)).append("\n");
    sb.append("    scope: ").append(toIndentedString(scope)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    JoinPoint point = Factory.makeJP(toIndentedStringJoinPoint, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String returnValue;
      // A null field prints as the text null instead of failing on a toString call.
      if (o == null) {
        returnValue = "null";
      } else {
        // Four spaces are inserted after each line break, so "a\nb" becomes "a\n    b"; the first
        // line is left unindented because it follows the field label on the same line.
        returnValue= o.toString().replace("\n", "\n    ");
      }
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, returnValue);
      return returnValue;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }


  /**
   * Shared by every instance and every traced call; null until the second static block assigns it.
   */
  private static transient branobex.tools.TracingAspect aspectInstance;
  /**
   * Static parts are built once for the class and reused by every call, so each traced call only
   * allocates its own per-call JoinPoint.
   */
  private static JoinPoint.StaticPart constructorJoinPoint;
  private static JoinPoint.StaticPart nameSetterJoinPoint;
  private static JoinPoint.StaticPart getNameJoinPoint;
  private static JoinPoint.StaticPart setNameJoinPoint;
  private static JoinPoint.StaticPart uriSetterJoinPoint;
  private static JoinPoint.StaticPart getUriJoinPoint;
  private static JoinPoint.StaticPart setUriJoinPoint;
  private static JoinPoint.StaticPart lastActiveTimeSetterJoinPoint;
  private static JoinPoint.StaticPart getLastActiveTimeJoinPoint;
  private static JoinPoint.StaticPart setLastActiveTimeJoinPoint;
  private static JoinPoint.StaticPart scopeSetterJoinPoint;
  private static JoinPoint.StaticPart getScopeJoinPoint;
  private static JoinPoint.StaticPart setScopeJoinPoint;
  private static JoinPoint.StaticPart equalsJoinPoint;
  private static JoinPoint.StaticPart hashCodeJoinPoint;
  private static JoinPoint.StaticPart toIndentedStringJoinPoint;
  private static JoinPoint.StaticPart staticInitJoinPoint;

  static
  {
    // The Factory ties each static part to this class and a source name; each method signature
    // lists the method name, declaring type, parameter types, parameter names and return type.
    Factory factory = new Factory("ScopeTileInfo.java", ScopeTileInfo.class);
    constructorJoinPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.cam.api.model.ScopeTileInfo", "", "", ""), 19);
    nameSetterJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "name", "branobex.cam.api.model.ScopeTileInfo", "java.lang.String", "name", "", "branobex.cam.api.model.ScopeTileInfo"), 32);
    scopeSetterJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "scope", "branobex.cam.api.model.ScopeTileInfo", "java.lang.String", "scope", "", "branobex.cam.api.model.ScopeTileInfo"), 89);
    getScopeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getScope", "branobex.cam.api.model.ScopeTileInfo", "", "", "", "java.lang.String"), 100);
    setScopeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setScope", "branobex.cam.api.model.ScopeTileInfo", "java.lang.String", "scope", "", "void"), 104);
    equalsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.cam.api.model.ScopeTileInfo", "java.lang.Object", "o", "", "boolean"), 110);
    hashCodeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.ScopeTileInfo", "", "", "", "int"), 125);
    toIndentedStringJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.ScopeTileInfo", "java.lang.Object", "o", "", "java.lang.String"), 146);
    // The static-initialization part must be built here because the next static block passes it to
    // initLogger; static blocks run in textual order, so moving that block above this one would
    // pass null.
    staticInitJoinPoint = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.cam.api.model.ScopeTileInfo"), 0);
    getNameJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getName", "branobex.cam.api.model.ScopeTileInfo", "", "", "", "java.lang.String"), 43);
    setNameJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setName", "branobex.cam.api.model.ScopeTileInfo", "java.lang.String", "name", "", "void"), 47);
    uriSetterJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "uri", "branobex.cam.api.model.ScopeTileInfo", "java.lang.String", "uri", "", "branobex.cam.api.model.ScopeTileInfo"), 51);
    getUriJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getUri", "branobex.cam.api.model.ScopeTileInfo", "", "", "", "java.lang.String"), 62);
    setUriJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setUri", "branobex.cam.api.model.ScopeTileInfo", "java.lang.String", "uri", "", "void"), 66);
    lastActiveTimeSetterJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "lastActiveTime", "branobex.cam.api.model.ScopeTileInfo", "java.lang.Integer", "lastActiveTime", "", "branobex.cam.api.model.ScopeTileInfo"), 70);
    getLastActiveTimeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLastActiveTime", "branobex.cam.api.model.ScopeTileInfo", "", "", "", "java.lang.Integer"), 81);
    setLastActiveTimeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setLastActiveTime", "branobex.cam.api.model.ScopeTileInfo", "java.lang.Integer", "lastActiveTime", "", "void"), 85);
  }

    static {
        // Creates the aspect instance keyed by this class's name. It is in place before the first
        // traced call, because no instance can be built until class initialization has finished.
        aspectInstance = branobex.tools.TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.ScopeTileInfo");
        // initLogger is called once per class load with the static-initialization join point built
        // in the block above.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitJoinPoint);
    }

    // Looked up by name by the per-type-within tracing aspect
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        // Returns the field as it is, with no lazy creation, so any call made before the second
        // static block would get null.
        return aspectInstance;
    }
}
