/*
 * Adds a console command that inspects stored role-to-entitlement and role-to-permission relation
 * records and rebuilds them. execute opens a context, sends the first argument to a show, index,
 * search or help handler, and releases the context afterwards. Each handler consumes the rest of
 * the argument list through parseArgs, checks the resulting keys against its own whitelist enum,
 * and prints formatted lines to the PrintWriter. show and search read relations and print them
 * through getBundle and printRelation. index takes a lock, preprocesses and regenerates the
 * relations for matching roles, and commits. The RoleUsage entries supply the usage text for the
 * help and error paths.
 */
package branobex.server;

import connector.common.Util;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.ObjectUtil;
import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Bundle;
import branobex.object.BundleProfileRelation;
import branobex.object.QueryOptions;
import branobex.search.BundleProfileRelationFilterBuilder;
import branobex.service.bundle.BundleProfileRelationLock;
import branobex.service.bundle.BundleProfileRelationProcessor;
import branobex.service.bundle.BundleProfileRelationUtil;
import branobex.tools.Console;
import branobex.tools.GeneralException;

/**
 * Keeps no per-call state besides the console reference, so each execute call works on its own
 * context and its own argument list.
 */
public class RoleRelationshipConsoleExtension implements Console.ConsoleCommandExtension {

    /**
     * Supplies a fresh context for each execute call; that context is released in execute's
     * finally block.
     */
    private BranoBexConsole spConsole;

    /**
     * Used only when an index build or rebuild throws, so the stack trace reaches the server log
     * while the console gets a short message.
     */
    private static Log log = LogFactory.getLog(RoleRelationshipConsoleExtension.class);

    /**
     * Map key for the status display flag. parseArgs presets it to TRUE and -l sets it to FALSE.
     * Users cannot pass it directly, because parseArgs has no case for it.
     */
    private static final String STATUSES = "s";

    /**
     * Map key for the relation display flag, handled the same way as the status key.
     */
    private static final String ENTITLEMENTS = "e";

    /**
     * Key written only by the -l option, with the marker value ACKNOWLEDGED; it is listed in each
     * whitelist enum, which is what lets -l pass validation.
     */
    private static final String LIST = "l";

    /**
     * Each key constant serves as a parseArgs switch label and also matches a lowercased
     * SearchKeys constant name, so renaming only one side makes validArguments reject that key.
     */
    private static final String REQ_PERM_TYPE = "req_perm_type";

    private static final String INHERITANCE = "inheritance";

    private static final String ENTITLEMENT = "entitlement";

    private static final String PERMISSION = "permission";

    /**
     * Takes a relationship value such as DIRECT_ONLY; it is passed unchecked to the filter
     * builder, and search turns an IllegalArgumentException from the builder into a usage message.
     */
    private static final String REL2ROLE = "rel2role";

    private static final String ENT_PERM_TYPE = "ent_perm_type";

    private static final String ENT_ATTR = "ent_attr";

    private static final String ENT_VALUE = "ent_value";

    private static final String PERM_TARGET = "perm_target";

    private static final String PERM_RIGHT = "perm_right";

    private static final String APP = "app";

    private static final String APP_STATUS = "app_status";
    private static final String ROLE_NAME = "role_name";

    private static final String ROLE_TYPE = "role_type";

    /**
     * Read by search through Boolean.parseBoolean, so any value other than a case-insensitive true
     * (for example yes) turns step search off; when absent it defaults to true.
     */
    private static final String STEP_SEARCH = "step_search";

    /**
     * Matched case-insensitively as a subcommand argument; inside parseArgs it matches only after
     * dashes are stripped and the key is lowercased, so -HELP becomes help.
     */
    private static final String HELP = "help";

    /**
     * Whitelist for show: only the internal flags e, s and l, so a filter key that parseArgs
     * accepts, such as -app, is still rejected for show.
     */
    private enum ShowKeys {
        E, S, L
    }

    /**
     * Whitelist for index: the role filters plus the internal flags; wildcard values are rejected
     * separately in cmdIndex.
     */
    private enum IndexKeys {
        ROLE_NAME, ROLE_TYPE, E, S, L;
    }

    /**
     * Whitelist for search; it covers every key parseArgs can produce.
     */
    private enum SearchKeys {
        APP, APP_STATUS, ENT_PERM_TYPE, ENT_ATTR, ENT_VALUE, INHERITANCE, PERM_RIGHT, PERM_TARGET, REL2ROLE, REQ_PERM_TYPE, ROLE_NAME, ROLE_TYPE, STEP_SEARCH, E, S, L
    }

