/*
 * Adds a "cloudAccess" console command that checks the Cloud Access provider's health, fetches a
 * role or group by native id, and lists or deletes event subscribers. execute first checks the CAM
 * feature, then each level of dispatch removes the leading word from the shared args list and
 * passes the rest down, so every handler sees only its own options. Each handler that calls the
 * provider opens a context from the owning console and releases it in a finally block. A
 * CloudAccessException is caught and printed as an ERROR line instead of propagating, while other
 * GeneralExceptions still escape after the context is released.
 */
package branobex.server;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.PrintWriter;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import branobex.Version;
import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.cam.CloudAccessException;
import branobex.cam.CloudAccessProviderFactory;
import branobex.cam.CloudAccessProviderService;
import branobex.service.cam.CAMGroupDTO;
import branobex.service.cam.CAMRoleDTO;
import branobex.tools.Console;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Console extension for Cloud Access commands.
 */
public class CloudAccessConsoleExtension implements Console.ConsoleCommandExtension {

    ////////////////////////////////////////////////////////////////////////
    //
    // Fields
    //
    ////////////////////////////////////////////////////////////////////////
    
    /**
     * BranoBexConsole reference.
     */
    private BranoBexConsole spConsole = null;

    /**
     * json helper
     */
    private static ObjectMapper mapper;

