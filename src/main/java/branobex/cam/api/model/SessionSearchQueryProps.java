/*
 * Holds three optional values (a session id, a batch size and a next flag), each mapped to a
 * snake_case JSON name and each null until set. Callers fill it through the chaining methods,
 * which return the same object, or through plain setters, and read it through getters. Every
 * method except toString reports to one shared TracingAspect: it builds a join point from a
 * prebuilt static descriptor and the call's arguments, signals entry, runs the body, signals exit
 * with the result, and on any Throwable signals the throw before rethrowing it. The static block
 * must build every descriptor and create the aspect before any instance or call can use them.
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

@Validated
public class SessionSearchQueryProps {
  /**
   * Null means not set; equals and hashCode treat two nulls as equal.
   */
  @JsonProperty("session_id")
  private String sessionId;
  /**
   * Boxed, so null is allowed, and nothing in this class checks its range.
   */
  @JsonProperty("batch_size")
  private Integer batchSize;
  /**
   * Three states: true, false or null when never set.
   */
  @JsonProperty("is_next")
  private Boolean isNext;
  

  /**
   * Assigns null explicitly inside the traced region, so the entry and exit hooks bracket the
   * field setup even though the fields would default to null anyway.
   */
  public SessionSearchQueryProps() {
    TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
    JoinPoint jp = Factory.makeJP(constructorJoinPoint, this, this);
    try {
      aspect.traceConstructorEntry(jp);
      this.sessionId = null;
          this.batchSize = null;
          this.isNext = null;
    // Sits inside the try, so an exception thrown by the exit hook itself also reaches
    // traceConstructorThrow before propagating.
    aspect.traceConstructorExit(jp);
    } catch (Throwable t) {
      aspect.traceConstructorThrow(jp, t);
      // Rethrows the same Throwable unchanged, so the hook only observes failures and never
      // swallows them.
      throw t;
    }
  }

  /**
   * Chaining form of setSessionId: stores the value and returns this, so new
   * SessionSearchQueryProps().sessionId("s1").batchSize(20).isNext(true) fills all three fields in
   * one expression, and the exit hook receives this object as the result.
   */
  public SessionSearchQueryProps sessionId(String sessionId) {
    TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
    // Passes the incoming argument into the join point so the entry hook can see the value being
    // stored.
    JoinPoint jp = Factory.makeJP(sessionIdJoinPoint, this, this, sessionId);
    try {
      aspect.traceMethodEntry(jp);
      this.sessionId = sessionId;
      aspect.traceMethodExit(jp, this);
      return this;
    } catch (Throwable t) {
      aspect.traceMethodThrow(jp, t);
      throw t;
    }
  }

  /**
  * Get sessionId
  * @return sessionId
  **/
  @Schema(description = "")
  
  public String getSessionId() {
    TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
    JoinPoint jp = Factory.makeJP(getSessionIdJoinPoint, this, this);
    try {
      aspect.traceMethodEntry(jp);
      String result = this.sessionId;
      aspect.traceMethodExit(jp, result);
      return result;
    } catch (Throwable t) {
      aspect.traceMethodThrow(jp, t);
      throw t;
    }
  }

  /**
   * Plain bean setter; unlike the chaining form it reports null as its exit result because it
   * returns nothing.
   */
  public void setSessionId(String sessionId) {
    TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
    JoinPoint jp = Factory.makeJP(setSessionIdJoinPoint, this, this, sessionId);
    try {
      aspect.traceMethodEntry(jp);
      this.sessionId = sessionId;
      aspect.traceMethodExit(jp, null);
    } catch (Throwable t) {
      aspect.traceMethodThrow(jp, t);
      throw t;
    }
  }

  /**
   * Stores any Integer, including null, zero and negatives; nothing here checks the value.
   */
  public SessionSearchQueryProps batchSize(Integer batchSize) {
    TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
    JoinPoint jp = Factory.makeJP(batchSizeJoinPoint, this, this, batchSize);
    try {
      aspect.traceMethodEntry(jp);
      this.batchSize = batchSize;
      aspect.traceMethodExit(jp, this);
      return this;
    } catch (Throwable t) {
      aspect.traceMethodThrow(jp, t);
      throw t;
    }
  }

  /**
  * Get batchSize
  * @return batchSize
  **/
  @Schema(description = "")
  
  public Integer getBatchSize() {
    TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
    JoinPoint jp = Factory.makeJP(getBatchSizeJoinPoint, this, this);
    try {
      aspect.traceMethodEntry(jp);
      Integer result = this.batchSize;
      aspect.traceMethodExit(jp, result);
      return result;
    } catch (Throwable t) {
      aspect.traceMethodThrow(jp, t);
      throw t;
    }
  }

  public void setBatchSize(Integer batchSize) {
    TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
    JoinPoint jp = Factory.makeJP(setBatchSizeJoinPoint, this, this, batchSize);
    try {
      aspect.traceMethodEntry(jp);
      this.batchSize = batchSize;
      aspect.traceMethodExit(jp, null);
    } catch (Throwable t) {
      aspect.traceMethodThrow(jp, t);
      throw t;
    }
  }

  /**
   * Chaining setter for the flag; it shares its name with the field, while the matching getter is
   * isIsNext.
   */
  public SessionSearchQueryProps isNext(Boolean isNext) {
    TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
    JoinPoint jp = Factory.makeJP(isNextJoinPoint, this, this, isNext);
    try {
      aspect.traceMethodEntry(jp);
      this.isNext = isNext;
      aspect.traceMethodExit(jp, this);
      return this;
    } catch (Throwable t) {
      aspect.traceMethodThrow(jp, t);
      throw t;
    }
  }

  /**
   * Get isNext
   * @return isNext
   **/
  @Schema(description = "")
  
  public Boolean isIsNext() {
    TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
    JoinPoint jp = Factory.makeJP(isIsNextJoinPoint, this, this);
    try {
      aspect.traceMethodEntry(jp);
      // The value stays boxed, so a caller that unboxes it to boolean gets a NullPointerException
      // while the flag is unset.
      Boolean result = this.isNext;
      aspect.traceMethodExit(jp, result);
      return result;
    } catch (Throwable t) {
      aspect.traceMethodThrow(jp, t);
      throw t;
    }
  }

  public void setIsNext(Boolean isNext) {
    TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
    JoinPoint jp = Factory.makeJP(setIsNextJoinPoint, this, this, isNext);
    try {
      aspect.traceMethodEntry(jp);
      this.isNext = isNext;
      aspect.traceMethodExit(jp, null);
    } catch (Throwable t) {
      aspect.traceMethodThrow(jp, t);
      throw t;
    }
  }

  /**
   * The identity check returns true early, and getClass rather than instanceof makes an instance
   * of a subclass unequal to this class. Each return first hands its result, boxed with
   * Conversions.booleanObject, to the exit hook, because the hook takes an Object.
   */
  @Override
  public boolean equals(Object o) {
    TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
    JoinPoint jp = Factory.makeJP(equalsJoinPoint, this, this, o);
    try {
      aspect.traceMethodEntry(jp);
      if (this == o) {
        aspect.traceMethodExit(jp, Conversions.booleanObject(true));
        return true;
      }
      if (o == null || getClass() != o.getClass()) {
        aspect.traceMethodExit(jp, Conversions.booleanObject(false));
        return false;
      }
      SessionSearchQueryProps other = (SessionSearchQueryProps) o;
      // Objects.equals is null-safe, so two objects whose fields are all null compare equal.
      boolean result = Objects.equals(this.sessionId, other.sessionId) &&
          Objects.equals(this.batchSize, other.batchSize) &&
          Objects.equals(this.isNext, other.isNext);
      aspect.traceMethodExit(jp, Conversions.booleanObject(result));
      return result;
    } catch (Throwable t) {
      aspect.traceMethodThrow(jp, t);
      throw t;
    }
  }

  /**
   * Hashes the same three fields that equals compares, so equal objects get equal hashes. With all
   * fields null, Objects.hash gives 31*(31*(31*1+0)+0)+0 = 29791.
   */
  @Override
  public int hashCode() {
    TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
    JoinPoint jp = Factory.makeJP(hashCodeJoinPoint, this, this);
    try {
      aspect.traceMethodEntry(jp);

      int result = Objects.hash(sessionId, batchSize, isNext);
      aspect.traceMethodExit(jp, Conversions.intObject(result));
      return result;
    } catch (Throwable t) {
      aspect.traceMethodThrow(jp, t);
      throw t;
    }
  }

  /**
   * The only method without its own trace hooks, though each field value passes through the traced
   * toIndentedString. With sessionId s1, batchSize 20 and isNext null it yields a header line,
   * then the lines sessionId: s1, batchSize: 20 and isNext: null, each indented four spaces, then
   * a closing brace.
   */
  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class SessionSearchQueryProps {\n");

    sb.append("    sessionId: ").append(toIndentedString(sessionId)).append("\n");
    sb.append("    batchSize: ").append(toIndentedString(batchSize)).append("\n");
    sb.append("    isNext: ").append(toIndentedString(isNext)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
    JoinPoint jp = Factory.makeJP(toIndentedStringJoinPoint, this, this, o);
    try {
      aspect.traceMethodEntry(jp);
      // Null becomes the literal text null instead of failing on o.toString().
      if (o == null) {
        aspect.traceMethodExit(jp, "null");
        return "null";
      }
      // For example, a value a\nb becomes a\n    b, which keeps continuation lines under the
      // field's indentation.
      String result = o.toString().replace("\n", "\n    ");
      aspect.traceMethodExit(jp, result);
      return result;
    } catch (Throwable t) {
      aspect.traceMethodThrow(jp, t);
      throw t;
    }
  }

  /**
   * The aspect instance shared by every object of this class; null until the static block assigns
   * it.
   */
  private static transient TracingAspect tracingAspect;

  // Looked up by name by the per-type-within tracing aspect.
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
    return tracingAspect;
  }

  /**
   * Each StaticPart describes one traced member's kind and signature; it is built once in
   * initJoinPoints and combined on each call with the live target and arguments by Factory.makeJP.
   */
  private static JoinPoint.StaticPart constructorJoinPoint;

  private static JoinPoint.StaticPart sessionIdJoinPoint;

  private static JoinPoint.StaticPart getSessionIdJoinPoint;

  private static JoinPoint.StaticPart setSessionIdJoinPoint;

  private static JoinPoint.StaticPart batchSizeJoinPoint;

  private static JoinPoint.StaticPart getBatchSizeJoinPoint;

  private static JoinPoint.StaticPart setBatchSizeJoinPoint;

  private static JoinPoint.StaticPart isNextJoinPoint;

  private static JoinPoint.StaticPart isIsNextJoinPoint;

  private static JoinPoint.StaticPart setIsNextJoinPoint;

  private static JoinPoint.StaticPart equalsJoinPoint;

  private static JoinPoint.StaticPart hashCodeJoinPoint;

  private static JoinPoint.StaticPart toIndentedStringJoinPoint;

  /**
   * Describes class initialization; it is handed to initLogger and never used to build a per-call
   * join point.
   */
  private static JoinPoint.StaticPart staticInitJoinPoint;

  static {
    // Runs first, so staticInitJoinPoint already exists when initLogger is called two steps later.
    initJoinPoints();
    // Creates the aspect for this class from its fully qualified name; until this line runs,
    // localAspectOf returns null.
    tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.SessionSearchQueryProps");
    // Goes through the accessor rather than the field, the same path every method uses.
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitJoinPoint);
  }

  /**
   * Builds every descriptor from one Factory bound to this class and its source file name. The
   * kind string passed to makeSJP decides whether the aspect sees a constructor, method or
   * class-initialization join point.
   */
  private static void initJoinPoints() {
    Factory factory = new Factory("SessionSearchQueryProps.java", SessionSearchQueryProps.class);

    // A new traced member needs its own StaticPart field, an assignment here with a matching
    // signature, and the same entry, exit and throw wrapper in its body.
    constructorJoinPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.cam.api.model.SessionSearchQueryProps", "", "", ""), 19);

    // The makeMethodSig arguments are, in order: modifiers, method name, declaring type, parameter
    // types, parameter names, thrown types and return type. Empty strings stand for no parameters
    // or no declared exceptions.
    sessionIdJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "sessionId", "branobex.cam.api.model.SessionSearchQueryProps", "java.lang.String", "sessionId", "", "branobex.cam.api.model.SessionSearchQueryProps"), 29);

    equalsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.cam.api.model.SessionSearchQueryProps", "java.lang.Object", "o", "", "boolean"), 88);

    hashCodeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.SessionSearchQueryProps", "", "", "", "int"), 102);

    toIndentedStringJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.SessionSearchQueryProps", "java.lang.Object", "o", "", "java.lang.String"), 122);

    staticInitJoinPoint = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.cam.api.model.SessionSearchQueryProps"), 0);

    getSessionIdJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSessionId", "branobex.cam.api.model.SessionSearchQueryProps", "", "", "", "java.lang.String"), 40);

    setSessionIdJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSessionId", "branobex.cam.api.model.SessionSearchQueryProps", "java.lang.String", "sessionId", "", "void"), 44);

    batchSizeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "batchSize", "branobex.cam.api.model.SessionSearchQueryProps", "java.lang.Integer", "batchSize", "", "branobex.cam.api.model.SessionSearchQueryProps"), 48);

    getBatchSizeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBatchSize", "branobex.cam.api.model.SessionSearchQueryProps", "", "", "", "java.lang.Integer"), 59);

    setBatchSizeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setBatchSize", "branobex.cam.api.model.SessionSearchQueryProps", "java.lang.Integer", "batchSize", "", "void"), 63);

    isNextJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isNext", "branobex.cam.api.model.SessionSearchQueryProps", "java.lang.Boolean", "isNext", "", "branobex.cam.api.model.SessionSearchQueryProps"), 67);

    isIsNextJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isIsNext", "branobex.cam.api.model.SessionSearchQueryProps", "", "", "", "java.lang.Boolean"), 78);

    setIsNextJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setIsNext", "branobex.cam.api.model.SessionSearchQueryProps", "java.lang.Boolean", "isNext", "", "void"), 82);
  }
}
