/*
 * Context base for identity certifications: createCertificationEntity turns one identity into an
 * entity, with an item per role and, when included, per entitlement no role grants, and then may
 * attach recommendations. Roles come from getCertifiables, by default getAllRoles, which merges
 * role assignments, detections and the roles listed on the identity with no duplicates by id.
 * createCertificationItemInternal then links each role item back to the assignment or detection it
 * came from. Subclasses decide the population, the default names, the extra name-template
 * parameters and the fallback certifiers.
 */
package branobex.api.certification;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.CertificationContext;
import branobex.api.EntitlementCorrelator;
import branobex.object.AbstractCertifiableEntity;
import branobex.object.Bundle;
import branobex.object.Certifiable;
import branobex.object.Certification;
import branobex.object.CertificationDefinition;
import branobex.object.CertificationEntity;
import branobex.object.CertificationGroup;
import branobex.object.CertificationItem;
import branobex.object.Identity;
import branobex.object.IdentityEntitlement;
import branobex.object.RoleAssignment;
import branobex.object.RoleDetection;
import branobex.recommender.RecommendationService;
import branobex.recommender.RecommenderFactory;
import branobex.tools.GeneralException;
import branobex.tools.Util;
import branobex.web.identity.RoleAssignmentUtil;
import branobex.web.identity.RoleDetectionUtil;

/**
 * Base of the contexts of certifications that review identities: each
 * identity of the population becomes an entity, each role it has (and, when
 * included, each additional entitlement) an item.
 */
public abstract class BaseIdentityCertificationContext implements CertificationContext {

    private static final Log log = LogFactory.getLog(BaseIdentityCertificationContext.class);

    /**
     * Definition attribute: true to store on each item the recommendation of the recommender
     * that the system configuration names (recommendationServiceClass).
     */
    public static final String ATT_SHOW_RECOMMENDATIONS = "showRecommendations";

    protected BranoBexContext context;
    protected CertificationDefinition definition;
    /**
     * Certifiers passed in at creation; null or empty means getOwnersInternal decides.
     */
    private final List<Identity> owners;
    private List<CertificationGroup> certificationGroups;

    protected BaseIdentityCertificationContext(BranoBexContext context, CertificationDefinition definition,
                                               List<Identity> owners) {
        this.context = context;
        this.definition = definition;
        this.owners = owners;
    }

    public CertificationDefinition getDefinition() {
        return definition;
    }

    /**
     * The certifiers given at creation, else the context's own.
     */
    public List<Identity> getOwners() {
        // An empty list counts as none, so getOwnersInternal also answers when the caller passed
        // an empty list.
        return (owners != null && !owners.isEmpty()) ? owners : getOwnersInternal();
    }

    protected abstract List<Identity> getOwnersInternal();

    public List<CertificationGroup> getCertificationGroups() {
        return certificationGroups;
    }

    public void setCertificationGroups(List<CertificationGroup> groups) {
        certificationGroups = groups;
    }

    /**
     * Additional entitlements are certified unless a context says otherwise.
     */
    public boolean isIncludeAdditionalEntitlements() {
        return true;
    }

    public boolean isIncludePolicyViolations() {
        return false;
    }

    public boolean isIncludeBusinessRoles() {
        return true;
    }

    public abstract boolean inPopulation(AbstractCertifiableEntity entity);

    /**
     * The roles of the entity to certify: by default every role it has
     * (see getAllRoles).
     */
    public List<Certifiable> getCertifiables(AbstractCertifiableEntity entity) throws GeneralException {
        return getAllRoles(entity);
    }

    abstract String generateDefaultName() throws GeneralException;

    abstract String generateDefaultShortName() throws GeneralException;

    /**
     * Adds the parameters the definition's name template may reference.
     */
    protected abstract void addNameParameters(CertificationNamer namer);

    /**
     * The definition's name template rendered with the context's parameters,
     * else the context's default name.
     */
    public String generateName() throws GeneralException {
        String template = definition.getCertificationNameTemplate();
        // A null or empty template skips the namer and the certifier lookup entirely.
        if (Util.isNullOrEmpty(template))
            return generateDefaultName();
        CertificationNamer namer = new CertificationNamer();
        List<Identity> certifiers = getOwners();
        // Only the first certifier fills fullName; when there are none, the template gets no
        // fullName parameter.
        if (certifiers != null && !certifiers.isEmpty())
            namer.addParameter("fullName", certifiers.get(0).getDisplayableName());
        // The context's own parameters are added after fullName.
        addNameParameters(namer);
        return namer.render(template);
    }

