/*
 * Holds five nullable values for one scope (an identifier and four integer counts), maps them to
 * JSON properties, and compares, hashes and prints instances by those values. Every constructor
 * and method except toString wraps its work in tracing. It builds a JoinPoint from a static
 * descriptor, reports entry to a TracingAspect, computes the result, then reports exit with that
 * result or reports the Throwable and rethrows it. The descriptors and the single shared aspect
 * instance are both set up in the static initializer, so they exist before any instance is built.
 */
package branobex.cam.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

import javax.validation.Valid;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.springframework.validation.annotation.Validated;

import branobex.tools.TracingAspect;

/**
 * Summary of the permissions assigned to a scope
 */
@Validated
public class ScopeSummary  {
  
  /**
   * Bound to the JSON key "id"; it stays null until the id or setId method assigns it.
   */
  @JsonProperty("id")
  private NativeIdentifier id;

  /**
   * The JSON keys use snake_case while the Java fields use camelCase, and the annotation bridges
   * the two. The boxed Integer lets a missing count stay null instead of reading as zero.
   */
  @JsonProperty("admin_count")
  private Integer adminCount;

  @JsonProperty("write_count")
  private Integer writeCount;

  @JsonProperty("read_count")
  private Integer readCount;

  /**
   * Like the three counts above, this is a boxed Integer that stays null when unset. It takes part
   * in equals, hashCode and toString just as the other fields do.
   */
  @JsonProperty("num_resources")
  private Integer numResources;

  /**
   * A single aspect instance is shared by every ScopeSummary object. It is null until the static
   * initializer creates it, so any traced call made before that point would fail on the null
   * reference.
   */
  private static transient TracingAspect tracingAspectInstance;

  /**
   * Each descriptor below is static and built once, then reused by every call to the matching
   * member; Factory.makeJP pairs it with the current object and arguments.
   */
  private static JoinPoint.StaticPart constructorPoint;
  private static JoinPoint.StaticPart idPoint;
  private static JoinPoint.StaticPart getIdPoint;
  private static JoinPoint.StaticPart setIdPoint;
  private static JoinPoint.StaticPart adminCountPoint;
  private static JoinPoint.StaticPart getAdminCountPoint;
  private static JoinPoint.StaticPart setAdminCountPoint;
  private static JoinPoint.StaticPart writeCountPoint;
  private static JoinPoint.StaticPart getWriteCountPoint;
  private static JoinPoint.StaticPart setWriteCountPoint;
  private static JoinPoint.StaticPart readCountPoint;
  private static JoinPoint.StaticPart getReadCountPoint;
  private static JoinPoint.StaticPart setReadCountPoint;
  private static JoinPoint.StaticPart numResourcesPoint;
  private static JoinPoint.StaticPart getNumResourcesPoint;
  private static JoinPoint.StaticPart setNumResourcesPoint;
  private static JoinPoint.StaticPart equalsPoint;
  private static JoinPoint.StaticPart hashCodePoint;
  private static JoinPoint.StaticPart toIndentedStringPoint;
  /**
   * Unlike the others, this descriptor is not used in a per-call join point. It is handed to the
   * aspect's initLogger once, during class initialization.
   */
  private static JoinPoint.StaticPart staticInitPoint;

