/*
 * Builds the filter definitions shown on a role search made for a requester on behalf of a target
 * identity, and turns submitted filter values into query Filters over Bundle objects. Source
 * application, source attribute and source value filters become subqueries that select Bundle ids
 * from BundleProfileRelation rows through their bundleId. The static helpers work the other way:
 * they recognise those subquery shapes by comparing them with the Expected*ChildrenFilters
 * templates and rewrite their inner leaves onto "profile."-prefixed properties.
 * findExpectedComposite and generateFromTemplateFilters serve both the recognising and the
 * rewriting methods.
 */
package branobex.service.listfilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.object.Bundle;
import branobex.object.BundleProfileRelation;
import branobex.object.Classification;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.ObjectAttribute;
import branobex.object.ObjectConfig;
import branobex.object.QuickLink;
import branobex.object.RoleTypeDefinition;
import branobex.object.UIConfig;
import branobex.service.useraccess.UserAccessSearchOptions;
import branobex.tools.GeneralException;
import branobex.tools.Util;
import branobex.web.modeler.RoleConfig;

/**
 * Handles the role-specific properties itself and passes every other property to
 * BaseUserAccessFilterContext, which also supplies target, getSuggestUrl and the value helpers.
 */
public class UserAccessRoleFilterContext extends BaseUserAccessFilterContext {
  private static final Log log = LogFactory.getLog(UserAccessRoleFilterContext.class);

  public static final String FILTER_PROPERTY_TYPE = "type";
  public static final String ROLE_DEEPLINK_PARAM = "role";
  public static final String CLASSIFICATION_FILTER = "roleClassifications";
  public static final String FILTER_PROPERTY_SOURCE_APPLICATION_NAME = "sourceApplicationNames";
  public static final String FILTER_PROPERTY_SOURCE_ATTRIBUTE = "sourceAttributes";
  public static final String FILTER_PROPERTY_SOURCE_VALUE = "sourceValue";

  /**
   * Boolean attributes set on the default filter DTOs to mark which of the three source filters a
   * DTO is.
   */
  public static final String FILTER_ATT_IS_SOURCE_ATTRIBUTE = "isSourceAttribute";
  public static final String FILTER_ATT_IS_SOURCE_APPLICATION = "isSourceApplication";
  public static final String FILTER_ATT_IS_SOURCE_VALUE = "isSourceValue";


  /**
   * Templates for the AND composite of a source attribute subquery. Only property, operation and,
   * in generateFromTemplateFilters, match mode are compared, so the template values play no part
   * in matching.
   */
  private static final List<Filter.LeafFilter> ExpectedAttributeChildrenFilters =
    Arrays.asList(
      (Filter.LeafFilter) Filter.eq("sourceApplication.id", ""),
      (Filter.LeafFilter) Filter.eq("attribute", ""),
      (Filter.LeafFilter) Filter.eq(FILTER_PROPERTY_TYPE, "")
    );

  /**
   * Templates for the OR of prefix matches that convertFilter builds for a source value, matched
   * against an OR composite.
   */
  private static final List<Filter.LeafFilter> ExpectedValueChildrenFilters =
    Arrays.asList(
      (Filter.LeafFilter) Filter.like("value", "", Filter.MatchMode.START),
      (Filter.LeafFilter) Filter.like("displayValue", "", Filter.MatchMode.START)
    );

  /**
   * Template for an application subquery held in an AND composite; it needs an IN leaf on
   * sourceApplication.name.
   */
  private static final List<Filter.LeafFilter> ExpectedApplicationChildrenFilters =
    Arrays.asList((Filter.LeafFilter) Filter.in("sourceApplication.name", new ArrayList<>(Arrays.asList("template"))));


  /**
   * Fixes the object config to Bundle and the search attribute list name, so every filter built
   * here targets roles.
   */
  public UserAccessRoleFilterContext(Identity requester, Identity target) {
    super(ObjectConfig.getObjectConfig(Bundle.class), "lcmSearchRoleAttributes",
          UserAccessSearchOptions.ObjectTypes.Role, requester, target);
  }

