package branobex.api;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.BranoBexObject;
import branobex.persistence.ClassMappingUtil;
import branobex.tools.GeneralException;

/**
 * Process-wide entry point for BranoBexContexts. Each thread holds at most one current context
 * per DatabaseInstance, and every context made here is tracked until it is released so that leaks
 * can be dumped.
 */
public class BranoBexFactory{
	private static final Log log = LogFactory.getLog(BranoBexFactory.class);
	
	static BranoBexFactory mSingleton;
	
	/**
	 * This ThreadLocal maps the name of a database instance to a BranoBexContext.
	 */
	static ThreadLocal<Map<String,BranoBexContext>> contexts = new ThreadLocal<Map<String,BranoBexContext>>();
	
	/**
	 * Keyed by DatabaseInstance.name(). It is null until setContextPrototypes runs, so that must
	 * happen before setContextPrototype or any context creation.
	 */
	Map<String,BranoBexContext> contextPrototypes;
	
	/**
	 * This map maps the name of a database instance to another map, which maps
	 * context instances to context-creation info instances. When contexts are
	 * created, an entry is added. When contexts are released, the entry is
	 * removed. This is used to detect leaked contexts.
	 */
	static Map<String,Map<BranoBexContext,ContextCreationInfo>> unreleased = 
		new HashMap<String,Map<BranoBexContext,ContextCreationInfo>>();

	
	/**
	 * Data class used to record stack trace and time when BranoBexContext
	 * was created. Used to determine what leaked BranoBexContexts.
	 */
	private static class ContextCreationInfo {
		public String stack;
		public Date allocDate;
		/**
		 * Records the creating thread, which for a private context handed to a worker can differ
		 * from the thread that later releases it.
		 */
		public String threadName;
		
		public ContextCreationInfo(String stack, Date allocDate) {
			this.stack = stack;
			this.allocDate = allocDate;
			this.threadName = Thread.currentThread().getName();
		}
	}
	
	public static BranoBexFactory getFactory() {
		if ( mSingleton == null ) {
			synchronized(BranoBexFactory.class) {
				if ( mSingleton == null ) {
					mSingleton = new BranoBexFactory();
				}
			}
		}
		return mSingleton;
	}
	
	public BranoBexFactory() {
		log.info("Creating BranoBexFactory");
	}

	public void setContextPrototypes(Map<String,BranoBexContext> contextPrototypes) {
		log.info("Assigning context prototype for Access History");
		this.contextPrototypes = contextPrototypes;
	}
	
	public Map<String,BranoBexContext> getContextPrototypes() {
		return contextPrototypes;
	}
	
	/**
	 * Assign the prototype for the IIQ database instance.
	 */
	public void setContextPrototype(BranoBexContext c) {
		log.info("Assigning context prototype");
		// Writes into the singleton's map, which is the same map object passed to
		// setContextPrototypes, not a copy.
		getFactory().contextPrototypes.put(DatabaseInstance.IIQ.name(), c);
	}
	
	public BranoBexContext getContextPrototype() {
		return getFactory().contextPrototypes.get(DatabaseInstance.IIQ.name());
	}
	
	/**
	 * Create a context based on the prototype and place the new
	 * context in thread-local storage.
	 * 
	 * @return New BranoBexContext to use in this thread.
	 * @throws GeneralException if the context creation fails.
	 */
	public static BranoBexContext createContext() throws GeneralException {
		return createContext(DatabaseInstance.IIQ);
	}
	