    static {
        // One mapper is shared by every instance and is only used to serialize role and group DTOs
        // to JSON; nothing here configures it after construction.
        mapper = new ObjectMapper();
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // Constructor
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * Constructor.
     *
     * @param   spConsole     BranoBexConsole reference
     */
    public CloudAccessConsoleExtension(BranoBexConsole spConsole) {
        // The console is used to create and release contexts and, in the delete command, to read
        // the confirmation answer.
        this.spConsole = spConsole;
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // Console Command Methods
    //
    ////////////////////////////////////////////////////////////////////////

    /** (non-Javadoc)
     * @see ConsoleCommandExtension#getCommandName()
     */
    public String getCommandName() {
        // The console routes a command line to this extension when its first word equals this
        // name.
        return "cloudAccess";
    }

    /** (non-Javadoc)
     * @see ConsoleCommandExtension#getHelp()
     */
    public String getHelp() {
        return "manage and test Cloud Access integration";
    }

    /** (non-Javadoc)
     * @see ConsoleCommandExtension#execute(List, Console.FormattingOptions, PrintWriter)
     */
    public void execute(List<String> args, Console.FormattingOptions fOpts, PrintWriter out)
            throws GeneralException {

        // When the feature is disabled, no argument is examined and only this message is printed.
        if (!Version.isCAMEnabled()) {
            out.println("cloudAccess requires CAM feature to be enabled");
        } else {
            if (args.size() == 0) {
                printUsage(out, "cloudAccess requires a subcommand");
            } else {
                // remove(0) mutates the caller's list, so args must be modifiable; an immutable
                // list would throw UnsupportedOperationException. Example: for "get role -nativeId
                // X", subCommand is "get" and cmdGet receives [role, -nativeId, X].
                String subCommand = args.remove(0);
                // String switch matching is case-sensitive, unlike the option flags, which are
                // compared with equalsIgnoreCase.
                switch (subCommand) {
                    case "get": 
                        cmdGet(args, out);
                        break;
                    case "event":
                        cmdEvent(args, out);
                        break;
                    default:
                        printUsage(out, "Unknown subcommand '" + subCommand + "'");
                        break;
                }
            }
        }
    }

    /**
     * The general usage text is printed first and the specific reason after it.
     */
    private void printUsage(PrintWriter out, String message) {
        String usage =
            "usage: cloudAccess get     -     get information from the configured cloudAccess server \n" +
            "usage: cloudAccess event   -     get event subscriber information from the configured cloudAccess server \n";

        out.println(usage);
        out.println(message);
    }

    private void cmdGet(List<String> args, PrintWriter out) throws GeneralException {
        String subCommand = null;

        if (args.size() < 1) {
            // With nothing after "get", only the get usage and this reason are printed, and no
            // context is created.
            printGetUsage(out, "get requires a subcommand");
        } else {
            // Consumes the get subcommand so the role and group parsers see only their option
            // pairs.
            subCommand = args.remove(0);
            switch (subCommand) {
                case "healthStatus":
                    cmdGetHealthStatus(out);
                    break;
                case "role":
                    cmdGetRole(args, out);
                    break;
                case "group":
                    cmdGetGroup(args, out);
                    break;
                default:
                    printGetUsage(out, "Unknown subcommand '" + subCommand + "'");
                    break;
            }
        }
    }

    private void cmdGetHealthStatus(PrintWriter out) throws GeneralException {
        out.println("Making healthStatus request");
        out.println("============================");
        // print rather than println, so the OK or ERROR printed below completes this same line.
        out.print("Cloud Access status:  ");

        // The context is created before the provider lookup and is released in finally even when
        // the health check throws.
        BranoBexContext ctx = spConsole.createContext();
        try {
            CloudAccessProviderService cloudAccessService = CloudAccessProviderFactory.cloudAccessProvider();
            // Success is signalled only by this call returning without a CloudAccessException; no
            // result value is inspected.
            cloudAccessService.healthStatus();
            out.println("OK");
        } catch (CloudAccessException ex) {
            out.println("ERROR:  " + ex);
        } finally {
            BranoBexFactory.releaseContext(ctx);
        }
    }

    private void cmdGetRole(List<String> args, PrintWriter out) throws GeneralException {
        String argErr = null;
        String nativeId = null;
        String cspTypeString = null;
        String value;

        BranoBexContext ctx = spConsole.createContext();
        try {
            // Options are read as flag/value pairs. A repeated flag overwrites the earlier value,
            // and the first problem stops the loop. Example: "-nativeId abc -cspType" sets argErr
            // to "Missing value for 'cspType'".
            for (Iterator it = args.iterator(); it.hasNext(); ) {
                String arg = (String)it.next();
                if ("-nativeId".equalsIgnoreCase(arg)) {
                    if (it.hasNext()) {
                        nativeId = (String)it.next();
                    } else {
                        argErr = "Missing value for 'nativeId'";
                        break;
                    }
                } else if ("-cspType".equalsIgnoreCase(arg)) {
                    if (it.hasNext()) {
                        cspTypeString = (String)it.next();
                    } else {
                        argErr = "Missing value for 'cspType'";
                        break;
                    } 
                } else {
                    argErr = "Unknown option '" + arg + "'";
                    break;
                }
            }
                
            // Required-argument checks run only when parsing succeeded, so a parse error is
            // reported in preference; nativeId is checked before cspType.
            if (argErr == null) {
                if (Util.isNullOrEmpty(nativeId)) {
                    argErr = "Missing required argument 'nativeId' for get roles";
                } else if (Util.isNullOrEmpty(cspTypeString)) {
                    argErr = "Missing required argument 'cspType' for get roles";
                } 
            }

            if (argErr != null) {
                printGetUsage(out, argErr);
            } else { 
                CloudAccessProviderService cloudAccessService = CloudAccessProviderFactory.cloudAccessProvider();
                CloudAccessProviderService.CspType cspType = null;
                // By this point cspTypeString is non-empty. valueOf needs the exact constant name,
                // so a differently cased value lands in the catch below.
                if (Util.isNotNullOrEmpty(cspTypeString)) {
                    try {
                        cspType = CloudAccessProviderService.CspType.valueOf(cspTypeString);
                    } catch (IllegalArgumentException e) {
                        printGetUsage(out, "Illegal value " + cspTypeString + " for argument 'cspType'");
                        out.println("Valid values for cspType are: " + listCspTypes());
                        // Returning from inside try still runs the finally block, so the context
                        // is released on this path too.
                        return;
                    }
                }

                out.println("Making get federateRoles request");
                out.println("============================");
                out.println("nativeId: " + nativeId);
                out.println("cspType: " + cspType);
                // getRole takes nativeId before the type, whereas getGroup below takes the type
                // first.
                CAMRoleDTO roleData = cloudAccessService.getRole(nativeId, cspType);
                // A null result prints "<null>" and no JSON.
                if (roleData==null) {
                    out.println("<null>");
                } else {
                    try {
                        // The JSON form is printed, then the DTO's toString form. A serialization
                        // failure is rethrown as CloudAccessException and printed as ERROR by the
                        // outer catch, after nothing from this block has been printed.
                        value = mapper.writeValueAsString(roleData);
                        out.println(value);
                        out.println(roleData.toString());
                        out.flush();
                    } catch(Exception ex) {
                        throw new CloudAccessException("Unable to write json string", ex);
                    }
                }
            }
        } catch (CloudAccessException ex) {
            out.println("ERROR:  " + ex);
        } finally {
            BranoBexFactory.releaseContext(ctx);
        }
    }

    /**
     * A group counts as empty only when roles, services and errors are all empty as judged by
     * Util.isEmpty. Calling this with a null DTO would throw, so callers check for null first.
     */
    private boolean isNoResults(CAMGroupDTO groupDTO) {
        return Util.isEmpty(groupDTO.getRoles()) &&
                Util.isEmpty(groupDTO.getServices()) && Util.isEmpty(groupDTO.getErrors());
    }
    /**
     * Same parse, validate, convert and print sequence as cmdGetRole, but with -idpType and an
     * IdpType constant.
     */
    private void cmdGetGroup(List<String> args, PrintWriter out) throws GeneralException {
        String argErr = null;
        String nativeId = null;
        String idpTypeString = null;
        String value;

        BranoBexContext ctx = spConsole.createContext();
        try {
            for (Iterator it = args.iterator(); it.hasNext(); ) {
                String arg = (String)it.next();
                if ("-nativeId".equalsIgnoreCase(arg)) {
                    if (it.hasNext()) {
                        nativeId = (String)it.next();
                    } else {
                        argErr = "Missing value for 'nativeId'";
                        break;
                    }
                } else if ("-idpType".equalsIgnoreCase(arg)) {
                    if (it.hasNext()) {
                        idpTypeString = (String)it.next();
                    } else {
                        argErr = "Missing value for 'idpType'";
                        break;
                    }
                } else {
                    argErr = "Unknown option '" + arg + "'";
                    break;
                }
            }

            // Reports nativeId first, then idpType, and only when the option loop found no error.
            if (argErr == null) {
                if (Util.isNullOrEmpty(nativeId)) {
                    argErr = "Missing required argument 'nativeId' for get group";
                } else if (Util.isNullOrEmpty(idpTypeString)) {
                    argErr = "Missing required argument 'idpType' for get group";
                }
            }

            if (argErr != null) {
                printGetUsage(out, argErr);
            } else {
                CloudAccessProviderService cloudAccessService = CloudAccessProviderFactory.cloudAccessProvider();
                CloudAccessProviderService.IdpType idpType = null;
                if (Util.isNotNullOrEmpty(idpTypeString)) {
                    try {
                        // The exact constant name is needed here as well, and an unknown value
                        // prints the valid names and returns before any provider call.
                        idpType = CloudAccessProviderService.IdpType.valueOf(idpTypeString);
                    } catch (IllegalArgumentException e) {
                        printGetUsage(out, "Illegal value " + idpTypeString + " for argument 'idpType'");
                        out.println("Valid values for idpType are: " + listIdpTypes());
                        return;
                    }
                }

                out.println("Making get group request");
                out.println("============================");
                out.println("nativeId: " + nativeId);
                out.println("idpType: " + idpType);
                // The type comes first in this call, the reverse of getRole.
                CAMGroupDTO groupData = cloudAccessService.getGroup(idpType, nativeId);
                if (groupData == null) {
                    out.println("<null>");
                } else {
                    try {
                        // A group with nothing in it prints "No results" instead of its JSON and
                        // toString forms.
                        if (isNoResults(groupData)) {
                            out.println("No results");
                        } else {

                            value = mapper.writeValueAsString(groupData);
                            out.println(value);
                            //we'll print by calling toString
                            out.println(groupData.toString());
                        }
                        // Flushes on both the "No results" and the printed-data paths.
                        out.flush();
                    } catch(Exception ex) {
                        throw new CloudAccessException("Unable to write json string", ex);
                    }
                }
            }
        } catch (CloudAccessException ex) {
            out.println("ERROR:  " + ex);
        } finally {
            BranoBexFactory.releaseContext(ctx);
        }
    }

    /**
     * Builds the hint shown after a bad idpType: the constant names in declaration order, each
     * followed by a space (so the string ends in one), skipping CLOUD_TYPE_UNKNOWN.
     */
    private String listIdpTypes() {
        StringBuffer buf = new StringBuffer();
        for (CloudAccessProviderService.IdpType idpType:
             CloudAccessProviderService.IdpType.values()) {
            if (idpType != CloudAccessProviderService.IdpType.CLOUD_TYPE_UNKNOWN) {
                buf.append(idpType.name());
                buf.append(" ");
            }
        }
        return buf.toString();
    }


    /**
     * Builds the same kind of space-separated hint for CspType, also omitting CLOUD_TYPE_UNKNOWN.
     */
    private String listCspTypes() {
        StringBuffer buf = new StringBuffer();
        for (CloudAccessProviderService.CspType cspType:
                CloudAccessProviderService.CspType.values()) {
            if (cspType != CloudAccessProviderService.CspType.CLOUD_TYPE_UNKNOWN) {
                buf.append(cspType.name());
                buf.append(" ");
            }
        }
        return buf.toString();
    }

    /**
     * "subscribers" is the only event subcommand; anything else prints the event usage.
     */
    private void cmdEvent(List<String> args, PrintWriter out) throws GeneralException {
        String subCommand = null;

        if (args.size() < 1) {
            printEventUsage(out, "event requires a subcommand");
        } else {
            // Consumes "subscribers" so cmdSubscribers sees its own action word first.
            subCommand = args.remove(0);
            switch (subCommand) {
            case "subscribers":
                cmdSubscribers(args, out);
                break;
             default:
                    printEventUsage(out, "Unknown subcommand '" + subCommand + "'");
                    break;
            }
        }
    }

    private void cmdSubscribers(List<String> args, PrintWriter out) throws GeneralException {
        String subCommand = null;

        if (args.size() < 1) {
            printEventUsage(out, "subscribers requires a subcommand");
        } else {
            // Consumes the action word; for "delete", the subscriber id is then the first
            // remaining argument.
            subCommand = args.remove(0);
            switch (subCommand) {
                case "list":
                    cmdlistSubscribers(out);
                    break;
                case "delete":
                    cmdDeleteSubscribers(args, out);
                    break;
                default:
                    printEventUsage(out, "Unknown subcommand '" + subCommand + "'");
                    break;
            }
        }
    }

    private void cmdlistSubscribers(PrintWriter out) throws GeneralException {
        // Left-aligned columns 36, 36 and 7 characters wide. %s pads but never truncates, so a
        // longer value pushes the following columns right.
        String listFmt = "%-36s  %-36s  %-7s%n";
        out.println("Event Subscribers list");
        // Header cells use the same format so they line up with the rows below.
        out.printf(listFmt,"subscriberId","groupId","active");
        out.println("==================================================================================");

        BranoBexContext ctx = spConsole.createContext();
        try {
            CloudAccessProviderService cloudAccessService = CloudAccessProviderFactory.cloudAccessProvider();
            // The provider returns a raw list of maps. Each entry is read by the keys
            // subscriberId, groupId, active and current, and a missing key prints as "null".
            List subscriberList = cloudAccessService.getSubscriberList();
            // Stays empty when no entry is marked current, so the closing line then ends with
            // nothing after the colon.
            String currentSubscriberId = "";

            for (Map subscriber : (List<Map>)subscriberList) {
                out.printf(listFmt,
                        subscriber.get("subscriberId"),
                        subscriber.get("groupId"),
                        subscriber.get("active"));
                // Only the String "true" matches; a Boolean true value would not equal it. If
                // several entries match, the last one wins.
                if ("true".equals(subscriber.get("current"))){
                    currentSubscriberId = (String)subscriber.get("subscriberId");
                }
            }

            // Printed after the whole table, so an exception while listing skips this line.
            out.println("\nCurrent subscriber for this IdentityIQ environment: " + currentSubscriberId);

        } catch (CloudAccessException ex) {
            out.println("ERROR:  " + ex);
        } finally {
            BranoBexFactory.releaseContext(ctx);
        }
    }

    private void cmdDeleteSubscribers(List<String> args, PrintWriter out) throws GeneralException {
        String subscriberId = null;


        // Without an id, only usage is printed and no context is created.
        if (args.size() < 1) {
            printEventUsage(out, "event subscribers delete requires a subscriber id");
        } else {
            // Only the first remaining argument is used; any further arguments are ignored.
            subscriberId = args.remove(0);


            BranoBexContext ctx = spConsole.createContext();
            try {
                CloudAccessProviderService cloudAccessService = CloudAccessProviderFactory.cloudAccessProvider();
                boolean deleteSuccess = false;

                // The prompt is read after the context is created, so the finally block releases
                // it whatever the answer.
                String confirm = spConsole.readLine("Ok to delete subscriber with subscriber id " + subscriberId + "? (yes/no): ");
                // Only the exact lower-case "yes" deletes. Any other answer, including "y", "YES",
                // empty or null, skips the delete and prints nothing.
                if (Util.isNotNullOrEmpty(confirm) && confirm.equals("yes")) {
                    deleteSuccess = cloudAccessService.deleteSubscribers(subscriberId);

                    // The provider reports the outcome as a boolean, so a false result prints a
                    // bare ERROR with no detail.
                    if (deleteSuccess) {
                        out.println("OK");
                    } else {
                        out.println("ERROR");
                    }
                }
            } catch (CloudAccessException ex) {
                out.println("ERROR:  " + ex);
            } finally {
                BranoBexFactory.releaseContext(ctx);
            }
        }

    }


    /**
     * Lists the three get forms. Each leaf error path in the get branch calls this, so the reason
     * always follows the full get usage.
     */
    private void printGetUsage(PrintWriter out, String message) {
        String usage =
                "usage: cloudAccess get healthStatus                                    -     get the health status of the Cloud Access server\n" +
                "       cloudAccess get role -nativeId <id> -cspType cspType            -     get the CAM role from the Cloud Access server\n" +
                "       cloudAccess get group -nativeId <id> -idpType idpType           -     get the CAM group from the Cloud Access server\n";
        out.println(usage);
        out.println(message);

    }

    /**
     * Lists the two subscriber actions. Each error path in the event branch calls this, with the
     * reason printed after the usage.
     */
    private void printEventUsage(PrintWriter out, String message) {
        String usage =
                "usage: cloudAccess event subscribers list                              -     list the CAM Event Subscribers\n" +
                "       cloudAccess event subscribers delete <subscriberId>             -     delete the specified CAM Event Subscriber\n";
        out.println(usage);
        out.println(message);

    }

}
