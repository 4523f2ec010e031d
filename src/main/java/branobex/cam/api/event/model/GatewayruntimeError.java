/*
 * Holds an error reply with four optional fields (an error text, an integer code, a message and a
 * list of ProtobufAny details), mapped to JSON keys of the same names by Jackson and checked by
 * bean validation, with @Valid reaching into each detail. Each field has a fluent method that
 * returns this for chaining, plus a plain getter and setter. The constructor, accessors, equals,
 * hashCode and toIndentedString each build a JoinPoint from a static part prepared in
 * ajc$preClinit. Each reports entry, then exit with its result or any throwable, to one
 * TracingAspect shared by the class, and rethrows the throwable.
 */
package branobex.cam.api.event.model;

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
 * No field has a required or default value, so a new instance holds null in all four fields until
 * one is set.
 */
@Validated
public class GatewayruntimeError {

  @JsonProperty("error")
  private String error;

  /**
   * The code is boxed, so null (not set) stays distinct from 0.
   */
  @JsonProperty("code")
  private Integer code;

  @JsonProperty("message")
  private String message;

  /**
   * Stays null until details, setDetails or addDetailsItem gives it a list; the list object is
   * held as passed, not copied.
   */
  @JsonProperty("details")
  @Valid
  private List<ProtobufAny> details;

