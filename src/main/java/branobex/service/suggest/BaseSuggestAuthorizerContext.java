/*
 * Records which classes, and which single columns of classes, a suggest resource may read. Callers
 * build the allow lists either by chained add calls or from list filters, then query them. The
 * class list and the column lists are kept apart and checked independently.
 */
package branobex.service.suggest;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import branobex.service.listfilter.ListFilterDTO;
import branobex.tools.Util;

/**
 * Lets a suggest resource look into the classes added by name, and into the
 * classes and columns the suggests of a list's filters name.
 */
public class BaseSuggestAuthorizerContext implements SuggestAuthorizerContext {

    private Set<String> allowedClasses = new HashSet<String>();
    /**
     * Class name to the columns allowed on it. An entry exists only once a column has been added
     * for that class.
     */
    private Map<String, Set<String>> allowedColumns = new HashMap<String, Set<String>>();

    public BaseSuggestAuthorizerContext() {
    }

    /**
     * Allow what the filters suggest from: the class of an object suggest,
     * the class and column of a column suggest.
     */
    public BaseSuggestAuthorizerContext(List<ListFilterDTO> filters) {
        // Filters with no suggest class are skipped. With no column the whole class is allowed;
        // with a column only that column is. For example, filters (Identity, none) and (Link,
        // type) allow class Identity and column Link.type, but not class Link.
        for (ListFilterDTO filter : Util.safeIterable(filters)) {
            String cls = filter.getSuggestClass();
            if (Util.isNullOrEmpty(cls))
                continue;
            String column = filter.getSuggestColumn();
            if (Util.isNullOrEmpty(column))
                add(cls);
            else
                add(cls, column);
        }
    }

    /**
     * Allow the objects of a class.
     */
    public BaseSuggestAuthorizerContext add(String className) {
        if (className != null)
            allowedClasses.add(className);
        // Returns this so several adds can be chained. A null name is ignored rather than stored.
        return this;
    }

    /**
     * Allow the values of one column of a class.
     */
    public BaseSuggestAuthorizerContext add(String className, String columnName) {
        // Allowing a column does not allow its class. isClassAllowed stays false unless the class
        // is also added alone.
        if (className != null && columnName != null) {
            Set<String> columns = allowedColumns.get(className);
            if (columns == null) {
                columns = new HashSet<String>();
                allowedColumns.put(className, columns);
            }
            columns.add(columnName);
        }
        return this;
    }

    @Override
    public boolean isClassAllowed(String className) {
        return className != null && allowedClasses.contains(className);
    }

    @Override
    public boolean isColumnAllowed(String className, String columnName) {
        Set<String> columns = (className != null) ? allowedColumns.get(className) : null;
        // A null column is never allowed, because add never stores a null column name. Class-level
        // permission is not consulted here.
        return columns != null && columns.contains(columnName);
    }
}
