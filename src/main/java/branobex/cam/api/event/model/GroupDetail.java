/*
 * Jackson-bound holder for a group's roles inside an event payload. The class has only a getter,
 * so Jackson sets the private field through its @JsonProperty annotation. NON_NULL leaves the
 * "roles" key out when a null value is written, and equality and hashing follow that one field.
 */
package branobex.cam.api.event.model;

import java.util.Objects;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The group section of an event payload: the federated roles the group holds.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class GroupDetail {

    @JsonProperty("roles")
    private FederatedRolesList roles;

    public FederatedRolesList getRoles() {
        return roles;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GroupDetail)) {
            return false;
        }
        return Objects.equals(roles, ((GroupDetail)o).roles);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(roles);
    }

    @Override
    public String toString() {
        return "GroupDetail{roles=" + roles + "}";
    }
}
