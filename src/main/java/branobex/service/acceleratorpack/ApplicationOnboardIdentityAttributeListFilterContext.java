/*
 * Builds the filter descriptors for identity lists from the identity object configuration.
 * Searchable attributes are gathered first, then multi-valued ones. Each becomes a string-typed
 * filter except "manager", and a fixed "name" filter is appended last. The result is empty when
 * there is no config or no attributes.
 */
package branobex.service.acceleratorpack;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import branobex.api.BranoBexContext;
import branobex.object.Identity;
import branobex.object.ObjectAttribute;
import branobex.object.ObjectConfig;
import branobex.service.listfilter.BaseListFilterContext;
import branobex.service.listfilter.ListFilterDTO;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Supplies the identity attribute filters used by getObjectAttributeFilters, built from the searchable and
 * multi-valued identity attributes plus the identity name.
 */
public class ApplicationOnboardIdentityAttributeListFilterContext extends BaseListFilterContext {

    public ApplicationOnboardIdentityAttributeListFilterContext() {
        super(null);
    }

    @Override
    public List<ListFilterDTO> getObjectAttributeFilters(BranoBexContext context, Locale locale) throws GeneralException {

        List<ListFilterDTO> objectAttributeFilters = new ArrayList<>();

//        retrieve the searchable and multi-valued identity attributes
        ObjectConfig identityObjectConfig = Identity.getObjectConfig();

        if (identityObjectConfig != null) {

            List<ObjectAttribute> availableAttributes = new ArrayList<>();
            List<ObjectAttribute> multiValuedAttributeList = identityObjectConfig.getMultiAttributeList();
            // The searchable list is added before the multi-valued one, so filters follow that
            // order. Nothing removes duplicates, so an attribute in both lists gives two filters.
            List<ObjectAttribute> extendedAttributeList = identityObjectConfig.getSearchableAttributes();

            if (Util.size(extendedAttributeList) > 0) {
                availableAttributes.addAll(extendedAttributeList);
            }

            if (Util.size(multiValuedAttributeList) > 0) {
                availableAttributes.addAll(multiValuedAttributeList);
            }

            if (Util.size(availableAttributes) > 0) {
                for (ObjectAttribute objectAttribute : availableAttributes) {

                    String objectAttributeName = objectAttribute.getName();
                    String objectAttributeDisplayableName = objectAttribute.getDisplayableName(locale);

                    // This is an exact, case-sensitive match: only the name "manager" is skipped,
                    // and names such as "Manager" still get a filter.
                    if ("manager".compareTo(objectAttributeName) != 0) {
                        // Every attribute gets the String data type and the same false flag,
                        // whatever its configured type.
                        ListFilterDTO filterDTO = new ListFilterDTO(objectAttributeName, objectAttributeDisplayableName, false, ListFilterDTO.DataTypes.String, locale);
                        objectAttributeFilters.add(filterDTO);
                    }

                }

                // This is added only when at least one attribute was found. Its label is a fixed
                // English string, not looked up by locale.
                ListFilterDTO userNameFilterDTO = new ListFilterDTO("name", "User Name", false, ListFilterDTO.DataTypes.String, locale);
                objectAttributeFilters.add(userNameFilterDTO);
            }
        }

        // An empty list is returned when the config is null or has no attributes.
        return objectAttributeFilters;
    }
}
