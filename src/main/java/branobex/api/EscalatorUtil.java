package branobex.api;

import branobex.object.Certification;
import branobex.object.Notifiable;
import branobex.object.WorkItem;
import branobex.tools.GeneralException;

public class EscalatorUtil {
    
    public EscalatorUtil() {}
    
    /**
     * Will determine whether or not a reminder is needed for the provided
     * Notifiable. Anything other than a WorkItem always needs one.
     */
    public static boolean isReminderNeeded(Notifiable item, BranoBexContext context) 
        throws GeneralException {
        
        boolean needed = true;
        
        if (item instanceof WorkItem) {
            needed = isWorkItemReminderNeeded((WorkItem)item, context);
        }
        
        return needed;
    }
    
    /**
     * Returns false only for a certification work item whose certification is complete and still
     * in its challenge period with no challenge decisions pending. Work items without a
     * certification always get a reminder.
     */
    private static boolean isWorkItemReminderNeeded(WorkItem item, BranoBexContext context) 
        throws GeneralException {
        
        boolean needed = true;
        
        if (item.isCertificationRelated()) {
            Certification cert = context.getObjectById(Certification.class, item.getCertification());

            // No reminder if the certification is complete and only waiting on the
            // challenge period, with no challenge decisions still pending
            CertificationService service = new CertificationService(context);
            // A single pending challenge decision is enough to keep the reminder.
            if (cert != null && cert.isComplete() && service.isSignoffBlockedByChallengePeriod(cert) && 
                    !service.isSignoffBlockedByChallengeDecisions(cert)) {
                needed = false;
            }
        }
        
        return needed;
    }
}
