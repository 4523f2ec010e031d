/*
 * Supplies a Velocity reference-escaping event handler that HTML-escapes rendered values and is
 * limited through its own configuration key. Every call is wrapped in tracing. Each method builds
 * a join point from a static part prepared when the class loads, reports entry, does its work and
 * reports exit with the result. On any Throwable it reports the throwable and rethrows it. One
 * tracing instance, created once in the static initializer, is shared by all handler instances.
 */
package branobex.tools;

import org.apache.commons.text.StringEscapeUtils;
import org.apache.velocity.app.event.implement.EscapeReference;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BranoBexEscapeHtmlReference extends EscapeReference {
  /**
   * Set once in the second static block and reached by every constructor and method through
   * localAspectOf, so class initialization must finish before any instance is built.
   */
  private static transient TracingAspect tracingAspect;
  /**
   * Prepared join-point descriptions, one per traced member plus the static initializer, are
   * filled in the first static block and reused, so each call only builds its own JoinPoint.
   */
  private static JoinPoint.StaticPart constructorJp;
  private static JoinPoint.StaticPart escapeJp;
  private static JoinPoint.StaticPart getMatchAttributeJp;
  private static JoinPoint.StaticPart initJp;
  
  public BranoBexEscapeHtmlReference() {
    JoinPoint tjp = Factory.makeJP(constructorJp, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(tjp);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(tjp);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(tjp, e);
      throw e;
    } 
  }
  
  protected String escape(Object obj) {
    // The join point carries the argument, so the tracer can record the value being escaped.
    JoinPoint tjp = Factory.makeJP(escapeJp, this, this, obj);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
      String escapeString = null;
      // Null stays null, and text that Util.isNullOrEmpty rejects is returned unescaped; anything
      // else is HTML4-escaped, so "<b>&" becomes "&lt;b&gt;&amp;".
      if (obj != null && !Util.isNullOrEmpty(obj.toString())) {
        escapeString = StringEscapeUtils.escapeHtml4(obj.toString());
      } else if (obj != null) {
        escapeString = obj.toString();
      } 
      // Exit is reported with the returned value, which is null when obj was null and unchanged
      // text when it was not escaped.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, escapeString);
      return escapeString;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, e);
      throw e;
    } 
  }
  
  protected String getMatchAttribute() {
    JoinPoint tjp = Factory.makeJP(getMatchAttributeJp, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
      // Velocity's EscapeReference reads the configuration property with this name as a pattern;
      // when it is set, only references matching it are escaped, and otherwise all are.
      String matchAttribute = "eventhandler.escape.html.match";
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, "eventhandler.escape.html.match");
      return matchAttribute;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, e);
      throw e;
    } 
  }
  
  // Looked up by name by the AspectJ runtime for the per-type tracing aspect.
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
    return tracingAspect;
  }
  
  static {
    // This block must run before the next one, because initLogger there receives initJp built
    // here; putting the blocks the other way round would pass it null.
    Factory ajc$factory = new Factory("BranoBexEscapeHtmlReference.java", BranoBexEscapeHtmlReference.class);
    constructorJp = ajc$factory.makeSJP("constructor-execution", ajc$factory
        .makeConstructorSig("1", "branobex.tools.BranoBexEscapeHtmlReference", "", "", ""), 15);
    escapeJp = ajc$factory.makeSJP("method-execution", ajc$factory
        .makeMethodSig("4", "escape", "branobex.tools.BranoBexEscapeHtmlReference", "java.lang.Object", "text", "", "java.lang.String"), 22);
    getMatchAttributeJp = ajc$factory.makeSJP("method-execution", ajc$factory
        .makeMethodSig("4", "getMatchAttribute", "branobex.tools.BranoBexEscapeHtmlReference", "", "", "", "java.lang.String"), 31);
    initJp = ajc$factory.makeSJP("staticinitialization", ajc$factory
        .makeInitializerSig("8", "branobex.tools.BranoBexEscapeHtmlReference"), 0);
  }
  
  static {
    // Creates the per-class tracing instance and sets up its logger, so tracing is ready before
    // the first constructor call.
    tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.tools.BranoBexEscapeHtmlReference");
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initJp);
  }
}
