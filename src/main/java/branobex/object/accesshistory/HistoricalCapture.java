/*
 * Carries the fields shared by every capture kind and rebuilds the full image a capture stands
 * for. getPatchedCapture loads the full parent by id with the capture's own runtime class. It
 * feeds a CaptureContext the parent's stored patches, in the order loadPatchCaptures returns them,
 * up to the requested capture, and returns the context's result. getCaptureJson parses that text
 * with the caller's ObjectMapper. The CompressibleProperties methods tell the persistence layer
 * which property to compress, which stored flag marks it and when to compress.
 */
package branobex.object.accesshistory;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import branobex.accesshistory.AccessHistoryUtil;
import branobex.accesshistory.CaptureContext;
import branobex.accesshistory.model.CaptureType;
import branobex.api.BranoBexContext;
import branobex.object.Attributes;
import branobex.object.BranoBexObject;
import branobex.object.CompressibleProperties;
import branobex.tools.GeneralException;
import branobex.tools.Util;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLProperty;

/**
 * Base of the access-history captures: one entity's state at a point in time, kept as JSON. A
 * capture is either full (the whole image), a patch (a JSON-Patch document against the state
 * reached by its full parent and the earlier patches of that parent) or brief. The persistence
 * interceptor compresses the json property on save when the capture's json format is ZIPPED and
 * decompresses it on load, and tracks through the compressed flag whether the text in hand is
 * compressed.
 */
public abstract class HistoricalCapture extends BranoBexObject implements CompressibleProperties {

    private static final long serialVersionUID = 1L;

    /**
     * How the json of a capture is stored: compressed, or as pretty-printed text.
     */
    public enum JsonFormat {
        ZIPPED,
        PRETTY
    }

    /**
     * The property the interceptor compresses.
     */
    private static final List<String> COMPRESSIBLE_PROPERTIES = Collections.singletonList("json");

    /**
     * Holds either compressed text or plain JSON (see isCompressed). For a patch capture it holds
     * a JSON-Patch document, not an image, so use getPatchedCapture to get the entity's state.
     */
    private String _json;
    private Date _effectiveDate;
    private Date _extendedToDate;
    private String _transformType;
    private String _smartHash;
    private String _fullHash;
    private JsonFormat _jsonFormat;
    private boolean _deleted;
    private String _patchDocParent;
    private boolean _latest;
    private Attributes<String, Object> _attributes;

    /**
     * transient, so this flag is never serialized with the object. A deserialized copy starts as
     * false no matter what its json text holds.
     */
    private transient boolean _compressed;

    public HistoricalCapture() {
    }

    /**
     * Captures are found through their entity id and effective date, never by name.
     */
    @Override
    public boolean hasName() {
        return false;
    }

    @Override
    public boolean isNameUnique() {
        return false;
    }

    @Override
    public boolean hasAssignedScope() {
        return false;
    }

    /**
     * The id of the captured entity, the value of the capture's entity column.
     */
    public abstract String getEntityId();

    /**
     * The name of the captured entity, null where the capture keeps none.
     */
    public abstract String getEntityName();

    /**
     * The class of the events made from this kind of capture, null when it makes none.
     */
    public abstract Class<? extends HistoricalEvent> getEventClass();

    @XMLProperty(mode=SerializationMode.ELEMENT)
    public String getJson() {
        return _json;
    }

    public void setJson(String json) {
        _json = json;
    }

    @XMLProperty
    public Date getEffectiveDate() {
        return _effectiveDate;
    }

    public void setEffectiveDate(Date effectiveDate) {
        _effectiveDate = effectiveDate;
    }

    /**
     * The date up to which this capture is known to still describe the entity.
     */
    @XMLProperty
    public Date getExtendedToDate() {
        return _extendedToDate;
    }

    public void setExtendedToDate(Date extendedToDate) {
        _extendedToDate = extendedToDate;
    }

    /**
     * The name of a CaptureType: full, patch or brief.
     */
    @XMLProperty
    public String getTransformType() {
        return _transformType;
    }

    public void setTransformType(String transformType) {
        _transformType = transformType;
    }

    @XMLProperty
    public String getSmartHash() {
        return _smartHash;
    }

    public void setSmartHash(String smartHash) {
        _smartHash = smartHash;
    }

    @XMLProperty
    public String getFullHash() {
        return _fullHash;
    }

    public void setFullHash(String fullHash) {
        _fullHash = fullHash;
    }

    @XMLProperty
    public JsonFormat getJsonFormat() {
        return _jsonFormat;
    }

    public void setJsonFormat(JsonFormat jsonFormat) {
        _jsonFormat = jsonFormat;
    }

    @XMLProperty
    public boolean isDeleted() {
        return _deleted;
    }

    public void setDeleted(boolean deleted) {
        _deleted = deleted;
    }

    /**
     * The id of the full capture a patch capture applies to.
     */
    @XMLProperty
    public String getPatchDocParent() {
        return _patchDocParent;
    }

    public void setPatchDocParent(String patchDocParent) {
        _patchDocParent = patchDocParent;
    }

    @XMLProperty
    public boolean isLatest() {
        return _latest;
    }

    public void setLatest(boolean latest) {
        _latest = latest;
    }