  /**
   * @return A list of SelectItems for the role types that allow manual or automatic assignment.
   */
  private List<ListFilterDTO.SelectItem> getRoleTypes() {
    // Returns only role types that can be assigned some way. A type with noManualAssignment true
    // and noAutoAssignment false is kept; only a type with both flags true is dropped.
    List<ListFilterDTO.SelectItem> selectItems = new ArrayList<>();

    RoleConfig roleConfig = new RoleConfig();
    List<RoleTypeDefinition> types = roleConfig.getRoleTypeDefinitionsList();
    for (RoleTypeDefinition type : types) {
      if (!(type.isNoManualAssignment() && type.isNoAutoAssignment())) {
        selectItems.add(new ListFilterDTO.SelectItem(type.getDisplayableName(), type.getName()));
      }
    }

    return selectItems;
  }

  /**
   * Returns the filters in a fixed order: source application, source attribute, source value, role
   * type, then classifications only when the UI config turns them on.
   */
  @Override
  public List<ListFilterDTO> getDefaultFilters(BranoBexContext context, Locale locale) throws GeneralException {
    List<ListFilterDTO> filterDTOs = new ArrayList<>();

    // Add new filter for source application name
    ListFilterDTO appFilter = new ListFilterDTO(FILTER_PROPERTY_SOURCE_APPLICATION_NAME,
      "ui_search_filter_source_application", true,
      ListFilterDTO.DataTypes.SourceApplication, locale);
    // The three source filters get the LCM attributes so their suggests are scoped to the target
    // identity; the type filter does not.
    appFilter = addLcmAttributes(appFilter);
    // Clears filterString on the application filter only.
    appFilter.setAttribute("filterString", null);
    appFilter.setAttribute(FILTER_ATT_IS_SOURCE_APPLICATION, true);
    filterDTOs.add(appFilter);

    // Add new filter for source attributes
    ListFilterDTO attFilter = new ListFilterDTO(FILTER_PROPERTY_SOURCE_ATTRIBUTE,
      "ui_search_filter_source_attribute", true,
      ListFilterDTO.DataTypes.SourceAttribute, locale);
    attFilter = addLcmAttributes(attFilter);
    attFilter.setAttribute(FILTER_ATT_IS_SOURCE_ATTRIBUTE, true);
    filterDTOs.add(attFilter);

    // Add new filter for source values
    ListFilterDTO valueFilter = new ListFilterDTO(FILTER_PROPERTY_SOURCE_VALUE,
      "ui_search_filter_source_value", false,
      ListFilterDTO.DataTypes.AttributeValue, locale);
    valueFilter = addLcmAttributes(valueFilter);
    valueFilter.setAttribute(FILTER_ATT_IS_SOURCE_VALUE, true);
    filterDTOs.add(valueFilter);

    // Add new filter for role type
    ListFilterDTO typeFilter = new ListFilterDTO(FILTER_PROPERTY_TYPE,
      "ui_search_filter_type", false, ListFilterDTO.DataTypes.String, locale);
    // The type filter offers a closed list of allowed values built from the role type definitions,
    // not a suggest.
    typeFilter.setAllowedValues(getRoleTypes());
    filterDTOs.add(typeFilter);

    UIConfig uiConfig = UIConfig.getUIConfig();
    boolean enableClassificationFilter = false;
    // The classification filter stays off when there is no UI config or the key is absent;
    // otherwise Util.otob decides from the stored value.
    if (null != uiConfig && null != uiConfig.getObject("enableRoleClassificationsFilter")) {
      enableClassificationFilter = Util.otob(uiConfig.getObject("enableRoleClassificationsFilter"));
    }
    if (enableClassificationFilter) {
      // Add multi-select filter for Classifications.
      ListFilterDTO classificationFilter = new ListFilterDTO(CLASSIFICATION_FILTER,
              "ui_classifications", true,
              ListFilterDTO.DataTypes.Object, locale);
      // Classification values come from an object suggest on Classification through this context's
      // suggest URL.
      classificationFilter.configureObjectSuggest(Classification.class.getSimpleName(), this.getSuggestUrl());
      filterDTOs.add(classificationFilter);
    }

    return filterDTOs;
  }

