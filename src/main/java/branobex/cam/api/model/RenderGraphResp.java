/*
 * Holds a JSON response body with three optional parts: a header object, a response string and a
 * list of result rows. It offers fluent and bean-style accessors and value equality. Each
 * constructor and instance method except toString reports to one shared TracingAspect instance. It
 * builds a JoinPoint from a prebuilt static descriptor, calls the entry hook, does its work and
 * calls the exit hook with its result; on any Throwable it calls the throw hook and rethrows. The
 * static initializer must fill the descriptors and the aspect field before any traced call, since
 * every hook call goes through that static field.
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
 * RenderGraphResp
 */
@Validated
public class RenderGraphResp  {
  /**
   * Serialized under the JSON key resp_hdr; stays null unless a header is stored.
   */
  @JsonProperty("resp_hdr")
  private RespHdr respHdr;

  @JsonProperty("response")
  private String response;

  @JsonProperty("result_table")
  @Valid
  private List<SearchResultTableRow> resultTable;

  /**
   * Shared by every instance; localAspectOf returns this field, so it is null until the static
   * initializer assigns it.
   */
  private static transient TracingAspect tracingAspectInstance;

  /**
   * One static descriptor per traced member, built once in initJoinPoints; each call pairs its
   * descriptor with the current object and arguments through Factory.makeJP.
   */
  private static JoinPoint.StaticPart jpConstructorRenderGraphResp;
  private static JoinPoint.StaticPart jpRespHdrRenderGraphResp;
  private static JoinPoint.StaticPart jpGetRespHdrRenderGraphResp;
  private static JoinPoint.StaticPart jpSetRespHdrRenderGraphResp;
  private static JoinPoint.StaticPart jpResponseRenderGraphResp;
  private static JoinPoint.StaticPart jpGetResponseRenderGraphResp;
  private static JoinPoint.StaticPart jpSetResponseRenderGraphResp;
  private static JoinPoint.StaticPart jpResultTableRenderGraphResp;
  private static JoinPoint.StaticPart jpAddResultTableItemRenderGraphResp;
  private static JoinPoint.StaticPart jpGetResultTableRenderGraphResp;
  private static JoinPoint.StaticPart jpSetResultTableRenderGraphResp;
  private static JoinPoint.StaticPart jpEqualsRenderGraphResp;
  private static JoinPoint.StaticPart jpHashCodeRenderGraphResp;
  private static JoinPoint.StaticPart jpToIndentedStringRenderGraphResp;
  /**
   * Describes static initialization itself and goes to initLogger rather than to an entry hook.
   */
  private static JoinPoint.StaticPart jpStaticInitRenderGraphResp;

  static {
    // Order matters: descriptors first, because initLogger reads jpStaticInitRenderGraphResp; then
    // the aspect instance, because localAspectOf only returns the field assigned here.
    initJoinPoints();
    tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.RenderGraphResp");
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(jpStaticInitRenderGraphResp);
  }

  public RenderGraphResp() {
    // The new object is both this and target, and there are no arguments.
    JoinPoint jp = Factory.makeJP(jpConstructorRenderGraphResp, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(jp);
      // Explicit nulls leave every field unset, so all getters return null until a value is
      // stored.
      this.respHdr = null;
      this.response = null;
      this.resultTable = null;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(jp);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(jp, e);
      throw e;
    }
  }

