/*
 * Checks whether an account link or a group's managed attribute has a native identity that differs
 * from a freshly read resource object. It records each such change as a NativeIdentityChangeEvent
 * and queues propagation requests for batches of those events. The static checks read the system
 * configuration. The instance methods use the context given at construction to save events, audit
 * them, commit, and count the account and group events this instance created. Event ids can then
 * go to createRequests, which builds requests, and to updateEventStatus, which moves events
 * between statuses. Every method wraps its body in tracing: it builds a join point from its
 * arguments, reports entry, then reports either the result or the thrown error before rethrowing
 * it.
 */
package branobex.api;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.ListUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.AuditEvent;
import branobex.object.Configuration;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.Link;
import branobex.object.ManagedAttribute;
import branobex.object.NativeIdentityChangeEvent;
import branobex.object.QueryOptions;
import branobex.object.Request;
import branobex.object.RequestDefinition;
import branobex.object.ResourceObject;
import branobex.object.TaskDefinition;
import branobex.object.TaskResult;
import branobex.server.Auditor;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.TracingAspect;
import branobex.tools.Util;

/**
 * Utility class with a variety of methods to facilitate the detection of a
 * native identity change.
 *
 */
public class NativeIdentityChangeDetectionService {
    /**
     * Class logger, assigned in the static initializer after the tracing static parts exist, so a
     * failure there can still be reported through the aspect.
     */
    private static Log log;

    /**
     * System configuration key for the list of application names whose identity changes are
     * tracked; isNativeIdentityChangeApplication reads it second, after the type list.
     */
    public static final String NATIVE_IDENTITY_CHANGE_APPLICATION_NAMES =
            "nativeIdentityChangeApplicationNames";

    /**
     * System configuration key for the list of application types whose identity changes are
     * tracked; this list is checked first, so a type match returns true without reading the names.
     */
    public static final String NATIVE_IDENTITY_CHANGE_APPLICATION_TYPES =
            "nativeIdentityChangeApplicationTypes";

    /**
     * Bulk update whose named parameters :status and :id are filled from the map built in
     * updateEventStatus, one execution per event id.
     */
    private static final String UPDATE_QUERY =
            "update NativeIdentityChangeEvent set status = :status where id = :id";

    /**
     * Fallback account partition size for createRequests, used when the request definition's
     * account size is zero or negative; set to 1000 in the constructor.
     */
    private int DEFAULT_ACCOUNT_PARTITION_SIZE;

    /**
     * Fallback group partition size for createRequests, used when the request definition's group
     * size is zero or negative; set to 100 in the constructor.
     */
    private int DEFAULT_GROUP_PARTITION_SIZE;

    /**
     * Context used for database operations.
     */
    private BranoBexContext context;

    /**
     * Tracks the total number of group native identity change events created via this instance
     * of the utility class being used.
     */
    int groupNativeIdentityChangeEventCount;

    /**
     * Tracks the total number of account native identity change events created via this instance
     * of the utility class being used.
     */
    int accountNativeIdentityChangeEventCount;

    /**
     * Shared tracing aspect that receives every entry, exit and throw report from this class; it
     * is created once during static initialization.
     */
    private static transient TracingAspect tracingAspectInstance;
    /**
     * Static join point descriptions, one per traced member. Each is built once in preClinit and
     * reused on every call to pair runtime arguments with the member's signature.
     */
    private static JoinPoint.StaticPart tjpConstructor;
    private static JoinPoint.StaticPart tjpDetectChangeIdentity;
    private static JoinPoint.StaticPart tjpDetectChangeManagedAttribute;
    private static JoinPoint.StaticPart tjpIsNativeIdentityChangeApplication;
    private static JoinPoint.StaticPart tjpCreateChangeEventLink;
    private static JoinPoint.StaticPart tjpExistsNativeIdentityChangeEvent;
    private static JoinPoint.StaticPart tjpCreateChangeEventManagedAttribute;
    private static JoinPoint.StaticPart tjpAuditManagedAttribute;
    private static JoinPoint.StaticPart tjpAuditLink;
    private static JoinPoint.StaticPart tjpAuditLinkManagedAttribute;
    private static JoinPoint.StaticPart tjpGetGroupNativeIdentityChangeEventCount;
    private static JoinPoint.StaticPart tjpGetAccountNativeIdentityChangeEventCount;
    private static JoinPoint.StaticPart tjpCreateRequests;
    private static JoinPoint.StaticPart tjpUpdateEventStatus;
    private static JoinPoint.StaticPart tjpStaticInitialization;

