/*
 * Backs a JSF edit page that maintains an ordered map from provisioning action names to paths for
 * an Application, keeping the working map in the session so edits carry across requests. The
 * constructor picks up a map already stored under the mapping key, and getschemaExtMap falls back
 * to the Application placed in the session by setApplicationObject. addXPathData and
 * removeXPathData change the map, write it back to the session, and report through schemaSuccess
 * and result.
 */
package branobex.web;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.faces.context.FacesContext;

import branobex.object.Application;
import branobex.tools.Message;
import branobex.tools.Util;

public class ManageSAPGRCProvActionsforSystem extends BaseEditBean<Application> {

	/**
	 * Serves as both the session key for the working map and the Application attribute name it is
	 * first loaded from.
	 */
	static final String PROV_ACTIONS_MAPPING_FOR_SYSTEM = "prov_actions_mapping_for_system";
	
	LinkedHashMap< String, String> schemaExtMap;
	String schemaName;
	String schemaPath;
    private boolean schemaSuccess;
    private String result;
    
    /**
     * Built from the class name, so it cannot clash with the mapping key.
     */
    private static final String APP_SESSION_KEY = ManageSAPGRCProvActionsforSystem.class.getName() + ".app";
    
    private Map<String, Boolean> selectedSchema; 
    
    public String getresult() {
		return result;
	}
    
    /**
     * Does nothing when no external context is available.
     */
    public static void clearApplicationObject(){
    	if (getExternalContext() != null)
    		getExternalContext().getSessionMap().remove(APP_SESSION_KEY);
    }
    
    public static void setApplicationObject(Application obj){
    	if (getExternalContext() != null)
    		getExternalContext().getSessionMap().put(APP_SESSION_KEY, obj);
    }
    
	public Map<String, Boolean> getselectedSchema() {
		return selectedSchema;
	}

	public void setselectedSchema(Map<String, Boolean> selectedSchema) {
		this.selectedSchema = selectedSchema;
	}

	public String getschemaName() {
		return schemaName;
	}

	public void setschemaName(String schemaName) {
		this.schemaName = schemaName;
	}

	public String getschemaPath() {
		return schemaPath;
	}

	public void setschemaPath(String schemaPath) {
		this.schemaPath = schemaPath;
	}

	public Map<String, String> getschemaExtMap() {
		
		Application app = (Application) getSessionScope().get(APP_SESSION_KEY);
		// Loads from the Application only while the map is still null, meaning the constructor
		// found nothing in the session; an empty attribute leaves it null.
		if (schemaExtMap == null && app != null) {
			Map attrMap = new HashMap();
			attrMap = (Map) app.getAttributeValue(PROV_ACTIONS_MAPPING_FOR_SYSTEM);
			if (!Util.isEmpty(attrMap)) {
				// Copies the attribute into a new LinkedHashMap, so later puts and removes do not
				// act on the attribute's own map.
				schemaExtMap = new LinkedHashMap(attrMap);
			}
		}
		
		return schemaExtMap;
	}
	
	public boolean isSchemaSuccess() {
		return schemaSuccess;
	}

	public void setschemaExtMap(LinkedHashMap<String, String> schemaExtMap) {
		this.schemaExtMap = schemaExtMap;
	}
	
	@Override
	public Map getSessionScope() {
		return FacesContext.getCurrentInstance()
				.getExternalContext().getSessionMap();
	}
	
	/**
	 * Is the request object stored on the session?
	 */
	@Override
	public boolean isStoredOnSession() {
		return true;
	}
	
	@Override protected Class getScope() {
		return Application.class;
	}
	
	public ManageSAPGRCProvActionsforSystem() {
		schemaExtMap = new LinkedHashMap<String,String>();
		selectedSchema = new HashMap<String,Boolean>();
		schemaSuccess = false;
		result = "";
		
		// Replaces the empty map set above with the session value, which may be null; the action
		// methods handle that case.
		schemaExtMap = (LinkedHashMap) getSessionScope().get(PROV_ACTIONS_MAPPING_FOR_SYSTEM);
	}
	
	public String addXPathData() {
		if (schemaExtMap == null)
			schemaExtMap = new LinkedHashMap<String,String>();		
		
		// Both name and path are required; otherwise result holds the required-field error.
		if(!(Util.isNullOrEmpty(schemaName)) && !(Util.isNullOrEmpty(schemaPath))) {
			boolean existsAlready = false;
			String tempSchemaAttrName = "";
			String tempSchemaXpath = "";
			for (Iterator actionIterator = schemaExtMap.entrySet().iterator(); actionIterator.hasNext();) {
				Map.Entry entry = (Map.Entry) actionIterator.next();
				tempSchemaAttrName = (String) entry.getKey();
				tempSchemaXpath = (String) entry.getValue();
				// Rejects a match on either side, ignoring case: with "Create" mapped to "/a/b",
				// adding "create" with any path fails, and so does "Other" with "/A/B". Existing
				// empty paths never match.
				if (tempSchemaAttrName.equalsIgnoreCase(schemaName) || (Util.isNotNullOrEmpty(tempSchemaXpath) && tempSchemaXpath.equalsIgnoreCase(schemaPath))) {
					existsAlready = true;
				}
			}
			if (!existsAlready) {
				schemaExtMap.put(schemaName, schemaPath);
				// Writing back to the session lets the next request's constructor see the change.
				getSessionScope().put(PROV_ACTIONS_MAPPING_FOR_SYSTEM, schemaExtMap);
				schemaSuccess = true;
				// Clears the inputs only after a successful add, so rejected values stay on the
				// form.
				schemaName = "";
				schemaPath = "";
			} else {
				schemaSuccess = false;
                result = new Message(Message.Type.Error,"err_sapgrc_prov_action_code_exists", schemaName, schemaPath).toString();
			}
		} else {
			schemaSuccess = false;
            result = new Message(Message.Type.Error,"err_sapgrc_prov_action_required").toString();
		}
		return "";
	}
	
	public String removeXPathData() {
		List removeSchemas = new ArrayList();
		if (schemaExtMap == null){
			// Unlike the other failures, this one is reported through addMessage instead of
			// result.
			addMessage(new branobex.tools.Message(Message.Type.Error, "err_sapgrc_no_prov_action_defined"), null);
			return "";
		}
		
		if (selectedSchema != null) {
			Set selectedSchemaSet = selectedSchema.keySet();
			
			for (Iterator selSchemaIterator = selectedSchema.entrySet().iterator(); selSchemaIterator.hasNext();) {
				Map.Entry entry = (Map.Entry) selSchemaIterator.next();
				// Only ticked entries whose name is still in the map are removed; stale or
				// unticked selections are skipped.
				if ((((Boolean) entry.getValue()).booleanValue() == true)
						&& (schemaExtMap.get(entry.getKey()) != null))
				{
					removeSchemas.add((String) entry.getKey());
				}
			}
		}
		if (removeSchemas != null && removeSchemas.size() != 0) {
			for (Iterator remSchemaIterator = removeSchemas.iterator(); remSchemaIterator.hasNext();) {
				String removeSchema = (String) remSchemaIterator.next();
				schemaExtMap.remove(removeSchema);
				schemaSuccess = true;
			}
			getSessionScope().put(PROV_ACTIONS_MAPPING_FOR_SYSTEM, schemaExtMap);
		} else {
			// Reached when nothing valid was selected, including when selectedSchema is null.
			schemaSuccess = false;
            result = new Message(Message.Type.Error,"err_sapgrc_no_prov_action_selected").toString();
		}
		return "";
	}

}