  /**
   * Add attributes that indicate that this is for LCM and to configure the target identity ID and suggest URL.
   */
  private ListFilterDTO addLcmAttributes(ListFilterDTO filterDTO) {
    // Mutates and returns the same DTO, so callers may ignore the return value.
    filterDTO.setAttribute("isLcm", true);
    // With no target identity, requesteeId is set to null rather than left out.
    filterDTO.setAttribute("requesteeId", target != null ? target.getId() : null);
    filterDTO.setAttribute("suggestUrl", getSuggestUrl());

    return filterDTO;
  }

  /**
   * Removes the "role" entry from the caller's map, so later conversion of that map will not see
   * it again. Each given value may be a role name or an id, so both are tried: for role=Admin the
   * result is name in [Admin] OR id in [Admin].
   */
  @Override
  public List<Filter> convertDeepLinksFilters(Map<String, ListFilterValue> filterValueMap, BranoBexContext context)
    throws GeneralException {
    List<Filter> filters = new ArrayList<>();

    // if contain the extra deep links filter
    if (filterValueMap.containsKey(ROLE_DEEPLINK_PARAM)) {
      // get and remove the extra deep links filter, avoid further processing this extra deep links filter
      ListFilterValue multiValue = filterValueMap.remove(ROLE_DEEPLINK_PARAM);
      // get a list of role names or ids
      List roles = getValueStringList(multiValue);

      // compose a new filter to filter the list of roles by both role names and ids
      Filter nameFilter = Filter.in("name", roles);
      Filter idFilter = Filter.in("id", roles);
      Filter orFilter = Filter.or(nameFilter, idFilter);

      filters.add(orFilter);
    }

    // Empty when no "role" parameter is present.
    return filters;
  }

  /**
   * Checks only for the "role" key; its value is not inspected.
   */
  @Override
  public boolean hasDeepLinksParams(Map<String, String> queryParameters) throws GeneralException {
    return queryParameters.containsKey(ROLE_DEEPLINK_PARAM);
  }

  /**
   * The role type property is turned into a simple filter on "type" with the requested operation;
   * every other property uses the base conversion.
   */
  @Override
  protected Filter convertFilterSingleValue(ListFilterDTO filterDTO, String value, ListFilterValue.Operation operation,
                                            BranoBexContext context) throws GeneralException {
    // Role type is matched directly on the type property
    Filter filter;
    if (FILTER_PROPERTY_TYPE.equals(filterDTO.getProperty())) {
      filter = getSimpleFilter(FILTER_PROPERTY_TYPE, value, operation);
    } else {
      filter = super.convertFilterSingleValue(filterDTO, value, operation, context);
    }

    return filter;
  }

