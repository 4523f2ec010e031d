/*
 * Adds a "dataextract" console command. Its subcommands run a configured extract to the console or
 * to a message destination, transform one object to JSON, and generate transform or extract YAML
 * configs. Others read, drain, follow or self-test a message queue, list broker queues, or toggle
 * JSON pretty printing. execute resolves the first token, which may be abbreviated, through
 * getArgumentFromAbbreviation and hands the remaining tokens to a cmd handler; each handler
 * consumes them from the front of the same list and resolves every flag the same way. Handlers
 * print the matching usage text on bad input, and each open context is released in a finally
 * block. The only state kept between commands is the pretty-printing flag, which printJSONObject
 * reads.
 */
package branobex.server;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import branobex.api.ObjectUtil;
import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.dataextract.ExtractedObjectWriter;
import branobex.dataextract.ObjectSelector;
import branobex.dataextract.conversion.ObjectConfigUtil;
import branobex.dataextract.model.ExtractedObject;
import branobex.dataextract.model.builders.ExtractedObjectBuilder;
import branobex.dataextract.model.builders.ImageValueObjectBuilder;
import branobex.dataextract.model.configuration.ConfigurationUtil;
import branobex.dataextract.model.configuration.ExtractTypeConfig;
import branobex.dataextract.model.configuration.ImageConfig;
import branobex.dataextract.model.configuration.TransformationConfig;
import branobex.messagebus.api.Message;
import branobex.messagebus.api.MessageDestination;
import branobex.messagebus.api.MessageReader;
import branobex.messagebus.api.MessageService;
import branobex.messagebus.api.MessageServiceFactory;
import branobex.messagebus.api.MessageServiceResponse;
import branobex.messagebus.api.MessageType;
import branobex.messagebus.api.MessageWriter;
import branobex.object.ClassLists;
import branobex.object.NamedTimestamp;
import branobex.object.BranoBexObject;
import branobex.object.YAMLConfig;
import branobex.tools.Console;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * Console command extension providing the "dataextract" command and its subcommands.
 */
public class DataExtractConsoleExtension implements Console.ConsoleCommandExtension {

    /** --------------------------------------------------
     ** Constants
     ** --------------------------------------------------*/

    /**
     * Subcommand strings
     **/
    private static final String CMD_HELP = "help";
    /**
     * These subcommand names and the flags below are all listed in SUBCOMMANDS, which
     * getSubcommands returns, and the same getArgumentFromAbbreviation call resolves either kind
     * of token.
     */
    private static final String CMD_EXTRACT = "extract";
    private static final String CMD_MESSAGE = "message";
    private static final String CMD_GENERATE_EXTRACT = "generateextract";
    private static final String CMD_GENERATE_TRANSFORM = "generatetransform";
    private static final String CMD_TRANSFORM = "transform";
    private static final String CMD_LISTDESTINATION = "listDestinations";
    private static final String CMD_SETPRETTY = "setPretty";

    /**
     * Argument strings
     **/
    private static final String ARG_CONFIG = "--config";
    /**
     * Takes a named timestamp and may be followed by the bare word held in ARG_UPDATE, which
     * cmdExtract checks for directly.
     */
    private static final String ARG_TIMESTAMP = "--timestamp";
    private static final String ARG_TRANSFORM_CONFIG_NAME = "--transformConfigurationName";
    private static final String ARG_TYPE = "--type";
    private static final String ARG_DESTINATION = "--destination";
    private static final String ARG_DRAIN = "--drain";
    private static final String ARG_WAIT = "--wait";
    private static final String ARG_FOLLOW = "--follow";
    private static final String ARG_INTERCEPTED_DELETE = "--interceptdeletes";
    private static final String ARG_TEST = "--test";
    private static final String ARG_WRITE = "--write";
    private static final String ARG_CLASSES = "--classes";
    private static final String ARG_FORCE = "--force";
    private static final String ARG_NAME_OR_ID = "--name_or_id";
    /**
     * Not a flag and not in SUBCOMMANDS: it is only recognised as the token right after a
     * --timestamp value, compared ignoring case, so it never goes through abbreviation lookup.
     */
    private static final String ARG_UPDATE = "update";


    /** --------------------------------------------------
     ** Members
     ** --------------------------------------------------*/

    private final BranoBexConsole spConsole;

    /**
     * String constants and other fields
     **/

    private static final String BRANOBEX_OBJECT_PREFIX = "branobex.object.";

    /**
     * Lookup modes for lookupObject, mapped one to one onto ImageValueObjectBuilder.ReadType;
     * cmdTransform uses NAME_OR_ID.
     */
    private enum LookupType {
        NAME, ID, NAME_OR_ID
    }

    /**
     * Holds every subcommand and every flag except ARG_UPDATE; getSubcommands hands out this same
     * array instance rather than a copy.
     */
    private static final String[] SUBCOMMANDS = {
            CMD_HELP, CMD_MESSAGE, CMD_EXTRACT, CMD_TRANSFORM, CMD_LISTDESTINATION, CMD_SETPRETTY, CMD_GENERATE_EXTRACT,
            CMD_GENERATE_TRANSFORM,
            // Arguments
            ARG_CONFIG, ARG_TIMESTAMP, ARG_TYPE, ARG_DESTINATION, ARG_DRAIN,
            ARG_WAIT, ARG_FOLLOW, ARG_TEST, ARG_WRITE, ARG_CLASSES, ARG_FORCE,
            ARG_NAME_OR_ID, ARG_TRANSFORM_CONFIG_NAME, ARG_INTERCEPTED_DELETE
    };

    /**
     * Field controlling JSON pretty printing
     **/

    private boolean isPrettyPrinting;

    /**
     * Class constructor
     **/

    public DataExtractConsoleExtension(BranoBexConsole spConsole) {
        super();
        this.spConsole = spConsole;
        // Pretty printing starts disabled and stays as last set by setPretty for the life of this
        // instance; every later command that prints JSON reads the current value.
        this.isPrettyPrinting = false;
    }

    /*
        Console.ConsoleCommandExtension overrides
     */

    @Override
    public String getCommandName() {
        // Name under which this extension is offered; getHelp embeds it in its text.
        return "dataextract";
    }

    @Override
    public String getHelp() {
        return "commands used to test and evaluate " + getCommandName() + " features";
    }

    @Override
    public String[] getSubcommands() {
        return SUBCOMMANDS;
    }

