/*
 * Holds four settings, two string lists for scripts and style sheets plus a required right and a
 * regex pattern, as an XML-mapped object. The list getters are marked for list-mode serialization
 * and the string getters for the default mode. The constructor and every accessor build an AspectJ
 * join point from a static part prepared once at class load, then report entry, exit or failure to
 * this class's TracingAspect instance. The static initializer must first fill the static parts,
 * then create that aspect, then hand it the class-init part.
 */
package branobex.plugin;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;
import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

@XMLClass
public class Snippet extends AbstractXmlObject {

    private static final long serialVersionUID = -6544295058228931071L;
    /**
     * Lists are kept by reference. setScripts stores the caller's list and getScripts returns that
     * same object, so a change made through either reference shows through the other. Null is
     * accepted and handed back unchanged.
     */
    private List<String> scripts;
    private List<String> styleSheets;
    private String rightRequired;
    /**
     * Stored exactly as given: nothing in this class compiles or checks the pattern.
     */
    private String regexPattern;

    public Snippet() {
        // The join point carries this instance as both this and target, with no arguments.
        JoinPoint joinPoint = Factory.makeJP(jpConstructor, this, this);
        try {
            // Entry and exit are reported back to back because the constructor does no other work.
            // An exception from either trace call lands in the catch and is reported as a
            // constructor failure.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
            return;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, e);
            // Rethrowing a Throwable compiles because the try block can only throw unchecked
            // exceptions, so the caller still gets the original failure after it has been traced.
            throw e;
        }
    }



    /**
     * LIST mode applies to this list-valued getter; the string getters below use the plain
     * annotation and so the default mode.
     */
    @XMLProperty(mode = SerializationMode.LIST)
    public List<String> getScripts() {
        JoinPoint joinPoint = Factory.makeJP(jpGetScripts, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // The field itself, possibly null, is both traced and returned, so the exit trace sees
            // exactly what the caller gets.
            List<String> result = this.scripts;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
            throw e;
        }
    }



    public void setScripts(List<String> scripts) {
        // The new value goes into the join point as its only argument, so the entry trace sees it
        // before the field is replaced.
        JoinPoint joinPoint = Factory.makeJP(jpSetScripts, this, this, scripts);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.scripts = scripts;
            // Null is reported as the result because the setter returns void.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
            return;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
            throw e;
        }
    }



    @XMLProperty(mode = SerializationMode.LIST)
    public List<String> getStyleSheets() {
        // Same trace pattern as getScripts, with its own static part so the trace names this
        // method.
        JoinPoint joinPoint = Factory.makeJP(jpGetStyleSheets, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            List<String> result = this.styleSheets;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
            throw e;
        }
    }



    public void setStyleSheets(List<String> styleSheets) {
        JoinPoint joinPoint = Factory.makeJP(jpSetStyleSheets, this, this, styleSheets);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.styleSheets = styleSheets;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
            return;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
            throw e;
        }
    }



    /**
     * Single string value, serialized in the default mode.
     */
    @XMLProperty
    public String getRightRequired() {
        JoinPoint joinPoint = Factory.makeJP(jpGetRightRequired, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            String result = this.rightRequired;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
            throw e;
        }
    }



    public void setRightRequired(String rightRequired) {
        // The argument is recorded even when null; the setter does no validation.
        JoinPoint joinPoint = Factory.makeJP(jpSetRightRequired, this, this, rightRequired);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.rightRequired = rightRequired;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
            return;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
            throw e;
        }
    }



    @XMLProperty
    public String getRegexPattern() {
        JoinPoint joinPoint = Factory.makeJP(jpGetRegexPattern, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            String result = this.regexPattern;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
            throw e;
        }
    }



    public void setRegexPattern(String regexPattern) {
        // Any string, including an invalid pattern or null, is stored without checks.
        JoinPoint joinPoint = Factory.makeJP(jpSetRegexPattern, this, this, regexPattern);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.regexPattern = regexPattern;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
            return;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
            throw e;
        }
    }



    static {
        // This must come first. It fills jpClassInit and every other static part, and initLogger
        // below reads jpClassInit, which would otherwise still be null.
        ajc$preClinit();

        // Until this assignment, localAspectOf returns null, so no traced call can run safely
        // before it.
        tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.plugin.Snippet");

        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(Snippet.jpClassInit);

    }

    /**
     * This has no initializer, which matters: static initializers run in textual order, so an
     * explicit value here would run after the static block above and overwrite the instance.
     * Marking a static field transient changes nothing, since static fields are not part of
     * serialized state.
     */
    private static transient TracingAspect tracingAspectInstance;

    /**
     * The same textual-order rule applies to every static part. Giving any of these an initializer
     * would replace what ajc$preClinit stored.
     */
    private static JoinPoint.StaticPart jpClassInit;
    private static JoinPoint.StaticPart jpConstructor;
    private static JoinPoint.StaticPart jpGetScripts;
    private static JoinPoint.StaticPart jpSetScripts;
    private static JoinPoint.StaticPart jpGetStyleSheets;
    private static JoinPoint.StaticPart jpSetStyleSheets;
    private static JoinPoint.StaticPart jpGetRightRequired;
    private static JoinPoint.StaticPart jpSetRightRequired;
    private static JoinPoint.StaticPart jpGetRegexPattern;
    private static JoinPoint.StaticPart jpSetRegexPattern;

    // initialize join point static parts at class loading
    private static void ajc$preClinit() {

        // The factory is bound to this class and its source name, so every static part made from
        // it names this class as the declaring type.
        org.aspectj.runtime.reflect.Factory factory =
                new org.aspectj.runtime.reflect.Factory("Snippet.java", Snippet.class);
        // A method signature is built from modifiers, name, declaring type, parameter types,
        // parameter names, exception types and return type, here left empty where there are none.
        // The trailing number is passed through as given.
        jpConstructor = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.plugin.Snippet", "", "", ""), 16);
        jpGetScripts =
                factory.makeSJP("method-execution", factory
                        .makeMethodSig("1", "getScripts", "branobex.plugin.Snippet", "", "",
                                "", "java.util.List"), 42);
        // Setter signatures list one parameter type and name, matching the single argument the
        // setter passes to makeJP.
        jpSetScripts =
                factory.makeSJP("method-execution", factory
                        .makeMethodSig("1", "setScripts", "branobex.plugin.Snippet",
                                "java.util.List", "scripts", "", "void"), 45);
        jpGetStyleSheets =
                factory.makeSJP("method-execution", factory
                        .makeMethodSig("1", "getStyleSheets", "branobex.plugin.Snippet", "",
                                "", "", "java.util.List"), 50);
        jpSetStyleSheets =
                factory.makeSJP("method-execution", factory
                        .makeMethodSig("1", "setStyleSheets", "branobex.plugin.Snippet",
                                "java.util.List", "styleSheets", "", "void"), 53);
        jpGetRightRequired =
                factory.makeSJP("method-execution", factory
                        .makeMethodSig("1", "getRightRequired", "branobex.plugin.Snippet", "",
                                "", "", "java.lang.String"), 58);
        jpSetRightRequired =
                factory.makeSJP("method-execution", factory
                        .makeMethodSig("1", "setRightRequired", "branobex.plugin.Snippet",
                                "java.lang.String", "rightRequired", "", "void"), 61);
        jpGetRegexPattern =
                factory.makeSJP("method-execution", factory
                        .makeMethodSig("1", "getRegexPattern", "branobex.plugin.Snippet", "",
                                "", "", "java.lang.String"), 66);
        jpSetRegexPattern =
                factory.makeSJP("method-execution", factory
                        .makeMethodSig("1", "setRegexPattern", "branobex.plugin.Snippet",
                                "java.lang.String", "regexPattern", "", "void"), 69);
        // The class-init part uses an initializer signature. It is the part passed to initLogger
        // in the static block.
        jpClassInit =
                factory.makeSJP("staticinitialization",
                        factory.makeInitializerSig("8", "branobex.plugin.Snippet"), 0);
    }

    // accessor for the per-type tracing aspect instance
    static public branobex.tools.TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        // Returns whatever the static block stored. Code running during class initialization
        // before that assignment gets null.
        return tracingAspectInstance;
    }
}
