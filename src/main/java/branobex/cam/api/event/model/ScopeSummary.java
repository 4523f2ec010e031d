/*
 * Read-only Jackson bean for a role's permissions on one scope: the scope's identifier plus admin,
 * write and read counts and a resource count. The fields are boxed Integer, so a count missing
 * from the JSON stays null instead of becoming 0. NON_NULL keeps such nulls out of written JSON,
 * and equality and hashing cover all five fields.
 */
package branobex.cam.api.event.model;

import java.util.Objects;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Summary of the permissions a role holds on one scope, as an event carries it.
 * Counts stay null when the event leaves them out.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ScopeSummary {

    /**
     * The scope is a nested NativeIdentifier object under the key "id", not a plain string.
     */
    @JsonProperty("id")
    private NativeIdentifier id;

    @JsonProperty("admin_count")
    private Integer adminCount;

    @JsonProperty("write_count")
    private Integer writeCount;

    @JsonProperty("read_count")
    private Integer readCount;

    @JsonProperty("num_resources")
    private Integer numResources;

    public NativeIdentifier getId() {
        return id;
    }

    public Integer getAdminCount() {
        return adminCount;
    }

    public Integer getWriteCount() {
        return writeCount;
    }

    public Integer getReadCount() {
        return readCount;
    }

    public Integer getNumResources() {
        return numResources;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScopeSummary)) {
            return false;
        }
        ScopeSummary other = (ScopeSummary)o;
        // Objects.equals treats two null counts as equal, so two summaries that both omit a count
        // still match.
        return Objects.equals(id, other.id) && Objects.equals(adminCount, other.adminCount) &&
            Objects.equals(writeCount, other.writeCount) && Objects.equals(readCount, other.readCount) &&
            Objects.equals(numResources, other.numResources);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, adminCount, writeCount, readCount, numResources);
    }

    @Override
    public String toString() {
        return "ScopeSummary{id=" + id + ", adminCount=" + adminCount + ", writeCount=" + writeCount +
            ", readCount=" + readCount + ", numResources=" + numResources + "}";
    }
}