    /**
     * Order matters here: preClinit must build the static parts before the aspect or logger is
     * used, because initLogger takes tjpStaticInitialization.
     */
    static
    {
        preClinit ();
        // Created after preClinit and before the logger, so tracingAspect() returns a non-null
        // instance for the initLogger calls below.
        tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.api.NativeIdentityChangeDetectionService");

        try
        {
            log = LogFactory.getLog( NativeIdentityChangeDetectionService.class );
        }
        catch ( Throwable localThrowable )
        {
            // An ExceptionInInitializerError is passed straight up without calling initLogger. Any
            // other failure still initializes the aspect's logger before it is rethrown.
            if ( localThrowable instanceof ExceptionInInitializerError )
                throw ((ExceptionInInitializerError)localThrowable);
            tracingAspect().initLogger( tjpStaticInitialization );
            throw localThrowable;
        }
        // Normal path: the aspect's logger is initialized only once the class logger was obtained
        // without error.
        tracingAspect().initLogger( tjpStaticInitialization );
    }

    /**
     * Creates an instance of this class.
     *
     * @param context Context used to perform database operations.
     */
    public NativeIdentityChangeDetectionService(BranoBexContext context)
    {
        // The join point carries this instance and the context argument, so the aspect can report
        // what the service was built with.
        JoinPoint localJoinPoint = Factory.makeJP( tjpConstructor, this, this, context);
        try
        {
            tracingAspect().traceConstructorEntry( localJoinPoint );

        // Defaults used by createRequests whenever the request definition gives no positive size
        // for the event type.
        DEFAULT_ACCOUNT_PARTITION_SIZE = 1000;
        DEFAULT_GROUP_PARTITION_SIZE = 100;

        // Counters start at zero per instance and rise only after a createChangeEvent call
        // commits, so they count this instance's own saved events.
        this.groupNativeIdentityChangeEventCount = 0;
        this.accountNativeIdentityChangeEventCount = 0;


        // Every database call in the instance methods goes through this context; the object does
        // not create or close it.
        this.context = context;
            tracingAspect().traceConstructorExit( localJoinPoint );
        }
        catch ( Throwable localThrowable )
        {
            tracingAspect().traceConstructorThrow( localJoinPoint, localThrowable );
            throw localThrowable;
        }
    }

    /**
     * Identify the native identity change by comparing with new resource object.
     * returns true if native identity change is detected
     * returns false if native identity is not changed.
     */
    public static boolean detectChange(Identity identity,
                                       Link link,
                                       ResourceObject resourceObject)
    {
        // Arguments are packed in declaration order so the join point matches the signature in
        // tjpDetectChangeIdentity.
        Object[] arrayOfObject = new Object[3];
        arrayOfObject[0] = identity;
        arrayOfObject[1] = link;
        arrayOfObject[2] = resourceObject;
        JoinPoint localJoinPoint = Factory.makeJP(tjpDetectChangeIdentity, null, null, arrayOfObject);
        try
        {
            tracingAspect().traceMethodEntry( localJoinPoint );
            // The freshly read identity is the receiver of equals, so the resource object must
            // supply a non-null identity. A null stored native identity on the link simply
            // compares unequal and is reported as a change.
            String newNativeIdentity = resourceObject.getIdentity();

            // Comparison mode comes from the system configuration on each call and defaults to
            // case-insensitive. For example, stored "CN=Bob" and new "cn=bob" count as unchanged
            // by default, but as a change when the flag is true.
            boolean caseSensitive = Configuration.getSystemConfig()
                .getBoolean("detectNativeIdentityChangeCaseSensitive", false);

            // The result is negated equality: true means the identity changed. The boolean is
            // boxed through Conversions only for the exit trace.
            boolean bool1 = caseSensitive ?
                !newNativeIdentity.equals(link.getNativeIdentity()) :
                !newNativeIdentity.equalsIgnoreCase(link.getNativeIdentity());
            tracingAspect().traceMethodExit( localJoinPoint, Conversions.booleanObject( bool1 ));
            return  bool1;
        }
        catch ( Throwable localThrowable )
        {
            tracingAspect().traceMethodThrow( localJoinPoint, localThrowable );
            throw localThrowable;
        }
    }

    /**
     * Identify the native identity change by comparing with new resource object.
     * returns true if native identity change is detected
     * returns false if native identity is not changed.
     */
    public static boolean detectChange(ManagedAttribute managedAttribute,
                                       ResourceObject resourceObject)
    {
        JoinPoint localJoinPoint = Factory.makeJP( tjpDetectChangeManagedAttribute, null, null, managedAttribute, resourceObject );
        try
        {
            tracingAspect().traceMethodEntry( localJoinPoint );
            // Same rule as the link variant, but the group's old identity is the managed
            // attribute's value rather than a link's native identity.
            String newNativeIdentity = resourceObject.getIdentity();

            // Reads the same configuration flag as the link variant, so accounts and groups always
            // use one comparison mode.
            boolean caseSensitive = Configuration.getSystemConfig()
                .getBoolean("detectNativeIdentityChangeCaseSensitive", false);

            boolean bool1 =  caseSensitive ?
                !newNativeIdentity.equals(managedAttribute.getValue()) :
                !newNativeIdentity.equalsIgnoreCase(managedAttribute.getValue());
            tracingAspect().traceMethodExit( localJoinPoint, Conversions.booleanObject( bool1 ));
            return bool1;
        }
        catch ( Throwable localThrowable )
        {
            tracingAspect().traceMethodThrow( localJoinPoint, localThrowable );
            throw localThrowable;
        }
    }

