/*
 * Wraps a list of UnusedRolesByFilterRow entries, bound to the JSON property items, with chained
 * and bean-style accessors, value-based equals and hashCode, and a readable toString. Each member
 * other than toString creates a JoinPoint from its static descriptor. It sends entry, exit (with
 * the return value) or failure reports to this class's single TracingAspect instance, rethrowing
 * any exception. The static initializer prepares those descriptors and the aspect instance in a
 * required order. The only per-object state is the items list, which is null until assigned or
 * until the first addItemsItem call creates it.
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

@Validated
public class UnusedRolesByFilterSummary   {
  @JsonProperty("items")
  @Valid
  private List<UnusedRolesByFilterRow> items;

  // Tracing aspect instance and join point descriptors used to trace every member
  private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
  /**
   * Static descriptors, one per traced member, all assigned in ajc$preClinit; ajc$tjp_8 stands for
   * class initialization and is used only by initLogger.
   */
  private static JoinPoint.StaticPart ajc$tjp_0;
  private static JoinPoint.StaticPart ajc$tjp_1;
  private static JoinPoint.StaticPart ajc$tjp_2;
  private static JoinPoint.StaticPart ajc$tjp_3;
  private static JoinPoint.StaticPart ajc$tjp_4;
  private static JoinPoint.StaticPart ajc$tjp_5;
  private static JoinPoint.StaticPart ajc$tjp_6;
  private static JoinPoint.StaticPart ajc$tjp_7;
  private static JoinPoint.StaticPart ajc$tjp_8;

  static {
    // Must run before initLogger, which reads ajc$tjp_8; swapping the order would pass null to it.
    ajc$preClinit();
    // Creates the aspect instance that localAspectOf returns; it is ready before any object of
    // this class exists.
    ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.UnusedRolesByFilterSummary");
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_8);
  }

  public UnusedRolesByFilterSummary() {
    // One joinPoint per call, shared by the entry, exit and throw reports so they describe the
    // same execution.
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
      this.items = null;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
    } catch(Throwable ajc$processException) {
      // Reports the failure and rethrows the same Throwable, so tracing does not change what the
      // caller catches.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, ajc$processException);
      throw ajc$processException;
    }
  }

  /**
   * Keeps a reference to the given list rather than copying it, and returns this for chaining. A
   * later addItemsItem therefore writes into the caller's list.
   */
  public UnusedRolesByFilterSummary items(List<UnusedRolesByFilterRow> items) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, items);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.items = items;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, this);
      return this;
    } catch(Throwable ajc$processException) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, ajc$processException);
      throw ajc$processException;
    }
  }

  public UnusedRolesByFilterSummary addItemsItem(UnusedRolesByFilterRow itemsItem) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, itemsItem);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      // Creates an ArrayList on the first add; before that getItems returns null. A list passed in
      // that refuses add makes this call fail, and the failure is traced and rethrown.
      if (this.items == null) {
        this.items = new ArrayList<UnusedRolesByFilterRow>();
      }
      this.items.add(itemsItem);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, this);
      return this;
    } catch(Throwable ajc$processException) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, ajc$processException);
      throw ajc$processException;
    }
  }

  /**
   * Get items
   * @return items
  **/
  @Schema(description = "")
  @Valid
  public List<UnusedRolesByFilterRow> getItems() {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      // The caller receives the live list, so edits through it are visible in this object, equals
      // and hashCode.
      List<UnusedRolesByFilterRow> result = this.items;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
      return result;
    } catch(Throwable ajc$processException) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, ajc$processException);
      throw ajc$processException;
    }
  }

  public void setItems(List<UnusedRolesByFilterRow> items) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this, items);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.items = items;
      // A void method has no result, so null is reported on exit.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
    } catch(Throwable ajc$processException) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, ajc$processException);
      throw ajc$processException;
    }
  }

  @Override
  public boolean equals(Object o) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      boolean result;
      if (this == o) {
        result = true;
      } else if (o != null && getClass() == o.getClass()) {
        // Only objects of exactly this class get here, so subclass instances compare unequal.
        // Items are compared with Objects.equals, which uses List.equals when this list is
        // non-null: two null lists are equal, while null versus empty is not.
        UnusedRolesByFilterSummary unusedRolesByFilterSummary = (UnusedRolesByFilterSummary) o;
        result = Objects.equals(this.items, unusedRolesByFilterSummary.items);
      } else {
        result = false;
      }
      // Conversions.booleanObject boxes the result for the Object-typed exit report.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.booleanObject(result));
      return result;
    } catch(Throwable ajc$processException) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, ajc$processException);
      throw ajc$processException;
    }
  }

  @Override
  public int hashCode() {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      // Objects.hash(items) equals 31 + items.hashCode(), or 31 when items is null. This matches
      // equals: equal lists always hash alike.
      int hash = Objects.hash(items);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.intObject(hash));
      return hash;
    } catch(Throwable ajc$processException) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, ajc$processException);
      throw ajc$processException;
    }
  }

  @Override
  public String toString() {
    // toString itself is not traced, though toIndentedString, which it calls, is.
    StringBuilder sb = new StringBuilder();
    sb.append("class UnusedRolesByFilterSummary {\n");
    
    sb.append("    items: ").append(toIndentedString(items)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      String result;
      if (o == null) {
        result = "null";
      } else {
        // Each newline gains four trailing spaces, so a two-line value "x\ny" prints as "x\n    y"
        // and stays aligned under the label.
        result = o.toString().replace("\n", "\n    ");
      }
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
      return result;
    } catch(Throwable ajc$processException) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, ajc$processException);
      throw ajc$processException;
    }
  }

  /**
   * Every trace call in this class reaches the aspect through this accessor, which returns the
   * instance the static block created.
   */
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
    return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
  }

  private static void ajc$preClinit() {

    // Descriptors built here record the source file name and this class, plus each member's kind
    // and signature: name, declaring class, parameter types and names, and return type.
    Factory factory = new Factory("UnusedRolesByFilterSummary.java", UnusedRolesByFilterSummary.class);
    ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.cam.api.model.UnusedRolesByFilterSummary", "", "", ""), 22);
    ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "items", "branobex.cam.api.model.UnusedRolesByFilterSummary", "java.util.List", "items", "", "branobex.cam.api.model.UnusedRolesByFilterSummary"), 27);
    ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addItemsItem", "branobex.cam.api.model.UnusedRolesByFilterSummary", "branobex.cam.api.model.UnusedRolesByFilterRow", "itemsItem", "", "branobex.cam.api.model.UnusedRolesByFilterSummary"), 32);
    ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getItems", "branobex.cam.api.model.UnusedRolesByFilterSummary", "", "", "", "java.util.List"), 46);
    ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setItems", "branobex.cam.api.model.UnusedRolesByFilterSummary", "java.util.List", "items", "", "void"), 50);
    ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.cam.api.model.UnusedRolesByFilterSummary", "java.lang.Object", "o", "", "boolean"), 56);
    ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.UnusedRolesByFilterSummary", "", "", "", "int"), 68);
    ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.UnusedRolesByFilterSummary", "java.lang.Object", "o", "", "java.lang.String"), 86);
    // The class-initialization descriptor handed to initLogger once the aspect instance exists.
    ajc$tjp_8 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.cam.api.model.UnusedRolesByFilterSummary"), 0);
  }

}
