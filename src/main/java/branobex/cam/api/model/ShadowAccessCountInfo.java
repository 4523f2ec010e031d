/*
 * Holds two optional integer counts, network and account, as a JSON-mapped model whose Jackson
 * property names are network_count and account_count. The constructor, accessors, fluent setters,
 * equals, hashCode and toIndentedString all pass through entry, exit and throw hooks on one
 * TracingAspect instance per class. The static block first builds one static join-point
 * description per traced member, then creates the aspect instance, then hands it the
 * static-initialization point. Each traced body builds a runtime JoinPoint from its static part,
 * reports entry, does its work, and reports exit with the result; on any Throwable it reports the
 * error and rethrows it.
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
public class ShadowAccessCountInfo {
  /**
   * Boxed so it can be null, meaning no value was set.
   */
  @JsonProperty("network_count")
  private Integer networkCount;

  @JsonProperty("account_count")
  private Integer accountCount;

  public ShadowAccessCountInfo() {
    // Pairs the static constructorPoint with this object as both this and target; class
    // initialization has already run the static block, so constructorPoint is set before any
    // constructor runs.
    JoinPoint point = Factory.makeJP(constructorPoint, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
      // Both counts start null, so two fresh objects are equal and each hashes to 961, since
      // Objects.hash(null, null) = 31*(31*1+0)+0.
      networkCount = null;
      accountCount = null;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
      // The throw hook sees the exception first, then it propagates unchanged; the body throws
      // only unchecked exceptions, so rethrowing the caught Throwable needs no throws clause.
      throw e;
    }
  }

  /**
   * 
   * @return networkCount
  **/
  @Schema(description = "")
  public Integer getNetworkCount() {
    JoinPoint point = Factory.makeJP(getNetworkCountPoint, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Read into a local first so the exit hook receives exactly the value returned, null
      // included.
      Integer result = networkCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setNetworkCount(Integer networkCount) {
    // The new value is the join point's only argument, so the entry hook sees it before it is
    // assigned.
    JoinPoint point = Factory.makeJP(setNetworkCountPoint, this, this, networkCount);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.networkCount = networkCount;
      // The method is void, so the exit hook receives null as its result.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * 
   * @return accountCount
  **/
  @Schema(description = "")
  public Integer getAccountCount() {
    JoinPoint point = Factory.makeJP(getAccountCountPoint, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      Integer result = accountCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setAccountCount(Integer accountCount) {
    JoinPoint point = Factory.makeJP(setAccountCountPoint, this, this, accountCount);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.accountCount = accountCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }


  @Override
  public boolean equals(Object o) {
    JoinPoint point = Factory.makeJP(equalsPoint, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      boolean result;
      // The same reference short-circuits to true; the getClass check on the next branch means an
      // instance of a subclass is never equal to one of this class, even with equal counts.
      if (this == o) {
        result = true;
      } else if (o == null || getClass() != o.getClass()) {
        result = false;
      } else {
        ShadowAccessCountInfo shadowAccessCountInfo = (ShadowAccessCountInfo) o;
        // Objects.equals treats two nulls as equal, so networkCount null vs null with accountCount
        // 5 vs 5 gives true.
        result = Objects.equals(this.networkCount, shadowAccessCountInfo.networkCount) &&
            Objects.equals(this.accountCount, shadowAccessCountInfo.accountCount);
      }
      // The primitive result is boxed so the exit hook can take it as an Object.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  @Override
  public int hashCode() {
    JoinPoint point = Factory.makeJP(hashCodePoint, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Uses the same two fields as equals, so equal objects hash alike; counts 2 and 3 give
      // 31*(31*1+2)+3 = 1026.
      int result = Objects.hash(networkCount, accountCount);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(result));
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Fluent form of setNetworkCount with its own join point; it returns this so calls chain, as in
   * new ShadowAccessCountInfo().networkCount(2).accountCount(3), and the exit hook receives this.
   */
  public ShadowAccessCountInfo networkCount(Integer networkCount) {
    JoinPoint point = Factory.makeJP(setNetworkCountChainPoint, this, this, networkCount);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.networkCount = networkCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public ShadowAccessCountInfo accountCount(Integer accountCount) {
    JoinPoint point = Factory.makeJP(setAccountCountChainPoint, this, this, accountCount);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.accountCount = accountCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  @Override
  public String toString() {
    // Not traced itself, but each count goes through the traced toIndentedString, giving two
    // entry/exit pairs per call; counts 2 and null render as "class ShadowAccessCountInfo {\n
    // networkCount: 2\n    accountCount: null\n}".
    StringBuilder sb = new StringBuilder();
    sb.append("class ShadowAccessCountInfo {\n");
    sb.append("    networkCount: ").append(toIndentedString(networkCount)).append("\n");
    sb.append("    accountCount: ").append(toIndentedString(accountCount)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    JoinPoint point = Factory.makeJP(toIndentedStringPoint, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String result;
      // Null renders as the text "null" instead of throwing.
      if (o == null) {
        result = "null";
      } else {
        // Indents continuation lines of multi-line values, so "a\nb" becomes "a\n    b"; an
        // Integer has no newline and passes through unchanged.
        result = o.toString().replace("\n", "\n    ");
      }
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  static {
    // Order matters: the join points come first because initLogger reads initPoint, the aspect
    // instance comes next because localAspectOf returns it, and initLogger runs last.
    ShadowAccessCountInfo.initJoinPoints();
    tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.ShadowAccessCountInfo");
    ShadowAccessCountInfo.ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ShadowAccessCountInfo.initPoint);
  }

  /**
   * Declared after the static block without initializers; Java runs static initializers in textual
   * order, so an initializer such as = null here would overwrite the values the block just
   * assigned.
   */
  private static transient TracingAspect tracingAspectInstance;
  private static JoinPoint.StaticPart constructorPoint;
  private static JoinPoint.StaticPart setNetworkCountChainPoint;
  private static JoinPoint.StaticPart getNetworkCountPoint;
  private static JoinPoint.StaticPart setNetworkCountPoint;
  private static JoinPoint.StaticPart setAccountCountChainPoint;
  private static JoinPoint.StaticPart getAccountCountPoint;
  private static JoinPoint.StaticPart setAccountCountPoint;
  private static JoinPoint.StaticPart equalsPoint;
  private static JoinPoint.StaticPart hashCodePoint;
  private static JoinPoint.StaticPart toIndentedStringPoint;
  private static JoinPoint.StaticPart initPoint;
  private static void initJoinPoints() {
    // One Factory tied to this class builds every static part; each method signature gives name,
    // declaring type, parameter types, parameter names, exception types and return type, and the
    // kind string picks constructor, method or static initialization.
    Factory factory = new Factory("ShadowAccessCountInfo.java", ShadowAccessCountInfo.class);
    constructorPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.cam.api.model.ShadowAccessCountInfo", "", "", ""), 19);
    setNetworkCountChainPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "networkCount", "branobex.cam.api.model.ShadowAccessCountInfo", "java.lang.Integer", "networkCount", "", "branobex.cam.api.model.ShadowAccessCountInfo"), 26);
    initPoint = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.cam.api.model.ShadowAccessCountInfo"), 0);
    getNetworkCountPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getNetworkCount", "branobex.cam.api.model.ShadowAccessCountInfo", "", "", "", "java.lang.Integer"), 37);
    setNetworkCountPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setNetworkCount", "branobex.cam.api.model.ShadowAccessCountInfo", "java.lang.Integer", "networkCount", "", "void"), 41);
    setAccountCountChainPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "accountCount", "branobex.cam.api.model.ShadowAccessCountInfo", "java.lang.Integer", "accountCount", "", "branobex.cam.api.model.ShadowAccessCountInfo"), 45);
    getAccountCountPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAccountCount", "branobex.cam.api.model.ShadowAccessCountInfo", "", "", "", "java.lang.Integer"), 56);
    setAccountCountPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAccountCount", "branobex.cam.api.model.ShadowAccessCountInfo", "java.lang.Integer", "accountCount", "", "void"), 60);
    equalsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.cam.api.model.ShadowAccessCountInfo", "java.lang.Object", "o", "", "boolean"), 66);
    hashCodePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.ShadowAccessCountInfo", "", "", "", "int"), 79);
    toIndentedStringPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.ShadowAccessCountInfo", "java.lang.Object", "o", "", "java.lang.String"), 98);
  }

  // Looked up by name by the per-type aspect runtime.
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
    // Returns the single instance shared by all objects of this class; it stays null until the
    // static block assigns it.
    return ShadowAccessCountInfo.tracingAspectInstance;
  }
}
