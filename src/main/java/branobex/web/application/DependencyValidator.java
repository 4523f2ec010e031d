/*
 * Walks an application's dependency graph depth first to find dependency cycles. The public
 * checkCycles clears the shared path and starts the private recursive checkCycles at the given
 * app. Each recursive step checks whether its app is already on the path. If it is, the app on top
 * of the path is reported. If not, the app is pushed, its dependencies are visited, and it is
 * popped again. Because allApps belongs to the instance, calls on one DependencyValidator must not
 * overlap. Each step is traced through the shared TracingAspect.
 */
package branobex.web.application;

import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.object.Application;
import branobex.tools.TracingAspect;

/**
 * Class that examines an application's dependencies for cycles of applications
 */
public class DependencyValidator {

    /**
     * One instance per class, returned by ajc$branobex_tools_TracingAspect$localAspectOf and used
     * by every tracing call.
     */
    private transient static TracingAspect tracingAspectInstance;
    private static JoinPoint.StaticPart constructorJoinPoint;
    private static JoinPoint.StaticPart checkCyclesJoinPoint;
    private static JoinPoint.StaticPart checkCyclesDependentJoinPoint;
    private static JoinPoint.StaticPart initializerJoinPoint;
    static {
        // Must come before initLogger, which reads initializerJoinPoint.
        preClinit();
        tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.web.application.DependencyValidator");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initializerJoinPoint);
    }

    /**
     * Holds the apps on the current dependency path, newest first. An app is removed once its
     * dependencies are checked, so only an app reached again along its own path counts as a cycle.
     */
    private Deque<Application> allApps;

    public DependencyValidator() {
        JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(constructorJoinPoint, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            allApps = new LinkedList<>();
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    /**
     * Public interface for checking cycles
     */
    public Set<Application> checkCycles(Application app) {
        JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(checkCyclesJoinPoint, this, this, app);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Clearing here resets the path if an earlier call threw partway through and left apps
            // on it.
            allApps.clear();
            // A null app throws NullPointerException here. The app is passed together with its own
            // dependency list, so the root is pushed like any other app.
            Set<Application> result = checkCycles(app, app.getDependencies());
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    private Set<Application> checkCycles(Application app, List<Application> dependentApps) {
        JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(checkCyclesDependentJoinPoint, this, this, app, dependentApps);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            Set<Application> cycles = new HashSet<>();
            // cycle detected, return the app to transform to an error message later
            if (allApps.contains(app)) {
                // The reported app is the one whose dependency closed the loop, not the repeated
                // one. For A→B→A, the path is [B, A] when A is seen again, so B is added and the
                // result is {B}.
                Application cyclicApp = allApps.getFirst();
                cycles.add(cyclicApp);
            } else {
                // Pushed before its dependencies are visited, so any of them that leads back finds
                // it on the path.
                allApps.addFirst(app);
                // A null dependency list is treated as no dependencies.
                if (dependentApps != null) {
                    for (Application depApp : dependentApps) {
                        // An app already on the path is not expanded again, so recursion ends even
                        // when there are cycles. The HashSet merges duplicate reports.
                        cycles.addAll(checkCycles(depApp, depApp.getDependencies()));
                    }
                }
                // Balances addFirst so siblings do not see this app. Without it, two branches that
                // both reach D (A→B→D and A→C→D) would report a false cycle.
                allApps.removeFirst();
            }
            Set<Application> result = cycles;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return tracingAspectInstance;
    }

    // Builds the static join points used for tracing.
    private static void preClinit() {
        Factory factory = new Factory("DependencyValidator.java", DependencyValidator.class);
        constructorJoinPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.web.application.DependencyValidator", "", "", ""), 23);
        checkCyclesJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "checkCycles", "branobex.web.application.DependencyValidator", "branobex.object.Application", "app", "", "java.util.Set"), 37);
        checkCyclesDependentJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "checkCycles", "branobex.web.application.DependencyValidator", "branobex.object.Application:java.util.List", "app:dependentApps", "", "java.util.Set"), 42);
        initializerJoinPoint = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.web.application.DependencyValidator"), 0);
    }
}