    @Override
    public void execute(List<String> args, Console.FormattingOptions opts, PrintWriter out) throws GeneralException {

        // With no tokens at all, the full usage is printed followed by the error.
        if (args.size() == 0) {
            printUsage("dataextract requires a subcommand", out);
        } else {
            // Removes the subcommand from the caller's list, so args must be mutable; the handler
            // receives only the remaining tokens and consumes them the same way.
            String subCommand = args.remove(0);

            StringBuilder errorMessageBuilder = new StringBuilder();
            // fullArg is set only when exactly one known name matches; otherwise it is null and
            // the builder holds the ambiguity or unknown-name text that is printed after the
            // usage.
            String fullArg = getArgumentFromAbbreviation(subCommand, errorMessageBuilder);
            if (fullArg == null) {
                printUsage(errorMessageBuilder.toString(), out);
            } else {
                // Flag names also resolve at this point and fall to default, which prints
                // the full usage after the error; "help" prints it alone.
                switch (fullArg) {
                    case CMD_HELP:
                        printUsage(null, out);
                        break;
                    case CMD_EXTRACT:
                        cmdExtract(args, out);
                        break;
                    case CMD_TRANSFORM:
                        cmdTransform(args, out);
                        break;
                    case CMD_LISTDESTINATION:
                        cmdListDestination(args, out);
                        break;
                    case CMD_MESSAGE:
                        cmdMessage(args, out);
                        break;
                    case CMD_GENERATE_TRANSFORM:
                        cmdGenerate(args, out, true);
                        break;
                    case CMD_GENERATE_EXTRACT:
                        cmdGenerate(args, out, false);
                        break;
                    case CMD_SETPRETTY:
                        cmdSetPretty(args, out);
                        break;
                    default:
                        printUsage("Unknown subcommand '" + subCommand + "'", out);
                }
            }
        }
    }

    /**
     * Command handling to turn JSON 'pretty printing' on or off.
     */
    private void cmdSetPretty(List<String> args, PrintWriter out) {
        if (args.size() > 0) {
            // Only "on", in any case, enables; "off" or any other word disables. Tokens after the
            // first are left unread and ignored.
            String option = args.remove(0);
            isPrettyPrinting = option.equalsIgnoreCase("on");
        } else {
           // No argument at all enables pretty printing rather than toggling it.
           isPrettyPrinting = true;
        }
        if (isPrettyPrinting) {
            out.println("JSON pretty printing has been enabled.");
        } else {
            out.println("JSON pretty printing has been disabled.");
        }
    }

    /**
     * Extract command handling
     * @param args  Arguments to this command
     * @param out   PrintWriter to output to
     */
    private void cmdExtract(List<String> args, PrintWriter out) throws GeneralException {

        // Checked before any argument parsing, so even a console-only extract without --write
        // fails when the broker is disabled.
        if (!MessageServiceFactory.getInstance().isEnabled()) {
            printExtractUsage("Broker is not enabled", out);
            return;
        }

        if (args.size() == 0) {
            printExtractUsage("Missing required arguments", out);
            return;
        }

        String objectType = null;
        String dataExtractConfig = null;
        String namedTimestampName = null;
        // Becomes true only through the "update" word directly after a --timestamp value.
        boolean updateTimestamp = false;
        boolean write = false;

        // Each token is resolved as a flag; a value-taking flag removes its value as the next
        // token, so a value is never itself resolved. Example: "--config cfg --type application
        // --write" sets dataExtractConfig to cfg, objectType to application and write to true.
        while (args.size() > 0) {
            String arg = args.remove(0);
            StringBuilder errorMessageBuilder = new StringBuilder();
            String fullArg = getArgumentFromAbbreviation(arg, errorMessageBuilder);
            // Stops at the first token that does not resolve and prints the extract usage with the
            // lookup error.
            if (Util.isNullOrEmpty(fullArg)) {
                printExtractUsage(errorMessageBuilder.toString(), out);
                return;
            }
            switch (fullArg) {
                case ARG_TYPE: {
                    if (args.size() == 0) {
                        printExtractUsage("No value was specified for argument " + arg, out);
                        return;
                    }
                    objectType = args.remove(0);
                    break;
                }
                case ARG_CONFIG: {
                    if (args.size() == 0) {
                        printExtractUsage("No value was specified for argument " + arg, out);
                        return;
                    }
                    dataExtractConfig = args.remove(0);
                    break;
                }
                case ARG_TIMESTAMP: {
                    if (args.size() == 0) {
                        printExtractUsage("No value was specified for argument " + arg, out);
                        return;
                    }
                    namedTimestampName = args.remove(0);

                    // The optional "update" word only counts directly after the timestamp name;
                    // anywhere else it is rejected like any other unrecognised token.
                    if (args.size() > 0 && ARG_UPDATE.equalsIgnoreCase(args.get(0))) {
                        args.remove(0);
                        updateTimestamp = true;
                    }
                    break;
                }

                case ARG_WRITE: {
                    write = true;
                    break;
                }

                // Any resolved name that is not an extract flag, including other subcommands and
                // flags such as --drain, ends parsing with an error and nothing is extracted.
                default: {
                    printExtractUsage("Unknown argument '" + arg + "'", out);
                    return;
                }
            }
        }

        // --config is the only required flag; --type, --timestamp and --write are optional.
        if (Util.isNullOrEmpty(dataExtractConfig)) {
            printExtractUsage("--config is a required argument", out);
        } else {
            // One context serves the config lookup, the timestamp lock and every object read of
            // the extract, and is released in the finally block on every path.
            BranoBexContext ctx = spConsole.createContext();
            NamedTimestamp namedTimestamp = null;
            try {
                // The typed name is replaced by the name stored on the YAMLConfig found; when the
                // lookup yields null the extract is skipped without any further message from this
                // method.
                dataExtractConfig = getYAMLConfigName(ctx, dataExtractConfig, out);
                if (!Util.isNullOrEmpty(dataExtractConfig)) {
                    // If told to, get the named timestamp
                    if (!Util.isEmpty(namedTimestampName)) {
                        // The timestamp is fetched and then locked under this class's simple name
                        // before the selector is built with it, so the lock is held for the whole
                        // extract.
                        namedTimestamp = ObjectUtil.getNamedTimestamp(ctx, namedTimestampName);
                        namedTimestamp = ObjectUtil.lockNamedTimestamp(ctx, namedTimestamp, DataExtractConsoleExtension.class.getSimpleName());
                    }

                    // Receives the locked timestamp, or null when none was asked for.
                    ObjectSelector selector = new ObjectSelector(ctx, dataExtractConfig, namedTimestamp);

                    // Without --type every type the config selects is extracted; with it, only
                    // that one type.
                    if (Util.isNullOrEmpty(objectType)) {
                        extract(ctx, selector, write, out);
                    } else {
                        extractType(ctx, selector, objectType, write, out);
                    }

                    // With "update", the timestamp is unlocked and updated only after the extract
                    // returns without throwing; without it the timestamp value is left unchanged.
                    if (updateTimestamp) {
                        ObjectUtil.unlockAndUpdateNamedTimestamp(ctx, namedTimestamp);
                    }
                }
            } finally {
                // Runs on every path, with namedTimestamp still null when no timestamp was
                // requested, before the context is released.
                ObjectUtil.unlockObject(ctx, namedTimestamp, "persistent");
                BranoBexFactory.releaseContext(ctx);
            }
        }
    }