    /**
     * The extended attributes copied from the image.
     */
    @XMLProperty(mode=SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getAttributes() {
        return _attributes;
    }

    public void setAttributes(Attributes<String, Object> attributes) {
        _attributes = attributes;
    }

    public void setAttribute(String name, Object value) {
        if (name == null)
            return;
        // The field takes the helper's return value, so the map instance may be different after
        // this call.
        _attributes = Attributes.putOrRemove(_attributes, name, value);
    }

    public boolean isFull() {
        // The three tests compare exact enum names, case-sensitive. A null or unknown transform
        // type makes all three false, and getPatchedCapture then returns the stored json as it is.
        return CaptureType.full.name().equals(_transformType);
    }

    public boolean isPatch() {
        return CaptureType.patch.name().equals(_transformType);
    }

    public boolean isBrief() {
        return CaptureType.brief.name().equals(_transformType);
    }

    public boolean isCompressed() {
        return _compressed;
    }

    public void setCompressed(boolean compressed) {
        _compressed = compressed;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // CompressibleProperties
    //
    //////////////////////////////////////////////////////////////////////

    public List<String> getCompressiblePropertyNames() {
        return COMPRESSIBLE_PROPERTIES;
    }

    /**
     * The stored json format tells whether the stored json is compressed.
     */
    public String getCompressedPropertyFlag() {
        return "jsonFormat";
    }

    public String getCompressedPropertyFlagValue() {
        // Built from the enum constant, so renaming ZIPPED also changes the marker value the flag
        // property is compared against.
        return JsonFormat.ZIPPED.name();
    }

    /**
     * Asked when no json format is set; such a capture is stored as it is, since it could not be
     * told apart from an uncompressed one on load.
     */
    public boolean shouldCompress() {
        // Only ZIPPED gives true. PRETTY and null both leave the json uncompressed.
        return _jsonFormat == JsonFormat.ZIPPED;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Reading the full image
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The full JSON image a capture stands for. A full capture gives its own json; a patch capture
     * is rebuilt by replaying, over its full parent, the parent's patches up to and including this
     * one, in effective date order.
     *
     * @param capture The capture.
     * @param ctxAccessHistory Context of the access history database.
     * @return The JSON image, null for a null capture.
     * @throws GeneralException If the parent full capture is missing or the patches fail.
     */
    public static String getPatchedCapture(HistoricalCapture capture, BranoBexContext ctxAccessHistory)
            throws GeneralException {
        // A null capture gives null here, and getCaptureJson turns that into an error.
        if (capture == null)
            return null;
        // Full and brief captures, and any capture with a null or unknown transform type, return
        // their own json without loading anything.
        if (!capture.isPatch())
            return capture.getJson();

        String parentId = capture.getPatchDocParent();
        // A patch with no parent id cannot be replayed, so it fails before any load.
        if (Util.isNullOrEmpty(parentId))
            throw new GeneralException("Patch capture '" + capture.getId() + "' has no parent full capture.");
        // The parent and its patches are looked up with the runtime class of this capture, so the
        // lookup stays within the same capture kind.
        Class<? extends HistoricalCapture> captureClass = capture.getClass();
        HistoricalCapture parent = ctxAccessHistory.getObjectById(captureClass, parentId);
        if (parent == null)
            throw new GeneralException("The full capture '" + parentId + "' of patch capture '"
                    + capture.getId() + "' was not found.");

        // The context is seeded with the parent, and each addPatchDocument call adds one patch in
        // call order.
        CaptureContext captureContext = new CaptureContext(parent);
        boolean found = false;
        List<? extends HistoricalCapture> patches =
                AccessHistoryUtil.loadPatchCaptures(parentId, captureClass, ctxAccessHistory);
        for (HistoricalCapture patch : Util.safeIterable(patches)) {
            captureContext.addPatchDocument(patch);
            // Ids are compared, not object identity, so a separately loaded copy of the requested
            // capture still matches. For example, a parent with stored patches A, B and C, asked
            // for B, replays A and then B, and the break leaves C out. A capture with a null id
            // never matches here.
            if (patch.getId() != null && patch.getId().equals(capture.getId())) {
                found = true;
                break;
            }
        }
        // A patch not yet stored comes after the stored ones.
        if (!found)
            captureContext.addPatchDocument(capture);
        // The text is returned unparsed, and getCaptureJson parses it.
        return captureContext.getPatchedCapture();
    }

    /**
     * The full JSON image of a capture as a tree (see getPatchedCapture).
     *
     * @throws GeneralException If the image cannot be rebuilt or is not JSON.
     */
    public static JsonNode getCaptureJson(BranoBexContext ctxAccessHistory, HistoricalCapture capture,
                                          ObjectMapper mapper) throws GeneralException {
        String json = getPatchedCapture(capture, ctxAccessHistory);
        // Also reached when a full or brief capture has null json, because that json is passed
        // through unchanged.
        if (json == null)
            throw new GeneralException("The capture has no JSON.");
        try {
            // The caller's mapper does the parsing, so its own settings apply to the tree.
            return mapper.readTree(json);
        } catch (Exception e) {
            // Any parse failure, checked or not, is wrapped with the capture id and keeps its
            // cause.
            throw new GeneralException("The JSON of capture '" + capture.getId() + "' could not be read.", e);
        }
    }
}
