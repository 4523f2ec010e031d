/*
 * Wraps a single ReqHdr, read and written as the JSON property "req_hdr", and offers fluent and
 * bean-style access, value equality, hashing and a readable dump. Every method except toString
 * runs inside the same tracing frame: it builds a JoinPoint from a static part made in preClinit,
 * reports entry and then exit with the result to the class's own TracingAspect, or reports a
 * Throwable and rethrows it. Set-up in the static block must run in order: first the static parts,
 * then the aspect instance, then logger initialization.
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
 * UpdateCacheReq
 */
@Validated

public class UpdateCacheReq   {
  /**
   * Binds the snake_case JSON key "req_hdr" to the camelCase field. The field is null after
   * construction until a caller sets it.
   */
  @JsonProperty("req_hdr")
  private ReqHdr reqHdr;
  /**
   * Holds this class's own aspect instance, kept apart from the other models and reached only
   * through localAspectOf.
   */
  private static transient TracingAspect tracingAspect;
  private static JoinPoint.StaticPart constructorPoint;
  private static JoinPoint.StaticPart reqHdrPoint;
  private static JoinPoint.StaticPart getReqHdrPoint;
  private static JoinPoint.StaticPart setReqHdrPoint;
  private static JoinPoint.StaticPart equalsPoint;
  private static JoinPoint.StaticPart hashCodePoint;
  private static JoinPoint.StaticPart toIndentedStringPoint;
  private static JoinPoint.StaticPart initPoint;

  static {
    // Has to run before initLogger, because that call reads initPoint, which preClinit fills in.
    preClinit();
    // The aspect must exist before the next line, because localAspectOf simply returns this field.
    tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.UpdateCacheReq");
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initPoint);
  }

  public UpdateCacheReq() { 
     final JoinPoint constructorJoinPoint = Factory.makeJP(constructorPoint, this, this);

    try {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(constructorJoinPoint);
        // Assigns the default explicitly inside the traced block, so construction is reported as
        // an entry followed by an exit.
        this.reqHdr = null;
        ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(constructorJoinPoint);
    } catch(Throwable t) {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(constructorJoinPoint, t);
        // The rethrow keeps the original exception type, so tracing never changes what a caller of
        // the constructor sees.
        throw t;
    }   
  }

  public UpdateCacheReq reqHdr(ReqHdr reqHdr) {
    final JoinPoint join = Factory.makeJP(reqHdrPoint, this, this, reqHdr);

    try {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(join);
        // Keeps the given header reference, so later changes to that object show up in this
        // request. Passing null clears it.
        this.reqHdr = reqHdr;
        // Exit is traced with this, the same value the method returns for chaining.
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit( join, this );
        return this;
    } catch(Throwable t) {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(join, t);
        throw t;
    }
    
  }

  /**
   * Get reqHdr
   * @return reqHdr
   **/
  @Schema(description = "")
  @Valid
  public ReqHdr getReqHdr() {
    final JoinPoint join = Factory.makeJP(getReqHdrPoint, this, this);

    try {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(join);
        // Returns the field as it is, which may be null.
        ReqHdr result = reqHdr;
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit( join, result );
        return result;
    } catch(Throwable t) {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(join, t);
        throw t;
    }
    
  }

  public void setReqHdr(ReqHdr reqHdr) {
    final JoinPoint join = Factory.makeJP(setReqHdrPoint, this, this, reqHdr);

    try {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(join);
        this.reqHdr = reqHdr;
        // Exit is traced with null because a setter has no result.
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit( join, null );
    } catch(Throwable t) {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(join, t);
        throw t;
    }
  }



  @Override
  public boolean equals(java.lang.Object o) {
    final JoinPoint join = Factory.makeJP(equalsPoint, this, this, o);

    try {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(join);
        boolean result = false;
        if (this == o) {
          result = (true);
        }
        else if ((o == null) || (getClass() != o.getClass())) {
          result = (false);
        } else {
          UpdateCacheReq updateCacheReq = (UpdateCacheReq) o;
          // Two requests whose headers are both null are equal. Otherwise the outcome depends on
          // ReqHdr's own equals.
          result = (Objects.equals(this.reqHdr, updateCacheReq.reqHdr));
        }
        // Conversions boxes the primitive, because the tracer takes its result as an Object.
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit( join, Conversions.booleanObject(result) );
        return result;
    } catch(Throwable t) {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(join, t);
        throw t;
    }
    
  }

  @Override
  public int hashCode() {
    final JoinPoint join = Factory.makeJP(hashCodePoint, this, this);

    try {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(join);
        // Uses the same field as equals. An unset header hashes to 31; otherwise the result is 31
        // plus the header's own hash.
        int hash = Objects.hash(reqHdr);
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit( join, Conversions.intObject(hash) );
        return hash;
    } catch(Throwable t) {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(join, t);
        throw t;
    }
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class UpdateCacheReq {\n");
    
    // A multi-line header dump stays indented under "reqHdr:" because toIndentedString adds four
    // spaces after each newline.
    sb.append("    reqHdr: ").append(toIndentedString(reqHdr)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    final JoinPoint join = Factory.makeJP(toIndentedStringPoint, this, this, o);

    try {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(join);
        // A single-line value is left as it is, since replace only touches newline characters.
        String result = (o == null) ? "null" : o.toString().replace("\n", "\n    ");
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit( join, result );
        return result;
    } catch(Throwable t) {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(join, t);
        throw t;
    }
    
  }
  
  /**
   * All traced methods in this class go through this public static accessor, which returns null
   * until the static block has run.
   */
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
    return tracingAspect;
  }
  
  private static void preClinit() {
    final Factory factory = new Factory("UpdateCacheReq.java", UpdateCacheReq.class);
    // Each entry must match its method's signature and join point kind, so any change to a method
    // means changing its line here.
    constructorPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.cam.api.model.UpdateCacheReq", "", "", ""), 20);
    reqHdrPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "reqHdr", "branobex.cam.api.model.UpdateCacheReq", "branobex.cam.api.model.ReqHdr", "reqHdr", "", "branobex.cam.api.model.UpdateCacheReq"), 24);
    getReqHdrPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReqHdr", "branobex.cam.api.model.UpdateCacheReq", "", "", "", "branobex.cam.api.model.ReqHdr"), 36);
    setReqHdrPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setReqHdr", "branobex.cam.api.model.UpdateCacheReq", "branobex.cam.api.model.ReqHdr", "reqHdr", "", "void"), 40);
    equalsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.cam.api.model.UpdateCacheReq", "java.lang.Object", "o", "", "boolean"), 46);
    hashCodePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.UpdateCacheReq", "", "", "", "int"), 58);
    toIndentedStringPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.UpdateCacheReq", "java.lang.Object", "o", "", "java.lang.String"), 76);
    // Gives initLogger in the static block the static part that describes the static initializer.
    initPoint = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.cam.api.model.UpdateCacheReq"), 0);
  }
}
