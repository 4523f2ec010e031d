package branobex.cam;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.cam.api.event.model.CloudEventEnum;
import branobex.cam.api.event.model.EventPayload;
import branobex.cam.api.event.model.FederatedRoleSummary;
import branobex.cam.api.event.model.FederatedRolesList;
import branobex.cam.api.event.model.MetaResourceType;
import branobex.cam.api.event.model.RoleDetail;
import branobex.cam.api.event.model.ScopeSummary;
import branobex.service.cam.CAMEventDTO;
import branobex.service.cam.CAMGroupDTO;
import branobex.service.cam.CAMRoleDTO;
import branobex.service.cam.CAMScopeDTO;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * CAMEventDirector class provides logic for processing CAMEvent objects.
 *
 */

public class CAMEventDirector {

    /**
     * Logger
     */
    private static Log log = LogFactory.getLog(CAMEventDirector.class);

    /**
     * BranoBex context
     */
    BranoBexContext _context;

    /**
     * Cloud Accessorizer object
     */
    CloudAccessorizer _cloudAccessorizer;

    /**
     * boolean to flag whether to acknowledge receipt of the events being processed
     */
    private boolean _ackEvents;


    /**
     * groups and roles to process
     */

    private Map<String,CAMEventDTO> groupsToProcess;
    private Map<String,CAMEventDTO> rolesToProcess;
    private Map<String,CAMEventDTO> roleDeletesToProcess;


    /**
     * Constructor
     *
     * @param con BranoBexContext used for interacting with IdentityIQ.
     */
    public CAMEventDirector(BranoBexContext con) {
        // Events are acknowledged by default. Use setAcknowledgeEvents(false) to process without
        // posting acknowledgements.
        _ackEvents = true;
        this._context = con;
        this._cloudAccessorizer = new CloudAccessorizer(this._context);
    }

    /**
     *
     * @return boolean flag to indicate whether to acknowledge receipt of the
     * events being processed
     */
    public boolean isAcknowledgeEvents(){
        return this._ackEvents;
    }

    /**
     * Sets the object property which controls whether or not to acknowledge processed events
     *
     * @param ackEvents boolean flag to indicate whether to acknowledge receipt of the
     * events being processed
     */

    public void setAcknowledgeEvents(boolean ackEvents) {
        this._ackEvents = ackEvents;
    }

    /**
     * Process a batch of Cloud Events
     *
     * @param camEvents a List of CAMEventDTO objects to process
     *
     * @throws Exception
     */

