/*
 * Builds role history records from change-event JSON and produces a blank role entity JSON.
 * createHistoricalRoleEvent copies the identity id, name and detection time from the context's
 * root JSON. It then stamps the generator's type, the property name, an optional source type and
 * optional detail JSON, and finally lets the event derive its search values.
 * makeBlankSlateRoleJson hands a Bundle with empty collections to the shared makeBlankEntity.
 * Every method and the constructor report entry, exit and thrown errors to a class-wide
 * TracingAspect created during static initialization.
 */
package branobex.accesshistory.event.role;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.accesshistory.AccessHistoryUtil;
import branobex.accesshistory.changeevent.PatchEvent;
import branobex.accesshistory.event.BaseEventGeneratorHelper;
import branobex.accesshistory.event.EventGeneratorContext;
import branobex.accesshistory.event.HistoricalEventGenerator;
import branobex.object.Bundle;
import branobex.object.accesshistory.HistoricalRoleEvent;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.TracingAspect;
import branobex.tools.Util;

public class RoleEventGeneratorHelper extends BaseEventGeneratorHelper {
    /**
     * Logger assigned in the static block; createHistoricalRoleEvent writes a debug line with it.
     */
    private static final Log log;
    /**
     * Per-class aspect instance plus one static join-point descriptor per traced member, all
     * assigned by the static block before any traced code can run.
     */
    private static transient TracingAspect tracingAspect;
    private static JoinPoint.StaticPart constructorPart;
    private static JoinPoint.StaticPart makeBlankSlateRoleJsonPart;
    private static JoinPoint.StaticPart createHistoricalRoleEventPart;
    private static JoinPoint.StaticPart initializerPart;

