/*
 * Orders JSF SelectItem objects by label, using a Collator for a locale fixed at construction. The
 * comparison ignores case but still tells accented letters apart. Each compare obtains a collator
 * for the stored locale, sets its strength and compares the two labels. The constructor and
 * compare are traced through a static per-class aspect that the static block creates after
 * building the join point descriptions.
 */
package branobex.search;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

import javax.faces.model.SelectItem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

/**
 * Compares the labels of two select items using the given locale,
 * or the default locale when none is given.
 * 
 */
public class SelectItemComparator implements Comparator<SelectItem>
{
    /**
     * This is never null after construction: it is the given locale, or the default locale current
     * when the comparator was built.
     */
    private Locale locale;

    // Per-type tracing aspect instance and the join point descriptions it reports
    private static transient TracingAspect tracingAspect;
    private static JoinPoint.StaticPart constructorPart;
    private static JoinPoint.StaticPart methodPart;
    private static JoinPoint.StaticPart initializerPart;

    static {
        initStaticParts();
        tracingAspect = TracingAspect.ajc$createAspectInstance(
                "branobex.search.SelectItemComparator");
        // initializerPart is already set here because initStaticParts ran on the line before.
        tracingAspect.initLogger(initializerPart);
    }

    // Entry, exit and thrown exceptions are reported to the tracing aspect.
    public SelectItemComparator(Locale l) {
        JoinPoint thisJoinPoint = Factory.makeJP(constructorPart, this, this, l);
        try {
            tracingAspect.traceConstructorEntry(thisJoinPoint);

            // The default is read once, here, so later changes to the JVM default locale do not
            // affect an existing comparator.
            locale = Locale.getDefault();
            if( null != l )
                locale = l;

            tracingAspect.traceConstructorExit(thisJoinPoint);
            return;
        } catch (Throwable e) {
            tracingAspect.traceConstructorThrow(thisJoinPoint, e);
            throw e;
        }
    }

    @Override
    public int compare(SelectItem itemA, SelectItem itemB)  {
        JoinPoint thisJoinPoint = Factory.makeJP(methodPart, this, this, itemA, itemB);
        try {
            tracingAspect.traceMethodEntry(thisJoinPoint);

            int returnValue;

            // A collator is obtained on every comparison, so its strength is set afresh each time
            // rather than stored on the comparator.
            Collator c = Collator.getInstance(locale);
            //Taking accents into account, but ignoring case
            c.setStrength(Collator.SECONDARY );

            // At SECONDARY strength, "Apple" and "apple" compare as 0 while "resume" and "résumé"
            // do not. A null item throws NullPointerException at getLabel, which is traced below
            // and rethrown.
            returnValue = c.compare( itemA.getLabel(), itemB.getLabel() );

            // The int result is boxed with Conversions.intObject because the exit trace takes an
            // Object.
            tracingAspect.traceMethodExit(thisJoinPoint, Conversions.intObject(returnValue));
            return returnValue;
        } catch (Throwable e) {
            tracingAspect.traceMethodThrow(thisJoinPoint, e);
            // Only unchecked throwables can reach this point, so the rethrow needs no throws
            // clause.
            throw e;
        }
    }

    // Per-type aspect instance accessor
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        // Returns the static aspect created in the static block.
        return tracingAspect;
    }

    /**
     * The compare signature records two SelectItem parameters, joined by a colon, and an int
     * return type.
     */
    private static void initStaticParts() {
        // Factory: describes the join points (constructor, method, static initializer)
        // of this class for the tracing aspect.
        Factory factory
                = new Factory("SelectItemComparator.java", SelectItemComparator.class);

        constructorPart = factory.makeSJP(
                "constructor-execution",
                factory.makeConstructorSig(
                        "1",
                        "branobex.search.SelectItemComparator",
                        "java.util.Locale",
                        "l",
                        ""),
                13);

        methodPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "compare",
                        "branobex.search.SelectItemComparator",
                        "javax.faces.model.SelectItem:javax.faces.model.SelectItem",
                        "itemA:itemB",
                        "",
                        "int"),
                34);

        initializerPart = factory.makeSJP(
                "staticinitialization",
                factory.makeInitializerSig(
                        "8", "branobex.search.SelectItemComparator"),
                0);
    }
}
