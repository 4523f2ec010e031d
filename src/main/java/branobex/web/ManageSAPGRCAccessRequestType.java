/*
 * Backs a session-stored JSF form that edits an ordered map of request type names to paths. The
 * map comes from the session under the mapping key when the bean is built, or is loaded lazily
 * from the Application object kept in the session. addXPathData and removeXPathData change the map
 * and write it back to the session, so a later instance of the bean starts from the same data.
 * Both actions return an empty string. They report the outcome through schemaSuccess and result,
 * except that removing from a missing map goes through addMessage.
 */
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

public class ManageSAPGRCAccessRequestType extends BaseEditBean<Application> {

    final static String ACCESS_REQUEST_TYPE_MAPPING = "access_request_type_mapping";
    final static String ACCESS_REQUEST_TYPE_APPLICATION = "access_request_type_application";

    LinkedHashMap<String,String> schemaExtMap; //used for storing initial values
    String schemaName; //holder of values
    String schemaPath;
    private boolean schemaSuccess;
    private String result;
    private Map<String, Boolean> selectedSchema; //used for deleting a mapping
    
    public String getresult()
    {
    	return this.result;
    }
    
    /**
     * Removing the stored Application only affects getschemaExtMap while the field is still null,
     * since a loaded map is never reloaded.
     */
    public static void clearApplicationObject()
    {
    	if (getExternalContext() != null)
    		getExternalContext().getSessionMap().remove(ACCESS_REQUEST_TYPE_APPLICATION);
    }
    
    public static void setApplicationObject(Application obj)
    {
    	if (getExternalContext() != null)
    		getExternalContext().getSessionMap().put(ACCESS_REQUEST_TYPE_APPLICATION, obj);
    }
    
    public Map<String, Boolean> getselectedSchema()
    {
    	return this.selectedSchema;
    }
    
    public void setselectedSchema(Map<String, Boolean> sch)
    {
    	this.selectedSchema = sch;
    }
    
    public String getschemaName() {
		return this.schemaName;
	}

	public void setschemaName(String schemaName) {
		this.schemaName = schemaName;
	}

	public String getschemaPath() {
		return this.schemaPath;
	}

	public void setschemaPath(String schemaPath) {
		this.schemaPath = schemaPath;
	}

	/**
	 * Copies the Application's mapping attribute into a new LinkedHashMap only when no map is held
	 * yet. If the attribute is empty the field stays null, and callers must handle that.
	 */
	public Map<String, String> getschemaExtMap() { 
		Application app = (Application) getSessionScope().get(ACCESS_REQUEST_TYPE_APPLICATION);
		if (this.schemaExtMap == null && app !=null) {
			Map<String,String> attrMap = new HashMap<String, String>();
			
			attrMap = (Map<String,String>)app.getAttributeValue(ACCESS_REQUEST_TYPE_MAPPING);
			
			if (!Util.isEmpty(attrMap)) {
				this.schemaExtMap = new LinkedHashMap<String, String>(attrMap);
			}
		}
		return this.schemaExtMap;
	}

	public boolean isSchemaSuccess() {
		return this.schemaSuccess;
	}

	public void setschemaExtMap(LinkedHashMap<String,String> schemaExtMap) {
		this.schemaExtMap = schemaExtMap;
	}

	@Override
    public Map getSessionScope() {
        return FacesContext.getCurrentInstance().getExternalContext().getSessionMap();
    }

    @Override
    public boolean isStoredOnSession() {
        return true;
    }
    
    @Override
    protected Class getScope() {
        return Application.class;
    }
    
