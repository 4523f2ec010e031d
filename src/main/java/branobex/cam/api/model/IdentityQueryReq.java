/*
 * Holds an identity query request of four values (a request header, an account id, a type and a
 * URI) that Jackson maps to the JSON keys req_hdr, account_id, type and uri. Each value has a
 * fluent method that sets it and returns the same object for chaining, plus a plain getter and
 * setter. The constructor and the accessor, equality, hash and indentation methods each report
 * entry, exit with the result, and any thrown exception to one TracingAspect held in a static
 * field. Each report uses a join point description built once during class initialisation. equals
 * and hashCode cover all four values, and toString nests each value's own text with extra
 * indentation.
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
 * IdentityQueryReq
 */
@Validated
public class IdentityQueryReq {
  @JsonProperty("req_hdr")
  private ReqHdr reqHdr = null;

  /**
   * Account identifier under the JSON key account_id; any string, including null or empty, is
   * stored as given with no check in this class.
   */
  @JsonProperty("account_id")
  private String accountId = null;

  /**
   * Type string under the JSON key type, stored unchecked like the other values.
   */
  @JsonProperty("type")
  private String type = null;

  /**
   * URI kept as a plain string under the JSON key uri; it is never parsed here, so malformed text
   * is accepted.
   */
  @JsonProperty("uri")
  private String uri = null;

    /**
     * The one aspect instance shared by every object of this class, created in the static
     * initialiser; every traced method reaches it through
     * ajc$branobex_tools_TracingAspect$localAspectOf.
     */
    private static transient TracingAspect tracingAspectInstance;
    /**
     * Static descriptions of the constructor, each traced method and the class initialisation,
     * assigned by ajc$preClinit and reused on every call, so each call only builds a fresh
     * JoinPoint around the shared description.
     */
    private static JoinPoint.StaticPart constructorJp;
    private static JoinPoint.StaticPart reqHdrChainJp;
    private static JoinPoint.StaticPart getReqHdrJp;
    private static JoinPoint.StaticPart setReqHdrJp;
    private static JoinPoint.StaticPart accountIdChainJp;
    private static JoinPoint.StaticPart getAccountIdJp;
    private static JoinPoint.StaticPart setAccountIdJp;
    private static JoinPoint.StaticPart typeChainJp;
    private static JoinPoint.StaticPart getTypeJp;
    private static JoinPoint.StaticPart setTypeJp;
    private static JoinPoint.StaticPart uriChainJp;
    private static JoinPoint.StaticPart getUriJp;
    private static JoinPoint.StaticPart setUriJp;
    private static JoinPoint.StaticPart equalsJp;
    private static JoinPoint.StaticPart hashCodeJp;
    private static JoinPoint.StaticPart toIndentedStringJp;
    private static JoinPoint.StaticPart staticInitJp;

    static {
        // Must run first: it assigns every static join point field, including staticInitJp used
        // two lines below, so moving it later would hand initLogger a null description.
        ajc$preClinit();
        // Creates the shared aspect, passing this class's fully qualified name.
        tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.IdentityQueryReq");
        // Gives the aspect the class-initialisation join point through initLogger before any
        // constructor or method can use it.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitJp);
    }

    public IdentityQueryReq() {
        // Reports entry, resets all four values to null (the same as their field initialisers),
        // then reports exit; if anything throws, the aspect is told and the same exception is
        // rethrown unchanged.
        TracingAspect aspect = IdentityQueryReq.ajc$branobex_tools_TracingAspect$localAspectOf();
        Object thisIdentityQueryReq = this;
        // The join point gets this object both as the executing object and as the target; the
        // constructor has no arguments to record.
        JoinPoint thisJoinPoint = Factory.makeJP(constructorJp, thisIdentityQueryReq, (Object) thisIdentityQueryReq);
        try {
            aspect.traceConstructorEntry(thisJoinPoint);
            this.reqHdr = null;
            this.accountId = null;
            this.type = null;
            this.uri = null;
            aspect.traceConstructorExit(thisJoinPoint);
        } catch (Throwable e) {
            aspect.traceConstructorThrow(thisJoinPoint, e);
            throw e;
        }
    }

