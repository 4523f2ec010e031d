/*
 * Builds an application whose group schema carries a cloud access type, along with a managed group
 * attribute for it. Nothing is saved; the pair is fed to CAMStatisticsCommand as a CREATE. The
 * test runs only when Cloud Access Management isn't initialized, and then neither collect nor
 * execute leaves a created attribute behind.
 */
package branobex.api.aggregation;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.api.Aggregator;
import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.ManagedAttribute;
import branobex.object.Schema;
import branobex.object.TaskResult;
import branobex.server.Starter;
import branobex.web.system.CAMConfigBean;

/**
 * Without an initialized Cloud Access Management nothing created by an
 * aggregation is collected or sent.
 */
class CAMStatisticsCommandTest {

    static BranoBexContext ctx;

    @BeforeAll
    static void start() throws Exception {
        Starter.start();
        ctx = BranoBexFactory.createContext();
    }

    @AfterAll
    static void stop() throws Exception {
        BranoBexFactory.releaseContext(ctx);
        Starter.stop();
    }

    @Test
    void createdCloudAttributeIsIgnoredWhileCAMIsNotInitialized() {
        // With CAM initialized, the test is skipped rather than failed.
        assumeFalse(CAMConfigBean.isCAMInitialized());
        Schema schema = new Schema();
        schema.setObjectType("group");
        // Any cloud access type will do; the first constant just gives the schema one.
        schema.setCloudAccessType(AttributeDefinition.CloudAccessManagementType.values()[0]);
        Application app = new Application();
        app.setName("camstats");
        app.setSchemas(java.util.Arrays.asList(schema));
        ManagedAttribute ma = new ManagedAttribute();
        ma.setApplication(app);
        ma.setType("group");
        ma.setValue("admins");

        CAMStatisticsCommand command = new CAMStatisticsCommand();
        command.collect(app, ma, Aggregator.AggOperation.CREATE);
        assertTrue(command.getCreatedAttributes().isEmpty());
        // Execute runs with a fresh TaskResult and must not add to the created list either.
        command.execute(new TaskResult());
        assertTrue(command.getCreatedAttributes().isEmpty());
    }
}