    public String generateShortName() throws GeneralException {
        return generateDefaultShortName();
    }

    /**
     * Every role of the entity: the assigned roles, then the detected roles
     * no assignment covers.
     */
    protected List<Certifiable> getAllRoles(AbstractCertifiableEntity entity) throws GeneralException {
        List<Certifiable> certifiables = new ArrayList<Certifiable>();
        // Ids already taken, shared by all three sources, so a role that is both assigned and
        // detected yields one certifiable, the copy taken from the assignment. Because the sets of
        // a HashSet allow one null, a second role with a null id is dropped.
        Set<String> seen = new HashSet<String>();
        if (entity.getRoleAssignments() != null) {
            for (RoleAssignment ra : entity.getRoleAssignments()) {
                // Negative assignments are skipped, so a role an assignment excludes is not
                // offered from that assignment.
                Bundle b = ra.isNegative() ? null : RoleAssignmentUtil.getClonedBundleFromRoleAssignment(context, ra);
                if (b != null && seen.add(b.getId()))
                    certifiables.add(b);
            }
        }
        if (entity.getRoleDetections() != null) {
            for (RoleDetection rd : entity.getRoleDetections()) {
                Bundle b = RoleDetectionUtil.getClonedBundleFromRoleDetection(context, rd, null);
                if (b != null && seen.add(b.getId()))
                    certifiables.add(b);
            }
        }
        // roles listed on the identity without an assignment or detection record
        if (entity instanceof Identity) {
            Identity identity = (Identity) entity;
            List<Bundle> listed = new ArrayList<Bundle>();
            if (identity.getAssignedRoles() != null)
                listed.addAll(identity.getAssignedRoles());
            if (identity.getBundles() != null)
                listed.addAll(identity.getBundles());
            for (Bundle role : listed) {
                if (role != null && seen.add(role.getId()))
                    certifiables.add(role);
            }
        }
        return certifiables;
    }

    /**
     * The entity for one identity with an item per role (when roles are
     * included) and per additional entitlement (when included), each with
     * the recommender's recommendation when the definition shows them; null
     * when it has nothing to certify.
     */
    public CertificationEntity createCertificationEntity(Certification cert, AbstractCertifiableEntity entity)
        throws GeneralException {
        CertificationEntity certEntity = new CertificationEntity();
        // A fresh random id per entity, so building the same identity twice gives two distinct
        // entities.
        certEntity.setId(Util.uuid());
        certEntity.setName(entity.getName());
        certEntity.setTargetId(entity.getId());
        if (entity instanceof Identity)
            certEntity.setFullname(((Identity) entity).getDisplayableName());

        // Role items come before entitlement items in the entity.
        if (isIncludeBusinessRoles()) {
            for (Certifiable certifiable : getCertifiables(entity)) {
                if (certifiable != null)
                    certEntity.add(createCertificationItemInternal(cert, certifiable, entity));
            }
        }
        if (isIncludeAdditionalEntitlements() && entity instanceof Identity) {
            // A new correlator per entity; it finds the identity's entitlements no role grants,
            // and each becomes one exception item.
            EntitlementCorrelator correlator = new EntitlementCorrelator(context);
            for (IdentityEntitlement ent : correlator.getAdditionalEntitlements((Identity) entity))
                certEntity.add(createEntitlementItem(ent, entity));
        }
        // Returned before any recommendation work, so callers get null instead of an empty entity
        // for an identity with nothing to review.
        if (Util.isEmpty(certEntity.getItems()))
            return null;
        if (definition.getAttributes() != null && definition.getAttributes().getBoolean(ATT_SHOW_RECOMMENDATIONS)) {
            RecommendationService service = RecommenderFactory.recommendationService(context);
            // A missing recommender only logs a warning; the entity is still returned without
            // recommendations.
            if (service != null) {
                for (CertificationItem item : certEntity.getItems())
                    item.setRecommendation(service.getRecommendation(item));
            } else {
                log.warn("Definition " + definition.getName() + " shows recommendations, but no recommender"
                         + " is configured (" + RecommenderFactory.RECOMMENDATION_SERVICE_CLASS + ")");
            }
        }
        return certEntity;
    }

