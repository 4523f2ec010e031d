/*
 * Holds a list of ServiceSummary objects under the JSON key items. The list can be replaced as a
 * whole, or grown one element at a time with addItemsItem, which creates it on first use. Like
 * ServiceSummary, the constructor and every member except toString and the aspect accessor report
 * entry, exit or a throw to one shared TracingAspect. That aspect is set up in the static block
 * only after ajc$preClinit has built the descriptors.
 */
package branobex.cam.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.Valid;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.springframework.validation.annotation.Validated;

import branobex.tools.TracingAspect;

@Validated
public class ServicesList {
    /**
     * The list reference is stored exactly as passed in. Whatever list a caller supplies is the
     * one this object holds and exposes.
     */
    @JsonProperty("items")
    @Valid
    private List<ServiceSummary> items;
    /**
     * All ServicesList objects report to this single static aspect instance.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    /**
     * ajc$tjp_0 to ajc$tjp_7 describe the constructor and the traced methods, and ajc$tjp_8
     * describes static initialization.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;

    static {
        // Descriptors must exist before initLogger reads ajc$tjp_8 on the line after next.
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.ServicesList");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_8);
    }

    public ServicesList() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
            // The list starts as null, not empty, so getItems returns null on a fresh object.
            this.items = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * The caller's list is kept by reference, so later changes the caller makes to it show up here
     * too.
     */
    public ServicesList items(List<ServiceSummary> items) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, items);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.items = items;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, this);
            return this;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * On a fresh object, addItemsItem(a).addItemsItem(b) leaves items as [a, b]. If items was set
     * to a list that does not support add, the exception is traced and rethrown.
     */
    public ServicesList addItemsItem(ServiceSummary itemsItem) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, itemsItem);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // The list is created lazily, so adding works whether or not items or setItems was
            // called first.
            if (this.items == null) {
                this.items = new ArrayList<>();
            }
            // Null elements and duplicates are appended as they are, because ArrayList accepts
            // both.
            this.items.add(itemsItem);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, this);
            return this;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    @Schema(description = "")
    @Valid
    public List<ServiceSummary> getItems() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // This returns the internal reference itself, so a caller that changes the returned
            // list changes this object.
            List<ServiceSummary> result = this.items;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Passing null clears the list. The next addItemsItem then starts a new ArrayList.
     */
    public void setItems(List<ServiceSummary> items) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this, items);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.items = items;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    @Override
    public boolean equals(Object o) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this, o);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            boolean result;
            if (this == o) {
                result = true;
            } else if (o != null && getClass() == o.getClass()) {
                ServicesList servicesList = (ServicesList) o;
                // The comparison delegates to List.equals, which means the same elements in the
                // same order. A null list and an empty list are not equal.
                result = Objects.equals(this.items, servicesList.items);
            } else {
                result = false;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.booleanObject(result));
            return result;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    @Override
    public int hashCode() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // Objects.hash wraps the single value in an array. A null list hashes to 31*1+0 = 31,
            // and otherwise to 31 plus the list's own hashCode.
            int hash = Objects.hash(this.items);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.intObject(hash));
            return hash;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    @Override
    public String toString() {
        // The list's toString embeds each element's multi-line toString, which toIndentedString
        // then shifts right.
        StringBuilder sb = new StringBuilder();
        sb.append("class ServicesList {\n");
        sb.append("    items: ").append(toIndentedString(this.items)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    private String toIndentedString(Object o) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this, o);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // Each newline inside the list's text gains four spaces, so every nested "class
            // ServiceSummary {" block lines up under "items:".
            String result = o == null ? "null" : o.toString().replace("\n", "\n    ");
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Every trace call in this class goes through this accessor to the instance created in the
     * static block.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    // Builds the static join point descriptors used for tracing.
    private static void ajc$preClinit() {
        // Each descriptor below pairs a join point kind with a signature built from strings and a
        // number passed on as given.
        Factory factory = new Factory("ServicesList.java", ServicesList.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.cam.api.model.ServicesList", "", "", ""), 22);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "items", "branobex.cam.api.model.ServicesList", "java.util.List", "items",
                "", "branobex.cam.api.model.ServicesList"), 27);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "addItemsItem", "branobex.cam.api.model.ServicesList",
                "branobex.cam.api.model.ServiceSummary", "itemsItem", "", "branobex.cam.api.model.ServicesList"), 32);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getItems", "branobex.cam.api.model.ServicesList", "", "", "",
                "java.util.List"), 46);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setItems", "branobex.cam.api.model.ServicesList", "java.util.List",
                "items", "", "void"), 50);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "equals", "branobex.cam.api.model.ServicesList", "java.lang.Object", "o",
                "", "boolean"), 56);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.ServicesList", "", "", "", "int"), 68);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.ServicesList",
                "java.lang.Object", "o", "", "java.lang.String"), 86);
        // This is the static-initialization descriptor, which the static block hands to
        // initLogger.
        ajc$tjp_8 = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.cam.api.model.ServicesList"), 0);
    }
}
