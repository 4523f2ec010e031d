package branobex.integration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A RoleResource holds a name, an optional instance and a list of
 * RoleEntitlements, and can be converted to and from a Map.
 */
public class RoleResource {

    ////////////////////////////////////////////////////////////////////////
    // Fields
    ////////////////////////////////////////////////////////////////////////

    /**
     * Optional name qualifier.
     */
    String _name;

    /**
     * Optional instance name.
     */
    String _instance;
		
    /**
     * The entitlements in the resource, held as RoleEntitlement objects.
     */
    List _entitlements;

    ////////////////////////////////////////////////////////////////////////
    // Constants
    ////////////////////////////////////////////////////////////////////////

    public static final String ATT_NAME = "name";
    public static final String ATT_INSTANCE = "instance";
    public static final String ATT_ENTITLEMENTS = "entitlements";


    ////////////////////////////////////////////////////////////////////////
    // Constructor
    ////////////////////////////////////////////////////////////////////////

    public RoleResource() {
    }

    public RoleResource(Map src) {
        fromMap(src);
    }

    ////////////////////////////////////////////////////////////////////////
    // Accessors
    ////////////////////////////////////////////////////////////////////////

    /**
     * The optional name qualifier.
     */
    public void setName(String s) {
        _name = s;
    }

    public String getName() {
        return _name;
    }

    /**
     * The optional instance name qualifier.
     */
    public void setInstance(String s) {
        _instance = s;
    }

    public String getInstance() {
        return _instance;
    }

    /**
     * Set the entitlements. May be null.
     */
    public void setEntitlements(List ents) {
        _entitlements = ents;
    }

    public List getEntitlements() {
        return _entitlements;
    }

    public void add(RoleEntitlement ent) {
        // Null is ignored, and the list is created on the first add.
        if (ent != null) {
            if (_entitlements == null) 
                _entitlements = new ArrayList();
            _entitlements.add(ent);
        }
    }
    
    /**
     * Retrieve an entitlement of a given name
     * 
     * @param name String name of entitlement to retrieve
     * @return RoleEntitlement 
     */
    public RoleEntitlement get(String name) {

        RoleEntitlement found = null;
        
        // This returns the first entitlement with a matching name, and null when name is null or
        // nothing matches.
        if (_entitlements != null &&
            name != null) {
            for (int max = 0; max < _entitlements.size(); max++) {
                RoleEntitlement ent = (RoleEntitlement)_entitlements.get(max);
                if (name.equals(ent.getName())) {
                    found = ent;
                    break;
                }
            }
        }
        return found;
    }
    
    /**
     * Convert the RoleResource into a Map representation.
     * @return created map
     */
    public Map toMap() {

        Map map = new HashMap();
        // The name is always written, even when null. The instance and entitlements keys are left
        // out when they have no value.
        map.put(ATT_NAME, _name);
        
        if ( _instance != null ) {
            map.put(ATT_INSTANCE, _instance);
        }

        // An empty list is omitted, so it reads back through fromMap as null rather than as an
        // empty list.
        if ( ( _entitlements != null ) && ( _entitlements.size() > 0 ) ) {
            List entlist = new ArrayList();

            for ( int enti = 0; enti < _entitlements.size(); enti++ ) {

                // Every element must be a RoleEntitlement, because setEntitlements accepts any
                // List.
                RoleEntitlement ent = (RoleEntitlement)_entitlements.get(enti);
                Map emap = ent.toMap();

                entlist.add(emap);
            }
            map.put(ATT_ENTITLEMENTS, entlist);
        }

        return map;

    }

    /**
     * Initialize from a previously converted Map form.
	 *
     * @param src Map to convert
     */
    public void fromMap(Map src) {

        Object o;

        // Keys that are absent or null leave the existing field values in place, so calling this
        // on a populated object merges rather than resets. src must not be null.
        o = src.get(ATT_NAME);
        if ( o != null ) {
            _name = o.toString();
        }

        o = src.get(ATT_INSTANCE);
        if ( o != null ) {
            _instance = o.toString();
        }

        o = src.get(ATT_ENTITLEMENTS);
        // A value that is not a List leaves the current entitlements untouched, and list elements
        // that are not Maps are skipped without error.
        if ( o instanceof List ) {
            List list = (List)o;
            List entlist = new ArrayList();
            for ( int i = 0; i < list.size(); i++ ) {
                Object el = list.get(i);
                if ( el instanceof Map ) {
                    entlist.add(new RoleEntitlement((Map)el));
                }
            }
            _entitlements = entlist;
        }
    }
}
