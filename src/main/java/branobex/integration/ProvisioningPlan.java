/*
 * Models a provisioning plan (an identity name, a list of account requests, a list of object
 * requests and a map of arguments) and converts it to and from a tree of plain Maps and Lists
 * keyed by the string constants declared at the top. toMap works downward, asking each
 * AccountRequest, ObjectRequest, AttributeRequest and PermissionRequest for its own map. fromMap
 * and the Map constructors rebuild the objects from such a tree and skip list elements that are
 * not Maps. The nested request classes share one shape: string fields, an optional argument map
 * created lazily by put, and, on account, attribute and permission requests, a RequestResult.
 * Constructors and methods report entry, exit or a thrown exception to a per-class TracingAspect
 * through JoinPoint objects, built from static descriptors that each class's static initializer
 * must create before anything else runs. Static helpers read map entries as text and convert
 * between lists and comma-separated strings.
 */
package branobex.integration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

/**
 * Defines the contents of a provisioning plan used to communicate 
 * changes to an identity to an integration.
 */
public class ProvisioningPlan {

    /**
     * Commons Logging logger for this class, assigned in the static initializer below once the
     * tracing descriptors and aspect instance exist.
     */
    private static final Log log;

    public static final String APP_IDM = "IdentityManager";
    public static final String ATT_IDM_ROLES = "roles";
    public static final String ATT_PASSWORD = "password";
    public static final String ATT_CURRENT_PASSWORD = "currentPassword";
    public static final String ATT_PRE_EXPIRE = "preExpire";
    public static final String ARG_IDENTITY_ATTRIBUTE = "identityAttribute";

    /**
     * Top-level keys of the map that ProvisioningPlan.toMap produces and fromMap reads.
     * ATT_PLAN_INTEGRATION_DATA is read by fromMap but never written. Its entries are merged into
     * the arguments, and toMap writes all arguments back under ATT_PLAN_ARGUMENTS ("args").
     */
    public static final String ATT_PLAN_IDENTITY = "identity";
    public static final String ATT_PLAN_ACCOUNTS = "accounts";
    public static final String ATT_PLAN_OBJECTS = "objects";
    public static final String ATT_PLAN_ARGUMENTS = "args";
    public static final String ATT_PLAN_INTEGRATION_DATA = "integrationData";

    /**
     * Keys used inside the nested request maps. Several share one text value: ATT_PLAN_ARGUMENTS,
     * ATT_ACCOUNT_ARGUMENTS and ATT_REQUEST_ARGUMENTS are all "args", and ATT_ACCOUNT_ATTRIBUTES
     * and ATT_OBJECT_ATTRIBUTES are both "attributes". The same key therefore means different
     * things at different levels of the tree, and ATT_OP ("op") appears in all four request kinds.
     */
    public static final String ATT_OP = "op";
    public static final String ATT_ACCOUNT_APPLICATION = "application";
    public static final String ATT_ACCOUNT_INSTANCE = "instance";
    public static final String ATT_ACCOUNT_IDENTITY = "nativeIdentity";
    public static final String ATT_ACCOUNT_ATTRIBUTES = "attributes";
    public static final String ATT_ACCOUNT_PERMISSIONS = "permissions";
    public static final String ATT_ACCOUNT_ARGUMENTS = "args";
    public static final String ATT_OBJECT_CLASS = "targetClass";
    public static final String ATT_OBJECT_ID = "targetId";
    public static final String ATT_OBJECT_NAME = "targetName";
    public static final String ATT_OBJECT_ATTRIBUTES = "attributes";
    public static final String ATT_ATTRIBUTE_NAME = "name";
    public static final String ATT_ATTRIBUTE_VALUE = "value";
    public static final String ATT_PERMISSION_TARGET = "target";
    public static final String ATT_PERMISSION_RIGHTS = "rights";
    public static final String ATT_REQUEST_ARGUMENTS = "args";
    /**
     * The "result" entry holds the output of RequestResult.toMap on account and attribute request
     * maps. Their fromMap turns it back into a RequestResult only when the value is a Map.
     */
    public static final String ATT_REQUEST_RESULT = "result";
    

    /**
     * Operation names meant for the op field. setOperation on the request classes stores whatever
     * string it receives, so no method in this class checks a value against these constants.
     */
    public static final String OP_ACCOUNT_CREATE = "Create";
    public static final String OP_ACCOUNT_MODIFY = "Modify";
    public static final String OP_ACCOUNT_DELETE = "Delete";
    public static final String OP_ACCOUNT_DISABLE = "Disable";
    public static final String OP_ACCOUNT_ENABLE = "Enable";
    public static final String OP_ACCOUNT_LOCK = "Lock";
    public static final String OP_ACCOUNT_UNLOCK = "Unlock";
    public static final String OP_SET = "Set";
    public static final String OP_ADD = "Add";
    public static final String OP_REMOVE = "Remove";

    /**
     * Name of the identity the plan applies to. It is null until set, and toMap leaves the
     * "identity" key out while it is null.
     */
    String _identity;
    /**
     * Holds AccountRequest elements and stays null until the first add or setAccountRequests.
     * toMap casts each element to AccountRequest, so a list of another element type passed through
     * setAccountRequests makes toMap throw ClassCastException.
     */
    List _accounts;
    /**
     * Holds ObjectRequest elements under the same rules as _accounts: null until first use, and
     * each element cast to ObjectRequest by toMap.
     */
    List _objectRequests;
    /**
     * Free-form plan arguments. add(Map) and put create this as a HashMap when it is first needed.
     * setArguments and setIntegrationData replace it with the caller's own map object rather than
     * a copy.
     */
    Map _arguments;

    /**
     * TracingAspect instance for this class, assigned in the static initializer and handed out by
     * ajc$branobex_tools_TracingAspect$localAspectOf. The traced constructors and methods reach
     * the aspect only through that accessor.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    /**
     * Static join point descriptors: one per traced constructor or method of ProvisioningPlan,
     * plus ajc$tjp_22 for its static initialization. ajc$preClinit fills them, and each must be
     * set before the member that passes it to Factory.makeJP runs.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_11;
    private static JoinPoint.StaticPart ajc$tjp_12;
    private static JoinPoint.StaticPart ajc$tjp_13;
    private static JoinPoint.StaticPart ajc$tjp_14;
    private static JoinPoint.StaticPart ajc$tjp_15;
    private static JoinPoint.StaticPart ajc$tjp_16;
    private static JoinPoint.StaticPart ajc$tjp_17;
    private static JoinPoint.StaticPart ajc$tjp_18;
    private static JoinPoint.StaticPart ajc$tjp_19;
    private static JoinPoint.StaticPart ajc$tjp_20;
    private static JoinPoint.StaticPart ajc$tjp_21;
    private static JoinPoint.StaticPart ajc$tjp_22;

    static {
        // ajc$preClinit has to run first because it fills every descriptor. Both initLogger calls
        // below pass ajc$tjp_22, which would still be null if this order changed.
        ajc$preClinit();
        // Creates the aspect instance for this class, keyed by the class name string. It must
        // exist before any constructor or method runs, because each one fetches it through
        // ajc$branobex_tools_TracingAspect$localAspectOf.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.integration.ProvisioningPlan");
        try {
            // The logger is created inside the try so that a failure here still reaches the
            // aspect's initLogger hook before propagating.
            log = LogFactory.getLog(ProvisioningPlan.class);
        } catch (Throwable e) {
            // An ExceptionInInitializerError is rethrown untouched and skips initLogger. Any other
            // failure is first reported with the static-initialization descriptor and then
            // rethrown, so initLogger runs on both the normal and the failing path.
            if (e instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) e;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_22);
            throw e;
        }
        // Normal path: reports the completed static initialization to the aspect with the same
        // descriptor used on the failure path.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_22);
    }

    /**
     * Creates an empty plan. Identity, both request lists and the arguments stay null until set or
     * added, and the getters pass that null back rather than an empty collection.
     */
    @SuppressWarnings({"cast", "unchecked"})
    public ProvisioningPlan() {
		// Traced members build a JoinPoint from their static descriptor, the current object as
		// both this and target, and their arguments. The same object goes to the entry, exit and
		// throw hooks so that all three describe one call.
		JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
		try {
			// No field is touched, so entry and exit are reported back to back.
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
		} catch (Throwable e) {
			// Any Throwable, checked or unchecked, is reported to traceConstructorThrow and then
			// rethrown unchanged, so tracing does not swallow a failure.
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
			throw e;
		}
    }

    /**
     * Builds a plan from its map form through fromMap. The map must not be null, because fromMap
     * calls get on it directly.
     */
    public ProvisioningPlan (Map map) {
    	JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, map);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
			
