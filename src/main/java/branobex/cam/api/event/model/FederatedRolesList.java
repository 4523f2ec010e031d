/*
 * Holds one list of role summaries as a validated model whose list is read and written as JSON
 * under the key "items". Every member except toString, the aspect accessor and the join-point
 * setup is wrapped in tracing. Each wrapped member builds a per-call join point from a shared
 * static part and reports entry to one static tracing aspect. It then does its work and reports
 * exit with the result, or reports any throwable and rethrows it. The static parts and the aspect
 * are set once in the static initializer, so they are ready before any instance is created.
 */
package branobex.cam.api.event.model;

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
 * FederatedRolesList
 */
@Validated
public class FederatedRolesList   {
  /**
   * Stays null until a setter or the first addItemsItem call; null and an empty list are distinct
   * states, and equality and hashing both see the difference.
   */
  @JsonProperty("items")
  @Valid
  private List<FederatedRoleSummary> items;

  /**
   * Shared by all instances; assigned once in the static block and handed out by the local aspect
   * accessor.
   */
  private static transient TracingAspect tracingAspect;

/**
 * One static part per traced member, built once by initJoinPoints and reused, so each call only
 * allocates its own JoinPoint.
 */
private static org.aspectj.lang.JoinPoint.StaticPart constructorJoinPoint;
private static org.aspectj.lang.JoinPoint.StaticPart itemsSetterChainJoinPoint;
private static org.aspectj.lang.JoinPoint.StaticPart addItemsItemJoinPoint;
private static org.aspectj.lang.JoinPoint.StaticPart getItemsJoinPoint;
private static org.aspectj.lang.JoinPoint.StaticPart setItemsJoinPoint;
private static org.aspectj.lang.JoinPoint.StaticPart equalsJoinPoint;
private static org.aspectj.lang.JoinPoint.StaticPart hashCodeJoinPoint;
private static org.aspectj.lang.JoinPoint.StaticPart toIndentedStringJoinPoint;
private static org.aspectj.lang.JoinPoint.StaticPart initializerJoinPoint;

  // Join points must exist before the aspect logger is initialized with one of them
  static {
    initJoinPoints();
    tracingAspect = TracingAspect.ajc$createAspectInstance(
        "branobex.cam.api.event.model.FederatedRolesList");
    // The aspect accessor returns this field, so initLogger can only be called after the instance
    // above is assigned; earlier it would return null.
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initializerJoinPoint);
  }

  public FederatedRolesList() {
    // Built before the try block so that the throw handler can report the same join point; this
    // object is both the executing object and the target.
    JoinPoint point = Factory.makeJP(constructorJoinPoint, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
      this.items = null;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
    } catch (Throwable e) {
      // Catching Throwable lets the trace record any failure, and the same exception is rethrown
      // unchanged to the caller.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
      throw e;
    }
  }

  /**
   * Fluent setter: stores the given reference as is, null included, and passes this object to the
   * exit trace as the result.
   */
  public FederatedRolesList items(List<FederatedRoleSummary> items) {
    JoinPoint point = Factory.makeJP(itemsSetterChainJoinPoint, this, this, items);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.items = items;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public FederatedRolesList addItemsItem(FederatedRoleSummary itemsItem) {
    JoinPoint point = Factory.makeJP(addItemsItemJoinPoint, this, this, itemsItem);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // The list is created lazily on first add: a new object followed by addItemsItem(a) and
      // addItemsItem(b) holds [a, b]; on the list made here, duplicates and null elements are
      // kept.
      if (this.items == null) {
        this.items = new ArrayList<FederatedRoleSummary>();
      }
      this.items.add(itemsItem);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

   /**
   * Get items
   * @return items
  */
  @Schema(description = "")
  @Valid
  public List<FederatedRoleSummary> getItems() {
    JoinPoint point = Factory.makeJP(getItemsJoinPoint, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Returns the stored reference itself, so changes made through it change this object.
      List<FederatedRoleSummary> returned = items;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, returned);
      return returned;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setItems(List<FederatedRoleSummary> items) {
    JoinPoint point = Factory.makeJP(setItemsJoinPoint, this, this, items);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.items = items;
      // Void method, so the exit trace receives null as its result.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }


  @Override
  public boolean equals(java.lang.Object o) {
    JoinPoint point = Factory.makeJP(equalsJoinPoint, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      boolean returned;
      // Identity first, then an exact class match, so subclass instances are never equal; two
      // objects whose items are both null are equal.
      if (this == o) {
        returned = true;
      } else if (o != null && getClass() == o.getClass()) {
        FederatedRolesList federatedRolesList = (FederatedRolesList) o;
        returned = Objects.equals(this.items, federatedRolesList.items);
      } else {
        returned = false;
      }
      // The primitive result is boxed because the aspect takes results as objects.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(returned));
      return returned;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  @Override
  public int hashCode() {
    JoinPoint point = Factory.makeJP(hashCodeJoinPoint, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Objects.hash wraps the single value in an array, so null items hash to 31 * 1 + 0 = 31;
      // lists that are equal hash the same, which keeps this consistent with equals.
      int returned = Objects.hash(items);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(returned));
      return returned;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  @Override
  public String toString() {
    // Builds multi-line text; items [x] gives "class FederatedRolesList {", then "    items: [x]",
    // then "}".
    StringBuilder sb = new StringBuilder();
    sb.append("class FederatedRolesList {\n");
    
    sb.append("    items: ").append(toIndentedString(items)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  private String toIndentedString(java.lang.Object o) {
    JoinPoint point = Factory.makeJP(toIndentedStringJoinPoint, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String returned;
      if (o == null) {
        returned = "null";
      } else {
        // Each line break in the nested text gains four spaces of indent, so multi-line element
        // output lines up under "items:".
        returned = o.toString().replace("\n", "\n    ");
      }
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, returned);
      return returned;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

	/**
	 * @return the tracing aspect instance of this class
	 */
	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
		// Returns the instance assigned in the static block; it is null until that assignment has
		// run.
		return tracingAspect;
	}

/**
 * One Factory, tied to this class, creates each static part from a join-point kind and a
 * signature. Each signature is built from the member name, declaring type, parameter types and
 * names, and return type.
 */
private static void initJoinPoints() { Factory factory = new Factory("FederatedRolesList.java", FederatedRolesList.class); 
constructorJoinPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.cam.api.event.model.FederatedRolesList", "", "", ""), 22); 
itemsSetterChainJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "items", "branobex.cam.api.event.model.FederatedRolesList", "java.util.List", "items", "", "branobex.cam.api.event.model.FederatedRolesList"), 27); 
addItemsItemJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addItemsItem", "branobex.cam.api.event.model.FederatedRolesList", "branobex.cam.api.event.model.FederatedRoleSummary", "itemsItem", "", "branobex.cam.api.event.model.FederatedRolesList"), 32); 
getItemsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getItems", "branobex.cam.api.event.model.FederatedRolesList", "", "", "", "java.util.List"), 46); 
setItemsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setItems", "branobex.cam.api.event.model.FederatedRolesList", "java.util.List", "items", "", "void"), 50); 
equalsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.cam.api.event.model.FederatedRolesList", "java.lang.Object", "o", "", "boolean"), 56); 
hashCodeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.cam.api.event.model.FederatedRolesList", "", "", "", "int"), 68); 
toIndentedStringJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.event.model.FederatedRolesList", "java.lang.Object", "o", "", "java.lang.String"), 86); 
// This static-initialization part is the one passed to initLogger, so it must be assigned before
// that call.
initializerJoinPoint = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.cam.api.event.model.FederatedRolesList"), 0); 
}
}