  /**
   * Returns null when a source attribute value is not a List or yields no usable entries.
   */
  @Override
  public Filter convertFilter(ListFilterDTO filterDTO, ListFilterValue filterValue, BranoBexContext context)
    throws GeneralException {
    Filter filter=null;

    if (CLASSIFICATION_FILTER.equals(filterDTO.getProperty())) {
      List classificationNames = getValueStringList(filterValue);
      // One classification name leaves the IN filter on the role itself; two or more wrap it in a
      // subquery that selects Bundle ids.
      filter = Filter.in("classifications.classification.name", classificationNames);
      if (classificationNames != null && classificationNames.size() > 1) {
        filter = Filter.subquery("id", Bundle.class, "id", filter);
      }
    } else if (FILTER_PROPERTY_SOURCE_APPLICATION_NAME.equals(filterDTO.getProperty())) {
      String str = getValueString(filterValue, FILTER_PROPERTY_SOURCE_APPLICATION_NAME);
      // The application value arrives as a single comma-separated string, so "HR,Finance" becomes
      // names [HR, Finance].
      List<String> names = Util.csvToList(str);

      filter = Filter.in("sourceApplication.name", names);
      // Matches roles whose BundleProfileRelation rows have one of those application names.
      filter = Filter.subquery("id", BundleProfileRelation.class, "bundleId", filter);
      if (log.isDebugEnabled()) {
        log.debug("role application fiter = " + (filter == null ? "null" : filter.toString()));
      }
    } else if (FILTER_PROPERTY_SOURCE_ATTRIBUTE.equals(filterDTO.getProperty())) {
      // Each List entry is a Map with optional sourceAttributes, sourceApplication-id and type
      // keys; entries that are not Maps are skipped.
      if (filterValue.getValue() instanceof List) {
        List filterVals = (List) filterValue.getValue();
        List<Filter> ors = new ArrayList<>();
        for (Object val : Util.iterate(filterVals)) {
          if (val instanceof Map) {
            Map valMap = (Map)val;
            List<Filter> subQueryFilters = new ArrayList<>();
            String attribute = (String)valMap.get(FILTER_PROPERTY_SOURCE_ATTRIBUTE);
            if (Util.isNotNullOrEmpty(attribute)) {
              subQueryFilters.add(Filter.eq("attribute", attribute));
            }
            String srcAppId = (String)valMap.get("sourceApplication-id");
            if (Util.isNotNullOrEmpty(srcAppId)) {
              subQueryFilters.add(Filter.eq("sourceApplication.id", srcAppId));
            }
            String type = (String)valMap.get(FILTER_PROPERTY_TYPE);
            if (Util.isNotNullOrEmpty(type)) {
              subQueryFilters.add(Filter.eq("type", type));
            }
            // Empty keys add nothing: an entry with only an attribute gives a single eq leaf, two
            // or more non-empty keys give an AND, and an entry with none is dropped. For
            // {sourceAttributes: dept, sourceApplication-id: a1} the entry becomes AND(attribute =
            // dept, sourceApplication.id = a1).
            if (subQueryFilters.size() == 1) {
              ors.add(subQueryFilters.get(0));
            } else if (subQueryFilters.size() > 1) {
              Filter subQueryFilterAnd = Filter.and(subQueryFilters);
              ors.add(subQueryFilterAnd);
            }
          }
        }
        // Entries are OR-ed together, and a single entry is used without an OR, before being
        // placed in the BundleProfileRelation subquery.
        if (ors.size() == 1) {
          filter = Filter.subquery("id", BundleProfileRelation.class, "bundleId", ors.get(0));
        } else if (ors.size() > 1) {
          Filter subQueryFilter = Filter.or(ors);
          filter = Filter.subquery("id", BundleProfileRelation.class, "bundleId", subQueryFilter);
        }
      }
      if (log.isDebugEnabled()) {
        log.debug("role source attribute fiter = " + (filter == null ? "null" : filter.toString()));
      }
    } else if (FILTER_PROPERTY_SOURCE_VALUE.equals(filterDTO.getProperty())) {
      String value = getValueString(filterValue);

      // The same text is matched as a prefix of either the stored value or its display value.
      filter = Filter.or(
        Filter.like("value", value, Filter.MatchMode.START),
        Filter.like("displayValue", value, Filter.MatchMode.START)
      );

      filter = Filter.subquery("id", BundleProfileRelation.class, "bundleId", filter);
      if (log.isDebugEnabled()) {
        log.debug("role source value fiter = " + (filter == null ? "null" : filter.toString()));
      }
    } else {
      // Let super try to figure it out
      filter = super.convertFilter(filterDTO, filterValue, context);
    }

    return filter;
  }

  @Override
  protected ListFilterDTO createListFilterDTO(ObjectAttribute attribute, Locale locale) {
    // Only String-typed attributes get a column suggest; other data types keep the base DTO
    // unchanged.
    ListFilterDTO listFilterDTO = super.createListFilterDTO(attribute, locale);

    if (ListFilterDTO.DataTypes.String.equals(listFilterDTO.getDataType())) {
      String targetIdentityId = null;
      if (target != null)
        targetIdentityId = target.getId();

      // Configure the column suggest with the request access quicklink action.
      listFilterDTO.configureColumnSuggest(Bundle.class.getSimpleName(), attribute.getName(), true,
                QuickLink.LCM_ACTION_REQUEST_ACCESS, getQuickLink(), targetIdentityId, getSuggestUrl());
    }

    return listFilterDTO;
  }

  /**
   * True when the leaf is a BundleProfileRelation subquery in any of the three shapes recognised
   * below.
   */
  public static boolean isProfileSubQuery(Filter.LeafFilter filter) {
    boolean isProfileSubQuery = isProfileAppSubQuery(filter) || isProfileAttributeSubQuery(filter) || isProfileValueSubQuery(filter);

    return isProfileSubQuery;
  }

