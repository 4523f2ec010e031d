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

public class ManageNetSuiteSchemaBean extends BaseEditBean<Application> {
   /**
    * The key in the session map under which the saved XPaths are kept.
    */
  static final String ATT_NETSUITE_SCHEMA_SETTINGS = "additionalAttributeMapping";
   /**
    * The LinkedHashMap  of XPath's.
    */
   LinkedHashMap<String, String> schemaExtMap;
   /**
    * The Schema name on the UI currently being edited.
    */
   String schemaName;
   /**
    * The XPath on the UI currently being edited.
    */
   String xpath;
   
   
   private boolean schemaSuccess;
   private String result;
   /**
    * The key in the session map under which the edited application is kept.
    */
   private static final String ATT_NETSUITE_SCHEMA_APPLICATION = "netSuiteSchemaApplication";
   /**
    * The application of the current session, read from the session map when the
    * mapping is loaded.
    */
   private Application app; 
   private Map<String, Boolean> selectedSchema;
   
   public String getresult() {
         return result;
   }
   public static void clearApplicationObject(){
	   if (getExternalContext() != null)
	   	getExternalContext().getSessionMap().remove(ATT_NETSUITE_SCHEMA_APPLICATION);
   }
   public static void setApplicationObject (Application obj) {
	   if (getExternalContext() != null)
	   	getExternalContext().getSessionMap().put(ATT_NETSUITE_SCHEMA_APPLICATION, obj);
   }
   public Map<String, Boolean> getselectedSchema() {
       return selectedSchema;
   }

   /**
    * @param val the selected Map
    */
   public void setselectedSchema(Map<String, Boolean> val) {
       selectedSchema = val;
   }

   public String getschemaName() {
	   return schemaName;   
   }
  
   public void setschemaName(String val) {
	   schemaName = val;
   }
   public String getschemaPath() {
	   return xpath;   
   }
   public void setschemaPath(String val) {
	   xpath = val;
   }
   public Map<String, String> getschemaExtMap() {
    
	   // The application's mapping is loaded only while no map is held yet. Entries are copied
	   // into a new LinkedHashMap, and a null or empty mapping leaves schemaExtMap null.
	   app = (Application) getSessionScope().get(ATT_NETSUITE_SCHEMA_APPLICATION);
	   if (null == schemaExtMap && app != null) {
    		Map attrMap =  new LinkedHashMap();
    		attrMap =  (Map) app.getAttributeValue("additionalAttributeMapping");
    		if(!Util.isEmpty(attrMap)){
    			schemaExtMap = new LinkedHashMap(attrMap);
    		}
    	}
       return schemaExtMap;  
   }
   /**
    * @return true if the last operation was a success.
    */
   public boolean isSchemaSuccess() {
       return schemaSuccess;
   }
   public void setschemaExtMap(LinkedHashMap<String, String> val) {
	   schemaExtMap = val;       
   }
   @Override
   public Map getSessionScope() {
	   return (Map) FacesContext.getCurrentInstance().getExternalContext().getSessionMap();
	}
   @Override
   public boolean isStoredOnSession() {
	   return true;
   }
   @Override
	protected Class getScope() {
	   return Application.class;
   }
   public ManageNetSuiteSchemaBean() {
	   schemaExtMap = new LinkedHashMap<String, String>();
	   selectedSchema = new HashMap<String, Boolean>();
	   schemaSuccess = false;
	   result = "";
	   // The session value replaces the empty map built above, so schemaExtMap is null until
	   // something has been saved under ATT_NETSUITE_SCHEMA_SETTINGS; the actions and
	   // getschemaExtMap handle that null.
	   schemaExtMap = (LinkedHashMap) getSessionScope().get(ATT_NETSUITE_SCHEMA_SETTINGS);
   }
   //--------------------------------------------------------------------------
   // ACTIONS
   //--------------------------------------------------------------------------
   /**
    * Add a new XPath to the Map setting from the HTTPRequest parameters bound to
    * the currently edited XPath and schema.
    */
   public String addXPathData() {
       if (schemaExtMap == null) {
    	   schemaExtMap = new LinkedHashMap();
       }
       if (Util.isNullOrEmpty(schemaName) || Util.isNullOrEmpty(xpath) ) {
    	   schemaSuccess = false;
    	   result = new Message(Message.Type.Error, "err_netsuite_schemaname_required").toString();
		} else {
			boolean existsAlready = false;
			String tempSchemaAttrName = "";
			String tempSchemaXpath = "";
			// Any whitespace anywhere rejects the path, e.g. "a b" or a trailing tab.
			if(xpath.matches(".*\\s+.*")){
				schemaSuccess = false;
				result = new Message(Message.Type.Error, "err_netsuite_schema_path_contain_spaces",xpath).toString();				
			} else {
			Iterator iter = schemaExtMap.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();
				tempSchemaAttrName = (String) entry.getKey();
				tempSchemaXpath = (String) entry.getValue();
				// Names are compared ignoring case, so "Email" blocks adding "email" even though
				// the map keys themselves are case-sensitive.
				if (tempSchemaAttrName.equalsIgnoreCase(schemaName)) {
					existsAlready = true;
				}
			}
			if (!existsAlready) {
				schemaExtMap.put(schemaName, xpath);
				// Writing back to the session lets the next bean instance pick the map up in its
				// constructor.
				getSessionScope().put(ATT_NETSUITE_SCHEMA_SETTINGS, schemaExtMap);
				schemaSuccess = true;
				// Inputs are cleared only on success, so a rejected entry stays on the form for
				// correction.
				schemaName = "";
				xpath = "";
			} else {
				schemaSuccess = false;
				result = new Message(Message.Type.Error, "err_netsuite_schemaName_path_exists",schemaName,xpath).toString();
			}
		}	
			
		}
       return "";
   }
   
   /**
    * Remove the Schema to the Map setting from the HTTPRequest parameters bound to
    * the currently edited XPath and schema.
    */
   public String removeXPathData() {
       List removeSchemas = new ArrayList();
       if(schemaExtMap == null) {
            addMessage(new Message(Message.Type.Error, "err_netsuite_no_schema_defined"), null);
            return "";
        }
	    if (selectedSchema != null) {
	          Set<String> indices = selectedSchema.keySet();
	          Iterator iter = selectedSchema.entrySet().iterator();
	             while (iter.hasNext()) {
	                Map.Entry entry = (Map.Entry) iter.next();
	                // Only checked entries whose name is still mapped are removed; stale
	                // selections are ignored.
	                if ((Boolean) entry.getValue() && schemaExtMap.get(entry.getKey()) != null) {
	                	removeSchemas.add((String) entry.getKey());
	                   }
	             }
	    }
	    
	    // When nothing qualifies, the map and session are left unchanged and an error is set.
	    if (removeSchemas == null || removeSchemas.size() == 0) {
	    	schemaSuccess = false;
			result = new Message(Message.Type.Error, "err_netsuite_no_schema_selected").toString();
			return "";
		  }
	    
	    for (String removeSchema:  (List<String>)removeSchemas) {
			schemaExtMap.remove(removeSchema);
			schemaSuccess = true;
		}
	   getSessionScope().put(ATT_NETSUITE_SCHEMA_SETTINGS, schemaExtMap);
	    
       return "";
   }

}
