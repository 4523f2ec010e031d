/*
 * Serves a small, fixed set of user accounts and groups from an in-memory map, so the connector
 * API can be exercised without an external system. The constructor fills a static map keyed first
 * by object type ("account" or "group") and then by each object's email. getObject, iterateObjects
 * and authenticate read from that map. Each found map is turned into a ResourceObject by
 * buildObject and buildAttributes, using the schema returned by getSchema for that type.
 * MapDataSourceIterator serves iterateObjects, optionally filtering the maps up front and building
 * each object lazily as next is called.
 */
package branobex.connectorDependencies;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.connector.AbstractConnector;
import branobex.connector.AbstractObjectIterator;
import branobex.connector.AuthenticationFailedException;
import branobex.connector.ConnectionFailedException;
import branobex.connector.ConnectorException;
import branobex.connector.ObjectNotFoundException;
import branobex.connector.SchemaNotDefinedException;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Attributes;
import branobex.object.Filter;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.search.MapMatcher;
import branobex.tools.CloseableIterator;
import branobex.tools.GeneralException;

/**
 * An extremely simple sample application connector designed to illustrate
 * the basic concepts and connector developer API.
 */
public class ExampleConnector extends AbstractConnector {
	
    //////////////////////////////////////////////////////////////////////
    //
    // Constants
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Commons logging logger.
     */
    private static Log log = LogFactory.getLog(ExampleConnector.class);

    /**
     * Connector attributes.
     */
    private static final String ATTR_DESCRIPTION = "description";
    private static final String ATTR_EMAIL = "email";
    private static final String ATTR_FIRSTNAME = "firstName";
    private static final String ATTR_ID = "id";
    private static final String ATTR_LASTNAME = "lastName";
    private static final String ATTR_COLLEGE = "college";
    private static final String ATTR_LOGINID = "loginId";
    private static final String ATTR_MEMBERS = "members";
    private static final String ATTR_PASSWORD = "password";

	
    
    /**
     * Native object types used.
     * Generally this includes any value used in a ResourceObject's "type" field
     * or in a Schema's "objectType" field.
     */
    private static final String NATIVE_USER_TYPE = "user";
    private static final String NATIVE_GROUP_TYPE = "group";
    
    /**
     * Static, so every connector instance shares one map: outer key is the object type ("account"
     * or "group"), inner key is the object's email, and the value is that object's attribute map.
     */
    private static Map<String, Map<String, Map<String, Object>>> _dataSource = null;
	
    public static final String CONNECTOR_TYPE = "Example Connector";
    
    
    //////////////////////////////////////////////////////////////////////
    //
    // Construction
    //
    //////////////////////////////////////////////////////////////////////

    public ExampleConnector(Application app) {
        super(app);
		
        // rebuild the static data source
        _dataSource = null;
        buildStaticDataSource();		
    }
    
    //////////////////////////////////////////////////////////////////////
    //
    // Connector Implementation
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Tells the Resource Manager: "Example Connector" is the type to show to Resource Managers
     */
    public String getConnectorType() {
        return CONNECTOR_TYPE;
    }

