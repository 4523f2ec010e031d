/*
 * Holds the three string fields of an identity suggestion (id, name, display name) in a
 * serializable bean whose accessors and constructor each report their own execution to a
 * TracingAspect. Each call builds a JoinPoint from a static join-point descriptor and passes it to
 * the aspect on entry, on normal exit and on any Throwable. The descriptors and the single aspect
 * instance live in static fields that the static initializer fills in a fixed order before any
 * instance exists.
 */
package branobex.web.identity;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public class IdentitySuggestItem implements Serializable {
	private static final long serialVersionUID = 1L;
 
    /**
     * Plain holders with no validation: null and empty strings are stored and returned unchanged.
     */
    private String id;
    private String name;
    private String displayName;
    
    public void setId(String id) {
        // The JoinPoint carries the static descriptor for setId, this object as both this and
        // target, and the new value as its only argument, so the aspect can log what is being set.
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, id);
        try {
            // Entry is reported before the field changes, so a trace of the entry still shows the
            // old state.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.id = id;
            // Setters return void, so null is passed as the result. Getters pass the value they
            // return.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            // Anything thrown by the entry or exit trace calls also lands here and is reported as
            // a throw of this method.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            // The original Throwable is rethrown unchanged after tracing, so callers see the same
            // exception as without the aspect.
            throw e;
        }
    }

    public String getId() {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String result = this.id;
            // The field is read into a local first, so the value traced is exactly the one
            // returned.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

	public void setName(String name) {
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, name);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.name = name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

	public String getName() {
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String result = this.name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    
    public void setDisplayName(String displayName) {
        JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this, displayName);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.displayName = displayName;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public String getDisplayName() {
        JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String result = this.displayName;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    
    /** Begin aj stuff **/
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;

    /**
     * One descriptor per traced point: the constructor, the six accessors and the static
     * initialization. Each method must use its own descriptor or the trace would name the wrong
     * member.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;

    // Join points must exist before the aspect instance logs the static initialization.
    static {
        ajc$preClinit();
        // The aspect instance is created per class, keyed by this class's fully qualified name.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.web.identity.IdentitySuggestItem");
        // The logger is set up with the static-initialization descriptor, which ajc$preClinit has
        // already assigned.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_7);
    }

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    public IdentitySuggestItem() {
        // The constructor builds its own JoinPoint with no arguments, since it takes none.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            // Exit is reported right after entry because the constructor has no body of its own.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    private static void ajc$preClinit() { 
        // The factory ties every descriptor to this class and its source file name.
        Factory factory = new Factory("IdentitySuggestItem.java", IdentitySuggestItem.class);
        // Each call pairs a join-point kind with a signature of modifiers, name, declaring type,
        // parameter types and names, exceptions and return type.
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.web.identity.IdentitySuggestItem", "", "", ""), 12);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getId", "branobex.web.identity.IdentitySuggestItem", "", "", "", "java.lang.String"), 22);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setId", "branobex.web.identity.IdentitySuggestItem", "java.lang.String", "id", "", "void"), 26);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getName", "branobex.web.identity.IdentitySuggestItem", "", "", "", "java.lang.String"), 30);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setName", "branobex.web.identity.IdentitySuggestItem", "java.lang.String", "name", "", "void"), 34);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDisplayName", "branobex.web.identity.IdentitySuggestItem", "", "", "", "java.lang.String"), 38);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDisplayName", "branobex.web.identity.IdentitySuggestItem", "java.lang.String", "displayName", "", "void"), 42);
        // The static-initialization descriptor uses an initializer signature instead of a method
        // signature.
        ajc$tjp_7 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.web.identity.IdentitySuggestItem"), 0);
    }

    /** End aj stuff **/      
}
