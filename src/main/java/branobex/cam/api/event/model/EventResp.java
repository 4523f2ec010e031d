/*
 * Holds an event response of message id, timestamp and nested content, with each field mapped to a
 * JSON key by Jackson, and reports every traced constructor and method call to a shared
 * TracingAspect. Loading the class first builds one JoinPoint.StaticPart per traced member, then
 * creates the aspect instance, then hands it the static-initialization part. Each traced member
 * wraps its body the same way: it builds a JoinPoint from its static part, this and any argument,
 * and reports entry. It then runs the body and either reports exit with the result or reports the
 * Throwable and rethrows it unchanged. toString is not wrapped itself but reaches the aspect
 * through toIndentedString.
 */
package branobex.cam.api.event.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.Objects;

import javax.validation.Valid;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.springframework.validation.annotation.Validated;

import branobex.tools.TracingAspect;

@Validated
public class EventResp {
    /**
     * Assigned once in the static block and read by every traced member through
     * ajc$branobex_tools_TracingAspect$localAspectOf.
     */
    private static transient TracingAspect tracingAspect;
    /**
     * Static parts filled in by ajc$preClinit, one per traced member, for example ajc$tjp_1 for
     * getEventMessageId and ajc$tjp_11 for the static initializer, so a new traced member needs
     * its own field and a matching makeSJP call.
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

    @JsonProperty("content")
    private EventProperties content;

    /**
     * Serialized as messageId rather than the field name; a new instance starts with an empty
     * string, not null.
     */
    @JsonProperty("messageId")
    private String eventMessageId;

    /**
     * Serialized as timestamp and starts null; it takes part in equals but not in hashCode.
     */
    @JsonProperty("timestamp")
    private Date eventTimestamp;

    // Sets up the join point descriptors and the per-type tracing aspect instance.
    static {
        // Must come first, because it assigns ajc$tjp_11, which initLogger below receives, along
        // with every other static part the members use.
        ajc$preClinit();
        // Creates the aspect for this class name before any localAspectOf call; without it the
        // initLogger call on the next line would run on null.
        tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.cam.api.event.model.EventResp");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_11);
    }