			// fromMap runs between this constructor's entry and exit hooks, so its own traced
			// entry and exit appear nested inside the constructor's in the trace.
			fromMap(map);
			
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
			throw e;
		}
    }

	public String getIdentity() {
		JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			
			// The field is copied into a local first so the exit hook receives exactly the value
			// that is returned.
			String identity = _identity;
			
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, identity);
			return identity;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	public void setIdentity(String s) {
		JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, s);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			
			_identity = s;
			
			// Void methods pass null as the result to traceMethodExit.
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	/**
	 * Returns the live list rather than a copy. Changes the caller makes show up in the plan and
	 * in the next toMap, and the result is null until a request has been added or set.
	 */
	public List getAccountRequests() {
		JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			
			List list = _accounts;
			
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, list);
			return list;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}
	/**
	 * Keeps the caller's list object. Later add(AccountRequest) calls append to that same list, so
	 * the caller sees them, and passing null clears the account requests.
	 */
	public void setAccountRequests(List reqs) {
		JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, reqs);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			
			_accounts = reqs;
			
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	public void add (AccountRequest req) {
		JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this, req);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		
			// A null request is ignored and does not create the list. Otherwise the list is
			// created on first use and the request is appended, keeping insertion order and
			// duplicates.
			if (req != null) {
				if (_accounts == null)
					_accounts = new ArrayList();
				_accounts.add(req);
			}
			
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}
	
	/**
	 * Same live-list rule as getAccountRequests: null until an object request is added or set.
	 */
	public List getObjectRequests() {
		JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			
			List list = _objectRequests;
			
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, list);
			return list;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}
	
	/**
	 * Keeps the caller's list object as the object request list, and null clears it. toMap later
	 * casts each element to ObjectRequest.
	 */
	public void setObjectRequests (List reqs) {
		JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this, reqs);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			
			_objectRequests = reqs;
			
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	public void add (ObjectRequest req) {
		JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this, req);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			// Creates the list on the first call and appends requests in call order.
			if (_objectRequests == null)
				_objectRequests = new ArrayList();
			_objectRequests.add(req);
			
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	/**
	 * Returns the live argument map, the same one that get, put and add(Map) work on, or null if
	 * none has been created or set.
	 */
	public Map getArguments() {
		JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			Map map = _arguments;
			
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, map);
			return map;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}
	/**
	 * Replaces the argument map with the caller's object and drops any entries added earlier
	 * through put or add(Map). Null clears all arguments.
	 */
	public void setArguments (Map data) {
		JoinPoint point = Factory.makeJP(ajc$tjp_11, this, this, data);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			_arguments = data;
			
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	/**
	 * Alias for getArguments().
	 */
	public Map getIntegrationData() {
		JoinPoint point = Factory.makeJP(ajc$tjp_12, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			// Delegates to getArguments, so one call produces two nested entry and exit pairs in
			// the trace.
			Map arguments = getArguments();
			
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, arguments);
			return arguments;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	/**
	 * Alias for setArguments().
	 */
	public void setIntegrationData(Map data) {
		JoinPoint point = Factory.makeJP(ajc$tjp_13, this, this, data);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			// There is no separate integration-data field, so this replaces the plan arguments
			// exactly as setArguments does.
			setArguments(data);
			
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	public void add (Map map) {
		JoinPoint point = Factory.makeJP(ajc$tjp_14, this, this, map);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			// Merges entries with putAll: keys already present take the incoming values, so args
			// {a=1, b=2} plus {b=3} gives {a=1, b=3}. A null map is ignored, and the incoming map
			// object itself is not kept.
			if (map != null) {
				if (_arguments == null)
					_arguments = new HashMap();
				_arguments.putAll(map);
			}
			
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	public void put (String name, Object value) {
		JoinPoint point = Factory.makeJP(ajc$tjp_15, this, this, name, value);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			// A null name is ignored. A null value is stored, because HashMap accepts null values,
			// so get then returns null for that key just as for a missing one.
			if (name != null) {
				if (_arguments == null)
					_arguments = new HashMap();
				_arguments.put(name, value);
			}
			
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	public Object get (String name) {
		JoinPoint point = Factory.makeJP(ajc$tjp_16, this, this, name);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			// Returns null when there is no argument map yet and when the key is missing or mapped
			// to null. The caller cannot tell these cases apart from the result.
			Object value = null;
			if (_arguments != null)
				value = _arguments.get(name);
			
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
			return value;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}
	
	public Map toMap() {
		JoinPoint point = Factory.makeJP(ajc$tjp_17, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			
			// A fresh HashMap is built on each call. Keys are added only for parts that are
			// non-null, so a newly constructed plan yields an empty map.
			Map map = new HashMap();
		
			if (_identity != null)
				map.put(ATT_PLAN_IDENTITY, _identity);
		
			// An empty but non-null account list still produces an "accounts" entry holding an
			// empty list. Only a null list leaves the key out.
			if (_accounts != null) {
				List list = new ArrayList();
				for (int i = 0; i < _accounts.size(); i++) {
					AccountRequest req = (AccountRequest)_accounts.get(i);
					Map rmap = req.toMap();
					// A null map from a request's toMap is skipped, so the output list can be
					// shorter than _accounts.
					if (rmap != null)
						list.add(rmap);
				}
				map.put(ATT_PLAN_ACCOUNTS, list);
			}
			
			// Object requests are serialized the same way under "objects", cast to ObjectRequest
			// one by one.
			if (_objectRequests != null) {
				List list = new ArrayList(); 
				for (int i = 0; i < _objectRequests.size(); i++) {
					ObjectRequest req = (ObjectRequest)_objectRequests.get(i);
					Map rmap = req.toMap();
					if (rmap != null)
						list.add(rmap);
				}
				map.put(ATT_PLAN_OBJECTS, list);
			}
				
			// Arguments are copied into a new HashMap, so adding or removing keys in the returned
			// "args" map does not reach the plan. The values themselves are shared, not copied.
			if (_arguments != null)
				map.put(ATT_PLAN_ARGUMENTS, new HashMap(_arguments));
                
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, map);
			return map;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}
	
	/**
	 * Replaces the plan's content with what the map holds, and the map must not be null. The
	 * identity is overwritten only when the map has one, but accounts, objects and arguments are
	 * reset first. fromMap on a populated plan therefore keeps the old identity but loses the old
	 * requests unless the map supplies new ones.
	 */
	@SuppressWarnings({"cast", "unchecked"})
	public void fromMap (Map map) {
		JoinPoint point = Factory.makeJP(ajc$tjp_18, this, this, map);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			
			// The identity is stored through toString, so a non-string value such as the Integer
			// 42 becomes "42".
			Object o = map.get(ATT_PLAN_IDENTITY);
			if (o != null)
				_identity = o.toString();
			
			// The reset matters because the loops below append through add(...). Without it, a
			// second fromMap on the same plan would append the map's requests after the old ones.
			_accounts = null;
			_objectRequests = null;
			_arguments = null;
			
			o = map.get(ATT_PLAN_ACCOUNTS);
			// A value that is not a List is ignored, and inside the list any element that is not a
			// Map is skipped. Malformed entries drop out instead of causing an exception.
			if (o instanceof List) {
				List list = (List)o;
				for (int i = 0; i < list.size(); i++) {
					Object el = list.get(i);
					// Each Map element becomes an AccountRequest through its Map constructor and
					// is appended in list order. add ignores nulls, but the constructor never
					// yields one.
					if (el instanceof Map)
						add(new AccountRequest((Map)el));
				}
			}
	
			o = map.get(ATT_PLAN_OBJECTS);
			if (o instanceof List) {
				List list = (List)o;
				for (int i = 0; i < list.size(); i++) {
					Object el = list.get(i);
					// Each Map element under "objects" becomes an ObjectRequest and is appended in
					// list order.
					if (el instanceof Map)
						add(new ObjectRequest((Map)el));
				}
			}
	
			o = map.get(ATT_PLAN_ARGUMENTS);
			if (o instanceof Map) {
				Map data = (Map) o;
				// Arguments were just reset to null, so add(Map) creates a fresh HashMap and
				// copies the entries in. The plan does not share the input's "args" map.
				add(data);
			}
			// integrationData entries are merged into the arguments as well
			o = map.get(ATT_PLAN_INTEGRATION_DATA);
			// integrationData is merged after args, so its value wins on a duplicate key: args
			// {x=1} with integrationData {x=2} leaves x=2.
			if (o instanceof Map) {
				Map data = (Map) o;
				add(data);
			}

			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}
    
	////////////////////////////////////////////////////////////////////////
	//
	// Utilities
	//
	////////////////////////////////////////////////////////////////////////

	public static String getString(Map map, String name) {
		// Reads one entry as text. It returns null when the map is null or when the key is absent
		// or mapped to null, and otherwise the value's toString, so Boolean.TRUE gives "true".
		// Being static, it passes null for this and target to makeJP.
		JoinPoint point = Factory.makeJP(ajc$tjp_19, null, null, map, name);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		
			String value = null;
			if (map != null) {
				Object o = map.get(name);
				if (o != null)
					value = o.toString();
			}
			
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
			return value;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}        
    
	////////////////////////////////////////////////////////////////////////
	//
	// AccountRequest
	//
	////////////////////////////////////////////////////////////////////////

	public static class AccountRequest
	{
		
		/**
		 * Always written by toMap under "application", even when null. instance, nativeIdentity
		 * and op are written only when non-null.
		 */
		String _application;
		String _instance;
		String _nativeIdentity;
		/**
		 * AttributeRequest elements, created lazily by add(AttributeRequest). toMap casts each
		 * element and skips null ones.
		 */
		List _attributes;
		/**
		 * PermissionRequest elements, created lazily by add(PermissionRequest), cast and
		 * null-filtered by toMap the same way as _attributes.
		 */
		List _permissions;
		/**
		 * Per-request arguments, serialized under "args". fromMap keeps the input map object here
		 * rather than copying it.
		 */
		Map _arguments;
		/**
		 * Held in memory only. toMap and fromMap leave it out of the map form, so it does not
		 * survive a round trip through maps.
		 */
		String _trackingId;
		String _op;
		/**
		 * Outcome attached to the request. It is written under "result" when non-null and rebuilt
		 * by fromMap when that entry is a Map.
		 */
		RequestResult _result;

		/**
		 * Same tracing arrangement as the outer class. As a static nested class it has its own
		 * static fields, so it needs its own aspect instance and descriptors.
		 */
		private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
		private static JoinPoint.StaticPart ajc$tjp_0;
		private static JoinPoint.StaticPart ajc$tjp_1;
		private static JoinPoint.StaticPart ajc$tjp_2;
		private static JoinPoint.StaticPart ajc$tjp_3;
		private static JoinPoint.StaticPart ajc$tjp_4;
		private static JoinPoint.StaticPart ajc$tjp_5;
		private static JoinPoint.StaticPart ajc$tjp_6;
		private static JoinPoint.StaticPart ajc$tjp_7;
		private static JoinPoint.StaticPart ajc$tjp_8;
		private static JoinPoint.StaticPart ajc$tjp_9;
		private static JoinPoint.StaticPart ajc$tjp_10;
		private static JoinPoint.StaticPart ajc$tjp_11;
		private static JoinPoint.StaticPart ajc$tjp_12;
		private static JoinPoint.StaticPart ajc$tjp_13;
		private static JoinPoint.StaticPart ajc$tjp_14;
		private static JoinPoint.StaticPart ajc$tjp_15;
		private static JoinPoint.StaticPart ajc$tjp_16;
		private static JoinPoint.StaticPart ajc$tjp_17;
		private static JoinPoint.StaticPart ajc$tjp_18;
		private static JoinPoint.StaticPart ajc$tjp_19;
		private static JoinPoint.StaticPart ajc$tjp_20;
		private static JoinPoint.StaticPart ajc$tjp_21;
		private static JoinPoint.StaticPart ajc$tjp_22;
		private static JoinPoint.StaticPart ajc$tjp_23;
		private static JoinPoint.StaticPart ajc$tjp_24;
		private static JoinPoint.StaticPart ajc$tjp_25;
		private static JoinPoint.StaticPart ajc$tjp_26;

		static {
			// Same order rule as the outer initializer: descriptors first, then the aspect, then
			// initLogger with the static-initialization descriptor ajc$tjp_26. No logger field is
			// created here.
			ajc$preClinit();
			ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.integration.ProvisioningPlan$AccountRequest");
			ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_26);
		}

		/**
		 * Creates an empty request with every field null until set.
		 */
		@SuppressWarnings({"cast", "unchecked"})
		public AccountRequest() { 
	    	JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
			try {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
				ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
				throw e;
			}
		}

		/**
		 * Fills the request from its map form, and map must not be null. ProvisioningPlan.fromMap
		 * uses this for each Map element of "accounts".
		 */
		@SuppressWarnings({"cast", "unchecked"})
		public AccountRequest(Map map) {
        	JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, map);
			try {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
				fromMap(map);
				ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
				throw e;
			}
		}

		/**
		 * Null until setResult is called or fromMap finds a Map under "result".
		 */
		public RequestResult getResult() {
    		JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
			try {	
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		
				RequestResult result = _result;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
				return result;
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
			
		}

		public void setResult(RequestResult _result) {
    		JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, _result);
			try {	
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		
				// The parameter shadows the field of the same name, so the this. prefix is what
				// assigns the field. Without it the statement would assign the parameter to itself
				// and leave the field unchanged.
				this._result = _result;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public String getApplication() {
    		JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this);
			try {	
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		
				String application = _application;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, application);
				return application;
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public void setApplication(String s) {
    		JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, s);
			try {	
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		
				// Any string, including null, is stored as given. toMap still writes the
				// "application" key when it is null.
				_application = s;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public String getInstance() {
    		JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this);
			try {	
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		
				String instance = _instance;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, instance);
				return instance;
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public void setInstance(String instance) {
    		JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, instance);
			try {	
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		
				// Written to the map only when non-null, so setting null removes the "instance"
				// key from the next toMap output.
				_instance = instance;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public String getNativeIdentity() {
    		JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this);
			try {	
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		
				String nativeIdentity = _nativeIdentity;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, nativeIdentity);
				return nativeIdentity;
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public void setNativeIdentity(String id) {
    		JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this, id);
			try {	
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		
				// Serialized under "nativeIdentity" (ATT_ACCOUNT_IDENTITY), not under "identity",
				// which is the plan-level key.
				_nativeIdentity = id;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public String getOperation() {
    		JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this);
			try {	
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		
				String op = _op;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, op);
				return op;
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public void setOperation(String op) {
    		JoinPoint point = Factory.makeJP(ajc$tjp_11, this, this, op);
			try {	
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		
				// Stored as given, with no check against the OP_ constants. toMap omits "op" while
				// it is null.
				_op = op;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public String getTrackingId() {
    		JoinPoint point = Factory.makeJP(ajc$tjp_12, this, this);
			try {	
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		
				String trackingId = _trackingId;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, trackingId);
				return trackingId;
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public void setTrackingId(String id) {
    		JoinPoint point = Factory.makeJP(ajc$tjp_13, this, this, id);
			try {	
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		
				_trackingId = id;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public List getAttributeRequests() {
    		JoinPoint point = Factory.makeJP(ajc$tjp_14, this, this);
			try {	
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		
				// Returns the live attribute list or null. It is not copied, so appending to it
				// changes what toMap emits.
				List list = _attributes;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, list);
				return list;
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public void setAttributeRequests(List reqs) {
    		JoinPoint point = Factory.makeJP(ajc$tjp_15, this, this, reqs);
			try {	
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		
				// Keeps the caller's list object. Later add(AttributeRequest) calls append to it,
				// and toMap casts each element to AttributeRequest.
				_attributes = reqs;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public void add (AttributeRequest att) {
    		JoinPoint point = Factory.makeJP(ajc$tjp_16, this, this, att);
			try {	
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		
				// A null attribute request is ignored. Otherwise the list is created on first use
				// and the request appended, duplicates included.
				if (att != null) {
					if (_attributes == null)
						_attributes = new ArrayList();
					_attributes.add(att);
				}
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public List getPermissionRequests() {
    		JoinPoint point = Factory.makeJP(ajc$tjp_17, this, this);
			try {	
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		
				// Returns the live permission list or null, not a copy.
				List list = _permissions;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, list);
				return list;
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public void setPermissionRequests(List reqs) {
    		JoinPoint point = Factory.makeJP(ajc$tjp_18, this, this, reqs);
			try {	
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		
				// Keeps the caller's list object as the permission list. Null clears it and
				// removes "permissions" from the map form.
				_permissions = reqs;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public void add (PermissionRequest perm) {
    		JoinPoint point = Factory.makeJP(ajc$tjp_19, this, this, perm);
			try {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
				// A null permission is ignored. Otherwise the list is created on first use and the
				// permission appended in call order.
				if (perm != null) {
					if (_permissions == null)
						_permissions = new ArrayList();
					_permissions.add(perm);
				}
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public Map getArguments() {
    		JoinPoint point = Factory.makeJP(ajc$tjp_20, this, this);
			try {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		
				// Returns the live argument map, which may be the very map given to setArguments
				// or found under "args" in fromMap.
				Map map = _arguments;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, map);
				return map;
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
			
		}
		public void setArguments (Map data) {
    		JoinPoint point = Factory.makeJP(ajc$tjp_21, this, this, data);
			try {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
				
				// Keeps the map object itself. When fromMap passes the map it found under "args",
				// later put calls on this request write into that input map.
				_arguments = data;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
			
		}

		public void put (String name, Object value) {
    		JoinPoint point = Factory.makeJP(ajc$tjp_22, this, this, name, value);
			try {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
				// Creates a HashMap on first use. If an existing map was installed by
				// setArguments, the entry goes into that map object. A null name is ignored.
				if (name != null) {
					if (_arguments == null)
						_arguments = new HashMap();
					_arguments.put(name, value);
				}
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public Object get (String name) {
    		JoinPoint point = Factory.makeJP(ajc$tjp_23, this, this, name);
			try {	
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		
				// Returns null when there are no arguments or when the key is missing or mapped to
				// null.
				Object value = null;
				if (_arguments != null)
					value = _arguments.get(name);
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
				return value;
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public Map toMap() {
    		JoinPoint point = Factory.makeJP(ajc$tjp_24, this, this);
			try {	
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		
				Map map = new HashMap();
				// application is put first and unconditionally, so the key is present even when
				// its value is null. The other scalar fields are added only when non-null.
				map.put(ATT_ACCOUNT_APPLICATION, _application);
				if (_instance != null)
					map.put(ATT_ACCOUNT_INSTANCE, _instance);
				if (_nativeIdentity != null)
					map.put(ATT_ACCOUNT_IDENTITY, _nativeIdentity);
				if (_op != null)
					map.put(ATT_OP, _op);
				// An empty but non-null attribute list still yields an "attributes" entry with an
				// empty list. Null elements are skipped, and each remaining element contributes
				// its own toMap.
				if (_attributes != null) {
					List list = new ArrayList();
					for (int i = 0; i < _attributes.size(); i++) {
						AttributeRequest req = (AttributeRequest)_attributes.get(i);
						if (req != null)
							list.add(req.toMap());
					}
					map.put(ATT_ACCOUNT_ATTRIBUTES, list);
				}
				// Permissions are handled like attributes: skipped when null, converted one by
				// one, and kept in list order under "permissions".
				if (_permissions != null) {
					List list = new ArrayList(); 
					for (int i = 0; i < _permissions.size(); i++) {
						PermissionRequest req = (PermissionRequest)_permissions.get(i);
						if (req != null)
							list.add(req.toMap());
					}
					map.put(ATT_ACCOUNT_PERMISSIONS, list);
				}
				
				// Arguments are copied into a new HashMap, so the returned map does not share the
				// request's argument map.
				if (_arguments != null)
					map.put(ATT_ACCOUNT_ARGUMENTS, new HashMap(_arguments));

				// The result is nested as its own map, and toMap leaves the key out while _result
				// is null.
				if (_result != null) {
					map.put(ATT_REQUEST_RESULT, _result.toMap());
				}
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, map);
				return map;
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		/**
		 * The map must not be null. The four string fields are always overwritten and become null
		 * when their key is absent. Attributes and permissions are appended to any existing lists,
		 * and result is replaced only when present, so fromMap on a used request merges rather
		 * than resets.
		 */
		public void fromMap (Map map) {
    		JoinPoint point = Factory.makeJP(ajc$tjp_25, this, this, map);
			try {	
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		
				// getString stringifies each value, so a non-string application name in the map
				// becomes its toString text.
				_application = getString(map, ATT_ACCOUNT_APPLICATION);
				_instance = getString(map, ATT_ACCOUNT_INSTANCE);
				_nativeIdentity = getString(map, ATT_ACCOUNT_IDENTITY);
				_op = getString(map, ATT_OP);
		
				Object o = map.get(ATT_ACCOUNT_ATTRIBUTES);
				// A non-List value is ignored, and non-Map elements are skipped. Each Map element
				// becomes an AttributeRequest appended in list order.
				if (o instanceof List) {
					List list = (List)o;
					for (int i = 0; i < list.size(); i++) {
						Object el = list.get(i);
						if (el instanceof Map) {
							add(new AttributeRequest((Map)el));
						}
					}
				}
		
				o = map.get(ATT_ACCOUNT_PERMISSIONS);					
				// Same filtering for permissions: only Map elements inside a List become
				// PermissionRequest objects.
				if (o instanceof List) {
					List list = (List)o;
					for (int i = 0; i < list.size(); i++) {
						Object el = list.get(i);
						if (el instanceof Map) {
							add(new PermissionRequest((Map)el));
						}
					}
				}
		
				o = map.get(ATT_ACCOUNT_ARGUMENTS);					
				if (o instanceof Map) {
					// Unlike the plan level, where args are copied, the map is kept by reference.
					// A value that is not a Map leaves the current arguments untouched.
					setArguments((Map)o);
				}

				o = map.get(ATT_REQUEST_RESULT);
				if (o instanceof Map) {
					// A non-Map value, or a missing one, leaves any earlier _result in place.
					_result = new RequestResult((Map)o);
				}
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		/**
		 * Returns the instance created in this class's static initializer. Traced members of
		 * AccountRequest call this rather than the outer class's accessor.
		 */
		public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
			return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
		}

		private static void ajc$preClinit() {
			// The Factory is created for AccountRequest.class, so each descriptor built from it
			// belongs to the nested class.
			Factory factory = new Factory("ProvisioningPlan.java", AccountRequest.class);
			// The two constructor descriptors differ only in their parameter strings: empty for
			// the no-argument constructor, "java.util.Map" and "map" for the other.
			ajc$tjp_0 = factory.makeSJP("constructor-execution",
					factory.makeConstructorSig("1", "branobex.integration.ProvisioningPlan$AccountRequest", "", "", ""),
					509);
			ajc$tjp_1 = factory.makeSJP("constructor-execution",
					factory.makeConstructorSig("1", "branobex.integration.ProvisioningPlan$AccountRequest",
					"java.util.Map", "map", ""), 515);
			ajc$tjp_10 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "getOperation", "branobex.integration.ProvisioningPlan$AccountRequest",
					"", "", "", "java.lang.String"), 579);
			ajc$tjp_11 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "setOperation", "branobex.integration.ProvisioningPlan$AccountRequest",
					"java.lang.String", "op", "", "void"), 586);
			ajc$tjp_12 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "getTrackingId", "branobex.integration.ProvisioningPlan$AccountRequest",
					"", "", "", "java.lang.String"), 593);
			ajc$tjp_13 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "setTrackingId", "branobex.integration.ProvisioningPlan$AccountRequest",
					"java.lang.String", "id", "", "void"), 600);
			ajc$tjp_14 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "getAttributeRequests",
					"branobex.integration.ProvisioningPlan$AccountRequest", "", "", "", "java.util.List"), 607);
			ajc$tjp_15 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "setAttributeRequests",
					"branobex.integration.ProvisioningPlan$AccountRequest", "java.util.List", "reqs", "", "void"), 614);
			ajc$tjp_16 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "add", "branobex.integration.ProvisioningPlan$AccountRequest",
					"branobex.integration.ProvisioningPlan$AttributeRequest", "att", "", "void"), 621);
			ajc$tjp_17 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "getPermissionRequests",
					"branobex.integration.ProvisioningPlan$AccountRequest", "", "", "", "java.util.List"), 632);
			ajc$tjp_18 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "setPermissionRequests",
					"branobex.integration.ProvisioningPlan$AccountRequest", "java.util.List", "reqs", "", "void"), 639);
			ajc$tjp_19 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "add", "branobex.integration.ProvisioningPlan$AccountRequest",
					"branobex.integration.ProvisioningPlan$PermissionRequest", "perm", "", "void"), 646);
			ajc$tjp_2 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "getResult", "branobex.integration.ProvisioningPlan$AccountRequest", "",
					"", "", "branobex.integration.RequestResult"), 522);
			ajc$tjp_20 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "getArguments", "branobex.integration.ProvisioningPlan$AccountRequest",
					"", "", "", "java.util.Map"), 657);
			ajc$tjp_21 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "setArguments", "branobex.integration.ProvisioningPlan$AccountRequest",
					"java.util.Map", "data", "", "void"), 664);
			// Multi-parameter signatures join types and names with ':' in matching order, as in
			// "java.lang.String:java.lang.Object" with "name:value" for put.
			ajc$tjp_22 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "put", "branobex.integration.ProvisioningPlan$AccountRequest",
					"java.lang.String:java.lang.Object", "name:value", "", "void"), 671);
			ajc$tjp_23 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "get", "branobex.integration.ProvisioningPlan$AccountRequest",
					"java.lang.String", "name", "", "java.lang.Object"), 682);
			ajc$tjp_24 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "toMap", "branobex.integration.ProvisioningPlan$AccountRequest", "", "",
					"", "java.util.Map"), 689);
			ajc$tjp_25 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "fromMap", "branobex.integration.ProvisioningPlan$AccountRequest",
					"java.util.Map", "map", "", "void"), 734);
			// This static-initialization descriptor is the one passed to initLogger in the static
			// block, so the two must change together.
			ajc$tjp_26 = factory.makeSJP("staticinitialization",
					factory.makeInitializerSig("8", "branobex.integration.ProvisioningPlan$AccountRequest"), 0);
			ajc$tjp_3 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "setResult", "branobex.integration.ProvisioningPlan$AccountRequest",
					"branobex.integration.RequestResult", "_result", "", "void"), 529);
			ajc$tjp_4 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "getApplication",
					"branobex.integration.ProvisioningPlan$AccountRequest", "", "", "", "java.lang.String"), 536);
			ajc$tjp_5 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "setApplication",
					"branobex.integration.ProvisioningPlan$AccountRequest", "java.lang.String", "s", "", "void"), 543);
			ajc$tjp_6 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "getInstance", "branobex.integration.ProvisioningPlan$AccountRequest",
					"", "", "", "java.lang.String"), 551);
			ajc$tjp_7 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "setInstance", "branobex.integration.ProvisioningPlan$AccountRequest",
					"java.lang.String", "instance", "", "void"), 558);
			ajc$tjp_8 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "getNativeIdentity",
					"branobex.integration.ProvisioningPlan$AccountRequest", "", "", "", "java.lang.String"), 565);
			ajc$tjp_9 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "setNativeIdentity",
					"branobex.integration.ProvisioningPlan$AccountRequest", "java.lang.String", "id", "", "void"), 572);
		}
        
	}	// class AccountRequest

	////////////////////////////////////////////////////////////////////////
	//
	// ObjectRequest
	//
	////////////////////////////////////////////////////////////////////////

	public static class ObjectRequest
	{

		/**
		 * Holds either a name given as text or the binary name taken from a Class. toMap always
		 * writes it, even when null, and the same holds for _targetId and _targetName.
		 */
		String _targetClass;
		String _targetId;
		String _targetName;
		/**
		 * AttributeRequest elements, created lazily by add. toMap casts each element and skips
		 * null ones.
		 */
		private List _attributes;
		/**
		 * Operation text, written to the map as "op" only when non-null.
		 */
		private String _op;

		/**
		 * Own aspect instance and descriptors for ObjectRequest, set up by the static block below
		 * in the same order as the other classes.
		 */
		private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
		private static JoinPoint.StaticPart ajc$tjp_0;
		private static JoinPoint.StaticPart ajc$tjp_1;
		private static JoinPoint.StaticPart ajc$tjp_2;
		private static JoinPoint.StaticPart ajc$tjp_3;
		private static JoinPoint.StaticPart ajc$tjp_4;
		private static JoinPoint.StaticPart ajc$tjp_5;
		private static JoinPoint.StaticPart ajc$tjp_6;
		private static JoinPoint.StaticPart ajc$tjp_7;
		private static JoinPoint.StaticPart ajc$tjp_8;
		private static JoinPoint.StaticPart ajc$tjp_9;
		private static JoinPoint.StaticPart ajc$tjp_10;
		private static JoinPoint.StaticPart ajc$tjp_11;
		private static JoinPoint.StaticPart ajc$tjp_12;
		private static JoinPoint.StaticPart ajc$tjp_13;
		private static JoinPoint.StaticPart ajc$tjp_14;
		private static JoinPoint.StaticPart ajc$tjp_15;
		private static JoinPoint.StaticPart ajc$tjp_16;

		static {
			// Descriptors first, then the aspect, then initLogger with ajc$tjp_16, the
			// static-initialization descriptor for this class.
			ajc$preClinit();
			ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.integration.ProvisioningPlan$ObjectRequest");
			ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_16);
		}

		/**
		 * Creates an empty object request with all fields null.
		 */
		@SuppressWarnings({"cast", "unchecked"})
		public ObjectRequest() { 
	    	JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
			try {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
				ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
				throw e;
			}
		}
        
		/**
		 * Built from each Map element of the plan's "objects" list. map must not be null.
		 */
		@SuppressWarnings({"cast", "unchecked"})
		public ObjectRequest(Map map) {
        	JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, map);
			try {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
				fromMap(map);
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
				throw e;
			}
		}

		public String getTargetClass() {
    		JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
			try {	
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		
				// Returns the stored name, which is null until set or read by fromMap.
				String targetClass = _targetClass;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, targetClass);
				return targetClass;
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		/**
		 * Both setTargetClass overloads write the same field. A literal null argument matches
		 * both, so the call is ambiguous at compile time unless it is cast to String or Class.
		 */
		public void setTargetClass(String cls) {
    		JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, cls);
			try {	
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		
				_targetClass = cls;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}
		
		/**
		 * Stores only the name from the Class. fromMap later reads it back as a plain string, so
		 * the Class object itself is not kept.
		 */
		public void setTargetClass(Class cls) {
    		JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, cls);
			try {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
				// Stores the binary class name. java.util.Map gives "java.util.Map", and a nested
				// class uses '$', e.g. "branobex.integration.ProvisioningPlan$ObjectRequest". cls
				// must not be null.
				_targetClass = cls.getName();
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public String getTargetId() {
    		JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);
			try {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
				String targetId = _targetId;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, targetId);
				return targetId;
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public void setTargetId(String id) {
    		JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this, id);
			try {	
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		
				// Stored as text. fromMap converts a non-string value under "targetId" with
				// toString, so a numeric id 7 reads back as "7".
				_targetId = id;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public String getTargetName() {
    		JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this);
			try {	
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
				String targetName = _targetName;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, targetName);
				return targetName;
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public void setTargetName(String name) {
    		JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this, name);
			try {	
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		
				// Written under "targetName" by toMap even when null.
				_targetName = name;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public String getOperation() {
    		JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this);
			try {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
				String op = _op;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, op);
				return op;
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public void setOperation(String op) {
    		JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this, op);
			try {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		
				// toMap omits "op" while it is null, unlike the three target fields.
				_op = op;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public List getAttributeRequests() {
    		JoinPoint point = Factory.makeJP(ajc$tjp_11, this, this);
			try {	
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		
				// Returns the live attribute list or null, not a copy.
				List list = _attributes;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, list);
				return list;
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public void setAttributeRequests(List reqs) {
    		JoinPoint point = Factory.makeJP(ajc$tjp_12, this, this, reqs);
			try {	
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		
				// Keeps the caller's list object. toMap later casts each element to
				// AttributeRequest.
				_attributes = reqs;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public void add (AttributeRequest req) {
    		JoinPoint point = Factory.makeJP(ajc$tjp_13, this, this, req);
			try {	
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
				
				// A null request is ignored. Otherwise the list is created on first use and the
				// request appended in call order.
				if (req != null) {
					if (_attributes == null)
						_attributes = new ArrayList();
					_attributes.add(req);
				}
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public Map toMap() {
    		JoinPoint point = Factory.makeJP(ajc$tjp_14, this, this);
			try {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		
				// Writes targetClass, targetId and targetName unconditionally, possibly as null
				// values. With no arguments or result on this class, the map holds at most five
				// keys.
				Map map = new HashMap();
				map.put(ATT_OBJECT_CLASS, _targetClass);
				map.put(ATT_OBJECT_ID, _targetId);
				map.put(ATT_OBJECT_NAME, _targetName);
				if (_op != null)
					map.put(ATT_OP, _op);
				// An empty list still produces an "attributes" entry. Null elements are skipped.
				if (_attributes != null) {
					List list = new ArrayList();
					for (int i = 0; i < _attributes.size(); i++) {
						AttributeRequest req = (AttributeRequest)_attributes.get(i);
						if (req != null)
							list.add(req.toMap());
					}
					map.put(ATT_OBJECT_ATTRIBUTES, list);
				}
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, map);
				return map;
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}
		
		/**
		 * The map must not be null. The four strings are overwritten and become null when absent,
		 * while attributes are appended to any existing list rather than replacing it.
		 */
		@SuppressWarnings({"cast", "unchecked"})
		public void fromMap (Map map) {
    		JoinPoint point = Factory.makeJP(ajc$tjp_15, this, this, map);
			try {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		
				_targetClass = getString(map, ATT_OBJECT_CLASS);
				_targetId = getString(map, ATT_OBJECT_ID);
				_targetName = getString(map, ATT_OBJECT_NAME);
				_op = getString(map, ATT_OP);
		
				// Non-List values and non-Map elements are skipped, as in the account and plan
				// readers.
				Object o = map.get(ATT_OBJECT_ATTRIBUTES);
				if (o instanceof List) {
					List list = (List)o;
					for (int i = 0; i < list.size(); i++) {
						Object el = list.get(i);
						if (el instanceof Map) {
							add(new AttributeRequest((Map)el));
						}
					}
				}
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		/**
		 * Returns the ObjectRequest aspect instance created in this class's static block.
		 */
		public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
			return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
		}

		/**
		 * Builds the ObjectRequest descriptors, one per traced constructor or method, plus one for
		 * static initialization.
		 */
		private static void ajc$preClinit() {
			Factory factory = new Factory("ProvisioningPlan.java", ObjectRequest.class);
			ajc$tjp_0 = factory.makeSJP("constructor-execution",
					factory.makeConstructorSig("1", "branobex.integration.ProvisioningPlan$ObjectRequest", "", "", ""),
					812);
			ajc$tjp_1 = factory.makeSJP("constructor-execution",
					factory.makeConstructorSig("1", "branobex.integration.ProvisioningPlan$ObjectRequest",
					"java.util.Map", "map", ""), 818);
			ajc$tjp_10 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "setOperation", "branobex.integration.ProvisioningPlan$ObjectRequest",
					"java.lang.String", "op", "", "void"), 881);
			ajc$tjp_11 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "getAttributeRequests",
					"branobex.integration.ProvisioningPlan$ObjectRequest", "", "", "", "java.util.List"), 888);
			ajc$tjp_12 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "setAttributeRequests",
					"branobex.integration.ProvisioningPlan$ObjectRequest", "java.util.List", "reqs", "", "void"), 895);
			ajc$tjp_13 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "add", "branobex.integration.ProvisioningPlan$ObjectRequest",
					"branobex.integration.ProvisioningPlan$AttributeRequest", "req", "", "void"), 902);
			ajc$tjp_14 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "toMap", "branobex.integration.ProvisioningPlan$ObjectRequest", "", "",
					"", "java.util.Map"), 913);
			ajc$tjp_15 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "fromMap", "branobex.integration.ProvisioningPlan$ObjectRequest",
					"java.util.Map", "map", "", "void"), 936);
			ajc$tjp_16 = factory.makeSJP("staticinitialization",
					factory.makeInitializerSig("8", "branobex.integration.ProvisioningPlan$ObjectRequest"), 0);
			ajc$tjp_2 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "getTargetClass", "branobex.integration.ProvisioningPlan$ObjectRequest",
					"", "", "", "java.lang.String"), 825);
			ajc$tjp_3 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "setTargetClass", "branobex.integration.ProvisioningPlan$ObjectRequest",
					"java.lang.String", "cls", "", "void"), 832);
			// setTargetClass has two descriptors, ajc$tjp_3 for the String overload and ajc$tjp_4
			// for the Class overload, told apart by their parameter type strings.
			ajc$tjp_4 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "setTargetClass", "branobex.integration.ProvisioningPlan$ObjectRequest",
					"java.lang.Class", "cls", "", "void"), 839);
			ajc$tjp_5 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "getTargetId", "branobex.integration.ProvisioningPlan$ObjectRequest",
					"", "", "", "java.lang.String"), 846);
			ajc$tjp_6 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "setTargetId", "branobex.integration.ProvisioningPlan$ObjectRequest",
					"java.lang.String", "id", "", "void"), 853);
			ajc$tjp_7 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "getTargetName", "branobex.integration.ProvisioningPlan$ObjectRequest",
					"", "", "", "java.lang.String"), 860);
			ajc$tjp_8 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "setTargetName", "branobex.integration.ProvisioningPlan$ObjectRequest",
					"java.lang.String", "name", "", "void"), 867);
			ajc$tjp_9 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "getOperation", "branobex.integration.ProvisioningPlan$ObjectRequest",
					"", "", "", "java.lang.String"), 874);
		}

	}	// class ObjectRequest
    

	////////////////////////////////////////////////////////////////////////
	//
	// AttributeRequest
	//
	////////////////////////////////////////////////////////////////////////

	public static class AttributeRequest
	{
	
		/**
		 * Attribute name, written under "name" by toMap even when null.
		 */
		String _name;
		/**
		 * Kept as any Object. fromMap copies it without toString, so a List or Integer value keeps
		 * its type through a round trip.
		 */
		Object _value;
		/**
		 * Per-attribute arguments. fromMap keeps the input map object here, while toMap writes a
		 * copy.
		 */
		Map _arguments;
		String _op;
		/**
		 * Held in memory only. The map form does not carry it.
		 */
		String _trackingId;
		/**
		 * Written under "result" when non-null and rebuilt by fromMap when that entry is a Map.
		 */
		RequestResult _result;

		/**
		 * Own aspect instance and descriptors for AttributeRequest.
		 */
		private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
		private static JoinPoint.StaticPart ajc$tjp_0;
		private static JoinPoint.StaticPart ajc$tjp_1;
		private static JoinPoint.StaticPart ajc$tjp_2;
		private static JoinPoint.StaticPart ajc$tjp_3;
		private static JoinPoint.StaticPart ajc$tjp_4;
		private static JoinPoint.StaticPart ajc$tjp_5;
		private static JoinPoint.StaticPart ajc$tjp_6;
		private static JoinPoint.StaticPart ajc$tjp_7;
		private static JoinPoint.StaticPart ajc$tjp_8;
		private static JoinPoint.StaticPart ajc$tjp_9;
		private static JoinPoint.StaticPart ajc$tjp_10;
		private static JoinPoint.StaticPart ajc$tjp_11;
		private static JoinPoint.StaticPart ajc$tjp_12;
		private static JoinPoint.StaticPart ajc$tjp_13;
		private static JoinPoint.StaticPart ajc$tjp_14;
		private static JoinPoint.StaticPart ajc$tjp_15;
		private static JoinPoint.StaticPart ajc$tjp_16;
		private static JoinPoint.StaticPart ajc$tjp_17;
		private static JoinPoint.StaticPart ajc$tjp_18;

		static {
			// Descriptors first, then the aspect, then initLogger with ajc$tjp_18.
			ajc$preClinit();
			ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.integration.ProvisioningPlan$AttributeRequest");
			ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_18);
		}

		/**
		 * Creates an empty attribute request with every field null.
		 */
		@SuppressWarnings({"cast", "unchecked"})
		public AttributeRequest() { 
	    	JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
			try {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
				ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
				throw e;
			}
		}

		/**
		 * Built from each Map element of an account's or object's "attributes" list. map must not
		 * be null.
		 */
		@SuppressWarnings({"cast", "unchecked"})
		public AttributeRequest(Map map) {
    		JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, map);
			try {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
				fromMap(map);
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
				throw e;
			}
		}

		public RequestResult getResult() {
    		JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
			try {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
				// Null until setResult or fromMap supplies a result.
				RequestResult result = _result;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
				return result;
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
			
		}

		public void setResult(RequestResult _result) {
    		JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, _result);
			try {	
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		
				// Same shadowing as in AccountRequest.setResult: the this. prefix selects the
				// field.
				this._result = _result;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public String getName() {
    		JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this);
			try {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
				String name = _name;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, name);
				return name;
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public void setName(String s) {
    		JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, s);
			try {	
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
				// Any string, including null, is accepted. toMap writes the "name" key regardless.
				_name = s;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public Object getValue() {
    		JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this);
			try {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
				// Returns the stored object itself, so a mutable value such as a List can be
				// changed through the returned reference.
				Object o = _value;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, o);
				return o;
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public void setValue(Object o) {
    		JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, o);
			try {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
				// Stores the object as is. toMap places it under "value" even when null.
				_value = o;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public String getOperation() {
    		JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this);
			try {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
				// Operation text read from the "op" entry by fromMap, or null.
				String op = _op;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, op);
				return op;
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public String getTrackingId() {
    		JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this);
			try {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
				// Not part of the map form, so it is null after construction from a map.
				String trackingId = _trackingId;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, trackingId);
				return trackingId;
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public void setTrackingId(String id) {
    		JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this, id);
			try {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
				_trackingId = id;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public void setOperation(String op) {
    		JoinPoint point = Factory.makeJP(ajc$tjp_11, this, this, op);
			try {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
				// Stored as given. toMap omits "op" while it is null.
				_op = op;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public Map getArguments() {
    		JoinPoint point = Factory.makeJP(ajc$tjp_12, this, this);
			try {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
				// Returns the live argument map or null, possibly the map that fromMap found under
				// "args".
				Map map = _arguments;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, map);
				return map;
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
			
		}
		
		public void setArguments (Map data) {
    		JoinPoint point = Factory.makeJP(ajc$tjp_13, this, this, data);
			try {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
				// Keeps the caller's map object. Null drops all arguments from the next toMap.
				_arguments = data;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
			
		}

		public void put (String name, Object value) {
    		JoinPoint point = Factory.makeJP(ajc$tjp_14, this, this, name, value);
			try {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
				// A null name is ignored. The argument map is created on first use unless one was
				// set earlier.
				if (name != null) {
					if (_arguments == null)
						_arguments = new HashMap();
					_arguments.put(name, value);
				}
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public Object get (String name) {
    		JoinPoint point = Factory.makeJP(ajc$tjp_15, this, this, name);
			try {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		
				// Returns null both when no arguments exist and when the key is missing.
				Object value = null;
				if (_arguments != null)
					value = _arguments.get(name);
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
				return value;
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public Map toMap() {
    		JoinPoint point = Factory.makeJP(ajc$tjp_16, this, this);
			try {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		
				// name and value are always present as keys, even when null. op, args and result
				// appear only when set, and this map has no nested list.
				Map map = new HashMap();
				map.put(ATT_ATTRIBUTE_NAME, _name);
				map.put(ATT_ATTRIBUTE_VALUE, _value);
				if (_op != null)
					map.put(ATT_OP, _op);

				// Arguments are copied into a new HashMap, so changes to the returned map do not
				// reach the request.
				if (_arguments != null)
					map.put(ATT_REQUEST_ARGUMENTS, new HashMap(_arguments));

				// The result is nested as its own map, and the key is left out while _result is
				// null.
				if (_result != null) {
					map.put(ATT_REQUEST_RESULT, _result.toMap());
				}
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, map);
				return map;
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}
	
		public void fromMap (Map map) {
    		JoinPoint point = Factory.makeJP(ajc$tjp_17, this, this, map);
			try {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
				// The map must not be null. name and op are overwritten with text or null, and
				// value with the raw object.
				_name = getString(map, ATT_ATTRIBUTE_NAME);
				// Read with map.get rather than getString, which is what keeps the value's
				// original type.
				_value = map.get(ATT_ATTRIBUTE_VALUE);
				_op = getString(map, ATT_OP);

				// A Map under "args" is kept by reference. Any other value leaves the current
				// arguments unchanged.
				Object o = map.get(ATT_REQUEST_ARGUMENTS);
				if (o instanceof Map) {
					setArguments((Map)o);
				}

				// The result is replaced only when the entry is a Map, so an earlier result
				// survives otherwise.
				o = map.get(ATT_REQUEST_RESULT);
				if (o instanceof Map) {
					_result = new RequestResult((Map)o);
				}
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		/**
		 * Returns the AttributeRequest aspect instance created in this class's static block.
		 */
		public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
			return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
		}

		/**
		 * Builds the AttributeRequest descriptors, one per traced constructor or method, plus one
		 * for static initialization.
		 */
		private static void ajc$preClinit() {
			Factory factory = new Factory("ProvisioningPlan.java", AttributeRequest.class);
			ajc$tjp_0 = factory.makeSJP("constructor-execution",
					factory.makeConstructorSig("1", "branobex.integration.ProvisioningPlan$AttributeRequest", "", "",
					""), 992);
			ajc$tjp_1 = factory.makeSJP("constructor-execution",
					factory.makeConstructorSig("1", "branobex.integration.ProvisioningPlan$AttributeRequest",
					"java.util.Map", "map", ""), 998);
			ajc$tjp_10 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "setTrackingId",
					"branobex.integration.ProvisioningPlan$AttributeRequest", "java.lang.String", "id", "", "void"),
					1062);
			ajc$tjp_11 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "setOperation",
					"branobex.integration.ProvisioningPlan$AttributeRequest", "java.lang.String", "op", "", "void"),
					1070);
			ajc$tjp_12 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "getArguments",
					"branobex.integration.ProvisioningPlan$AttributeRequest", "", "", "", "java.util.Map"), 1077);
			ajc$tjp_13 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "setArguments",
					"branobex.integration.ProvisioningPlan$AttributeRequest", "java.util.Map", "data", "", "void"),
					1084);
			ajc$tjp_14 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "put", "branobex.integration.ProvisioningPlan$AttributeRequest",
					"java.lang.String:java.lang.Object", "name:value", "", "void"), 1091);
			ajc$tjp_15 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "get", "branobex.integration.ProvisioningPlan$AttributeRequest",
					"java.lang.String", "name", "", "java.lang.Object"), 1102);
			ajc$tjp_16 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "toMap", "branobex.integration.ProvisioningPlan$AttributeRequest", "",
					"", "", "java.util.Map"), 1109);
			ajc$tjp_17 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "fromMap", "branobex.integration.ProvisioningPlan$AttributeRequest",
					"java.util.Map", "map", "", "void"), 1128);
			// Static-initialization descriptor, passed to initLogger in this class's static block.
			ajc$tjp_18 = factory.makeSJP("staticinitialization",
					factory.makeInitializerSig("8", "branobex.integration.ProvisioningPlan$AttributeRequest"), 0);
			ajc$tjp_2 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "getResult", "branobex.integration.ProvisioningPlan$AttributeRequest",
					"", "", "", "branobex.integration.RequestResult"), 1005);
			ajc$tjp_3 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "setResult", "branobex.integration.ProvisioningPlan$AttributeRequest",
					"branobex.integration.RequestResult", "_result", "", "void"), 1012);
			ajc$tjp_4 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "getName", "branobex.integration.ProvisioningPlan$AttributeRequest", "",
					"", "", "java.lang.String"), 1019);
			ajc$tjp_5 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "setName", "branobex.integration.ProvisioningPlan$AttributeRequest",
					"java.lang.String", "s", "", "void"), 1026);
			ajc$tjp_6 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "getValue", "branobex.integration.ProvisioningPlan$AttributeRequest",
					"", "", "", "java.lang.Object"), 1033);
			ajc$tjp_7 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "setValue", "branobex.integration.ProvisioningPlan$AttributeRequest",
					"java.lang.Object", "o", "", "void"), 1040);
			ajc$tjp_8 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "getOperation",
					"branobex.integration.ProvisioningPlan$AttributeRequest", "", "", "", "java.lang.String"), 1048);
			ajc$tjp_9 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "getTrackingId",
					"branobex.integration.ProvisioningPlan$AttributeRequest", "", "", "", "java.lang.String"), 1055);
		}

	}	// class AttributeRequest
   
	////////////////////////////////////////////////////////////////////////
	//
	// PermissionRequest
	//
	////////////////////////////////////////////////////////////////////////

	public static class PermissionRequest
	{

		/**
		 * Permission target, written under "target" even when null.
		 */
		String _target;
		/**
		 * Rights as a single comma-separated string. getRightsList and setRightsList convert it to
		 * and from a List.
		 */
		String _rights;
		/**
		 * Per-permission arguments, kept by reference when read from a map and copied when
		 * written.
		 */
		Map _arguments;
		String _op;
		/**
		 * Held in memory only. toMap and fromMap do not carry it.
		 */
		String _trackingId;
		/**
		 * Set and read only through its accessors. This class's toMap and fromMap do not include
		 * it.
		 */
		RequestResult _result;

		/**
		 * Own aspect instance and descriptors for PermissionRequest.
		 */
		private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
		private static JoinPoint.StaticPart ajc$tjp_0;
		private static JoinPoint.StaticPart ajc$tjp_1;
		private static JoinPoint.StaticPart ajc$tjp_2;
		private static JoinPoint.StaticPart ajc$tjp_3;
		private static JoinPoint.StaticPart ajc$tjp_4;
		private static JoinPoint.StaticPart ajc$tjp_5;
		private static JoinPoint.StaticPart ajc$tjp_6;
		private static JoinPoint.StaticPart ajc$tjp_7;
		private static JoinPoint.StaticPart ajc$tjp_8;
		private static JoinPoint.StaticPart ajc$tjp_9;
		private static JoinPoint.StaticPart ajc$tjp_10;
		private static JoinPoint.StaticPart ajc$tjp_11;
		private static JoinPoint.StaticPart ajc$tjp_12;
		private static JoinPoint.StaticPart ajc$tjp_13;
		private static JoinPoint.StaticPart ajc$tjp_14;
		private static JoinPoint.StaticPart ajc$tjp_15;
		private static JoinPoint.StaticPart ajc$tjp_16;
		private static JoinPoint.StaticPart ajc$tjp_17;
		private static JoinPoint.StaticPart ajc$tjp_18;
		private static JoinPoint.StaticPart ajc$tjp_19;
		private static JoinPoint.StaticPart ajc$tjp_20;

		static {
			// Descriptors first, then the aspect, then initLogger with ajc$tjp_20.
			ajc$preClinit();
			ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.integration.ProvisioningPlan$PermissionRequest");
			ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_20);
		}

		/**
		 * Creates an empty permission request with every field null.
		 */
		@SuppressWarnings({"cast", "unchecked"})
		public PermissionRequest() { 
	    	JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
			try {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
				ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
				throw e;
			}
		}

		/**
		 * Built from each Map element of an account's "permissions" list. src must not be null.
		 */
		@SuppressWarnings({"cast", "unchecked"})
		public PermissionRequest(Map src) { 
	    	JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, src);
			try {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
				fromMap(src);
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
				throw e;
			}
		}

		public RequestResult getResult() {
    		JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
			try {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
				// Returns whatever setResult stored, or null.
				RequestResult result = _result;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
				return result;
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
			
		}

		public void setResult(RequestResult _result) {
    		JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, _result);
			try {	
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		
				// Same shadowing as the other setResult methods: this. assigns the field.
				this._result = _result;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public String getTarget() {
    		JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this);
			try {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
				String target = _target;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, target);
				return target;
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public void setTarget(String s) {
    		JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, s);
			try {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
				// Any string, including null, is stored. toMap writes "target" regardless.
				_target = s;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public String getRights() {
    		JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this);
			try {	
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
				String rights = _rights;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, rights);
				return rights;
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public void setRights(String s) {
    		JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, s);
			try {	
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
				// Stored verbatim. Spacing and empty items are normalised only when the rights are
				// read back through getRightsList.
				_rights = s;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public String getOperation() {
    		JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this);
			try {	
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
				String op = _op;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, op);
				return op;
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public void setOperation(String op) {
    		JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this, op);
			try {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
				// Stored as given. toMap omits "op" while it is null.
				_op = op;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public String getTrackingId() {
    		JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this);
			try {	
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
				// Not part of the map form, so it stays null after construction from a map.
				String trackingId = _trackingId;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, trackingId);
				return trackingId;
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public void setTrackingId(String id) {
    		JoinPoint point = Factory.makeJP(ajc$tjp_11, this, this, id);
			try {	
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
				_trackingId = id;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public Map getArguments() {
    		JoinPoint point = Factory.makeJP(ajc$tjp_12, this, this);
			try {	
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		
				// Returns the live argument map or null.
				Map map = _arguments;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, map);
				return map;
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
			
		}
		
		public void setArguments (Map data) {
    		JoinPoint point = Factory.makeJP(ajc$tjp_13, this, this, data);
			try {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
				// Keeps the caller's map object. Null drops all arguments from the next toMap.
				_arguments = data;
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
			
		}

		public void put (String name, Object value) {
    		JoinPoint point = Factory.makeJP(ajc$tjp_14, this, this, name, value);
			try {	
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
				// A null name is ignored. The argument map is created on first use.
				if (name != null) {
					if (_arguments == null)
						_arguments = new HashMap();
					_arguments.put(name, value);
				}
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public Object get (String name) {
    		JoinPoint point = Factory.makeJP(ajc$tjp_15, this, this, name);
			try {	
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
				
				// Returns null when no arguments exist or the key is missing.
				Object value = null;
				if (_arguments != null)
					value = _arguments.get(name);
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
				return value;
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public List getRightsList() {
    		JoinPoint point = Factory.makeJP(ajc$tjp_16, this, this);
			try {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
				// Builds a new list on each call from the current rights, trimming items and
				// dropping empty ones, so "read, ,write" gives [read, write]. Null rights give an
				// empty list rather than null, and changing the returned list does not change
				// _rights.
				List list = csvToList(_rights, true);
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, list);
				return list;
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		public void setRightsList(List list) {
    		JoinPoint point = Factory.makeJP(ajc$tjp_17, this, this, list);
			try {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		
				// Joins the non-empty items with ", ", so [read, "", write] becomes "read, write",
				// and a null list sets the rights to null. An item whose text contains a comma
				// splits into several rights when read back.
				_rights = listToCsv(list, true);
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
			
		}

		public Map toMap() {
    		JoinPoint point = Factory.makeJP(ajc$tjp_18, this, this);
			try {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		
				// target and rights are always present, possibly null, while op and args appear
				// only when set. The rights stay one string here, not a list.
				Map map = new HashMap();
				map.put(ATT_PERMISSION_TARGET, _target);
				map.put(ATT_PERMISSION_RIGHTS, _rights);
				if (_op != null)
					map.put(ATT_OP, _op);

				if (_arguments != null)
					map.put(ATT_REQUEST_ARGUMENTS, new HashMap(_arguments));

				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, map);
				return map;
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}
		
		public void fromMap (Map map) {
    		JoinPoint point = Factory.makeJP(ajc$tjp_19, this, this, map);
			try {	
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
				// The map must not be null. target, rights and op are overwritten with text, or
				// null when absent.
				_target = getString(map, ATT_PERMISSION_TARGET);
				_rights = getString(map, ATT_PERMISSION_RIGHTS);
				_op = getString(map, ATT_OP);
		
				// A Map under "args" is kept by reference. Any other value leaves the current
				// arguments unchanged.
				Object o = map.get(ATT_REQUEST_ARGUMENTS);
				if (o instanceof Map) {
					setArguments((Map)o);
				}
				
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
		}

		/**
		 * Returns the PermissionRequest aspect instance created in this class's static block.
		 */
		public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
			return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
		}

		/**
		 * Builds the PermissionRequest descriptors, one per traced constructor or method, plus one
		 * for static initialization.
		 */
		private static void ajc$preClinit() {
			Factory factory = new Factory("ProvisioningPlan.java", PermissionRequest.class);
			ajc$tjp_0 = factory.makeSJP("constructor-execution",
					factory.makeConstructorSig("1", "branobex.integration.ProvisioningPlan$PermissionRequest", "", "",
					""), 1231);
			ajc$tjp_1 = factory.makeSJP("constructor-execution",
					factory.makeConstructorSig("1", "branobex.integration.ProvisioningPlan$PermissionRequest",
					"java.util.Map", "src", ""), 1237);
			ajc$tjp_10 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "getTrackingId",
					"branobex.integration.ProvisioningPlan$PermissionRequest", "", "", "", "java.lang.String"), 1300);
			ajc$tjp_11 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "setTrackingId",
					"branobex.integration.ProvisioningPlan$PermissionRequest", "java.lang.String", "id", "", "void"),
					1307);
			ajc$tjp_12 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "getArguments",
					"branobex.integration.ProvisioningPlan$PermissionRequest", "", "", "", "java.util.Map"), 1314);
			ajc$tjp_13 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "setArguments",
					"branobex.integration.ProvisioningPlan$PermissionRequest", "java.util.Map", "data", "", "void"),
					1321);
			ajc$tjp_14 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "put", "branobex.integration.ProvisioningPlan$PermissionRequest",
					"java.lang.String:java.lang.Object", "name:value", "", "void"), 1328);
			ajc$tjp_15 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "get", "branobex.integration.ProvisioningPlan$PermissionRequest",
					"java.lang.String", "name", "", "java.lang.Object"), 1339);
			// getRightsList and setRightsList have their own descriptors, so the CSV conversions
			// they call are traced as separate nested calls.
			ajc$tjp_16 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "getRightsList",
					"branobex.integration.ProvisioningPlan$PermissionRequest", "", "", "", "java.util.List"), 1348);
			ajc$tjp_17 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "setRightsList",
					"branobex.integration.ProvisioningPlan$PermissionRequest", "java.util.List", "list", "", "void"),
					1355);
			ajc$tjp_18 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "toMap", "branobex.integration.ProvisioningPlan$PermissionRequest", "",
					"", "", "java.util.Map"), 1366);
			ajc$tjp_19 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "fromMap", "branobex.integration.ProvisioningPlan$PermissionRequest",
					"java.util.Map", "map", "", "void"), 1380);
			ajc$tjp_2 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "getResult", "branobex.integration.ProvisioningPlan$PermissionRequest",
					"", "", "", "branobex.integration.RequestResult"), 1244);
			// Static-initialization descriptor, passed to initLogger in this class's static block.
			ajc$tjp_20 = factory.makeSJP("staticinitialization",
					factory.makeInitializerSig("8", "branobex.integration.ProvisioningPlan$PermissionRequest"), 0);
			ajc$tjp_3 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "setResult", "branobex.integration.ProvisioningPlan$PermissionRequest",
					"branobex.integration.RequestResult", "_result", "", "void"), 1251);
			ajc$tjp_4 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "getTarget", "branobex.integration.ProvisioningPlan$PermissionRequest",
					"", "", "", "java.lang.String"), 1258);
			ajc$tjp_5 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "setTarget", "branobex.integration.ProvisioningPlan$PermissionRequest",
					"java.lang.String", "s", "", "void"), 1265);
			ajc$tjp_6 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "getRights", "branobex.integration.ProvisioningPlan$PermissionRequest",
					"", "", "", "java.lang.String"), 1272);
			ajc$tjp_7 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "setRights", "branobex.integration.ProvisioningPlan$PermissionRequest",
					"java.lang.String", "s", "", "void"), 1279);
			ajc$tjp_8 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "getOperation",
					"branobex.integration.ProvisioningPlan$PermissionRequest", "", "", "", "java.lang.String"), 1286);
			ajc$tjp_9 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "setOperation",
					"branobex.integration.ProvisioningPlan$PermissionRequest", "java.lang.String", "op", "", "void"),
					1293);
		}

	}	// class PermissionRequest
    

	////////////////////////////////////////////////////////////////////////
	//
	// CSV Utilities
	//
	////////////////////////////////////////////////////////////////////////

	/**
	 * Convert a List to a comma separated string. 
	 */
	public static String listToCsv(List list, boolean filterEmpty) {
    		// Conversions.booleanObject wraps the primitive flag in an object so it can travel as
    		// a JoinPoint argument. This static method passes null for this and target.
    		JoinPoint point = Factory.makeJP(ajc$tjp_20, null, null, list, Conversions.booleanObject(filterEmpty));
			try {
		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		// A null list returns null, while an empty list returns "". setRightsList relies on the
		// first case to store null rights.
		String csv = null;
		if (list != null) {
			StringBuffer b = new StringBuffer();
			int added = 0;
			String s;
			for (int i = 0; i < list.size(); i++) {
				Object o = list.get(i);
				// Elements are converted with toString, and a null element becomes a null string.
				if (o != null)
					s = o.toString();
				else
					s = null;

				// With filterEmpty, null and empty strings are skipped and add nothing, not even a
				// separator. Without it they are kept, and StringBuffer.append writes "null" for a
				// null String, so [a, null, "", b] gives "a, null, , b" instead of "a, b".
				if (!filterEmpty || ((s != null) && (s.length() > 0))) {

					// The ", " separator is written only before the second and later kept items.
					// Counting kept items in added, rather than using i, stops skipped items from
					// leaving a leading or doubled comma.
					if (added > 0) {
						b.append(",");
						b.append(" ");
					}
					b.append(s);
					added++;
				}
			}
			csv = b.toString();
		}
		
		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, csv);
		return csv;
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
	}

	/**
	 * Split a comma separated string into a List of trimmed tokens.
	 */
	public static List csvToList(String src, boolean filterEmpty) {
    		JoinPoint point = Factory.makeJP(ajc$tjp_21, null, null, src, Conversions.booleanObject(filterEmpty));
			try {
		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		
		// A new ArrayList is returned on every call, so the result is empty rather than null for a
		// null src.
		List list = new ArrayList();
        
		if (src != null) {
			// StringTokenizer treats a run of commas as one delimiter and returns no empty token
			// between them, so "a,,b" yields [a, b] even without filterEmpty. Leading and trailing
			// commas produce no token either.
			StringTokenizer st = new StringTokenizer(src, ",");
			while (st.hasMoreElements()) {
				String tok = st.nextToken().trim();
				// Tokens are trimmed first, so a whitespace-only token such as the middle one in
				// "a, ,b" becomes empty. filterEmpty drops it, giving [a, b], while without the
				// flag the result is [a, "", b].
				if (!filterEmpty || tok.length() > 0)
					list.add(tok);
			}
		}
		
		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, list);
		return list;
			} catch (Throwable e) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
				throw e;
			}
	}

	/**
	 * Returns the outer class's aspect instance, assigned in the outer static initializer.
	 */
	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
		return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
	}

	/**
	 * Fills the 23 outer descriptors: one for each of the two constructors and twenty traced
	 * methods of ProvisioningPlan itself, plus ajc$tjp_22 for static initialization. The nested
	 * classes build their own descriptors separately.
	 */
	private static void ajc$preClinit() {
		Factory factory = new Factory("ProvisioningPlan.java", ProvisioningPlan.class);
		ajc$tjp_0 = factory.makeSJP("constructor-execution",
				factory.makeConstructorSig("1", "branobex.integration.ProvisioningPlan", "", "", ""), 228);
		ajc$tjp_1 = factory.makeSJP("constructor-execution",
				factory.makeConstructorSig("1", "branobex.integration.ProvisioningPlan", "java.util.Map", "map", ""),
				234);
		ajc$tjp_10 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getArguments", "branobex.integration.ProvisioningPlan", "", "", "",
				"java.util.Map"), 303);
		ajc$tjp_11 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setArguments", "branobex.integration.ProvisioningPlan", "java.util.Map",
				"data", "", "void"), 310);
		ajc$tjp_12 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getIntegrationData", "branobex.integration.ProvisioningPlan", "", "", "",
				"java.util.Map"), 318);
		ajc$tjp_13 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setIntegrationData", "branobex.integration.ProvisioningPlan",
				"java.util.Map", "data", "", "void"), 325);
		ajc$tjp_14 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "add", "branobex.integration.ProvisioningPlan", "java.util.Map", "map", "",
				"void"), 332);
		ajc$tjp_15 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "put", "branobex.integration.ProvisioningPlan",
				"java.lang.String:java.lang.Object", "name:value", "", "void"), 343);
		ajc$tjp_16 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "get", "branobex.integration.ProvisioningPlan", "java.lang.String", "name",
				"", "java.lang.Object"), 354);
		ajc$tjp_17 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "toMap", "branobex.integration.ProvisioningPlan", "", "", "",
				"java.util.Map"), 370);
		ajc$tjp_18 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "fromMap", "branobex.integration.ProvisioningPlan", "java.util.Map", "map",
				"", "void"), 409);
		// The descriptors of the three static helpers, getString, listToCsv and csvToList, are
		// used with makeJP calls that pass null for this and target.
		ajc$tjp_19 = factory.makeSJP("method-execution",
				factory.makeMethodSig("9", "getString", "branobex.integration.ProvisioningPlan",
				"java.util.Map:java.lang.String", "map:name", "", "java.lang.String"), 451);
		ajc$tjp_2 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getIdentity", "branobex.integration.ProvisioningPlan", "", "", "",
				"java.lang.String"), 241);
		ajc$tjp_20 = factory.makeSJP("method-execution",
				factory.makeMethodSig("9", "listToCsv", "branobex.integration.ProvisioningPlan",
				"java.util.List:boolean", "list:filterEmpty", "", "java.lang.String"), 1162);
		ajc$tjp_21 = factory.makeSJP("method-execution",
				factory.makeMethodSig("9", "csvToList", "branobex.integration.ProvisioningPlan",
				"java.lang.String:boolean", "src:filterEmpty", "", "java.util.List"), 1189);
		// Static-initialization descriptor used by both initLogger calls in the outer static
		// block, on the normal and the failing path.
		ajc$tjp_22 = factory.makeSJP("staticinitialization",
				factory.makeInitializerSig("8", "branobex.integration.ProvisioningPlan"), 55);
		ajc$tjp_3 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setIdentity", "branobex.integration.ProvisioningPlan", "java.lang.String",
				"s", "", "void"), 248);
		ajc$tjp_4 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getAccountRequests", "branobex.integration.ProvisioningPlan", "", "", "",
				"java.util.List"), 255);
		ajc$tjp_5 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setAccountRequests", "branobex.integration.ProvisioningPlan",
				"java.util.List", "reqs", "", "void"), 262);
		ajc$tjp_6 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "add", "branobex.integration.ProvisioningPlan",
				"branobex.integration.ProvisioningPlan$AccountRequest", "req", "", "void"), 269);
		ajc$tjp_7 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getObjectRequests", "branobex.integration.ProvisioningPlan", "", "", "",
				"java.util.List"), 280);
		ajc$tjp_8 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setObjectRequests", "branobex.integration.ProvisioningPlan",
				"java.util.List", "reqs", "", "void"), 287);
		ajc$tjp_9 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "add", "branobex.integration.ProvisioningPlan",
				"branobex.integration.ProvisioningPlan$ObjectRequest", "req", "", "void"), 294);
	}
   
}   // ProvisioningPlan