    /**
     * Default schema method will be called when you click "Discover Schema" on UI.
     */
    public List<Schema> getDefaultSchemas() {
        List<Schema> schemas = new ArrayList<Schema>();

        // The account schema uses email as identity, matching the key under which accounts are
        // stored, so the identity a caller passes to getObject is an email address.
        Schema s = new Schema("account", "user");
        s.setIdentityAttribute(ATTR_EMAIL);
        s.setDisplayAttribute(ATTR_LOGINID);
        
        // define schema fields and their mapping to branobex objects
        s.addAttributeDefinition(ATTR_LOGINID,"string","Login ID");
        s.addAttributeDefinition(ATTR_EMAIL, "string", "email address");
        // Declared multi-valued so buildAttributes turns the comma-joined string stored under
        // "groups" into a list.
        AttributeDefinition attr = new AttributeDefinition("groups", "string", "List of groups");
        attr.setMultiValued(true);
        s.addAttributeDefinition(attr);
        s.addAttributeDefinition(ATTR_FIRSTNAME,"string","first name");
        s.addAttributeDefinition(ATTR_LASTNAME,"string","last name");
        s.addAttributeDefinition(ATTR_COLLEGE,"string","college attended");

        schemas.add(s);
        
        // Groups are also stored by email, so the identity is the email while the short id is only
        // the display name.
        s = new Schema("group", "group");
        s.setIdentityAttribute(ATTR_EMAIL);
        s.setDisplayAttribute(ATTR_ID);
        
        s.addAttributeDefinition(ATTR_ID, "string", "Group Id");
        s.addAttributeDefinition(ATTR_EMAIL, "string", "Group Email address");
        s.addAttributeDefinition(ATTR_DESCRIPTION,"string","Description");
        attr = new AttributeDefinition(ATTR_MEMBERS, "string", "List of group Members");
        attr.setMultiValued(true);
        s.addAttributeDefinition(attr);

        schemas.add(s);
        return schemas;
    }

    /**
     * Build the default static attribute properties
     *
     * @see branobex.connector.AbstractConnector#getDefaultAttributes()
     */
    public List<AttributeDefinition> getDefaultAttributes() {
        List<AttributeDefinition> attrDefs = new ArrayList<AttributeDefinition>();
        // Returns a single configuration item definition and does not read it anywhere else in the
        // connector.
        AttributeDefinition config = new AttributeDefinition("Example configuration item",
        		"string", "Configuration item", false, "example1");
        attrDefs.add(config);
        
        return attrDefs;
    }

    /**
     * Any features you have to support.
     *
     * @see branobex.connector.AbstractConnector#getSupportedFeatures()
     */
    public List<Application.Feature> getSupportedFeatures() {
        // Only these two features are declared, matching the methods below that do real work;
        // testConfiguration does nothing.
        List<Application.Feature> features = new ArrayList<Application.Feature>();
        
        // authentication: if you want to support looking up objects by passwords via the 
        // authenticate() method
        features.add(Application.Feature.AUTHENTICATE);
        
        // search lookups: this should be enough to support getObject() and iterateObjects()
        features.add(Application.Feature.SEARCH);
        
        return features;
    }
    
	
    /**
     * This method needs to find a matching map object and then return it.
     */
    public ResourceObject getObject(String objectType, String identity, Map<String,Object> options)
        throws SchemaNotDefinedException, ObjectNotFoundException,
               ConnectionFailedException, ConnectorException {

		// The schema is fetched before the data lookup, so its identity and display attributes can
		// drive buildObject.
		Schema schema = getSchema(objectType);
		
		// Only the keys "account" and "group" exist in the map; any other type reaches this
		// exception.
		Map<String, Map<String, Object>> objectSource = _dataSource.get(objectType);
		if (objectSource == null) {
			throw new ConnectorException("Object source for: " + objectType + " was null.");
		}

		Map object = objectSource.get(identity);
		if (object == null) {
			// throw an exception
			throw new ObjectNotFoundException("Object of type "
											+ objectType
											+ " and named "
											+ identity
											+ " was not found!");
		}
		
		// Options pass through unchanged, so an "attributeNames" list in them limits which
		// attributes are copied.
		return buildObject(schema, object, options);
    }
    
    /**
     * This method needs to return an iterator that will return the format correct
     * resource objects from the proper schema.
     */
    public CloseableIterator<ResourceObject> iterateObjects(String objectType, Filter filter, 
            Map<String,Object> options) throws ConnectorException {
		
		Schema schema = getSchema(objectType);
		
		Map<String, Map<String, Object>> objectSource = _dataSource.get(objectType);
		if (objectSource == null) {
			throw new ConnectorException("Object source for: " + objectType + " was null.");
		}

		// Filtering and object building are left to the iterator; this method only checks that the
		// type has data.
		return new MapDataSourceIterator(schema, objectSource, filter, options);
    }

