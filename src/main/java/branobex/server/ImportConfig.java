/*
 * Holds import options; currently one flag, false until set, saying whether access history may be
 * imported.
 */
package branobex.server;

/**
 * Object used to store options for import.
 */
public class ImportConfig {

    private boolean _allowAccessHistoryImport;
    
    public ImportConfig() {}
    
    public boolean isAllowAccessHistoryImport() {
        return _allowAccessHistoryImport;
    }
    
    public void setAllowAccessHistoryImport(boolean _allowAccessHistoryImport) {
        this._allowAccessHistoryImport = _allowAccessHistoryImport;
    }
}
