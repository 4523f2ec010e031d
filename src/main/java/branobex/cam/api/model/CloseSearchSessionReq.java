/*
 * Holds the request body that names a search session to close: a req_hdr header object and a
 * session_id string, mapped to those JSON keys. Every member except toString reports to a single
 * TracingAspect shared by all instances of the class. Each traced member builds a JoinPoint from a
 * static part prepared once in initJoinPoints, reports entry, does its work, then reports exit
 * with its result. On any Throwable it reports the throw and rethrows it unchanged. Callers fill
 * the fields through either the chaining methods or the plain setters.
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

/**
 * CloseSearchSessionReq
 */
@Validated

public class CloseSearchSessionReq {
  @JsonProperty("req_hdr")
  private ReqHdr reqHdr;

  @JsonProperty("session_id")
  private String sessionId;

  /**
   * Class-wide tracing aspect, set once in the static initializer and read through the static
   * accessor by every traced member on each call.
   */
  private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
  /**
   * Static descriptions, one per traced member plus one for class initialization. initJoinPoints
   * fills all of them, and each call pairs its part with this instance and its arguments.
   */
  private static JoinPoint.StaticPart constructorPoint;
  private static JoinPoint.StaticPart reqHdrPoint;
  private static JoinPoint.StaticPart getReqHdrPoint;
  private static JoinPoint.StaticPart setReqHdrPoint;
  private static JoinPoint.StaticPart sessionIdPoint;
  private static JoinPoint.StaticPart getSessionIdPoint;
  private static JoinPoint.StaticPart setSessionIdPoint;
  private static JoinPoint.StaticPart equalsPoint;
  private static JoinPoint.StaticPart hashCodePoint;
  private static JoinPoint.StaticPart toIndentedStringPoint;
  private static JoinPoint.StaticPart staticInitPoint;

