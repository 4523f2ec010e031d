package branobex.accesshistory.model.configuration;

/**
 * The {@link SearchEventConfig} defines which elements within the {@link AccessHistoryEvent}'s properties element
 * can be searched.  A {@link SearchPropertyConfig} provides additional configuration to further describe the
 * searchable property.
 *
 * For example, the {@link SearchEventConfig} might determine that the action property is searchable.  The
 * relevant {@link SearchPropertyConfig} would specify that the action property contains json and thus needs to
 * be searched as json.
 *
 * Example:
 *
 * The JSON: {"action": "ASSIGNED_ROLES", "actionItems": ["roleName"]}
 * The JSON Path is: $..actionItems[*]
 * The requested search value is "MyRole"
 *
 */
public class SearchPropertyConfig  {

    /**
     * The name of the element within {@link AccessHistoryEvent}'s properties {@link Map}.
     *
     * Examples:
     *
     * properties.action
     * properties.actionItems
     */
    private final String propertyName;

    /**
     * The attribute path to the desired JSON element that can contain the search term.
     * For example:
     *
     * $.actionItems
     * $..actionItems[*]
     *
     */
    private final String attributePath;

    /**
     * The actual json contained within the {@link AccessHistoryEvent}'s property.  This is used to build the
     * correct {@link com.jayway.jsonpath.DocumentContext} to search over.
     */
    private final String jsonSource;

    /**
     * Constructor.
     *
     * @param propertyName The name of the element within {@link AccessHistoryEvent}'s properties {@link Map}.
     *
     *                     Examples:
     *
     *                     action
     *                     actionItems
     *
     * @param attributePath The attribute path to the desired JSON element that can contain the search term.
     *                      For example:
     *
     *                      $.actionItems
     *                      $..actionItems[*]
     *
     * @param jsonSource The actual JSON contained within the {@link AccessHistoryEvent}'s property.  This is used to build the
     *          correct {@link com.jayway.jsonpath.DocumentContext} to search over.
     */
    public SearchPropertyConfig(String propertyName, String attributePath, String jsonSource) {

        // All three fields are final and set only here, so an instance never changes after
        // construction. There are no null checks: any argument may be null and is kept as is.
        this.propertyName = propertyName;
        this.attributePath = attributePath;
        this.jsonSource = jsonSource;
    }

    /**
     *
     * @return  The name of the element within {@link AccessHistoryEvent}'s properties {@link Map}.
     *
     * Examples:
     *
     * action
     * actionItems
     */
    public String getPropertyName() {
        return propertyName;
    }

    /**
     *
     * @return  The attribute path to the desired JSON element that can contain the search term.
     * For example:
     *
     * $.actionItems
     * $..actionItems[*]
     */
    public String getAttributePath() {
        // Example: with jsonSource {"action": "ASSIGNED_ROLES", "actionItems": ["roleName"]}, the
        // path $..actionItems[*] selects each element of every actionItems array. Here that is the
        // single value "roleName", the element that can hold the search term.
        return attributePath;
    }

    /**
     *
     * @return  The actual JSON contained within the {@link AccessHistoryEvent}'s property.  This is used to build the
     * correct {@link com.jayway.jsonpath.DocumentContext} to search over.
     */
    public String getJsonSource() {
        return jsonSource;
    }
}
