/*
 * Backs the Profile list view by extending the generic list bean and sorting its query by profile
 * name, with the direction taken from the request. Each public member reports entry, exit and
 * throws to a shared TracingAspect instance through AspectJ join points. The static block sets up
 * the join point descriptions and the aspect instance before any constructor or query call uses
 * them.
 */
package branobex.web;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.object.Profile;
import branobex.object.QueryOptions;
import branobex.tools.GeneralException;
import branobex.tools.TracingAspect;

/**
 * The backing bean for the Profile list.
 */
public class ProfileListBean extends BaseListBean<Profile> {

    static {
        // Join points must exist first, because the logger on the next lines is passed
        // staticInitJoinPoint and localAspectOf only returns the field assigned just before it.
        initJoinPoints();
        tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.web.ProfileListBean");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ProfileListBean.staticInitJoinPoint);
    }

    /**
     * Constructor
     */
    public ProfileListBean() {
        // A new join point is made for each construction, pairing the shared static part with this
        // instance as both this and target.
        JoinPoint jPoint = Factory.makeJP(constructorJoinPoint, this, this);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(jPoint);
            // Profile.class becomes the scope handed to the base list bean.
            this.setScope(Profile.class);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(jPoint);
        } catch (Throwable throwable) {
            // The exit trace is skipped on failure, and the throwable is rethrown unchanged so
            // callers see the original error.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(jPoint, throwable);
            throw throwable;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public QueryOptions getQueryOptions() throws GeneralException {
        JoinPoint jPoint = Factory.makeJP(getQueryOptionsJoinPoint, this, this);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jPoint);

            // Starting from the base options means the name ordering is added on top of whatever
            // the base bean already set up.
            QueryOptions qo = super.getQueryOptions();
            Map requestParam = getRequestParam();

            // Ascending unless a sort direction other than ASC is requested
            String sortOrderStr = (String) requestParam.get("s2");
            // Matching is case-sensitive, so "DESC" or "asc" both give descending, while a missing
            // parameter gives ascending.
            boolean sortOrder = ((null == sortOrderStr) ? true : "ASC".equals(sortOrderStr));

            qo.addOrdering("name", sortOrder);

            QueryOptions result = qo;
            // The exit trace receives the same options object that is returned.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jPoint, qo);
            return result;
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jPoint, throwable);
            throw throwable;
        }
    }

    /**
     * Returns the tracing aspect instance bound to this class.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        // The field is set once by the static block, which the JVM runs before any outside call
        // can reach this method.
        return tracingAspectInstance;
    }

    /**
     * Join point factory internal static to load joinpoints into memory.
     * This is done one time during static initialization.
     */
    private static void initJoinPoints() {
        // The static parts made here are kept in the static fields below and reused by every trace
        // call.
        Factory factory = new Factory("ProfileListBean.java", ProfileListBean.class);

        // Constructor Join Point
        constructorJoinPoint = factory.makeSJP("constructor-execution", factory.
                makeConstructorSig("1", "branobex.web.ProfileListBean", "", "", ""), 21);
        // Normal method join point
        getQueryOptionsJoinPoint = factory.makeSJP("method-execution",
                                                          factory.makeMethodSig("1",
                                                                                       "getQueryOptions",
                                                                                       "branobex.web.ProfileListBean",
                                                                                       "",
                                                                                       "",
                                                                                       "branobex.tools.GeneralException",
                                                                                       "branobex.object.QueryOptions"
                                                          ),
                                                          26
        );
        // Static Initializer join point
        staticInitJoinPoint = factory.makeSJP("staticinitialization",
                                              factory.makeInitializerSig("8",
                                                                         "branobex.web.ProfileListBean"
                                              ),
                                              0
        );
    }

    /**
     * These fields have no initializers on purpose: static initialization runs in text order, so
     * one here would run after the static block and overwrite its values.
     */
    private static transient TracingAspect tracingAspectInstance;
    private static JoinPoint.StaticPart constructorJoinPoint;
    private static JoinPoint.StaticPart getQueryOptionsJoinPoint;
    private static JoinPoint.StaticPart staticInitJoinPoint;
}
