package branobex.web;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.QuickLink;
import branobex.service.MessageDTO;
import branobex.service.quicklink.QuickLinkLauncher;
import branobex.service.quicklink.QuickLinkLauncher.QuickLinkLaunchResult;
import branobex.service.quicklink.QuickLinksService;
import branobex.tools.GeneralException;
import branobex.tools.Message;

/**
 * JSF bean that is capable of executing a quick link
 */
public class QuickLinkExecutorBean extends BaseBean {

    private static final Log log = LogFactory.getLog(QuickLinkExecutorBean.class);


    /**
     * Bean that receives session messages, session scope values and redirects.
     */
    private BaseBean baseBean;
    
    /**
     * Constructor
     */
    public QuickLinkExecutorBean(BaseBean baseBean) {
        super();
        this.baseBean = baseBean;
    }

    @SuppressWarnings("unchecked")
	public String processQuickLink(QuickLink link, String identityId, boolean wfIdentitySelection)
            throws GeneralException {
        String result = null;

        
        QuickLinkLauncher quickLinkLauncher = new QuickLinkLauncher(getContext(), getLoggedInUser());
        QuickLinkLaunchResult launchResult = quickLinkLauncher.launch(link,wfIdentitySelection,getSessionScope());

        //Set the result messages
        if (launchResult.getMessages() != null && launchResult.getMessages().size() > 0){
            for (MessageDTO messageDTO : launchResult.getMessages())
                baseBean.addMessageToSession(new Message(messageDTO.getStatus(), messageDTO.getMessageOrKey()));
        }

        // Branch order matters: identity selection wins over a redirect URL, which wins over a
        // launched workflow, so a result with several flags set takes the first match only.
        if (launchResult.isSelectIdentitiesForWorkflow())
            result = calculateWorkflowQuickLinkToken(launchResult);
        else if (null != launchResult.getRedirectUrl()){
            // A redirect leaves the result null, so no JSF outcome navigation follows it.
            navigateToUrl(launchResult.getRedirectUrl());
        }
        else if (launchResult.isWorkFlowLaunched())
           result = getWorkflowOutcome(launchResult);
        else {
            // Launch arguments reach the next page only through the session scope, and only when
            // the link neither redirects nor launches a workflow.
            if (null != launchResult.getArguments()){
                for (Map.Entry<String, Object> entry : launchResult
                        .getArguments().entrySet())
                    baseBean.getSessionScope().put(entry.getKey(),
                            entry.getValue());
            }
            result = launchResult.getAction();
        }

        return result;
    }

    /**
     * Convenience method to standardize the format of an outcome for quicklink token
     * @param launchResult The QuickLinkLaunchResult from launching the workflow quicklink
     * @return The outcome to navigate to
     */
    public static String calculateWorkflowQuickLinkToken(QuickLinkLaunchResult launchResult){
        // getWorkflowQuicklink splits at the first colon, so a name that itself contains colons is
        // recovered whole as long as this prefix has none.
        return QuickLink.ACTION_WORKFLOW + ":" + launchResult.getQuickLinkName();
    }

    /**
     * Get the WF quicklink from the token.
     * @param token The token that is used to store the quicklink
     * @return The QuickLink or null
     * @throws GeneralException if the QuickLink named in the token cannot be found
     */
    public QuickLink getWorkflowQuicklink(String token) throws GeneralException {
        QuickLink link = null;
        int colon = token.indexOf(':');
        // A token without a colon yields null rather than an exception. Only a token whose name is
        // not found throws.
        if (colon > -1){
            String name = token.substring(colon +1);
            QuickLinksService quickLinksService = new QuickLinksService(baseBean.getContext(), baseBean.getLoggedInUser(), baseBean.getSessionScope());
            link = quickLinksService.getQuickLink(name);
            if (null == link)
                throw new GeneralException("Could not find QuickLink: " + name );
        }
        return link;
    }

    public String launchWorkflow(QuickLink link, String identityId, List<String> identityIds) throws GeneralException {
        // Non-workflow links are rejected before anything is launched.
        if (!QuickLink.ACTION_WORKFLOW.equals(link.getAction()))
            throw new GeneralException("Expected a workflow QuickLink: " + link);

        QuickLinkLauncher launcher = new QuickLinkLauncher(getContext(), getLoggedInUser());
        QuickLinkLaunchResult result = launcher.launchWorkflow(link, identityId, identityIds, getSessionScope());
        return getWorkflowOutcome(result);
    }

    /**
     * Convenience method to standardize the format of the outcome
     * @param result The launched Workflow result
     * @return The next page of the result, or "viewHome" if it has none
     */
    private static String getWorkflowOutcome(QuickLinkLaunchResult result){
        return (null != result.getNextPage())
                ? result.getNextPage()
                : "viewHome";
    }

    /**
     * Redirect the user to the provided URL.
     * @param url The url to redirect to
     */
    private void navigateToUrl(String url) {
        try {
            URI redirectURI = new URI(url);
            String redirectURLString = url;

            /* Make URLs relative to the base of the webapp */
            /* And not the base of the server.  Otherwise
             * context path would not be appended */
            if (!redirectURI.isAbsolute()) {
                // Relative URLs get the context path, and normalize drops "." segments. For
                // example, context "/app" and "a/./b" give "/app/a/b". Absolute URLs are passed
                // through unchanged.
                redirectURLString = getRequestContextPath() + "/" + redirectURI.normalize().toString();
            } 

            baseBean.redirect(redirectURLString);
        } catch (IOException ioe) {
            // Redirect failures are logged rather than rethrown
            log.warn("Exception encountered during processing external quicklink.  Exception: " + ioe.getMessage(), ioe);
        } catch (URISyntaxException use) {
            // An unparseable URL is only logged, so the user stays on the current page.
            log.warn("Invalid uri for external quick link: " + url, use);            
        }
    }


}
