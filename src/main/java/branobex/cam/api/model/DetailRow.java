/*
 * Holds four optional text values (name, policies, service name and uri) that Jackson maps to and
 * from the JSON keys "name", "policies", "service_name" and "uri", with fluent setters, plain
 * getters and setters, and value-based equals, hashCode and toString. Every constructor and method
 * except toString reports to a per-class TracingAspect: it builds a JoinPoint from a static part,
 * calls the entry hook, then either the exit hook with the result or the throw hook before
 * rethrowing. The static initializer must have built the static parts and the aspect instance
 * before any of these runs, because every hook is reached through that shared static instance.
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
 * DetailRow
 */
@Validated
public class DetailRow {
  /**
   * Bound to the JSON key "name"; null when the key is absent or explicitly null.
   */
  @JsonProperty("name")
  private String name;

  @JsonProperty("policies")
  private String policies;

  /**
   * Bound to the JSON key "service_name", so the snake_case wire name and the camelCase field stay
   * linked only through this annotation.
   */
  @JsonProperty("service_name")
  private String serviceName;

  @JsonProperty("uri")
  private String uri;

  /**
   * Used by Jackson and by callers building a row step by step; leaves all four values null.
   */
  public DetailRow() {
    // Built before the try block, so the catch handler below can pass the same JoinPoint to the
    // throw hook.
    JoinPoint point = Factory.makeJP(constructorPoint, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);

      // These assignments repeat Java's default null values, so a new row equals any other row
      // whose fields are all null.
      this.name = null;
      this.policies = null;
      this.serviceName = null;
      this.uri = null;

      // Reached only if nothing above threw, so each construction reports exactly one of exit or
      // throw.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
      // Rethrows the same Throwable after tracing, so callers see the failure unchanged; only
      // unchecked exceptions can arrive here, which is why no throws clause is needed.
      throw e;
    }
  }

  /**
   * Fluent setter that returns this so calls can chain, for example new
   * DetailRow().name("a").uri("b") sets two fields in one expression; null is accepted and clears
   * the value.
   */
  public DetailRow name(String name) {
    JoinPoint point = Factory.makeJP(namePoint, this, this, name);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

      this.name = name;
      DetailRow localResult = this;

      // Passes the row itself as the traced result, matching what the method returns.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);

      return localResult;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Returns the stored name, which may be null; the empty Schema description adds no text to the
   * generated API documentation.
   */
  @Schema(description = "")
  public String getName() {
    JoinPoint point = Factory.makeJP(getNamePoint, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

      // Read into a local first so the exit hook is given exactly the value that is returned.
      String localResult = name;

      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, localResult);

      return localResult;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Bean-style setter used alongside the fluent name method; both write the same field with no
   * validation.
   */
  public void setName(String name) {
    JoinPoint point = Factory.makeJP(setNamePoint, this, this, name);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

      this.name = name;

      // A void method has no result, so the exit hook is given null here.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Fluent counterpart of setPolicies; stores the value as given, including null, and returns this
   * for chaining.
   */
  public DetailRow policies(String policies) {
    JoinPoint point = Factory.makeJP(policiesPoint, this, this, policies);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

      this.policies = policies;
      DetailRow localResult = this;

      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);

      return localResult;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  @Schema(description = "")
  public String getPolicies() {
    JoinPoint point = Factory.makeJP(getPoliciesPoint, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

      String localResult = policies;

      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, localResult);

      return localResult;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setPolicies(String policies) {
    JoinPoint point = Factory.makeJP(setPoliciesPoint, this, this, policies);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

      this.policies = policies;

      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Fluent counterpart of setServiceName; the value is later written under the JSON key
   * "service_name".
   */
  public DetailRow serviceName(String serviceName) {
    JoinPoint point = Factory.makeJP(serviceNamePoint, this, this, serviceName);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

      this.serviceName = serviceName;
      DetailRow localResult = this;

      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);

      return localResult;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  @Schema(description = "")
  public String getServiceName() {
    JoinPoint point = Factory.makeJP(getServiceNamePoint, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

      String localResult = serviceName;

      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, localResult);

      return localResult;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setServiceName(String serviceName) {
    JoinPoint point = Factory.makeJP(setServiceNamePoint, this, this, serviceName);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

      this.serviceName = serviceName;

      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Fluent counterpart of setUri; stores the string as given, without parsing or checking it as a
   * URI.
   */
  public DetailRow uri(String uri) {
    JoinPoint point = Factory.makeJP(uriPoint, this, this, uri);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

      this.uri = uri;
      DetailRow localResult = this;

      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);

      return localResult;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  @Schema(description = "")
  public String getUri() {
    JoinPoint point = Factory.makeJP(getUriPoint, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

      String localResult = uri;

      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, localResult);

      return localResult;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setUri(String uri) {
    JoinPoint point = Factory.makeJP(setUriPoint, this, this, uri);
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
   * Two rows are equal when they have the same runtime class and all four fields match by
   * Objects.equals, so two rows whose fields are all null are equal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    JoinPoint point = Factory.makeJP(equalsPoint, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

      boolean localResult;

      // Each early return also calls the exit hook with the boxed result, so every path out of
      // equals is traced.
      if (this == o) {
        localResult = true;

        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,
          Conversions.booleanObject(localResult));

        return localResult;
      }
      // Compares exact classes, not instanceof, so an instance of a subclass is never equal to a
      // plain DetailRow even with identical fields.
      if (o == null || getClass() != o.getClass()) {
        localResult = false;

        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,
          Conversions.booleanObject(localResult));

        return localResult;
      }
      DetailRow detailRow = (DetailRow) o;
      // Objects.equals treats two nulls as equal and a null against a non-null value as different;
      // the && chain stops at the first field that differs.
      localResult = Objects.equals(this.name, detailRow.name) &&
          Objects.equals(this.policies, detailRow.policies) &&
          Objects.equals(this.serviceName, detailRow.serviceName) &&
          Objects.equals(this.uri, detailRow.uri);

      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,
        Conversions.booleanObject(localResult));

      return localResult;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Combines the same four fields that equals compares, so equal rows always give equal hash
   * codes.
   */
  @Override
  public int hashCode() {
    JoinPoint point = Factory.makeJP(hashCodePoint, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

      // Objects.hash starts at 1 and for each field multiplies by 31 and adds that field's hash,
      // with null counting as 0; for a row with all fields null that gives 31^4 = 923521.
      int localResult = Objects.hash(name, policies, serviceName, uri);

      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,
        Conversions.intObject(localResult));

      return localResult;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }


  /**
   * Produces a multi-line dump such as "class DetailRow {\n    name: a\n    policies: null\n
   * ...}"; it is not traced itself, but each of its four toIndentedString calls is.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class DetailRow {\n");

    // Field values go through toIndentedString, so a null field prints as the word null and does
    // not throw.
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    policies: ").append(toIndentedString(policies)).append("\n");
    sb.append("    serviceName: ").append(toIndentedString(serviceName)).append("\n");
    sb.append("    uri: ").append(toIndentedString(uri)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Formats one value for toString: a null value becomes the text "null", and any other value
   * becomes its toString with every line after the first indented by four spaces.
   */
  private String toIndentedString(java.lang.Object o) {
    JoinPoint point = Factory.makeJP(toIndentedStringPoint, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

      String localResult;

      // Without this check the o.toString() call below would throw NullPointerException for any
      // unset field.
      if (o == null) {
        localResult = "null";

        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, localResult);

        return localResult;
      }
      // Inserts four spaces after each newline, so "x\ny" becomes "x\n    y" and continuation
      // lines stay aligned under their field label.
      localResult = o.toString().replace("\n", "\n    ");

      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, localResult);

      return localResult;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * The one TracingAspect shared by every DetailRow; it stays null until the static initializer
   * assigns it, and any traced call made before that would fail with NullPointerException.
   */
  private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;

  // Looked up by name by the per-type tracing aspect.
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
    // Every constructor and method goes through this accessor, so all rows report to one shared
    // aspect instance.
    return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
  }

  /**
   * Creates one static part for each traced constructor and method, describing its kind, name,
   * declaring type, parameter types and names, and return type; these are created once per class
   * and reused on every call through Factory.makeJP.
   */
  private static void ajc$initFactoryJoinPoints() {
    Factory factory = new Factory("DetailRow.java", DetailRow.class);
    constructorPoint = factory.makeSJP("constructor-execution",factory.makeConstructorSig("1", "branobex.cam.api.model.DetailRow", "", "", ""), 19);
    namePoint = factory.makeSJP("method-execution",factory.makeMethodSig("1", "name", "branobex.cam.api.model.DetailRow", "java.lang.String", "name", "", "branobex.cam.api.model.DetailRow"), 32);
    getNamePoint = factory.makeSJP("method-execution",factory.makeMethodSig("1", "getName", "branobex.cam.api.model.DetailRow", "", "", "", "java.lang.String"), 43);
    setNamePoint = factory.makeSJP("method-execution",factory.makeMethodSig("1", "setName", "branobex.cam.api.model.DetailRow", "java.lang.String", "name", "", "void"), 47);
    policiesPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1", "policies", "branobex.cam.api.model.DetailRow", "java.lang.String", "policies", "", "branobex.cam.api.model.DetailRow"), 51);
    getPoliciesPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1", "getPolicies", "branobex.cam.api.model.DetailRow", "", "", "", "java.lang.String"), 62);
    setPoliciesPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1", "setPolicies", "branobex.cam.api.model.DetailRow", "java.lang.String", "policies", "", "void"), 66);
    serviceNamePoint = factory.makeSJP("method-execution",factory.makeMethodSig("1", "serviceName", "branobex.cam.api.model.DetailRow", "java.lang.String", "serviceName", "", "branobex.cam.api.model.DetailRow"), 70);
    getServiceNamePoint = factory.makeSJP("method-execution",factory.makeMethodSig("1", "getServiceName", "branobex.cam.api.model.DetailRow", "", "", "", "java.lang.String"), 81);
    setServiceNamePoint = factory.makeSJP("method-execution",factory.makeMethodSig("1", "setServiceName", "branobex.cam.api.model.DetailRow", "java.lang.String", "serviceName", "", "void"), 85);
    uriPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1", "uri", "branobex.cam.api.model.DetailRow", "java.lang.String", "uri", "", "branobex.cam.api.model.DetailRow"), 89);
    getUriPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1", "getUri", "branobex.cam.api.model.DetailRow", "", "", "", "java.lang.String"), 100);
    setUriPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1", "setUri", "branobex.cam.api.model.DetailRow", "java.lang.String", "uri", "", "void"), 104);
    equalsPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1", "equals", "branobex.cam.api.model.DetailRow", "java.lang.Object", "o", "", "boolean"), 110);
    hashCodePoint = factory.makeSJP("method-execution",factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.DetailRow", "", "", "", "int"), 125);
    toIndentedStringPoint = factory.makeSJP("method-execution",factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.DetailRow", "java.lang.Object", "o", "", "java.lang.String"), 146);
    // Describes the class's static initialization; it is passed to initLogger once the aspect
    // exists.
    initializerPoint = factory.makeSJP("staticinitialization",factory.makeInitializerSig("8", "branobex.cam.api.model.DetailRow"), 0);
  }

  /**
   * Each static part below is assigned once in ajc$initFactoryJoinPoints and paired at call time
   * with the current row and arguments to form that call's JoinPoint.
   */
  private static JoinPoint.StaticPart constructorPoint;
  private static JoinPoint.StaticPart namePoint;
  private static JoinPoint.StaticPart getNamePoint;
  private static JoinPoint.StaticPart setNamePoint;
  private static JoinPoint.StaticPart policiesPoint;
  private static JoinPoint.StaticPart getPoliciesPoint;
  private static JoinPoint.StaticPart setPoliciesPoint;
  private static JoinPoint.StaticPart serviceNamePoint;
  private static JoinPoint.StaticPart getServiceNamePoint;
  private static JoinPoint.StaticPart setServiceNamePoint;
  private static JoinPoint.StaticPart uriPoint;
  private static JoinPoint.StaticPart getUriPoint;
  private static JoinPoint.StaticPart setUriPoint;
  private static JoinPoint.StaticPart equalsPoint;
  private static JoinPoint.StaticPart hashCodePoint;
  private static JoinPoint.StaticPart toIndentedStringPoint;
  private static JoinPoint.StaticPart initializerPoint;

  static {
    // Runs first so that initializerPoint and every other static part exist before anything uses
    // them.
    ajc$initFactoryJoinPoints();
    // Creates the aspect for this class name; it must precede the next line, which reaches the
    // aspect through localAspectOf.
    ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.DetailRow");
    // Hands the aspect the static-initialization join point so it can set up its logger before any
    // constructor or method is traced.
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initializerPoint);
  }
}
