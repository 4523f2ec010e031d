package branobex.server;

import java.io.PrintWriter;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormatterBuilder;

import branobex.api.ObjectUtil;
import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.Terminator;
import branobex.object.NamedTimestamp;
import branobex.tools.Console;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * BranoBexConsole commands for NamedTimestamp object manipulation.
 */
public class NamedTimestampConsoleExtension implements Console.ConsoleCommandExtension {

    private static final String CMD_HELP = "help";
    private static final String CMD_ADD = "add";
    private static final String CMD_DELETE = "delete";
    private static final String CMD_RESET = "reset";
    private static final String CMD_SET = "set";
    private static final String CMD_LIST = "list";
    private static final String[] SUBCOMMANDS;
    static {
        // The order here matches the order of entries in the usage text.
        SUBCOMMANDS = new String[] {
                CMD_ADD, CMD_DELETE, CMD_HELP,
                CMD_LIST, CMD_RESET, CMD_SET};
    }
    
    private final BranoBexConsole spConsole;
    
    public NamedTimestampConsoleExtension(BranoBexConsole spConsole) {
        this.spConsole = spConsole;
    }
    
    /**
     * Return the root command name
     */
    @Override
    public String getCommandName() {
        return "namedTimestamp";
    }
    
    /**
     * Return a docstring for this set of commands
     */
    @Override
    public String getHelp() {
        return "commands used to test and evaluate " + getCommandName() + " features";
    }
    
    /**
     * Return an array of subcommand names.
     */
    @Override
    public String[] getSubcommands() {
        return SUBCOMMANDS;
    }

    /**
     * Print the usage message for this set of commands
     * 
     * @param out PrintWriter to print to
     * @param errorMessage optional error message
     */
    private void printUsage(PrintWriter out, String errorMessage) {
        // A null or empty message prints plain usage, as the help subcommand does.
        if (Util.isNotNullOrEmpty(errorMessage)) {
            out.println("ERROR: " + errorMessage + "\n");
        }
        final String rootCommand = getCommandName();
        final String usage = "Usage: \n" +
                rootCommand + " " + CMD_ADD + " <name> <timestamp>\n" +
                "     Create a new NamedTimestamp record with name and optionally provided timestamp in " +
                "format \'yyyy-MM-ddTHH:mm:ss.SSS\'.\n\n" +

                rootCommand + " " + CMD_DELETE + " <name>\n" +
                "     Delete a NamedTimestamp record by name. \n\n" +

                rootCommand + " " + CMD_HELP + "\n" +
                "     Prints usage for this command.\n\n" +

                rootCommand + " " + CMD_LIST + "\n" +
                "     Prints a list of all NamedTimestamp records.\n\n" +

                rootCommand + " " + CMD_RESET + " <name>\n" +
                "     Modify a NamedTimestamp record by name, setting to current timestamp.\n\n" +

                rootCommand + " " + CMD_SET + " <name> <timestamp>\n" +
                "     Modify a NamedTimestamp record by name and required timestamp in " +
                "format \'yyyy-MM-ddTHH:mm:ss.SSS\'.\n\n" ;

        out.println(usage);
    }

    /**
     * Execute a set of commands.
     * 
     * @param args List of args, with first arg being one of the subcommands for this Extension
     * @param opts console formatting options
     * @param out PrintWriter to print to
     * @throws GeneralException if an error occurs in this command
     */
    @Override
    public void execute(List<String> args, Console.FormattingOptions opts, PrintWriter out)
            throws GeneralException {

        if (args.size() == 0) {
            // Invalid number of arguments
            printUsage(out, getCommandName() + " requires a subcommand");
        }
        else {
            // Determine which subcommand to run
            String requestedSubcommand = args.remove(0);
            String[] subcommands = getMatchingSubcommands(requestedSubcommand);
            // More than one match is listed rather than guessed, and no context is opened.
            if (subcommands.length > 1) {
                out.println("Subcommand '" + requestedSubcommand + "' is ambiguous. " +
                        "Possible matches are:");
                for (String command : subcommands) {
                    out.println("   " + command);
                }
            }
            else if (subcommands.length == 0) {
                // No matching subcommand found
                printUsage(out, "Unknown subcommand '" + requestedSubcommand + "'");
            }
            else {
                // The context is created only once a single subcommand has been resolved. It is
                // released in the finally block even when a handler throws.
                BranoBexContext context = spConsole.createContext();
                try {
                    switch(subcommands[0]) {
                        case CMD_ADD:
                            cmdAdd(out, args, context);
                            break;
                        case CMD_DELETE:
                            cmdDelete(out, args, context);
                            break;
                        case CMD_RESET:
                            cmdReset(out, args, context);
                            break;
                        case CMD_SET:
                            cmdSet(out, args, context);
                            break;
                        case CMD_LIST:
                            cmdList(out, context);
                            break;
                        case CMD_HELP:
                            printUsage(out, null);
                            break;
                        // This is reached only by a subcommand that matched but has no case here,
                        // such as one added to SUBCOMMANDS without a handler.
                        default:
                            printUsage(out, "Subcommand '" + subcommands[0] +
                                    "' is not mapped to an action.");
                    }
                } catch (Exception e) {
                    // The message is shown to the console user first. The exception is then
                    // rethrown wrapped, so the caller still sees the failure.
                    out.println("An error occurred while processing timestamp operation.\n" + e.getMessage());
                    throw new GeneralException(e);
                } finally {
                    BranoBexFactory.releaseContext(context);
                }
            }
        }
    }