    public ManageSAPGRCAccessRequestType() {
    	super();
    	
        this.schemaExtMap = new LinkedHashMap<String,String>();
        this.selectedSchema = new HashMap<String, Boolean>();
        this.schemaSuccess = false;
        this.result = "";
        this.schemaExtMap = (LinkedHashMap<String,String>) getSessionScope().get(ACCESS_REQUEST_TYPE_MAPPING);
        
	}
    
    
    /**
     * Both a name and a path are required. A new pair is rejected if the name, or a non-empty
     * path, already exists, ignoring case. For example, with {"Create":"/a/b"} present, adding
     * "create" or adding any name with "/A/B" sets the exists error.
     */
    public String addXPathData() {
    	
    	if (this.schemaExtMap == null) {
			this.schemaExtMap = new LinkedHashMap<String,String>();
		}
    	    	
    	if(!Util.isNullOrEmpty(this.schemaName) && !Util.isNullOrEmpty(this.schemaPath) ) { 
    		
    		boolean existsAlready = false;
    		String tempSchemaAttrName = "";
    		String tempSchemaXpath = "";
    		
    		//iterate over the mappings already in the schemaExtMap; if the newly added data exists already it cannot be added
    		
    		for (Map.Entry<String, String> entry : this.schemaExtMap.entrySet()) { 
    			tempSchemaAttrName = entry.getKey();
    			tempSchemaXpath = entry.getValue();
    			if (tempSchemaAttrName.equalsIgnoreCase(this.schemaName)) {
    				existsAlready = true;
    			} 
    			else if (Util.isNotNullOrEmpty(tempSchemaXpath) && tempSchemaXpath.equalsIgnoreCase(this.schemaPath)) {
    				existsAlready = true;
    			}
    		}
    		
    		if (!existsAlready) {
    	    	
		    	// Storing the map in the session keeps it for the next bean instance. Clearing the
		    	// inputs empties the form fields after a successful add.
		    	this.schemaExtMap.put(this.schemaName, this.schemaPath);
		    	getSessionScope().put(ACCESS_REQUEST_TYPE_MAPPING, this.schemaExtMap);
		    	this.schemaSuccess = true;
		    	this.schemaName="";
		    	this.schemaPath="";
    		} else {
	    			this.schemaSuccess = false;
	    			this.result =  new Message(Message.Type.Error, "err_sapgrc_request_type_code_exists", this.schemaName, this.schemaPath).toString();  
	    	}

		} else {
			
			this.schemaSuccess = false;
			this.result =  new Message(Message.Type.Error, "err_sapgrc_request_code_required").toString();
			this.result =  new Message(Message.Type.Error, "err_sapgrc_request_code_required").toString();
		}
    	
    	return "";
    }

    /**
     * Only keys ticked true in selectedSchema that still exist in the map are removed. They are
     * gathered first, then deleted in a second pass.
     */
    public String removeXPathData() {
    	
    	List<String> removeSchemas = new ArrayList<String>();
    	
    	if (this.schemaExtMap == null) {
			addMessage(new Message(Message.Type.Error, "err_sapgrc_no_request_type_defined"), null);
			return "";
		}
    	
    	if (this.selectedSchema != null) {

    		//add the keys which are to be deleted into separate list because modification on original list will throw ConcurrentModificationException
    		if(this.selectedSchema.keySet() != null) {
    			for (Map.Entry<String, Boolean> entry : selectedSchema.entrySet()) {
		    		Boolean checked = entry.getValue();
		    		if (checked && this.schemaExtMap.get(entry.getKey()) != null ) {
		    			removeSchemas.add(entry.getKey());
		    		}
		    	}
	    	}
    		
    	}
    	
    	//delete the selected entries
    	if ( removeSchemas != null && removeSchemas.size() != 0) {
	    	for (String tempKey : removeSchemas) {
	    		this.schemaExtMap.remove(tempKey);
	    		this.schemaSuccess = true;
	    	}
    	// The session copy is rewritten only when at least one key was removed.
    	getSessionScope().put(ACCESS_REQUEST_TYPE_MAPPING, this.schemaExtMap);
    	
    	}
    	 else {
     		// Reached when nothing ticked matches a current key, including when the selection map
     		// is null or empty.
     		this.schemaSuccess = false;
     		this.result =  new Message(Message.Type.Error, "err_sapgrc_no_request_type_selected").toString();  		
     	}
    	
    	return "";	
    }

}
