/*
 * Holds two nullable Integer counts, read and written in JSON as privilege_count and
 * used_privilege_count, with chaining setters, bean getters and setters, value-based equals and
 * hashCode, and a multi-line toString. Each member except toString builds a JoinPoint from a
 * static descriptor, reports entry to the shared TracingAspect, then reports exit with its result,
 * or reports the Throwable and rethrows it. The static initializer must fill the descriptors
 * before it creates the aspect instance and its logger, and all tracing goes through that single
 * static instance.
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
public class PrivilegeCountInfo  {
  
  /**
   * Null until set; no range check exists, so negative values or a used count above the total are
   * stored as given.
   */
  @JsonProperty("privilege_count")
  private Integer privilegeCount;

  @JsonProperty("used_privilege_count")
  private Integer usedPrivilegeCount;

  @Override
  public boolean equals(Object o) {
	// The JoinPoint passes this as both caller and target, and o as the argument, so the aspect
	// can report the compared object.
	JoinPoint eqPoint = Factory.makeJP(equalsPoint, this, this, o);
	try {
	    tracingAspect().traceMethodEntry(eqPoint);
	    boolean result;
	    if (this == o) {
	      result = true;
	    } else if (o != null && getClass() == o.getClass()) {
	      PrivilegeCountInfo privilegeCountInfo = (PrivilegeCountInfo) o;
	      // Objects.equals treats two nulls as equal, so two fresh instances with both counts
	      // unset compare equal.
	      result = Objects.equals(this.privilegeCount, privilegeCountInfo.privilegeCount) &&
	          Objects.equals(this.usedPrivilegeCount, privilegeCountInfo.usedPrivilegeCount);
	    } else {
	      result = false;
	    }
	    // The primitive result is boxed through Conversions because the exit hook takes an object.
	    tracingAspect().traceMethodExit(eqPoint, Conversions.booleanObject(result));
	    return result;
	} catch (Throwable ex) {
	    tracingAspect().traceMethodThrow(eqPoint, ex);
	    // Rethrowing the caught Throwable needs no throws clause because the try body throws only
	    // unchecked exceptions; callers see the original exception.
	    throw ex;
	}
  }

  @Override
  public int hashCode() {
	JoinPoint hcPoint = Factory.makeJP(hashCodePoint, this, this);
	try {
	    tracingAspect().traceMethodEntry(hcPoint);
	    // Hashes the same two fields that equals compares, so equal objects share a hash; a null
	    // field counts as 0, e.g. both null gives 31*(31*1+0)+0 = 961.
	    int result = Objects.hash(privilegeCount, usedPrivilegeCount);
	    tracingAspect().traceMethodExit(hcPoint, Conversions.intObject(result));
	    return result;
	} catch (Throwable ex) {
	    tracingAspect().traceMethodThrow(hcPoint, ex);
	    throw ex;
	}
  }

  @Override
  public String toString() {
	
	// toString itself is not traced, but each field goes through the traced toIndentedString;
	// privilegeCount 5 with usedPrivilegeCount unset prints lines "privilegeCount: 5" and
	// "usedPrivilegeCount: null".
	StringBuilder sb = new StringBuilder();
	sb.append("class PrivilegeCountInfo {\n");
	sb.append("    privilegeCount: ").append(toIndentedString(privilegeCount)).append("\n");
	sb.append("    usedPrivilegeCount: ").append(toIndentedString(usedPrivilegeCount)).append("\n");
	sb.append("}");
	return sb.toString();

    }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
	JoinPoint toISPoint = Factory.makeJP(toIndentedStringPoint, this, this, o);
	try {
	    tracingAspect().traceMethodEntry(toISPoint);
	    // An Integer's text never contains a newline, so the replace changes nothing here; it only
	    // indents values whose toString spans several lines.
	    String result = o == null ? "null" : o.toString().replace("\n", "\n    ");
	    tracingAspect().traceMethodExit(toISPoint, result);
	    return result;
	} catch (Throwable ex) {
	    tracingAspect().traceMethodThrow(toISPoint, ex);
	    throw ex;
	}
  }

  /**
   * One aspect instance per class, shared by every PrivilegeCountInfo object; tracingAspect()
   * returns it.
   */
  private static transient TracingAspect tracingAspectInstance;
  private static JoinPoint.StaticPart constructorPoint;
  private static JoinPoint.StaticPart privilegeCountPoint;
  private static JoinPoint.StaticPart getPrivilegeCountPoint;
  private static JoinPoint.StaticPart setPrivilegeCountPoint;
  private static JoinPoint.StaticPart usedPrivilegeCountPoint;
  private static JoinPoint.StaticPart getUsedPrivilegeCountPoint;
  private static JoinPoint.StaticPart setUsedPrivilegeCountPoint;
  private static JoinPoint.StaticPart equalsPoint;
  private static JoinPoint.StaticPart hashCodePoint;
  private static JoinPoint.StaticPart toIndentedStringPoint;
  private static JoinPoint.StaticPart staticInitPoint;

  static {
	// Runs first so that staticInitPoint and the other descriptors exist before initLogger
	// receives staticInitPoint and before any traced member builds a JoinPoint.
	initJoinPoints();
	tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.PrivilegeCountInfo");
	tracingAspect().initLogger(staticInitPoint);
  }

  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
    return tracingAspectInstance;
  }

  /**
   * Shorthand used by every traced member; it returns the instance the static block created.
   */
  private static TracingAspect tracingAspect() {
    return ajc$branobex_tools_TracingAspect$localAspectOf();
  }
  
  // Static join point descriptors used by the tracing aspect, one per traced member.
  private static void initJoinPoints() {
	Factory factory = new Factory("PrivilegeCountInfo.java", PrivilegeCountInfo.class);
	constructorPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.cam.api.model.PrivilegeCountInfo", "", "", ""), 19);
	privilegeCountPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "privilegeCount", "branobex.cam.api.model.PrivilegeCountInfo", "java.lang.Integer", "privilegeCount", "", "branobex.cam.api.model.PrivilegeCountInfo"), 26);
	// Assigned here and consumed by initLogger in the static block right after this method
	// returns.
	staticInitPoint = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.cam.api.model.PrivilegeCountInfo"), 0);
	
	getPrivilegeCountPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPrivilegeCount", "branobex.cam.api.model.PrivilegeCountInfo", "", "", "", "java.lang.Integer"), 37);
	
	setPrivilegeCountPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPrivilegeCount", "branobex.cam.api.model.PrivilegeCountInfo", "java.lang.Integer", "privilegeCount", "", "void"), 41);
	usedPrivilegeCountPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "usedPrivilegeCount", "branobex.cam.api.model.PrivilegeCountInfo", "java.lang.Integer", "usedPrivilegeCount", "", "branobex.cam.api.model.PrivilegeCountInfo"), 45);
	getUsedPrivilegeCountPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getUsedPrivilegeCount", "branobex.cam.api.model.PrivilegeCountInfo", "", "", "", "java.lang.Integer"), 56);
	setUsedPrivilegeCountPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setUsedPrivilegeCount", "branobex.cam.api.model.PrivilegeCountInfo", "java.lang.Integer", "usedPrivilegeCount", "", "void"), 60);
	equalsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.cam.api.model.PrivilegeCountInfo", "java.lang.Object", "o", "", "boolean"), 66);
	hashCodePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.PrivilegeCountInfo", "", "", "", "int"), 79);
	toIndentedStringPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.PrivilegeCountInfo", "java.lang.Object", "o", "", "java.lang.String"), 98);
  }
  
  public PrivilegeCountInfo() {
	JoinPoint constructPoint = Factory.makeJP(constructorPoint, this, this);
	try {
	    tracingAspect().traceConstructorEntry(constructPoint);
	    // Matches the field default, so both counts start unset rather than zero.
	    this.privilegeCount = null;
	    this.usedPrivilegeCount = null;
	    tracingAspect().traceConstructorExit(constructPoint);
	} catch (Throwable ex) {
	    tracingAspect().traceConstructorThrow(constructPoint, ex);
	    throw ex;
	}
  }
  
  /**
   * Returns this so setters can chain, e.g. new
   * PrivilegeCountInfo().privilegeCount(10).usedPrivilegeCount(3).
   */
  public PrivilegeCountInfo privilegeCount(Integer privilegeCount) {
	JoinPoint pcPoint = Factory.makeJP(privilegeCountPoint, this, this, privilegeCount);
	try {
	    tracingAspect().traceMethodEntry(pcPoint);
	    this.privilegeCount = privilegeCount;
	    PrivilegeCountInfo result = this;
	    tracingAspect().traceMethodExit(pcPoint, result);
	    return result;
	} catch (Throwable ex) {
	    tracingAspect().traceMethodThrow(pcPoint, ex);
	    throw ex;
	}
  }
  
  /**
   * Get privilegeCount
   * @return privilegeCount
  */
  @Schema(description = "")
  public Integer getPrivilegeCount() {
	JoinPoint pcPoint = Factory.makeJP(getPrivilegeCountPoint, this, this);
	try {
	    tracingAspect().traceMethodEntry(pcPoint); 
	    Integer result = this.privilegeCount;
	    tracingAspect().traceMethodExit(pcPoint, result);
	    return result;
	}catch(Throwable ex) {
		tracingAspect().traceMethodThrow(pcPoint, ex); 
	    throw ex;
	}
  }
  
  public void setPrivilegeCount(Integer privilegeCount) {
	JoinPoint pcPoint = Factory.makeJP(setPrivilegeCountPoint, this, this, privilegeCount);
	try {
	    tracingAspect().traceMethodEntry(pcPoint);
	    this.privilegeCount = privilegeCount;
	    // A void method has no result, so exit is reported with null.
	    tracingAspect().traceMethodExit(pcPoint, null);
	    return;
	}catch(Throwable ex) {
		tracingAspect().traceMethodThrow(pcPoint, ex); 
	    throw ex;
	}
  }
  
  public PrivilegeCountInfo usedPrivilegeCount(Integer usedPrivilegeCount) {
	// Same flow as privilegeCount(Integer) but for the used count; the argument travels in the
	// JoinPoint for tracing.
	JoinPoint upcPoint = Factory.makeJP(usedPrivilegeCountPoint, this, this, usedPrivilegeCount);
	try {
	    tracingAspect().traceMethodEntry(upcPoint);
	    this.usedPrivilegeCount = usedPrivilegeCount;
	    PrivilegeCountInfo result = this;
	    tracingAspect().traceMethodExit(upcPoint, result);
	    return result;
	} catch (Throwable ex) {
	    tracingAspect().traceMethodThrow(upcPoint, ex);
	    throw ex;
	}
  }
  
  /**
   * Get usedPrivilegeCount
   * @return usedPrivilegeCount
  */
  @Schema(description = "")
  public Integer getUsedPrivilegeCount() {
	JoinPoint gupcPoint = Factory.makeJP(getUsedPrivilegeCountPoint, this, this);
	try {
	    tracingAspect().traceMethodEntry(gupcPoint); 
	    // Returns the stored reference as is, which may be null when the count was never set.
	    Integer result = this.usedPrivilegeCount;
	    tracingAspect().traceMethodExit(gupcPoint, result);
	    return result;
	}catch(Throwable ex) {
		tracingAspect().traceMethodThrow(gupcPoint, ex); 
	    throw ex;
	}
  }

  /**
   * Bean-style counterpart of usedPrivilegeCount(Integer) that returns nothing instead of this.
   */
  public void setUsedPrivilegeCount(Integer usedPrivilegeCount) {
	JoinPoint supcPoint = Factory.makeJP(setUsedPrivilegeCountPoint, this, this, usedPrivilegeCount);
	try {
	    tracingAspect().traceMethodEntry(supcPoint); 
	    this.usedPrivilegeCount = usedPrivilegeCount;
	    tracingAspect().traceMethodExit(supcPoint, null);
	    return;
	}catch(Throwable ex) {
		tracingAspect().traceMethodThrow(supcPoint, ex); 
	    throw ex;
	}
  }

}
