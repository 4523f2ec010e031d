/*
 * Models one identity's provisioning plan and its nested requests as XML objects, and turns them
 * into plain maps and masked log copies. Requests form two branches under TrackedRequest, which
 * holds the tracking id, arguments and result. AbstractRequest covers account and object requests,
 * each owning lists of attribute and permission requests, and GenericRequest covers attribute and
 * permission requests with a name, value and operation. toMap walks that tree top-down, each level
 * adding its own keys and calling its children's toMap. getLoggingPlan works on a deep copy and
 * only masks values, never removing them.
 */
package branobex.object;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import branobex.api.BranoBexContext;
import branobex.tools.GeneralException;
import branobex.tools.Util;
import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * The changes to make for one identity: account requests (one per account on an
 * application), object requests (for non-account objects such as groups), and
 * plan arguments. Each account or object request holds the attribute and
 * permission requests to apply, and each request can carry the result of its
 * provisioning.
 *
 * This is the object model's plan, read and written as XML. Its map form
 * (toMap) is the one branobex.integration.ProvisioningPlan reads, which is
 * what remote integrations receive.
 */
@XMLClass
public class ProvisioningPlan extends AbstractXmlObject {

    private static final long serialVersionUID = 1L;

    /** Attribute requests whose values are secret. */
    public static final String ATT_PASSWORD = "password";
    /**
     * The secret names that masking reads come from getSecretProvisionAttributeNames, so a new
     * secret name must be added to that list as well as declared here.
     */
    public static final String ATT_CURRENT_PASSWORD = "currentPassword";

    /** Shown instead of a secret value in a logging plan. */
    public static final String SECRET_MASK = "********";

    /** Keys of the map form, shared with branobex.integration.ProvisioningPlan. */
    public static final String ATT_PLAN_IDENTITY = "identity";
    /**
     * Top-level keys of the plan map; requests sit under "accounts" and "objects" as lists of
     * maps.
     */
    public static final String ATT_PLAN_ACCOUNTS = "accounts";
    public static final String ATT_PLAN_OBJECTS = "objects";
    /**
     * Plan, request and generic request arguments all use the key "args", each at its own level of
     * nesting.
     */
    public static final String ATT_PLAN_ARGUMENTS = "args";
    /**
     * Holds the operation's enum name at every level of the map.
     */
    public static final String ATT_OP = "op";
    public static final String ATT_ACCOUNT_APPLICATION = "application";
    public static final String ATT_ACCOUNT_INSTANCE = "instance";
    /**
     * Account keys added by AccountRequest.toMap on top of the keys shared by all requests.
     */
    public static final String ATT_ACCOUNT_IDENTITY = "nativeIdentity";
    public static final String ATT_ACCOUNT_ATTRIBUTES = "attributes";
    public static final String ATT_ACCOUNT_PERMISSIONS = "permissions";
    public static final String ATT_ACCOUNT_ARGUMENTS = "args";
    /**
     * Object request keys; ObjectRequest.toMap fills both id and name from the native identity.
     */
    public static final String ATT_OBJECT_CLASS = "targetClass";
    public static final String ATT_OBJECT_ID = "targetId";
    public static final String ATT_OBJECT_NAME = "targetName";
    /**
     * Name and value keys of an attribute request map; permission request maps use the target and
     * rights keys instead.
     */
    public static final String ATT_ATTRIBUTE_NAME = "name";
    public static final String ATT_ATTRIBUTE_VALUE = "value";
    public static final String ATT_PERMISSION_TARGET = "target";
    public static final String ATT_PERMISSION_RIGHTS = "rights";
    public static final String ATT_REQUEST_ARGUMENTS = "args";
    public static final String ATT_REQUEST_RESULT = "result";

    /**
     * What to do with an attribute or permission value.
     */
    public enum Operation {
        /**
         * Used by attribute and permission requests and written into maps by name, so renaming a
         * constant changes the map form.
         */
        Set,
        Add,
        Remove,
        Retain,
        Revoke
    }

