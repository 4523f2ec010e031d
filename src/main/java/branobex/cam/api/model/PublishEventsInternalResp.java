/*
 * Carries a single RespHdr value, read and written as resp_hdr in JSON, with a fluent method, a
 * getter and a setter around it. Every method except toString is wrapped in TracingAspect calls
 * that report entry, report exit with the result, and report any Throwable before rethrowing it.
 * The static initializer first fills the static join point parts, then creates the class's aspect
 * instance and passes it the static-initialization part for its logger.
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

public class PublishEventsInternalResp   {

  /**
   * This is the only field, so equals, hashCode and toString all depend on it alone.
   */
  @JsonProperty("resp_hdr")
  private RespHdr respHdr;

/**
 * Starts with a null header; constructor entry and exit are traced around the assignment, and any
 * Throwable is traced and then rethrown.
 */
public PublishEventsInternalResp() {
    JoinPoint thisJoinPoint2 = Factory.makeJP(ajc$tjp_0, this, this);
    try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(thisJoinPoint2);
    this.respHdr = null;
         ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(thisJoinPoint2);
} catch(java.lang.Throwable t) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(thisJoinPoint2,t);
         throw t;
    }
     }

/**
 * Stores the header without checks and returns this for chaining; the returned object is also what
 * traceMethodExit receives.
 */
public PublishEventsInternalResp respHdr(RespHdr respHdr) {
    JoinPoint thisJoinPoint2 = Factory.makeJP(ajc$tjp_1, this, this,respHdr);
    try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint2);
    this.respHdr = respHdr;
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint2,this);
    return this;
} catch(java.lang.Throwable t) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint2,t);
         throw t;
    }
     }

  /**
   * Get respHdr
   * @return respHdr
  */
  @Schema(description = "")
  @Valid
    public RespHdr getRespHdr() {
    // The @Valid on this getter makes validating this object also validate the returned RespHdr;
    // the value is traced on exit before it is returned.
    JoinPoint thisJoinPoint2 = Factory.makeJP(ajc$tjp_2, this, this);
    try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint2);
    RespHdr result = respHdr;
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint2,result);
    return result;
} catch(java.lang.Throwable t) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint2,t);
         throw t;
    }
}

  public void setRespHdr(RespHdr respHdr) {
    JoinPoint thisJoinPoint2 = Factory.makeJP(ajc$tjp_3, this, this,respHdr);
    try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint2);
    this.respHdr = respHdr;
         // The setter is void, so null is reported to the aspect as the result.
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint2,null);
} catch(java.lang.Throwable t) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint2,t);
         throw t;
    }
     }

 
/**
 * The same reference is equal at once, and null or a different runtime class is unequal. Otherwise
 * equality rests only on the two headers, with two null headers counting as equal.
 */
@Override
  public boolean equals(java.lang.Object o) {
    JoinPoint thisJoinPoint2 = Factory.makeJP(ajc$tjp_4, this, this,o);
    try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint2);
    boolean result;
    if (this == o) {
      result = true;
    } else if (o == null || getClass() != o.getClass()) {
      result = false;
    } else {
      PublishEventsInternalResp publishEventsInternalResp = (PublishEventsInternalResp) o;
      result = Objects.equals(this.respHdr, publishEventsInternalResp.respHdr);
    }
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint2,Conversions.booleanObject(result));
    return result;
} catch(java.lang.Throwable t) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint2,t);
         throw t;
    }
}
@Override
  public int hashCode() {
    JoinPoint thisJoinPoint2 = Factory.makeJP(ajc$tjp_5, this, this);
    try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint2);
    // With one argument, Objects.hash gives 31 plus the header's hash, so a null header hashes to
    // 31; this agrees with equals comparing that field alone.
    int result = Objects.hash(respHdr);
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint2,Conversions.intObject(result));
    return result;
} catch(java.lang.Throwable t) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint2,t);
         throw t;
    }
}
/**
 * This method is not traced. It prints the header on its own line inside braces, indented through
 * toIndentedString, and prints "null" when no header is set.
 */
@Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PublishEventsInternalResp {\n");
    sb.append("    respHdr: ").append(toIndentedString(respHdr)).append("\n");
    sb.append("}");
    return sb.toString();
}
/**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Null becomes "null"; otherwise four spaces follow each line break, so a nested header's own
    // lines stay inside this object's braces.
    JoinPoint thisJoinPoint2 = Factory.makeJP(ajc$tjp_6, this, this,o);
    try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint2);
    String result;
    if (o == null) {
      result = "null";
    } else {
      result = o.toString().replace("\n", "\n    ");
    }
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint2,result);
    return result;
} catch(java.lang.Throwable t) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint2,t);
         throw t;
    }
}

    //
    // Aspect
    //
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;

    /**
     * Tracing method accessor
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        // Returns the class-wide aspect instance, which the static initializer sets once.
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

private static JoinPoint.StaticPart ajc$tjp_0;

    private static JoinPoint.StaticPart ajc$tjp_1;

    private static JoinPoint.StaticPart ajc$tjp_2;

    private static JoinPoint.StaticPart ajc$tjp_3;

    private static JoinPoint.StaticPart ajc$tjp_4;

    private static JoinPoint.StaticPart ajc$tjp_5;

    private static JoinPoint.StaticPart ajc$tjp_6;

    /**
     * Static part for the class's static initialization; it is used only to set up the logger.
     */
    private static JoinPoint.StaticPart ajc$tjp_7;

    // Join point setup first, then the per-type aspect instance and its logger
    static {
        // This call runs first because the initLogger call below passes ajc$tjp_7, which is
        // assigned only inside ajc$preClinit.
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.PublishEventsInternalResp");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_7);
    }

    private static void ajc$preClinit() {
        // Each static part pairs a join point kind with a signature whose first argument is the
        // Java modifier value: 1 for public, 2 for private and 8 for static.
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("PublishEventsInternalResp.java", PublishEventsInternalResp.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.cam.api.model.PublishEventsInternalResp", "", "", ""), 20);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "respHdr", "branobex.cam.api.model.PublishEventsInternalResp", "branobex.cam.api.model.RespHdr", "respHdr", "", "branobex.cam.api.model.PublishEventsInternalResp"), 24);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRespHdr", "branobex.cam.api.model.PublishEventsInternalResp", "", "", "", "branobex.cam.api.model.RespHdr"), 36);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRespHdr", "branobex.cam.api.model.PublishEventsInternalResp", "branobex.cam.api.model.RespHdr", "respHdr", "", "void"), 40);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.cam.api.model.PublishEventsInternalResp", "java.lang.Object", "o", "", "boolean"), 46);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.PublishEventsInternalResp", "", "", "", "int"), 58);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.PublishEventsInternalResp", "java.lang.Object", "o", "", "java.lang.String"), 76);
        ajc$tjp_7 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.cam.api.model.PublishEventsInternalResp"), 0);
}
}
