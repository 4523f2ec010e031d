/*
 * Extends the generic section DTO so that its map form also carries the ExtJS "xtype" and
 * "defaults" entries. The constructor and every method wrap their body in tracing: each builds a
 * join point from a shared static part and reports entry to the tracing aspect. On success it
 * reports exit with the result; on any Throwable it reports the throw and rethrows it unchanged.
 * The static parts and the aspect instance are statics set once in the static initializer, which
 * the language runs before any instance or static call.
 */
package branobex.service.form.renderer.extjs;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.object.Form;
import branobex.tools.TracingAspect;

public class SectionDTO extends branobex.service.form.renderer.SectionDTO {

    public SectionDTO(Form.Section section) {
        super(section);
        // The join point is built only after super(section), since Java requires the superclass
        // call first, so a throw from the parent constructor is never traced here.
        JoinPoint point = Factory.makeJP(ajc$tjp_constructor, this, this, section);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map<String,Object> toMap() {
        JoinPoint point = Factory.makeJP(ajc$tjp_toMap, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

            // Entries are added to the parent's map, so put replaces any "xtype" or "defaults"
            // keys it already held; that map must accept puts.
            Map<String,Object> result = super.toMap();
            result.put("xtype", getXtype());
            result.put("defaults", getDefaults());

            // Exit is reported with the same map object that the caller receives.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    // "panel" for text sections,
    // "fieldset" for all other section types
    public String getXtype() {
        JoinPoint point = Factory.makeJP(ajc$tjp_getXtype, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String result;
            // Calling equals on the literal means a null type gives "fieldset" instead of a
            // NullPointerException; for example, "text" gives "panel", and "group" or null gives
            // "fieldset".
            if ("text".equals(getType()))
                result = "panel";
            else
                result = "fieldset";
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    // "anchor: 100%" as the default for every section
    public Map<String,Object> getDefaults() {
        JoinPoint point = Factory.makeJP(ajc$tjp_getDefaults, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // A new map is built on each call, so changing one section's defaults leaves other
            // sections' defaults untouched.
            Map<String,Object> result = new HashMap<String,Object>();
            result.put("anchor", "100%");
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /* AspectJ */

    private static transient TracingAspect tracingAspectInstance;
    private static JoinPoint.StaticPart ajc$tjp_constructor;
    private static JoinPoint.StaticPart ajc$tjp_toMap;
    private static JoinPoint.StaticPart ajc$tjp_getXtype;
    private static JoinPoint.StaticPart ajc$tjp_getDefaults;
    private static JoinPoint.StaticPart ajc$tjp_STATIC_INIT;

    /**
     * Returns the one aspect instance shared by all SectionDTO objects, which the static block
     * sets.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return tracingAspectInstance;
    }

    /**
     * Builds one static part per traced point, each describing the kind of point and its
     * signature.
     */
    private static void preClinit() {
        Factory factory = new Factory("SectionDTO.java", SectionDTO.class);
        ajc$tjp_constructor = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.service.form.renderer.extjs.SectionDTO", "branobex.object.Form$Section", "section", ""), 18);
        ajc$tjp_toMap = factory.makeSJP("method-execution", factory.makeMethodSig("1", "toMap", "branobex.service.form.renderer.extjs.SectionDTO", "", "", "", "java.util.Map"), 22);
        ajc$tjp_getXtype = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getXtype", "branobex.service.form.renderer.extjs.SectionDTO", "", "", "", "java.lang.String"), 29);
        ajc$tjp_getDefaults = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDefaults", "branobex.service.form.renderer.extjs.SectionDTO", "", "", "", "java.util.Map"), 36);
        ajc$tjp_STATIC_INIT = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.service.form.renderer.extjs.SectionDTO"), 0);
    }

    static {
        // The order matters: the static parts must exist before initLogger reads
        // ajc$tjp_STATIC_INIT, and the aspect instance must exist before it is used.
        SectionDTO.preClinit();
        tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.service.form.renderer.extjs.SectionDTO");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_STATIC_INIT);
    }

}
