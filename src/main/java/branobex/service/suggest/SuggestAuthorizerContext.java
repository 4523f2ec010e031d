/*
 * Answers whether a suggest resource may read a class, or one column of it.
 */
package branobex.service.suggest;

/**
 * Which classes, and which of their columns, a suggest resource may look into.
 */
public interface SuggestAuthorizerContext {

    boolean isClassAllowed(String className);

    boolean isColumnAllowed(String className, String columnName);
}
