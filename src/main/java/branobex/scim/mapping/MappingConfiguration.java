/*
 * Resolves a SCIM attribute path such as "urn:…:account:name.givenName" to an AttributeMapping.
 * The path is split at its last colon into a schema id and dot-separated attribute names. Without
 * a schema id, the schema of the named resource type is used. The schema's mapping is then taken
 * from the grabber's list, and each further name descends one level through child mappings.
 */
package branobex.scim.mapping;

import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import branobex.scim.common.ErrorResponse;
import branobex.scim.common.ResourceType;
import branobex.scim.common.SCIMContext;
import branobex.scim.common.SCIMException;
import branobex.tools.Util;

public class MappingConfiguration {

    private static final String COLON = ":";

    public static interface ConfigurationGrabber {

        public List<SchemaMapping> grab();
    }

    /**
     * grab() is called on every lookup, so the mapping list is re-read rather than cached here.
     */
    private ConfigurationGrabber configGrabber;

    public MappingConfiguration(ConfigurationGrabber configGrabber) {
        this.configGrabber = configGrabber;
    }

    /**
     * get the Schema Mapping from the urn Mapping.
     * @param urn - urn:ietf:params:scim:schemas:example:1.0:account
     * @return SchemaMapping
     */
    public SchemaMapping getSchemaPropertyMapping(String urn) {
        
        SchemaMapping sm = null;
        
        // Linear scan where the first entry whose urn equals the argument wins; null is returned
        // when none matches.
        for(SchemaMapping s : Util.safeIterable(configGrabber.grab())){
            if (Util.nullSafeEq(s.getUrn(), urn)){
                sm = s; 
                break;
            }
        }
        
        return sm;
    }
    
    /**
     * This is where the work is done.
     * 
     * @param urn        - urn:ietf:params:scim:schemas:example:1.0:account
     * @param resourceType - used to get the default schema
     * 
     * @return AttributeMapping
     * @throws SCIMException
     */
    public AttributeMapping getAttributeMapping(String urn, String resourceType, SCIMContext context) throws SCIMException{
        
        String schemaId = getSchemaId(urn);
        // A bare path such as "userName" has no schema id, so the resource type's default schema
        // supplies it.
        if (Util.isNullOrEmpty(schemaId)){
           ResourceType rt = context.getResourceType(resourceType);
           schemaId = rt.getSchema();
        }
        List<String> attributePath = getAttributePath(urn);
        
        SchemaMapping schemaMapping = this.getSchemaPropertyMapping(schemaId);
        if (schemaMapping == null){
            throw new SCIMException("No Schema Attribute Mapping defined in ScimConfiguration:" + schemaId,
                                     HttpServletResponse.SC_BAD_REQUEST, ErrorResponse.ScimType.INVALID_VALUE);
        }
        AttributeMapping attributeMapping = null;
        Iterator<String> attributePathIterator = attributePath.iterator();
        // For "name.givenName", "name" is resolved at schema level and "givenName" below as its
        // child.
        if (attributePathIterator.hasNext()) {
            String attributeName = attributePathIterator.next();
            attributeMapping = schemaMapping.getAttributePropertyMapping(attributeName);
        }
        // Descent stops as soon as a level has no mapping for the requested name.
        while (attributePathIterator.hasNext() && attributeMapping != null) {
            String subAttributeName = attributePathIterator.next();
            attributeMapping = attributeMapping.getChildAttributeMapping(subAttributeName);
        }

        // Names left unconsumed mean an intermediate level was missing, so null is returned rather
        // than a partial match.
        return (attributePathIterator.hasNext()) ? null : attributeMapping;
    }
    
    /**
     * Returns the part of the path before the last colon, or null if there is none.
     */
    protected String getSchemaId(String path){
       
        if (Util.isNullOrEmpty(path)) throw new NullPointerException();
        
        String schemaId = null;
        int lastColonIndex = path.lastIndexOf(COLON);
        // A colon at index 0 yields no schema id; "urn:a:b:userName" gives "urn:a:b".
        if (lastColonIndex > 0){
           schemaId = path.substring(0, lastColonIndex);
        }
        return schemaId;
    }
    
    /**
     * Splits the part of the path after the last colon into its dot-separated names.
     */
    protected List<String> getAttributePath(String path) throws SCIMException{
        if (Util.isNullOrEmpty(path)) throw new NullPointerException();
        String attributePath = path;
        int lastColonIndex = path.lastIndexOf(COLON);
        if (lastColonIndex > 0){
            attributePath = path.substring(lastColonIndex + 1);
        }
        
        // The dot is escaped because split takes a regular expression.
        String[] apathArray = attributePath.split("\\.");
        return Util.arrayToList(apathArray);
    }
}