    /**
     * Prints every subcommand's usage in a fixed order with the optional error last, so it stays
     * visible below the long text; a null or empty message prints usage only.
     */
    private void printUsage(String message, PrintWriter out) {
        out.println("dataextract subcommands:");
        out.println();
        // Each section gets an empty message, which suppresses its own trailing error line.
        printExtractUsage("", out);
        out.println();
        printGenerateTransformUsage("", out);
        out.println();
        printGenerateExtractUsage("", out);
        out.println();
        printSetPrettyUsage(out);
        out.println();
        printMessageUsage("", out);
        out.println();
        printTransformUsage("", out);
        out.println();
        out.println("dataextract " + CMD_LISTDESTINATION);
        out.println("    If the configured broker is available, all destinations reported by the broker will be listed");
        if (Util.isNotNullOrEmpty(message)) {
            out.println();
            out.println(message);
        }
    }

    private void printSetPrettyUsage(PrintWriter out) {
        out.println("dataextract " + CMD_SETPRETTY + " [on | off]");
        out.println("    'on' or no argument will turn JSON 'pretty printing' on.  Any other value");
        out.println("    will turn it off");
    }

    /**
     * Shared by the full usage and by cmdExtract errors; a non-empty message is printed after a
     * blank line.
     */
    private void printExtractUsage(String message, PrintWriter out) {
        out.println("dataextract " + CMD_EXTRACT + " " + ARG_CONFIG + " <extract config name> [" + ARG_TYPE + " <type>] [" + ARG_WRITE + "]");
        out.println("    config - the name of the configuration object to use for the extract.");
        out.println("    type - the type of objects to extract. If omitted, all types defined in the extract config will be extracted.");
        out.println("    timestamp - the named timestamp to use to limit the fetched results.");
        out.println("    write - send messages to the destination specified in the Extract configuration.");
        if (Util.isNotNullOrEmpty(message)) {
            out.println();
            out.println(message);
        }
    }


    private void printTransformUsage(String message, PrintWriter out) {
        out.println("dataextract " + CMD_TRANSFORM + " " + ARG_TYPE + " <type> " + ARG_NAME_OR_ID + " <name_or_id> " + ARG_CONFIG + " <config>");
        out.println("    type - the friendly name of the type of object to transform.");
        out.println("    name_or_id - the name or id of the object to transform.");
        out.println("    config - the name of the configuration object used to transform the object to JSON.");
        if (Util.isNotNullOrEmpty(message)) {
            out.println();
            out.println(message);
        }
    }

    private void printMessageUsage(String message, PrintWriter out) {
        out.println("dataextract " + CMD_MESSAGE + " " + ARG_DESTINATION + " <destination> [" + ARG_FOLLOW + "] [" + ARG_DRAIN + "] [" + ARG_WAIT + " <number of seconds>]");
        out.println("dataextract " + CMD_MESSAGE + " " + ARG_TEST);
        out.println("    destination - the name of the destination queue in which a single message will be read from and consumed. If follow or drain is supplied then the messages will be handled as described below.");
        out.println("    follow - if follow is supplied, messages will be read and displayed from the destination until execution is manually stopped by pressing enter. Note that this supersedes the drain command.");
        out.println("    drain - if drain is supplied, messages will be consumed from the destination until the queue reports that there are no more messages.");
        out.println("    wait - if a positive number is supplied, messages will be drained until the provided number in seconds has passed. Note that this only applies to drain.");
        out.println("    test - if test is supplied, a test message will be written and read from randomized destination queue.");
        if (Util.isNotNullOrEmpty(message)) {
            out.println();
            out.println(message);
        }
    }

    /**
     * Routes generate errors to the transform or extract usage according to which generate
     * subcommand is running.
     */
    private void printGenerateUsage(String message, PrintWriter out, boolean transformConfig) {
        if (transformConfig) {
            printGenerateTransformUsage(message, out);
        } else {
            printGenerateExtractUsage(message, out);
        }
    }

    private void printGenerateTransformUsage(String message, PrintWriter out) {
        out.println("dataextract " + CMD_GENERATE_TRANSFORM + " [" + ARG_CLASSES + " <classes>] [" + ARG_WRITE + " <configName>] [" + ARG_FORCE + "]");
        out.println("    Generates a Transform YAML config for the classes specified by " + ARG_CLASSES + " or for all classes if " + ARG_CLASSES + " is omitted.");
        out.println("    classes <classes> - optional comma separated list of branobex.object classes to generate a configuration for.");
        out.println("    write <configName> - write the configuration to the database with name specified by configName.");
        out.println("    force - overwrites any information in the configuration file, or section (for merge).");
        if (Util.isNotNullOrEmpty(message)) {
            out.println();
            out.println(message);
        }
    }

    /**
     * Lists --destination and --transformConfigurationName as required; doGenerateExtract enforces
     * both before generating.
     */
    private void printGenerateExtractUsage(String message, PrintWriter out) {
        out.println("dataextract " + CMD_GENERATE_EXTRACT + "  " + ARG_DESTINATION + " <Queue Name> " + ARG_TRANSFORM_CONFIG_NAME + " <Transform Config Name>");
        out.println("    [" + ARG_CLASSES + " <classes>] [" + ARG_WRITE + " <Config Name>] [" + ARG_FORCE + "] [" + ARG_INTERCEPTED_DELETE + " <'none', 'brief' or 'full'>]");
        out.println("    Generates an Extract YAML config for the classes specified by " + ARG_CLASSES + " or for all classes if " + ARG_CLASSES + " is omitted.");
        out.println("    classes <classes> - optional comma separated list of branobex.object classes to generate a configuration for.");
        out.println("    destination <queueName> - Message queue for output from DataExtract task.");
        out.println("    transformConfigurationName - name of the associated Transform YAMLConfig to associate to this Extract config.");
        out.println("    write <configName> - write the configuration to the database with name specified by configName.");
        out.println("    force - overwrites any information in the configuration file, or section (for merge).");
        out.println("    interceptdeletes - adds specified intercept delete functionality to each provided class.");
        if (Util.isNotNullOrEmpty(message)) {
            out.println();
            out.println(message);
        }
    }

    /**
     * Returns the correct argument (flag) defined above given its potentially abbreviated name
     * @param abbreviated the abbreviated argument to resolve
     * @param errorMessageBuilder a string builder to hold error messages, if any are generated
     * @return the fully-correct argument (flag) or null if one could not be resolved, an error message is produced
     */
    private String getArgumentFromAbbreviation(String abbreviated, StringBuilder errorMessageBuilder) {

        // Returns null and leaves an error in the builder unless exactly one name matches; callers
        // print that text with their own usage. A token matching several names yields a message
        // listing each match on its own indented line.
        String subCommand = abbreviated;
        String fullArg = null;
        String[] commands = getMatchingSubcommands(subCommand);
        if (commands.length > 1) {
            errorMessageBuilder.append("'");
            errorMessageBuilder.append(subCommand);
            errorMessageBuilder.append("' is ambiguous.  Matching commands: ");

            for (int i=0; i<commands.length; i++) {
                errorMessageBuilder.append("\n    ");
                errorMessageBuilder.append(commands[i]);
            }
        } else if (commands.length == 0) {
            errorMessageBuilder.append("Unknown subcommand '");
            errorMessageBuilder.append(subCommand);
            errorMessageBuilder.append("'");
        } else {
            fullArg = commands[0];
        }

        return fullArg;
    }

