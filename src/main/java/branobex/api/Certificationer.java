/*
 * Runs the working life of a certification. generateCertification builds an unsaved certification
 * from a CertificationContext; start saves it as Active and gives each certifier it can resolve an
 * Approval work item, mailing them when allowed; decide, challenge and decideChallenge record
 * choices and persist through saveEntities; sign closes the certification through
 * FinishPhaseHandler and removes its work items; archive and delete remove it. Errors and warnings
 * build up across calls and are returned as null when empty, and _emailsSuppressed holds the value
 * from the latest start. init can swap in another context between uses.
 */
package branobex.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import branobex.object.AbstractCertifiableEntity;
import branobex.object.Certification;
import branobex.object.CertificationAction;
import branobex.object.CertificationArchive;
import branobex.object.CertificationDefinition;
import branobex.object.CertificationEntity;
import branobex.object.CertificationItem;
import branobex.object.EmailOptions;
import branobex.object.EmailTemplate;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.QueryOptions;
import branobex.object.WorkItem;
import branobex.tools.EmailException;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;

/**
 * Makes certifications from certification contexts, starts them (the
 * certifiers get work items), stores decisions, and archives or deletes
 * ended certifications.
 */
public class Certificationer {

    /**
     * Definition attribute: true to send no notification mails for the
     * certifications of the definition.
     */
    public static final String ATT_SUPPRESS_EMAILS = "suppressEmails";

    /**
     * Key of the email template a definition names for telling a certifier
     * that a certification started (definition attribute
     * emailTemplate.certificationStart).
     */
    public static final String ATT_START_TEMPLATE = "certificationStart";

    /**
     * What starting one certification did.
     */
    public static class CertificationStartResults {
        /**
         * Set only by start, which always sets it to 1.
         */
        private int certificationCount;
        /**
         * Filled in the order the work items are saved, one per certifier that resolved.
         */
        private final List<String> workItemIds = new ArrayList<String>();

        public int getCertificationCount() {
            return certificationCount;
        }

        public List<String> getWorkItemIds() {
            return workItemIds;
        }
    }

    /**
     * Not final because init replaces it.
     */
    private BranoBexContext _context;
    /**
     * Never cleared, so messages from earlier calls stay until the instance is dropped.
     */
    private final List<Message> _errors = new ArrayList<Message>();
    private final List<Message> _warnings = new ArrayList<Message>();
    private boolean _emailsSuppressed;

    public Certificationer(BranoBexContext context) {
        init(context);
    }

    /**
     * Uses the context from now on (a generation loop hands in the current
     * one on each pass).
     */
    public void init(BranoBexContext context) {
        _context = context;
    }

    public List<Message> getErrors() {
        // Returns the live list when it has entries, not a copy.
        return _errors.isEmpty() ? null : _errors;
    }

    public List<Message> getWarnings() {
        return _warnings.isEmpty() ? null : _warnings;
    }

    /**
     * True when the last started certification's definition asked for no mails.
     */
    public boolean getEmailsSuppressed() {
        return _emailsSuppressed;
    }

    /**
     * A new, unsaved certification of the context: an entity per member of
     * the population with something to certify. Null when no member has
     * anything to certify.
     */
    public Certification generateCertification(Identity requestor, CertificationContext ctx)
        throws GeneralException {
        // The context must have a definition: its type and id are read without a null check.
        CertificationDefinition def = ctx.getDefinition();
        Certification cert = new Certification();
        cert.setName(ctx.generateName());
        cert.setShortName(ctx.generateShortName());
        cert.setType(def.getType());
        cert.setCertificationDefinitionId(def.getId());
        List<String> certifiers = new ArrayList<String>();
        // The certifiers are the owners' names; the requestor is used only when there are no
        // owners, and with neither the list stays empty.
        if (ctx.getOwners() != null) {
            for (Identity owner : ctx.getOwners())
                certifiers.add(owner.getName());
        }
        if (certifiers.isEmpty() && requestor != null)
            certifiers.add(requestor.getName());
        cert.setCertifiers(certifiers);

        Iterator<? extends AbstractCertifiableEntity> population = ctx.getPopulation();
        // Each member becomes an entity through the context; a null entity (nothing to certify) is
        // left out.
        while (population != null && population.hasNext()) {
            CertificationEntity entity = ctx.createCertificationEntity(cert, population.next());
            if (entity != null)
                cert.add(entity);
        }
        return Util.isEmpty(cert.getEntities()) ? null : cert;
    }

