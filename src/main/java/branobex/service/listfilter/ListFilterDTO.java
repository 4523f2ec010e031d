/*
 * Carries one filter definition to the UI and builds its localized parts as it is filled in. The
 * constructors fix the property, the value kind and the label, and always offer Equals;
 * addAllowedOperation then appends further operations with labels from the message catalog. The
 * suggest settings live in the free-form attributes map under the ATT_ keys, which the getters
 * read back, so a configure method must run before getSuggestClass or getSuggestColumn see a
 * value. The attributes map and the value list stay null until first written; the operation list
 * never does.
 */
package branobex.service.listfilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import branobex.tools.Message;
import branobex.tools.MessageKeyHolder;
import branobex.tools.Util;

/**
 * One filter a list offers the UI: the property it filters on, its localized
 * label, the kind of value it takes, the values and operations it allows,
 * how the client suggests values (an object suggest or a column suggest) and
 * the category it is shown under. Free-form settings for the client go into
 * the attributes.
 */
public class ListFilterDTO {

    /**
     * The kind of value a filter takes.
     */
    public enum DataTypes {
        String,
        Boolean,
        Number,
        Date,
        Identity,
        Object,
        Column,
        SourceApplication,
        SourceAttribute,
        AttributeValue
    }

    /** Attribute keys of the suggest settings. */
    public static final String ATT_SUGGEST_CLASS = "suggestClass";
    public static final String ATT_SUGGEST_COLUMN = "suggestColumn";
    public static final String ATT_SUGGEST_FILTER = "suggestFilterString";
    public static final String ATT_SUGGEST_URL = "suggestUrl";
    /**
     * The LCM keys are written only by the request-access form of configureColumnSuggest.
     */
    public static final String ATT_IS_LCM = "isLcm";
    public static final String ATT_LCM_ACTION = "lcmAction";
    public static final String ATT_LCM_QUICK_LINK = "lcmQuickLink";
    public static final String ATT_LCM_TARGET_IDENTITY_ID = "lcmTargetIdentityId";

    /** Prefix of the message keys labelling the operations (with the lower-case operation name). */
    public static final String OPERATION_KEY_PREFIX = "ui_list_filter_operation_";

    /**
     * One choice of a select: the label shown and the value sent back.
     */
    public static class SelectItem {

        private String label;
        /**
         * For operation choices this holds the operation's name, which addAllowedOperation
         * compares against to find duplicates.
         */
        private Object value;

        public SelectItem(String label, Object value) {
            this.label = label;
            this.value = value;
        }

        /**
         * A choice labelled by the localized message of its key, sending back
         * the holder's name when it is an enum constant, else its key.
         */
        public SelectItem(MessageKeyHolder holder, Locale locale) {
            // For an enum constant X with key k, the label is k's message and the value is "X";
            // any other holder sends back k itself.
            this(new Message(holder.getMessageKey()).getLocalizedMessage(locale, null),
                 (holder instanceof Enum) ? ((Enum<?>) holder).name() : holder.getMessageKey());
        }

        public String getLabel() {
            return label;
        }

        public Object getValue() {
            return value;
        }
    }

    private String property;
    private String label;
    private boolean multiValued;
    private DataTypes dataType;
    /**
     * Null until setAllowedValues is called.
     */
    private List<SelectItem> allowedValues;
    /**
     * Never null after construction, because both constructors end in the one that adds Equals.
     */
    private List<SelectItem> allowedOperations;
    /**
     * Created by the first setAttribute; getAttributes returns null before that.
     */
    private Map<String, Object> attributes;
    private String categoryName;
    /**
     * Stays -1 until configureCategory sets a position.
     */
    private int categoryIndex = -1;
    private boolean additional;

    /**
     * A filter whose label is the localized message of labelKey.
     */
    public ListFilterDTO(String property, String labelKey, boolean multiValued, DataTypes dataType, Locale locale) {
        // Reads labelKey as a message key, never as literal text.
        this(property, labelKey, multiValued, dataType, locale, false);
    }