    /**
     * Checks the given Application object to see whether it has the type
     * or name that makes it valid for change propagation.
     *
     * @param app Application object to evaluate
     * @return true if the Application is one that will track change propagation events.
     */
    public static boolean isNativeIdentityChangeApplication(final Application app)
    {
        JoinPoint localJoinPoint = Factory.makeJP(tjpIsNativeIdentityChangeApplication, null, null, app);
        try
        {
            tracingAspect().traceMethodEntry( localJoinPoint );
            // Stays false for a null application, and also when neither configured list matches.
            boolean result = false;

            if (app != null)
            {
                // Get the list of application types and names from the system config
                Configuration config = Configuration.getSystemConfig();

                // Both lists are read on every call, so configuration changes take effect without
                // rebuilding this service.
                List<String> types = config.getStringList( NATIVE_IDENTITY_CHANGE_APPLICATION_TYPES );
                List<String> names = config.getStringList( NATIVE_IDENTITY_CHANGE_APPLICATION_NAMES );

                String appType = app.getType();
                String appName = app.getName();

                // Determine whether the app type is in the list of value types
                for (String type : Util.safeIterable(types))
                {
                    // Type match wins first and is case-insensitive. For example, an app of type
                    // "ldap" with "LDAP" in the types list returns true at once, and the name list
                    // is never consulted.
                    if (Util.nullSafeCaseInsensitiveEq(appType, type)) {
                        result = true;
                        tracingAspect().traceMethodExit( localJoinPoint, Conversions.booleanObject( result ));
                        return result;
                    }
                }

                // Determine whether the app name corresponds to one in the list of values to watch
                for (String name : Util.safeIterable(names))
                {
                    // Reached only when no type matched; names are also compared without regard to
                    // case.
                    if (Util.nullSafeCaseInsensitiveEq(appName, name))
                    {
                        result = true;
                        tracingAspect().traceMethodExit( localJoinPoint, Conversions.booleanObject( result ));
                        return result;
                    }
                }

            }

            tracingAspect().traceMethodExit( localJoinPoint, Conversions.booleanObject( result ));
            return result;
        }
        catch ( Throwable localThrowable )
        {
            tracingAspect().traceMethodThrow( localJoinPoint, localThrowable );
            throw localThrowable;
        }
    }

    /**
     * Stores a native identity change event for the given link's identity and link.
     *
     * Note: This will return null if an event has already been created to ensure
     *       that we don't stack up duplicate events.
     *
     * @param link The link that is having the native identity change.
     * @param oldNativeIdentity The old native identity from the link.
     * @param newNativeIdentity The new native identity that was detected.
     * @return The native identity change event that was created or null if an existing
     *         event was already created or a required argument was null.
     * @throws GeneralException
     */
    public NativeIdentityChangeEvent createChangeEvent(Link link,
                                                       String oldNativeIdentity,
                                                       String newNativeIdentity,
                                                       String guid,
                                                       Application application,
                                                       String instance)
            throws GeneralException
    {
        Object[] arrayOfObject = new Object[6];
        arrayOfObject[0] = link;
        arrayOfObject[1] = oldNativeIdentity;
        arrayOfObject[2] = newNativeIdentity;
        arrayOfObject[3] = guid;
        arrayOfObject[4] = application;
        arrayOfObject[5] = instance;
        JoinPoint localJoinPoint = Factory.makeJP(tjpCreateChangeEventLink, this, this, arrayOfObject);
        try
        {
            tracingAspect().traceMethodEntry( localJoinPoint );
            NativeIdentityChangeEvent changeEvent;

            // Every argument except instance must be present, and the link must have an owning
            // identity, because the event stores that identity's id. Otherwise nothing is saved
            // and null is returned.
            if (link != null &&
                    link.getIdentity() != null &&
                    oldNativeIdentity != null && newNativeIdentity != null &&
                    guid != null && application != null ){

                // Dedup guard: an existing Waiting or Pending account event with the same values
                // suppresses a new one, so repeated detection before propagation does not stack
                // events. The count is not incremented in that case.
                if (existsNativeIdentityChangeEvent(link, oldNativeIdentity, newNativeIdentity,
                        guid, application, instance)) {
                    log.debug("Found existing NativeIdentityChangeEvent for : "
                            + oldNativeIdentity + "::" + newNativeIdentity);
                    changeEvent = null;
                    tracingAspect().traceMethodExit( localJoinPoint, changeEvent );
                    return changeEvent;
                }

                // Create an event and save it
                changeEvent = new NativeIdentityChangeEvent(link.getIdentity().getId(),
                                                            link.getId(),
            oldNativeIdentity, newNativeIdentity, guid, application.getId(), instance);

                // Save, audit, then commit, in that order. If save or commit throws, the exception
                // propagates and the account counter is left unchanged.
                this.context.saveObject(changeEvent);

                audit(changeEvent, application.getName(), link);

                this.context.commitTransaction();

                // Incremented only after commitTransaction returns, so the counter reflects
                // committed account events.
                this.accountNativeIdentityChangeEventCount++;
            } else {
                log.error("Null NativeIdentityChangeEvent is returned.");
                changeEvent = null;
            }
            tracingAspect().traceMethodExit( localJoinPoint, changeEvent );
            return changeEvent;
        }
        catch ( Throwable localThrowable )
        {
            tracingAspect().traceMethodThrow( localJoinPoint, localThrowable );
            throw localThrowable;
        }
    }

