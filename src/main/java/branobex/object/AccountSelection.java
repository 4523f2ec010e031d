/*
 * Asks a requester which existing account on one application should receive requested access, or
 * whether a new account should be made. One constructor builds the choices from the identity's
 * links; the other starts from an application where the identity has no account. The answer is
 * then recorded by setSelection or setDoCreate, or creation is implied through setImplicitCreate.
 * isAnswered tests whether any of these happened, and getInstance looks up the chosen account's
 * instance among the stored choices by native identity.
 */
package branobex.object;

import java.util.ArrayList;
import java.util.List;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A question put to a requester: on which of the identity's accounts on an
 * application should requested access go, or should a new account be
 * created. It is answered when an account is selected or creation chosen.
 */
@XMLClass
public class AccountSelection extends AbstractXmlObject {

    private static final long serialVersionUID = 1L;

    String _applicationId;
    String _applicationName;
    String _roleName;
    String _origin;
    /**
     * Stays null until a non-null link is added, so an empty or null link list leaves it null
     * rather than empty.
     */
    List<AccountInfo> _accounts;
    /**
     * The native identity of the chosen account; getInstance matches it against each AccountInfo's
     * native identity.
     */
    String _selection;
    boolean _doCreate;
    /**
     * Whether creation may be offered; isAnswered does not read it.
     */
    boolean _allowCreate;
    boolean _implicitCreate;

    public AccountSelection() {
    }

    /**
     * Choose among the given accounts, all on one application.
     */
    public AccountSelection(List<Link> links) {
        // Null links are skipped. The application is taken from the links themselves: id and name
        // are copied from each link's application until one gives a non-null name, and after that
        // later links do not change them. Every link is assumed to be on that application; none is
        // checked against it.
        if (links != null) {
            for (Link link : links) {
                if (link == null)
                    continue;
                if (_applicationName == null && link.getApplication() != null) {
                    _applicationId = link.getApplication().getId();
                    _applicationName = link.getApplication().getName();
                }
                if (_accounts == null)
                    _accounts = new ArrayList<AccountInfo>();
                _accounts.add(new AccountInfo(link));
            }
        }
    }

    /**
     * For an application where the identity has no account yet.
     */
    public AccountSelection(Application app) {
        if (app != null) {
            _applicationId = app.getId();
            _applicationName = app.getName();
        }
    }

    /**
     * One account to choose from.
     */
    @XMLClass
    public static class AccountInfo extends AbstractXmlObject {

        private static final long serialVersionUID = 1L;

        String _nativeIdentity;
        String _displayName;
        String _instance;

        public AccountInfo() {
        }

        /**
         * Copies the link's three values. The link must not be null, which the list constructor
         * ensures by skipping null entries.
         */
        public AccountInfo(Link link) {
            _nativeIdentity = link.getNativeIdentity();
            _displayName = link.getDisplayName();
            _instance = link.getInstance();
        }

        @XMLProperty
        public String getNativeIdentity() {
            return _nativeIdentity;
        }

        public void setNativeIdentity(String s) {
            _nativeIdentity = s;
        }

        @XMLProperty
        public String getDisplayName() {
            return _displayName;
        }

        public void setDisplayName(String s) {
            _displayName = s;
        }

        @XMLProperty
        public String getInstance() {
            return _instance;
        }

        public void setInstance(String s) {
            _instance = s;
        }
    }

    @XMLProperty
    public String getApplicationId() {
        return _applicationId;
    }

    public void setApplicationId(String s) {
        _applicationId = s;
    }

    @XMLProperty
    public String getApplicationName() {
        return _applicationName;
    }

    public void setApplicationName(String s) {
        _applicationName = s;
    }

    /** The role the account is needed for, for role requests. */
    @XMLProperty
    public String getRoleName() {
        return _roleName;
    }

    public void setRoleName(String s) {
        _roleName = s;
    }

    /** The requested role this selection arose from. */
    @XMLProperty
    public String getOrigin() {
        return _origin;
    }

    public void setOrigin(String s) {
        _origin = s;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<AccountInfo> getAccounts() {
        return _accounts;
    }

    public void setAccounts(List<AccountInfo> list) {
        _accounts = list;
    }

    /** The native identity of the chosen account. */
    @XMLProperty
    public String getSelection() {
        return _selection;
    }

    public void setSelection(String s) {
        _selection = s;
    }

    /** A new account is to be created. */
    @XMLProperty
    public boolean isDoCreate() {
        return _doCreate;
    }

    public void setDoCreate(boolean b) {
        _doCreate = b;
    }

    @XMLProperty
    public boolean isAllowCreate() {
        return _allowCreate;
    }

    public void setAllowCreate(boolean b) {
        _allowCreate = b;
    }

    /** Creation is implied because there is no account to choose. */
    @XMLProperty
    public boolean isImplicitCreate() {
        return _implicitCreate;
    }

    public void setImplicitCreate(boolean b) {
        _implicitCreate = b;
    }

    /**
     * Answered when an account is selected or creation is chosen (or
     * implied).
     */
    public boolean isAnswered() {
        // For example, a selection of "jdoe" answers it on its own. With no selection, setting
        // either create flag answers it, while allowCreate alone does not.
        return _selection != null || _doCreate || _implicitCreate;
    }

    /** The instance of the selected account, or null. */
    public String getInstance() {
        // Returns the instance of the first account whose native identity equals the selection
        // exactly, with case mattering. With no selection, no accounts or no match, including a
        // create answer, the result is null.
        if (_selection != null && _accounts != null) {
            for (AccountInfo info : _accounts) {
                if (info != null && _selection.equals(info.getNativeIdentity()))
                    return info.getInstance();
            }
        }
        return null;
    }
}
