/*
 * Implements the accessHistory console command, a set of test subcommands that build extract
 * events for live objects, push them to or read them from a message queue, and inspect the capture
 * store kept in the access history database. execute removes the subcommand word from the argument
 * list and hands the rest to a cmd handler. Each handler parses its own arguments with one of the
 * option helpers, opens the contexts it needs and releases them in finally blocks. Type words are
 * normalized in two directions: evaluateAliases maps role and account to the bundle and link names
 * used to find the live object's class, while getCaptureType maps every alias to the capture-side
 * name used to pick capture classes and column names. The one instance field that changes is
 * isPrettyPrinting, set by setPretty and read by the handlers that choose between pretty and
 * compact JSON.
 */
package branobex.server;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormatterBuilder;

import branobex.accesshistory.AccessHistoryUtil;
import branobex.accesshistory.CaptureContext;
import branobex.accesshistory.changeevent.Emitter;
import branobex.accesshistory.model.CaptureGetCapturesRequest;
import branobex.accesshistory.model.CaptureGetCapturesResponse;
import branobex.accesshistory.model.CaptureType;
import branobex.accesshistory.model.Interval;
import branobex.accesshistory.model.StartType;
import branobex.api.DatabaseInstance;
import branobex.api.PersistenceManager;
import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.dataextract.ExtractedObjectWriter;
import branobex.dataextract.SenderContext;
import branobex.dataextract.model.ExtractedObject;
import branobex.dataextract.model.builders.ExtractedObjectBuilder;
import branobex.dataextract.model.builders.ImageValueObjectBuilder;
import branobex.dataextract.model.configuration.ConfigurationUtil;
import branobex.dataextract.model.configuration.DataExtractConfigCache;
import branobex.dataextract.model.configuration.TransformationConfig;
import branobex.messagebus.api.MessageDestination;
import branobex.messagebus.api.MessageReader;
import branobex.messagebus.api.MessageService;
import branobex.messagebus.api.MessageServiceFactory;
import branobex.messagebus.api.MessageServiceResponse;
import branobex.object.Attributes;
import branobex.object.Configuration;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.NamedTimestamp;
import branobex.object.QueryOptions;
import branobex.object.BranoBexObject;
import branobex.object.TaskDefinition;
import branobex.object.YAMLConfig;
import branobex.object.accesshistory.HistoricalAccountCapture;
import branobex.object.accesshistory.HistoricalCapability;
import branobex.object.accesshistory.HistoricalCapabilityCapture;
import branobex.object.accesshistory.HistoricalCapture;
import branobex.object.accesshistory.HistoricalCertification;
import branobex.object.accesshistory.HistoricalCertificationRemediationCapture;
import branobex.object.accesshistory.HistoricalEntitlementCapture;
import branobex.object.accesshistory.HistoricalIdentity;
import branobex.object.accesshistory.HistoricalIdentityCapture;
import branobex.object.accesshistory.HistoricalIdentityEvent;
import branobex.object.accesshistory.HistoricalIdentityRequestCapture;
import branobex.object.accesshistory.HistoricalIdentityRequestItemCapture;
import branobex.object.accesshistory.HistoricalManagedAttribute;
import branobex.object.accesshistory.HistoricalManagedAttributeCapture;
import branobex.object.accesshistory.HistoricalManagedAttributeEvent;
import branobex.object.accesshistory.HistoricalObjectConfigCapture;
import branobex.object.accesshistory.HistoricalPolicyViolationCapture;
import branobex.object.accesshistory.HistoricalPolicyViolationRemediationCapture;
import branobex.object.accesshistory.HistoricalRole;
import branobex.object.accesshistory.HistoricalRoleCapture;
import branobex.object.accesshistory.HistoricalRoleEvent;
import branobex.object.accesshistory.HistoricalWorkgroup;
import branobex.object.accesshistory.HistoricalWorkgroupCapture;
import branobex.object.accesshistory.HistoricalWorkgroupEvent;
import branobex.persistence.ClassPersistenceManager;
import branobex.persistence.HibernatePersistenceManager;
import branobex.service.accesshistory.CaptureStore;
import branobex.service.accesshistory.CaptureStoreFactory;
import branobex.service.accesshistory.HistoricalEventDTO;
import branobex.service.accesshistory.HistoricalIdenReqItemDTO;
import branobex.tools.BrandingServiceFactory;
import branobex.tools.Console;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * Console commands used to test access history store and queue data.
 */
public class AccessHistoryConsoleExtension implements Console.ConsoleCommandExtension {

    /**
     * Path inside a patched capture's JSON to its image fields; applyPatches compares what it
     * finds there with the image fields of a fresh extract of the live object.
     */
    private static final String IMAGE_PATH = "/eventImage/imageFields" ;

    /**
     * Subcommand words. execute dispatches on these exact strings once a typed word has been
     * matched, and printUsage builds its text from them, so renaming one changes both the syntax
     * and the help.
     */
    private static final String CREATE_EXTRACTED_OBJECT = "createExtractedObject" ;
    private static final String READ_QUEUE = "readQueue" ;
    private static final String DLQ = "dlq" ;
    private static final String POST_EXTRACTED_OBJECT = "postExtractedObject" ;
    private static final String MULTI_POST_EXTRACTED_OBJECT = "multiPostExtractedObject" ;
    private static final String PEEK_QUEUE = "peekQueue" ;
    private static final String GET_IMAGE = "getImage" ;
    private static final String CLEAR_HISTORY = "clear" ;
    private static final String TIMELINE = "timeline" ;
    private static final String EVENT_REASON = "eventReason";
    private static final String SHOW_CAPTURE = "showCapture" ;
    private static final String DIFF_CAPTURE = "diffCapture" ;
    private static final String APPLY_PATCHES = "applyPatches" ;
    private static final String HELP = "help" ;
    /**
     * Dispatched the same way as help, so "accessHistory --help" prints the usage text.
     */
    private static final String HELP_OPTION = "--help";
    /**
     * Accepted only by readQueue, as its single optional argument.
     */
    private static final String FOLLOW_OPTION = "--follow" ;
    /**
     * Also the key under which getObjectOptions records the flag in its result map, with the value
     * "true".
     */
    private static final String VERBOSE="-v";
    private static final String SET_PRETTY = "setPretty";

    /**
     * Used when multiPostExtractedObject gets no count or an invalid one, and also shown in the
     * usage text.
     */
    private static final int DEFAULT_MULTI_COUNT = 10 ;

    /**
     * Creates contexts for the default and access history databases, and reads the console line
     * that stops a --follow read.
     */
    private final BranoBexConsole spConsole ;
    /**
     * Per-instance setting read by the handlers that choose between pretty and compact JSON
     * output.
     */
    private boolean isPrettyPrinting ;

    /**
     * Each entry has its own case in execute, except that help and --help share one; a word added
     * here without a case reaches the default branch and prints a not-mapped error.
     */
    private static final String[] SUBCOMMANDS = {
            APPLY_PATCHES,
            CREATE_EXTRACTED_OBJECT,
            DIFF_CAPTURE,
            DLQ,
            EVENT_REASON,
            GET_IMAGE,
            HELP,
            HELP_OPTION,
            MULTI_POST_EXTRACTED_OBJECT,
            PEEK_QUEUE,
            POST_EXTRACTED_OBJECT,
            READ_QUEUE,
            SET_PRETTY,
            SHOW_CAPTURE,
            TIMELINE,
            CLEAR_HISTORY
    } ;
    
    // Keys of the parsed command option maps
    private static final String TYPE = "type" ;
    private static final String KEY = "key" ;

    /**
     * Stored as a boxed Integer in the map from getObjectCountOptions and read back with an int
     * cast in cmdMultiPostExtractedObject.
     */
    private static final String COUNT = "count" ;

    /**
     * Type words for the capture commands. Their camelCase spelling matters because
     * cmdApplyPatches and getLatest2Captures append Id or Name to the capture type to form column
     * names, e.g. role gives roleId and roleName.
     */
    private static final String ACCOUNT = "account";
    private static final String LINK = "link";
    private static final String IDENTITY = "identity" ;
    private static final String ROLE = "role";
    private static final String CAPABILITY = "capability" ;
    private static final String BUNDLE = "bundle" ;
    private static final String MANAGED_ATTRIBUTE = "managedAttribute" ;
    private static final String IDENTITY_ENTITLEMENT = "identityEntitlement" ;
    private static final String IDENTITY_REQUEST = "identityRequest" ;
    private static final String ACCESS_REQUEST = "accessRequest" ;
    private static final String IDENTITY_REQUEST_ITEM = "identityRequestItem" ;
    private static final String ACCESS_REQUEST_ITEM = "accessRequestItem" ;
    private static final String POLICY_VIOLATION = "policyViolation" ;
    private static final String IDENTITY_HISTORY_ITEM = "identityHistoryItem" ;
    private static final String OBJECT_CONFIG = "objectConfig" ;
    private static final String CERTIFICATION_ITEM = "certificationItem" ;
    private static final String WORKGROUP = "workgroup" ;

