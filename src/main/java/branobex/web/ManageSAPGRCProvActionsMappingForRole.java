package branobex.web;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;

import branobex.object.Application;
import branobex.tools.Message;
import branobex.tools.Util;

/**
 * Edits the prov_actions_mapping_for_role mapping of an Application. The working copy lives on the
 * session between requests, so each new instance starts from the last add or remove.
 */
public class ManageSAPGRCProvActionsMappingForRole extends BaseEditBean<Application>
{
    /**
     * Name of the attribute that holds SAP GRC Actions for Role Provisioning.
     */
    static final String PROV_ACTIONS_MAPPING_FOR_ROLE = "prov_actions_mapping_for_role";

    /**
     * Identity request API name mapped to SAP GRC web service Name
     */
    LinkedHashMap<String, String> schemaExtMap;

    /**
     * For holding the schema name value
     */
    String schemaName;

    /**
     * For holding the schema attribute value
     */
    String schemaPath;

    /**
     * Whether the last add or remove operation succeeded
     */
    private boolean schemaSuccess;

    /**
     * For holding the result status
     */
    private String result;

    /**
     * Session attribute that holds the application of the current session.
     */
    private static final String APP_SESSION_KEY = ManageSAPGRCProvActionsMappingForRole.class.getName() + ".app";

    /**
     * For holding the selected schema information
     */
    private Map<String, Boolean> selectedSchema;

    /**
     * Default Constructor
     */
    public ManageSAPGRCProvActionsMappingForRole()
    {
        super();
        this.schemaExtMap = new LinkedHashMap<String, String>();
        this.selectedSchema = new HashMap<String, Boolean>();
        this.schemaSuccess = false;
        this.result = "";
        // This replaces the map created above with the one on the session, and leaves it null when
        // the session holds none. That null lets getschemaExtMap fall back to the application's
        // saved mapping.
        this.schemaExtMap = (LinkedHashMap<String, String>) this.getSessionScope().get(
                PROV_ACTIONS_MAPPING_FOR_ROLE);
    }

