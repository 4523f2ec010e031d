/*
 * Holds an optional list of unused-role rows, read and written as the JSON property "items", with
 * fluent and bean-style accessors, value equality, hashing and a readable dump. Every method
 * except toString wraps its body the same way: it builds a JoinPoint from a static part prepared
 * in preClinit, reports entry to the class's TracingAspect, then reports exit with the returned
 * value, or reports the Throwable and rethrows it unchanged. The static block fixes the set-up
 * order, because each step reads a field the step before it assigned.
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
 * UnusedRolesSummary
 */
@Validated

public class UnusedRolesSummary   {
  @JsonProperty("items")
  @Valid
  private List<UnusedRoleRow> items;
  /**
   * Holds the single aspect instance for this class, which the static block assigns and
   * localAspectOf returns to every traced method.
   */
  private static transient TracingAspect tracingAspect;
  /**
   * Static parts are built once in preClinit and reused by every Factory.makeJP call, so only the
   * per-call target and arguments vary.
   */
  private static JoinPoint.StaticPart constructorPoint;
  private static JoinPoint.StaticPart itemsPoint;
  private static JoinPoint.StaticPart addItemsItemPoint;
  private static JoinPoint.StaticPart getItemsPoint;
  private static JoinPoint.StaticPart setItemsPoint;
  private static JoinPoint.StaticPart equalsPoint;
  private static JoinPoint.StaticPart hashCodePoint;
  private static JoinPoint.StaticPart toIndentedStringPoint;
  private static JoinPoint.StaticPart initPoint;