    public void processEventsBatch(List<CAMEventDTO> camEvents) throws Exception {

        // Initialize maps to hold events for delayed processing
        initEventMaps();

        // Sort the events in descending timestamp order, events without a timestamp last
        Collections.sort(camEvents, Comparator.comparing(CAMEventDTO::getContentTimestamp,
                Comparator.nullsLast(Comparator.reverseOrder())));

        //When storing groups and roles, operations need to occur in contentTimestamp order.

        // Process the collected and sorted CAM events
        for (CAMEventDTO camEvent : camEvents) {

            log.debug("CAMEventDTO received with messageId: " + camEvent.getEventMessageId());

            if(log.isDebugEnabled()) {
                log.debug("CAM Event Details:");
                log.debug("  Timestamp: " + dateString(camEvent.getContentTimestamp()));
                log.debug("  EventType: " + camEvent.getEventType());
                log.debug("  contentJSON: "  + camEvent.getContentJson());
            }

            boolean isValidEvent = true;
            isValidEvent = validateEvent(camEvent);

            if(isValidEvent){

                MetaResourceType eventCamType = camEvent.getCamType();

                if (eventCamType == MetaResourceType.GROUP) {

                    // Parse the event as a CAMGroupDTO

                    CAMGroupDTO group = null;
                    // A payload that does not parse is acknowledged and skipped, so it does not
                    // enter the maps. Any exception counts, including a null id or cspType in the
                    // payload.
                    try{
                        group = parseCAMGroup(camEvent.getContentJson());

                    }catch(Exception e){
                        log.error("Failed to parse CAMGroupDTO from event", e);
                        log.debug("Acknowledging invalid event with messageId: " + camEvent.getEventMessageId());
                        acknowledgeEvent(camEvent);
                        continue;
                    }

                    String groupNativeId = group.getNativeId();
                    // All group event types share this one map. Only the newest create, update or
                    // delete per group survives the batch.
                    updateMapToProcess(this.groupsToProcess, groupNativeId, camEvent);

                }else if (eventCamType == MetaResourceType.ROLE) {

                    // Parse the event as a CAMRoleDTO
                    CAMRoleDTO role = null;
                    try{
                        role = parseCAMRole(camEvent.getContentJson());
                    }catch(Exception e){
                        log.error("Failed to parse CAMRoleDTO from event", e);
                        log.debug("Acknowledging invalid event with messageId: " + camEvent.getEventMessageId());
                        acknowledgeEvent(camEvent);
                        continue;
                    }

                    // get the role nativeID

                    String roleNativeId = role.getNativeId();

                    // lookup the event type
                    String eventType = camEvent.getEventType();
                    CloudEventEnum eventEnum = CloudEventEnum.fromValue(eventType);

                    // eventEnum is non-null here because validateEvent rejected unknown event
                    // types, so the switch cannot fail on null.
                    switch (eventEnum) {
                        case ROLE_CREATE:
                        case ROLE_UPDATE:
                            updateMapToProcess(this.rolesToProcess, roleNativeId, camEvent);
                            break;
                        case ROLE_DELETE:
                            // Role deletes are kept in their own map, so a delete and a create or
                            // update for the same role can both survive. The ascending sort below
                            // then decides which is applied last.
                            updateMapToProcess(this.roleDeletesToProcess, roleNativeId, camEvent);
                            break;
                        // Non-role event types on a ROLE resource are acknowledged and never
                        // processed.
                        default:
                            log.info("CAM event type " + eventType + "not processed");
                            acknowledgeEvent(camEvent);
                            break;
                    }

                }else{
                    acknowledgeEvent(camEvent);
                    if(log.isWarnEnabled())
                        log.warn("Unexpected camType " + eventCamType.toString() + " in camEvent");
                }

            }

        }

        // this list will be re-sorted
        List<CAMEventDTO> selectedEvents = new ArrayList<>();

        if( !this.groupsToProcess.isEmpty()){
            for (CAMEventDTO groupEvent : Util.safeIterable(groupsToProcess.values())){
                selectedEvents.add(groupEvent);
            }

        }

        if( !this.rolesToProcess.isEmpty()){
            for (CAMEventDTO roleEvent : Util.safeIterable(this.rolesToProcess.values())){
                selectedEvents.add(roleEvent);
            }

        }

        if( !this.roleDeletesToProcess.isEmpty()){
            for (CAMEventDTO roleEvent : Util.safeIterable(this.roleDeletesToProcess.values())){
                selectedEvents.add(roleEvent);
            }

        }

        // Sort the events in ascending timestamp order
        Collections.sort(selectedEvents, (a, b) -> a.getContentTimestamp().compareTo(b.getContentTimestamp()));

        //at this point we have selected groups and roles to be processed sorted by contentTimestamp
        for (CAMEventDTO camEvent : Util.safeIterable(selectedEvents)
        ) {
            log.debug("processEventsBatch processing event " + camEvent.getEventMessageId());
            processEvent(camEvent);
        }

        // Clear the event maps
        clearEventMaps();
    }


    /**
     * The maps are created fresh for each batch, so no events carry over from a previous call.
     */
    private void initEventMaps(){

        this.groupsToProcess = new HashMap<>();
        this.rolesToProcess = new HashMap<>();
        this.roleDeletesToProcess = new HashMap<>();

    }

    /**
     * Runs only when the batch loop finishes. Processing failures are caught per event, so a
     * normal batch always reaches it.
     */
    private void clearEventMaps(){

        this.groupsToProcess.clear();
        this.rolesToProcess.clear();
        this.roleDeletesToProcess.clear();

    }

