/*
 * Computes a certification's phase end dates by chaining durations taken from its definition: the
 * active end is the creation date plus the active duration, the challenge end is the active end
 * plus the challenge duration, and the remediation end follows the challenge end (or the active
 * end) by the remediation duration, all through add. It also answers the two challenge checks that
 * Certificationer.sign makes before a sign-off. Every call loads the definition again through the
 * context; nothing is cached between calls.
 */
package branobex.api;

import java.util.Calendar;
import java.util.Date;

import branobex.object.Certification;
import branobex.object.CertificationDefinition;
import branobex.object.CertificationEntity;
import branobex.object.CertificationItem;
import branobex.tools.GeneralException;

/**
 * Questions about a certification's time line and decisions that several
 * parts (sign-off, reminders, the phaser) ask.
 *
 * A certification's phases follow each other from its creation: the active
 * period, then the challenge period when its definition enables one, then
 * the remediation period when enabled, then the end.
 */
public class CertificationService {

    private final BranoBexContext _context;

    public CertificationService(BranoBexContext context) {
        _context = context;
    }

    /**
     * True while the definition's challenge period is enabled and not yet
     * over: the certifier may not sign off before the challenge period ends.
     */
    public boolean isSignoffBlockedByChallengePeriod(Certification cert) throws GeneralException {
        Date end = getChallengePeriodEnd(cert);
        // Blocking holds strictly before the end, so at the exact end instant sign-off is allowed;
        // a null end (no challenge period) never blocks.
        return end != null && new Date().before(end);
    }

    /**
     * True when an item of the certification has a challenge the certifier
     * has not decided yet.
     */
    public boolean isSignoffBlockedByChallengeDecisions(Certification cert) {
        // Null entity or item lists count as having no pending challenge.
        if (cert.getEntities() != null) {
            for (CertificationEntity entity : cert.getEntities()) {
                if (entity.getItems() == null)
                    continue;
                for (CertificationItem item : entity.getItems()) {
                    if (item.getChallengeState() == CertificationItem.ChallengeState.Pending)
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * End of the active period: creation plus the definition's active
     * duration, or null when there is no definition or no duration.
     */
    public Date getActivePeriodEnd(Certification cert) throws GeneralException {
        CertificationDefinition def = cert.getCertificationDefinition(_context);
        // A missing creation date gives null here, and because the later periods start from this
        // end they become null as well.
        if (def == null || cert.getCreated() == null)
            return null;
        return add(cert.getCreated(), def.getActivePeriodDurationAmount(), def.getActivePeriodDurationScale());
    }

    /**
     * End of the challenge period, or null when the definition has none.
     */
    public Date getChallengePeriodEnd(Certification cert) throws GeneralException {
        CertificationDefinition def = cert.getCertificationDefinition(_context);
        if (def == null || !def.isChallengePeriodEnabled())
            return null;
        // The challenge period starts when the active period ends.
        Date start = getActivePeriodEnd(cert);
        if (start == null)
            return null;
        return add(start, def.getChallengePeriodDurationAmount(), def.getChallengePeriodDurationScale());
    }

    /**
     * End of the remediation period, or null when the definition has none.
     * It follows the challenge period, or the active period without one.
     */
    public Date getRemediationPeriodEnd(Certification cert) throws GeneralException {
        CertificationDefinition def = cert.getCertificationDefinition(_context);
        if (def == null || !def.isRemediationPeriodEnabled())
            return null;
        Date start = getChallengePeriodEnd(cert);
        // With the challenge period disabled, remediation starts at the active end instead.
        if (start == null)
            start = getActivePeriodEnd(cert);
        if (start == null)
            return null;
        return add(start, def.getRemediationPeriodDurationAmount(), def.getRemediationPeriodDurationScale());
    }

    /**
     * The date moved on by an amount of the scale; a missing scale counts
     * as days.
     */
    static Date add(Date start, long amount, CertificationDefinition.DurationScale scale) {
        // Calendar.getInstance uses the default time zone and locale, so day and month steps
        // follow the local calendar; adding one month to the 31st lands on the last day of a
        // shorter month.
        Calendar cal = Calendar.getInstance();
        cal.setTime(start);
        int field;
        CertificationDefinition.DurationScale s = (scale != null) ? scale : CertificationDefinition.DurationScale.Day;
        switch (s) {
            case Minute: field = Calendar.MINUTE; break;
            case Hour: field = Calendar.HOUR_OF_DAY; break;
            case Week: field = Calendar.WEEK_OF_YEAR; break;
            case Month: field = Calendar.MONTH; break;
            // Day, and any scale not listed above, steps by calendar day.
            default: field = Calendar.DAY_OF_MONTH; break;
        }
        // The amount is narrowed to int before it is added; a negative amount moves the date back.
        cal.add(field, (int) amount);
        return cal.getTime();
    }
}
