/*
 * Stores who created a login request, its expiration time and remote host, plus a user name passed
 * to the inherited setName, and decides whether the token has expired. Every constructor and
 * method reports to a TracingAspect instance built once for this class: entry first, then either
 * exit with the result or the thrown error. The static initializer must build the join point
 * static parts before the aspect, because each call builds its JoinPoint from one of them and the
 * aspect's logger is set up from the class-initialization part. A null or past expiration makes
 * the token expired.
 */
package branobex.object;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;
import branobex.tools.xml.XMLClass;

@XMLClass
public class RemoteLoginToken extends BranoBexObject implements Cloneable {
    /**
     * Fixed so that serialized instances stay compatible across builds that keep this value
     * unchanged.
     */
    private static final long serialVersionUID = 6723351324315532044L;

    // THE ADMIN THAT INITIATED THE REQUEST
    String _createdBy;

    // TOKEN EXPIRATION DATE
    Date _expiration;

    /**
     * Remote host given at construction or through setRemoteHost; the no-argument constructor
     * leaves it null.
     */
    String _remoteHost;

    /**
     * Leaves every field null, so isExpired reports true until setExpiration supplies a future
     * date.
     */
    public RemoteLoginToken() {
        // A new JoinPoint for each call pairs the shared static part with this instance, and entry
        // is reported before any field is set.
        JoinPoint point = Factory.makeJP(defaultConstructorJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            _createdBy = null;
            _expiration = null;
            _remoteHost = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            // Any Throwable is reported to the aspect and then rethrown unchanged, so tracing
            // never swallows a failure.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    /**
     * Takes the creator, the expiration, the name handed to the inherited setName and the remote
     * host; the argument array in the JoinPoint keeps the parameter order.
     */
    public RemoteLoginToken(String iiqAdmin, Date expiration, String userName, String remoteHost) {
        JoinPoint point = Factory.makeJP(argsConstructorJp, this, this,
                new Object[] { iiqAdmin, expiration, userName, remoteHost });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            _createdBy = iiqAdmin;
            // The user name is stored through the superclass, not in a field of this class.
            setName(userName);
            _expiration = expiration;
            _remoteHost = remoteHost;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    public String getCreator(){
        JoinPoint point = Factory.makeJP(getCreatorJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Returns _createdBy as stored and reports the same value as the exit result.
            String ret = _createdBy;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, ret);
            return ret;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setCreator(String creator){
        JoinPoint point = Factory.makeJP(setCreatorJp, this, this, creator);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            _createdBy = creator;
            // Void methods report null as their exit value.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public Date getExpiration() {
        JoinPoint point = Factory.makeJP(getExpirationJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // The stored Date itself is returned, so the caller and the token share one mutable
            // object, and changing it moves the expiry.
            Date ret = _expiration;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, ret);
            return ret;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setExpiration(Date expiration) {
        JoinPoint point = Factory.makeJP(setExpirationJp, this, this, expiration);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            _expiration = expiration;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public boolean isExpired() {
        JoinPoint point = Factory.makeJP(isExpiredJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            boolean ret = false;

            // A missing expiration counts as expired. Date.after is strict: with an expiration of
            // 10:00:00.000, a check at that same millisecond returns false and one at 10:00:00.001
            // returns true.
            if (_expiration == null || new java.util.Date().after(_expiration)){
                ret = true;
            }

            // The primitive result is boxed because the exit hook takes an Object.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(ret));
            return ret;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public String getRemoteHost() {
        JoinPoint point = Factory.makeJP(getRemoteHostJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String ret = _remoteHost;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, ret);
            return ret;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setRemoteHost(String remoteHost) {
        JoinPoint point = Factory.makeJP(setRemoteHostJp, this, this, remoteHost);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            _remoteHost = remoteHost;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        JoinPoint point = Factory.makeJP(cloneJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Delegates to the superclass clone, whose copy rules decide how fields are shared; a
            // CloneNotSupportedException also passes through the throw hook before it propagates.
            Object ret = super.clone();
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, ret);
            return ret;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Per-class aspect instance handed out by the accessor below. Static fields are never
     * serialized, so transient changes nothing here.
     */
    private static transient TracingAspect tracingAspect;

    /**
     * Each traced member has one static part, built once in initJoinPoints and reused on every
     * call to that member; classInitJp is used only to set up the logger.
     */
    private static JoinPoint.StaticPart defaultConstructorJp;
    private static JoinPoint.StaticPart argsConstructorJp;
    private static JoinPoint.StaticPart getCreatorJp;
    private static JoinPoint.StaticPart setCreatorJp;
    private static JoinPoint.StaticPart getExpirationJp;
    private static JoinPoint.StaticPart setExpirationJp;
    private static JoinPoint.StaticPart isExpiredJp;
    private static JoinPoint.StaticPart getRemoteHostJp;
    private static JoinPoint.StaticPart setRemoteHostJp;
    private static JoinPoint.StaticPart cloneJp;
    private static JoinPoint.StaticPart classInitJp;

    static
    {
        // Must run first, since initLogger below reads classInitJp and every traced call needs its
        // static part to be non-null.
        initJoinPoints();
        // Created once for the class and given this type's qualified name.
        tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.object.RemoteLoginToken");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(classInitJp);
    }

    // Looked up by name by the per-type tracing aspect
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()   {
        return tracingAspect;
    }

    private static void initJoinPoints()
    {
        // Each static part records the join point kind, the member's signature and a position
        // number. Parameter types and names are colon-separated lists, e.g.
        // iiqAdmin:expiration:userName:remoteHost for the four-argument constructor. A traced
        // member added to the class needs its own entry here and a matching field.
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("RemoteLoginToken.java", RemoteLoginToken.class);
        defaultConstructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.object.RemoteLoginToken", "", "", ""), 52);
        argsConstructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.object.RemoteLoginToken", "java.lang.String:java.util.Date:java.lang.String:java.lang.String", "iiqAdmin:expiration:userName:remoteHost", ""), 58);
        classInitJp = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.object.RemoteLoginToken"), 0);
        getCreatorJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCreator", "branobex.object.RemoteLoginToken", "", "", "", "java.lang.String"), 66);
        setCreatorJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCreator", "branobex.object.RemoteLoginToken", "java.lang.String", "creator", "", "void"), 70);
        getExpirationJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getExpiration", "branobex.object.RemoteLoginToken", "", "", "", "java.util.Date"), 74);
        setExpirationJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setExpiration", "branobex.object.RemoteLoginToken", "java.util.Date", "expiration", "", "void"), 78);
        isExpiredJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isExpired", "branobex.object.RemoteLoginToken", "", "", "", "boolean"), 89);
        getRemoteHostJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRemoteHost", "branobex.object.RemoteLoginToken", "", "", "", "java.lang.String"), 98);
        setRemoteHostJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRemoteHost", "branobex.object.RemoteLoginToken", "java.lang.String", "remoteHost", "", "void"), 102);
        cloneJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "clone", "branobex.object.RemoteLoginToken", "", "", "java.lang.CloneNotSupportedException", "java.lang.Object"), 112);
    }

}
