package branobex.task;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.CertificationBuilder;
import branobex.api.CertificationBuilderFactory;
import branobex.api.CertificationContext;
import branobex.api.CertificationScheduler;
import branobex.api.Certificationer;
import branobex.api.Meter;
import branobex.api.ObjectUtil;
import branobex.api.BranoBexContext;
import branobex.certification.IdentityCertificationStarter;
import branobex.object.Attributes;
import branobex.object.Certification;
import branobex.object.CertificationDefinition;
import branobex.object.CertificationGroup;
import branobex.object.Identity;
import branobex.object.TaskResult;
import branobex.object.TaskSchedule;
import branobex.tools.GeneralException;
import branobex.tools.Internationalizer;
import branobex.tools.Message;
import branobex.tools.Util;

/**
 * TaskExecutor to manage certifications.
 * 
 * Relies on the Certificationer class to actually generate the
 * certifications, or delegates targeted and partitioned manager
 * certifications to their own executors.
 */
public class CertificationExecutor extends AbstractTaskExecutor {

    /**
     * The variable holding the logger instance.
     */
    private static final Log log = LogFactory.getLog(CertificationExecutor.class);
    
    @Deprecated
    public static final String ARG_CERTIFICATION_TYPE = "certificationType";
    
    /**
     * Used to specify whether to print profiling info to the log.
     */
    public static final String ARG_PROFILE = "profile";

    
    /**
     * Used in the task result to specify how many certifications were generated.
     */
    public static final String RET_TOTAL = "total";
    
    /**
     * Used in the task result to specify what type of certification was
     * generated.
     */
    private static final String RET_TYPE = "type";

    /**
     * Used in the task result to specify whether email notifications were
     * suppressed.
     */
    private static final String RET_EMAILS_SUPPRESSED = "emailsSuppressed";

    /**
     * Used in the task result to specify the activePeriodDurationAmount.
     */
    private static final String RET_ACTIVE_PERIOD_DURATION_AMOUNT = "activePeriodDurationAmount";
    
    /**
     * Used in the task result to specify the activePeriodDurationScale.
     */
    private static final String RET_ACTIVE_PERIOD_DURATION_SCALE = "activePeriodDurationScale";
    
    /**
     * Used in the task result to specify the challengePeriodDurationAmount, if
     * configured.
     */
    private static final String RET_CHALLENGE_PERIOD_DURATION_AMOUNT = "challengePeriodDurationAmount";
    
    /**
     * Used in the task result to specify the challengePeriodDurationScale, if
     * configured.
     */
    private static final String RET_CHALLENGE_PERIOD_DURATION_SCALE = "challengePeriodDurationScale";
    
    /**
     * Used in the task result to specify the remediationPeriodDurationAmount,
     * if configured.
     */
    private static final String RET_REMEDIATION_PERIOD_DURATION_AMOUNT = "remediationPeriodDurationAmount";
    
    /**
     * Used in the task result to specify the remediationPeriodDurationScale,
     * if configured.
     */
    private static final String RET_REMEDIATION_PERIOD_DURATION_SCALE = "remediationPeriodDurationScale";

    /**
     * Used in the task result to store the ids of the generated CertificationGroups
     */
    public static final String RET_CERT_GROUP_IDS = "resultingCertGroupIds";


    private boolean terminate;
    private BranoBexContext context;
    private Attributes<String,Object> args;
    private TaskSchedule schedule;
    private TaskResult result;
    private TaskMonitor monitor;
    private CertificationDefinition definition;
    private Identity requestor;
    private boolean profile;

    
    /**
     * Kept in a field rather than a local so that terminate() can reach a starter that is still
     * running.
     */
    IdentityCertificationStarter _targetedStarter;
    
    public CertificationExecutor() {
        super();
    }
    
    /**
     * Only sets a flag that the generation loop reads between certifications. It is also passed on
     * to a targeted starter so that a Focused run can be stopped as well.
     */
    public boolean terminate() {
        terminate = true;
        if ( _targetedStarter != null ) {
            _targetedStarter.terminate();
        }
        return true;
    }
    
