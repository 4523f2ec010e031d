/*
 * Holds a quick link's id, name, label and action as strings, filled either from a stored
 * QuickLink or from the map the UI sends back.
 */
package branobex.service.quicklink;

import java.util.Map;

import branobex.object.QuickLink;

/**
 * A quick link as a card on the home page: the link's id and name, its label
 * (the description, else the name) and its action.
 */
public class QuickLinkCard {

    private String id;
    private String name;
    private String label;
    private String action;

    public QuickLinkCard(QuickLink link) {
        this.id = link.getId();
        this.name = link.getName();
        // Only a null description falls back to the name; an empty description is kept as the
        // label.
        this.label = (link.getDescription() != null) ? link.getDescription() : link.getName();
        this.action = link.getAction();
    }

    /**
     * A card as the UI sends it back: its id, name, label and action.
     */
    public QuickLinkCard(Map<String, Object> card) {
        // A missing key leaves the field null, and any other value is kept as its toString, e.g.
        // an id sent as the number 5 becomes "5".
        this.id = string(card.get("id"));
        this.name = string(card.get("name"));
        this.label = string(card.get("label"));
        this.action = string(card.get("action"));
    }

    private static String string(Object o) {
        return (o != null) ? o.toString() : null;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getAction() {
        return action;
    }
}