  /**
   * Fluent setter that stores the header and returns this, so calls chain, e.g. new
   * RenderGraphResp().respHdr(h).response("ok"); the exit hook receives this as the result.
   */
  public RenderGraphResp respHdr(RespHdr respHdr) {
    JoinPoint jp = Factory.makeJP(jpRespHdrRenderGraphResp, this, this, respHdr);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
      this.respHdr = respHdr;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, e);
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
    JoinPoint jp = Factory.makeJP(jpGetRespHdrRenderGraphResp, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
      RespHdr result = respHdr;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, e);
      throw e;
    }
  }

  /**
   * Same effect as respHdr but void, so the exit hook is given null as the result.
   */
  public void setRespHdr(RespHdr respHdr) {
    JoinPoint jp = Factory.makeJP(jpSetRespHdrRenderGraphResp, this, this, respHdr);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
      this.respHdr = respHdr;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, e);
      throw e;
    }
  }

  public RenderGraphResp response(String response) {
    JoinPoint jp = Factory.makeJP(jpResponseRenderGraphResp, this, this, response);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
      this.response = response;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, e);
      throw e;
    }
  }

  /**
   * Get response
   * @return response
   */
   @Schema(description = "")
  public String getResponse() {
    JoinPoint jp = Factory.makeJP(jpGetResponseRenderGraphResp, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
      String result = response;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, e);
      throw e;
    }
  }

  public void setResponse(String response) {
    JoinPoint jp = Factory.makeJP(jpSetResponseRenderGraphResp, this, this, response);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
      this.response = response;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, e);
      throw e;
    }
  }

  /**
   * Stores the given list reference as it is, null included; a later addResultTableItem appends
   * into that same list.
   */
  public RenderGraphResp resultTable(List<SearchResultTableRow> resultTable) {
    JoinPoint jp = Factory.makeJP(jpResultTableRenderGraphResp, this, this, resultTable);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
      this.resultTable = resultTable;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, e);
      throw e;
    }
  }

  /**
   * Creates an ArrayList on first use, so one add on a fresh object gives a one-row list. If the
   * stored list rejects add, as one from List.of does, the UnsupportedOperationException reaches
   * the throw hook and is rethrown.
   */
  public RenderGraphResp addResultTableItem(SearchResultTableRow resultTableItem) {
    JoinPoint jp = Factory.makeJP(jpAddResultTableItemRenderGraphResp, this, this, resultTableItem);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
      if (this.resultTable == null) {
        this.resultTable = new ArrayList<SearchResultTableRow>();
      }
      this.resultTable.add(resultTableItem);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, e);
      throw e;
    }
  }

  /**
   * Get resultTable
   * @return resultTable
   */
   @Schema(description = "")
      @Valid
  public List<SearchResultTableRow> getResultTable() {
    // Returns the live list rather than a copy, so changes made through it alter this object and
    // its equality.
    JoinPoint jp = Factory.makeJP(jpGetResultTableRenderGraphResp, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
      List<SearchResultTableRow> result = resultTable;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, e);
      throw e;
    }
  }

  public void setResultTable(List<SearchResultTableRow> resultTable) {
    JoinPoint jp = Factory.makeJP(jpSetResultTableRenderGraphResp, this, this, resultTable);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
      this.resultTable = resultTable;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, e);
      throw e;
    }
  }


  @Override
  public boolean equals(Object o) {
    // True for the same object, or for the exact same class with all three fields equal under
    // Objects.equals, which treats two nulls as equal. Comparing getClass rather than using
    // instanceof means a subclass instance never equals a RenderGraphResp. The lists compare
    // element by element in order, per List.equals.
    JoinPoint jp = Factory.makeJP(jpEqualsRenderGraphResp, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
      boolean result;
      if (this == o) {
        result = true;
      } else if (o != null && getClass() == o.getClass()) {
        RenderGraphResp renderGraphResp = (RenderGraphResp) o;
        result = Objects.equals(this.respHdr, renderGraphResp.respHdr)
            && Objects.equals(this.response, renderGraphResp.response)
            && Objects.equals(this.resultTable, renderGraphResp.resultTable);
      } else {
        result = false;
      }
      // Conversions.booleanObject boxes the primitive because the exit hook takes an object.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, Conversions.booleanObject(result));
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, e);
      throw e;
    }
  }

  @Override
  public int hashCode() {
    JoinPoint jp = Factory.makeJP(jpHashCodeRenderGraphResp, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
      // Hashes the same three fields equals compares, so equal objects hash alike. With all fields
      // null, Objects.hash starts at 1 and multiplies by 31 per field: 31, 961, then 29791.
      int result = Objects.hash(respHdr, response, resultTable);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, Conversions.intObject(result));
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, e);
      throw e;
    }
  }

  /**
   * Has no trace hooks of its own, though each toIndentedString call it makes is traced. Nested
   * objects' line breaks get indented so that their lines sit under the field name.
   */
  @Override
  public String toString() {
    
    StringBuilder sb = new StringBuilder();
    sb.append("class RenderGraphResp {\n");
    
    sb.append("    respHdr: ").append(toIndentedString(respHdr)).append("\n");
    sb.append("    response: ").append(toIndentedString(response)).append("\n");
    sb.append("    resultTable: ").append(toIndentedString(resultTable)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null argument yields the text null. Otherwise "a\nb" comes back as "a\n    b".
    JoinPoint jp = Factory.makeJP(jpToIndentedStringRenderGraphResp, this, this, o);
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
    // The Factory records this file and class for each descriptor. In each signature the first
    // string holds modifier flags as in java.lang.reflect.Modifier, so "1" is public, "2" marks
    // the private toIndentedString and "8" the static initializer. The following strings give
    // name, declaring type, parameter types, parameter names, thrown types and return type.
    Factory jp$ = new Factory("RenderGraphResp.java", RenderGraphResp.class);
    // Empty strings mean no parameters and no declared exceptions.
    jpConstructorRenderGraphResp = jp$.makeSJP("constructor-execution", jp$.makeConstructorSig("1", "branobex.cam.api.model.RenderGraphResp", "", "", ""), 23);
    jpRespHdrRenderGraphResp = jp$.makeSJP("method-execution", jp$.makeMethodSig("1", "respHdr", "branobex.cam.api.model.RenderGraphResp", "branobex.cam.api.model.RespHdr", "respHdr", "", "branobex.cam.api.model.RenderGraphResp"), 34);
    jpGetRespHdrRenderGraphResp = jp$.makeSJP("method-execution", jp$.makeMethodSig("1", "getRespHdr", "branobex.cam.api.model.RenderGraphResp", "", "", "", "branobex.cam.api.model.RespHdr"), 46);
    jpSetRespHdrRenderGraphResp = jp$.makeSJP("method-execution", jp$.makeMethodSig("1", "setRespHdr", "branobex.cam.api.model.RenderGraphResp", "branobex.cam.api.model.RespHdr", "respHdr", "", "void"), 50);
    jpResponseRenderGraphResp = jp$.makeSJP("method-execution", jp$.makeMethodSig("1", "response", "branobex.cam.api.model.RenderGraphResp", "java.lang.String", "response", "", "branobex.cam.api.model.RenderGraphResp"), 54);
    jpGetResponseRenderGraphResp = jp$.makeSJP("method-execution", jp$.makeMethodSig("1", "getResponse", "branobex.cam.api.model.RenderGraphResp", "", "", "", "java.lang.String"), 65);
    jpSetResponseRenderGraphResp = jp$.makeSJP("method-execution", jp$.makeMethodSig("1", "setResponse", "branobex.cam.api.model.RenderGraphResp", "java.lang.String", "response", "", "void"), 69);
    jpResultTableRenderGraphResp = jp$.makeSJP("method-execution", jp$.makeMethodSig("1", "resultTable", "branobex.cam.api.model.RenderGraphResp", "java.util.List", "resultTable", "", "branobex.cam.api.model.RenderGraphResp"), 73);
    jpAddResultTableItemRenderGraphResp = jp$.makeSJP("method-execution", jp$.makeMethodSig("1", "addResultTableItem", "branobex.cam.api.model.RenderGraphResp", "branobex.cam.api.model.SearchResultTableRow", "resultTableItem", "", "branobex.cam.api.model.RenderGraphResp"), 78);
    jpGetResultTableRenderGraphResp = jp$.makeSJP("method-execution", jp$.makeMethodSig("1", "getResultTable", "branobex.cam.api.model.RenderGraphResp", "", "", "", "java.util.List"), 92);
    jpSetResultTableRenderGraphResp = jp$.makeSJP("method-execution", jp$.makeMethodSig("1", "setResultTable", "branobex.cam.api.model.RenderGraphResp", "java.util.List", "resultTable", "", "void"), 96);
    jpEqualsRenderGraphResp = jp$.makeSJP("method-execution", jp$.makeMethodSig("1", "equals", "branobex.cam.api.model.RenderGraphResp", "java.lang.Object", "o", "", "boolean"), 102);
    jpHashCodeRenderGraphResp = jp$.makeSJP("method-execution", jp$.makeMethodSig("1", "hashCode", "branobex.cam.api.model.RenderGraphResp", "", "", "", "int"), 116);
    jpToIndentedStringRenderGraphResp = jp$.makeSJP("method-execution", jp$.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.RenderGraphResp", "java.lang.Object", "o", "", "java.lang.String"), 136);
    // Uses the library's staticinitialization kind constant rather than a literal string.
    jpStaticInitRenderGraphResp = jp$.makeSJP(JoinPoint.STATICINITIALIZATION, jp$.makeInitializerSig("8", "branobex.cam.api.model.RenderGraphResp"), 0);
  }

  /**
   * Every hook call reaches the aspect through here. It returns the static field as it is, so it
   * yields null if reached before the static initializer assigns it.
   */
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
    return tracingAspectInstance;
  }
}
