/*
 * Builds an effective-access report by wrapping a UserReport. The init method creates and
 * initializes the inner report with the same task definition, context and inputs, and preFill
 * forwards to it after the parent's own preFill. getDataSource wraps the inner report's data
 * source in an IdentityEffectiveAccessDataSource, together with an AccountGroupService bound to
 * the current context, so init must run before getDataSource or preFill.
 */
package branobex.reporting;

import net.sf.jasperreports.engine.JasperReport;

import branobex.api.AccountGroupService;
import branobex.api.BranoBexContext;
import branobex.object.Attributes;
import branobex.object.TaskDefinition;
import branobex.reporting.datasource.IdentityEffectiveAccessDataSource;
import branobex.reporting.datasource.TopLevelDataSource;
import branobex.tools.GeneralException;

public class IdentityEffectiveAccessReport extends JasperExecutor {
    
    private UserReport identityReport;
    
    @Override
    protected TopLevelDataSource getDataSource() throws GeneralException {
        BranoBexContext context = getContext();
        return new IdentityEffectiveAccessDataSource(identityReport.getDataSource(), context, new AccountGroupService(context));
    }

    @Override
    protected void init(TaskDefinition def, BranoBexContext context, Attributes<String, Object> inputs) {

        super.init(def, context, inputs);
        // The inner report gets its own init call because identityReport is assigned only here.
        identityReport = new UserReport();
        identityReport.init(def, context, inputs);
    }

    @Override
    public void preFill(BranoBexContext ctx, Attributes<String, Object> args, JasperReport report)
            throws GeneralException {

        super.preFill(ctx, args, report);
        identityReport.preFill(ctx, args, report);
    }
}
