/*
 * Picks out the roles in the correlation model whose provisioning forms, correlation profiles or
 * assignment selector mention the old native identity of a change event. The choice can be
 * narrowed further by an optional "filterString" attribute. getAffectedObjectIds builds a
 * RoleFilter from the events and that attribute, then hands it to the correlation model, which
 * returns the ids of the roles that pass. RoleFilter.test requires the filter-string match first,
 * then any one of the three text checks. Each text check is a lower-cased substring search over an
 * object's XML.
 */
package branobex.api.nativeidentitychange;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.CorrelationModel;
import branobex.api.Meter;
import branobex.api.BranoBexContext;
import branobex.object.Filter;
import branobex.object.Form;
import branobex.object.NativeIdentityChangeEvent;
import branobex.search.ReflectiveMatcher;
import branobex.tools.GeneralException;
import branobex.tools.Util;

public class NativeIdentityChangeRolePropagatorCorrelationModel
        extends AbstractNativeIdentityChangeRolePropagator {

    private static final Log log = LogFactory.getLog(NativeIdentityChangeRolePropagatorCorrelationModel.class);

    public NativeIdentityChangeRolePropagatorCorrelationModel() {
    }

    @Override
    protected Iterator<String> getAffectedObjectIds(final BranoBexContext context,
                                                    List<NativeIdentityChangeEvent> events)
            throws GeneralException {

        Collection<String> ids = null;
        // The Meter exit sits in the finally block, so the timing section is closed even when
        // loading the model or collecting ids throws.
        Meter.enter("nic " + getClass().getSimpleName() + "  getAffectedIds");
        try {
            CorrelationModel model = CorrelationModel.getCorrelationModel(context);
            ids = model.getAllRoleIds(new RoleFilter(events, getAttributes().getString("filterString")));
        } finally {
            Meter.exit("nic " + getClass().getSimpleName() + "  getAffectedIds");
        }

        // A null id collection from the model becomes an empty iterator, so callers can always
        // iterate the result.
        return ids == null ? Collections.<String>emptySet().iterator() : ids.iterator();

    }

    private static class RoleFilter implements Predicate<CorrelationModel.CorrelationRole> {

        private List<NativeIdentityChangeEvent> events;
        private Filter filter;

        public RoleFilter(List<NativeIdentityChangeEvent> events, String filterString) {
            this.events = events;

            // When filterString is null or empty no Filter is compiled, and matchesFilterString
            // then accepts every role.
            if (!Util.isNullOrEmpty(filterString)) {
                this.filter = Filter.compile(filterString);
            }
        }

        @Override
        public boolean test(CorrelationModel.CorrelationRole role) {

            try {
                // The && short-circuits, so the XML checks run only for roles that pass the filter
                // string. They stop at the first check that finds a match.
                if (matchesFilterString(role) && (hasMatchingForms(role) || hasMatchingProfiles(role) || hasMatchingSelector(role))) {
                    return true;
                }

            } catch (GeneralException ex) {
                // A GeneralException from any check is logged, and the role counts as not matching
                // instead of stopping the whole id collection.
                log.error("Got exception testing role for DN; skipping role " + role.getId() +
                        " " + ex);
            }

            return false;
        }

        private boolean hasMatchingForms(CorrelationModel.CorrelationRole role) throws GeneralException {

            for (Form form : Util.safeIterable(role.getProvisioningForms())) {
                String formXmlLc = form.toXml().toLowerCase();

                for (NativeIdentityChangeEvent event : Util.safeIterable(events)) {

                    // A form with no application id is checked against events of every
                    // application. A form with an id is checked only against events from that
                    // application.
                    if (form.getApplicationId() == null || form.getApplicationId().equals(event.getApplicationId())) {
                        // Because this is a plain substring test, an old identity "bob" also
                        // matches form XML containing "bobby".
                        if (formXmlLc.contains(event.getOldNativeIdentity().toLowerCase())) {
                            return true;
                        }
                    }
                }
            }

            return false;
        }

        private boolean hasMatchingProfiles(CorrelationModel.CorrelationRole role) throws GeneralException {

            for (CorrelationModel.CorrelationProfile profile : Util.safeIterable(role.getCorrelationProfiles())) {

                for (NativeIdentityChangeEvent event : Util.safeIterable(events)) {

                    // Profile constraints are searched only when the profile's application id
                    // equals the event's application id.
                    if (profile.getAppId().equals(event.getApplicationId())) {

                        for (Filter filter : profile.getConstraints()) {

                            if (filter.toXml().toLowerCase().contains(event.getOldNativeIdentity().toLowerCase())) {
                                return true;
                            }
                        }
                    }
                }
            }

            return false;
        }

        private boolean hasMatchingSelector(CorrelationModel.CorrelationRole role) throws GeneralException {

            for (NativeIdentityChangeEvent event : Util.safeIterable(events)) {

                // The assignment selector has no application, so it is checked against every
                // event's old identity.
                if ((role.getAssignmentSelector() != null) &&
                        role.getAssignmentSelector().toXml().toLowerCase().contains(event.getOldNativeIdentity().toLowerCase())) {
                    return true;
                }
            }

            return false;
        }

        private boolean matchesFilterString(CorrelationModel.CorrelationRole role) throws GeneralException {

            boolean matches = false;

            // A null filter means no filter string was given, so every role matches.
            if (this.filter == null) {
                matches = true;
            } else {
                ReflectiveMatcher matcher = new ReflectiveMatcher(filter);
                matches = matcher.matches(role);
            }

            return matches;
        }
    }
}