    private void cmdList(PrintWriter out,
                         BranoBexContext context) throws GeneralException {

        List<NamedTimestamp> namedTimestamps = context.getObjects(NamedTimestamp.class);
        // Columns are separated by tabs, so long names push the timestamp column out of line.
        out.println("\tName\t\tTimestamp");
        namedTimestamps.forEach( namedTimestamp -> {
            out.println("\t" + namedTimestamp.getName() + "\t\t" + namedTimestamp.getTimestamp());
        });
        out.println("\n");
    }

    private void cmdAdd(PrintWriter out,
                       List<String> args,
                       BranoBexContext context)
            throws GeneralException {

        String name;
        // The default is the current time when no timestamp argument is given.
        Date timestamp = new Date();

        name = getNameFromArgs(out, args);
        if (!Util.isEmpty(name)) {

            if (args.size() > 0) {
                // An unparseable argument yields null, so nothing is saved. It does not fall back
                // to the current time.
                timestamp = getDateFromJSONDate(out, args.remove(0));
            }

            if (timestamp != null) {
                NamedTimestamp nts = context.getObjectByName(NamedTimestamp.class, name);
                // An existing record is never overwritten here; use set or reset to change it.
                if (nts == null) {
                    nts = new NamedTimestamp();
                    nts.setName(name);
                    nts.setTimestamp(timestamp);
                    context.saveObject(nts);
                    // Committed immediately because the context is released when execute returns.
                    context.commitTransaction();
                    out.println("NamedTimestamp " + name + " added");
                } else {
                    out.println("NamedTimestamp " + name + " already exists");
                }
            }


        }
    }

    private void cmdDelete(PrintWriter out,
                        List<String> args,
                        BranoBexContext context)
            throws GeneralException {

        String name;

        name = getNameFromArgs(out, args);
        if (!Util.isEmpty(name)) {
            // A missing name only prints a message; it is not treated as an error.
            NamedTimestamp nts = context.getObjectByName(NamedTimestamp.class, name);
            if (nts != null) {
                new Terminator(context).deleteObject(nts);
                context.commitTransaction();
                out.println("NamedTimestamp " + name + " deleted");
            } else {
                out.println("NamedTimestamp " + name + " doesn't exist");
            }
        }
    }

    private void cmdReset(PrintWriter out,
                        List<String> args,
                        BranoBexContext context)
            throws GeneralException {

        String name;

        name = getNameFromArgs(out, args);

        if (!Util.isEmpty(name)) {
            // Reset always uses the current time and reads no timestamp argument.
            Date timestamp = new Date();
            modifyNamedTimestamp(out, context, name, timestamp);
        }
    }

    private void cmdSet(PrintWriter out,
                          List<String> args,
                          BranoBexContext context)
            throws GeneralException {

        String name;

        name = getNameFromArgs(out, args);

        if (!Util.isEmpty(name)) {
            // Unlike add, the timestamp is mandatory here.
            if (!args.isEmpty()) {
                Date timestamp = getDateFromJSONDate(out, args.remove(0));
                if (timestamp != null) {
                    modifyNamedTimestamp(out, context, name, timestamp);
                }
            } else {
                out.println("NamedTimestamp set command requires a valid timestamp argument");
            }
        }
    }

    /**
     * Set the new timestamp/dateTime in the provided NamedTimestamp object
     * @param out: PrintWriter to output messages to CLI user
     * @param context: BranoBexContext
     * @param name: name of NamedTimestamp that will be updated
     * @param timestamp: updated date time that will set in NamedTimestamp
     * @throws GeneralException
     */
    private void modifyNamedTimestamp(PrintWriter out,
                                      BranoBexContext context,
                                      String name,
                                      Date timestamp) throws GeneralException {
        // The record is looked up by name here. Add is the only command that checks whether the
        // name already exists.
        NamedTimestamp nts = ObjectUtil.getNamedTimestamp(context, name);
        nts.setTimestamp(timestamp);
        context.saveObject(nts);
        // The save is committed before the message so the printed value matches what is stored.
        context.commitTransaction();
        out.println("NamedTimestamp " + name + " set to " + timestamp);
    }

    /**
     * Convert provided String date to valid java.util.Date.
     * @param out: PrintWriter to export messages or errors to user.
     * @param jsonDate: Provided input field is checked validity.
     * @return Date: will be null if conversion fails.
     * @throws GeneralException
     */
    private Date getDateFromJSONDate( PrintWriter out, String jsonDate ) throws GeneralException {
        Date dateTime = null;
        try {
            // parse the date into a java.util.Date
            DateTimeFormatter dtFormatter = new DateTimeFormatterBuilder()
                    .appendPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")
                    .toFormatter();
            // The pattern carries no zone, so the text is read in the JVM's default time zone. All
            // 23 characters are required, including the three millisecond digits; a value without
            // ".SSS" fails to parse.
            DateTime dt = dtFormatter.parseDateTime(jsonDate);
            dateTime = dt.toDate();
        } catch (IllegalArgumentException ex) {
            out.println("Invalid dateTime value. It must adhere to this format 'yyyy-MM-ddTHH:mm:ss.SSS'.");
        }

        return dateTime;
    }

    /**
     * Return the first value in the list of args.  Pattern we follow is that each command is
     * followed by an arg value
     * @param out: PrintWriter that will output any messages
     * @param args: List of Strings from CLI
     * @return String: first arg or null
     */
    private String getNameFromArgs(PrintWriter out,
                                   List<String> args) {
        String name = null;
        // The usage text is printed here, and null is returned. Callers test with Util.isEmpty,
        // which covers both null and an empty name.
        if (args.size() == 0) {
            printUsage(out, "Command requires a name argument");
        } else {
            // This consumes the name, so any timestamp argument that follows becomes the new first
            // element.
            name = args.remove(0);
        }
        return name;
    }

}
