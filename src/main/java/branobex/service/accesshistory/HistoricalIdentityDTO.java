/*
 * A DTO for one historical identity, deleted or not, built from a row map keyed by column name.
 * The base class takes the map and column configs, then the constructor copies the id and deleted
 * flag from their own keys.
 */
package branobex.service.accesshistory;

import java.util.List;
import java.util.Map;

import branobex.object.ColumnConfig;
import branobex.service.BaseDTO;

/**
 * DTO represents deleted and non-deleted historical identities
 */
public class HistoricalIdentityDTO extends BaseDTO {

    /**
     * These are the keys into the row map. ID and DELETED carry a type prefix, while the other
     * three are plain property names.
     */
    public static final String DISPLAY_NAME = "displayName";
    public static final String ID = "HistoricalIdentity-id";
    public static final String IDENTITY_ID = "identityId";
    public static final String EMAIL = "email";
    public static final String DELETED = "HistoricalIdentity-deleted";
    private String displayName;
    private String identityId;
    private String email;
    private boolean deleted;

    public HistoricalIdentityDTO(Map<String, Object> object, List<ColumnConfig> cols, List<String> additionalColumns) {
        super(object, cols, additionalColumns);
        // setId is inherited from BaseDTO, and its value is read from the prefixed id key rather
        // than a plain "id".
        setId((String)object.get(ID));
        // The map must hold a non-null Boolean under DELETED, because the cast value is unboxed
        // into a primitive boolean and a null would throw NullPointerException.
        setDeleted((Boolean) object.get(DELETED));
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public String getIdentityId() {
        return identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }
}
