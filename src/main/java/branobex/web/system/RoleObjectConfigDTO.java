package branobex.web.system;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.ObjectConfig;
import branobex.object.RoleTypeDefinition;
import branobex.tools.GeneralException;

/**
 * This class extends from the ObjectConfigDTO in order to handle role objects/attributes with some
 * more specific logic.
 * DTO wrapper over ObjectConfig for the role type definitions.
 * 
 */
public class RoleObjectConfigDTO extends ObjectConfigDTO {
    
    //////////////////////////////////////////////////////////////////////
    //   
    // Fields
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Logging specific to roles.
     */
    private static final Log log = LogFactory.getLog(RoleObjectConfigDTO.class);
    
    /**
     * DTOs for the list of roleTypeDefinitions
     */
    List<RoleTypeDefinitionDTO> _types;

    //////////////////////////////////////////////////////////////////////
    //
    // Constructor
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Constructor for the RoleObjectConfigDTO class. This data transform object is used
     * to handle some of the include logic from role objects and attributes, since they
     * potentially have lists of objects
     * 
     * Note... must have a non-null config argument!
     */
    public RoleObjectConfigDTO(ObjectConfig src) {
        super(src);
        
        _types = new ArrayList<RoleTypeDefinitionDTO>();

        // the role type definitions may be stored either as a map or as a list
        String attname = "roleTypeDefinitions";
        Object roleTypeDefs = src.get(attname);
        // Any value other than a Map or List, including null, leaves _types empty rather than
        // failing.
        if ( (roleTypeDefs != null) && (roleTypeDefs instanceof Map) ) {
            Map defs = (Map) src.get(attname);
            if (defs != null) {
                // Only the map values are wrapped, so the order follows the map's own iteration
                // order.
                for (Iterator it = defs.values().iterator(); it.hasNext();) {
                    RoleTypeDefinitionDTO roleTypeDef = new RoleTypeDefinitionDTO((RoleTypeDefinition) it.next());
                    _types.add(roleTypeDef);
                }
            }
        } else if ((roleTypeDefs != null) && (roleTypeDefs instanceof List)) {
            List<RoleTypeDefinition> roleTypeList = (List<RoleTypeDefinition>) roleTypeDefs;
            for(RoleTypeDefinition roleTypeDef : roleTypeList){
                RoleTypeDefinitionDTO roleTypeDTO = new RoleTypeDefinitionDTO(roleTypeDef);
                _types.add(roleTypeDTO);
            }
        }
    }

    /**
     * Return a list of RoleTypeDefinitionDTO's for the role types of this role object
     */
    public List<RoleTypeDefinitionDTO> getTypes() {
        return _types;
    }
    
    /**
     * Get the number of roleTypeDefinitions in the _types list
     * @return - int - of the number of roleTypeDefinitions
     */
    public int getTypeCount() {
        return (_types != null) ? _types.size() : 0;
    }
    
    /**
     * Gets the role type definition dto with the given uid, if not found then returns null
     * @param uid The uid of the role type definition to find
     * @return The object if found, otherwise null
     */
    public RoleTypeDefinitionDTO getType(String uid) {

        return find(_types, uid);
    }
    
    /**
     * Replaces the current role type definition with the one passed in.
     * @param neu RoleTypeDefinitionDTO - the definition to replace
     */
    public void replace(RoleTypeDefinitionDTO neu) {

        // This rebuilds the list if it was cleared, so a replace never fails on null.
        if (_types == null) {
            _types = new ArrayList<RoleTypeDefinitionDTO>();
        }

        replace(_types, neu);
    }
    
    /**
     * Remove the specified object from the _types list.
     * @param type RoleTypeDefinitionDTO - the role type definition to remove
     */
    public void remove(RoleTypeDefinitionDTO type) {

        if (_types != null) {
            _types.remove(type);
        }
    }

    /**
     * Saves all the pending changes back to the target object.
     *
     * @exclude
     * @param config branobex.object.ObjectConfig
     */
    @Override
    public void commit(ObjectConfig config) throws GeneralException {
        // The base class commits first, then the role types are rebuilt and written over the same
        // config.
        super.commit(config);
        
        log.debug("Committing role types");
        
        List<RoleTypeDefinition> persistentList = new ArrayList<RoleTypeDefinition>();
        
        if (_types != null) {
            Map<String, RoleTypeDefinitionDTO> dtosByName = new HashMap<String, RoleTypeDefinitionDTO>();
            for (RoleTypeDefinitionDTO dto : _types) {
                // Entries are keyed by name, so if two DTOs share a name, the later one in _types
                // replaces the earlier and only it is committed.
                dtosByName.put(dto.getName(), dto);
            }
            
            // keep the order of the existing definitions first
            // stored like the constructor reads them: as a map or as a list
            Object stored = config.get("roleTypeDefinitions");
            Collection<RoleTypeDefinition> oldTypeDefs = (stored instanceof Map)
                    ? ((Map<String, RoleTypeDefinition>) stored).values() : (List<RoleTypeDefinition>) stored;
            if (oldTypeDefs != null) {
                for (RoleTypeDefinition oldTypeDef : oldTypeDefs) {

                    // Taking each match out of the map leaves only new names for the loop below. A
                    // stored definition whose name no longer appears in _types is dropped from the
                    // saved list.
                    RoleTypeDefinitionDTO newTypeDef = dtosByName.remove(oldTypeDef.getName());

                    if (newTypeDef != null) {
                        persistentList.add(newTypeDef.convert(getContext()));                             
                    }
                }
            }

            // anything left in the map is a new one
            for (RoleTypeDefinitionDTO newTypeDef : dtosByName.values()) {
                // New definitions are appended after the existing ones in HashMap iteration order,
                // not in the order they sit in _types.
                persistentList.add(newTypeDef.convert(getContext()));                                  
            }
        }
        // This always writes a List, even when the source held a Map, and an empty list when
        // _types is null.
        config.put("roleTypeDefinitions", persistentList);
    }
}