    /**
     * Checks whether the given native identity change event
     * exists in the db based on parameters
     * @param link
     * @param oldNativeIdentity
     * @param newNativeIdentity
     * @param uuid
     * @param application
     * @param instance
     * @return return true if NativeIdentityChangeEvent exists in db
     * else false.
     * @throws GeneralException in case of error in countObjects.
     */
    private boolean existsNativeIdentityChangeEvent(Link link,
                                                    String oldNativeIdentity,
                                                    String newNativeIdentity,
                                                    String uuid,
                                                    Application application,
                                                    String instance)
            throws GeneralException
    {
        Object[] arrayOfObject = new Object[6];
        arrayOfObject[0] = link;
        arrayOfObject[1] = oldNativeIdentity;
        arrayOfObject[2] = newNativeIdentity;
        arrayOfObject[3] = uuid;
        arrayOfObject[4] = application;
        arrayOfObject[5] = instance;
        JoinPoint localJoinPoint = Factory.makeJP( tjpExistsNativeIdentityChangeEvent, this, this, arrayOfObject );
        try
        {
            tracingAspect().traceMethodEntry( localJoinPoint );
            // All conditions are combined into one query. A match needs an account-type event
            // still Waiting or Pending, whose link, identity, application and guid match exactly.
            QueryOptions qo = new QueryOptions();
            qo.add(
                    Filter.eq("type", NativeIdentityChangeEvent.ObjectType.Account),
                    Filter.or(
                            Filter.eq("status", NativeIdentityChangeEvent.EventStatus.Waiting),
                            Filter.eq("status", NativeIdentityChangeEvent.EventStatus.Pending)),
                    Filter.ignoreCase(Filter.eq("oldNativeIdentity", oldNativeIdentity)),
                    Filter.ignoreCase(Filter.eq("newNativeIdentity", newNativeIdentity)),
                    Filter.eq("uuid", uuid),
                    Filter.eq("applicationId", application.getId()),
                    Filter.eq("linkId", link.getId()),
                    Filter.eq("identityId", link.getIdentity().getId()));

            // A null instance matches only events stored with no instance; a non-null instance
            // must match exactly. Passing null to an equality filter is avoided this way.
            if (instance == null) {
                qo.addFilter(Filter.isnull("instance"));
            } else {
                qo.addFilter(Filter.eq("instance", instance));
            }
            // Only a count is fetched; any positive count means a duplicate exists.
            boolean bool1 = context.countObjects(NativeIdentityChangeEvent.class, qo) > 0;
            tracingAspect().traceMethodExit( localJoinPoint, Conversions.booleanObject( bool1 ));
            return bool1;
        }
        catch ( Throwable localThrowable )
        {
            tracingAspect().traceMethodThrow( localJoinPoint, localThrowable );
            throw localThrowable;
        }
    }

    /**
     * Stores a native identity change event for the given managed attribute.
     *
     * @param managedAttribute The group that is having the native identity change.
     * @param oldNativeIdentity The old native identity of the group.
     * @param newNativeIdentity The new native identity that was detected.
     * @return The native identity change event that was created or null if a required
     *         argument was null.
     * @throws GeneralException
     */
    public NativeIdentityChangeEvent createChangeEvent(ManagedAttribute managedAttribute,
                                                       String oldNativeIdentity,
                                                       String newNativeIdentity,
                                                       String guid,
                                                       Application application)
            throws GeneralException
    {
        Object[] arrayOfObject = new Object[5];
        arrayOfObject[0] = managedAttribute;
        arrayOfObject[1] = oldNativeIdentity;
        arrayOfObject[2] = newNativeIdentity;
        arrayOfObject[3] = guid;
        arrayOfObject[4] = application;
        JoinPoint le = Factory.makeJP( tjpCreateChangeEventManagedAttribute, this, this, arrayOfObject );
        try
        {
            tracingAspect().traceMethodEntry( le );
            NativeIdentityChangeEvent changeEvent;

            // Unlike the link variant, no duplicate check is made here, so each call with valid
            // arguments saves a new group event.
            if (managedAttribute != null && oldNativeIdentity != null && newNativeIdentity != null &&
                    guid != null && application != null) {
                // Create an event for the group and save it
                changeEvent = new NativeIdentityChangeEvent(managedAttribute.getId(),
                                                            oldNativeIdentity, newNativeIdentity, guid, application.getId());
                // Save, audit, commit; the group counter rises only after the commit returns
                // without error.
                this.context.saveObject(changeEvent);

                audit(changeEvent, application.getName(), managedAttribute);

                this.context.commitTransaction();

                this.groupNativeIdentityChangeEventCount++;

            } else {
                log.error("Null NativeIdentityChangeEvent is returned.");
                changeEvent = null;
            }
            tracingAspect().traceMethodExit( le, changeEvent );
            return changeEvent;
        }
        catch ( Throwable localThrowable )
        {
            tracingAspect().traceMethodThrow( le, localThrowable );
            throw localThrowable;
        }
    }

