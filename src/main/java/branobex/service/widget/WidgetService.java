/*
 * Decides which widgets one user sees, from two sources: every Widget object in the context and
 * the rights map in the single UIConfig. getAvailableWidgets builds a map of the visible widgets,
 * keyed by name and in name order. getAllWidgets returns that map whole, while
 * getConfiguredWidgets uses it to filter the user's chosen or default names. The context, user and
 * capabilities are fixed at construction, but each call reloads the objects, so results follow the
 * stored state at call time.
 */
package branobex.service.widget;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import branobex.api.BranoBexContext;
import branobex.object.Capability;
import branobex.object.Identity;
import branobex.object.SPRight;
import branobex.object.UIConfig;
import branobex.object.Widget;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * The home page widgets a user may see, and the ones they chose. A widget
 * named in the UIConfig's {@value #CONFIG_WIDGET_RIGHTS} (widget name to
 * right names) is for users holding one of those rights, or
 * SystemAdministrator; any other widget is for everybody. The user's choice
 * is the widget names in their identity attribute {@value #ATT_HOME_WIDGETS};
 * a user who never chose gets the UIConfig's {@value #CONFIG_DEFAULT_HOME_WIDGETS}.
 */
public class WidgetService {

    /** UIConfig attribute: the rights each widget needs, by widget name. */
    public static final String CONFIG_WIDGET_RIGHTS = "widgetRights";

    /** UIConfig attribute: the widgets of users who have not chosen their own. */
    public static final String CONFIG_DEFAULT_HOME_WIDGETS = "defaultHomeWidgets";

    /** Identity attribute holding the names of the user's widgets, in order. */
    public static final String ATT_HOME_WIDGETS = "homeWidgets";

    private BranoBexContext context;
    private Identity user;
    private List<Capability> capabilities;

    public WidgetService(BranoBexContext context, Identity user, List<Capability> capabilities) {
        this.context = context;
        this.user = user;
        // A null capability list becomes empty, so hasAnyRight can iterate over it without null
        // checks.
        this.capabilities = (capabilities != null) ? capabilities : new ArrayList<Capability>();
    }

    /**
     * All widgets the user may see, by name.
     */
    public List<WidgetDTO> getAllWidgets() throws GeneralException {
        List<WidgetDTO> dtos = new ArrayList<WidgetDTO>();
        // Iteration follows the LinkedHashMap insertion order, which is the name sort done in
        // getAvailableWidgets.
        for (Widget widget : getAvailableWidgets().values())
            dtos.add(new WidgetDTO(widget));
        return dtos;
    }

    /**
     * The widgets the user chose (else the default ones), in their order,
     * leaving out those the user may not see.
     */
    public List<WidgetDTO> getConfiguredWidgets() throws GeneralException {
        List<Object> names = null;
        // Any non-null attribute counts as a choice, so a user whose attribute holds no names gets
        // no widgets instead of the defaults.
        if (user != null && user.getAttribute(ATT_HOME_WIDGETS) != null) {
            names = Util.asList(user.getAttribute(ATT_HOME_WIDGETS));
        } else {
            UIConfig config = getUIConfig();
            if (config != null)
                names = Util.asList(config.getObject(CONFIG_DEFAULT_HOME_WIDGETS));
        }
        Map<String, Widget> available = getAvailableWidgets();
        List<WidgetDTO> dtos = new ArrayList<WidgetDTO>();
        // Names that are not in the available map, whether unknown or restricted, are skipped
        // without notice. A name listed twice yields the widget twice.
        for (Object name : Util.safeIterable(names)) {
            Widget widget = (name != null) ? available.get(name.toString()) : null;
            if (widget != null)
                dtos.add(new WidgetDTO(widget));
        }
        return dtos;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Widget> getAvailableWidgets() throws GeneralException {
        UIConfig config = getUIConfig();
        Object rights = (config != null) ? config.getObject(CONFIG_WIDGET_RIGHTS) : null;
        // A rights setting that is not a Map is treated as absent, which leaves every widget
        // unrestricted.
        Map<String, Object> widgetRights = (rights instanceof Map) ? (Map<String, Object>) rights : null;

        List<Widget> widgets = new ArrayList<Widget>(context.getObjects(Widget.class));
        // The name sort, with nulls last, fixes the order of both public lists; names "b", null
        // and "a" come out as a, b, null.
        widgets.sort(Comparator.comparing(Widget::getName, Comparator.nullsLast(Comparator.naturalOrder())));
        Map<String, Widget> available = new LinkedHashMap<String, Widget>();
        for (Widget widget : widgets) {
            // A widget with no entry in the rights map is shown to everyone. An entry goes through
            // Util.asList before the membership test.
            Object needed = (widgetRights != null) ? widgetRights.get(widget.getName()) : null;
            if (needed == null || hasAnyRight(Util.asList(needed)))
                available.put(widget.getName(), widget);
        }
        return available;
    }

    /**
     * Whether the user is SystemAdministrator or holds one of the rights.
     */
    private boolean hasAnyRight(List<Object> rights) {
        // The administrator check comes first, so an administrator sees restricted widgets even
        // without any of the named rights.
        if (Capability.hasSystemAdministrator(capabilities))
            return true;
        for (Capability cap : capabilities) {
            if (cap == null)
                continue;
            // Matching is by right name against the configured list. Null capabilities and rights
            // are skipped, so one empty entry does not fail the whole check.
            for (SPRight right : cap.getAllRights()) {
                if (right != null && Util.nullSafeContains(rights, right.getName()))
                    return true;
            }
        }
        return false;
    }

    private UIConfig getUIConfig() throws GeneralException {
        return context.getObjectByName(UIConfig.class, UIConfig.OBJ_NAME);
    }
}
