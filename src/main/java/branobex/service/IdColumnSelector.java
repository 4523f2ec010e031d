/*
 * Column selector that limits both the projection and the column configuration to a single "id"
 * column, with the ColumnConfig built from "id" for both constructor arguments.
 */
package branobex.service;

import java.util.Collections;
import java.util.List;

import branobex.object.ColumnConfig;
import branobex.tools.GeneralException;

public class IdColumnSelector implements ListServiceColumnSelector {
    public static final String ID_COLUMN = "id";
    @Override
    public List<String> getProjectionColumns() throws GeneralException {
        return Collections.singletonList(ID_COLUMN);
    }

    @Override
    public List<ColumnConfig> getColumns() throws GeneralException {
        return Collections.singletonList(new ColumnConfig(ID_COLUMN, ID_COLUMN));
    }

    @Override
    public String getColumnsKey() {
        // Gives no columns key, so any caller of this selector gets null here and must handle it.
        return null;
    }
}