    /**
     * Message command handling
     * @param args Arguments to this command
     * @param out PrintWriter to output to
     */
    private void cmdMessage(List<String> args, PrintWriter out) throws GeneralException {

        // A bare "message" with nothing after it is an error: either a destination or --test is
        // needed.
        if (args.size() == 0) {
            printMessageUsage(String.format("Missing required arguments, '%s' or '%s' arguments must be provided", ARG_DESTINATION, ARG_TEST), out);
            return;
        }

        String destination = null;
        // Zero means no wait budget; values below zero are rejected while parsing.
        int waitTimeInSeconds = 0;
        boolean drain = false;
        boolean follow = false;
        boolean test = false;

        while (args.size() > 0) {
            String arg = args.remove(0);

            StringBuilder errorMessageBuilder = new StringBuilder();
            String fullArg = getArgumentFromAbbreviation(arg, errorMessageBuilder);
            if (fullArg == null) {
                printMessageUsage(errorMessageBuilder.toString(), out);
                return;
            }

            switch (fullArg) {
                case ARG_DESTINATION: {
                    if (args.size() == 0) {
                        printMessageUsage("No value was specified for argument " + arg, out);
                        return;
                    }
                    destination = args.remove(0);
                    break;
                }
                case ARG_DRAIN: {
                    drain = true;
                    break;
                }
                case ARG_WAIT: {
                    if (args.size() == 0) {
                        printMessageUsage("No value was specified for argument " + arg, out);
                        return;
                    }
                    String param = args.remove(0);
                    try {
                        // Non-numeric text and negative numbers both abort the command with an
                        // exception instead of a usage message, unlike the other parse errors
                        // here.
                        waitTimeInSeconds = Integer.parseInt(param);
                        if (waitTimeInSeconds < 0) {
                            throw new GeneralException("Unable to extract a positive integer from the supplied value: " + param);
                        }
                    } catch (NumberFormatException e) {
                        throw new GeneralException("Unable to extract an integer from the supplied value: " + param, e);
                    }

                    break;
                }

                case ARG_FOLLOW: {
                    follow = true;
                    break;
                }

                case ARG_TEST: {
                    test = true;
                    break;
                }

                default: {
                    printMessageUsage("Unknown argument '" + arg + "'", out);
                    return;
                }
            }
        }

        if (test) {
            // A test was requested, ensure that none of the others are set or throw an error
            if (Util.isNotNullOrEmpty(destination) || drain || follow || waitTimeInSeconds > 0) {
                // A --wait of 0 counts as not given, so "--test --wait 0" still runs the test.
                printMessageUsage("when " + ARG_TEST + " is supplied, no other arguments are allowed", out);
            } else {
                doMessageTest(out);
            }
        } else {
            // No test is being performed, ensure that one of the required arguments are set.
            if (Util.isNullOrEmpty(destination)) {
                printMessageUsage("A destination must be supplied", out);
            } else {
                // drain, wait and follow are passed through unchanged; readMessage decides how
                // they interact, with follow taking precedence over drain.
                readMessage(destination, drain, waitTimeInSeconds, follow, null, out);
            }
        }
    }

    /**
     * Generate the extract or transform config for classes.
     * @param args  Arguments to this command.
     * @param out  PrintWriter to output to.
     * @param transformConfig true if generating a transform config, otherwise an extract config.
     */
    private void cmdGenerate(List<String> args, PrintWriter out, boolean transformConfig) throws GeneralException {
        // Stays null unless --classes is given; null later selects every extractable class.
        List<String> classes = null;
        String configName = null;
        String transformConfigurationName = null;
        String messageDestination = null;
        boolean force = false;
        // Stays none unless --interceptdeletes names another DeleteTransformFormat constant.
        ExtractTypeConfig.DeleteTransformFormat deleteTransformFormat = ExtractTypeConfig.DeleteTransformFormat.none;


        // Both generate subcommands accept every flag here; transform generation uses only
        // --classes, --write and --force, while destination, transform config name and
        // intercept-delete values are read only for extract generation.
        while (args.size() > 0) {
            String arg = args.remove(0);

            StringBuilder errorMessageBuilder = new StringBuilder();
            String fullArg = getArgumentFromAbbreviation(arg, errorMessageBuilder);
            if (fullArg == null) {
                printGenerateUsage(errorMessageBuilder.toString(), out, transformConfig);
                return;
            }

            switch (fullArg) {
                case ARG_CLASSES:
                    if (args.size() == 0) {
                        printGenerateUsage("No value was specified for argument " + arg, out, transformConfig);
                        return;
                    }
                    String classesString = args.remove(0);
                    // The comma separated value is split by Util.csvToList into names that are
                    // checked and loaded later by createExtractedObjectsClassList.
                    classes = Util.csvToList(classesString);
                    if (Util.isEmpty(classes)) {
                        printGenerateUsage("No value was specified for argument " + arg, out, transformConfig);
                    }
                    break;

                case ARG_WRITE:
                    if (args.size() == 0) {
                        printGenerateUsage("No value was specified for argument " + arg, out, transformConfig);
                        return;
                    }
                    configName = args.remove(0);
                    if (Util.isNullOrEmpty(configName)) {
                        printGenerateUsage("No value was specified for argument " + arg, out, transformConfig);
                    }
                    break;

                case ARG_FORCE:
                    force = true;
                    break;

                case ARG_TRANSFORM_CONFIG_NAME:
                    if (args.size() == 0) {
                        printGenerateUsage("No value was specified for argument " + arg, out, transformConfig);
                        return;
                    }
                    transformConfigurationName = args.remove(0);
                    break;

                case ARG_DESTINATION:
                    if (args.size() == 0) {
                        printGenerateUsage("No value was specified for argument " + arg, out, transformConfig);
                        return;
                    }
                    messageDestination = args.remove(0);
                    break;

                case ARG_INTERCEPTED_DELETE:
                    if (args.size() == 0) {
                        printGenerateUsage("No value was specified for argument " + arg, out, transformConfig);
                        return;
                    }
                    String interceptDelete = args.remove(0);

                    // Matches against the constant names ignoring case, so any case of the "none",
                    // "brief" or "full" values listed in the usage is accepted.
                    boolean matchFound = Arrays.stream(ExtractTypeConfig.DeleteTransformFormat.values())
                            .map(Enum::name)
                            .anyMatch(s -> s.equalsIgnoreCase(interceptDelete));

                    if (!matchFound) {
                        printGenerateUsage("Invalid value was specified for argument " + arg, out, transformConfig);
                        break;
                    }

                    // The value is matched ignoring case, so look up the constant the same way
                    deleteTransformFormat = Arrays.stream(ExtractTypeConfig.DeleteTransformFormat.values())
                            .filter(format -> format.name().equalsIgnoreCase(interceptDelete))
                            .findFirst()
                            .get();

                    break;

                default:
                    printGenerateUsage("Unknown argument '" + arg + "'", out, transformConfig);
                    return;
            }
        }

        // The boolean chosen by execute decides which generator runs once parsing has finished.
        if (transformConfig) {
            doGenerateTransform(classes, configName, force, out);
        } else {
            doGenerateExtract(classes, configName, transformConfigurationName, messageDestination, force, deleteTransformFormat, out);
        }
    }