	public static BranoBexContext createContext(DatabaseInstance databaseInstance) throws GeneralException {
		BranoBexContext con;
		
		// If we already have context in this thread, complain bitterly.
		// The caller should have gotten it via getCurrentContext().
		getFactory();
		// Only one current context per instance is allowed. A second create dumps the leak map to
		// stdout and throws, leaving the existing context in place.
		con = getContextFromThreadlocal(databaseInstance);
		if ( null == con ) {
			con = createPrivateContext(databaseInstance);
			// The context is installed before prepare() runs. If prepare throws, the slot is
			// cleared and the context is closed and untracked.
			putContextInThreadLocal(databaseInstance, con);
			boolean prepared = false;
			try {
				con.prepare();
				prepared = true;
			} finally {
				if ( !prepared ) {
					putContextInThreadLocal(databaseInstance, null);
					releasePrivateContext(databaseInstance, con);
				}
			}
			// Reset the meters
			Meter.reset();
		} else {
			dumpUnreleased(databaseInstance);
			throw new GeneralException("Context already created for this thread!");
		}
		return con;
	}

	/**
	 * Create a context appropriate for the indicated BranoBexObject scope and
	 * place the new context in thread-local storage.
	 * 
	 * @return New BranoBexContext to use in this thread.
	 * @throws GeneralException if the context creation fails.
	 */
	public static BranoBexContext createContext(Class<? extends BranoBexObject> scope) throws GeneralException {
		DatabaseInstance databaseInstance = ClassMappingUtil.getDatabaseInstanceForClass(scope);
		return createContext(databaseInstance);
	}

	/**
	 * Create a BranoBexContext but stash the current one, if there is one.
	 * The current context may be NULL. The new context is placed in
	 * thread-local storage.
	 * 
	 * You can do a popContext to put the original back.
	 * 
	 * @return Previous BranoBexContext of this thread, may be null.
	 * @throws GeneralException if the context creation fails.
	 */
	public static BranoBexContext pushContext() throws GeneralException {
		return pushContext(DatabaseInstance.IIQ);
	}
	
	public static BranoBexContext pushContext(DatabaseInstance databaseInstance) throws GeneralException {
		BranoBexContext current = getContextFromThreadlocal(databaseInstance);
		// The previous context is neither closed nor untracked. The caller owns the returned value
		// and must hand it back to popContext.
		BranoBexContext con = createPrivateContext(databaseInstance);
		putContextInThreadLocal(databaseInstance, con);
		return current;
	}
	
	/**
	 * After you use pushContext, you must call this to close
	 * the pushed context.
	 * 
	 * @param prev Previous context, obtained from push.
	 * @throws GeneralException if the context cannot be closed
	 */
	public static void popContext(BranoBexContext prev) throws GeneralException {
		popContext(DatabaseInstance.IIQ, prev);
	}
	
	public static void popContext(DatabaseInstance databaseInstance, BranoBexContext prev) throws GeneralException {
		// Closes whatever is current now, not necessarily the context this thread pushed.
		BranoBexContext context = getContextFromThreadlocal(databaseInstance);
		if ( null != context ) {
			contextReleased(databaseInstance, context);
        	// A close failure is logged and swallowed, so prev is still restored.
        	try { context.close(); } catch(GeneralException ge) {
        	    if ( log.isErrorEnabled() )
        	        log.error("Could not close context from stack: " +
        					ge.getMessage(), ge);
        	}
        	context = null;
		}
		// If prev is null, this clears the slot.
		putContextInThreadLocal(databaseInstance, prev);
	}

	/**
	 * Put the given context back into thread-local storage.
	 * 
	 * @param con Context previously obtained from getCurrentContext
	 * @throws GeneralException if the context cannot be stored
	 */
	public static void restoreContext(BranoBexContext con) throws GeneralException {
		restoreContext(DatabaseInstance.IIQ, con);
	}
	
	public static void restoreContext(DatabaseInstance databaseInstance, BranoBexContext con) 
		throws GeneralException {
		// Not recorded in the leak map, and any context already in the slot is overwritten without
		// being closed.
		putContextInThreadLocal(databaseInstance, con);
	}
	
