/*
 * Runs as a daemon loop that drains queued bundle change notifications and rebuilds the stored
 * profile relations for each affected bundle, then aligns relation display values and application
 * status with their matching managed attributes. Each cycle of run calls processEvents and then
 * refreshFromManagedAttributes unless suspended. Each of these opens its own context and takes the
 * shared BundleProfileRelationLock before writing. processEvents routes each notification by type
 * to updateRecords, createRecords or deleteRecords and then removes the handled notification rows.
 * startProcessing registers the correlation-model update listener, and suspending, terminating or
 * leaving run clears it again.
 */
package branobex.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.CorrelationModel;
import branobex.api.Meter;
import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.BundleProfileRelation;
import branobex.object.BundleProfileRelationObject;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.BranoBexObject;
import branobex.object.ServiceDefinition;
import branobex.search.BundleProfileRelationFilterBuilder;
import branobex.service.bundle.BundleProfileRelationLock;
import branobex.service.bundle.BundleProfileRelationProcessor;
import branobex.service.bundle.BundleProfileRelationUtil;
import branobex.service.bundle.CorrelationModelDiffAnalyzer;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * This class runs as a thread that consumes BundleProfileRelationObject
 * records as they come and rebuilds the related BundleProfileRelation records.
 */
public class BundleProfileRelationSynchronizer extends Synchronizer {
    private static Log log = LogFactory.getLog(BundleProfileRelationSynchronizer.class);
    private static final String NAME = "BundleProfileRelationServiceSynchronizer";
    /**
     * Crossing this backlog only logs a warning on each pass of the drain loop; rows are still
     * processed in batches of MAX_ROWS_TO_FETCH.
     */
    private static final int MAX_BACKLOG_THRESHOLD = 100000;
    /**
     * Caps one batch; with 2500 queued rows and nothing new arriving, the limits come out as
     * min(2500,1000)=1000, then 1000, then min(500,1000)=500.
     */
    private static final int MAX_ROWS_TO_FETCH = 1000;

    /**
     * Runs as a daemon so it does not keep the JVM alive, and keeps the service so configure can
     * read cycleSeconds from its definition.
     */
    public BundleProfileRelationSynchronizer(BranoBexContext context, Service service) throws GeneralException {
        super(context, service, NAME);
        setDaemon(true);
        _service = service;
        refreshConfiguration(NAME);
    }

    @Override
    public void run() {
        log.info("BundleProfileRelationServiceSynchronizer thread running");
        // The loop ends only through the _terminate checks, either before a cycle starts or after
        // a cycle instead of sleeping.
        while (true) {
            try {
                if (_terminate) break;
                if (!_suspend) {
                    // Notifications are drained before the managed-attribute refresh, so display
                    // values and status are checked against relations rebuilt in the same cycle.
                    processEvents();
                    refreshFromManagedAttributes();
                } else {
                    log.debug("Currently suspended");
                }
                if (!_terminate) {
                    sleep();
                    // _ping is set only after a full cycle and its sleep have completed, not on
                    // the exception path.
                    _ping = true;
                } else {
                    log.debug("Exiting due to termination");
                    break;
                }
            } catch (Throwable t) {
                // Catching Throwable keeps one failed cycle from ending the thread; the sleep
                // below is skipped only when termination was requested.
                log.error("Exception during cycle: " + t.toString(), t);
                // protect against a wild loop
                if (!_terminate) {
                    sleep();
                }
            }
        }

        //Might not be the cleanest way to just release the lock here
        cleanupLock(NAME);

        //We want to stop processing the Correlation Model listener if the
        //thread has been suspended or terminated
        CorrelationModel.clearUpdateListener();
    }