    /**
     * Generate the transform config for the given classes.
     * @param classes  List of classes to generate a transform config for.
     * @param configName  Name of config to write to.
     * @param force  if the config already exists then overwrite.
     * @param out  PrintWriter for message back to the user.
     * @throws GeneralException if writing to the BranoBexDatabase goes wrong.
     */
    private void doGenerateTransform(List<String> classes, String configName, boolean force, PrintWriter out) throws GeneralException {
        // The context is only needed by saveYamlConfig when a config name was given, and is
        // released on every path.
        BranoBexContext ctx = spConsole.createContext();
        try {
            // Add in no-mapping subtypes if invoked from CLI with no classes

            List<String> subTypes = createExtractedObjectsSubtypeList(classes);

            // Subtype names are removed from the caller's class list so they are not loaded as
            // classes; they reach the generator separately. If only subtypes were given, the list
            // becomes empty and only subtypes are generated.
            if (!Util.isEmpty(classes)) {
                subTypes.forEach(classes::remove);
            }

            // A null list selects every extractable major class, while an empty one selects none.
            List<Class> classList = createExtractedObjectsClassList(classes,out);
            YAMLConfig yamlConfig = ConfigurationUtil.getInstance().generateTransformConfig(classList, subTypes);

            // Write to the database or stdout depending
            saveYamlConfig(yamlConfig, configName, ctx, force, out, true);
        } finally {
            BranoBexFactory.releaseContext(ctx);
        }

    }

    /**
     * Generate the Extract config for a given transform.
     * @param classes  List of classes to create extract objects for.
     * @param configName  Name of config to write to.
     * @param transformConfigurationName  Name of the associated transform config.
     * @param messageDestination  destination for messages.
     * @param force  if the config already exists then overwrite.
     * @param interceptDeletes whether to add intercepted delete transforms.
     * @param out  PrintWriter for message back to the user.
     * @throws GeneralException if writing to the BranoBexDatabase goes wrong.
     */
    private void doGenerateExtract(List<String> classes, String configName, String transformConfigurationName, String messageDestination, boolean force, ExtractTypeConfig.DeleteTransformFormat interceptDeletes, PrintWriter out) throws GeneralException {
        // Both the transform config name and the destination are required for an extract config; a
        // missing one prints both current values, with null shown as "null", and nothing is
        // generated.
        if (Util.isEmpty(transformConfigurationName) || Util.isEmpty(messageDestination)) {
            printGenerateUsage(String.format("Missing required config value(s): %s [%s] %s [%s]", ARG_TRANSFORM_CONFIG_NAME, transformConfigurationName, ARG_DESTINATION, messageDestination), out, false);
            return;
        }

        BranoBexContext ctx = spConsole.createContext();
        try {
            // Add in no-mapping subtypes if invoked from CLI with no classes
            List<String> subTypes = createExtractedObjectsSubtypeList(classes);

            if (!Util.isEmpty(classes)) {
                // Same subtype split as transform generation: subtypes go to the generator by name
                // and are removed from the classes to load.
                subTypes.forEach(classes::remove);
            }

            List<Class> classList = createExtractedObjectsClassList(classes, out);
            // configName may be null here when the result is only printed to the console.
            YAMLConfig yamlConfig = ConfigurationUtil.getInstance().generateExtractConfig(configName, transformConfigurationName, classList, subTypes, messageDestination, interceptDeletes);
            // A null result from the generator is reported with the parameters used instead of
            // being saved.
            if (yamlConfig != null) {
                saveYamlConfig(yamlConfig, configName, ctx, force, out, false);
            } else {
                printGenerateUsage(String.format("Unable to create YAMLConfig from these parameters: %s [%s] %s [%s] %s [%s]", ARG_CLASSES, classes, ARG_TRANSFORM_CONFIG_NAME, transformConfigurationName, ARG_DESTINATION, messageDestination), out, false);
            }
        } finally {
            BranoBexFactory.releaseContext(ctx);
        }
    }

    /**
     * Returns a List of String values, which correspond to the sub-types defined as part of the supplied
     * List {@code classes}. If no classes are supplied, all known sub-types are returned.
     */
    private List<String> createExtractedObjectsSubtypeList(List<String> classes) {
        List<String> subTypes = new ArrayList<>();
        // With no class list, every key of the subtype map is returned as stored; otherwise each
        // name is looked up lowercased but kept in its original spelling, so the removal in the
        // callers matches the text the user typed.
        if (Util.isEmpty(classes)) {
            subTypes.addAll(ObjectConfigUtil.getSubTypeToClassMap().keySet());
        } else {
            for (String className : classes) {
                if (ObjectConfigUtil.getSubTypeToClassMap().get(className.toLowerCase()) != null) {
                    subTypes.add(className);
                }
            }
        }
        return subTypes;
    }

    /**
     * Creates a List of Class values which correspond to the class objects of the
     * names provided in the List {@code classes}. An error is thrown if the supplied {@code classes}
     * are not supported, or unable to load the corresponding Class object.
     *
     * @param out  PrintWriter for message back to the user.
     */
    private List<Class> createExtractedObjectsClassList(List<String> classes, PrintWriter out) throws GeneralException {
        List<Class> classList = new ArrayList<>();

        List<String> filteredClassList = new ArrayList<>();
        // Only null means all classes; an empty list skips the loop below and yields an empty
        // result.
        if (classes == null) {
            out.println("Generating transform config for all classes");
            for (Class cls : ClassLists.MajorClasses) {
                // Every MajorClasses entry not in NonExtractableClasses is kept by fully qualified
                // name, so its later load succeeds on the first candidate.
                if (Arrays.stream(ClassLists.NonExtractableClasses).noneMatch(aClass -> aClass.equals(cls))) {
                    filteredClassList.add(cls.getName());
                }
            }
        } else {
            // A name is rejected if it matches a forbidden or non-extractable class by full or
            // simple name; the first rejected name aborts the whole generation with an exception.
            for (String className : classes) {
                // Check for supported classes
                if (Arrays.stream(ClassLists.ForbiddenExtractableClasses).noneMatch(aClass -> (aClass.getName().equals(className) || aClass.getSimpleName().equals(className)))
                        && Arrays.stream(ClassLists.NonExtractableClasses).noneMatch(aClass -> (aClass.getName().equals(className) || aClass.getSimpleName().equals(className)))) {
                    filteredClassList.add(className);
                } else {
                    throw new GeneralException(className + " is not supported for Data Extract");
                }
            }
        }

        for (String classString : filteredClassList) {
            Class cls = null;
            // The name is tried as given first, then under the branobex.object package. For
            // example, "Identity" fails as is and then loads as "branobex.object.Identity". A
            // fully qualified name loads on the first try.
            List<String> possibleClassNames = Arrays.asList(
                    classString,
                    BRANOBEX_OBJECT_PREFIX + classString
            );

            for (String className : possibleClassNames) {
                try {
                    cls = Class.forName(className);
                } catch (NoClassDefFoundError | ClassNotFoundException e) {
                    continue;
                }
                // Stops at the first candidate name that loads.
                break;
            }

            if (cls != null) {
                classList.add(cls);
            } else {
                // Neither candidate loaded; the whole generation fails rather than skipping this
                // one name.
                throw new GeneralException("Unable to load class '" + classString + "'");
            }
        }

        return classList;
    }

