/*
 * Holds a request header carrying one string, tid, under the JSON key tid, with a fluent setter,
 * bean accessors and value equality. Each constructor and instance method except toString wraps
 * its work in entry, exit and throw calls to one static TracingAspect. Those calls use join point
 * descriptors prepared once when the class loads, so the static initializer's three steps must
 * finish, in order, before any traced call.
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
 * ReqHdr
 */
@Validated
public class ReqHdr   {
  /**
   * Stays null unless set; equals, hashCode and toString read only this field.
   */
  @JsonProperty("tid")
  private String tid;

  /**
   * Returned by localAspectOf; null until the static initializer assigns it.
   */
  private static transient TracingAspect tracingAspectInstance;

  private static JoinPoint.StaticPart jpConstructorReqHdr;
  private static JoinPoint.StaticPart jpTidReqHdr;
  private static JoinPoint.StaticPart jpGetTidReqHdr;
  private static JoinPoint.StaticPart jpSetTidReqHdr;
  private static JoinPoint.StaticPart jpEqualsReqHdr;
  private static JoinPoint.StaticPart jpHashCodeReqHdr;
  private static JoinPoint.StaticPart jpToIndentedStringReqHdr;
  private static JoinPoint.StaticPart jpStaticInitReqHdr;

  static {
    // Descriptors come first because initLogger reads jpStaticInitReqHdr, and the instance must be
    // stored before localAspectOf is called.
    initJoinPoints();
    tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.ReqHdr");
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(jpStaticInitReqHdr);
  }

  public ReqHdr() {
    // The new object serves as both this and target; the constructor has no arguments to record.
    JoinPoint jp = Factory.makeJP(jpConstructorReqHdr, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(jp);
      this.tid = null;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(jp);
    } catch (Throwable e) {
      // Rethrowing the same Throwable after the throw hook keeps the caller's view of the failure
      // unchanged.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(jp, e);
      throw e;
    }
  }

  /**
   * Fluent form of setTid that returns this for chaining, e.g. new ReqHdr().tid("t1"); the exit
   * hook receives this as the result.
   */
  public ReqHdr tid(String tid) {
    JoinPoint jp = Factory.makeJP(jpTidReqHdr, this, this, tid);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
      this.tid = tid;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, e);
      throw e;
    }
  }

  /**
   * Get tid
   * @return tid
   */
   @Schema(description = "")
  public String getTid() {
    JoinPoint jp = Factory.makeJP(jpGetTidReqHdr, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
      String result = tid;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, e);
      throw e;
    }
  }

  /**
   * Void setter, so null is passed to the exit hook as the result.
   */
  public void setTid(String tid) {
    JoinPoint jp = Factory.makeJP(jpSetTidReqHdr, this, this, tid);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
      this.tid = tid;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, e);
      throw e;
    }
  }


  @Override
  public boolean equals(Object o) {
    // Equal only for the exact same class and an equal tid under Objects.equals, so two headers
    // with null tid are equal; a subclass instance never matches.
    JoinPoint jp = Factory.makeJP(jpEqualsReqHdr, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
      boolean result;
      if (this == o) {
        result = true;
      } else if (o != null && getClass() == o.getClass()) {
        ReqHdr reqHdr = (ReqHdr) o;
        result = Objects.equals(this.tid, reqHdr.tid);
      } else {
        result = false;
      }
      // Boxed because the exit hook takes an object.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, Conversions.booleanObject(result));
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, e);
      throw e;
    }
  }

  @Override
  public int hashCode() {
    JoinPoint jp = Factory.makeJP(jpHashCodeReqHdr, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
      // Matches equals by hashing only tid; a null tid gives 31, since Objects.hash starts at 1,
      // multiplies by 31 and adds 0.
      int result = Objects.hash(tid);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, Conversions.intObject(result));
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, e);
      throw e;
    }
  }

  /**
   * Not traced itself, though its toIndentedString call is; a null tid prints as tid: null.
   */
  @Override
  public String toString() {
    
    StringBuilder sb = new StringBuilder();
    sb.append("class ReqHdr {\n");
    
    sb.append("    tid: ").append(toIndentedString(tid)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A tid such as "a\nb" comes back as "a\n    b"; null becomes the text null.
    JoinPoint jp = Factory.makeJP(jpToIndentedStringReqHdr, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
      String result;
      if (o == null) {
        result = "null";
      } else {
        result = o.toString().replace("\n", "\n    ");
      }
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, e);
      throw e;
    }
  }

  private static void initJoinPoints() {
    // In each signature the first string holds java.lang.reflect.Modifier flags: "1" for public
    // members, "2" for the private toIndentedString, "8" for the static initializer.
    Factory jp$ = new Factory("ReqHdr.java", ReqHdr.class);
    jpConstructorReqHdr = jp$.makeSJP("constructor-execution", jp$.makeConstructorSig("1", "branobex.cam.api.model.ReqHdr", "", "", ""), 19);
    jpTidReqHdr = jp$.makeSJP("method-execution", jp$.makeMethodSig("1", "tid", "branobex.cam.api.model.ReqHdr", "java.lang.String", "tid", "", "branobex.cam.api.model.ReqHdr"), 23);
    jpGetTidReqHdr = jp$.makeSJP("method-execution", jp$.makeMethodSig("1", "getTid", "branobex.cam.api.model.ReqHdr", "", "", "", "java.lang.String"), 34);
    jpSetTidReqHdr = jp$.makeSJP("method-execution", jp$.makeMethodSig("1", "setTid", "branobex.cam.api.model.ReqHdr", "java.lang.String", "tid", "", "void"), 38);
    jpEqualsReqHdr = jp$.makeSJP("method-execution", jp$.makeMethodSig("1", "equals", "branobex.cam.api.model.ReqHdr", "java.lang.Object", "o", "", "boolean"), 44);
    jpHashCodeReqHdr = jp$.makeSJP("method-execution", jp$.makeMethodSig("1", "hashCode", "branobex.cam.api.model.ReqHdr", "", "", "", "int"), 56);
    jpToIndentedStringReqHdr = jp$.makeSJP("method-execution", jp$.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.ReqHdr", "java.lang.Object", "o", "", "java.lang.String"), 74);
    jpStaticInitReqHdr = jp$.makeSJP(JoinPoint.STATICINITIALIZATION, jp$.makeInitializerSig("8", "branobex.cam.api.model.ReqHdr"), 0);
  }

  /**
   * Returns the static field as it is, so any trace call reached before the static initializer
   * assigns it would get null.
   */
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
    return tracingAspectInstance;
  }
}
