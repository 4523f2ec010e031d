/*
 * Replaces a not-found exception with one whose message key depends on which object class was
 * missing, and traces both the constructor and that method through a tracing aspect. The static
 * initializer builds the join-point static parts, creates the aspect instance and sets up its
 * logger. The constructor and the method both depend on those being in place. Each traced body
 * reports entry, then either exit (with the result for the method) or the throwable, which it
 * rethrows unchanged.
 */
package branobex.rest.ui.workitems;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.object.ApprovalItem;
import branobex.object.Identity;
import branobex.object.IdentityRequest;
import branobex.object.WorkItem;
import branobex.tools.Message;
import branobex.tools.ObjectNotFoundException;
import branobex.tools.TracingAspect;

public class WorkItemResourceUtil {
    /**
     * One aspect instance for the class, shared by the constructor and the static method. It is
     * assigned only in the static initializer.
     */
    private static transient TracingAspect tracingAspectInstance;

    public WorkItemResourceUtil()
    {
        JoinPoint point = Factory.makeJP(constructorJoinPoint, this, this);
        try
        {
            tracingAspectInstance.traceConstructorEntry(point);
            {
                tracingAspectInstance.traceConstructorExit(point);
            }
        }
        catch(Throwable throwable)
        {
            tracingAspectInstance.traceConstructorThrow(point, throwable);
            // The throwable is rethrown after tracing, so callers still see the original failure.
            throw throwable;
        }
    }

    public static ObjectNotFoundException makeFriendlyObjectNotFoundException(ObjectNotFoundException notFoundException)
    {
        JoinPoint point = Factory.makeJP(makeExceptionJoinPoint, null, null, notFoundException);
        try
        {
            tracingAspectInstance.traceMethodEntry(point);
            ObjectNotFoundException noe = notFoundException;
            // Matching uses exact class equality, so a subclass of one of these types gets no new
            // message. Any unmatched or null class falls through and returns the input unchanged.
            // For example, a missing Identity yields a new exception keyed
            // "err_approval_work_item_resource_not_found_identity" with the original as its cause.
            if(WorkItem.class.equals(notFoundException.getObjectClass()))
                noe = new ObjectNotFoundException(new Message("err_approval_work_item_resource_not_found_approval"), notFoundException);
            else
            if(ApprovalItem.class.equals(notFoundException.getObjectClass()))
                noe = new ObjectNotFoundException(new Message("err_approval_work_item_resource_not_found_approval_item"), notFoundException);
            else
            if(IdentityRequest.class.equals(notFoundException.getObjectClass()))
                noe = new ObjectNotFoundException(new Message("err_approval_work_item_resource_not_found_identity_request"), notFoundException);
            else
            if(Identity.class.equals(notFoundException.getObjectClass()))
                noe = new ObjectNotFoundException(new Message("err_approval_work_item_resource_not_found_identity"), notFoundException);
            ObjectNotFoundException result = noe;
            {
                // The exit trace receives the same exception object that is returned.
                tracingAspectInstance.traceMethodExit(point, noe);
                return result;
            }
        }
        catch(Throwable throwable)
        {
            tracingAspectInstance.traceMethodThrow(point, throwable);
            throw throwable;
        }
    }

    /**
     * Accessor for the shared instance; the static initializer calls it to set up the logger.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
    {
        return tracingAspectInstance;
    }

    private static void preClinit()
    {
        Factory _factory = new Factory("WorkItemResourceUtil.java", branobex.rest.ui.workitems.WorkItemResourceUtil.class);
        constructorJoinPoint = _factory.makeSJP("constructor-execution", _factory.makeConstructorSig("1", "branobex.rest.ui.workitems.WorkItemResourceUtil", "", "", ""), 14);
        makeExceptionJoinPoint = _factory.makeSJP("method-execution", _factory.makeMethodSig("9", "makeFriendlyObjectNotFoundException", "branobex.rest.ui.workitems.WorkItemResourceUtil", "branobex.tools.ObjectNotFoundException", "exception", "", "branobex.tools.ObjectNotFoundException"), 21);
        staticInitJoinPoint = _factory.makeSJP("staticinitialization", _factory.makeInitializerSig("8", "branobex.rest.ui.workitems.WorkItemResourceUtil"), 0);
    }

    private static JoinPoint.StaticPart constructorJoinPoint;
    private static JoinPoint.StaticPart makeExceptionJoinPoint;
    private static JoinPoint.StaticPart staticInitJoinPoint;

    static
    {
        // This must run before the logger setup because initLogger reads staticInitJoinPoint,
        // which is null until preClinit assigns it.
        preClinit();
        tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.rest.ui.workitems.WorkItemResourceUtil");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitJoinPoint);
    }
}