	/**
	 * Audits a group event by delegating to the four-argument form with a null link, so only the
	 * managed attribute details are added.
	 */
	private void audit(NativeIdentityChangeEvent nce, String appName, ManagedAttribute managedAttribute)
	{
		
 Object[] arrayOfObject = new Object[3];
 arrayOfObject[0] = nce;
 arrayOfObject[1] = appName;
 arrayOfObject[2] = managedAttribute;
 JoinPoint le = Factory.makeJP( tjpAuditManagedAttribute, this, this, arrayOfObject );
 try {
 tracingAspect().traceMethodEntry( le );
	  audit(nce, appName, null, managedAttribute);
	  tracingAspect().traceMethodExit( le, null );
	 }
 catch ( Throwable localThrowable )
        {
            tracingAspect().traceMethodThrow( le, localThrowable );
            throw localThrowable;
        }
		
		
	}
	
	/**
	 * Audits an account event by delegating to the four-argument form with a null managed
	 * attribute, so only the link details are added.
	 */
	private void audit(NativeIdentityChangeEvent nce, String appName, Link link)
	{
		 
Object[] arrayOfObject = new Object[3];
arrayOfObject[0] = nce;
arrayOfObject[1] = appName;
arrayOfObject[2] = link;
JoinPoint le = Factory.makeJP( tjpAuditLink, this, this, arrayOfObject);
try {
tracingAspect().traceMethodEntry( le );
	audit(nce, appName, link, null);
	  tracingAspect().traceMethodExit( le, null );
	 }
catch ( Throwable localThrowable )
       {
           tracingAspect().traceMethodThrow( le, localThrowable );
           throw localThrowable;
       }
	}
	
	/**
	 * Builds and logs one audit record for an event, filling in account or group details depending
	 * on which of link or managedAttribute is non-null.
	 */
	private void audit(NativeIdentityChangeEvent nce, String appName, Link link, ManagedAttribute managedAttribute)
	{
 Object[] arrayOfObject = new Object[4];
 arrayOfObject[0] = nce;
 arrayOfObject[1] = appName;
 arrayOfObject[2] = link;
 arrayOfObject[3] = managedAttribute;
 JoinPoint le = Factory.makeJP( tjpAuditLinkManagedAttribute, this, this, arrayOfObject );
 try {
 tracingAspect().traceMethodEntry( le );
		// Nothing is built or logged unless auditing is enabled for this action, so the cost is
		// skipped when it is off.
		if (Auditor.isEnabled("nativeIdentityChangeDetected"))
		{
			AuditEvent event = new AuditEvent();
			event.setAction("nativeIdentityChangeDetected");
			event.setApplication(appName);
			
			// These four attributes are copied from the event every time, even when they are null,
			// such as instance for group events.
			event.setAttribute("oldNativeIdentity", nce.getOldNativeIdentity());
			event.setAttribute("newNativeIdentity", nce.getNewNativeIdentity());
			event.setAttribute("guid",nce.getUuid());
			event.setAttribute("instance",nce.getInstance());
			
			// Type is added only when the event has one, which avoids calling toString on null.
			if(nce.getType()!=null) {
			event.setAttribute("type",nce.getType().toString());
			}
			// For accounts the target is the owning identity's name. createChangeEvent has already
			// checked that link.getIdentity() is non-null before reaching here.
			if(link!=null) {
			event.setTarget(link.getIdentity().getName());
			event.setAccountName(link.getDisplayName());
			}
			// For groups the target is the attribute's displayable name. If both link and
			// managedAttribute were given, this branch runs second and its target would replace
			// the link's.
			if(managedAttribute!=null) {
			event.setTarget(managedAttribute.getDisplayableName());
			event.setAttributeName(managedAttribute.getAttribute());
			event.setAttributeValue(managedAttribute.getValue());
			}
			
			Auditor.log(event);
		}
		 tracingAspect().traceMethodExit( le, null );
	 }
 catch ( Throwable localThrowable )
        {
            tracingAspect().traceMethodThrow( le, localThrowable );
            throw localThrowable;
        }
	}
	
