/*
 * Builds a list of privileged items from a ContainerService and fills in the type of any item that
 * has none. The type comes from the ManagedAttribute whose type is "PrivilegedData" and whose
 * value matches the item's value. getPrivilegedItems changes the rows in place, takes the count
 * before trimAndSortResults, and wraps the kept rows and the full count in a ListResult. The
 * constructor and both methods report to a per-class TracingAspect, which traces entry, exit or a
 * thrown Throwable, and the Throwable is then rethrown.
 */
package branobex.service.pam;

import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.api.BranoBexContext;
import branobex.integration.ListResult;
import branobex.object.Filter;
import branobex.object.ManagedAttribute;
import branobex.service.BaseListService;
import branobex.service.BaseListServiceContext;
import branobex.service.ListServiceColumnSelector;
import branobex.tools.GeneralException;
import branobex.tools.TracingAspect;
import branobex.tools.Util;

public class ContainerPrivilegedItemListService extends BaseListService<BaseListServiceContext> {
    private static Log _log;
    /**
     * Public, static and not final. It is assigned in the static block and is the
     * ManagedAttribute.type value that getPrivilegedItemType filters on.
     */
    public static String OBJECT_TYPE_PRIVILEGED_DATA;
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;

    static {
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.service.pam.ContainerPrivilegedItemListService");
        try {
            _log = LogFactory.getLog(ContainerPrivilegedItemListService.class);
            OBJECT_TYPE_PRIVILEGED_DATA = "PrivilegedData";
        } catch (Throwable throwable) {
            // An ExceptionInInitializerError is rethrown at once, without initLogger. Any other
            // Throwable calls initLogger first and is then rethrown.
            if (throwable instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError)throwable;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_3);
            throw throwable;
        }
        // On the normal path initLogger runs only after _log and the constant are set.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_3);
    }

    public ContainerPrivilegedItemListService(BranoBexContext context, BaseListServiceContext serviceContext, ListServiceColumnSelector columnSelector) {
        // A Java constructor must call super first, so the base class setup runs before the entry
        // trace, and a throw from super is not traced here.
        super(context, serviceContext, columnSelector);
        // With three arguments, the join point takes them as one Object array.
        Object[] arrobject = new Object[]{context, serviceContext, columnSelector};
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, arrobject);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
            return;
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, throwable);
            throw throwable;
        }
    }

    public ListResult getPrivilegedItems(ContainerService containerService) throws GeneralException {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, containerService);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // The returned maps are changed in place by the put below, so they must be mutable.
            List<Map<String, Object>> rows = containerService.getPrivilegedItems();
            // Items without a type get it from the matching privileged data managed attribute
            for (Map<String, Object> item : rows) {
                // A type that is already present is kept, and only missing ones are looked up.
                if (item.get("type") != null) continue;
                String value = Util.otos(item.get("value"));
                // A null or empty value cannot be matched against a ManagedAttribute, so the item
                // keeps no type.
                if (!Util.isNotNullOrEmpty(value)) continue;
                // When no attribute matches, getPrivilegedItemType returns null, and that result
                // still goes through Util.otos and is put under "type".
                String type = Util.otos(this.getPrivilegedItemType(value));
                item.put("type", type);
                _log.debug("Added Privileged Data Type for " + value + ". Type : " + type);
            }
            // The count is taken before trimming, so it covers every row returned. For example, if
            // there are 120 rows and trimAndSortResults keeps 25, the ListResult carries 25 items
            // and a count of 120.
            int count = rows.size();
            List<Map<String, Object>> trimmedList = this.trimAndSortResults(rows);
            ListResult listResult = new ListResult(trimmedList, count);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, listResult);
            return listResult;
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }

    private String getPrivilegedItemType(String value) throws GeneralException {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, value);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // Both conditions must match: the attribute's type is fixed to the constant and its
            // value must equal the item's value.
            Filter filter = Filter.and(Filter.eq("ManagedAttribute.type", OBJECT_TYPE_PRIVILEGED_DATA), Filter.eq("ManagedAttribute.value", value));
            ManagedAttribute managedAttribute = this.getContext().getUniqueObject(ManagedAttribute.class, filter);
            // The item's type is read from the attribute named "type", not from
            // ManagedAttribute.type, because the filter fixes that field to "PrivilegedData".
            // No matching attribute leaves the item without a type.
            String string = (managedAttribute != null) ? Util.otos(managedAttribute.getAttribute("type")) : null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, string);
            return string;
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }

    /**
     * Every traced member gets the aspect through this accessor.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ContainerPrivilegedItemListService.java", ContainerPrivilegedItemListService.class);
        // The modifier strings are Modifier values: "1" is public, "2" is private
        // (getPrivilegedItemType) and "8" is static. Each signature lists its declared exception
        // types.
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.service.pam.ContainerPrivilegedItemListService", "branobex.api.BranoBexContext:branobex.service.BaseListServiceContext:branobex.service.ListServiceColumnSelector", "context:serviceContext:columnSelector", ""), 34);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPrivilegedItems", "branobex.service.pam.ContainerPrivilegedItemListService", "branobex.service.pam.ContainerService", "containerService", "branobex.tools.GeneralException", "branobex.integration.ListResult"), 43);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getPrivilegedItemType", "branobex.service.pam.ContainerPrivilegedItemListService", "java.lang.String", "value", "branobex.tools.GeneralException", "java.lang.String"), 65);
        ajc$tjp_3 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.service.pam.ContainerPrivilegedItemListService"), 27);
    }
}