    /*
     * (non-Javadoc)
     * 
     * @see branobex.web.BaseObjectBean#isStoredOnSession()
     */
    @Override
    public boolean isStoredOnSession()
    {
        return true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see branobex.web.BaseObjectBean#getSessionScope()
     */
    @Override
    public Map getSessionScope()
    {
        return FacesContext.getCurrentInstance().getExternalContext().getSessionMap();
    }

    /*
     * (non-Javadoc)
     * 
     * @see branobex.web.BaseObjectBean#getScope()
     */
    @Override
    protected Class getScope()
    {
        return Application.class;
    }

    /**
     * To clear the application held on the current session. It will be used to
     * close and clear the temporary app object.
     */
    public static void clearApplicationObject()
    {
        // Once cleared, getschemaExtMap returns only what the session or this instance holds,
        // which may be null.
        if (getExternalContext() != null)
            getExternalContext().getSessionMap().remove(APP_SESSION_KEY);
    }

    /**
     * To hold the application on the current session, this application will
     * be used as a temporary object whose saved mapping is shown on the UI
     * when no mapping is held yet.
     * 
     * @param obj
     *            Application object
     */
    public static void setApplicationObject(final Application obj)
    {
        // The application is held on the current session, so it is shared only by the instances
        // of this bean in that session.
        if (getExternalContext() != null)
            getExternalContext().getSessionMap().put(APP_SESSION_KEY, obj);
    }

    /**
     * Returns selected schema attribute. The value returned by this method will
     * be set as value attribute of the selected properties
     * 
     * @return selected schema holding Map<String,Boolean> couple
     */
    public Map<String, Boolean> getselectedSchema()
    {
        return this.selectedSchema;
    }

    /**
     * Set selected schema activity list, this method will be called to set the
     * value property of the holded values.
     * 
     * @param selectedSchema
     *            selected schema holding Map<String,Boolean> couple
     */
    public void setselectedSchema(final Map<String, Boolean> selectedSchema)
    {
        this.selectedSchema = selectedSchema;
    }

    /**
     * get<property name>. Returns the schema name
     * 
     * @return schema name
     */
    public String getschemaName()
    {
        return this.schemaName;
    }

    /**
     * set<property name>. Sets the schema name
     * 
     * @param schemaName
     *            schema attribute name
     */
    public void setschemaName(final String schemaName)
    {
        this.schemaName = schemaName;
    }

    /**
     * get<property name>. Returns the schema attribute value
     * 
     * @return schema attribute value
     */
    public String getschemaPath()
    {
        return this.schemaPath;
    }

    /**
     * set<property name>. Sets the schema path
     * 
     * @param schemaPath
     *            schema attribute path
     */
    public void setschemaPath(final String schemaPath)
    {
        this.schemaPath = schemaPath;
    }

    /**
     * schemaExtMap. Returns the schema extension map
     * 
     * @return schemaExtMap extended schema map
     */
    public Map<String, String> getschemaExtMap()
    {
        // The saved mapping is read only while no mapping is held. Once add or remove has stored a
        // map on the session, the application attribute is no longer consulted.
        final Application sessionApp = (Application) getSessionScope().get(APP_SESSION_KEY);
        if ((this.schemaExtMap == null) && (sessionApp != null))
        {
            Map<String, String> attrMap = new HashMap<String, String>();
            attrMap = (Map<String, String>) sessionApp
                    .getAttributeValue(ManageSAPGRCProvActionsMappingForRole.PROV_ACTIONS_MAPPING_FOR_ROLE);
            if (!Util.isEmpty(attrMap))
            {
                // The entries are copied into a new map, so later adds and removes do not change
                // the attribute map of the application. An empty or missing attribute leaves the
                // result null.
                this.schemaExtMap = new LinkedHashMap<String, String>(attrMap);
            }
        }
        return this.schemaExtMap;
    }

    public boolean isSchemaSuccess()
    {
        return this.schemaSuccess;
    }

    /**
     * Public method to set schema extension Map. It is used by JSF.
     * 
     * @param schemaExtMap
     *            map for schemaExt
     */
    public void setschemaExtMap(final LinkedHashMap<String, String> schemaExtMap)
    {
        this.schemaExtMap = schemaExtMap;
    }

    /**
     * Adds the entered name and path to the mapping unless either is empty or
     * one of them is already mapped, and stores the mapping on the session.
     */
    public String addXPathData()
    {
        if (this.schemaExtMap == null)
        {
            this.schemaExtMap = new LinkedHashMap<String, String>();
        }

        if (Util.isNullOrEmpty(this.schemaName) || Util.isNullOrEmpty(this.schemaPath))
        {

            this.schemaSuccess = false;
            this.result = new Message(Message.Type.Error, "err_sapgrc_prov_action_required").toString();

        }
        else
        {
            boolean existsAlready = false;
            String tempSchemaAttrName = "";
            String tempSchemaXpath = "";
            for (Map.Entry<String, String> entry : this.schemaExtMap.entrySet())
            {
                tempSchemaAttrName = entry.getKey();
                tempSchemaXpath = entry.getValue();
                // A duplicate is a match on either the name or the path, ignoring case. For
                // example, with Create mapped to /a/b, adding create with /x is rejected, and so
                // is Delete with /A/B. Stored empty paths are never matched against the new path.
                if (tempSchemaAttrName.equalsIgnoreCase(this.schemaName)
                        || (Util.isNotNullOrEmpty(tempSchemaXpath) && tempSchemaXpath.equalsIgnoreCase(this.schemaPath)))
                {
                    existsAlready = true;
                }
            }

            if (!existsAlready)
            {

                this.schemaExtMap.put(this.schemaName, this.schemaPath);
                // The map is put on the session so the constructor of the next request's instance
                // picks up this change.
                this.getSessionScope().put(
                        ManageSAPGRCProvActionsMappingForRole.PROV_ACTIONS_MAPPING_FOR_ROLE, this.schemaExtMap);
                this.schemaSuccess = true;
                // The inputs are cleared only on success, so a rejected entry stays in the form
                // for correction.
                this.schemaName = "";
                this.schemaPath = "";

            }
            else
            {
                this.schemaSuccess = false;
                this.result = new Message(Message.Type.Error, "err_sapgrc_prov_action_code_exists",
                        this.schemaName, this.schemaPath).toString();
            }

        }
        return "";
    }

    /**
     * Removes the selected entries from the mapping and stores the mapping on
     * the session.
     */
    public String removeXPathData()
    {
        final List<String> removeSchemas = new ArrayList<String>();

        if (this.schemaExtMap == null)
        {
            // This error goes through addMessage rather than result, and it leaves schemaSuccess
            // unchanged.
            this.addMessage(new Message(Message.Type.Error, "err_sapgrc_no_prov_action_defined"), null);
        }
        else
        {
            if (this.selectedSchema != null)
            {
                this.selectedSchema.keySet();
                for (final Map.Entry<String, Boolean> entry : this.selectedSchema.entrySet())
                {
                    // Only checked boxes count.
                    if (entry.getValue())
                    {
                        // Selections for names that are not mapped are ignored. If all selections
                        // are ignored, this counts as nothing selected.
                        if (this.schemaExtMap.get(entry.getKey()) != null)
                        {
                            removeSchemas.add(entry.getKey());
                        }
                    }
                }
            }

            if (removeSchemas == null || removeSchemas.size() == 0)
            {
                this.schemaSuccess = false;
                this.result = new Message(Message.Type.Error, "err_sapgrc_no_prov_action_selected").toString();
            }
            else
            {
                for (final String removeSchema : removeSchemas)
                {
                    this.schemaExtMap.remove(removeSchema);
                    this.schemaSuccess = true;
                }

                // The reduced map is stored back on the session, the same way addXPathData stores
                // it.
                this.getSessionScope().put(
                        ManageSAPGRCProvActionsMappingForRole.PROV_ACTIONS_MAPPING_FOR_ROLE, this.schemaExtMap);
            }
        }
        return "";
    }

    public String getresult()
    {
        return this.result;
    }

}
