/*
 * Holds one role's permission summary: a role identifier, admin, write and read counts, and a list
 * of scope summaries, which Jackson maps to snake_case JSON keys. Every public accessor, the
 * constructor, equals, hashCode and toIndentedString runs inside the same AspectJ tracing wrapper:
 * build a JoinPoint from a prebuilt static descriptor, report entry, do the work, report exit with
 * the result, or report the Throwable and rethrow it. All instances share one TracingAspect
 * instance held in a static field. The static initializer must fill the descriptors before that
 * instance is created and its logger is set up, because initLogger and every later JoinPoint read
 * them.
 */
package branobex.cam.api.event.model;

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

/**
 * A summary of the federated role permissions
 */
@Validated
public class FederatedRoleSummary  {
  /**
   * Stored as given; no accessor copies the identifier or checks it for null.
   */
  @JsonProperty("role")
  private NativeIdentifier role;

  /**
   * The three counts are boxed Integers, so null means "not set" and is kept distinct from zero in
   * JSON, equals and hashCode.
   */
  @JsonProperty("admin_count")
  private Integer adminCount;

  @JsonProperty("write_count")
  private Integer writeCount;

  @JsonProperty("read_count")
  private Integer readCount;

  @JsonProperty("scopes")
  @Valid
  private List<ScopeSummary> scopes;

