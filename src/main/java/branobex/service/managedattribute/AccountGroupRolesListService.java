/*
 * Lists the roles that directly reference a managed attribute, sorted and paged in memory rather
 * than by the query. getRoles loads every direct BundleProfileRelation, fetches its role and wraps
 * it in an AssociatedRoleDTO tagged with the relation's source application. It then sorts the DTOs
 * by the first sorter the list context returns and cuts the requested page. The sorter field
 * carries that choice into the comparator.
 */
package branobex.service.managedattribute;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import branobex.api.BranoBexContext;
import branobex.integration.ListResult;
import branobex.object.Bundle;
import branobex.object.BundleProfileRelation;
import branobex.object.ManagedAttribute;
import branobex.object.QueryOptions;
import branobex.service.BaseListService;
import branobex.service.BaseListServiceContext;
import branobex.service.ListServiceColumnSelector;
import branobex.service.bundle.BundleProfileRelationUtil;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;
import branobex.tools.Util;
import branobex.web.util.Sorter;

public class AccountGroupRolesListService extends BaseListService<BaseListServiceContext> {

    /**
     * Set by getRoles and read by the comparator; while it is null, roles sort ascending by
     * display name.
     */
    Sorter sorter;

    public AccountGroupRolesListService(BranoBexContext context, BaseListServiceContext listServiceContext, ListServiceColumnSelector columnSelector) {
        super(context, listServiceContext, columnSelector);
        sorter = null;
    }

    public ListResult getRoles(ManagedAttribute managedAttribute) throws GeneralException {
        // A null attribute is rejected before the query options are built.
        if (managedAttribute == null) {
            throw new InvalidParameterException("managedAttribute");
        }
        java.util.List<AssociatedRoleDTO> roleDTOs = new ArrayList<>();
        QueryOptions qo = super.createQueryOptions();
        // Query ordering and paging are cleared because all rows are sorted in memory below, on
        // DTO fields such as owner and application, and the page is cut from the sorted list.
        qo.setOrderings(new ArrayList<>());
        qo.setFirstRow(0);
        qo.setResultLimit(0);
        List<BundleProfileRelation> relations = BundleProfileRelationUtil.getDirectRolesByMA(context, managedAttribute, qo);
        for (BundleProfileRelation relation : Util.iterate(relations)) {
            // Each relation costs one lookup by id to load its role.
            Bundle role = context.getObjectById(Bundle.class, relation.getBundleId());
            // When the relation has no source application, an empty id is passed instead of null.
            // The DTO then sets its application only if one of the role's applications has that
            // id.
            String appId = (relation.getSourceApplication() != null) ? relation.getSourceApplication().getId() : "";
            roleDTOs.add(new AssociatedRoleDTO(role, listServiceContext.getLocale(), appId));
        }
        List sorts = new ArrayList();
        // Sorters are looked up only when the selector has columns. Only the first sorter is used,
        // and any further sort keys are ignored.
        if (null != columnSelector.getColumns()) {
            sorts = listServiceContext.getSorters(columnSelector.getColumns());
            if (!Util.isEmpty(sorts)) {
                //since sorts is ordered, get the first item
                sorter = (Sorter)sorts.get(0);
            }
        }
        // The sort field is picked from the sorter's property: description, owner or application,
        // with display name for any other property or no sorter. Nulls become empty strings, and
        // the comparison ignores case, so "alpha" sorts before "Beta" ascending.
        Comparator<AssociatedRoleDTO> rolesComp = new Comparator<AssociatedRoleDTO>() {
            @Override
            public int compare(AssociatedRoleDTO o1, AssociatedRoleDTO o2) {
                String sort1 = "";
                String sort2 = "";
                if (sorter != null && sorter.getProperty().equals("description")) {
                    sort1 = o1.getDescription() != null ? o1.getDescription() : "";
                    sort2 = o2.getDescription() != null ? o2.getDescription() : "";
                } else if (sorter != null && sorter.getProperty().equals("owner")) {
                    sort1 = o1.getOwner() != null ? o1.getOwner() : "";
                    sort2 = o2.getOwner() != null ? o2.getOwner() : "";
                } else if (sorter != null && sorter.getProperty().equals("application")) {
                    sort1 = o1.getApplication() != null ? o1.getApplication() : "";
                    sort2 = o2.getApplication() != null ? o2.getApplication() : "";
                } else {
                    sort1 = o1.getDisplayName() != null ? o1.getDisplayName() : "";
                    sort2 = o2.getDisplayName() != null ? o2.getDisplayName() : "";
                }
                return sort1.compareToIgnoreCase(sort2);
            }
        };
        // A descending sorter reverses the whole comparator, which also moves roles with empty
        // values from first to last.
        if (sorter != null && !sorter.isAscending()) {
            roleDTOs.sort(rolesComp.reversed());
        } else {
            roleDTOs.sort(rolesComp);
        }
        // The count is a separate query over all direct relations.
        int count = BundleProfileRelationUtil.getDirectRolesByMACount(context, managedAttribute);
        return new ListResult(page(roleDTOs), count);
    }
}
