/*
 * Holds one selectable option, made of a string value, a string label and a selected flag, and
 * reports every construction and accessor call to a TracingAspect. The static initializer first
 * builds one JoinPoint.StaticPart per constructor and method, then creates the class's single
 * aspect instance, then hands it the static-initialization part through initLogger. Each
 * constructor and accessor then follows the same pattern. It wraps its static part, the current
 * object and any arguments in a JoinPoint, and reports entry before the body and exit after it. If
 * anything is thrown, it reports the throwable and rethrows it unchanged.
 */
package branobex.web;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public class SelectOptionBean {
    
    //////////////////////////////////////////
    // Fields
    //////////////////////////////////////////

    String value;
    /**
     * The fields are package-private, so code in branobex.web can read or write them directly, and
     * those accesses are not traced.
     */
    String label;
    boolean selected;

    // Per-type tracing aspect instance and the join point descriptions it reports on
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    /**
     * There are eight static parts for the two constructors and six accessors, in declaration
     * order, and ajc$tjp_8 is for static initialization. All of them stay null until ajc$preClinit
     * runs.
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
        // The order matters. Every static part must exist before the aspect is created and
        // initLogger receives ajc$tjp_8. The aspect instance must be set before any call to
        // localAspectOf, which would otherwise return null.
        ajc$preClinit();
        // Exactly one aspect instance serves every SelectOptionBean, and it is keyed by the fully
        // qualified class name.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.web.SelectOptionBean");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_8);
    }

    //////////////////////////////////////////
    // Constructor
    //////////////////////////////////////////

    public SelectOptionBean() {
        // Nothing is assigned here, so value and label stay null and selected stays false.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            // The same throwable is rethrown after it is reported, so callers see the original
            // failure.
            throw e;
        }
    }

    public SelectOptionBean(String value, String label, boolean selected) {
        // The arguments are packed in parameter order, and the boolean is boxed, so the traced
        // join point carries value, label and selected as objects.
        Object[] args = new Object[3];
        args[0] = value;
        args[1] = label;
        args[2] = Conversions.booleanObject(selected);
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, args);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            // The fields are set between the entry and exit reports, so the exit report sees the
            // populated object and the entry report sees the defaults.
            this.value = value;
            this.label = label;
            this.selected = selected;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    //////////////////////////////////////////
    // Methods
    //////////////////////////////////////////

    public String getLabel() {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // The field is read once into a local, so the value passed to traceMethodExit is
            // exactly the one returned.
            String label = this.label;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, label);
            return label;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setLabel(String label) {
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, label);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.label = label;
            // Setters return nothing, so they report null as the exit result.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public boolean isSelected() {
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            boolean selected = this.selected;
            // The boxed copy goes to the trace, while the caller gets the primitive.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(selected));
            return selected;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setSelected(boolean selected) {
        JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, Conversions.booleanObject(selected));
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.selected = selected;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public String getValue() {
        JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String value = this.value;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
            return value;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setValue(String value) {
        JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, value);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.value = value;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * This returns the shared static instance. It returns null only if it is called before the
     * assignment in the static initializer has run.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    private static void ajc$preClinit() {
        // Each signature lists parameter types and names as colon-separated strings in matching
        // order. For example, "java.lang.String:java.lang.String:boolean" pairs with
        // "value:label:selected" for the three-argument constructor.
        Factory factory = new Factory("SelectOptionBean.java", SelectOptionBean.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.web.SelectOptionBean", "", "", ""), 18);
        ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.web.SelectOptionBean", "java.lang.String:java.lang.String:boolean", "value:label:selected", ""), 21);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLabel", "branobex.web.SelectOptionBean", "", "", "", "java.lang.String"), 29);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setLabel", "branobex.web.SelectOptionBean", "java.lang.String", "label", "", "void"), 35);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isSelected", "branobex.web.SelectOptionBean", "", "", "", "boolean"), 41);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSelected", "branobex.web.SelectOptionBean", "boolean", "selected", "", "void"), 47);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getValue", "branobex.web.SelectOptionBean", "", "", "", "java.lang.String"), 53);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setValue", "branobex.web.SelectOptionBean", "java.lang.String", "value", "", "void"), 59);
        // This part is used only once, by initLogger during class initialization.
        ajc$tjp_8 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.web.SelectOptionBean"), 0);
    }
}
