/*
 * Holds three optional integer counts (items, by services, by privileges) under snake_case JSON
 * names, with fluent and bean-style accessors, value-based equality and a readable toString. The
 * constructor, accessors, equals, hashCode and toIndentedString each report entry, result and any
 * thrown exception to one TracingAspect instance held in a static field. Each of these uses its
 * own static JoinPoint.StaticPart. The static initializer must fill those parts and create the
 * aspect instance before any other call, because every traced method reads both. Fluent methods
 * return this, so counts chain, e.g. new TopLevelCountForUnusedAccess().items(3).byServices(1).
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
public class TopLevelCountForUnusedAccess   {
  /**
   * Integer rather than int, so the count can be null, which it is until set; Jackson reads and
   * writes it under the key "items".
   */
  @JsonProperty("items")
  private Integer items;

  /**
   * The JSON key by_services differs from the field name, so renaming the field leaves the wire
   * format unchanged.
   */
  @JsonProperty("by_services")
  private Integer byServices;

  @JsonProperty("by_privileges")
  private Integer byPrivileges;

/**
 * One aspect instance shared by every object of this class; it is assigned once in the static
 * initializer and returned by ajc$branobex_tools_TracingAspect$localAspectOf.
 */
private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;

/**
 * One static part per traced member; all stay null until ajc$preClinit fills them, and ajc$tjp_13
 * describes the class's static initialization rather than a method.
 */
private static JoinPoint.StaticPart ajc$tjp_0 = null;
private static JoinPoint.StaticPart ajc$tjp_1 = null;
private static JoinPoint.StaticPart ajc$tjp_2 = null;
private static JoinPoint.StaticPart ajc$tjp_3 = null;
private static JoinPoint.StaticPart ajc$tjp_4 = null;
private static JoinPoint.StaticPart ajc$tjp_5 = null;
private static JoinPoint.StaticPart ajc$tjp_6 = null;
private static JoinPoint.StaticPart ajc$tjp_7 = null;
private static JoinPoint.StaticPart ajc$tjp_8 = null;
private static JoinPoint.StaticPart ajc$tjp_9 = null;
private static JoinPoint.StaticPart ajc$tjp_10 = null;
private static JoinPoint.StaticPart ajc$tjp_11 = null;
private static JoinPoint.StaticPart ajc$tjp_12 = null;
private static JoinPoint.StaticPart ajc$tjp_13 = null;

static {
	// Must run first, because the initLogger call below and every traced method read the static
	// parts it fills.
	ajc$preClinit();
	// The instance is created with this class's fully qualified name.
	ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.TopLevelCountForUnusedAccess");
	// Depends on both lines above: the aspect must exist and ajc$tjp_13 must already be built.
	ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_13);
}

public TopLevelCountForUnusedAccess() {
	// Built before the try block so the catch block can report the same join point; it carries
	// this as both the executing object and the target.
	JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);

    try {
		ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
		// Every count starts null; none is set until a fluent method or setter runs.
		this.items = null;
		this.byServices = null;
		this.byPrivileges = null;
		ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
    } catch (Throwable e) {
    	ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point,e);
      // Rethrows the same exception after reporting it, so tracing never hides a failure; the body
      // throws only unchecked exceptions, so no throws clause is needed.
      throw e;
    }
	
  }

