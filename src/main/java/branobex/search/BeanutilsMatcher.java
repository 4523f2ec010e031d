/*
 * Adds no behaviour: it passes the filter to ReflectiveMatcher and matches exactly as that class
 * does.
 */
package branobex.search;

import branobex.object.Filter;

/**
 * Matcher that reads properties through commons-beanutils bean property
 * paths: the name callers use for {@link ReflectiveMatcher}.
 */
public class BeanutilsMatcher extends ReflectiveMatcher {

    public BeanutilsMatcher(Filter filter) {
        super(filter);
    }
}
