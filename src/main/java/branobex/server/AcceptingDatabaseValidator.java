/*
 * Provides a DatabaseValidator that accepts any database: validate inspects nothing and returns
 * normally. The only work is tracing. A static per-class aspect, created after the join point
 * descriptions are built, records entry and exit of the constructor and of validate.
 */
package branobex.server;

import java.sql.DatabaseMetaData;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.GeneralException;
import branobex.tools.TracingAspect;

public class AcceptingDatabaseValidator implements DatabaseValidator {

    // Per-type tracing aspect instance and the join point descriptions it reports
    private static transient TracingAspect tracingAspect;
    private static JoinPoint.StaticPart constructorPart;
    private static JoinPoint.StaticPart methodPart;
    private static JoinPoint.StaticPart initializerPart;

    static {
        // This must run before initLogger, which reads initializerPart.
        initStaticParts();
        tracingAspect = TracingAspect.ajc$createAspectInstance(
                "branobex.server.AcceptingDatabaseValidator");
        tracingAspect.initLogger(initializerPart);
    }

    // Entry, exit and thrown exceptions are reported to the tracing aspect.
    public AcceptingDatabaseValidator() {
        // The join point has no arguments because the constructor takes none.
        JoinPoint thisJoinPoint = Factory.makeJP(constructorPart, this, this);
        try {
            tracingAspect.traceConstructorEntry(thisJoinPoint);
            tracingAspect.traceConstructorExit(thisJoinPoint);
            return;
        } catch (Throwable e) {
            tracingAspect.traceConstructorThrow(thisJoinPoint, e);
            throw e;
        }
    }

    /**
     * Validate a database's metadata by simply...returning.
     */
    @Override
    public void validate(DatabaseMetaData dbMetaData) throws GeneralException {
        // dbMetaData is captured only for the trace and never read, so null metadata is accepted
        // as well.
        JoinPoint thisJoinPoint = Factory.makeJP(methodPart, this, this, dbMetaData);
        try {
            // Entry and exit are traced back to back, and the exit records null as the result
            // because the method is void.
            tracingAspect.traceMethodEntry(thisJoinPoint);

            // Intentionally empty
            tracingAspect.traceMethodExit(thisJoinPoint, null);
            return;
        } catch (Throwable e) {
            tracingAspect.traceMethodThrow(thisJoinPoint, e);
            // The try block holds only tracing calls, so anything caught here came from the
            // tracing aspect itself.
            throw e;
        }
    }

    // Per-type aspect instance accessor
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        // Returns the static aspect that the static block created.
        return tracingAspect;
    }

    private static void initStaticParts() {
        // Factory: describes the join points (constructor, method, static initializer)
        // of this class for the tracing aspect.
        Factory factory
                = new Factory("AcceptingDatabaseValidator.java", AcceptingDatabaseValidator.class);

        // The empty strings describe a constructor with no parameters and no declared exceptions.
        constructorPart = factory.makeSJP(
                "constructor-execution",
                factory.makeConstructorSig(
                        "1",
                        "branobex.server.AcceptingDatabaseValidator",
                        "",
                        "",
                        ""),
                12);

        // The exception string records GeneralException, matching the throws clause, even though
        // the body never raises it.
        methodPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "validate",
                        "branobex.server.AcceptingDatabaseValidator",
                        "java.sql.DatabaseMetaData",
                        "dbMetaData",
                        "branobex.tools.GeneralException",
                        "void"),
                16);

        initializerPart = factory.makeSJP(
                "staticinitialization",
                factory.makeInitializerSig(
                        "8", "branobex.server.AcceptingDatabaseValidator"),
                0);
    }
}