    public void execute(BranoBexContext context,
                        TaskSchedule sched, 
                        TaskResult result,
                        Attributes<String,Object> args)
        throws Exception {

        log.debug("Executing Certification");
        CertificationBuilder builder = null;
        // Cleared at the start of each run so that a flag left by an earlier terminate() does not
        // stop this run.
        this.terminate = false;
        this.context = context;
        this.args = args;
        this.schedule = sched;
        this.result = result;

        Message errorMessage = null;
        long startTime = System.currentTimeMillis();

        Meter.enter("CertificationExecutor: execute");
        Meter.reset();

        try {
            // Created inside the try so that a failure here is recorded on the result like any
            // other error.
            this.monitor = new TaskMonitor(context, this.result);

            // the schedule may be null
            if (null != this.schedule) {
                String launcher = this.schedule.getLauncher();
                if (null != launcher) {
                    this.requestor = this.context.getObjectByName(Identity.class, launcher);
                }
            }
            // Must run before any use of definition, because it either sets the definition or
            // throws.
            this.parseArguments(args);

            // continuous certifications are not supported
            if (definition.isContinuous()) {
                throw new GeneralException("certification_error_continuous");
            }

            // If we are to handle specific kind of cert types, redelegate.
            if ( handleTargetedCert() ) 
                return;
            if ( handleManagerCert() ) {
                if ( log.isInfoEnabled() ) 
                    log.info("Manager Cert Handled Via Partitioning.");                          
                return;
            }

            // Certificationer controls the entire certification generation
            // process, but distributes the work across a series of
            // certification builders
            Certificationer c = new Certificationer(this.context);

            Meter.enter(120,"CertificationExecutor: Executing Certification");

            Meter.enter(121,"CertificationExecutor: Create certification builder");          
            builder = new CertificationBuilderFactory(this.context).getBuilder(definition, this.schedule);
            builder.init();
            Meter.exit(121);

            updateProgress("Calculating certifications to generate.");

            Meter.enter(122,"CertificationExecutor: Create certification contexts");
            Iterator certCtxs = builder.getContexts();
            Meter.exit(122);
            int totalCertCount = 0;
            // With no contexts the loop is skipped. The result still receives a total of 0 and the
            // other post-generation attributes.
            if (null == certCtxs || !certCtxs.hasNext()) {

                reattachResult();
                result.addMessage(new Message(Message.Type.Warn,
                                              "warn_nothing_to_certify",
                                              builder.getEntityName(true)));
            }

            // Generate the certifications
            while (null != certCtxs && certCtxs.hasNext()) {

                // The Certificationer instance must be reinitialized
                // with a valid context on each pass.
                c.init(context);

                Meter.enter(123,"CertificationExecutor: Retrieve certification context");           
                CertificationContext certCtx = (CertificationContext)certCtxs.next();
                Meter.exit(123);
                // The flag is checked only after the next context has been taken, so that context
                // is not generated, while certifications started on earlier passes remain. A
                // certification already being generated always finishes first.
                if (terminate) {

                    reattachResult();                
                    result.setTerminated(true);
                    result.addMessage(new Message(Message.Type.Warn,
                                                  "cert_gen_terminated"));
                    break;
                }

                updateProgress("Generating certification '" + 
                               certCtx.generateName() + "'");

                Meter.enter(124,"CertificationExecutor: Render certification");                             
                Certification cert = c.generateCertification(requestor, certCtx);
                Meter.exit(124);

                // if there is a full exclusion, display a warning and continue
                // with the next context
                if (cert == null) {

                    reattachResult();
                    result.addMessage(new Message(Message.Type.Warn,
                                                  "nothing_to_certify",
                                                  certCtx.generateName(),
                                                  builder.getEntityName(true)));
                    continue;
                }

                updateProgress("Saving certification '" + 
                               cert.getShortName() + "'");

                Meter.enter(125,"CertificationExecutor: Start certification");
                Certificationer.CertificationStartResults startResults = c.start(cert);
                // A single start can account for more than one certification, so the total adds up
                // getCertificationCount() rather than counting loop passes; two contexts that
                // start 1 and 3 certifications give a total of 4.
                totalCertCount += startResults.getCertificationCount();
                Meter.exit(125);

                Meter.enter(126,"CertificationExecutor: Reconnect");
                // Reattaching after each start and reconnecting the context is the reason c.init()
                // is called again at the top of the loop.
                cert = ObjectUtil.reattach(this.context, cert);
                context.reconnect();
                Meter.exit(126);

            } // foreach context

            log.debug("Finished generating certifications. Count: " + totalCertCount );
            updateProgress("Finished generating certifications.");

            // Post certification generation tasks... 
                        
            Meter.enter(127,"CertificationExecutor: Post-Generation Tasks");  

            // Store reported items on the task result

            result.setAttributes(getResults(builder));

            // Stored as localized text using the server's default locale, not as the enum value.
            result.setAttribute(RET_TYPE,
                    Internationalizer.getMessage(this.definition.getType().getMessageKey(), Locale.getDefault()));
            result.setAttribute(RET_EMAILS_SUPPRESSED, c.getEmailsSuppressed());
            result.setAttribute(RET_TOTAL, totalCertCount );
            
            addCertificationDefinitionResults(result);
            
            // Record the ids of the generated certification groups
            if (builder.getCertificationGroups() != null) {
                List<String> resultingCertGroups = new ArrayList<String>();
                for (CertificationGroup group : builder.getCertificationGroups()) {
                    resultingCertGroups.add(group.getId());
                }
                result.setAttribute(RET_CERT_GROUP_IDS, Util.listToCsv(resultingCertGroups));
            }

            // Copy the certificationer's errors and warnings into the result
            if (c.getErrors() != null) {
                result.addMessages(c.getErrors());
            }
            if (c.getWarnings() != null) {
                result.addMessages(c.getWarnings());
            }
            
            //Allow the builder subclasses the opportunity to add any warnings.
            if (!builder.getWarnings().isEmpty()) {
                for (Message warn : builder.getWarnings()) {
                    result.addMessage(warn);
                }
            }

            Meter.exit(127);

            // emit the collected meter report when profiling
            Meter.exit(120);
            if (this.profile) {
                Meter.report();
            }
        }
        catch (Throwable t) {
            // Catching Throwable means any failure, including one from a delegate, ends up as an
            // error message on the task result and is not rethrown to the caller.
            errorMessage = new Message(Message.Type.Error, "err_exception", t);
            log.error(errorMessage.getMessage(), t);
            result.addMessage(errorMessage);
        }
        finally {

            Meter.enter(128,"CertificationExecutor: Update Certification Groups");
            // Builder is null when the run failed before the builder was created, or when a
            // delegate handled the run. finalize() is told the run succeeded only when no
            // exception was caught, and it receives every error and warning on the result.
            if (builder != null ) {

                // Let the subclass finish anything remaining
                List<Message> msgs = new ArrayList<Message>();
                if (result != null) {
                    if (result.getErrors() != null)
                        msgs.addAll(result.getErrors());
                    if (result.getWarnings() != null)
                        msgs.addAll(result.getWarnings());
                    if (errorMessage != null)
                        msgs.add(errorMessage);
                    builder.finalize(errorMessage == null, msgs);
                }
            }
            Meter.exit(128);

            // Closes the meter opened by name at the start of execute().
            Meter.exit("CertificationExecutor: execute");

            if (this.profile) {
                // Written in finally so that the meter report is kept even when generation failed.
                List report = Meter.render();
                result.put("profile", report);               
            }

            // Record how long this certification took to generate
            // and save this in the TaskResult.
            long endTime = System.currentTimeMillis();
            // Stored as a string of milliseconds; a run of one and a half seconds records "1500".
            result.put("elapsedTime", Util.ltoa(endTime- startTime));
        }
    }
    
