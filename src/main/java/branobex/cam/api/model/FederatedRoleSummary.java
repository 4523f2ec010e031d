/*
 * Holds a role identifier, its admin, write and read counts and a list of scope summaries as a
 * JSON-mapped, validated model, with fluent and bean-style accessors, value equality and a
 * multi-line text form. Every constructor and method except toString, initTracePoints and the
 * static aspect accessor reports itself to one shared TracingAspect. Each builds a JoinPoint from
 * a precomputed static part, calls the entry hook, does its work, then calls the exit hook with
 * the result, or the throw hook before rethrowing. The static parts and the aspect instance are
 * class-wide state set once in the static initializer, which must finish before any traced call.
 * No value is checked or copied: arguments are stored and returned as given.
 */
package branobex.cam.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.Valid;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.springframework.validation.annotation.Validated;

import branobex.tools.TracingAspect;

@Validated
public class FederatedRoleSummary {
  @JsonProperty("role")
  private NativeIdentifier role;

  /**
   * The counts are boxed Integers, so an absent JSON value stays null instead of becoming 0, and
   * equals tells null apart from 0.
   */
  @JsonProperty("admin_count")
  private Integer adminCount;

  @JsonProperty("write_count")
  private Integer writeCount;

  @JsonProperty("read_count")
  private Integer readCount;

  /**
   * Null means no list at all, which is not the same as an empty list: equals treats a null list
   * and an empty list as different, and addScopesItem creates the list only on demand.
   */
  @JsonProperty("scopes")
  @Valid
  private List<ScopeSummary> scopes = null;

  /**
   * One aspect instance serves every object of this class; it is null until the static initializer
   * assigns it.
   */
  private static transient TracingAspect tracingAspectInstance;
  /**
   * There is one static part per traced member (0 is the constructor, 1 to 19 are methods, 20 is
   * static initialization); each is built once in initTracePoints and reused by every call of its
   * member.
   */
  private static JoinPoint.StaticPart tracePoint0;
  private static JoinPoint.StaticPart tracePoint1;
  private static JoinPoint.StaticPart tracePoint2;
  private static JoinPoint.StaticPart tracePoint3;
  private static JoinPoint.StaticPart tracePoint4;
  private static JoinPoint.StaticPart tracePoint5;
  private static JoinPoint.StaticPart tracePoint6;
  private static JoinPoint.StaticPart tracePoint7;
  private static JoinPoint.StaticPart tracePoint8;
  private static JoinPoint.StaticPart tracePoint9;
  private static JoinPoint.StaticPart tracePoint10;
  private static JoinPoint.StaticPart tracePoint11;
  private static JoinPoint.StaticPart tracePoint12;
  private static JoinPoint.StaticPart tracePoint13;
  private static JoinPoint.StaticPart tracePoint14;
  private static JoinPoint.StaticPart tracePoint15;
  private static JoinPoint.StaticPart tracePoint16;
  private static JoinPoint.StaticPart tracePoint17;
  private static JoinPoint.StaticPart tracePoint18;
  private static JoinPoint.StaticPart tracePoint19;
  private static JoinPoint.StaticPart tracePoint20;

  static {
    // Must run first: initLogger just below reads tracePoint20, and every traced member reads its
    // own static part.
    initTracePoints();
    // The aspect instance must be assigned before anything calls
    // ajc$branobex_tools_TracingAspect$localAspectOf(), because that accessor only returns this
    // static field. Every constructor and traced method depends on it, and static initialization
    // always finishes before any instance exists.
    tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.FederatedRoleSummary");
    // Gives the aspect the static-initialization join point; this needs the instance assigned on
    // the line above, or the accessor would return null.
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(tracePoint20);
  }
  
