/*
 * Builds the filter definitions of one certification's entity list and turns the values of those
 * filters into query filters on the certification entities. getDefaultFilters asks the subclass
 * hooks for the identity configuration, the suggest filter format, the preferred attributes and
 * the exception applications, and it tags every filter it makes with a flag attribute.
 * convertFilterSingleValue later reads those flags to choose entitlement or identity translation,
 * and it hands every other filter to the base class. getDefaultFilters fills the top-level list as
 * a side effect, so getTopLevelFilters returns nothing until that method has run.
 */
package branobex.service.certification;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import branobex.api.BranoBexContext;
import branobex.object.BaseAttributeDefinition;
import branobex.object.Certification;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.ObjectAttribute;
import branobex.object.ObjectConfig;
import branobex.service.listfilter.BaseListFilterContext;
import branobex.service.listfilter.ListFilterDTO;
import branobex.service.listfilter.ListFilterValue;
import branobex.tools.GeneralException;
import branobex.tools.ObjectNotFoundException;
import branobex.tools.Util;

/**
 * The filters of the entity list of one certification. The default filters
 * are those of the searchable attributes of the identities under review,
 * whose suggests are narrowed to the identities of this certification, and
 * one entitlement filter per application the certification's exceptions
 * come from. Subclasses say, per kind of certification, which identity
 * configuration applies, how the identities are found and which identity
 * filters are shown at the top.
 * <p>
 * A filter is top-level when it is always shown; the others are additional,
 * shown only when the user adds them.
 */
public abstract class CertificationEntityListFilterContext extends BaseListFilterContext {

    /** Flag attribute of the entitlement filters (their value is an entitlement name). */
    static final String ADDITIONAL_ENTITLEMENT_FLAG = "additionalEntitlement";
    /** Attribute of an entitlement filter naming the application it is limited to. */
    static final String ADDITIONAL_ENTITLEMENT_APPLICATION = "application";
    /** Flag attribute of the filters of identity attributes. */
    static final String IDENTITY_ATTRIBUTE_FLAG = "identityAttribute";

    /** Entity properties the filters are translated to. */
    static final String ITEM_EXCEPTION_ATTRIBUTE_NAME = "items.exceptionAttributeName";
    static final String ITEM_EXCEPTION_APPLICATION = "items.exceptionEntitlements.application";
    static final String ITEM_TARGET_ID = "items.targetId";
    /**
     * Evaluates to "Identity." and is put in front of an identity attribute's property, and of
     * "id", so those paths reach the Identity joined to an item's target.
     */
    static final String IDENTITY_PREFIX = Identity.class.getSimpleName() + ".";

    /**
     * Message keys and positions of the two categories that default filters are grouped under;
     * identity filters are placed at position 1 and entitlement filters at position 3.
     */
    static final String CATEGORY_IDENTITY = "ui_cert_identity_properties_category_name";
    static final int CATEGORY_IDENTITY_INDEX = 1;
    static final String CATEGORY_ENTITLEMENTS = "ui_cert_additional_entitlements_category_name";
    static final int CATEGORY_ENTITLEMENTS_INDEX = 3;

    private String certificationId;
    /**
     * Cache for getCertificationType; it stays null until the first lookup.
     */
    private Certification.Type certificationType;
    /**
     * Filled by addTopLevelFilters, which getDefaultFilters calls; it is this object's state and
     * is never cleared here.
     */
    private List<ListFilterDTO> topLevelFilters = new ArrayList<ListFilterDTO>();

    /**
     * @param certificationId The id of the certification whose entities are listed.
     */
    public CertificationEntityListFilterContext(String certificationId) {
        // the entity list has no ObjectConfig of its own; identity attributes come from getIdentityObjectConfig
        super(null);
        this.certificationId = certificationId;
    }

    public String getCertificationId() {
        return certificationId;
    }

    /**
     * The type of the certification, read once from the certification.
     *
     * @throws ObjectNotFoundException when no certification has the id
     */
    public Certification.Type getCertificationType(BranoBexContext context) throws GeneralException {
        // Only the first call reads the certification; later calls return the cached type without
        // a lookup.
        if (certificationType == null) {
            Certification certification = context.getObjectById(Certification.class, certificationId);
            if (certification == null)
                throw new ObjectNotFoundException(Certification.class, certificationId);
            certificationType = certification.getType();
        }
        return certificationType;
    }

