/*
 * Builds an event from a JSON string holding an id, a timestamp, headers, a type and a nested
 * content string. The constructor parses the text with its own ObjectMapper and copies each field
 * out in turn, turning the ISO timestamp into a Date. The same mapper is kept so getCamType can
 * later parse the content string.
 */
package branobex.cam.api.event.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAccessor;
import java.util.Date;
import java.util.Objects;

import javax.validation.Valid;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.validation.annotation.Validated;

import branobex.web.util.WebUtil;

@Validated
public class EventProperties {

    private static final Log log = LogFactory.getLog(EventProperties.class);

    @JsonProperty("id")
    private String eventId;

    @JsonProperty("timestamp")
    private Date timestamp;

    @JsonProperty("headers")
    private JsonNode headers = null;

    @JsonProperty("type")
    private String eventType = null;

    @JsonProperty("contentJson")
    private String contentJson;

    /**
     * Set once in the constructor and reused by getCamType; equals, hashCode and toString leave it
     * out.
     */
    private final ObjectMapper mapper;

    @SuppressWarnings("deprecation")
    public EventProperties(String jsonString) {
        mapper = new ObjectMapper();
        try {
            JsonNode obj = null;
            // Fields are filled in the order id, timestamp, type, contentJson, headers, so if a
            // step throws, the fields set before it keep their values and the rest stay null.
            obj = mapper.readTree(jsonString);
            eventId = WebUtil.getJSONString(obj, "id");
            // ISO_DATE_TIME takes an optional offset or zone id, so parseBest is given both a
            // zoned and a local target.
            DateTimeFormatter dtf = DateTimeFormatter.ISO_DATE_TIME;                                       
            String timeStr = WebUtil.getJSONString(obj, "timestamp");
            // Any zone or offset in the string is kept; a wall-clock time without one is
            // taken as UTC.
            TemporalAccessor istFormat = dtf.parseBest(timeStr, ZonedDateTime::from, LocalDateTime::from);
            // For example, a string ending in T10:00:00+02:00 gives a ZonedDateTime and the
            // instant 08:00 UTC, while one ending in T10:00:00 gives a LocalDateTime and 10:00
            // UTC.
            ZonedDateTime timeWithZone = istFormat instanceof ZonedDateTime ? (ZonedDateTime) istFormat
                    : ZonedDateTime.of ((LocalDateTime) istFormat, ZoneOffset.UTC);
            //The timestamp arrives as an ISO date time string, so convert it to a java Date
            timestamp = Date.from(timeWithZone.toInstant());
            eventType = WebUtil.getJSONString(obj, "type");
            contentJson = WebUtil.getJSONString(obj, "contentJson");
            headers = WebUtil.getJSONObject(obj, "headers");
        } catch (Exception e){
            if(log.isWarnEnabled()){
                log.warn("Unable to deserialize json due to exception: " + e.getMessage(), e);
            }
        }
    }

    public String getId() {
        return eventId;
    }

    public void setId(String eventId) {
        this.eventId = eventId;
    }
    
    @Valid
    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }
    
    public JsonNode getHeaders() {
        return headers;
    }

    public void setHeaders(JsonNode headers) {
        this.headers = headers;
    }
    
    public String getType() {
        return eventType;
    }

    public void setType(String eventType) {
        this.eventType = eventType;
    }
    
    public String getContentJson() {
        return contentJson;
    }

    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
    }
    
    /**
     * Parses contentJson with the kept mapper and uses resource_type as an index into the
     * declaration order of MetaResourceType, so 0 picks the first constant; an index outside that
     * range throws ArrayIndexOutOfBoundsException.
     */
    public MetaResourceType getCamType() throws Exception {
        JsonNode obj = mapper.readTree(getContentJson());
        int resTypeIdx = WebUtil.getJSONInt(obj,"resource_type");
        return MetaResourceType.values()[resTypeIdx];
    }
    
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        EventProperties eventProperties = (EventProperties) o;
        // Compares by value on the five data fields; headers use JsonNode equality, so equal
        // header trees match.
        return Objects.equals(this.eventId, eventProperties.eventId) &&
            Objects.equals(this.timestamp, eventProperties.timestamp) &&            
            Objects.equals(this.headers, eventProperties.headers) &&
            Objects.equals(this.eventType, eventProperties.eventType) &&
            Objects.equals(this.contentJson, eventProperties.contentJson);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal objects get equal hashes.
        return Objects.hash(eventId, timestamp, headers, eventType, contentJson );
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class EventProperties {\n");
        
        sb.append("    eventId: ").append(toIndentedString(eventId)).append("\n");
        sb.append("    timestamp: ").append(toIndentedString(timestamp)).append("\n");
        sb.append("    headers: ").append(toIndentedString(headers)).append("\n");
        sb.append("    eventType: ").append(toIndentedString(eventType)).append("\n");
        sb.append("    contentJson: ").append(toIndentedString(contentJson)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        // A value such as "a\nb" becomes "a\n    b", so its later lines sit indented under the
        // field label.
        return o.toString().replace("\n", "\n    ");
    }
}