  /**
   * Construct an instance
   * 
   * @see TracingAspect
   */
  public FederatedRoleSummary() {
    // Built before the try so the catch block can pass the same join point to the throw hook; this
    // object is recorded as both the executing object and the target.
    JoinPoint joinPoint = Factory.makeJP(tracePoint0, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
      // Every field is already null by default, so these steps keep every field null: two fresh
      // instances compare equal and both hash to 28629151, since Objects.hash over five nulls
      // gives 31^5.
      role = null;
      adminCount = null;
      writeCount = null;
      readCount = null;
      scopes = null;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, t);
      // t is never reassigned, so Java's precise rethrow lets this rethrow compile without a
      // throws clause; the caller sees the original exception after the aspect has logged it.
      throw t;
    }
  }
  
  
  /**
   * Fluent setter: it sets the field and returns this same object, so new
   * FederatedRoleSummary().role(r).adminCount(3) mutates and returns one instance.
   */
  public FederatedRoleSummary role(NativeIdentifier role) {
    JoinPoint joinPoint = Factory.makeJP(tracePoint1, this, this, role);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.role = role;
      FederatedRoleSummary summary = this;
      // The exit hook receives the returned instance as the result value.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, this);
      return summary;
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
      throw t;
    }
  }

  /**
   * Get role
   * @return role
  **/
  @Schema(description = "")
  
  @Valid

  public NativeIdentifier getRole() {
    // Returns the stored reference itself, so changes to the returned identifier are visible
    // through this object.
    JoinPoint joinPoint = Factory.makeJP(tracePoint2, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      NativeIdentifier result = role;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
      return result;
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
      throw t;
    }
    }


  public void setRole(NativeIdentifier role) {
    JoinPoint joinPoint = Factory.makeJP(tracePoint3, this, this, role);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.role = role;
      // Void method, so the exit hook is given null as its result.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
      throw t;
    }
  }


  /**
   * Any Integer is accepted, including null and negative values; no range is enforced here.
   */
  public FederatedRoleSummary adminCount(Integer adminCount) {
    JoinPoint joinPoint = Factory.makeJP(tracePoint4, this, this, adminCount);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.adminCount = adminCount;
      FederatedRoleSummary summary = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, this);
      return summary;
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
      throw t;
    }
  }

  /**
   * Get adminCount
   * @return adminCount
  **/
  @Schema(description = "")
  
    public Integer getAdminCount() {
    JoinPoint joinPoint = Factory.makeJP(tracePoint5, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      Integer result = adminCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
      return result;
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
      throw t;
    }
    }


  public void setAdminCount(Integer adminCount) {
    JoinPoint joinPoint = Factory.makeJP(tracePoint6, this, this, adminCount);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.adminCount = adminCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
      throw t;
    }
  }


  public FederatedRoleSummary writeCount(Integer writeCount) {
    JoinPoint joinPoint = Factory.makeJP(tracePoint7, this, this, writeCount);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.writeCount = writeCount;
      FederatedRoleSummary summary = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, this);
      return summary;
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
      throw t;
    }
  }

  /**
   * Get writeCount
   * @return writeCount
  **/
  @Schema(description = "")
  
    public Integer getWriteCount() {
    JoinPoint joinPoint = Factory.makeJP(tracePoint8, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      Integer result = writeCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
      return result;
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
      throw t;
    }
    }


  public void setWriteCount(Integer writeCount) {
    JoinPoint joinPoint = Factory.makeJP(tracePoint9, this, this, writeCount);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.writeCount = writeCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
      throw t;
    }
  }


  public FederatedRoleSummary readCount(Integer readCount) {
    JoinPoint joinPoint = Factory.makeJP(tracePoint10, this, this, readCount);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.readCount = readCount;
      FederatedRoleSummary summary = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, this);
      return summary;
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
      throw t;
    }
  }

  /**
   * Get readCount
   * @return readCount
  **/
  @Schema(description = "")
  
    public Integer getReadCount() {
    JoinPoint joinPoint = Factory.makeJP(tracePoint11, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      Integer result = readCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
      return result;
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
      throw t;
    }
    }


  public void setReadCount(Integer readCount) {
    JoinPoint joinPoint = Factory.makeJP(tracePoint12, this, this, readCount);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.readCount = readCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
      throw t;
    }
  }


  public FederatedRoleSummary scopes(List<ScopeSummary> scopes) {
    JoinPoint joinPoint = Factory.makeJP(tracePoint13, this, this, scopes);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.scopes = scopes;
      FederatedRoleSummary summary = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, this);
      return summary;
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
      throw t;
    }
  }

  /**
   * Appends one entry and returns this for chaining; a null entry is appended like any other.
   */
  public FederatedRoleSummary addScopesItem(ScopeSummary scopesItem) {
    JoinPoint joinPoint = Factory.makeJP(tracePoint14, this, this, scopesItem);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      // The list is created lazily, so a summary that never receives an entry keeps scopes as
      // null.
      if (this.scopes == null) {
        this.scopes = new ArrayList<ScopeSummary>();
      }
      // If the list was supplied through scopes or setScopes, the entry goes into that caller's
      // list; a list that rejects add makes this throw, which is passed to the throw hook and
      // rethrown.
      this.scopes.add(scopesItem);
      FederatedRoleSummary summary = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, this);
      return summary;
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
      throw t;
    }
  }

  /**
   * Get scopes
   * @return scopes
  **/
  @Schema(description = "")
      @Valid
    public List<ScopeSummary> getScopes() {
    // Returns the internal list, not a copy; callers that modify it modify this object.
    JoinPoint joinPoint = Factory.makeJP(tracePoint15, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      List result = scopes;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
      return result;
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
      throw t;
    }
    }


  public void setScopes(List<ScopeSummary> scopes) {
    JoinPoint joinPoint = Factory.makeJP(tracePoint16, this, this, scopes);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.scopes = scopes;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
      throw t;
    }
  }


  @Override
  public boolean equals(Object o) {
    // Traced equality: the join point carries the compared object as its single argument.
    JoinPoint joinPoint = Factory.makeJP(tracePoint17, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      boolean returned;
      boolean result;
      if (this == o) {
        result = true;
        returned = result;
      } else if (o == null || getClass() != o.getClass()) {
        result = false;
        returned = result;
      } else {
        FederatedRoleSummary federatedRoleSummary = (FederatedRoleSummary) o;
        // Each comparison is null-safe and follows List.equals for scopes, so order matters: [a,
        // b] and [b, a] differ, and null differs from an empty list.
        result =
            Objects.equals(this.role, federatedRoleSummary.role)
                && Objects.equals(this.adminCount, federatedRoleSummary.adminCount)
                && Objects.equals(this.writeCount, federatedRoleSummary.writeCount)
                && Objects.equals(this.readCount, federatedRoleSummary.readCount)
                && Objects.equals(this.scopes, federatedRoleSummary.scopes);
        returned = result;
      }
      boolean traced = result;
      // The result is boxed only for the trace hook; the method still returns the primitive.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.booleanObject(traced));
      return returned;
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
      throw t;
    }
  }


  @Override
  public int hashCode() {
    JoinPoint joinPoint = Factory.makeJP(tracePoint18, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      // Hashes the same five fields that equals compares, so equal objects get equal hash codes;
      // changing a field changes the hash, so a stored key should not be mutated.
      int hash = Objects.hash(role, adminCount, writeCount, readCount, scopes);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.intObject(hash));
      return hash;
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
      throw t;
    }
  }


  @Override
  public String toString() {
    // toString itself has no join point, but each of the five fields goes through the traced
    // toIndentedString, so one call produces five entry/exit pairs.
    StringBuilder sb = new StringBuilder();
    sb.append("class FederatedRoleSummary {\n");
    
    // Each value comes from toIndentedString, so a nested object whose text is "a\nb" prints as
    // "a\n    b" and its later lines sit under the field label.
    sb.append("    role: ").append(toIndentedString(role)).append("\n");
    sb.append("    adminCount: ").append(toIndentedString(adminCount)).append("\n");
    sb.append("    writeCount: ").append(toIndentedString(writeCount)).append("\n");
    sb.append("    readCount: ").append(toIndentedString(readCount)).append("\n");
    sb.append("    scopes: ").append(toIndentedString(scopes)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    JoinPoint joinPoint = Factory.makeJP(tracePoint19, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      String returned;
      String text;
      // Null values print as the word null instead of throwing on toString.
      if (o == null) {
        text = "null";
        returned = text;
      } else {
        // Only "\n" is replaced, so every line after the first gains four spaces and the first
        // line stays flush after the label.
        text = o.toString().replace("\n", "\n    ");
        returned = text;
      }
      String traced = text;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, traced);
      return returned;
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
      throw t;
    }
  }

  /**
   * @return tracing aspect 
   */
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
    // Returns the shared instance without creating one; all traced members call this on each
    // entry, exit and throw.
    return tracingAspectInstance;
  }

  private static void initTracePoints() {
    // One Factory bound to this class creates every static part; it is used only while the static
    // initializer runs.
    Factory factory =new Factory("FederatedRoleSummary.java", FederatedRoleSummary.class);
    // Each signature names the member, its declaring type, parameter types, parameter names,
    // declared exceptions (none here) and return type; these strings must match the member whose
    // calls use the resulting static part.
    tracePoint0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.cam.api.model.FederatedRoleSummary", "", "", ""), 23);
    tracePoint1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "role", "branobex.cam.api.model.FederatedRoleSummary", "branobex.cam.api.model.NativeIdentifier", "role", "", "branobex.cam.api.model.FederatedRoleSummary"), 40);
    // Assignment order does not matter, because every static part is set before the static
    // initializer goes on to create the aspect.
    tracePoint10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "readCount", "branobex.cam.api.model.FederatedRoleSummary", "java.lang.Integer", "readCount", "", "branobex.cam.api.model.FederatedRoleSummary"), 98);
    tracePoint11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReadCount", "branobex.cam.api.model.FederatedRoleSummary", "", "", "", "java.lang.Integer"), 109);
    tracePoint12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setReadCount", "branobex.cam.api.model.FederatedRoleSummary", "java.lang.Integer", "readCount", "", "void"), 113);
    tracePoint13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "scopes", "branobex.cam.api.model.FederatedRoleSummary", "java.util.List", "scopes", "", "branobex.cam.api.model.FederatedRoleSummary"), 117);
    tracePoint14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addScopesItem", "branobex.cam.api.model.FederatedRoleSummary", "branobex.cam.api.model.ScopeSummary", "scopesItem", "", "branobex.cam.api.model.FederatedRoleSummary"), 122);
    tracePoint15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getScopes", "branobex.cam.api.model.FederatedRoleSummary", "", "", "", "java.util.List"), 136);
    tracePoint16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setScopes", "branobex.cam.api.model.FederatedRoleSummary", "java.util.List", "scopes", "", "void"), 140);
    tracePoint17 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.cam.api.model.FederatedRoleSummary", "java.lang.Object", "o", "", "boolean"), 146);
    tracePoint18 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.FederatedRoleSummary", "", "", "", "int"), 162);
    tracePoint19 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.FederatedRoleSummary", "java.lang.Object", "o", "", "java.lang.String"), 184);
    tracePoint2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRole", "branobex.cam.api.model.FederatedRoleSummary", "", "", "", "branobex.cam.api.model.NativeIdentifier"), 52);
    // The static-initialization part is used only by the initLogger call in the static block, not
    // by any instance member.
    tracePoint20 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.cam.api.model.FederatedRoleSummary"), 0);
    tracePoint3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRole", "branobex.cam.api.model.FederatedRoleSummary", "branobex.cam.api.model.NativeIdentifier", "role", "", "void"), 56);
    tracePoint4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adminCount", "branobex.cam.api.model.FederatedRoleSummary", "java.lang.Integer", "adminCount", "", "branobex.cam.api.model.FederatedRoleSummary"), 60);
    tracePoint5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAdminCount", "branobex.cam.api.model.FederatedRoleSummary", "", "", "", "java.lang.Integer"), 71);
    tracePoint6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAdminCount", "branobex.cam.api.model.FederatedRoleSummary", "java.lang.Integer", "adminCount", "", "void"), 75);
    tracePoint7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "writeCount", "branobex.cam.api.model.FederatedRoleSummary", "java.lang.Integer", "writeCount", "", "branobex.cam.api.model.FederatedRoleSummary"), 79);
    tracePoint8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getWriteCount", "branobex.cam.api.model.FederatedRoleSummary", "", "", "", "java.lang.Integer"), 90);
    // Adding a traced member needs a new static field, a matching entry in this method and a
    // makeJP call in that member that uses it.
    tracePoint9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setWriteCount", "branobex.cam.api.model.FederatedRoleSummary", "java.lang.Integer", "writeCount", "", "void"), 94);
  }

}
