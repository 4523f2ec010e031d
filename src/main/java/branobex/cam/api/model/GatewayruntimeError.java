/*
 * Holds an error reply with four values: error text, a numeric code, a message and a list of
 * ProtobufAny details, which Jackson maps to the JSON keys error, code, message and details.
 * Values go in through fluent methods that return this so calls can chain, or through plain
 * setters, and come out through getters; equals, hashCode and toString all work from the same four
 * fields. Each instance method and the constructor, except toString, wraps its body in tracing: it
 * builds an AspectJ JoinPoint, reports entry to a shared TracingAspect instance, then reports
 * either the result or the thrown Throwable before rethrowing it. That instance and the join point
 * descriptors are static state, set once by the static initializer.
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
 * runtimeError
 */
@Validated
public class GatewayruntimeError {

  /**
   * Maps to JSON key "error" and stays null until error(..) or setError(..) assigns it; the other
   * fields follow the same pattern with their own keys.
   */
  @JsonProperty("error")
  private String error;

  @JsonProperty("code")
  private Integer code;

  @JsonProperty("message")
  private String message;

  @JsonProperty("details")

  @Valid
  private List<ProtobufAny> details;
  /**
   * One instance shared by every object of this class, assigned once in the static initializer;
   * each traced method reaches it through localAspectOf().
   */
  private static transient TracingAspect tracingAspectInstance;
  /**
   * Join point descriptors, one per traced member, filled in by ajc$preClinit(). Each method
   * passes its own to Factory.makeJP, e.g. getError uses ajc$tjp_1 and the constructor ajc$tjp_16,
   * while ajc$tjp_17 describes static initialization and goes to initLogger.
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
  private static JoinPoint.StaticPart ajc$tjp_2;
  private static JoinPoint.StaticPart ajc$tjp_3;
  private static JoinPoint.StaticPart ajc$tjp_4;
  private static JoinPoint.StaticPart ajc$tjp_5;
  private static JoinPoint.StaticPart ajc$tjp_6;
  private static JoinPoint.StaticPart ajc$tjp_7;
  private static JoinPoint.StaticPart ajc$tjp_8;
  private static JoinPoint.StaticPart ajc$tjp_9;

  /**
   * Fluent setter: assigns error and returns this so calls chain, e.g. new
   * GatewayruntimeError().error("x").code(5) sets both fields on one object. Exit tracing receives
   * this as the result.
   */
  public GatewayruntimeError error(String error) {
    // A fresh JoinPoint is built on every call from the static descriptor, with this as both this
    // and target plus the argument, so tracing can see the value being set.
    JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, error);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
      this.error = error;
      GatewayruntimeError returnValue = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, this);
      return returnValue;
    } catch (Throwable th) {
      // Any Throwable from the body or from the entry or exit tracing is reported here and then
      // rethrown unchanged, so the caller sees the same exception.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
      throw th;
    }
  }

  @Schema(description = "")

  public String getError() {
    // Plain getter: returns the stored reference, which may be null, and hands that same value to
    // exit tracing.
    JoinPoint makeJP = Factory.makeJP(ajc$tjp_1, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
      String returnValue = this.error;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, returnValue);
      return returnValue;
    } catch (Throwable th) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
      throw th;
    }
  }

  public void setError(String error) {
    JoinPoint makeJP = Factory.makeJP(ajc$tjp_2, this, this, error);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
      this.error = error;
      // Setters return void, so exit tracing gets null as the result instead of this.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, (Object) null);
    } catch (Throwable th) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
      throw th;
    }
  }

  // Looked up by name by the per-type-within aspect
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
    // Returns the single static instance for the whole class, not one per object.
    return tracingAspectInstance;
  }

  static {
    // Order matters: the descriptors must exist before initLogger receives ajc$tjp_17 two steps
    // later and before any traced call reads the others.
    ajc$preClinit();
    // The aspect instance is created for this class by its fully qualified name and stored before
    // initLogger is called on it through localAspectOf().
    tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.GatewayruntimeError");
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_17);
  }

  private static void ajc$preClinit() {
    // The Factory is keyed on the source file name and this class. Each makeSJP call records the
    // kind of join point (method-execution, constructor-execution or staticinitialization) and a
    // signature giving the member name, declaring type, parameter types and names, and return
    // type.
    Factory factory = new Factory("GatewayruntimeError.java", GatewayruntimeError.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "error", "branobex.cam.api.model.GatewayruntimeError", "java.lang.String", "error", "", "branobex.cam.api.model.GatewayruntimeError"), 36);
    ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getError", "branobex.cam.api.model.GatewayruntimeError", "", "", "", "java.lang.String"), 47);
    ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setError", "branobex.cam.api.model.GatewayruntimeError", "java.lang.String", "error", "", "void"), 51);
    ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "code", "branobex.cam.api.model.GatewayruntimeError", "java.lang.Integer", "code", "", "branobex.cam.api.model.GatewayruntimeError"), 55);
    ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCode", "branobex.cam.api.model.GatewayruntimeError", "", "", "", "java.lang.Integer"), 66);
    ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCode", "branobex.cam.api.model.GatewayruntimeError", "java.lang.Integer", "code", "", "void"), 70);
    ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "message", "branobex.cam.api.model.GatewayruntimeError", "java.lang.String", "message", "", "branobex.cam.api.model.GatewayruntimeError"), 74);
    ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMessage", "branobex.cam.api.model.GatewayruntimeError", "", "", "", "java.lang.String"), 85);
    ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setMessage", "branobex.cam.api.model.GatewayruntimeError", "java.lang.String", "message", "", "void"), 89);
    ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "details", "branobex.cam.api.model.GatewayruntimeError", "java.util.List", "details", "", "branobex.cam.api.model.GatewayruntimeError"), 93);
    ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addDetailsItem", "branobex.cam.api.model.GatewayruntimeError", "branobex.cam.api.model.ProtobufAny", "detailsItem", "", "branobex.cam.api.model.GatewayruntimeError"), 98);
    ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDetails", "branobex.cam.api.model.GatewayruntimeError", "", "", "", "java.util.List"), 112);
    ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDetails", "branobex.cam.api.model.GatewayruntimeError", "java.util.List", "details", "", "void"), 116);
    ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.cam.api.model.GatewayruntimeError", "java.lang.Object", "o", "", "boolean"), 122);
    ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.GatewayruntimeError", "", "", "", "int"), 137);
    ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.GatewayruntimeError", "java.lang.Object", "o", "", "java.lang.String"), 158);
    ajc$tjp_16 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.cam.api.model.GatewayruntimeError", "", "", ""), 22);
    ajc$tjp_17 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.cam.api.model.GatewayruntimeError"), 0);
  }

  /**
   * Clears all four fields to null inside constructor tracing, so a new object carries no values
   * and details stays null until assigned or first added to.
   */
  public GatewayruntimeError() {
    JoinPoint makeJP = Factory.makeJP(ajc$tjp_16, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(makeJP);
      this.error = null;
      this.code = null;
      this.message = null;
      this.details = null;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(makeJP);
    } catch (Throwable th) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(makeJP, th);
      throw th;
    }
  }

  /**
   * Accepts null, which clears the code; equals and hashCode then treat two null codes as
   * matching.
   */
  public GatewayruntimeError code(Integer code) {
    JoinPoint makeJP = Factory.makeJP(ajc$tjp_3, this, this, code);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
      this.code = code;
      GatewayruntimeError returnValue = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, this);
      return returnValue;
    } catch (Throwable th) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
      throw th;
    }
  }

  @Schema(description = "")

  public Integer getCode() {
    JoinPoint makeJP = Factory.makeJP(ajc$tjp_4, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
      Integer returnValue = this.code;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, returnValue);
      return returnValue;
    } catch (Throwable th) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
      throw th;
    }
  }

  public void setCode(Integer code) {
    JoinPoint makeJP = Factory.makeJP(ajc$tjp_5, this, this, code);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
      this.code = code;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, (Object) null);
    } catch (Throwable th) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
      throw th;
    }
  }

  /**
   * Same fluent pattern as error(..): assigns message and returns this.
   */
  public GatewayruntimeError message(String message) {
    JoinPoint makeJP = Factory.makeJP(ajc$tjp_6, this, this, message);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
      this.message = message;
      GatewayruntimeError returnValue = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, this);
      return returnValue;
    } catch (Throwable th) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
      throw th;
    }
  }

  @Schema(description = "")

  public String getMessage() {
    JoinPoint makeJP = Factory.makeJP(ajc$tjp_7, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
      String returnValue = this.message;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, returnValue);
      return returnValue;
    } catch (Throwable th) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
      throw th;
    }
  }

  public void setMessage(String message) {
    JoinPoint makeJP = Factory.makeJP(ajc$tjp_8, this, this, message);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
      this.message = message;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, (Object) null);
    } catch (Throwable th) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
      throw th;
    }
  }

  /**
   * Stores the caller's list itself rather than a copy, so later changes to that list, including
   * items added through addDetailsItem, are shared with the caller.
   */
  public GatewayruntimeError details(List<ProtobufAny> details) {
    JoinPoint makeJP = Factory.makeJP(ajc$tjp_9, this, this, details);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
      this.details = details;
      GatewayruntimeError returnValue = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, this);
      return returnValue;
    } catch (Throwable th) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
      throw th;
    }
  }

  public GatewayruntimeError addDetailsItem(ProtobufAny detailsItem) {
    JoinPoint makeJP = Factory.makeJP(ajc$tjp_10, this, this, detailsItem);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
      // Creates an ArrayList on the first add, so the field can stay null for replies without
      // details; two calls on a new object leave a list of size 2.
      if (this.details == null) {
        this.details = new ArrayList<>();
      }
      // Appends to whichever list is stored, so when details(..) or setDetails(..) supplied the
      // list, the caller's own list grows.
      this.details.add(detailsItem);
      GatewayruntimeError returnValue = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, this);
      return returnValue;
    } catch (Throwable th) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
      throw th;
    }
  }

  @Schema(description = "")

  @Valid
  public List<ProtobufAny> getDetails() {
    JoinPoint makeJP = Factory.makeJP(ajc$tjp_11, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
      List<ProtobufAny> returnValue = this.details;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, returnValue);
      return returnValue;
    } catch (Throwable th) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
      throw th;
    }
  }

  /**
   * Replaces the whole list reference, discarding any items gathered by addDetailsItem; passing
   * null clears it.
   */
  public void setDetails(List<ProtobufAny> details) {
    JoinPoint makeJP = Factory.makeJP(ajc$tjp_12, this, this, details);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
      this.details = details;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, (Object) null);
    } catch (Throwable th) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
      throw th;
    }
  }

  @Override
  public boolean equals(Object o) {
    JoinPoint makeJP = Factory.makeJP(ajc$tjp_13, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
      // Identity short-circuit: the same object is equal without comparing fields.
      if (this == o) {
        // Boolean results are boxed with Conversions so exit tracing can take them as an Object.
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, Conversions.booleanObject(true));
        return true;
      } else if (o != null && getClass() == o.getClass()) {
        // The getClass check means a subclass instance never equals a GatewayruntimeError even
        // with the same fields, and null or other types fall through to false.
        GatewayruntimeError runtimeError = (GatewayruntimeError) o;
        // Objects.equals counts two nulls as equal, so two freshly built objects compare equal;
        // details compare through List.equals, element by element in order.
        boolean z = Objects.equals(this.error, runtimeError.error) && Objects.equals(this.code, runtimeError.code) && Objects.equals(this.message, runtimeError.message) && Objects.equals(this.details, runtimeError.details);
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, Conversions.booleanObject(z));
        return z;
      } else {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, Conversions.booleanObject(false));
        return false;
      }
    } catch (Throwable th) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
      throw th;
    }
  }

  @Override
  public int hashCode() {
    JoinPoint makeJP = Factory.makeJP(ajc$tjp_14, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
      // Hashes the same four fields that equals compares, so equal objects get equal hashes; null
      // fields are allowed inside Objects.hash.
      int hash = Objects.hash(this.error, this.code, this.message, this.details);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, Conversions.intObject(hash));
      return hash;
    } catch (Throwable th) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
      throw th;
    }
  }

  @Override
  public String toString() {
    // toString itself is untraced, but each of its four calls to toIndentedString is traced, so
    // one toString yields four traced calls.
    StringBuilder sb = new StringBuilder();
    sb.append("class GatewayruntimeError {\n");
    sb.append("    error: ").append(toIndentedString(this.error)).append("\n");
    sb.append("    code: ").append(toIndentedString(this.code)).append("\n");
    sb.append("    message: ").append(toIndentedString(this.message)).append("\n");
    // The details list prints through its own toString, so each ProtobufAny's multi-line output is
    // indented by toIndentedString.
    sb.append("    details: ").append(toIndentedString(this.details)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  private String toIndentedString(Object o) {
    JoinPoint makeJP = Factory.makeJP(ajc$tjp_15, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
      // Null prints as the text null. Every newline in a value's toString gets four spaces after
      // it so nested output lines up under its field, e.g. "a\nb" becomes "a\n    b".
      String str = o == null ? "null" : o.toString().replace("\n", "\n    ");
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, str);
      return str;
    } catch (Throwable th) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
      throw th;
    }
  }
}
