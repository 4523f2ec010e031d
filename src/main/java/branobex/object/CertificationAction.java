/*
 * Records the decision on one item: its status, the certifier's comments, whether the whole
 * account is revoked, whether a rule decided it, and the remediation request it started along with
 * that request's completion flag. Status labels are resolved through the message catalog. The
 * status, the revoke-account flag and the remediation fields are separate fields that nothing here
 * keeps in step, so callers set them together.
 */
package branobex.object;

import java.util.Locale;
import java.util.TimeZone;

import branobex.tools.Localizable;
import branobex.tools.Message;
import branobex.tools.MessageKeyHolder;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * The decision taken on a certification item: its status, the certifier's
 * comments, whether the revocation takes the whole account, and whether the
 * decision was made automatically.
 */
@XMLClass
public class CertificationAction extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /**
     * The decision. Cleared means an earlier decision was undone.
     */
    public enum Status implements MessageKeyHolder, Localizable {
        /**
         * RevokeAccount exists both as a status and as the separate revokeAccount flag below; the
         * two are stored independently.
         */
        Approved("cert_action_approved"),
        Remediated("cert_action_remediated"),
        Delegated("cert_action_delegated"),
        RevokeAccount("cert_action_revoke_account"),
        Cleared("cert_action_cleared");

        private final String messageKey;

        Status(String messageKey) {
            this.messageKey = messageKey;
        }

        @Override
        public String getMessageKey() {
            return messageKey;
        }

        @Override
        public String getLocalizedMessage() {
            // Falls back to the JVM's default locale and time zone.
            return getLocalizedMessage(Locale.getDefault(), TimeZone.getDefault());
        }

        @Override
        public String getLocalizedMessage(Locale locale, TimeZone timezone) {
            return new Message(messageKey).getLocalizedMessage(locale, timezone);
        }
    }

    Status _status;
    String _comments;
    boolean _revokeAccount;
    boolean _autoDecision;
    /**
     * Read together with remediationCompleted, it distinguishes a request that was started but is
     * still pending (id set, flag false) from one that is done (id set, flag true).
     */
    String _remediationRequestId;
    boolean _remediationCompleted;

    public CertificationAction() {
    }

    /**
     * Actions are found through their item; they have no meaningful name.
     */
    @Override
    public boolean hasName() {
        // Returns a constant false; together with isNameUnique below, it marks actions as nameless
        // and not unique by name.
        return false;
    }

    @Override
    public boolean isNameUnique() {
        return false;
    }

    @XMLProperty
    public Status getStatus() {
        return _status;
    }

    public void setStatus(Status status) {
        _status = status;
    }

    @XMLProperty
    public String getComments() {
        return _comments;
    }

    public void setComments(String s) {
        _comments = s;
    }

    /**
     * True when the remediation revokes the whole account rather than the item.
     */
    @XMLProperty
    public boolean isRevokeAccount() {
        return _revokeAccount;
    }

    public void setRevokeAccount(boolean b) {
        _revokeAccount = b;
    }

    /**
     * True when the decision was made by an auto-decision rule rather than by
     * the certifier.
     */
    @XMLProperty
    public boolean isAutoDecision() {
        return _autoDecision;
    }

    /**
     * Stored apart from the item's own autoDecisionGenerated flag; each is set independently of
     * the other.
     */
    public void setAutoDecision(boolean b) {
        _autoDecision = b;
    }

    /**
     * Id of the remediation request a revocation started, or null while
     * none was started.
     */
    @XMLProperty
    public String getRemediationRequestId() {
        return _remediationRequestId;
    }

    public void setRemediationRequestId(String id) {
        _remediationRequestId = id;
    }

    /**
     * True once the revoked access is gone from the identity.
     */
    @XMLProperty
    public boolean isRemediationCompleted() {
        return _remediationCompleted;
    }

    public void setRemediationCompleted(boolean b) {
        _remediationCompleted = b;
    }
}