  /**
   * There is no body work, so entry and exit are reported back to back; only a throw from the
   * aspect itself can reach the catch.
   */
  public GatewayruntimeError() {
    // A fresh JoinPoint per call pairs the shared static part with this instance as both the
    // executing object and the target.
    JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
      // This rethrow compiles without a throws clause only because the try block can throw nothing
      // checked, so callers see the original exception after it is traced.
      throw e;
    }
  }

  /**
   * The fluent form of setError stores the reference and returns this, so calls chain, e.g. new
   * GatewayruntimeError().error("x").code(5).
   */
  public GatewayruntimeError error(String error) {
    JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, error);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.error = error;
      // The exit is reported with this instance, as that is the value the chain receives.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  
  @Schema(description = "")
  public String getError() {
    JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Reading into a local first means the traced value and the returned value are the same
      // reference.
      String result = error;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setError(String error) {
    JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, error);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.error = error;
      // The setter returns void, so its exit is reported with null as the result.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Passing null clears a previously set code.
   */
  public GatewayruntimeError code(Integer code) {
    JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, code);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.code = code;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  
  @Schema(description = "")
  public Integer getCode() {
    JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      Integer result = code;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setCode(Integer code) {
    JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this, code);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.code = code;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * This stores the message and returns this for chaining, like error and code.
   */
  public GatewayruntimeError message(String message) {
    JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, message);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.message = message;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  
  @Schema(description = "")
  public String getMessage() {
    JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String result = message;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setMessage(String message) {
    JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this, message);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.message = message;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * The caller's list is stored by reference, so later changes through that list show up in
   * getDetails, equals and hashCode.
   */
  public GatewayruntimeError details(List<ProtobufAny> details) {
    JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this, details);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.details = details;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * This appends one detail, creating the list on first use. For example,
   * addDetailsItem(a).addDetailsItem(b) on a new instance yields [a, b]. A null item is appended
   * as it stands, since ArrayList accepts null.
   */
  public GatewayruntimeError addDetailsItem(ProtobufAny detailsItem) {
    JoinPoint point = Factory.makeJP(ajc$tjp_11, this, this, detailsItem);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Because the list is created lazily, an untouched instance (details null) and one given an
      // empty list are not equal, since Objects.equals(null, []) is false.
      if (this.details == null) {
        this.details = new ArrayList<ProtobufAny>();
      }
      // If a list supplied through details or setDetails rejects add, the exception is traced by
      // the catch below and rethrown.
      this.details.add(detailsItem);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  
  /**
   * This returns the stored list itself, not a copy, so edits to it change this object.
   */
  @Schema(description = "")
  @Valid
  public List<ProtobufAny> getDetails() {
    JoinPoint point = Factory.makeJP(ajc$tjp_12, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      List<ProtobufAny> result = details;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setDetails(List<ProtobufAny> details) {
    JoinPoint point = Factory.makeJP(ajc$tjp_13, this, this, details);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.details = details;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Equality uses all four fields and nothing else.
   */
  @Override
  public boolean equals(Object o) {
    JoinPoint point = Factory.makeJP(ajc$tjp_14, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      boolean result;
      if (this == o) {
        result = true;
      } else if (o == null || getClass() != o.getClass()) {
        result = false;
      } else {
        GatewayruntimeError gatewayruntimeError = (GatewayruntimeError)o;
        // Objects.equals handles null on either side. The details lists compare element by element
        // in order, so [a, b] and [b, a] differ.
        result = Objects.equals(this.error, gatewayruntimeError.error) &&
            Objects.equals(this.code, gatewayruntimeError.code) &&
            Objects.equals(this.message, gatewayruntimeError.message) &&
            Objects.equals(this.details, gatewayruntimeError.details);
      }
      // The primitive result is boxed before it is handed to the aspect, and the unboxed value is
      // returned.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  @Override
  public int hashCode() {
    JoinPoint point = Factory.makeJP(ajc$tjp_15, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // This hashes the same four fields that equals compares, so equal objects share a hash; a
      // null field adds 0 to the mix.
      int result = Objects.hash(error, code, message, details);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(result));
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * toString reports no trace of its own, but each of its four toIndentedString calls is traced,
   * so one toString produces four traced calls.
   */
  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    // The output is a block: the class name line, one indented line per field, then a closing
    // brace.
    sb.append("class GatewayruntimeError {\n");
    
    sb.append("    error: ").append(toIndentedString(error)).append("\n");
    sb.append("    code: ").append(toIndentedString(code)).append("\n");
    sb.append("    message: ").append(toIndentedString(message)).append("\n");
    sb.append("    details: ").append(toIndentedString(details)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * This renders one field value for toString. Null becomes the text "null", and any other value
   * is indented on every line after its first so it sits under its key.
   */
  private String toIndentedString(Object o) {
    JoinPoint point = Factory.makeJP(ajc$tjp_16, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String result;
      if (o == null) {
        result = "null";
      } else {
        // A worked case: a nested value rendering as "class X {\n    a: 1\n}" comes back as "class
        // X {\n        a: 1\n    }". Its inner lines gain four spaces and line up inside this
        // block.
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
   * One aspect instance per class, shared by every object of this type; all tracing calls reach it
   * through ajc$branobex_tools_TracingAspect$localAspectOf().
   */
  private static transient TracingAspect tracingAspectInstance;
  /**
   * These hold one static part per traced execution, including the constructor, each accessor,
   * equals, hashCode and toIndentedString. Each is filled once in ajc$preClinit and reused for
   * every call, so only the JoinPoint is built per call.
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
  /**
   * This describes the class's static initialisation and is passed only to initLogger, not to
   * makeJP.
   */
  private static JoinPoint.StaticPart ajc$tjp_17;
  private static JoinPoint.StaticPart ajc$tjp_2;
  private static JoinPoint.StaticPart ajc$tjp_3;
  private static JoinPoint.StaticPart ajc$tjp_4;
  private static JoinPoint.StaticPart ajc$tjp_5;
  private static JoinPoint.StaticPart ajc$tjp_6;
  private static JoinPoint.StaticPart ajc$tjp_7;
  private static JoinPoint.StaticPart ajc$tjp_8;
  private static JoinPoint.StaticPart ajc$tjp_9;
  static {
    // This must run first: the aspect's initLogger below reads ajc$tjp_17, which would still be
    // null otherwise.
    ajc$preClinit();
    // The aspect instance is keyed by the class's full name and must exist before any accessor
    // call. Otherwise localAspectOf returns null and every traced method fails at its entry
    // report.
    tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.event.model.GatewayruntimeError");

    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_17);
  }

  // Per-type tracing aspect instance; the aspect resolves this accessor by name.
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
    return tracingAspectInstance;
  }

  /**
   * This builds every static part from one Factory tied to this source file and class. Each
   * makeSJP pairs an execution kind with a signature: modifiers, name, declaring type, parameter
   * types, parameter names, exception types and return type.
   */
  private static void ajc$preClinit() {
    Factory factory = new Factory("GatewayruntimeError.java", GatewayruntimeError.class);
    
    // The constructor signature lists no parameters, which matches the only constructor.
    ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.cam.api.event.model.GatewayruntimeError", "", "", ""), 22);
    ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "error", "branobex.cam.api.event.model.GatewayruntimeError", "java.lang.String", "error", "", "branobex.cam.api.event.model.GatewayruntimeError"), 36);
    ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "details", "branobex.cam.api.event.model.GatewayruntimeError", "java.util.List", "details", "", "branobex.cam.api.event.model.GatewayruntimeError"), 93);
    // The parameter type given here is ProtobufAny, matching the single item that addDetailsItem
    // takes.
    ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addDetailsItem", "branobex.cam.api.event.model.GatewayruntimeError", "branobex.cam.api.event.model.ProtobufAny", "detailsItem", "", "branobex.cam.api.event.model.GatewayruntimeError"), 98);
    ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDetails", "branobex.cam.api.event.model.GatewayruntimeError", "", "", "", "java.util.List"), 112);
    ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDetails", "branobex.cam.api.event.model.GatewayruntimeError", "java.util.List", "details", "", "void"), 116);
    ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.cam.api.event.model.GatewayruntimeError", "java.lang.Object", "o", "", "boolean"), 122);
    ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.cam.api.event.model.GatewayruntimeError", "", "", "", "int"), 137);
    // toIndentedString is the one private method given a static part, so its calls are traced like
    // the public ones.
    ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.event.model.GatewayruntimeError", "java.lang.Object", "o", "", "java.lang.String"), 158);
    // A static-initialisation part carries only the declaring type, since there is no name,
    // parameter or return type to describe.
    ajc$tjp_17 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.cam.api.event.model.GatewayruntimeError"), 0);
    ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getError", "branobex.cam.api.event.model.GatewayruntimeError", "", "", "", "java.lang.String"), 47);
    ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setError", "branobex.cam.api.event.model.GatewayruntimeError", "java.lang.String", "error", "", "void"), 51);
    ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "code", "branobex.cam.api.event.model.GatewayruntimeError", "java.lang.Integer", "code", "", "branobex.cam.api.event.model.GatewayruntimeError"), 55);
    ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCode", "branobex.cam.api.event.model.GatewayruntimeError", "", "", "", "java.lang.Integer"), 66);
    ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCode", "branobex.cam.api.event.model.GatewayruntimeError", "java.lang.Integer", "code", "", "void"), 70);
    ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "message", "branobex.cam.api.event.model.GatewayruntimeError", "java.lang.String", "message", "", "branobex.cam.api.event.model.GatewayruntimeError"), 74);
    ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMessage", "branobex.cam.api.event.model.GatewayruntimeError", "", "", "", "java.lang.String"), 85);
    ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setMessage", "branobex.cam.api.event.model.GatewayruntimeError", "java.lang.String", "message", "", "void"), 89);
  }
}