  // Builds the join points first, then creates the per-class tracing aspect and its logger.
  static {
    initJoinPoints();
    ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.CloseSearchSessionReq");
    // initLogger is given the class-initialization part, which is only set inside initJoinPoints,
    // so this line must stay after that call.
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitPoint);
  }

  public CloseSearchSessionReq() {
    // Both fields start null, so a new instance serializes, compares and hashes as an empty
    // request until a setter or chaining method fills it.
    JoinPoint point = Factory.makeJP(constructorPoint, this, this);
    // Exceptions raised by the entry or exit trace calls also land in this catch and are reported
    // as a throw before they propagate.
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
      this.reqHdr = null;
      this.sessionId = null;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
      // Rethrown as caught, so the caller sees the same exception after the trace has recorded it.
      throw e;
    }
  }

  /**
   * Chaining form of setReqHdr: stores the header and returns this instance, which is also the
   * result the exit trace records, so new CloseSearchSessionReq().reqHdr(h).sessionId(s) builds a
   * request in one expression.
   */
  public CloseSearchSessionReq reqHdr(ReqHdr reqHdr) {
    JoinPoint point = Factory.makeJP(reqHdrPoint, this, this, reqHdr);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.reqHdr = reqHdr;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get reqHdr
   * @return reqHdr
  */
  @Schema(description = "")
  @Valid
  public ReqHdr getReqHdr() {
    // @Valid makes bean validation descend into the returned header, while getSessionId carries no
    // such mark. The exit trace gets the same reference as the caller, null included.
    JoinPoint point = Factory.makeJP(getReqHdrPoint, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      ReqHdr result = reqHdr;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Unlike reqHdr(...) it returns nothing, so null stands in as the result given to the exit
   * trace.
   */
  public void setReqHdr(ReqHdr reqHdr) {
    JoinPoint point = Factory.makeJP(setReqHdrPoint, this, this, reqHdr);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.reqHdr = reqHdr;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Works like reqHdr(...) for the session id; nothing is checked, so null or empty strings are
   * stored as given.
   */
  public CloseSearchSessionReq sessionId(String sessionId) {
    JoinPoint point = Factory.makeJP(sessionIdPoint, this, this, sessionId);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.sessionId = sessionId;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get sessionId
   * @return sessionId
  */
  @Schema(description = "")
  public String getSessionId() {
    JoinPoint point = Factory.makeJP(getSessionIdPoint, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String result = sessionId;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setSessionId(String sessionId) {
    JoinPoint point = Factory.makeJP(setSessionIdPoint, this, this, sessionId);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.sessionId = sessionId;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Equal only to an object of exactly this class, not a subclass, whose header and session id
   * both match by Objects.equals, so two fresh instances with null fields are equal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    JoinPoint point = Factory.makeJP(equalsPoint, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      boolean result;
      if (this == o) {
        result = true;
      } else if (o == null || getClass() != o.getClass()) {
        result = false;
      } else {
        CloseSearchSessionReq closeSearchSessionReq = (CloseSearchSessionReq) o;
        result = Objects.equals(this.reqHdr, closeSearchSessionReq.reqHdr) &&
            Objects.equals(this.sessionId, closeSearchSessionReq.sessionId);
      }
      // The boolean is boxed because the exit trace takes its result as an Object.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Hashes the same two fields equals compares, so equal objects share a hash; with both null,
   * Objects.hash gives 31 * (31 * 1 + 0) + 0 = 961.
   */
  @Override
  public int hashCode() {
    JoinPoint point = Factory.makeJP(hashCodePoint, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      int result = Objects.hash(reqHdr, sessionId);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(result));
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Not traced itself, but each field goes through the traced toIndentedString, so one call yields
   * two traced calls. A fresh instance prints the class line, then reqHdr: null and sessionId:
   * null on indented lines, then a closing brace.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CloseSearchSessionReq {\n");
    
    sb.append("    reqHdr: ").append(toIndentedString(reqHdr)).append("\n");
    sb.append("    sessionId: ").append(toIndentedString(sessionId)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private java.lang.String toIndentedString(java.lang.Object o) {
    // Null becomes the text null. Otherwise every newline in the nested text gains four spaces, so
    // "x {\n  y\n}" becomes "x {\n      y\n    }", lining nested lines up under this object's
    // field labels.
    JoinPoint point = Factory.makeJP(toIndentedStringPoint, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String result;
      if (o == null) {
        result = "null";
      } else {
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
   * Returns the aspect stored by the static initializer; callers fetch it on every call instead of
   * keeping their own copy.
   */
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
    return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
  }

  /**
   * Builds one static part per traced member from its kind, modifier string, name, declaring type,
   * parameter types and names, and return type. toString gets none because it is not traced.
   * toIndentedString alone has modifier string 2, matching it being the only private method.
   */
  private static void initJoinPoints() {
    Factory factory = new Factory("CloseSearchSessionReq.java", CloseSearchSessionReq.class);
    constructorPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.cam.api.model.CloseSearchSessionReq", "", "", ""), 20);
    reqHdrPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "reqHdr", "branobex.cam.api.model.CloseSearchSessionReq", "branobex.cam.api.model.ReqHdr", "reqHdr", "", "branobex.cam.api.model.CloseSearchSessionReq"), 27);
    staticInitPoint = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.cam.api.model.CloseSearchSessionReq"), 0);
    getReqHdrPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReqHdr", "branobex.cam.api.model.CloseSearchSessionReq", "", "", "", "branobex.cam.api.model.ReqHdr"), 39);
    setReqHdrPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setReqHdr", "branobex.cam.api.model.CloseSearchSessionReq", "branobex.cam.api.model.ReqHdr", "reqHdr", "", "void"), 43);
    sessionIdPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "sessionId", "branobex.cam.api.model.CloseSearchSessionReq", "java.lang.String", "sessionId", "", "branobex.cam.api.model.CloseSearchSessionReq"), 47);
    getSessionIdPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSessionId", "branobex.cam.api.model.CloseSearchSessionReq", "", "", "", "java.lang.String"), 58);
    setSessionIdPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSessionId", "branobex.cam.api.model.CloseSearchSessionReq", "java.lang.String", "sessionId", "", "void"), 62);
    equalsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.cam.api.model.CloseSearchSessionReq", "java.lang.Object", "o", "", "boolean"), 68);
    hashCodePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.CloseSearchSessionReq", "", "", "", "int"), 81);
    toIndentedStringPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.CloseSearchSessionReq", "java.lang.Object", "o", "", "java.lang.String"), 100);
  }
}
