package branobex.accesshistory.model.configuration;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Responsible for (de)serializing to/from YAML.  Converts to {@link SearchPropertyConfig} when required to
 * interface with the other class.
 */
class SearchPropertyConfigDescriptor {

    /**
     * The name of the element within {@link AccessHistoryEvent}'s properties {@link Map}.
     *
     * Example: actionList
     */
    @JsonProperty
    private String property;

    /**
     * The attribute path to the desired JSON element that can contain the search term.
     * For example:
     *
     * $.actionItems
     * $..actionItems[*]
     *
     */
    @JsonProperty
    private String attributePath;

    /**
     * The actual JSON contained within the {@link AccessHistoryEvent}'s property.  This is used to build the
     * correct {@link com.jayway.jsonpath.DocumentContext} to search over.
     */
    @JsonProperty
    private String jsonSource;

    /**
     *
     * @return  The name of the element within {@link AccessHistoryEvent}'s properties {@link Map}.
     *
     * Examples:
     *
     * action
     * actionItems
     */
    public String getProperty() {
        // There is no setProperty; Jackson fills this through the annotated field.
        return property;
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
        return attributePath;
    }

    /**
     * No constructor is declared, so all three fields start null and stay null when the YAML node
     * omits them.
     */
    public void setAttributePath(String attributePath) {
        this.attributePath = attributePath;
    }

    /**
     *
     * @return  The actual JSON contained within the {@link AccessHistoryEvent}'s property.  This is used to build the
     * correct {@link com.jayway.jsonpath.DocumentContext} to search over.
     */
    public String getJsonSource() {
        return jsonSource;
    }

    public void setJsonSource(String jsonSource) {
        this.jsonSource = jsonSource;
    }
}
