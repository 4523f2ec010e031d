package branobex.connectorDependencies;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Utility class that contains methods common to DelimitedFileConnector
 */
public class DelimitedFileDependencies
{   
    ////////////////////////////////////////////////////////////////////////////
    //
    //  Fields
    //
    ////////////////////////////////////////////////////////////////////////////
    
    /**
     * The connector type for the DelimitedFileDependencies
     */
    public static final String CONNECTOR_TYPE = "DelimitedFile";
    
    /**
     * Logger instance
     */
    private static final Log log = LogFactory.getLog(DelimitedFileDependencies.class);
    
    ////////////////////////////////////////////////////////////////////////////
    //
    //  Methods
    //
    ////////////////////////////////////////////////////////////////////////////
    
    /**
     * Builds a map of the attribute names to the attribute values.
     * Values are trimmed.
     * 
     * @param  cols    List of column headers from the first line.
     * @param  record  List of fields for an individual user.
     * @return A map of fields from the current line for one user.
     */
    public static Map<String, Object> defaultBuildMap(final List<String> cols,
                                                      final List<String> record)
    {
        return defaultBuildMap(cols, record, true);
    }
 
    /**
     * Builds a map of the attribute names to the attribute values.
     * 
     * @param  cols        List of column headers from the first line.
     * @param  record      List of fields for an individual user.
     * @param  trimValues  Boolean determining whether to trim values
     * @return A map of fields from the current line for one user.
     */
    public static Map<String, Object> defaultBuildMap(final List<String> cols,
                                                      final List<String> record,
                                                      final boolean trimValues)
    {
        int columnIndex = 0;
        Map<String, Object> map = new HashMap<String, Object>();
        for(String columnHeader: cols)
        {
            // Columns beyond the end of the record are skipped
            if (record.size() >  columnIndex)
            {
                // Null or empty values are left out of the map
                String value = record.get(columnIndex);
                // Emptiness is tested before trimming, so a whitespace-only value passes and, when
                // trimmed, is stored as an empty string.
                if (value != null && value.length() > 0)
                {
                    if (trimValues)
                    {
                        value = value.trim();
                    }
                    // With duplicate headers, a later non-empty value replaces an earlier one,
                    // while a later empty or null value leaves the earlier one in place.
                    map.put(columnHeader, value);
                }
                else
                {
                    // The guard skips building the message string when debug logging is off.
                    if (log.isDebugEnabled())
                    {
                        log.debug("Attribute [" + columnHeader + "] was null in " +
                                                     "file.");
                    }
                }                   
            }
            // The index advances once per header, so record fields past the last header are never
            // read.
            columnIndex++;
        }
        // Empty headers give an empty map, and the record is then never touched.
        return map;
    }
    
}
