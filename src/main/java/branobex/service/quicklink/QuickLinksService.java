/*
 * Works out which quick links a user may use and keeps the user's chosen home page cards. Each
 * public method rebuilds the available links from scratch through getAvailableQuickLinks, which
 * asks a QuickLinkLauncher about every stored QuickLink. The result is a name-keyed map in name
 * order. Reading cards filters the chosen or default names against that map. Saving checks each
 * card against it before writing the identity attribute and committing. The user and the dynamic
 * scope names are fixed when the service is built and are shared by every call.
 */
package branobex.service.quicklink;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import branobex.api.BranoBexContext;
import branobex.object.Attributes;
import branobex.object.Identity;
import branobex.object.QuickLink;
import branobex.object.UIConfig;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * The quick links a user may use, and the ones they chose as cards for their
 * home page. A link is available when the user belongs to one of its
 * populations, for themselves or for others (see {@link QuickLinkLauncher}).
 * The user's chosen cards are the names in their identity attribute
 * {@value #ATT_QUICK_LINK_CARDS}; a user who never chose gets the UIConfig's
 * {@value #CONFIG_DEFAULT_QUICK_LINK_CARDS}. Mobile clients get the available
 * links whose option {@value #OPT_MOBILE} is set.
 */
public class QuickLinksService {

    /** Identity attribute holding the names of the user's quick link cards, in order. */
    public static final String ATT_QUICK_LINK_CARDS = "quickLinkCards";

    /** UIConfig attribute: the cards of users who have not chosen their own. */
    public static final String CONFIG_DEFAULT_QUICK_LINK_CARDS = "defaultQuickLinkCards";

    /** Quick link option: the link is offered to mobile clients. */
    public static final String OPT_MOBILE = "mobile";

    private BranoBexContext context;
    private Identity user;
    /**
     * Never null after construction: a null argument becomes an empty list, so validateQuickLink
     * always gets a list.
     */
    private List<String> dynamicScopeNames;

    /**
     * @param dynamicScopeNames the names of the dynamic scopes the user belongs to
     */
    public QuickLinksService(BranoBexContext context, Identity user, List<String> dynamicScopeNames) {
        this.context = context;
        this.user = user;
        this.dynamicScopeNames = (dynamicScopeNames != null) ? dynamicScopeNames : new ArrayList<String>();
    }

    /**
     * @param sessionScope the session, holding the user's dynamic scope names
     *        under {@link QuickLinkLauncher#ATT_DYNAMIC_SCOPE_NAMES}
     */
    public QuickLinksService(BranoBexContext context, Identity user, Map<String, Object> sessionScope) {
        this(context, user, QuickLinkLauncher.getDynamicScopeNames(sessionScope));
    }

    /**
     * The quick link of that name, or null.
     */
    public QuickLink getQuickLink(String name) throws GeneralException {
        return context.getObjectByName(QuickLink.class, name);
    }

    /**
     * Cards of all quick links available to the user, by name.
     */
    public List<QuickLinkCard> getQuickLinkCards() throws GeneralException {
        List<QuickLinkCard> cards = new ArrayList<QuickLinkCard>();
        for (QuickLink link : getAvailableQuickLinks().values())
            cards.add(new QuickLinkCard(link));
        return cards;
    }

    /**
     * Cards of the quick links the user chose (else the default ones), in
     * their order, leaving out those no longer available to them.
     */
    public List<QuickLinkCard> getConfiguredQuickLinkCards() throws GeneralException {
        List<String> names = null;
        // A present attribute counts as the user's choice even when it names nothing. The UIConfig
        // defaults are used only when the user is null or the attribute is absent.
        if (user != null && user.getAttribute(ATT_QUICK_LINK_CARDS) != null) {
            names = Util.asList(user.getAttribute(ATT_QUICK_LINK_CARDS));
        } else {
            UIConfig config = context.getObjectByName(UIConfig.class, UIConfig.OBJ_NAME);
            if (config != null)
                names = Util.asList(config.getObject(CONFIG_DEFAULT_QUICK_LINK_CARDS));
        }
        // The order of the cards comes from the names, not from the map. For example, names [b, x,
        // a] with only a and b available give cards b then a; x is dropped without error.
        Map<String, QuickLink> available = getAvailableQuickLinks();
        List<QuickLinkCard> cards = new ArrayList<QuickLinkCard>();
        for (Object name : Util.safeIterable(names)) {
            // Names are matched through toString, so a null entry is skipped rather than failing.
            QuickLink link = (name != null) ? available.get(name.toString()) : null;
            if (link != null)
                cards.add(new QuickLinkCard(link));
        }
        return cards;
    }

    /**
     * Keep the cards as the user's choice, in their order, and commit.
     *
     * @throws GeneralException if a card names a quick link not available to the user
     */
    public void setConfiguredQuickLinkCards(List<QuickLinkCard> cards) throws GeneralException {
        if (user == null)
            throw new GeneralException("No user to keep quick link cards for");
        // Every card is checked before anything is written. One unavailable card throws and leaves
        // the stored choice unchanged.
        Map<String, QuickLink> available = getAvailableQuickLinks();
        List<String> names = new ArrayList<String>();
        for (QuickLinkCard card : Util.safeIterable(cards)) {
            QuickLink link = find(available, card);
            if (link == null)
                throw new GeneralException("Quick link not available: "
                                           + ((card.getName() != null) ? card.getName() : card.getId()));
            // A link named twice, by name or by id, is kept once, at its first place.
            if (!names.contains(link.getName()))
                names.add(link.getName());
        }
        // The attribute is set, the user saved, and the transaction committed in that order, so
        // the choice is stored before this method returns.
        user.setAttribute(ATT_QUICK_LINK_CARDS, names);
        context.saveObject(user);
        context.commitTransaction();
    }

    /**
     * The available quick links offered to mobile clients, by name.
     */
    public List<QuickLinkCard> getMobileQuickLinks() throws GeneralException {
        List<QuickLinkCard> cards = new ArrayList<QuickLinkCard>();
        for (QuickLink link : getAvailableQuickLinks().values()) {
            Attributes<String, Object> options = QuickLinkLauncher.getOptions(context, link.getName());
            if (options.getBoolean(OPT_MOBILE))
                cards.add(new QuickLinkCard(link));
        }
        return cards;
    }

    /**
     * The quick links the user may use for themselves or for others, by name.
     */
    private Map<String, QuickLink> getAvailableQuickLinks() throws GeneralException {
        QuickLinkLauncher launcher = new QuickLinkLauncher(context, user);
        // The list is copied before sorting, so the list the context returned is never reordered.
        List<QuickLink> links = new ArrayList<QuickLink>(context.getObjects(QuickLink.class));
        // Links with a null name sort last. The LinkedHashMap then keeps this name order for every
        // caller that iterates the values.
        links.sort(Comparator.comparing(QuickLink::getName, Comparator.nullsLast(Comparator.naturalOrder())));
        Map<String, QuickLink> available = new LinkedHashMap<String, QuickLink>();
        for (QuickLink link : links) {
            // The first call checks use for the user themselves, the second use for others. A link
            // passing either one is available. The second check is skipped when the first passes.
            if (launcher.validateQuickLink(link, true, dynamicScopeNames)
                    || launcher.validateQuickLink(link, false, dynamicScopeNames))
                available.put(link.getName(), link);
        }
        return available;
    }

    /**
     * The available link a card names, by name or else by id.
     */
    private static QuickLink find(Map<String, QuickLink> available, QuickLinkCard card) {
        // The name wins when it is set and available. Otherwise the card's id is compared with
        // each available link's id, so a card with a stale name but a valid id still resolves.
        if (card.getName() != null && available.containsKey(card.getName()))
            return available.get(card.getName());
        for (QuickLink link : available.values()) {
            if (card.getId() != null && card.getId().equals(link.getId()))
                return link;
        }
        return null;
    }
}
