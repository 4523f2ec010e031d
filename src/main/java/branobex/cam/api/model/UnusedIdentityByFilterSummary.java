/*
 * Holds an unused-identity-by-filter result as one list of rows, which Jackson writes under the
 * key "items" and @Valid extends bean validation into. Callers create it empty, fill it through
 * items, addItemsItem or setItems, and read it back with getItems. equals and hashCode look only
 * at that list. Every method except toString reports its entry, its exit and any throwable to one
 * TracingAspect per class, using static join-point parts that the static initializer builds before
 * any instance can exist.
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
public class UnusedIdentityByFilterSummary {
  /**
   * Null until it is set or until the first addItemsItem call. A list passed in is stored by
   * reference, so later changes the caller makes to it show up here.
   */
  @JsonProperty("items")
  @Valid
  private List<UnusedIdentityByFilterRow> items;

  /**
   * The one TracingAspect shared by all instances of this class. It is assigned once in the static
   * initializer and handed out by localAspectOf.
   */
  private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
  /**
   * Parts 1 through 7 describe the methods in declaration order, leaving out toString, which has
   * none. Part 0 is the constructor and part 8 the static initializer.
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
    // This must run first, because initLogger below reads ajc$tjp_8, which is null until
    // ajc$preClinit fills it.
    ajc$preClinit();
    // The instance must be stored here, before any constructor or method calls localAspectOf.
    ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.UnusedIdentityByFilterSummary");
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_8);
  }

  public UnusedIdentityByFilterSummary() {
    final JoinPoint ajc$jp = Factory.makeJP(ajc$tjp_0, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(ajc$jp);
      // items stays null rather than an empty list, so getItems on a fresh object returns null.
      this.items = null;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(ajc$jp);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(ajc$jp, e);
      // The throwable is rethrown unchanged after it is reported, so tracing never hides a
      // failure.
      throw e;
    }
  }

  public UnusedIdentityByFilterSummary items(List<UnusedIdentityByFilterRow> items) {
    final JoinPoint ajc$jp = Factory.makeJP(ajc$tjp_1, this, this, items);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$jp);
      this.items = items;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$jp, this);
      // Returning this lets calls chain: new UnusedIdentityByFilterSummary().items(rows) gives
      // back the same object with rows stored.
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$jp, e);
      throw e;
    }
  }

  public UnusedIdentityByFilterSummary addItemsItem(UnusedIdentityByFilterRow itemsItem) {
    final JoinPoint ajc$jp = Factory.makeJP(ajc$tjp_2, this, this, itemsItem);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$jp);
      // The first add on a fresh object creates a one-element ArrayList. If a list was already
      // stored by items or setItems, the row is appended to that caller's list instead.
      if (this.items == null) {
        this.items = new ArrayList<UnusedIdentityByFilterRow>();
      }
      this.items.add(itemsItem);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$jp, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$jp, e);
      throw e;
    }
  }

   /**
   * Get items
   * @return items
  **/
  @Schema(description = "")
  @Valid
  public List<UnusedIdentityByFilterRow> getItems() {
    final JoinPoint ajc$jp = Factory.makeJP(ajc$tjp_3, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$jp);
      // Returns the stored reference itself, possibly null, so changes made through it alter this
      // object.
      List<UnusedIdentityByFilterRow> result = this.items;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$jp, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$jp, e);
      throw e;
    }
  }

  public void setItems(List<UnusedIdentityByFilterRow> items) {
    final JoinPoint ajc$jp = Factory.makeJP(ajc$tjp_4, this, this, items);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$jp);
      this.items = items;
      // The exit is reported with null because setItems has no result.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$jp, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$jp, e);
      throw e;
    }
  }


  @Override
  public boolean equals(Object o) {
    final JoinPoint ajc$jp = Factory.makeJP(ajc$tjp_5, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$jp);
      boolean result;
      if (this == o) {
        result = true;
      } else if (o == null || getClass() != o.getClass()) {
        result = false;
      } else {
        UnusedIdentityByFilterSummary unusedIdentityByFilterSummary = (UnusedIdentityByFilterSummary) o;
        // A null list and an empty list differ here, because Objects.equals(null, emptyList) is
        // false. Two objects that both have null items are equal.
        result = Objects.equals(this.items, unusedIdentityByFilterSummary.items);
      }
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$jp, Conversions.booleanObject(result));
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$jp, e);
      throw e;
    }
  }

  @Override
  public int hashCode() {
    final JoinPoint ajc$jp = Factory.makeJP(ajc$tjp_6, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$jp);
      // items is wrapped in a one-element array, so a null list hashes to 31 and an empty list to
      // 31 + 1 = 32, which agrees with equals.
      int result = Objects.hash(items);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$jp, Conversions.intObject(result));
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$jp, e);
      throw e;
    }
  }

  @Override
  public String toString() {
    // This method reports nothing to the tracer itself, but its call to toIndentedString is
    // traced.
    StringBuilder sb = new StringBuilder();
    sb.append("class UnusedIdentityByFilterSummary {\n");
    
    sb.append("    items: ").append(toIndentedString(items)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    final JoinPoint ajc$jp = Factory.makeJP(ajc$tjp_7, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$jp);
      String result;
      if (o == null) {
        result = "null";
      } else {
        // Continuation lines of nested output are indented by four spaces, so "a\nb" becomes "a\n
        // b". A null argument has already produced the text "null".
        result = o.toString().replace("\n", "\n    ");
      }
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$jp, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$jp, e);
      throw e;
    }
  }

  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
    return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
  }

  private static void ajc$preClinit() {
    // Each static part pairs a join-point kind, such as method-execution, with the member's
    // declaring type, parameter types and names, and return type.
    Factory factory = new Factory("UnusedIdentityByFilterSummary.java", UnusedIdentityByFilterSummary.class);
    ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.cam.api.model.UnusedIdentityByFilterSummary", "", "", ""), 22);
    ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "items", "branobex.cam.api.model.UnusedIdentityByFilterSummary", "java.util.List", "items", "", "branobex.cam.api.model.UnusedIdentityByFilterSummary"), 27);
    ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addItemsItem", "branobex.cam.api.model.UnusedIdentityByFilterSummary", "branobex.cam.api.model.UnusedIdentityByFilterRow", "itemsItem", "", "branobex.cam.api.model.UnusedIdentityByFilterSummary"), 32);
    ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getItems", "branobex.cam.api.model.UnusedIdentityByFilterSummary", "", "", "", "java.util.List"), 46);
    ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setItems", "branobex.cam.api.model.UnusedIdentityByFilterSummary", "java.util.List", "items", "", "void"), 50);
    ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.cam.api.model.UnusedIdentityByFilterSummary", "java.lang.Object", "o", "", "boolean"), 56);
    ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.UnusedIdentityByFilterSummary", "", "", "", "int"), 68);
    ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.UnusedIdentityByFilterSummary", "java.lang.Object", "o", "", "java.lang.String"), 86);
    // This is the part initLogger receives, so it must exist before the static initializer reaches
    // that call.
    ajc$tjp_8 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.cam.api.model.UnusedIdentityByFilterSummary"), 0);
  }
}