	/**
	 * Create a context based on the prototype and place the new
	 * context in thread-local storage with the specified user.
	 * 
	 * @param user User as whom the context should be created
	 * @return New BranoBexContext to use in this thread.
	 * @throws GeneralException if the context creation fails.
	 */
	public static BranoBexContext createContext(String user) throws GeneralException {
		return createContext(DatabaseInstance.IIQ, user);
	}
	
	public static BranoBexContext createContext(DatabaseInstance databaseInstance, String user) 
		throws GeneralException {
		BranoBexContext con = createContext(databaseInstance);
		if ( con != null ) {
			// The user name is set only after prepare() and the meter reset have run.
			con.setUserName(user);
		}
		return con;
	}
	
	/**
	 * Create a private context for the current thread. This
	 * context is NOT placed in thread-local storage. You would
	 * normally do this if you are going to done background
	 * work in a different thread while the parent thread (that
	 * created the child thread) retains it's own context.
	 * 
	 * @return New private BranoBexContext to use in this thread.
	 * @throws GeneralException if the context creation fails.
	 */
	public static BranoBexContext createPrivateContext() throws GeneralException {
		return createPrivateContext(DatabaseInstance.IIQ);
	}
	
	public static BranoBexContext createPrivateContext(DatabaseInstance databaseInstance) 
		throws GeneralException {
		getFactory();
		BranoBexContext proto = getPrototypeForTarget(databaseInstance);
		if ( proto == null ) {
			throw new GeneralException("No prototype context exists");
		}
		BranoBexContext ctx = proto.getContext();
		// Every private context gets a leak entry. Only a release call with the same
		// DatabaseInstance removes it, because each instance has its own map.
		contextCreated(databaseInstance, ctx);
		return ctx;
	}

	/**
	 * Create a private context appropriate for the indicated BranoBexObject scope. 
	 * This context is NOT placed in thread-local storage. You would
	 * normally do this if you are going to done background
	 * work in a different thread while the parent thread (that
	 * created the child thread) retains it's own context.
	 * 
	 * @return New private BranoBexContext to use in this thread.
	 * @throws GeneralException if the context creation fails.
	 */
    public static BranoBexContext createPrivateContext(Class<? extends BranoBexObject> scope)
        throws GeneralException {

    	DatabaseInstance databaseInstance = ClassMappingUtil.getDatabaseInstanceForClass(scope);
		return createPrivateContext(databaseInstance);
	}

	/**
	 * Release a private context for the current thread. The
	 * context should have been obtained by a previous call
	 * to createPrivateContext()
	 * 
	 * @param context Context
	 * @throws GeneralException if the release fails
	 */
	public static void releasePrivateContext(BranoBexContext context) throws GeneralException {
		releasePrivateContext(DatabaseInstance.IIQ, context);
	}
	
	public static void releasePrivateContext(DatabaseInstance databaseInstance, BranoBexContext context) 
		throws GeneralException {
		
		// The thread-local slot is not touched here. Use releaseContext for the current context.
		if ( null != context ) {
			contextReleased(databaseInstance, context);
        	try { context.close(); } catch(GeneralException ge) {
        	    if ( log.isErrorEnabled() )
        	        log.error("Could not close private context: " +
        					ge.getMessage(), ge);
        	}
        	context = null;
		}
	}
	
	/**
	 * Get the context in the current thread.
	 * 
	 * @return BranoBexContext previously created.
	 * @throws GeneralException if a context is not available.
	 */
	public static BranoBexContext getCurrentContext() throws GeneralException {
		return getCurrentContext(DatabaseInstance.IIQ);
	}
	
	public static BranoBexContext getCurrentContext(DatabaseInstance databaseInstance) throws GeneralException {
		BranoBexContext con;
		
		getFactory();
		con = getContextFromThreadlocal(databaseInstance);
		if ( null == con ) {
			throw new GeneralException("Context not available in this thread!");
		}
		return con;
	}
	
