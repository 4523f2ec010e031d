/*
 * Holds two nullable Integer counts, a network count and a public network count, which are
 * serialized to JSON as network_count and public_network_count, with fluent and bean-style
 * setters, getters, value equality and a text dump. Every method except toString is wrapped the
 * same way. It builds a JoinPoint from a static part prepared once in the class initializer and
 * reports entry to a TracingAspect instance shared by the whole class. It then does its work and
 * reports the exit with its result, or reports any Throwable and rethrows it. All of this depends
 * on the static block having filled the static parts and the aspect instance.
 */
package branobex.cam.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.springframework.validation.annotation.Validated;

import branobex.tools.TracingAspect;

@Validated
public class NetworkCountInfo   {
  @JsonProperty("network_count")
  private Integer networkCount;

  @JsonProperty("public_network_count")
  private Integer publicNetworkCount;

  /**
   * Fluent setter that stores the value and returns this same object so calls can be chained, as
   * in new NetworkCountInfo().networkCount(3).publicNetworkCount(1); the exit hook receives this
   * object as the result.
   */
  public NetworkCountInfo networkCount(Integer networkCount) {
    // The join point bundles the prepared static part, this object as both the executing object
    // and the target, and the argument, so the aspect can report the call with its value.
    JoinPoint thisJoinPoint = Factory.makeJP(networkCountJoinPoint, this, this, networkCount);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
      this.networkCount = networkCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, this);
      return this;
    } catch (Throwable ex) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, ex);
      // Rethrowing a Throwable compiles without a throws clause because the try block can throw
      // only unchecked exceptions; the aspect sees the failure before the caller does.
      throw ex;
    }
  }

  /**
   * Get networkCount
   * @return networkCount
  */
  @Schema(description = "")
  public Integer getNetworkCount() {
    // A getter takes no argument, so makeJP gets only the static part and this object.
    JoinPoint thisJoinPoint = Factory.makeJP(getNetworkCountJoinPoint, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
      Integer result = networkCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, result);
      return result;
    } catch (Throwable ex) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, ex);
      throw ex;
    }
  }

  /**
   * Same effect as the fluent method above; since it returns nothing, the exit hook is given null
   * as the result.
   */
  public void setNetworkCount(Integer networkCount) {
    JoinPoint thisJoinPoint = Factory.makeJP(setNetworkCountJoinPoint, this, this, networkCount);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
      this.networkCount = networkCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
    } catch (Throwable ex) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, ex);
      throw ex;
    }
  }

  public NetworkCountInfo publicNetworkCount(Integer publicNetworkCount) {
    // Mirrors networkCount for the second field, with its own static part so the aspect can tell
    // the two methods apart.
    JoinPoint thisJoinPoint = Factory.makeJP(publicNetworkCountJoinPoint, this, this, publicNetworkCount);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
      this.publicNetworkCount = publicNetworkCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, this);
      return this;
    } catch (Throwable ex) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, ex);
      throw ex;
    }
  }

  /**
   * Get publicNetworkCount
   * @return publicNetworkCount
  */
  @Schema(description = "")
  public Integer getPublicNetworkCount() {
    JoinPoint thisJoinPoint = Factory.makeJP(getPublicNetworkCountJoinPoint, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
      Integer result = publicNetworkCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, result);
      return result;
    } catch (Throwable ex) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, ex);
      throw ex;
    }
  }

  public void setPublicNetworkCount(Integer publicNetworkCount) {
    JoinPoint thisJoinPoint = Factory.makeJP(setPublicNetworkCountJoinPoint, this, this, publicNetworkCount);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
      this.publicNetworkCount = publicNetworkCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
    } catch (Throwable ex) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, ex);
      throw ex;
    }
  }

  @Override
  public boolean equals(Object o) {
    // Two objects are equal only when both are exactly NetworkCountInfo, not a subclass, and both
    // counts match; Objects.equals treats two nulls as equal, so two fresh instances compare
    // equal.
    JoinPoint thisJoinPoint = Factory.makeJP(equalsJoinPoint, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
      boolean result;
      if (this == o) {
        result = true;
      } else if (o == null || getClass() != o.getClass()) {
        result = false;
      } else {
        NetworkCountInfo networkCountInfo = (NetworkCountInfo) o;
        result = Objects.equals(this.networkCount, networkCountInfo.networkCount) &&
            Objects.equals(this.publicNetworkCount, networkCountInfo.publicNetworkCount);
      }
      // The primitive result is boxed so it can be handed to the exit hook as an Object.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, Conversions.booleanObject(result));
      return result;
    } catch (Throwable ex) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, ex);
      throw ex;
    }
  }

  @Override
  public int hashCode() {
    JoinPoint thisJoinPoint = Factory.makeJP(hashCodeJoinPoint, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
      // Objects.hash combines the counts as 31*(31+h1)+h2, where a null counts as 0 and an Integer
      // hashes to its value, which keeps it consistent with equals; counts 2 and 1 give 31*33+1 =
      // 1024, and two nulls give 961.
      int result = Objects.hash(networkCount, publicNetworkCount);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, Conversions.intObject(result));
      return result;
    } catch (Throwable ex) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, ex);
      throw ex;
    }
  }

  @Override
  public String toString() {
    // Builds a multi-line dump with one field per line; this method reports nothing to the aspect
    // itself, although each toIndentedString call it makes is reported.
    StringBuilder sb = new StringBuilder();
    sb.append("class NetworkCountInfo {\n");
    
    sb.append("    networkCount: ").append(toIndentedString(networkCount)).append("\n");
    sb.append("    publicNetworkCount: ").append(toIndentedString(publicNetworkCount)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    JoinPoint thisJoinPoint = Factory.makeJP(toIndentedStringJoinPoint, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
      String result;
      // A null field prints as the word null instead of failing on toString.
      if (o == null) {
        result = "null";
      } else {
        // Indents each continuation line by four spaces so a nested multi-line value stays aligned
        // under its field; an Integer has no line breaks, so 5 comes back as 5.
        result = o.toString().replace("\n", "\n    ");
      }
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, result);
      return result;
    } catch (Throwable ex) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, ex);
      throw ex;
    }
  }

	// Looked up by name by the per-type-within TracingAspect.
	public static branobex.tools.TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
		// Returns the single instance shared by every object of this class; it stays null until
		// the static block has assigned it.
		return tracingAspectInstance;
	}

	 public NetworkCountInfo() {
		    JoinPoint thisJoinPoint = Factory.makeJP(constructorJoinPoint, this, this);
		    try {
		        ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(thisJoinPoint);

		      // Reports construction to the aspect around setting both counts to null.
		      this.networkCount = null;this.publicNetworkCount = null;
		        ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(thisJoinPoint);
		    } catch (Throwable ex) {
		        ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(thisJoinPoint, ex);
		        throw ex;
		    }
	  }
	 
	    static  {
	      // Must run first because it fills every static part, including staticInitJoinPoint,
	      // which initLogger below reads and which the method wrappers need.
	      ajc$preClinit();
	      // The aspect instance is created for this class's fully qualified name and stored before
	      // initLogger is called, since localAspectOf only returns this field.
	      tracingAspectInstance = 
                TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.NetworkCountInfo");
           
           ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(NetworkCountInfo.staticInitJoinPoint);
	    }

	    private static final  void ajc$preClinit() {
	      // The factory is tied to this class and its source file name, and each makeSJP call
	      // below describes one reported member by its join point kind and signature strings.
	      Factory factory = new Factory("NetworkCountInfo.java", NetworkCountInfo.class);
	    	constructorJoinPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.cam.api.model.NetworkCountInfo", "", "", ""), 19);
	    	networkCountJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "networkCount", "branobex.cam.api.model.NetworkCountInfo", "java.lang.Integer", "networkCount", "", "branobex.cam.api.model.NetworkCountInfo"), 26);
	    	// This static part is used only by the initLogger call in the static block.
	    	staticInitJoinPoint = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.cam.api.model.NetworkCountInfo"), 0);
	    	getNetworkCountJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getNetworkCount", "branobex.cam.api.model.NetworkCountInfo", "", "", "", "java.lang.Integer"), 37);
	    	setNetworkCountJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setNetworkCount", "branobex.cam.api.model.NetworkCountInfo", "java.lang.Integer", "networkCount", "", "void"), 41);
	    	publicNetworkCountJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "publicNetworkCount", "branobex.cam.api.model.NetworkCountInfo", "java.lang.Integer", "publicNetworkCount", "", "branobex.cam.api.model.NetworkCountInfo"), 45);
	    	getPublicNetworkCountJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPublicNetworkCount", "branobex.cam.api.model.NetworkCountInfo", "", "", "", "java.lang.Integer"), 56);
	    	setPublicNetworkCountJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPublicNetworkCount", "branobex.cam.api.model.NetworkCountInfo", "java.lang.Integer", "publicNetworkCount", "", "void"), 60);
	    	equalsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.cam.api.model.NetworkCountInfo", "java.lang.Object", "o", "", "boolean"), 66);
	    	hashCodeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.NetworkCountInfo", "", "", "", "int"), 79);
	    	toIndentedStringJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.NetworkCountInfo", "java.lang.Object", "o", "", "java.lang.String"), 98);
	    }
	    /**
	     * These static fields are declared after the static block but have no initializers, so
	     * they keep the values assigned there instead of being reset.
	     */
	    private static transient branobex.tools.TracingAspect tracingAspectInstance;
	    private static JoinPoint.StaticPart constructorJoinPoint;
	    private static JoinPoint.StaticPart networkCountJoinPoint;
	    private static JoinPoint.StaticPart getNetworkCountJoinPoint;
	    private static JoinPoint.StaticPart setNetworkCountJoinPoint;
	    private static JoinPoint.StaticPart publicNetworkCountJoinPoint;
	    private static JoinPoint.StaticPart getPublicNetworkCountJoinPoint;
	    private static JoinPoint.StaticPart setPublicNetworkCountJoinPoint;
	    private static JoinPoint.StaticPart equalsJoinPoint;
	    private static JoinPoint.StaticPart hashCodeJoinPoint;
	    private static JoinPoint.StaticPart toIndentedStringJoinPoint;
	    private static JoinPoint.StaticPart staticInitJoinPoint;
}
