/*
 * Checks whether a class, or one column of a class, may be used for suggestions, by asking the
 * SuggestAuthorizerContext given at construction. isAuthorized picks a class-level or column-level
 * check, and authorize turns a refusal into an UnauthorizedAccessException.
 */
package branobex.service.suggest;

import branobex.authorization.Authorizer;
import branobex.authorization.UnauthorizedAccessException;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;
import branobex.web.UserContext;

/**
 * Authorizer for objects and columns that are identified by className 
 * and columnName
 */
public class SuggestAuthorizer implements Authorizer
{
    private SuggestAuthorizerContext authorizerContext;
    private String className;
    private String columnName;

    public SuggestAuthorizer(SuggestAuthorizerContext suggestAuthorizerContext, String className) 
    {
        super();
        this.authorizerContext = suggestAuthorizerContext;
        this.className = className;
    }

    /**
     * The two-argument constructor leaves columnName null, so only this constructor makes the
     * column-level check reachable.
     */
    public SuggestAuthorizer(SuggestAuthorizerContext suggestAuthorizerContext, String className, String columnName) 
    {
        this(suggestAuthorizerContext, className);
        this.columnName = columnName;
    }
    
    public boolean isAuthorized() 
    {
        boolean allowed;
        
        if (Util.isNothing(columnName)) {
            // No column given, so just check the class
            allowed = authorizerContext.isClassAllowed(className);
        }
        else {
            // The column is checked together with its className, so the same column name can be
            // allowed in one class and refused in another.
            allowed = authorizerContext.isColumnAllowed(className, columnName);
        }

        return allowed;
    }
    
    @Override
    public void authorize(UserContext userContext) throws GeneralException 
    {
        // The outcome depends only on the constructor arguments; userContext is not consulted.
        if ( !isAuthorized() )
            throw new UnauthorizedAccessException(new Message("ui_suggest_results_unauthorized_access"));
    }

}
