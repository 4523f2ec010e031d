package branobex.search;

import branobex.tools.GeneralException;

/**
 * Decides whether an object matches a filter, in memory.
 */
public interface Matcher {

    /**
     * True when the object matches the matcher's filter.
     */
    public boolean matches(Object object) throws GeneralException;
}