    /**
     * Save the YAMLConfig to the database or stdout if not configName.
     * @param yamlConfig  to save.
     * @param configName  name to use
     * @param ctx  BranoBexContext for database operation
     * @param force  if exists then overwrite if true.
     * @param out  PrintWriter for message back to the user.
     * @param transformConfig  true if saving a transform config otherwise Extract config.
     * @throws GeneralException if writing to the BranoBexDatabase goes wrong.
     */
    private void saveYamlConfig(YAMLConfig yamlConfig, String configName, BranoBexContext ctx, boolean force, PrintWriter out, boolean transformConfig) throws GeneralException {
        // Any GeneralException from the lookup, save or commit is rewrapped with a generic message
        // and the original as its cause.
        try {
            /** write the config file to out or to the database (depending on configName) */
            if (Util.isNotNullOrEmpty(configName)) {
                // The existing config is looked up by exact name through the context.
                YAMLConfig config = ctx.getObjectByName(YAMLConfig.class, configName);
                if (config != null) {
                    // Without --force an existing config is left untouched and only a usage
                    // message is printed; nothing is saved or committed.
                    if (!force) {
                        printGenerateUsage("Found existing config file with the same name.  Use " + ARG_FORCE + " to overwrite", out, transformConfig);
                        return;
                    } else {
                        // Only type and YAML text are copied into the stored object, so saving it
                        // updates that record in place rather than adding a second config with the
                        // same name.
                        config.setType(yamlConfig.getType());
                        config.setYamlText(yamlConfig.getYamlText());
                        yamlConfig = config; // -- give config the identification from the existing file.
                    }
                }
                // Set in both cases; for an existing config it already carries this name.
                yamlConfig.setName(configName);
                ctx.saveObject(yamlConfig);
                // Commits right after the save so the config is stored before the message reports
                // it.
                ctx.commitTransaction();
                String outType = transformConfig ?  "Transform" : "Extract";
                String outMessage;
                // config still holds the lookup result, so it tells created from updated even
                // though yamlConfig was reassigned.
                if (config == null) {
                     outMessage = outType + " YAMLConfig is created for: " + configName;
                } else {
                    outMessage = outType + " YAMLConfig is updated for: " + configName;
                }

                out.println(outMessage);
            } else {
                // Without a config name the YAML is only printed and the database is not touched.
                out.println(yamlConfig.getYamlText());
            }
        } catch (GeneralException e) {
            throw new GeneralException("Unable to Save Configuration", e);
        }
    }

    /**
     * Performs a test of reading and writing from the message service using a random
     * queue name.
     */
    private void doMessageTest(PrintWriter out) throws GeneralException {
        // A fresh random queue name keeps the test from reading messages sitting in any real
        // queue.
        MessageDestination destination = MessageDestination.queueBuilder()
                .setName(UUID.randomUUID().toString())
                .build();

        BranoBexContext ctx = spConsole.createContext();
        try {
            MessageService messageService = MessageServiceFactory.getInstance().createMessageService();
            try {
                // Writer and reader share the random queue; the reader's selector only accepts
                // TEST_MESSAGE messages, and both are closed before the queue is removed.
                try (MessageWriter writer = messageService.getWriter(destination);
                     MessageReader reader = messageService.getReader(destination, "type = 'TEST_MESSAGE'")) {

                    // A random body lets the received message be matched to the one just sent.
                    String messageText = UUID.randomUUID().toString();
                    Message msg = new Message(messageText, MessageType.TEST_MESSAGE, null);
                    writer.send(msg);
                    // Blocks for up to 500 seconds waiting for the message.
                    MessageServiceResponse response = reader.receive(500, TimeUnit.SECONDS);
                    // A failed or empty response prints the service's comment; a received message
                    // with different text is reported with both the expected and the received
                    // text.
                    if (response.isFailed() || response.isEmpty()) {
                        out.println("Failed to send and receive a test message");
                        out.println(response.getComment());
                    } else {
                        Message responseMessage = response.getMessage();
                        if (responseMessage.getMessageText().equals(messageText)) {
                            out.println("SUCCESS!!");
                        } else {
                            out.println("Failure");
                            out.println("Expected message - " + messageText);
                            out.println("But received message - " + responseMessage.getMessageText());
                        }

                    }
                }
            } catch (Exception ex) {
                // Errors in the round trip are printed, not thrown, so the cleanup below still
                // runs and the command returns normally.
                out.println(ex);
            } finally {
                if (messageService != null) {
                    // Try to clean up the messages
                    if (destination != null) {
                        try {
                            // Removes the temporary queue; a failure here is only reported, so the
                            // service is still released.
                            messageService.removeQueue(destination);
                        } catch (Exception e) {
                            out.println("Error removing MessageService queue, is message broker running?");
                        }
                    }
                    MessageServiceFactory.getInstance().release(messageService);
                }
            }
        } finally {
            if (ctx != null) {
                BranoBexFactory.releaseContext(ctx);
            }
        }
    }

    private void readMessage(String destinationName, boolean drain,
                             int waitTimeInSeconds, boolean follow, String selector, PrintWriter out) throws GeneralException {
        // An empty destination prints the message usage and reads nothing.
        if (Util.isEmpty(destinationName)) {
            printMessageUsage(String.format("Missing required destination value: %s [%s]", ARG_DESTINATION, destinationName), out);
            return;
        }
        MessageDestination messageDestination = MessageDestination.queueBuilder()
                .setName(destinationName)
                .build();

        // Follow wins: the loop checks follow first, and drain then only affects whether the loop
        // repeats.
        if (follow && drain) {
            out.println("'follow' supersedes 'drain', reading messages in 'follow' mode");
        }

        // Created outside the resources so the finally block can release it after the reader and
        // service have been closed.
        BranoBexContext ctx = spConsole.createContext();
        // Both service and reader are closed by try-with-resources when the loop ends or fails,
        // and every exception is rewrapped in GeneralException.
        try (MessageService messageService = MessageServiceFactory.getInstance().createMessageService();
             MessageReader reader = messageService.getReader(messageDestination, selector)) {

            boolean drainOrFollow = drain || follow;
            // A single read runs the loop once, because readMore starts false unless drain or
            // follow is set; it is atomic because the follow thread clears it.
            AtomicBoolean readMore = new AtomicBoolean(drainOrFollow);
            // Remaining wait budget in milliseconds; for example, --wait 2 gives 2000.
            int timeOutMillis = waitTimeInSeconds * 1000;

            // Monitor when the user hits enter, if in follow mode.
            if (follow) {
                // In follow mode a separate thread blocks on console input; a line ended with
                // enter clears readMore, so the loop stops after its current poll.
                Thread t = new Thread(() -> {
                    spConsole.readLine(">>>");
                    readMore.set(false);
                    out.println("Exiting follow mode");
                });
                t.start();
            }

            do {
                long startTimeMillis = System.currentTimeMillis();
                // Polls for at most 100 ms per pass.
                MessageServiceResponse response = reader.receive(100, TimeUnit.MILLISECONDS);
                if (!follow) { // simple read, long standing functionality
                    if (response.isFailed() || response.isEmpty()) {
                        // In drain mode with budget left, each empty poll's duration is subtracted
                        // and reading continues. With 2000 ms and empty polls of about 100 ms,
                        // about 20 empty polls in a row use it up, and the next empty poll stops.
                        // Polls that return a message do not reduce the budget.
                        if (timeOutMillis > 0) {
                            long elapsedTime = System.currentTimeMillis() - startTimeMillis;
                            timeOutMillis -= elapsedTime;
                        } else {
                            // With no budget left, the first failed or empty poll prints the
                            // service's comment and ends the loop; in a single read this reports a
                            // missing message.
                            out.println(response.getComment());
                            readMore.set(false);
                        }
                    } else {
                        // Each received message's text is printed as is; in drain mode the loop
                        // keeps polling.
                        out.println(response.getMessage().getMessageText());
                    }
                } else {
                    // Follow mode never stops on an empty queue; each empty 100 ms poll prints the
                    // response comment until the user presses enter.
                    if (!response.isFailed() && !response.isEmpty()) {
                        Message msg = response.getMessage();
                        out.println( msg.getMessageText() );
                    } else {
                        out.println(response.getComment());
                    }

                }
            } while (readMore.get());
        } catch (Exception ex) {
            throw new GeneralException(ex);
        } finally {
            if (ctx != null) {
                BranoBexFactory.releaseContext(ctx);
            }
        }
    }

