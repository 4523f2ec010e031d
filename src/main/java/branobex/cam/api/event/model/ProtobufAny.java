/*
 * Holds a JSON-bound pair: a type URL string and a raw byte array. They are read and written
 * through fluent setters and plain getters and setters, with equality and hashing by content.
 * Every constructor and method except toString reports entry, exit with its result, and any
 * throwable to a per-class TracingAspect. Each report uses a JoinPoint built from a static part
 * that ajc$preClinit makes once. The static initializer must fill those static parts first, then
 * store the aspect instance that localAspectOf returns, and only then set up its logger.
 */
package branobex.cam.api.event.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Arrays;
import java.util.Objects;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.springframework.validation.annotation.Validated;

import branobex.tools.TracingAspect;

/**
 * ProtobufAny
 */
@Validated


public class ProtobufAny {
  /**
   * Jackson reads and writes this field under the JSON key type_url rather than the Java name; it
   * stays null until a setter or deserialization fills it.
   */
  @JsonProperty("type_url")
  private String typeUrl;

  /**
   * The array reference is stored as given, with no copy, so later changes the caller makes to the
   * array show through getValue, equals and hashCode.
   */
  @JsonProperty("value")
  private byte[] value;

  /**
   * Wraps the field resets in constructor entry and exit traces; if anything in between throws,
   * including the tracing itself, the throw trace runs and the same throwable is rethrown to the
   * caller.
   */
  public ProtobufAny() {
	    JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
	    try {
		    ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
		    this.typeUrl = null;
		    this.value = null;
		    ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
	    } catch (Throwable e) {
		    ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
		    throw e;
	    }
  }

