/*
 * Holds a selected tab index that starts at zero, and logs the value at debug level on every read
 * and write.
 */
package branobex.web.group;

import java.io.Serializable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Separate bean that holds the current tab.
 *
 */    
public class GroupNavigationBean implements Serializable  {
    private static final long serialVersionUID = 1L;

    private static Log log = LogFactory.getLog( GroupNavigationBean.class);

    private int _currentTab;

    public GroupNavigationBean() {
        this._currentTab = 0;
    }

    public int getCurrentTab() {
        // Logging happens on each read, so every call to this getter adds a debug entry.
        log.debug(this._currentTab);
        return _currentTab;
    }

    public void setCurrentTab(int tab) {
        log.debug(tab);
        this._currentTab = tab;
    }

    @Override
    public String toString() {
        // Appends the tab index to the default identity string, so a bean on tab 2 ends with ":
        // 2".
        return super.toString() + ": " + this._currentTab;
    }

    // No-op action.
    public String updateCurrentTab() {
        return "";
    }
}
