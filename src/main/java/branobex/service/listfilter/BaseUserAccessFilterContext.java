/*
 * Narrows the attribute filters of an access search to the names a UIConfig entry lists, keeping
 * the entry's order. The constructor stores the configuration key, the access kind and the two
 * identities for subclasses. getObjectAttributeFilters reads the entry through
 * getConfiguredAttributeNames on every call, and falls back to the base class's filters only when
 * the key or the entry is absent. The quick link is set separately after construction and is only
 * held here for callers to read.
 */
package branobex.service.listfilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import branobex.api.BranoBexContext;
import branobex.object.Identity;
import branobex.object.ObjectAttribute;
import branobex.object.ObjectConfig;
import branobex.object.UIConfig;
import branobex.service.useraccess.UserAccessSearchOptions;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Base of the filter contexts of the access a requester searches for on
 * behalf of a target identity (roles, entitlements, current access). The
 * attribute filters are those of the ObjectConfig's searchable attributes
 * that the UIConfig entry under the configuration key names; without such an
 * entry, all of them.
 */
public abstract class BaseUserAccessFilterContext extends BaseListFilterContext {

    /**
     * The UIConfig entry naming the attributes offered as filters; may be null.
     */
    protected String configKey;

    /**
     * The kind of access searched for; may be null.
     */
    protected UserAccessSearchOptions.ObjectTypes objectType;

    /**
     * The identity searching; may be null.
     */
    protected Identity requester;

    /**
     * The identity the access is for; may be null.
     */
    protected Identity target;

    /**
     * The quick link the search runs under, which the suggests are scoped to.
     */
    private String quickLink;

    /**
     * All four values may be null; a null configKey makes every call fall back to the base
     * filters.
     */
    public BaseUserAccessFilterContext(ObjectConfig objectConfig, String configKey,
                                       UserAccessSearchOptions.ObjectTypes objectType,
                                       Identity requester, Identity target) {
        super(objectConfig);
        this.configKey = configKey;
        this.objectType = objectType;
        this.requester = requester;
        this.target = target;
    }

    /**
     * @return The name of the quick link the search runs under, or null.
     */
    public String getQuickLink() {
        return quickLink;
    }

    public void setQuickLink(String quickLink) {
        this.quickLink = quickLink;
    }

    /**
     * The searchable attributes named in the UIConfig entry of the
     * configuration key (a list or comma-separated names), in that order.
     */
    @Override
    public List<ListFilterDTO> getObjectAttributeFilters(BranoBexContext context, Locale locale) throws GeneralException {
        // Null means there is no key or no entry, and only that selects the base filters; an entry
        // that yields an empty list gives no attribute filters at all.
        List<String> names = getConfiguredAttributeNames();
        if (names == null) {
            return super.getObjectAttributeFilters(context, locale);
        }
        List<ListFilterDTO> filters = new ArrayList<ListFilterDTO>();
        ObjectConfig config = getObjectConfig();
        // Without an object config the result is an empty list, not the base filters.
        if (config != null) {
            List<ObjectAttribute> searchable = config.getSearchableAttributes();
            // The outer loop runs over the configured names, so their order wins over the
            // config's: names ["b", "a"] give the filter for b before the one for a. A name
            // matching no searchable attribute is skipped, and a name listed twice yields two
            // filters.
            for (String name : names) {
                for (ObjectAttribute attribute : searchable) {
                    if (name.equals(attribute.getName())) {
                        filters.add(createListFilterDTO(attribute, locale));
                    }
                }
            }
        }
        return filters;
    }

    /**
     * The names under the configuration key, or null when there is none.
     */
    private List<String> getConfiguredAttributeNames() {
        if (configKey == null) {
            return null;
        }
        UIConfig uiConfig = UIConfig.getUIConfig();
        // A missing UIConfig is treated like a missing entry.
        Object value = (uiConfig != null) ? uiConfig.getObject(configKey) : null;
        if (value == null) {
            return null;
        }
        List<String> names = new ArrayList<String>();
        // List elements are trimmed and nulls dropped, so [" name ", null, "region"] becomes
        // ["name", "region"]; any other value is read as comma-separated names through its string
        // form.
        if (value instanceof List) {
            for (Object o : (List<?>) value) {
                if (o != null) {
                    names.add(o.toString().trim());
                }
            }
        } else {
            names.addAll(Util.csvToList(value.toString()));
        }
        return names;
    }
}
