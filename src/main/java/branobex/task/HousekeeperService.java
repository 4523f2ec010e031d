package branobex.task;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.Certificationer;
import branobex.api.ObjectUtil;
import branobex.api.RemediationScanner;
import branobex.api.BranoBexContext;
import branobex.api.Workflower;
import branobex.object.Certification;
import branobex.object.CertificationArchive;
import branobex.object.Identity;
import branobex.object.Request;
import branobex.object.Rule;
import branobex.object.WorkItem;
import branobex.tools.BrandingServiceFactory;
import branobex.tools.Compressor;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Housekeeping steps that run against the given context. The monitor is optional, so the
 * one-argument constructor leaves progress reporting to the log only.
 */
public class HousekeeperService
{
    //////////////////////////////////////////////////////////////////////
    //
    // Fields
    //
    //////////////////////////////////////////////////////////////////////
	
	private static Log log = LogFactory.getLog(HousekeeperService.class);
    BranoBexContext context;
    TaskMonitor monitor;
    
    /**
     * Values returned by pruneOrArchiveCertification to say which operation happened.
     */
    public static final String CERTIFICATION_PRUNED   = "PRUNED";
    public static final String CERTIFICATION_ARCHIVED = "ARCHIVED";
        
    //////////////////////////////////////////////////////////////////////
    //
    // Constructor
    //
    //////////////////////////////////////////////////////////////////////
    
    public HousekeeperService(BranoBexContext context)
    {
        this.context = context;
    }

    public HousekeeperService(BranoBexContext context, TaskMonitor monitor) {
    	this.context = context;
    	this.monitor = monitor;
	}

	/**
	 * Picks a new owner for a work item whose owner is inactive, and forwards it. Candidates are
	 * tried in this order: the rule's result, the old owner's manager (or the requester if there
	 * is no manager), then the admin user. Returns false only when no candidate is found.
	 */
	public boolean forwardInactiveWorkItem(WorkItem inactiveWorkItem, Workflower wf, Rule inactiveOwnerWorkItemForwardRule, String historyMessage) throws GeneralException
    {
        if ( inactiveWorkItem == null ) { return false; }

        Identity newOwner = null;
        
        Identity oldOwner = inactiveWorkItem.getOwner();
        
        if ( null != inactiveOwnerWorkItemForwardRule ) {
            Map ruleParams = new HashMap();
            ruleParams.put("item", inactiveWorkItem);
            ruleParams.put("workItem", inactiveWorkItem);
            // The rule may return an Identity or anything whose string form is an identity name.
            // Any other null outcome falls through to the manager/requester fallback.
            Object result = context.runRule(inactiveOwnerWorkItemForwardRule, ruleParams);
            if ( result instanceof Identity ) {
                newOwner = (Identity)result;
            }
            else if ( result != null ) {
                String newOwnerName = result.toString();
                newOwner = context.getObjectByName(Identity.class, newOwnerName);
            }
        }
        
        if ( ( null == newOwner ) || ( newOwner.isInactive() ) ) {            
            // newOwner is null or inactive here, so auditInactive cannot throw. An inactive rule
            // result is recorded in history, and oldOwner moves to it so the next audit starts
            // from that hop.
            oldOwner = auditInactive(inactiveWorkItem, newOwner, oldOwner, historyMessage);
        
            //TRY MANAGER, THEN REQUESTER
            if ( ( oldOwner != null ) && ( oldOwner.getManager() != null ) ) {
                newOwner = oldOwner.getManager();
            }
            else {
                newOwner = inactiveWorkItem.getRequester();
            }
        }
        
        // If they had a manager but are inactive or get null from the inactiveOwnerWorkItemForwardRule
        // then set to the Administrator
        if ( ( newOwner != null ) && ( newOwner.isInactive() ) ) {
            // Audit the inactive manager or requester before replacing it, so history shows each
            // hop ending at the admin user.
            oldOwner = auditInactive(inactiveWorkItem, newOwner, oldOwner, historyMessage);
            newOwner = context.getObjectByName(Identity.class, BrandingServiceFactory.getService().getAdminUserName());
        }
        
        if ( newOwner != null ) {
			// The requester, not the inactive owner, is passed as the forwarding identity.
			wf.forward(inactiveWorkItem, inactiveWorkItem.getRequester(),newOwner,
					   historyMessage, true, Workflower.ForwardType.Inactive);
            return true;
        }
        
        return false;
    }
    