    /**
     * This is a special case for handling Manager Certs which should be 
     * partitioned. The work is passed on to the partitioned manager
     * certification task executor.
     * 
     * @return True if control was passed on to the partitioned task executor.
     */
    private boolean handleManagerCert() throws Exception { 
        boolean handled = false;

        // Manager definitions without partitioning return false here and go through the normal
        // builder loop.
        if ((definition.getType() == Certification.Type.Manager) && definition.isEnablePartitioning()) { 
            PartitionedManagerCertificationTaskExecutor executorDelegate = 
                new PartitionedManagerCertificationTaskExecutor();
            executorDelegate.execute(this.context, this.schedule, this.result, this.args);

            handled = true;
        } 

        return handled;
    }

    /* tee up the work for the "targeted" certifications */ 
    private boolean handleTargetedCert() throws Exception { 

        boolean handled = false;            
        if ( definition.getType() == Certification.Type.Focused) {
            // Constructed and run on the same thread; terminate() reaches it through the field
            // while execute() is still in progress.
            _targetedStarter = new IdentityCertificationStarter(this.context, this.schedule, this.result, this.args );
            _targetedStarter.execute();
            handled = true;
        }
        return handled;
    }


    /**
     * Update the task monitor's progress. This first reattaches the result
     * so that updating the monitor doesn't conflict with other calls to 
     * update attributes in the result.
     */
    private void updateProgress(String progress) throws GeneralException {

        // Reattach now so we don't get an invalid object exception in the
        // monitor when flushing the result.
        reattachResult();

        // Now set in the new progress.
        this.monitor.reattach(this.result);
        this.monitor.updateProgress(progress);
        
    }
    
    
    /**
     * Reattach the result to this session and return it.
     */
    private TaskResult reattachResult() throws GeneralException {

        // A result that has no id yet is not in the store, so it is kept as it is instead of being
        // reloaded.
        if(null != this.result.getId())
            this.result =
                this.context.getObjectById(TaskResult.class,
                                         this.result.getId());

        return this.result;
    }


