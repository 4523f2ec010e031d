/*
 * Holds the settings that are read to build certifications: the review type, who owns and who
 * certifies, which roles are covered, phase lengths as amount-and-unit pairs, and per-key email
 * template overrides. The owner of the generated certifications is stored by name and is resolved
 * through a BranoBexContext on request, as are the email templates named in the attribute map.
 * Phase settings are raw values: this class does not turn them into dates or check that an enabled
 * phase has a positive length.
 */
package branobex.object;

import java.util.List;

import branobex.api.BranoBexContext;
import branobex.tools.GeneralException;
import branobex.tools.MessageKeyHolder;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * The settings from which certifications are made: the kind of review, who the
 * certifiers are, what is included, how certifications are named and owned,
 * the length of their phases, and the email templates they use.
 */
@XMLClass
public class CertificationDefinition extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /** Attribute prefix of the email template names, followed by the template key. */
    public static final String ATT_EMAIL_TEMPLATE_PREFIX = "emailTemplate.";

    /**
     * Who certifies: the owners of what is reviewed, the managers of the
     * members, or the identities named on the definition.
     */
    public enum CertifierSelectionType {
        Owner,
        Manager,
        Manual
    }

    /**
     * Unit of a phase duration.
     */
    public enum DurationScale implements MessageKeyHolder {
        /**
         * Each unit carries a catalog key for its label; for example, an active period of amount 2
         * with scale Week means two weeks.
         */
        Minute("duration_scale_minute"),
        Hour("duration_scale_hour"),
        Day("duration_scale_day"),
        Week("duration_scale_week"),
        Month("duration_scale_month");

        private final String messageKey;

        DurationScale(String messageKey) {
            this.messageKey = messageKey;
        }

        @Override
        public String getMessageKey() {
            return messageKey;
        }
    }

    Certification.Type _type;
    /**
     * The definition's own owner, held as an object reference, unlike the certification owner
     * below, which is stored as a name.
     */
    Identity _owner;
    /**
     * Stored as an identity name, so it serializes as a plain string;
     * getCertificationOwner(context) turns it back into an Identity.
     */
    String _certificationOwner;
    String _certificationNameTemplate;
    CertifierSelectionType _certifierSelectionType;
    /**
     * The global, continuous, partitioning and required-role flags are all false on a new
     * definition.
     */
    boolean _global;
    boolean _continuous;
    boolean _enablePartitioning;
    boolean _includeRequiredRoles;
    /**
     * Both lists may be null, and role ids and role types are set independently as two separate
     * ways of picking roles.
     */
    List<String> _businessRoleIds;
    List<String> _roleTypes;
    /**
     * Each phase length is an amount in the matching scale. The challenge and remediation pairs
     * also have an enabled flag. Amounts start at 0 and scales start at null until they are set.
     */
    long _activePeriodDurationAmount;
    DurationScale _activePeriodDurationScale;
    boolean _challengePeriodEnabled;
    long _challengePeriodDurationAmount;
    DurationScale _challengePeriodDurationScale;
    boolean _remediationPeriodEnabled;
    long _remediationPeriodDurationAmount;
    DurationScale _remediationPeriodDurationScale;
    /**
     * The scope the definition is assigned to, held as an object reference.
     */
    Scope _assignedScope;
    /**
     * May be null; getEmailTemplateFor treats a null map as naming no templates.
     */
    Attributes<String, Object> _attributes;

    /**
     * Leaves every field at its Java default: flags false, amounts 0, references and lists null.
     */
    public CertificationDefinition() {
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Kind, owners, names
    //
    //////////////////////////////////////////////////////////////////////

    @XMLProperty
    public Certification.Type getType() {
        return _type;
    }

    public void setType(Certification.Type type) {
        _type = type;
    }

    /**
     * Owner of the definition.
     */
    @XMLProperty(mode = SerializationMode.REFERENCE)
    public Identity getOwner() {
        return _owner;
    }

    public void setOwner(Identity owner) {
        _owner = owner;
    }

    /**
     * Name of the identity that owns the certifications made from this
     * definition.
     */
    @XMLProperty
    public String getCertificationOwner() {
        return _certificationOwner;
    }

    public void setCertificationOwner(String name) {
        _certificationOwner = name;
    }

    public void setCertificationOwner(Identity owner) {
        // A null identity clears the stored name instead of failing. Otherwise only the identity's
        // name is kept, so renaming that identity later leaves this value holding the old name.
        _certificationOwner = (owner != null) ? owner.getName() : null;
    }

    /**
     * The identity that owns the certifications, or null.
     */
    public Identity getCertificationOwner(BranoBexContext context) throws GeneralException {
        // Looks the identity up by name on every call; a null name returns null without using the
        // context.
        return (_certificationOwner != null)
            ? context.getObjectByName(Identity.class, _certificationOwner) : null;
    }

    /**
     * Template of the names of the certifications made.
     */
    @XMLProperty
    public String getCertificationNameTemplate() {
        return _certificationNameTemplate;
    }

    public void setCertificationNameTemplate(String s) {
        _certificationNameTemplate = s;
    }

    @XMLProperty
    public CertifierSelectionType getCertifierSelectionType() {
        return _certifierSelectionType;
    }

    public void setCertifierSelectionType(CertifierSelectionType type) {
        _certifierSelectionType = type;
    }

    @XMLProperty(mode = SerializationMode.REFERENCE)
    public Scope getAssignedScope() {
        return _assignedScope;
    }

    public void setAssignedScope(Scope scope) {
        _assignedScope = scope;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // What is reviewed
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * True when every role (or identity) is reviewed, not only the listed ones.
     */
    @XMLProperty
    public boolean isGlobal() {
        return _global;
    }

    public void setGlobal(boolean b) {
        _global = b;
    }

    /**
     * True for continuous certifications, which are not generated by the
     * certification task.
     */
    @XMLProperty
    public boolean isContinuous() {
        return _continuous;
    }

    public void setContinuous(boolean b) {
        _continuous = b;
    }

    /**
     * True when manager certifications are generated in partitions.
     */
    @XMLProperty
    public boolean isEnablePartitioning() {
        return _enablePartitioning;
    }

    public void setEnablePartitioning(boolean b) {
        _enablePartitioning = b;
    }

    /**
     * True when roles required by a reviewed role are reviewed as well.
     */
    @XMLProperty
    public boolean getIncludeRequiredRoles() {
        return _includeRequiredRoles;
    }

    public void setIncludeRequiredRoles(boolean b) {
        _includeRequiredRoles = b;
    }

    /**
     * Ids (or names) of the roles reviewed by role membership certifications.
     */
    @XMLProperty(mode = SerializationMode.LIST)
    public List<String> getBusinessRoleIds() {
        // Returns the list that is held, not a copy, and returns null when no roles are listed.
        return _businessRoleIds;
    }

    public void setBusinessRoleIds(List<String> ids) {
        _businessRoleIds = ids;
    }

    /**
     * Role types whose roles are all reviewed.
     */
    @XMLProperty(mode = SerializationMode.LIST)
    public List<String> getRoleTypes() {
        return _roleTypes;
    }

    public void setRoleTypes(List<String> types) {
        _roleTypes = types;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Phases
    //
    //////////////////////////////////////////////////////////////////////

    @XMLProperty
    public long getActivePeriodDurationAmount() {
        return _activePeriodDurationAmount;
    }

    public void setActivePeriodDurationAmount(long l) {
        _activePeriodDurationAmount = l;
    }

    @XMLProperty
    public DurationScale getActivePeriodDurationScale() {
        // Null until set; there is no default unit.
        return _activePeriodDurationScale;
    }

    public void setActivePeriodDurationScale(DurationScale scale) {
        _activePeriodDurationScale = scale;
    }

    @XMLProperty
    public boolean isChallengePeriodEnabled() {
        return _challengePeriodEnabled;
    }

    public void setChallengePeriodEnabled(boolean b) {
        // Enabling a phase and giving it a length are separate calls, and setting one does not
        // touch the other.
        _challengePeriodEnabled = b;
    }

    @XMLProperty
    public long getChallengePeriodDurationAmount() {
        return _challengePeriodDurationAmount;
    }

    public void setChallengePeriodDurationAmount(long l) {
        _challengePeriodDurationAmount = l;
    }

    @XMLProperty
    public DurationScale getChallengePeriodDurationScale() {
        return _challengePeriodDurationScale;
    }

    public void setChallengePeriodDurationScale(DurationScale scale) {
        _challengePeriodDurationScale = scale;
    }

    @XMLProperty
    public boolean isRemediationPeriodEnabled() {
        return _remediationPeriodEnabled;
    }

    public void setRemediationPeriodEnabled(boolean b) {
        _remediationPeriodEnabled = b;
    }

    @XMLProperty
    public long getRemediationPeriodDurationAmount() {
        return _remediationPeriodDurationAmount;
    }

    public void setRemediationPeriodDurationAmount(long l) {
        _remediationPeriodDurationAmount = l;
    }

    @XMLProperty
    public DurationScale getRemediationPeriodDurationScale() {
        return _remediationPeriodDurationScale;
    }

    public void setRemediationPeriodDurationScale(DurationScale scale) {
        _remediationPeriodDurationScale = scale;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Email templates
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Further settings, among them the email template names: the attribute
     * emailTemplate.KEY names the template used for KEY.
     */
    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getAttributes() {
        return _attributes;
    }

    public void setAttributes(Attributes<String, Object> atts) {
        _attributes = atts;
    }

    /**
     * The email template this definition names for the key, or null when it
     * names none (the caller then falls back to the system templates).
     */
    public EmailTemplate getEmailTemplateFor(BranoBexContext context, String key)
        throws GeneralException {
        // A null map or a null key returns null before any lookup, so the context is not touched.
        if (_attributes == null || key == null)
            return null;
        // The attribute name is the prefix plus the key. For example, key remind reads attribute
        // emailTemplate.remind, and a value of WeeklyReminder then loads the EmailTemplate named
        // WeeklyReminder.
        String name = _attributes.getString(ATT_EMAIL_TEMPLATE_PREFIX + key);
        // Only a non-null name leads to a context lookup.
        return (name != null) ? context.getObjectByName(EmailTemplate.class, name) : null;
    }
}