    // Lower case type name to the entity type name
    private final static Map<String, String> ENTITY_TYPE_NAME_MAP;
    static {
        // Keys are the lowercased forms, so "ManagedAttribute" and "managedattribute" both resolve
        // to managedAttribute. The accessRequest entries let getCaptureType fold them into the
        // identityRequest names.
        ENTITY_TYPE_NAME_MAP = new HashMap<>();
        ENTITY_TYPE_NAME_MAP.put(ACCOUNT.toLowerCase(), ACCOUNT);
        ENTITY_TYPE_NAME_MAP.put(LINK.toLowerCase(), LINK);
        ENTITY_TYPE_NAME_MAP.put(IDENTITY.toLowerCase(), IDENTITY);
        ENTITY_TYPE_NAME_MAP.put(ROLE.toLowerCase(), ROLE);
        ENTITY_TYPE_NAME_MAP.put(CAPABILITY.toLowerCase(), CAPABILITY);
        ENTITY_TYPE_NAME_MAP.put(BUNDLE.toLowerCase(), BUNDLE);
        ENTITY_TYPE_NAME_MAP.put(MANAGED_ATTRIBUTE.toLowerCase(), MANAGED_ATTRIBUTE);
        ENTITY_TYPE_NAME_MAP.put(WORKGROUP.toLowerCase(), WORKGROUP);
        ENTITY_TYPE_NAME_MAP.put(IDENTITY_ENTITLEMENT.toLowerCase(), IDENTITY_ENTITLEMENT);
        ENTITY_TYPE_NAME_MAP.put(IDENTITY_REQUEST.toLowerCase(), IDENTITY_REQUEST);
        ENTITY_TYPE_NAME_MAP.put(ACCESS_REQUEST.toLowerCase(), ACCESS_REQUEST);
        ENTITY_TYPE_NAME_MAP.put(IDENTITY_REQUEST_ITEM.toLowerCase(), IDENTITY_REQUEST_ITEM);
        ENTITY_TYPE_NAME_MAP.put(ACCESS_REQUEST_ITEM.toLowerCase(), ACCESS_REQUEST_ITEM);
        ENTITY_TYPE_NAME_MAP.put(POLICY_VIOLATION.toLowerCase(), POLICY_VIOLATION);
        ENTITY_TYPE_NAME_MAP.put(IDENTITY_HISTORY_ITEM.toLowerCase(), IDENTITY_HISTORY_ITEM);
        ENTITY_TYPE_NAME_MAP.put(OBJECT_CONFIG.toLowerCase(), OBJECT_CONFIG);
        ENTITY_TYPE_NAME_MAP.put(CERTIFICATION_ITEM.toLowerCase(), CERTIFICATION_ITEM);
    }

    // Timeline options
    private static final String START_INDEX_OPTION = "--startIndex";
    /**
     * The three start options are mutually exclusive, and the switches in getTimelineOptions
     * compare all option names case-sensitively.
     */
    private static final String START_DATE_OPTION = "--startDate";
    private static final String START_EPOCH_OPTION = "--startEpoch";
    private static final String ITEMS_PER_PAGE_OPTION = "--itemsPerPage";
    private static final String INTERVAL_OPTION = "--interval";
    /**
     * Map key for the third argument of showCapture, set by getCaptureOptions; it is not an option
     * the user types.
     */
    private static final String CAPTURE_TIME = "capturetime";

    /**
     * Used to look up the friendly type name and the transformation config name, and named in the
     * error when access history is disabled.
     */
    private static final String ACCESS_HISTORY_EXTRACT_CONFIG_NAME = "AccessHistoryExtractConfig";


    // Entity types that support capture queries.
    private static final List<String> SUPPORTED_CAPTURE_ENTITIES = Arrays.asList(
            ACCOUNT,
            LINK,
            IDENTITY,
            ROLE,
            CAPABILITY,
            BUNDLE,
            MANAGED_ATTRIBUTE,
            WORKGROUP,
            IDENTITY_ENTITLEMENT,
            IDENTITY_REQUEST,
            IDENTITY_REQUEST_ITEM,
            POLICY_VIOLATION,
            IDENTITY_HISTORY_ITEM,
            OBJECT_CONFIG,
            CERTIFICATION_ITEM
    );

    /**
     * Maps capture-style type words to the names used to find the live object's class: role to
     * bundle and account to link. Keys are lowercase, and evaluateAliases lowercases its input
     * before the lookup.
     */
    private static final Map<String, String> ALIAS_MAP = new HashMap<>();

    static {
        ALIAS_MAP.put(ROLE, BUNDLE);
        ALIAS_MAP.put(ACCOUNT, LINK );
    }

    // Date patterns used to parse capture date/times.
    private static final String FULL_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS";
    /**
     * Patterns for --startDate: yyyyMM when the interval is MONTH or unset, and yyyyMMdd for DAY,
     * chosen only after the whole option list has been read.
     */
    private static final String YM_DATE_PATTERN = "yyyyMM";
    private static final String YMD_DATE_PATTERN = "yyyyMMdd";

    /**
     * Pretty printing starts enabled for each new instance.
     */
    public AccessHistoryConsoleExtension(BranoBexConsole spConsole) {
        this.spConsole = spConsole;
        isPrettyPrinting = true;
    }

    @Override
    public String getCommandName() {
        return "accessHistory";
    }

    @Override
    public String getHelp() {
        return "commands used to test and evaluate " + getCommandName() + " features";
    }

    /**
     * Run the command.
     */
    @Override
    public void execute(List<String> args, Console.FormattingOptions fOpts, PrintWriter out) throws GeneralException {

        // An empty argument list only prints usage with an error; nothing is dispatched.
        if (args.size() == 0) {
            printUsage(out, getCommandName() + " requires a subcommand");
        }
        else {
            // Removing the word changes the caller's list so each handler sees only its own
            // arguments, which requires args to be a modifiable list.
            String requestedSubcommand = args.remove(0);
            String[] subcommands = getMatchingSubcommands(requestedSubcommand);
            // When getMatchingSubcommands returns several names for one typed word, they are
            // listed and nothing runs.
            if (subcommands.length > 1) {
                // ambiguous subcommand
                out.println("Subcommand '" + requestedSubcommand + "' is ambiguous. Possible matches are:");
                for (String command : subcommands) {
                    out.println("   " + command);
                }
            } else if (subcommands.length == 0) {
                printUsage(out, "Unknown subcommand '" + requestedSubcommand + "'");
            } else {
                // With exactly one match, the switch runs on the matched full name, not on what
                // was typed.
                switch (subcommands[0]) {
                    case APPLY_PATCHES:
                        cmdApplyPatches(args, out);
                        break;
                    case CREATE_EXTRACTED_OBJECT:
                        cmdCreateExtractedObject(args, out);
                        break;
                    case POST_EXTRACTED_OBJECT:
                        cmdPostExtractedObject(args, out);
                        break;
                    case MULTI_POST_EXTRACTED_OBJECT:
                        cmdMultiPostExtractedObject(args, out);
                        break;
                    case READ_QUEUE:
                        cmdReadQueue(args, out);
                        break;
                    case DLQ:
                        // dlq takes no arguments; any still in the list are ignored.
                        cmdReadDLQ(out);
                        break;
                    case PEEK_QUEUE:
                        cmdPeekQueue(args, out);
                        break;
                    case SET_PRETTY:
                        cmdSetPretty(args, out);
                        break;
                    case GET_IMAGE:
                        cmdGetImage(args, out);
                        break;
                    case CLEAR_HISTORY:
                        cmdClearHistory(args, out);
                        break;
                    case TIMELINE:
                        cmdTimeline(args, out);
                        break;
                    case EVENT_REASON:
                        cmdEventReason(args, out);
                        break;
                    case SHOW_CAPTURE:
                        cmdShowCapture(args, out);
                        break;
                    case DIFF_CAPTURE:
                        cmdDiffCaptures(args, out);
                        break;
                    case HELP:
                    case HELP_OPTION:
                        printUsage(out, null);
                        break;
                    // Reached only for a matched name that has no case here.
                    default:
                        printUsage(out, "Subcommand '" + subcommands[0] + "' is not mapped to an action.");
                }
            }
        }
    }

    /**
     * Output usage information for accessHistory. Print a
     * message if one was specified.
     */
    private void printUsage(PrintWriter out, String errorMessage) {

        // A null or empty message prints the usage alone; otherwise an ERROR line and a blank line
        // come first.
        if (Util.isNotNullOrEmpty(errorMessage)) {
            out.println("ERROR: " + errorMessage + "\n");
        }

        String rootCommand = getCommandName();

        // Built from the same constants that execute dispatches on, so the help text follows any
        // renamed subcommand.
        String usage =
                "Usage:\n\n" +
                        "Some entities do not support the name property. Take note of any error messages.\n\n" +
                        rootCommand + " " + CREATE_EXTRACTED_OBJECT + " <type> <name_or_id>\n" +
                        "     Create and dump an ExtractedObject for the given object with name/id.\n" +
                        "     Displays the JSON for the ExtractedObject. \n\n"+
                        rootCommand + " " + POST_EXTRACTED_OBJECT + " <type> <name_or_id>\n" +
                        "     Create and post a ExtractedObject for the given object with name/id.\n" +
                        "     Displays success or fail. \n\n"+
                        rootCommand + " " + MULTI_POST_EXTRACTED_OBJECT + " <type> [count]\n" +
                        "    Create and post multiple ExtractedObject objects for a given object type.\n" +
                        "    Default count is " + DEFAULT_MULTI_COUNT + ". Selects the\n" +
                        "    top <count> items of the requested type. If there are not enough items\n" +
                        "    to meet count, the data will be duplicated until count is met.\n\n" +
                        rootCommand + " " + READ_QUEUE + " [" + FOLLOW_OPTION + "]\n" +
                        "    From the destination queue, read and display the JSON for a\n" +
                        "    single ExtractedObject, if any.  The " + FOLLOW_OPTION + " option will\n" +
                        "    continuously read/display until interrupted by return key or console exits. \n\n" +
                        rootCommand + " " + DLQ + "\n" +
                        "    Continuously read the dead letter queue.\n\n" +
                        rootCommand + " " + PEEK_QUEUE + "\n" +
                        "    From the destination queue, peek (view next ExtractedObject) non-destructively\n" +
                        "    and display the JSON, if any. It remains on the queue. \n\n" +
                        rootCommand + " " + SET_PRETTY + " [<on | off>]\n" +
                        "    Turns on/off pretty printing of JSON output. No parameter implies\n" +
                        "    turn pretty printing on. Default is on.\n\n" +
                        rootCommand + " " + GET_IMAGE + " <type> <name_or_id>\n" +
                        "    Generates an ExtractedObject for the type and name/id. Then displays the\n" +
                        "    JSON for the contained Image object. \n\n" +
                        rootCommand + " " + EVENT_REASON + " <historical_identity_event_id>\n" +
                        "    Display the cause of an event\n\n" +
                        rootCommand + " " + TIMELINE +
                        " <type> <name_or_id> [" + START_INDEX_OPTION + " number] [" +
                        START_DATE_OPTION + " yyyyMM or yyyyMMdd] [" + START_EPOCH_OPTION + " number] [" +
                        ITEMS_PER_PAGE_OPTION + " number] [" +
                        INTERVAL_OPTION + " day or month]\n" +
                        "    Query capture timeline and displays the JSON. \n\n" +
                        rootCommand + " " + SHOW_CAPTURE + " <type> <name_or_id> <dateTime>\n" +
                        "   Retrieves the details of the specified capture. Displays the JSON. \n\n" +
                        rootCommand + " " + DIFF_CAPTURE + " <type> <name_or_id> <dateTime> <dateTime>\n" +
                        "   Show the differences between the two captures \n\n" +
                        rootCommand + " " + DIFF_CAPTURE + " <type> <name_or_id>\n" +
                        "   Show the differences between the last two captures \n\n" +
                        rootCommand + " " + APPLY_PATCHES + " <type> <name_or_id> [" + VERBOSE + "]\n" +
                        "   Given the entity type and name/id, apply patches to latest full capture and compare to current extract and state if they are equal. Use -v flag to print JSON details. \n\n" +
                        rootCommand + " " + CLEAR_HISTORY + "\n" +
                        "   Clear/reset all access history data. \n\n" +
                        rootCommand + " " + HELP + "\n" +
                        "   Display usage information for " + getCommandName() + " command. \n";

        out.println(usage);
    }