    /**
     * Saves the certification in its active phase and gives each certifier a
     * work item for it.
     */
    public CertificationStartResults start(Certification cert) throws GeneralException {
        CertificationStartResults results = new CertificationStartResults();
        CertificationDefinition def = cert.getCertificationDefinition(_context);
        // Kept on the instance so notifyCertifier and getEmailsSuppressed see the value of this
        // start.
        _emailsSuppressed = def != null && def.getAttributes() != null
            && def.getAttributes().getBoolean(ATT_SUPPRESS_EMAILS);

        // The certification is saved before the loop, whose work items refer to it through
        // cert.getId().
        cert.setPhase(Certification.Phase.Active);
        _context.saveObject(cert);

        // The definition's owner is the requester of every work item; it is null without a
        // definition.
        Identity requester = (def != null) ? def.getOwner() : null;
        if (cert.getCertifiers() != null) {
            for (String name : cert.getCertifiers()) {
                Identity certifier = _context.getObjectByName(Identity.class, name);
                // An unknown certifier name becomes a warning and gets no work item, and the other
                // certifiers are still handled.
                if (certifier == null) {
                    _warnings.add(Message.warn("cert_certifier_unknown", name, cert.getName()));
                    continue;
                }
                WorkItem item = new WorkItem();
                item.setName(cert.getShortName());
                item.setDescription(cert.getName());
                item.setType(WorkItem.Type.Approval);
                item.setOwner(certifier);
                item.setRequester(requester);
                item.setCertification(cert.getId());
                _context.saveObject(item);
                results.getWorkItemIds().add(item.getId());
                // The mail goes out after the work item is saved but before the commit below.
                notifyCertifier(def, cert, certifier);
            }
        }
        // One commit covers the certification and all its work items; the count is 1 even when no
        // certifier resolved.
        _context.commitTransaction();
        results.certificationCount = 1;
        return results;
    }

    /**
     * Mails the certifier the definition's template for the key
     * "certificationStart", unless the definition suppresses mails or names no
     * such template or the certifier has no address. A failed mail is a
     * warning.
     */
    private void notifyCertifier(CertificationDefinition def, Certification cert, Identity certifier)
        throws GeneralException {
        // A missing definition, suppressed mails or a certifier without an address all skip the
        // mail silently.
        if (def == null || _emailsSuppressed || certifier.getEmail() == null)
            return;
        EmailTemplate template = def.getEmailTemplateFor(_context, ATT_START_TEMPLATE);
        if (template == null)
            return;
        EmailOptions options = new EmailOptions();
        options.setTo(certifier.getEmail());
        Map<String,Object> vars = new HashMap<String,Object>();
        vars.put("certification", cert.getName());
        vars.put("certifier", certifier.getDisplayableName());
        options.setVariables(vars);
        // Only EmailException becomes a warning; any other failure propagates out of start before
        // its commit.
        try {
            _context.sendEmailNotification(template, options);
        } catch (EmailException e) {
            _warnings.add(Message.warn("err_exception", e.getMessage()));
        }
    }

    /**
     * Stores the certifier's decision on an item. When every item has a
     * decision the certification is complete.
     *
     * @return the decided item
     */
    public CertificationItem decide(Certification cert, String itemId, CertificationAction.Status status,
                                    String comments) throws GeneralException {
        // A signed certification accepts no more decisions.
        if (cert.getSigned() != null)
            throw new GeneralException("Certification " + cert.getName() + " is signed");
        CertificationItem item = findItem(cert, itemId);
        if (item == null)
            throw new GeneralException("No item " + itemId + " in certification " + cert.getName());
        // A new action replaces any earlier one on the item; revokeAccount is true only for
        // RevokeAccount.
        CertificationAction action = new CertificationAction();
        action.setStatus(status);
        action.setComments(comments);
        action.setRevokeAccount(status == CertificationAction.Status.RevokeAccount);
        item.setAction(action);
        // Completeness is recomputed on every decision, so a later Cleared decision turns it back
        // to false.
        cert.setComplete(isAllDecided(cert));
        saveEntities(cert);
        return item;
    }

    /**
     * Signs the certification off: it must be complete, and neither the
     * challenge period nor an undecided challenge may block it (unless
     * forced, as when an expired certification is closed). The certification
     * enters its end phase through the FinishPhaseHandler, which starts the
     * remediations of revoked items; the certifiers' work items are done.
     *
     * @throws GeneralException naming why sign-off is not allowed
     */
    public Certification sign(Certification cert, boolean force) throws GeneralException {
        // The checks run in order: not yet signed, complete, then (unless forced) the challenge
        // period and pending challenges.
        if (cert.getSigned() != null)
            throw new GeneralException("Certification " + cert.getName() + " is already signed");
        if (!cert.isComplete())
            throw new GeneralException("Certification " + cert.getName() + " has items without a decision");
        if (!force) {
            CertificationService service = new CertificationService(_context);
            if (service.isSignoffBlockedByChallengePeriod(cert))
                throw new GeneralException("Certification " + cert.getName() + " is in its challenge period");
            if (service.isSignoffBlockedByChallengeDecisions(cert))
                throw new GeneralException("Certification " + cert.getName() + " has undecided challenges");
        }
        // The signed date is set before the handler runs, so the handler already sees a signed
        // certification.
        cert.setSigned(new java.util.Date());
        MessageRepository messages = new MessageRepository();
        cert = new branobex.api.certification.FinishPhaseHandler(_context, messages, new EmailSuppressor())
            .enter(cert, Certification.Phase.End);
        // All handler messages go to the error list, whatever their type.
        _errors.addAll(messages.getMessages());

        // The certifiers' work items are removed in the same commit that ends the sign-off.
        QueryOptions ops = new QueryOptions();
        ops.add(Filter.eq("certification", cert.getId()));
        for (WorkItem item : _context.getObjects(WorkItem.class, ops))
            _context.removeObject(item);
        _context.commitTransaction();
        return cert;
    }

