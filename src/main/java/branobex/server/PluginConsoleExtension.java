/*
 * Adds a "plugin" command with install, list and uninstall subcommands to BranoBexConsole.
 * execute() resolves the first argument to exactly one subcommand and checks the argument count.
 * It then takes a context from the console, does the work through a PluginsService or a plain
 * query, and always releases the context afterwards.
 */
package branobex.server;

import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Plugin;
import branobex.service.plugin.PluginsService;
import branobex.tools.Console;
import branobex.tools.GeneralException;

/**
 * BranoBexConsole commands that install, list and uninstall plugins.
 */
public class PluginConsoleExtension implements Console.ConsoleCommandExtension {

    private static final String CMD_INSTALL = "install";
    private static final String CMD_LIST = "list";
    private static final String CMD_UNINSTALL = "uninstall";

    /**
     * Supplies the context that each command run uses and releases.
     */
    private final BranoBexConsole _console;

    public PluginConsoleExtension(BranoBexConsole console) {
        _console = console;
    }

    @Override
    public String getCommandName() {
        return "plugin";
    }

    @Override
    public String getHelp() {
        return "plugins: plugin install ZIPFILE | plugin list | plugin uninstall NAME";
    }

    @Override
    public String[] getSubcommands() {
        return new String[] { CMD_INSTALL, CMD_LIST, CMD_UNINSTALL };
    }

    @Override
    public void execute(List<String> args, Console.FormattingOptions fOpts, PrintWriter out)
        throws GeneralException {
        // No argument, or a first argument that resolves to no subcommand or to several of them,
        // ends with the usage line.
        String[] sub = args.isEmpty() ? new String[0] : getMatchingSubcommands(args.get(0));
        boolean list = sub.length == 1 && CMD_LIST.equals(sub[0]);
        // list takes any number of arguments, while install and uninstall need exactly one more.
        // Example: "plugin install" prints usage, but "plugin list x" lists.
        if (sub.length != 1 || (!list && args.size() != 2)) {
            out.println("usage: " + getHelp());
            return;
        }
        BranoBexContext context = _console.createContext();
        try {
            PluginsService service = new PluginsService(context);
            if (list) {
                for (Plugin plugin : context.getObjects(Plugin.class))
                    out.println(plugin.getName());
            } else if (CMD_INSTALL.equals(sub[0])) {
                byte[] zip;
                try {
                    // The whole zip is read into memory before the service sees it; a read failure
                    // is reported with the path given.
                    zip = Files.readAllBytes(Paths.get(args.get(1)));
                } catch (IOException e) {
                    throw new GeneralException("Unable to read " + args.get(1) + ": " + e.getMessage(), e);
                }
                // Install and uninstall both pass the Environment's plugins cache so that it
                // tracks the change.
                Plugin plugin = service.installPlugin(zip, Environment.getEnvironment().getPluginsCache());
                out.println("Installed plugin " + plugin.getName());
            } else {
                Plugin plugin = context.getObjectByName(Plugin.class, args.get(1));
                if (plugin == null)
                    throw new GeneralException("Plugin '" + args.get(1) + "' is not installed");
                service.uninstallPlugin(plugin, false, Environment.getEnvironment().getPluginsCache());
                out.println("Uninstalled plugin " + plugin.getName());
            }
        } finally {
            // The context is released in a finally block, so failed commands do not leak it.
            BranoBexFactory.releaseContext(context);
        }
    }
}
