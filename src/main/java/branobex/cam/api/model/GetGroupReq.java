/*
 * Holds the request data for fetching a group: a request header, an identity-provider type, a
 * native id, a limit and a token, mapped to snake_case JSON keys, with fluent and bean-style
 * accessors plus value equality. Each traced method builds a join point from a static descriptor
 * and reports entry, exit with its result, or the thrown error to one shared TracingAspect before
 * rethrowing. The static block must fill every descriptor before it creates that aspect instance
 * and hands it the initializer descriptor, because the constructor and all traced methods read
 * both. toString itself sends no trace events, but it reaches the aspect through toIndentedString.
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
public class GetGroupReq {
  @JsonProperty("req_hdr")
  private ReqHdr reqHdr;

  @JsonProperty("idp_type")
  private CloudTypeEnum idpType;

  @JsonProperty("native_id")
  private String nativeId;

  /**
   * Boxed Long, so a request that omits "limit" keeps null rather than zero.
   */
  @JsonProperty("limit")
  private Long limit;

  @JsonProperty("token")
  private String token;

  /**
   * Per-class tracing aspect, set once in the static block and returned by localAspectOf for every
   * trace call in this class.
   */
  private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;

  /**
   * Static join-point descriptors, one per traced member plus the static initializer.
   * initJoinPoints fills them, and every traced method combines its descriptor with the current
   * instance and arguments through Factory.makeJP.
   */
  private static JoinPoint.StaticPart constructorPoint;
  private static JoinPoint.StaticPart withReqHdrPoint;
  private static JoinPoint.StaticPart getReqHdrPoint;
  private static JoinPoint.StaticPart setReqHdrPoint;
  private static JoinPoint.StaticPart withIdpTypePoint;
  private static JoinPoint.StaticPart getIdpTypePoint;
  private static JoinPoint.StaticPart setIdpTypePoint;
  private static JoinPoint.StaticPart withNativeIdPoint;
  private static JoinPoint.StaticPart getNativeIdPoint;
  private static JoinPoint.StaticPart setNativeIdPoint;
  private static JoinPoint.StaticPart withLimitPoint;
  private static JoinPoint.StaticPart getLimitPoint;
  private static JoinPoint.StaticPart setLimitPoint;
  private static JoinPoint.StaticPart withTokenPoint;
  private static JoinPoint.StaticPart getTokenPoint;
  private static JoinPoint.StaticPart setTokenPoint;
  private static JoinPoint.StaticPart equalsPoint;
  private static JoinPoint.StaticPart hashCodePoint;
  private static JoinPoint.StaticPart toIndentedStringPoint;
  private static JoinPoint.StaticPart initializerPoint;

  /**
   * Builds an empty request whose fields are all null and reports constructor entry and exit to
   * the aspect around the assignments.
   */
  public GetGroupReq() {
    JoinPoint point = Factory.makeJP(constructorPoint, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
      // The explicit null assignments match the Java defaults, so dropping them would not change
      // the object's state.
      this.reqHdr = null;
      this.idpType = null;
      this.nativeId = null;
      this.limit = null;
      this.token = null;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
    } catch (Throwable e) {
      // The error is reported and then rethrown unchanged, so callers see the same exception that
      // they would see without tracing.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
      throw e;
    } 
  }

  /**
   * Fluent setter: it stores the header and returns this, so calls like new
   * GetGroupReq().reqHdr(h).limit(10L) can be chained. The exit trace records the returned
   * instance.
   */
  public GetGroupReq reqHdr(ReqHdr reqHdr) {
    JoinPoint point = Factory.makeJP(withReqHdrPoint, this, this, reqHdr);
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

  @Valid
  @Schema(description = "")
  public ReqHdr getReqHdr() {
    JoinPoint point = Factory.makeJP(getReqHdrPoint, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      ReqHdr result = this.reqHdr;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    } 
  }

  /**
   * Bean-style setter with the same effect as reqHdr(...) but no return value, so the exit trace
   * receives null as its result.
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
   * Chainable setter for the identity-provider type. It returns this after storing the value and
   * tracing the call.
   */
  public GetGroupReq idpType(CloudTypeEnum idpType) {
    JoinPoint point = Factory.makeJP(withIdpTypePoint, this, this, idpType);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.idpType = idpType;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    } 
  }

  /**
   * Validation also cascades into the enum value returned here.
   */
  @Valid
  @Schema(description = "")
  public CloudTypeEnum getIdpType() {
    JoinPoint point = Factory.makeJP(getIdpTypePoint, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      CloudTypeEnum result = this.idpType;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    } 
  }

  /**
   * Bean setter used for property binding; it traces a null result because it returns nothing.
   */
  public void setIdpType(CloudTypeEnum idpType) {
    JoinPoint point = Factory.makeJP(setIdpTypePoint, this, this, idpType);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.idpType = idpType;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    } 
  }

  /**
   * Chainable setter for the native id. A null argument is stored as-is, without any check.
   */
  public GetGroupReq nativeId(String nativeId) {
    JoinPoint point = Factory.makeJP(withNativeIdPoint, this, this, nativeId);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.nativeId = nativeId;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    } 
  }

  /**
   * Returns the stored native id, which may be null, and traces the returned value.
   */
  @Schema(description = "")
  public String getNativeId() {
    JoinPoint point = Factory.makeJP(getNativeIdPoint, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String result = this.nativeId;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    } 
  }

  public void setNativeId(String nativeId) {
    JoinPoint point = Factory.makeJP(setNativeIdPoint, this, this, nativeId);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.nativeId = nativeId;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    } 
  }

  /**
   * Chainable setter for the limit. Any Long, including null, zero or a negative value, is
   * accepted here.
   */
  public GetGroupReq limit(Long limit) {
    JoinPoint point = Factory.makeJP(withLimitPoint, this, this, limit);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.limit = limit;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    } 
  }

  /**
   * Returns the stored limit and may return null; callers that unbox it must handle that case.
   */
  @Schema(description = "")
  public Long getLimit() {
    JoinPoint point = Factory.makeJP(getLimitPoint, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      Long result = this.limit;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    } 
  }

  /**
   * Bean setter for the limit, with no range check on the value.
   */
  public void setLimit(Long limit) {
    JoinPoint point = Factory.makeJP(setLimitPoint, this, this, limit);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.limit = limit;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    } 
  }

  /**
   * Chainable setter for the token. It stores the string exactly as given.
   */
  public GetGroupReq token(String token) {
    JoinPoint point = Factory.makeJP(withTokenPoint, this, this, token);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.token = token;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    } 
  }

  /**
   * Returns the stored token, and the exit trace records that value.
   */
  @Schema(description = "")
  public String getToken() {
    JoinPoint point = Factory.makeJP(getTokenPoint, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String result = this.token;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    } 
  }

  /**
   * Bean setter for the token, with tracing around the assignment.
   */
  public void setToken(String token) {
    JoinPoint point = Factory.makeJP(setTokenPoint, this, this, token);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.token = token;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    } 
  }

  /**
   * Value equality over all five fields. Identity gives true at once, and null or any other
   * runtime class gives false.
   */
  @Override
  public boolean equals(Object o) {
    JoinPoint point = Factory.makeJP(equalsPoint, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      boolean result;
      if (this == o) {
        result = true;
      } else if (o != null && getClass() == o.getClass()) {
        GetGroupReq other = (GetGroupReq) o;
        // Objects.equals treats two nulls as equal, so two freshly constructed requests are equal.
        result = Objects.equals(this.reqHdr, other.reqHdr) && 
          Objects.equals(this.idpType, other.idpType) && 
          Objects.equals(this.nativeId, other.nativeId) && 
          Objects.equals(this.limit, other.limit) && 
          Objects.equals(this.token, other.token);
      } else {
        result = false;
      }
      // The boolean is boxed only so the aspect can receive it as an Object result.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    } 
  }

  /**
   * Hashes the same five fields that equals compares, so equal requests yield equal hash codes.
   */
  @Override
  public int hashCode() {
    JoinPoint point = Factory.makeJP(hashCodePoint, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Objects.hash starts from 1 and multiplies by 31 for each element, adding that element's
      // hash. With all five fields null, the result is 31^5 = 28629151.
      int hash = Objects.hash(new Object[] { this.reqHdr, this.idpType, this.nativeId, this.limit, this.token });
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(hash));
      return hash;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    } 
  }

  /**
   * Prints one field per line inside "class GetGroupReq { ... }" and routes every value through
   * toIndentedString, so nested multi-line values stay aligned.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class GetGroupReq {\n");
    sb.append("    reqHdr: ").append(toIndentedString(this.reqHdr)).append("\n");
    sb.append("    idpType: ").append(toIndentedString(this.idpType)).append("\n");
    sb.append("    nativeId: ").append(toIndentedString(this.nativeId)).append("\n");
    sb.append("    limit: ").append(toIndentedString(this.limit)).append("\n");
    sb.append("    token: ").append(toIndentedString(this.token)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Converts a field value for toString: null becomes the text "null", and anything else uses its
   * own toString with the indentation fix below.
   */
  private String toIndentedString(Object o) {
    JoinPoint point = Factory.makeJP(toIndentedStringPoint, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Each newline in the nested text gets four spaces after it, so "a\nb" becomes "a\n    b"
      // and the nested lines sit under the field label.
      String result = (o == null) ? "null" : o
          .toString().replace("\n", "\n    ");
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    } 
  }
  
  /**
   * Gives the traced methods their aspect. It returns the static instance, which the static block
   * sets before any constructor or method of this class can run.
   */
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
    return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
  }
  
  static {
    // Order matters here: the descriptors are built first, then the aspect instance, and
    // initLogger then receives the already-built initializer descriptor.
    initJoinPoints();
    ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.GetGroupReq");
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initializerPoint);
  }
  
  /**
   * Builds all the static join-point descriptors from a single Factory, using each member's name,
   * declaring type, parameter types, parameter names and return type.
   */
  private static void initJoinPoints() {
    // The factory is bound to this class and its source name, and the descriptors it creates
    // report these two values.
    Factory factory = new Factory("GetGroupReq.java", GetGroupReq.class);
    constructorPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.cam.api.model.GetGroupReq", "", "", ""), 21);
    withReqHdrPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "reqHdr", "branobex.cam.api.model.GetGroupReq", "branobex.cam.api.model.ReqHdr", "reqHdr", "", "branobex.cam.api.model.GetGroupReq"), 37);
    withLimitPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "limit", "branobex.cam.api.model.GetGroupReq", "java.lang.Long", "limit", "", "branobex.cam.api.model.GetGroupReq"), 96);
    getLimitPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLimit", "branobex.cam.api.model.GetGroupReq", "", "", "", "java.lang.Long"), 107);
    setLimitPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setLimit", "branobex.cam.api.model.GetGroupReq", "java.lang.Long", "limit", "", "void"), 111);
    withTokenPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "token", "branobex.cam.api.model.GetGroupReq", "java.lang.String", "token", "", "branobex.cam.api.model.GetGroupReq"), 115);
    getTokenPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getToken", "branobex.cam.api.model.GetGroupReq", "", "", "", "java.lang.String"), 126);
    setTokenPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setToken", "branobex.cam.api.model.GetGroupReq", "java.lang.String", "token", "", "void"), 130);
    equalsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.cam.api.model.GetGroupReq", "java.lang.Object", "o", "", "boolean"), 136);
    hashCodePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.GetGroupReq", "", "", "", "int"), 152);
    toIndentedStringPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.GetGroupReq", "java.lang.Object", "o", "", "java.lang.String"), 174);
    // The static-initialization descriptor is the one that initLogger receives in the static
    // block.
    initializerPoint = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.cam.api.model.GetGroupReq"), 0);
    getReqHdrPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReqHdr", "branobex.cam.api.model.GetGroupReq", "", "", "", "branobex.cam.api.model.ReqHdr"), 49);
    setReqHdrPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setReqHdr", "branobex.cam.api.model.GetGroupReq", "branobex.cam.api.model.ReqHdr", "reqHdr", "", "void"), 53);
    withIdpTypePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "idpType", "branobex.cam.api.model.GetGroupReq", "branobex.cam.api.model.CloudTypeEnum", "idpType", "", "branobex.cam.api.model.GetGroupReq"), 57);
    getIdpTypePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getIdpType", "branobex.cam.api.model.GetGroupReq", "", "", "", "branobex.cam.api.model.CloudTypeEnum"), 69);
    setIdpTypePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setIdpType", "branobex.cam.api.model.GetGroupReq", "branobex.cam.api.model.CloudTypeEnum", "idpType", "", "void"), 73);
    withNativeIdPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "nativeId", "branobex.cam.api.model.GetGroupReq", "java.lang.String", "nativeId", "", "branobex.cam.api.model.GetGroupReq"), 77);
    getNativeIdPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getNativeId", "branobex.cam.api.model.GetGroupReq", "", "", "", "java.lang.String"), 88);
    setNativeIdPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setNativeId", "branobex.cam.api.model.GetGroupReq", "java.lang.String", "nativeId", "", "void"), 92);
  }
}
