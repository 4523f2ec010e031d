/*
 * Holds a list of SGRule entries and a description string that Jackson maps to and from the JSON
 * keys "rules" and "Description", with fluent and bean-style accessors over the same two fields.
 * Every method except toString builds a JoinPoint from one of the static parts. It reports entry,
 * then exit with its result or the thrown Throwable, to the class's TracingAspect instance. The
 * static initializer must fill those static parts and create the aspect instance before any object
 * is built, because each traced body reads both. Equality, hashing and the text form all derive
 * from the same two fields.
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
public class CommonSGInfo   {
  @JsonProperty("rules")
  @Valid
  private List<SGRule> rules;

  /**
   * Serialized under the capitalized key "Description", unlike the lowercase "rules", so with
   * Jackson's default case-sensitive matching a JSON key spelled differently does not fill this
   * field.
   */
  @JsonProperty("Description")
  private String description;

  /**
   * Starts with both fields null; the constructor is traced like the methods, with its own entry,
   * exit and throw calls.
   */
  public CommonSGInfo() {
    // Built before the try so the same join point reaches the entry, exit and throw calls.
    JoinPoint point = Factory.makeJP(staticPart0, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
      this.rules = null;
      this.description = null;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
    } catch (Throwable e) {
      // Reports the failure, then rethrows the same Throwable so the caller sees the original
      // exception unchanged.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
      throw e;
    }
  }

  /**
   * Stores the caller's list by reference, so later addRulesItem calls add to that same list;
   * returning this lets calls chain, e.g. new CommonSGInfo().rules(list).description("web").
   */
  public CommonSGInfo rules(List<SGRule> rules) {
    JoinPoint point = Factory.makeJP(staticPart1, this, this, rules);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.rules = rules;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Appends one rule, creating the list on first use; a null rulesItem is added as it is.
   */
  public CommonSGInfo addRulesItem(SGRule rulesItem) {
    JoinPoint point = Factory.makeJP(staticPart2, this, this, rulesItem);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // A fresh object gains an ArrayList only when the first item arrives; if rules was set to an
      // unmodifiable list, the add below throws UnsupportedOperationException, which is reported
      // and rethrown.
      if (this.rules == null) {
      this.rules = new ArrayList<SGRule>();
      }
      this.rules.add(rulesItem);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get rules
   * @return rules
  **/
  @Schema(description = "")
      @Valid
    public List<SGRule> getRules() {
    JoinPoint point = Factory.makeJP(staticPart3, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Returns the stored list itself, so changes made through it alter this object; null when no
      // list was ever set.
      List<SGRule> result = rules;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setRules(List<SGRule> rules) {
    JoinPoint point = Factory.makeJP(staticPart4, this, this, rules);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.rules = rules;
      // A void method has no result, so the exit trace receives null; the fluent setters report
      // this instead.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Fluent twin of setDescription; both write the same field.
   */
  public CommonSGInfo description(String description) {
    JoinPoint point = Factory.makeJP(staticPart5, this, this, description);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.description = description;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get description
   * @return description
  **/
  @Schema(description = "")
  
    public String getDescription() {
    JoinPoint point = Factory.makeJP(staticPart6, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String result = description;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setDescription(String description) {
    JoinPoint point = Factory.makeJP(staticPart7, this, this, description);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.description = description;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }


  @Override
  public boolean equals(Object o) {
    JoinPoint point = Factory.makeJP(staticPart8, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      boolean result;
      if (this == o) {
        result = true;
      } else if (o == null || getClass() != o.getClass()) {
        result = false;
      } else {
        CommonSGInfo commonSGInfo = (CommonSGInfo) o;
        // Objects.equals treats two nulls as equal, and List.equals compares elements in order, so
        // the same rules in a different order make the objects unequal.
        result = Objects.equals(this.rules, commonSGInfo.rules) &&
            Objects.equals(this.description, commonSGInfo.description);
      }
      // The primitive result is boxed because the exit trace takes an Object.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  @Override
  public int hashCode() {
    JoinPoint point = Factory.makeJP(staticPart9, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Hashes the same fields equals compares, so equal objects get equal hashes; with both
      // fields null, Objects.hash gives 31 * (31 * 1 + 0) + 0 = 961.
      int hash = Objects.hash(rules, description);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(hash));
      return hash;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Builds a multi-line text form; it makes no join point of its own, but each toIndentedString
   * call it makes is traced.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CommonSGInfo {\n");
    
    // For no rules and description "web" the result reads "class CommonSGInfo {\n    rules: null\n
    // description: web\n}".
    sb.append("    rules: ").append(toIndentedString(rules)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    JoinPoint point = Factory.makeJP(staticPart10, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String result;
      // A null field prints as the word null instead of failing on a toString call.
      if (o == null) {
      result = "null";
      } else {
      // Indents continuation lines of nested values: text "x {\n    a: 1\n}" becomes "x {\n
      // a: 1\n    }", so a nested block lines up under its field name.
      result = o.toString().replace("\n", "\n    ");
      }
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }
  
  /**
   * Set once in the static initializer and returned by localAspectOf for every trace call.
   */
  private static transient TracingAspect ajc$perSingletonInstance;

  /**
   * Each static part describes one traced constructor or method; preClinit fills them and all
   * instances share them.
   */
  private static JoinPoint.StaticPart staticPart0;
  private static JoinPoint.StaticPart staticPart1;
  private static JoinPoint.StaticPart staticPart2;
  private static JoinPoint.StaticPart staticPart3;
  private static JoinPoint.StaticPart staticPart4;
  private static JoinPoint.StaticPart staticPart5;
  private static JoinPoint.StaticPart staticPart6;
  private static JoinPoint.StaticPart staticPart7;
  private static JoinPoint.StaticPart staticPart8;
  private static JoinPoint.StaticPart staticPart9;
  private static JoinPoint.StaticPart staticPart10;
  /**
   * Describes the static initialization itself and is handed to initLogger rather than to a trace
   * call.
   */
  private static JoinPoint.StaticPart staticPart11;

  /**
   * Every traced body fetches the aspect through this accessor, so it relies on the static
   * initializer having assigned the instance.
   */
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
    return CommonSGInfo.ajc$perSingletonInstance;
  }

  static {
    // Must run first so staticPart11 exists before initLogger receives it.
    preClinit();
    // The aspect instance is created with this class's fully qualified name.
    CommonSGInfo.ajc$perSingletonInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.CommonSGInfo");
    CommonSGInfo.ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(CommonSGInfo.staticPart11);
  }

  private static void preClinit() {
    // The factory is bound to this class and its file name; each makeSJP call pairs a join point
    // kind with a signature built from modifiers, name, declaring type, parameter types and names,
    // declared exceptions and return type.
    Factory factory = new Factory("CommonSGInfo.java", CommonSGInfo.class);
    staticPart0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.cam.api.model.CommonSGInfo", "", "", ""), 22);
    staticPart1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "rules", "branobex.cam.api.model.CommonSGInfo", "java.util.List", "rules", "", "branobex.cam.api.model.CommonSGInfo"), 30);
    staticPart10 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.CommonSGInfo", "java.lang.Object", "o", "", "java.lang.String"), 110);
    staticPart11 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.cam.api.model.CommonSGInfo"), 0);
    staticPart2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addRulesItem", "branobex.cam.api.model.CommonSGInfo", "branobex.cam.api.model.SGRule", "rulesItem", "", "branobex.cam.api.model.CommonSGInfo"), 35);
    staticPart3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRules", "branobex.cam.api.model.CommonSGInfo", "", "", "", "java.util.List"), 49);
    staticPart4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRules", "branobex.cam.api.model.CommonSGInfo", "java.util.List", "rules", "", "void"), 53);
    staticPart5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "description", "branobex.cam.api.model.CommonSGInfo", "java.lang.String", "description", "", "branobex.cam.api.model.CommonSGInfo"), 57);
    staticPart6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDescription", "branobex.cam.api.model.CommonSGInfo", "", "", "", "java.lang.String"), 68);
    staticPart7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDescription", "branobex.cam.api.model.CommonSGInfo", "java.lang.String", "description", "", "void"), 72);
    staticPart8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.cam.api.model.CommonSGInfo", "java.lang.Object", "o", "", "boolean"), 78);
    staticPart9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.CommonSGInfo", "", "", "", "int"), 91);
  }
}
