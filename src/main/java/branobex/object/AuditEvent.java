/*
 * Holds one audit log record as plain string fields plus an optional attribute map. The
 * constructors fill source, action and target, taking the target from an object's name or id, and
 * setters fill the rest. Before saving, checkLimits cuts each string to its column limit through
 * cut, so callers may set values of any length. The event has no name and no scope, and its name
 * is not unique, as its overrides return false.
 */
package branobex.object;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * One entry of the audit log: who (source) did what (action) to what (target), where, with
 * up to four free strings and any further values in the attributes.
 */
@XMLClass
public class AuditEvent extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /**
     * Kinds of SCIM resources whose changes can be audited.
     */
    public enum SCIMResource {
        Users,
        Accounts,
        Entitlements,
        Roles,
        Applications
    }

    /**
     * Longest value kept in a string column; longer values are cut by {@link #checkLimits()}.
     */
    public static final int MAX_LENGTH = 255;

    /**
     * Longest value kept in the free string columns and the attribute value column.
     */
    public static final int MAX_VALUE_LENGTH = 450;

    /**
     * Every string field is optional, and none is checked except for length in checkLimits.
     */
    private String _source;
    private String _action;
    private String _target;
    private String _application;
    private String _accountName;
    private String _attributeName;
    private String _attributeValue;
    private String _string1;
    private String _string2;
    private String _string3;
    private String _string4;
    private String _serverHost;
    private String _clientHost;
    private Attributes<String, Object> _attributes;

    public AuditEvent() {
    }

    /**
     * Leaves the target and all other fields null.
     */
    public AuditEvent(String source, String action) {
        _source = source;
        _action = action;
    }

    public AuditEvent(String source, String action, String target) {
        this(source, action);
        _target = target;
    }

    /**
     * An event whose target is the object, named by its name or else by its id.
     */
    public AuditEvent(String source, String action, BranoBexObject target) {
        // An object whose name is null and whose id is "ab12" gives the target "ab12". A null
        // target object leaves the target null.
        this(source, action);
        if (target != null)
            _target = (target.getName() != null) ? target.getName() : target.getId();
    }

    @Override
    public boolean hasName() {
        return false;
    }

    @Override
    public boolean isNameUnique() {
        return false;
    }

    @Override
    public boolean hasAssignedScope() {
        return false;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Properties
    //
    //////////////////////////////////////////////////////////////////////

    @XMLProperty
    public String getSource() {
        return _source;
    }

    public void setSource(String source) {
        _source = source;
    }

    @XMLProperty
    public String getAction() {
        return _action;
    }

    public void setAction(String action) {
        _action = action;
    }

    @XMLProperty
    public String getTarget() {
        return _target;
    }

    public void setTarget(String target) {
        _target = target;
    }

    @XMLProperty
    public String getApplication() {
        return _application;
    }

    public void setApplication(String application) {
        _application = application;
    }

    @XMLProperty
    public String getAccountName() {
        return _accountName;
    }

    public void setAccountName(String accountName) {
        _accountName = accountName;
    }

    @XMLProperty
    public String getAttributeName() {
        return _attributeName;
    }

    public void setAttributeName(String attributeName) {
        _attributeName = attributeName;
    }

    @XMLProperty
    public String getAttributeValue() {
        return _attributeValue;
    }

    public void setAttributeValue(String attributeValue) {
        _attributeValue = attributeValue;
    }

    @XMLProperty
    public String getString1() {
        return _string1;
    }

    public void setString1(String s) {
        _string1 = s;
    }

    @XMLProperty
    public String getString2() {
        return _string2;
    }

    public void setString2(String s) {
        _string2 = s;
    }

    @XMLProperty
    public String getString3() {
        return _string3;
    }

    public void setString3(String s) {
        _string3 = s;
    }

    @XMLProperty
    public String getString4() {
        return _string4;
    }

    public void setString4(String s) {
        _string4 = s;
    }

    @XMLProperty
    public String getServerHost() {
        return _serverHost;
    }

    public void setServerHost(String host) {
        _serverHost = host;
    }

    @XMLProperty
    public String getClientHost() {
        return _clientHost;
    }

    public void setClientHost(String host) {
        _clientHost = host;
    }

    @XMLProperty
    public Attributes<String, Object> getAttributes() {
        return _attributes;
    }

    public void setAttributes(Attributes<String, Object> attributes) {
        // Replaces the whole map with the reference passed in, which is stored without copying.
        _attributes = attributes;
    }

    /**
     * Set a further value; a null value removes it.
     */
    public void setAttribute(String name, Object value) {
        // putOrRemove may create the map, so its result must be assigned back. Setting null when
        // there is no map keeps the map null.
        _attributes = Attributes.putOrRemove(_attributes, name, value);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Limits
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Cut every string to the length its column holds, so that saving never fails on an
     * overlong value.
     */
    public void checkLimits() {
        // A 300-character target keeps its first 255 characters, while a 300-character string1 is
        // under 450 and is kept whole.
        _source = cut(_source, MAX_LENGTH);
        _action = cut(_action, MAX_LENGTH);
        _target = cut(_target, MAX_LENGTH);
        _application = cut(_application, MAX_LENGTH);
        _accountName = cut(_accountName, MAX_LENGTH);
        _attributeName = cut(_attributeName, MAX_LENGTH);
        _serverHost = cut(_serverHost, MAX_LENGTH);
        _clientHost = cut(_clientHost, MAX_LENGTH);
        // The value columns take the longer limit, so a 500-character attribute value is cut to
        // 450.
        _attributeValue = cut(_attributeValue, MAX_VALUE_LENGTH);
        _string1 = cut(_string1, MAX_VALUE_LENGTH);
        _string2 = cut(_string2, MAX_VALUE_LENGTH);
        _string3 = cut(_string3, MAX_VALUE_LENGTH);
        _string4 = cut(_string4, MAX_VALUE_LENGTH);
    }

    private static String cut(String s, int max) {
        // Null passes through, and a string at or under max is returned unchanged. Lengths count
        // UTF-16 chars, as String.length does.
        return (s != null && s.length() > max) ? s.substring(0, max) : s;
    }
}