    /*** Command Handlers ***/

    private void cmdSetPretty(List<String> args, PrintWriter out) {
        // With an argument, only "on" in any case enables pretty printing, and any other word,
        // such as "yes", disables it. With no argument it is enabled.
        if (args.size() > 0) {
            String option = args.remove(0);
            isPrettyPrinting = option.equalsIgnoreCase("on");
        } else {
            isPrettyPrinting = true;
        }

        // The confirmation reports the resulting state, not the word that was typed.
        if (isPrettyPrinting) {
            out.println("JSON pretty printing has been enabled.");
        } else {
            out.println("JSON pretty printing has been disabled.");
        }
    }

    /**
     * Create an ExtractedObject for the given type and name/id and print its JSON.
     */
    private void cmdCreateExtractedObject(List<String> args, PrintWriter out) throws GeneralException {

        // expecting a cmd type key
        Map<String, String> options = getObjectOptions(args, out, CREATE_EXTRACTED_OBJECT);
        // getObjectOptions prints its own error and returns an empty map when fewer than two
        // arguments are given, so nothing more is printed here.
        if (!options.isEmpty()) {
            // Context on the default database, where the live object is read.
            BranoBexContext ctx = spConsole.createContext();
            try {
                // dump to the console
                ExtractedObject extractedObject = createExtractedObject(ctx, options.get(TYPE), options.get(KEY), out);
                // createExtractedObject prints its own error and returns null on failure, so a
                // null result prints nothing further here.
                if (extractedObject != null) {
                    // Passing null as the options argument gives compact JSON when pretty printing
                    // is off.
                    out.println(JsonHelper.toJsonNoEscapes(extractedObject,
                            isPrettyPrinting ? JsonHelper.JsonOptions.PRETTY_PRINT : null));
                }
            } finally {
                // Released in finally so that a thrown GeneralException still frees the context.
                BranoBexFactory.releaseContext(ctx);
            }
        }
    }


    /**
     * Same flow as cmdCreateExtractedObject, but the built object is sent to the destination queue
     * by push, which prints the send status.
     */
    private void cmdPostExtractedObject(List<String> args, PrintWriter out) throws GeneralException {

        // expecting a cmd type key
        Map<String, String> options = getObjectOptions(args, out, POST_EXTRACTED_OBJECT);

        if (!options.isEmpty()) {

            BranoBexContext ctx = spConsole.createContext();
            try {

                ExtractedObject extractedObject = createExtractedObject(ctx, options.get(TYPE), options.get(KEY), out);
                if (extractedObject != null) {
                    // push it on the queue
                    push(extractedObject, out);
                } else {
                    // Printed in addition to whatever createExtractedObject has already reported.
                    out.println("Error: Failed to create an ExtractedObject to post.");
                }

            } finally {
                BranoBexFactory.releaseContext(ctx);
            }

        }
    }


    /**
     * Sends up to count extracted objects of one type, reading ids from the default database and
     * reusing them in turn when fewer exist than were requested.
     */
    private void cmdMultiPostExtractedObject(List<String> args, PrintWriter out) throws GeneralException {

        // expecting a cmd type count
        Map<String, Object> options = getObjectCountOptions(args, out, MULTI_POST_EXTRACTED_OBJECT);
        if (!options.isEmpty()) {

            // findClass gets the type word exactly as typed; unlike createExtractedObject, no
            // alias is applied here. A null class ends the command with no further output from
            // this method.
            Class typeClass = BranoBexConsole.findClass((String) options.get(TYPE), out);
            if (typeClass != null) {

                BranoBexContext ctx = null;

                try {

                    ctx = spConsole.createContext();

                    QueryOptions queryOptions = new QueryOptions();
                    String objectType = (String)options.get(TYPE);
                    // getObjectCountOptions always stores a positive count here, falling back to
                    // 10.
                    int count = (int) options.get(COUNT);

                    List<String> objIds = new ArrayList<String>();

                    // For the workgroup type, an extra workgroup=true filter is added to the query
                    // on the class found above.
                    if (Util.nullSafeCaseInsensitiveEq(WORKGROUP, (String)options.get(TYPE))) {
                        queryOptions.add(Filter.eq(WORKGROUP, true));
                    }
                    // The limit caps the ids read at count, so the else branch below pushes at
                    // most count objects.
                    queryOptions.setResultLimit(count);
                    // Only the id column is projected; each row is an Object[] whose element 0 is
                    // the id.
                    Iterator results = ctx.search(typeClass, queryOptions, "id");
                    while (results.hasNext()) {
                        Object[] result = (Object[]) results.next();
                        objIds.add((String) result[0]);
                    }
                    ctx.decache();

                    if (!Util.isEmpty(objIds)) {
                        int objCount = objIds.size();
                        // With fewer ids than count, recordNum cycles through them; for count 10
                        // and 3 ids the pushes use ids 0,1,2,0,1,2,0,1,2,0.
                        if (objCount < count) {
                            // duplicate until we get a total count of count
                            int recordNum = 0;
                            for (int itemCnt=1; itemCnt <= count; itemCnt++) {
                                push(createExtractedObject(ctx, objectType, objIds.get(recordNum++), out), out);
                                // recordNum returns to 0 after the last id, so the index never
                                // goes past objCount - 1.
                                if (recordNum == objCount) {
                                    recordNum = 0;
                                }
                            }
                        }
                        else {
                            // create and push each one
                            for (String objId : objIds) {
                                // Enough ids were found: one object per id, in the order the
                                // search returned them.
                                push(createExtractedObject(ctx, objectType, objId, out), out);
                            }
                        }
                    } else {
                        out.println("No objects type of '" + typeClass.getName()  + "' were found.");
                    }

                } catch (Exception e) {
                    // An exception escaping the search or a build ends the loop here; pushes made
                    // before it are not undone by this code.
                    out.println("Error: An error occurred while creating an ExtractedObject for type of '" + typeClass.getName()  + "'.");
                    e.printStackTrace(out);
                } finally {
                    BranoBexFactory.releaseContext(ctx);
                }
            }
        }
    }


    /**
     * Reads from the queue named by the destinationQueue setting of the access history config,
     * either once or continuously.
     */
    private void cmdReadQueue(List<String> args, PrintWriter out) throws GeneralException {

        boolean isFollow = false;
        if ( args.size() > 0) {
            // Only the first argument is looked at; anything other than --follow (trimmed, any
            // case) prints a warning, and a single read is done.
            isFollow = args.remove(0).trim().equalsIgnoreCase( FOLLOW_OPTION);
            if (!isFollow) {
                out.println("Error: Invalid option given to readQueue command. Use '" + FOLLOW_OPTION + "' to continually read messages. Option will be ignored.");
            }
        }

        BranoBexContext ctx = spConsole.createContext();
        // readQueue does not take the created context; the queue name comes from the access
        // history Configuration.
        readQueue(Configuration.getAccessHistoryConfig().getString("destinationQueue"), isFollow, out);
        BranoBexFactory.releaseContext(ctx);
    }


    private void cmdReadDLQ(PrintWriter out) throws GeneralException {

        BranoBexContext ctx = spConsole.createContext();
        // Always follows, on a fixed dead-letter queue name rather than a configured one.
        readQueue("ActiveMQ.DLQ", true, out);
        BranoBexFactory.releaseContext(ctx);
    }


    /**
     * Opens a message service and a reader for the named queue, both closed by try-with-resources,
     * and prints each received response through handleMessage.
     */
    private void readQueue(String qName, boolean isFollow, PrintWriter out) {

        try (MessageService messageService = MessageServiceFactory.getInstance().createMessageService()) {
            MessageDestination destination = MessageDestination.queueBuilder()
                    .setName(qName)
                    .build();

            try (MessageReader reader = messageService.getReader(destination)) {

                if (!isFollow) {

                    // A single read waits at most 100 ms; an empty response still goes to
                    // handleMessage, which prints its comment.
                    MessageServiceResponse result = reader.receive(100, TimeUnit.MILLISECONDS);
                    handleMessage(result, out);

                }
                else {

                    out.println("*** Continuously reading messages. Press return key to stop. ***");
                    Thread.sleep(2000);

                    // Use a background thread to prompt for return key
                    final boolean[] doExit = {false} ;
                    // The helper thread blocks on console input and sets doExit[0] once a line is
                    // read; a one-element array is used because the lambda can only capture
                    // effectively final variables.
                    Thread t = new Thread(() -> {
                        spConsole.readLine(">>>");
                        doExit[0] = true ;
                    });
                    t.start();

                    // Each receive waits up to one second, so the flag is checked again about once
                    // a second even when the queue is idle.
                    while (!doExit[0]) {
                        MessageServiceResponse result = reader.receive(1000, TimeUnit.MILLISECONDS);
                        handleMessage(result, out);
                    }
                    t.interrupt();

                }
            }
            catch (Exception e) {
                // Errors from the reader, including an interrupted sleep, are reported here; the
                // message service is still closed by the outer try.
                out.println("Error: failed while reading message.");
                e.printStackTrace(out);
            }
        }
        catch (Exception e) {
            // Reached when creating the message service or building the destination fails, or when
            // closing the service fails.
            out.println("Error: failed while reading message.");
            e.printStackTrace(out);
        }
    }