    /**
     * Returns whatever makeBlankEntity produces for the given node when it is paired with a Bundle
     * whose list properties are all empty.
     */
    public static String makeBlankSlateRoleJson(JsonNode jsonNode) throws GeneralException {
        JoinPoint joinPoint = Factory.makeJP(makeBlankSlateRoleJsonPart, null, null, jsonNode);
        try {
            RoleEventGeneratorHelper.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // Each list-valued property is set to an empty list, not left null, so the Bundle
            // handed on carries empty, non-null requirements, permits, classifications, profiles
            // and inheritance.
            Bundle bundle = new Bundle();
            bundle.setRequirements(new ArrayList());
            bundle.setPermits(new ArrayList());
            bundle.setClassifications(new ArrayList());
            bundle.setProfiles(new ArrayList());
            bundle.setInheritance(new ArrayList());
            String makeBlankEntity = BaseEventGeneratorHelper.makeBlankEntity(jsonNode, bundle);
            RoleEventGeneratorHelper.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, makeBlankEntity);
            return makeBlankEntity;
        } catch (Throwable th) {
            RoleEventGeneratorHelper.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Builds one HistoricalRoleEvent; patchEvent may be null, and when eventDetailsMap is empty no
     * detail JSON or category is set here.
     */
    public static HistoricalRoleEvent createHistoricalRoleEvent(HistoricalEventGenerator historicalEventGenerator, String eventProperty, PatchEvent patchEvent, Map<String, Object> eventDetailsMap, EventGeneratorContext evtGenCtx) {
        JoinPoint joinPoint = Factory.makeJP(createHistoricalRoleEventPart, null, null, new Object[]{historicalEventGenerator, eventProperty, patchEvent, eventDetailsMap, evtGenCtx});
        try {
            RoleEventGeneratorHelper.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            log.debug("Creating HistoricalRoleEvent for type: " + historicalEventGenerator.getEventType());
            HistoricalRoleEvent historicalRoleEvent = new HistoricalRoleEvent();
            JsonNode rootJsonNode = evtGenCtx.getRootJsonNode();
            // JsonNode.at returns a missing node for an absent path, and asText on it yields empty
            // text, so a missing id or name does not throw.
            String identityId = rootJsonNode.at("/eventImage/imageFields/id").asText();
            String identityName = rootJsonNode.at("/eventImage/imageFields/name").asText();
            // Unlike at, get returns null when detectedDate is absent, so this field must be
            // present; its number is read as epoch milliseconds, e.g. 60000 becomes one minute
            // past the epoch.
            Date date = new Date(rootJsonNode.get("detectedDate").asLong());
            historicalRoleEvent.setEntityId(identityId);
            historicalRoleEvent.setEntityName(identityName);
            historicalRoleEvent.setEventDate(date);
            historicalRoleEvent.setPropertyName(eventProperty);
            // Without a patch event, the source type stays at whatever a new HistoricalRoleEvent
            // holds; callers may set it afterwards.
            if (patchEvent != null) {
                historicalRoleEvent.setEventSourceType(patchEvent.getEventSourceType());
            }
            historicalRoleEvent.setEventType(historicalEventGenerator.getEventType());
            String eventDetailsJson = null;
            // Details are serialized once and used twice: wrapped by
            // AccessHistoryUtil.asStorageJson for storage, and passed raw to setEventSearchValues.
            if (!Util.isEmpty(eventDetailsMap)) {
                eventDetailsJson = JsonHelper.toJsonNoEscapes(eventDetailsMap);
                historicalRoleEvent.setEventDetailJson(AccessHistoryUtil.asStorageJson(eventDetailsJson));
                historicalRoleEvent.setEventCategory(historicalEventGenerator.getEventCategory());
            }
            // When no details were serialized, the search values are computed from the literal
            // "{}", so that call always receives a JSON object string, never null.
            historicalRoleEvent.setEventSearchValues(historicalEventGenerator, evtGenCtx, historicalRoleEvent, patchEvent, eventDetailsJson == null ? "{}" : eventDetailsJson);
            RoleEventGeneratorHelper.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, historicalRoleEvent);
            return historicalRoleEvent;
        } catch (Throwable th) {
            RoleEventGeneratorHelper.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Accessor through which all traced code here reaches the class's single TracingAspect; it
     * returns null if called before the static block assigns the aspect.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return tracingAspect;
    }

    static {
        // Static parts are built first because initLogger below and every traced call need the
        // join-point descriptors.
        initStaticParts();
        tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.accesshistory.event.role.RoleEventGeneratorHelper");
        try {
            log = LogFactory.getLog(RoleEventGeneratorHelper.class);
        } catch (Throwable e) {
            // An ExceptionInInitializerError is rethrown at once without initLogger; any other
            // failure still gets initLogger before propagating, matching the success path.
            if (e instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) e;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initializerPart);
            throw e;
        }
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initializerPart);
    }

    /**
     * Does no work beyond reporting construction entry and exit, or a thrown error, to the aspect.
     */
    public RoleEventGeneratorHelper() {
        JoinPoint joinPoint = Factory.makeJP(constructorPart, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Creates one static join-point descriptor per traced member from the source file name,
     * signature text and a position number; each signature string names the member, its parameter
     * types and names, declared exceptions and return type.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("RoleEventGeneratorHelper.java", RoleEventGeneratorHelper.class);
        constructorPart = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.accesshistory.event.role.RoleEventGeneratorHelper", "", "", ""), 27);
        makeBlankSlateRoleJsonPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "makeBlankSlateRoleJson", "branobex.accesshistory.event.role.RoleEventGeneratorHelper", "com.fasterxml.jackson.databind.JsonNode", "jsonNode", "branobex.tools.GeneralException", "java.lang.String"), 45);
        createHistoricalRoleEventPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "createHistoricalRoleEvent", "branobex.accesshistory.event.role.RoleEventGeneratorHelper", "branobex.accesshistory.event.HistoricalEventGenerator:java.lang.String:branobex.accesshistory.changeevent.PatchEvent:java.util.Map:branobex.accesshistory.event.EventGeneratorContext", "evtGen:eventProperty:patchEvent:eventDetailsMap:evtGenCtx", "", "branobex.object.accesshistory.HistoricalRoleEvent"), 69);
        initializerPart = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.accesshistory.event.role.RoleEventGeneratorHelper"), 29);
    }
}