    /**
     * Audit a work item forward within the oldOwner's history.
     * If the newOwner is non-null it is expected to be inactive.
     * If the newOwner is null, nothing is audited.
     * @return The original oldOwner that was passed in, or the newOwner if forwarded.
     */
    public Identity auditInactive(WorkItem item,
                                  Identity newOwner,
                                  Identity oldOwner,
                                  String comment) throws GeneralException {
        if (null != newOwner) {
            if (!newOwner.isInactive()) {
                // This method should be called from the forwardInactiveWorkItem method above, so it could be
                // here the newOwner is originally inactive, after forwarding to his manager he becomes active.
                throw new GeneralException("Expected new owner to be inactive: " + newOwner + "; oldOwner = " + oldOwner + "; work item = " + item);
            }

            // Only reached with an inactive newOwner. A null newOwner leaves history and oldOwner
            // unchanged.
            Workflower wf = new Workflower(this.context);
            wf.auditForward(item, item.getRequester(), oldOwner, newOwner,
                            comment, Workflower.ForwardType.Inactive);
            oldOwner = newOwner;
        }
        
        return oldOwner;
    }

    /**
     * This method will decompress a string containing a compressed string list in the Request object and return the decompressed list
     * @param request Request object containing string list.
     * @param attributeName Name of the attribute that contains the string list in the request.
     * @return Decompressed string list.
     */
    public static List<String> getDecompressedList(Request request, String attributeName){
        String idString = null;
        String idStringCompressed = (String)request.getAttribute(attributeName);
        try {
            // A decompression failure is logged, not thrown. idString then stays null and is
            // passed to csvToList as is.
            idString = Compressor.decompress(idStringCompressed);
        } catch (GeneralException e) {
            log.error("Error retrieving WorkItemMaintenanceRequestExecutor compressed list:" + attributeName,e);
        }
        return Util.csvToList(idString);
    }
    
    /**
     * Scan a certification for remediations.  
     * 
     * @param cert The cert to scan for remediations.
     * @param scanner The scanner to use.
     * @param nextRemediationDate Next date to scan for remediations, or null to stop scanning.
     * @return The number of remediations generated.
     */
    public int scanRemediation(Certification cert, RemediationScanner scanner, Date nextRemediationDate)
        throws GeneralException {
        
        if ( cert == null ) {
            return 0;
        }
        int count = scanner.scan(cert);

        // The cert is reattached after the scan so the update below applies to the object in the
        // current session.
        cert = ObjectUtil.reattach(context, cert);
        // only update next remediation date if not signed
        // or not all remediations have been completed
        if ((cert.getSigned() == null) ||
            (cert.getRemediationsKickedOff() != cert.getRemediationsCompleted()))
        {            
            cert.setNextRemediationScan(nextRemediationDate);
        }
        else
        {
            // set to null to ensure we don't continually scan
            // an inactive certification
            cert.setNextRemediationScan(null);
        }

        // Commit before decache. Otherwise the new scan date would be dropped with the evicted
        // object.
        context.commitTransaction();
        context.decache(cert);
                
        return count;
    }
    
    /**
     * Prune or archive a certification depending on retention policy.
     * 
     * @param cert The cert to prune or archive.
     * @param certificationer Certificationer used to archive or prune the certification.
     * @param archiveMaxAge Maximum allowable archive age.  No archive if < 0.
     * @return Whether the cert was pruned, archived, or neither.
     */
    public String pruneOrArchiveCertification(Certification cert,
                                              Certificationer certificationer,
                                              int archiveMaxAge)
        throws GeneralException {

        String operationPerformed = null;
        // A null cert reports no operation (null). So does a delete that returns false.
        if (cert == null) {
            return operationPerformed;
        }

        // An archiveMaxAge of zero still archives. Only negative values prune.
        if (archiveMaxAge < 0) {
            
            updateProgress("Prune/Archive Certifications: Pruning " + cert.getName());
            boolean pruned = certificationer.delete(cert);
            context.decache(cert);

            if (pruned) {
                operationPerformed = HousekeeperService.CERTIFICATION_PRUNED;
            }
        }
        else
        {
            updateProgress("Prune/Archive Certifications: Archiving " + cert.getName());
            CertificationArchive arch = certificationer.archive(cert);
            context.decache(cert);
            context.decache(arch);
            // Archiving always reports ARCHIVED. There is no result check like the one for delete.
            operationPerformed = HousekeeperService.CERTIFICATION_ARCHIVED;
        }

        return operationPerformed;
    }

    private void updateProgress(String progress){
    	if(monitor != null){
    		monitor.updateProgress(progress);
    	}
    	// Progress is logged at debug level whether or not a monitor is set.
    	log.debug(progress);
    }
}
