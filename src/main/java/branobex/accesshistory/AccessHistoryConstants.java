package branobex.accesshistory;

/**
 * This class contains String constants that are used in the various classes used by the Access History
 * filtering functionality.
 */

public abstract class AccessHistoryConstants
{

    /* Constants related to the contents of IdentityAccessHistoryEvent fields. */

    // PathMapper paths
    public static final String EVENT_PATH = "/";                 
    /**
     * Each path prefix ends in "/" so that the next segment can be appended directly. This one
     * gives "/eventImage/".
     */
    public static final String EVENT_IMAGE_PATH = EVENT_PATH + "eventImage/";                 
    /**
     * Resolves to "/eventImage/imageFields/".
     */
    public static final String IMAGE_FIELDS_PATH = EVENT_IMAGE_PATH + "imageFields/";  

    /** Node value to use for the 'null' Object tests */
    public static final String NULL_TAG = "@@NULL";

    /** IdentityAccessHistoryEvent fields */
    public static final String ENTITY_NAME = "entityName";
    public static final String ENTITY_ID = "entityId";
    public static final String DETECTED_DATE = "detectedDate";
    public static final String ROLE_ASSIGNMENTS = "roleAssignments";
    /**
     * Resolves to "/eventImage/imageFields/roleAssignments". There is no slash between the two
     * parts, so IMAGE_FIELDS_PATH must keep its trailing slash.
     */
    public static final String ROLE_ASSIGNMENTS_PATH = IMAGE_FIELDS_PATH  + ROLE_ASSIGNMENTS; 

    /** RoleAssignment fields */ 
    public static final String ENTITY_TYPE = "entityType";
    public static final String DISPLAY_NAME = "displayName";

    /**
     * The following field on all IdentityAccessHistoryEvent's accessItem field represents the 'name' of the Bundle, etc.
     */
    public static final String DISPLAYABLE_NAME = "displayableName";

}