    /**
     * Constructor that takes a BranoBexConsole.
     *
     * @param  spConsole  The BranoBexConsole.
     */
    public RoleRelationshipConsoleExtension(BranoBexConsole spConsole) {
        this.spConsole = spConsole;
    }

    /**
     * Specify the console command name.  This is the command name that would
     * appear in the BranoBexConsole.
     *
     * @return  The console command name
     */
    @Override
    public String getCommandName(){
        return "rolerelationship";
    }

    /**
     * Get the help string that would be written to the console for this
     * extension.
     *
     * @return The string containing the help for this console extension
     */
    @Override
    public String getHelp() {
        return "manage and test role relationships";
    }


    /**
     * Execute the extension command.  When the command is passed into
     * the console, the arguments will be in the args[] array.
     *
     * @param args A List holding the command arguments to this command
     * @param fOpts The FormattingOptions instance for formatted output
     * @param out The PrintWriter to write console output to
     * @exception GeneralException if an exception occurs
     */
    @Override
    public void execute(List<String> args, Console.FormattingOptions fOpts, PrintWriter out) throws GeneralException {

        // Create the BranoBexContext to use.
        BranoBexContext ctx = spConsole.createContext();
        // Relations are counted up front so show and search can refuse early when nothing has been
        // mapped yet. index and help still run with zero records, which lets index populate an
        // empty store.
        try {
            int bprCount = ctx.countObjects(BundleProfileRelation.class, null);
            if(args.size() == 0) {
                printUsage(out, "rolerelationship requires a subcommand", "enter 'rolerelationship help' for command information");
            } else {
                // The subcommand is removed from the caller's list, so args must be mutable, and
                // each handler sees only the tokens after it.
                String subCommand = args.remove(0);
                // This guard compares case-insensitively, but the switch below matches exact
                // strings, so SHOW passes this guard and then reports an unknown subcommand.
                if (bprCount < 1 && ("search".equalsIgnoreCase(subCommand)
                        || "show".equalsIgnoreCase(subCommand))) {
                    printUsage(out, "Role relationships are not mapped ","Please run 'Refresh Role-Entitlement Associations' task prior to running role commands");
                } else {
                    switch (subCommand) {
                        case "show": cmdShow(args, out, ctx); break;
                        case "index": cmdIndex(args, out, ctx); break;
                        case "search": cmdSearch(args, out, ctx); break;
                        // --help is accepted as an alias for help; both print every usage block.
                        case "--help":
                        case "help": cmdHelp(args, out); break;
                        default:
                            printUsage(out, "Unknown subcommand '" + subCommand + "'", "enter 'rolerelationship help' for command information");
                            break;
                    }
                }
            }
        } catch (GeneralException ex) {
            // A GeneralException from any handler is printed rather than rethrown, so the console
            // session keeps running.
            out.println("ERROR:  " + ex);
            out.println();
        }
        finally {
            // Runs on every exit path, including early returns inside handlers and runtime
            // exceptions, so each call releases the context it created.
            BranoBexFactory.releaseContext(ctx);
        }
    }



