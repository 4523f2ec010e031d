/*
 * Runs one connection test for the application named in the arguments and records the outcome as a
 * message on the result. When getApplication returns null, the task ends with no message of its
 * own. Only a ConnectorException becomes a failure message; other exceptions leave execute and
 * reach its caller.
 */
package branobex.task;

import branobex.api.BranoBexContext;
import branobex.connector.ConnectorException;
import branobex.connector.ConnectorFactory;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.TaskResult;
import branobex.object.TaskSchedule;
import branobex.tools.Message;

/**
 * The task of the "Test Connection" TaskDefinition: builds the connector of the application
 * named in the argument {@value #ARG_APPLICATION} and runs its connection test; the result says
 * that the test passed, or holds the connector's error.
 */
public class TestConnectionExecutor extends AbstractTaskExecutor {

    public static final String ARG_APPLICATION = "application";

    @Override
    public void execute(BranoBexContext context, TaskSchedule schedule, TaskResult result,
                        Attributes<String, Object> args) throws Exception {
        String name = args.getString(ARG_APPLICATION);
        Application app = getApplication(context, result, name);
        if (app == null)
            return;
        try {
            ConnectorFactory.testConnection(app, null);
            result.addMessage(new Message(Message.Type.Info, "Connection to application " + name + " succeeded"));
        } catch (ConnectorException e) {
            result.addMessage(Message.error("Connection to application " + name + " failed: " + e.getMessage()));
        }
    }

    @Override
    public boolean terminate() {
        // Returns false, since nothing here checks for termination.
        return false;
    }
}
