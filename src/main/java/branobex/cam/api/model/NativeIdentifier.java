/*
 * Mutable Jackson bean that identifies a provider object by native id, cloud type, display name
 * and uri, mapped to the keys native_id, csp_type, display_name and uri. NON_NULL omits any key
 * whose value is null when writing. equals and hashCode both use all four fields, so changing the
 * display name or uri of an instance held in a HashSet or used as a map key makes it unreachable
 * there.
 */
package branobex.cam.api.model;

import java.util.Objects;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Names one provider object: its native id and cloud type, with the display
 * name and uri when the provider gives them.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class NativeIdentifier {

    @JsonProperty("native_id")
    private String nativeId;

    @JsonProperty("csp_type")
    private CloudTypeEnum cspType;

    @JsonProperty("display_name")
    private String displayName;

    @JsonProperty("uri")
    private String uri;

    public String getNativeId() {
        return nativeId;
    }

    public void setNativeId(String nativeId) {
        this.nativeId = nativeId;
    }

    public CloudTypeEnum getCspType() {
        return cspType;
    }

    public void setCspType(CloudTypeEnum cspType) {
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NativeIdentifier)) {
            return false;
        }
        NativeIdentifier other = (NativeIdentifier)o;
        // The enum field is compared by identity; the nullable strings go through Objects.equals,
        // so two nulls count as equal.
        return Objects.equals(nativeId, other.nativeId) && cspType == other.cspType &&
            Objects.equals(displayName, other.displayName) && Objects.equals(uri, other.uri);
    }

    @Override
    public int hashCode() {
        return Objects.hash(nativeId, cspType, displayName, uri);
    }

    @Override
    public String toString() {
        return "NativeIdentifier{nativeId=" + nativeId + ", cspType=" + cspType + ", displayName=" + displayName +
            ", uri=" + uri + "}";
    }
}
