package branobex.object;

import java.beans.Transient;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.tools.JsonHelper;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * Record of a deleted BranoBex object. Stores date of deletion, type, name, and the subject object encapsulated in JSON.
 */

@XMLClass
public class InterceptedDelete extends BranoBexObject {

    ////////////////////////////////////////////////////////////////////////
    //
    // Logging
    //
    ////////////////////////////////////////////////////////////////////////

    private static final Log log = LogFactory.getLog(InterceptedDelete.class);

    ////////////////////////////////////////////////////////////////////////
    //
    // Fields
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * Identifier for the object that was deleted
     */
    private String objectId;

    /**
     * BranoBex Object Type
     */
    private String objectType;

    /**
     * Name of the object that was deleted
     */
    private String objectName;

    /**
     * Creation date of the deleted object.
     */
    private Date objectCreatedDate;

    /**
     * Date that the object was deleted.
     */
    private Date objectDeletedDate;

    ////////////////////////////////////////////////////////////////
    //
    // Extraction
    //
    ////////////////////////////////////////////////////////////////

    /**
     * The name of the configuration that extracted the deleted object.
     */
    private String extractConfigName;

    /**
     * The name of the configuration used to transform the extracted object.
     */
    private String transformConfigName;

    /**
     * Time in milliseconds that the extract took.
     */
    private Long extractExecutionTimeMs;

    /**
     * JSON representation of the deleted object
     */
    private String extractedObjectJson;

    ////////////////////////////////////////////////////////////////
    //
    // Constructor
    //
    ////////////////////////////////////////////////////////////////

    public InterceptedDelete() {
    }

    /**
     * Primary constructor
     */
    public InterceptedDelete(String objectId, String objectType, String objectName, Date objectCreatedDate, Date objectDeletedDate, String extractConfigName,
                             String transformConfigName, Long extractExecutionTimeMs, String json) {
        // Values are stored as given, with no null checks. The Date arguments are kept by
        // reference, so later changes to those Date objects show up in this record.
        this.objectId = objectId;
        this.objectType = objectType;
        this.objectName = objectName;
        this.objectCreatedDate = objectCreatedDate;
        this.objectDeletedDate = objectDeletedDate;
        this.extractConfigName = extractConfigName;
        this.transformConfigName = transformConfigName;
        this.extractExecutionTimeMs = extractExecutionTimeMs;
        // The raw JSON is kept as passed; it is not parsed or checked here.
        this.extractedObjectJson = json;
    }

    ////////////////////////////////////////////////////////////////
    //
    // Properties
    //
    ////////////////////////////////////////////////////////////////

    @Override
    @Transient
    public boolean hasName() {
        // This record has no name of its own; the deleted object's name is kept in objectName
        // instead.
        return false;
    }

    @XMLProperty
    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    @XMLProperty
    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    @XMLProperty
    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    @XMLProperty
    public Date getObjectCreatedDate() {
        return objectCreatedDate;
    }

    public void setObjectCreatedDate(Date objectCreatedDate) {
        this.objectCreatedDate = objectCreatedDate;
    }

    @XMLProperty
    public Date getObjectDeletedDate() {
        return objectDeletedDate;
    }

    public void setObjectDeletedDate(Date objectDeletedDate) {
        this.objectDeletedDate = objectDeletedDate;
    }

    /**
     * Written as element content rather than an attribute, since the value is a whole JSON
     * document.
     */
    @XMLProperty(mode= SerializationMode.ELEMENT)
    public String getExtractedObjectJson() {
        return extractedObjectJson;
    }

    public void setExtractedObjectJson(String json) {
        this.extractedObjectJson = json;
    }

    @XMLProperty
    public String getExtractConfigName() {
        return extractConfigName;
    }

    public void setExtractConfigName(String extractConfigName) {
        this.extractConfigName = extractConfigName;
    }

    @XMLProperty
    public String getTransformConfigName() {
        return transformConfigName;
    }

    public void setTransformConfigName(String transformConfigName) {
        this.transformConfigName = transformConfigName;
    }

    @XMLProperty
    public Long getExtractExecutionTimeMs() {
        return extractExecutionTimeMs;
    }

    public void setExtractExecutionTimeMs(Long extractExecutionTimeMs) {
        this.extractExecutionTimeMs = extractExecutionTimeMs;
    }

    ////////////////////////////////////////////////////////////////
    //
    // UI Columns
    //
    ////////////////////////////////////////////////////////////////

    /**
     * <code>
     * <entry key="id" value="id"/>
     * <entry key="objectId" value="Obj ID"/>
     * <entry key="objectName" value="Obj Name"/>
     * <entry key="objectType" value="Obj Type"/>
     * <entry key="extractConfigName" value="Extract Config"/>
     * <entry key="objectDeletedDate" value="Deleted Date"/>
     * <entry key="extractExecutionTimeMs" value="Run Time (ms)"/>
     * </code>
     */
    public static Map<String, String> getDisplayColumns() {
        // LinkedHashMap keeps insertion order, so the columns come out in the order put here,
        // which is the order the row format expects.
        Map<String, String> cols = new LinkedHashMap<>();
        // This is the id of this record itself; the id of the deleted object is under objectId.
        cols.put("id", "id");
        cols.put("objectId", "Obj ID");
        cols.put("objectName", "Obj Name");
        cols.put("objectType", "Obj Type");
        cols.put("extractConfigName", "Extract Config");
        cols.put("objectDeletedDate", "Deleted Date");
        cols.put("extractExecutionTimeMs", "Run Time (ms)");
        return cols;
    }

    /**
     * Row format with one field per display column.
     */
    public static String getDisplayFormat() {
        // Seven fields, one per entry of getDisplayColumns() and in the same order. Adding,
        // removing or reordering a column means changing this string too, or the rows no longer
        // line up with the headers.
        String format = "%-34s %-34s %-50s %-14s %-50s %-30s %-6s\n";
        return format;
    }

    ////////////////////////////////////////////////////////////////
    //
    // Misc.
    //
    ////////////////////////////////////////////////////////////////

    @Override
    public String toString() {
        String retval = null;
        try {
            // Returns null rather than throwing if JSON conversion fails, so callers of toString()
            // must accept a null result.
            retval = JsonHelper.toJson(this, JsonHelper.JsonOptions.PRETTY_PRINT);
        } catch (Exception e) {
            log.error("Failed to create string representation.", e);
        }
        return retval;
    }

    /**
     * Records of deleted objects are never tied to an assigned scope.
     */
    @Override
    public boolean hasAssignedScope() {
        return false;
    }

}
