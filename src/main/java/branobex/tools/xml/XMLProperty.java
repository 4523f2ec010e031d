package branobex.tools.xml;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the getter or the setter of a bean property that is part of a class's XML form.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface XMLProperty {

    /**
     * How the value is written, see {@link SerializationMode}.
     */
    SerializationMode mode() default SerializationMode.ATTRIBUTE;

    /**
     * Attribute or element name to use instead of the one derived from the property name.
     */
    String xmlname() default "";
}
