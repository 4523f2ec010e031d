/*
 * Adds a single flag on top of FAMObject's fields, with a traced getter, a traced setter and a
 * traced constructor. Tracing follows FAMObject's pattern but uses this class's own TracingAspect
 * instance and static parts, while inherited accessors keep reporting through FAMObject's
 * instance. Because a superclass is initialized first, FAMObject's static setup completes before
 * this class's.
 */
package branobex.fam.model;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public class IdentityCollector extends FAMObject {

    /**
     * True if this collector is used as an authentication store.
     */
    boolean _isAuthenticationStore;
    
    public IdentityCollector() {
    	// The implicit super call has already run at this point, so FAMObject's constructor entry
    	// and exit are traced before this constructor's entry.
    	JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_0, this, this);
    	try {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(thisJoinPoint);
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(thisJoinPoint);
    	} catch (Throwable e) {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(thisJoinPoint, e);
    		throw e;
    	}
    }

    public boolean isAuthenticationStore() {
    	JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_1, this, this);
    	try {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
			boolean ajc$retval = _isAuthenticationStore;
    		// The primitive result is boxed because traceMethodExit takes an object, while the
    		// method still returns the unboxed value.
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, Conversions.booleanObject(ajc$retval));
			return ajc$retval;
    	} catch (Throwable e) {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, e);
    		throw e;
    	}
    }
    
    public void setAuthenticationStore(boolean authenticationStore) {
    	// The boolean argument is boxed in the same way so the JoinPoint can carry it.
    	JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_2, this, this, Conversions.booleanObject(authenticationStore));
    	try {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
    		_isAuthenticationStore = authenticationStore;
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
    		return;
    	} catch (Throwable e) {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, e);
    		throw e;
    	}
    }

	// Tracing Aspect instance, created in the static initializer
	private static transient TracingAspect tracingAspect;
	/**
	 * This accessor is declared again so that calls inside this class resolve to this class's
	 * aspect instance. A static method hides the superclass one rather than overriding it, so
	 * FAMObject's code keeps using its own instance.
	 */
	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
		return tracingAspect;
	}

private static JoinPoint.StaticPart ajc$tjp_0;
private static JoinPoint.StaticPart ajc$tjp_1;
private static JoinPoint.StaticPart ajc$tjp_2;
private static JoinPoint.StaticPart ajc$tjp_3;
static {  Factory factory = new Factory(
			"IdentityCollector.java", IdentityCollector.class);
	ajc$tjp_0 = factory.makeSJP("constructor-execution",
			factory.makeConstructorSig("1", "branobex.fam.model.IdentityCollector", "", "", ""), 7);
	ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig(
			"1", "isAuthenticationStore", "branobex.fam.model.IdentityCollector", "", "", "",
			"boolean"), 12);
	ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig(
			"1", "setAuthenticationStore", "branobex.fam.model.IdentityCollector", "boolean", "authenticationStore", "", "void"),
		    16); 
    ajc$tjp_3 = factory.makeSJP("staticinitialization",
			factory.makeInitializerSig("8", "branobex.fam.model.IdentityCollector"), 0);
	// The instance is assigned before initLogger runs on the next line, because that call reaches
	// it through the accessor.
	tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.fam.model.IdentityCollector");
	ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_3);
}   
}
