/*
 * Describes an activity constraint as two filter lists, one over the identity doing an activity
 * and one over the activity itself. Everything else it inherits from BaseConstraint.
 */
package branobex.object;

import java.util.List;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A constraint on account activity: an activity matching the activity filters, done by
 * an identity matching the identity filters, breaks it.
 */
@XMLClass
public class ActivityConstraint extends BaseConstraint {

    private static final long serialVersionUID = 1L;

    /**
     * Both lists are stored as given and stay null until set; this class does no matching itself.
     */
    List<Filter> _identityFilters;
    List<Filter> _activityFilters;

    public ActivityConstraint() {
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<Filter> getIdentityFilters() {
        return _identityFilters;
    }

    public void setIdentityFilters(List<Filter> filters) {
        _identityFilters = filters;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<Filter> getActivityFilters() {
        return _activityFilters;
    }

    public void setActivityFilters(List<Filter> filters) {
        _activityFilters = filters;
    }
}
