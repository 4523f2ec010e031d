package branobex.accesshistory;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.event.EventGeneratorContext;
import branobex.accesshistory.event.identity.IdentityEventGeneratorHelper;
import branobex.accesshistory.model.CaptureType;
import branobex.accesshistory.model.configuration.YamlSearchConfig;
import branobex.accesshistory.model.configuration.YamlSearchConfigCache;
import branobex.api.BranoBexContext;
import branobex.messagebus.api.Message;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.accesshistory.HistoricalCapture;
import branobex.object.accesshistory.HistoricalCertification;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.object.accesshistory.HistoricalIdentityCapture;
import branobex.object.accesshistory.HistoricalIdentityEvent;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * Deletes orphaned HistoricalEvent's for certification events and creates
 * HistoricalCertification objects for ended certifications.
 * 
 * Queue message event image processor for IdentityCertificationEntityCompleted events.
 */
public class CertificationImageProcessor extends SimpleImageProcessor {

    /**
     * Logger: branobex.accesshistory.CertificationImageProcessor
     */
    private static final Log log = LogFactory.getLog(CertificationImageProcessor.class);

    private static final String TARGET_ID_PROPERTY_PATH = "/eventImage/imageFields/targetId";

    private static final String ENTITIES_PROPERTY_PATH = "/eventImage/imageFields/entities";

    private final long signed;

    private final long finished;

    private final String type;

    private final String displayName;

    private final String phase;

    private static final String EVENT_NAME = "IdentityCertificationEntityCompleted";

    private static final int EVENT_BATCH_SIZE = 50;

    public CertificationImageProcessor(final Message queueMessage) {
        super(queueMessage);
        displayName = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/displayName");
        Long tmpSigned = JsonHelper.findJsonPropertyAsLong(jsonNode, "/eventImage/imageFields/signed");
        // A missing signed time becomes 0, which createCertification stores as a null date. The
        // same applies to finished.
        signed = tmpSigned == null ? 0L : tmpSigned;
        Long tmpFinished = JsonHelper.findJsonPropertyAsLong(jsonNode, "/eventImage/imageFields/finished");
        finished = tmpFinished == null ? 0L : tmpFinished;
        type = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/type");
        phase = JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/phase");

        if (log.isDebugEnabled()) {
            log.debug(JsonHelper.keyValuesToJson(new JsonHelper.JsonOptions[]{JsonHelper.JsonOptions.PRETTY_PRINT},
                    "displayName", displayName, "signed", signed, "finished", finished, "type", type, "phase", phase));
        }
    }