  /**
   * The method itself has no tracing, but each of its five toIndentedString calls is traced on its
   * own.
   */
  @Override
  public String toString() {
    // For example, a new instance with only adminCount set to 2 prints "class ScopeSummary {",
    // then the line "    adminCount: 2", then "null" for the other four fields, then "}".
    StringBuilder sb = new StringBuilder();
    sb.append("class ScopeSummary {\n");
    
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    adminCount: ").append(toIndentedString(adminCount)).append("\n");
    sb.append("    writeCount: ").append(toIndentedString(writeCount)).append("\n");
    sb.append("    readCount: ").append(toIndentedString(readCount)).append("\n");
    sb.append("    numResources: ").append(toIndentedString(numResources)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // The argument is captured in the join point, so the aspect can see the object being formatted
    // as well as the result.
    JoinPoint joinPoint = Factory.makeJP(toIndentedStringPoint, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);

      String aroundVoidInvocation;
      // A null field prints as the literal text "null", so toString never dereferences a missing
      // value.
      if (o == null) {
        aroundVoidInvocation = "null";
      } else {
        // Every newline gains four spaces after it, which keeps a nested object's later lines
        // aligned under its field name. For example, "a\nb" becomes "a\n    b"; the first line is
        // left as it is.
        aroundVoidInvocation = o.toString().replace("\n", "\n    ");
      }

      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, aroundVoidInvocation);
      return aroundVoidInvocation;
    } catch (Throwable exc) {
      // The same Throwable is rethrown unchanged after being reported, so callers see the original
      // exception type and stack.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, exc);
      throw exc;
    }
  }

  /**
   * Each traced member fetches the aspect through this accessor rather than reading the field
   * directly, so the tracing calls all go through one point.
   */
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
    return tracingAspectInstance;
  }
  
  /**
   * This only builds descriptors and makes no tracing calls, which is why it can run before the
   * aspect instance exists.
   */
  private static void initJoinPoints() {
    // The file name and class passed here become part of every descriptor this factory creates.
    Factory factory = new Factory("ScopeSummary.java", ScopeSummary.class);
    // Each signature lists modifiers, name, declaring type, parameter types, parameter names,
    // exceptions and return type in that order. The constructor signature uses only the first two
    // and leaves the rest empty.
    constructorPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.cam.api.model.ScopeSummary", "", "", ""), 20);
    idPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "id", "branobex.cam.api.model.ScopeSummary", "branobex.cam.api.model.NativeIdentifier", "id", "", "branobex.cam.api.model.ScopeSummary"), 36);
    getIdPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getId", "branobex.cam.api.model.ScopeSummary", "", "", "", "branobex.cam.api.model.NativeIdentifier"), 48);
    setIdPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setId", "branobex.cam.api.model.ScopeSummary", "branobex.cam.api.model.NativeIdentifier", "id", "", "void"), 52);
    adminCountPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adminCount", "branobex.cam.api.model.ScopeSummary", "java.lang.Integer", "adminCount", "", "branobex.cam.api.model.ScopeSummary"), 56);
    getAdminCountPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAdminCount", "branobex.cam.api.model.ScopeSummary", "", "", "", "java.lang.Integer"), 67);
    setAdminCountPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAdminCount", "branobex.cam.api.model.ScopeSummary", "java.lang.Integer", "adminCount", "", "void"), 71);
    writeCountPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "writeCount", "branobex.cam.api.model.ScopeSummary", "java.lang.Integer", "writeCount", "", "branobex.cam.api.model.ScopeSummary"), 75);
    getWriteCountPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getWriteCount", "branobex.cam.api.model.ScopeSummary", "", "", "", "java.lang.Integer"), 86);
    setWriteCountPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setWriteCount", "branobex.cam.api.model.ScopeSummary", "java.lang.Integer", "writeCount", "", "void"), 90);
    readCountPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "readCount", "branobex.cam.api.model.ScopeSummary", "java.lang.Integer", "readCount", "", "branobex.cam.api.model.ScopeSummary"), 94);
    getReadCountPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReadCount", "branobex.cam.api.model.ScopeSummary", "", "", "", "java.lang.Integer"), 105);
    setReadCountPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setReadCount", "branobex.cam.api.model.ScopeSummary", "java.lang.Integer", "readCount", "", "void"), 109);
    numResourcesPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "numResources", "branobex.cam.api.model.ScopeSummary", "java.lang.Integer", "numResources", "", "branobex.cam.api.model.ScopeSummary"), 113);
    getNumResourcesPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getNumResources", "branobex.cam.api.model.ScopeSummary", "", "", "", "java.lang.Integer"), 124);
    setNumResourcesPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setNumResources", "branobex.cam.api.model.ScopeSummary", "java.lang.Integer", "numResources", "", "void"), 128);
    equalsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.cam.api.model.ScopeSummary", "java.lang.Object", "o", "", "boolean"), 134);
    hashCodePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.ScopeSummary", "", "", "", "int"), 150);
    // The descriptor text has to match the real method, including its String return type and its
    // one Object parameter named o. Otherwise, traces for that method would describe the wrong
    // signature.
    toIndentedStringPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.ScopeSummary", "java.lang.Object", "o", "", "java.lang.String"), 172);
    // The "staticinitialization" kind describes class setup rather than a method call; initLogger
    // receives it later.
    staticInitPoint = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.cam.api.model.ScopeSummary"), 0);
  }
  
  /**
   * Leaves all five fields null, so a JSON body missing keys yields nulls rather than zeros.
   */
  public ScopeSummary() {
    // The join point is made before the entry trace so that entry, exit and throw all report the
    // same object.
    JoinPoint joinPoint = Factory.makeJP(constructorPoint, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
      
      // Fields of a new object are already null by default in Java, so these assignments do not
      // change the starting state.
      this.id = null;
      this.adminCount = null;
      this.writeCount = null;
      this.readCount = null;
      this.numResources = null;
      
      // A constructor returns nothing, so its exit report carries no result value.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
      return;
    } catch (Throwable exc) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, exc);
      throw exc;
    }
  }

  /**
   * Fluent setter that stores the value and returns this, so calls can chain, as in new
   * ScopeSummary().adminCount(2).readCount(5).
   */
  public ScopeSummary id(NativeIdentifier id) {
    JoinPoint joinPoint = Factory.makeJP(idPoint, this, this, id);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      

      this.id = id;
      // The exit trace receives the same object that is returned, so the reported result equals
      // the caller's value.
      ScopeSummary aroundVoidInvocation = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, aroundVoidInvocation);
      return aroundVoidInvocation;
    } catch (Throwable exc) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, exc);
      throw exc;
    }
  }

  /**
   * Get id
   * @return id
  **/
  @Schema(description = "")
  @Valid
  public NativeIdentifier getId() {
    // Getters pass no arguments into the join point, so the aspect sees only the target and then
    // the returned value.
    JoinPoint joinPoint = Factory.makeJP(getIdPoint, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      
      NativeIdentifier aroundVoidInvocation = this.id;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, aroundVoidInvocation);
      return aroundVoidInvocation;
    } catch (Throwable exc) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, exc);
      throw exc;
    }
  }

  /**
   * Bean-style setter that does the same store as the fluent id method but returns nothing, which
   * is the form bean tools and JSON binding use.
   */
  public void setId(NativeIdentifier id) {
    
    JoinPoint joinPoint = Factory.makeJP(setIdPoint, this, this, id);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      

      this.id = id;

      // A void method has no result, so null is passed as the exit value; a traced null here does
      // not mean the field was null.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, (Object)null);
      return;
    } catch (Throwable exc) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, exc);
      throw exc;
    }
  }

  /**
   * Works the same way as the fluent id method. Passing null clears the count rather than leaving
   * the old value in place.
   */
  public ScopeSummary adminCount(Integer adminCount) {
    JoinPoint joinPoint = Factory.makeJP(adminCountPoint, this, this, adminCount);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      

      this.adminCount = adminCount;
      ScopeSummary aroundVoidInvocation = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, aroundVoidInvocation);
      return aroundVoidInvocation;
    } catch (Throwable exc) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, exc);
      throw exc;
    }
  }

  /**
   * Get adminCount
   * @return adminCount
  **/
  @Schema(description = "")
  public Integer getAdminCount() {
    // Returns the boxed value unchanged, so a count that was never set comes back as null rather
    // than 0.
    JoinPoint joinPoint = Factory.makeJP(getAdminCountPoint, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      
      Integer aroundVoidInvocation = this.adminCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, aroundVoidInvocation);
      return aroundVoidInvocation;
    } catch (Throwable exc) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, exc);
      throw exc;
    }
  }

  /**
   * Reports null on exit for the same reason as setId, whatever value was stored.
   */
  public void setAdminCount(Integer adminCount) {
    
    JoinPoint joinPoint = Factory.makeJP(setAdminCountPoint, this, this, adminCount);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      

      this.adminCount = adminCount;

      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, (Object)null);
      return;
    } catch (Throwable exc) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, exc);
      throw exc;
    }
  }

  /**
   * Returns this for chaining. Nothing limits the range, so negative counts are stored as given.
   */
  public ScopeSummary writeCount(Integer writeCount) {
    JoinPoint joinPoint = Factory.makeJP(writeCountPoint, this, this, writeCount);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      

      this.writeCount = writeCount;
      ScopeSummary aroundVoidInvocation = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, aroundVoidInvocation);
      return aroundVoidInvocation;
    } catch (Throwable exc) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, exc);
      throw exc;
    }
  }

  /**
   * Get writeCount
   * @return writeCount
  **/
  @Schema(description = "")
  public Integer getWriteCount() {
    JoinPoint joinPoint = Factory.makeJP(getWriteCountPoint, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      
      Integer aroundVoidInvocation = this.writeCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, aroundVoidInvocation);
      return aroundVoidInvocation;
    } catch (Throwable exc) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, exc);
      throw exc;
    }
  }

  /**
   * Assigns the field directly without a range check, and reports null on exit.
   */
  public void setWriteCount(Integer writeCount) {
    
    JoinPoint joinPoint = Factory.makeJP(setWriteCountPoint, this, this, writeCount);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      

      this.writeCount = writeCount;

      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, (Object)null);
      return;
    } catch (Throwable exc) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, exc);
      throw exc;
    }
  }

  /**
   * Uses the same fluent pattern as the other count methods, replacing any earlier value.
   */
  public ScopeSummary readCount(Integer readCount) {
    JoinPoint joinPoint = Factory.makeJP(readCountPoint, this, this, readCount);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      

      this.readCount = readCount;
      ScopeSummary aroundVoidInvocation = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, aroundVoidInvocation);
      return aroundVoidInvocation;
    } catch (Throwable exc) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, exc);
      throw exc;
    }
  }

  /**
   * Get readCount
   * @return readCount
  **/
  @Schema(description = "")
  public Integer getReadCount() {
    JoinPoint joinPoint = Factory.makeJP(getReadCountPoint, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      
      Integer aroundVoidInvocation = this.readCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, aroundVoidInvocation);
      return aroundVoidInvocation;
    } catch (Throwable exc) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, exc);
      throw exc;
    }
  }

  /**
   * Behaves like the other bean setters: a plain assignment, with entry and exit traced around it.
   */
  public void setReadCount(Integer readCount) {
    
    JoinPoint joinPoint = Factory.makeJP(setReadCountPoint, this, this, readCount);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      

      this.readCount = readCount;

      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, (Object)null);
      return;
    } catch (Throwable exc) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, exc);
      throw exc;
    }
  }

  /**
   * The last fluent setter. It returns this after the store so a chain can end with any field.
   */
  public ScopeSummary numResources(Integer numResources) {
    JoinPoint joinPoint = Factory.makeJP(numResourcesPoint, this, this, numResources);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      

      this.numResources = numResources;
      ScopeSummary aroundVoidInvocation = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, aroundVoidInvocation);
      return aroundVoidInvocation;
    } catch (Throwable exc) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, exc);
      throw exc;
    }
  }

  /**
   * Get numResources
   * @return numResources
  **/
  @Schema(description = "")
  public Integer getNumResources() {
    JoinPoint joinPoint = Factory.makeJP(getNumResourcesPoint, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      
      Integer aroundVoidInvocation = this.numResources;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, aroundVoidInvocation);
      return aroundVoidInvocation;
    } catch (Throwable exc) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, exc);
      throw exc;
    }
  }

  /**
   * Replaces numResources, and null is allowed, which makes the field read as unset again.
   */
  public void setNumResources(Integer numResources) {
    
    JoinPoint joinPoint = Factory.makeJP(setNumResourcesPoint, this, this, numResources);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      

      this.numResources = numResources;

      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, (Object)null);
      return;
    } catch (Throwable exc) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, exc);
      throw exc;
    }
  }

  @Override
  public boolean equals(java.lang.Object o) {
    // The compared object goes into the join point, so both sides of the comparison show in the
    // trace.
    JoinPoint joinPoint = Factory.makeJP(equalsPoint, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      
      // The starting true is always overwritten by one of the three branches below before it is
      // read.
      boolean aroundVoidInvocation = true;
      
      // Comparing to itself is true at once. After that, comparing getClass values means null,
      // another type or even a subclass instance is never equal.
      if (this == o) {
        aroundVoidInvocation = true;
      } else if (o == null || getClass() != o.getClass()) {
          aroundVoidInvocation = false;
      } else {
        // The cast is safe because the branch above already made sure the classes match exactly.
        ScopeSummary scopeSummary = (ScopeSummary) o;
        // Objects.equals treats two nulls as equal, so two new instances with all fields unset are
        // equal. The && chain stops at the first field that differs.
        aroundVoidInvocation = Objects.equals(this.id, scopeSummary.id) &&
            Objects.equals(this.adminCount, scopeSummary.adminCount) &&
            Objects.equals(this.writeCount, scopeSummary.writeCount) &&
            Objects.equals(this.readCount, scopeSummary.readCount) &&
            Objects.equals(this.numResources, scopeSummary.numResources);
      }
      
      // The primitive result is boxed for the aspect, which takes an Object; the unboxed value is
      // still what gets returned.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.booleanObject(aroundVoidInvocation));
      return aroundVoidInvocation;
    } catch (Throwable exc) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, exc);
      throw exc;
    }
  }

  /**
   * Hashes the same five fields that equals compares, so equal objects always get equal hashes.
   */
  @Override
  public int hashCode() {
    JoinPoint joinPoint = Factory.makeJP(hashCodePoint, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      
      // Objects.hash begins at 1 and, for each field in turn, multiplies by 31 and adds that
      // field's hash, using 0 for null. With all five fields null, this gives 31^5 = 28629151.
      int aroundVoidInvocation = Objects.hash(id, adminCount, writeCount, readCount, numResources);
      // The int is boxed only for the exit report; callers get the primitive hash.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.intObject(aroundVoidInvocation));
      return aroundVoidInvocation;
    } catch (Throwable exc) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, exc);
      throw exc;
    }
  }

  static {
    // This runs first because the aspect instance and initLogger below both depend on descriptors
    // that must already exist.
    initJoinPoints();

    // The aspect is created with this class's fully qualified name, after which the localAspectOf
    // accessor stops returning null.
    tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.ScopeSummary");
    // staticInitPoint is passed here exactly once, when the class is initialized, and only after
    // both the descriptors and the aspect are ready.
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitPoint);
  }
}