    /**
     * An item for a role: the assignment it came from (by the copy's
     * assignment id, else by role), or else the detection of the role.
     */
    protected CertificationItem createCertificationItemInternal(Certification cert, Certifiable certifiable,
                                                                AbstractCertifiableEntity entity)
        throws GeneralException {
        // The cast assumes every certifiable is a role, which holds for the default
        // getCertifiables.
        Bundle role = (Bundle) certifiable;
        CertificationItem item = newItem(entity);
        item.setType(CertificationItem.Type.Bundle);
        item.setBundle(role.getName());
        item.setTargetId(role.getId());
        item.setTargetClass("Bundle");
        item.setTargetName(role.getName());

        RoleAssignment assignment = null;
        // The copy's assignment id finds the exact assignment first; this lookup only applies to
        // identities.
        if (role.getAssignmentId() != null && entity instanceof Identity)
            assignment = ((Identity) entity).getRoleAssignmentById(role.getAssignmentId());
        // Fallback: the first non-negative assignment whose role id or role name matches, so a
        // renamed role is still matched by id and a role with a changed id by name.
        if (assignment == null && entity.getRoleAssignments() != null) {
            for (RoleAssignment ra : entity.getRoleAssignments()) {
                if (!ra.isNegative() && (Util.nullSafeEq(ra.getRoleId(), role.getId())
                                         || Util.nullSafeEq(ra.getRoleName(), role.getName()))) {
                    assignment = ra;
                    break;
                }
            }
        }
        if (assignment != null) {
            item.setRoleAssignment(assignment);
            item.setSubType(CertificationItem.SubType.AssignedRole);
        } else if (entity instanceof Identity && ((Identity) entity).getAssignedRoles() != null
                   && ((Identity) entity).getAssignedRoles().contains(role)) {
            item.setSubType(CertificationItem.SubType.AssignedRole);
        } else {
            // Anything else counts as detected and is linked to the first detection matching by id
            // or name; none matching leaves the detection unset.
            item.setSubType(CertificationItem.SubType.DetectedRole);
            if (entity.getRoleDetections() != null) {
                for (RoleDetection rd : entity.getRoleDetections()) {
                    if (Util.nullSafeEq(rd.getRoleId(), role.getId())
                        || Util.nullSafeEq(rd.getRoleName(), role.getName())) {
                        item.setRoleDetection(rd);
                        break;
                    }
                }
            }
        }
        return item;
    }

    /**
     * An item for an entitlement no role gives.
     */
    protected CertificationItem createEntitlementItem(IdentityEntitlement ent, AbstractCertifiableEntity entity) {
        CertificationItem item = newItem(entity);
        // Entitlements are certified as exception items, named by attribute and shown as
        // name=value, for example "group=admins".
        item.setType(CertificationItem.Type.Exception);
        item.setExceptionAttributeName(ent.getName());
        item.setTargetId(ent.getId());
        item.setTargetClass("IdentityEntitlement");
        item.setTargetName(ent.getName() + "=" + ent.getValue());
        // The snapshot keeps the entitlement's application, instance, account and single
        // name/value pair on the item itself.
        CertificationItem.EntitlementSnapshot snap = new CertificationItem.EntitlementSnapshot();
        snap.setApplication(ent.getAppName());
        snap.setInstance(ent.getInstance());
        snap.setNativeIdentity(ent.getNativeIdentity());
        snap.setDisplayName(ent.getDisplayName());
        branobex.object.Attributes<String,Object> atts = new branobex.object.Attributes<String,Object>();
        atts.put(ent.getName(), ent.getValue());
        snap.setAttributes(atts);
        item.setExceptionEntitlements(snap);
        return item;
    }

    private CertificationItem newItem(AbstractCertifiableEntity entity) {
        CertificationItem item = new CertificationItem();
        // Each item gets its own random id and records the entity's name as its identity.
        item.setId(Util.uuid());
        item.setIdentity(entity.getName());
        return item;
    }
}
