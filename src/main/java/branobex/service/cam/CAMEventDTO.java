/*
 * Holds one subscriber's copy of an event: a message id, an event timestamp, the event's
 * properties, a subscriber id and a list of error strings. The two-argument constructor fills
 * these from an EventResp. Getters for type, id, content timestamp, CAM type and content JSON read
 * through the held EventProperties and return "" or null when it is absent. Every constructor and
 * method reports its entry, its normal exit with the result, and any throwable to one
 * TracingAspect shared by the class. Each report uses a static join point descriptor built in the
 * static initializer, which must finish before any instance exists.
 */
package branobex.service.cam;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.cam.api.event.model.EventProperties;
import branobex.cam.api.event.model.EventResp;
import branobex.cam.api.event.model.MetaResourceType;
import branobex.service.BaseDTO;
import branobex.tools.TracingAspect;

public class CAMEventDTO extends BaseDTO {
    /**
     * Both constructors start this as a new empty ArrayList. setErrors replaces the reference
     * outright, so it may end up null or shared with the caller.
     */
    private List<String> errors;
    private String eventMessageId;
    private Date eventTimestamp;
    /**
     * Left null by the no-arg constructor until setEventProperties runs; every derived getter
     * below checks it for null first.
     */
    private EventProperties eventProperties;
    /**
     * Has no setter. Only the two-argument constructor assigns it, so it stays null for objects
     * built with the no-arg constructor.
     */
    private String subscriberId;

    /**
     * Only errors is initialised here. For example, getEventType then returns "" and getEventId
     * returns null until properties are set.
     */
    public CAMEventDTO() {
        // The static initializer has already stored the shared aspect by now, because class
        // initialisation always runs before any constructor.
        TracingAspect tracingaspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        // Pairs the static descriptor ajc$tjp_0 with this instance, as both this and target,
        // giving the runtime join point that all three trace calls receive.
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_0, this, this);