	/**
     * Returns group native identity change event count.
     * @return Group native identity change event count.
     */
    public int getGroupNativeIdentityChangeEventCount()
    {
    	JoinPoint localJoinPoint = Factory.makeJP( tjpGetGroupNativeIdentityChangeEventCount, this, this );
        try
        {
            tracingAspect().traceMethodEntry( localJoinPoint );
    	// Value read inside the traced block so the same number is both traced and returned.
    	int localInt = this.groupNativeIdentityChangeEventCount;
            tracingAspect().traceMethodExit( localJoinPoint, Conversions.intObject( localInt ));
            return localInt;
        }
        catch ( Throwable localThrowable )
        {
            tracingAspect().traceMethodThrow( localJoinPoint, localThrowable );
            throw localThrowable;
        }

    }

    /**
     * Returns account native identity change event count.
     * @return Account native identity change event count.
     */
    public int getAccountNativeIdentityChangeEventCount()
    {
    	JoinPoint localJoinPoint = Factory.makeJP( tjpGetAccountNativeIdentityChangeEventCount, this, this );
        try
        {
            tracingAspect().traceMethodEntry( localJoinPoint );
    	// Counts only committed account events made by this instance; a suppressed duplicate does
    	// not add to it.
    	int localInt = this.accountNativeIdentityChangeEventCount;
            tracingAspect().traceMethodExit( localJoinPoint, Conversions.intObject( localInt ));
            return localInt;
        }
        catch ( Throwable localThrowable )
        {
            tracingAspect().traceMethodThrow( localJoinPoint, localThrowable );
            throw localThrowable;
        }

    }

    /**
     * Creates propagation requests for the given events, partitioned when enabled.
     *
     * @param eventIds The ids of the native identity change event.
     * @param type The native identity change event object type
     * @param launcher The name of the launcher of the requests.
     * @throws GeneralException
     */
    public void createRequests(List<String> eventIds,
                               NativeIdentityChangeEvent.ObjectType type,
                               String launcher)
            throws GeneralException
    {
        Object[] arrayOfObject = new Object[3];
        arrayOfObject[0] = eventIds;
        arrayOfObject[1] = type;
        arrayOfObject[2] = launcher;
        JoinPoint localJoinPoint = Factory.makeJP( tjpCreateRequests, this, this, arrayOfObject);
        try
        {
            tracingAspect().traceMethodEntry( localJoinPoint );
        // An empty or null list is rejected before any lookup. This also guarantees the later
        // partition size is at least 1 when partitioning is off.
        if (Util.isEmpty(eventIds))
        {
            throw new GeneralException("Can not create Request for emplty events.");
        }

        // The owner is looked up once from the launcher and reused for every request and task
        // result created below.
        Identity owner = ObjectUtil.getOriginator(this.context, launcher);

        RequestDefinition requestDef =
                this.context.getObjectByName(RequestDefinition.class,
                                             "Native Identity Change Propagation Request");

        // A missing request definition fails the whole call before any request or task result is
        // created.
        if (null == requestDef)
        {
            throw new GeneralException("Could not find RequestDefinition: " +
                                       "Native Identity Change Propagation Request");
        }

        // Partitioning is controlled by a flag on the request definition; when it is off,
        // partitionSize stays 0 and is not used.
        boolean partitionEnabled = requestDef.getBoolean(
                "enablePartitioning");

        int partitionSize = 0;

        if (partitionEnabled)
        {
            switch(type)
            {
                case Account:
                    // A zero or negative configured size falls back to the instance default. For
                    // example, a missing account size gives 1000, and 2500 account ids then split
                    // into parts of 1000, 1000 and 500.
                    partitionSize = requestDef.getInt(
                            "accountNativeIdentityChangePropagationPartitionSize");
                    partitionSize = partitionSize > 0 ? partitionSize : DEFAULT_ACCOUNT_PARTITION_SIZE;
                    break;
                case Group:
                    partitionSize = requestDef.getInt(
                            "groupNativeIdentityChangePropagationPartitionSize");
                    partitionSize = partitionSize > 0 ? partitionSize : DEFAULT_GROUP_PARTITION_SIZE;
                    break;
            }
        }

        // With partitioning off, the chunk size equals the list size, which always yields exactly
        // one partition holding every id.
        List<List<String>> partitions =  ListUtils.partition(eventIds, partitionEnabled ? partitionSize : eventIds.size());
        // Zero-based index passed into partitioned request names; it is incremented after the name
        // is built, so the first request is numbered 0.
        int partitionCount = 0;

        for(List<String> partition : Util.safeIterable(partitions))
        {
            Attributes<String, Object> args = new Attributes<String, Object>();
            // Each request carries only its own slice of event ids plus the event type.
            args.put("NativeIdentityChangeEventIdList", partition);
            args.put("NativeIdentityChangeEventType", type);

            Request request = new Request(requestDef);

            String name = null;
            // A numbered name is used only when there are several partitions. With one partition,
            // the name omits the index even if partitioning was enabled.
            if (partitions.size() > 1)
            {
                Message msg = new Message("request_name_native_identity_change_propagation_partitioned",
                                          new Object[] { type, partitionCount } );
                name = msg.getLocalizedMessage();
            }
            else
            {
                Message msg = new Message("request_name_native_identity_change_propagation",
                                          new Object[] { type } );
                name = msg.getLocalizedMessage();
            }
            partitionCount ++;
            // The request name is cut to at most 450 characters and the task result name below to
            // at most 250.
            request.setName(Util.truncate(name,450));
            request.setAttributes(args);
            request.setLauncher(launcher);
            request.setOwner(owner);
            request.setType(requestDef.getType());

            TaskResult taskResult = new TaskResult();

            taskResult.setName(Util.truncate(name,250));
            // The task result is marked partitioned in every case, including when only one request
            // is made.
            taskResult.setPartitioned(true);
            // The task definition is fetched again in each loop pass. If it is missing, the
            // exception is thrown after any earlier partitions' results were already saved and
            // their requests added.
            TaskDefinition taskDef =
                    this.context.getObjectByName(TaskDefinition.class,
                                                 "Native Identity Change Propagation");
            // Cannot find specified object - throw an exception
            if (null == taskDef) {
                throw new GeneralException("Could not find TaskDefinition:" +
                                           "Native Identity Change Propagation");
            }

            taskResult.setDefinition(taskDef);
            taskResult.setType(requestDef.getType());
            taskResult.setLauncher(launcher);
            taskResult.setOwner(owner);
            // The result is linked to the request before it is saved, so each request refers to
            // its own task result.
            taskResult.setRestartable(true);

            request.setTaskResult(taskResult);
            TaskManager tm = new TaskManager(this.context);

            // RenameNewWithTimestamp is passed as the result action for this save.
            tm.saveQualifiedResult(taskResult,false,false,
                                   TaskDefinition.ResultAction.RenameNewWithTimestamp);

            // This method never commits, so requests added here rely on the caller or a later
            // commit to become durable.
            RequestManager.addRequestNoCommit(this.context, request);

        }
            tracingAspect().traceMethodExit( localJoinPoint, null );
        }
        catch ( Throwable localThrowable )
        {
            tracingAspect().traceMethodThrow( localJoinPoint, localThrowable );
            throw localThrowable;
        }
    }

