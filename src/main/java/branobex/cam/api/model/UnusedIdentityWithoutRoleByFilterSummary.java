/*
 * Holds a list of UnusedIdentityWithoutRoleByFilterRow entries as the JSON "items" property, with
 * fluent and bean-style accessors, value equality and a readable toString. Every method except
 * toString reports its entry, its normal exit with the result, and any thrown exception to a
 * TracingAspect instance kept once per class, then rethrows the exception unchanged. Each traced
 * call builds a JoinPoint from one of the static parts prepared when the class initializes. For
 * that reason ajc$preClinit must fill those parts before the aspect instance is created and its
 * logger is set up.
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

/**
 * UnusedIdentityWithoutRoleByFilterSummary
 */
@Validated
public class UnusedIdentityWithoutRoleByFilterSummary {
  /**
   * Starts as null, not as an empty list, and stays null until items, setItems or addItemsItem
   * gives it a value; until then getItems returns null.
   */
  @JsonProperty("items")
  @Valid
  private List<UnusedIdentityWithoutRoleByFilterRow> items = null;

    /**
     * Single TracingAspect shared by all instances of this class; it is created in the static
     * block and returned by ajc$branobex_tools_TracingAspect$localAspectOf for each trace call.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    /**
     * Static descriptions of the traced points: one per constructor or method, plus ajc$tjp_8 for
     * class initialization. ajc$preClinit fills them, and they stay null until it runs.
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
        // Runs first because initLogger below reads ajc$tjp_8, which is null until ajc$preClinit
        // sets it.
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.UnusedIdentityWithoutRoleByFilterSummary");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_8);
    }

    public UnusedIdentityWithoutRoleByFilterSummary() {
        // The join point records this object as both this and target, and captures no arguments
        // because the constructor takes none.
        final JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            this.items = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            // A failure is reported to the aspect and then rethrown as is, so tracing does not
            // swallow the exception; the traced methods below follow the same pattern.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    /**
     * Fluent setter that stores the given list itself and returns this so calls can be chained;
     * passing null returns the field to its unset state.
     */
    public UnusedIdentityWithoutRoleByFilterSummary items(final List<UnusedIdentityWithoutRoleByFilterRow> items) {
        final JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, items);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.items = items;
            // The exit trace receives this object as the result, matching the value returned.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    
    /**
     * Appends one row, creating an ArrayList on first use, so a null field becomes a one-element
     * list after the first call. When the list came from items or setItems, the row is added to
     * that same list object. A list that rejects add makes this method throw after the failure is
     * traced.
     */
    public UnusedIdentityWithoutRoleByFilterSummary addItemsItem(final UnusedIdentityWithoutRoleByFilterRow itemsItem) {
        final JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, itemsItem);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            if (this.items == null) {
                this.items = new ArrayList<UnusedIdentityWithoutRoleByFilterRow>();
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
     * Returns the stored reference, so changes a caller makes to the returned list show up in this
     * object; the result may be null.
     */
    @Schema(description = "")
    @Valid
    public List<UnusedIdentityWithoutRoleByFilterRow> getItems() {
        final JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            final List<UnusedIdentityWithoutRoleByFilterRow> result = this.items;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    
    /**
     * Bean-style counterpart of items with no return value, so the exit trace gets null as its
     * result.
     */
    public void setItems(final List<UnusedIdentityWithoutRoleByFilterRow> items) {
        final JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, items);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.items = items;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    
    /**
     * Two summaries are equal when Objects.equals holds for their items lists, and two null lists
     * count as equal. The getClass check makes an instance of a subclass unequal to an instance of
     * this class.
     */
    @Override
    public boolean equals(final Object o) {
        final JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, o);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            boolean result;
            if (this == o) {
                result = true;
            } else if (o != null && getClass() == o.getClass()) {
                final UnusedIdentityWithoutRoleByFilterSummary other = (UnusedIdentityWithoutRoleByFilterSummary) o;
                result = Objects.equals(this.items, other.items);
            } else {
                result = false;
            }
            // The boolean is boxed only to pass it to the exit trace; the method returns the
            // primitive.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    
    @Override
    public int hashCode() {
        final JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Objects.hash over one field yields 31 plus the list's hash code, so a null list
            // hashes to 31, which is consistent with equals treating two null lists as equal.
            final int hash = Objects.hash(this.items);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(hash));
            return hash;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    
    /**
     * Not traced itself, although its call to toIndentedString is; a null list prints as "items:
     * null".
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("class UnusedIdentityWithoutRoleByFilterSummary {\n");
        
        sb.append("    items: ").append(toIndentedString(items)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Returns "null" for null, and otherwise the object's text with four spaces inserted after
     * each newline. For example, "a\nb" becomes "a\n    b", so nested multi-line output lines up
     * under its field.
     */
    private String toIndentedString(final Object o) {
        final JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, o);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String s;
            if (o == null) {
                s = "null";
            }
            else {
                s = o.toString().replace("\n", "\n    ");
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, s);
            return s;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Accessor that every traced method uses to reach the shared aspect instance.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    private static void ajc$preClinit() {
        // Fills ajc$tjp_0 through ajc$tjp_8 with static parts, each naming the kind of point and
        // the signature of the constructor, method or class initializer that uses it; the methods
        // pass them to Factory.makeJP.
        final Factory factory = new Factory("UnusedIdentityWithoutRoleByFilterSummary.java", UnusedIdentityWithoutRoleByFilterSummary.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.cam.api.model.UnusedIdentityWithoutRoleByFilterSummary", "", "", ""), 22);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "items", "branobex.cam.api.model.UnusedIdentityWithoutRoleByFilterSummary", "java.util.List", "items", "", "branobex.cam.api.model.UnusedIdentityWithoutRoleByFilterSummary"), 27);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addItemsItem", "branobex.cam.api.model.UnusedIdentityWithoutRoleByFilterSummary", "branobex.cam.api.model.UnusedIdentityWithoutRoleByFilterRow", "itemsItem", "", "branobex.cam.api.model.UnusedIdentityWithoutRoleByFilterSummary"), 32);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getItems", "branobex.cam.api.model.UnusedIdentityWithoutRoleByFilterSummary", "", "", "", "java.util.List"), 46);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setItems", "branobex.cam.api.model.UnusedIdentityWithoutRoleByFilterSummary", "java.util.List", "items", "", "void"), 50);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.cam.api.model.UnusedIdentityWithoutRoleByFilterSummary", "java.lang.Object", "o", "", "boolean"), 56);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.UnusedIdentityWithoutRoleByFilterSummary", "", "", "", "int"), 68);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.UnusedIdentityWithoutRoleByFilterSummary", "java.lang.Object", "o", "", "java.lang.String"), 86);
        // This staticinitialization part is the one handed to initLogger in the static block.
        ajc$tjp_8 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.cam.api.model.UnusedIdentityWithoutRoleByFilterSummary"), 0);
    }
}
