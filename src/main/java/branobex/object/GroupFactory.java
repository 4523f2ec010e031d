/*
 * Describes a group factory as a serializable object with four properties: a factory attribute
 * string, an enabled flag, a last-refresh date and the rule that decides the owner of new groups.
 * Every constructor and accessor wraps its work in calls to a per-class TracingAspect instance.
 * The instance reports entry, exit (with any returned value) and any throwable, then rethrows it.
 * The static block must run first: it fills the join-point parts that those calls pass to
 * Factory.makeJP, then creates the aspect and initializes its logger. visit hands this object to
 * the visitor's group-factory method.
 */
package branobex.object;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.GeneralException;
import branobex.tools.TracingAspect;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * Factory definition for group objects.
 */
@XMLClass
public class GroupFactory extends BranoBexObject implements Cloneable
{
    String _factoryAttribute;
    boolean _enabled;
    /**
     * The setter and getter store and return the same Date object without copying, so a caller
     * that later mutates it changes this field too.
     */
    Date _lastRefresh;
    
    /**
     * Rule that determines the owner of new group objects.
     */
    Rule _groupOwnerRule;

/**
 * Per-class aspect that all tracing in this class goes through; it is assigned once in the static
 * block and returned by ajc$branobex_tools_TracingAspect$localAspectOf.
 */
static private transient TracingAspect tracingAspectInstance;

static {
// Must come before everything else here: it assigns every ajc$tjp_ field, and initLogger below
// plus every constructor and method read them, so they would still be null otherwise.
ajc$preClinit();
tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.object.GroupFactory");
// The logger is initialized with the staticinitialization part, ajc$tjp_10.
ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(GroupFactory.ajc$tjp_10);
}


    public GroupFactory()
    {
        super();
		// The join point is built only after super() returns, so only this constructor's own body
		// is traced; the superclass constructor runs outside this try block.
		JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, t);
			throw t;
		}
    }

    @Override
    public void visit(Visitor v) throws GeneralException
    {
		// The visitor argument is recorded in the join point, and any GeneralException from
		// visitGroupFactory is traced and then propagated to the caller.
		JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, v);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			v.visitGroupFactory(this);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, t);
			throw t;
		}
	}

    @XMLProperty
	public void setFactoryAttribute(String factoryAttribute) {
		JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, factoryAttribute);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			this._factoryAttribute = factoryAttribute;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, t);
			throw t;
		}
	}

	public String getFactoryAttribute() {
		JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			String factoryAttribute = this._factoryAttribute;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, factoryAttribute);
			return factoryAttribute;
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, t);
			throw t;
		}
	}

	@XMLProperty
	public void setEnabled(boolean b) {
		// The boolean is boxed to a Boolean object because join-point arguments are Objects;
		// setEnabled(true) records a Boolean true as its argument.
		JoinPoint point = Factory.makeJP(ajc$tjp_4, (Object) this, (Object) this, (Object) Conversions.booleanObject(b));
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			this._enabled = b;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, t);
			throw t;
		}
	}

	public boolean isEnabled() {
		JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			boolean enabled = this._enabled;
			// The primitive result is boxed the same way so the exit trace can record it, while
			// the unboxed value is what gets returned.
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(enabled));
			return enabled;
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, t);
			throw t;
		}
	}

    @XMLProperty
	public void setLastRefresh(Date d) {
		JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this, d);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			this._lastRefresh = d;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, t);
			throw t;
		}
	}

	public Date getLastRefresh() {
		JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			Date lastRefresh = this._lastRefresh;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, lastRefresh);
			return lastRefresh;
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, t);
			throw t;
		}
	}


    /**
     * The owner rule is marked for serialization in REFERENCE mode, and here the annotation sits
     * on the getter, unlike the other properties, which annotate their setters.
     */
    @XMLProperty(mode=SerializationMode.REFERENCE)
	public Rule getGroupOwnerRule() {
		JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			Rule rule = _groupOwnerRule;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, rule);
			return rule;
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, t);
			throw t;
		}
	}

	public void setGroupOwnerRule(Rule rule) {
		JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this, rule);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			// Null is accepted and stored as given.
			_groupOwnerRule = rule;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, t);
			throw t;
		}
	}

	/**
	 * Called by every wrapper in this class; it returns null if used before the static block has
	 * created the instance.
	 */
	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
		return tracingAspectInstance;
	}
	/**
	 * These fields have no initializers, so the values assigned by ajc$preClinit during the
	 * earlier static block stay in place; giving them an initializer would overwrite those values,
	 * because static initializers run in textual order.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;
	private static JoinPoint.StaticPart ajc$tjp_1;
	private static JoinPoint.StaticPart ajc$tjp_10;
	private static JoinPoint.StaticPart ajc$tjp_2;
	private static JoinPoint.StaticPart ajc$tjp_3;
	private static JoinPoint.StaticPart ajc$tjp_4;
	private static JoinPoint.StaticPart ajc$tjp_5;
	private static JoinPoint.StaticPart ajc$tjp_6;
	private static JoinPoint.StaticPart ajc$tjp_7;
	private static JoinPoint.StaticPart ajc$tjp_8;
	private static JoinPoint.StaticPart ajc$tjp_9;

	private static void ajc$preClinit() {
		// The Factory is bound to this class; each makeSJP call pairs a join-point kind with a
		// signature described as strings, and the result is stored for the matching member.
		Factory factory = new Factory("GroupFactory.java", GroupFactory.class);
		ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.object.GroupFactory", "", "", ""), 98);
		ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "visit", "branobex.object.GroupFactory", "branobex.object.Visitor", "v", "branobex.tools.GeneralException", "void"), 101);
		// The staticinitialization part describes the class itself and is used only for
		// initLogger.
		ajc$tjp_10 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.object.GroupFactory"), 0);
		ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setFactoryAttribute", "branobex.object.GroupFactory", "java.lang.String", "s", "", "void"), 113);
		ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFactoryAttribute", "branobex.object.GroupFactory", "", "", "", "java.lang.String"), 121);
		ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setEnabled", "branobex.object.GroupFactory", "boolean", "b", "", "void"), 126);
		ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isEnabled", "branobex.object.GroupFactory", "", "", "", "boolean"), 136);
		ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setLastRefresh", "branobex.object.GroupFactory", "java.util.Date", "d", "", "void"), 141);
		ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLastRefresh", "branobex.object.GroupFactory", "", "", "", "java.util.Date"), 145);
		ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getGroupOwnerRule", "branobex.object.GroupFactory", "", "", "", "branobex.object.Rule"), 153);
		ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setGroupOwnerRule", "branobex.object.GroupFactory", "branobex.object.Rule", "rule", "", "void"), 157);
	}
}
