/*
 * Jackson bean that wraps a list of FederatedRoleSummary under "items". Equality and hashing
 * delegate to the list, so two wrappers are equal when their lists hold equal elements in the same
 * order.
 */
package branobex.cam.api.model;

import java.util.List;
import java.util.Objects;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A list of federated roles, as in the "roles" of a group answer.
 */
public class FederatedRolesList {

    @JsonProperty("items")
    private List<FederatedRoleSummary> items;

    public List<FederatedRoleSummary> getItems() {
        return items;
    }

    public void setItems(List<FederatedRoleSummary> items) {
        this.items = items;
    }

    @Override
    public boolean equals(Object o) {
        // A null items list equals only another null items list.
        return this == o || (o instanceof FederatedRolesList && Objects.equals(items, ((FederatedRolesList)o).items));
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(items);
    }

    @Override
    public String toString() {
        return "FederatedRolesList{items=" + items + "}";
    }
}
