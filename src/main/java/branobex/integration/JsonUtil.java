/*
 * JsonUtil turns Java object graphs into JSON text and parses JSON text back into plain Java
 * collections and values. On the render side, render recurses into one shared StringBuffer: maps,
 * collections, strings, numbers, booleans and dates are written directly, and anything else goes
 * to Gson. On the parse side, parse hands the text to a new JsonParser, which moves one cursor
 * through the string and builds HashMaps, ArrayLists, Strings, Booleans, Integers, Longs and
 * Floats. Every traced member reports entry, exit and any Throwable to a TracingAspect through
 * JoinPoint static parts, which the static initializer sets up before any call. SortMapKeys is
 * mutable global state that every map render reads.
 */
package branobex.integration;

import com.google.gson.Gson;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

/**
 * A dirt-simple JSON utility class.
 * Call it like:
 * 
 *     import branobex.integration.JsonUtil;
 * 
 *     String json = JsonUtil.render(map);
 *     String json = JsonUtil.render(list);
 *     String json = JsonUtil.render(string);
 * 
 *     Object obj = JsonUtil.parse(json);
 *
 */
public class JsonUtil {
    
    ////////////////////////////////////////////////////////////////////////
    // 
    // Fields
    //
    ////////////////////////////////////////////////////////////////////////

    public static boolean SortMapKeys;
    /**
     * Single-letter fields mean month, day, hour, minute and second are not zero-padded, H is a
     * 24-hour clock, a still adds an AM/PM marker, and z adds the zone name. parse does not turn
     * these strings back into Date objects; they come back as String.
     */
    public static final String DATE_FORMAT = "M/d/y H:m:s a z";

	/**
	 * Aspect instance for every traced member of the outer class, returned by the localAspectOf
	 * accessor below. It stays null until the static initializer creates it.
	 */
	private static transient TracingAspect tracingAspect;
	/**
	 * Each static part below describes one traced member and is filled once by initJoinPoints.
	 * Each call combines its static part with the live arguments through Factory.makeJP.
	 */
	private static	JoinPoint.StaticPart constructorPoint;
	private static	JoinPoint.StaticPart renderPoint;
	private static	JoinPoint.StaticPart renderToBufferPoint;
	private static	JoinPoint.StaticPart renderObjectPoint;
	private static	JoinPoint.StaticPart renderDatePoint;
	private static	JoinPoint.StaticPart renderStringPoint;
	private static	JoinPoint.StaticPart isUnicodeControlPoint;
	private static	JoinPoint.StaticPart toUnicodeStringPoint;
	private static	JoinPoint.StaticPart parsePoint;
	private static	JoinPoint.StaticPart toStringOrJsonPoint;
	private static	JoinPoint.StaticPart initPoint;
       
    ////////////////////////////////////////////////////////////////////////
    // 
    // Construction
    //
    ////////////////////////////////////////////////////////////////////////

