/*
 * Models an external attribute tied to an identity: the three-argument constructor passes name,
 * value and identity id to ExternalAttribute, and each constructor run is reported to a
 * TracingAspect through AspectJ join points. Loading the class builds the static join-point
 * descriptors, creates one aspect instance for this class, then hands it the static-initialization
 * descriptor to set up its logger. Each constructor builds a runtime join point and reports entry
 * and exit, or the throwable, to that shared aspect.
 */
package branobex.object;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;
import branobex.tools.xml.XMLClass;

/**
 * An external attribute bound to an identity. Constructor execution
 * is reported to the TracingAspect.
 */
@XMLClass
public class IdentityExternalAttribute extends ExternalAttribute implements Cloneable {
    
    private static final long serialVersionUID = 3362870191826823612L;

    /**
     * One aspect instance shared by all objects of this class; it stays null until the static
     * block assigns it.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    /**
     * Descriptors: the first is for the no-argument constructor, the second for the three-argument
     * one, the third for static initialization.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;

    public IdentityExternalAttribute()
    {
        // The no-argument constructor passes the object as both this and target, with no
        // arguments.
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_0, this, this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinpoint);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinpoint);
            return;                
        }
        catch(Throwable throwable)
        {
            // The failure is reported first, then the same throwable is rethrown so callers still
            // see it.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    public IdentityExternalAttribute(String attName, String attValue, String identityId) {
        // This super call must come first, so it runs before the join point exists and before
        // entry is reported.
        super(attName, attValue, identityId);
            // The three arguments are captured so the trace can show the values given.
            JoinPoint joinpoint = Factory.makeJP(ajc$tjp_1, this, this, new Object[] {
                attName, attValue, identityId
            });
            try
            {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinpoint);
                ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinpoint);
                return;
            }
            catch(Throwable throwable)
            {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinpoint, throwable);
                throw throwable;
            }
    }

    /**
     * Returns the aspect instance or null if called before the static block has assigned it.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("IdentityExternalAttribute.java", branobex.object.IdentityExternalAttribute.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.object.IdentityExternalAttribute", "", "", ""), 27);
        ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.object.IdentityExternalAttribute", "java.lang.String:java.lang.String:java.lang.String", "attName:attValue:identityId", ""), 32);
        ajc$tjp_2 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.object.IdentityExternalAttribute"), 0);
    }

    static 
    {
        // Descriptors are built before the aspect so the logger setup below can read the third
        // one.
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = branobex.tools.TracingAspect.ajc$createAspectInstance("branobex.object.IdentityExternalAttribute");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_2);
    }


}
