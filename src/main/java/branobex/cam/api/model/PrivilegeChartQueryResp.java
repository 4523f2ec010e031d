/*
 * Holds a query response made of a response header and a list of privilege chart entries, bound to
 * the JSON keys "resp_hdr" and "privilege_chart" through Jackson and checked by bean validation.
 * The constructor and every method except toString report entry, exit and any thrown error to one
 * TracingAspect instance shared by the class. Each of these passes its own static join point
 * description to that instance. The static initializer fills in those descriptions first, then
 * creates the aspect instance and initializes its logger, so tracing is ready before any object is
 * built. The fluent methods return this so that setup calls can be chained.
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
 * PrivilegeChartQueryResp
 */
@Validated
public class PrivilegeChartQueryResp {
  /**
   * Serialized under "resp_hdr"; it stays null until one of the two setters assigns it.
   */
  @JsonProperty("resp_hdr")
  private RespHdr respHdr;

  @JsonProperty("privilege_chart")
  @Valid
  private List<PrivilegeChart> privilegeChart;

  /**
   * One aspect instance shared by all objects of this class; it is assigned once in the static
   * initializer and handed out by the localAspectOf method.
   */
  private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
  /**
   * Join point descriptions, one per traced member: 0 is the constructor, 1 to 10 are the methods
   * in the order preClinit lists them, and 11 is static initialization.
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

  static {
    // This must run first: initLogger two lines down reads ajc$tjp_11, and every traced member
    // reads its own description, all of which are null before this call.
    ajc$preClinit();
    ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.PrivilegeChartQueryResp");
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_11);
  }

  public PrivilegeChartQueryResp() {
    // Each call builds a fresh join point that carries this object and the call's arguments, so
    // the aspect can report them.
    JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
      // No empty list is created here, so getPrivilegeChart returns null on a new object until
      // something is set or added.
      respHdr = null;
      privilegeChart = null;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
    } catch (Throwable e) {
      // The aspect is told of the error first, and then the same Throwable is rethrown unchanged,
      // so callers see the same failure they would see without tracing.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
      throw e;
    }
  }

  /**
   * Fluent form of setRespHdr; the exit trace receives this object as the return value.
   */
  public PrivilegeChartQueryResp respHdr(RespHdr respHdr) {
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
   **/
  @Schema(description = "")
  @Valid
  public RespHdr getRespHdr() {
    JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      RespHdr result = this.respHdr;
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
      // Exit is reported with null because the method returns nothing.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Stores the caller's list reference itself, so later changes the caller makes to that list show
   * up in this object.
   */
  public PrivilegeChartQueryResp privilegeChart(List<PrivilegeChart> privilegeChart) {
    JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, privilegeChart);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.privilegeChart = privilegeChart;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public PrivilegeChartQueryResp addPrivilegeChartItem(PrivilegeChart privilegeChartItem) {
    JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, privilegeChartItem);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Creates the list on first use, so adding works on a new object or after the list was set
      // to null; for example, two calls on a new instance leave a list of size two.
      if (this.privilegeChart == null) {
        this.privilegeChart = new ArrayList<>();
      }
      // If the list was set to an unmodifiable list, add throws UnsupportedOperationException,
      // which is traced and rethrown.
      this.privilegeChart.add(privilegeChartItem);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get privilegeChart
   * @return privilegeChart
   **/
  @Schema(description = "")
  @Valid
  public List<PrivilegeChart> getPrivilegeChart() {
    JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Returns the stored list itself, so changes made through the result alter this object.
      List<PrivilegeChart> result = this.privilegeChart;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setPrivilegeChart(List<PrivilegeChart> privilegeChart) {
    JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, privilegeChart);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.privilegeChart = privilegeChart;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  @Override
  public boolean equals(java.lang.Object o) {
    JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      boolean result;
      // Comparing with itself returns true before any field is compared.
      if (this == o) {
        result = true;
      } else if (o != null && getClass() == o.getClass()) {
        PrivilegeChartQueryResp privilegeChartQueryResp = (PrivilegeChartQueryResp) o;
        // Objects.equals treats two nulls as equal, so two freshly built instances compare equal.
        result = Objects.equals(this.respHdr, privilegeChartQueryResp.respHdr) &&
            Objects.equals(this.privilegeChart, privilegeChartQueryResp.privilegeChart);
      } else {
        result = false;
      }
      // The result is boxed because the exit trace takes an Object.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  @Override
  public int hashCode() {
    JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Uses the same two fields as equals, so equal objects get equal hashes; with both fields
      // null, Objects.hash gives 31*(31*1+0)+0 = 961.
      int hash = Objects.hash(respHdr, privilegeChart);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(hash));
      return hash;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Not traced itself, but each toIndentedString call it makes is traced.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PrivilegeChartQueryResp {\n");
    // Nested values print on indented continuation lines beneath their label.
    sb.append("    respHdr: ").append(toIndentedString(respHdr)).append("\n");
    sb.append("    privilegeChart: ").append(toIndentedString(privilegeChart)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String result;
      // A null field prints as the text "null" instead of raising an exception.
      if (o == null) {
        result = "null";
      } else {
        // Only the lines after the first get four extra spaces; for example "a\nb" becomes "a\n
        // b", because the first line already follows the label.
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
   * Every traced member reaches the shared aspect through this accessor; it returns whatever the
   * static initializer assigned.
   */
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
    return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
  }

  /**
   * Builds one description per join point from its kind and signature: modifiers, name, declaring
   * type, parameter types and names, and return type. The order of the assignments does not
   * matter, since nothing reads these fields until this method returns.
   */
  private static void ajc$preClinit() {
    Factory factory = new Factory("PrivilegeChartQueryResp.java", PrivilegeChartQueryResp.class);
    ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.cam.api.model.PrivilegeChartQueryResp", "", "", ""), 23);
    ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "respHdr", "branobex.cam.api.model.PrivilegeChartQueryResp", "branobex.cam.api.model.RespHdr", "respHdr", "", "branobex.cam.api.model.PrivilegeChartQueryResp"), 31);
    ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.PrivilegeChartQueryResp", "java.lang.Object", "o", "", "java.lang.String"), 112);
    ajc$tjp_11 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.cam.api.model.PrivilegeChartQueryResp"), 0);
    ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRespHdr", "branobex.cam.api.model.PrivilegeChartQueryResp", "", "", "", "branobex.cam.api.model.RespHdr"), 43);
    ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRespHdr", "branobex.cam.api.model.PrivilegeChartQueryResp", "branobex.cam.api.model.RespHdr", "respHdr", "", "void"), 47);
    ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "privilegeChart", "branobex.cam.api.model.PrivilegeChartQueryResp", "java.util.List", "privilegeChart", "", "branobex.cam.api.model.PrivilegeChartQueryResp"), 51);
    ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addPrivilegeChartItem", "branobex.cam.api.model.PrivilegeChartQueryResp", "branobex.cam.api.model.PrivilegeChart", "privilegeChartItem", "", "branobex.cam.api.model.PrivilegeChartQueryResp"), 56);
    ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPrivilegeChart", "branobex.cam.api.model.PrivilegeChartQueryResp", "", "", "", "java.util.List"), 70);
    ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPrivilegeChart", "branobex.cam.api.model.PrivilegeChartQueryResp", "java.util.List", "privilegeChart", "", "void"), 74);
    ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.cam.api.model.PrivilegeChartQueryResp", "java.lang.Object", "o", "", "boolean"), 80);
    ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.PrivilegeChartQueryResp", "", "", "", "int"), 93);
  }

}
