/*
 * Data holder for one extract event, with plain getters and setters over six fields and no checks,
 * so any field may stay null. Jackson's NON_NULL setting on the class drops every null field from
 * the JSON, not only the operation. The object's values travel nested in the Image held as the
 * event image.
 */
package branobex.dataextract.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Date;

/**
 * The message a data extract sends for one object: an event id, the transformation config that
 * built it, when the object was detected and written, what happened to it, and its image. In JSON
 * the dates are milliseconds since the epoch; an unset operation is left out.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ExtractedObject {

    /**
     * What the event reports: a capture of the object as it is, or its deletion.
     */
    public enum EventOperation {
        /**
         * The constant names are lowercase, so Jackson's default by-name enum mapping writes them
         * into JSON exactly as spelled here.
         */
        capture,
        delete
    }

    private String eventId;
    private String transformationConfigName;
    private Date detectedDate;
    private Date writeDate;
    private EventOperation operation;
    private Image eventImage;

    /**
     * The no-argument constructor lets Jackson create the message first and then fill it through
     * the setters.
     */
    public ExtractedObject() {
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getTransformationConfigName() {
        return transformationConfigName;
    }

    public void setTransformationConfigName(String transformationConfigName) {
        this.transformationConfigName = transformationConfigName;
    }

    public Date getDetectedDate() {
        return detectedDate;
    }

    public void setDetectedDate(Date detectedDate) {
        this.detectedDate = detectedDate;
    }

    public Date getWriteDate() {
        return writeDate;
    }

    public void setWriteDate(Date writeDate) {
        this.writeDate = writeDate;
    }

    public EventOperation getOperation() {
        return operation;
    }

    public void setOperation(EventOperation operation) {
        this.operation = operation;
    }

    public Image getEventImage() {
        return eventImage;
    }

    public void setEventImage(Image eventImage) {
        this.eventImage = eventImage;
    }
}
