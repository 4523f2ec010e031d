/*
 * Holds a widget's id, name and title as plain strings, filled either from a Widget object or from
 * a string-keyed map, with a getter and setter for each. Every constructor and accessor wraps its
 * body so that one shared TracingAspect instance is told of entry, of normal exit (getters also
 * pass the value they return) and of any throwable, which is then rethrown unchanged. The aspect
 * instance and the join-point static parts are static and are set once by the static block.
 * Tracing calls reach the aspect only through that static instance field, so they depend on the
 * block having run first.
 */
package branobex.service.widget;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.object.Widget;
import branobex.tools.TracingAspect;

public class WidgetDTO {
    private String id;
    private String name;
    private String title;
    /**
     * Stays null until the static block assigns it. This field initializer sits above the block
     * and so runs before it, which means it cannot wipe out that assignment.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance = null;
    /**
     * One static part per traced constructor or accessor, from ajc$tjp_0 to ajc$tjp_7. ajc$tjp_8
     * is read only by the static block. All of them are filled by ajc$initFactory.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;
    private static JoinPoint.StaticPart ajc$tjp_4 = null;
    private static JoinPoint.StaticPart ajc$tjp_5 = null;
    private static JoinPoint.StaticPart ajc$tjp_6 = null;
    private static JoinPoint.StaticPart ajc$tjp_7 = null;
    private static JoinPoint.StaticPart ajc$tjp_8 = null;

    public WidgetDTO(Widget widget) {
        // The JoinPoint is built outside the try, so a failure here is never reported through
        // traceConstructorThrow. It carries the widget as its single argument.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, widget);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            // A null widget throws NullPointerException here. That exception is reported through
            // traceConstructorThrow and rethrown, leaving all three fields unset.
            this.id = widget.getId();
            this.name = widget.getName();
            this.title = widget.getTitle();
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            // Rethrowing a Throwable compiles without a throws clause because Java's precise
            // rethrow sees only unchecked exceptions coming from the try body.
            throw e;
        }
    }

    public WidgetDTO(Map<String, Object> widget) {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, widget);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            // A missing key leaves the field null. A value that is not a String, such as Integer 5
            // under "id", throws ClassCastException here. That exception is traced and rethrown,
            // so name and title stay null.
            this.id = (String)widget.get("id");
            this.name = (String)widget.get("name");
            this.title = (String)widget.get("title");
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }


    public String getId() {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);

        String result;
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            result = this.id;
            // The value handed to traceMethodExit is exactly what the caller receives, so the
            // trace records the real return value.
            String value = result;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
            result = value;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }

        return result;
    }

    public void setId(String id) {
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, id);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.id = id;
            // The method returns void, so its exit is reported with a null value.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, (Object)null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    public String getName() {
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this);

        String result;
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            result = this.name;
            String value = result;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
            result = value;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }

        return result;
    }

    public void setName(String name) {
        JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, name);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Any value, null included, is stored without checks. The traced argument is the one
            // captured in the JoinPoint above.
            this.name = name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, (Object)null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    public String getTitle() {
        JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this);

        String result;
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            result = this.title;
            String value = result;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
            // Same shape as getId. The exit trace sees the title that is about to be returned.
            result = value;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }

        return result;
    }

    public void setTitle(String title) {
        JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, title);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Overwrites the title with no validation. An exception thrown by traceMethodEntry
            // skips this assignment, is reported through traceMethodThrow and is then rethrown.
            this.title = title;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, (Object)null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }



    /**
     * Returns the shared instance. It yields null if called before the static block reaches its
     * second step, and any tracing call made then would fail with NullPointerException.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    private static void ajc$initFactory() {
        Factory factory = new Factory("WidgetDTO.java", WidgetDTO.class);
        // Each static part pairs a join-point kind with a signature made from the same class,
        // parameter type and parameter name strings as the member it describes.
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.service.widget.WidgetDTO", "branobex.object.Widget", "widget", ""), 22);
        ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.service.widget.WidgetDTO", "java.util.Map", "widget", ""), 28);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getId", "branobex.service.widget.WidgetDTO", "", "", "", "java.lang.String"), 61);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setId", "branobex.service.widget.WidgetDTO", "java.lang.String", "id", "", "void"), 65);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getName", "branobex.service.widget.WidgetDTO", "", "", "", "java.lang.String"), 69);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setName", "branobex.service.widget.WidgetDTO", "java.lang.String", "name", "", "void"), 73);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTitle", "branobex.service.widget.WidgetDTO", "", "", "", "java.lang.String"), 77);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTitle", "branobex.service.widget.WidgetDTO", "java.lang.String", "title", "", "void"), 81);
        // A "staticinitialization" part, kept separately for handing to initLogger.
        ajc$tjp_8 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.service.widget.WidgetDTO"), 0);
    }

    static {
        // Order matters here. ajc$initFactory must run first so that ajc$tjp_8 is non-null for
        // initLogger. The instance must then be created on the next line before localAspectOf is
        // used on the line after it.
        ajc$initFactory();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.service.widget.WidgetDTO");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_8);
    }
}