    /**
     * {@inheritDoc}
     */
    @Override
    protected String getEntityColumnName() {
        return "certId";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Class<? extends HistoricalCapture> getCaptureClass() {
        // Certification images produce events only and never a capture, matching the null capture
        // in generateEvents.
        return null;
    }

    /**
     * @param ctxAccessHistory access history branobex context
     * @return ProcessContext Process image result
     * @throws GeneralException on failures.
     */
    @Override
    public ProcessContext process(final BranoBexContext ctxAccessHistory) throws GeneralException {
        ProcessContext result = null;
        // Only end-phase images are processed. Any other phase returns null with nothing written,
        // and a later End image for the same certification does the work.
        if (!isEndPhase()) {
            log.debug("Certification is not yet at end phase .. ignore");
        } else if (!alreadyExists(ctxAccessHistory)) {
            // The order matters. The HistoricalCertification is saved last, and its existence is
            // what alreadyExists checks. Events saved by an earlier run that never reached
            // createCertification are deleted here before being generated again.
            removeOrphans(ctxAccessHistory);
            result = generateEvents(ctxAccessHistory);
            createCertification(ctxAccessHistory);
        } else {
            log.debug("Certification " + entityId + " was already written");
        }
        return result;
    }

    /**
     * Create a new HistoricalCertification object from the current certification
     * event image that triggered this process interface call.
     * @param ctxAccessHistory access history branobex context
     * @throws GeneralException On failures
     */
    private void createCertification(final BranoBexContext ctxAccessHistory) throws GeneralException {

        HistoricalCertification hc = new HistoricalCertification();
        hc.setCertId(entityId);
        hc.setJson(AccessHistoryUtil.asStorageJson(jsonString));
        hc.setCertName(entityName);
        hc.setCertDisplayName(displayName);
        // The times are epoch milliseconds. Zero or a negative value is stored as null, for
        // example 1700000000000 becomes a date and 0 becomes null.
        hc.setFinished(finished > 0 ? new Date(finished) : null);
        hc.setSigned(signed > 0 ? new Date(signed) : null);
        hc.setCertType(type);

        ctxAccessHistory.saveObject(hc);
        log.debug("Saved new historical certification record for certification " + entityId);
    }

    /**
     * @param ctxAccessHistory access history branobex context
     * @return return true if we already have a HistoricalCertification object
     * for the certification that triggered this process interface call. Return false otherwise.
     * @throws GeneralException On failures
     */
    private boolean alreadyExists(final BranoBexContext ctxAccessHistory) throws GeneralException {
        return objectExistsByPropertyValue(ctxAccessHistory, HistoricalCertification.class, "certId", this.entityId);
    }

    /**
     * @return return true if the triggering certification event we are processing
     * is in the certifications End Phase. Return false otherwise.
     */
    private boolean isEndPhase() {
        // The comparison is exact and case-sensitive, so "end" or a null phase is not treated as
        // the end phase.
        return "End".equals(this.phase);
    }

    /**
     * @param ctxAccessHistory access history branobex context
     * @return A ProcessContext with the generated events.
     * @throws GeneralException On failures
     */
    private ProcessContext generateEvents(final BranoBexContext ctxAccessHistory) throws GeneralException {
        // list of events. no capture on cert's here
        ProcessContext pc = new ProcessContext(new ArrayList<>(), null);
        String entityJson = JsonHelper.findJsonProperty(jsonNode, ENTITIES_PROPERTY_PATH);
        // A missing entities list is iterated as empty through safeIterable.
        List<Map> entities = JsonHelper.listFromJson(Map.class, entityJson);

        YamlSearchConfig searchConfig = null;
        // If the search config cannot be loaded, the error is logged and processing continues with
        // a null searchConfig passed to every EventGeneratorContext.
        try {
            Map<String,YamlSearchConfig> config = YamlSearchConfigCache.getInstance().getObject();
            searchConfig = config.get("identityEventSearchConfig");
        } catch (Exception e) {
            log.error("Could not construct event search config", e);
        }

        for (Map entity : Util.safeIterable(entities)) {
            String entityType = (String) entity.get("type");
            Long completedTimeMs = (Long) entity.get("completed");
            // Entities without a type are skipped rather than failing the batch.
            if (!Util.isNotNullOrEmpty(entityType)) {
                log.debug("The entityType property has no value.");
                continue;
            }

            completedTimeMs = completedTimeMs == null ? 0L : completedTimeMs;
            // Only Identity entities with a positive completion time produce events. Other entity
            // types and incomplete entities are ignored.
            if ("Identity".equals(entityType) && completedTimeMs > 0) {
                HistoricalIdentityEvent hie = generateEvent(ctxAccessHistory,
                        new EventGeneratorContext(ctxAccessHistory, jsonNode, searchConfig, null),
                        entity);
                if (hie != null) {
                    // Each event is saved as soon as it is built and is also returned in the
                    // ProcessContext.
                    ctxAccessHistory.saveObject(hie);
                    pc.getEvents().add(hie);
                    log.debug("Saved new cert entity completed event for identity " + hie.getEntityName());
                }
            }
        }
        return pc;
    }

    /**
     * If the event is for an Identity entity we will convert this event to an IdentityCertificationEntityCompleted
     * event.
     * @param ctxAccessHistory access history branobex context
     * @param eventGenContext event generator context
     * @param entity Certifcation entity object
     * @return the HistoricalIdentityEvent as described above or null.
     */
    private HistoricalIdentityEvent generateEvent(final BranoBexContext ctxAccessHistory,
                                                  final EventGeneratorContext eventGenContext,
                                                  final Map entity) {
        Map<String, String> eventDetailsMap = new HashMap<>();
        // The certification id is stored under the same key that getEntityColumnName reports.
        eventDetailsMap.put(getEntityColumnName(), this.entityId);
        eventDetailsMap.put("type", JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/type"));
        eventDetailsMap.put("certificationName", JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/name"));
        // These details are copied as raw image strings, so signed is the unparsed JSON value
        // rather than the defaulted long field.
        eventDetailsMap.put("signed", JsonHelper.findJsonProperty(jsonNode, "/eventImage/imageFields/signed"));

        Long completed = (Long) entity.get("completed");
        String identityName = (String) entity.get("targetName");
        String identityId = (String) entity.get("targetId");
        HistoricalIdentityEvent hie = null;
        // Both the target id and a completion time are required. Otherwise null is returned
        // without checking captures.
        if (Util.isNotNullOrEmpty(identityId) && completed != null) {
            Date completedDate = new Date(completed);
            //we only want to create this if the cert was completed after the first HistoricalIdentityCapture
            boolean createHIE = false;
            // Only captures with transformType full count. An identity with none, or whose capture
            // query failed, gets no event.
            Date firstCaptureDate = firstIdentityCaptureDate(ctxAccessHistory, identityId);
            if(firstCaptureDate!=null){
                // The comparison is strict. A completion at the same millisecond as the first full
                // capture produces no event, and neither does an earlier one.
                if(firstCaptureDate.before(completedDate)){
                    createHIE = true;
                }else{
                    log.debug("The cert with ID '"+this.entityId+"' completed before the first capture of identity with ID '"+identityId+"', so no IdentityCertificationEntityCompleted event will be created");
                }
            }else{
                log.debug("The identity in this cert does not have a HistoricalCapture. The IdentityCertificationEntityCompleted event will not be created without the capture.");
            }

            if(createHIE){
                hie = IdentityEventGeneratorHelper.createHistoricalIdentityCertEvent(identityId, identityName, completedDate, eventDetailsMap, eventGenContext);
            }else{
                log.debug("No IdentityCertificationEntityCompleted event will be created for Certification with ID '"+this.entityId+"'.");
            }
        }
        return hie;
    }

    /**
     * Remove persisted IdentityCertificationEntityCompleted events for this
     * certification when no HistoricalCertification exists for it yet.
     *
     * @param ctxAccessHistory access history branobex context
     * @throws GeneralException on failures
     */
    private void removeOrphans(final BranoBexContext ctxAccessHistory) throws GeneralException {
        // don't bother if we are already in sync with the tracking store

        if (!alreadyExists(ctxAccessHistory)) {
            // This matches earlier certification-entity completion events whose qryProperty1
            // equals this certification id.
            QueryOptions qo = QueryOptions.getInstance()
                    .add(Filter.eq("qryProperty1", entityId))
                    .add(Filter.eq("eventType", HistoricalEvent.EventType.IdentityCertificationEntityCompleted))
                    .add(Filter.eq("eventSourceType", HistoricalEvent.EventSourceType.CERT_ENTITIES));

            ctxAccessHistory.removeObjects(HistoricalIdentityEvent.class, qo);
        }

    }

    /**
     * Query for the date of the first capture for an identity
     * @param ctxAccessHistory access history branobex context
     * @param identityId the identity ID
     * @return The date of the first capture or null if none can be found
     */
    protected Date firstIdentityCaptureDate(final BranoBexContext ctxAccessHistory, String identityId){
        Date date = null;
        HistoricalIdentityCapture firstFullCapture = null;
        if(Util.isNotNullOrEmpty(identityId)){
            QueryOptions qo = new QueryOptions();
            qo.addFilter(Filter.eq("identityId", identityId));
            qo.addFilter(Filter.eq("transformType", CaptureType.full.toString()));
            // Sorting by effectiveDate ascending with a limit of one picks the earliest full
            // capture. Equal dates are settled by the descending id ordering.
            qo.addOrdering("effectiveDate", true);
            qo.addOrdering("id", false);
            qo.setResultLimit(1);
            try{
                List<HistoricalIdentityCapture> results = ctxAccessHistory.getObjects(HistoricalIdentityCapture.class, qo);
                if(results!=null && !results.isEmpty()){
                    firstFullCapture = results.get(0);
                }
            }catch(Exception ex){
                log.error("An error occurred while loading the earliest HistoricalIdentityCapture for " +
                        "identity '"+identityId+"'.", ex);
            }
        }
        if(firstFullCapture!=null){
            date = firstFullCapture.getEffectiveDate();
        }
        return date;
    }
}