    /**
     * This method needs to validate the user name and password against the
     * stored password.
     */    
    public ResourceObject authenticate(String userName, String password)
            throws ConnectorException, ObjectNotFoundException, AuthenticationFailedException {
        
		// this is about the easiest implementation you could come up with
		// you wouldn't do this in real life!
		
		Map userMap = _dataSource.get("account");
		// The account map is keyed by email, so userName must be the email address, not the login
		// id.
		Map user = (Map)userMap.get(userName);
		
		if (user == null) {
			throw new ObjectNotFoundException("User: " + userName + " was not found");
		}
		
		// The password key is not in the account schema, so it is never copied into a returned
		// object's attributes.
		String pass = (String) user.get(ATTR_PASSWORD);
		// compareTo returns 0 only for identical strings; for Flozell Adams the password is
		// "fadams", so any other text fails.
		if (password.compareTo(pass) != 0) {
			throw new AuthenticationFailedException("Password was invalid for user: " + userName);
		}
		
		Schema schema = getSchema("account");
		// Null options make buildAttributes copy all schema attributes.
		return buildObject(schema, user, null);
    }    

    /**
     * Connection test ... we don't need to do anything since we are always connected
     */    
    public void testConfiguration() throws ConnectionFailedException, ConnectorException {
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Helper Function
    //
    //////////////////////////////////////////////////////////////////////

    private ResourceObject buildObject(Schema schema, Map<String, Object> object,
                                       Map<String, Object> options) throws ConnectorException {
		
		String identityAttribute = schema.getIdentityAttribute();
		String id = (String)object.get(identityAttribute);
		
		String displayAttribute = schema.getDisplayAttribute();
		String name = (String)object.get(displayAttribute);
		
		String type = schema.getObjectType();
		
		ResourceObject ro = new ResourceObject(id, name, type);
        Attributes attrs = buildAttributes(schema, object, options);
        ro.setAttributes(attrs);
		    	
        return ro;
    }
    
    
    /**
     * This pulls all the data off of the user or map object.  Only the attributes
     * named in the options, or all schema attributes by default, are copied.
     */
    private Attributes<String,Object> buildAttributes(Schema schema, Map mapObject, Map<String, Object> options) 
           throws ConnectorException {
		
		// A null options map is replaced by an empty one, so the lookup below never fails and
		// falls back to the schema's names.
		if (options == null) {
			options = new HashMap<String, Object>();
		}
		List attrNames = null;
		attrNames = (List) options.get("attributeNames");

		if (attrNames == null) {
			attrNames = schema.getAttributeInternalOrNames();
		}
		
		Attributes attrs = new Attributes();
		
		List defs = schema.getAttributes();
		// Iteration follows the schema's definitions, not the map's keys, so map entries without a
		// definition (such as "password") are skipped.
		for (Iterator it = defs.iterator(); it.hasNext();) {
			
			AttributeDefinition def = (AttributeDefinition)it.next();
			String name = def.getName();
			
			// A name absent from attrNames is logged as filtered and left out of the result.
			if (attrNames.contains(name)) {
				if (log.isDebugEnabled()) {
					log.debug("Building attribute [" + name + "] multi '" + def.isMultiValued() + "'");
				}
				Object value = mapObject.get(name);
				if (value != null) {
					// A list value keeps its size; each element is coerced separately against the
					// same definition.
					if (value instanceof java.util.List) {
						List list = new ArrayList();
						List vlist = (List)value;
						for (Iterator vi = vlist.iterator(); vi.hasNext(); ) {
							list.add(this.coerceValue(def, vi.next()));
						}
						value = list;
					} else {
						value = this.coerceValue(def, value);

						// A single string for a multi-valued attribute, such as
						// "offense,specialteams" under "groups", goes through buildStringList; any
						// other single value is wrapped by buildList.
						if (def.isMultiValued()) {
							if (value instanceof String) {
								value = buildStringList((String)value, true);
							} else {
								value = buildList(value);
							}
						}
					}
					
					// Null results are dropped, so a missing or uncoercible value is absent from
					// the attributes rather than stored as null.
					if (name != null && value != null) {
						attrs.put(name, value);
					}
				} else {
					if (log.isDebugEnabled()) {
						log.debug("Value for [" + name + "] not found!");
					}
				}
			} else {
				if (log.isDebugEnabled()) {
					log.debug("filtering attribute [" + name + "]");
				}
			}
		}
		
		return attrs;
	}
    
    //////////////////////////////////////////////////////////////////////
    //
    // Test Accounts
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * This is where we will build a data structure that will hold the static data that we can then fake out the connector.
     */
    private static void buildStaticDataSource() {
		
		// Returns at once if a map already exists; the constructor clears it first so the data is
		// rebuilt.
		if (_dataSource == null) {
			
			_dataSource = new HashMap();
			
			Map userMap = new HashMap();
			
			Map account1 = buildUserMap("fadams", "Flozell", "Adams", "Michigan State", "offense");
			addToMap(userMap, account1, "email");
			
			Map account2 = buildUserMap("mbarber", "Marion", "Barber", "Minnesota", "offense,specialteams");
			addToMap(userMap, account2, "email");
			
			Map account3 = buildUserMap("mgramatica", "Martin", "Gramatica", "Kansas State", "offense,specialteams");
			addToMap(userMap, account3, "email");
			
			Map account4 = buildUserMap("tromo", "Tony", "Romo", "E. Illinois", "offense,specialteams");
			addToMap(userMap, account4, "email");
			
			Map account5 = buildUserMap("tnewman", "Terrence", "Newman", "Kansas State", "defense");
			addToMap(userMap, account5, "email");
			
			Map account6 = buildUserMap("jjones", "Julius", "Jones", "Notre Dame", "offense");
			addToMap(userMap, account6, "email");
			
			// The type keys here ("account", "group") are the objectType values that getObject and
			// iterateObjects accept.
			_dataSource.put("account", userMap);
			
			Map groupMap = new HashMap();
			
			// Members are one comma-joined string of login ids, split only when attributes are
			// built, because members is multi-valued.
			Map group1 = buildGroupMap("offense", "group for offensive players", "offense@dallascowboys.com", "fadams,mbarber,mgramatica,tromo,jjones");
			addToMap(groupMap, group1, "email");
			
			Map group2 = buildGroupMap("defense", "group for defensive players", "defense@dallascowboys.com", "tnewman");
			addToMap(groupMap, group2, "email");
			
			Map group3 = buildGroupMap("special teams", "group for special teams players", "specialteams@dallascowboys.com", "mbarber,mgramatica,tromo");
			addToMap(groupMap, group3, "email");			
			
			_dataSource.put("group", groupMap);
		}
	}
    
	/**
	 * Builds a user account map; the password is the login id.
	 * 
	 * @return - Map representation of a user account
	 */
	private static Map<String, Object> buildUserMap(String loginId, String first, String last, String college, String groups) {
		
		Map user = new HashMap();
		
		user.put(ATTR_LOGINID, loginId);
		// The password equals the login id, so authenticating as "tnewman" needs the password
		// "tnewman".
		user.put(ATTR_PASSWORD, loginId);
		user.put(ATTR_FIRSTNAME, first);
		user.put(ATTR_LASTNAME, last);
		// The email is derived as first.last plus the domain and serves as the storage key, so two
		// users with the same first and last name would overwrite each other.
		String email = first + "." + last + "@dallascowboys.com";
		user.put(ATTR_EMAIL, email);
		user.put(ATTR_COLLEGE, college);
		// Stored as a single comma-joined string; buildAttributes turns it into a list.
		user.put("groups", groups);

		return user;
	}
	
	private static Map<String, Object> buildGroupMap(String id, String description, String email, String members) {
		
		Map user = new HashMap();
		
		user.put(ATTR_ID, id);
		user.put(ATTR_DESCRIPTION, description);
		user.put(ATTR_EMAIL, email);
		user.put(ATTR_MEMBERS, members);
		
		return user;
	}
	
	private static void addToMap(Map<String, Map<String, Object>> objectSource, Map<String, Object> object, String identifier) {
		// put replaces any earlier object with the same identifier value, so duplicate emails keep
		// only the last object added.
		objectSource.put((String)object.get(identifier), object);
	}

    /**
     * Nested class to iterate over results
     */
    protected class MapDataSourceIterator extends AbstractObjectIterator {
		
		/**
		 * Null after close or when the source had no values, which makes hasNext return false.
		 */
		private Iterator<Map<String, Object>> _iterator;
		private Filter _filter;
		private Map<String, Object> _options;
		private MapMatcher _matcher;
		
		
		public MapDataSourceIterator(Schema schema, Map<String, Map<String, Object>> source, Filter filter, Map<String, Object> options) throws ConnectorException {
			super(schema);
			
			_iterator = null;
			_options = options;
			_filter = filter;
			_matcher = null;
			
			if (_filter != null) {
				// A matcher is built only when a filter is given; without one every object is
				// returned.
				_matcher = new MapMatcher(_filter);
			}
			
			Collection values = null;
			
			if (source != null) {
				values = source.values();
				if (values != null) {
					// Matching runs eagerly in the constructor, so a matcher failure surfaces as a
					// ConnectorException from iterateObjects, not during iteration.
					if (_matcher != null) {
						// collect the matching objects up front
						List matches = new ArrayList();
						
						for (Iterator<Map> i = values.iterator(); i.hasNext(); ) {
							Map mapObject = i.next();
							if (matchesFilter(mapObject)) {
								matches.add(mapObject);
							}
						}
						
						_iterator = matches.iterator();
						
					} else {
						// Without a filter this iterates the values view of the shared map
						// directly.
						_iterator = values.iterator();
					}
				}
			}
			
		}

		@SuppressWarnings("unchecked")
		private boolean matchesFilter(Map<String, Object> item) throws ConnectorException {
			boolean matches = false;
			
			try {
				matches = _matcher.matches(item);
			} catch (GeneralException e) {
				// GeneralException from the matcher is wrapped so the constructor only declares
				// ConnectorException.
				throw new ConnectorException(e);
			}
			
			return matches;
		}

		@Override
		public boolean hasNext() {
			boolean hasNext = false;
			
			// Guards the closed or empty state, where there is no underlying iterator to ask.
			if (_iterator != null) {
				try {
					hasNext = _iterator.hasNext();
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
			
			return hasNext;
		}

		@SuppressWarnings("unchecked")
		@Override
		public ResourceObject next() {
			ResourceObject obj = null;
			try {
				// Calling hasNext first means an exhausted or closed iterator leaves obj null and
				// reaches NoSuchElementException below.
				if (hasNext()) {
					Map<String, Object> item = _iterator.next();
					// Objects are built lazily, one per call, with the options given to
					// iterateObjects; a ConnectorException is rethrown unchecked because next
					// cannot declare it.
					obj = buildObject(getSchema(), item, _options);
				}
			} catch (ConnectorException e) {
				throw new RuntimeException(e);
			}
			
			if (obj == null) {
				throw new NoSuchElementException("No more matching elements");
			}
			return obj;
		}

		@Override
		public void close() {
			// Dropping the iterator makes later hasNext calls return false and next throw
			// NoSuchElementException.
			_iterator = null;
		}
		
	}
}
