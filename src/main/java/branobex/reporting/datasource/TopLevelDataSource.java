package branobex.reporting.datasource;

import net.sf.jasperreports.engine.JRDataSource;

/**
 * The data source that drives the rows of a report's main (top level) band. Subreports
 * get their own data sources; the report executor fills the report with this one.
 */
public interface TopLevelDataSource extends JRDataSource {
}
