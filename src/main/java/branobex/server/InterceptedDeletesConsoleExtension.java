/*
 * Handles the "intercepteddelete" console command, which counts, lists or deletes
 * InterceptedDelete records, either all of them or only the inoperable ones, through an
 * InterceptedDeleteService. execute takes the first argument, resolves it against SUBCOMMANDS, and
 * answers ambiguous or unknown input with a message or the usage text. When exactly one subcommand
 * matches, it creates a context from the parent console, runs the matching action and commits; the
 * context is released afterwards whatever happens. Any failure during the action is printed and
 * then rethrown wrapped in a GeneralException.
 */
package branobex.server;

import java.io.PrintWriter;
import java.util.List;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.InterceptedDelete;
import branobex.service.dataextract.InterceptedDeleteService;
import branobex.tools.Console;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Console Extension to support InterceptedDelete maintenance.
 */
public class InterceptedDeletesConsoleExtension implements Console.ConsoleCommandExtension {

    /**
     * Parent console; its only use here is to create a fresh context each time a matched
     * subcommand runs.
     */
    private final BranoBexConsole spConsole;

    private static final String CMD_HELP = "help";
    private static final String CMD_DELETE_ALL = "deleteall";
    private static final String CMD_DELETE_INOPERABLE = "deleteinoperable";
    private static final String CMD_LIST_ALL = "listall";
    private static final String CMD_LIST_INOPERABLE = "listinoperable";
    private static final String CMD_COUNT_ALL = "countall";
    private static final String CMD_COUNT_INOPERABLE = "countinoperable";

    /**
     * getSubcommands returns this array, so it is what subcommand matching works from; a new CMD_
     * constant needs an entry here and a case in the switch in execute before it can run.
     */
    private static final String[] SUBCOMMANDS = new String[] {
            CMD_COUNT_ALL, CMD_COUNT_INOPERABLE, CMD_DELETE_ALL, CMD_DELETE_INOPERABLE,
            CMD_HELP, CMD_LIST_ALL, CMD_LIST_INOPERABLE
    };

    /**
     * Constructor
     *
     * @param spConsole Parent console to use.
     */
    public InterceptedDeletesConsoleExtension(final BranoBexConsole spConsole) {
        this.spConsole = spConsole;
    }
    
    /**
     * Returns the commands name
     */
    @Override
    public String getCommandName() {
        return "intercepteddelete";
    }

    /**
     * Returns the help message
     */
    @Override
    public String getHelp() {
        return "commands used to test and evaluate " + getCommandName() + " features";
    }

    /**
     * Returns the supported subcommands
     */
    @Override
    public String[] getSubcommands() {
        return SUBCOMMANDS;
    }

    /**
     * Prints an ERROR line followed by a blank line only when errorMessage is neither null nor
     * empty, as in the help case which passes null, and then prints the full usage text.
     */
    private void printUsage(final PrintWriter out, final String errorMessage) {
        if (Util.isNotNullOrEmpty(errorMessage)) {
            out.println("ERROR: " + errorMessage + "\n");
        }

        final String rootCommand = getCommandName();

        final String usage = "Usage: \n" +
                rootCommand + " " + CMD_DELETE_ALL + "\n" +
                "     Delete all InterceptedDelete records. \n\n" +
                rootCommand + " " + CMD_DELETE_INOPERABLE + "\n" +
                "     Delete all inoperable InterceptedDelete records. \n\n" +
                rootCommand + " " + CMD_LIST_ALL + "\n" +
                "     Prints a list of all InterceptedDelete records.\n\n" +
                rootCommand + " " + CMD_LIST_INOPERABLE + "\n" +
                "     Prints a list of all inoperable InterceptedDelete records\n\n" +
                rootCommand + " " + CMD_COUNT_ALL + "\n" +
                "     Prints a count of all InterceptedDelete records\n\n" +
                rootCommand + " " + CMD_COUNT_INOPERABLE + "\n" +
                "     Prints a count of all inoperable InterceptedDelete records\n\n" +
                rootCommand + " " + CMD_HELP + "\n" +
                "     Prints usage for this command.\n\n";

        out.println(usage);
    }

