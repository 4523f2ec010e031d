package branobex.spring;

import java.lang.reflect.Array;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;
import org.springframework.beans.factory.FactoryBean;

/**
 * An FactoryBean that is used to inject an array of the given length
 * into the bean that uses it. 
 * 
 * Example of usage inside a spring file:
 * 
 * <bean class="branobex.spring.ArrayPopulatingFactoryBean">
 *    <property name="beanFactory" ref="beanFactory"/>
 *    <property name="length" value="5"/>
 *    <property name="elementRef" value="myBean1"/>
 * </bean>
 */
public  class ArrayPopulatingFactoryBean
 implements FactoryBean, BeanFactoryAware {

    int length ;
    String elementRef; 

    BeanFactory beanFactory;

    public Object getObject() throws Exception {
        Class cl;
        cl = beanFactory.getType(elementRef);
        // A negative length throws NegativeArraySizeException, and zero yields an empty array.
        Object obj = Array.newInstance(cl, length);
        for (int i = 0; i < length; i++) {
        	// Each slot gets its own getBean lookup, so a prototype element fills the array with
        	// distinct instances while a singleton repeats one instance.
        	Array.set(obj, i, beanFactory.getBean(elementRef));
        }
        return obj;
    }

    public Class getObjectType(){
        try {
            Class cl = beanFactory.getType(elementRef);
            // Builds the array class name for the element type, so "a.B" becomes "[La.B;".
            return Class.forName("[L" + cl.getName() + ";");
        } catch (ClassNotFoundException e) {
           return null;
        }
    }

    public boolean isSingleton() {
        // Every lookup builds a fresh array.
        return false;
    }
    
    public void setBeanFactory(BeanFactory beanFactory) throws BeansException{
        this.beanFactory = beanFactory;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setElementRef(String elementRef) {
        this.elementRef = elementRef;
    }    

}
