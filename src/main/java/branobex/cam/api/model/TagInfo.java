/*
 * Holds a name and value string pair that Jackson maps to the JSON keys name and value, with
 * fluent setters, bean getters and setters, and equality based on both fields. The constructor,
 * each accessor, equals, hashCode and toIndentedString build a JoinPoint from a static part
 * prepared once in the static initializer. Each of them reports entry, then either exit with its
 * result or a thrown Throwable, to one shared TracingAspect before rethrowing. The static block
 * must build the join point parts before the aspect's logger is initialized, and all instances
 * share the aspect and those parts.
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

/**
 * Tag data type
 */
@Validated



public class TagInfo   {
  /**
   * Read and written under the JSON key name; stays null until a setter runs.
   */
  @JsonProperty("name")
  private String name;

  @JsonProperty("value")
  private String value;

   /**
    * The single aspect that every traced call reports to, reached through the static accessor and
    * created once in the static block.
    */
   private static transient TracingAspect aspectInstance;

   /**
    * Each StaticPart holds the signature of one traced member and is built once in initJoinPoints.
    * Each call pairs it with this, the target and the arguments to make a fresh JoinPoint.
    */
   private static JoinPoint.StaticPart constructorPoint;

   private static JoinPoint.StaticPart nameMethodPoint;

   private static JoinPoint.StaticPart getNamePoint;

   private static JoinPoint.StaticPart setNamePoint;

   private static JoinPoint.StaticPart valueMethodPoint;

   private static JoinPoint.StaticPart getValuePoint;

   private static JoinPoint.StaticPart setValuePoint;

   private static JoinPoint.StaticPart equalsPoint;

   private static JoinPoint.StaticPart hashCodePoint;

   private static JoinPoint.StaticPart toIndentedStringPoint;

   private static JoinPoint.StaticPart initPoint;

  /**
   * Construct an empty instance of {@link TagInfo}
   */
  public TagInfo() {
    JoinPoint point = Factory.makeJP(constructorPoint, this, this);

    try {
      // If any trace call in this try throws, including the exit trace, traceConstructorThrow
      // receives it and the same Throwable is rethrown unchanged.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
      this.name = null;
      this.value = null;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
      throw e;
    }
  }

  /**
   * name attributes
   *
   * @param name
   * @return the fluent value
   */
  public TagInfo name(String name) {
    // The argument goes into the join point so the entry trace can see the value being set.
    JoinPoint point = Factory.makeJP(nameMethodPoint, this, this, name);

    TagInfo result;
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.name = name;
      // Returning this lets calls chain: new TagInfo().name("k").value("v") leaves name "k" and
      // value "v".
      result = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }

