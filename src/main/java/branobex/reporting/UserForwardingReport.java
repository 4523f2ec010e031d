/*
 * Builds the data source that drives a user forwarding report. getDataSource reads the report
 * inputs and context, builds the base filters, and adds a like filter for each extended attribute
 * of the Identity object config. It then passes the filters, locale, time zone and inputs to a new
 * UserForwardingDataSource. The constructor and getDataSource report entry, exit and throws to one
 * static TracingAspect instance, using join point static parts that the static initializer fills
 * first.
 */
package branobex.reporting;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.api.BranoBexContext;
import branobex.object.Attributes;
import branobex.object.ObjectAttribute;
import branobex.object.ObjectConfig;
import branobex.reporting.datasource.TopLevelDataSource;
import branobex.reporting.datasource.UserForwardingDataSource;
import branobex.tools.GeneralException;
import branobex.tools.TracingAspect;

/**
 * Extend {@link branobex.reporting.UserReport} to report on
 * user forwarding through a {@link UserForwardingDataSource}.
 */
public class UserForwardingReport extends UserReport {

    // AspectJ-generated tracing state.
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;

    static {
        // The static parts must exist before initLogger receives ajc$tjp_2, so this call has to
        // come first.
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.reporting.UserForwardingReport");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_2);
    }

    public UserForwardingReport() {
        JoinPoint ajc$tjp = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(ajc$tjp);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(ajc$tjp);
        } catch (Throwable ajc$t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(ajc$tjp, ajc$t);
            // The failure is traced first and then rethrown unchanged, so callers still see the
            // original throwable.
            throw ajc$t;
        }
    }

    /**
     * Instantiate the data source that will drive the report results.
     */
    @Override
    public TopLevelDataSource getDataSource() throws GeneralException {
        JoinPoint ajc$tjp = Factory.makeJP(ajc$tjp_1, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$tjp);
            Attributes args = getInputs();
            BranoBexContext context = getContext();
            List filters = this.buildFilters(args);
            // Extended attributes come from the Identity object config in the current context.
            ObjectConfig identityConfig = context.getObjectByName(ObjectConfig.class, "Identity");
            List<ObjectAttribute> extendedAttributes = identityConfig.getExtendedAttributeList();
            // A null list means there are no extended attributes, so only the base filters are
            // used.
            if (extendedAttributes != null ) {
            	for (ObjectAttribute attributeDef : extendedAttributes) {
            		// The attribute name is passed as both the second and third argument, so each
            		// input is matched to the attribute of the same name.
            		this.addLikeFilter(filters, args, attributeDef.getName(), attributeDef.getName(), null);
            	}
            }
            UserForwardingDataSource hds = new UserForwardingDataSource(filters, this.getLocale(),
                              this.getTimeZone(), args);
            // The exit trace records the data source that is about to be returned.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$tjp, hds);
            return hds;
        } catch (Throwable ajc$t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$tjp, ajc$t);
            throw ajc$t;
        }
    }

    /**
     * Every trace call in this class goes through this instance, which the static block sets once.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    private static void ajc$preClinit() {
        // The three static parts are the constructor (tjp_0), getDataSource (tjp_1) and the static
        // initializer (tjp_2), each a join point kind paired with its signature.
        Factory factory = new Factory("UserForwardingReport.java", UserForwardingReport.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.reporting.UserForwardingReport", "", "", ""), 16);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDataSource", "branobex.reporting.UserForwardingReport", "", "", "branobex.tools.GeneralException", "branobex.reporting.datasource.TopLevelDataSource"), 22);
        ajc$tjp_2 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.reporting.UserForwardingReport"), 0);
    }

}
