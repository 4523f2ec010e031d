/*
 * Describes one thing to provision, either a role by name or an application attribute value, plus
 * the account selections collected for it. Selections accumulate through addAccountSelection,
 * which addAccountSelections calls for each item, and the copy constructor duplicates the fields
 * and the list. All fields start null and every getter is marked for XML, with the selections
 * written as an inline list.
 */
package branobex.object;

import java.util.ArrayList;
import java.util.List;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * What a requested role or entitlement is to be provisioned to, and the
 * account selections the requester must answer to say on which accounts. A
 * target for an entitlement names the application, attribute and value; a
 * target for a role names the role. The assignment id ties it to the role or
 * attribute assignment it came from.
 */
@XMLClass
public class ProvisioningTarget extends AbstractXmlObject {

    private static final long serialVersionUID = 1L;

    String _assignmentId;
    String _role;
    String _application;
    String _attribute;
    String _value;
    /**
     * Null until a selection is added or a list is set.
     */
    List<AccountSelection> _accountSelections;

    public ProvisioningTarget() {
    }

    /**
     * A target for an entitlement: the attribute value on the application.
     */
    public ProvisioningTarget(Application app, String attribute, String value) {
        // Only the application's name is kept; a null application gives a null name.
        _application = (app != null) ? app.getName() : null;
        _attribute = attribute;
        _value = value;
    }

    /**
     * A copy; the list of account selections is a new list of the same selections.
     */
    public ProvisioningTarget(ProvisioningTarget src) {
        _assignmentId = src._assignmentId;
        _role = src._role;
        _application = src._application;
        _attribute = src._attribute;
        _value = src._value;
        // A null source list stays null in the copy.
        if (src._accountSelections != null)
            _accountSelections = new ArrayList<AccountSelection>(src._accountSelections);
    }

    @XMLProperty
    public String getAssignmentId() {
        return _assignmentId;
    }

    public void setAssignmentId(String s) {
        _assignmentId = s;
    }

    /**
     * Name of the role, for a role target.
     */
    @XMLProperty
    public String getRole() {
        return _role;
    }

    public void setRole(String s) {
        _role = s;
    }

    /**
     * Name of the application, for an entitlement target.
     */
    @XMLProperty
    public String getApplication() {
        return _application;
    }

    public void setApplication(String s) {
        _application = s;
    }

    @XMLProperty
    public String getAttribute() {
        return _attribute;
    }

    public void setAttribute(String s) {
        _attribute = s;
    }

    @XMLProperty
    public String getValue() {
        return _value;
    }

    public void setValue(String s) {
        _value = s;
    }

    @XMLProperty(mode = SerializationMode.INLINE_LIST_UNQUALIFIED)
    public List<AccountSelection> getAccountSelections() {
        return _accountSelections;
    }

    public void setAccountSelections(List<AccountSelection> selections) {
        // Stores the caller's list as is, so later changes to it show here.
        _accountSelections = selections;
    }

    public void addAccountSelection(AccountSelection selection) {
        // Null is ignored and the list is created on first use; no duplicate check is made, so
        // adding the same selection twice keeps both.
        if (selection != null) {
            if (_accountSelections == null)
                _accountSelections = new ArrayList<AccountSelection>();
            _accountSelections.add(selection);
        }
    }

    public void addAccountSelections(List<AccountSelection> selections) {
        // A null list is a no-op, and null elements are skipped by addAccountSelection.
        if (selections != null) {
            for (AccountSelection selection : selections)
                addAccountSelection(selection);
        }
    }
}
