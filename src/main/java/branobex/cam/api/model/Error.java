/*
 * Holds the five fields of an error response body (a numeric service id and code, a message for
 * users, details for developers and a URL) and serializes them under snake_case JSON names. Each
 * traced member builds a join point from a shared static part plus the current instance and
 * arguments, calls the tracing aspect's entry hook, does its work, then calls the exit hook with
 * the result, or calls the throw hook and rethrows if anything fails. The static parts and the
 * single aspect instance are created once in the static initializer, which must finish before any
 * instance is built. Only toString skips the hooks, though the helper it calls does not.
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
 * Common error message which goes out with the response
 */
@Schema(description = "Common error message which goes out with the response")
@Validated
public class Error   {
  /**
   * The JSON name differs from the Java name, so payloads carry service_id here; user_message and
   * dev_details below follow the same snake_case mapping.
   */
  @JsonProperty("service_id")
  private Integer serviceId;
  @JsonProperty("code")
  private Integer code;
  @JsonProperty("user_message")
  private String userMessage;
  @JsonProperty("dev_details")
  private String devDetails;
  @JsonProperty("url")
  private String url;
  
  /**
   * One aspect instance is shared by every Error object, and each hook call in this class reaches
   * it through the static accessor, so it must be set before any traced member runs.
   */
  private static transient TracingAspect tracingAspectInstance;
  /**
   * Each StaticPart describes one member's signature and is built once in initJoinPoints; per-call
   * join points pair it with the receiver and arguments, so these fields are only read after the
   * static initializer fills them.
   */
  private static JoinPoint.StaticPart constructorJp;
  private static JoinPoint.StaticPart serviceIdJp;
  private static JoinPoint.StaticPart getServiceIdJp;
  private static JoinPoint.StaticPart setServiceIdJp;
  private static JoinPoint.StaticPart codeJp;
  private static JoinPoint.StaticPart getCodeJp;
  private static JoinPoint.StaticPart setCodeJp;
  private static JoinPoint.StaticPart userMessageJp;
  private static JoinPoint.StaticPart getUserMessageJp;
  private static JoinPoint.StaticPart setUserMessageJp;
  private static JoinPoint.StaticPart devDetailsJp;
  private static JoinPoint.StaticPart getDevDetailsJp;
  private static JoinPoint.StaticPart setDevDetailsJp;
  private static JoinPoint.StaticPart urlJp;
  private static JoinPoint.StaticPart getUrlJp;
  private static JoinPoint.StaticPart setUrlJp;
  private static JoinPoint.StaticPart equalsJp;
  private static JoinPoint.StaticPart hashCodeJp;
  private static JoinPoint.StaticPart toIndentedStringJp;
  /**
   * Describes the class's static initialization itself; it goes to the aspect's initLogger rather
   * than to any per-call hook.
   */
  private static JoinPoint.StaticPart initializerJp;

  /**
   * Fields start out null, matching an empty JSON object; callers fill them through the fluent or
   * setter methods.
   */
  public Error() {
    // Both this and target are the new instance, and there are no arguments to record.
    JoinPoint joinPoint = Factory.makeJP(Error.constructorJp, this, this);
    try {
      // The entry hook sits inside the try, so if it throws, the throw hook still sees the failure
      // before it propagates.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
// These assignments repeat the default null values but run between the entry and exit hooks.
serviceId=null;
code=null;
userMessage=null;
devDetails=null;
url=null;
      // Reached only when every step above completed without throwing.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, t);
      throw t;
    }
  }


