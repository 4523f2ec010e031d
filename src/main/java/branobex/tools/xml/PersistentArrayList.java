/*
 * ArrayList that also keeps a source XML string through the PersistentXmlObject accessors. The
 * list behaviour is inherited unchanged. Only the constructor and the two accessors report entry,
 * exit and any thrown Throwable to a TracingAspect instance for this class, which the static
 * initializer creates after building the join-point descriptors.
 */
package branobex.tools.xml;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

/**
 * equals and hashCode come from ArrayList and look only at the elements, so two lists with the
 * same elements are equal even when their stored XML differs.
 */
public class PersistentArrayList<E> extends ArrayList<E> implements PersistentXmlObject
{
	
	public PersistentArrayList()
	{
		// The list starts empty, and this superclass call runs before the join point is made, so
		// it is not traced.
		super();
		JoinPoint thisJoinPoint_ajc$constructor$0 = Factory.makeJP(ajc$tjp_0, this, this);
		try{
		ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(thisJoinPoint_ajc$constructor$0);
		ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(thisJoinPoint_ajc$constructor$0);}catch(Throwable ajc_afterReturningVar_ajc$constructor$0){ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(thisJoinPoint_ajc$constructor$0, ajc_afterReturningVar_ajc$constructor$0);throw ajc_afterReturningVar_ajc$constructor$0;}
	}
	/**
	 * This field is package-private, so classes in this package can read or write it directly and
	 * skip the traced accessors. It stays null until setOriginalXml is called, and since it is not
	 * transient, Java serialization writes it along with the list.
	 */
	String _originalXml;
	/**
	 * Sets the original XML for this object.
	 * 
	 * @param xml the original XML
	 */
	@Override
	public void setOriginalXml(String xml)
	{
		final String xml_ajc$arg0 = xml;
    	JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_1, this, this, xml_ajc$arg0);
    	// The reference is stored with no check; passing null clears the stored value.
    	try{ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);_originalXml = xml_ajc$arg0;ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);}catch(Throwable ajc_afterReturningVar){ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, ajc_afterReturningVar);throw ajc_afterReturningVar;}
	}
	/**
	 * Gets the original XML for this object.
	 * @return the original XML for this object.
	 */
	@Override
	@JsonIgnore
	public String getOriginalXml()
	{
    	// JsonIgnore keeps Jackson from treating this getter as a property, but callers still get
    	// the stored value.
    	JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_2, this, this);
    	try{ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);String result = _originalXml;ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, result);return result;}catch(Throwable ajc_afterReturningVar){ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, ajc_afterReturningVar);throw ajc_afterReturningVar;}
	}
    /**
     * Tracing aspect instance bound to this class.
     */
    private static transient TracingAspect tracingAspectInstance;
    /**
     * ajc$tjp_3 describes static initialization, and the others describe the constructor and the
     * two accessors. All are assigned in ajc$preClinit before the aspect instance is created.
     */
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_0;
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
    {
    	return tracingAspectInstance;
    }
    private static void ajc$preClinit()
    {
    	Factory factory = new Factory("PersistentArrayList.java", PersistentArrayList.class);
    	ajc$tjp_0 = factory.makeSJP("constructor-execution", 
    		factory.makeConstructorSig("1", "branobex.tools.xml.PersistentArrayList", "", "", ""), 17);
    	ajc$tjp_1 = factory.makeSJP("method-execution", 
    		factory.makeMethodSig("1", "setOriginalXml", "branobex.tools.xml.PersistentArrayList", "java.lang.String", "xml", "", "void"), 34);
    	ajc$tjp_2 = factory.makeSJP("method-execution", 
    		factory.makeMethodSig("1", "getOriginalXml", "branobex.tools.xml.PersistentArrayList", "", "", "", "java.lang.String"), 39);
    	ajc$tjp_3 = factory.makeSJP("staticinitialization", 
    		factory.makeInitializerSig("8", "branobex.tools.xml.PersistentArrayList"), 0);
    }
    static
    {
    	ajc$preClinit();
    	tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.tools.xml.PersistentArrayList");
    	ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_3);
    }
}