  static {
    // Must run first, because initLogger below reads initPoint, which stays null until preClinit
    // assigns it.
    preClinit();
    tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.UnusedRolesSummary");
    // Runs only after the aspect exists; before that, localAspectOf returns null and this call
    // would fail class initialization.
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initPoint);
  }

  public UnusedRolesSummary() { 
    final JoinPoint constructorJoinPoint = Factory.makeJP(constructorPoint, this, this);

    try {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(constructorJoinPoint);
        this.items = null;
        ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(constructorJoinPoint);
    } catch(Throwable t) {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(constructorJoinPoint, t);
        // Rethrowing a Throwable without a throws clause compiles only because nothing in the try
        // body throws a checked exception; adding such a call would stop this from compiling.
        throw t;
    }   
  }

  public UnusedRolesSummary items(List<UnusedRoleRow> items) {
    final JoinPoint join = Factory.makeJP(itemsPoint, this, this, items);

    try {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(join);
        // Stores the caller's list reference as is, so later changes the caller makes to that list
        // show through getItems, and addItemsItem appends to it.
        this.items = items;
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit( join, this );
        return this;
    } catch(Throwable t) {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(join, t);
        throw t;
    }
  }

  public UnusedRolesSummary addItemsItem(UnusedRoleRow itemsItem) {
    final JoinPoint join = Factory.makeJP(addItemsItemPoint, this, this, itemsItem);

    try {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(join);
        // Creating the list lazily lets the first add work on a fresh instance. A list supplied
        // through items or setItems is appended to directly, so an unmodifiable one throws here,
        // and that exception is traced and rethrown.
        if (this.items == null) {
          this.items = new ArrayList<UnusedRoleRow>();
        }
        this.items.add(itemsItem);
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit( join, this );
        return this;
    } catch(Throwable t) {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(join, t);
        throw t;
    }
    
  }

  /**
   * Get items
   * @return items
   **/
  @Schema(description = "")
  @Valid
  public List<UnusedRoleRow> getItems() {
    final JoinPoint join = Factory.makeJP(getItemsPoint, this, this);

    try {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(join);
        // Returns the live field rather than a copy, and may return null.
        List<UnusedRoleRow> result = items;
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit( join, result );
        return result;
    } catch(Throwable t) {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(join, t);
        throw t;
    }
    

  }

  public void setItems(List<UnusedRoleRow> items) {
    final JoinPoint join = Factory.makeJP(setItemsPoint, this, this, items);

    try {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(join);
        this.items = items;
        // A void method has no result, so exit is traced with null.
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit( join, null );
    } catch(Throwable t) {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(join, t);
        throw t;
    }
  }



  @Override
  public boolean equals(java.lang.Object o) {
    final JoinPoint join = Factory.makeJP(equalsPoint, this, this, o);

    try {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(join);
        boolean result = false;
        if (this == o) {
          result = (true);
        }
        else if ((o == null) || (getClass() != o.getClass())) {
          result = (false);
        } else {
          UnusedRolesSummary unusedRolesSummary = (UnusedRolesSummary) o;
          // Objects.equals treats two null lists as equal, so two newly built summaries are equal.
          // Non-null lists are compared element by element, in order.
          result = (Objects.equals(this.items, unusedRolesSummary.items));
        }
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit( join, Conversions.booleanObject(result) );
        return result;
    } catch(Throwable t) {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(join, t);
        throw t;
    }
  }

  @Override
  public int hashCode() {
    final JoinPoint join = Factory.makeJP(hashCodePoint, this, this);

    try {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(join);
        // Hashes the same single field that equals compares, which keeps the two consistent. With
        // items null, Objects.hash gives 31 * 1 + 0 = 31.
        int hash = Objects.hash(items);
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit( join, Conversions.intObject(hash) );
        return hash;
    } catch(Throwable t) {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(join, t);
        throw t;
    }
    
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class UnusedRolesSummary {\n");
    
    // With items null, toString produces "class UnusedRolesSummary {\n    items: null\n}".
    // toString itself is not traced, but this call is.
    sb.append("    items: ").append(toIndentedString(items)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    final JoinPoint join = Factory.makeJP(toIndentedStringPoint, this, this, o);

    try {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(join);
        // Puts four spaces after every newline, so a nested value printing "a\nb" becomes "a\n
        // b" and lines up under its label. A null value prints as the word null.
        String result = (o == null) ? "null" : o.toString().replace("\n", "\n    ");
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit( join, result );
        return result;
    } catch(Throwable t) {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(join, t);
        throw t;
    }
    
  }
  
  /**
   * Every traced method in this class reaches the aspect through this accessor. It returns null
   * until the static block has assigned the field.
   */
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
    return tracingAspect;
  }
  
  private static void preClinit() {
    final Factory factory = new Factory("UnusedRolesSummary.java", UnusedRolesSummary.class);
    // Each static part pairs a join point kind with signature strings for its method: the
    // declaring type, parameter types and names, and return type. Renaming or re-typing a method
    // means updating its entry here.
    constructorPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.cam.api.model.UnusedRolesSummary", "", "", ""), 22);
    itemsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "items", "branobex.cam.api.model.UnusedRolesSummary", "java.util.List", "items", "", "branobex.cam.api.model.UnusedRolesSummary"), 27);
    addItemsItemPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addItemsItem", "branobex.cam.api.model.UnusedRolesSummary", "branobex.cam.api.model.UnusedRoleRow", "itemsItem", "", "branobex.cam.api.model.UnusedRolesSummary"), 32);
    getItemsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getItems", "branobex.cam.api.model.UnusedRolesSummary", "", "", "", "java.util.List"), 46);
    setItemsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setItems", "branobex.cam.api.model.UnusedRolesSummary", "java.util.List", "items", "", "void"), 50);
    equalsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.cam.api.model.UnusedRolesSummary", "java.lang.Object", "o", "", "boolean"), 56);
    hashCodePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.UnusedRolesSummary", "", "", "", "int"), 68);
    toIndentedStringPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.UnusedRolesSummary", "java.lang.Object", "o", "", "java.lang.String"), 86);
    // Describes the static initializer, and is the value the static block passes to initLogger.
    initPoint = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.cam.api.model.UnusedRolesSummary"), 0);
  }
}
