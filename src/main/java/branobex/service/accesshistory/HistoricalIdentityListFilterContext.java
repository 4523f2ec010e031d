/*
 * Builds the filter definitions for a list of historical identity captures and turns submitted
 * filters into query filters. getDefaultFilters groups the filters into three categories: identity
 * attributes, role with a timespan, and entitlement with a timespan plus one filter per
 * application name found in managed attribute captures. When a request arrives, postProcessFilters
 * strips the timespan, role and application filters out of the incoming list and rebuilds them as
 * role and entitlement conditions. Those conditions are scoped to all captures, the latest
 * capture, or earlier captures only, then passed to the base class with the remaining filters.
 * convertFilterSingleValue adjusts single values before that step.
 */
package branobex.service.accesshistory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import branobex.accesshistory.AccessHistoryUtil;
import branobex.api.BranoBexContext;
import branobex.object.Filter;
import branobex.object.ObjectConfig;
import branobex.object.QueryOptions;
import branobex.object.accesshistory.HistoricalIdentity;
import branobex.object.accesshistory.HistoricalIdentityCapture;
import branobex.object.accesshistory.HistoricalManagedAttributeCapture;
import branobex.object.accesshistory.HistoricalRole;
import branobex.service.listfilter.BaseListFilterContext;
import branobex.service.listfilter.ListFilterDTO;
import branobex.service.listfilter.ListFilterDTO.DataTypes;
import branobex.service.listfilter.ListFilterService;
import branobex.service.listfilter.ListFilterValue;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;
import branobex.tools.JsonHelper;
import branobex.tools.MessageKeyHolder;
import branobex.tools.Util;

/**
 * List filter context for the access history identities table. This filter
 * context combines historical identity attributes with role and entitlement
 * assignments.
 */
public class HistoricalIdentityListFilterContext extends BaseListFilterContext {
  /**
   * These property names are used as filter keys in the UI definitions and as capture properties
   * in the generated query filters.
   */
  static final String TYPE_FILTER = "type";
  static final String MANAGER_ID_FILTER = "managerId";
  static final String MANAGER_STATUS_FILTER = "managerStatus";
  static final String INACTIVE_FILTER = "inactive";

  /**
   * These are UI-only keys; mapifyRoleAndEntitlementFilters removes them from the incoming list
   * and rewrites them into other properties.
   */
  static final String ROLE_IDS_FILTER = "roleIds";
  static final String ROLE_TIMESPAN_FILTER = "roleTimespan";

  /**
   * Role ids are matched against assignedRoleIds and detectedRoleIds, and latest marks the most
   * recent capture. Entitlement matches go through a join from entitlementIds to the entitlement
   * capture rows.
   */
  static final String ENTITLEMENT_TIMESPAN_FILTER = "entitlementTimespan";
  static final String LATEST_FILTER = "latest";
  static final String ASSIGNED_ROLE_IDS_FILTER = "assignedRoleIds";
  static final String DETECTED_ROLE_IDS_FILTER = "detectedRoleIds";
  static final String ENTITLEMENT_IDS_FILTER = "entitlementIds";

  static final String IDENTITY_ENTITLEMENT_JOIN_PROP = "HistoricalEntitlementCapture.identityEntitlementId";
  static final String ENTITLEMENT_APPLICATION_NAME_FILTER = "HistoricalEntitlementCapture.applicationName";
  static final String ENTITLEMENT_ATTRIBUTE_NAME_FILTER = "HistoricalEntitlementCapture.attributeName";
  static final String ENTITLEMENT_ATTRIBUTE_VALUE_FILTER = "HistoricalEntitlementCapture.attributeValue";

  static final String APPLICATION_NAME = "applicationName";
  static final String ATTRIBUTE_NAME = "attributeName";
  static final String ATTRIBUTE_VALUE = "attributeValue";
  static final String DISPLAY_NAME = "displayName";

  /**
   * Attribute keys on additional entitlement filter definitions and keys of the map value
   * submitted for them.
   */
  static final String ADDITIONAL_ENTITLEMENT_FLAG = "additionalEntitlement";
  static final String ADDITIONAL_ENTITLEMENT_APPLICATION_PROP = "application";
  static final String ADDITIONAL_ENTITLEMENT_NAME_PROP = "name";
  static final String ADDITIONAL_ENTITLEMENT_VALUE_PROP = "value";
  static final String ADDITIONAL_ENTITLEMENT_IS_PERMISSION_PROP = "isPermission";

