package branobex.service;

import java.util.List;

import branobex.object.ColumnConfig;
import branobex.tools.GeneralException;

/**
 * Chooses the columns of a list: those shown and the properties to project.
 */
public interface ListServiceColumnSelector {

    /**
     * The properties the query projects.
     */
    List<String> getProjectionColumns() throws GeneralException;

    /**
     * The columns shown.
     */
    List<ColumnConfig> getColumns() throws GeneralException;

    /**
     * The UIConfig key the columns come from, or null.
     */
    String getColumnsKey();
}
