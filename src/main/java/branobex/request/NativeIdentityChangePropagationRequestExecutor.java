package branobex.request;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.Meter;
import branobex.api.NativeIdentityChangeDetectionService;
import branobex.api.BranoBexContext;
import branobex.api.nativeidentitychange.NativeIdentityChangePropagator;
import branobex.object.Attributes;
import branobex.object.NativeIdentityChangeEvent;
import branobex.object.NativeIdentityChangeEvent.EventStatus;
import branobex.object.NativeIdentityChangeEvent.ObjectType;
import branobex.object.Propagator;
import branobex.object.Request;
import branobex.object.RequestDefinition;
import branobex.object.Rule;
import branobex.object.TaskResult;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;

public class NativeIdentityChangePropagationRequestExecutor
        extends AbstractRequestExecutor {

    private static Log log = LogFactory.getLog(NativeIdentityChangePropagationRequestExecutor.class);

    public static final String REQUEST_NAME_NATIVE_IDENTITY_CHANGE_PROPAGATION = "Native Identity Change Propagation Request";

    public static final String TASK_NAME_NATIVE_IDENTITY_CHANGE_PROPAGATION = "Native Identity Change Propagation";

    /**
     * The argument key for the list of NativeIdentityChangeEvent id.
     */
    public static final String ARG_NATIVE_IDENTITY_CHANGE_EVENT_ID_LIST = "NativeIdentityChangeEventIdList";

    /**
     * The argument key for the NativeIdentityChangeEvent type. The type can be
     * {@link branobex.object.NativeIdentityChangeEvent.ObjectType}
     */
    public static final String ARG_NATIVE_IDENTITY_CHANGE_EVENT_TYPE = "NativeIdentityChangeEventType";

    public static final String PROCESS_STATE = "state";

    /**
     * These fields are reset by every execute call, so one instance must not run two requests at
     * the same time.
     */
    private List<NativeIdentityChangePropagator> accountPropagators;
    private List<NativeIdentityChangePropagator> groupPropagators;
    private TaskResult taskResult;
    private Rule rule;
    private Attributes<String, Object> processState;

    public NativeIdentityChangePropagationRequestExecutor() {
        super();
    }

    /**
     * Runs this request.
     *
     * @param context
     *            The BranoBexContext to be used for processing
     * @param request
     *            The reqeust object to be processed. The identifying attributes
     *            retrieved through the getter methods, represent the intention
     *            to process the lower level operations.
     * @param args
     *            The attributes map that is passed to the request. This can be
     *            used to get global and request arugments.
     * @throws RequestPermanentException
     *             If errors occur, while executing the request.
     * @throws RequestTemporaryException
     *             If there is a temporary glitch on the local machine or the
     *             target resource, this exception indicates that the request
     *             has to be re-executed
     */
    @Override
    public void execute(BranoBexContext context, Request request, Attributes<String, Object> args)
            throws RequestPermanentException, RequestTemporaryException {

        if (log.isDebugEnabled()) {
            log.debug("Executing request: " + request.getName());
        }

        Meter.enter("nic NativeIdentityChangePropagationRequestExecutor execute");

        taskResult = request.getTaskResult();

        taskResult.setHost(Util.getHostName());
        // A launched date means this request ran before and is being retried. Errors from the
        // earlier attempt are turned into warnings so that only errors raised in this attempt
        // count toward the error check after the rule runs.
        if (taskResult.getLaunched() == null) {
            taskResult.setLaunched(new Date());
        } else {
            // change errors to warns
            List<Message> previousMessages = taskResult.getMessages();
            for (Message msg : Util.safeIterable(previousMessages)) {
                if (Message.Type.Error.equals(msg.getType())) {
                    msg.setType(Message.Type.Warn);
                }
            }
            TaskResult partResult = request.getPartitionResult();
            if (partResult != null) {
                partResult.setCompletionStatus(TaskResult.CompletionStatus.TempError);
                List<Message> messages = partResult.getMessages();
                // change errors to warns
                for (Message msg : Util.safeIterable(messages)) {
                    if (Message.Type.Error.equals(msg.getType())) {
                        msg.setType(Message.Type.Warn);
                    }
                }
            }
        }

        // prepare
        prepare(context, request, args);

        List<String> nativeIdentityChangeEventIdList = Util.getStringList(args,
                ARG_NATIVE_IDENTITY_CHANGE_EVENT_ID_LIST);

        List<NativeIdentityChangeEvent> changeEvents = new ArrayList<NativeIdentityChangeEvent>();

        try {
            if (!Util.isEmpty(nativeIdentityChangeEventIdList)) {
                for (String eventId : nativeIdentityChangeEventIdList) {
                    NativeIdentityChangeEvent event = context.getObjectById(NativeIdentityChangeEvent.class, eventId);
                    changeEvents.add(event);
                    if (event.getLaunched() == null) {
                        event.setLaunched(new Date());
                    }
                    event.setStatus(EventStatus.Processing);
                    context.saveObject(event);
                }
                // Commits the Processing status and launch dates before any propagator runs. They
                // stay in place even if a propagator later fails.
                context.commitTransaction();
            }

            List<NativeIdentityChangePropagator> propagators = null;
            // Only Account and Group are accepted. Any other value, including a missing one, ends
            // the request through terminateWithError.
            ObjectType objectType = (ObjectType) request.get(ARG_NATIVE_IDENTITY_CHANGE_EVENT_TYPE);
            if (ObjectType.Account.equals(objectType)) {
                propagators = accountPropagators;
            } else if (ObjectType.Group.equals(objectType)) {
                propagators = groupPropagators;
            } else {
                String errorMsg = "Unknown NativeIdentityChangeEvent type: " + objectType;
                terminateWithError(Message.error(errorMsg));
            }

            // Propagators run in their configured order. A failure stops the remaining ones only
            // when that propagator asks for it. Otherwise the rest still run and the failure is
            // left to the error check.
            for (NativeIdentityChangePropagator propagator : Util.safeIterable(propagators)) {
                boolean success = propagator.processEvents(context, changeEvents, taskResult);
                if (!success && propagator.terminateRequestOnError()) {
                    taskResult.addMessage(Message
                            .error("Propagator :" + propagator.getClass().getName() + " failed and the remaining propagators are skipped."));
                    break;
                }
            }

            // The rule runs whenever it is configured, even after a propagator failed. It gets all
            // request args plus the task result and the loaded events.
            if (rule != null) {
                Attributes<String, Object> params = new Attributes<String, Object>();
                params.putAll(args);
                params.put("taskResult", taskResult);
                params.put("nativeIdentityChangeEvents", changeEvents);
                context.runRule(rule, params);
            }

            // Any error message here, including the one added when a propagator stops the chain,
            // becomes a RequestTemporaryException. The catch block then decides whether to retry
            // or to fail permanently.
            if (taskResult.hasErrors()) {
                throw new RequestTemporaryException("TaskResult has error, need to restart.");
            }

            NativeIdentityChangeDetectionService nativeIdentityChangeDetectionService = new NativeIdentityChangeDetectionService(
                    context);
            // Events are marked Completed only when the task result holds no errors.
            nativeIdentityChangeDetectionService.updateEventStatus(nativeIdentityChangeEventIdList,
                    EventStatus.Completed);
        } catch (GeneralException e) {
            // If there is remaining changes, save them for the next retry
            try {
                // Saves how far the propagators got onto the request under PROCESS_STATE. On the
                // next attempt prepare reads it back from args under the same key, so already
                // processed objects can be skipped.
                request.addAttribute(PROCESS_STATE, processState);
                context.saveObject(request);
                NativeIdentityChangeDetectionService nativeIdentityChangeDetectionService = new NativeIdentityChangeDetectionService(
                        context);
                nativeIdentityChangeDetectionService.updateEventStatus(nativeIdentityChangeEventIdList,
                        EventStatus.Failed);
            } catch (GeneralException ge) {
                log.warn(ge);
            }

            TaskResult partResult = request.getPartitionResult();
            if (partResult != null) {
                partResult.setCompletionStatus(TaskResult.CompletionStatus.Error);
            }

            // Retries stop once the retry count reaches the definition's maximum. For example,
            // with retryMax 3, a request at retryCount 2 is retried, while at retryCount 3 it
            // fails permanently.
            if (e instanceof RequestTemporaryException) {
                RequestDefinition def = request.getDefinition();
                if (request.getRetryCount() >= def.getRetryMax()) {
                    log.warn("Retry max reached.");
                    throw new RequestPermanentException(e);
                } else {
                    log.warn("Throw RequestTemporaryException to retry. RetryCount = " + request.getRetryCount());
                    throw new RequestTemporaryException(e);
                }
            } else {
                throw new RequestPermanentException(e);
            }
        }

        Meter.exit("nic NativeIdentityChangePropagationRequestExecutor execute");
    }

    /**
     * Retrieve the propagator parameters from the request definition, and
     * prepare them to be used.
     *
     * @param context
     *            The BranoBexContext to be used for processing
     * @param request
     *            The reqeust object to be processed.
     * @param args
     *            The attributes map that is passed to the request.
     */
    private void prepare(BranoBexContext context, Request request, Attributes<String, Object> args)
            throws RequestPermanentException {
        RequestDefinition def = request.getDefinition();

        List<Propagator> accountConfigPropagatorsList = getPropagatorList(def.getArguments(), "accountPropagators");
        accountPropagators = convertToNativeIdentityChangePropagators(accountConfigPropagatorsList, request);

        List<Propagator> groupConfigPropagatorsList = getPropagatorList(def.getArguments(), "groupPropagators");
        groupPropagators = convertToNativeIdentityChangePropagators(groupConfigPropagatorsList, request);

        String ruleName = Util.getString(def.getArguments(), "propagationRule");
        if (Util.isNotNullOrEmpty(ruleName)) {
            try {
                rule = context.getObjectByName(Rule.class, ruleName);
            } catch (Throwable t) {
                log.error(t);
                String errorMsg = "Unable to load propagation rule for:: " + ruleName;
                terminateWithError(Message.error(errorMsg));
            }
        }

        // There is no saved state on a first run, so the state starts out empty.
        processState = (Attributes<String, Object>) args.get(PROCESS_STATE);
        if (processState == null) {
            processState = new Attributes<String, Object>();
        }

    }

    /**
     * Convert a list of NativeIdentityChangePropagator config objects into a
     * list of NativeIdentityChangePropagator objects
     *
     * @param propagators
     *            The list of NativeIdentityChangePropagator objects
     * @param request
     *            The reqeust object to be processed.
     * @return A list of NativeIdentityChangePropagator objects
     */
    private List<NativeIdentityChangePropagator> convertToNativeIdentityChangePropagators(
            List<Propagator> propagators, Request request) throws RequestPermanentException {

        List<NativeIdentityChangePropagator> changePropagators = new ArrayList<NativeIdentityChangePropagator>();

        for (Propagator propagator : Util.safeIterable(propagators)) {
            try {
                String className = propagator.getClassName();
                // The configured class must implement NativeIdentityChangePropagator and have a
                // public no-argument constructor. Any failure to load or create it ends the
                // request permanently.
                Class cls = Class.forName(className);
                NativeIdentityChangePropagator changePropagator = (NativeIdentityChangePropagator) cls.newInstance();
                changePropagator.addAttributes(propagator.getAttributes());

                // Gives the propagator a way back to this executor, so it can record and query
                // processed objects through processState.
                changePropagator.setExecutor(this);
                changePropagator.setRequestName(request.getName());

                changePropagators.add(changePropagator);
            } catch (Throwable t) {
                log.error(t);
                String errorMsg = "Unable to load propagator for:: " + propagator.getClassName();
                terminateWithError(Message.error(errorMsg));
            }
        }
        return changePropagators;
    }

    /**
     * Get a list of Propagator object configuration.
     *
     * @param args
     *            attributes from request definition.
     * @param key
     *            The name of the propagator list.
     */
    private List<Propagator> getPropagatorList(Attributes<String, Object> args, String key) {
        List<Propagator> propagators = new ArrayList<Propagator>();
        Object o = Util.get(args, key);
        // A value that is not a collection yields an empty list. Items that are not Propagator
        // objects are skipped without notice.
        if (o instanceof Collection) {
            for (Object item : Util.iterate((Collection) o)) {
                if (item instanceof Propagator) {
                    propagators.add((Propagator) item);
                }
            }
        }
        return propagators;
    }

    /**
     * Terminate request with an error message.
     *
     * @param errorMsg
     *            The error message.
     */
    private void terminateWithError(Message errorMsg) throws RequestPermanentException {
        log.error(errorMsg.getLocalizedMessage());
        taskResult.addMessage(errorMsg);
        throw new RequestPermanentException(errorMsg.getLocalizedMessage());
    }

    /**
     * Whether the object has been processed.
     *
     * @param cls
     *            Propagation attempts are tracked at the class level. This will
     *            be used to retrieve the class attribute.
     * @param id
     *            The id of the object that is tracked.
     * @return True if the object is already processed, and false if not.
     */
    public boolean hasObjectProcessed(Class<?> cls, String id) {
        String allClassKey = getAllClassKey(cls);

        // The class-wide flag wins over the per-id list.
        if (processState.getBoolean(allClassKey)) {
            return true;
        }

        String classIdsKey = getClassIdsKey(cls);

        List<String> ids = processState.getList(classIdsKey);

        if (!Util.isEmpty(ids)) {
            return ids.contains(id);
        }

        return false;
    }

    /**
     * Whether all objects has been processed.
     *
     * @param cls
     *            Track objects of this type of class.
     * @return True if all objects are processed, and false if not.
     */
    public boolean haveAllObjectsProcessed(Class<?> cls) {
        String allClassKey = getAllClassKey(cls);

        if (processState.getBoolean(allClassKey)) {
            return true;
        }

        return false;
    }

    /**
     * Mark one object as processed.
     *
     * @param cls
     *            Track objects of this type of class.
     * @param id
     *            The id of the object that is marked.
     */
    public void markObjectProcessed(Class<?> cls, String id) {
        String classIdsKey = getClassIdsKey(cls);

        List<String> ids = processState.getList(classIdsKey);
        if (ids == null) {
            ids = new ArrayList<String>();
        }
        // Ids are appended without a duplicate check, so marking the same id twice stores it
        // twice.
        ids.add(id);
        processState.put(classIdsKey, ids);
    }

    /**
     * Mark all objects in a class as processed.
     *
     * @param cls
     *            Track objects of this type of class.
     */
    public void markAllObjectsProcessed(Class<?> cls) {
        String allClassKey = getAllClassKey(cls);
        // Once the class-wide flag is set, the id list is no longer needed, so it is removed.
        processState.put(allClassKey, true);

        String classIdsKey = getClassIdsKey(cls);
        processState.remove(classIdsKey);
    }

    private String getClassIdsKey(Class<?> cls) {
        // Keys come from Class.toString, which includes the "class " or "interface " prefix. For
        // example, a class a.B gives "class a.B:ids" here and "class a.B" for the class-wide flag.
        return cls.toString() + ":ids";
    }

    private String getAllClassKey(Class<?> cls) {
        return cls.toString();
    }
}
