/*
 * Builds the command console on top of Console. The constructor registers the import and run
 * commands, then loads each class listed in EXTENSIONS by reflection and skips any that cannot be
 * built. main starts the core, runs either one command made from its arguments or the interactive
 * loop, always stops the core, and exits with status 1 on any failure. Extensions use
 * createContext, findObject and findClass as shared helpers. Each base command creates its own
 * context and releases it in a finally block.
 */
package branobex.server;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.boot.Metadata;
import org.hibernate.mapping.PersistentClass;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.DatabaseInstance;
import branobex.api.TaskManager;
import branobex.object.BranoBexObject;
import branobex.object.Link;
import branobex.object.ManagedAttribute;
import branobex.object.TaskDefinition;
import branobex.object.TaskResult;
import branobex.persistence.HibernateMetadataIntegrator;
import branobex.tools.Console;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;

/**
 * The program's console: the base commands {@code import FILE} and
 * {@code run TASKNAME [NAME=VALUE ...]}, and the command extensions of the
 * server's areas. main starts the core (Starter), imports the objects the
 * program needs on its first start, then reads commands from standard input;
 * with arguments it runs them as one command and ends.
 */
public class BranoBexConsole extends Console {

    private static final Log log = LogFactory.getLog(BranoBexConsole.class);

    /**
     * The user name of the console's contexts.
     */
    public static final String USER_NAME = "Console";

    /**
     * Longest wait of the run command for a task whose result completes later.
     */
    public static final int RUN_WAIT_SECONDS = 600;

    /**
     * findClass puts this prefix in front of a typed name to try it as a class of the object
     * package.
     */
    private static final String OBJECT_PACKAGE = "branobex.object.";

    /**
     * The image names of the extract and access-history configurations whose
     * class has another simple name.
     */
    private static final Map<String, String> FRIENDLY_NAMES = Map.of("role", "Bundle", "account", "Link", "workgroup", "Identity");

    /**
     * The command extensions, each built with the console as its argument and
     * registered under the command name it gives.
     */
    private static final String[] EXTENSIONS = {
        "branobex.server.AccessHistoryConsoleExtension",
        "branobex.server.CloudAccessConsoleExtension",
        "branobex.server.DataExtractConsoleExtension",
        "branobex.server.InterceptedDeletesConsoleExtension",
        "branobex.server.MessageBusConsoleExtension",
        "branobex.server.NamedTimestampConsoleExtension",
        "branobex.server.PluginConsoleExtension",
        "branobex.server.RoleRelationshipConsoleExtension"
    };

    public BranoBexConsole() {
        this(System.in, System.out);
    }

    public BranoBexConsole(InputStream in, OutputStream out) {
        super(in, out);
        addCommand("import", "import objects from an XML file: import FILE", this::cmdImport);
        addCommand("run", "run a task: run TASKNAME [NAME=VALUE ...]", this::cmdRun);
        for (String name : EXTENSIONS) {
            try {
                // The entry must have a public constructor taking a BranoBexConsole and must be a
                // ConsoleCommandExtension. A missing constructor or a failed cast is caught like a
                // missing class, so one bad entry only logs a warning.
                Class<?> cls = Class.forName(name);
                addExtension((ConsoleCommandExtension) cls.getConstructor(BranoBexConsole.class).newInstance(this));
            } catch (Exception | LinkageError e) {
                // an area not in this build leaves its command out
                log.warn("Console extension " + name + " is not available: " + e);
            }
        }
    }

