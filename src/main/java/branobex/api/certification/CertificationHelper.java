/*
 * Builds a pending certification group for the definition held in an Input object. The caller
 * first sets a context and a definition on Input, then calls createCertificationGroup. The
 * definition supplies the owner, the assigned scope and a back-reference. The context resolves the
 * owner and makes the group name unique. A definition without an owner yields null instead of a
 * group.
 */
package branobex.api.certification;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.ObjectUtil;
import branobex.api.BranoBexContext;
import branobex.object.CertificationDefinition;
import branobex.object.CertificationGroup;
import branobex.object.Identity;
import branobex.object.TaskSchedule;
import branobex.tools.CronString;
import branobex.tools.GeneralException;
import branobex.tools.TracingAspect;

public class CertificationHelper {

    private static final Log log = LogFactory.getLog(CertificationHelper.class) ;
    /**
     * Read on every createCertificationGroup call; its definition must be set first, or the first
     * dereference throws NullPointerException.
     */
    protected Input input;

    
    @TracingAspect.Traced
    public CertificationHelper(Input input) {
        if(log.isInfoEnabled()) {
            log.info("CertificationHelper()");
        }
        this.input = input;
    }

    
    @TracingAspect.Traced
    public CertificationGroup createCertificationGroup(String name, TaskSchedule taskSchedule)
            throws GeneralException {
        CertificationGroup newCertGroup = null;
        
        // The no-argument owner getter serves only as a presence test; the owner Identity itself
        // is resolved below through the context.
        if ( input.getCertificationDefinition().getCertificationOwner() == null ) {
            // no owner on the definition, so no group is created
        }
        else {
            // Use the owner specified on the cert def
            Identity owner = input.getCertificationDefinition().getCertificationOwner(input.getContext());
            CertificationGroup group = new CertificationGroup(CertificationGroup.Type.Certification);
            
            // The requested name may be replaced by a unique variant, so callers should read the
            // name from the returned group.
            name = ObjectUtil.generateUniqueName(input.context, null, name, CertificationGroup.class, 0);
            group.setName(name);

            group.setOwner(owner);
            group.setStatus(CertificationGroup.Status.Pending);

            // The schedule is optional; with none, or with no cron expression at index 0, the
            // group gets no scheduleFrequency attribute.
            if(null != taskSchedule) {
                String cronExpression = taskSchedule.getCronExpression(0);
                if (cronExpression!=null) {
                    CronString cs = new CronString(cronExpression);
                    group.setAttribute("scheduleFrequency", cs.getFrequency());
                }
            }

            group.setDefinition(input.getCertificationDefinition());
            group.setAssignedScope(input.getCertificationDefinition().getAssignedScope());
            
            // The group is only built here; this method makes no save call of its own.
            newCertGroup = group;
        }
        
        return newCertGroup;
    }
    
    
    @TracingAspect.Traced
    public static class Input { 

        private BranoBexContext context;
        private CertificationDefinition certificationDefinition;
        
        public Input() {
            
        }

        
        @TracingAspect.Traced
        public BranoBexContext getContext() {
            return context;
        }

        @TracingAspect.Traced
        public void setContext(BranoBexContext context) {
            this.context = context;
        }

        
        @TracingAspect.Traced
        public CertificationDefinition getCertificationDefinition() {
            return certificationDefinition;
        }

        @TracingAspect.Traced
        public void setCertificationDefinition(CertificationDefinition certificationDefinition) {
            this.certificationDefinition = certificationDefinition;
        }
        
    };
}
