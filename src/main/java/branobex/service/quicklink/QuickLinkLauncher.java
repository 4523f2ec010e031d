/*
 * Decides whether the user may use a quick link for themself or for others, and turns a click into
 * a QuickLinkLaunchResult. The decision comes from the options stored per link in the UIConfig and
 * from the dynamic scope names held in the session. launch checks both directions, then takes the
 * first case that applies: identity selection or a direct start for a workflow link, a redirect
 * for a link with a URL, else the action's page with arguments. launchWorkflow checks again for
 * the targets it is given and queues one request for all of them. getOptions is also the options
 * reader for the other quick link classes.
 */
package branobex.service.quicklink;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.RequestManager;
import branobex.authorization.UnauthorizedAccessException;
import branobex.object.Attributes;
import branobex.object.Identity;
import branobex.object.QuickLink;
import branobex.object.Request;
import branobex.object.RequestDefinition;
import branobex.object.UIConfig;
import branobex.object.Workflow;
import branobex.service.MessageDTO;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;

/**
 * Checks who may use a quick link and launches it for the logged-in user.
 * <p>
 * A quick link's settings are kept in the UIConfig, under
 * {@value #CONFIG_QUICK_LINKS}: a map from the link's name to its options.
 * {@value #OPT_ALLOW_SELF} and {@value #OPT_ALLOW_OTHERS} name the dynamic
 * scopes (populations) whose members may use the link for themselves and for
 * others; {@value #OPT_URL} sends the user to a page, {@value #OPT_ARGUMENTS}
 * are handed to the next page, and workflow links start the workflow named by
 * {@value #OPT_WORKFLOW} (else the link's name) through a
 * {@value #WORKFLOW_REQUEST} request, then show {@value #OPT_NEXT_PAGE}.
 */
public class QuickLinkLauncher {

    private static final Log log = LogFactory.getLog(QuickLinkLauncher.class);

    /** UIConfig attribute holding the options of each quick link by its name. */
    public static final String CONFIG_QUICK_LINKS = "quickLinks";

    /**
     * Option keys in a link's map: allowSelf and allowOthers hold lists of dynamic scope names,
     * arguments holds a map, and the rest hold single strings.
     */
    public static final String OPT_ALLOW_SELF = "allowSelf";
    public static final String OPT_ALLOW_OTHERS = "allowOthers";
    public static final String OPT_URL = "url";
    public static final String OPT_ARGUMENTS = "arguments";
    public static final String OPT_WORKFLOW = "workflow";
    public static final String OPT_NEXT_PAGE = "nextPage";

    /** Argument handed to the next page: the name of the quick link launched. */
    public static final String ARG_QUICK_LINK = "quickLink";

    /** Session attribute holding the names of the logged-in user's dynamic scopes. */
    public static final String ATT_DYNAMIC_SCOPE_NAMES = "dynamicScopeNames";

    /** The request definition that runs workflows launched from quick links. */
    public static final String WORKFLOW_REQUEST = "Workflow Request";

    /** Attributes of the workflow request. */
    public static final String REQ_WORKFLOW = "workflow";
    public static final String REQ_QUICK_LINK = "quickLink";
    public static final String REQ_LAUNCHER = "launcher";
    public static final String REQ_IDENTITY_IDS = "identityIds";

    /**
     * Message keys, each formatted with one parameter: the link name for the first, the workflow
     * name for the second.
     */
    public static final String MSG_UNAUTHORIZED = "ui_quick_link_launch_unauthorized_access";
    public static final String MSG_WORKFLOW_LAUNCHED = "ui_quick_link_workflow_launched";

    private BranoBexContext context;
    /**
     * The logged-in user, who owns launched workflow requests and is their target when none is
     * given.
     */
    private Identity user;

