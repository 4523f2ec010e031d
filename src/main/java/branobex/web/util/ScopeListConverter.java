/*
 * Adapts the generic list converter to Scope by overriding how each listed object is named.
 */
package branobex.web.util;

import branobex.object.BranoBexObject;
import branobex.object.Scope;

public class ScopeListConverter extends BaseObjectListConverter<Scope> {

    public ScopeListConverter() {
        super(Scope.class);
    }

    // Scopes are shown by their displayable name
    @Override
    protected String getObjectName(BranoBexObject obj) {
        // A null object yields a null name instead of failing on the cast.
        return (null != obj) ? ((Scope) obj).getDisplayableName() : null;
    }
    
}
