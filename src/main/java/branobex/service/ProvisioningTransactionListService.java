/*
 * Serves pages of provisioning transaction records, wrapping each raw row in a
 * ProvisioningTransactionDTO and returning them together with a count. The constructor hands the
 * BranoBexContext, list resource and column selector to BaseListService, whose countResults and
 * getResults do the querying. getTransactions runs both queries with the same QueryOptions,
 * converts each Map row using the caller's UserContext, and packs the DTOs and count into a
 * ListResult. Constructor and method calls are reported to a tracing aspect on entry, on exit and
 * on throw.
 */
package branobex.service;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.api.BranoBexContext;
import branobex.integration.ListResult;
import branobex.object.ProvisioningTransaction;
import branobex.object.QueryOptions;
import branobex.tools.GeneralException;
import branobex.tools.TracingAspect;
import branobex.web.UserContext;

/**
 * A list service for Provisioning Transactions
 */
public class ProvisioningTransactionListService extends BaseListService<BaseListServiceContext> {
    /**
     * Shared tracing aspect for this class, assigned in the static initializer and returned by
     * localAspectOf.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;

    // Tracing support: join point descriptors and the per-type tracing aspect.
    static {
        // Builds the join point descriptors first, because initLogger needs ajc$tjp_2 and the
        // aspect lookup needs the instance assigned on the next line.
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.service.ProvisioningTransactionListService");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_2);
    }

    public ProvisioningTransactionListService(BranoBexContext context, BaseListServiceContext provisioningTransactionListResource, ListServiceColumnSelector selector) {
        // Java requires the superclass call first, so a failure inside the base constructor is not
        // seen by the constructor tracing below.
        super(context, provisioningTransactionListResource, selector);
        // Arguments go in an explicit array because there are three of them.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, new Object[] { context, provisioningTransactionListResource, selector });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    /**
     * The context parameter is the caller's UserContext and is passed to each DTO. It is distinct
     * from the BranoBexContext given to the constructor.
     */
    public ListResult getTransactions(QueryOptions qo, UserContext context) throws GeneralException {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, qo, context);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // The count comes from its own query with the same options, so it is reported as given
            // and is not the size of the returned row list.
            int count = countResults(ProvisioningTransaction.class, qo);
            List results = getResults(ProvisioningTransaction.class, qo);
            List processedResults = new ArrayList<>();
            // Each result row is treated as a Map; the unchecked cast relies on getResults
            // returning Map rows for this class.
            for (Map m : (List<Map>) results) {
                // Every DTO gets the same caller UserContext, and the output keeps the query's row
                // order.
                processedResults.add(new ProvisioningTransactionDTO(m, context));
            }
            // The ListResult pairs the converted rows with the separately computed count.
            ListResult result = new ListResult(processedResults, count);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            // Failures from counting, fetching or DTO construction are traced and then rethrown
            // unchanged.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    private static void ajc$preClinit() {
        Factory ajc$tjp_factory = new Factory("ProvisioningTransactionListService.java", ProvisioningTransactionListService.class);
        ajc$tjp_0 = ajc$tjp_factory.makeSJP("constructor-execution", ajc$tjp_factory.makeConstructorSig("1", "branobex.service.ProvisioningTransactionListService", "branobex.api.BranoBexContext:branobex.service.BaseListServiceContext:branobex.service.ListServiceColumnSelector", "context:provisioningTransactionListResource:selector", ""), 29);
        ajc$tjp_1 = ajc$tjp_factory.makeSJP("method-execution", ajc$tjp_factory.makeMethodSig("1", "getTransactions", "branobex.service.ProvisioningTransactionListService", "branobex.object.QueryOptions:branobex.web.UserContext", "qo:context", "branobex.tools.GeneralException", "branobex.integration.ListResult"), 38);
        ajc$tjp_2 = ajc$tjp_factory.makeSJP("staticinitialization", ajc$tjp_factory.makeInitializerSig("8", "branobex.service.ProvisioningTransactionListService"), 0);
    }

    /**
     * Every tracing call in this class goes through this accessor to reach the shared aspect
     * instance.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }
}