    /**
     * Drains all pending BundleProfileRelationObject rows in batches until a recount finds none,
     * committing after each batch.
     */
    private void processEvents() {
        // Flags can change between the check in run and this call, so they are read again before
        // any context is created.
        if (_terminate || _suspend) {
            return; // exit
        }

        log.debug("Processing events");
        final String METER_BUNDLE_PROFILE_RELATIONS_OVERALL = "BundleProfileRelationSynchronizer processEvents Overall";
        BranoBexContext ctx = null;
        try {
            // A fresh context per call; it is released in the finally block whether or not
            // processing succeeds.
            ctx = BranoBexFactory.createContext(NAME);
            Meter.enterByName(METER_BUNDLE_PROFILE_RELATIONS_OVERALL);
            // try-with-resources closes the lock when this block ends, including when an exception
            // is thrown.
            try (BundleProfileRelationLock lock = new BundleProfileRelationLock(ctx)) {

                // Counting first means the lock is only requested when there is work queued.
                int count = ctx.countObjects(BundleProfileRelationObject.class, new QueryOptions());

                if (count > 0) {
                    // When the lock is not obtained, the notifications stay queued and are picked
                    // up on a later cycle.
                    if (lock.acquireLock(60)) {
                        // One processor is reused for every notification in every batch of this
                        // call.
                        BundleProfileRelationProcessor processor = new BundleProfileRelationProcessor(ctx,null);

                        while (count > 0) //In case some other action created more rows
                        {
                            if (count > MAX_BACKLOG_THRESHOLD) {
                                log.warn("Maximum backlog threshold reached for BundleProfileRelationService, the backlog amount of " + count + " exceeds the maximum threshold of " + MAX_BACKLOG_THRESHOLD);
                            }

                            QueryOptions bprObjectQo = new QueryOptions();
                            QueryOptions.Ordering order = new QueryOptions.Ordering("created", false);
                            bprObjectQo.setOrderings(Collections.singletonList(order));
                            // The limit never exceeds the current count, so a small backlog
                            // fetches exactly what was counted.
                            bprObjectQo.setResultLimit(Math.min(count, MAX_ROWS_TO_FETCH));

                            List<BundleProfileRelationObject> bprObjects = ctx.getObjects(BundleProfileRelationObject.class, bprObjectQo);

                            if (!Util.isEmpty(bprObjects)) {

                                // Only insert notifications need the existing-hash lookup, so only
                                // their bundle ids go into the search.
                                List<String> modifiedIds = bprObjects.stream().filter(object -> BundleProfileRelationObject.Type.TYPE_INSERT.equals(object.getType()))
                                        .map(BundleProfileRelationObject::getModifiedId)
                                        .collect(Collectors.toList());

                                // Maps bundle id to the hash code already stored on its relations;
                                // a bundle missing from the map has no relations yet.
                                Map<String, Integer> bundleHashCodeMap = new HashMap<>();

                                if (!Util.isEmpty(modifiedIds)) {
                                    QueryOptions bprQO = new QueryOptions();

                                    //We want to know if this is the first record of this bundle.
                                    //If it is, it will have the same hashcode. If hashcode exists and is different, we update records for it
                                    bprQO.add(Filter.in("bundleId", modifiedIds));
                                    // Distinct rows give one entry per bundleId/hashCode pair; if
                                    // a bundle has several hash codes, put keeps the last one
                                    // returned.
                                    bprQO.setDistinct(true);

                                    Iterator<Object[]> relationProperties = ctx.search(BundleProfileRelation.class,
                                            bprQO,
                                            Arrays.asList("bundleId", "hashCode"));
                                    // Column order follows the property list: index 0 is bundleId
                                    // and index 1 is hashCode.
                                    relationProperties.forEachRemaining(object -> bundleHashCodeMap.put(object[0].toString(), (Integer) object[1]));
                                }

                                for (BundleProfileRelationObject changeNotification : bprObjects) {
                                    String modId = changeNotification.getModifiedId();
                                    Integer hashCode = changeNotification.getHashCode();
                                    BundleProfileRelationObject.Type type = changeNotification.getType();
                                    //Check if the modified ID is useful.  It should be a bundle ID.
                                    //If we have a nullID, then we can't do anything with it so
                                    //we don't process it.
                                    if (modId != null) {
                                        // A new helper is built per notification and passed to the
                                        // update or delete path.
                                        BundleProfileRelationUtil svc = new BundleProfileRelationUtil();
                                        switch (type) {
                                            // Updates always rebuild, regardless of the hash code.
                                            case TYPE_UPDATE: {
                                                updateRecords(ctx, modId, svc, processor, hashCode);
                                                break;
                                            }
                                            case TYPE_INSERT: {
                                                if (!bundleHashCodeMap.containsKey(modId)) { //If this is our first time seeing this instance, process a create
                                                    createRecords(ctx, Collections.singleton(modId), null, processor, hashCode);
                                                } else if (!bundleHashCodeMap.getOrDefault(modId, 0).equals(changeNotification.getHashCode())) {
                                                    //Any other time we receive an insert, just check if the hashcode is now different, and
                                                    //if so, we do an update operation
                                                    updateRecords(ctx, modId, svc, processor, hashCode);
                                                }
                                                break;
                                            }
                                            case TYPE_DELETE: {
                                                // Passing null relations makes deleteRecords look
                                                // the relations up by bundle id itself.
                                                deleteRecords(ctx, svc, modId, null);
                                                break;
                                            }
                                            default: {
                                                // Unknown types are only logged; their row is still
                                                // removed with the rest of the batch below.
                                                log.error("Error handling Bundle event on Id: " + modId + " Event Type: " + type);
                                                break;
                                            }
                                        }
                                    }
                                }

                                // Every fetched row is removed, including those with a null
                                // modified id or an unhandled type, so none of them is fetched
                                // again.
                                List<String> ids = bprObjects.stream().map(BranoBexObject::getId).collect(Collectors.toList());
                                ctx.removeObjects(BundleProfileRelationObject.class, new QueryOptions(Filter.in("id", ids)));
                            }
                            // Committing per batch keeps earlier batches persisted if a later one
                            // fails, and decache drops cached objects before the next batch.
                            ctx.commitTransaction();
                            ctx.decache();

                            // Recounting catches rows added while this batch was processed, so the
                            // loop continues until the queue is empty.
                            count = ctx.countObjects(BundleProfileRelationObject.class, new QueryOptions());

                        }
                    } else {
                        log.debug("Unable to acquire lock to process change notifications");
                    }
                }
            }
            // The meter is exited only after the lock block completes without throwing.
            Meter.exitByName(METER_BUNDLE_PROFILE_RELATIONS_OVERALL);
        } catch (Throwable t) {
            log.error("Unable to process events: " + t.getLocalizedMessage(), t);
        } finally {
            try {
                if (ctx != null) {
                    BranoBexFactory.releaseContext(ctx);

                }
            } catch (Throwable t) {
                if (log.isWarnEnabled()) {
                    log.warn("Failed releasing BranoBexContext: " + t.getLocalizedMessage(), t);
                }
            }
        }
    }