    /**
     * Updates status of given events to given status.
     *
     * @param eventIds
     * @param status
     * @throws GeneralException
     */
    public void updateEventStatus(List<String> eventIds, NativeIdentityChangeEvent.EventStatus status)
            throws GeneralException
    {
        JoinPoint localJoinPoint = Factory.makeJP( tjpUpdateEventStatus, this, this, eventIds, status);

        try
        {
            tracingAspect().traceMethodEntry( localJoinPoint);
            // One map is reused across iterations: both keys are overwritten before each update,
            // so no stale id carries over.
            Map<String,Object> args = new HashMap<String,Object>();
            // A null or empty list runs no update, but the commit below still runs. For example,
            // ids [a, b] with Pending give two updates followed by one commit.
            for(String eventId : Util.safeIterable(eventIds)) {
                args.put("id", eventId);
                args.put("status", status.toString());
                context.update(UPDATE_QUERY, args);
            }
            // A single commit after the loop covers every status change made in this call.
            context.commitTransaction();
            tracingAspect().traceMethodExit( localJoinPoint, null  );
        }
        catch ( Throwable localThrowable )
        {
            tracingAspect().traceMethodThrow( localJoinPoint, localThrowable );
            throw localThrowable;
        }
    }

	 /**
	  * Gives the initializer, constructor and methods access to the one aspect instance created in
	  * the static block.
	  */
	 public static TracingAspect tracingAspect()
	    {
	        return tracingAspectInstance;
	    }