    /**
     * What to do with an account or object.
     */
    public enum ObjectOperation {
        /**
         * AccountRequest.Operation converts to and from these by name with valueOf, so both enums
         * must keep the same constant names or the conversion throws IllegalArgumentException.
         */
        Create,
        Modify,
        Delete,
        Disable,
        Enable,
        Unlock,
        Lock
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Fields
    //
    //////////////////////////////////////////////////////////////////////

    Identity _identity;
    /**
     * Kept apart from the identity reference; setIdentity overwrites it, and toMap writes only
     * this, never the identity.
     */
    String _nativeIdentity;
    List<AccountRequest> _accounts;
    List<ObjectRequest> _objectRequests;
    Attributes<String, Object> _arguments;
    /**
     * Written as references; addRequester keeps the list free of duplicates, but setRequesters
     * takes any list as is.
     */
    List<Identity> _requesters;
    String _source;
    /**
     * The plan-level result; unlike request results, toMap does not write it.
     */
    ProvisioningResult _result;
    /**
     * Like the source and requesters, these targets are kept for XML only and are not written by
     * toMap.
     */
    List<ProvisioningTarget> _provisioningTargets;

    public ProvisioningPlan() {
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Identity, source, requesters
    //
    //////////////////////////////////////////////////////////////////////

    @XMLProperty(mode = SerializationMode.REFERENCE)
    public Identity getIdentity() {
        return _identity;
    }

    /**
     * Set the identity the plan is for; its name becomes the plan's native identity.
     */
    public void setIdentity(Identity identity) {
        // A null identity leaves the native identity as it was; calling setNativeIdentity
        // afterwards can make the two disagree.
        _identity = identity;
        if (identity != null)
            _nativeIdentity = identity.getName();
    }

    /**
     * Name of the identity the plan is for.
     */
    @XMLProperty
    public String getNativeIdentity() {
        return _nativeIdentity;
    }

    public void setNativeIdentity(String s) {
        _nativeIdentity = s;
    }

    @XMLProperty(mode = SerializationMode.REFERENCE)
    public List<Identity> getRequesters() {
        return _requesters;
    }

    public void setRequesters(List<Identity> requesters) {
        _requesters = requesters;
    }

    /**
     * Add a requester, once.
     */
    public void addRequester(Identity requester) {
        if (requester != null) {
            if (_requesters == null)
                _requesters = new ArrayList<Identity>();
            // Duplicates are judged by the list's contains, that is by Identity equals; a null
            // requester is ignored.
            if (!_requesters.contains(requester))
                _requesters.add(requester);
        }
    }

    /**
     * Where the plan came from (UI, LCM, a task ...).
     */
    @XMLProperty
    public String getSource() {
        return _source;
    }

    public void setSource(String s) {
        _source = s;
    }

    public void setSource(Source source) {
        // Stores the text form of the source; null clears it.
        _source = (source != null) ? source.toString() : null;
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public ProvisioningResult getResult() {
        return _result;
    }

    public void setResult(ProvisioningResult result) {
        _result = result;
    }

    /**
     * Targets (accounts chosen for role and entitlement requests) the compile
     * is to use.
     */
    @XMLProperty(mode = SerializationMode.LIST)
    public List<ProvisioningTarget> getProvisioningTargets() {
        return _provisioningTargets;
    }

    public void setProvisioningTargets(List<ProvisioningTarget> targets) {
        _provisioningTargets = targets;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Requests
    //
    //////////////////////////////////////////////////////////////////////

    @XMLProperty(mode = SerializationMode.INLINE_LIST_UNQUALIFIED)
    public List<AccountRequest> getAccountRequests() {
        return _accounts;
    }

    public void setAccountRequests(List<AccountRequest> requests) {
        _accounts = requests;
    }

    @XMLProperty(mode = SerializationMode.INLINE_LIST_UNQUALIFIED)
    public List<ObjectRequest> getObjectRequests() {
        return _objectRequests;
    }

    public void setObjectRequests(List<ObjectRequest> requests) {
        _objectRequests = requests;
    }

    public void add(AccountRequest req) {
        if (req != null) {
            // The list is created on first add; null requests are ignored, duplicates are not.
            if (_accounts == null)
                _accounts = new ArrayList<AccountRequest>();
            _accounts.add(req);
        }
    }

    public void add(ObjectRequest req) {
        if (req != null) {
            if (_objectRequests == null)
                _objectRequests = new ArrayList<ObjectRequest>();
            _objectRequests.add(req);
        }
    }

    /**
     * The account requests followed by the object requests; null when there
     * are none.
     */
    public List<AbstractRequest> getAllRequests() {
        List<AbstractRequest> all = null;
        // Builds a new list on each call, account requests first, so changing it never changes the
        // plan; it is null rather than empty when both lists are empty or null.
        if (!Util.isEmpty(_accounts) || !Util.isEmpty(_objectRequests)) {
            all = new ArrayList<AbstractRequest>();
            if (_accounts != null)
                all.addAll(_accounts);
            if (_objectRequests != null)
                all.addAll(_objectRequests);
        }
        return all;
    }

    /**
     * True when no request has anything to do: no account or object request, or
     * only Modify requests without attribute or permission requests.
     */
    public boolean isEmpty() {
        // A null from getAllRequests counts as empty. A single Delete account request with no
        // attribute requests makes the plan non-empty, because its operation alone is work.
        List<AbstractRequest> all = getAllRequests();
        if (all != null) {
            for (AbstractRequest req : all) {
                if (!req.isEmpty())
                    return false;
            }
        }
        return true;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Arguments
    //
    //////////////////////////////////////////////////////////////////////

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getArguments() {
        return _arguments;
    }

    public void setArguments(Attributes<String, Object> args) {
        _arguments = args;
    }

    public Object get(String name) {
        return (_arguments != null) ? _arguments.get(name) : null;
    }

    public String getString(String name) {
        return (_arguments != null) ? _arguments.getString(name) : null;
    }

    /**
     * Set a plan argument; a null value removes it.
     */
    public void put(String name, Object value) {
        if (name != null) {
            // The returned map is stored back, since the field may be null before the first
            // argument; a null name is ignored.
            _arguments = Attributes.putOrRemove(_arguments, name, value);
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Secrets and logging
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Names of the attribute requests and arguments whose values are secret.
     */
    public static List<String> getSecretProvisionAttributeNames() {
        // Returns a new unmodifiable list on each call; this list, not the constants alone,
        // decides what getLoggingPlan masks.
        return Collections.unmodifiableList(Arrays.asList(ATT_PASSWORD, ATT_CURRENT_PASSWORD));
    }

    /**
     * A copy of the plan that can be logged: the value of every secret attribute
     * request and argument is masked. The plan itself is left as it is. Null
     * gives null.
     */
    public static ProvisioningPlan getLoggingPlan(ProvisioningPlan plan) throws GeneralException {
        if (plan == null)
            return null;
        // Every change below goes through this copy and never through plan.
        ProvisioningPlan copy = (ProvisioningPlan) plan.deepCopy(null);
        List<String> secrets = getSecretProvisionAttributeNames();
        // Masks the plan arguments here, then each request's arguments, then each attribute
        // request's arguments and value.
        maskArguments(copy._arguments, secrets);
        // The copy may have no requests, in which case getAllRequests gives null.
        List<AbstractRequest> all = copy.getAllRequests();
        if (all != null) {
            for (AbstractRequest req : all) {
                maskArguments(req._arguments, secrets);
                for (AttributeRequest att : Util.safeIterable(req.getAttributeRequests())) {
                    maskArguments(att._arguments, secrets);
                    // The name must equal a secret name exactly; the whole value is replaced, so a
                    // list of passwords also becomes one mask string. Null values stay null, so
                    // the log still shows that none was given.
                    if (att.getValue() != null && secrets.contains(att.getName()))
                        att.setValue(SECRET_MASK);
                }
            }
        }
        return copy;
    }

    private static void maskArguments(Map<String, Object> args, Collection<String> secrets) {
        if (args != null) {
            for (Map.Entry<String, Object> e : args.entrySet()) {
                // Writes through the entry, which changes a value but not the key set, so the
                // iteration stays valid. Example: {password=abc, user=x} becomes
                // {password=********, user=x}.
                if (e.getValue() != null && secrets.contains(e.getKey()))
                    e.setValue(SECRET_MASK);
            }
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Map form
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The map form, as branobex.integration.ProvisioningPlan reads it: the
     * identity name, the account and object requests as lists of maps, and the
     * plan arguments. Operations are written by name.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<String, Object>();
        // Keys with null values are left out; a plan with nothing set gives an empty map, never
        // null.
        if (_nativeIdentity != null)
            map.put(ATT_PLAN_IDENTITY, _nativeIdentity);
        if (_accounts != null) {
            // Requests are written in list order, each as its own map.
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (AccountRequest req : _accounts)
                list.add(req.toMap());
            map.put(ATT_PLAN_ACCOUNTS, list);
        }
        if (_objectRequests != null) {
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (ObjectRequest req : _objectRequests)
                list.add(req.toMap());
            map.put(ATT_PLAN_OBJECTS, list);
        }
        if (_arguments != null)
            map.put(ATT_PLAN_ARGUMENTS, new HashMap<String, Object>(_arguments));
        return map;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // AbstractRequest
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * What every request of a plan carries: a tracking id, arguments and the
     * result of carrying it out.
     */
    public static abstract class TrackedRequest extends AbstractXmlObject {

        private static final long serialVersionUID = 1L;

        /**
         * Subclasses write the result into their maps; the tracking id is kept for XML and not
         * written by any toMap.
         */
        String _trackingId;
        Attributes<String, Object> _arguments;
        ProvisioningResult _result;

        public TrackedRequest() {
        }

        /**
         * A copy of another request; the arguments are copied, the result is shared.
         */
        protected TrackedRequest(TrackedRequest src) {
            _trackingId = src._trackingId;
            if (src._arguments != null)
                _arguments = new Attributes<String, Object>(src._arguments);
            _result = src._result;
        }

        @XMLProperty
        public String getTrackingId() {
            return _trackingId;
        }

        public void setTrackingId(String s) {
            _trackingId = s;
        }

        @XMLProperty(mode = SerializationMode.UNQUALIFIED)
        public Attributes<String, Object> getArguments() {
            return _arguments;
        }

        public void setArguments(Attributes<String, Object> args) {
            _arguments = args;
        }

        public Object get(String name) {
            return (_arguments != null) ? _arguments.get(name) : null;
        }

        public String getString(String name) {
            return (_arguments != null) ? _arguments.getString(name) : null;
        }

        /**
         * Set an argument; a null value removes it.
         */
        public void put(String name, Object value) {
            if (name != null) {
                _arguments = Attributes.putOrRemove(_arguments, name, value);
            }
        }

        @XMLProperty(mode = SerializationMode.UNQUALIFIED)
        public ProvisioningResult getResult() {
            return _result;
        }

        public void setResult(ProvisioningResult result) {
            _result = result;
        }
    }

    /**
     * What account and object requests share: the application, instance and
     * native identity of the object, the operation, the attribute and permission
     * requests, the arguments and the result.
     */
    public static abstract class AbstractRequest extends TrackedRequest {

        private static final long serialVersionUID = 1L;

        /**
         * Application name; getApplication(context) resolves it to a stored object.
         */
        String _application;
        String _instance;
        String _nativeIdentity;
        /**
         * Written as the target class by ObjectRequest.toMap; AccountRequest.toMap does not write
         * it.
         */
        String _type;
        /**
         * Shared by both request kinds; AccountRequest exposes it through its own Operation enum
         * by name.
         */
        ObjectOperation _op;
        List<AttributeRequest> _attributes;
        List<PermissionRequest> _permissions;

        public AbstractRequest() {
        }

        /**
         * A copy of another request; the attribute and permission requests are
         * copied one by one, the result is shared.
         */
        protected AbstractRequest(AbstractRequest src) {
            super(src);
            _application = src._application;
            _instance = src._instance;
            _nativeIdentity = src._nativeIdentity;
            _type = src._type;
            _op = src._op;
            if (src._attributes != null) {
                _attributes = new ArrayList<AttributeRequest>();
                // Each attribute and permission request is copied with its copy constructor, which
                // shares the value object, so a list value is shared by the source and the copy.
                for (AttributeRequest att : src._attributes)
                    _attributes.add(new AttributeRequest(att));
            }
            if (src._permissions != null) {
                _permissions = new ArrayList<PermissionRequest>();
                for (PermissionRequest perm : src._permissions)
                    _permissions.add(new PermissionRequest(perm));
            }
        }

        /**
         * Name of the application.
         */
        @XMLProperty
        public String getApplication() {
            return _application;
        }

        public void setApplication(String s) {
            _application = s;
        }

        public String getApplicationName() {
            return _application;
        }

        /**
         * The Application object named by the request, or null.
         */
        public Application getApplication(BranoBexContext context) throws GeneralException {
            // Needs a context whenever an application name is set; with no name no lookup is made.
            return (_application != null) ? context.getObjectByName(Application.class, _application) : null;
        }

        @XMLProperty
        public String getInstance() {
            return _instance;
        }

        public void setInstance(String s) {
            _instance = s;
        }

        @XMLProperty
        public String getNativeIdentity() {
            return _nativeIdentity;
        }

        public void setNativeIdentity(String s) {
            _nativeIdentity = s;
        }

        /**
         * Schema object type of the object (account, group ...).
         */
        @XMLProperty
        public String getType() {
            return _type;
        }

        public void setType(String s) {
            _type = s;
        }

        @XMLProperty
        public ObjectOperation getOp() {
            return _op;
        }

        public void setOp(ObjectOperation op) {
            _op = op;
        }

        @XMLProperty(mode = SerializationMode.INLINE_LIST_UNQUALIFIED)
        public List<AttributeRequest> getAttributeRequests() {
            return _attributes;
        }

        public void setAttributeRequests(List<AttributeRequest> list) {
            _attributes = list;
        }

        @XMLProperty(mode = SerializationMode.INLINE_LIST_UNQUALIFIED)
        public List<PermissionRequest> getPermissionRequests() {
            return _permissions;
        }

        public void setPermissionRequests(List<PermissionRequest> list) {
            _permissions = list;
        }

        public void add(AttributeRequest req) {
            if (req != null) {
                if (_attributes == null)
                    _attributes = new ArrayList<AttributeRequest>();
                _attributes.add(req);
            }
        }

        public void add(PermissionRequest req) {
            if (req != null) {
                if (_permissions == null)
                    _permissions = new ArrayList<PermissionRequest>();
                _permissions.add(req);
            }
        }

        /**
         * The first attribute request for the named attribute, or null.
         */
        public AttributeRequest getAttributeRequest(String name) {
            if (_attributes != null && name != null) {
                for (AttributeRequest req : _attributes) {
                    // First match in list order; later requests for the same attribute are not
                    // returned.
                    if (name.equals(req.getName()))
                        return req;
                }
            }
            return null;
        }

        /**
         * True when the request does nothing: a Modify (or no operation) with no
         * attribute or permission requests.
         */
        public boolean isEmpty() {
            // Any operation other than Modify is itself work. Examples: Modify or no operation
            // with empty lists is empty; Disable with no attribute requests is not; no operation
            // with one attribute request is not.
            boolean objectOp = (_op != null && _op != ObjectOperation.Modify);
            return !objectOp && Util.isEmpty(_attributes) && Util.isEmpty(_permissions);
        }

        /**
         * The map form shared by account and object requests.
         */
        Map<String, Object> toMap() {
            // Package-private; the subclasses call it first and then add their identifying keys to
            // the map it returns.
            Map<String, Object> map = new HashMap<String, Object>();
            if (_op != null)
                map.put(ATT_OP, _op.name());
            if (_attributes != null) {
                List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                for (AttributeRequest req : _attributes)
                    list.add(req.toMap());
                map.put(ATT_ACCOUNT_ATTRIBUTES, list);
            }
            if (_permissions != null) {
                List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                for (PermissionRequest req : _permissions)
                    list.add(req.toMap());
                map.put(ATT_ACCOUNT_PERMISSIONS, list);
            }
            if (_arguments != null)
                map.put(ATT_ACCOUNT_ARGUMENTS, new HashMap<String, Object>(_arguments));
            if (_result != null)
                map.put(ATT_REQUEST_RESULT, _result.toMap());
            return map;
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // AccountRequest
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The changes to one account on an application.
     */
    @XMLClass
    public static class AccountRequest extends AbstractRequest {

        private static final long serialVersionUID = 1L;

        /**
         * The account operations, named as the ObjectOperations.
         */
        public enum Operation {
            /**
             * The same names as ObjectOperation; getOperation and setOperation depend on that
             * match.
             */
            Create,
            Modify,
            Delete,
            Disable,
            Enable,
            Unlock,
            Lock
        }

        public AccountRequest() {
        }

        /**
         * A copy of another account request, see AbstractRequest's copy.
         */
        public AccountRequest(AccountRequest src) {
            super(src);
        }

        public AccountRequest(Operation op, String application, String instance, String nativeIdentity) {
            // Goes through setOperation so the account operation is stored as the matching
            // ObjectOperation.
            setOperation(op);
            _application = application;
            _instance = instance;
            _nativeIdentity = nativeIdentity;
        }

        public Operation getOperation() {
            // Converts by name, for example ObjectOperation.Lock gives Operation.Lock.
            return (_op != null) ? Operation.valueOf(_op.name()) : null;
        }

        public void setOperation(Operation op) {
            _op = (op != null) ? ObjectOperation.valueOf(op.name()) : null;
        }

        /**
         * The map form, as branobex.integration.ProvisioningPlan.AccountRequest reads it.
         */
        @Override
        Map<String, Object> toMap() {
            Map<String, Object> map = super.toMap();
            // The application key is always written, even when null; instance and native identity
            // only when set.
            map.put(ATT_ACCOUNT_APPLICATION, _application);
            if (_instance != null)
                map.put(ATT_ACCOUNT_INSTANCE, _instance);
            if (_nativeIdentity != null)
                map.put(ATT_ACCOUNT_IDENTITY, _nativeIdentity);
            return map;
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // ObjectRequest
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The changes to one object other than an account, for example a group, on
     * an application.
     */
    @XMLClass
    public static class ObjectRequest extends AbstractRequest {

        private static final long serialVersionUID = 1L;

        public ObjectRequest() {
        }

        /**
         * The map form, as branobex.integration.ProvisioningPlan.ObjectRequest
         * reads it: the type becomes the target class and the native identity the
         * target name.
         */
        @Override
        Map<String, Object> toMap() {
            Map<String, Object> map = super.toMap();
            // Application and instance are not written for object requests; the type becomes the
            // target class and the native identity fills both target id and target name, all three
            // even when null.
            map.put(ATT_OBJECT_CLASS, _type);
            map.put(ATT_OBJECT_ID, _nativeIdentity);
            map.put(ATT_OBJECT_NAME, _nativeIdentity);
            return map;
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // GenericRequest
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * What attribute and permission requests share: a name, a value, an
     * operation, arguments, a result and the id of the role assignment the
     * request belongs to.
     */
    public static abstract class GenericRequest extends TrackedRequest {

        private static final long serialVersionUID = 1L;

        /**
         * Attribute name, or for a PermissionRequest its target.
         */
        String _name;
        /**
         * Attribute value or values, or for a PermissionRequest the rights text.
         */
        Object _value;
        /**
         * getOp and getOperation read and write this same field; only getOp is written to XML.
         */
        Operation _op;
        /**
         * Id of the role assignment the request belongs to; copied by the copy constructor but not
         * written to maps.
         */
        String _assignmentId;

        public GenericRequest() {
        }

        protected GenericRequest(GenericRequest src) {
            super(src);
            _name = src._name;
            // The value object is shared, not copied.
            _value = src._value;
            _op = src._op;
            _assignmentId = src._assignmentId;
        }

        @XMLProperty
        public String getName() {
            return _name;
        }

        public void setName(String s) {
            _name = s;
        }

        @XMLProperty(mode = SerializationMode.ELEMENT)
        public Object getValue() {
            return _value;
        }

        public void setValue(Object o) {
            _value = o;
        }

        @XMLProperty
        public Operation getOp() {
            return _op;
        }

        public void setOp(Operation op) {
            _op = op;
        }

        public Operation getOperation() {
            return _op;
        }

        public void setOperation(Operation op) {
            _op = op;
        }

        @XMLProperty
        public String getAssignmentId() {
            return _assignmentId;
        }

        public void setAssignmentId(String s) {
            _assignmentId = s;
        }

        /**
         * The value is passed in separately so PermissionRequest can write its rights as text;
         * name and value keys are written even when null, the other keys only when set.
         */
        Map<String, Object> toMap(String nameKey, String valueKey, Object value) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put(nameKey, _name);
            map.put(valueKey, value);
            if (_op != null)
                map.put(ATT_OP, _op.name());
            if (_arguments != null)
                map.put(ATT_REQUEST_ARGUMENTS, new HashMap<String, Object>(_arguments));
            if (_result != null)
                map.put(ATT_REQUEST_RESULT, _result.toMap());
            return map;
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // AttributeRequest
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * A change to one attribute: Set, Add, Remove ... a value (one value or a list).
     */
    @XMLClass
    public static class AttributeRequest extends GenericRequest {

        private static final long serialVersionUID = 1L;

        public AttributeRequest() {
        }

        public AttributeRequest(String name, Operation op, Object value) {
            // Sets the fields directly; arguments and result stay null.
            _name = name;
            _op = op;
            _value = value;
        }

        public AttributeRequest(AttributeRequest src) {
            super(src);
        }

        Map<String, Object> toMap() {
            // Writes the raw value, so a list of values stays a list in the map.
            return toMap(ATT_ATTRIBUTE_NAME, ATT_ATTRIBUTE_VALUE, _value);
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // PermissionRequest
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * A change to the rights held on one target (a directory, a table ...). The
     * target is the request's name and the rights, a CSV, its value.
     */
    @XMLClass
    public static class PermissionRequest extends GenericRequest {

        private static final long serialVersionUID = 1L;

        public PermissionRequest() {
        }

        public PermissionRequest(String target, Operation op, String rights) {
            // The target goes into the name field and the rights into the value field, so getName
            // and getTarget give the same text.
            _name = target;
            _op = op;
            _value = rights;
        }

        public PermissionRequest(PermissionRequest src) {
            super(src);
        }

        public String getTarget() {
            return _name;
        }

        public void setTarget(String s) {
            _name = s;
        }

        /**
         * The rights as a CSV.
         */
        public String getRights() {
            // The value is turned into text with toString, so a value of another type set through
            // setValue still reads as text.
            return (_value != null) ? _value.toString() : null;
        }

        public void setRights(String s) {
            _value = s;
        }

        Map<String, Object> toMap() {
            // Writes the text form of the rights under the target and rights keys.
            return toMap(ATT_PERMISSION_TARGET, ATT_PERMISSION_RIGHTS, getRights());
        }
    }
}
