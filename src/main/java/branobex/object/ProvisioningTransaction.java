/*
 * Holds the searchable record of one provisioning attempt as six plain text values: the identity,
 * the application, the account's native identity, the operation, its source and its final status.
 * Each value has a getter marked for XML serialization and a setter that stores it unchanged, with
 * no checks or defaults, so null stays null. Names are switched off, so records are told apart
 * only by the id kept in the base object.
 */
package branobex.object;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * The record of one provisioning attempt on an application: for whom, on which
 * account, with which operation, from where, and how it ended. The
 * transaction list pages search these.
 */
@XMLClass
public class ProvisioningTransaction extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    String _identityName;
    String _applicationName;
    String _nativeIdentity;
    String _operation;
    String _source;
    String _status;

    public ProvisioningTransaction() {
    }

    /**
     * Transactions are found by id; their name carries no meaning.
     */
    @Override
    public boolean hasName() {
        return false;
    }

    /**
     * Returns false, so many transactions may carry the same name without conflict.
     */
    @Override
    public boolean isNameUnique() {
        return false;
    }

    @XMLProperty
    public String getIdentityName() {
        return _identityName;
    }

    public void setIdentityName(String s) {
        _identityName = s;
    }

    @XMLProperty
    public String getApplicationName() {
        return _applicationName;
    }

    public void setApplicationName(String s) {
        _applicationName = s;
    }

    @XMLProperty
    public String getNativeIdentity() {
        return _nativeIdentity;
    }

    public void setNativeIdentity(String s) {
        _nativeIdentity = s;
    }

    @XMLProperty
    public String getOperation() {
        return _operation;
    }

    public void setOperation(String s) {
        _operation = s;
    }

    @XMLProperty
    public String getSource() {
        return _source;
    }

    public void setSource(String s) {
        _source = s;
    }

    @XMLProperty
    public String getStatus() {
        return _status;
    }

    public void setStatus(String s) {
        _status = s;
    }
}
