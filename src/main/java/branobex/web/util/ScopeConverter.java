/*
 * Ties the generic object converter to Scope by passing Scope.class upward.
 */
package branobex.web.util;

import branobex.object.Scope;

public class ScopeConverter extends BaseObjectConverter<Scope> {

    public ScopeConverter() {
        super(Scope.class);
    }
}