    private void cmdPeekQueue(List<String> args, PrintWriter out) throws GeneralException {
        out.println("Not yet implemented.");
    }


    /**
     * Builds the same extracted object as cmdCreateExtractedObject but prints only its event
     * image.
     */
    private void cmdGetImage(List<String> args, PrintWriter out) throws GeneralException {

        // expecting a cmd type key
        Map<String, String> options = getObjectOptions(args, out, GET_IMAGE);
        if (!options.isEmpty()) {

            BranoBexContext ctx = spConsole.createContext();
            try {

                // dump to the console
                ExtractedObject extractedObject = createExtractedObject(ctx, options.get(TYPE), options.get(KEY), out);
                if (extractedObject != null) {
                    // getEventImage is serialized on its own, so the surrounding event fields are
                    // not shown.
                    out.println(JsonHelper.toJsonNoEscapes(extractedObject.getEventImage(),
                            isPrettyPrinting ? JsonHelper.JsonOptions.PRETTY_PRINT : null));
                } else {
                    out.println("No ExtractedObject was generated, so no image can be displayed.");
                }

            } finally {
                BranoBexFactory.releaseContext(ctx);
            }
        }
    }

    /**
     * Runs a capture timeline query against the access history database.
     */
    private void cmdTimeline(List<String> args, PrintWriter out) throws GeneralException {
        // getTimelineOptions returns null after printing its own error, and then nothing runs.
        CaptureGetCapturesRequest request = getTimelineOptions(args, out, TIMELINE);
        if (null != request) {
            BranoBexContext contextAccessHistory = null;
            try {
                // The context is opened before the enabled check, so the finally block releases it
                // either way.
                contextAccessHistory = spConsole.createContext(DatabaseInstance.ACCESS_HISTORY);

                // If we get past this without exception, we should be good
                validateIfAccessHistoryIsEnabledOrException();

                // The store is chosen from the type word exactly as typed, without getCaptureType
                // normalization.
                CaptureStore captureStore = CaptureStoreFactory.getCaptureStore(contextAccessHistory, request.getObjectType());

                CaptureGetCapturesResponse response = captureStore.queryCaptures(request);
                out.println(JsonHelper.toJsonNoEscapes(response,
                        isPrettyPrinting ? JsonHelper.JsonOptions.PRETTY_PRINT : null));
            } catch (GeneralException gE) {
                // Only GeneralException is caught; other runtime exceptions propagate after the
                // finally block releases the context.
                out.println("Error: " + gE.getMessage());
            } finally {
                BranoBexFactory.releaseContext(contextAccessHistory);
            }
        }
    }

    /**
     * Prints the request items, certification action and policy violation remediation linked to
     * one HistoricalIdentityEvent, found by its id.
     */
    private void cmdEventReason(List<String> args, PrintWriter out) throws GeneralException {
        // Takes exactly one argument, the event id; no option parser is used.
        if(args.size() != 1) {
            out.println("Error: eventReason command requires exactly one argument <historical_identity_event_id>.");
        } else {
            BranoBexContext contextAccessHistory = null;
            try {
                // Unlike timeline, the enabled check runs before the context is created, so a
                // disabled feature leaves contextAccessHistory null when the finally block runs.
                validateIfAccessHistoryIsEnabledOrException();
                contextAccessHistory = spConsole.createContext(DatabaseInstance.ACCESS_HISTORY);
                HistoricalIdentityEvent event = contextAccessHistory.getObjectById(HistoricalIdentityEvent.class, args.get(0));
                if(event == null) {
                    out.println("Error: HistoricalIdentityEvent with id " + args.get(0) + " not found.");
                } else {
                    HistoricalEventDTO eventDTO = new HistoricalEventDTO();
                    // populateDTO fills eventDTO in place; its second argument is passed as null.
                    HistoricalEventDTO.populateDTO(contextAccessHistory, null, event, eventDTO);
                    // Each section prints only when its part of the DTO is present, so an event
                    // with none of them prints nothing.
                    if(!Util.isEmpty(eventDTO.getIdentityRequestItemDTOs())) {
                        out.println("IdentityRequestItems");
                        for (HistoricalIdenReqItemDTO itemDTO : eventDTO.getIdentityRequestItemDTOs()) {
                            // These sections use JsonHelper.toJson with PRETTY_PRINT regardless of
                            // the setPretty state.
                            String json = JsonHelper.toJson(itemDTO, JsonHelper.JsonOptions.PRETTY_PRINT);
                            out.println(json);
                        }
                        out.println();
                    }
                    if(eventDTO.getCertificationActionDTO() != null) {
                        out.println("CertificationAction");
                        String json = JsonHelper.toJson(eventDTO.getCertificationActionDTO(), JsonHelper.JsonOptions.PRETTY_PRINT);
                        out.println(json);
                        out.println();
                    }
                    if(eventDTO.getPolicyViolationRemediationDTO() != null) {
                        out.println("PolicyViolationRemediation");
                        String json = JsonHelper.toJson(eventDTO.getPolicyViolationRemediationDTO(), JsonHelper.JsonOptions.PRETTY_PRINT);
                        out.println(json);
                        out.println();
                    }
                }
            } catch(GeneralException gE) {
                out.println("Error: " + gE.getMessage());
            } finally {
                BranoBexFactory.releaseContext(contextAccessHistory);
            }
        }
    }
    /**
     * Prints the stored JSON of one capture chosen by type, name or id, and time.
     */
    private void cmdShowCapture(List<String> args, PrintWriter out) throws GeneralException {
        Map<String, String> options = getCaptureOptions(args, out, SHOW_CAPTURE);
        // getCaptureOptions returns all three values, or an empty map after printing its own
        // error.
        if (options.size() == 3) {
            // The type is normalized, so bundle or link reach the capture store as role or
            // account; an unsupported type yields an empty string that isCaptureSupported rejects.
            String objectType = getCaptureType(options.get(TYPE), out);
            if (isCaptureSupported(objectType)) {
                String objectName = options.get(KEY);
                String captureTime = options.get(CAPTURE_TIME);
                BranoBexContext contextAccessHistory = null;
                try {
                    // The time must match yyyy-MM-dd'T'HH:mm:ss.SSS with no zone, so Joda-Time
                    // reads it in the default time zone.
                    DateTimeFormatter dtFormatter = new DateTimeFormatterBuilder()
                            .appendPattern(FULL_DATE_PATTERN).toFormatter();
                    // An unparseable value throws IllegalArgumentException, which is caught below
                    // and answered with an ISO-8601 hint.
                    DateTime dt = dtFormatter.parseDateTime(captureTime);

                    contextAccessHistory = spConsole.createContext(DatabaseInstance.ACCESS_HISTORY);

                    validateIfAccessHistoryIsEnabledOrException();
                    CaptureStore captureStore = CaptureStoreFactory.getCaptureStore(contextAccessHistory, objectType);
                    // The lookup passes the parsed instant as epoch milliseconds.
                    HistoricalCapture capture = captureStore.getCapture(objectName, (dt.getMillis()));

                    if (null != capture) {
                        // A brief capture is still printed, with a warning line first.
                        if (capture.isBrief()) {
                            out.println("*** This is not a 'full' capture. ***");
                        }
                        // makePretty reformats the stored JSON string when pretty printing is on.
                        out.println(isPrettyPrinting ? JsonHelper.makePretty(capture.getJson()) : capture.getJson());
                    } else {
                        out.println(objectType + " capture for the given type/name/datetime was not found.");
                    }
                } catch (GeneralException gE) {
                    out.println("Error: " + gE.getMessage());
                } catch(IllegalArgumentException iaE) {
                    out.println("Error: Invalid dateTime value. It must be a valid iso-8601 dateTime.");
                } finally {
                    BranoBexFactory.releaseContext(contextAccessHistory);
                }
            }
        }
    }

