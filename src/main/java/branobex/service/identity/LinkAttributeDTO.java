package branobex.service.identity;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * DTO to contain Link Attribute information.
 */
@Setter
@Getter
public class LinkAttributeDTO {

    /**
     * The internal name of the attribute.
     */
    private String name;

    /**
     * The display name of the attribute.
     */
    private String displayName;

    /**
     * List of values for the attribute.  A string and int are both of type 'Object'.
     */
    private List<Object> values;

    /**
     * flag that this attribute is related to a permission.
     */
    private boolean permission;

    /**
     * Flag that this attribute is related to an entitlement.
     */
    private boolean entitlement;

    /**
     * Description of the attribute.
     */
    private String description;

    /**
     * Starts values as an empty ArrayList so callers can add to it without a null check; the
     * Lombok setter can still replace it, even with null.
     */
    public LinkAttributeDTO() {
        values = new ArrayList<>();
    }
}
