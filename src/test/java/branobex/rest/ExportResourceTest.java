/*
 * Exports a report in the background through the REST application and checks the progress and the
 * file. Setup starts the server, saves an administrator of this run and a task definition that
 * runs NamesReport on a test design. The test starts the export, polls export/status until it
 * reports done, and then reads export/file. Every request sends Basic, so each call logs in again.
 * The session the first call makes is kept between calls, and status and file are read from it.
 * Teardown removes the administrator, the task results of the definition and the definition.
 */
package branobex.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Attributes;
import branobex.object.Capability;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.QueryOptions;
import branobex.object.TaskDefinition;
import branobex.object.TaskResult;
import branobex.reporting.JasperExecutor;
import branobex.reporting.datasource.TopLevelDataSource;
import branobex.server.Starter;
import net.sf.jasperreports.engine.JRField;

/**
 * A report exported in the background through the REST application, its
 * progress polled with export/status and its file fetched with export/file.
 */
class ExportResourceTest {

    /**
     * The run prefix names both the identities and the task definition, and NamesReport filters on
     * it.
     */
    static final String RUN = "exp" + Long.toString(System.nanoTime(), 36);
    static final String PASSWORD = "s3cret!";

    static InMemoryRest rest;

    /** A report of the names of this run's identities. */
    public static class NamesReport extends JasperExecutor {
        /**
         * The rows are the names of the identities whose name starts with the run prefix; in this
         * test that is only the run's administrator.
         */
        @Override
        protected TopLevelDataSource getDataSource() throws branobex.tools.GeneralException {
            // The search projects just "name", so each row is a one-element array.
            Iterator<Object[]> rows = getContext().search(Identity.class,
                new QueryOptions(Filter.like("name", RUN, Filter.MatchMode.START)), "name");
            return new TopLevelDataSource() {
                // The current row, set by next and null once the rows are exhausted.
                Object[] row;

                public boolean next() {
                    // Advances the iterator and reports false at the end, which ends the report.
                    row = rows.hasNext() ? rows.next() : null;
                    return row != null;
                }

                public Object getFieldValue(JRField field) {
                    // Every field of the design receives the name, whichever field is asked for.
                    return row[0];
                }
            };
        }
    }

    @BeforeAll
    static void setUp() throws Exception {
        Starter.start();
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            // The system administrator capability lets this user start the export and read the
            // file.
            ctx.saveObject(InMemoryRest.user(RUN + "admin", PASSWORD,
                ctx.getObjectByName(Capability.class, Capability.SYSTEM_ADMINISTRATOR)));
            TaskDefinition def = new TaskDefinition();
            def.setName(RUN + "report");
            def.setExecutor(NamesReport.class.getName());
            Attributes<String, Object> args = new Attributes<>();
            // The design is loaded by this resource path.
            args.put(JasperExecutor.ARG_REPORT_DESIGN, "branobex/rest/ExportResourceTest.jrxml");
            def.setArguments(args);
            ctx.saveObject(def);
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
        rest = new InMemoryRest(new BranoBexRestApplication());
    }

    @AfterAll
    static void tearDown() throws Exception {
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            ctx.removeObject(ctx.getObjectByName(Identity.class, RUN + "admin"));
            TaskDefinition def = ctx.getObjectByName(TaskDefinition.class, RUN + "report");
            // The task results that point at the definition are removed before the definition
            // itself.
            for (TaskResult result : ctx.getObjects(TaskResult.class, new QueryOptions(Filter.eq("definition", def))))
                ctx.removeObject(result);
            ctx.removeObject(def);
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
        Starter.stop();
    }

    static InMemoryRest.Result call(String method, String path) throws Exception {
        // Each call sends Basic for the run's administrator, so the test does not depend on a
        // login step.
        return rest.call(method, path, null, null, InMemoryRest.basic(RUN + "admin", PASSWORD));
    }

    /**
     * The job: the export runs in the background until status says done,
     * and the file holds the report's rows.
     */
    @Test
    void reportIsExportedInTheBackground() throws Exception {
        // A fresh session, so the monitor and file come only from this export.
        rest.session = null;
        InMemoryRest.Result started = call("POST", "export/report/" + RUN + "report?type=xml");
        assertEquals(200, started.status, started.body);
        String status = "";
        // Polls at most 120 times, 250 ms apart, about 30 seconds, stopping as soon as the status
        // is done.
        for (int i = 0; i < 120 && !ExportResource.STATUS_DONE.equals(status); i++) {
            Thread.sleep(250);
            status = call("GET", "export/status").json().path("status").asText();
        }
        assertEquals(ExportResource.STATUS_DONE, status);
        InMemoryRest.Result file = call("GET", "export/file");
        assertEquals(200, file.status, file.body);
        // The file is decoded as UTF-8 and must contain the administrator's name, the only row of
        // the report.
        assertTrue(new String(file.bytes, StandardCharsets.UTF_8).contains(RUN + "admin"), file.body);
    }

    /**
     * A task that is no report, or an unknown one, is not exported.
     */
    @Test
    void onlyReportsAreExported() throws Exception {
        rest.session = null;
        // An unknown task name gives 404, and with no export in the new session the file is 404
        // too.
        assertEquals(404, call("POST", "export/report/" + RUN + "missing").status);
        assertEquals(404, call("GET", "export/file").status);
    }
}