  // Tracing aspect instance and join point descriptors woven in by AspectJ
  private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
  /**
   * One static join point descriptor per traced member; each method below passes its own
   * descriptor to Factory.makeJP, and ajc$tjp_20 describes the static initializer itself.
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
  private static JoinPoint.StaticPart ajc$tjp_11;
  private static JoinPoint.StaticPart ajc$tjp_12;
  private static JoinPoint.StaticPart ajc$tjp_13;
  private static JoinPoint.StaticPart ajc$tjp_14;
  private static JoinPoint.StaticPart ajc$tjp_15;
  private static JoinPoint.StaticPart ajc$tjp_16;
  private static JoinPoint.StaticPart ajc$tjp_17;
  private static JoinPoint.StaticPart ajc$tjp_18;
  private static JoinPoint.StaticPart ajc$tjp_19;
  private static JoinPoint.StaticPart ajc$tjp_20;

  static {
    // Must run first: it assigns every ajc$tjp_N field, and the next two statements and every
    // traced call read them; if it ran later, initLogger would receive a null descriptor.
    ajc$preClinit();
    // Creates the single aspect instance shared by every FederatedRoleSummary, keyed by this
    // class's fully qualified name.
    ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.event.model.FederatedRoleSummary");
    // Configures the shared aspect's logger from the static-initialization descriptor before any
    // instance exists, so the constructor's trace calls find it ready.
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_20);
  }

  /**
   * Leaves every field null, so a fresh object serializes with null values and equals any other
   * fresh one.
   */
  public FederatedRoleSummary() {
    JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
    // The catch parameter is effectively final and the try block throws only unchecked exceptions,
    // so Java lets the Throwable be rethrown here without a throws clause; every traced method
    // relies on the same rule.
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
      role = null;
      adminCount = null;
      writeCount = null;
      readCount = null;
      scopes = null;
      // Exit is reported only after all fields are assigned, so the trace shows the finished
      // object.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
    } catch (Throwable e) {
      // Any failure is logged first and then rethrown unchanged, so tracing never swallows an
      // exception.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
      throw e;
    }
  }

  /**
   * Fluent variant of setRole: it returns this so calls chain, e.g. new
   * FederatedRoleSummary().role(id).adminCount(2), and the exit trace records the object rather
   * than null.
   */
  public FederatedRoleSummary role(NativeIdentifier role) {
    JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, role);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.role = role;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

   /**
   * Get role
   * @return role
  **/
  @Schema(description = "")
  @Valid
  public NativeIdentifier getRole() {
    // The JoinPoint carries no arguments, only the descriptor and this; the returned value is
    // passed to the exit trace.
    JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      NativeIdentifier result = role;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Unlike the fluent role method, this setter reports null at exit because it returns nothing.
   */
  public void setRole(NativeIdentifier role) {
    JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, role);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.role = role;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Accepts null, which clears the count; no range check is made, so negative values are stored as
   * given.
   */
  public FederatedRoleSummary adminCount(Integer adminCount) {
    JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, adminCount);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.adminCount = adminCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

   /**
   * @return adminCount
  **/
  @Schema(description = "")
  public Integer getAdminCount() {
    // Returns the boxed value, so a caller unboxing a null count gets a NullPointerException.
    JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      Integer result = adminCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Same tracing shape as the other setters; the argument is recorded in the JoinPoint before
   * assignment.
   */
  public void setAdminCount(Integer adminCount) {
    JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this, adminCount);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.adminCount = adminCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Chainable setter for the write count; stores the value unchecked and returns this.
   */
  public FederatedRoleSummary writeCount(Integer writeCount) {
    JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, writeCount);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.writeCount = writeCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

   /**
   * @return writeCount
  **/
  @Schema(description = "")
  public Integer getWriteCount() {
    JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      Integer result = writeCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Plain setter for the write count; reports null at exit.
   */
  public void setWriteCount(Integer writeCount) {
    JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this, writeCount);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.writeCount = writeCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Chainable setter for the read count; stores the value unchecked and returns this.
   */
  public FederatedRoleSummary readCount(Integer readCount) {
    JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this, readCount);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.readCount = readCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

   /**
   * @return readCount
  **/
  @Schema(description = "")
  public Integer getReadCount() {
    JoinPoint point = Factory.makeJP(ajc$tjp_11, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      Integer result = readCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Plain setter for the read count; reports null at exit.
   */
  public void setReadCount(Integer readCount) {
    JoinPoint point = Factory.makeJP(ajc$tjp_12, this, this, readCount);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.readCount = readCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Stores the caller's list reference, not a copy, so later changes through either reference are
   * visible to both.
   */
  public FederatedRoleSummary scopes(List<ScopeSummary> scopes) {
    JoinPoint point = Factory.makeJP(ajc$tjp_13, this, this, scopes);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.scopes = scopes;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Appends one element, creating the list on first use; a null item is added like any other
   * element.
   */
  public FederatedRoleSummary addScopesItem(ScopeSummary scopesItem) {
    JoinPoint point = Factory.makeJP(ajc$tjp_14, this, this, scopesItem);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Lazy creation lets addScopesItem follow the constructor, which leaves scopes null, without
      // a NullPointerException.
      if (this.scopes == null) {
        this.scopes = new ArrayList<>();
      }
      // If the stored list came from scopes or setScopes and does not support add, the
      // UnsupportedOperationException is traced by the catch block and rethrown.
      this.scopes.add(scopesItem);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

   /**
   * @return scopes
  **/
  @Schema(description = "")
  @Valid
  public List<ScopeSummary> getScopes() {
    // Returns the live list reference, so callers can modify the object's scopes through it, or
    // get null if none were ever set.
    JoinPoint point = Factory.makeJP(ajc$tjp_15, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      List<ScopeSummary> result = scopes;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Replaces the whole list, dropping any items added earlier through addScopesItem.
   */
  public void setScopes(List<ScopeSummary> scopes) {
    JoinPoint point = Factory.makeJP(ajc$tjp_16, this, this, scopes);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.scopes = scopes;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Compares all five fields with null-safe Objects.equals, matching the fields hashCode uses, so
   * equal objects hash alike.
   */
  @Override
  public boolean equals(Object o) {
    JoinPoint point = Factory.makeJP(ajc$tjp_17, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      boolean result;
      // The identity check returns early without comparing fields.
      if (this == o) {
        result = true;
      } else if (o == null || getClass() != o.getClass()) {
        result = false;
      } else {
        FederatedRoleSummary federatedRoleSummary = (FederatedRoleSummary) o;
        // Scopes compare by List.equals, so order matters: lists [a, b] and [b, a] make the
        // objects unequal.
        result = Objects.equals(this.role, federatedRoleSummary.role) &&
            Objects.equals(this.adminCount, federatedRoleSummary.adminCount) &&
            Objects.equals(this.writeCount, federatedRoleSummary.writeCount) &&
            Objects.equals(this.readCount, federatedRoleSummary.readCount) &&
            Objects.equals(this.scopes, federatedRoleSummary.scopes);
      }
      // The primitive result is boxed with Conversions.booleanObject because the exit trace takes
      // an Object.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Hashes the same five fields that equals compares.
   */
  @Override
  public int hashCode() {
    JoinPoint point = Factory.makeJP(ajc$tjp_18, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Objects.hash follows Arrays.hashCode: starting from 1, each field gives 31*h plus its
      // hash, with null counting as 0, so an all-null object hashes to 31^5 = 28629151.
      int result = Objects.hash(role, adminCount, writeCount, readCount, scopes);
      // The int result is boxed with Conversions.intObject before being handed to the exit trace.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(result));
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Builds a multi-line, brace-delimited dump with one indented line per field; it has no join
   * point of its own, but each field goes through the traced toIndentedString.
   */
  @Override
  public String toString() {
    // Field order in the output matches declaration order: role, adminCount, writeCount,
    // readCount, scopes.
    StringBuilder sb = new StringBuilder();
    sb.append("class FederatedRoleSummary {\n");
    
    // Nested objects pass through toIndentedString so their own line breaks stay aligned under
    // this object's four-space indent.
    sb.append("    role: ").append(toIndentedString(role)).append("\n");
    sb.append("    adminCount: ").append(toIndentedString(adminCount)).append("\n");
    sb.append("    writeCount: ").append(toIndentedString(writeCount)).append("\n");
    sb.append("    readCount: ").append(toIndentedString(readCount)).append("\n");
    // The scopes list prints through List.toString, and each element's newlines are indented the
    // same way.
    sb.append("    scopes: ").append(toIndentedString(scopes)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Returns the literal "null" for a null argument, so toString never calls a method on null.
    JoinPoint point = Factory.makeJP(ajc$tjp_19, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String result;
      if (o == null) {
        result = "null";
      } else {
        // Indents only the lines after the first; for example "a\nb" becomes "a\n    b", and the
        // first line follows the field label on the same line.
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
   * Returns the static aspect instance; every traced member calls this rather than the field
   * directly.
   */
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
    return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
  }

  /**
   * Builds the static descriptors the traced methods use, each pairing a join point kind with a
   * signature of declaring type, parameter types and names, and return type.
   */
  private static void ajc$preClinit() {
    // The factory is bound to this class, so each descriptor it makes names FederatedRoleSummary
    // as the declaring type.
    Factory factory = new Factory("FederatedRoleSummary.java", FederatedRoleSummary.class);
    // Describes the public no-argument constructor; its empty strings give no parameter types,
    // names or exceptions.
    ajc$tjp_0 = factory.makeSJP("constructor-execution",
        factory.makeConstructorSig("1", "branobex.cam.api.event.model.FederatedRoleSummary", "", "", ""), 23);
    ajc$tjp_1 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "role", "branobex.cam.api.event.model.FederatedRoleSummary",
        "branobex.cam.api.event.model.NativeIdentifier", "role", "",
        "branobex.cam.api.event.model.FederatedRoleSummary"), 40);
    ajc$tjp_10 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "readCount", "branobex.cam.api.event.model.FederatedRoleSummary",
        "java.lang.Integer", "readCount", "", "branobex.cam.api.event.model.FederatedRoleSummary"), 98);
    ajc$tjp_11 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getReadCount", "branobex.cam.api.event.model.FederatedRoleSummary", "", "",
        "", "java.lang.Integer"), 109);
    ajc$tjp_12 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "setReadCount", "branobex.cam.api.event.model.FederatedRoleSummary",
        "java.lang.Integer", "readCount", "", "void"), 113);
    ajc$tjp_13 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "scopes", "branobex.cam.api.event.model.FederatedRoleSummary",
        "java.util.List", "scopes", "", "branobex.cam.api.event.model.FederatedRoleSummary"), 117);
    ajc$tjp_14 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "addScopesItem", "branobex.cam.api.event.model.FederatedRoleSummary",
        "branobex.cam.api.event.model.ScopeSummary", "scopesItem", "",
        "branobex.cam.api.event.model.FederatedRoleSummary"), 122);
    ajc$tjp_15 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getScopes", "branobex.cam.api.event.model.FederatedRoleSummary", "", "",
        "", "java.util.List"), 136);
    ajc$tjp_16 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "setScopes", "branobex.cam.api.event.model.FederatedRoleSummary",
        "java.util.List", "scopes", "", "void"), 140);
    ajc$tjp_17 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "equals", "branobex.cam.api.event.model.FederatedRoleSummary",
        "java.lang.Object", "o", "", "boolean"), 146);
    ajc$tjp_18 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "hashCode", "branobex.cam.api.event.model.FederatedRoleSummary", "", "", "",
        "int"), 162);
    ajc$tjp_19 = factory.makeSJP("method-execution",
        factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.event.model.FederatedRoleSummary",
        "java.lang.Object", "o", "", "java.lang.String"), 184);
    ajc$tjp_2 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getRole", "branobex.cam.api.event.model.FederatedRoleSummary", "", "", "",
        "branobex.cam.api.event.model.NativeIdentifier"), 52);
    // Describes the static initializer; the constructor reads it through initLogger after this
    // method has returned.
    ajc$tjp_20 = factory.makeSJP("staticinitialization",
        factory.makeInitializerSig("8", "branobex.cam.api.event.model.FederatedRoleSummary"), 0);
    ajc$tjp_3 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "setRole", "branobex.cam.api.event.model.FederatedRoleSummary",
        "branobex.cam.api.event.model.NativeIdentifier", "role", "", "void"), 56);
    ajc$tjp_4 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "adminCount", "branobex.cam.api.event.model.FederatedRoleSummary",
        "java.lang.Integer", "adminCount", "", "branobex.cam.api.event.model.FederatedRoleSummary"), 60);
    ajc$tjp_5 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getAdminCount", "branobex.cam.api.event.model.FederatedRoleSummary", "",
        "", "", "java.lang.Integer"), 71);
    ajc$tjp_6 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "setAdminCount", "branobex.cam.api.event.model.FederatedRoleSummary",
        "java.lang.Integer", "adminCount", "", "void"), 75);
    ajc$tjp_7 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "writeCount", "branobex.cam.api.event.model.FederatedRoleSummary",
        "java.lang.Integer", "writeCount", "", "branobex.cam.api.event.model.FederatedRoleSummary"), 79);
    ajc$tjp_8 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getWriteCount", "branobex.cam.api.event.model.FederatedRoleSummary", "",
        "", "", "java.lang.Integer"), 90);
    ajc$tjp_9 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "setWriteCount", "branobex.cam.api.event.model.FederatedRoleSummary",
        "java.lang.Integer", "writeCount", "", "void"), 94);
  }
}
