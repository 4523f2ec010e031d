package branobex.web.extjs;

/**
 * Components constants class for all ExtJS components
 */
public class Component {

    /**
     * The xtype constant is used on the components that we send to the client
     * because it is useful for rendering the pages and specifying formatting
     * on the text fields. The internal xtype names start with 'sp' to differentiate
     * them from 'ext' types.
     */
    public static final String PROPERTY_XTYPE = "xtype";

    /**
     * All basic text input types
     */
    public final static String XTYPE_TEXT_FIELD = "textfield";

    /**
     * Wide multiline text boxes
     */
    public final static String XTYPE_TEXTAREA = "textarea";

    /**
     * HTML blob
     */
    public final static String XTYPE_HTML_TEMPLATE = "htmltemplate";

    /**
     * Message template editor - multiselect list with a multileveled list
     * of available variables
     */
    public final static String XTYPE_MULTISELECT = "multiselect";

    /**
     * All basic combo box types
     */
    public final static String XTYPE_COMBO = "spcombo";

    /**
     * Dynamic combo type we have a dependent drop down in a form
     * our plugin based on the value selected in either the parent
     * drop down box or a drop down box that is earlier in the tab
     * order in the same form.
     */
    public final static String XTYPE_DYNAMIC_COMBO = "spdynamiccombo";

    /**
     * Select or multiselect boxes that load using requests to the
     * suggest api.
     */
    public final static String XTYPE_DYNAMIC_MULTISUGGEST = "spdynamicmultisuggest";

    /**
     * Camel-cased and without the 'sp' prefix, so it does not follow the naming rule for internal
     * xtypes in the class comment. The string must be matched exactly as written.
     */
    public final static String XTYPE_IDENTITY_SUGGEST = "identitySuggest";

    /**
     * All radio buttons
     */
    public final static String XTYPE_RADIO_GRP = "spradio";

    /**
     * Date editing with datetime picker
     */
    public final static String XTYPE_DATE = "spdate";

    /**
     * DateTime field that sends milliseconds
     */
    public final static String XTYPE_DATETIME = "spdatetime";

    /**
     * All secret fields
     */
    public final static String XTYPE_SECRET = "secret";

    /**
     * All checkboxes
     */
    public final static String XTYPE_BOOL_CHECKBOX = "boolcheckbox";

    /**
     * Custom Data Table 
     */
    public final static String XTYPE_DATA_TABLE = "datatable";

    /**
     * Multiple text values
     */
    public final static String XTYPE_MULT_TEXT = "multitext";

    /**
     * Uses the ExtJS built-in checkbox group xtype name, with no 'sp' prefix.
     */
    public final static String XTYPE_CHECKBOX_GRP = "checkboxgroup";

    /**
     * Uses the ExtJS built-in label xtype name, with no 'sp' prefix.
     */
    public final static String XTYPE_LABEL = "label";

    /**
     * Kept apart from XTYPE_DATE and XTYPE_DATETIME. Each constant selects its client component by
     * this exact string.
     */
    public final static String XTYPE_DATERANGE = "daterange";


}
