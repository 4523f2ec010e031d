/*
 * Holds the response body for closing a search session, carrying only a resp_hdr header object
 * under that JSON key. Every member other than toString wraps its work in calls to one class-wide
 * TracingAspect. Entry is reported before the work and exit with the result after it. Any
 * Throwable is reported as a throw and then rethrown unchanged. The static initializer prepares
 * every member's static trace description before it creates the aspect, so tracing is ready before
 * the first instance exists.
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
 * CloseSearchSessionResp
 */
@Validated

public class CloseSearchSessionResp {
  @JsonProperty("resp_hdr")
  private RespHdr respHdr;

  /**
   * Aspect shared by all instances, assigned once during class initialization and reached only
   * through the static accessor.
   */
  private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
  /**
   * One static description per traced member plus class initialization, all filled by
   * initJoinPoints before the aspect is created.
   */
  private static JoinPoint.StaticPart constructorPoint;
  private static JoinPoint.StaticPart respHdrPoint;
  private static JoinPoint.StaticPart getRespHdrPoint;
  private static JoinPoint.StaticPart setRespHdrPoint;
  private static JoinPoint.StaticPart equalsPoint;
  private static JoinPoint.StaticPart hashCodePoint;
  private static JoinPoint.StaticPart toIndentedStringPoint;
  private static JoinPoint.StaticPart staticInitPoint;

  // Builds the join points first, then creates the per-class tracing aspect and its logger.
  static {
    initJoinPoints();
    ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.CloseSearchSessionResp");
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitPoint);
  }

  public CloseSearchSessionResp() {
    // The header starts null, so an unfilled response equals any other unfilled one and prints
    // respHdr: null.
    JoinPoint point = Factory.makeJP(constructorPoint, this, this);
    // A failure in the trace calls themselves is caught here too, reported as a throw, then
    // propagated.
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
      this.respHdr = null;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
      throw e;
    }
  }

  /**
   * Chaining form of setRespHdr that returns this instance; the exit trace records that same
   * instance as the result.
   */
  public CloseSearchSessionResp respHdr(RespHdr respHdr) {
    JoinPoint point = Factory.makeJP(respHdrPoint, this, this, respHdr);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.respHdr = respHdr;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get respHdr
   * @return respHdr
  */
  @Schema(description = "")
  @Valid
  public RespHdr getRespHdr() {
    // @Valid lets bean validation cascade into the returned header; the value, possibly null, is
    // passed to the exit trace unchanged.
    JoinPoint point = Factory.makeJP(getRespHdrPoint, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      RespHdr result = respHdr;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Returns nothing, so null is given to the exit trace as the result.
   */
  public void setRespHdr(RespHdr respHdr) {
    JoinPoint point = Factory.makeJP(setRespHdrPoint, this, this, respHdr);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.respHdr = respHdr;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Only an object of exactly this class with an Objects.equals header counts as equal; subclasses
   * never do.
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
        CloseSearchSessionResp closeSearchSessionResp = (CloseSearchSessionResp) o;
        result = Objects.equals(this.respHdr, closeSearchSessionResp.respHdr);
      }
      // Boxed for the exit trace, which takes an Object result.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Hashes only the header, matching equals; a null header gives Objects.hash a result of 31 * 1 +
   * 0 = 31.
   */
  @Override
  public int hashCode() {
    JoinPoint point = Factory.makeJP(hashCodePoint, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      int result = Objects.hash(respHdr);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(result));
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Left untraced, though the header still passes through the traced toIndentedString; a nested
   * multi-line header has its inner lines shifted right by four spaces.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CloseSearchSessionResp {\n");
    
    sb.append("    respHdr: ").append(toIndentedString(respHdr)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private java.lang.String toIndentedString(java.lang.Object o) {
    // Returns the text null for a null argument; otherwise it prefixes four spaces to every line
    // after the first by rewriting each newline.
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
   * Hands back the aspect from the static initializer; before that initializer finishes it would
   * still be null.
   */
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
    return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
  }

  /**
   * staticInitPoint is assigned last here, yet still before the static initializer passes it to
   * initLogger. toIndentedString is the only private method and the only one with modifier string
   * 2.
   */
  private static void initJoinPoints() {
    Factory factory = new Factory("CloseSearchSessionResp.java", CloseSearchSessionResp.class);
    constructorPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.cam.api.model.CloseSearchSessionResp", "", "", ""), 20);
    respHdrPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "respHdr", "branobex.cam.api.model.CloseSearchSessionResp", "branobex.cam.api.model.RespHdr", "respHdr", "", "branobex.cam.api.model.CloseSearchSessionResp"), 24);
    getRespHdrPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRespHdr", "branobex.cam.api.model.CloseSearchSessionResp", "", "", "", "branobex.cam.api.model.RespHdr"), 36);
    setRespHdrPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRespHdr", "branobex.cam.api.model.CloseSearchSessionResp", "branobex.cam.api.model.RespHdr", "respHdr", "", "void"), 40);
    equalsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.cam.api.model.CloseSearchSessionResp", "java.lang.Object", "o", "", "boolean"), 46);
    hashCodePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.CloseSearchSessionResp", "", "", "", "int"), 58);
    toIndentedStringPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.CloseSearchSessionResp", "java.lang.Object", "o", "", "java.lang.String"), 76);
    staticInitPoint = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.cam.api.model.CloseSearchSessionResp"), 0);
  }
}