    public QuickLinkLauncher(BranoBexContext context, Identity user) {
        this.context = context;
        this.user = user;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Populations
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Whether a member of the dynamic scopes given may use the link, for
     * themselves (selfService) or for others.
     */
    public boolean validateQuickLink(QuickLink link, boolean selfService, List<String> dynamicScopeNames)
        throws GeneralException {

        // A user with no dynamic scopes may use no link at all.
        if (link == null || user == null || Util.isEmpty(dynamicScopeNames))
            return false;
        Attributes<String, Object> options = getOptions(context, link.getName());
        // A missing allow list matches nothing, and one shared scope is enough. For example,
        // allowOthers [HelpDesk] with session scopes [Everyone, HelpDesk] gives true for others.
        List<String> allowed = options.getStringList(selfService ? OPT_ALLOW_SELF : OPT_ALLOW_OTHERS);
        for (String scope : Util.safeIterable(allowed)) {
            if (dynamicScopeNames.contains(scope))
                return true;
        }
        return false;
    }

    /**
     * The options of the quick link of that name; empty when it has none.
     */
    @SuppressWarnings("unchecked")
    static Attributes<String, Object> getOptions(BranoBexContext context, String name) throws GeneralException {
        // Every step falls back to empty options: no UIConfig, no quickLinks map, a null name or a
        // non-map entry for the link.
        UIConfig config = context.getObjectByName(UIConfig.class, UIConfig.OBJ_NAME);
        Object links = (config != null) ? config.getObject(CONFIG_QUICK_LINKS) : null;
        Object options = (links instanceof Map && name != null) ? ((Map<String, Object>) links).get(name) : null;
        // The link's map is wrapped in a new Attributes so callers can use its typed getters.
        return (options instanceof Map)
            ? new Attributes<String, Object>((Map<String, Object>) options)
            : new Attributes<String, Object>();
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Launching
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Launch a quick link the user clicked. A user outside the link's
     * populations gets an error message and nothing else. A workflow link
     * asks for the identities to run on when wfIdentitySelection is set and
     * the user may use it for others, else starts the workflow for the user;
     * a link with a URL redirects there; any other link leads to its action's
     * page with its arguments.
     *
     * @param sessionScope the session, holding the user's dynamic scope names
     */
    public QuickLinkLaunchResult launch(QuickLink link, boolean wfIdentitySelection, Map<String, Object> sessionScope)
        throws GeneralException {

        if (link == null)
            throw new GeneralException("No quick link to launch");
        // Scope names are read from the session once and used for both checks.
        List<String> scopes = getDynamicScopeNames(sessionScope);
        boolean self = validateQuickLink(link, true, scopes);
        boolean others = validateQuickLink(link, false, scopes);

        QuickLinkLaunchResult result = new QuickLinkLaunchResult(link.getName());
        // When the user is in neither population, the result gets only the error message and no
        // other field.
        if (!self && !others) {
            result.addMessage(new MessageDTO(Message.error(MSG_UNAUTHORIZED, link.getName()), getLocale(sessionScope), null));
            return result;
        }

        Attributes<String, Object> options = getOptions(context, link.getName());
        // The action is tested before the URL, so a workflow link ignores any url option.
        if (QuickLink.ACTION_WORKFLOW.equals(link.getAction())) {
            // Identity selection needs both the caller's flag and the others permission; otherwise
            // the workflow starts for the user alone, and launchWorkflow's result replaces the one
            // built here. launchWorkflow then checks the self permission, so a user allowed only
            // for others, with the flag off, gets an UnauthorizedAccessException rather than an
            // error message.
            if (wfIdentitySelection && others)
                result.setSelectIdentitiesForWorkflow(true);
            else
                result = launchWorkflow(link, user.getId(), null, sessionScope);
        } else if (Util.isNotNullOrEmpty(options.getString(OPT_URL))) {
            result.setRedirectUrl(options.getString(OPT_URL));
        } else {
            // Keys of the arguments option become strings, and the quick link name is put last, so
            // it overrides an argument with the same key.
            Map<String, Object> args = new HashMap<String, Object>();
            Object linkArgs = options.get(OPT_ARGUMENTS);
            if (linkArgs instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) linkArgs).entrySet())
                    args.put(String.valueOf(e.getKey()), e.getValue());
            }
            args.put(ARG_QUICK_LINK, link.getName());
            result.setArguments(args);
            result.setAction(link.getAction());
        }
        return result;
    }

    /**
     * Start a workflow link's workflow on the identities given (identityIds,
     * else identityId, else the user), queued as a {@value #WORKFLOW_REQUEST}
     * request.
     *
     * @throws UnauthorizedAccessException if the user may not use the link
     *         for those identities
     */
    public QuickLinkLaunchResult launchWorkflow(QuickLink link, String identityId, List<String> identityIds,
                                                Map<String, Object> sessionScope) throws GeneralException {

        // A null link or any action other than workflow is rejected before permissions are
        // checked.
        if (link == null || !QuickLink.ACTION_WORKFLOW.equals(link.getAction()))
            throw new GeneralException("Expected a workflow QuickLink: " + link);

        // identityIds takes precedence over identityId, and the user is the target only when both
        // are empty. For example, (null, null) gives [user id] and (X, [A, B]) gives [A, B].
        List<String> targets = new ArrayList<String>();
        if (!Util.isEmpty(identityIds))
            targets.addAll(identityIds);
        else
            targets.add((identityId != null) ? identityId : user.getId());
        // The self controls apply only to a single target that is the user; a list holding the
        // user and another identity is checked against allowOthers.
        boolean self = targets.size() == 1 && Util.nullSafeEq(targets.get(0), user.getId());
        if (!validateQuickLink(link, self, getDynamicScopeNames(sessionScope)))
            throw new UnauthorizedAccessException(new Message(MSG_UNAUTHORIZED, link.getName()));

        Attributes<String, Object> options = getOptions(context, link.getName());
        // An empty workflow option counts as unset, and the link name is used instead.
        String workflowName = Util.isNotNullOrEmpty(options.getString(OPT_WORKFLOW))
            ? options.getString(OPT_WORKFLOW) : link.getName();
        // The workflow and the request definition are both looked up before the request is built,
        // so a missing one queues nothing.
        if (context.getObjectByName(Workflow.class, workflowName) == null)
            throw new GeneralException("Could not find Workflow: " + workflowName);
        RequestDefinition def = context.getObjectByName(RequestDefinition.class, WORKFLOW_REQUEST);
        if (def == null)
            throw new GeneralException("Could not find RequestDefinition: " + WORKFLOW_REQUEST);

        Request request = new Request(def);
        request.setName(workflowName);
        request.setOwner(user);
        request.setLauncher(user.getName());
        Attributes<String, Object> atts = new Attributes<String, Object>();
        atts.put(REQ_WORKFLOW, workflowName);
        atts.put(REQ_QUICK_LINK, link.getName());
        atts.put(REQ_LAUNCHER, user.getName());
        // All targets go into this one request.
        atts.put(REQ_IDENTITY_IDS, targets);
        request.setAttributes(atts);
        RequestManager.addRequest(context, request);
        if (log.isDebugEnabled())
            log.debug("Quick link " + link.getName() + " queued workflow " + workflowName + " for " + targets);

        // A fresh result with no arguments, action or redirect; nextPage stays null when the
        // option is unset.
        QuickLinkLaunchResult result = new QuickLinkLaunchResult(link.getName());
        result.setWorkFlowLaunched(true);
        result.setNextPage(options.getString(OPT_NEXT_PAGE));
        result.addMessage(new MessageDTO(new Message(MSG_WORKFLOW_LAUNCHED, workflowName), getLocale(sessionScope), null));
        return result;
    }

    /**
     * The dynamic scope names the session holds for the user; none when it
     * holds none.
     */
    static List<String> getDynamicScopeNames(Map<String, Object> sessionScope) {
        // Util.asList turns the session value into a list; null entries are dropped and the rest
        // are kept as their toString. No session or no value gives an empty list, which
        // validateQuickLink treats as no permission.
        Object names = (sessionScope != null) ? sessionScope.get(ATT_DYNAMIC_SCOPE_NAMES) : null;
        List<String> list = new ArrayList<String>();
        for (Object name : Util.safeIterable(Util.asList(names))) {
            if (name != null)
                list.add(name.toString());
        }
        return list;
    }

    private static Locale getLocale(Map<String, Object> sessionScope) {
        // Only a Locale object in the session counts; anything else passes a null locale to
        // MessageDTO.
        Object locale = (sessionScope != null) ? sessionScope.get("locale") : null;
        return (locale instanceof Locale) ? (Locale) locale : null;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Result
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * What launching a quick link led to: identities to pick for a workflow,
     * a URL to go to, a workflow started, or an action's page with arguments;
     * and the messages for the user.
     */
    public static class QuickLinkLaunchResult {

        /**
         * Fields keep their defaults unless the matching package-level setter ran, so a reader
         * tells the outcome apart by checking the flags and nulls.
         */
        private String quickLinkName;
        /**
         * Stays null until the first addMessage, so getMessages returns null for a result with no
         * messages.
         */
        private List<MessageDTO> messages;
        private boolean selectIdentitiesForWorkflow;
        private String redirectUrl;
        private boolean workFlowLaunched;
        private Map<String, Object> arguments;
        private String action;
        private String nextPage;

        public QuickLinkLaunchResult(String quickLinkName) {
            this.quickLinkName = quickLinkName;
        }

        public String getQuickLinkName() {
            return quickLinkName;
        }

        public List<MessageDTO> getMessages() {
            return messages;
        }

        void addMessage(MessageDTO message) {
            if (messages == null)
                messages = new ArrayList<MessageDTO>();
            messages.add(message);
        }

        public boolean isSelectIdentitiesForWorkflow() {
            return selectIdentitiesForWorkflow;
        }

        void setSelectIdentitiesForWorkflow(boolean b) {
            selectIdentitiesForWorkflow = b;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        void setRedirectUrl(String url) {
            redirectUrl = url;
        }

        public boolean isWorkFlowLaunched() {
            return workFlowLaunched;
        }

        void setWorkFlowLaunched(boolean b) {
            workFlowLaunched = b;
        }

        public Map<String, Object> getArguments() {
            return arguments;
        }

        void setArguments(Map<String, Object> args) {
            arguments = args;
        }

        public String getAction() {
            return action;
        }

        void setAction(String action) {
            this.action = action;
        }

        public String getNextPage() {
            return nextPage;
        }

        void setNextPage(String page) {
            nextPage = page;
        }
    }
}