	/**
	 * Get the context in the current thread appropriate for 
	 * the indicated BranoBexObject scope.
	 * 
	 * @return BranoBexContext previously created.
	 * @throws GeneralException if a context is not available.
	 */
	public static BranoBexContext getCurrentContextForClass(Class<? extends BranoBexObject> scope) 
		throws GeneralException {
		DatabaseInstance databaseInstance = ClassMappingUtil.getDatabaseInstanceForClass(scope);
		return getCurrentContext(databaseInstance);
	}

	/**
	 * Get the current context, don't create one if it is not.
	 * 
	 * @return BranoBexContext that might be null.
	  */
	public static BranoBexContext peekCurrentContext() {
		return peekCurrentContext(DatabaseInstance.IIQ);
	}
	
	public static BranoBexContext peekCurrentContext(DatabaseInstance databaseInstance) {
		getFactory();
		return getContextFromThreadlocal(databaseInstance);
	}

	public static void releaseContext(BranoBexContext context, boolean publishMeters) throws GeneralException {
		releaseContext(DatabaseInstance.IIQ, context, publishMeters);
	}
	
    /**
     * Release the context. The context should previously been
     * obtained by a call to getCurrentContext or createContext.
     * 
     * Publishes the meters if requested and removes the context
     * from thread-local storage.
     * 
     * @param context
     * @throws GeneralException if the release fails
     */
    public static void releaseContext(DatabaseInstance databaseInstance, BranoBexContext context, boolean publishMeters)
        throws GeneralException {

    	if ( null != context ) {
    		// Locks are dumped, and meters published if requested, before close, while the context
    		// is still open.
    		LockTracker.dumpLocks();
    		if ( publishMeters ) 
    			Meter.publishMeters();

    		contextReleased(databaseInstance, context);
        	// Close failures are only logged, so the slot below is always cleared.
        	try { context.close(); } catch(GeneralException ge) {
        	    if ( log.isErrorEnabled() )
        	        log.error("Could not close context: " +
        					ge.getMessage(), ge);
        	}
        	// This only clears the parameter. The caller's reference still points to the closed
        	// context.
        	context = null;
    	}
    	
    	// Remove context from thread local storage
    	putContextInThreadLocal(databaseInstance, null);
    }

    /**
     * Release the context. The context should previously been
     * obtained by a call to getCurrentContext or createContext.
     * 
     * @param context
     * @throws GeneralException if the release fails
     */
	public static void releaseContext(BranoBexContext context) throws GeneralException {
		if ( context != null ) {
			DatabaseInstance databaseInstance = DatabaseInstance.IIQ;
			// Any instance other than ACCESS_HISTORY is released as IIQ. A null context does
			// nothing here and, unlike the three-argument form, leaves the slot as it is.
			if ( DatabaseInstance.ACCESS_HISTORY == context.getDatabaseInstance() ) {
				databaseInstance = DatabaseInstance.ACCESS_HISTORY;
			}
			releaseContext(databaseInstance, context);
		}
    }

	private static void releaseContext(DatabaseInstance databaseInstance, BranoBexContext context) 
		throws GeneralException {
		releaseContext(databaseInstance, context, true);
	}

    public static void releaseContextNoMeters(BranoBexContext context)
    	throws GeneralException {
		// Same instance mapping as releaseContext, but meters are not published.
		if ( context != null ) {
			DatabaseInstance databaseInstance = DatabaseInstance.IIQ;
			if ( DatabaseInstance.ACCESS_HISTORY == context.getDatabaseInstance() ) {
				databaseInstance = DatabaseInstance.ACCESS_HISTORY;
			}
			releaseContextNoMeters(databaseInstance, context);
		}
	}
	
	public static void releaseContextNoMeters(DatabaseInstance databaseInstance, BranoBexContext context)
    	throws GeneralException {

		releaseContext(databaseInstance, context, false);
	}
	
    /**
     * Install a context in the thread local storage.
     * 
     * @param ctxt
     */
	public static void setContext(BranoBexContext ctxt) {
		setContext(DatabaseInstance.IIQ, ctxt);
	}
	
