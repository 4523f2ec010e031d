/*
 * Builds the provisioning target for a requested entitlement by loading the ManagedAttribute with
 * this item's id and copying its application, attribute and value. The constructor and that method
 * each report entry, exit or a thrown exception to one shared TracingAspect instance. The instance
 * and the join point descriptions are static, and the static block sets them up before any tracing
 * call reads them.
 */
package branobex.web.accessrequest;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.api.BranoBexContext;
import branobex.object.ManagedAttribute;
import branobex.object.ProvisioningTarget;
import branobex.tools.GeneralException;
import branobex.tools.TracingAspect;

/**
 * Requested access item for an entitlement.
 * 
 * See {@link RequestedAccessItem} for more info.  In this case the provisioning
 * target is built from the requested ManagedAttribute.
 */
public class RequestedEntitlement extends RequestedAccessItem {

    /**
     * Shared by every instance; each tracing call reaches it through the static accessor.
     */
    private static transient TracingAspect tracingAspectInstance;

    // Join points reported to the tracing aspect
    private static JoinPoint.StaticPart constructorJoinPoint;
    private static JoinPoint.StaticPart provisioningTargetJoinPoint;
    private static JoinPoint.StaticPart staticInitJoinPoint;

    static {
        // Must run first, because the static join point passed to initLogger two lines below is
        // null until this call assigns it.
        initJoinPoints();
        tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.web.accessrequest.RequestedEntitlement");
        // Depends on the previous line: the accessor returns the field it assigned, so reversing
        // the order would call initLogger on null.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitJoinPoint);
    }

    
    /**
     * Sole constructor.
     * 
     * @param item Map describing the requested item
     * @throws GeneralException
     */
    public RequestedEntitlement(Map<String, Object> item) throws GeneralException {
        super(item);
        // The join point is built only after super(item) returns, so work done in the superclass
        // constructor is not traced.
        JoinPoint point = Factory.makeJP(constructorJoinPoint, this, this, item);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            // Entry and exit are reported back to back, since the constructor has no work of its
            // own after the superclass call.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            // The exception is rethrown unchanged after being reported, so callers still see the
            // original failure.
            throw e;
        }
    }

    /**
     * Make a provisioning target that references the underlying entitlement (ManagedAttribute)
     * we are requesting.
     */
    @Override
    protected ProvisioningTarget initializeProvisioningTarget(BranoBexContext ctx) throws GeneralException {
        JoinPoint point = Factory.makeJP(provisioningTargetJoinPoint, this, this, ctx);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // The entitlement is looked up by the id held by this requested item.
            ManagedAttribute entitlement = ctx.getObjectById(ManagedAttribute.class, getId());
            ProvisioningTarget target = new ProvisioningTarget(entitlement.getApplication(), entitlement.getAttribute(), entitlement.getValue());
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, target);
            return target;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return tracingAspectInstance;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RequestedEntitlement.java", RequestedEntitlement.class);
        // Each static part pairs a kind of join point with a signature naming the declaring class,
        // parameter types, parameter names and declared exceptions.
        constructorJoinPoint = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.web.accessrequest.RequestedEntitlement", "java.util.Map",
                "data", "branobex.tools.GeneralException"), 22);
        provisioningTargetJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "initializeProvisioningTarget",
                "branobex.web.accessrequest.RequestedEntitlement", "branobex.api.BranoBexContext", "context",
                "branobex.tools.GeneralException", "branobex.object.ProvisioningTarget"), 26);
        staticInitJoinPoint = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.web.accessrequest.RequestedEntitlement"), 0);
    }

}