  public IdentityQueryReq reqHdr(ReqHdr reqHdr) {
      // Fluent setter: stores the header and returns this object so calls chain, as in new
      // IdentityQueryReq().reqHdr(h).accountId("a"); the exit trace records the returned object
      // itself.
      TracingAspect aspect = IdentityQueryReq.ajc$branobex_tools_TracingAspect$localAspectOf();
      Object thisIdentityQueryReq = this;
      // The argument is passed into the join point so the entry trace can show the header being
      // stored.
      JoinPoint thisJoinPoint = Factory.makeJP(reqHdrChainJp, thisIdentityQueryReq, (Object) thisIdentityQueryReq, reqHdr);
      try {
          aspect.traceMethodEntry(thisJoinPoint);
          this.reqHdr = reqHdr;
          IdentityQueryReq identityQueryReq = this;
          aspect.traceMethodExit(thisJoinPoint, this);
          return identityQueryReq;
      } catch (Throwable e) {
          aspect.traceMethodThrow(thisJoinPoint, e);
          throw e;
      }
  }

   /**
   * Get reqHdr
   * @return reqHdr
  **/
  @Schema(description = "")
      @Valid
    public ReqHdr getReqHdr() {
        // Unlike most methods here it looks the aspect up again for each trace call instead of
        // keeping it in a local; the lookup returns the same static instance each time, so
        // behaviour is identical.
        Object thisIdentityQueryReq = this;
        JoinPoint thisJoinPoint = Factory.makeJP(getReqHdrJp, thisIdentityQueryReq, thisIdentityQueryReq);
        try {
            IdentityQueryReq.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            ReqHdr reqHdr2 = this.reqHdr;
            Object result = reqHdr2;
            IdentityQueryReq.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, result);
            return reqHdr2;
        } catch (Throwable e) {
            IdentityQueryReq.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, e);
            throw e;
        }
    }

  /**
   * Plain setter used alongside the fluent form; because it returns nothing, its exit is reported
   * with null as the result.
   */
  public void setReqHdr(ReqHdr reqHdr) {
        TracingAspect aspect = IdentityQueryReq.ajc$branobex_tools_TracingAspect$localAspectOf();
        Object thisIdentityQueryReq = this;
        JoinPoint thisJoinPoint = Factory.makeJP(setReqHdrJp, thisIdentityQueryReq, (Object) thisIdentityQueryReq, reqHdr);
        try {
            aspect.traceMethodEntry(thisJoinPoint);
            this.reqHdr = reqHdr;
            aspect.traceMethodExit(thisJoinPoint, null);
        } catch (Throwable e) {
            aspect.traceMethodThrow(thisJoinPoint, e);
            throw e;
        }
    }

  /**
   * Fluent setter for the account id; same entry, store, exit and return-this sequence as reqHdr.
   */
  public IdentityQueryReq accountId(String accountId) {
      TracingAspect aspect = IdentityQueryReq.ajc$branobex_tools_TracingAspect$localAspectOf();
      Object thisIdentityQueryReq = this;
      JoinPoint thisJoinPoint = Factory.makeJP(accountIdChainJp, thisIdentityQueryReq, (Object) thisIdentityQueryReq, accountId);
      try {
          aspect.traceMethodEntry(thisJoinPoint);
          this.accountId = accountId;
          IdentityQueryReq identityQueryReq = this;
          aspect.traceMethodExit(thisJoinPoint, this);
          return identityQueryReq;
      } catch (Throwable e) {
          aspect.traceMethodThrow(thisJoinPoint, e);
          throw e;
      }
  }

   /**
   * Get accountId
   * @return accountId
  **/
  @Schema(description = "")
    public String getAccountId() {
        // Returns the stored account id, possibly null, after tracing entry and reporting the
        // value at exit.
        TracingAspect aspect = IdentityQueryReq.ajc$branobex_tools_TracingAspect$localAspectOf();
        Object thisIdentityQueryReq = this;
        JoinPoint thisJoinPoint = Factory.makeJP(getAccountIdJp, thisIdentityQueryReq, (Object) thisIdentityQueryReq);
        try {
            aspect.traceMethodEntry(thisJoinPoint);
            String string = this.accountId;
            Object result = string;
            aspect.traceMethodExit(thisJoinPoint, result);
            return string;
        } catch (Throwable e) {
            aspect.traceMethodThrow(thisJoinPoint, e);
            throw e;
        }
    }

  /**
   * Stores the account id with no return value, so the exit trace gets null.
   */
  public void setAccountId(String accountId) {
        TracingAspect aspect = IdentityQueryReq.ajc$branobex_tools_TracingAspect$localAspectOf();
        Object thisIdentityQueryReq = this;
        JoinPoint thisJoinPoint = Factory.makeJP(setAccountIdJp, thisIdentityQueryReq, (Object) thisIdentityQueryReq, accountId);
        try {
            aspect.traceMethodEntry(thisJoinPoint);
            this.accountId = accountId;
            aspect.traceMethodExit(thisJoinPoint, null);
        } catch (Throwable e) {
            aspect.traceMethodThrow(thisJoinPoint, e);
            throw e;
        }
    }

  /**
   * Fluent setter for the type string, returning this object for chaining.
   */
  public IdentityQueryReq type(String type) {
      TracingAspect aspect = IdentityQueryReq.ajc$branobex_tools_TracingAspect$localAspectOf();
      Object thisIdentityQueryReq = this;
      JoinPoint thisJoinPoint = Factory.makeJP(typeChainJp, thisIdentityQueryReq, (Object) thisIdentityQueryReq, type);
      try {
          aspect.traceMethodEntry(thisJoinPoint);
          this.type = type;
          IdentityQueryReq identityQueryReq = this;
          aspect.traceMethodExit(thisJoinPoint, this);
          return identityQueryReq;
      } catch (Throwable e) {
          aspect.traceMethodThrow(thisJoinPoint, e);
          throw e;
      }
  }

   /**
   * Get type
   * @return type
  **/
  @Schema(description = "")
    public String getType() {
        // Looks the aspect up per trace call, like getReqHdr; the returned string may be null if
        // never set.
        Object thisIdentityQueryReq = this;
        JoinPoint thisJoinPoint = Factory.makeJP(getTypeJp, thisIdentityQueryReq, thisIdentityQueryReq);
        try {
            IdentityQueryReq.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            String string = this.type;
            Object result = string;
            IdentityQueryReq.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, result);
            return string;
        } catch (Throwable e) {
            IdentityQueryReq.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, e);
            throw e;
        }
    }

  /**
   * Plain setter for the type string; exit is traced with a null result.
   */
  public void setType(String type) {
      TracingAspect aspect = IdentityQueryReq.ajc$branobex_tools_TracingAspect$localAspectOf();
      Object thisIdentityQueryReq = this;
      JoinPoint thisJoinPoint = Factory.makeJP(setTypeJp, thisIdentityQueryReq, (Object) thisIdentityQueryReq, type);
      try {
          aspect.traceMethodEntry(thisJoinPoint);
          this.type = type;
          aspect.traceMethodExit(thisJoinPoint, null);
      } catch (Throwable e) {
          aspect.traceMethodThrow(thisJoinPoint, e);
          throw e;
      }
  }

  /**
   * Fluent setter for the URI, returning this object for chaining.
   */
  public IdentityQueryReq uri(String uri) {
      TracingAspect aspect = IdentityQueryReq.ajc$branobex_tools_TracingAspect$localAspectOf();
      Object thisIdentityQueryReq = this;
      JoinPoint thisJoinPoint = Factory.makeJP(uriChainJp, thisIdentityQueryReq, (Object) thisIdentityQueryReq, uri);
      try {
          aspect.traceMethodEntry(thisJoinPoint);
          this.uri = uri;
          IdentityQueryReq identityQueryReq = this;
          aspect.traceMethodExit(thisJoinPoint, this);
          return identityQueryReq;
      } catch (Throwable e) {
          aspect.traceMethodThrow(thisJoinPoint, e);
          throw e;
      }
  }

   /**
   * Get uri
   * @return uri
  **/
  @Schema(description = "")
    public String getUri() {
        // Returns the stored URI string as is, traced on entry and exit.
        TracingAspect aspect = IdentityQueryReq.ajc$branobex_tools_TracingAspect$localAspectOf();
        Object thisIdentityQueryReq = this;
        JoinPoint thisJoinPoint = Factory.makeJP(getUriJp, thisIdentityQueryReq, (Object) thisIdentityQueryReq);
        try {
            aspect.traceMethodEntry(thisJoinPoint);
            String string = this.uri;
            Object result = string;
            aspect.traceMethodExit(thisJoinPoint, result);
            return string;
        } catch (Throwable e) {
            aspect.traceMethodThrow(thisJoinPoint, e);
            throw e;
        }
    }

  /**
   * Plain setter for the URI; exit is traced with a null result.
   */
  public void setUri(String uri) {
        TracingAspect aspect = IdentityQueryReq.ajc$branobex_tools_TracingAspect$localAspectOf();
        Object thisIdentityQueryReq = this;
        JoinPoint thisJoinPoint = Factory.makeJP(setUriJp, thisIdentityQueryReq, (Object) thisIdentityQueryReq, uri);
        try {
            aspect.traceMethodEntry(thisJoinPoint);
            this.uri = uri;
            aspect.traceMethodExit(thisJoinPoint, null);
        } catch (Throwable e) {
            aspect.traceMethodThrow(thisJoinPoint, e);
            throw e;
        }
    }

  @Override
  public boolean equals(java.lang.Object o) {
      // z starts false and only becomes true on an identical reference or when every one of the
      // four values matches, so each other path falls through to false.
      TracingAspect aspect = IdentityQueryReq.ajc$branobex_tools_TracingAspect$localAspectOf();
      Object thisIdentityQueryReq = this;
      JoinPoint thisJoinPoint = Factory.makeJP(equalsJp, thisIdentityQueryReq, (Object) thisIdentityQueryReq, o);
      try {
          aspect.traceMethodEntry(thisJoinPoint);
          boolean z = false;
          // Same reference is equal at once without comparing any values.
          if (thisIdentityQueryReq == o) {
              z = true;
          } else if (o != null) {
              // Requires the exact same runtime class, so a subclass instance is never equal even
              // with matching values.
              if (getClass() == o.getClass()) {
                  IdentityQueryReq identityQueryReq = (IdentityQueryReq) o;
                  // Objects.equals treats two nulls as equal, so two freshly constructed objects
                  // compare equal; the first value that differs leaves z false and skips the rest.
                  if (Objects.equals(this.reqHdr, identityQueryReq.reqHdr)) {
                      if (Objects.equals(this.accountId, identityQueryReq.accountId)) {
                          if (Objects.equals(this.type, identityQueryReq.type)) {
                              if (Objects.equals(this.uri, identityQueryReq.uri)) {
                                  z = true;
                              }
                          }
                      }
                  }
              } else {
                  z = false;
              }
          } else {
              z = false;
          }
          // The result is boxed only for the exit trace; the primitive is what the caller gets.
          aspect.traceMethodExit(thisJoinPoint, Conversions.booleanObject(z));
          return z;
      } catch (Throwable e) {
          aspect.traceMethodThrow(thisJoinPoint, e);
          throw e;
      }
  }

  @Override
  public int hashCode() {
      TracingAspect aspect = IdentityQueryReq.ajc$branobex_tools_TracingAspect$localAspectOf();
      Object thisIdentityQueryReq = this;
      JoinPoint thisJoinPoint = Factory.makeJP(hashCodeJp, thisIdentityQueryReq, (Object) thisIdentityQueryReq);
      try {
          aspect.traceMethodEntry(thisJoinPoint);
          // Hashes the same four values in the same order that equals compares, keeping equal
          // objects at equal hashes; with all four null it starts at 1 and multiplies by 31 four
          // times, giving 923521.
          int hash = Objects.hash(this.reqHdr, this.accountId, this.type, this.uri);
          aspect.traceMethodExit(thisJoinPoint, Conversions.intObject(hash));
          return hash;
      } catch (Throwable e) {
          aspect.traceMethodThrow(thisJoinPoint, e);
          throw e;
      }
  }

  @Override
  public String toString()  {
    // Not traced itself, but each of the four toIndentedString calls below is, so one toString
    // call yields four traced calls; null values print as the word null.
    StringBuilder sb = new StringBuilder();
    sb.append("class IdentityQueryReq {\n");
    
    sb.append("    reqHdr: ").append(toIndentedString(reqHdr)).append("\n");
    sb.append("    accountId: ").append(toIndentedString(accountId)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    uri: ").append(toIndentedString(uri)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
      TracingAspect aspect = IdentityQueryReq.ajc$branobex_tools_TracingAspect$localAspectOf();
      Object thisIdentityQueryReq = this;
      JoinPoint thisJoinPoint = Factory.makeJP(toIndentedStringJp, thisIdentityQueryReq, (Object) thisIdentityQueryReq, o);
      try {
          aspect.traceMethodEntry(thisJoinPoint);
          // Indents continuation lines of a nested value's text, so "a\nb" becomes "a\n    b" and
          // a multi-line header stays aligned under its label.
          String replace = o == null ? "null" : o.toString().replace("\n", "\n    ");
          Object result = replace;
          aspect.traceMethodExit(thisJoinPoint, result);
          return replace;
      } catch (Throwable e) {
          aspect.traceMethodThrow(thisJoinPoint, e);
          throw e;
      }
  }

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        // Lookup used by each traced method; it returns the single static instance and never
        // creates a new one.
        return IdentityQueryReq.tracingAspectInstance;
    }

    private static void ajc$preClinit() {
        // Builds one static description per traced member from its kind, declaring class,
        // parameter types and names, and return type; the assignment order does not matter as long
        // as all are done before the static block first uses the aspect.
        Factory factory = new Factory("IdentityQueryReq.java", IdentityQueryReq.class);
        constructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.cam.api.model.IdentityQueryReq", "", "", ""), 20);
        reqHdrChainJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "reqHdr", "branobex.cam.api.model.IdentityQueryReq", "branobex.cam.api.model.ReqHdr", "reqHdr", "", "branobex.cam.api.model.IdentityQueryReq"), 33);
        uriChainJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "uri", "branobex.cam.api.model.IdentityQueryReq", "java.lang.String",  "uri", "", "branobex.cam.api.model.IdentityQueryReq"), 91);
        getUriJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getUri", "branobex.cam.api.model.IdentityQueryReq", "", "", "", "java.lang.String"), 102);
        setUriJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setUri", "branobex.cam.api.model.IdentityQueryReq", "java.lang.String", "uri", "", "void"), 106);
        equalsJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.cam.api.model.IdentityQueryReq", "java.lang.Object", "o", "", "boolean"), 112);
        hashCodeJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.IdentityQueryReq", "", "", "", "int"), 127);
        toIndentedStringJp = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.IdentityQueryReq", "java.lang.Object", "o", "", "java.lang.String"), 148);
        // Describes the class initialisation itself; the static block passes it to initLogger.
        staticInitJp = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.cam.api.model.IdentityQueryReq"), 0);
        getReqHdrJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReqHdr", "branobex.cam.api.model.IdentityQueryReq", "", "", "", "branobex.cam.api.model.ReqHdr"), 45);
        setReqHdrJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setReqHdr", "branobex.cam.api.model.IdentityQueryReq", "branobex.cam.api.model.ReqHdr", "reqHdr", "", "void"), 49);
        accountIdChainJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "accountId", "branobex.cam.api.model.IdentityQueryReq", "java.lang.String", "accountId", "", "branobex.cam.api.model.IdentityQueryReq"), 53);
        getAccountIdJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAccountId", "branobex.cam.api.model.IdentityQueryReq", "", "", "", "java.lang.String"), 64);
        setAccountIdJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAccountId", "branobex.cam.api.model.IdentityQueryReq", "java.lang.String", "accountId", "", "void"), 68);
        typeChainJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "type", "branobex.cam.api.model.IdentityQueryReq", "java.lang.String", "type", "", "branobex.cam.api.model.IdentityQueryReq"), 72);
        getTypeJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getType", "branobex.cam.api.model.IdentityQueryReq", "", "", "", "java.lang.String"), 83);
        setTypeJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setType", "branobex.cam.api.model.IdentityQueryReq", "java.lang.String", "type", "", "void"), 87);
    }

}
