package branobex.api.nativeidentitychange;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.Meter;
import branobex.api.BranoBexContext;
import branobex.object.NativeIdentityChangeEvent;
import branobex.object.Rule;
import branobex.object.TaskResult;
import branobex.request.RequestPermanentException;
import branobex.tools.GeneralException;

/**
 * Hands the events to a configured Rule for the class named in targetClass. Completion is tracked
 * only for the whole class, not per object.
 */
public class NativeIdentityChangeGenericPropagator extends AbstractNativeIdentityChangePropagator
{

    private static final Log log = LogFactory.getLog(NativeIdentityChangeGenericPropagator.class);
    
    public static final String TARGET_CLASS_ATTR = "targetClass";
    public static final String RULE_NAME_ATTR = "ruleName";

    @Override
    public boolean processEvents(BranoBexContext context, List<NativeIdentityChangeEvent> events, TaskResult taskResult) throws GeneralException {
        // The target class is resolved before the argument checks, so a missing or unknown class
        // fails permanently first.
        Meter.enter("nic " + this.getClass().getSimpleName()+"  processEvents");
        // Load the class we'll be processing
        Class targetClass = getTargetClass();

        // Verify that the needed arguments were passed in
        if (context == null)
            throw new RequestPermanentException("BranoBexContext is null.");
        if (events == null)
            throw new RequestPermanentException("NativeIdentityChangeEvent is null.");
        if (taskResult == null)
            throw new RequestPermanentException("TaskResult is null.");

        // If we've already processed everything of this class, skip it
        if (haveAllObjectsProcessed(targetClass)) {
            return true;
        }

        // Load the Rule we need to call from the supplied propagator attributes
        Rule rule = getRule(context);

        // Verify we have a Rule
        if (rule == null)
            throw new RequestPermanentException("Rule is null.");

        // Create a Map and add all needed parameters
        Map params = new HashMap();
        params.put("events", events);
        params.put("taskResult", taskResult);
        // The rule gets the propagator itself, so it can use the processed-object tracking
        // methods.
        params.put("propagator", this);

        // Call runRule and store the return value
        boolean success = (Boolean) context.runRule(rule, params);

        // If the Rule reported success, mark all objects of the targeted class as processed
        if (success)
            markAllObjectsProcessed(targetClass);
        // Only a true result marks the class done. A false result leaves it unmarked, so a later
        // run calls the rule again.
        Meter.exit("nic " + this.getClass().getSimpleName()+"  processEvents");
        return success;
    }

    
    private Class getTargetClass()
    throws RequestPermanentException {
        Object attr = getAttributes().getString(TARGET_CLASS_ATTR);

        // If we weren't given a target class, that's a problem
        if (attr == null)
            throw new RequestPermanentException("No targetClass supplied to generic propagator");

        String className = attr.toString();
        try {
            // Needs a fully qualified class name. Any load failure is permanent.
            return Class.forName(className);
        } catch (ClassNotFoundException cnfEx) {
            throw new RequestPermanentException("Could not load target class " + className + "; propagator aborted", cnfEx);
        }
        
    }

    private Rule getRule(BranoBexContext context)
    throws GeneralException {
        Object attr = getAttributes().getString(RULE_NAME_ATTR);

        // If we weren't given a rule name, that's a problem
        if (attr == null)
            throw new RequestPermanentException("No ruleName supplied to generic propagator");
        
        String ruleName = attr.toString();
        // A null result here is rejected by processEvents as a permanent error.
        return context.getObjectByName(Rule.class, ruleName);
    }

}