    /**
     * Prints one role found by exact name or id, then, unless -l was given, every relation for
     * that role together with its status. Relations come from BundleProfileRelationUtil rather
     * than a filtered query, so show applies no filters.
     */
    private void cmdShow(List<String> args, PrintWriter out, BranoBexContext ctx) throws GeneralException {

        if(args.size()<1) {
            printUsage(out, "show requires argument", RoleUsage.SHOW.usageLabel);
        } else {
            String roleNameOrId = args.remove(0);

            if(roleNameOrId.equalsIgnoreCase(HELP)) {
                printUsage(out, "rolerelationshow show help", RoleUsage.SHOW.usageLabel);
            } else if (roleNameOrId.contains("%")) {
                printUsage(out, "show requires a complete role name or id argument \n"
                        + "'rolerelationship search' allows for wildcard lookups and returns of multiple records\n",
                        RoleUsage.SHOW.usageLabel);
            } else {
                // Only the tokens after the role name are parsed. A parse error returns an empty
                // map, which passes the whitelist check; the getOrDefault calls below then read
                // FALSE, so only the role header is printed.
                Map<String, String> argMap = parseArgs(out, args);
                if (!validArguments(out, argMap, ShowKeys.class)) {
                    printUsage(out, "show requires valid arguments", RoleUsage.SHOW.usageLabel);
                } else {
                    // getBundle both finds the role and prints its header; an index of 0 leaves
                    // out the result number.
                    Bundle bundle = getBundle(out, roleNameOrId, ctx, 0);
                    if (bundle == null) {
                        out.printf("%20s\n", "Role '" + roleNameOrId + "' not found");
                    } else {
                        // parseArgs presets e to TRUE, so relations print by default, and -l turns
                        // them off.
                        if (argMap.getOrDefault(ENTITLEMENTS, "FALSE").equalsIgnoreCase("TRUE")) {
                            BundleProfileRelationUtil svc = new BundleProfileRelationUtil();
                            List<BundleProfileRelation> relations = svc.getBundleRelations(ctx, bundle);
                            if (relations.size() > 0) { // supress name if no relations in return
                                out.printf("%20s:\n", "Relations");
                                relations.forEach(bundleProfileRelation -> {
                                    printRelation(ctx, out, bundleProfileRelation);
                                    out.println();
                                    // The status line is printed after the relation's blank line,
                                    // so it trails each relation block.
                                    if (argMap.getOrDefault(STATUSES, "FALSE").equalsIgnoreCase("TRUE")) {
                                        out.printf("%20s: %s\n", "Status", bundleProfileRelation.getAppStatus());
                                    }
                                });
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Resolves roleKey first as a name, then as an id, and prints a header for the role it finds.
     * It returns null, printing nothing, when neither lookup matches. The index argument numbers
     * search results; 0 means no number is printed.
     */
    private Bundle getBundle(PrintWriter out, String roleKey, BranoBexContext ctx, int index) throws GeneralException {
        Bundle bundle = ctx.getObjectByName(Bundle.class, roleKey);
        if(bundle == null) {
            bundle = ctx.getObjectById(Bundle.class, roleKey);
            if (bundle == null) {
                return null;
            }
        }
        out.println();
        // Only positive indexes are printed; search passes 1 for its first role group.
        if(index > 0) {
            out.printf("%13s\n", index);
        }
        out.printf("%20s: %s\n", "Name", bundle.getName());
        out.printf("%20s: %s\n", "Display Name", bundle.getDisplayableName());
        out.printf("%20s: %s\n", "ID", bundle.getId());
        out.printf("%20s: %s\n", "Type", bundle.getType());
        // The Disabled line appears only for disabled roles, so a missing line means the role is
        // enabled.
        if(bundle.isDisabled()) {
            out.printf("%20s: %s\n", "Disabled", bundle.isDisabled());
        }
        out.println();
        return bundle;
    }

    /**
     * Handles index operations. build and rebuild are treated the same way. Any other operation
     * word reaches the final else branch, which prints the lock message and changes no data.
     */
    private void cmdIndex(List<String> args, PrintWriter out, BranoBexContext ctx) throws GeneralException {

        if(args.size()<1) {
            printUsage(out, "rolerelationship index requires an operation", "enter 'rolerelationship help' for command information");
        } else {
            String operation = args.remove(0);
            if(operation.equalsIgnoreCase(HELP)) {
                printUsage(out, "rolerelationshow index help", RoleUsage.INDEX.usageLabel);
            } else {
                // The operation is echoed before its arguments are checked, so it appears even
                // when validation then fails.
                out.printf("%20s: %s\n", "Role Operation", operation);
                Map<String, String> argMap = parseArgs(out, args);
                // Rejects a parse error (an empty map), keys outside IndexKeys, and any value
                // containing '%'. The preset values TRUE and FALSE never contain '%', so only
                // user-supplied values can trip the last test.
                if (Util.isEmpty(argMap) || !validArguments(out, argMap, IndexKeys.class)
                        || argMap.values().stream().anyMatch(s -> s.contains("%"))) {
                    printUsage(out, "index requires valid arguments", RoleUsage.INDEX.usageLabel);
                } else {
                    int count = 0;
                    // Operation names compare case-insensitively, so Rebuild is accepted.
                    if("build".equalsIgnoreCase(operation) || "rebuild".equalsIgnoreCase(operation)){
                        QueryOptions bundleQueryOptions = new QueryOptions();
                        // The role_name value is null here when only -role_type was given.
                        Bundle bundle = getBundle(out, argMap.get(ROLE_NAME), ctx, 0);
                        String bundleId = null;
                        String roleType = argMap.get(ROLE_TYPE);
                        // A matching role or a role type is required. A role name that matches
                        // nothing, with no role type, stops here.
                        if (bundle == null  && roleType == null) {
                            printUsage(out, "index requires valid bundle to index", RoleUsage.INDEX.usageLabel);
                        } else {
                            // bundleId stays null when only -role_type selects the roles, and it
                            // is passed as null to preprocessing and generation.
                            if (bundle != null) {
                                bundleId = bundle.getId();
                            }
                            try{
                                // Step search is forced on here; search uses the same setting by
                                // default.
                                BundleProfileRelationFilterBuilder.setBundleProfileRelationStepSubQuery(argMap.get(ROLE_NAME),roleType, bundleQueryOptions, true);
                            }catch(IllegalArgumentException iae){
                                printUsage(out, "index requires valid values for query", RoleUsage.INDEX.usageLabel);
                                return;
                            }

                            out.printf("%20s\n", "Acquiring Lock on BundleProfileRelation");
                            // try-with-resources closes the lock on every exit from this block,
                            // including the return after a failed acquisition and the exception
                            // path.
                            try(BundleProfileRelationLock lock = new BundleProfileRelationLock(ctx)){
                                // The 60 is passed to the lock unchanged. A false result aborts
                                // before any relation is read or changed.
                                if(lock.acquireLock(60)){
                                    out.printf("%20s\n", "Lock acquired on BundleProfileRelation");
                                    List<BundleProfileRelation> bundleProfileRelations =
                                            ctx.getObjects(BundleProfileRelation.class, bundleQueryOptions);
                                    BundleProfileRelationUtil svc = new BundleProfileRelationUtil();

                                    // Preprocessing returns the set of related ids that drives
                                    // generation. The transaction is committed before generation,
                                    // so this work stays persisted even if generation then fails,
                                    // which is why the error message warns that relations may be
                                    // incomplete.
                                    Set<String> relatedIds = svc.preProcessBundleProfileRelationsForRebuild(ctx, bundleProfileRelations, bundleId);
                                    ctx.commitTransaction();
                                    BundleProfileRelationProcessor processor = new BundleProfileRelationProcessor(ctx, null);
                                    // The id set is copied into a new list because the processor
                                    // takes a list.
                                    processor.generateBundleProfileRelations(new ArrayList<>(relatedIds), bundleId);
                                    // count is the processor's total of created relations, and it
                                    // is printed in the summary line below.
                                    count = processor.getBundleProfileRelationsCreated();
                                    ctx.commitTransaction();
                                }else{
                                    out.println("Unable to acquire lock on BundleProfileRelation, please try again later");
                                    return;
                                }
                            }catch(Exception e){
                                log.error("Exception during BundleProfileRelation " + operation, e);
                                out.println("Exception during BundleProfileRelation " + operation + ", relations may be incomplete: " + e);
                                return;
                            }
                            out.printf("%20s %s: %d\n", "Roles", operation, count);
                            out.println();

                        }
                    } else {
                        out.printf("%20s\n", "Unable to acquire lock to execute index");
                    }



                }
            }
        }
    }
    /**
     * Runs a filtered query over relation records and prints the matches grouped by role. It
     * numbers each role and, unless -l was given, each of that role's relations. Unlike show and
     * index, it passes values containing '%' through to the filter builder.
     */
    private void cmdSearch(List<String> args, PrintWriter out, BranoBexContext ctx) throws GeneralException {

        if(args.size()<1) {
            printUsage(out, "search requires argument", RoleUsage.SEARCH.usageLabel);
        } else if(args.get(0).equalsIgnoreCase(HELP)) {
            printUsage(out, "", RoleUsage.SEARCH.usageLabel);
        } else {
            Map<String, String> argMap = parseArgs(out, args);
            // An empty map signals a parse error, because a successful parse always contains the
            // preset e and s keys.
            if (Util.isEmpty(argMap) || !validArguments(out, argMap, SearchKeys.class)) {
                printUsage(out, "search requires valid arguments", RoleUsage.SEARCH.usageLabel);
            }else{
                QueryOptions qo = new QueryOptions();

                try{
                    // Without -step_search, the default string true is used.
                    String step_to_search = argMap.getOrDefault(STEP_SEARCH, String.valueOf(true));
                    // The role subquery is applied first and the other filters second, both on the
                    // same QueryOptions. The whole argMap is passed to the second call, including
                    // the internal e, s and l keys. Either call may throw
                    // IllegalArgumentException, which becomes a usage message.
                    BundleProfileRelationFilterBuilder.setBundleProfileRelationStepSubQuery(argMap.get(ROLE_NAME),argMap.get(ROLE_TYPE), qo, Boolean.parseBoolean(step_to_search));
                    BundleProfileRelationFilterBuilder.setBundleProfileRelationQueryOptions(argMap,qo);
                }catch(IllegalArgumentException iae){
                    printUsage(out, "search requires valid values for query", RoleUsage.SEARCH.usageLabel);
                    return;
                }

                List<BundleProfileRelation> bundleProfileRelations = ctx.getObjects(BundleProfileRelation.class, qo);

                if (Util.isEmpty(bundleProfileRelations)) {
                    // The printed map includes the internal flags, for example {app=HR, e=TRUE,
                    // s=TRUE}; the entry order follows HashMap.
                    out.printf("No results found for %s", argMap);
                    out.println();
                }else{
                    // Relations are sorted by display value before grouping, and groupingBy keeps
                    // that order within each role's list. The map itself is a HashMap, however, so
                    // the order of the role groups follows hashing, not the sort.
                    Map<String, List<BundleProfileRelation>> bundleProfileRelationMap = bundleProfileRelations.stream()
                            .sorted(Comparator.comparing(BundleProfileRelation::getDisplayValue))
                            .collect(Collectors.groupingBy(BundleProfileRelation::getBundleId));

                    // The count is of distinct roles, not relations: five relations spread over
                    // two roles print Showing 2 Result(s).
                    out.printf("%s %s %s:\n", "Showing", bundleProfileRelationMap.keySet().size(), "Result(s)");
                    // The range supplies the 1-based result number, while the body removes one key
                    // per pass, so the map is empty after the last pass.
                    IntStream.range(0, bundleProfileRelationMap.keySet().size()).forEach(i -> {
                        if(i>0){
                            // The separator goes between role groups only, never before the first
                            // one.
                            out.printf("\n%50s\n","---------------------------------");    
                        }
                        
                        // each pass takes and removes the next remaining bundle id from the map
                        Optional<String> firstBundleIdInNaturalOrder = bundleProfileRelationMap.keySet().stream().findFirst();
                        firstBundleIdInNaturalOrder.ifPresent(bundleId -> {
                            List<BundleProfileRelation> profileRelations = bundleProfileRelationMap.remove(bundleId);
                            try{
                                // A null return (no match by name or id) prints nothing and the
                                // relations are still listed. Only a GeneralException from the
                                // lookup prints the fallback line and skips this role's relations.
                                getBundle(out, bundleId, ctx, i+1);
                            }catch(GeneralException ge){
                                // The group is never empty, since groupingBy creates a key only
                                // for a member it has seen, so get(0) always finds the first
                                // relation.
                                out.printf("%20s: %s\n", "Role Not Found", profileRelations.get(0).getDescription());
                                // This return leaves only the current lambda, so the loop moves on
                                // to the next role.
                                return;
                            }
                            if (argMap.getOrDefault(ENTITLEMENTS, "FALSE").equalsIgnoreCase("TRUE") && profileRelations.size() > 0) {
                                out.printf("%15s %s %s:\n", "Showing", profileRelations.size(), "Relations");
                                IntStream.range(0, profileRelations.size()).forEach(j -> {
                                    BundleProfileRelation bundleProfileRelation = profileRelations.get(j);
                                    // A relation with no steps prints none instead of a number, so
                                    // the numbering can skip: Relation 1, then Relation 3 when the
                                    // second relation has no steps.
                                    if(Util.isEmpty(bundleProfileRelation.getBundleProfileRelationSteps())){
                                        out.printf("%20s: %s\n","Relations","none");
                                    }else{
                                        out.printf("%17s %s\n", "Relation", j+1);
                                        printRelation(ctx, out, bundleProfileRelation);
                                    }
                                                    
                                    if (argMap.getOrDefault(STATUSES, "FALSE").equalsIgnoreCase("TRUE")) {
                                        // Here status is indented to the relation detail column
                                        // (35), unlike show, which uses the header column (20).
                                        out.printf("%35s: %s\n", "Status", bundleProfileRelation.getAppStatus());
                                    }
                                    out.println();
                                });
                            } 
                        });
                    });
                }
            }
        }
    }

    /**
     * Prints every usage block in declaration order, SHOW, INDEX, then SEARCH; args is ignored.
     */
    private void cmdHelp(List<String> args, PrintWriter out) throws GeneralException {
        Arrays.stream(RoleUsage.values()).forEach(roleUsage -> {
            printUsage(out, roleUsage.commandLabel, roleUsage.usageLabel);
        });
    }

        /**
         * Prints a relation's source, its required, inherited and permitted flags, and its step
         * path; a relation with no steps gets only a missing-path line. Permission wording is used
         * only when the type equals Permission exactly, so any other type, including null, prints
         * as an entitlement.
         */
        private void printRelation(BranoBexContext ctx, PrintWriter out, BundleProfileRelation relation) {
        if(Util.isEmpty(relation.getBundleProfileRelationSteps())){
            // The newline is part of the argument, which makes the string 25 characters long,
            // wider than 20, so it prints with no padding.
            out.printf("%20s", "Missing path information\n");
        } else {
            if("Permission".equals(relation.getType())){
                out.printf("%35s: %s\n", "Permission Application", relation.getSourceApplication().getName());
                out.printf("%35s: %s\n", "Permission Target", relation.getAttribute());
                out.printf("%35s: %s\n", "Permission Right", relation.getValue());
            }else{
                out.printf("%35s: %s\n", "Entitlement Application", relation.getSourceApplication().getName());
                out.printf("%35s: %s\n", "Entitlement Attribute", relation.getAttribute());
                out.printf("%35s: %s\n", "Entitlement Value", relation.getValue());
            }
            // The flags go in the same 35-wide column as the source lines above, and a blank line
            // follows before the steps.
            out.printf("%35s: %s\n%35s: %s\n%35s: %s\n\n", "required",relation.isRequired(), "inherited", relation.isInherited(), "permitted", relation.isPermitted());

                out.printf("%35s: %s\n", "Steps", "[");
                // Null steps are skipped; the list itself was checked as non-empty above.
                relation.getBundleProfileRelationSteps().stream()
                    .filter(themToBeDeleted -> !Objects.isNull(themToBeDeleted))
                    .forEach(bundleProfileRelationStep -> {

                        String stepType = bundleProfileRelationStep.getStepType();
                        String relationshipStatus = "";
                        // A step type other than inherited, permitted or required leaves an empty
                        // label, so only the role name shows for that step.
                        if ("inherited".equals(stepType)){

                            relationshipStatus = "inherits from:";

                        } else if ("permitted".equals(stepType)){

                            relationshipStatus = "permits:";

                        } else if ("required".equals(stepType)){

                            relationshipStatus = "requires:";

                        }

                        String name;
                        // A failed name lookup prints the step's bundle id instead, so one bad
                        // step does not stop the rest of the path.
                        try {
                            name = ObjectUtil.getName(ctx, Bundle.class, bundleProfileRelationStep.getBundleId());
                        } catch (GeneralException e) {
                            name = "Name not found for BundleId: "+bundleProfileRelationStep.getBundleId();
                        }
                        // %52s right-aligns the label to column 52, nesting the step lines under
                        // the Steps line; an empty label still yields 52 spaces.
                        out.printf("%52s %s\n", relationshipStatus, name);
                    });

                out.printf("%38s\n", "]");

            }
        }

    /**
     * Consumes every token in args into a key/value map that starts with e=TRUE and s=TRUE. Any
     * error prints a message and returns a new empty map, which callers treat as invalid. Keys are
     * not checked against a subcommand's whitelist here.
     */
    private Map<String, String> parseArgs(PrintWriter out, List<String> args) throws GeneralException {
        Map<String, String> argMap = new HashMap<>();
        argMap.put(ENTITLEMENTS, "TRUE");
        argMap.put(STATUSES, "TRUE");
        while (args.size() > 0) {
            // Every dash is removed, not only leading ones, and the key is lowercased with
            // Locale.ROOT, so -Role_Name, --role_name and role_name all give role_name.
            String key = args.remove(0).replaceAll("-", "").toLowerCase(Locale.ROOT);
            String value=null;
            switch (key) {
                // help at any position prints the search usage, even under show or index, and
                // stops parsing.
                case HELP:
                    printUsage(out, "rolerelationship search help", RoleUsage.SEARCH.usageLabel);
                    return new HashMap<String,String>(); // prompt user to correct arguments
                // -l takes no value. It turns off both display flags and adds the l key, which
                // validation expects to see.
                case "l":
                    argMap.put(ENTITLEMENTS, "FALSE");
                    argMap.put(STATUSES, "FALSE");
                    argMap.put(LIST, "ACKNOWLEDGED");
                    break;
                // These keys take the next token as their value. e and s are not listed, so a user
                // who passes them gets the unexpected-argument error.
                case APP: case APP_STATUS: case ENT_PERM_TYPE: case ENT_ATTR: case ENT_VALUE: case INHERITANCE: case PERM_RIGHT: case PERM_TARGET: case REL2ROLE: case REQ_PERM_TYPE: case ROLE_NAME: case ROLE_TYPE:
                case STEP_SEARCH:
                    if (args.size() > 0) {
                        value = args.remove(0);
                        break;
                    }
                    // a key without a following value falls through to the error below
                default:
                    out.printf("%20s: %s\n", "Unexpected argument found", key);
                    return new HashMap<String,String>(); //prompt user to correct arguments
            }

            if ((value == null) && (argMap.get(key) == null)) {
                out.printf("%20s: %s\n", "No argument value found", key);
                return new HashMap<String,String>(); // prompt user to correct arguments
            }

            // A value beginning with '-' is treated as a missing value, so -role_name -app HR
            // stops with the key/value error. When the key was already set by an earlier token,
            // the dashed value is skipped instead of failing.
            if ((value == null || value.startsWith("-")) && argMap.get(key) == null) {
                out.printf("%20s: %s %s\n", "Unexpected argument key/value found", key, value);
                return new HashMap<String,String>(); // prompt user to correct arguments
            }
            // A repeated key overwrites its earlier value, so the last occurrence wins.
            if (value != null && !value.startsWith("-")) {
                argMap.put(key, value);
            }
        }
        return argMap;
    }

    /**
     * Builds the allowed keys from the enum's constant names in lowercase (ShowKeys gives [e, s,
     * l]) and succeeds only when every map key is among them. On failure it prints one line per
     * unknown key, showing the full allowed list before the key.
     */
    private <E extends Enum<E>> boolean validArguments(PrintWriter out, Map<String, String> argMap, Class<E> enumClass) {
        List<String> keys = Arrays.stream(enumClass.getEnumConstants()).map(Enum::name).map(String::toLowerCase).collect(Collectors.toList());
        // An empty map passes, since containsAll of an empty set is true; callers that need
        // arguments test for emptiness themselves.
        if(keys.containsAll(argMap.keySet())) {
            return true;
        } else {
            argMap.keySet().forEach(s -> {
                if(!keys.contains(s)) {
                    out.printf("%20s: %s %s\n", "Unexpected argument key/value found", keys, s);
                }
            });
        }
        return false;
    }

    /**
     * Prints the message, then the usage text, each on its own line; an empty message still leaves
     * a blank line, as in search help.
     */
    private void printUsage(PrintWriter out, String message, String usage) {
        out.println(message);
        out.println(usage);
    }

    /**
     * Each entry pairs a headline (commandLabel, printed only by help) with an options block
     * (usageLabel, printed by help and by the error paths of its subcommand).
     */
    private enum RoleUsage {
        SHOW("\nShow usage: rolerelationship show <ROLE_NAME> [-l] - returns details, entitlements and status for the requested role\n"
                , "\tOptions:\n" +
                "\t\tsuppress entitlement and status info\t\t\t-l\n" +
                "\n"),
        /**
         * The options text lists only build, although cmdIndex accepts rebuild as well.
         */
        INDEX( "\nIndex usage: rolerelationship index [function] [filter]\n\n", "\tOptions:\n" +
                "\t\t\t\t\t\t\tbuild\t\tDeletes and then builds matching BundleProfileRelation records\n\n" +
                "\t\tfilter roles\t\t\t\t-role_name <role_name_or_id>\n" +
                "\t\t\t\t\t\t\t-role_type <role_type_value>\n" + 
                "\t\t\t\t\t\t\t* wildcards not supported"),


        /**
         * The notes at the end are built from the key constants, so they stay in step if those
         * keys are renamed.
         */
        SEARCH("\nSearch usage: rolerelationship search [filter] [-l] - perform search for roles related to parameters\n", "\tOptions:\n" +
                "\t\tsuppress entitlement and status info\t\t\t-l\n" +
                "\n" +
                "\t\tfilter applications\t\t\t-app <app_name_or_id>\n" +
                "\t\t\t\t\t\t\t-app_status <app_status>\n" +
                "\t\tfilter roles\t\t\t\t-role_name <role_name_or_id>\n" +
                "\t\t\t\t\t\t\t-role_type <role_type>\n" +
                "\n" +
                "\t\tfilter entitlements\t\t\t-ent_attr <attribute>\n" +
                "\t\t\t\t\t\t\t-ent_value <value>\n" +
                "\n" +
                "\t\tfilter permissions\t\t\t-perm_right <right>\n" +
                "\t\t\t\t\t\t\t-perm_target <target>\n" +
                "\n" +
                "\t\tfilter relationships\t\t\t-inheritance <inheritance>\n" +
                "\t\t\t\t\t\t\t-rel2role <relationship_to_role>\n" +
                "\n" +
                "\t\tfilter entitlement types\t\t-ent_perm_type <relation_type>\n" +
                "\n" +
                "\t\tfilter required or permission\t\t-req_perm_type <req_perm_type>\n" +
                "\n" +
                "\t\tfilter roles in the path to source\t\t-step_search [ TRUE (default) | FALSE ]\n" +
                "\n" +
                "\tFixed Values:\n" +
                "\t\t<relationship_to_role>\t\t\tANY\n" +
                "\t\t\t\t\t\t\tDIRECT_ONLY - Only show where privilege is derived from the role\n" +
                "\t\t\t\t\t\t\tDIRECT_SELECTED_INDIRECT - ANY and allow inheritance/req_perm_type filters\n" +
                "\t\t\t\t\t\t\tALL_INDIRECT - Only show where privilege is derived from other roles\n" +
                "\t\t\t\t\t\t\tSELECTED_INDIRECT - Only show where privilege is derived from other roles and allow entitlement/permission filters\n" +
                "\n" +
                "\t\t<relation_type>\t\t\t\tANY\n" +
                "\t\t\t\t\t\t\tENTITLEMENT - Entitlements only\n" +
                "\t\t\t\t\t\t\tPERMISSION - Permissions only\n" +
                "\n" +
                "\t\t<inheritance>\t\t\t\tANY\n" +
                "\t\t\t\t\t\t\tSELF_ONLY - Privileges derived from role only\n" +
                "\t\t\t\t\t\t\tINHERITED_ONLY - Privilege derived from inheritance only\n" +
                "\n" +
                "\t\t<app_status>\t\t\t\tAPP_NOTFOUND - Application is not found, role is orphaned\n" +
                "\t\t\t\t\t\t\tENT_NOTFOUND - Entitlement not found\n" +
                "\t\t\t\t\t\t\tOK - Application exists\n" +
                "\n" +
                "\t\t<req_perm_type>\t\t\t\tANY\n" +
                "\t\t\t\t\t\t\tREQUIRED_ONLY - Required is only set to true\n" +
                "\t\t\t\t\t\t\tPERMITTED_ONLY - Permitted is only set to true\n" +
                "\t\t\t\t\t\t\tNEITHER - Neither is set to true\n" +
                "\t\t\t\t\t\t\tBOTH - Both Requried and Permitted is set to true\n" +
                "\n" +
                "\tNotes: \n" +
                "\t\t-rel2role options [ ANY | DIRECT_ONLY | ALL_INDIRECT ] are incompatible with specified [ " + INHERITANCE + " | " + REQ_PERM_TYPE + " ] filters other than 'ANY'\n" +
                "\n" +
                "\t\t" + ENT_PERM_TYPE + " value of " + PERMISSION + " is incompatible with " + ENT_ATTR + " and " + ENT_VALUE + " criteria\n" +
                "\n" +
                "\t\t" + ENT_PERM_TYPE + " value of " + ENTITLEMENT + " is incompatible with " + PERM_RIGHT + " and " + PERM_TARGET + " criteria\n" +
                "\n" +
                "\t\t" + ROLE_NAME + ", " + ENT_ATTR + ", " + ENT_VALUE + ", " + PERM_RIGHT + ", " + PERM_TARGET + " support wildcard search with '%'\n")
        ;
        public final String commandLabel;
        public final String usageLabel;
        /**
         * descriptionLabel is stored as commandLabel; both names refer to the same headline text.
         */
        RoleUsage(String descriptionLabel, String usageLabel) {
            this.commandLabel = descriptionLabel;
            this.usageLabel = usageLabel;
        }
    }
}