    /**
     * Returns false, after acknowledging the event, when the timestamp is null, the camType cannot
     * be read, or the event type is missing or unknown. Callers rely on a true result to guarantee
     * a non-null timestamp and a non-null CloudEventEnum.
     */
    private boolean validateEvent(CAMEventDTO camEvent){

        boolean validForProcess = false;
        String eventType = camEvent.getEventType();
        Date eventTimeStamp = camEvent.getContentTimestamp();

        if( null == eventTimeStamp ){
                if(log.isWarnEnabled())
                    log.warn("Failed to process CAMEvent, invalid timestamp");

                acknowledgeEvent(camEvent);
                return validForProcess;
        }

        // getCamType can throw, so it is called here only to find out whether it fails. An event
        // that fails this check is acknowledged instead of reaching the dispatch in
        // processEventsBatch.
        try{
            MetaResourceType eventCamType = camEvent.getCamType();
        }catch(Throwable t){
            if(log.isWarnEnabled())
                log.warn("Failed to process CAMEvent, could not determine CAMType: " + t.getLocalizedMessage(), t);
                acknowledgeEvent(camEvent);
                return validForProcess;
        }

        if(!Util.isNullOrEmpty(eventType)) {
            CloudEventEnum eventEnum = CloudEventEnum.fromValue(eventType);
            if ( eventEnum == null) {
                if (log.isWarnEnabled())
                    log.warn("Failed to process CAMEvent, invalid EventType " + eventType);
                acknowledgeEvent(camEvent);
                return validForProcess;
            }else{
                validForProcess = true;
            }
        } else {
            if(log.isWarnEnabled())
                log.warn("Failed to process CAMEvent, missing EventType ");
            acknowledgeEvent(camEvent);
            return validForProcess;
        }

        return validForProcess;

    }

    /**
     * Acknowledges receipt of the supplied CAM event to the CAM
     *
     * @param camEvent the CAMEventDTO to acknowledge
     */
    private void acknowledgeEvent(CAMEventDTO camEvent) {
        //Acknowledge this event
        boolean acknowledged = false;
        // When acknowledgement is turned off this does nothing. Otherwise a false result or any
        // Throwable from the provider is only logged and never reaches the caller, so event
        // processing continues.
        if(_ackEvents) {
            try {
                CloudAccessProviderService camService = CloudAccessProviderFactory.cloudAccessProvider();
                acknowledged = camService.postAcknowledge(camEvent.getSubscriberId(), camEvent.getEventMessageId());
                if (acknowledged)
                    log.debug("CAMEventDTO message acknowledged. MessageId: " + camEvent.getEventMessageId());
                else
                    log.debug("Failed to acknowledge CAMEventDTO with messageID: " + camEvent.getEventMessageId());
            } catch (Throwable t) {
                log.warn("Failed to acknowledge CAMEvent: " + t.getLocalizedMessage(), t);
            }
        }
    }

    /**
     * Keeps at most one event per nativeId: the one with the latest timestamp. A superseded event
     * is acknowledged and dropped without being processed. For example, with role events at t=3,
     * t=2 and t=1 in that order, t=3 is stored and t=2 and t=1 are acknowledged. If t=1 arrives
     * before t=3, t=1 is acknowledged and replaced. When the incoming timestamp is not after the
     * stored one, the incoming event is the one dropped.
     */
    private void updateMapToProcess(Map<String,CAMEventDTO> mapToUpdate, String nativeId, CAMEventDTO camEvent){

        Date eventTimeStamp = camEvent.getContentTimestamp();

        // in order to process these events later
        // check to see if we already have seen an event with the same nativeId
        if( !mapToUpdate.containsKey( nativeId) ) {

            //if not then just add the new event to the mapToUpdate for processing later

            mapToUpdate.put(nativeId, camEvent);
            log.debug("first time encountering this cam object in this batch messageId: " + camEvent.getEventMessageId());

        }else{

            // get the event timestamp currently in the mapToUpdate
            Date prevEventTimestamp = mapToUpdate.get(nativeId).getContentTimestamp();

            // check if the current event timestamp is after the previous event timestamp
            if( Util.isDateAfter( eventTimeStamp,  prevEventTimestamp)) {

                CAMEventDTO olderEvent = mapToUpdate.get(nativeId);

                log.debug("Acknowledging previously stored event with messageId: " + olderEvent.getEventMessageId());

                acknowledgeEvent(olderEvent);
                mapToUpdate.remove(nativeId);
                mapToUpdate.put(nativeId, camEvent);
            }else{
                log.debug("Acknowledging old event with messageId: " + camEvent.getEventMessageId());
                acknowledgeEvent(camEvent);
            }

        }

    }

    /**
     * Parses the contentJson of the CAMEventDTO into a CAMGroupDTO objetc
     *
     * @param contentJson String representation of CAM contentJSON field from a CAMEventDTO
     * @return CAMGroupDTO
     * @throws GeneralException
     */