    /**
     * Writes to either stdout or the message broker, all objects of the types the selector extracts
     * @param ctx BranoBexContext to read from
     * @param selector contains messaging and config options
     * @param write whether the extract should be written to a message destination as opposed to stdout
     * @param out PrintWriter to write to; used if write is set to false
     */
    private void extract(BranoBexContext ctx, ObjectSelector selector, boolean write, PrintWriter out) throws GeneralException {
        // Each type the selector reports is extracted in turn through extractType, so with --write
        // each type gets its own message service and writer.
        Set<String> typesToHandle = selector.getObjectsTypesToExtract();
        for (String objectType : Util.safeIterable(typesToHandle)) {
            extractType(ctx, selector, objectType, write, out);
        }
    }

    /**
     * Writes to either stdout or the message broker, all objects of the given type
     * @param ctx BranoBexContext to read from
     * @param selector contains messaging and config options
     * @param objectType friendly object type (e.g. application)
     * @param write whether the extract should be written to a message destination as opposed to stdout
     * @param out PrintWriter to write to; used if write is set to false
     */
    private void extractType(BranoBexContext ctx, ObjectSelector selector, String objectType, boolean write, PrintWriter out) throws GeneralException {
        final MessageService messageService;
        final ExtractedObjectWriter writer;

        // The message service and writer exist only with --write; otherwise both stay null and
        // each object is printed as JSON.
        if (write) {
            messageService = MessageServiceFactory.getInstance().createMessageService();
            writer = new ExtractedObjectWriter(selector.getMessageDestination(), messageService);
        } else {
            messageService = null;
            writer = null;
        }

        // Read once and shared by every object of this type.
        TransformationConfig transformationConfig = selector.getTransformationConfig();

        try {
            // handleType calls back with each selected object's class and id; the object is
            // reloaded through the context by that id and turned into an ExtractedObject.
            selector.handleType(objectType, ((type, cls, id) -> {
                BranoBexObject object = ctx.getObjectById(cls, id);
                ExtractedObject event = getExtractedObject(ctx, objectType, object, transformationConfig);

                if (write) {
                    try {
                        // A failed push is printed and the remaining objects are still processed.
                        writer.push(event, null);
                    } catch (Exception ex) {
                        out.println(ex);
                    }
                } else {
                    printJSONObject(event, out);
                }
            }));
        } finally {
            // The writer is closed before the service it uses; a close failure is thrown, and a
            // writer close failure skips the service close.
            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception ex) {
                    throw new GeneralException("Error closing message bus writer", ex);
                }
            }