    return result;
  }

  /**
   * Get name
   * @return name
  */
  @Schema(description = "")


  public String getName() {
    JoinPoint point = Factory.makeJP(getNamePoint, this, this);

    String result;
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String current = this.name;
      result = current;
      // The exit trace receives exactly the value that is returned.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, current);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }

    return result;
  }

  public void setName(String name) {
    JoinPoint point = Factory.makeJP(setNamePoint, this, this, name);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.name = name;
      // A void method has no result, so the exit trace gets null.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * value attributes
   *
   * @param value
   * @return the fluent value
   */
  public TagInfo value(String value) {
    JoinPoint point = Factory.makeJP(valueMethodPoint, this, this, value);

    TagInfo result;
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.value = value;
      // Returning this lets the value call chain with name in either order.
      result = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }

    return result;
  }

  /**
   * Get value
   * @return value
  */
  @Schema(description = "")


  public String getValue() {
    JoinPoint point = Factory.makeJP(getValuePoint, this, this);

    String result;
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String current = this.value;
      result = current;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, current);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }

    return result;
  }

  public void setValue(String value) {
    JoinPoint point = Factory.makeJP(setValuePoint, this, this, value);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.value = value;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }


  @Override
  public boolean equals(Object o) {
    JoinPoint point;
    TagInfo tagInfo;
    boolean result;
    boolean equal;
    // The labeled block lets the two early answers jump past the try to the exit trace at the end.
    // The fallback false reaches an identical exit right after the try. Either way the exit trace
    // runs outside the try, so a failure there is not passed to traceMethodThrow.
    decided: {
      point = Factory.makeJP(equalsPoint, this, this, o);

      try {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
        if (this == o) {
          result = true;
          break decided;
        }

        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a plain TagInfo, even with the same fields.
        if (o != null && this.getClass() == o.getClass()) {
          tagInfo = (TagInfo)o;
          // Objects.equals treats two nulls as equal, so two freshly constructed instances are
          // equal.
          result = Objects.equals(this.name, tagInfo.name) && Objects.equals(this.value, tagInfo.value);
          break decided;
        }

        result = false;
      } catch (Throwable e) {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
        throw e;
      }

      equal = result;
      // The boolean is boxed because the exit trace takes an Object.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(equal));
      return equal;
    }

    equal = result;
    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(equal));
    return equal;
  }

  @Override
  public int hashCode() {
    JoinPoint point = Factory.makeJP(hashCodePoint, this, this);

    int hash;
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Objects.hash computes 31*(31+h(name))+h(value), with 0 for null, so two null fields give
      // 961. It reads the same two fields as equals, which keeps equal objects at equal hashes.
      hash = Objects.hash(this.name, this.value);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(hash));
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }

    return hash;
  }

  /**
   * For name "env" and value null, the result is "class TagInfo {\n    name: env\n    value:
   * null\n}".
   */
  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class TagInfo {\n");
    
    // Each field passes through toIndentedString, so a null field prints as null and a multi-line
    // field stays nested under its label.
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    value: ").append(toIndentedString(value)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    JoinPoint point = Factory.makeJP(toIndentedStringPoint, this, this, o);

    String result;
    resolved: {
      try {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
        String text;
        // A null argument yields the literal text "null" instead of calling toString on it.
        if (o == null) {
          text = "null";
          result = text;
          break resolved;
        }

        // Continuation lines gain four spaces so they line up inside the braces: "a\nb" becomes
        // "a\n    b".
        text = o.toString().replace("\n", "\n    ");
        result = text;
      } catch (Throwable e) {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
        throw e;
      }

      // Non-null path; it reports the indented text as the exit result.
      String indented = result;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, indented);
      return result;
    }

    // Reached only through the null branch; it reports and returns "null" with the same exit
    // trace.
    String nullText = result;
    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, nullText);
    return result;
  }

   static {
      // The join point parts must exist before initLogger reads initPoint. The aspect must exist
      // before any constructor or accessor calls localAspectOf.
      initJoinPoints();
      // The aspect is created for this class's qualified name, so its output can be told apart
      // from other classes.
      aspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.TagInfo");
      ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initPoint);
   }

   /**
    * Every traced call goes through this accessor, so all instances report to the one aspect built
    * in the static block.
    */
   public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
      return aspectInstance;
   }

   private static void initJoinPoints() {
      // The factory is bound to this class and its source name. Each makeSJP pairs a join point
      // kind, such as method-execution, with a signature built from the declaring type, parameter
      // types and names, and return type.
      Factory factory = new Factory("TagInfo.java", TagInfo.class);
      constructorPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.cam.api.model.TagInfo", "", "", ""), 19);
      nameMethodPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "name", "branobex.cam.api.model.TagInfo", "java.lang.String", "name", "", "branobex.cam.api.model.TagInfo"), 26);
      initPoint = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.cam.api.model.TagInfo"), 0);
      getNamePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getName", "branobex.cam.api.model.TagInfo", "", "", "", "java.lang.String"), 37);
      setNamePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setName", "branobex.cam.api.model.TagInfo", "java.lang.String", "name", "", "void"), 41);
      valueMethodPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "value", "branobex.cam.api.model.TagInfo", "java.lang.String", "value", "", "branobex.cam.api.model.TagInfo"), 45);
      getValuePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getValue", "branobex.cam.api.model.TagInfo", "", "", "", "java.lang.String"), 56);
      setValuePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setValue", "branobex.cam.api.model.TagInfo", "java.lang.String", "value", "", "void"), 60);
      equalsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.cam.api.model.TagInfo", "java.lang.Object", "o", "", "boolean"), 66);
      hashCodePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.TagInfo", "", "", "", "int"), 79);
      // This signature covers the private helper, so its calls from toString are traced even
      // though toString itself reports nothing.
      toIndentedStringPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.TagInfo", "java.lang.Object", "o", "", "java.lang.String"), 98);
   }
}
