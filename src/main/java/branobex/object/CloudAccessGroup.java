/*
 * Carries the fields of one identity-provider group as plain properties with getters and setters,
 * and each getter is marked as an XML property. The only logic is that the group reports no
 * assigned scope.
 */
package branobex.object;

import java.util.Date;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A group of an identity provider as cloud access management reports it: the native id is
 * the name, with its uri, display name and cloud type, the time of the event that last wrote
 * it, and the application and schema object type of the managed attribute it matches. Its
 * roles and scopes are tied to it by CloudAccess3Way rows.
 */
@XMLClass
public class CloudAccessGroup extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    private String _uri;

    private String _displayName;

    /**
     * Kept as text rather than as the enum type, so any string can be stored here.
     */
    private String _cloudType;

    /**
     * Null until an event sets it; this class does not compare it against incoming event times, so
     * that comparison is left to its callers.
     */
    private Date _eventTimeStamp;

    /**
     * Together with _objectType, this names the managed attribute the group matches; the two are
     * set independently and nothing here checks that they agree.
     */
    private String _applicationId;

    private String _objectType;

    /**
     * Leaves every field null; all values come through the setters.
     */
    public CloudAccessGroup() {
    }

    @Override
    public boolean hasAssignedScope() {
        return false;
    }

    @XMLProperty
    public String getUri() {
        return _uri;
    }

    public void setUri(String uri) {
        _uri = uri;
    }

    @XMLProperty
    public String getDisplayName() {
        return _displayName;
    }

    public void setDisplayName(String displayName) {
        _displayName = displayName;
    }

    /**
     * The cloud type text, the name of a CloudTypeEnum constant.
     */
    @XMLProperty
    public String getCloudType() {
        return _cloudType;
    }

    public void setCloudType(String cloudType) {
        _cloudType = cloudType;
    }

    /**
     * The time of the event that last wrote the group; older events are not applied.
     */
    @XMLProperty
    public Date getEventTimeStamp() {
        return _eventTimeStamp;
    }

    public void setEventTimeStamp(Date eventTimeStamp) {
        _eventTimeStamp = eventTimeStamp;
    }

    /**
     * The id of the application of the managed attribute the group matches.
     */
    @XMLProperty
    public String getApplicationId() {
        return _applicationId;
    }

    public void setApplicationId(String applicationId) {
        _applicationId = applicationId;
    }

    /**
     * The schema object type of the managed attribute the group matches.
     */
    @XMLProperty
    public String getObjectType() {
        return _objectType;
    }

    public void setObjectType(String objectType) {
        _objectType = objectType;
    }
}
