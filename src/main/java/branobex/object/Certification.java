/*
 * Holds one access review's state: its kind, phase, certifiers, sign-off, remediation counters and
 * the list of entities under review. The definition is kept only as an id and is loaded on demand
 * through a BranoBexContext, so the certification holds no object reference to it. Entities get
 * their link back to this certification when they come in through setEntities or add, and these
 * are the only places here that set it. Code that changes the list returned by getEntities
 * directly must set that link itself.
 */
package branobex.object;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import branobex.api.BranoBexContext;
import branobex.tools.GeneralException;
import branobex.tools.Localizable;
import branobex.tools.Message;
import branobex.tools.MessageKeyHolder;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * An access review: the entities (identities, account groups, roles) whose
 * access a certifier must approve or revoke, made from a
 * CertificationDefinition. It is signed when done; remediations are the
 * revocations it kicked off.
 *
 * The entities belong to the certification: setting them makes this
 * certification their parent.
 */
@XMLClass
public class Certification extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /**
     * The kind of review, which decides what its entities and items are.
     */
    public enum Type implements MessageKeyHolder, Localizable {
        /**
         * Each constant carries the catalog key for its label, and both getLocalizedMessage forms
         * build a Message from that key.
         */
        Manager("cert_type_mgr"),
        Focused("cert_type_focused"),
        BusinessRoleMembership("cert_type_role_member"),
        BusinessRoleComposition("cert_type_role_comp"),
        AccountGroupMembership("cert_type_acct_grp_membership"),
        AccountGroupPermissions("cert_type_acct_grp_perms");

        private final String messageKey;

        Type(String messageKey) {
            this.messageKey = messageKey;
        }

        @Override
        public String getMessageKey() {
            return messageKey;
        }

        @Override
        public String getLocalizedMessage() {
            // Uses the JVM's default locale and time zone, so the label depends on where the code
            // runs; callers that know the user's locale should call the two-argument form.
            return getLocalizedMessage(Locale.getDefault(), TimeZone.getDefault());
        }

        @Override
        public String getLocalizedMessage(Locale locale, TimeZone timezone) {
            return new Message(messageKey).getLocalizedMessage(locale, timezone);
        }
    }

    /**
     * The periods a certification passes through in order; the challenge
     * and remediation periods only when its definition enables them.
     */
    public enum Phase {
        Active,
        Challenge,
        Remediation,
        End
    }

    String _shortName;
    Type _type;
    Phase _phase;
    List<String> _certifiers;
    /**
     * Kept as an id rather than a reference, so the certification serializes without the
     * definition's contents; getCertificationDefinition resolves it when needed.
     */
    String _certificationDefinitionId;
    String _emailTemplatePrefix;
    boolean _complete;
    Date _signed;
    Date _nextRemediationScan;
    /**
     * Plain counters set by callers; this class does no arithmetic on them and does not check them
     * against the items' actions.
     */
    int _remediationsKickedOff;
    int _remediationsCompleted;
    List<CertificationEntity> _entities;

    public Certification() {
    }

    /**
     * The short name shown in lists and progress messages.
     */
    @XMLProperty
    public String getShortName() {
        return _shortName;
    }

    public void setShortName(String s) {
        _shortName = s;
    }

    @XMLProperty
    public Type getType() {
        return _type;
    }

    public void setType(Type type) {
        _type = type;
    }

    /**
     * The current phase; null until the certification is started.
     */
    @XMLProperty
    public Phase getPhase() {
        return _phase;
    }

    public void setPhase(Phase phase) {
        _phase = phase;
    }

    /**
     * Names of the identities who decide the items and sign off.
     */
    @XMLProperty(mode = SerializationMode.LIST)
    public List<String> getCertifiers() {
        return _certifiers;
    }

    public void setCertifiers(List<String> names) {
        _certifiers = names;
    }

    /**
     * Id of the definition the certification was made from.
     */
    @XMLProperty
    public String getCertificationDefinitionId() {
        return _certificationDefinitionId;
    }

    public void setCertificationDefinitionId(String id) {
        _certificationDefinitionId = id;
    }

    /**
     * The definition the certification was made from, or null when it has none
     * or the definition is gone.
     */
    public CertificationDefinition getCertificationDefinition(BranoBexContext context)
        throws GeneralException {
        // Returns early on a null id, so the context is never dereferenced in that case and may
        // even be null.
        if (_certificationDefinitionId == null)
            return null;
        return context.getObjectById(CertificationDefinition.class, _certificationDefinitionId);
    }

    /**
     * Prefix of the names of the email templates this certification uses in
     * place of the standard ones.
     */
    @XMLProperty
    public String getEmailTemplatePrefix() {
        return _emailTemplatePrefix;
    }

    public void setEmailTemplatePrefix(String s) {
        _emailTemplatePrefix = s;
    }

    /**
     * True when every item has a decision.
     */
    @XMLProperty
    public boolean isComplete() {
        return _complete;
    }

    public void setComplete(boolean b) {
        _complete = b;
    }

    /**
     * When the certifier signed off, or null while not signed.
     */
    @XMLProperty
    public Date getSigned() {
        return _signed;
    }

    public void setSigned(Date d) {
        _signed = d;
    }

    /**
     * When the remediation scanner next looks at this certification; null to
     * stop scanning.
     */
    @XMLProperty
    public Date getNextRemediationScan() {
        return _nextRemediationScan;
    }

    public void setNextRemediationScan(Date d) {
        _nextRemediationScan = d;
    }

    @XMLProperty
    public int getRemediationsKickedOff() {
        return _remediationsKickedOff;
    }

    public void setRemediationsKickedOff(int i) {
        _remediationsKickedOff = i;
    }

    @XMLProperty
    public int getRemediationsCompleted() {
        return _remediationsCompleted;
    }

    public void setRemediationsCompleted(int i) {
        _remediationsCompleted = i;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<CertificationEntity> getEntities() {
        return _entities;
    }

    /**
     * Set the entities; each one gets this certification as its parent.
     */
    public void setEntities(List<CertificationEntity> entities) {
        // The given list is kept, not copied, so later changes the caller makes to it show up
        // here.
        _entities = entities;
        if (entities != null) {
            for (CertificationEntity entity : entities) {
                // Null entries stay in the list but are skipped when setting the parent, so code
                // that walks the entities must still allow for nulls.
                if (entity != null)
                    entity.setCertification(this);
            }
        }
    }

    /**
     * Add an entity and make this certification its parent.
     */
    public void add(CertificationEntity entity) {
        if (entity != null) {
            // Creates the list only on the first add, so getEntities stays null for a
            // certification that never had an entity.
            if (_entities == null)
                _entities = new ArrayList<CertificationEntity>();
            _entities.add(entity);
            // For example, adding entity E to a certification with no list creates the list [E]
            // and then points E back at this certification.
            entity.setCertification(this);
        }
    }
}