    /**
     * Evaluate console command
     *
     * @param args Command-line arguments
     * @param opts Formatting options
     * @param out PrintWriter to write the output to
     * @throws GeneralException
     */
    @Override
    public void execute(final List<String> args,
                        final Console.FormattingOptions opts,
                        final PrintWriter out)
            throws GeneralException {

        // With no arguments, usage is printed before any context is created, so nothing is
        // committed or released.
        if (args.size() == 0) {
            printUsage(out, getCommandName() + " requires a subcommand");
        } else {
            // Takes the subcommand off the front of the caller's list, so the list is one element
            // shorter afterwards.
            final String requestedSubcommand = args.remove(0);

            // Several matches are listed and one match is run; an empty result prints usage with
            // an "Unknown subcommand" error.
            final String[] subcommands = getMatchingSubcommands(requestedSubcommand);

            if (subcommands.length > 1) {
                out.println("Subcommand '" + requestedSubcommand + "' is ambiguous. Possible matches are:");
                for (final String subcommand : subcommands) {
                    out.println("   " + subcommand);
                }
            } else if (subcommands.length == 0) {
                printUsage(out, "Unknown subcommand '" + requestedSubcommand + "'");
            } else {
                // The context and service are created only after exactly one subcommand has
                // matched; the finally block below releases this context whether the action
                // succeeds or throws.
                final BranoBexContext context = spConsole.createContext();

                final InterceptedDeleteService interceptedDeleteService = new InterceptedDeleteService(context);

                try {
                    // Switches on the resolved name rather than the typed text; the default branch
                    // is reached only if SUBCOMMANDS holds a name that has no case here.
                    switch (subcommands[0]) {
                        case CMD_DELETE_ALL:
                            cmdDelete(out, interceptedDeleteService);
                            break;
                        case CMD_DELETE_INOPERABLE:
                            cmdDeleteInoperable(out, interceptedDeleteService);
                            break;
                        case CMD_LIST_ALL:
                            cmdList(out, interceptedDeleteService);
                            break;
                        case CMD_LIST_INOPERABLE:
                            cmdListInoperable(out, interceptedDeleteService);
                            break;
                        case CMD_COUNT_ALL:
                            cmdCount(out, interceptedDeleteService);
                            break;
                        case CMD_COUNT_INOPERABLE:
                            cmdCountInoperable(out, interceptedDeleteService);
                            break;
                        case CMD_HELP:
                            printUsage(out, null);
                            break;
                        default:
                            printUsage(out, "Subcommand '" + subcommands[0] + "' is not mapped to an action.");
                            break;
                    }

                    // Runs after every branch that completes, read-only ones included; if an
                    // action throws, this line is skipped, so a failed delete is not committed.
                    context.commitTransaction();
                } catch (Exception e) {
                    // Prints the message for the console user before rethrowing, so the error text
                    // appears in the output even if the caller handles the exception.
                    out.println("An error occurred while processing " + getCommandName() + " operation.\n" + e.getMessage());
                    throw new GeneralException(e);
                } finally {
                    BranoBexFactory.releaseContext(context);
                }
            }
        }
    }

    /**
     * Counts first so that an empty store gets its own message and no delete call; otherwise
     * removes every record. The count and the delete are separate service calls.
     */
    private void cmdDelete(PrintWriter out, InterceptedDeleteService interceptedDeleteService) throws GeneralException {
        final int existingDeleteCount = interceptedDeleteService.countInterceptedDeletes();
        if (existingDeleteCount == 0) {
            out.println("No intercepted deletes found to delete");
        } else {
            interceptedDeleteService.deleteInterceptedDeletes();
            out.println("Deleted all intercepted deletes");
        }
    }

    /**
     * Same flow as cmdDelete, but both the count and the delete use the service's inoperable-only
     * methods.
     */
    private void cmdDeleteInoperable(PrintWriter out, InterceptedDeleteService interceptedDeleteService) throws GeneralException {
        final int existingDeleteCount = interceptedDeleteService.countInoperableInterceptedDeletes();
        if (existingDeleteCount == 0) {
            out.println("No inoperable intercepted deletes found to delete");
        } else {
            interceptedDeleteService.deleteInoperableInterceptedDeletes();
            out.println("Deleted Inoperable intercepted deletes");
        }
    }

    /**
     * The empty message is printed and the loop then runs over an empty list, so it adds nothing;
     * for each record the output is a separator line, "InterceptedDelete ID" with its id, and then
     * its extracted object JSON.
     */
    private void cmdList(PrintWriter out, InterceptedDeleteService interceptedDeleteService) throws GeneralException {
        final List<InterceptedDelete> interceptedDeletes = interceptedDeleteService.listObjects();
        if (Util.isEmpty(interceptedDeletes)) {
            out.println("No intercepted deletes found");
        }
        interceptedDeletes.forEach(interceptedDelete -> {
            out.println("==========================");
            out.println("InterceptedDelete ID " + interceptedDelete.getId());
            out.println(interceptedDelete.getExtractedObjectJson());
        });
    }

    /**
     * Same output format as cmdList, applied to the list the service returns for inoperable
     * records.
     */
    private void cmdListInoperable(PrintWriter out, InterceptedDeleteService interceptedDeleteService) throws GeneralException {
        final List<InterceptedDelete> interceptedDeletes = interceptedDeleteService.listInoperableInterceptedDeletes();
        if (Util.isEmpty(interceptedDeletes)) {
            out.println("No inoperable intercepted deletes found");
        }
        interceptedDeletes.forEach(interceptedDelete -> {
            out.println("==========================");
            out.println("InterceptedDelete ID " + interceptedDelete.getId());
            out.println(interceptedDelete.getExtractedObjectJson());
        });
    }

    /**
     * Makes one service count call and puts the value into the sentence; a count of 3 prints
     * "There are 3 inoperable intercepted deletes."
     */
    private void cmdCountInoperable(PrintWriter out, InterceptedDeleteService interceptedDeleteService) throws GeneralException {
        out.println("There are " + interceptedDeleteService.countInoperableInterceptedDeletes() + " inoperable intercepted deletes.");

    }

    /**
     * Same as cmdCountInoperable but counts all records; a count of 0 prints "There are 0
     * intercepted deletes."
     */
    private void cmdCount(PrintWriter out, InterceptedDeleteService interceptedDeleteService) throws GeneralException {
        out.println("There are " + interceptedDeleteService.countInterceptedDeletes() + " intercepted deletes.");
    }
}