  /**
   * Recognises two shapes: the direct IN on sourceApplication.name that convertFilter builds, or
   * an AND composite, found at any depth, that holds such an IN leaf.
   */
  private static boolean isProfileAppSubQuery(Filter.LeafFilter lf) {
    boolean isProfileAppSubQuery = false;

    // The class check comes first, so a null leaf or a subquery over any other class is never
    // treated as a profile subquery.
    if (lf != null && lf.getSubqueryClass() == BundleProfileRelation.class) {
      Filter subQueryFilter = lf.getSubqueryFilter();

      if (subQueryFilter instanceof Filter.LeafFilter) {
        Filter.LeafFilter subQueryLeafFilter = (Filter.LeafFilter) subQueryFilter;
        if (subQueryLeafFilter.getOperation() == Filter.LogicalOperation.IN &&
            subQueryLeafFilter.getProperty().equals("sourceApplication.name")) {
          isProfileAppSubQuery = true;
        }
      } else if (subQueryFilter instanceof Filter.CompositeFilter) {
        Filter.CompositeFilter subQueryCompositeFilter = (Filter.CompositeFilter) subQueryFilter;
        Filter.CompositeFilter matchingComposite = findExpectedComposite(subQueryCompositeFilter, Filter.BooleanOperation.AND,
          ExpectedApplicationChildrenFilters);
        if (matchingComposite != null) {
          isProfileAppSubQuery = true;
        }
      }
    }

    return isProfileAppSubQuery;
  }

  /**
   * An AND composite must contain leaves for all three of attribute, sourceApplication.id and
   * type. AND(attribute = dept, sourceApplication.id = a1) alone does not qualify, because no type
   * leaf is found.
   */
  private static boolean isProfileAttributeSubQuery(Filter.LeafFilter lf) {
    boolean isProfileAttributeSubQuery = false;

    if (lf != null && lf.getSubqueryClass() == BundleProfileRelation.class) {
      Filter subQueryFilter = lf.getSubqueryFilter();

      if (subQueryFilter instanceof Filter.CompositeFilter) {
        Filter.CompositeFilter subQueryCompositeFilter = (Filter.CompositeFilter) subQueryFilter;
        Filter.CompositeFilter matchingComposite = findExpectedComposite(subQueryCompositeFilter, Filter.BooleanOperation.AND,
          ExpectedAttributeChildrenFilters);
        if (matchingComposite != null) {
          isProfileAttributeSubQuery = true;
        }
      }
    }

    return isProfileAttributeSubQuery;
  }

  /**
   * Recognises the OR of two prefix likes on value and displayValue that convertFilter builds for
   * a source value.
   */
  private static boolean isProfileValueSubQuery(Filter.LeafFilter lf) {
    boolean isProfileValueSubQuery = false;

    if (lf != null && lf.getSubqueryClass() == BundleProfileRelation.class) {
      Filter subQueryFilter = lf.getSubqueryFilter();

      if (subQueryFilter instanceof Filter.CompositeFilter) {
        Filter.CompositeFilter subQueryCompositeFilter = (Filter.CompositeFilter) subQueryFilter;
        Filter.CompositeFilter matchingComposite = findExpectedComposite(subQueryCompositeFilter, Filter.BooleanOperation.OR,
          ExpectedValueChildrenFilters);
        if (matchingComposite != null) {
          isProfileValueSubQuery = true;
        }
      }
    }

    return isProfileValueSubQuery;
  }

  /**
   * Each shape is tested on its own, so a subquery that matches more than one yields one filter
   * per shape, joined with AND. Returns null when nothing matches or every conversion returns
   * null.
   */
  public static Filter convertProfileSubQuery(Filter.LeafFilter subQuery) {
    List<Filter> filters = new ArrayList<>();

    // For subquery(sourceApplication.name in [HR]) the result is profile.sourceApplication.name in
    // [HR].
    if (isProfileAppSubQuery(subQuery)) {
      Filter filter = convertProfileAppSubQuery(subQuery);
      if (filter != null) {
        filters.add(filter);
      }
    }
    if (isProfileAttributeSubQuery(subQuery)) {
      Filter filter = convertProfileAttrSubQuery(subQuery);
      if (filter != null ) {
        filters.add(filter);
      }
    }
    if (isProfileValueSubQuery(subQuery)) {
      Filter filter = convertProfileValueSubQuery(subQuery);
      if (filter != null) {
        filters.add(filter);
      }
    }
    Filter filter = null;
    if (filters.size() == 0) {
      filter = null;
    } else if (filters.size() == 1) {
      filter = filters.get(0);
    } else {
      filter = Filter.and(filters);
    }
    return filter;
  }