    private CAMGroupDTO parseCAMGroup(String contentJson) throws GeneralException {
        // Fields are read from payload.getId() without null checks. A missing id or cspType throws
        // here, and the caller treats that as a parse failure.
        EventPayload payload = JsonHelper.fromJson(EventPayload.class, contentJson);
        CAMGroupDTO group = new CAMGroupDTO();
        group.setNativeId(payload.getId().getNativeId());
        group.setCspType(payload.getId().getCspType().toString());
        group.setDisplayName(payload.getId().getDisplayName());
        group.setUri(payload.getId().getUri());
        // Roles are set only when both the group section and its roles list are present. An empty
        // items list gives an empty roles list.
        if (payload.getGroup() != null) {
            FederatedRolesList groupRoles = payload.getGroup().getRoles();
            if (groupRoles != null) {
                List<CAMRoleDTO> roles = new ArrayList<CAMRoleDTO>();
                for (FederatedRoleSummary groupRole : Util.safeIterable(groupRoles.getItems())) {
                    CAMRoleDTO role = FederatedRoleSummaryToCAMRoleDTO(groupRole);
                    List<CAMScopeDTO> scopes = new ArrayList<CAMScopeDTO>();
                    for (ScopeSummary roleScope : Util.safeIterable(groupRole.getScopes())) {
                        scopes.add(ScopeSummaryToCAMScopeDTO(roleScope));
                    }
                    role.setScopes(scopes);
                    roles.add(role);
                }
                group.setRoles(roles);
            }
        }
        return group;
    }


    /**
     * Parses the contentJson of the CAMEventDTO into a CAMRoleDTO objetc
     *
     * @param contentJson String representation of CAM contentJSON field from a CAMEventDTO
     * @return CAMRoleDTO
     * @throws GeneralException
     */

    private CAMRoleDTO parseCAMRole(String contentJson) throws GeneralException {
        EventPayload payload = JsonHelper.fromJson(EventPayload.class, contentJson);
        CAMRoleDTO role = new CAMRoleDTO();
        role.setNativeId(payload.getId().getNativeId());
        role.setCspType(payload.getId().getCspType().toString());
        role.setDisplayName(payload.getId().getDisplayName());
        role.setUri(payload.getId().getUri());
        // A payload without a role section leaves the scopes unset instead of setting an empty
        // list.
        if (payload.getRole() != null) {
            RoleDetail roleDetail = payload.getRole();
            List<CAMScopeDTO> scopes = new ArrayList<CAMScopeDTO>();
            for (ScopeSummary roleScope : Util.safeIterable(roleDetail.getScopes())) {
                scopes.add(ScopeSummaryToCAMScopeDTO(roleScope));
            }
            role.setScopes(scopes);
        }
        return role;
    }

    /**
     * Converts a FederatedRoleSummary object to a CAMRoleDTO object
     *
     * @param federatedRoleSummary FederatedRoleSummary object to convert
     * @return CAMRoleDTO
     */
    private CAMRoleDTO FederatedRoleSummaryToCAMRoleDTO(FederatedRoleSummary federatedRoleSummary){

        CAMRoleDTO role = new CAMRoleDTO();
        role.setNativeId(federatedRoleSummary.getRole().getNativeId());
        role.setCspType(federatedRoleSummary.getRole().getCspType().toString());
        role.setDisplayName(federatedRoleSummary.getRole().getDisplayName());
        role.setUri(federatedRoleSummary.getRole().getUri());
        // Counts missing from the payload become 0 rather than null.
        role.setAdminCount(federatedRoleSummary.getAdminCount() != null ? federatedRoleSummary.getAdminCount().intValue() : 0);
        role.setWriteCount(federatedRoleSummary.getWriteCount() != null ? federatedRoleSummary.getWriteCount().intValue() : 0);
        role.setReadCount(federatedRoleSummary.getReadCount() != null ? federatedRoleSummary.getReadCount().intValue() : 0);

        return role;
    }

    /**
     * Converts a ScopeSummary object to a CAMScopeDTO object
     *
     * @param scopeSummary ScopeSummary object to convert
     * @return CAMScopeDTO
     */