public TopLevelCountForUnusedAccess items(Integer items) {
	// The new value is passed as the join point's argument so the entry trace can show it.
	JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, items);

    try {
		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		this.items = items;
		// The exit trace receives this, the same object the method returns.
		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,this);
		return this;
    } catch (Throwable e) {
    	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,e);
      throw e;
    }
	
  }

   /**
   * Get items
   * @return items
  **/
  @Schema(description = "")


  public Integer getItems() {
	JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);

    try {
		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		// Reads into a local so the traced value and the returned value are the same.
		Integer result = this.items;
		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,result);
		return result;
    } catch (Throwable e) {
    	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,e);
      throw e;
    }
	
  }

  public void setItems(Integer items) {
	JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, items);

    try {
		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		this.items = items;
		// A void method has no result, so null is reported at exit.
		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,null);
    } catch (Throwable e) {
    	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,e);
      throw e;
    }
	
  }

  public TopLevelCountForUnusedAccess byServices(Integer byServices) {
	JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, byServices);

    try {
		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		// Accepts null, which clears the count; no range check is made, so negative values are
		// stored as given.
		this.byServices = byServices;
		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,this);
		return this;
    } catch (Throwable e) {
    	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,e);
      throw e;
    }
	
  }

   /**
   * Get byServices
   * @return byServices
  **/
  @Schema(description = "")


  public Integer getByServices() {
	JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);

    try {
		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		Integer result = this.byServices;
		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,result);
		return result;
    } catch (Throwable e) {
    	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,e);
      throw e;
    }
	
  }

  /**
   * Same pattern as setItems, using the byServices static part.
   */
  public void setByServices(Integer byServices) {
	JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this, byServices);

    try {
		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		this.byServices = byServices;
		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,null);
    } catch (Throwable e) {
    	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,e);
      throw e;
    }
	
  }

  public TopLevelCountForUnusedAccess byPrivileges(Integer byPrivileges) {
	JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, byPrivileges);

    try {
		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		// Like the other fluent methods, it mutates this object and returns it instead of a copy.
		this.byPrivileges = byPrivileges;
		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,this);
		return this;
    } catch (Throwable e) {
    	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,e);
      throw e;
    }
	
  }

   /**
   * Get byPrivileges
   * @return byPrivileges
  **/
  @Schema(description = "")


  public Integer getByPrivileges() {
	JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this);

    try {
		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		Integer result = this.byPrivileges;
		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,result);
		return result;
    } catch (Throwable e) {
    	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,e);
      throw e;
    }
	
  }

  /**
   * Same pattern as setItems, using the byPrivileges static part.
   */
  public void setByPrivileges(Integer byPrivileges) {
	JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this, byPrivileges);

    try {
		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		this.byPrivileges = byPrivileges;
		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,null);
    } catch (Throwable e) {
    	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,e);
      throw e;
    }
	
  }


  @Override
  public boolean equals(Object o) {
	JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this, o);

    try {
		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		// The identity shortcut skips the field comparison; the primitive result is boxed with
		// Conversions.booleanObject because the exit trace takes an Object.
		if (this == o) {
		      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,Conversions.booleanObject(true));
		      return true;
		    }
		    // Comparing getClass means an instance of a subclass is never equal to this one, even
		    // with the same three counts.
		    if (o == null || getClass() != o.getClass()) {
		      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,Conversions.booleanObject(false));
		      return false;
		    }
		    TopLevelCountForUnusedAccess topLevelCountForUnusedAccess = (TopLevelCountForUnusedAccess) o;
		    // Objects.equals treats two nulls as equal, so two freshly constructed instances
		    // compare equal.
		    boolean result = Objects.equals(this.items, topLevelCountForUnusedAccess.items) && Objects.equals(this.byServices, topLevelCountForUnusedAccess.byServices) && Objects.equals(this.byPrivileges, topLevelCountForUnusedAccess.byPrivileges);
		    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,Conversions.booleanObject(result));
		    return result;
    } catch (Throwable e) {
    	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,e);
      throw e;
    }
	
  }

  @Override
  public int hashCode() {
	JoinPoint point = Factory.makeJP(ajc$tjp_11, this, this);

    try {
		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		// Hashes the same three fields that equals compares, so equal objects get equal hashes;
		// with all three null the value goes 1, 31, 961, 29791.
		int result = Objects.hash(this.items, this.byServices, this.byPrivileges);
		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,Conversions.intObject(result));
		return result;
    } catch (Throwable e) {
    	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,e);
      throw e;
    }
	
  }

  @Override
  public String toString() {
		// Builds its text without its own trace, though each toIndentedString call it makes is
		// traced; with items set to 3 the second line reads "    items: 3".
		StringBuilder sb = new StringBuilder();
		sb.append("class TopLevelCountForUnusedAccess {\n");
		sb.append("    items: ").append(toIndentedString(this.items)).append("\n");
		sb.append("    byServices: ").append(toIndentedString(this.byServices)).append("\n");
		sb.append("    byPrivileges: ").append(toIndentedString(this.byPrivileges)).append("\n");
		sb.append("}");
		return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
	JoinPoint point = Factory.makeJP(ajc$tjp_12, this, this, o);

    try {
		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		// A null count prints as the text "null" instead of raising a NullPointerException.
		if (o == null) {
		      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,"null");
		      return "null";
		    }
		    // Indents every line after the first by four spaces, e.g. "a\nb" becomes "a\n    b";
		    // an Integer's text has no line breaks, so it passes through unchanged.
		    String result = o.toString().replace("\n", "\n    ");
		    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,result);
		    return result;
    } catch (Throwable e) {
    	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,e);
      throw e;
    }
	
  }

/**
 * Returns the shared instance; every traced method dereferences it, so it must be assigned before
 * any of them runs.
 */
public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
	return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
}

/**
 * Builds each static part from the source file name, the kind of join point and a signature (name,
 * declaring type, parameter types and names, return type); assignment order does not matter
 * because every part is set before any is used.
 */
private static void ajc$preClinit() {
	org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("TopLevelCountForUnusedAccess.java", TopLevelCountForUnusedAccess.class);
	ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.cam.api.model.TopLevelCountForUnusedAccess", "", "", ""), 19);
	ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "items", "branobex.cam.api.model.TopLevelCountForUnusedAccess", "java.lang.Integer", "items", "", "branobex.cam.api.model.TopLevelCountForUnusedAccess"), 29);
	ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.cam.api.model.TopLevelCountForUnusedAccess", "java.lang.Object", "o", "", "boolean"), 88);
	ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.TopLevelCountForUnusedAccess", "", "", "", "int"), 102);
	ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.TopLevelCountForUnusedAccess", "java.lang.Object", "o", "", "java.lang.String"), 122);
	// Describes the class's static initialization and is the part handed to initLogger.
	ajc$tjp_13 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.cam.api.model.TopLevelCountForUnusedAccess"), 0);
	ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getItems", "branobex.cam.api.model.TopLevelCountForUnusedAccess", "", "", "", "java.lang.Integer"), 40);
	ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setItems", "branobex.cam.api.model.TopLevelCountForUnusedAccess", "java.lang.Integer", "items", "", "void"), 44);
	ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "byServices", "branobex.cam.api.model.TopLevelCountForUnusedAccess", "java.lang.Integer", "byServices", "", "branobex.cam.api.model.TopLevelCountForUnusedAccess"), 48);
	ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getByServices", "branobex.cam.api.model.TopLevelCountForUnusedAccess", "", "", "", "java.lang.Integer"), 59);
	ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setByServices", "branobex.cam.api.model.TopLevelCountForUnusedAccess", "java.lang.Integer", "byServices", "", "void"), 63);
	ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "byPrivileges", "branobex.cam.api.model.TopLevelCountForUnusedAccess", "java.lang.Integer", "byPrivileges", "", "branobex.cam.api.model.TopLevelCountForUnusedAccess"), 67);
	ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getByPrivileges", "branobex.cam.api.model.TopLevelCountForUnusedAccess", "", "", "", "java.lang.Integer"), 78);
	ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setByPrivileges", "branobex.cam.api.model.TopLevelCountForUnusedAccess", "java.lang.Integer", "byPrivileges", "", "void"), 82);
}
}
