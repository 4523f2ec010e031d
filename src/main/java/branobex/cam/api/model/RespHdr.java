/*
 * Holds a response header with three values: this response's tid, the req_tid it answers and an
 * optional Error. Jackson binds these to JSON keys and Bean Validation checks them. The
 * constructor, the getters, both setter styles, equals, hashCode and toIndentedString each report
 * to a TracingAspect instance on entry, on normal exit with the result, and on any thrown
 * Throwable. Each report goes through a JoinPoint built from a static descriptor. The static block
 * must therefore fill those descriptors, create the aspect instance and initialise its logger
 * before any of these run. toString is not reported itself, though the toIndentedString calls it
 * makes are.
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

@Validated
public class RespHdr   {
  /**
   * Serialised under the key tid, while the other two fields map to req_tid and err, so renaming a
   * Java field leaves its JSON name unchanged.
   */
  @JsonProperty("tid")
  private String tid;

  @JsonProperty("req_tid")
  private String reqTid;

  /**
   * Error is branobex.cam.api.model.Error from this package, as the descriptor for err() records,
   * not java.lang.Error.
   */
  @JsonProperty("err")
  private Error err;

  /**
   * Fluent form of setTid: it assigns the value and returns this so calls chain, e.g. new
   * RespHdr().tid("a").reqTid("b"), and the exit trace records the returned instance.
   */
  public RespHdr tid(String tid) {
    // Each call builds a fresh JoinPoint that pairs the static descriptor ajc$tjp_1 with this
    // instance and the argument, so the aspect sees the actual value passed.
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, tid);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.tid = tid;
      RespHdr r = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, this);
      return r;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
      throw e;
    }
  }

  /**
   * Get tid
   * @return tid
  **/
  @Schema(description = "")
  
    public String getTid() {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      String ajc$tva_result;
      // The value is kept in a local first so the exit trace receives exactly what is returned.
      String r = ajc$tva_result = this.tid;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, ajc$tva_result);
      return r;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
      throw e;
    }
  }

  public void setTid(String tid) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, tid);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.tid = tid;
      // Setters report exit with null because they have no result to record.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
      throw e;
    }
  }

  public RespHdr reqTid(String reqTid) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this, reqTid);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.reqTid = reqTid;
      RespHdr r = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, this);
      return r;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
      throw e;
    }
  }

  /**
   * Get reqTid
   * @return reqTid
  **/
  @Schema(description = "")
  
    public String getReqTid() {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      String ajc$tva_result;
      String r = ajc$tva_result = this.reqTid;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, ajc$tva_result);
      return r;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
      throw e;
    }
  }

  public void setReqTid(String reqTid) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this, reqTid);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.reqTid = reqTid;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
      throw e;
    }
  }

  public RespHdr err(Error err) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this, err);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.err = err;
      RespHdr r = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, this);
      return r;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
      throw e;
    }
  }

  /**
   * Get err
   * @return err
  **/
  @Schema(description = "")
      @Valid
    public Error getErr() {
    // Because of @Valid, validating a RespHdr also validates this Error, and a null err is skipped
    // rather than rejected.
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_8, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      Error ajc$tva_result;
      Error r = ajc$tva_result = this.err;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, ajc$tva_result);
      return r;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
      throw e;
    }
  }

  public void setErr(Error err) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_9, this, this, err);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.err = err;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
      throw e;
    }
  }


  /**
   * Two headers are equal when all three fields match by Objects.equals, so null matches null; the
   * getClass comparison means an instance of a subclass is never equal to a plain RespHdr.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_10, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      boolean ajc$tva_result;
      if (this == o) {
        boolean r = ajc$tva_result = true;
        // Conversions.booleanObject boxes the primitive so the aspect can take the result as an
        // Object.
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.booleanObject(ajc$tva_result));
        return r;
      }
      if (o == null || getClass() != o.getClass()) {
        boolean r = ajc$tva_result = false;
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.booleanObject(ajc$tva_result));
        return r;
      }
      RespHdr respHdr = (RespHdr) o;
      // The && chain stops at the first field that differs, so later fields are not compared.
      ajc$tva_result = Objects.equals(this.tid, respHdr.tid) &&
          Objects.equals(this.reqTid, respHdr.reqTid) &&
          Objects.equals(this.err, respHdr.err);
      boolean r = ajc$tva_result;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.booleanObject(ajc$tva_result));
      return r;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
      throw e;
    }
  }

  /**
   * Built from the same three fields that equals compares, so equal headers always produce the
   * same hash.
   */
  @Override
  public int hashCode() {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_11, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      int ajc$tva_result;
      int r = ajc$tva_result = Objects.hash(tid, reqTid, err);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.intObject(ajc$tva_result));
      return r;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
      throw e;
    }
  }

  /**
   * Produces a block that opens with class RespHdr {, has one four-space-indented line per field
   * and closes with }. Nested values pass through toIndentedString so that their own lines stay
   * inside this block.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RespHdr {\n");
    
    sb.append("    tid: ").append(toIndentedString(tid)).append("\n");
    sb.append("    reqTid: ").append(toIndentedString(reqTid)).append("\n");
    sb.append("    err: ").append(toIndentedString(err)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  
    private String toIndentedString(Object o) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_12, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      String r;
      String ajc$tva_result;
      if (o == null) {
        r = ajc$tva_result = "null";
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, ajc$tva_result);
        return r;
      }
      // An Error whose toString is "x\ny" becomes "x\n    y", so its second line sits four spaces
      // in under the field label.
      r = ajc$tva_result = o.toString().replace("\n", "\n    ");
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, ajc$tva_result);
      return r;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
      throw e;
    }
  }
  /**
   * Shared by all instances, set once in the static block below, and returned by the accessor that
   * every traced member calls.
   */
  private static transient TracingAspect aspectInstance;
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf(){
    return aspectInstance;
  }
  static {
    // join point static parts must exist before the aspect logger is initialised
    ajc$preClinit();
    // The aspect instance is created with this class's name, then given ajc$tjp_13, the
    // static-initialisation descriptor, for its logger.
    aspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.RespHdr");
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(RespHdr.ajc$tjp_13);
  }
  /**
   * Uses the constructor-specific entry, exit and throw calls with descriptor ajc$tjp_0, and all
   * three fields start out null.
   */
  public RespHdr(){
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);

      tid = null;
      reqTid = null;
      err = null;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
    } catch (Throwable e){
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint,e);
      throw e;
    }
  }


  /**
   * These descriptor fields have no initialisers, so Java keeps the values that ajc$preClinit
   * assigned in the earlier static block; adding = null here would run after that block and clear
   * them, leaving every traced call with null descriptors.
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

  /**
   * Builds one static descriptor per traced member, recording its kind, declaring type, parameter
   * types and names, and return type. Each ajc$tjp field must match the member whose makeJP call
   * uses it, e.g. ajc$tjp_2 for getTid.
   */
  private static void ajc$preClinit() {
    Factory factory = new Factory("RespHdr.java", RespHdr.class);

    ajc$tjp_0 =  factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.cam.api.model.RespHdr", "", "", ""), 20);

    ajc$tjp_1 =  factory.makeSJP("method-execution", factory.makeMethodSig("1", "tid", "branobex.cam.api.model.RespHdr", "java.lang.String", "tid", "", "branobex.cam.api.model.RespHdr"), 30);

    ajc$tjp_10 =  factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.cam.api.model.RespHdr", "java.lang.Object", "o", "", "boolean"), 90);

    ajc$tjp_11 =  factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.RespHdr", "", "", "", "int"), 104);

    ajc$tjp_12 =  factory.makeSJP("method-execution", factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.RespHdr", "java.lang.Object", "o", "", "java.lang.String"), 124);

    // ajc$tjp_13 describes the class's static initialisation rather than a method, and is used
    // only to initialise the aspect's logger.
    ajc$tjp_13 =  factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.cam.api.model.RespHdr"), 0);

    ajc$tjp_2 =  factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTid", "branobex.cam.api.model.RespHdr", "", "", "", "java.lang.String"), 41);

    ajc$tjp_3 =  factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTid", "branobex.cam.api.model.RespHdr", "java.lang.String", "tid", "", "void"), 45);

    ajc$tjp_4 =  factory.makeSJP("method-execution", factory.makeMethodSig("1", "reqTid", "branobex.cam.api.model.RespHdr", "java.lang.String", "reqTid", "", "branobex.cam.api.model.RespHdr"), 49);

    ajc$tjp_5 =  factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReqTid", "branobex.cam.api.model.RespHdr", "", "", "", "java.lang.String"), 60);

    ajc$tjp_6 =  factory.makeSJP("method-execution", factory.makeMethodSig("1", "setReqTid", "branobex.cam.api.model.RespHdr", "java.lang.String", "reqTid", "", "void"), 64);

    ajc$tjp_7 =  factory.makeSJP("method-execution", factory.makeMethodSig("1", "err", "branobex.cam.api.model.RespHdr", "branobex.cam.api.model.Error", "err", "", "branobex.cam.api.model.RespHdr"), 68);

    ajc$tjp_8 =  factory.makeSJP("method-execution", factory.makeMethodSig("1", "getErr", "branobex.cam.api.model.RespHdr", "", "", "", "branobex.cam.api.model.Error"), 80);

    ajc$tjp_9 =  factory.makeSJP("method-execution", factory.makeMethodSig("1", "setErr", "branobex.cam.api.model.RespHdr", "branobex.cam.api.model.Error", "err", "", "void"), 84);
  }
}