        try {
            tracingaspect.traceConstructorEntry(joinpoint);
            errors = new ArrayList<String>();

            tracingaspect.traceConstructorExit(joinpoint);
        } catch(Throwable throwable) {
            tracingaspect.traceConstructorThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    public CAMEventDTO(EventResp eventResp, String subscriberId) {
        TracingAspect tracingaspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        // Both arguments go into the join point, so the aspect can see them at entry.
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_1, this, this, eventResp,                   subscriberId);

        try {
            tracingaspect.traceConstructorEntry(joinpoint);
            // Set before the setters run, so the list exists even if a later step throws.
            errors = new ArrayList<String>();
            // The copies go through the public setters, so each is also traced as its own call
            // nested inside this constructor's entry and exit. A null eventResp throws
            // NullPointerException here, which goes to traceConstructorThrow and is then rethrown.
            setEventMessageId(eventResp.getEventMessageId());
            setEventTimestamp(eventResp.getEventTimestamp());
            // The EventResp content becomes eventProperties, the source for all the derived
            // getters below.
            setEventProperties(eventResp.getContent());
            // Assigned directly because subscriberId has no setter.
            this.subscriberId = subscriberId;

            tracingaspect.traceConstructorExit(joinpoint);
        } catch(Throwable throwable) {
            tracingaspect.traceConstructorThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    public List<String> getErrors() {
        TracingAspect tracingaspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_2, this, this);

        try {
            tracingaspect.traceMethodEntry(joinpoint);
            // Hands out the stored list itself, so callers that add errors to it change this
            // object's state.
            List list = errors;

            // The exit trace receives the value about to be returned, so the aspect can record it.
            tracingaspect.traceMethodExit(joinpoint, list);
            return list;
        } catch(Throwable throwable) {
            tracingaspect.traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    public void setErrors(List<String> list) {
        TracingAspect tracingaspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_3, this, this, list);

        try {
            tracingaspect.traceMethodEntry(joinpoint);
            errors = list;

            // A void method has no result, so null is passed as the exit value.
            tracingaspect.traceMethodExit(joinpoint, null);
        } catch(Throwable throwable) {
            tracingaspect.traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    public String getSubscriberId() {
        TracingAspect tracingaspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_4, this, this);

        try {
            tracingaspect.traceMethodEntry(joinpoint);
            String s = subscriberId;

            tracingaspect.traceMethodExit(joinpoint, s);
            return s;
        } catch(Throwable throwable) {
            tracingaspect.traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    public String getEventMessageId() {
        TracingAspect tracingaspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_5, this, this);

        try {
            tracingaspect.traceMethodEntry(joinpoint);
            String s = eventMessageId;

            tracingaspect.traceMethodExit(joinpoint, s);
            return s;
        } catch(Throwable throwable) {
            tracingaspect.traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    public void setEventMessageId(String s) {
        TracingAspect tracingaspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_6, this, this, s);

        try {
            tracingaspect.traceMethodEntry(joinpoint);
            eventMessageId = s;

            tracingaspect.traceMethodExit(joinpoint, null);
        } catch(Throwable throwable) {
            tracingaspect.traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    public Date getEventTimestamp() {
        TracingAspect tracingaspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_7, this, this);

        try {
            tracingaspect.traceMethodEntry(joinpoint);
            Date date = eventTimestamp;

            tracingaspect.traceMethodExit(joinpoint, date);
            return date;
        } catch(Throwable throwable) {
            tracingaspect.traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    public void setEventTimestamp(Date date) {
        TracingAspect tracingaspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_8, this, this, date);

        try {
            tracingaspect.traceMethodEntry(joinpoint);
            eventTimestamp = date;

            tracingaspect.traceMethodExit(joinpoint, null);
        } catch(Throwable throwable) {
            tracingaspect.traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    public String getEventType() {
        TracingAspect tracingaspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_9, this, this);

        try {
            tracingaspect.traceMethodEntry(joinpoint);
            // With no properties the result is "". Otherwise it is whatever getType returns, which
            // may still be null.
            String s = getEventProperties() == null ? "" : getEventProperties().getType();
            String s1 = s;

            tracingaspect.traceMethodExit(joinpoint, s1);
            return s1;
        } catch(Throwable throwable) {
            tracingaspect.traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    public EventProperties getEventProperties() {
        TracingAspect tracingaspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_10, this, this);

        try {
            tracingaspect.traceMethodEntry(joinpoint);
            EventProperties eventproperties = eventProperties;

            tracingaspect.traceMethodExit(joinpoint, eventproperties);
            return eventproperties;
        } catch(Throwable throwable) {
            tracingaspect.traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    public void setEventProperties(EventProperties eventproperties) {
        TracingAspect tracingaspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_11, this, this, eventproperties);

        try {
            tracingaspect.traceMethodEntry(joinpoint);
            eventProperties = eventproperties;

            tracingaspect.traceMethodExit(joinpoint, null);
        } catch(Throwable throwable) {
            tracingaspect.traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    public String getEventId() {
        TracingAspect tracingaspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_12, this, this);

        try {
            tracingaspect.traceMethodEntry(joinpoint);
            // Unlike getEventType, this returns null rather than "" when properties are absent.
            String s = getEventProperties() == null ? null : getEventProperties().getId();

            tracingaspect.traceMethodExit(joinpoint, s);
            return s;
        } catch(Throwable throwable) {
            tracingaspect.traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    public Date getContentTimestamp() {
        TracingAspect tracingaspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_13, this, this);

        try {
            tracingaspect.traceMethodEntry(joinpoint);
            // This timestamp lives inside the properties and is separate from the eventTimestamp
            // field.
            Date date = getEventProperties() == null ? null : getEventProperties()
                                                           .getTimestamp();
            Date date1 = date;

            tracingaspect.traceMethodExit(joinpoint, date1);
            return date1;
        } catch(Throwable throwable) {
            tracingaspect.traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    public void setContentTimestamp(Date date) {
        TracingAspect tracingaspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_14, this, this, date);

        try {
            tracingaspect.traceMethodEntry(joinpoint);
            // Does nothing when properties are null. Otherwise it changes the held EventProperties
            // object, not any field of this class.
            if(getEventProperties() != null) getEventProperties().setTimestamp(date);

            tracingaspect.traceMethodExit(joinpoint, null);
        } catch(Throwable throwable) {
            tracingaspect.traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    /**
     * Returns null when no properties are held; otherwise it passes on the value held in the
     * properties.
     */
    public MetaResourceType getCamType()
        throws Exception {
        TracingAspect tracingaspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_15, this, this);

        try {
            tracingaspect.traceMethodEntry(joinpoint);
            MetaResourceType metaresourcetype = getEventProperties() == null ? null : getEventProperties()
                                                                                       .getCamType();
            MetaResourceType metaresourcetype1 = metaresourcetype;

            tracingaspect.traceMethodExit(joinpoint, metaresourcetype1);
            return metaresourcetype1;
        } catch(Throwable throwable) {
            tracingaspect.traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    public String getContentJson() {
        TracingAspect tracingaspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_16, this, this);

        try {
            tracingaspect.traceMethodEntry(joinpoint);
            // Falls back to "" when properties are absent, matching getEventType rather than
            // getEventId.
            String s = getEventProperties() == null ? "" : getEventProperties().getContentJson();
            String s1 = s;

            tracingaspect.traceMethodExit(joinpoint, s1);
            return s1;
        } catch(Throwable throwable) {
            tracingaspect.traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    /**
     * Set once in the static initializer and shared by all instances. Each member reaches it
     * through ajc$branobex_tools_TracingAspect$localAspectOf.
     */
    private static transient TracingAspect tracingAspectInstance;
    /**
     * Each constructor and method reads its own descriptor, with indices 0–16 in member order.
     * Index 17 describes static initialisation and is used only for initLogger.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_11;
    private static JoinPoint.StaticPart ajc$tjp_12;
    private static JoinPoint.StaticPart ajc$tjp_13;
    private static JoinPoint.StaticPart ajc$tjp_14;
    private static JoinPoint.StaticPart ajc$tjp_15;
    private static JoinPoint.StaticPart ajc$tjp_16;
    private static JoinPoint.StaticPart ajc$tjp_17;
    static {
        // Must run first, otherwise ajc$tjp_17 would still be null when passed to initLogger.
        initJoinPoints();
        // The aspect is created with this class's fully qualified name as a string.
        tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.service.cam.CAMEventDTO");
        // Reads the aspect back through the shared accessor, so it relies on the assignment just
        // above.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_17);
    }

    /**
     * Every member fetches the aspect through this accessor rather than reading the field
     * directly.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() { return tracingAspectInstance; }

    private static void initJoinPoints() {
        // Every descriptor made by this factory carries this class and the given source file name.
        Factory factory = new Factory("CAMEventDTO.java", CAMEventDTO.class);
        // Each makeSJP records a join point kind, a signature and a trailing number. The signature
        // strings list modifiers, the method name where there is one, the declaring type,
        // parameter types, parameter names, declared exceptions and return type, in the order the
        // factory method takes them.
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.service.cam.CAMEventDTO", "", "", ""), 21);
        // When there are several parameters, their types and names are separated by colons. These
        // names are the ones the trace reports, whatever the Java parameter is called.
        ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.service.cam.CAMEventDTO", "branobex.cam.api.event.model.EventResp:java.lang.String", "resp:subscriberId", ""), 21);
        // The descriptors are assigned out of index order, which is harmless because all of them
        // are set before the static initializer goes on.
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEventProperties", "branobex.service.cam.CAMEventDTO", "", "", "", "branobex.cam.api.event.model.EventProperties"), 85);
        ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setEventProperties", "branobex.service.cam.CAMEventDTO", "branobex.cam.api.event.model.EventProperties", "eventProperties", "", "void"), 89);
        ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEventId", "branobex.service.cam.CAMEventDTO", "", "", "", "java.lang.String"), 98);
        ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getContentTimestamp", "branobex.service.cam.CAMEventDTO", "", "", "", "java.util.Date"), 102);
        ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setContentTimestamp", "branobex.service.cam.CAMEventDTO", "java.util.Date", "timestamp", "", "void"), 109);
        // The declared java.lang.Exception is recorded in the signature, so traces of getCamType
        // show its throws clause.
        ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCamType", "branobex.service.cam.CAMEventDTO", "", "", "java.lang.Exception", "branobex.cam.api.event.model.MetaResourceType"), 114);
        ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getContentJson", "branobex.service.cam.CAMEventDTO", "", "", "", "java.lang.String"), 121);
        // The static initialisation kind takes an initializer signature rather than a method
        // signature, and this descriptor is used only when the logger is set up.
        ajc$tjp_17 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.service.cam.CAMEventDTO"), 0);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getErrors", "branobex.service.cam.CAMEventDTO", "", "", "", "java.util.List"), 46);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setErrors", "branobex.service.cam.CAMEventDTO", "java.util.List", "errors", "", "void"), 53);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSubscriberId", "branobex.service.cam.CAMEventDTO", "", "", "", "java.lang.String"), 57);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEventMessageId", "branobex.service.cam.CAMEventDTO", "", "", "", "java.lang.String"), 61);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setEventMessageId", "branobex.service.cam.CAMEventDTO", "java.lang.String", "eventMessageId", "", "void"), 65);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEventTimestamp", "branobex.service.cam.CAMEventDTO", "", "", "", "java.util.Date"), 69);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setEventTimestamp", "branobex.service.cam.CAMEventDTO", "java.util.Date", "eventTimestamp", "", "void"), 73);
        // This is the last assignment. After it returns, all eighteen descriptors are non-null, so
        // any constructor or method can build its join point.
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEventType", "branobex.service.cam.CAMEventDTO", "", "", "", "java.lang.String"), 77);
    }
}