  private static Filter convertProfileAppSubQuery(Filter.LeafFilter subQuery) {
    Filter filter = null;
    Filter subQueryFilter = subQuery.getSubqueryFilter();
    if (subQueryFilter != null) {
      // A direct IN leaf is rewritten only when its value is a Collection; any other value gives
      // null.
      if (subQueryFilter instanceof Filter.LeafFilter) {
        Filter.LeafFilter subQueryLeafFilter = (Filter.LeafFilter) subQueryFilter;
        if (subQueryLeafFilter.getOperation() == Filter.LogicalOperation.IN) {
          String property = subQueryLeafFilter.getProperty();
          Object value = subQueryLeafFilter.getValue();
          property = "profile." + property;
          if (value instanceof Collection) {
            filter = Filter.in(property, Collection.class.cast(value));
          }
        }
      } else if (subQueryFilter instanceof Filter.CompositeFilter) {
        // The composite branch rebuilds only the leaves that fit the application template, so
        // sibling leaves on other properties are left out of the result.
        Filter.CompositeFilter subQueryCompositeFilter = (Filter.CompositeFilter) subQueryFilter;
        Filter.CompositeFilter matchingComposite = findExpectedComposite(subQueryCompositeFilter, Filter.BooleanOperation.AND,
          ExpectedApplicationChildrenFilters);
        if (matchingComposite != null) {
          filter = generateFromTemplateFilters(matchingComposite, ExpectedApplicationChildrenFilters);
        }
      }
    }
    return filter;
  }

  /**
   * Rebuilds the composite's matching leaves onto "profile."-prefixed properties, keeping the
   * composite's boolean operation. Nested composites and leaves that match no template are left
   * out.
   */
  private static Filter generateFromTemplateFilters(Filter.CompositeFilter composite, List<Filter.LeafFilter> templates) {
    Filter filter = null;
    Filter.BooleanOperation boolOp = composite.getOperation();
    List<Filter> childFilters = new ArrayList<>();
    for (Filter child : composite.getChildren()) {
      if (child instanceof Filter.LeafFilter) {
        Filter.LeafFilter childLeaf = (Filter.LeafFilter) child;
        // The templates use distinct properties, so each child leaf matches at most one template
        // and is added at most once.
        for (Filter.LeafFilter template : templates) {
          if (childLeaf.getProperty().equals(template.getProperty()) &&
            childLeaf.getOperation() == template.getOperation() &&
            childLeaf.getMatchMode() == template.getMatchMode()) {
            // The new leaf is built from the child leaf through the LeafFilter constructor and
            // then gets the prefixed property, so value, operation and match mode come from the
            // submitted filter, not from the template.
            Filter.LeafFilter profileFilter = new Filter.LeafFilter(childLeaf);
            profileFilter.setProperty("profile." + childLeaf.getProperty());
            childFilters.add(profileFilter);
          }
        }
      }
    }
    // No kept leaves gives null. One kept leaf is used alone, or negated when the composite is
    // NOT. Two or more are joined with OR or AND; under NOT the result stays null.
    if (childFilters.size() == 0) {
      filter = null;
    } else if (childFilters.size() == 1) {
      if (boolOp == Filter.BooleanOperation.NOT) {
        filter = Filter.not(childFilters.get(0));
      } else {
        filter = childFilters.get(0);
      }
    } else {
      if (boolOp == Filter.BooleanOperation.OR) {
        filter = Filter.or(childFilters);
      } else if (boolOp == Filter.BooleanOperation.AND) {
        filter = Filter.and(childFilters);
      }
    }
    return filter;
  }