            if (messageService != null) {
                try {
                    messageService.close();
                } catch (Exception ex) {
                    throw new GeneralException("Error closing message service", ex);
                }
            }
        }

        // A blank line after each type separates the output of consecutive types.
        out.println();
    }

    /**
     * Builds the event for one object with the selector's transformation config; unlike
     * extractObject, the type name is used exactly as given.
     */
    private ExtractedObject getExtractedObject(BranoBexContext ctx, String objectType, Object object, TransformationConfig transformationConfig) throws GeneralException {
        ExtractedObjectBuilder extractedObjectBuilder = new ExtractedObjectBuilder();
        extractedObjectBuilder.setObjectType(objectType);
        extractedObjectBuilder.setObject(object);
        extractedObjectBuilder.setTransformationConfig(transformationConfig);
        return extractedObjectBuilder.build(ctx);
    }

    /**
     * Command for producing a JSON representation of a supplied object using the
     * {@link ExtractedObjectBuilder#build(BranoBexContext)} machinery.
     *
     * @param args Arguments to this command.
     * @param out  PrintWriter to output to.
     */
    private void cmdTransform(List<String> args, PrintWriter out) throws GeneralException {

        String objectType = null;
        String nameOrId = null;
        String transformConfigurationName = null;

        // Same parse loop as the other handlers; here --config names a transform config, while in
        // extract it names an extract config.
        while (args.size() > 0) {
            String arg = args.remove(0);

            StringBuilder errorMessageBuilder = new StringBuilder();
            String fullArg = getArgumentFromAbbreviation(arg, errorMessageBuilder);
            if (fullArg == null) {
                printTransformUsage(errorMessageBuilder.toString(), out);
                return;
            }

            switch (fullArg) {
                case ARG_CONFIG: {
                    if (args.size() == 0) {
                        printTransformUsage("No value was specified for argument " + arg, out);
                        return;
                    }
                    transformConfigurationName = args.remove(0);
                    break;
                }
                case ARG_TYPE: {
                    if (args.size() == 0) {
                        printTransformUsage("No value was specified for argument " + arg, out);
                        return;
                    }
                    objectType = args.remove(0);
                    break;
                }

                case ARG_NAME_OR_ID: {
                    if (args.size() == 0) {
                        printTransformUsage("No value was specified for argument " + arg, out);
                        return;
                    }
                    nameOrId = args.remove(0);
                    break;
                }
                default: {
                    printTransformUsage("Unknown argument '" + arg + "'", out);
                    return;
                }
            }
        }

        // Ensure that all of the required arguments are set.
        if (Util.isEmpty(transformConfigurationName) || Util.isEmpty(nameOrId) || Util.isEmpty(objectType)) {
            // All three flags are required, in any order on the command line.
            printTransformUsage("Missing required arguments", out);
        } else {
            // One context serves the class lookup, object lookup, config lookup and the build, and
            // is released on every path.
            final BranoBexContext ctx = spConsole.createContext();
            try {
                if (Util.isNotNullOrEmpty(objectType)) {
                    // Maps the friendly type name, such as application, to a class through the
                    // console.
                    Class cls = BranoBexConsole.findClass(objectType, out);
                    // The key is tried as either a name or an id.
                    BranoBexObject spObject = lookupObject(ctx, cls, nameOrId, LookupType.NAME_OR_ID, out);
                    String fetchedConfigName = getYAMLConfigName(ctx, transformConfigurationName, out);

                    // A missing config becomes an error rather than a build with a null name.
                    if (fetchedConfigName == null) {
                        throw new GeneralException("Unable to find YAMLConfig object named '" + transformConfigurationName + "'");
                    }

                    // extractObject may swap the type name for the key of the image configured for
                    // the object's class when the typed name is not an image key.
                    ExtractedObject event = extractObject(ctx, spObject, objectType, fetchedConfigName);
                    if (event != null && event.getEventImage() != null && event.getEventImage().getImageFields() != null) {
                        // Only the image fields are printed, not the whole event, and the current
                        // pretty-printing setting applies.
                        printJSONObject(event.getEventImage().getImageFields(), out);
                    } else {
                        out.println("Unable to print event as a JSON Object, either the object is null or the required fields are null");
                    }
                } else {
                    throw new GeneralException("Unable to find object type '" + objectType + "'");
                }
            } catch (Exception ex) {
                // Every failure in this block, including the GeneralExceptions thrown above,
                // reaches the caller wrapped with this message.
                throw new GeneralException("Unable to extract object", ex);
            } finally {
                BranoBexFactory.releaseContext(ctx);
            }
        }
    }

    /**
     * Command listing the names of all queue destinations reported by the message broker.
     *
     * @param args Arguments to this command.
     * @param out  PrintWriter to output to.
     */
    private void cmdListDestination(List<String> args, PrintWriter out) throws GeneralException {
        final BranoBexContext ctx = spConsole.createContext();
        MessageService messageService = null;

        try {
            // args is ignored; only the QUEUE entry of the broker's map, keyed by the type's
            // string form, is printed, one destination name per line.
            messageService =  MessageServiceFactory.getInstance().createMessageService();
            Map<String, Set<MessageDestination>> destinationMap = messageService.listDestinations();
            Set<MessageDestination> destinations = destinationMap.get(MessageDestination.Type.QUEUE.toString());
            for (MessageDestination destination : Util.safeIterable(destinations)) {
                out.println(destination.getName());
            }
        } finally {
            // The service is handed back to the factory on every path before the context is
            // released.
            MessageServiceFactory.getInstance().release(messageService);
            BranoBexFactory.releaseContext(ctx);
        }
    }

    /**
     * Converts the local lookup mode to the builder's read type and delegates the read to
     * ImageValueObjectBuilder.
     */
    private BranoBexObject lookupObject(BranoBexContext ctx, Class cls, String key, LookupType lookupType, PrintWriter out) throws GeneralException {
        ImageValueObjectBuilder.ReadType type = null;
        switch (lookupType) {
            case NAME: {
                type = ImageValueObjectBuilder.ReadType.NAME;
                break;
            }
            case ID: {
                type = ImageValueObjectBuilder.ReadType.ID;
                break;
            }
            case NAME_OR_ID: {
                type = ImageValueObjectBuilder.ReadType.NAME_OR_ID;
                break;
            }
        }

        return ImageValueObjectBuilder.readBranoBexObject(ctx, cls, key, type);
    }

    private ExtractedObject extractObject(BranoBexContext ctx, Object object, String objectTypeName, String transformConfigurationName) throws GeneralException {
        ExtractedObjectBuilder builder = new ExtractedObjectBuilder();
        builder.setObjectType(objectTypeName);
        builder.setObject(object);
        // The config is built by name from the stored YAMLConfig on each call.
        TransformationConfig transformationConfig = ConfigurationUtil.getInstance().buildTransformationConfig(ctx, transformConfigurationName);
        // a class name ("Bundle") or another case ("Role") stands for the image of the object's class
        if (object != null && !transformationConfig.getImageConfigs().containsKey(objectTypeName)) {
            // The first image in the map's iteration order whose class name equals the object's
            // runtime class name supplies the type key; with no match the given type name is kept.
            for (Map.Entry<String, ImageConfig> image : transformationConfig.getImageConfigs().entrySet()) {
                if (object.getClass().getName().equals(image.getValue().getObjectClassName())) {
                    builder.setObjectType(image.getKey());
                    break;
                }
            }
        }
        // The type set on the builder may now be that image key rather than the text typed.
        builder.setTransformationConfig(transformationConfig);
        return builder.build(ctx);
    }

    /**
     * Returns the name of a YAMLConfig object
     *
     * @param ctx            BranoBexContext to read from
     * @param yamlConfigName Name of the YAMLConfig object that has been specified
     * @param out            Printwriter used to display output
     * @return the name of the YAMLConfig matching {@code yamlConfigName} if found, otherwise null
     */
    private String getYAMLConfigName(BranoBexContext ctx, String yamlConfigName, PrintWriter out) throws GeneralException {
        // Returns the found object's stored name rather than the text given; a null object gives
        // null, which callers treat as not found.
        YAMLConfig yamlConfig = getYAMLConfig(ctx, yamlConfigName, out);
        return yamlConfig == null ? null : yamlConfig.getName();
    }

    /**
     * Returns a YAMLConfig object given its name
     *
     * @param ctx            BranoBexContext to read from
     * @param yamlConfigName Name of the YAMLConfig object that has been specified
     * @param out            Printwriter used to display output
     * @return A single YAMLConfig matching the given {@code yamlConfigName} if found
     */
    private YAMLConfig getYAMLConfig(BranoBexContext ctx, String yamlConfigName, PrintWriter out) throws GeneralException {
        YAMLConfig spObject = null;
        try {
            // Any exception from the console lookup is rethrown with the config name in the
            // message and the original as cause; a null result passes through as null.
            spObject = (YAMLConfig) spConsole.findObject(ctx, YAMLConfig.class, "YAMLConfig", yamlConfigName, out);
        } catch (Exception ex) {
            StringBuilder msgBuilder = new StringBuilder("Unable to find YAMLConfig object named '");
            msgBuilder.append(yamlConfigName);
            msgBuilder.append("'");
            throw new GeneralException(msgBuilder.toString(), ex);
        }

        return spObject;
    }

    /**
     * This method is used to print an object as JSON. If {@link #isPrettyPrinting} is true, then
     * {@code object} will be 'pretty printed'.
     *
     * @param object Object to be printed as a JSON object
     * @param out    Printwriter used to display output
     */
    private void printJSONObject(Object object, PrintWriter out) {
        // Reads the flag set by setPretty, so the same object prints differently depending on
        // earlier commands.
        if (isPrettyPrinting) {
            out.println(JsonHelper.toJson(object, JsonHelper.JsonOptions.PRETTY_PRINT));
        } else {
            out.println(JsonHelper.toJson(object));
        }
    }
}