	/**
	 * Like restoreContext, this replaces the slot without closing the old context or touching the
	 * leak map.
	 */
	public static void setContext(DatabaseInstance databaseInstance, BranoBexContext ctxt) {
		putContextInThreadLocal(databaseInstance, ctxt);
	}
	
	/**
	 * Called when a context is created. This records the global
	 * allocation map the call stack that is responsible for 
	 * allocating the context.
	 * @param ctx
	 */
	private static void contextCreated(DatabaseInstance databaseInstance, BranoBexContext ctx) {
		if ( null != ctx ) {
			// The Throwable is never thrown. It only captures the allocating call stack as text.
			Throwable t = new Throwable();
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			t.printStackTrace(pw);
			Map<BranoBexContext,ContextCreationInfo> unreleased = getUnreleasedMap(databaseInstance);
			// The per-instance map is shared by all threads, so puts and removes lock on it.
			synchronized(unreleased) {
				unreleased.put(ctx, new ContextCreationInfo(sw.toString(),new Date()));
			}
		}
	}

	/**
	 * Called when a context is released. This removes the call stack
	 * entry recorded for the context.
	 * @param ctx
	 */
	private static void contextReleased(DatabaseInstance databaseInstance, BranoBexContext ctx) {
		if ( null != ctx ) {
			Map<BranoBexContext,ContextCreationInfo> unreleased = getUnreleasedMap(databaseInstance);
			synchronized(unreleased) {
				// Removal is by context identity within this instance's map. Releasing under a
				// different instance leaves the original entry behind.
				unreleased.remove(ctx);
			}
		}
	}
	
	/**
	 * Dump the global context allocation map, see what was leaked.
	 */
	public static void dumpUnreleased() {
		dumpUnreleased(DatabaseInstance.IIQ);
	}
	
	public static void dumpUnreleased(DatabaseInstance databaseInstance) {
		// Short date and full time, so two leaks from the same day can still be told apart.
		DateFormat f = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.FULL);
		Map<BranoBexContext,ContextCreationInfo> unreleased = getUnreleasedMap(databaseInstance);
		
		System.out.println("dumpUnreleased for " + databaseInstance  + ": " + unreleased.size() + " contexts at " + f.format(new Date()));
		for(Map.Entry<BranoBexContext,ContextCreationInfo> entry : unreleased.entrySet()) {
			System.out.println(entry.getKey() + 
					" obtained on " + f.format(entry.getValue().allocDate) + 
					" (thread " + entry.getValue().threadName+ ") " +
					"from " + entry.getValue().stack);
		}		
	}
	
	private static BranoBexContext getPrototypeForTarget(DatabaseInstance databaseInstance) {
		return getFactory().getContextPrototypes().get(databaseInstance.name());
	}
		
	private static BranoBexContext getContextFromThreadlocal(DatabaseInstance databaseInstance) {

		// Creates the per-thread map on first access, so even a peek allocates one.
		if ( null == contexts.get() ) {
			contexts.set(new HashMap<String,BranoBexContext>());
		}
		
		return contexts.get().get(databaseInstance.name());
	}

	private static void putContextInThreadLocal(DatabaseInstance databaseInstance, BranoBexContext ctx) {
		
		if ( null == contexts.get() ) {
			contexts.set(new HashMap<String,BranoBexContext>());
		}
		contexts.get().put(databaseInstance.name(), ctx);
	}
	
	private static Map<BranoBexContext,ContextCreationInfo> getUnreleasedMap(DatabaseInstance databaseInstance) {

		// Creates the per-instance leak map on first use. Entries are never removed, so a map
		// exists for every instance ever used.
		if ( null == unreleased.get(databaseInstance.name()) ) {
			unreleased.put(databaseInstance.name(), new HashMap<BranoBexContext,ContextCreationInfo>());
		}
		
		return unreleased.get(databaseInstance.name());
	}	

}
