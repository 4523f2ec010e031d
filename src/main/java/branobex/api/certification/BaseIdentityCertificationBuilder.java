/*
 * Builder base for identity certifications: init stores one pending certification group for the
 * run, and finalize later reloads that group, marks it active on success and keeps the run's
 * messages on it. In between, getOwners resolves the certifier, addWarning collects problems, and
 * getResults reports the group name and the warning count. Subclasses supply the certification
 * context for each certification. init must run before getCertificationGroups returns anything; a
 * builder whose init never ran finalizes nothing.
 */
package branobex.api.certification;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import branobex.api.BranoBexContext;
import branobex.api.CertificationBuilder;
import branobex.api.CertificationContext;
import branobex.api.EntitlementCorrelator;
import branobex.object.Certification;
import branobex.object.CertificationDefinition;
import branobex.object.CertificationGroup;
import branobex.object.Identity;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;

/**
 * Base of the builders whose certifications review identities: it holds the
 * definition and its certifiers, makes the certification group of the run
 * and gathers warnings and results.
 */
public abstract class BaseIdentityCertificationBuilder implements CertificationBuilder {

    /**
     * Key in getResults holding the name of the group that init made.
     */
    public static final String RET_CERTIFICATION_GROUP = "certificationGroup";
    /**
     * Key in getResults holding the number of warnings, present only when at least one was
     * collected.
     */
    public static final String RET_WARNINGS = "builderWarnings";

    protected BranoBexContext context;
    protected CertificationDefinition definition;
    protected EntitlementCorrelator correlator;
    protected boolean global;

    private final List<Message> warnings = new ArrayList<Message>();
    private final Map<String,Object> results = new HashMap<String,Object>();
    private List<CertificationGroup> certificationGroups;

    /**
     * The global flag is read once from the definition here, so later changes to the definition do
     * not reach it.
     */
    protected BaseIdentityCertificationBuilder(BranoBexContext ctx, CertificationDefinition definition,
                                               EntitlementCorrelator correlator) {
        this.context = ctx;
        this.definition = definition;
        this.correlator = correlator;
        this.global = definition.isGlobal();
    }

    /**
     * Makes the pending certification group the run's certifications
     * belong to.
     */
    public void init() throws GeneralException {
        CertificationGroup group = new CertificationGroup(CertificationGroup.Type.Certification);
        // The name is the definition name followed by the creation time in brackets, for example
        // "Quarterly [<year>-<month>-<day> <hh>:<mm>:<ss>]", so runs of one definition get
        // distinct names down to the second.
        group.setName(definition.getName() + " [" + Util.dateToString(new Date(), "yyyy-MM-dd HH:mm:ss") + "]");
        group.setStatus(CertificationGroup.Status.Pending);
        group.setOwner(definition.getOwner());
        group.setDefinition(definition);
        // Saved and committed at once, so the group is stored before generation starts and
        // finalize can find it again by id even if the run fails.
        context.saveObject(group);
        context.commitTransaction();
        certificationGroups = new ArrayList<CertificationGroup>();
        certificationGroups.add(group);
        results.put(RET_CERTIFICATION_GROUP, group.getName());
    }

    /**
     * The certifiers the definition names: its certification owner, else
     * its owner; null when it names neither.
     */
    public List<Identity> getOwners() {
        try {
            Identity owner = definition.getCertificationOwner(context);
            if (owner == null)
                owner = definition.getOwner();
            if (owner == null)
                return null;
            List<Identity> owners = new ArrayList<Identity>();
            owners.add(owner);
            return owners;
        } catch (GeneralException e) {
            addWarning(new Message(Message.Type.Warn, "err_exception", e));
            return null;
        }
    }

    protected void addWarning(Message warning) {
        warnings.add(warning);
    }

    public List<Message> getWarnings() {
        return warnings;
    }

    public Map<String,Object> getResults() {
        // The count is written at call time, so warnings added after a call show only in a later
        // call.
        if (!warnings.isEmpty())
            results.put(RET_WARNINGS, warnings.size());
        return results;
    }

    public List<CertificationGroup> getCertificationGroups() {
        return certificationGroups;
    }

    public String getEntityName(boolean plural) {
        return plural ? "identities" : "identity";
    }

    /**
     * Ends the run: the group becomes active when generation succeeded and
     * keeps the run's messages.
     */
    public void finalize(boolean success, List<Message> messages) throws GeneralException {
        if (certificationGroups == null)
            return;
        for (CertificationGroup group : certificationGroups) {
            // Reloaded by id rather than using the copy kept since init, so it updates the stored
            // group; a group that is no longer found is skipped.
            CertificationGroup g = context.getObjectById(CertificationGroup.class, group.getId());
            if (g == null)
                continue;
            // A failed run leaves the group pending rather than marking it failed.
            g.setStatus(success ? CertificationGroup.Status.Active : CertificationGroup.Status.Pending);
            if (messages != null && !messages.isEmpty()) {
                List<String> texts = new ArrayList<String>();
                for (Message m : messages)
                    texts.add(m.getLocalizedMessage());
                // Only the localized text of each message is kept; an empty or null list leaves
                // any earlier messages attribute untouched.
                g.setAttribute("messages", texts);
            }
            context.saveObject(g);
        }
        context.commitTransaction();
    }

    public abstract CertificationContext getContext(Certification cert) throws GeneralException;
}
