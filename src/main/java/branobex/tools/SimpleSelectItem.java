/*
 * Holds one value/label pair for a selectable option and exposes it to the branobex.tools.xml
 * mapping under the element name SelectItem. It also offers a localized form of the label. Getters
 * and setters are plain field access, while getLocalizedLabel wraps the stored label in a Message
 * and renders it for a given locale and time zone. Every constructor and method is wrapped the
 * same way: build a join point from a static part prepared at class load, report entry, run, then
 * report exit with the result, or report the throwable and rethrow it. One tracing instance,
 * created in the static initializer, is shared by all items.
 */
package branobex.tools;

import java.util.Locale;
import java.util.TimeZone;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * Only the two getters carry XMLProperty, so value and label are the properties seen by the XML
 * mapping; the setters and getLocalizedLabel are not marked.
 */
@XMLClass(xmlname = "SelectItem")
public class SimpleSelectItem extends AbstractXmlObject {
  /**
   * May be null, since both constructors and setValue store their argument without checks.
   */
  private String value;
  
  /**
   * Treated as the text for a Message when localized rather than shown as-is; when it is null,
   * getLocalizedLabel returns null.
   */
  private String label;
  
  /**
   * Set once in the last static block and returned by localAspectOf; every traced member depends
   * on it being set before use.
   */
  private static transient TracingAspect tracingAspect;
  
  /**
   * One prepared join-point description per traced member, filled in the first static block and
   * reused on every call.
   */
  private static JoinPoint.StaticPart constructorJp;
  
  private static JoinPoint.StaticPart constructorWithArgsJp;
  
  private static JoinPoint.StaticPart getValueJp;
  
  private static JoinPoint.StaticPart setValueJp;
  
  private static JoinPoint.StaticPart getLabelJp;
  
  private static JoinPoint.StaticPart setLabelJp;
  
  private static JoinPoint.StaticPart getLocalizedLabelJp;
  
  private static JoinPoint.StaticPart initJp;
  
  /**
   * Leaves value and label null; they can be filled later through the setters.
   */
  public SimpleSelectItem() {
    JoinPoint tjp = Factory.makeJP(constructorJp, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(tjp);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(tjp);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(tjp, e);
      throw e;
    } 
  }
  
  public SimpleSelectItem(String value, String label) {
    // The join point records both arguments, so the tracer sees them on entry before the fields
    // are assigned.
    JoinPoint tjp = Factory.makeJP(constructorWithArgsJp, this, this, value, label);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(tjp);
      this.value = value;
      this.label = label;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(tjp);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(tjp, e);
      throw e;
    } 
  }
  
  @XMLProperty
  public String getValue() {
    JoinPoint tjp = Factory.makeJP(getValueJp, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
      String result = this.value;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, e);
      throw e;
    } 
  }
  
  public void setValue(String value) {
    JoinPoint tjp = Factory.makeJP(setValueJp, this, this, value);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
      this.value = value;
      // Exit is reported with null because the setter returns nothing.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, e);
      throw e;
    } 
  }
  
  @XMLProperty
  public String getLabel() {
    JoinPoint tjp = Factory.makeJP(getLabelJp, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
      String result = this.label;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, e);
      throw e;
    } 
  }
  
  public void setLabel(String label) {
    JoinPoint tjp = Factory.makeJP(setLabelJp, this, this, label);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
      this.label = label;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, e);
      throw e;
    } 
  }
  
  public String getLocalizedLabel(Locale locale, TimeZone timeZone) {
    JoinPoint tjp = Factory.makeJP(getLocalizedLabelJp, this, this, locale, timeZone);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
      String localizedLabel = null;
      // A null label skips Message entirely, so the result is null. A non-null label yields
      // whatever Message produces for that locale and time zone.
      if (this.label != null)
        localizedLabel = (new Message(this.label)).getLocalizedMessage(locale, timeZone); 
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, localizedLabel);
      return localizedLabel;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, e);
      throw e;
    } 
  }
  
  // Looked up by name by the AspectJ runtime for the per-type tracing aspect.
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
    // Returns the instance built in the static initializer, shared by every SimpleSelectItem.
    return tracingAspect;
  }
  
  static {
    // This block must run before the next one, because initLogger there receives initJp built
    // here. Each description names the member, its parameter types and its parameter names, for
    // example value:label for the two-argument constructor.
    Factory ajc$factory = new Factory("SimpleSelectItem.java", SimpleSelectItem.class);
    constructorJp = ajc$factory.makeSJP("constructor-execution", ajc$factory
        .makeConstructorSig("1", "branobex.tools.SimpleSelectItem", "", "", ""), 20);
    constructorWithArgsJp = ajc$factory.makeSJP("constructor-execution", ajc$factory
        .makeConstructorSig("1", "branobex.tools.SimpleSelectItem", "java.lang.String:java.lang.String", "value:label", ""), 28);
    getValueJp = ajc$factory.makeSJP("method-execution", ajc$factory
        .makeMethodSig("1", "getValue", "branobex.tools.SimpleSelectItem", "", "", "", "java.lang.String"), 34);
    setValueJp = ajc$factory.makeSJP("method-execution", ajc$factory
        .makeMethodSig("1", "setValue", "branobex.tools.SimpleSelectItem", "java.lang.String", "value", "", "void"), 38);
    getLabelJp = ajc$factory.makeSJP("method-execution", ajc$factory
        .makeMethodSig("1", "getLabel", "branobex.tools.SimpleSelectItem", "", "", "", "java.lang.String"), 43);
    setLabelJp = ajc$factory.makeSJP("method-execution", ajc$factory
        .makeMethodSig("1", "setLabel", "branobex.tools.SimpleSelectItem", "java.lang.String", "label", "", "void"), 47);
    getLocalizedLabelJp = ajc$factory.makeSJP("method-execution", ajc$factory
        .makeMethodSig("1", "getLocalizedLabel", "branobex.tools.SimpleSelectItem", "java.util.Locale:java.util.TimeZone", "locale:timeZone", "", "java.lang.String"), 57);
    initJp = ajc$factory.makeSJP("staticinitialization", ajc$factory
        .makeInitializerSig("8", "branobex.tools.SimpleSelectItem"), 0);
  }
  
  static {
    // Creates the tracing instance for this class and sets up its logger before any item can be
    // constructed.
    tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.tools.SimpleSelectItem");
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initJp);
  }
}
