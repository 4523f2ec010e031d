/*
 * Configures a BaseListBean to list GroupIndex objects, with "name" as the default sort column.
 */
package branobex.web.group;

import branobex.object.GroupIndex;
import branobex.tools.GeneralException;
import branobex.web.BaseListBean;

public class GroupIndexListBean extends BaseListBean<GroupIndex> {

    public GroupIndexListBean() {
        setScope(GroupIndex.class);
    }

    @Override
    public String getDefaultSortColumn() throws GeneralException {
        return "name";
    }
}
