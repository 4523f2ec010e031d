/*
 * Holds an identifier, a name, an external identifier and a ResourceMetadata reference, each read
 * and written through a getter and setter pair. Every constructor and accessor call builds a
 * JoinPoint from a matching static part. It reports entry, and then exit with the returned value,
 * to a TracingAspect instance. Any Throwable raised in between is reported and rethrown unchanged.
 * The static initializer must finish first, since it builds every static part and the aspect
 * instance that all tracing calls reach through localAspectOf.
 */
package branobex.fam.model;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public class FAMObject {

    /**
     * The four fields are package-private and have no initializer. A new object therefore returns
     * null from every getter until the matching setter runs, and code in this package can read the
     * fields directly without any tracing.
     */
    String _id;
    String _name;
    String _externalId;
    ResourceMetadata _meta;

    public FAMObject() {
    	// The JoinPoint uses this object as both the executing and the target object, and it
    	// carries no arguments.
    	JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_0, this, this);
    	try {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(thisJoinPoint);
    		// Entry and exit are reported back to back because the constructor body does no work
    		// of its own, and the field defaults are already in place.
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(thisJoinPoint);
    	} catch (Throwable e) {
    		// This is also reached when a trace call itself throws, so a failure inside
    		// traceConstructorExit is reported through traceConstructorThrow before it propagates.
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(thisJoinPoint, e);
    		throw e;
    	}
    }

    public String getId() {
    	JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_1, this, this);
    	try {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
			// The field is captured in a local so that the exact object returned is the one passed
			// to traceMethodExit.
			String ajc$retval = _id;
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, ajc$retval);
			return ajc$retval;
    	} catch (Throwable e) {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, e);
    		throw e;
    	}
    }
    
    public void setId(String id) {
    	// The argument is added to the JoinPoint so the entry trace sees the incoming value before
    	// the field is overwritten.
    	JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_2, this, this, id);
    	try {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
    		_id = id;
    		// Setters report a null return value because they return void.
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
    		return;
    	} catch (Throwable e) {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, e);
    		throw e;
    	}
    }

    public String getName() {
    	JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_3, this, this);
    	try {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
			String ajc$retval = _name;
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, ajc$retval);
			return ajc$retval;
    	} catch (Throwable e) {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, e);
    		throw e;
    	}
    }
    
    public void setName(String name) {
    	JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_4, this, this, name);
    	try {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
    		_name = name;
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
    		return;
    	} catch (Throwable e) {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, e);
    		throw e;
    	}
    }

    public String getExternalId() {
    	JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_5, this, this);
    	try {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
			String ajc$retval = _externalId;
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, ajc$retval);
			return ajc$retval;
    	} catch (Throwable e) {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, e);
    		throw e;
    	}
    }
    
    public void setExternalId(String externalId) {
    	JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_6, this, this, externalId);
    	try {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
    		_externalId = externalId;
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
    		return;
    	} catch (Throwable e) {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, e);
    		throw e;
    	}
    }

    public ResourceMetadata getMeta() {
    	JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_7, this, this);
    	try {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
			ResourceMetadata ajc$retval = _meta;
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, ajc$retval);
			return ajc$retval;
    	} catch (Throwable e) {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, e);
    		throw e;
    	}
    }
    
    public void setMeta(ResourceMetadata meta) {
    	JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_8, this, this, meta);
    	try {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
    		_meta = meta;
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
	 * Every traced call in this class reaches the aspect through this accessor. It returns
	 * whatever the static initializer stored.
	 */
	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
		return tracingAspect;
	}

/**
 * There is one static part per traced point. Slots 0 through 8 match the constructor and the eight
 * accessors in the order their JoinPoints are made, and slot 9 describes the static initializer
 * itself.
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
static {  Factory factory = new Factory(
			"FAMObject.java", FAMObject.class);
	// Each static part records the kind of join point and a signature built from the member's
	// name, declaring type, parameter types and names, and return type. It is tied to the
	// Factory's file name and class.
	ajc$tjp_0 = factory.makeSJP("constructor-execution",
			factory.makeConstructorSig("1", "branobex.fam.model.FAMObject", "", "", ""), 10);
	ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig(
			"1", "getId", "branobex.fam.model.FAMObject", "", "", "",
			"java.lang.String"), 19);
	ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig(
			"1", "setId", "branobex.fam.model.FAMObject", "java.lang.String", "id", "", "void"),
		    23); 
    ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig(
			"1", "getName", "branobex.fam.model.FAMObject", "", "", "",
			"java.lang.String"), 27);
	ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig(
			"1", "setName", "branobex.fam.model.FAMObject", "java.lang.String", "name", "", "void"),
		    31); 
    ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig(
			"1", "getExternalId", "branobex.fam.model.FAMObject", "", "", "",
			"java.lang.String"), 35);
	ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig(
			"1", "setExternalId", "branobex.fam.model.FAMObject", "java.lang.String", "externalId", "", "void"),
		    39); 
    ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig(
			"1", "getMeta", "branobex.fam.model.FAMObject", "", "", "",
			"branobex.fam.model.ResourceMetadata"), 43);
	ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig(
			"1", "setMeta", "branobex.fam.model.FAMObject", "branobex.fam.model.ResourceMetadata", "meta", "", "void"),
		    47); 
    ajc$tjp_9 = factory.makeSJP("staticinitialization",
			factory.makeInitializerSig("8", "branobex.fam.model.FAMObject"), 0);
	// The aspect instance is created only after all static parts exist, and it is keyed by this
	// class's fully qualified name.
	tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.fam.model.FAMObject");
	// The logger is set up last, with the static-initialization part, because it needs the aspect
	// instance assigned on the previous line.
	ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_9);
}


}