    static {
        // The join points must exist before initLogger runs below and before any traced method
        // runs. Creating the aspect next makes localAspectOf non-null for the rest of the class.
        initJoinPoints();
        tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.integration.JsonUtil");
        try {
        // The try makes sure initLogger is reported even when field setup throws.
        SortMapKeys = false;
    } catch (Throwable e) {
        // An ExceptionInInitializerError is rethrown straight away without initLogger. Any other
        // Throwable is logged first and then rethrown.
        if (e instanceof ExceptionInInitializerError) {
            throw (ExceptionInInitializerError) e;
        }
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initPoint);
        throw e;
    }
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initPoint);
    }
    /**
     * No-args constructor.
     */
	public JsonUtil(
	) {
	    // The constructor has an empty body, so only entry and exit are traced. All useful members
	    // are static, so an instance carries no state of its own.
	    JoinPoint thisJoinPoint = Factory.makeJP(constructorPoint, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(thisJoinPoint);
		ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(thisJoinPoint);
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(thisJoinPoint, t);
			throw t;
		}
	}

    /**
     * This is an inner class used to signal JSON parsing errors.
     */
    public static class JsonParseException extends IOException {
		/**
		 * The nested class keeps its own aspect instance and join points, set up in its own static
		 * block, separate from the outer class's.
		 */
		private static transient TracingAspect tracingAspect;
		private static JoinPoint.StaticPart constructorPoint;
		private static JoinPoint.StaticPart initPoint;

		static {
			initJoinPoints();
			tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.integration.JsonUtil$JsonParseException");
			ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initPoint);
		}

        public JsonParseException(String msg) {
            super(msg);
            // Java requires super(msg) first, so the join point is built after the message is
            // already set.
            JoinPoint thisJoinPoint = Factory.makeJP(constructorPoint, this, this, msg);
            try {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(thisJoinPoint);
                ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(thisJoinPoint);
            } catch (Throwable t) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(thisJoinPoint, t);
                throw t;
            }
        }

		/**
		 * Per-type aspect instance accessor; the name is fixed by AspectJ.
		 */
		public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
			return tracingAspect;
		}

		private static void initJoinPoints() {
			// Registers only the constructor and static-initialization join points of this nested
			// class.
			Factory factory = new Factory("JsonUtil.java", JsonParseException.class);
			constructorPoint = factory.makeSJP(JoinPoint.CONSTRUCTOR_EXECUTION,
				factory.makeConstructorSig("1", "branobex.integration.JsonUtil$JsonParseException", "java.lang.String", "msg", ""), 47);
			initPoint = factory.makeSJP(JoinPoint.STATICINITIALIZATION,
				factory.makeInitializerSig("8", "branobex.integration.JsonUtil$JsonParseException"), 0);
		}
    }
    
    ////////////////////////////////////////////////////////////////////////
    //
    // Rendering
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * Render the given object graph as a JSON string.
     * You can pass in a map, a list, or a single object.
     * The following object types are rendered directly:
     * 		Map, Collection, Date, 
     * 		String, Number, Boolean
     * Any other objects are rendered with Gson; an exception is
     * thrown if that fails.
     * 
     * @param o			Object to render.
     * @return			Returns a JSON string, or null if
     *                  object was null or empty.
     * @exception Exception Unsupported object type.
     */
		public static String render(
	Object o
	) throws Exception {
	    JoinPoint thisJoinPoint = Factory.makeJP(renderPoint, null, null, o);
		// The same pattern appears in every traced method: entry is reported, exit is reported
		// with the return value (or null for void), and any Throwable is reported and then
		// rethrown unchanged.
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
			String json = null;
	    	if ( o != null ) {
		    	// A new buffer per call keeps separate callers' output apart. An empty buffer
		    	// after rendering makes the method return null instead of an empty string.
		    	StringBuffer b = new StringBuffer();
		    	render(b, o);
		    	if ( b.length() > 0 ) {
		    		json = b.toString();
		    	}
	    	}
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, json);
	    	return json;
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
			throw t;
		}
	}

		/**
		 * The type checks run in this order: Boolean, String, Number, Map, Collection, Date, then
		 * Gson as the fallback. Example: a map from "a" to the list [1, true] renders as {"a" :
		 * [1, true]}.
		 */
		private static void render(
	StringBuffer b, Object o
	) throws Exception {
	    JoinPoint thisJoinPoint = Factory.makeJP(renderToBufferPoint, null, null, b, o);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
		if ( o == null ) {
		b.append("null");
	} else if ( o instanceof Boolean ) {
		b.append(o.toString());
	} else if ( o instanceof String ) {
		renderString(b, (String) o);
	} else if ( o instanceof Number ) {
		b.append(o.toString());
	} else if ( o instanceof Map ) {
		Map map = (Map) o;
		b.append("{");
		Set keys = map.keySet();
		// The TreeSet copy sorts keys by natural order. Keys that are not mutually Comparable make
		// TreeSet throw ClassCastException.
		if ( SortMapKeys ) {
			keys = new TreeSet(keys);
		}
		for ( Iterator it = keys.iterator(); it.hasNext(); ) {
			Object key = it.next();
			// Entries whose key is not a String, including a null key, are left out of the output.
			if ( key instanceof String ) {
				Object value = map.get(key);
				renderString(b, (String) key);
				b.append(" : ");
				render(b, value);
				if ( it.hasNext() ) {
					b.append(", ");
				}
			}
		}
		b.append("}");
	} else if ( o instanceof Collection ) {
		// count puts ", " only between elements, so an empty collection renders as [].
		int count = 0;
		b.append("[");
		for ( Iterator it = ((Collection)o).iterator(); it.hasNext(); ) {
			if ( count > 0 ) {
				b.append(", ");
			}
			Object elem = it.next();
			render(b, elem);
			++count;
		}
		b.append("]");
	} else if ( o instanceof Date ) {
		renderDate(b, (Date) o);
	} else {
		// The thrown exception carries only the class name, not the exception that renderObject
		// raised.
		try {
			renderObject(b, o);
		} catch (Exception ex) {
			throw new Exception( "Unable to render object of class: " + o.getClass().getName() );
		}
	}
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
			throw t;
		}
	}
    
		public static void renderObject(
	StringBuffer b, Object targetClass
	) {
	    JoinPoint thisJoinPoint = Factory.makeJP(renderObjectPoint, null, null, b, targetClass);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
		// A new Gson is built per call, and its compact output goes into the buffer as is. Its
		// spacing therefore differs from the spaced separators this class writes.
		Gson gson = new Gson();
    	b.append(gson.toJson(targetClass));
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
			throw t;
		}
	}
	
		private static void renderDate(
	StringBuffer b, Date d
	) {
	    JoinPoint thisJoinPoint = Factory.makeJP(renderDatePoint, null, null, b, d);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
		// A new SimpleDateFormat is made per call because instances of that class are not
		// thread-safe. Output depends on the JVM's default time zone.
		DateFormat df = new SimpleDateFormat(DATE_FORMAT);
		df.setTimeZone(TimeZone.getDefault());
		String datestr = df.format(d);
		// Dates are quoted strings
		b.append("\"");
		b.append(datestr);
		b.append("\"");
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
			throw t;
		}
	}
	
		private static void renderString(
	StringBuffer b, String s
	) throws Exception {
	    JoinPoint thisJoinPoint = Factory.makeJP(renderStringPoint, null, null, b, s);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
		b.append("\"");
		int max = s.length();
		for ( int i = 0; i < max; ++i ) {
			char ch = s.charAt(i);
			if ( ch == '\"' || ch == '\\' ) {
				b.append("\\");
				b.append(ch);
			} else if ( ch == '\b' ) { 
				b.append("\\b");
			} else if ( ch == '\f' ) {
				b.append("\\f");
			} else if ( ch == '\n' ) {
				b.append("\\n");
			} else if ( ch == '\r' ) {
				b.append("\\r");
			} else if ( ch == '\t' ) {
				b.append("\\t");
			} else if ( isUnicodeControl(ch) ) {
				b.append(toUnicodeString(ch));
			} else {
				b.append(ch);
			}
		}
		b.append("\"");
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
			throw t;
		}
	}
  
		private static boolean isUnicodeControl(
	char ch
	) {
	    JoinPoint thisJoinPoint = Factory.makeJP(isUnicodeControlPoint, null, null, Conversions.charObject(ch));
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
		// The test covers C0 controls 0x00–0x1f, DEL 0x7f and C1 controls 0x80–0x9f. The five
		// characters with short escapes are caught earlier in renderString, so they never reach
		// this check.
		boolean result = ch < 0x20 || ch == 0x7f || ch >= 0x80 && ch <= 0x9f;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, Conversions.booleanObject(result));
		return result;
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
			throw t;
		}
	}
    
		private static String toUnicodeString(
	int ch
	) {
	    JoinPoint thisJoinPoint = Factory.makeJP(toUnicodeStringPoint, null, null, Conversions.intObject(ch));
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
        StringBuilder sb = new StringBuilder();
    	sb.append("\\u");
    	sb.append(Integer.toHexString((0xF000 & ch) >> 12));
    	sb.append(Integer.toHexString((0x0F00 & ch) >> 8));
    	sb.append(Integer.toHexString((0x00F0 & ch) >> 4));
    	sb.append(Integer.toHexString((0x000F & ch)));
    	String result = sb.toString();
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, result);
    	return result;
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
			throw t;
		}
	}

    ////////////////////////////////////////////////////////////////////////
    //
    // Parsing
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * Parse a given JSON string into an object using this simple
     * object model:
     * 
     * 		JSON type	Java type
     * 		---------	---------
     * 		null        null
     * 		false       Boolean
     * 		true        Boolean
     * 		int         Integer or Long
     * 		string      String
     * 		float       Float
     * 		array       List
     * 		object      Map
     * 
     * @param json String with JSON to parse.
     * @exception Exception Illegal JSON.
     */
		public static Object parse(
	String json
	) throws Exception {
	    JoinPoint thisJoinPoint = Factory.makeJP(parsePoint, null, null, json);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
		// Null or empty input returns null without creating a parser. A new JsonParser is made per
		// call because it holds the cursor and scratch state.
		Object value = null;
		if ( json != null ) {
			int length = json.length();
			if ( length > 0 ) {
				JsonParser p = new JsonParser();
				value = p.parse(json);
			}
		}
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, value);
		return value;
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
			throw t;
		}
	}
	
	/**
	 * Render object as JSON, except don't double quote strings.
	 * 
	 * @param object  Object to render or null. 
	 * @return		  Renered string.
	 * @throws Exception
	 */
		public static String toStringOrJson(
	Object object
	) throws Exception {
	    JoinPoint thisJoinPoint = Factory.makeJP(toStringOrJsonPoint, null, null, object);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
		// A String is returned as is, with no quotes or escaping, so a"b stays a"b where render
		// would give "a\"b". Null gives null, and everything else goes through render.
		String result = ( null == object )
			? null
			: ( object instanceof String )
  			? String.valueOf(object)
  			: render(object);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, result);
		return result;
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, t);
			throw t;
		}
	}

	/**
	 * Holds the per-parse state: _json is the text, _length its length, _psn the index of the next
	 * character, and _string a scratch buffer that every parseString call reuses after clearing
	 * it.
	 */
	private static class JsonParser {
		String 		_json;
		int    		_length;
		int	   		_psn;
		StringBuffer _string;
		
		public JsonParser() {
			_string = new StringBuffer();
		}
		
		/**
		 * The cursor is reset on each call. Only the first value is read, and any text after it is
		 * ignored, so "1 2" returns 1.
		 */
		public Object parse(String json) throws Exception {
			Object value = null;
			if ( json != null ) {
				_json = json;
				_length = json.length();
				_psn = 0;
				if ( _length > 0 ) {
					value = advance();
				}
			}
			return value;
		}

		private Object advance() throws Exception {
			return advance(0);
		}
		
		/**
		 * Dispatches on the first non-whitespace character. A character it does not recognize
		 * returns null without moving the cursor; the literal null also returns null but moves the
		 * cursor by 4. Tracing depth: a top-level '[' is checked at depth 0, and each parseArray
		 * or parseObject passes depth+1 to its children, so the 1002nd nested opening bracket sees
		 * depth 1001 and throws.
		 */
		private Object advance(int depth) throws Exception {
			Object value = null;
			skipWhitespace();
			if ( _psn < _length ) {
				char ch = _json.charAt(_psn);
				if ( ch == '"' ) {
					value = parseString();
				} else if ( ch == '[' ) {
					if (depth > 1000) {
						throw new JsonParseException("JSON is too deeply nested.");
					}
					value = parseArray(depth);
				} else if ( ch == '{' ) {
					if (depth > 1000) {
						throw new JsonParseException("JSON is too deeply nested.");
					}
					value = parseObject(depth);
				} else if ( _json.startsWith("null", _psn) ) {
					_psn += 4;
				} else if ( _json.startsWith("true", _psn) ) {
					value = new Boolean(true);
					_psn += 4;
				} else if ( _json.startsWith("false", _psn) ) {
					value = new Boolean(false);
					_psn += 5;
				} else if ( ch == '-' || Character.isDigit(ch) ) {
					value = parseNumber();
				}
			}
			return value;
		}

		private void skipWhitespace() {
			while ( _psn < _length &&
					Character.isWhitespace(_json.charAt(_psn)) ) {
				_psn++;
			}
		}

		private Object parseString() throws Exception {
			int start = _psn;
			_string.setLength(0);
			_psn++;
			char ch = 0;
			while ( _psn < _length ) {
				ch = _json.charAt(_psn++);
				if ( ch == '"' ) {
					break;
				} else if ( ch == '\\' ) {
					if ( _psn >= _length ) {
						throw new Exception("Unfinished escape sequence: " + _json.substring(start));
					}
					ch = _json.charAt(_psn++);
					if ( ch == 'b' ) {
						_string.append("\b");
					} else if ( ch == 'f' ) {
						_string.append("\f");
					} else if ( ch == 'n' ) {
						_string.append("\n");
					} else if ( ch == 'r' ) {
						_string.append("\r");
					} else if ( ch == 't' ) {
						_string.append("\t");
					} else if ( ch == 'u' ) {
						String unicode = _json.substring(_psn, _psn+4);
						_psn += 4;
						_string.append((char) Integer.parseInt(unicode, 16));
					} else {
						_string.append(ch);
					}
				} else {
					_string.append(ch);
				}
			} 
			// ch holds the last character read. Example: for "abc with no closing quote, the loop
			// runs out of input with ch = 'c', so this throws.
			if ( ch != '\"' ) {
				throw new Exception("Unterminated string: " + _json.substring(start));
			}
			return _string.toString();
		}

		/**
		 * After each element, a ',' or ']' must follow, and that delimiter is consumed. ch stops
		 * the loop once ']' is read. Example: for [1, 2], 1 is read and then ',', 2 is read and
		 * then ']', and the loop ends with [1, 2]. For [] the first ']' is consumed at once.
		 */
		private Object parseArray(int depth) throws Exception {
			depth++;
			int start = _psn;
			List array = new ArrayList();
			_psn++;
			char ch = 0;
			while ( _psn < _length && ch != ']' ) {
				skipWhitespace();
				if ( _psn < _length ) {
					ch = _json.charAt(_psn);
					if ( ch == ']' ) {
						_psn++;
					} else {
						Object elem = advance(depth);
						skipWhitespace();
						if ( _psn < _length ) {
							ch = _json.charAt(_psn++);
							if ( ch != ',' && ch != ']' ) {
								throw new Exception("Array elements not delminted: " + _json.substring(start));
							}
						}
						array.add(elem);
					}
				}
			}
			// Example: for [1, ch was last set to '1' and input ran out before any delimiter, so
			// the array is reported as unterminated.
			if ( ch != ']' ) {
				throw new Exception("Unterminated array: " + _json.substring(start));
			}
			return array;
		}
		
		/**
		 * A ',' is skipped before a key rather than required after a value. Keys are read through
		 * advance, so {1:2} fails the String check. HashMap loses key order, and a repeated key
		 * keeps its last value.
		 */
		private Object parseObject(int depth) throws Exception {
			depth++;
			int start = _psn;
		    Map object = new HashMap();
		    _psn++;
		    char ch = 0;
		    while ( _psn < _length && ch != '}' ) {
		    	skipWhitespace();
		    	if ( _psn < _length ) {
		    		ch = _json.charAt(_psn);
		    		if ( ch == '}' ) {
		    			_psn++;
		    		} else {
		    			if ( ch == ',' ) {
		    				_psn++;
		    			}
		    			Object attribute = advance(depth);
		    			if ( !( attribute instanceof String ) ) {
		    				throw new Exception("Object attribute name not a string: " + attribute);
		    			}
		    			skipWhitespace();
		    			if ( _psn >= _length ) {
		    				throw new Exception("Untermated attribute: " + _json.substring(start));
		    			}
		    			ch = _json.charAt(_psn++);
		    			if ( ch != ':' ) {
		    				throw new Exception("Missing attribute delimiter: " + _json.substring(start));
		    			}
		    			Object value = advance(depth);
		    			object.put((String) attribute, value);
		    		}
		    	}
		    }
			// As in parseArray, input that runs out before '}' leaves ch holding some other
			// character, and this throws.
			if ( ch != '}' ) {
				throw new Exception("Unterminated object:" + _json.substring(start));
			}
			return object;
		}
		
		/**
		 * The first character, '-' or a digit, is consumed before the loop, so a leading minus
		 * does not mark the number as a float. Any later '.', 'e', 'E', '+' or '-' does. Examples:
		 * "-5" becomes Integer -5; "3000000000" stays Long because intValue wraps to a different
		 * string; "007" stays Long 7 because "7" does not equal "007"; "1.5" becomes Float.
		 */
		private Object parseNumber() throws Exception {
			Object number = null;
			int start = _psn;
			char ch = _json.charAt(_psn++);
			if ( ch == '-' || Character.isDigit(ch) ) {
				boolean smellsFloat = false;
				while ( _psn < _length ) {
					ch = _json.charAt(_psn);
					if ( ch == '.' || ch == 'e' || ch == 'E' ||
						 ch == '+' || ch == '-' ) {
						smellsFloat = true;
						_psn++;
					} else if ( Character.isDigit(ch) ) {
						_psn++;
					} else {
						break;
					}
				}
				String token = _json.substring(start, _psn);
				try {
					if ( smellsFloat ) {
						number = new Float(token);
					} else {
						Long longNum = new Long(token);
						if ( String.valueOf(longNum.intValue()).equals(token) ) {
							number = new Integer(token);
						} else {
							number = longNum;
						}
					}
				} catch (NumberFormatException nfe) {
					throw new Exception("Invalid number: " + token);
				}
			} else {
				throw new Exception("Invalid number initial character: " + _json.substring(_psn - 1));
			}
			return number;
		}	
	}

		/**
		 * Builds one static part for each traced member of the outer class. The static initializer
		 * calls it before anything else, so every traced method finds its static part ready.
		 */
		private static void initJoinPoints() {
		
	    Factory factory = new Factory("JsonUtil.java", JsonUtil.class);
	    constructorPoint = factory.makeSJP(JoinPoint.CONSTRUCTOR_EXECUTION,
			factory.makeConstructorSig("1", "branobex.integration.JsonUtil", "", "", ""), 38);
		renderPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION,
			factory.makeMethodSig("9", "render", "branobex.integration.JsonUtil", "java.lang.Object", "o", "java.lang.Exception", "java.lang.String"), 77);
		initPoint = factory.makeSJP(JoinPoint.STATICINITIALIZATION,
			factory.makeInitializerSig("8", "branobex.integration.JsonUtil"), 69);
		renderToBufferPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION,
			factory.makeMethodSig("a", "render", "branobex.integration.JsonUtil", "java.lang.StringBuffer:java.lang.Object", "b:o", "java.lang.Exception", "void"), 89);
		renderObjectPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION,
			factory.makeMethodSig("9", "renderObject", "branobex.integration.JsonUtil", "java.lang.StringBuffer:java.lang.Object", "b:targetClass", "", "void"), 150);
		renderDatePoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION,
			factory.makeMethodSig("a", "renderDate", "branobex.integration.JsonUtil", "java.lang.StringBuffer:java.util.Date", "b:d", "", "void"), 169);
		renderStringPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION,
			factory.makeMethodSig("a", "renderString", "branobex.integration.JsonUtil", "java.lang.StringBuffer:java.lang.String", "b:s", "java.lang.Exception", "void"), 187);
		isUnicodeControlPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION,
			factory.makeMethodSig("a", "isUnicodeControl", "branobex.integration.JsonUtil", "char", "ch", "", "boolean"), 217);
		toUnicodeStringPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION,
			factory.makeMethodSig("a", "toUnicodeString", "branobex.integration.JsonUtil", "int", "ch", "", "java.lang.String"), 223);
		parsePoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION,
			factory.makeMethodSig("9", "parse", "branobex.integration.JsonUtil", "java.lang.String", "json", "java.lang.Exception", "java.lang.Object"), 494);
		toStringOrJsonPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION,
			factory.makeMethodSig("9", "toStringOrJson", "branobex.integration.JsonUtil", "java.lang.Object", "object", "java.lang.Exception", "java.lang.String"), 522);
	}

	/**
	 * Per-type aspect instance accessor; the name is fixed by AspectJ.
	 */
		public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
		// Every traced member of the outer class calls this accessor. Inside JsonParseException,
		// calls resolve to that class's own accessor with the same name, which returns its
		// separate instance.
		return tracingAspect;
	}
}
