/*
 * Shows all quick links and launches one by name through a QuickLinkExecutorBean bound to this
 * bean. A workflow link with identities chosen on the page is launched for their ids. Otherwise
 * the executor processes the link, and an outcome naming a workflow means identities are still
 * needed, so the page stays with a warning.
 */
package branobex.web;

import java.util.ArrayList;
import java.util.List;

import branobex.object.Identity;
import branobex.object.QuickLink;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;

/**
 * The quick links page: lists the quick links and launches one through a
 * QuickLinkExecutorBean built on this page bean, which receives its
 * messages, session values and redirects. A workflow link is launched for
 * the identities given, or asks for them.
 */
public class QuickLinksBean extends BaseBean {

    public static final String OUTCOME_SELF = "/quickLinks?faces-redirect=true";

    private List<Identity> _identities;

    public List<QuickLink> getQuickLinks() throws GeneralException {
        return getContext().getObjects(QuickLink.class);
    }

    /** The identities a workflow link is launched for (IdentityNameListConverter). */
    public List<Identity> getIdentities() {
        return _identities;
    }

    public void setIdentities(List<Identity> identities) {
        _identities = identities;
    }

    /**
     * Launch the named quick link; the outcome is the link's, or null to stay
     * on the page.
     */
    public String launch(String name) {
        QuickLinkExecutorBean executor = new QuickLinkExecutorBean(this);
        try {
            QuickLink link = getContext().getObjectByName(QuickLink.class, name);
            if (link == null)
                throw new GeneralException("Could not find QuickLink: " + name);
            // Only a non-empty selection takes this path, and the identities are passed by id, not
            // by name.
            if (QuickLink.ACTION_WORKFLOW.equals(link.getAction()) && !Util.isEmpty(_identities)) {
                List<String> ids = new ArrayList<String>();
                for (Identity identity : _identities)
                    ids.add(identity.getId());
                return executor.launchWorkflow(link, null, ids);
            }
            String outcome = executor.processQuickLink(link, null, true);
            // An outcome that starts with the workflow action and a colon is not followed: the
            // page stays and asks for identities.
            if (outcome != null && outcome.startsWith(QuickLink.ACTION_WORKFLOW + ":")) {
                addMessage(new Message(Message.Type.Warn, "quick_links_select_identities", name));
                return null;
            }
            // the executor leaves its messages in the session: the page shown again shows them
            return (outcome != null) ? outcome : OUTCOME_SELF;
        } catch (GeneralException e) {
            // A missing link or a failed launch is shown as a message, and the page stays.
            addMessage(e);
            return null;
        }
    }
}
