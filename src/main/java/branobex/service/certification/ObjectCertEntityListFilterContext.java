/*
 * Builds the list filters for the entity list of an object certification, adjusting the parent
 * context's behaviour by certification type. The object attribute filters hold a single
 * exception-entitlement filter, which is also registered as top-level. Default filters gain
 * account group and schema object type filters only for account group membership and permissions
 * certifications. For permissions certifications no identity config is returned and asking for the
 * identity filter format throws, so identity filtering is unavailable for that type.
 */
package branobex.service.certification;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import branobex.api.BranoBexContext;
import branobex.object.Certification;
import branobex.object.CertificationItem;
import branobex.object.ObjectConfig;
import branobex.service.listfilter.ListFilterDTO;
import branobex.tools.GeneralException;
import branobex.tools.Message;

/**
 * A ListFilterContext class for an object certification
 * 
 */
public class ObjectCertEntityListFilterContext extends CertificationEntityListFilterContext {
    //TODO: What to do realistically with these hardcoded strings?
    private static final String IDENTITY_FILTER_STRING_FORMAT = "id.join(CertificationEntity.items.targetId) && CertificationEntity.certification.id == \"%s\"";
    /**
     * Filter names used as the property of the two certification item filters added in
     * getDefaultFilters.
     */
    private static final String ACCOUNT_GROUP_FILTER = "accountGroup";
    private static final String SCHEMA_OBJECT_TYPE_FILTER = "schemaObjectType";
    /**
     * Suggest columns on CertificationItem, reached through its parent entity.
     */
    private static final String CERT_ITEM_ACCOUNT_GROUP = "parent.accountGroup";
    private static final String CERT_ITEM_SCHEMA_OBJECT_TYPE = "parent.schemaObjectType";
    /**
     * Position passed to configureFilterCategory for the certification item properties category.
     */
    private static final int CERT_ITEM_PROPERTIES_CATEGORY_INDEX  = 2;
    
    /**
     * Fixed-size list from Arrays.asList, shared by every instance and returned as is by
     * getPreferredTopLevelIdentityAttributeNames.
     */
    private static List<String> PREFERRED_TOP_LEVEL_IDENTITY_ATTRIBUTE_NAMES = Arrays.asList("manager", "firstname", "lastname");

    /**
     * See parent class
     */
    public ObjectCertEntityListFilterContext(String certificationId) {
        super(certificationId);
    }
    
    /**
     * See parent class
     */
    @Override
    public List<ListFilterDTO> getObjectAttributeFilters(BranoBexContext context, Locale locale) throws GeneralException {
        List<ListFilterDTO> filters = new ArrayList<ListFilterDTO>();
        
        // Exception entitlement names
        ListFilterDTO exceptionNameFilter = new ListFilterDTO("exceptionAttributeName", null, false, ListFilterDTO.DataTypes.String, locale);
        // Suggestions come from CertificationItem's exceptionAttributeName column, limited to
        // items of this certification; an id of abc yields the query parent.certification.id ==
        // "abc".
        exceptionNameFilter.configureColumnSuggest(CertificationItem.class.getSimpleName(), "exceptionAttributeName", String.format("parent.certification.id == \"%s\"", this.getCertificationId()), getSuggestUrl());
        exceptionNameFilter.setAttribute("additionalEntitlement", true);
        exceptionNameFilter.setLabel(new Message("ui_cert_entitlement").getLocalizedMessage(locale, null));
        filters.addAll(Arrays.asList(exceptionNameFilter));
        // The same filter instance is both returned and registered as a top-level filter.
        addTopLevelFilters(Arrays.asList(exceptionNameFilter));
        return filters;
    }

    /**
     * See parent class
     */
    @Override
    public List<ListFilterDTO> getDefaultFilters(BranoBexContext context, Locale locale) throws GeneralException {
        // Starts from the parent's defaults and appends to them; other certification types get
        // that list unchanged.
        List<ListFilterDTO> filters = super.getDefaultFilters(context, locale);
        
        Certification.Type certificationType = getCertificationType(context);
        if (certificationType == Certification.Type.AccountGroupMembership || certificationType == Certification.Type.AccountGroupPermissions) {
            ListFilterDTO accountGroupFilter = new ListFilterDTO(ACCOUNT_GROUP_FILTER, "account_group", false, ListFilterDTO.DataTypes.String, locale);
            // Scoped to this certification's items in the same way as the entitlement suggest
            // filter.
            accountGroupFilter.configureColumnSuggest(CertificationItem.class.getSimpleName(), CERT_ITEM_ACCOUNT_GROUP, String.format("parent.certification.id == \"%s\"", this.getCertificationId()), getSuggestUrl());
            
            ListFilterDTO objectTypeFilter = new ListFilterDTO(SCHEMA_OBJECT_TYPE_FILTER, "type", false, ListFilterDTO.DataTypes.String, locale);
            objectTypeFilter.configureColumnSuggest(CertificationItem.class.getSimpleName(), CERT_ITEM_SCHEMA_OBJECT_TYPE, String.format("parent.certification.id == \"%s\"", this.getCertificationId()), getSuggestUrl());

            List<ListFilterDTO> certItemPropertyFilters = Arrays.asList(accountGroupFilter, objectTypeFilter);
            // Both filters are placed under one labelled category before they are appended to the
            // result.
            configureFilterCategory(context, null, "ui_cert_item_properties_category_name", CERT_ITEM_PROPERTIES_CATEGORY_INDEX, certItemPropertyFilters);
            
            filters.addAll(certItemPropertyFilters);
        }
        
        return filters;
    }

    @Override
    protected ObjectConfig getIdentityObjectConfig(BranoBexContext context) throws GeneralException {
        ObjectConfig identityConfig = null;
        // Permissions certifications get a null identity config instead of the parent's.
        if (!Certification.Type.AccountGroupPermissions.equals(getCertificationType(context))) {
            identityConfig = super.getIdentityObjectConfig(context);
        }
        return identityConfig;
    }
    
    @Override
    protected List<String> getExceptionApplicationNames(BranoBexContext context) throws GeneralException {
        // Object certifications contribute no exception application names; the empty list is
        // immutable.
        return Collections.<String>emptyList();
    }
    
    @Override
    protected String getIdentityFilterStringFormat(BranoBexContext context) throws GeneralException {
        String identityFilterStringFormat;
        if (Certification.Type.AccountGroupPermissions.equals(getCertificationType(context))) {
            // Consistent with the null identity config above: permissions certifications have no
            // identity filter format.
            throw new UnsupportedOperationException();
        } else {
            // The format's single %s takes the certification id.
            identityFilterStringFormat = IDENTITY_FILTER_STRING_FORMAT;
        }
        return identityFilterStringFormat;
    }
    
    @Override
    protected List<String> getPreferredTopLevelIdentityAttributeNames() {
        return PREFERRED_TOP_LEVEL_IDENTITY_ATTRIBUTE_NAMES;
    }
}
