/*
 * Builds one certification per manager, each covering that manager's direct reports. getContexts
 * resolves the manager names and queries each manager's reports in name order. It then creates a
 * ManagerCertificationContext with that manager as the sole owner. The names come from
 * setManagerNames, else from the definition's comma-separated attribute, else from a query over
 * every identity that has a manager. getContext rebuilds such a context for an existing
 * certification: it takes the first certifier as the manager and queries the reports again.
 */
package branobex.api.certification;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import branobex.api.BranoBexContext;
import branobex.api.CertificationContext;
import branobex.api.EntitlementCorrelator;
import branobex.object.AbstractCertifiableEntity;
import branobex.object.Certification;
import branobex.object.CertificationDefinition;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.QueryOptions;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;

/**
 * Manager certifications: one certification per manager, whose entities are
 * the manager's direct reports and whose items are each report's roles and
 * additional entitlements. The definition attribute "managers" (names,
 * comma separated) picks the managers; without it every identity that has
 * reports is one.
 */
public class ManagerCertificationBuilder extends BaseIdentityCertificationBuilder {

    public static final String ATT_MANAGERS = "managers";

    /**
     * When set, this overrides both the definition attribute and the query; null means it is not
     * set.
     */
    private List<String> managerNames;

    public ManagerCertificationBuilder(BranoBexContext ctx, CertificationDefinition definition,
                                       EntitlementCorrelator correlator) {
        super(ctx, definition, correlator);
    }

    /**
     * Limits the run to these managers (one partition of a partitioned run).
     */
    public void setManagerNames(List<String> names) {
        managerNames = names;
    }

    /**
     * A context per manager with reports; an unknown manager or one without
     * reports gives a warning.
     */
    public Iterator<CertificationContext> getContexts() throws GeneralException {
        List<CertificationContext> ctxs = new ArrayList<CertificationContext>();
        // Each manager is handled on its own: one that is missing, or that has no reports, is
        // skipped with a warning and the loop goes on.
        for (String name : getManagerNames()) {
            Identity manager = context.getObjectByName(Identity.class, name);
            if (manager == null) {
                addWarning(Message.warn("cert_manager_unknown", name));
                continue;
            }
            List<String> reports = getReportNames(manager);
            if (reports.isEmpty()) {
                addWarning(Message.warn("cert_manager_no_reports", name));
                continue;
            }
            ManagerCertificationContext ctx = new ManagerCertificationContext(context, definition, manager, reports);
            ctx.setCertificationGroups(getCertificationGroups());
            ctxs.add(ctx);
        }
        // Null, not an empty iterator, when every manager was skipped.
        return ctxs.isEmpty() ? null : ctxs.iterator();
    }

    /**
     * The managers of the run: those set, else those the definition names,
     * else every identity that has reports.
     */
    public List<String> getManagerNames() throws GeneralException {
        // An empty list set here is still returned as it is, which gives a run with no managers
        // rather than falling back.
        if (managerNames != null)
            return managerNames;
        // The definition may have no attributes; then the attribute counts as blank and the query
        // below is used.
        String csv = (definition.getAttributes() != null)
            ? definition.getAttributes().getString(ATT_MANAGERS) : null;
        if (!Util.isNullOrEmpty(csv))
            return Util.csvToList(csv);
        // The query returns one row per report, so a manager with five reports appears five times;
        // the TreeSet removes the duplicates and sorts the names.
        TreeSet<String> names = new TreeSet<String>();
        QueryOptions ops = new QueryOptions();
        ops.add(Filter.notnull("manager"));
        Iterator<Object[]> rows = context.search(Identity.class, ops, Arrays.asList("manager.name"));
        while (rows.hasNext()) {
            Object[] row = rows.next();
            // A row whose joined manager name is null is skipped.
            if (row[0] != null)
                names.add((String) row[0]);
        }
        return new ArrayList<String>(names);
    }

    private List<String> getReportNames(Identity manager) throws GeneralException {
        List<String> names = new ArrayList<String>();
        QueryOptions ops = new QueryOptions();
        // Matches on the manager's id rather than the name, and orders by name so the reports come
        // back sorted.
        ops.add(Filter.eq("manager.id", manager.getId()));
        ops.setOrderBy("name");
        Iterator<Object[]> rows = context.search(Identity.class, ops, Arrays.asList("name"));
        // Only the projected name column is read, so the report identities are not loaded here.
        while (rows.hasNext())
            names.add((String) rows.next()[0]);
        return names;
    }

    /**
     * Rebuilds the context of a manager certification from its certifier.
     */
    public CertificationContext getContext(Certification cert) throws GeneralException {
        if (Util.isEmpty(cert.getCertifiers()))
            throw new GeneralException("Certification " + cert.getName() + " names no certifier");
        // Only the first certifier is taken as the manager; any further certifiers are ignored.
        Identity manager = context.getObjectByName(Identity.class, cert.getCertifiers().get(0));
        if (manager == null)
            throw new GeneralException("Unknown certifier " + cert.getCertifiers().get(0));
        // The reports are queried again, so the rebuilt context reflects the current reporting
        // lines rather than those at generation time.
        return new ManagerCertificationContext(context, definition, manager, getReportNames(manager));
    }

    /**
     * One manager's certification: the reports and every role they have.
     */
    public class ManagerCertificationContext extends BaseIdentityCertificationContext {

        private final Identity manager;
        private final List<String> reports;

        public ManagerCertificationContext(BranoBexContext context, CertificationDefinition definition,
                                           Identity manager, List<String> reports) {
            // The manager is passed to the base context as its single owner.
            super(context, definition, Arrays.asList(manager));
            this.manager = manager;
            this.reports = reports;
        }

        public Iterator<? extends AbstractCertifiableEntity> getPopulation() {
            // Null instead of an iterator when there are no reports; getContexts never builds such
            // a context, but getContext can.
            return reports.isEmpty() ? null : new IncrementalIdentityIterator(context, reports);
        }

        public boolean inPopulation(AbstractCertifiableEntity entity) {
            // Membership is a name lookup in the report list captured at construction.
            return reports.contains(entity.getName());
        }

        String generateDefaultName() {
            return new Message("cert_name_manager", manager.getDisplayableName()).getLocalizedMessage();
        }

        String generateDefaultShortName() {
            return new Message("cert_shortname_owner", new Message(definition.getType().getMessageKey()),
                               manager.getDisplayableName()).getLocalizedMessage();
        }

        protected void addNameParameters(CertificationNamer namer) {
            // Templates get $(manager) as the manager's name, not the displayable name used in the
            // default names.
            namer.addParameter("manager", manager.getName());
        }

        protected List<Identity> getOwnersInternal() {
            return Arrays.asList(manager);
        }
    }
}