    public static void main(String[] args) {
        int status = 0;
        try {
            Starter.start();
            BranoBexConsole console = new BranoBexConsole();
            // The arguments are joined with single spaces and run as one command, after which main
            // exits without reading standard input.
            if (args.length > 0)
                console.doCommand(StringUtils.join(args, ' '));
            else
                console.run();
        } catch (Throwable t) {
            // Any Throwable, including one from Starter.start, is logged, printed to standard
            // error and turned into exit status 1.
            log.error("The console failed", t);
            System.err.println("The console failed: " + t);
            status = 1;
        } finally {
            // Stop is called even when start threw, and always before System.exit.
            Starter.stop();
        }
        // System.exit ends the JVM with the status even if other threads are still running.
        System.exit(status);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Services for the extensions
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * A context on the main database for this thread; the caller releases it.
     */
    public BranoBexContext createContext() throws GeneralException {
        // The no-argument form always uses DatabaseInstance.IIQ.
        return createContext(DatabaseInstance.IIQ);
    }

    public BranoBexContext createContext(DatabaseInstance instance) throws GeneralException {
        // Contexts are created under USER_NAME. The caller must hand each one to
        // BranoBexFactory.releaseContext, as the base commands do in finally.
        return BranoBexFactory.createContext(instance, USER_NAME);
    }

    /**
     * The object of the class with the given name or id; prints a message and
     * returns null when there is none.
     */
    public BranoBexObject findObject(BranoBexContext context, Class<? extends BranoBexObject> cls,
                                     String typeName, String name, PrintWriter out)
        throws GeneralException {
        BranoBexObject obj = null;
        // A null name is reported without a lookup. Both failure paths print their own message
        // here, so callers only need to test for null.
        if (name == null) {
            out.println("No " + typeName + " name given");
        } else {
            obj = context.getObject(cls, name);
            if (obj == null)
                out.println("Unknown " + typeName + " '" + name + "'");
        }
        return obj;
    }

    /**
     * The object class a typed name stands for: a class of branobex.object
     * ("Identity", "identity", "managedattribute"), a friendly name of the
     * extract and access-history images ("role", "account", "workgroup") or
     * a full class name. Prints a message and returns null when there is none.
     */
    public static Class<?> findClass(String name, PrintWriter out) {
        if (StringUtils.isBlank(name)) {
            out.println("No class name given");
            return null;
        }
        // Friendly names match in any case, so "Role" lowercases to "role" and becomes "Bundle".
        // Any other name passes through unchanged and keeps its case.
        String simple = FRIENDLY_NAMES.getOrDefault(name.toLowerCase(Locale.ROOT), name);
        // The forms are tried in order: the name under the object package, the same with its first
        // letter capitalized ("identity" finds Identity), then the name as a full class name. A
        // class that loads but is not a BranoBexObject is passed over.
        String[] candidates = { OBJECT_PACKAGE + simple, OBJECT_PACKAGE + StringUtils.capitalize(simple), name };
        for (String candidate : candidates) {
            try {
                Class<?> cls = Class.forName(candidate);
                if (BranoBexObject.class.isAssignableFrom(cls))
                    return cls;
            } catch (ClassNotFoundException | LinkageError e) {
                // try the next form
            }
        }
        // When no form loads, the Hibernate entity bindings are searched for a mapped class whose
        // simple name equals the name, ignoring case. For example, "managedattribute" capitalizes
        // only to "Managedattribute", which fails, and is found as ManagedAttribute here. With no
        // integrator or no metadata, the list is empty and the search is skipped.
        Metadata md = HibernateMetadataIntegrator.INSTANCE == null ? null : HibernateMetadataIntegrator.INSTANCE.getMetadata();
        for (PersistentClass pc : (md == null) ? Collections.<PersistentClass>emptyList() : md.getEntityBindings()) {
            Class<?> cls = pc.getMappedClass();
            if (cls != null && cls.getSimpleName().equalsIgnoreCase(simple))
                return cls;
        }
        out.println("Unknown class '" + name + "'");
        return null;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Base commands
    //
    //////////////////////////////////////////////////////////////////////

    private void cmdImport(List<String> args, PrintWriter out) throws GeneralException {
        // Anything other than exactly one argument prints the usage and imports nothing.
        if (args.size() != 1) {
            out.println("usage: import FILE");
            return;
        }
        BranoBexContext context = createContext();
        try {
            // The importer reports its progress through PrintMonitor to the command's own writer.
            new Importer(context, new PrintMonitor(out)).importFile(args.get(0));
        } catch (GeneralException e) {
            // A GeneralException is printed instead of propagated, so the console keeps going.
            // Other exceptions still propagate, after the context is released.
            out.println("Import refused, nothing was saved: " + e.getMessage());
        } finally {
            BranoBexFactory.releaseContext(context);
        }
    }

    /**
     * Run a task definition by name with the NAME=VALUE arguments given.
     */
    private void cmdRun(List<String> args, PrintWriter out) throws GeneralException {
        if (args.isEmpty()) {
            out.println("usage: run TASKNAME [NAME=VALUE ...]");
            return;
        }
        // remove(0) changes the list passed in, so the list must be modifiable. The entries left
        // are the task arguments.
        String taskName = args.remove(0);
        Map<String, Object> taskArgs = new HashMap<String, Object>();
        for (String arg : args) {
            // eq <= 0 rejects a missing '=' (-1) as well as an empty name ("=x" gives 0). Only the
            // first '=' splits, so "q=a=b" maps q to "a=b" and "a=" maps a to "". A repeated name
            // keeps its last value. One bad argument ends the command before any context is
            // created.
            int eq = arg.indexOf('=');
            if (eq <= 0) {
                out.println("Arguments are NAME=VALUE, not '" + arg + "'");
                return;
            }
            taskArgs.put(arg.substring(0, eq), arg.substring(eq + 1));
        }
        BranoBexContext context = createContext();
        try {
            // findObject has already printed why a task was not found, so a null just ends the
            // command.
            TaskDefinition def = (TaskDefinition) findObject(context, TaskDefinition.class, "task", taskName, out);
            if (def != null) {
                runTask(context, def, taskArgs, out);
            }
        } finally {
            BranoBexFactory.releaseContext(context);
        }
    }

    /**
     * The hook of the run command: hands the task to the TaskManager.
     */
    protected void runTask(BranoBexContext context, TaskDefinition def, Map<String, Object> args, PrintWriter out)
        throws GeneralException {
        out.println("Running task " + def.getName());
        // The loop that follows polls while the returned result is still incomplete. A null result
        // skips the wait and is reported below as still running.
        TaskResult result = new TaskManager(context).run(def, args);
        // a partitioned or sequential result completes later, when its requests or tasks do
        for (int waited = 0; result != null && !result.isComplete() && waited < RUN_WAIT_SECONDS; waited++) {
            // The result is polled once a second, at most RUN_WAIT_SECONDS times, which is about
            // ten minutes at 600. The context is decached before each reread so the fetch does not
            // get back the copy already held.
            Util.sleep(1000);
            context.decache();
            result = context.getObjectById(TaskResult.class, result.getId());
        }
        if (result == null || !result.isComplete()) {
            out.println("Task " + def.getName() + " still runs after " + RUN_WAIT_SECONDS + " seconds");
            return;
        }
        // a partitioned result's status and messages include those of its partitions
        if (result.isPartitioned())
            result = result.mergePartitionResults();
        out.println("Task " + def.getName() + " ended: " + result.getCompletionStatus());
        // A result may carry no message list at all; then only the status line is printed.
        if (result.getMessages() != null) {
            for (Message msg : result.getMessages())
                out.println("  " + msg);
        }
    }

    /**
     * Prints an import's progress.
     */
    private static class PrintMonitor implements Importer.Monitor {

        /**
         * The writer of the import command, which the command still owns.
         */
        private final PrintWriter _out;

        PrintMonitor(PrintWriter out) {
            _out = out;
        }

        public void includingFile(String fileName) {
            _out.println("Importing file " + fileName);
        }

        public void report(BranoBexObject obj) {
            if (obj instanceof ManagedAttribute) {
                // a ManagedAttribute has no name: its application, attribute and value tell it
                ManagedAttribute ma = (ManagedAttribute) obj;
                String app = (ma.getApplication() != null) ? ma.getApplication().getName() : null;
                _out.println("ManagedAttribute:" + app + " " + ma.getAttribute() + "=" + ma.getValue());
                return;
            }
            if (obj instanceof Link) {
                // nor has a Link: its application and native identity tell it
                Link link = (Link) obj;
                String app = (link.getApplication() != null) ? link.getApplication().getName() : null;
                _out.println("Link:" + app + " " + link.getNativeIdentity());
                return;
            }
            // Any other object is printed as its simple class name and name, such as
            // "Rule:Example".
            _out.println(obj.getClass().getSimpleName() + ":" + obj.getName());
        }

        public void mergingObject(BranoBexObject obj) {
            // A replaced object is printed in the same class:name form, followed by "(replaced)".
            _out.println(obj.getClass().getSimpleName() + ":" + obj.getName() + " (replaced)");
        }

        public void executing(ImportExecutor executor) {
            _out.println("Executing " + executor.getClass().getName());
        }

        public void info(String msg) {
            _out.println(msg);
        }

        public void warn(String msg) {
            _out.println("Warning: " + msg);
        }
    }
}