    /**
     * @param labelIsLiteral true when the label is shown as given rather than
     *   read as a message key
     */
    public ListFilterDTO(String property, String label, boolean multiValued, DataTypes dataType, Locale locale,
                         boolean labelIsLiteral) {
        this.property = property;
        this.multiValued = multiValued;
        this.dataType = dataType;
        // A null label leaves the label null instead of looking up a message.
        if (label != null)
            this.label = labelIsLiteral ? label : new Message(label).getLocalizedMessage(locale, null);
        // Equals is always offered; multi-valued filters also match on any of their values.
        addAllowedOperation(ListFilterValue.Operation.Equals, locale);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Suggest
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Values are picked from the objects of a class (by id).
     */
    public void configureObjectSuggest(String suggestClass, String suggestUrl) {
        // Writes only the class and URL; a column or filter string set by an earlier
        // configureColumnSuggest stays in the map.
        setAttribute(ATT_SUGGEST_CLASS, suggestClass);
        setAttribute(ATT_SUGGEST_URL, suggestUrl);
    }

    /**
     * Values are picked from the distinct values of a column of a class,
     * optionally narrowed by a filter string.
     */
    public void configureColumnSuggest(String suggestClass, String suggestColumn, String filterString, String suggestUrl) {
        setAttribute(ATT_SUGGEST_CLASS, suggestClass);
        setAttribute(ATT_SUGGEST_COLUMN, suggestColumn);
        setAttribute(ATT_SUGGEST_FILTER, filterString);
        setAttribute(ATT_SUGGEST_URL, suggestUrl);
    }

    /**
     * A column suggest for a request-access page: the values are those the
     * quick link's action lets the requester ask for the target identity.
     */
    public void configureColumnSuggest(String suggestClass, String suggestColumn, boolean lcm, String lcmAction,
                                       String quickLink, String targetIdentityId, String suggestUrl) {
        // Writes the filter string as null, replacing any set before, then adds the four LCM
        // settings to the same attributes map.
        configureColumnSuggest(suggestClass, suggestColumn, null, suggestUrl);
        setAttribute(ATT_IS_LCM, lcm);
        setAttribute(ATT_LCM_ACTION, lcmAction);
        setAttribute(ATT_LCM_QUICK_LINK, quickLink);
        setAttribute(ATT_LCM_TARGET_IDENTITY_ID, targetIdentityId);
    }

    /**
     * @return The class whose objects or column the client suggests values from, or null.
     */
    public String getSuggestClass() {
        // Reads back the attribute the configure methods wrote, converted through Util.otos.
        return Util.otos(getAttribute(ATT_SUGGEST_CLASS));
    }

    /**
     * @return The column the client suggests values from, or null for an object suggest.
     */
    public String getSuggestColumn() {
        // Set only by the configureColumnSuggest methods.
        return Util.otos(getAttribute(ATT_SUGGEST_COLUMN));
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Properties
    //
    //////////////////////////////////////////////////////////////////////

    public String getProperty() {
        return property;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isMultiValued() {
        return multiValued;
    }

    public DataTypes getDataType() {
        return dataType;
    }

    public List<SelectItem> getAllowedValues() {
        return allowedValues;
    }

    public void setAllowedValues(List<SelectItem> allowedValues) {
        this.allowedValues = allowedValues;
    }

    public List<SelectItem> getAllowedOperations() {
        return allowedOperations;
    }

    /**
     * Offer one more operation, labelled in the locale; an operation offered
     * already is not added twice.
     */
    public void addAllowedOperation(ListFilterValue.Operation operation, Locale locale) {
        if (allowedOperations == null)
            allowedOperations = new ArrayList<SelectItem>();
        // Duplicates are found by comparing the operation name with each item's value, so adding
        // Contains twice leaves one Contains item with the first label.
        for (SelectItem item : allowedOperations) {
            if (operation.name().equals(item.getValue()))
                return;
        }
        // labelled by the catalog's message for the operation, else by its name
        String key = OPERATION_KEY_PREFIX + operation.name().toLowerCase();
        String label = new Message(key).getLocalizedMessage(locale, null);
        // A lookup that comes back null or as the key itself counts as missing, and the enum name,
        // such as "NotEquals", is shown instead.
        if (label == null || label.equals(key))
            label = operation.name();
        allowedOperations.add(new SelectItem(label, operation.name()));
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public Object getAttribute(String name) {
        // Returns null when no attribute has been set yet, without creating the map.
        return (attributes != null) ? attributes.get(name) : null;
    }

    public void setAttribute(String name, Object value) {
        if (attributes == null)
            attributes = new HashMap<String, Object>();
        // A later value for the same name replaces the earlier one.
        attributes.put(name, value);
    }

    /**
     * Show the filter under a category: its message key (localized by the
     * client) and its position among the categories.
     */
    public void configureCategory(String categoryName, int categoryIndex) {
        this.categoryName = categoryName;
        this.categoryIndex = categoryIndex;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getCategoryIndex() {
        return categoryIndex;
    }

    /**
     * An additional filter is shown only when the user adds it; the others
     * are always shown.
     */
    public boolean isAdditional() {
        return additional;
    }

    public void setAdditional(boolean additional) {
        this.additional = additional;
    }
}
