/*
 * Holds a list selection exactly as it is sent, with no logic of its own. Groups hold the same
 * shape again, so a selection can nest to any depth.
 */
package branobex.service;

import java.util.List;

/**
 * The selection a user made in a list, as the UI sends it: every item or
 * the listed ones, the ids either included or excluded, and nested groups
 * with selections of their own.
 */
public class SelectionModel {

    private boolean selectAll;

    /**
     * True when the item ids are the selected items; false when they are
     * the items left out.
     */
    private boolean include = true;

    /**
     * Nothing here gives the lists a default, so both may be null when the UI leaves them out.
     */
    private List<String> itemIds;

    private List<SelectionModel> groups;

    public boolean isSelectAll() {
        return selectAll;
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    public boolean isInclude() {
        return include;
    }

    public void setInclude(boolean include) {
        this.include = include;
    }

    public List<String> getItemIds() {
        return itemIds;
    }

    public void setItemIds(List<String> itemIds) {
        this.itemIds = itemIds;
    }

    public List<SelectionModel> getGroups() {
        return groups;
    }

    public void setGroups(List<SelectionModel> groups) {
        this.groups = groups;
    }
}