    /**
     * The filters registered as top-level so far (see {@link #addTopLevelFilters}).
     */
    public List<ListFilterDTO> getTopLevelFilters() {
        return topLevelFilters;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // What subclasses decide
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The configuration whose searchable attributes give the identity
     * filters; null when the certification lists no identities.
     */
    protected ObjectConfig getIdentityObjectConfig(BranoBexContext context) throws GeneralException {
        return ObjectConfig.getObjectConfig(Identity.class);
    }

    /**
     * The names of the applications whose entitlements are under review as
     * exceptions; one entitlement filter is offered per name.
     */
    protected abstract List<String> getExceptionApplicationNames(BranoBexContext context) throws GeneralException;

    /**
     * A filter string on Identity with one %s for the certification id,
     * matching the identities of the certification.
     */
    protected abstract String getIdentityFilterStringFormat(BranoBexContext context) throws GeneralException;

    /**
     * The names of the identity attributes whose filters are top-level.
     */
    protected abstract List<String> getPreferredTopLevelIdentityAttributeNames();

    //////////////////////////////////////////////////////////////////////
    //
    // Filter definitions
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The identity attribute filters, then the exception entitlement filters.
     */
    @Override
    public List<ListFilterDTO> getDefaultFilters(BranoBexContext context, Locale locale) throws GeneralException {
        List<ListFilterDTO> filters = new ArrayList<ListFilterDTO>();

        ObjectConfig identityConfig = getIdentityObjectConfig(context);
        if (identityConfig != null) {
            // The certification id takes the place of the format's single %s; for id "c1" the
            // result is the subclass's identity filter string with "c1" in it, and the column
            // suggests use it to offer only values of this certification's identities.
            String suggestFilter = String.format(getIdentityFilterStringFormat(context), certificationId);
            List<String> preferred = getPreferredTopLevelIdentityAttributeNames();
            List<ListFilterDTO> identityFilters = new ArrayList<ListFilterDTO>();
            List<ListFilterDTO> preferredFilters = new ArrayList<ListFilterDTO>();
            // Every searchable attribute yields one filter, and every such filter is flagged, so
            // convertFilterSingleValue can later rewrite its property to reach the Identity.
            for (ObjectAttribute attribute : Util.safeIterable(identityConfig.getSearchableAttributes())) {
                ListFilterDTO filter = createListFilterDTO(attribute, locale);
                filter.setAttribute(IDENTITY_ATTRIBUTE_FLAG, true);
                // An attribute whose type is identity gets an object suggest over all Identity
                // objects, which suggestFilter does not narrow; any other attribute gets a column
                // suggest of its own column, narrowed by suggestFilter.
                if (BaseAttributeDefinition.TYPE_IDENTITY.equals(attribute.getType()))
                    filter.configureObjectSuggest(Identity.class.getSimpleName(), getSuggestUrl());
                else
                    filter.configureColumnSuggest(Identity.class.getSimpleName(), attribute.getName(), suggestFilter, getSuggestUrl());
                // A null preferred list makes every identity filter additional.
                if (preferred != null && preferred.contains(attribute.getName()))
                    preferredFilters.add(filter);
                else
                    identityFilters.add(filter);
            }
            // Passing null as the type means the category always applies, and no certification
            // lookup happens for it.
            configureFilterCategory(context, null, CATEGORY_IDENTITY, CATEGORY_IDENTITY_INDEX, identityFilters);
            // Only non-preferred filters become additional; preferred ones are handed to
            // addTopLevelFilters, which clears both the additional flag and the category.
            for (ListFilterDTO filter : identityFilters)
                filter.setAdditional(true);
            addTopLevelFilters(preferredFilters);
            // Preferred filters come first in the result, then the other identity filters, then
            // the entitlement filters.
            filters.addAll(preferredFilters);
            filters.addAll(identityFilters);
        }

        List<ListFilterDTO> entitlementFilters = new ArrayList<ListFilterDTO>();
        // Each exception application yields one filter, and both its name and its label are the
        // application name; a null list yields no entitlement filters.
        for (String application : Util.safeIterable(getExceptionApplicationNames(context))) {
            ListFilterDTO filter = new ListFilterDTO(application, application, false, ListFilterDTO.DataTypes.String, locale, true);
            filter.setAttribute(ADDITIONAL_ENTITLEMENT_FLAG, true);
            // The application is stored on the filter itself, so convertFilterSingleValue can
            // restrict matches to exception items of that application.
            filter.setAttribute(ADDITIONAL_ENTITLEMENT_APPLICATION, application);
            filter.setAdditional(true);
            entitlementFilters.add(filter);
        }
        configureFilterCategory(context, null, CATEGORY_ENTITLEMENTS, CATEGORY_ENTITLEMENTS_INDEX, entitlementFilters);
        filters.addAll(entitlementFilters);

        return filters;
    }

    /**
     * Register filters as top-level: they are always shown, outside any
     * category. A filter registered already is not added twice.
     */
    protected void addTopLevelFilters(List<ListFilterDTO> filters) {
        for (ListFilterDTO filter : Util.safeIterable(filters)) {
            // A filter made additional earlier, such as one already placed in a category, is
            // turned back into an always-shown filter with no category, because -1 marks no
            // position.
            filter.setAdditional(false);
            filter.configureCategory(null, -1);
            // Whether a filter counts as registered already is decided by ListFilterDTO's equals.
            if (!topLevelFilters.contains(filter))
                topLevelFilters.add(filter);
        }
    }

    /**
     * Show the filters under a category (its message key and position).
     *
     * @param onlyForType When not null, the filters are put in the category
     *   only for a certification of that type; other types leave them as they are.
     */
    protected void configureFilterCategory(BranoBexContext context, Certification.Type onlyForType, String categoryKey,
                                           int categoryIndex, List<ListFilterDTO> filters) throws GeneralException {
        // getCertificationType is called only when a type is given, so a null type never throws
        // ObjectNotFoundException.
        if (onlyForType != null && onlyForType != getCertificationType(context))
            return;
        for (ListFilterDTO filter : Util.safeIterable(filters)) {
            filter.configureCategory(categoryKey, categoryIndex);
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Values to filters
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * An entitlement filter matches the entities with an exception item of
     * that entitlement name (on the filter's application, if it names one);
     * an identity attribute filter matches the entities whose items target
     * an identity with that value.
     */
    @Override
    protected Filter convertFilterSingleValue(ListFilterDTO filterDTO, String value, ListFilterValue.Operation operation,
                                              BranoBexContext context) throws GeneralException {
        // Checked first because entitlement filters have no property of their own; for them the
        // base conversion is never used.
        if (Util.nullSafeEq(filterDTO.getAttribute(ADDITIONAL_ENTITLEMENT_FLAG), true)) {
            // An empty entitlement name adds no condition at all.
            if (Util.isNullOrEmpty(value))
                return null;
            // NotEquals gives ne on the exception attribute name; Equals, Contains and every other
            // operation give eq.
            Filter nameFilter = ListFilterValue.Operation.NotEquals.equals(operation)
                ? Filter.ne(ITEM_EXCEPTION_ATTRIBUTE_NAME, value)
                : Filter.eq(ITEM_EXCEPTION_ATTRIBUTE_NAME, value);
            String application = Util.otos(filterDTO.getAttribute(ADDITIONAL_ENTITLEMENT_APPLICATION));
            // For example, application "AD" and value "memberOf" give
            // and(items.exceptionEntitlements.application = "AD", items.exceptionAttributeName =
            // "memberOf").
            return (application == null) ? nameFilter : Filter.and(Filter.eq(ITEM_EXCEPTION_APPLICATION, application), nameFilter);
        }

        // Filters without the identity flag keep the base conversion unchanged.
        Filter filter = super.convertFilterSingleValue(filterDTO, value, operation, context);
        // Only a leaf is rewritten, so a composite filter that the base class returns passes
        // through as it is.
        if (filter instanceof Filter.LeafFilter && Util.nullSafeEq(filterDTO.getAttribute(IDENTITY_ATTRIBUTE_FLAG), true)) {
            Filter.LeafFilter leaf = (Filter.LeafFilter) filter;
            // Changes the leaf in place; for example, property "department" becomes
            // "Identity.department".
            leaf.setProperty(IDENTITY_PREFIX + leaf.getProperty());
            // The join ties each item's targetId to Identity.id, so the leaf is tested on the
            // identity that the item targets.
            filter = Filter.and(Filter.join(ITEM_TARGET_ID, IDENTITY_PREFIX + "id"), leaf);
        }
        return filter;
    }
}
