/*
 * Holds one page of privilege summaries for a JSON response, with a response header and two
 * Boolean flags telling whether further pages exist after or before it. Jackson maps the fields to
 * snake_case JSON keys. Callers fill them either by chaining the fluent methods, which return
 * this, or through the plain setters. The constructor, accessors, equals, hashCode and
 * toIndentedString each run their body between entry and exit calls on one TracingAspect instance
 * held in a static field, and they report any thrown exception before rethrowing it. The static
 * initializer must build the join point descriptors and that instance before any traced call,
 * because every traced call reads both.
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
 * Paged query response holding privilege summaries.
 */
@Validated
public class PrivilegePageQueryResp  {
  @JsonProperty("resp_hdr")
  private RespHdr respHdr;

  @JsonProperty("privilege_summary")
  @Valid
  private List<PrivilegeSummary> privilegeSummary;

  /**
   * Boxed so that null stays distinct from false; the constructor leaves it null until a caller
   * sets it.
   */
  @JsonProperty("has_next")
  private Boolean hasNext;

  @JsonProperty("has_prev")
  private Boolean hasPrev;

    /**
     * The single TracingAspect this class reports to, created in the static initializer and handed
     * out by localAspectOf to every traced call.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;

    /**
     * Join point descriptors, one per traced member, filled by ajc$preClinit. Each method passes
     * its own descriptor to Factory.makeJP so the trace names the right member, and ajc$tjp_17
     * describes the class's static initialization and goes only to initLogger.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;

    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_1;

    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_2;

    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_3;

    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_4;

    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_5;

    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_6;

    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_7;

    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_8;

    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_9;

    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_10;

    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_11;

    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_12;

    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_13;

    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_14;

    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_15;

    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_16;

    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_17;

    static {
        // Must run first, because it fills the descriptors, including ajc$tjp_17, which is used
        // two lines below.
        ajc$preClinit();
        // Creates the aspect instance for this class from its qualified name. It has to exist
        // before localAspectOf is called on the next line or by any instance.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.PrivilegePageQueryResp");
        // Hands the static-initialization descriptor to the aspect so it can set up logging for
        // this class before any instance is traced.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_17);
    }

  public PrivilegePageQueryResp() {
    // Records this object as both the executing and the target object; the constructor takes no
    // arguments, so no arguments are captured.
    JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
      // Every field starts null, so a fresh object has no header, no list and unknown flags rather
      // than false or an empty list.
      this.respHdr = null;
      this.privilegeSummary = null;
      this.hasNext = null;
      this.hasPrev = null;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
    } catch (Throwable e) {
      // The exception is reported and then rethrown unchanged, so tracing never swallows a
      // failure; the same pattern closes every traced method below.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
      throw e;
    }
  }

  /**
   * Set respHdr
   * @param respHdr 
   * @return PrivilegePageQueryResp
  */
  public PrivilegePageQueryResp respHdr(RespHdr respHdr) {
    // Fluent setter that records its argument in the join point. It passes this to the exit trace
    // as the result, since that is what the call returns for chaining.
    JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, respHdr);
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
  @Valid 
  @Schema(description = "")
  public RespHdr getRespHdr() {
    JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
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

  public void setRespHdr(RespHdr respHdr) {
    JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, respHdr);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.respHdr = respHdr;
      // Void setters report null as their result to the exit trace.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Set list of privilege summaries.
   * @param privilegeSummary 
   * @return PrivilegePageQueryResp
  */
  public PrivilegePageQueryResp privilegeSummary(List<PrivilegeSummary> privilegeSummary) {
    JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, privilegeSummary);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Stores the caller's list reference as is, so later changes made through either reference
      // are seen by both.
      this.privilegeSummary = privilegeSummary;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public PrivilegePageQueryResp addPrivilegeSummaryItem(PrivilegeSummary privilegeSummaryItem) {
    JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, privilegeSummaryItem);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Creates the list lazily on the first added item, so a null list becomes a one-element
      // ArrayList. An existing list, including one passed in through a setter, is appended to in
      // place.
      if (this.privilegeSummary == null) {
        this.privilegeSummary = new ArrayList<>();
      }
      // A null item is added as an element, not skipped.
      this.privilegeSummary.add(privilegeSummaryItem);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get privilegeSummary
   * @return privilegeSummary
  */
  @Valid 
  @Schema(description = "")
  public List<PrivilegeSummary> getPrivilegeSummary() {
    JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Returns the held list itself rather than a copy, so callers can change the page contents
      // through it. It returns null when nothing was set.
      List<PrivilegeSummary> result = privilegeSummary;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setPrivilegeSummary(List<PrivilegeSummary> privilegeSummary) {
    JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, privilegeSummary);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.privilegeSummary = privilegeSummary;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Set hasNext
   * @param hasNext 
   * @return PrivilegePageQueryResp
  */
  public PrivilegePageQueryResp hasNext(Boolean hasNext) {
    JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this, hasNext);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.hasNext = hasNext;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get hasNext
   * @return hasNext
  */
  @Schema(description = "")
  public Boolean isHasNext() {
    JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // May return null when the flag was never set, so unboxing the result without a check can
      // throw.
      Boolean result = hasNext;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setHasNext(Boolean hasNext) {
    JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this, hasNext);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.hasNext = hasNext;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Set hasPrev
   * @param hasPrev 
   * @return PrivilegePageQueryResp
  */
  public PrivilegePageQueryResp hasPrev(Boolean hasPrev) {
    JoinPoint point = Factory.makeJP(ajc$tjp_11, this, this, hasPrev);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.hasPrev = hasPrev;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get hasPrev
   * @return hasPrev
  */
  @Schema(description = "")
  public Boolean isHasPrev() {
    JoinPoint point = Factory.makeJP(ajc$tjp_12, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      Boolean result = hasPrev;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setHasPrev(Boolean hasPrev) {
    JoinPoint point = Factory.makeJP(ajc$tjp_13, this, this, hasPrev);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.hasPrev = hasPrev;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  @Override
  public boolean equals(Object o) {
    JoinPoint point = Factory.makeJP(ajc$tjp_14, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      boolean exitValue;
      if (this == o) {
        exitValue = true;
      } else if (o == null || getClass() != o.getClass()) {
        exitValue = false;
      } else {
        PrivilegePageQueryResp privilegePageQueryResp = (PrivilegePageQueryResp) o;
        // Objects.equals treats two nulls as equal. List equality compares the summaries element
        // by element in order, so the same items in a different order do not match.
        exitValue = Objects.equals(this.respHdr, privilegePageQueryResp.respHdr) &&
            Objects.equals(this.privilegeSummary, privilegePageQueryResp.privilegeSummary) &&
            Objects.equals(this.hasNext, privilegePageQueryResp.hasNext) &&
            Objects.equals(this.hasPrev, privilegePageQueryResp.hasPrev);
      }
      // The primitive result is boxed so it can be passed to the exit trace as an object.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(exitValue));
      return exitValue;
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
      // Uses the same four fields as equals, so equal objects get equal hashes. With all fields
      // null, Objects.hash folds four zero hashes starting from 1, giving 31^4 = 923521.
      int exitValue = Objects.hash(respHdr, privilegeSummary, hasNext, hasPrev);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(exitValue));
      return exitValue;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  @Override
  public String toString() {
    // Unlike the other methods, toString builds no join point and reports nothing to the aspect
    // itself, though each toIndentedString call it makes is traced.
    StringBuilder sb = new StringBuilder();
    sb.append("class PrivilegePageQueryResp {\n");
    
    sb.append("    respHdr: ").append(toIndentedString(respHdr)).append("\n");
    // A list prints through its own toString, and any line breaks inside nested summaries then get
    // the extra indent from toIndentedString.
    sb.append("    privilegeSummary: ").append(toIndentedString(privilegeSummary)).append("\n");
    sb.append("    hasNext: ").append(toIndentedString(hasNext)).append("\n");
    sb.append("    hasPrev: ").append(toIndentedString(hasPrev)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    JoinPoint point = Factory.makeJP(ajc$tjp_16, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String exitValue;
      if (o == null) {
        exitValue = "null";
      } else {
        // For example, "a\nb" becomes "a\n    b", so nested output lines up under its field name;
        // a null value prints as the text null.
        exitValue = o.toString().replace("\n", "\n    ");
      }
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, exitValue);
      return exitValue;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

    /**
     * Every traced method looks up the aspect through this accessor instead of reading the field
     * directly.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    /**
     * Builds one static descriptor per traced member from its kind, name, declaring type,
     * parameter types and names, and return type. The assignments run out of numeric order, but
     * each descriptor still matches the member whose makeJP call uses it.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("PrivilegePageQueryResp.java", PrivilegePageQueryResp.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.cam.api.model.PrivilegePageQueryResp", "", "", ""), 23);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "respHdr", "branobex.cam.api.model.PrivilegePageQueryResp", "branobex.cam.api.model.RespHdr", "respHdr", "", "branobex.cam.api.model.PrivilegePageQueryResp"), 37);
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setHasNext", "branobex.cam.api.model.PrivilegePageQueryResp", "java.lang.Boolean", "hasNext", "", "void"), 99);
        ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasPrev", "branobex.cam.api.model.PrivilegePageQueryResp", "java.lang.Boolean", "hasPrev", "", "branobex.cam.api.model.PrivilegePageQueryResp"), 103);
        ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isHasPrev", "branobex.cam.api.model.PrivilegePageQueryResp", "", "", "", "java.lang.Boolean"), 114);
        ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setHasPrev", "branobex.cam.api.model.PrivilegePageQueryResp", "java.lang.Boolean", "hasPrev", "", "void"), 118);
        ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.cam.api.model.PrivilegePageQueryResp", "java.lang.Object", "o", "", "boolean"), 124);
        ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.PrivilegePageQueryResp", "", "", "", "int"), 139);
        ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.PrivilegePageQueryResp", "java.lang.Object", "o", "", "java.lang.String"), 160);
        // The staticinitialization kind marks this descriptor as the class's own initialization
        // rather than a member execution; it is the one passed to initLogger.
        ajc$tjp_17 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.cam.api.model.PrivilegePageQueryResp"), 0);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRespHdr", "branobex.cam.api.model.PrivilegePageQueryResp", "", "", "", "branobex.cam.api.model.RespHdr"), 49);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRespHdr", "branobex.cam.api.model.PrivilegePageQueryResp", "branobex.cam.api.model.RespHdr", "respHdr", "", "void"), 53);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "privilegeSummary", "branobex.cam.api.model.PrivilegePageQueryResp", "java.util.List", "privilegeSummary", "", "branobex.cam.api.model.PrivilegePageQueryResp"), 57);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addPrivilegeSummaryItem", "branobex.cam.api.model.PrivilegePageQueryResp", "branobex.cam.api.model.PrivilegeSummary", "privilegeSummaryItem", "", "branobex.cam.api.model.PrivilegePageQueryResp"), 62);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPrivilegeSummary", "branobex.cam.api.model.PrivilegePageQueryResp", "", "", "", "java.util.List"), 76);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPrivilegeSummary", "branobex.cam.api.model.PrivilegePageQueryResp", "java.util.List", "privilegeSummary", "", "void"), 80);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasNext", "branobex.cam.api.model.PrivilegePageQueryResp", "java.lang.Boolean", "hasNext", "", "branobex.cam.api.model.PrivilegePageQueryResp"), 84);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isHasNext", "branobex.cam.api.model.PrivilegePageQueryResp", "", "", "", "java.lang.Boolean"), 95);
    }
}