    /**
     * The identity whose access was revoked challenges the revocation; only
     * in the challenge phase. The certifier then decides the challenge.
     */
    public CertificationItem challenge(Certification cert, String itemId) throws GeneralException {
        // Challenges are accepted only while the certification is in its Challenge phase, which
        // CertificationPhaser enters and leaves.
        if (cert.getPhase() != Certification.Phase.Challenge)
            throw new GeneralException("Certification " + cert.getName() + " is not in its challenge period");
        CertificationItem item = findItem(cert, itemId);
        if (item == null || !RemediationScanner.isRevoked(item))
            throw new GeneralException("Item " + itemId + " has no revocation to challenge");
        // Any earlier state, including Accepted or Rejected, blocks a second challenge, so each
        // item can be challenged only once.
        if (item.getChallengeState() != null)
            throw new GeneralException("Item " + itemId + " was already challenged");
        item.setChallengeState(CertificationItem.ChallengeState.Pending);
        saveEntities(cert);
        return item;
    }

    /**
     * The certifier decides a pending challenge: accepting it withdraws the
     * revocation, rejecting it lets the revocation stand.
     */
    public CertificationItem decideChallenge(Certification cert, String itemId, boolean accept)
        throws GeneralException {
        CertificationItem item = findItem(cert, itemId);
        // Only a Pending challenge can be decided; one already rejected by CertificationPhaser's
        // expiry cannot.
        if (item == null || item.getChallengeState() != CertificationItem.ChallengeState.Pending)
            throw new GeneralException("Item " + itemId + " has no pending challenge");
        item.setChallengeState(accept ? CertificationItem.ChallengeState.Accepted
                                      : CertificationItem.ChallengeState.Rejected);
        saveEntities(cert);
        return item;
    }

    /**
     * Saves the whole certification with its entities and items and commits at once.
     */
    private void saveEntities(Certification cert) throws GeneralException {
        _context.saveObject(cert);
        _context.commitTransaction();
    }

    /**
     * The item of that id in the certification, or null.
     */
    public static CertificationItem findItem(Certification cert, String itemId) {
        // A null id or a certification without entities gives null; otherwise the first item with
        // that id, searched entity by entity, is returned.
        if (cert.getEntities() != null && itemId != null) {
            for (CertificationEntity entity : cert.getEntities()) {
                if (entity.getItems() == null)
                    continue;
                for (CertificationItem item : entity.getItems()) {
                    if (itemId.equals(item.getId()))
                        return item;
                }
            }
        }
        return null;
    }

    static boolean isAllDecided(Certification cert) {
        // No entities counts as not decided, so an empty certification is never complete; entities
        // with null item lists are skipped.
        if (cert.getEntities() == null)
            return false;
        for (CertificationEntity entity : cert.getEntities()) {
            if (entity.getItems() == null)
                continue;
            for (CertificationItem item : entity.getItems()) {
                // An item is undecided without an action, without a status, or with Cleared; three
                // items with one Cleared give false.
                if (item.getAction() == null || item.getAction().getStatus() == null
                    || item.getAction().getStatus() == CertificationAction.Status.Cleared)
                    return false;
            }
        }
        return true;
    }

    /**
     * An ended certification may be archived or pruned once it is signed and
     * every remediation it started is done.
     */
    public boolean isArchivable(Certification cert) {
        // Equal counts include zero, so a signed, ended certification that started no remediations
        // qualifies at once.
        return cert.getPhase() == Certification.Phase.End && cert.getSigned() != null
            && cert.getRemediationsKickedOff() == cert.getRemediationsCompleted();
    }

    /**
     * Keeps the certification's XML in a CertificationArchive and deletes the
     * certification with its work items.
     */
    public CertificationArchive archive(Certification cert) throws GeneralException {
        // The archive is committed before delete runs, so a failure while deleting leaves both the
        // archive and the certification stored.
        CertificationArchive archive = new CertificationArchive();
        archive.setName(cert.getName());
        archive.setCertificationId(cert.getId());
        archive.setArchive(cert.toXml());
        _context.saveObject(archive);
        _context.commitTransaction();
        delete(cert);
        return archive;
    }

    /**
     * Deletes the certification and its work items.
     *
     * @return false when the certification no longer exists
     */
    public boolean delete(Certification cert) throws GeneralException {
        // The certification is loaded again by id, so one already removed gives false instead of
        // an error; its work items and the certification are then removed under one commit.
        Certification stored = _context.getObjectById(Certification.class, cert.getId());
        if (stored == null)
            return false;
        QueryOptions ops = new QueryOptions();
        ops.add(Filter.eq("certification", stored.getId()));
        for (WorkItem item : _context.getObjects(WorkItem.class, ops))
            _context.removeObject(item);
        _context.removeObject(stored);
        _context.commitTransaction();
        return true;
    }
}
