/*
 * Carrier for one scope of a role: identifiers, the admin, write and read counts, and a resource
 * count. It has only accessors and toString, and no errors field of its own.
 */
package branobex.service.cam;

import branobex.service.BaseDTO;

/**
 * A cloud access scope (an account, subscription or project) with the
 * counts of access a role grants in it.
 */
public class CAMScopeDTO extends BaseDTO {

    private String nativeId;
    private String cspType;
    private String displayName;
    private String uri;
    /**
     * All counts start at 0, and the setters store any int unchecked, negatives included.
     */
    private int adminCount;
    private int writeCount;
    private int readCount;
    private int numResources;

    public CAMScopeDTO() {
        super();
    }

    public String getNativeId() {
        return nativeId;
    }

    public void setNativeId(String nativeId) {
        this.nativeId = nativeId;
    }

    public String getCspType() {
        return cspType;
    }

    public void setCspType(String cspType) {
        this.cspType = cspType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public int getAdminCount() {
        return adminCount;
    }

    public void setAdminCount(int adminCount) {
        this.adminCount = adminCount;
    }

    public int getWriteCount() {
        return writeCount;
    }

    public void setWriteCount(int writeCount) {
        this.writeCount = writeCount;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public int getNumResources() {
        return numResources;
    }

    public void setNumResources(int numResources) {
        this.numResources = numResources;
    }

    @Override
    public String toString() {
        // The string lists every field, counts included, and nothing nested.
        return "CAMScopeDTO{nativeId=" + nativeId + ", cspType=" + cspType + ", displayName=" + displayName +
            ", uri=" + uri + ", adminCount=" + adminCount + ", writeCount=" + writeCount +
            ", readCount=" + readCount + ", numResources=" + numResources + "}";
    }
}