    private static void ajc$preClinit() {
        // The factory is given the source file name and class so each static part it makes can
        // describe where its member lives.
        Factory factory = new Factory("EventResp.java", EventResp.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.cam.api.event.model.EventResp", "", "", ""), 24);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEventMessageId", "branobex.cam.api.event.model.EventResp", "", "", "", "java.lang.String"), 34);
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.event.model.EventResp", "java.lang.Object", "o", "", "java.lang.String"), 104);
        // Describes the static initializer itself; this is the part passed to initLogger in the
        // static block.
        ajc$tjp_11 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.cam.api.event.model.EventResp"), 0);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setEventMessageId", "branobex.cam.api.event.model.EventResp", "java.lang.String", "eventMessageId", "", "void"), 38);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEventTimestamp", "branobex.cam.api.event.model.EventResp", "", "", "", "java.util.Date"), 42);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setEventTimestamp", "branobex.cam.api.event.model.EventResp", "java.util.Date", "eventTimestamp", "", "void"), 46);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "content", "branobex.cam.api.event.model.EventResp", "branobex.cam.api.event.model.EventProperties", "eventProperties", "", "branobex.cam.api.event.model.EventResp"), 50);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getContent", "branobex.cam.api.event.model.EventResp", "", "", "", "branobex.cam.api.event.model.EventProperties"), 61);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setContent", "branobex.cam.api.event.model.EventResp", "branobex.cam.api.event.model.EventProperties", "eventProperties", "", "void"), 65);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.cam.api.event.model.EventResp", "java.lang.Object", "o", "", "boolean"), 70);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.cam.api.event.model.EventResp", "", "", "", "int"), 84);
    }

    public EventResp() {
        // The new instance is passed as both this and target, and no arguments follow because the
        // constructor takes none.
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(makeJP);
            // Defaults are no content, an empty message id and no timestamp.
            this.content = null;
            this.eventMessageId = "";
            this.eventTimestamp = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(makeJP);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(makeJP, e);
            throw e;
        }
    }

    public String getEventMessageId() {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_1, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            String messageId = this.eventMessageId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, messageId);
            return messageId;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, e);
            throw e;
        }
    }

    public void setEventMessageId(String eventMessageId) {
        // The new value goes into the join point, so the aspect sees the argument at entry.
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_2, this, this, eventMessageId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            this.eventMessageId = eventMessageId;
            // A void setter reports a null result on exit.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, (Object) null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, e);
            throw e;
        }
    }

    public Date getEventTimestamp() {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_3, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            Date date = this.eventTimestamp;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, date);
            return date;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, e);
            throw e;
        }
    }

    public void setEventTimestamp(Date eventTimestamp) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_4, this, this, eventTimestamp);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            this.eventTimestamp = eventTimestamp;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, (Object) null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, e);
            throw e;
        }
    }

    public EventResp content(EventProperties eventProperties) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_5, this, this, eventProperties);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            this.content = eventProperties;
            // Returning this lets calls chain: new EventResp().content(p) yields the same object
            // now holding p, and unlike setContent the aspect sees the instance as the exit value.
            EventResp eventResp = this;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, eventResp);
            return eventResp;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, e);
            throw e;
        }
    }

    @Valid
    public EventProperties getContent() {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_6, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            EventProperties eventProperties = this.content;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, eventProperties);
            return eventProperties;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, e);
            throw e;
        }
    }

    public void setContent(EventProperties eventProperties) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_7, this, this, eventProperties);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            this.content = eventProperties;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, (Object) null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, e);
            throw e;
        }
    }

    @Override
    public boolean equals(Object obj) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_8, this, this, obj);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            // Identity short-cut; each branch boxes and reports its own result before returning,
            // because exit is traced once per return path.
            if (this == obj) {
                boolean same = true;
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, Conversions.booleanObject(same));
                return same;
            } else if (obj == null || getClass() != obj.getClass()) {
                boolean different = false;
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, Conversions.booleanObject(different));
                return different;
            } else {
                EventResp eventResp = (EventResp) obj;
                // Compares all three fields with Objects.equals, so two null timestamps match; for
                // example, the same id and content with timestamps of 1000 and 2000 ms give false.
                boolean equals = Objects.equals(this.eventMessageId, eventResp.eventMessageId) && Objects.equals(this.eventTimestamp, eventResp.eventTimestamp) && Objects.equals(this.content, eventResp.content);
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, Conversions.booleanObject(equals));
                return equals;
            }
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, e);
            throw e;
        }
    }

    @Override
    public int hashCode() {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_9, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            // Hashes only the message id and content, which still gives equal objects equal hashes
            // because equals checks both; objects differing only in timestamp share a hash.
            int hash = Objects.hash(new Object[]{this.eventMessageId, this.content});
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, Conversions.intObject(hash));
            return hash;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, e);
            throw e;
        }
    }

    @Override
    public String toString() {
        // Each field goes through the traced toIndentedString, so one toString call produces three
        // entry and exit trace pairs.
        StringBuilder sb = new StringBuilder();
        sb.append("class EventResp {\n");
        sb.append("    eventMessageId: ").append(toIndentedString(this.eventMessageId)).append("\n");
        sb.append("    eventTimestamp: ").append(toIndentedString(this.eventTimestamp)).append("\n");
        // The content field is printed under the label eventProperties, not content.
        sb.append("    eventProperties: ").append(toIndentedString(this.content)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    private String toIndentedString(Object obj) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_10, this, this, obj);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            // A null value prints as the word null; otherwise four spaces follow each newline so
            // nested text lines up, e.g. "a\nb" becomes "a\n    b".
            String replace = obj == null ? "null" : obj.toString().replace("\n", "\n    ");
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, replace);
            return replace;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, e);
            throw e;
        }
    }

    /**
     * Every traced member reaches the aspect here; it only returns the static field and never
     * creates an instance.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return tracingAspect;
    }
}
