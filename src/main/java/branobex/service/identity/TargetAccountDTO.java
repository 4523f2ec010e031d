/*
 * Holds seven target-account attributes as a plain bean, and routes the constructor and every
 * getter and setter through one shared TracingAspect instance. Class loading first builds one
 * static join point descriptor per traced member. It then creates the aspect and hands it the
 * static-initialization descriptor. Each accessor builds a runtime JoinPoint from its descriptor
 * and reports entry. It then does its single field read or write and reports exit with the value,
 * or null for setters. If anything inside the try throws, it reports the throwable and rethrows it
 * unchanged. No accessor validates or transforms its data.
 */
package branobex.service.identity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

/**
 * No field is set by the constructor, so every getter returns null until its setter has been
 * called.
 */
public class TargetAccountDTO{
	
	   /**
	    * Shared by every instance; assigned once in the static block and returned by the static
	    * accessor at the end of the class, which each traced member calls on every invocation.
	    */
	   private static transient TracingAspect tracingAspect;
		/**
		 * Descriptor passed to initLogger during class loading; it is filled in by ajc$preClinit,
		 * so that call has to come first in the static block.
		 */
		private static JoinPoint.StaticPart staticInitJp;
		static  {
			// Runs before anything else here because it fills staticInitJp and every per-member
			// descriptor; the descriptor fields declared further down carry no initializer, so
			// these assignments survive, but giving any of them an initializer such as = null
			// would overwrite the value when class initialization reaches that declaration.
			ajc$preClinit();
			// Must be assigned before any call to
			// ajc$branobex_tools_TracingAspect$localAspectOf(), which just returns this field;
			// the next line would otherwise fail with a NullPointerException.
			tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.service.identity.TargetAccountDTO");
			// Runs once, when the class is initialized, before any instance exists or any accessor
			// can report through the aspect.
			ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitJp);
		}

		/**
		 * Plain string attributes with no checks: null, empty and repeated values are all stored
		 * exactly as given.
		 */
		private String value;
		private String application;
		private String account;
		private String nativeIdentity;
		private String sourceRole;
		private String instance;
		/**
		 * Boxed, so it has three states: null when never set or set to null, TRUE and FALSE;
		 * unboxing the getter's result into a boolean throws NullPointerException in the null
		 * case.
		 */
		private Boolean iiqElevatedAccess;

    /**
     * Does no work besides reporting entry and then exit to the aspect.
     */
    public TargetAccountDTO() {

				// The join point names this instance as both this and target and carries no
				// arguments.
				JoinPoint joinPoint = Factory.makeJP(constructorJp, this, this);

				try {
					ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
					
					ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
				} catch(Throwable th) {
					// If either trace call throws, the throwable is reported here and then
					// propagates, so construction fails.
					ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, th);
					throw th;
				}	
	}
	
	
    /**
     * Assigned in ajc$preClinit; like the other descriptor fields it is declared without an
     * initializer so that earlier assignment is kept.
     */
    private static JoinPoint.StaticPart constructorJp;

    /**
     * Builds the static join point descriptors used for tracing.
     */
    private static void ajc$preClinit() {
		// One Factory, bound to this class, produces every static descriptor; each call below
		// assigns a different field, so their order matters only in that all must finish before
		// the static block reads staticInitJp.
		Factory factory = new Factory("TargetAccountDTO.java", TargetAccountDTO.class);
		constructorJp = factory.makeSJP("constructor-execution",
				factory.makeConstructorSig("1", "branobex.service.identity.TargetAccountDTO", "", "", ""), 8);
		getValueJp = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getValue", "branobex.service.identity.TargetAccountDTO", "", "", "",
				"java.lang.String"), 49);
		setSourceRoleJp = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setSourceRole", "branobex.service.identity.TargetAccountDTO",
				"java.lang.String", "sourceRole", "", "void"), 97);
		getInstanceJp = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getInstance", "branobex.service.identity.TargetAccountDTO", "", "", "",
				"java.lang.String"), 104);
		setInstanceJp = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setInstance", "branobex.service.identity.TargetAccountDTO",
				"java.lang.String", "instance", "", "void"), 108);
		getIiqElevatedAccessJp = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getIiqElevatedAccess", "branobex.service.identity.TargetAccountDTO", "",
				"", "", "java.lang.Boolean"), 113);
		setIiqElevatedAccessJp = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setIiqElevatedAccess", "branobex.service.identity.TargetAccountDTO",
				"java.lang.Boolean", "iiqElevatedAccess", "", "void"), 117);
		// The only descriptor built with an initializer signature; the static block reads it right
		// after this method returns.
		staticInitJp = factory.makeSJP("staticinitialization",
				factory.makeInitializerSig("8", "branobex.service.identity.TargetAccountDTO"), 0);
		setValueJp = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setValue", "branobex.service.identity.TargetAccountDTO",
				"java.lang.String", "value", "", "void"), 53);
		getApplicationJp = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getApplication", "branobex.service.identity.TargetAccountDTO", "", "", "",
				"java.lang.String"), 60);
		setApplicationJp = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setApplication", "branobex.service.identity.TargetAccountDTO",
				"java.lang.String", "application", "", "void"), 64);
		getAccountJp = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getAccount", "branobex.service.identity.TargetAccountDTO", "", "", "",
				"java.lang.String"), 71);
		setAccountJp = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setAccount", "branobex.service.identity.TargetAccountDTO",
				"java.lang.String", "account", "", "void"), 75);
		getNativeIdentityJp = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getNativeIdentity", "branobex.service.identity.TargetAccountDTO", "", "",
				"", "java.lang.String"), 82);
		setNativeIdentityJp = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setNativeIdentity", "branobex.service.identity.TargetAccountDTO",
				"java.lang.String", "nativeIdentity", "", "void"), 86);
		getSourceRoleJp = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getSourceRole", "branobex.service.identity.TargetAccountDTO", "", "", "",
				"java.lang.String"), 93);
    }
  
	/**
	 * The field is read between the entry and exit reports and held in a local, so the same
	 * reference is both logged and returned.
	 */
	public String getValue(){
		  JoinPoint joinPoint = Factory.makeJP(
					getValueJp, this, this);
				
			try {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
			String result  = value;
			// Exit is reported inside the try, so an exception from traceMethodExit is also passed
			// to traceMethodThrow before it propagates.
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
			return result;
			
			} catch(Throwable th) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
	    		// Rethrown unchanged; because the body only reads a field, a throwable reaching
	    		// here comes from the trace calls.
	    		throw th;
	    	}	
	}

	
   /**
    * Descriptor for getValue, built in ajc$preClinit.
    */
   private static JoinPoint.StaticPart getValueJp;

	/**
	 * Stores the argument as given, null included; the argument is also recorded in the join
	 * point, so the entry trace sees the new value.
	 */
	public void setValue(String value){
		JoinPoint joinPoint = Factory.makeJP(setValueJp, this, this, value);

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
			this.value = value;
			// Setters pass null as the exit result because they return nothing.
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
		} catch(Throwable th) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
			throw th;
		}
	}
	
	private static JoinPoint.StaticPart setValueJp;
	
	/**
	 * Same entry, read, exit and throw sequence as getValue, applied to application.
	 */
	public String getApplication(){
		JoinPoint joinPoint = Factory.makeJP(getApplicationJp, this, this);

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
			String result  = application;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
			return result;
		} catch(Throwable th) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
			throw th;
		}
	}
   private static JoinPoint.StaticPart getApplicationJp;

	/**
	 * Same sequence as setValue; the join point carries the new application value.
	 */
	public void setApplication(String application){
		JoinPoint joinPoint = Factory.makeJP(setApplicationJp, this, this, application);

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
			this.application = application;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
		} catch(Throwable th) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
			throw th;
		}
	}
    private static JoinPoint.StaticPart setApplicationJp;

	/**
	 * Returns the stored account reference unchanged, or null if it was never set.
	 */
	public String getAccount(){
		JoinPoint joinPoint = Factory.makeJP(getAccountJp, this, this);

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
			String result  = account;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
			return result;
		} catch(Throwable th) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
			throw th;
		}
	}
			
   private static JoinPoint.StaticPart getAccountJp;

	/**
	 * Overwrites any earlier account without comparison; the join point carries the new value.
	 */
	public void setAccount(String account){
		JoinPoint joinPoint = Factory.makeJP(setAccountJp, this, this, account);

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
			this.account = account;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
		} catch(Throwable th) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
			throw th;
		}
	}
    private static JoinPoint.StaticPart setAccountJp;

	/**
	 * Returns the stored nativeIdentity reference unchanged, or null if it was never set.
	 */
	public String getNativeIdentity(){
		JoinPoint joinPoint = Factory.makeJP(getNativeIdentityJp, this, this);

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
			String result  = nativeIdentity;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
			return result;
		} catch(Throwable th) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
			throw th;
		}
	}
   private static JoinPoint.StaticPart getNativeIdentityJp;

	/**
	 * Stores nativeIdentity as given; the trace sees the argument through the join point.
	 */
	public void setNativeIdentity(String nativeIdentity){
		JoinPoint joinPoint = Factory.makeJP(setNativeIdentityJp, this, this, nativeIdentity);

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
			this.nativeIdentity = nativeIdentity;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
		} catch(Throwable th) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
			throw th;
		}
	}
   private static JoinPoint.StaticPart setNativeIdentityJp;
	
	/**
	 * Same read-and-report sequence, applied to sourceRole.
	 */
	public String getSourceRole(){
		JoinPoint joinPoint = Factory.makeJP(getSourceRoleJp, this, this);

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
			String result  = sourceRole;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
			return result;
		} catch(Throwable th) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
			throw th;
		}
	}
   private static JoinPoint.StaticPart getSourceRoleJp;

	/**
	 * Stores sourceRole as given; a null argument clears it.
	 */
	public void setSourceRole(String sourceRole){
		JoinPoint joinPoint = Factory.makeJP(setSourceRoleJp, this, this, sourceRole);

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
			this.sourceRole = sourceRole;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
		} catch(Throwable th) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
			throw th;
		}
	}
   private static JoinPoint.StaticPart setSourceRoleJp;

    /**
     * Same read-and-report sequence, applied to instance.
     */
    public String getInstance() {
		JoinPoint joinPoint = Factory.makeJP(getInstanceJp, this, this);

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
			
			String result  = instance;
			
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
			return result;
		} catch(Throwable th) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
    		throw th;
    	}	
	}

   private static JoinPoint.StaticPart getInstanceJp;

		/**
		 * Stores instance as given; a null argument clears it.
		 */
		public void setInstance(String instance) {
			JoinPoint joinPoint = Factory.makeJP(setInstanceJp, this, this, instance);

			try {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
			
				this.instance = instance;
			
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
			} catch(Throwable th) {
				ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
    			throw th;
    		}	
			
   }
   private static JoinPoint.StaticPart setInstanceJp;

    /**
     * Returns the boxed flag unchanged, so callers get null rather than false when it was never
     * set.
     */
    public Boolean getIiqElevatedAccess() {
		JoinPoint joinPoint = Factory.makeJP(getIiqElevatedAccessJp, this, this);

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
			
			// Kept boxed so the exit trace logs null, TRUE or FALSE exactly as stored.
			Boolean result = iiqElevatedAccess;
			
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
			return result;
		} catch(Throwable th) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
	    	throw th;
	    }
		
	}

   private static JoinPoint.StaticPart getIiqElevatedAccessJp;

        /**
         * Accepts null, which puts the flag back into its unset state; the join point carries the
         * boxed argument.
         */
        public void setIiqElevatedAccess(Boolean iiqElevatedAccess) {
		JoinPoint joinPoint = Factory.makeJP(setIiqElevatedAccessJp, this, this, iiqElevatedAccess);

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
			
			this.iiqElevatedAccess = iiqElevatedAccess;
			
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
		
		} catch(Throwable th) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
	    	throw th;
		}
   }
   /**
    * Last descriptor field; each accessor reads its own descriptor, so adding a traced member
    * needs a new field like this one and a matching makeSJP call in ajc$preClinit.
    */
   private static JoinPoint.StaticPart setIiqElevatedAccessJp;

	/**
	 * Get the aspect instance for this class.
	 */
	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() { return tracingAspect; }
}