    private void parseArguments(Attributes<String,Object> args) 
        throws GeneralException {
        
        CertificationScheduler scheduler = new CertificationScheduler(this.context);
        try {
            // The scheduler throws IllegalArgumentException when the schedule does not yield a
            // definition. The fallback looks up the certificationDefinitionId argument with
            // getObjectByName.
            this.definition = scheduler.getCertificationDefinition(this.schedule);
        } catch (IllegalArgumentException ex) {
            this.definition = null;
            String defId = null;
            // check for the definitionId in the args
            if (null != args) {
                defId = args.getString("certificationDefinitionId");
                if (null != defId) {
                    this.definition = 
                        this.context.getObjectByName(CertificationDefinition.class, defId);
                }
            }
            
            // Didn't find it - rethrow the exception from the scheduler
            if (null == this.definition) {
                // Rethrows the scheduler's original exception when the argument is missing or no
                // definition matches it.
                throw ex;
            } else {
                // default the name template and owner from the definition
                if (null == this.definition.getCertificationNameTemplate()) {
                    // These defaults are applied only on the fallback path, not to a definition
                    // found through the schedule.
                    this.definition.setCertificationNameTemplate(this.definition.getName());
                }

                if (null == this.definition.getCertificationOwner()) {
                    this.definition.setCertificationOwner(this.definition.getOwner());
                }
            }
        }        

        // First see if 'profile' was passed in.
        this.profile = (null != args) && args.getBoolean(ARG_PROFILE, false);
        if (!this.profile) {
            // no override for the definition, so let's see if the name starts
            // with 'Profile' and if so, use it
            String name = this.definition.getCertificationNameTemplate();
            // A case-sensitive prefix match, so a name template such as "Profile Q1 Review" turns
            // profiling on, but "profile review" does not.
            this.profile = ((null != name) && name.startsWith("Profile")); 
        }
    }
    
    /** 
     * Add contents of the builder Results Map (which may have
     * additional information from the builder) to a new Attributes
     * object.
     *
     * @param builder Builder with results
     * @return Attributes representation of the results
     */
    Attributes<String,Object> getResults(CertificationBuilder builder) {
        Attributes<String,Object> attrs = new Attributes<String,Object>();

        // Include the builder's results.
        Map results = builder.getResults();
        if (null != results) {
            Set<Map.Entry<String,Object>> entries = results.entrySet();
            for (Map.Entry<String,Object> entry : entries) {
                // Every builder result value is stored as its toString() form.
                attrs.put(entry.getKey(), entry.getValue().toString());
            }
        }
        return attrs;
    }

    /**
     * Stuff information from the CertificationDefinition into the
     * task result.
     * @param result
     */
    private void addCertificationDefinitionResults(TaskResult result) {
        // The active period amount is always written. Challenge and remediation values are written
        // only when those periods are enabled, and each scale only when it is set.
        result.setAttribute(RET_ACTIVE_PERIOD_DURATION_AMOUNT, 
                            String.valueOf(this.definition.getActivePeriodDurationAmount()));
        
        if (this.definition.getActivePeriodDurationScale() != null) {
            result.setAttribute(RET_ACTIVE_PERIOD_DURATION_SCALE,
                                String.valueOf(this.definition.getActivePeriodDurationScale().getMessageKey()));
        }
        
        if (this.definition.isChallengePeriodEnabled()) {
            result.setAttribute(RET_CHALLENGE_PERIOD_DURATION_AMOUNT,
                    String.valueOf(this.definition.getChallengePeriodDurationAmount()));
            if (this.definition.getChallengePeriodDurationScale() != null) {
                result.setAttribute(RET_CHALLENGE_PERIOD_DURATION_SCALE,
                    String.valueOf(this.definition.getChallengePeriodDurationScale().getMessageKey()));
            }
        }
        
        if (this.definition.isRemediationPeriodEnabled()) {
            result.setAttribute(RET_REMEDIATION_PERIOD_DURATION_AMOUNT,
                    String.valueOf(this.definition.getRemediationPeriodDurationAmount()));
            if (this.definition.getRemediationPeriodDurationScale() != null) {
                result.setAttribute(RET_REMEDIATION_PERIOD_DURATION_SCALE,
                    String.valueOf(this.definition.getRemediationPeriodDurationScale().getMessageKey()));
            }
        }
    }
    

}
