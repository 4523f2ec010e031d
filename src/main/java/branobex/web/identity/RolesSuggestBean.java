package branobex.web.identity;

import java.util.List;
import java.util.Map;

import branobex.object.Bundle;
import branobex.tools.GeneralException;
import branobex.web.BaseObjectSuggestBean;

public class RolesSuggestBean extends BaseObjectSuggestBean<Bundle> {

    public RolesSuggestBean() {
    }

    /**
     * Every row comes back with an "other" key holding an empty string, replacing any value the
     * base conversion set.
     */
    @Override
    public Map<String, Object> convertRow(Object[] row, List cols) throws GeneralException {
        // Give the base class a crack at it
        Map<String, Object> data = super.convertRow(row, cols);

        // Leave the "other" value blank
        data.put("other", "");

        return data;
    }

}
