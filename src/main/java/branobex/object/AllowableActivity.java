/*
 * Holds one allowed activity as three values, a list of target strings, one action and a list of
 * results, each read and written through a getter and setter pair whose getter is marked as an XML
 * property. Every constructor and accessor call is wrapped in tracing: a join point is built from
 * a shared static descriptor, then the TracingAspect is told of entry, and then of exit with the
 * returned value, or of the throwable before it is rethrown. The descriptors and the aspect
 * instance are set up once, when the class is initialized, and all instances share them.
 */
package branobex.object;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;
import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

@XMLClass
public class AllowableActivity extends AbstractXmlObject {

    /**
     * All three fields start as null and change only through the setters, so a getter called
     * before its setter returns null rather than an empty list.
     */
    private List<String> _targets;
    private ApplicationActivity.Action _action;
    private List<ApplicationActivity.Result> _results;

    /**
     * The single aspect instance for this class, created in the static block and handed out by
     * ajc$branobex_tools_TracingAspect$localAspectOf; it is null until that block has run.
     */
    @SuppressWarnings("unused")
    static private transient TracingAspect tracingAspect;
    /**
     * Static join point descriptors, one for each traced member plus one for the static
     * initializer, filled by ajc$preClinit and reused on every call, so each call allocates only
     * its own JoinPoint.
     */
    private static JoinPoint.StaticPart constructorJp;
    private static JoinPoint.StaticPart getTargetsJp;
    private static JoinPoint.StaticPart setTargetsJp;
    private static JoinPoint.StaticPart getActionJp;
    private static JoinPoint.StaticPart setActionJp;
    private static JoinPoint.StaticPart getResultsJp;
    private static JoinPoint.StaticPart setResultsJp;
    private static JoinPoint.StaticPart initializerJp;

    static {
        // Must come first, because initLogger below reads initializerJp, which stays null until
        // ajc$preClinit fills it.
        ajc$preClinit();
        // The aspect has to exist before the next line, since localAspectOf only returns this
        // field and would otherwise give null.
        AllowableActivity.tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.object.AllowableActivity");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(AllowableActivity.initializerJp);
    }

    public AllowableActivity() {
        // The join point records this instance as both the executing object and the target, with
        // no arguments.
        final JoinPoint constructorJp = Factory.makeJP(AllowableActivity.constructorJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(constructorJp);
            this._action = null;
            this._results = null;
            this._targets = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(constructorJp);
        }
        catch (Throwable t) {
            // Reports the failure to the aspect, then rethrows the same throwable, so tracing does
            // not swallow the error.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(constructorJp, t);
            throw t;
        }
    }

    @XMLProperty
    public List<String> getTargets() {
        final JoinPoint getTargetsJp = Factory.makeJP(AllowableActivity.getTargetsJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(getTargetsJp);
            final List<String> targets;
            // Returns the stored list reference itself, with no copy made here, so a caller that
            // changes the list changes this object.
            final List<String> result = targets = this._targets;
            // Exit is traced with the value about to be returned, so the trace shows what the
            // caller receives.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(getTargetsJp, result);
            return targets;
        }
        catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(getTargetsJp, t);
            throw t;
        }
    }

    public void setTargets(final List<String> targets) {
        // The new list is passed as the join point argument so the entry trace can show the value
        // being set.
        final JoinPoint setTargetsJp = Factory.makeJP(AllowableActivity.setTargetsJp, this, this, targets);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(setTargetsJp);
            // Stores the reference as given, with no checks, so null or an empty list is accepted.
            this._targets = targets;
            // null is passed as the result because a void method returns nothing.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(setTargetsJp, null);
        }
        catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(setTargetsJp, t);
            throw t;
        }
    }

    @XMLProperty
    public ApplicationActivity.Action getAction() {
        final JoinPoint getActionJp = Factory.makeJP(AllowableActivity.getActionJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(getActionJp);
            final ApplicationActivity.Action action;
            final ApplicationActivity.Action result = action = this._action;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(getActionJp, result);
            return action;
        }
        catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(getActionJp, t);
            throw t;
        }
    }

    public void setAction(final ApplicationActivity.Action action) {
        final JoinPoint setActionJp = Factory.makeJP(AllowableActivity.setActionJp, this, this, action);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(setActionJp);
            // As with the other setters, null is stored without complaint and later comes back
            // from getAction.
            this._action = action;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(setActionJp, null);
        }
        catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(setActionJp, t);
            throw t;
        }
    }

    @XMLProperty
    public List<ApplicationActivity.Result> getResults() {
        final JoinPoint getResultsJp = Factory.makeJP(AllowableActivity.getResultsJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(getResultsJp);
            final List<ApplicationActivity.Result> results;
            final List<ApplicationActivity.Result> result = results = this._results;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(getResultsJp, result);
            return results;
        }
        catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(getResultsJp, t);
            throw t;
        }
    }

    public void setResults(final List<ApplicationActivity.Result> results) {
        final JoinPoint setResultsJp = Factory.makeJP(AllowableActivity.setResultsJp, this, this, results);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(setResultsJp);
            // Any later change to the caller's list is visible through getResults, because the
            // list reference itself is kept.
            this._results = results;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(setResultsJp, null);
        }
        catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(setResultsJp, t);
            throw t;
        }
    }

    /**
     * Called by every traced member to reach the aspect; it returns whatever the static block
     * stored.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return AllowableActivity.tracingAspect;
    }

    private static void ajc$preClinit() {
        // Each descriptor below pairs a join point kind with a signature given as the member name,
        // the declaring type, parameter types and names, and the return type.
        final Factory factory = new Factory("AllowableActivity.java", AllowableActivity.class);
        constructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.object.AllowableActivity", "", "", ""), 23);
        getTargetsJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTargets", "branobex.object.AllowableActivity", "", "", "", "java.util.List"), 30);
        setTargetsJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTargets", "branobex.object.AllowableActivity", "java.util.List", "targets", "", "void"), 34);
        getActionJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAction", "branobex.object.AllowableActivity", "", "", "", "branobex.object.ApplicationActivity$Action"), 39);
        setActionJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAction", "branobex.object.AllowableActivity", "branobex.object.ApplicationActivity$Action", "action", "", "void"), 43);
        getResultsJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getResults", "branobex.object.AllowableActivity", "", "", "", "java.util.List"), 48);
        setResultsJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setResults", "branobex.object.AllowableActivity", "java.util.List", "results", "", "void"), 52);
        // Describes the class's own static initialization; it is the descriptor passed to
        // initLogger.
        AllowableActivity.initializerJp = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.object.AllowableActivity"), 0);
    }
}