    /**
     * Compares two captures of one entity, either the two latest non-brief ones or those found at
     * two given times, and prints the change events.
     */
    private void cmdDiffCaptures(List<String> args, PrintWriter out) throws GeneralException {
        // getObjectOptions takes the type and key off the front of args, so any remaining
        // arguments are the two times.
        Map<String, String> options = getObjectOptions(args, out, DIFF_CAPTURE);
        if (!options.isEmpty()) {
            String objectType = getCaptureType(options.get(TYPE), out);
            if (isCaptureSupported(objectType)) {
                BranoBexContext contextAccessHistory = null;
                String objectIdOrName = options.get(KEY);
                try {
                    contextAccessHistory = spConsole.createContext(DatabaseInstance.ACCESS_HISTORY);
                    validateIfAccessHistoryIsEnabledOrException();

                    HistoricalCapture capture1;
                    HistoricalCapture capture2;

                    // With no times, getLatest2Captures throws unless exactly two non-brief
                    // captures exist. Its list is newest first, so index 1 becomes the older
                    // capture1.
                    if (args.size() == 0) {
                        List<HistoricalCapture> captures = getLatest2Captures(contextAccessHistory, objectType, objectIdOrName, out);
                        capture1 = captures.get(1);
                        capture2 = captures.get(0);
                    } else if (args.size() != 2) {
                        // One time, or more than two, prints usage and returns; the finally block
                        // still releases the context.
                        printUsage(out, "Invalid diffCapture command parameters.");
                        return;
                    } else {
                        DateTimeFormatter dtFormatter = new DateTimeFormatterBuilder()
                                .appendPattern(FULL_DATE_PATTERN).toFormatter();
                        long date1 = dtFormatter.parseDateTime(args.get(0)).getMillis();
                        long date2 = dtFormatter.parseDateTime(args.get(1)).getMillis();

                        // The times are ordered so capture1 comes from the earlier lookup; e.g.
                        // 1000 and 500 become 500 then 1000.
                        if (date1 > date2) {
                            long tmp = date1;
                            date1 = date2;
                            date2 = tmp;
                        }

                        CaptureStore captureStore = CaptureStoreFactory.getCaptureStore(contextAccessHistory, objectType);

                        capture1 = captureStore.getCapture(objectIdOrName, date1);
                        capture2 = captureStore.getCapture(objectIdOrName, date2);
                    }

                    // getCaptureType returned nothing for one of the times; the message uses
                    // name/id or id wording according to the type.
                    if (null == capture1 || null == capture2) {
                        out.println("Error: " + objectType + " captures for " + getPropertySupportMsg(objectType) + objectIdOrName + " were not found.");
                    } else if (capture1.isBrief() || capture2.isBrief() ) {
                        // Either capture being brief refuses the comparison; the latest-two path
                        // already filters brief rows out, so only the explicit-time path reaches
                        // this.
                        out.println("Captures with transform type of 'brief' cannot be compared.");
                    } else {
                        String json1;
                        String json2;

                        // Full captures are compared as stored, and a patch capture is first
                        // turned into a complete JSON by getPatchedCapture, so both sides are
                        // whole documents.
                        if (capture1.isFull() && capture2.isFull()) {
                            out.println("Both capture1 and capture2 are full captures.");
                            json1 = capture1.getJson();
                            json2 = capture2.getJson();
                        } else if (capture1.isPatch() && capture2.isFull()) {
                            out.println("Capture1 is a patch and capture2 is full.");
                            json1 = HistoricalCapture.getPatchedCapture(capture1, contextAccessHistory);
                            json2 = capture2.getJson();
                        } else if (capture1.isFull() && capture2.isPatch()) {
                            out.println("Capture1 is full and capture2 is a patch.");
                            json1 = capture1.getJson();
                            json2 = HistoricalCapture.getPatchedCapture(capture2, contextAccessHistory);
                        } else {
                            out.println("Both capture1 and capture2 are patch captures.");
                            json1 = HistoricalCapture.getPatchedCapture(capture1, contextAccessHistory);
                            json2 = HistoricalCapture.getPatchedCapture(capture2, contextAccessHistory);
                        }

                        out.println("\nComparing\n   " + capture1.getEffectiveDate() + " [id=" + capture1.getId() + "]" +
                                "\nto\n   " + capture2.getEffectiveDate() + " [id=" + capture2.getId() + "]\n\n");
                        // Emitter receives the earlier JSON first and the later one second, plus a
                        // one-entry list holding smartHash, and eventsAsString renders the
                        // differences.
                        out.println(new Emitter(json1, json2, Collections.singletonList("smartHash")).eventsAsString());
                    }
                } catch (Exception e) {
                    // All exceptions, including unparseable times and the too-few-captures
                    // GeneralException, are printed as a single error line.
                    out.println("Error: " + e.getMessage());
                } finally {
                    BranoBexFactory.releaseContext(contextAccessHistory);
                }
            }
        }
    }

    /**
     * Rebuilds the latest full capture of an entity by applying its patches, then compares the
     * result's image fields with a fresh extract of the live object.
     */
    private void cmdApplyPatches(List<String> args, PrintWriter out) throws GeneralException {
        // The context is created before the arguments are checked. With too few arguments options
        // is empty, getCaptureType reports a null type, and the empty type fails
        // isCaptureSupported.
        BranoBexContext contextAccessHistory = spConsole.createContext(DatabaseInstance.ACCESS_HISTORY);
        Map<String, String> options = getObjectOptions(args, out, APPLY_PATCHES);

        String objectType = getCaptureType(options.get(TYPE), out);

        try {
            if (isCaptureSupported(objectType)) {
                String entityIdName = options.get(KEY);
                // Column names come from the capture type, e.g. managedAttribute gives
                // managedAttributeName and managedAttributeId.
                String entityColumnName = objectType + "Name";
                String entityColumnId = objectType + "Id";
                // objectType here is getCaptureType output, and each such name has a case in
                // getCaptureClass, so a supported type always gets a capture class.
                Class captureClass = getCaptureClass(objectType, out);

                HistoricalCapture fullCapture = null;

                // find the latest full capture for the entity; its patches are applied to it below
                QueryOptions qo = new QueryOptions();
                // Types with a name column match the key against name or id; the others match id
                // only.
                if (hasEntityName(objectType)) {
                    qo.addFilter(Filter.or(Filter.eq(entityColumnName, entityIdName), Filter.eq(entityColumnId, entityIdName)));
                } else {
                    qo.addFilter(Filter.eq(entityColumnId, entityIdName));
                }
                // Only full captures can serve as the base; the patches are loaded separately
                // below.
                qo.addFilter(Filter.eq("transformType", CaptureType.full.toString()));
                // Newest effective date first, with descending id to break ties, and a limit of
                // one, so the first row is the latest full capture.
                qo.addOrdering("effectiveDate", false);
                qo.addOrdering("id", false);
                qo.setResultLimit(1);
                List list = contextAccessHistory.getObjects(captureClass, qo);
                if (list != null && !list.isEmpty()) {
                    fullCapture = (HistoricalCapture)list.get(0);
                }

                if (fullCapture != null) {


                    String verboseFlag=options.get(VERBOSE);
                    boolean isVerbose=verboseFlag!=null && verboseFlag.equalsIgnoreCase("true")?true:false;

                    String captureId = fullCapture.getId();

                    // Patches belonging to this full capture's id; a null result becomes an empty
                    // list, and then the patched capture is the full capture alone.
                    List<HistoricalCapture> patchItems = (List<HistoricalCapture>) AccessHistoryUtil.loadPatchCaptures(captureId, captureClass, contextAccessHistory);
                    if (patchItems == null) {
                        patchItems = new ArrayList<HistoricalCapture>();
                    }

                    out.println("\nCapture ID: " + fullCapture.getId());
                    out.println("Entity ID: " + fullCapture.getEntityId());
                    out.println("Entity Name: " + fullCapture.getEntityName());
                    out.println("Effective Date: " + fullCapture.getEffectiveDate());
                    out.println("Transform Type: " + fullCapture.getTransformType());
                    out.println("Patch Count: " + patchItems.size());

                    // CaptureContext combines the full capture with its patches; only the
                    // /eventImage/imageFields part of the result is kept for the comparison.
                    CaptureContext captureContext = new CaptureContext(fullCapture, patchItems);
                    String patchedJsonImage = JsonHelper.findJsonProperty(captureContext.getPatchedCapture(), IMAGE_PATH);

                    // The access history context is released before a default-database context is
                    // opened; the finally block releases it again.
                    BranoBexFactory.releaseContext(contextAccessHistory);

                    ExtractedObject extractedObject = null;
                    BranoBexContext ctx = spConsole.createContext();
                    try {
                        // The live object is read by the entity id stored on the capture, even
                        // when a name was typed. objectType goes through evaluateAliases there, so
                        // role becomes bundle.
                        extractedObject = createExtractedObject(ctx, objectType, fullCapture.getEntityId(), out);
                    } finally {
                        BranoBexFactory.releaseContext(ctx);
                    }

                    if (extractedObject != null) {
                        // Only the image fields of the fresh extract are serialized, matching the
                        // part taken from the patched JSON.
                        String curImage = (JsonHelper.toJsonNoEscapes(extractedObject.getEventImage().getImageFields()));

                        boolean imagesMatch = JsonHelper.isJsonNodesEqual(patchedJsonImage,curImage);
                        if (imagesMatch) {
                            out.println("\nThe patched JSON and the current data extract are equal.");
                        } else {
                            // computeDiff gets the current image first and the patched image
                            // second.
                            out.println("\nThe patched JSON and the current data extract are NOT equal.\n" +
                                    JsonHelper.computeDiff(curImage, patchedJsonImage, true));
                        }
                        // -v was removed from args by getObjectOptions and recorded as
                        // VERBOSE=true; only then are both images printed, pretty when enabled.
                        if(isVerbose) {
                            out.println("\n\n========== Patched JSON image ==========\n" +
                                    (isPrettyPrinting ? JsonHelper.makePretty(patchedJsonImage) : patchedJsonImage));
                            out.println("\n\n========== Current JSON image ==========\n" +
                                    (isPrettyPrinting ? JsonHelper.makePretty(curImage) : curImage));
                        }
                    } else {
                        out.println("Error: Unable to get current state of " + objectType + " with" +
                                getPropertySupportMsg(objectType) + "'" + entityIdName + "'.");
                    }
                } else {
                    out.println("Error: No full capture found for" + getPropertySupportMsg(objectType) + entityIdName);
                }
            }
        } catch (Exception e) {
            // The message is printed and the exception is rethrown wrapped in GeneralException, so
            // the console caller also sees the failure.
            out.println("Error: An error occurred while processing applyPatches.\n" + e.getMessage());
            throw new GeneralException(e);
        } finally {
            BranoBexFactory.releaseContext(contextAccessHistory);
        }
    }

