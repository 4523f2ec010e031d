/*
 * Serializable, comparable character sequence that wraps a single String and passes each
 * CharSequence and comparison call on to it. The no-argument constructor starts with an empty
 * string, and the other stores the given reference as it is. Both constructors and compareTo,
 * charAt, length and subSequence report entry, exit and any thrown Throwable to a TracingAspect
 * instance for this class. For the exit report, primitive results are boxed through Conversions.
 * toString returns the wrapped string directly, without tracing, and the static initializer sets
 * up the descriptors and the aspect before any of these run.
 */
package branobex.tools.xml;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

/**
 * Comparable is declared against String, not DateString, so an instance compares with a plain
 * string; to compare two instances, pass one's toString() to the other.
 */
public class DateString implements Serializable, Comparable<String>, CharSequence
{
	
    private static final long serialVersionUID = 1016203233534719043L;
    /**
     * This wrapped text is written out with the object when it is serialized. It is null only if
     * the String constructor received null; in that case compareTo, charAt, length and subSequence
     * throw NullPointerException and toString returns null.
     */
    private String obj;
	public DateString()
	{
		JoinPoint thisJoinPoint_ajc$constructor$0 = Factory.makeJP(ajc$tjp_1, this, this);
		try{
		ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(thisJoinPoint_ajc$constructor$0);
		
		// This gives a non-null empty value, so length() returns 0 and charAt throws
		// StringIndexOutOfBoundsException for any index.
		obj = new String();
		ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(thisJoinPoint_ajc$constructor$0);}catch(Throwable ajc_afterReturningVar_ajc$constructor$0){ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(thisJoinPoint_ajc$constructor$0, ajc_afterReturningVar_ajc$constructor$0);throw ajc_afterReturningVar_ajc$constructor$0;}
	}
	public DateString(String dateString)
	{
		final String dateString_ajc$arg0 = dateString;
		JoinPoint thisJoinPoint_ajc$constructor$1 = Factory.makeJP(ajc$tjp_2, this, this, dateString_ajc$arg0);
		try{
		ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(thisJoinPoint_ajc$constructor$1);
		
		// No format check is made; any text, including null, is accepted.
		obj = dateString_ajc$arg0;
		ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(thisJoinPoint_ajc$constructor$1);}catch(Throwable ajc_afterReturningVar_ajc$constructor$1){ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(thisJoinPoint_ajc$constructor$1, ajc_afterReturningVar_ajc$constructor$1);throw ajc_afterReturningVar_ajc$constructor$1;}
	}
	@Override
	public int compareTo(String anotherString)
	{
		final String anotherString_ajc$arg0 = anotherString;
    	JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_3, this, this, anotherString_ajc$arg0);
    	// Comparison uses String.compareTo, character by character, not any parsed value. For
    	// example, "9" against "10" compares '9' (57) with '1' (49) and returns 8, so "9" sorts
    	// after "10". A null argument throws NullPointerException, which is reported and then
    	// rethrown.
    	try{ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);int result = obj.compareTo(anotherString_ajc$arg0);ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, Conversions.intObject(result));return result;}catch(Throwable ajc_afterReturningVar){ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, ajc_afterReturningVar);throw ajc_afterReturningVar;}
	}
	@Override
	public char charAt(int index)
	{
		final int index_ajc$arg0 = index;
    	JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_4, (Object) this, (Object) this, (Object) Conversions.intObject(index_ajc$arg0));
    	// An index outside 0 to length()-1 makes String.charAt throw
    	// StringIndexOutOfBoundsException, which goes to traceMethodThrow before it propagates.
    	// The char result is boxed only for the exit report.
    	try{ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);char result = obj.charAt(index_ajc$arg0);ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, Conversions.charObject(result));return result;}catch(Throwable ajc_afterReturningVar){ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, ajc_afterReturningVar);throw ajc_afterReturningVar;}
	}
	@Override
	public int length()
	{
    	JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_5, this, this);
    	try{ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);int result = obj.length();ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, Conversions.intObject(result));return result;}catch(Throwable ajc_afterReturningVar){ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, ajc_afterReturningVar);throw ajc_afterReturningVar;}
	}
	@Override
	public CharSequence subSequence(int beginIndex, int endIndex)
	{
		final int beginIndex_ajc$arg0 = beginIndex;
		final int endIndex_ajc$arg1 = endIndex;
    	JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_6, this, this, Conversions.intObject(beginIndex_ajc$arg0), Conversions.intObject(endIndex_ajc$arg1));
    	// The result comes straight from the wrapped String, so it is not a DateString. For
    	// example, begin 2 and end 5 on "abcdefg" give "cde". Bounds outside 0 ≤ begin ≤ end ≤
    	// length() throw an IndexOutOfBoundsException.
    	try{ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);CharSequence result = obj.subSequence(beginIndex_ajc$arg0, endIndex_ajc$arg1);ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, result);return result;}catch(Throwable ajc_afterReturningVar){ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, ajc_afterReturningVar);throw ajc_afterReturningVar;}
	}
	@Override
	public String toString()
	{
		// This is not traced, so string concatenation or logging of an instance adds no entry or
		// exit reports.
		return obj;
	}
    /**
     * Tracing aspect instance bound to this class.
     */
    private static transient TracingAspect tracingAspectInstance;
    /**
     * These are the join-point descriptors: one for each traced constructor or method, plus
     * ajc$tjp_0 for static initialization. ajc$preClinit assigns all of them.
     */
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_4;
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
    	Factory factory = new Factory("DateString.java", DateString.class);
    	ajc$tjp_1 = factory.makeSJP("constructor-execution", 
    		factory.makeConstructorSig("1", "branobex.tools.xml.DateString", "", "", ""), 12);
    	ajc$tjp_2 = factory.makeSJP("constructor-execution", 
    		factory.makeConstructorSig("1", "branobex.tools.xml.DateString", "java.lang.String", "dateString", ""), 16);
    	ajc$tjp_3 = factory.makeSJP("method-execution", 
    		factory.makeMethodSig("1", "compareTo", "branobex.tools.xml.DateString", "java.lang.String", "anotherString", "", "int"), 20);
    	ajc$tjp_4 = factory.makeSJP("method-execution", 
    		factory.makeMethodSig("1", "charAt", "branobex.tools.xml.DateString", "int", "index", "", "char"), 24);
    	ajc$tjp_5 = factory.makeSJP("method-execution", 
    		factory.makeMethodSig("1", "length", "branobex.tools.xml.DateString", "", "", "", "int"), 28);
    	ajc$tjp_6 = factory.makeSJP("method-execution", 
    		factory.makeMethodSig("1", "subSequence", "branobex.tools.xml.DateString", "int:int", "beginIndex:endIndex", "", "java.lang.CharSequence"), 32);
    	ajc$tjp_0 = factory.makeSJP("staticinitialization", 
    		factory.makeInitializerSig("8", "branobex.tools.xml.DateString"), 0);
    }
    static
    {
    	// Order matters here: descriptors first, then the aspect instance, then initLogger with
    	// ajc$tjp_0. localAspectOf() returns null until the second step has run.
    	ajc$preClinit();
    	tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.tools.xml.DateString");
    	ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_0);
    }
}
