/*
 * Wraps a list of unused-identity detail rows, which Jackson serializes under the key "items" and
 * @Valid validates row by row. An instance starts with no list. The list is supplied whole by
 * items or setItems, or built one row at a time by addItemsItem, and is read with getItems. The
 * list alone decides equality and hash code. All methods but toString report entry, exit and any
 * throwable to a per-class TracingAspect, through static join-point parts the static initializer
 * prepares first.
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
public class UnusedIdentityDetail {
  /**
   * Null until assigned or until the first addItemsItem. It holds the caller's list itself, not a
   * copy.
   */
  @JsonProperty("items")
  @Valid
  private List<UnusedIdentityDetailRow> items;

  /**
   * The single TracingAspect for this class, set once during static initialization and returned by
   * localAspectOf to every method.
   */
  private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
  /**
   * Part 0 is the constructor, parts 1 through 7 follow the methods in declaration order (toString
   * has none), and part 8 is the static initializer.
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
    // Runs before initLogger, which needs ajc$tjp_8 to be already built.
    ajc$preClinit();
    // Assigned before any instance can be created, so localAspectOf never returns null to a
    // constructor or method.
    ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.UnusedIdentityDetail");
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_8);
  }

  public UnusedIdentityDetail() {
    final JoinPoint ajc$jp = Factory.makeJP(ajc$tjp_0, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(ajc$jp);
      // A fresh object therefore reports null from getItems, not an empty list.
      this.items = null;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(ajc$jp);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(ajc$jp, e);
      // After the throwable is reported, it is rethrown as is, so callers still see the original
      // failure.
      throw e;
    }
  }

  public UnusedIdentityDetail items(List<UnusedIdentityDetailRow> items) {
    final JoinPoint ajc$jp = Factory.makeJP(ajc$tjp_1, this, this, items);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$jp);
      this.items = items;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$jp, this);
      // Returns this so that setting the list can be chained with further calls on the same
      // object.
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$jp, e);
      throw e;
    }
  }

  public UnusedIdentityDetail addItemsItem(UnusedIdentityDetailRow itemsItem) {
    final JoinPoint ajc$jp = Factory.makeJP(ajc$tjp_2, this, this, itemsItem);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$jp);
      // When no list exists yet, a new ArrayList is made and holds the one row. Otherwise the row
      // joins whatever list items or setItems stored, even one the caller still owns.
      if (this.items == null) {
        this.items = new ArrayList<UnusedIdentityDetailRow>();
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
  public List<UnusedIdentityDetailRow> getItems() {
    final JoinPoint ajc$jp = Factory.makeJP(ajc$tjp_3, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$jp);
      // Hands out the internal reference, possibly null; changes made through it change this
      // object.
      List<UnusedIdentityDetailRow> result = this.items;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$jp, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$jp, e);
      throw e;
    }
  }

  public void setItems(List<UnusedIdentityDetailRow> items) {
    final JoinPoint ajc$jp = Factory.makeJP(ajc$tjp_4, this, this, items);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$jp);
      this.items = items;
      // Null is reported as the exit value because the method is void.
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
        UnusedIdentityDetail unusedIdentityDetail = (UnusedIdentityDetail) o;
        // Null items equals null items, but null never equals an empty list, so the two states
        // stay distinct.
        result = Objects.equals(this.items, unusedIdentityDetail.items);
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
      // For example, a null list hashes to 31 and an empty list to 32, so objects that are equal
      // also share a hash.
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
    // Not reported to the tracer as a whole, though the toIndentedString call inside it is.
    StringBuilder sb = new StringBuilder();
    sb.append("class UnusedIdentityDetail {\n");
    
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
        // Adds four spaces after every newline so that a multi-line nested value lines up under
        // "items:". A null argument yields the text "null" instead.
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
    Factory factory = new Factory("UnusedIdentityDetail.java", UnusedIdentityDetail.class);
    // Each part records a join-point kind and the member's signature: declaring type, parameter
    // types and names, and return type.
    ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.cam.api.model.UnusedIdentityDetail", "", "", ""), 22);
    ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "items", "branobex.cam.api.model.UnusedIdentityDetail", "java.util.List", "items", "", "branobex.cam.api.model.UnusedIdentityDetail"), 27);
    ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addItemsItem", "branobex.cam.api.model.UnusedIdentityDetail", "branobex.cam.api.model.UnusedIdentityDetailRow", "itemsItem", "", "branobex.cam.api.model.UnusedIdentityDetail"), 32);
    ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getItems", "branobex.cam.api.model.UnusedIdentityDetail", "", "", "", "java.util.List"), 46);
    ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setItems", "branobex.cam.api.model.UnusedIdentityDetail", "java.util.List", "items", "", "void"), 50);
    ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.cam.api.model.UnusedIdentityDetail", "java.lang.Object", "o", "", "boolean"), 56);
    ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.UnusedIdentityDetail", "", "", "", "int"), 68);
    ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.UnusedIdentityDetail", "java.lang.Object", "o", "", "java.lang.String"), 86);
    // The static-initialization part that initLogger takes during class setup.
    ajc$tjp_8 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.cam.api.model.UnusedIdentityDetail"), 0);
  }
}