    /**
     * Refresh the BundleProfileRelaitons from the managed attributes
     */
    private void refreshFromManagedAttributes() {
        // Display and status refresh stops here when the thread has been told to stop or pause.
        if (_terminate || _suspend) {
            return; // exit
        }

        log.debug("Refreshing bundle profile relations from managed attribbutes");
        final String METER_BUNDLE_PROFILE_MA_REFRESH_OVERALL = "BundleProfileRelationSynchronizer refreshFromManagedAttributes Overall";
        BranoBexContext ctx = null;
        try {
            ctx = BranoBexFactory.createContext(NAME);
            Meter.enterByName(METER_BUNDLE_PROFILE_MA_REFRESH_OVERALL);
            try (BundleProfileRelationLock lock = new BundleProfileRelationLock(ctx)) {
                // The same lock as processEvents, so a refresh never overlaps a rebuild in another
                // holder of the lock.
                if (lock.acquireLock(60)) {
                    QueryOptions qo = new QueryOptions();
                    // Selects relations that carry a hash, are not of type Permission and join a
                    // ManagedAttribute on that hash.
                    qo.add(Filter.and(Filter.notnull("hash"), Filter.ne("type", "Permission"), Filter.join("hash", "ManagedAttribute.hash")));

                    Map<String, String> bprDisplayValue = new HashMap<>();
                    // Column order: 0 relation id, 1 value, 2 current displayValue, 3 the managed
                    // attribute's displayName.
                    Iterator<Object[]> search = ctx.search(BundleProfileRelation.class, qo, "id,value,displayValue,ManagedAttribute.displayName");
                    // Checking _terminate per row lets a long scan stop early; changes already
                    // collected are still applied below.
                    while (search.hasNext() && !_terminate) {
                        Object[] arr = search.next();
                        String bprId = (String) arr[0];
                        String value = (String) arr[1];
                        String currDisplayValue = (String) arr[2];
                        String mgdDisplayValue = (String) arr[3];
                        if (Util.isNotNullOrEmpty(bprId)) {
                            //update the mgdMetadata to use the value instead
                            if (mgdDisplayValue == null) {
                                if (!Util.nullSafeEq(value, currDisplayValue, true)) {
                                    mgdDisplayValue = value;
                                } else {
                                    //At this point, value == displayValue
                                    //and mgdDisplayValue == null, so we don't do anything
                                    continue;
                                }
                            }

                            // Only relations whose display value actually differs are queued, so
                            // unchanged rows cause no writes.
                            if (!Util.nullSafeEq(currDisplayValue, mgdDisplayValue, true)) {
                                // Keyed by relation id, so a relation returned more than once
                                // keeps the last target value.
                                bprDisplayValue.put(bprId, mgdDisplayValue);
                            }
                        }
                    }

                    for (Map.Entry<String, String> entry : bprDisplayValue.entrySet()) {
                        String bprId = entry.getKey();
                        String displayValue = entry.getValue();
                        // Each relation is reloaded by id and committed on its own, so one missing
                        // or failing row does not hold back the rows before it.
                        BundleProfileRelation bundleProfileRelation = ctx.getObjectById(BundleProfileRelation.class, bprId);
                        if (bundleProfileRelation != null) {
                            log.debug("Updating displayValue of BundleProfileRelation " + bprId + " from " + bundleProfileRelation.getDisplayValue() + " to " + displayValue);
                            bundleProfileRelation.setDisplayValue(displayValue);
                            ctx.saveObject(bundleProfileRelation);
                            ctx.commitTransaction();
                            // Decaching each saved object keeps the context's cache from growing
                            // over a large update.
                            ctx.decache(bundleProfileRelation);
                        }
                    }

                    //Now update the appStatus as needed
                    QueryOptions qo2 = new QueryOptions();
                    // A left join keeps relations with no matching managed attribute; for those
                    // the hash column comes back null.
                    qo2.add(Filter.and(Filter.notnull("hash"), Filter.leftJoin("hash", "ManagedAttribute.hash")));
                    search = ctx.search(BundleProfileRelation.class, qo2, "id,appStatus,ManagedAttribute.hash");
                    Map<String, String> entrStatus = new HashMap<>();
                    while (search.hasNext() && !_terminate) {
                        Object[] arr = search.next();
                        String bprId = (String) arr[0];
                        String currStatus = (String) arr[1];
                        String mgdHash = (String) arr[2];
                        if (Util.isNotNullOrEmpty(bprId)) {
                            //no matching managed attribute means the entitlement is gone
                            if (mgdHash == null) {
                                if ("OK".equals(currStatus)) {
                                    entrStatus.put(bprId, "ENT_NOTFOUND");
                                }
                            } else {
                                if (!"OK".equals(currStatus)) {
                                    entrStatus.put(bprId, "OK");
                                }
                            }
                        }
                    }

                    // Applies the collected status changes with the same per-row save, commit and
                    // decache as the display values.
                    for (Map.Entry<String, String> entry : entrStatus.entrySet()) {
                        String bprId = entry.getKey();
                        String appStatus = entry.getValue();
                        BundleProfileRelation bundleProfileRelation = ctx.getObjectById(BundleProfileRelation.class, bprId);
                        if (bundleProfileRelation != null) {
                            log.debug("Updating appStatus of BundleProfileRelation " + bprId + " from " + bundleProfileRelation.getAppStatus() + " to " + appStatus);
                            bundleProfileRelation.setAppStatus(appStatus);
                            ctx.saveObject(bundleProfileRelation);
                            ctx.commitTransaction();
                            ctx.decache(bundleProfileRelation);
                        }
                    }
                }
            }
            Meter.exitByName(METER_BUNDLE_PROFILE_MA_REFRESH_OVERALL);
        } catch (Throwable t) {
            log.error("Unable to refesh bundle profile relations from managed attributes: " + t.getLocalizedMessage(), t);
        } finally {
            try {
                if (ctx != null) {
                    // Commits and clears the cache before release, on both the normal and the
                    // exception path.
                    ctx.commitTransaction();
                    ctx.decache();
                    BranoBexFactory.releaseContext(ctx);
                }
            } catch (Throwable t) {
                if (log.isWarnEnabled()) {
                    log.warn("Failed releasing BranoBexContext: " + t.getLocalizedMessage(), t);
                }
            }
        }
    }


