/*
 * Carrier for one cloud access role: its admin, write and read counts, its scopes and its error
 * messages. Errors are non-null in every state, because the field starts as an empty list and
 * setErrors swaps null for a new list.
 */
package branobex.service.cam;

import java.util.ArrayList;
import java.util.List;

import branobex.service.BaseDTO;

/**
 * A cloud access role (federated role) with the counts of access it grants
 * and the scopes it reaches. Errors from the provider call travel with it.
 */
public class CAMRoleDTO extends BaseDTO {

    private String nativeId;
    private String cspType;
    private String displayName;
    private String uri;
    /**
     * Counts start at 0, so a role built without them reads as granting no access.
     */
    private int adminCount;
    private int writeCount;
    private int readCount;
    /**
     * Scopes have no default and may be null until set.
     */
    private List<CAMScopeDTO> scopes;

    /**
     * Never null: CAMDataService reads its size without a check.
     */
    private List<String> errors = new ArrayList<String>();

    public CAMRoleDTO() {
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

    public List<CAMScopeDTO> getScopes() {
        return scopes;
    }

    public void setScopes(List<CAMScopeDTO> scopes) {
        this.scopes = scopes;
    }

    public List<String> getErrors() {
        // Returns the held list itself, so adding to it changes this role's errors.
        return errors;
    }

    /**
     * A null list is kept as an empty one.
     */
    public void setErrors(List<String> errors) {
        this.errors = errors != null ? errors : new ArrayList<String>();
    }

    @Override
    public String toString() {
        // Scopes print through CAMScopeDTO.toString.
        return "CAMRoleDTO{nativeId=" + nativeId + ", cspType=" + cspType + ", displayName=" + displayName +
            ", uri=" + uri + ", adminCount=" + adminCount + ", writeCount=" + writeCount +
            ", readCount=" + readCount + ", scopes=" + scopes + ", errors=" + errors + "}";
    }
}