  /**
   * Category index 2 is shared by the entitlement timespan filter and every per-application
   * filter, so they appear in one group.
   */
  static final int ADDITIONAL_ENTITLEMENTS_CATEGORY_INDEX = 2;
  static final String CATEGORY_BY_IDENTITY = "ui_access_history_identity_list_filters_by_identity";
  static final String CATEGORY_BY_ROLE = "ui_access_history_identity_list_filters_by_role";
  static final String CATEGORY_BY_ENTITLEMENT = "ui_access_history_identity_list_filters_by_entitlement";


  /**
   * The constant names are the submitted values: postProcessFilters uses valueOf, so a timespan
   * value of "Current" selects Current, and a value matching no constant makes valueOf throw
   * IllegalArgumentException.
   */
  enum Timespan implements MessageKeyHolder {
    All("ui_access_history_identity_list_all"),
    Current("ui_access_history_identity_list_current"),
    Previous("ui_access_history_identity_list_previous");

    private String messageKey;

    Timespan(String messageKey) {
      this.messageKey = messageKey;
    }

    public String getMessageKey() {
      return this.messageKey;
    }
  }

  /**
   * Constructor
   */
  public HistoricalIdentityListFilterContext() {
    // The base context works on HistoricalIdentityCapture, so every generated filter and subquery
    // addresses capture rows, not identities.
    super(ObjectConfig.getObjectConfig(HistoricalIdentityCapture.class));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<ListFilterDTO> getDefaultFilters(BranoBexContext context, Locale locale) throws GeneralException {
    // Identity filters
    ListFilterDTO managerIdFilter = new ListFilterDTO(MANAGER_ID_FILTER, "ui_access_history_filter_manager", false, DataTypes.Object, locale);
    // The manager filter suggests HistoricalIdentity objects, while the type filter suggests
    // distinct values of the capture's type column.
    managerIdFilter.configureObjectSuggest(HistoricalIdentity.class.getSimpleName(), getSuggestUrl());

    ListFilterDTO typeFilter = new ListFilterDTO(TYPE_FILTER, "ui_access_history_filter_type", false, DataTypes.Column, locale);
    typeFilter.configureColumnSuggest(HistoricalIdentityCapture.class.getSimpleName(), TYPE_FILTER, null, getSuggestUrl());

    ListFilterDTO managerStatusFilter = new ListFilterDTO(MANAGER_STATUS_FILTER, "ui_access_history_filter_is_manager", false, DataTypes.Boolean, locale);
    ListFilterDTO inactiveFilter = new ListFilterDTO(INACTIVE_FILTER, "ui_access_history_filter_is_active", false, DataTypes.Boolean, locale);
    // Category indexes 0, 1 and 2 order the identity, role and entitlement groups.
    configureCategory(CATEGORY_BY_IDENTITY, 0, managerIdFilter, typeFilter, managerStatusFilter, inactiveFilter);

    // Role filters
    List<ListFilterDTO.SelectItem> timespanItems = Arrays.asList(
      new ListFilterDTO.SelectItem(Timespan.All, locale),
      new ListFilterDTO.SelectItem(Timespan.Current, locale),
      new ListFilterDTO.SelectItem(Timespan.Previous, locale));

    // Both timespan filters share the same three select items; the selected item ends up as a
    // Timespan name in postProcessFilters.
    ListFilterDTO roleTimespanFilter = new ListFilterDTO(ROLE_TIMESPAN_FILTER, "ui_access_history_filter_role_timespan", false, DataTypes.String, locale);
    roleTimespanFilter.setAllowedValues(timespanItems);

    ListFilterDTO roleIdsFilter = new ListFilterDTO(ROLE_IDS_FILTER, "ui_access_history_filter_role", false, DataTypes.Object, locale);
    roleIdsFilter.configureObjectSuggest(HistoricalRole.class.getSimpleName(), getSuggestUrl());

    // Contains is added so the role filter can match a role id inside the capture's role id
    // collection.
    roleIdsFilter.addAllowedOperation(ListFilterValue.Operation.Contains, locale);
    configureCategory(CATEGORY_BY_ROLE, 1, roleTimespanFilter, roleIdsFilter);

    // Entitlement filters
    ListFilterDTO entitlementTimespanFilter = new ListFilterDTO(ENTITLEMENT_TIMESPAN_FILTER, "ui_access_history_filter_entitlement_timespan", false, DataTypes.String, locale);
    entitlementTimespanFilter.setAllowedValues(timespanItems);
    configureCategory(CATEGORY_BY_ENTITLEMENT, ADDITIONAL_ENTITLEMENTS_CATEGORY_INDEX, entitlementTimespanFilter);

    List<ListFilterDTO> additionalFilters = new ArrayList<>();
    // One String filter is made per distinct application name, each keyed by the application name
    // itself. mapifyRoleAndEntitlementFilters later finds these filters by checking the property
    // against the same name list.
    for (String application : getEntitlementApplicationNames(AccessHistoryUtil.getAccessHistoryContext())) {
      ListFilterDTO additionalFilter = new ListFilterDTO(application, application, false, DataTypes.String, locale, true);
      additionalFilter.setAttribute(ADDITIONAL_ENTITLEMENT_FLAG, true);
      additionalFilter.setAttribute(ADDITIONAL_ENTITLEMENT_APPLICATION_PROP, application);
      additionalFilter.setAttribute("suggestUrl", getSuggestUrl());
      configureAdditional(additionalFilter);
      configureCategory(CATEGORY_BY_ENTITLEMENT, ADDITIONAL_ENTITLEMENTS_CATEGORY_INDEX, additionalFilter);
      additionalFilters.add(additionalFilter);
    }

    // Add the identity filters to the additional group
    configureAdditional(managerIdFilter, typeFilter, managerStatusFilter, inactiveFilter);

    // The list order is identity, role, entitlement timespan, then the per-application filters in
    // application name order.
    List<ListFilterDTO> filterDTOList = new ArrayList<>();
    filterDTOList.add(managerIdFilter);
    filterDTOList.add(typeFilter);
    filterDTOList.add(managerStatusFilter);
    filterDTOList.add(inactiveFilter);
    filterDTOList.add(roleTimespanFilter);
    filterDTOList.add(roleIdsFilter);
    filterDTOList.add(entitlementTimespanFilter);
    filterDTOList.addAll(additionalFilters);
    return filterDTOList;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<Filter> postProcessFilters(List<Filter> filters) throws GeneralException {
    List<Filter> result;

    // This call also removes the timespan, role and application filters from the given list, so
    // the list holds only the other filters afterwards.
    Map<String, String> roleAndEntitlementFilters = mapifyRoleAndEntitlementFilters(filters);

    String roleId = roleAndEntitlementFilters.get(ROLE_IDS_FILTER);
    String application = roleAndEntitlementFilters.get(APPLICATION_NAME);
    String attributeName = roleAndEntitlementFilters.get(ATTRIBUTE_NAME);
    String attributeValue = roleAndEntitlementFilters.get(ATTRIBUTE_VALUE);

    // With no role id and no entitlement parts, the stripped list is returned without the base
    // post-processing. A timespan sent on its own is dropped this way.
    if (Util.isNullOrEmpty(roleId) && Util.isNullOrEmpty(application) && Util.isNullOrEmpty(attributeName) && Util.isNullOrEmpty(attributeValue)) {
      result = filters;
    } else {
      // A missing timespan defaults to All, which adds no scoping filter.
      Timespan roleTimespan = roleAndEntitlementFilters.containsKey(ROLE_TIMESPAN_FILTER)
        ? Timespan.valueOf(roleAndEntitlementFilters.get(ROLE_TIMESPAN_FILTER))
        : Timespan.All;
      Timespan entitlementTimespan = roleAndEntitlementFilters.containsKey(ENTITLEMENT_TIMESPAN_FILTER)
        ? Timespan.valueOf(roleAndEntitlementFilters.get(ENTITLEMENT_TIMESPAN_FILTER))
        : Timespan.All;

      List<Filter> entitlementFilters = null;
      List<Filter> roleFilters = null;

      // Entitlement filters need a non-empty application; an attribute name or value sent without
      // one reaches this branch but builds no entitlement filter.
      if (Util.isNotNullOrEmpty(roleId)) {
        roleFilters = getFilters(roleTimespan, getSplitRoleFilter(roleId));
      }

      if (Util.isNotNullOrEmpty(application)) {
        entitlementFilters = getFilters(entitlementTimespan, getEntitlementFilter(application, attributeName, attributeValue));
      }

      List<Filter> additionalFilters = new ArrayList<>();

      // When both are present, each list becomes its own identityId subquery, so the role and the
      // entitlement may match different captures of the same identity. When only one is present,
      // its filters are added at the top level and apply to the same capture row.
      if (null != roleFilters && null != entitlementFilters) {
        additionalFilters.add(combineRoleAndEntitlementFilters(roleFilters, entitlementFilters));
      } else if (null != roleFilters) {
        additionalFilters.addAll(roleFilters);
      } else if (null != entitlementFilters) {
        additionalFilters.addAll(entitlementFilters);
      }

      // The rebuilt role and entitlement filters are added after the remaining original filters
      // before the base class processes the combined list.
      List<Filter> allFilters = new ArrayList<>(filters);
      allFilters.addAll(additionalFilters);
      result = super.postProcessFilters(allFilters);
    }

    return result;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected Filter convertFilterSingleValue(ListFilterDTO filterDTO, String value, ListFilterValue.Operation operation, BranoBexContext context) throws GeneralException {
    // The base conversion runs first; the branches below only rewrite its result.
    Filter filter = super.convertFilterSingleValue(filterDTO, value, operation, context);

    // The role filter becomes a contains test on roleIds using the converted value. That value is
    // still a UI key, which postProcessFilters later splits into assigned and detected role ids.
    if (ROLE_IDS_FILTER.equals(filterDTO.getProperty())) {
      Filter.LeafFilter leaf = (Filter.LeafFilter)filter;
      filter = Filter.contains(ROLE_IDS_FILTER, leaf.getValue());
    } else if (Util.nullSafeEq(filterDTO.getAttribute(ADDITIONAL_ENTITLEMENT_FLAG), true)) {
      // Per-application values can arrive as JSON or in the list filter string form; either way
      // they become a map with application, name and value keys.
      Map<String, Object> valueMap = isJsonMap(value)
        ? JsonHelper.mapFromJson(String.class, Object.class, value)
        : ListFilterService.stringToMap(value);

      // If the entitlement name or value is empty, the converted filter is set to null instead of
      // carrying a partial map.
      if (Util.isNullOrEmpty((String)valueMap.get(ADDITIONAL_ENTITLEMENT_NAME_PROP)) || Util.isNullOrEmpty((String)valueMap.get(ADDITIONAL_ENTITLEMENT_VALUE_PROP))) {
        filter = null;
      } else {
        ((Filter.LeafFilter)filter).setValue(valueMap);
      }
    } else if (ListFilterValue.Operation.Equals.equals(operation) && filter instanceof Filter.LeafFilter) {
      // The Equals operation only returns an exact match so if the filter generated uses
      // the LIKE operator change it to EQ so that it will only return exact matches.
      Filter.LogicalOperation op = ((Filter.LeafFilter)filter).getOperation();
      // Only LIKE is rewritten; other operators produced for Equals stay unchanged, and the match
      // mode is cleared because EQ does not use it.
      if (Filter.LogicalOperation.LIKE.equals(op)) {
        ((Filter.LeafFilter)filter).setOperation(Filter.LogicalOperation.EQ);
        ((Filter.LeafFilter)filter).setMatchMode(null);
      }
    }

    return filter;
  }

  private Map<String, String> mapifyRoleAndEntitlementFilters(List<Filter> filters) throws GeneralException {
    Map<String, String> result = new HashMap<>();

    // The loop runs over a copy because matched filters are removed from the original list while
    // iterating.
    List<Filter> clonedFilters = new ArrayList<>(filters);
    List<String> entitlementApplicationNames = getEntitlementApplicationNames(AccessHistoryUtil.getAccessHistoryContext());
    for (Filter f : clonedFilters) {
      // Every incoming filter must be a leaf, including ones this method does not otherwise
      // handle, or the whole request is rejected.
      if (!(f instanceof Filter.LeafFilter)) {
        throw new InvalidParameterException("expected LeafFilter, got " + f.getClass());
      }

      Filter.LeafFilter leaf = (Filter.LeafFilter)f;

      // Duplicates are checked against keys already stored. Per-application filters are stored
      // under applicationName, attributeName and attributeValue rather than their own property, so
      // a second application filter overwrites the first instead of failing here.
      if (result.containsKey(leaf.getProperty())) {
        throw new InvalidParameterException("duplicate property " + leaf.getProperty());
      }

      // Timespan filters must be EQ with a String value, which is then used as a Timespan name.
      if (ROLE_TIMESPAN_FILTER.equals(leaf.getProperty()) || ENTITLEMENT_TIMESPAN_FILTER.equals(leaf.getProperty())) {
        if (leaf.getOperation() != Filter.LogicalOperation.EQ) {
          throw new InvalidParameterException("operation should be EQ, got " + leaf.getOperation());
        } else if (!(leaf.getValue() instanceof String)) {
          throw new InvalidParameterException("value should be String");
        }

        result.put(leaf.getProperty(), (String)leaf.getValue());

        filters.remove(f);
      } else if (ROLE_IDS_FILTER.equals(leaf.getProperty())) {
        String value = null;

        // A role value may be a String or a single-element list: ["r1"] becomes "r1", while
        // ["r1","r2"] or an empty list throws.
        if (leaf.getValue() instanceof String) {
          value = (String)leaf.getValue();
        } else if (leaf.getValue() instanceof List) {
          List<String> values = (List<String>)leaf.getValue();

          if (values.size() != 1) {
            throw new InvalidParameterException("value should be either a String or a List with one String element");
          } else {
            value = values.get(0);
          }
        } else {
          throw new InvalidParameterException("value should be either a String or a List with one String element");
        }

        result.put(leaf.getProperty(), value);
        filters.remove(f);
      } else if (entitlementApplicationNames.contains(leaf.getProperty())) {
        if (!(leaf.getValue() instanceof Map<?, ?>)) {
          throw new InvalidParameterException("value should be Map");
        }

        Map<String, String> additionalEntitlementValue = (Map<String, String>)leaf.getValue();
        // The map's application, name and value entries become the entitlement parts read by
        // postProcessFilters; missing entries become null values.
        result.put(APPLICATION_NAME, additionalEntitlementValue.get(ADDITIONAL_ENTITLEMENT_APPLICATION_PROP));
        result.put(ATTRIBUTE_NAME, additionalEntitlementValue.get(ADDITIONAL_ENTITLEMENT_NAME_PROP));
        result.put(ATTRIBUTE_VALUE, additionalEntitlementValue.get(ADDITIONAL_ENTITLEMENT_VALUE_PROP));
        filters.remove(f);
      }
    }

    return result;
  }

  /**
   * Wraps the single filter in a list and adds the scoping for the timespan. The switch covers
   * every constant, so the initial empty list is always replaced.
   */
  private List<Filter> getFilters(Timespan timespan, Filter filter) {
    List<Filter> result = new ArrayList<>();
    List<Filter> filters = Arrays.asList(filter);

    switch (timespan) {
      case All:
        result = getFiltersForAll(filters);
        break;
      case Current:
        result = getFiltersForCurrent(filters);
        break;
      case Previous:
        result = getFiltersForPrevious(filters);
        break;
    }

    return result;
  }

  /**
   * Returns two ORed filters. One filter looks for the specified role id in
   * assignedRoleIds and the other filter looks for the specified role id in
   * detectedRoleIds.
   *
   * @param roleId role id to find
   * @return Filter object combining the roleId filters
   */
  private Filter getSplitRoleFilter(String roleId) {
    // Both contains tests use the same role id, so a capture matches if the role was either
    // assigned or detected.
    return Filter.or(Filter.contains(ASSIGNED_ROLE_IDS_FILTER, roleId), Filter.contains(DETECTED_ROLE_IDS_FILTER, roleId));
  }

  private Filter getEntitlementFilter(String application, String attribute, String value) {
    // The join ties the capture's entitlement ids to entitlement capture rows, and the three
    // equalities must all hold on that joined row.
    return Filter.and(Filter.join(ENTITLEMENT_IDS_FILTER, IDENTITY_ENTITLEMENT_JOIN_PROP),
      Filter.eq(ENTITLEMENT_APPLICATION_NAME_FILTER, application),
      Filter.eq(ENTITLEMENT_ATTRIBUTE_NAME_FILTER, attribute),
      Filter.eq(ENTITLEMENT_ATTRIBUTE_VALUE_FILTER, value));
  }

  private List<Filter> getFiltersForAll(List<Filter> filters) {
    return new ArrayList<>(filters);
  }

  /**
   * Current adds latest = true, limiting matches to each identity's most recent capture.
   */
  private List<Filter> getFiltersForCurrent(List<Filter> filters) {
    List<Filter> ret = getFiltersForAll(filters);
    ret.add(Filter.eq(LATEST_FILTER, true));
    return ret;
  }

  /**
   * Previous keeps matching captures of any age but excludes identities whose latest capture also
   * matches. For example, an identity that once held role R but lacks it in its latest capture is
   * kept, while one that still holds R is dropped.
   */
  private List<Filter> getFiltersForPrevious(List<Filter> filters) {
    List<Filter> ret = new ArrayList<>();
    List<Filter> all = getFiltersForAll(filters);
    List<Filter> current = getFiltersForCurrent(filters);

    ret.addAll(all);
    // need to wrap this in a subquery: "identityId not in (select identityId from HistoricalIdentityCapture where <current filters>)"
    ret.add(Filter.not(Filter.subquery("identityId", HistoricalIdentityCapture.class, "identityId", Filter.and(current))));

    return ret;
  }

  /**
   * Returns the argument filters combined and wrapped in subqueries. There
   * will be a subquery made from each argument list and those subqueries will
   * be ANDed together with each subquery looking for identityId in identityId.
   *
   * @param roleFilters role filters to combine in a subquery
   * @param entFilters entitlement filters to combine in a subquery
   * @return Filter object combining the role and entitlement filters
   */
  private Filter combineRoleAndEntitlementFilters(List<Filter> roleFilters, List<Filter> entFilters) {
    // create a subquery looking for identityIds in roleFilters and another for entFilters and AND them together
    Filter roleFilter = Filter.subquery("identityId", HistoricalIdentityCapture.class, "identityId", Filter.and(roleFilters));
    // Each subquery selects identityId from captures matching its ANDed list, and the outer filter
    // requires the capture's identityId in both results.
    Filter entFilter = Filter.subquery("identityId", HistoricalIdentityCapture.class, "identityId", Filter.and(entFilters));
    return Filter.and(roleFilter, entFilter);
  }

  /**
   * Returns a list of all application names contained in historical
   * managed attribute captures. This is equivalent to:
   * select distinct applicationName from HistoricalManagedAttributeCapture order by applicationName
   *
   * @param context BranoBexContext
   * @return unique list of entitlement application names
   * @throws GeneralException
   */
  @SuppressWarnings("unchecked")
  protected static List<String> getEntitlementApplicationNames(BranoBexContext context) throws GeneralException {
    // Uses the given context, while getDefaultFilters and mapifyRoleAndEntitlementFilters pass the
    // access history context.
    List<String> names = new ArrayList<>();

    QueryOptions qo = new QueryOptions();
    // Distinct plus ordering on the single projected column yields each application name once,
    // alphabetically.
    qo.setDistinct(true);
    qo.setOrderBy(APPLICATION_NAME);

    List<String> props = new ArrayList<>();
    props.add(APPLICATION_NAME);

    // Each row holds only the projected applicationName column at index 0; a null iterator results
    // in an empty list.
    Iterator<Object[]> results = context.search(HistoricalManagedAttributeCapture.class, qo, props);
    if (null != results) {
      while (results.hasNext()) {
        Object[] result = results.next();
        // Null or empty application names are skipped, so no filter is created with an empty key.
        if (Util.isNotNullOrEmpty((String)result[0])) {
          names.add((String)result[0]);
        }
      }
    }

    return names;
  }

  /**
   * Applies the same category name and index to each given filter.
   */
  private void configureCategory(String categoryName, int categoryIndex, ListFilterDTO... filters) {
    for (ListFilterDTO filter : filters) {
      filter.configureCategory(categoryName, categoryIndex);
    }
  }

  /**
   * Marks each given filter as additional.
   */
  private void configureAdditional(ListFilterDTO... filters) {
    for (ListFilterDTO filter : filters) {
      filter.setAdditional(true);
    }
  }
}
