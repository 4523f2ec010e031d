/*
 * Builds one focused certification over a fixed list of identity names. getContexts keeps only the
 * names whose identity exists and warns about the rest. It puts the known ones into a single
 * IdentityCertificationContext whose owners come from getOwners(). That context walks its
 * population lazily through IncrementalIdentityIterator and checks membership by name against its
 * list. getContext rebuilds a context for an existing certification from the full name list given
 * at construction.
 */
package branobex.api.certification;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import branobex.api.BranoBexContext;
import branobex.api.CertificationContext;
import branobex.api.EntitlementCorrelator;
import branobex.object.AbstractCertifiableEntity;
import branobex.object.Certification;
import branobex.object.CertificationDefinition;
import branobex.object.Identity;
import branobex.tools.GeneralException;
import branobex.tools.Message;

/**
 * Targeted (focused) certifications: one certification of the given
 * identities, certified by the definition's certifier; an item per role and
 * additional entitlement of each.
 */
public class IdentityCertificationBuilder extends BaseIdentityCertificationBuilder {

    /**
     * The names as the caller supplied them; they may include names of identities that do not
     * exist.
     */
    private final List<String> identityNames;

    public IdentityCertificationBuilder(BranoBexContext ctx, CertificationDefinition definition,
                                        EntitlementCorrelator correlator, List<String> identityNames) {
        super(ctx, definition, correlator);
        this.identityNames = identityNames;
    }

    /**
     * One context of the known identities; unknown names give a warning.
     */
    public Iterator<CertificationContext> getContexts() throws GeneralException {
        List<String> known = new ArrayList<String>();
        for (String name : identityNames) {
            if (context.getObjectByName(Identity.class, name) != null)
                known.add(name);
            else
                addWarning(Message.warn("cert_identity_unknown", name));
        }
        // When no name resolves, no context is built and null is returned, as it also is below
        // when there are no owners.
        if (known.isEmpty())
            return null;
        // The warnings for unknown names are already recorded at this point, so a run refused for
        // lack of a certifier reports both kinds.
        if (getOwners() == null) {
            addWarning(Message.warn("cert_no_certifier", definition.getName()));
            return null;
        }
        IdentityCertificationContext ctx = new IdentityCertificationContext(context, definition, getOwners(), known);
        ctx.setCertificationGroups(getCertificationGroups());
        // A single-element iterator, because all known identities go into one certification.
        return Arrays.asList((CertificationContext) ctx).iterator();
    }

    public CertificationContext getContext(Certification cert) throws GeneralException {
        // Uses every name from the constructor, not the filtered list, so names that were unknown
        // at generation time still count in inPopulation and the population walk.
        return new IdentityCertificationContext(context, definition, getOwners(), identityNames);
    }

    public class IdentityCertificationContext extends BaseIdentityCertificationContext {

        private final List<String> names;

        public IdentityCertificationContext(BranoBexContext context, CertificationDefinition definition,
                                            List<Identity> owners, List<String> names) {
            super(context, definition, owners);
            this.names = names;
        }

        public Iterator<? extends AbstractCertifiableEntity> getPopulation() {
            return new IncrementalIdentityIterator(context, names);
        }

        public boolean inPopulation(AbstractCertifiableEntity entity) {
            // An exact, case-sensitive match of the entity name through List.contains.
            return names.contains(entity.getName());
        }

        String generateDefaultName() {
            // The count is the size of this context's list: for example, three known names give 3
            // from getContexts, while a context from getContext counts every constructor name.
            return new Message("cert_name_identities", new Message(definition.getType().getMessageKey()),
                               names.size()).getLocalizedMessage();
        }

        String generateDefaultShortName() {
            return new Message("cert_shortname_generic", new Message(definition.getType().getMessageKey()))
                .getLocalizedMessage();
        }

        protected void addNameParameters(CertificationNamer namer) {
            // Exposes the whole name list to templates as $(identities).
            namer.addParameter("identities", names);
        }

        protected List<Identity> getOwnersInternal() {
            return new ArrayList<Identity>();
        }
    }
}