    /**
     * Reads cycleSeconds from the service definition; zero or negative falls back to 10, so a
     * configured 0 yields a 10-second cycle.
     */
    public void configure() throws GeneralException {
        int current = _cycleSeconds;

        ServiceDefinition def = _service.getDefinition();

        int cycle = def.getInt("cycleSeconds");
        if (cycle > 0) {
            this._cycleSeconds = cycle;
        } else {
            log.debug("Overwriting cycleSeconds value from invalid " + cycle + " seconds to 10 seconds");
            this._cycleSeconds = 10;
        }

        // Logs at info only when the cycle length actually changed from its previous value.
        if (log.isInfoEnabled() && (current != _cycleSeconds)) {
            log.info(NAME + " cycle seconds: " + _cycleSeconds);
        }
    }

    /**
     * Updates the bundle profile relation records.
     *
     * @param ctx
     * @param targetBundleId
     * @throws GeneralException
     */
    private void updateRecords(BranoBexContext ctx, String targetBundleId, BundleProfileRelationUtil svc, BundleProfileRelationProcessor processor, Integer hashCode) throws GeneralException {
        // Finds the relations tied to the target bundle, tears them down, then regenerates them
        // with the notification's hash code.
        QueryOptions qo = new QueryOptions();
        BundleProfileRelationFilterBuilder.setBundleProfileRelationStepSubQuery(targetBundleId, null, qo, true);

        List<BundleProfileRelation> relations = ctx.getObjects(BundleProfileRelation.class, qo);
        // The returned set holds the bundle ids that must be rebuilt, which createRecords passes
        // to the processor.
        Set<String> allRelated = deleteRecords(ctx, svc, targetBundleId, relations);
        createRecords(ctx, allRelated, targetBundleId, processor, hashCode);
    }

