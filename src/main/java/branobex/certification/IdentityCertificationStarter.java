/*
 * Runs one task that generates and starts certifications for a named set of identities. execute
 * resolves the definition, then the identity names, then lets IdentityCertificationBuilder produce
 * contexts, each generated and started in turn, and records the summed count as "total". The
 * terminated flag is volatile, so a terminate call from another thread is seen between
 * certifications.
 */
package branobex.certification;

import java.util.Iterator;
import java.util.List;

import branobex.api.BranoBexContext;
import branobex.api.CertificationContext;
import branobex.api.CertificationScheduler;
import branobex.api.Certificationer;
import branobex.api.EntitlementCorrelator;
import branobex.api.certification.IdentityCertificationBuilder;
import branobex.object.Attributes;
import branobex.object.Certification;
import branobex.object.CertificationDefinition;
import branobex.object.Identity;
import branobex.object.TaskResult;
import branobex.object.TaskSchedule;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;

/**
 * Starts a targeted certification of the identities a task names: argument
 * "identities" (names, comma separated), else the definition attribute of the
 * same name. The definition comes from the schedule, else from the argument
 * certificationDefinitionId (an id or a name).
 */
public class IdentityCertificationStarter {

    public static final String ARG_IDENTITIES = "identities";
    public static final String RET_TOTAL = "total";

    private final BranoBexContext context;
    private final TaskSchedule schedule;
    private final TaskResult result;
    private final Attributes<String,Object> args;
    private volatile boolean terminated;

    public IdentityCertificationStarter(BranoBexContext context, TaskSchedule schedule, TaskResult result,
                                        Attributes<String,Object> args) {
        this.context = context;
        this.schedule = schedule;
        this.result = result;
        // A null args map is replaced with an empty one, so later getString calls need no null
        // check.
        this.args = (args != null) ? args : new Attributes<String,Object>();
    }

    /**
     * Stops the run before the next certification is generated.
     */
    public void terminate() {
        terminated = true;
    }

    public void execute() throws GeneralException {
        CertificationDefinition def = getDefinition();
        List<String> names = Util.csvToList(args.getString(ARG_IDENTITIES));
        // Task arguments take precedence; the definition's attribute is read only when the
        // argument gives no names. For example, args identities="a,b" certifies a and b even if
        // the definition lists c.
        if (Util.isEmpty(names) && def.getAttributes() != null)
            names = Util.csvToList(def.getAttributes().getString(ARG_IDENTITIES));
        if (Util.isEmpty(names))
            throw new GeneralException("No identities to certify for " + def.getName());

        IdentityCertificationBuilder builder =
            new IdentityCertificationBuilder(context, def, new EntitlementCorrelator(context), names);
        builder.init();
        // The requestor is the schedule's launcher, looked up by name; with no schedule or no
        // launcher it stays null and is passed as null to generateCertification.
        Identity requestor = (schedule != null && schedule.getLauncher() != null)
            ? context.getObjectByName(Identity.class, schedule.getLauncher()) : null;

        Certificationer certificationer = new Certificationer(context);
        int total = 0;
        Iterator<CertificationContext> ctxs = builder.getContexts();
        while (ctxs != null && ctxs.hasNext() && !terminated) {
            CertificationContext ctx = ctxs.next();
            Certification cert = certificationer.generateCertification(requestor, ctx);
            // A context with nothing to certify is recorded as a warning and skipped instead of
            // failing the run.
            if (cert == null) {
                result.addMessage(new Message(Message.Type.Warn, "nothing_to_certify", ctx.generateName(),
                                              builder.getEntityName(true)));
                continue;
            }
            // The total adds up the counts that start reports, not the number of loop passes.
            total += certificationer.start(cert).getCertificationCount();
        }
        if (terminated) {
            result.setTerminated(true);
            result.addMessage(new Message(Message.Type.Warn, "cert_gen_terminated"));
        }
        for (Message warning : builder.getWarnings())
            result.addMessage(warning);
        if (certificationer.getWarnings() != null)
            result.addMessages(certificationer.getWarnings());
        // finalize is told whether the run completed: false after termination.
        builder.finalize(!terminated, null);
        result.setAttribute(RET_TOTAL, total);
    }

    private CertificationDefinition getDefinition() throws GeneralException {
        try {
            // Only an IllegalArgumentException from the schedule lookup triggers the fallback to
            // the task argument; other exceptions propagate.
            return new CertificationScheduler(context).getCertificationDefinition(schedule);
        } catch (IllegalArgumentException e) {
            String idOrName = args.getString(CertificationScheduler.ARG_CERTIFICATION_DEFINITION_ID);
            CertificationDefinition def = (idOrName != null)
                ? context.getObject(CertificationDefinition.class, idOrName) : null;
            // When neither source yields a definition, the thrown error keeps the message of the
            // schedule lookup's exception.
            if (def == null)
                throw new GeneralException("No certification definition: " + e.getMessage());
            return def;
        }
    }
}