  /**
   * Fluent setter: stores the value and returns this same object so calls chain, e.g. new
   * Error().serviceId(3).code(404) leaves serviceId 3 and code 404 on one instance.
   */
  public Error serviceId(Integer serviceId) {
    // The argument is recorded in the join point so the aspect can see the value being set.
    JoinPoint joinPoint = Factory.makeJP(Error.serviceIdJp, this, this, serviceId);
    Error error;
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.serviceId = serviceId;
      error = this;
      // The exit hook receives the returned instance itself as the result.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, error);
      return error;
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
      throw t;
    }
  }


  /**
   * Get serviceId
   * @return serviceId
  **/
  @Schema(description = "")
      public Integer getServiceId() {
    // Getters record no arguments; the value read is handed to the exit hook as the result, null
    // included.
    JoinPoint joinPoint = Factory.makeJP(Error.getServiceIdJp, this, this);
    Integer returnValue;
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      returnValue = this.serviceId;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, returnValue);
      return returnValue;
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
      throw t;
    }
  }

  /**
   * Bean-style setter; unlike serviceId(Integer) it returns nothing, so the exit hook receives
   * null as its result.
   */
  public void setServiceId(Integer serviceId) {
    JoinPoint joinPoint = Factory.makeJP(Error.setServiceIdJp, this, this, serviceId);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.serviceId = serviceId;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
      throw t;
    }
  }


  /**
   * Same pattern as serviceId: assigns code and returns this for chaining; passing null simply
   * clears the field.
   */
  public Error code(Integer code) {
    JoinPoint joinPoint = Factory.makeJP(Error.codeJp, this, this, code);
    Error error;
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.code = code;
      error = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, error);
      return error;
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
      throw t;
    }
  }


  /**
   * Get code
   * @return code
  **/
  @Schema(description = "")
      public Integer getCode() {
    JoinPoint joinPoint = Factory.makeJP(Error.getCodeJp, this, this);
    Integer returnValue;
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      returnValue = this.code;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, returnValue);
      return returnValue;
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
      throw t;
    }
  }

  /**
   * Void counterpart of code(Integer); the exit hook is called with null because there is no
   * return value.
   */
  public void setCode(Integer code) {
    JoinPoint joinPoint = Factory.makeJP(Error.setCodeJp, this, this, code);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.code = code;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
      throw t;
    }
  }


  /**
   * Chainable setter for the user-facing message; the string is stored as given, with no trimming
   * or checks.
   */
  public Error userMessage(String userMessage) {
    JoinPoint joinPoint = Factory.makeJP(Error.userMessageJp, this, this, userMessage);
    Error error;
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.userMessage = userMessage;
      error = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, error);
      return error;
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
      throw t;
    }
  }


  /**
   * Get userMessage
   * @return userMessage
  **/
  @Schema(description = "")
      public String getUserMessage() {
    JoinPoint joinPoint = Factory.makeJP(Error.getUserMessageJp, this, this);
    String returnValue;
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      returnValue = this.userMessage;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, returnValue);
      return returnValue;
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
      throw t;
    }
  }

  /**
   * Void counterpart of userMessage(String), with null as the reported result.
   */
  public void setUserMessage(String userMessage) {
    JoinPoint joinPoint = Factory.makeJP(Error.setUserMessageJp, this, this, userMessage);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.userMessage = userMessage;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
      throw t;
    }
  }


  /**
   * Chainable setter for developer details; like the other fluent methods it changes this instance
   * rather than returning a copy.
   */
  public Error devDetails(String devDetails) {
    JoinPoint joinPoint = Factory.makeJP(Error.devDetailsJp, this, this, devDetails);
    Error error;
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.devDetails = devDetails;
      error = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, error);
      return error;
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
      throw t;
    }
  }


  /**
   * Get devDetails
   * @return devDetails
  **/
  @Schema(description = "")
      public String getDevDetails() {
    JoinPoint joinPoint = Factory.makeJP(Error.getDevDetailsJp, this, this);
    String returnValue;
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      returnValue = this.devDetails;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, returnValue);
      return returnValue;
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
      throw t;
    }
  }

  /**
   * Void counterpart of devDetails(String), with null as the reported result.
   */
  public void setDevDetails(String devDetails) {
    JoinPoint joinPoint = Factory.makeJP(Error.setDevDetailsJp, this, this, devDetails);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.devDetails = devDetails;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
      throw t;
    }
  }


  /**
   * Chainable setter for the URL; the value is stored as a plain string with no parsing.
   */
  public Error url(String url) {
    JoinPoint joinPoint = Factory.makeJP(Error.urlJp, this, this, url);
    Error error;
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.url = url;
      error = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, error);
      return error;
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
      throw t;
    }
  }


  /**
   * Get url
   * @return url
  **/
  @Schema(description = "")
      public String getUrl() {
    JoinPoint joinPoint = Factory.makeJP(Error.getUrlJp, this, this);
    String returnValue;
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      returnValue = this.url;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, returnValue);
      return returnValue;
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
      throw t;
    }
  }

  /**
   * Void counterpart of url(String), with null as the reported result.
   */
  public void setUrl(String url) {
    JoinPoint joinPoint = Factory.makeJP(Error.setUrlJp, this, this, url);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.url = url;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
      throw t;
    }
  }


  /**
   * Two errors are equal only when they have exactly the same runtime class and all five fields
   * match, with null equal only to null.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    JoinPoint joinPoint = Factory.makeJP(Error.equalsJp, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      // Every path reassigns result before returning, so this starting value is never returned.
      boolean result = true;
      // Same-reference shortcut skips the field comparisons.
      if (this == o) {
        result = true;
        // The primitive is boxed because the exit hook takes an Object result.
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.booleanObject(result));
        return result;
      }
      // The getClass comparison means a subclass instance never equals an Error, even with
      // identical fields, which keeps equals symmetric.
      if (o == null || this.getClass() != o.getClass()) {
        result = false;
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.booleanObject(result));
        return result;
      }
      Error error = (Error)o;
      // Objects.equals is null-safe, so two errors whose fields are all null compare equal; the &&
      // chain stops at the first field that differs.
      result = Objects.equals(this.serviceId, error.serviceId) && Objects.equals(this.code, error.code) && Objects.equals(this.userMessage, error.userMessage) && Objects.equals(this.devDetails, error.devDetails) && Objects.equals(this.url, error.url);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.booleanObject(result));
      return result;
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
      throw t;
    }
  }

  /**
   * Hashes the same five fields that equals compares, so equal errors get equal hashes, as
   * hash-based collections require.
   */
  @Override
  public int hashCode() {
    JoinPoint joinPoint = Factory.makeJP(Error.hashCodeJp, this, this);
    int hash;
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      // Objects.hash goes through Arrays.hashCode, starting at 1 and computing 31*h plus each
      // field's hash with null counting as 0; for an error whose five fields are all null that
      // gives 31^5 = 28629151.
      hash = Objects.hash(this.serviceId, this.code, this.userMessage, this.devDetails, this.url);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.intObject(hash));
      return hash;
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
      throw t;
    }
  }

  /**
   * Builds a multi-line description with one indented line per field; it calls no hooks itself,
   * but each toIndentedString call below is traced.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Error {\n");

    // Example: serviceId 7 and code null produce the lines "    serviceId: 7" and "    code:
    // null".
    sb.append("    serviceId: ").append(toIndentedString(this.serviceId)).append("\n");
    sb.append("    code: ").append(toIndentedString(this.code)).append("\n");
    sb.append("    userMessage: ").append(toIndentedString(this.userMessage)).append("\n");
    sb.append("    devDetails: ").append(toIndentedString(this.devDetails)).append("\n");
    sb.append("    url: ").append(toIndentedString(this.url)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Renders one field value for toString; null becomes the text "null", and each line break inside
   * the value gains four spaces after it so nested text stays under its field, e.g. "a\nb" becomes
   * "a\n    b".
   */
  private String toIndentedString(java.lang.Object o) {
    JoinPoint joinPoint = Factory.makeJP(Error.toIndentedStringJp, this, this, o);
    String result;
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      // Checked first because calling toString on null would throw.
      if (o == null) {
        result = "null";
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
        return result;
      }
      // Only line feeds are matched, so a carriage return before them is left in place.
      result = o.toString().replace("\n", "\n    ");
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
      return result;
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
      throw t;
    }
  }

  /**
   * Static accessor through which every hook call reaches the shared aspect; it returns whatever
   * the static initializer stored, with no lazy creation.
   */
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
    return tracingAspectInstance;
  }

  static {
    // The join point parts are built first because the initLogger call below receives
    // initializerJp, which would otherwise still be null.
    Error.initJoinPoints();
    // The aspect instance is created with this class's fully qualified name.
    tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.Error");
    // Hands the static-initialization join point to the aspect once the instance exists.
    Error.ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initializerJp);
  }

  /**
   * Builds one StaticPart per traced member from the file name, the declaring class and each
   * member's signature pieces (name, declaring type, parameter types and names, exceptions and
   * return type); the assignment order does not matter, but each field must describe the member
   * that uses it.
   */
  private static void initJoinPoints() {
    Factory factory = new Factory("Error.java", Error.class);
    constructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.cam.api.model.Error", "", "", ""), 20);
    serviceIdJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "serviceId", "branobex.cam.api.model.Error", "java.lang.Integer", "serviceId", "", "branobex.cam.api.model.Error"), 36);
    devDetailsJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "devDetails", "branobex.cam.api.model.Error", "java.lang.String", "devDetails", "", "branobex.cam.api.model.Error"), 93);
    getDevDetailsJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDevDetails", "branobex.cam.api.model.Error", "", "", "", "java.lang.String"), 104);
    setDevDetailsJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDevDetails", "branobex.cam.api.model.Error", "java.lang.String", "devDetails", "", "void"), 108);
    urlJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "url", "branobex.cam.api.model.Error", "java.lang.String", "url", "", "branobex.cam.api.model.Error"), 112);
    getUrlJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getUrl", "branobex.cam.api.model.Error", "", "", "", "java.lang.String"), 123);
    setUrlJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setUrl", "branobex.cam.api.model.Error", "java.lang.String", "url", "", "void"), 127);
    equalsJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.cam.api.model.Error", "java.lang.Object", "o", "", "boolean"), 133);
    hashCodeJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.Error", "", "", "", "int"), 149);
    toIndentedStringJp = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.Error", "java.lang.Object", "o", "", "java.lang.String"), 171);
    // This part is of kind staticinitialization, and its signature carries only the class name.
    initializerJp = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.cam.api.model.Error"), 0);
    getServiceIdJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServiceId", "branobex.cam.api.model.Error", "", "", "", "java.lang.Integer"), 47);
    setServiceIdJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setServiceId", "branobex.cam.api.model.Error", "java.lang.Integer", "serviceId", "", "void"), 51);
    codeJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "code", "branobex.cam.api.model.Error", "java.lang.Integer", "code", "", "branobex.cam.api.model.Error"), 55);
    getCodeJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCode", "branobex.cam.api.model.Error", "", "", "", "java.lang.Integer"), 66);
    setCodeJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCode", "branobex.cam.api.model.Error", "java.lang.Integer", "code", "", "void"), 70);
    userMessageJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "userMessage", "branobex.cam.api.model.Error", "java.lang.String", "userMessage", "", "branobex.cam.api.model.Error"), 74);
    getUserMessageJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getUserMessage", "branobex.cam.api.model.Error", "", "", "", "java.lang.String"), 85);
    setUserMessageJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setUserMessage", "branobex.cam.api.model.Error", "java.lang.String", "userMessage", "", "void"), 89);
  }
}
