/*
 * Immutable answer to a capture timeline request, made through its Builder. It carries the
 * object's id and name separately, since a request may name the object by either, plus the page of
 * buckets. Nothing is copied or checked on build.
 */
package branobex.accesshistory.model;

/**
 * A capture timeline answer: the object it is about and the page of interval buckets.
 */
public class CaptureGetCapturesResponse {

    private final String objectType;
    /**
     * Holds the id, while objectName holds the name; both are stored as given and either may be
     * null if the builder never set it.
     */
    private final String objectId;
    private final String objectName;
    private final CaptureGetCapturesData data;

    public CaptureGetCapturesResponse(String objectType, String objectId, String objectName, CaptureGetCapturesData data) {
        this.objectType = objectType;
        this.objectId = objectId;
        this.objectName = objectName;
        this.data = data;
    }

    public String getObjectType() {
        return objectType;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getObjectName() {
        return objectName;
    }

    public CaptureGetCapturesData getData() {
        return data;
    }

    /**
     * Every field starts null; unset ones stay null in the built response.
     */
    public static class Builder {

        private String objectType;
        private String objectId;
        private String objectName;
        private CaptureGetCapturesData data;

        public Builder withObjectType(String objectType) {
            this.objectType = objectType;
            return this;
        }

        public Builder withObjectId(String objectId) {
            this.objectId = objectId;
            return this;
        }

        public Builder withObjectName(String objectName) {
            this.objectName = objectName;
            return this;
        }

        public Builder withData(CaptureGetCapturesData data) {
            this.data = data;
            return this;
        }

        /**
         * Builds with whatever was set, including a null data page.
         */
        public CaptureGetCapturesResponse build() {
            return new CaptureGetCapturesResponse(objectType, objectId, objectName, data);
        }
    }
}