    /**
     * On the insert path the set is a singleton of the new bundle id and targetBundleId is null;
     * on the update path targetBundleId is the bundle being rebuilt.
     */
    private void createRecords(BranoBexContext ctx, Set<String> allRelated, String targetBundleId, BundleProfileRelationProcessor processor, Integer hashCode) throws GeneralException {
        if (Util.isEmpty(allRelated)) {
            allRelated.add(targetBundleId);
        }
        // The set is copied into a list for the processor, together with the target id and hash
        // code.
        processor.generateBundleProfileRelations(new ArrayList<>(allRelated), targetBundleId, hashCode);
    }

    private Set<String> deleteRecords(BranoBexContext ctx, BundleProfileRelationUtil svc, String targetBundleId, List<BundleProfileRelation> relations) throws GeneralException {
        // With no relations supplied, they are loaded by target bundle id, fetching only the id
        // property.
        if (Util.isEmpty(relations)) {
            QueryOptions qo = new QueryOptions();
            BundleProfileRelationFilterBuilder.setBundleProfileRelationQuery(qo, Collections.singleton(targetBundleId), null, "id");
            relations = ctx.getObjects(BundleProfileRelation.class, qo);
        }

        // The helper prepares the found relations for rebuild and decides which bundle ids come
        // back.
        return svc.preProcessBundleProfileRelationsForRebuild(ctx, relations, targetBundleId);
    }

    /**
     * Override the startProcessing listener to enable the
     * CorrelationModelUpdateListener to handles updates to bundles.
     *
     * @param name name
     */
    @Override
    public void startProcessing(String name) {
        log.debug("startProcessing " + name);
        // The base class starts processing first, and the listener is registered only after that
        // call returns.
        super.startProcessing(name);
        CorrelationModel.setUpdateListener(CorrelationModelDiffAnalyzer.instance());
    }

    /**
     * Override the terminate processing listener to disable the
     * CorrelationModelUpdateListener from handling updates to bundles.
     *
     * @param uuid Termination UUID
     * @param name name
     */
    @Override
    public void terminateProcessing(String uuid, String name) {
        log.debug("terminateProcessing " + name);
        // The listener is cleared before the base class terminates, so no more bundle updates
        // reach it during shutdown.
        CorrelationModel.clearUpdateListener();
        super.terminateProcessing(uuid, name);
    }

    /**
     * Override the suspend processing listener to disable the
     * CorrelationModelUpdateListener from handling updates to bundles.
     * @param name name
     */
    @Override
    public void suspendProcessing(String name) {
    	log.debug("suspendProcessing " + name);
        // Clearing the listener on suspend matches run, which no longer drains notifications while
        // _suspend is set.
        CorrelationModel.clearUpdateListener();
        super.suspendProcessing(name);
    }
}
