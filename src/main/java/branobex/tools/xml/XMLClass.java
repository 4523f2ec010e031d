package branobex.tools.xml;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class that {@link XMLObjectFactory} reads and writes as XML.
 * The element name is the class's simple name unless xmlname gives another.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface XMLClass {

    /**
     * Element name to use instead of the class's simple name.
     */
    String xmlname() default "";
}
