/*
 * Holds a command string and a map of expected results, which are set and read through plain
 * accessors. The constructor and each accessor report entry, exit and any throwable to one shared
 * TracingAspect instance. The static initializer builds the join-point descriptions first, then
 * creates that instance and starts its logger, so every later call finds both ready. Each traced
 * member builds a JoinPoint from its description, the target and its arguments, and hands it to
 * the aspect before and after its body.
 */
package branobex.connectorDependencies.unix;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public class Command {

	boolean noOptAdded;
	private String commandString;
	private Map<String, String> expectedResult;
	/**
	 * Shared by every instance and null until the static initializer assigns it; the aspect
	 * accessor below returns this field as it stands.
	 */
	private static transient TracingAspect tracingAspectInstance;
	
    /**
     * Each traced member has one static description, filled in by ajc$preClinit: tjp_0 to tjp_4
     * cover the constructor and the four accessors, and tjp_5 covers the static initializer.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_1;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_2;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_3;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_4;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_5;

    static {
        // This must run first, because initLogger below receives ajc$tjp_5, which is null until
        // this call sets it.
        ajc$preClinit();
        tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connectorDependencies.unix.Command");
        // This runs only after the assignment above, because the aspect accessor returns the
        // static field and would yield null before it is set.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_5);
    }

    public Command() {
        org.aspectj.lang.JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
            return;
        } catch (java.lang.Throwable throwable) {
            // Rethrowing Throwable compiles without a throws clause because the try body can only
            // raise unchecked exceptions or errors, so callers see the same failure after it is
            // traced.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, throwable);
            throw throwable;
        }
    }

    public void setCommandString(String command) {
        org.aspectj.lang.JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, command);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.commandString = command;
            // Void methods report their exit with null, while the getters pass the value they
            // return.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (java.lang.Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
            throw throwable;
        }
    }

    public String getCommandString() {
        org.aspectj.lang.JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String value = this.commandString;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
            return value;
        } catch (java.lang.Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
            throw throwable;
        }
    }

    public void setExpResult(Map<String,String> result) {
        org.aspectj.lang.JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, result);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Stores the caller's map itself, not a copy, so later changes the caller makes to it
            // show through getExpResult.
            this.expectedResult = result;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (java.lang.Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
            throw throwable;
        }
    }

    public Map<String,String> getExpResult() {
        org.aspectj.lang.JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            Map<String, String> value = this.expectedResult;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
            return value;
        } catch (java.lang.Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
            throw throwable;
        }
    }

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return tracingAspectInstance;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("Command.java", Command.class);
        // The modifier strings follow the java.lang.reflect.Modifier flags, so "1" marks the
        // public members and "8" marks the static initializer.
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connectorDependencies.unix.Command", "", "", ""), 6);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCommandString", "branobex.connectorDependencies.unix.Command", "java.lang.String", "command", "", "void"), 12);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCommandString", "branobex.connectorDependencies.unix.Command", "", "", "", "java.lang.String"), 16);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setExpResult", "branobex.connectorDependencies.unix.Command", "java.util.Map", "result", "", "void"), 20);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getExpResult", "branobex.connectorDependencies.unix.Command", "", "", "", "java.util.Map"), 24);
        ajc$tjp_5 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connectorDependencies.unix.Command"), 0);
    }
}
