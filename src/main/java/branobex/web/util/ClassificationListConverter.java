/*
 * Lists Classification objects by their displayable names, plugging into BaseObjectListConverter
 * through the Classification class passed to the superclass and the getObjectName override. The
 * constructor and method each build a JoinPoint from a static descriptor. They report entry, exit
 * with the result, or any thrown exception to one shared TracingAspect instance, and rethrow the
 * exception. The static initializer must fill the descriptors before it creates that instance and
 * hands it the initJp descriptor.
 */
package branobex.web.util;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.object.Classification;
import branobex.object.BranoBexObject;
import branobex.object.Scope;
import branobex.tools.TracingAspect;

/**
 * A list converter for Classification objects.
 */
public class ClassificationListConverter extends BaseObjectListConverter<Scope> {
    public ClassificationListConverter() {
        // The superclass call runs before the join point is built, so a failure inside it is never
        // reported to the aspect.
        super(Classification.class);
        JoinPoint point = Factory.makeJP(constructorJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, th);
            throw th;
        }
    }
    
    /**
     * @see branobex.web.util.BaseObjectListConverter#getObjectName(branobex.object.BranoBexObject)
     */
    @Override
    protected String getObjectName(BranoBexObject obj) {
        JoinPoint point = Factory.makeJP(getObjectNameJp, this, this, obj);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Any object that is not a Classification, null included, yields a null name rather
            // than an exception. The result goes to the exit trace before it is returned.
            String name = (obj instanceof Classification) ? ((Classification) obj).getDisplayableName() : null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, name);
            return name;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Shared by every instance and stays null until the static initializer has run; localAspectOf
     * returns it as is.
     */
    private static transient TracingAspect aspectInstance;
    private static JoinPoint.StaticPart constructorJp;
    private static JoinPoint.StaticPart getObjectNameJp;
    private static JoinPoint.StaticPart initJp;

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return aspectInstance;
    }

    // Join point descriptors used by the tracing aspect.
    private static void preClinit() {
        Factory factory = new Factory("ClassificationListConverter.java", ClassificationListConverter.class);
        constructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.web.util.ClassificationListConverter", "", "", ""), 21);
        getObjectNameJp = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getObjectName", "branobex.web.util.ClassificationListConverter", "branobex.object.BranoBexObject", "obj", "", "java.lang.String"), 25);
        initJp = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.web.util.ClassificationListConverter"), 0);
    }

    static {
        // preClinit must come first, because initLogger receives initJp, which is only assigned
        // there.
        preClinit();
        aspectInstance = TracingAspect.ajc$createAspectInstance("branobex.web.util.ClassificationListConverter");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initJp);
    }
}