    /**
     * Empties the access history store: first the join tables, then every listed historical class,
     * then the NamedTimestamp objects in the IIQ database that belong to access history tasks.
     */
    private void cmdClearHistory(List<String> args, PrintWriter out) throws GeneralException {

        // Every class here is removed in the loop below, each in its own transaction.
        Class[] classesToClear = {
                HistoricalAccountCapture.class,
                HistoricalIdentityRequestItemCapture.class,
                HistoricalIdentityRequestCapture.class,
                HistoricalCapability.class,
                HistoricalCapabilityCapture.class,
                HistoricalCertification.class,
                HistoricalEntitlementCapture.class,
                HistoricalPolicyViolationCapture.class,
                HistoricalPolicyViolationRemediationCapture.class,
                HistoricalIdentity.class,
                HistoricalIdentityCapture.class,
                HistoricalIdentityEvent.class,
                HistoricalRole.class,
                HistoricalRoleCapture.class,
                HistoricalRoleEvent.class,
                HistoricalManagedAttribute.class,
                HistoricalManagedAttributeCapture.class,
                HistoricalManagedAttributeEvent.class,
                HistoricalWorkgroup.class,
                HistoricalWorkgroupCapture.class,
                HistoricalWorkgroupEvent.class,
                HistoricalObjectConfigCapture.class,
                HistoricalCertificationRemediationCapture.class
        };

        // Join table names carry the branding table prefix; their rows are deleted directly
        // through the Hibernate manager rather than as objects.
        List<String> joinTables = new ArrayList<>();
        joinTables.add(BrandingServiceFactory.getService().getTablePrefix() + "hist_assigned_roles");
        joinTables.add(BrandingServiceFactory.getService().getTablePrefix() + "hist_detected_roles");
        joinTables.add(BrandingServiceFactory.getService().getTablePrefix() + "hist_entitlements");
        joinTables.add(BrandingServiceFactory.getService().getTablePrefix() + "hist_policy_violations");
        joinTables.add(BrandingServiceFactory.getService().getTablePrefix() + "hist_accounts");
        joinTables.add(BrandingServiceFactory.getService().getTablePrefix() + "hist_policy_violation_remediation_bundle_ids");
        joinTables.add(BrandingServiceFactory.getService().getTablePrefix() + "hist_policy_violation_remediation_entitlements");
        joinTables.add(BrandingServiceFactory.getService().getTablePrefix() + "hist_role_remediation_entitlements");

        // Two contexts: the access history database for captures, and the IIQ database for
        // NamedTimestamp, TaskDefinition and YAMLConfig.
        BranoBexContext contextAccessHistory = spConsole.createContext(DatabaseInstance.ACCESS_HISTORY);
        BranoBexContext contextIIQ = spConsole.createContext(DatabaseInstance.IIQ);
        try {

            // Both contexts are already open, so a disabled feature still reaches the finally
            // block that releases them.
            validateIfAccessHistoryIsEnabledOrException();

            // When the context is not an InternalContext, the join tables are skipped with no
            // message.
            for (String joinTable : joinTables) {
                // Deleting rows from a join table requires the Hibernate persistence manager.
                if (contextAccessHistory instanceof InternalContext) {

                    InternalContext ic = (InternalContext) contextAccessHistory;
                    PersistenceManager pm = ic.getPersistenceManager();

                    // A ClassPersistenceManager is unwrapped with getManager(null) to reach a
                    // manager that can be tested for HibernatePersistenceManager.
                    if (pm instanceof ClassPersistenceManager) {
                        ClassPersistenceManager cpm = (ClassPersistenceManager)pm ;
                        pm = cpm.getManager(null);
                    }

                    if (pm instanceof HibernatePersistenceManager) {
                        HibernatePersistenceManager hpm = (HibernatePersistenceManager) pm;

                        out.println("Deleting rows from table " + joinTable);
                        hpm.removeFromTable(joinTable);
                        // Each table delete is committed on its own, so a later failure leaves the
                        // earlier tables already emptied.
                        hpm.commitTransaction();
                    } else {
                        out.println("Error: Unable to access persistence manager");
                    }
                }
            }

            for (Class classToClear : classesToClear) {
                out.println("Removing objects of type " + classToClear.getSimpleName());
                // An empty QueryOptions has no filter, so every object of the class is removed.
                contextAccessHistory.removeObjects(classToClear, new QueryOptions());
                contextAccessHistory.commitTransaction();
            }

            // Now lets remove the named timestamp
            QueryOptions qo = new QueryOptions();

            // Only id and name are projected; each row is an Object[] holding id then name.
            Iterator objectArrIter = contextIIQ.search(NamedTimestamp.class, qo, "id,name");

            if (null != objectArrIter) {
                while (objectArrIter.hasNext()) {
                    Object[] objectArr = (Object[]) objectArrIter.next();
                    String id = (String) objectArr[0];
                    String timestampName = (String) objectArr[1];
                    // Timestamps with no name are skipped.
                    if (Util.isNotNullOrEmpty(timestampName)) {
                        // All task definitions are loaded again for every timestamp.
                        List<TaskDefinition> taskDefs = contextIIQ.getObjects(TaskDefinition.class);
                        for (TaskDefinition taskDef : Util.safeIterable(taskDefs)) {
                            if (null != taskDef) {

                                Attributes taskArgs = taskDef.getArguments();
                                // A task's timestamp name defaults to its own name.
                                String taskTimestampName = taskDef.getName();
                                // When enableNamedTimestamp is true and namedTimestamp is
                                // non-empty, that value replaces it; e.g. a task named Extract
                                // with namedTimestamp N matches timestamp N, not Extract.
                                if (taskArgs.getBoolean("enableNamedTimestamp")) {
                                    String namedTimestampName = taskArgs.getString("namedTimestamp");
                                    if (Util.isNotNullOrEmpty(namedTimestampName)) {
                                        taskTimestampName = namedTimestampName;
                                    }
                                }
                                if(timestampName.equals(taskTimestampName)) {
                                    // The task's configuration argument names a YAMLConfig; only
                                    // one of subtype AccessHistory lets the timestamp be removed.
                                    String config = taskArgs.getString("configuration");
                                    if (Util.isNotNullOrEmpty(config)) {
                                        YAMLConfig yamlConfig = contextIIQ.getObjectByName(YAMLConfig.class, config);
                                        if (yamlConfig != null && yamlConfig.getSubtype() == YAMLConfig.SubType.AccessHistory) {
                                            // The timestamp is loaded by name so a full object can
                                            // be passed to removeObject.
                                            NamedTimestamp objToDelete = contextIIQ.getObjectByName(NamedTimestamp.class, timestampName);
                                            if (objToDelete != null) {
                                                out.println("Removing NamedTimestamp " + timestampName);
                                                contextIIQ.removeObject(objToDelete);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // All timestamp removals are committed together, once the search is exhausted.
                contextIIQ.commitTransaction();
            }
        } catch (GeneralException gE) {
            // Only GeneralException is caught; both contexts are released either way.
            out.println("Error: " + gE.getMessage());
        } finally {
            BranoBexFactory.releaseContext(contextAccessHistory);
            BranoBexFactory.releaseContext(contextIIQ);
        }
    }

    /**
     * Returns exactly two non-brief captures for an entity, newest first, or throws a
     * GeneralException.
     */
    private static List<HistoricalCapture> getLatest2Captures(BranoBexContext ctxAccessHistory, String type,
                                                              String key, PrintWriter out) throws GeneralException {

        // Normalized again here, so callers may pass either alias.
        type = getCaptureType(type, out);
        if (isCaptureSupported(type)) {
            QueryOptions qo = new QueryOptions();
            Class searchClass = getCaptureClass(type, out);
            String idColumn = type + "Id";
            String nameColumn = type + "Name";

            if (hasEntityName(type)) {
                qo.addFilter(Filter.or(Filter.eq(idColumn, key), Filter.eq(nameColumn, key)));
            } else {
                qo.addFilter(Filter.eq(idColumn, key));
            }

            // Brief captures are excluded, so the pair is made of full or patch captures.
            qo.addFilter(Filter.ne("transformType", "brief"));
            // With a limit of 2, the count below can only be 0, 1 or 2.
            qo.setResultLimit(2);
            qo.addOrdering("effectiveDate", false);

            List<HistoricalCapture> captures = ctxAccessHistory.getObjects(searchClass, qo);
            int captureCnt = Util.nullSafeSize(captures);
            // We need a full or incremental. We can't have null (no rows) and we don't have a use case for a brief to brief.
            if (captureCnt != 2) {
                // Fewer than two rows throws; e.g. one capture gives "found 1" and none gives
                // "found none".
                throw new GeneralException(type + " with" + getPropertySupportMsg(type)
                        + key + " requires at least 2 capture rows to compare, but found " + (captureCnt == 0 ? "none" : captureCnt) + ".");
            }
            // Index 0 is the newest by effectiveDate, index 1 the one before it.
            return captures;
        } else {
            // Reached only when getCaptureType returned an empty string, after it has printed its
            // own error.
            throw new GeneralException("Error: Captures are not supported for entity type '" + type + "'.");
        }
    }

    @Override
    public String[] getSubcommands() { return SUBCOMMANDS; }

    /*** Private methods ***/

    private static Map<String, String> getObjectOptions(List<String> args, PrintWriter out, String command) {

        // Takes the type and key from the front of args, lowercasing the type, and moves one -v
        // found anywhere in the list into the VERBOSE entry. With fewer than two arguments it
        // prints an error and returns an empty map.
        Map<String, String> retval = new HashMap<String, String>();

        if (args.size() < 2) {
            out.println("Error: " + command + " requires an object type and " + (command.equals(APPLY_PATCHES) ? "name" : "name/id"));
        }
        else {
            int verboseIndex = -1;
            // -v is searched for only when there are at least three arguments; e.g. [identity, -v,
            // x1] drops index 1 and gives type identity and key x1, while [identity, -v] keeps -v
            // as the key.
            if(args.size() > 2) {
                int i=0;
                while(i < args.size()) {
                    if (args.get(i).equalsIgnoreCase(VERBOSE)) {
                        verboseIndex = i;
                        break;
                    }
                    i++;
                }
            }
            if (verboseIndex >= 0) {
                args.remove(verboseIndex);
                retval.put(VERBOSE, "true");
            }

            // Type and key are removed, so anything left over, such as the diffCapture times,
            // stays in args for the caller.
            retval.put(TYPE, args.remove(0).toLowerCase());
            retval.put(KEY, args.remove(0));
        }

        return retval;
    }


    /**
     * Parses <type> [count]. The type is kept as typed, not lowercased, and count falls back to 10
     * when it is missing, not a number or not positive.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> getObjectCountOptions(List<String> args, PrintWriter out, String command) {

        Map<String, Object> retval = new HashMap<String, Object>();

        if (args.size() < 1) {
            out.println("Error: " + command + " requires an object type");
        }
        else {
            if (args.size() == 1) {
                retval.put(TYPE, args.remove(0));
                retval.put(COUNT, DEFAULT_MULTI_COUNT);
            }
            else {
                retval.put(TYPE, args.remove(0));

                // Do this in a sneaky way so we can use the default count if there is a problem.
                String countStr = args.remove(0);
                // useDefault starts true, so a parse failure and a non-positive number both fall
                // through to the default; e.g. "0" and "abc" both give 10.
                boolean useDefault = true;
                try {
                    int count = Integer.parseInt(countStr);
                    if (count > 0) {
                        retval.put(COUNT, count);
                        useDefault = false;
                    }
                }
                catch (Exception e) {
                }
                if (useDefault) {
                    // The count string was not a positive integer.
                    out.println("Error: The count value provided (" + countStr + ") is not valid. The default value of " + DEFAULT_MULTI_COUNT + " will be used.");
                    retval.put(COUNT, DEFAULT_MULTI_COUNT);
                }
            }
        }

        return retval;
    }


    /**
     * Builds a CaptureGetCapturesRequest from <type> <name_or_id> followed by option and value
     * pairs, or returns null after printing an error.
     */
    protected CaptureGetCapturesRequest getTimelineOptions(List<String> args, PrintWriter out, String command) {

        CaptureGetCapturesRequest.Builder builder = new CaptureGetCapturesRequest.Builder();

        if (args.size() < 2) {
            out.println("Error: " + command + " - requires a <type> and <name_or_id>");
            return null;
        }

        // Every option needs a value, so options and values come in pairs. Make sure there is an
        // even number of them, then pull two off at a time and expect the first one to be an option.
        // If not, we have unrecognized content and error out.

        if (args.size() % 2 != 0) {
            // The type and key form a pair too, so an odd total means some option lacks its value;
            // e.g. "identity x1 --interval" has three arguments and fails here.
            out.println("Error: " + command + " - wrong number of arguments.");
            printTimelineUsage(out);
            return null;
        }

        // Type and key are passed on as typed; no alias or case mapping is done here.
        builder.withObjectType(args.remove(0));
        builder.withObjectIdOrName(args.remove(0));
        // Hold onto this value since we need to know interval before parsing it.
        String startDate = null;
        Interval interval = null;
        // Shared by the three start options so that at most one of them is accepted.
        boolean startSet = false;

        int i = 0;
        while (i < args.size()) {
            String opt = args.get(i++);
            String val = args.get(i++);
            // Each pair must be an option followed by a value; a value starting with -- means a
            // value was left out, e.g. "--startIndex --interval".
            if (!opt.startsWith("--") || val.startsWith("--")) {
                out.println("Error: " + command + " - invalid options.");
                printTimelineUsage(out);
                return null;
            }

            // This first switch only guards against a repeated start option and does nothing for
            // the others.
            switch (opt) {
                case START_INDEX_OPTION:
                case START_DATE_OPTION:
                case START_EPOCH_OPTION:
                    if (startSet) {
                        out.println("Error: " + command + " - " +
                                START_INDEX_OPTION + ", " +
                                START_DATE_OPTION + " and " +
                                START_EPOCH_OPTION + " can appear only once.");
                        return null;
                    }
            }

            // Option names match case-sensitively; an option starting with -- that matches no case
            // is accepted and has no effect.
            switch (opt) {
                case START_INDEX_OPTION:
                    builder.withStartType(StartType.INDEX);
                    try {
                        // Parsed only to validate it; the builder receives the original string.
                        Integer.parseInt(val);
                        builder.withStart(val);
                        startSet = true;
                    } catch(NumberFormatException nfE) {
                        out.println("Error: " + command + " - invalid " + START_INDEX_OPTION + " value '" + val + "'. A valid Integer is expected.");
                        return null;
                    }
                    break;
                case START_DATE_OPTION:
                    // Kept raw and checked after the loop, because its pattern depends on
                    // --interval, which may come later in the list.
                    startDate = val;
                    builder.withStartType(StartType.DATE);
                    startSet = true;
                    break;
                case START_EPOCH_OPTION:
                    builder.withStartType(StartType.EPOCH);
                    try {
                        // The value must fit in a long; like the index, it is stored as a string.
                        Long.parseLong(val);
                        builder.withStart(val);
                        startSet = true;
                    } catch(NumberFormatException nfE) {
                        out.println("Error: " + command + " - invalid " + START_EPOCH_OPTION + " value '" + val + "'. A valid epoch timestamp is expected.");
                        return null;
                    }
                    break;
                case ITEMS_PER_PAGE_OPTION:
                    int itemsPerPage;
                    try {
                        // Any value that parses as an int is passed on; no range is enforced here.
                        itemsPerPage = Integer.parseInt(val);
                    } catch(NumberFormatException nfE) {
                        out.println("Error: " + command + " - invalid " + ITEMS_PER_PAGE_OPTION + " value '" + val + "'. A valid Integer is expected.");
                        return null;
                    }
                    builder.withItemsPerPage(itemsPerPage);
                    break;
                case INTERVAL_OPTION:
                    try {
                        // Uppercased before valueOf, so "day" and "Day" both give DAY; any other
                        // word is rejected.
                        interval = Interval.valueOf(val.toUpperCase());
                    } catch(IllegalArgumentException iaE) {
                        out.println("Error: " + command + " - invalid " + INTERVAL_OPTION + " value '" + val + "'. Either DAY or MONTH is expected.");
                        return null;
                    }
                    builder.withInterval(interval);
                    break;
            }
        }

        // Parse this here after we see what the interval is.
        if (startDate != null) {
            // No interval, or MONTH, requires yyyyMM, while DAY requires yyyyMMdd; the cause text
            // in the error says which rule applied.
            String invalidDateError;

            String datePattern;
            if (interval == null) {
                datePattern = YM_DATE_PATTERN;
                invalidDateError = createInvalidDateError(startDate, datePattern, "default interval is MONTH");
            } else if (interval == Interval.MONTH) {
                datePattern = YM_DATE_PATTERN;
                invalidDateError = createInvalidDateError(startDate, datePattern, "interval was set to MONTH");
            } else {
                datePattern = YMD_DATE_PATTERN;
                invalidDateError = createInvalidDateError(startDate, datePattern, "interval was set to DAY");
            }
            DateTimeFormatter dtFormatter = new DateTimeFormatterBuilder()
                    .appendPattern(datePattern).toFormatter();

            // Parsing only validates the value; the raw string is what goes to withStart.
            try {
                dtFormatter.parseDateTime(startDate);
                builder.withStart(startDate);
            } catch(IllegalArgumentException iaE) {
                out.println("Error: " + command + invalidDateError);
                return null;
            }
        }

        return builder.build();
    }

    /**
     * Returns a sentence fragment that callers append directly after the command name, e.g. " -
     * invalid --startDate value 'abc'. startDate expects a format of yyyyMM because the default
     * interval is MONTH".
     */
    private static String createInvalidDateError(String value, String dateFormat, String cause) {
        String pattern = " - invalid " + START_DATE_OPTION + " value '%s'. " +
                "startDate expects a format of %s because the %s";
        return String.format(pattern, value, dateFormat, cause);
    }

    /**
     * Prints a one-line syntax summary of the timeline options after argument errors.
     */
    private void printTimelineUsage(PrintWriter out) {
        out.println("usage: " + getCommandName() + " " + TIMELINE +
                " <identity_name or identity_id> [" + START_INDEX_OPTION + " number] [" +
                START_DATE_OPTION + " yyyyMM or yyyyMMdd] [" + START_EPOCH_OPTION + " number] [" +
                ITEMS_PER_PAGE_OPTION + " number] [" +
                INTERVAL_OPTION + " day or month]");
    }

    /**
     * Throws if access history is not enabled.
     */
    private void validateIfAccessHistoryIsEnabledOrException() throws GeneralException {
        // Reads the accessHistoryEnabled flag from the system Configuration; a false value throws
        // a GeneralException whose text names the extract config.
        if (!Configuration.getSystemConfig().getBoolean("accessHistoryEnabled")) {
            throw new GeneralException("The extract YAMLConfig '" + ACCESS_HISTORY_EXTRACT_CONFIG_NAME +
                    "' is only available when access history is enabled");
        }
    }

    /**
     * Accepts exactly three arguments, type, key and capture time, and returns them under TYPE,
     * KEY and CAPTURE_TIME; too few or too many print an error and give an empty map.
     */
    private static Map<String, String> getCaptureOptions(List<String> args, PrintWriter out, String command) {

        Map<String, String> retval = new HashMap<>();

        if (args.size() < 3) {
            out.println("Error: " + command + " requires a <type> <name/id> and capture time");
        }
        else if (args.size() > 3){
            out.println("Error: " + command + " - Too many arguments - requires only a <type> <name/id> and capture time");
        }
        else {
            retval.put(TYPE, args.remove(0));
            retval.put(KEY, args.remove(0));
            retval.put(CAPTURE_TIME, args.remove(0));
        }

        return retval;
    }

    /**
     * Builds a capture-operation ExtractedObject for one live object read by name or id, or prints
     * the reason and returns null.
     */
    @SuppressWarnings("unchecked")
    private ExtractedObject createExtractedObject(BranoBexContext ctx, String objectType, String key, PrintWriter out) throws GeneralException {

        ExtractedObject extractedObject = null;
        // Checked before aliasing; the error wording calls hasEntityName on the raw type, which
        // gives " id " for null.
        if (Util.isNullOrEmpty(objectType) || Util.isNullOrEmpty(key) ) {
            out.println("ERROR: Object type and " + getPropertySupportMsg(objectType) +" are required.");
        }
        else {
            // role and account become bundle and link, the names findClass resolves; other words
            // pass through unchanged.
            objectType = evaluateAliases(objectType);

            Class typeClass = BranoBexConsole.findClass(objectType, out);
            if (typeClass != null) {

                try {

                    String typeSubClass = null;

                    // Read the object by name or id
                    BranoBexObject spo = ImageValueObjectBuilder.readBranoBexObject(ctx, typeClass, key, ImageValueObjectBuilder.ReadType.NAME_OR_ID);

                    // An Identity that is a workgroup gets the workgroup sub type, which is passed
                    // on to the friendly-name lookup for the same Identity class.
                    if (spo instanceof Identity) {
                        // do this here so we can take advantage of reading the obj
                        if (((Identity)spo).isWorkgroup()) {
                            typeSubClass = WORKGROUP;
                        }
                    }

                    // The object is read here and set on the builder, along with the
                    // friendly name for the type being created.

                    String friendlyName = null;
                    try {
                        // The friendly name is looked up in the access history extract config by
                        // class name and sub type; a GeneralException here returns null at once.
                        friendlyName = DataExtractConfigCache.getInstance().getFriendlyName(typeClass.getName(), ACCESS_HISTORY_EXTRACT_CONFIG_NAME, typeSubClass);
                    } catch (GeneralException e) {
                        out.println("ERROR: " + e.getMessage());
                        return null;
                    }

                    ExtractedObjectBuilder builder = new ExtractedObjectBuilder();
                    // The detected date is the current time, not a value stored on the object.
                    builder.setDetectedDate(new Date());

                    builder.setObjectType(friendlyName);
                    builder.setObject(spo);
                    // The transformation config named in the same extract config is built on the
                    // supplied context before build uses it.
                    String transformConfigName = DataExtractConfigCache.getInstance().getTransformConfigName(ACCESS_HISTORY_EXTRACT_CONFIG_NAME);
                    TransformationConfig transformationConfig = ConfigurationUtil.getInstance().buildTransformationConfig(ctx, transformConfigName);
                    builder.setTransformationConfig(transformationConfig);

                    extractedObject = builder.build(ctx);
                    // Mark the event as a capture
                    extractedObject.setOperation(ExtractedObject.EventOperation.capture);
                } catch (Exception e) {
                    // A failure before build completes leaves extractedObject null, which is what
                    // callers test for; the stack trace goes to the console.
                    out.println("ERROR: An error occurred while creating an ExtractedObject for type of '" + objectType  + "' with" + getPropertySupportMsg(objectType) + "of '" + key + "'.");
                    e.printStackTrace(out);
                }
            }
            else {
                out.println("Error: Unknown type " + objectType);
            }
        }

        return extractedObject;
    }


    /**
     * Sends one ExtractedObject to the configured destination queue and prints the response
     * status, opening and closing a new message service on every call.
     */
    private void push(ExtractedObject extractedObject, PrintWriter out) throws GeneralException {

        MessageService messageService = null;

        try {

            // use the destination queue from the access history config

            String queueName = Configuration.getAccessHistoryConfig().getString("destinationQueue");
            // The destination is rebuilt on each call from the access history config, so a changed
            // destinationQueue takes effect on the next push.
            MessageDestination destination = MessageDestination.queueBuilder()
                    .setName(queueName)
                    .build();

            messageService = MessageServiceFactory.getInstance().createMessageService();

            // The writer is closed by try-with-resources before the service is closed in finally.
            try (ExtractedObjectWriter writer = new ExtractedObjectWriter(destination, messageService)) {
                MessageServiceResponse resp = writer.push(extractedObject, SenderContext.DEMO);
                out.println(resp.getStatus());
            }

        } catch (Exception e) {
            out.println("Error: Failed to add message to queue.");
            e.printStackTrace(out);
        } finally {

            // A close failure is printed rather than thrown, so it does not replace an error
            // already printed above.
            if (messageService != null) {
                try {
                    messageService.close();
                } catch (Exception ex) {
                   out.println("Error: failed while closing message service.\n" + ex.getMessage());
               }
            }
        }
    }


    /**
     * Prints a receive result in one of three ways: an empty result prints only its comment, a
     * failed one prints status and comment, and a received message prints its status and then its
     * text.
     */
    private void handleMessage(MessageServiceResponse result, PrintWriter out) {

        if (result.isEmpty()) {
            out.println(result.getComment());
        }
        else if (result.isFailed()) {
            out.println(result.getStatus() + " -- " + result.getComment());
        }
        else {
            out.println(result.getStatus());
            try {
                // Errors while handling the message text, such as from makePretty, are printed
                // without ending a --follow read loop.
                if (isPrettyPrinting) {
                    out.println(JsonHelper.makePretty(result.getMessage().getMessageText()));
                }
                else {
                    out.println(result.getMessage().getMessageText());
                }
            }
            catch (Exception e) {
                out.println("Error: An error occurred while processing JSON string. ");
                e.printStackTrace(out);
            }
        }
    }

    /**
     * Case-insensitive lookup, e.g. "Role" gives bundle and "ACCOUNT" gives link; an unmatched
     * word, including bundle itself, is returned exactly as given.
     */
    private static String evaluateAliases(String original) {
        String result = original;

        if (Util.isNotNullOrEmpty(original)) {
            String alias = ALIAS_MAP.get(original.toLowerCase());
            if (alias != null) {
                result = alias;
            }
        }

        return result;
    }

    /**
     * Maps any case of a type word or alias to its capture-side name: role or bundle to role,
     * account or link to account, accessRequest to identityRequest and accessRequestItem to
     * identityRequestItem. Null, empty or unknown words print an error and give an empty string.
     */
    private static String getCaptureType(String type, PrintWriter out) {

        String result = "";

        if (Util.isNotNullOrEmpty(type)) {
            String mappedType = ENTITY_TYPE_NAME_MAP.get(type.toLowerCase());
            // An unknown word gives a null map value, which is turned into an empty string because
            // switching on null would throw NullPointerException.
            switch (mappedType != null ? mappedType : "") {
                case IDENTITY:
                case WORKGROUP:
                case CAPABILITY:
                case MANAGED_ATTRIBUTE:
                case IDENTITY_ENTITLEMENT:
                case POLICY_VIOLATION:
                case IDENTITY_HISTORY_ITEM:
                case OBJECT_CONFIG:
                case CERTIFICATION_ITEM:
                    result = mappedType;
                    break;
                case ROLE:
                case BUNDLE:
                    result = ROLE;
                    break;
                case ACCOUNT:
                case LINK:
                    result = ACCOUNT;
                    break;
                case IDENTITY_REQUEST:
                case ACCESS_REQUEST:
                    result = IDENTITY_REQUEST;
                    break;
                case IDENTITY_REQUEST_ITEM:
                case ACCESS_REQUEST_ITEM:
                    result = IDENTITY_REQUEST_ITEM;
                    break;
                default:
                    out.println("Error: Captures are not supported for type '" + type + "'.");
            }
        } else {
            out.println("Error: Null type value is not valid.");
        }
        return result;
    }

    /**
     * True for the types whose capture rows have a name column to search: identity, workgroup,
     * capability, role, bundle and objectConfig. Any case is accepted, and null, empty or unknown
     * words give false.
     */
    private static boolean hasEntityName(String type) {
        boolean result = false;

        if (Util.isNotNullOrEmpty(type)) {
            String mappedType = ENTITY_TYPE_NAME_MAP.get(type.toLowerCase());
            switch (mappedType != null ? mappedType : "") {
                case IDENTITY:
                case WORKGROUP:
                case CAPABILITY:
                case ROLE:
                case BUNDLE:
                case OBJECT_CONFIG:
                    result = true;
                    break;
                default:
                    result = false;
                    break;
            }
        }
        return result;
    }

    /**
     * Maps a type word to its HistoricalCapture subclass after getCaptureType normalization; a
     * null, empty or unsupported type prints an error and returns null.
     */
    private static Class<? extends  HistoricalCapture> getCaptureClass(String type, PrintWriter out) {

        Class result = null;

        if (Util.isNotNullOrEmpty(type)) {
            switch(getCaptureType(type, out)) {
                case ACCOUNT:
                case LINK:
                    result = HistoricalAccountCapture.class;
                    break;
                case IDENTITY:
                    result = HistoricalIdentityCapture.class;
                    break;
                case CAPABILITY:
                    result = HistoricalCapabilityCapture.class;
                    break;
                case MANAGED_ATTRIBUTE:
                    result = HistoricalManagedAttributeCapture.class;
                    break;
                case ROLE:
                case BUNDLE:
                    result = HistoricalRoleCapture.class;
                    break;
                case WORKGROUP:
                    result = HistoricalWorkgroupCapture.class;
                    break;
                case IDENTITY_ENTITLEMENT:
                    result = HistoricalEntitlementCapture.class;
                    break;
                case IDENTITY_REQUEST:
                    result = HistoricalIdentityRequestCapture.class;
                    break;
                case IDENTITY_REQUEST_ITEM:
                    result = HistoricalIdentityRequestItemCapture.class;
                    break;
                case POLICY_VIOLATION:
                    result = HistoricalPolicyViolationCapture.class;
                    break;
                // identityHistoryItem captures are stored as
                // HistoricalPolicyViolationRemediationCapture, and certificationItem captures as
                // HistoricalCertificationRemediationCapture.
                case IDENTITY_HISTORY_ITEM:
                    result = HistoricalPolicyViolationRemediationCapture.class;
                    break;
                case CERTIFICATION_ITEM:
                    result = HistoricalCertificationRemediationCapture.class;
                    break;
                case OBJECT_CONFIG:
                    result = HistoricalObjectConfigCapture.class;
                    break;
                default:
                    out.println("Error: Captures are not supported for type '" + type + "'.");
            }
        } else {
            out.println("Error: Null type value is not valid.");
        }

        return result;
    }

    /**
     * Exact, case-sensitive membership, so callers pass getCaptureType output; the empty string
     * from a failed lookup returns false.
     */
    private static boolean isCaptureSupported(String type) {
        return Util.isNotNullOrEmpty(type) && (SUPPORTED_CAPTURE_ENTITIES.contains(type));
    }

    private static String getPropertySupportMsg(String type) {
        // These are single spaced since they surround the key in a sentence
        // It is not expected that a key value has more than one space in it.
        return hasEntityName(type) ? " name/id " : " id ";
    }
}