    private CAMScopeDTO ScopeSummaryToCAMScopeDTO(ScopeSummary scopeSummary){

        CAMScopeDTO scope = new CAMScopeDTO();
        scope.setNativeId(scopeSummary.getId().getNativeId());
        scope.setUri(scopeSummary.getId().getUri());
        scope.setCspType(scopeSummary.getId().getCspType().toString());
        scope.setDisplayName(scopeSummary.getId().getDisplayName());
        // A scope with a null or empty display name uses its uri instead.
        if (Util.isNullOrEmpty(scope.getDisplayName()))
            scope.setDisplayName(scope.getUri());
        // As with roles, missing counts and resource totals default to 0.
        scope.setAdminCount(scopeSummary.getAdminCount() != null ? scopeSummary.getAdminCount().intValue() : 0);
        scope.setWriteCount(scopeSummary.getWriteCount() != null ? scopeSummary.getWriteCount().intValue() : 0);
        scope.setReadCount(scopeSummary.getReadCount() != null ? scopeSummary.getReadCount().intValue() : 0);
        scope.setNumResources(scopeSummary.getNumResources() != null ? scopeSummary.getNumResources().intValue() : 0);

        return scope;
    }


    /**
     * Returns a formatted string of a date
     * @param date the date to format, may be null
     * @return the formatted date, or "null"
     */

    private String dateString(Date date) {
        // A new formatter is built on every call because SimpleDateFormat is not thread-safe. The
        // pattern gives millisecond precision.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        return date == null ? "null" : sdf.format(date);
    }



    /**
     * Process a single Cloud Event if the validations are passed
     *
     * @param camEvent a CAMEventDTO object to process
     *
     * @throws Exception
     */

    private void processEvent(CAMEventDTO camEvent) throws Exception {

        try {

            String eventType = camEvent.getEventType();
            // Only validated events reach this method, so eventEnum and the timestamp are
            // non-null.
            CloudEventEnum eventEnum = CloudEventEnum.fromValue(eventType);
            MetaResourceType camType = camEvent.getCamType();
            Date eventTimeStamp = camEvent.getContentTimestamp();

            if (camType == MetaResourceType.GROUP) {

                try {

                    // Parse the event as a CAMGroupDTO
                    CAMGroupDTO group = parseCAMGroup(camEvent.getContentJson());
                    log.debug("processing group: " + group.getNativeId());

                    // Store the CAMGroupDTO in IdentityIQ
                    switch (eventEnum) {
                        case GROUP_CREATE:
                        case GROUP_UPDATE:
                            log.debug("attempt to store group with timestamp: " + dateString(eventTimeStamp));
                            this._cloudAccessorizer.storeGroup(group, eventTimeStamp);
                            // Each event is committed on its own, so a later failure in the batch
                            // does not undo events already stored.
                            this._context.commitTransaction();
                            break;
                        case GROUP_DELETE:
                            log.debug("attempt to delete group with timestamp: " + dateString(eventTimeStamp));
                            this._cloudAccessorizer.deleteGroup(group.getNativeId());
                            this._context.commitTransaction();
                            break;
                        default:
                            log.info("CAM event type " + eventType + "not processed");
                    }
                } catch (Throwable t) {
                    if (log.isWarnEnabled())
                        log.warn("Failed to process CAMEvent: " + t.getLocalizedMessage(), t);
                    return;
                }

            } else if (camType == MetaResourceType.ROLE) {

                try {
                    // Parse the event as a CAMRoleDTO
                    CAMRoleDTO role = parseCAMRole(camEvent.getContentJson());
                    log.debug("processing role: " + role.getNativeId());

                    // Store the CAMRoleDTO in IdentityIQ
                    switch (eventEnum) {
                        case ROLE_CREATE:
                        case ROLE_UPDATE:
                            log.debug("attempt to store role with timestamp: " + dateString(eventTimeStamp));
                            this._cloudAccessorizer.storeRole(role, eventTimeStamp);
                            this._context.commitTransaction();
                            break;
                        case ROLE_DELETE:
                            log.debug("attempt to delete role with timestamp: " + dateString(eventTimeStamp));
                            this._cloudAccessorizer.deleteRole(role.getNativeId());
                            this._context.commitTransaction();
                            break;
                        default:
                            log.info("CAM event type " + eventType + "not processed");
                    }
                } catch (Throwable t) {
                    if(log.isWarnEnabled())
                        log.warn("Failed to process CAMEvent: " + t.getLocalizedMessage(), t);
                    return;
                }

            }else{
                if(log.isWarnEnabled())
                    log.warn("Unexpected camType " + camType.toString() + " in camEvent");
            }

            // An event whose storing or deleting threw returns early above and is not
            // acknowledged, so it can be delivered again.
            acknowledgeEvent(camEvent);

        }catch(Exception e){
            if(log.isWarnEnabled())
                log.warn("Failed to process CAMEvent, could not determine CAMType: " + e.getLocalizedMessage(), e);
        }
    }
}