  /**
   * OR(like value "ab", like displayValue "ab") passed through the value variant becomes OR(like
   * profile.value "ab", like profile.displayValue "ab"); here, for attribute subqueries, only an
   * AND composite holding all three templated properties is converted.
   */
  private static Filter convertProfileAttrSubQuery(Filter.LeafFilter subQuery) {
    Filter filter = null;
    Filter subQueryFilter = subQuery.getSubqueryFilter();
    if (subQueryFilter != null) {
      if (subQueryFilter instanceof Filter.CompositeFilter) {
        Filter.CompositeFilter subQueryCompositeFilter = (Filter.CompositeFilter) subQueryFilter;
        Filter.CompositeFilter matchingComposite = findExpectedComposite(subQueryCompositeFilter, Filter.BooleanOperation.AND,
          ExpectedAttributeChildrenFilters);
        if (matchingComposite != null) {
          filter = generateFromTemplateFilters(matchingComposite, ExpectedAttributeChildrenFilters);
        }
      }
    }
    return filter;
  }

  /**
   * Handles only a composite subquery; a bare leaf subquery returns null here.
   */
  private static Filter convertProfileValueSubQuery(Filter.LeafFilter subQuery) {
    Filter filter = null;
    Filter subQueryFilter = subQuery.getSubqueryFilter();
    if (subQueryFilter != null) {
      if (subQueryFilter instanceof Filter.CompositeFilter) {
        Filter.CompositeFilter subQueryCompositeFilter = (Filter.CompositeFilter) subQueryFilter;
        Filter.CompositeFilter matchingComposite = findExpectedComposite(subQueryCompositeFilter, Filter.BooleanOperation.OR,
          ExpectedValueChildrenFilters);
        if (matchingComposite != null) {
          filter = generateFromTemplateFilters(matchingComposite, ExpectedValueChildrenFilters);
        }
      }
    }

    return filter;
  }

  /**
   * Depth-first search for the first composite, starting with the given one, whose leaf children
   * cover every expected template by operation and property. Returns null for a null or childless
   * composite, or when no descendant matches.
   */
  private static Filter.CompositeFilter findExpectedComposite(Filter.CompositeFilter currentComposite,
                                                Filter.BooleanOperation expectedCompositeOp,
                                                List<Filter.LeafFilter> expectedChildrenFilters) {
    Filter.CompositeFilter foundExpectedComposite = null;
    //make sure have some children to break down
    if (currentComposite != null && !Util.isEmpty(currentComposite.getChildren())) {
      //check if current the best match
      boolean itIsPossible = currentComposite.getOperation() == expectedCompositeOp ||
        currentComposite.getChildren().size() == expectedChildrenFilters.size();
      // A composite is checked when its operation is the expected one, or when its child count
      // equals the number of templates even though the operation differs. Extra children beyond
      // the templates do not prevent a match.
      if (itIsPossible) {
        boolean fullMatch = true;
        // Each template must find at least one leaf child with the same operation and property;
        // match mode and value are not compared here. The first template without a match stops the
        // check.
        for (Filter.LeafFilter expectedChild : expectedChildrenFilters) {
          boolean foundMatch = false;
          for (Filter compositeChild : currentComposite.getChildren()) {
            if (!foundMatch && compositeChild instanceof Filter.LeafFilter) {
              Filter.LeafFilter compositeLeafChild = (Filter.LeafFilter) compositeChild;
              if (expectedChild.getOperation() == compositeLeafChild.getOperation() &&
                expectedChild.getProperty().equals(compositeLeafChild.getProperty())) {
                foundMatch = true;
              }
            }
          }
          if (!foundMatch) {
            fullMatch = false;
            break;
          }
        }
        if (fullMatch) {
          foundExpectedComposite = currentComposite;
        }
      }
      //if not how about one of its composite children
      if (foundExpectedComposite == null) {
        // Only composite children are searched further, in order, and the first match found ends
        // the search.
        for (Filter compositeChild : currentComposite.getChildren()) {
          if (compositeChild instanceof Filter.CompositeFilter) {
            Filter.CompositeFilter compositeCompositeChild = (Filter.CompositeFilter) compositeChild;
            Filter.CompositeFilter matchingComposite = findExpectedComposite(compositeCompositeChild, expectedCompositeOp,
              expectedChildrenFilters);
            if (matchingComposite != null) {
              foundExpectedComposite = matchingComposite;
              break;
            }
          }
        }
      }
    }

    return foundExpectedComposite;
  }

}