  /**
   * Fluent setter: assigns typeUrl and returns this so calls can chain, as in new
   * ProtobufAny().typeUrl(u).value(b); the exit trace receives that same instance as its result.
   */
  public ProtobufAny typeUrl(String typeUrl) {
	    JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, typeUrl);
	    try {
		    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		    this.typeUrl = typeUrl;
		    ProtobufAny result = this;
		    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
		    return result;
	    } catch (Throwable e) {
		    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
		    throw e;
	    }
		  }

  /**
   * Get typeUrl
   * @return typeUrl
   */
  
  @Schema(description = "")
  
  public String getTypeUrl() {
	    // The JoinPoint records this instance as both this and target, and the field value is
	    // passed to the exit trace so the log shows what was returned.
	    JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
	    try {
		    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		    String result = this.typeUrl;
		    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
		    return result;
	    } catch (Throwable e) {
		    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
		    throw e;
	    }
		  }

  /**
   * Unlike the fluent typeUrl method this returns nothing, so the exit trace is given null as the
   * result.
   */
  public void setTypeUrl(String typeUrl) {
	    JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, typeUrl);
	    try {
		    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		    this.typeUrl = typeUrl;
		    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
	    } catch (Throwable e) {
		    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
		    throw e;
	    }
		  }

  /**
   * Same chaining pattern as typeUrl; a null array is accepted, and hashCode then contributes 0
   * for it.
   */
  public ProtobufAny value(byte[] value) {
	    JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, value);
	    try {
		    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		    this.value = value;
		    ProtobufAny result = this;
		    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
		    return result;
	    } catch (Throwable e) {
		    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
		    throw e;
	    }
		  }

  /**
   * Get value
   * @return value
   */
  
  @Schema(description = "")
  
  public byte[] getValue() {
	  // Returns the stored array itself, not a copy, so writes into the returned array change this
	  // object's content and its hash.
	  JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);
	  try {
		    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		    byte[] result = this.value;
		    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
		    return result;
	  } catch (Throwable e) {
		    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
		    throw e;
	  }
	  }

  /**
   * Plain setter counterpart of the fluent value method; it reports a null result to the exit
   * trace.
   */
  public void setValue(byte[] value) {
	  JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this, value);
	  try {
		    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		    this.value = value;
		    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
	  } catch (Throwable e) {
		    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
		    throw e;
	  }
		  }

  /**
   * Equal only to an object of exactly this class, since a subclass fails the getClass check. The
   * typeUrl values must match by Objects.equals and the bytes must match element by element, so
   * two distinct arrays {1, 2} count as equal, as do two null arrays.
   */
  @Override
  public boolean equals(java.lang.Object o) {
	  JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, o);
	  try {
		  ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		  boolean result;
	    if (this == o) {
	    	result = true;
	    } else if (o == null || getClass() != o.getClass()) {
	    	result = false;
	    } else {
		    ProtobufAny protobufAny = (ProtobufAny) o;
		    result = Objects.equals(this.typeUrl, protobufAny.typeUrl) &&
		        Arrays.equals(this.value, protobufAny.value);
	    }
	    // The primitive result is boxed for the exit trace, which takes an object, while the
	    // method still returns the primitive.
	    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
		    return result;
	  } catch (Throwable e) {
		  ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
		  throw e;
	  }
	  }

  /**
   * Hashes the array by content to stay consistent with equals; for example, typeUrl null and
   * value null give Objects.hash(null, 0) = 31 * (31 * 1 + 0) + 0 = 961.
   */
  @Override
  public int hashCode() {
	  JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this);
	  try {
		    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		    int hash = Objects.hash(this.typeUrl, Arrays.hashCode(this.value));
		    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(hash));
		    return hash;
	  } catch (Throwable e) {
		    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
		    throw e;
	  }
		  }

  /**
   * Not traced itself, but each field goes through the traced toIndentedString, so one call yields
   * two entry and exit pairs.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ProtobufAny {\n");
    
    sb.append("    typeUrl: ").append(toIndentedString(typeUrl)).append("\n");
    sb.append("    value: ").append(toIndentedString(value)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
	  // Null becomes the text null; otherwise each newline in the value's text is followed by four
	  // spaces, so "a\nb" becomes "a\n    b" and later lines stay under the field label.
	  JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this, o);
	  try {
		    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		    String result;
		    if (o == null) {
		      result = "null";
		    } else {
		      result = o.toString().replace("\n", "\n    ");
		    }
		    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
		    return result;
	  } catch (Throwable e) {
		    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
		    throw e;
	  }
		  }
  
	/**
	 * Set once in the static initializer and returned by localAspectOf; every traced body
	 * dereferences it, so it must be assigned before any instance is built.
	 */
	private static transient TracingAspect tracingAspectInstance;
	/**
	 * One static part per traced join point, assigned in ajc$preClinit; makeJP combines one with
	 * the live this, target and arguments on each call.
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
	private static JoinPoint.StaticPart ajc$tjp_9;
	private static JoinPoint.StaticPart ajc$tjp_10;

	// Join points first, then the aspect instance, then its logger.
	static {
		ajc$preClinit();
		tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.event.model.ProtobufAny");
		// initLogger receives ajc$tjp_10, the static-initialization part, which is non-null here
		// only because ajc$preClinit ran first.
		ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_10);
	}

	/**
	 * Public accessor every traced body calls; it returns whatever the static initializer stored,
	 * with no lazy creation.
	 */
	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
		return tracingAspectInstance;
	}

	private static void ajc$preClinit() {
		// The Factory ties each static part to this source name and class. Each makeSJP pairs a
		// join-point kind with a signature built from modifiers, name, declaring type, parameter
		// types, parameter names, exception types and return type.
		Factory factory = new Factory("ProtobufAny.java", ProtobufAny.class);
		ajc$tjp_0 = factory.makeSJP("constructor-execution",
				factory.makeConstructorSig("1", "branobex.cam.api.event.model.ProtobufAny", "", "", ""),
				19);
		ajc$tjp_1 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "typeUrl", "branobex.cam.api.event.model.ProtobufAny",
						"java.lang.String", "typeUrl", "",
						"branobex.cam.api.event.model.ProtobufAny"),
				26);
		// Assigned out of numeric order, but still before the static block reads it, which is all
		// initLogger needs.
		ajc$tjp_10 = factory.makeSJP("staticinitialization",
				factory.makeInitializerSig("8", "branobex.cam.api.event.model.ProtobufAny"),
				0);
		ajc$tjp_2 = factory.makeSJP(
				"method-execution", factory.makeMethodSig("1", "getTypeUrl",
						"branobex.cam.api.event.model.ProtobufAny", "", "", "", "java.lang.String"),
				37);
		ajc$tjp_3 = factory.makeSJP(
				"method-execution", factory.makeMethodSig("1", "setTypeUrl",
						"branobex.cam.api.event.model.ProtobufAny", "java.lang.String", "typeUrl", "", "void"),
				41);
		ajc$tjp_4 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "value", "branobex.cam.api.event.model.ProtobufAny", "[B", "value",
						"", "branobex.cam.api.event.model.ProtobufAny"),
				45);
		ajc$tjp_5 = factory.makeSJP(
				"method-execution", factory.makeMethodSig("1", "getValue",
						"branobex.cam.api.event.model.ProtobufAny", "", "", "", "[B"),
				56);
		ajc$tjp_6 = factory.makeSJP(
				"method-execution", factory.makeMethodSig("1", "setValue",
						"branobex.cam.api.event.model.ProtobufAny", "[B", "value", "", "void"),
				60);
		ajc$tjp_7 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "equals", "branobex.cam.api.event.model.ProtobufAny", "java.lang.Object",
						"o", "", "boolean"),
				66);
		ajc$tjp_8 = factory.makeSJP(
				"method-execution", factory.makeMethodSig("1", "hashCode",
						"branobex.cam.api.event.model.ProtobufAny", "", "", "", "int"),
				79);
		ajc$tjp_9 = factory.makeSJP(
				"method-execution", factory.makeMethodSig("2", "toIndentedString",
						"branobex.cam.api.event.model.ProtobufAny", "java.lang.Object", "o", "",
						"java.lang.String"),
				98);
	}
}