	    /**
	     * Builds every static join point description. It must run first in static initialization,
	     * before any traced code uses them.
	     */
	    private static void preClinit()
	    {
	        // The factory is tied to this class and its source file name so that each static part
	        // it creates identifies this class.
	        Factory localFactory = new Factory("NativeIdentityChangeDetectionService.java", NativeIdentityChangeDetectionService.class);

	        // Each entry pairs a join point kind with the signature of one member: its name,
	        // declaring type, parameter types, parameter names, declared exceptions and return
	        // type.
	        tjpConstructor = localFactory.makeSJP("constructor-execution", localFactory.makeConstructorSig("1", "branobex.api.NativeIdentityChangeDetectionService", "branobex.api.BranoBexContext", "context", ""), 56);
	        tjpDetectChangeIdentity = localFactory.makeSJP( "method-execution", localFactory.makeMethodSig( "9", "detectChange", "branobex.api.NativeIdentityChangeDetectionService", "branobex.object.Identity:branobex.object.Link:branobex.object.ResourceObject", "identity:link:resourceObject", "", "boolean"), 77 );
	        tjpGetGroupNativeIdentityChangeEventCount = localFactory.makeSJP( "method-execution", localFactory.makeMethodSig( "1", "getGroupNativeIdentityChangeEventCount", "branobex.api.NativeIdentityChangeDetectionService", "", "", "", "int"), 287 );
	        tjpGetAccountNativeIdentityChangeEventCount = localFactory.makeSJP( "method-execution", localFactory.makeMethodSig( "1", "getAccountNativeIdentityChangeEventCount", "branobex.api.NativeIdentityChangeDetectionService", "", "", "", "int"), 291 );
	        tjpCreateRequests = localFactory.makeSJP( "method-execution", localFactory.makeMethodSig( "1", "createRequests", "branobex.api.NativeIdentityChangeDetectionService", "java.util.List:branobex.object.NativeIdentityChangeEvent$ObjectType:java.lang.String", "eventIds:type:launcher", "branobex.tools.GeneralException", "void"), 305 );
	        tjpUpdateEventStatus = localFactory.makeSJP( "method-execution", localFactory.makeMethodSig( "1", "updateEventStatus", "branobex.api.NativeIdentityChangeDetectionService", "java.util.List:branobex.object.NativeIdentityChangeEvent$EventStatus", "eventIds:status", "branobex.tools.GeneralException", "void"), 398 );
	        tjpStaticInitialization = localFactory.makeSJP( "staticinitialization", localFactory.makeInitializerSig( "8", "branobex.api.NativeIdentityChangeDetectionService" ), 49 );
	        tjpDetectChangeManagedAttribute = localFactory.makeSJP( "method-execution", localFactory.makeMethodSig( "9", "detectChange", "branobex.api.NativeIdentityChangeDetectionService", "branobex.object.ManagedAttribute:branobex.object.ResourceObject", "managedAttribute:resourceObject", "", "boolean"), 99 );
	        tjpIsNativeIdentityChangeApplication = localFactory.makeSJP( "method-execution", localFactory.makeMethodSig( "9", "isNativeIdentityChangeApplication", "branobex.api.NativeIdentityChangeDetectionService", "branobex.object.Application", "app", "", "boolean"), 123 );
	        tjpCreateChangeEventLink = localFactory.makeSJP( "method-execution", localFactory.makeMethodSig( "1", "createChangeEvent", "branobex.api.NativeIdentityChangeDetectionService", "branobex.object.Link:java.lang.String:java.lang.String:java.lang.String:branobex.object.Application:java.lang.String", "link:oldNativeIdentity:newNativeIdentity:guid:application:instance", "branobex.tools.GeneralException", "branobex.object.NativeIdentityChangeEvent"), 167 );
	        tjpExistsNativeIdentityChangeEvent = localFactory.makeSJP( "method-execution", localFactory.makeMethodSig( "2", "existsNativeIdentityChangeEvent", "branobex.api.NativeIdentityChangeDetectionService", "branobex.object.Link:java.lang.String:java.lang.String:java.lang.String:branobex.object.Application:java.lang.String", "link:oldNativeIdentity:newNativeIdentity:uuid:application:instance", "branobex.tools.GeneralException", "boolean"), 195 );
	        tjpCreateChangeEventManagedAttribute = localFactory.makeSJP( "method-execution", localFactory.makeMethodSig( "1", "createChangeEvent", "branobex.api.NativeIdentityChangeDetectionService", "branobex.object.ManagedAttribute:java.lang.String:java.lang.String:java.lang.String:branobex.object.Application", "managedAttribute:oldNativeIdentity:newNativeIdentity:guid:application", "branobex.tools.GeneralException", "branobex.object.NativeIdentityChangeEvent"), 230 );
	        // The three audit overloads get separate static parts, so traces can tell which
	        // overload ran, even when one delegates to another.
	        tjpAuditManagedAttribute = localFactory.makeSJP( "method-execution", localFactory.makeMethodSig( "2", "audit", "branobex.api.NativeIdentityChangeDetectionService", "branobex.object.NativeIdentityChangeEvent:java.lang.String:branobex.object.ManagedAttribute", "nce:appName:managedAttribute", "", "void"), 250 );
	        tjpAuditLink = localFactory.makeSJP( "method-execution", localFactory.makeMethodSig( "2", "audit", "branobex.api.NativeIdentityChangeDetectionService", "branobex.object.NativeIdentityChangeEvent:java.lang.String:branobex.object.Link", "nce:appName:link", "", "void"), 254 );
	        tjpAuditLinkManagedAttribute = localFactory.makeSJP( "method-execution", localFactory.makeMethodSig( "2", "audit", "branobex.api.NativeIdentityChangeDetectionService", "branobex.object.NativeIdentityChangeEvent:java.lang.String:branobex.object.Link:branobex.object.ManagedAttribute", "nce:appName:link:managedAttribute", "", "void"), 258 );
	    }


}
