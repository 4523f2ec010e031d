/*
 * Immutable pair of a native identifier and a cloud type that compares by value, so equal pairs
 * match as map keys or set members.
 */
package branobex.cam.model;

import java.util.Objects;

import branobex.cam.api.model.CloudTypeEnum;

public class CAMAttribute  {
    private final String nativeId;
    private final CloudTypeEnum cloudType;

    public CAMAttribute(String nativeId, CloudTypeEnum cloudType) {
        // Both fields are checked here, so a null for either makes construction fail with a
        // NullPointerException carrying the given message.
        this.nativeId = Objects.requireNonNull(nativeId, "nativeId can't be NULL");
        this.cloudType = Objects.requireNonNull(cloudType, "cloudType cannot be NULL");
    }

    public String getNativeId() {
        return nativeId;
    }

    public CloudTypeEnum getCloudType() {
        return cloudType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same runtime class, so a subclass instance never equals a plain
        // CAMAttribute.
        if (o == null || getClass() != o.getClass()) return false;
        CAMAttribute that = (CAMAttribute) o;
        return nativeId.equals(that.nativeId) && cloudType == that.cloudType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(nativeId, cloudType);
    }

    @Override
    public String toString() {
        return "CAMAttribute{" +
                "nativeId='" + nativeId + '\'' +
                ", cloudType=" + cloudType +
                '}';
    }

}
