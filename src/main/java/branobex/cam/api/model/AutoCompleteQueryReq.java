/*
 * Holds the four parts of an auto-complete query request (a request header, the input text, an
 * account id and session search properties), bound to the JSON keys req_hdr, input, account_id and
 * session_props. The constructor and every instance method except toString follow one pattern.
 * Each builds a JoinPoint from a static part prepared once at class load and reports entry to the
 * class's TracingAspect instance. It then does its single read, write or comparison and reports
 * exit with the value it returns, or reports the throwable and rethrows it. equals and hashCode
 * cover the same four fields, so equal requests hash alike.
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
* A request from the client to perform an auto-complete query. 
*/
@Validated

public class AutoCompleteQueryReq {
  @JsonProperty("req_hdr")
  private ReqHdr reqHdr;

  /**
   * Free text with no constraint in this class, so null and empty strings pass through unchanged.
   */
  @JsonProperty("input")
  private String input;

  @JsonProperty("account_id")
  private String accountId;

  @JsonProperty("session_props")
  private SessionSearchQueryProps sessionProps;

  /**
   * No-argument constructor, which lets Jackson create an empty instance before filling the fields
   * from the JSON keys above.
   */
  public AutoCompleteQueryReq() {
    // The JoinPoint pairs the constructor's static part with this instance, so the tracing hooks
    // can tell which object is being built.
    JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
      reqHdr = null;
      input = null;
      accountId = null;
      sessionProps = null;
      // Exit is reported only after all four fields are set, so a trace never shows a
      // half-initialised object.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
    } catch (Throwable e) {
      // Reports the failure first and rethrows the same throwable, so callers see exactly what
      // they would without tracing; rethrowing a Throwable compiles here because the try body can
      // only throw unchecked exceptions.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
      throw e;
    }
  }

  /**
   * Fluent setter - returns the updated object
   * 
   * @param reqHdr the request header
   * @return AutoCompleteQueryReq
   */
  public AutoCompleteQueryReq reqHdr(ReqHdr reqHdr) {
    // Passes the argument into the JoinPoint, so the entry trace records the new header value.
    JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, reqHdr);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.reqHdr = reqHdr;
      // Exit is traced with this, the value the fluent call returns, so calls like new
      // AutoCompleteQueryReq().reqHdr(h).input("ab") trace each step with the same object.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get reqHdr
   * 
   * @return reqHdr
   **/
  @Schema(description = "")
  @Valid
  public ReqHdr getReqHdr() {
    // Copies the field into a local first, so the exact value that is returned is also the one
    // handed to the exit trace.
    JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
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
   * Plain setter used by bean-style binding; it differs from reqHdr(ReqHdr) only in returning
   * nothing.
   */
  public void setReqHdr(ReqHdr reqHdr) {
    JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, reqHdr);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.reqHdr = reqHdr;
      // Passes null as the traced result because a void method has nothing to return.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Fluent setter - returns the updated object
   * 
   * @param input the input text
   * @return AutoCompleteQueryReq
   */
  public AutoCompleteQueryReq input(String input) {
    // Fluent form of setInput; the entry trace records the text as given, including null.
    JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, input);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.input = input;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get input
   * 
   * @return input
   **/
  @Schema(description = "")
  public String getInput() {
    // Same read-then-trace order as getReqHdr, without @Valid because a String has no nested bean
    // to cascade into.
    JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String result = input;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Bean-style counterpart of input(String); exit is traced with null.
   */
  public void setInput(String input) {
    JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this, input);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.input = input;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Fluent setter - returns the updated object
   * 
   * @param accountId the account id
   * @return AutoCompleteQueryReq
   */
  public AutoCompleteQueryReq accountId(String accountId) {
    // Fluent setter for the account id; it returns this, so calls can be chained.
    JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, accountId);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.accountId = accountId;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get accountId
   * 
   * @return accountId
   **/
  @Schema(description = "")
  public String getAccountId() {
    // Returns the stored account id unchanged, null if it was never set.
    JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String result = accountId;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Bean-style counterpart of accountId(String); exit is traced with null.
   */
  public void setAccountId(String accountId) {
    JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this, accountId);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.accountId = accountId;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Fluent setter - returns the updated object
   * 
   * @param sessionProps the session search properties
   * @return AutoCompleteQueryReq
   */
  public AutoCompleteQueryReq sessionProps(SessionSearchQueryProps sessionProps) {
    // Fluent setter for the session properties; it stores the reference it is given without
    // copying it.
    JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this, sessionProps);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.sessionProps = sessionProps;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get sessionProps
   * 
   * @return sessionProps
   **/
  @Schema(description = "")
  @Valid
  public SessionSearchQueryProps getSessionProps() {
    // @Valid makes a validator descend into the session properties when this request is validated.
    JoinPoint point = Factory.makeJP(ajc$tjp_11, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      SessionSearchQueryProps result = sessionProps;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Bean-style counterpart of sessionProps(SessionSearchQueryProps); exit is traced with null.
   */
  public void setSessionProps(SessionSearchQueryProps sessionProps) {
    JoinPoint point = Factory.makeJP(ajc$tjp_12, this, this, sessionProps);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.sessionProps = sessionProps;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }


  /**
   * Field-by-field equality, traced like the accessors; it must stay in step with hashCode if a
   * field is added.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    JoinPoint point = Factory.makeJP(ajc$tjp_13, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      boolean result;
      // The identity check short-circuits, so comparing an object with itself never touches the
      // fields.
      if (this == o) {
        result = true;
      } else if (o == null || getClass() != o.getClass()) {
        result = false;
      } else {
        AutoCompleteQueryReq autoCompleteQueryReq = (AutoCompleteQueryReq) o;
        // Objects.equals treats two nulls as equal, so two freshly constructed requests compare
        // true.
        result = Objects.equals(this.reqHdr, autoCompleteQueryReq.reqHdr) &&
            Objects.equals(this.input, autoCompleteQueryReq.input) &&
            Objects.equals(this.accountId, autoCompleteQueryReq.accountId) &&
            Objects.equals(this.sessionProps, autoCompleteQueryReq.sessionProps);
      }
      // The boolean is boxed into an object so it can be passed to the exit hook like any other
      // result.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Hashes exactly the fields equals compares, in the same order, keeping equal objects at equal
   * hash codes.
   */
  @Override
  public int hashCode() {
    JoinPoint point = Factory.makeJP(ajc$tjp_14, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Objects.hash accepts nulls, so an all-null request hashes without error.
      int result = Objects.hash(reqHdr, input, accountId, sessionProps);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(result));
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Builds a multi-line dump, without tracing, for example "class AutoCompleteQueryReq {\n
   * reqHdr: null\n    input: ab\n ...}".
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AutoCompleteQueryReq {\n");
    
    // Each nested value goes through toIndentedString, so a nested object's inner lines line up
    // under its label.
    sb.append("    reqHdr: ").append(toIndentedString(reqHdr)).append("\n");
    sb.append("    input: ").append(toIndentedString(input)).append("\n");
    sb.append("    accountId: ").append(toIndentedString(accountId)).append("\n");
    sb.append("    sessionProps: ").append(toIndentedString(sessionProps)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Unlike toString, this helper is traced, so one toString call produces four entry and exit
    // pairs, one per field.
    JoinPoint point = Factory.makeJP(ajc$tjp_15, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String result;
      // A null field prints as the word null rather than throwing a NullPointerException.
      if (o == null) {
        result = "null";
      } else {
        // Indents every line after the first by four spaces; for example "class ReqHdr {\n  x:
        // 1\n}" becomes "class ReqHdr {\n      x: 1\n    }".
        result = o.toString().replace("\n", "\n    ");
      }
      // Exit records the formatted string, so the trace shows what was appended.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }
  /**
   * Set once by the static initializer and read by every traced member through localAspectOf.
   */
  private static transient TracingAspect tracingAspectInstance;
  /**
   * Static parts describing each traced member. Each starts null and is filled by ajc$preClinit
   * before first use. Field initializers run in text order before the static block, so these null
   * assignments must stay above it or they would erase the prepared values.
   */
  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_1 = null;
  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_2 = null;
  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_3 = null;
  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_4 = null;
  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_5 = null;
  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_6 = null;
  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_7 = null;
  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_8 = null;
  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_9 = null;
  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_10 = null;
  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_11 = null;
  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_12 = null;
  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_13 = null;
  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_14 = null;
  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_15 = null;
  /**
   * Static part for the constructor, used in the constructor's JoinPoint.
   */
  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0 = null;
  /**
   * Static part for class initialisation itself, passed to initLogger rather than to any method's
   * JoinPoint.
   */
  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_16 = null;

  /**
   * Shared lookup every traced member uses to reach the aspect; it returns null if called before
   * the static block has run.
   */
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
    return tracingAspectInstance;
  }

  /**
   * Runs once when the class is loaded and sets up everything the traced members rely on.
   */
  static
  {
    // Must come first, because initLogger below reads ajc$tjp_16, which only this call fills in.
    ajc$preClinit();
    // Creates the aspect instance keyed by this class's fully qualified name, so every instance of
    // the class shares one tracer.
    tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.AutoCompleteQueryReq");
    // Hands the aspect the static-initialisation part once the instance exists, since the aspect
    // is reached through localAspectOf, which reads the field assigned just above.
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_16);
  }

  /**
   * Fills all seventeen static parts from one Factory tied to this class and its source file name.
   */
  private static void ajc$preClinit() {
    // The Factory ties each static part to this class, so traces can name where a call happened.
    org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("AutoCompleteQueryReq.java", AutoCompleteQueryReq.class);
    // Each signature lists the member name, declaring type, parameter types and names, and return
    // type, matching the member whose JoinPoint uses the part.
    ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.cam.api.model.AutoCompleteQueryReq", "", "", ""), 21);
    ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "reqHdr", "branobex.cam.api.model.AutoCompleteQueryReq", "branobex.cam.api.model.ReqHdr", "reqHdr", "", "branobex.cam.api.model.AutoCompleteQueryReq"), 34);
    ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "sessionProps", "branobex.cam.api.model.AutoCompleteQueryReq", "branobex.cam.api.model.SessionSearchQueryProps", "sessionProps", "", "branobex.cam.api.model.AutoCompleteQueryReq"), 92);
    ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSessionProps", "branobex.cam.api.model.AutoCompleteQueryReq", "", "", "", "branobex.cam.api.model.SessionSearchQueryProps"), 104);
    ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSessionProps", "branobex.cam.api.model.AutoCompleteQueryReq", "branobex.cam.api.model.SessionSearchQueryProps", "sessionProps", "", "void"), 108);
    ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.cam.api.model.AutoCompleteQueryReq", "java.lang.Object", "o", "", "boolean"), 114);
    ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.AutoCompleteQueryReq", "", "", "", "int"), 129);
    ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.AutoCompleteQueryReq", "java.lang.Object", "o", "", "java.lang.String"), 150);
    ajc$tjp_16 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.cam.api.model.AutoCompleteQueryReq"), 0);
    ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReqHdr", "branobex.cam.api.model.AutoCompleteQueryReq", "", "", "", "branobex.cam.api.model.ReqHdr"), 46);
    ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setReqHdr", "branobex.cam.api.model.AutoCompleteQueryReq", "branobex.cam.api.model.ReqHdr", "reqHdr", "", "void"), 50);
    ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "input", "branobex.cam.api.model.AutoCompleteQueryReq", "java.lang.String", "input", "", "branobex.cam.api.model.AutoCompleteQueryReq"), 54);
    ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getInput", "branobex.cam.api.model.AutoCompleteQueryReq", "", "", "", "java.lang.String"), 65);
    ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setInput", "branobex.cam.api.model.AutoCompleteQueryReq", "java.lang.String", "input", "", "void"), 69);
    ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "accountId", "branobex.cam.api.model.AutoCompleteQueryReq", "java.lang.String", "accountId", "", "branobex.cam.api.model.AutoCompleteQueryReq"), 73);
    ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAccountId", "branobex.cam.api.model.AutoCompleteQueryReq", "", "", "", "java.lang.String"), 84);
    ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAccountId", "branobex.cam.api.model.AutoCompleteQueryReq", "java.lang.String", "accountId", "", "void"), 88);
  }
}
