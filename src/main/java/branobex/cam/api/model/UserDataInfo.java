/*
 * Holds a user's privilege and role counts, a groups count and two lists of tile entries, mapped
 * to snake_case JSON keys through Jackson. Fields are set either through bean setters or through
 * fluent methods that return this for chaining; equals, hashCode and toString all cover the same
 * seven fields. The constructor and each method except toString and the aspect accessor report
 * entry, the returned value (or null for void), and any thrown Throwable to one TracingAspect
 * instance shared by the whole class. Each of those calls builds a JoinPoint from a static
 * descriptor prepared once during class initialization, so initJoinPoints must finish before the
 * aspect logger starts.
 */
package branobex.cam.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.Valid;

import org.aspectj.runtime.internal.Conversions;
import org.springframework.validation.annotation.Validated;

import branobex.tools.TracingAspect;

/**
 * UserDataInfo
 */
@Validated
public class UserDataInfo   {

  /**
   * Integer rather than int, so an absent JSON key leaves null instead of 0; the constructor and
   * every setter accept null.
   */
  @JsonProperty("priv_total")
  private Integer privTotal;

  /**
   * No check ties this to privTotal: a used value larger than the total, or a negative one, is
   * stored as given.
   */
  @JsonProperty("priv_used")
  private Integer privUsed;

  /**
   * Like the other counts, stays null until a setter or fluent method assigns it.
   */
  @JsonProperty("roles_count")
  private Integer rolesCount;

  /**
   * Stored independently of rolesCount; nothing here keeps it at or below that value.
   */
  @JsonProperty("used_roles_count")
  private Integer usedRolesCount;

  /**
   * Only read back by the getter, equals, hashCode and toString; no method derives it from the
   * other fields.
   */
  @JsonProperty("groups_count")
  private Integer groupsCount;

  @Valid
  @JsonProperty("role_tile_info")
  private List<RoleTileInfo> roleTileInfo;

  @Valid
  @JsonProperty("privilege_tile_info")
  private List<PrivilegeTileInfo> privilegeTileInfo;

  /**
   * Not traced itself, but each of its seven field lines goes through the traced toIndentedString,
   * so one toString call produces seven entry/exit pairs in the trace.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class UserDataInfo {\n");
    
    // Passing each value through toIndentedString keeps nested multi-line output aligned under its
    // field name and prints a missing value as the text null.
    sb.append("    privTotal: ").append(toIndentedString(privTotal)).append("\n");
    sb.append("    privUsed: ").append(toIndentedString(privUsed)).append("\n");
    sb.append("    rolesCount: ").append(toIndentedString(rolesCount)).append("\n");
    sb.append("    usedRolesCount: ").append(toIndentedString(usedRolesCount)).append("\n");
    sb.append("    groupsCount: ").append(toIndentedString(groupsCount)).append("\n");
    // For a list, the element strings appear inside the list's own brackets, and any newlines
    // within an element's output get the extra four-space indent.
    sb.append("    roleTileInfo: ").append(toIndentedString(roleTileInfo)).append("\n");
    sb.append("    privilegeTileInfo: ").append(toIndentedString(privilegeTileInfo)).append("\n");
    // The closing brace is appended without indentation, so when this object is itself nested, the
    // caller's toIndentedString shifts it to line up with the parent's field.
    sb.append("}");
    return sb.toString();
  }

 /**
  * Set once in the static block and shared by every instance; all tracing calls in the constructor
  * and methods go through this single object.
  */
 private static transient branobex.tools.TracingAspect tracingAspectInstance;
 /**
  * One static descriptor per traced member (the constructor, each method and the static
  * initializer), filled by initJoinPoints. Reusing them means each call only builds a small
  * JoinPoint holding this and the arguments.
  */
 private static org.aspectj.lang.JoinPoint.StaticPart constructorJp;
 private static org.aspectj.lang.JoinPoint.StaticPart setPrivTotalJp;
 private static org.aspectj.lang.JoinPoint.StaticPart privTotalJp;
 private static org.aspectj.lang.JoinPoint.StaticPart getPrivTotalJp;
 private static org.aspectj.lang.JoinPoint.StaticPart setPrivUsedJp;
 private static org.aspectj.lang.JoinPoint.StaticPart privUsedJp;
 private static org.aspectj.lang.JoinPoint.StaticPart getPrivUsedJp;
 private static org.aspectj.lang.JoinPoint.StaticPart setRolesCountJp;
 private static org.aspectj.lang.JoinPoint.StaticPart rolesCountJp;
 private static org.aspectj.lang.JoinPoint.StaticPart getRolesCountJp;
 private static org.aspectj.lang.JoinPoint.StaticPart setUsedRolesCountJp;
 private static org.aspectj.lang.JoinPoint.StaticPart usedRolesCountJp;
 private static org.aspectj.lang.JoinPoint.StaticPart getUsedRolesCountJp;
 private static org.aspectj.lang.JoinPoint.StaticPart setGroupsCountJp;
 private static org.aspectj.lang.JoinPoint.StaticPart groupsCountJp;
 private static org.aspectj.lang.JoinPoint.StaticPart getGroupsCountJp;
 private static org.aspectj.lang.JoinPoint.StaticPart addRoleTileInfoItemJp;
 private static org.aspectj.lang.JoinPoint.StaticPart roleTileInfoJp;
 private static org.aspectj.lang.JoinPoint.StaticPart getRoleTileInfoJp;
 private static org.aspectj.lang.JoinPoint.StaticPart addPrivilegeTileInfoItemJp;
 private static org.aspectj.lang.JoinPoint.StaticPart setRoleTileInfoJp;
 private static org.aspectj.lang.JoinPoint.StaticPart privilegeTileInfoJp;
 private static org.aspectj.lang.JoinPoint.StaticPart getPrivilegeTileInfoJp;
 private static org.aspectj.lang.JoinPoint.StaticPart equalsJp;
 private static org.aspectj.lang.JoinPoint.StaticPart setPrivilegeTileInfoJp;
 private static org.aspectj.lang.JoinPoint.StaticPart toIndentedStringJp;
 private static org.aspectj.lang.JoinPoint.StaticPart staticInitJp;
 private static org.aspectj.lang.JoinPoint.StaticPart hashCodeJp;
 /**
  * Builds every static descriptor listed above; it must run before any traced member is called and
  * before initLogger, which receives staticInitJp.
  */
 private static void initJoinPoints() {
  // The factory is tied to the source file name and this class, so each descriptor it makes
  // reports this class as its declaring type.
  org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("UserDataInfo.java", branobex.cam.api.model.UserDataInfo.class);
  // The signature strings are, in order, the modifier flags ("1" is public in
  // java.lang.reflect.Modifier terms), the declaring type, and empty parameter types, names and
  // exceptions for the no-argument constructor.
  constructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.cam.api.model.UserDataInfo", "", "", ""), 23);
  // For method signatures the arguments are modifiers, method name, declaring type, parameter
  // types, parameter names, exceptions and return type; fluent setters declare UserDataInfo as
  // their return type.
  privTotalJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "privTotal", "branobex.cam.api.model.UserDataInfo", "java.lang.Integer", "privTotal", "", "branobex.cam.api.model.UserDataInfo"), 47);
  usedRolesCountJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "usedRolesCount", "branobex.cam.api.model.UserDataInfo", "java.lang.Integer", "usedRolesCount", "", "branobex.cam.api.model.UserDataInfo"), 104);
  getUsedRolesCountJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getUsedRolesCount", "branobex.cam.api.model.UserDataInfo", "", "", "", "java.lang.Integer"), 115);
  setUsedRolesCountJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setUsedRolesCount", "branobex.cam.api.model.UserDataInfo", "java.lang.Integer", "usedRolesCount", "", "void"), 119);
  groupsCountJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "groupsCount", "branobex.cam.api.model.UserDataInfo", "java.lang.Integer", "groupsCount", "", "branobex.cam.api.model.UserDataInfo"), 123);
  getGroupsCountJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getGroupsCount", "branobex.cam.api.model.UserDataInfo", "", "", "", "java.lang.Integer"), 134);
  setGroupsCountJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setGroupsCount", "branobex.cam.api.model.UserDataInfo", "java.lang.Integer", "groupsCount", "", "void"), 138);
  roleTileInfoJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "roleTileInfo", "branobex.cam.api.model.UserDataInfo", "java.util.List", "roleTileInfo", "", "branobex.cam.api.model.UserDataInfo"), 142);
  addRoleTileInfoItemJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addRoleTileInfoItem", "branobex.cam.api.model.UserDataInfo", "branobex.cam.api.model.RoleTileInfo", "roleTileInfoItem", "", "branobex.cam.api.model.UserDataInfo"), 147);
  getRoleTileInfoJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoleTileInfo", "branobex.cam.api.model.UserDataInfo", "", "", "", "java.util.List"), 161);
  setRoleTileInfoJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRoleTileInfo", "branobex.cam.api.model.UserDataInfo", "java.util.List", "roleTileInfo", "", "void"), 165);
  // Assignment order here does not follow field order; it does not matter, since the static block
  // only uses these after initJoinPoints has returned.
  getPrivTotalJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPrivTotal", "branobex.cam.api.model.UserDataInfo", "", "", "", "java.lang.Integer"), 58);
  privilegeTileInfoJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "privilegeTileInfo", "branobex.cam.api.model.UserDataInfo", "java.util.List", "privilegeTileInfo", "", "branobex.cam.api.model.UserDataInfo"), 169);
  addPrivilegeTileInfoItemJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addPrivilegeTileInfoItem", "branobex.cam.api.model.UserDataInfo", "branobex.cam.api.model.PrivilegeTileInfo", "privilegeTileInfoItem", "", "branobex.cam.api.model.UserDataInfo"), 174);
  getPrivilegeTileInfoJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPrivilegeTileInfo", "branobex.cam.api.model.UserDataInfo", "", "", "", "java.util.List"), 188);
  setPrivilegeTileInfoJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPrivilegeTileInfo", "branobex.cam.api.model.UserDataInfo", "java.util.List", "privilegeTileInfo", "", "void"), 192);
  equalsJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.cam.api.model.UserDataInfo", "java.lang.Object", "o", "", "boolean"), 198);
  hashCodeJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.UserDataInfo", "", "", "", "int"), 216);
  // Flag "2" marks toIndentedString as private, matching its declaration below.
  toIndentedStringJp = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.UserDataInfo", "java.lang.Object", "o", "", "java.lang.String"), 240);
  // Flag "8" is static; this describes the class initializer, which takes no parameters and
  // returns nothing.
  staticInitJp = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.cam.api.model.UserDataInfo"), 0);
  setPrivTotalJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPrivTotal", "branobex.cam.api.model.UserDataInfo", "java.lang.Integer", "privTotal", "", "void"), 62);
  privUsedJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "privUsed", "branobex.cam.api.model.UserDataInfo", "java.lang.Integer", "privUsed", "", "branobex.cam.api.model.UserDataInfo"), 66);
  getPrivUsedJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPrivUsed", "branobex.cam.api.model.UserDataInfo", "", "", "", "java.lang.Integer"), 77);
  setPrivUsedJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPrivUsed", "branobex.cam.api.model.UserDataInfo", "java.lang.Integer", "privUsed", "", "void"), 81);
  rolesCountJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "rolesCount", "branobex.cam.api.model.UserDataInfo", "java.lang.Integer", "rolesCount", "", "branobex.cam.api.model.UserDataInfo"), 85);
  getRolesCountJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRolesCount", "branobex.cam.api.model.UserDataInfo", "", "", "", "java.lang.Integer"), 96);
  setRolesCountJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRolesCount", "branobex.cam.api.model.UserDataInfo", "java.lang.Integer", "rolesCount", "", "void"), 100);
 }

 static {
   // Must come first: initLogger below receives staticInitJp, which would still be null if the
   // descriptors were not yet built.
   initJoinPoints();
   // The aspect instance is created for this class's fully qualified name, giving it one tracer
   // per class rather than one per object.
   tracingAspectInstance = branobex.tools.TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.UserDataInfo");
   {
     // Called once during class initialization, before any constructor or method of the class can
     // run.
     tracingAspectInstance.initLogger(staticInitJp);
   }
 }

 // Per-type aspect accessor, looked up by name by the AspectJ runtime
 public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
   // Returns the same static instance on every call; it is already set because class
   // initialization runs before this method can be reached.
   return tracingAspectInstance;
 }

 public UserDataInfo() { 
   // For a constructor, the object under construction is passed as both the executing object and
   // the target; there are no arguments to record.
   org.aspectj.lang.JoinPoint thisJoinPoint_constructor = org.aspectj.runtime.reflect.Factory.makeJP(constructorJp,this,this);
   {
    try
    {
     // Entry is reported before any field is assigned, so a tracer inspecting the object at this
     // point sees only default values.
     tracingAspectInstance.traceConstructorEntry(thisJoinPoint_constructor);
     // Assigns null to all seven fields, the same as the Java defaults, so a new object has no
     // counts and no lists.
     this.privTotal = null;this.privUsed = null;this.rolesCount = null;this.usedRolesCount = null;this.groupsCount = null;this.roleTileInfo = null;this.privilegeTileInfo = null;
     // Exit is reported only when construction completes; it is skipped on the throw path below.
     tracingAspectInstance.traceConstructorExit(thisJoinPoint_constructor);
    }
    catch (java.lang.Throwable localThrowable)
    {
     // The Throwable is reported and then rethrown unchanged, so callers see the same exception
     // they would without tracing. Because the try body throws only unchecked exceptions, Java's
     // precise rethrow lets this compile without a throws clause.
     tracingAspectInstance.traceConstructorThrow(thisJoinPoint_constructor, localThrowable);
     throw localThrowable;
    }

   }
 }
 /**
  * Fluent form of setPrivTotal: assigns and returns this, so new
  * UserDataInfo().privTotal(10).privUsed(4) yields privTotal 10 and privUsed 4 in one expression.
  */
 public UserDataInfo privTotal(Integer privTotal) {
     // The argument is included in the JoinPoint so the entry trace can show the value being
     // assigned.
     org.aspectj.lang.JoinPoint thisJoinPoint_method = org.aspectj.runtime.reflect.Factory.makeJP(privTotalJp,this,this,privTotal);
     {
      try
      {
       tracingAspectInstance.traceMethodEntry(thisJoinPoint_method);
       this.privTotal = privTotal;UserDataInfo localUserDataInfo = this;
       // The exit trace reports the object itself as the result, matching what the caller
       // receives.
       tracingAspectInstance.traceMethodExit(thisJoinPoint_method, this);
       return localUserDataInfo;
      }
      catch (java.lang.Throwable localThrowable)
      {
       tracingAspectInstance.traceMethodThrow(thisJoinPoint_method, localThrowable);
       throw localThrowable;
      }
     }
   }
  /**
   * Get privTotal
   * @return privTotal
   **/
 @Schema(description = "") public Integer getPrivTotal() {
     // No arguments are recorded for getters, only the object being read.
     org.aspectj.lang.JoinPoint thisJoinPoint_method = org.aspectj.runtime.reflect.Factory.makeJP(getPrivTotalJp,this,this);
     {
      try
      {
       tracingAspectInstance.traceMethodEntry(thisJoinPoint_method);
       // The field is read once into a local, so the value reported at exit is exactly the value
       // returned.
       Integer localInteger = privTotal;
       tracingAspectInstance.traceMethodExit(thisJoinPoint_method, localInteger);
       return localInteger;
      }
      catch (java.lang.Throwable localThrowable)
      {
       tracingAspectInstance.traceMethodThrow(thisJoinPoint_method, localThrowable);
       throw localThrowable;
      }
     }
   }
 /**
  * Plain bean setter used by Jackson and callers; unlike the fluent method it returns nothing.
  */
 public void setPrivTotal(Integer privTotal) {
     org.aspectj.lang.JoinPoint thisJoinPoint_method = org.aspectj.runtime.reflect.Factory.makeJP(setPrivTotalJp,this,this,privTotal);
     {
      try
      {
       tracingAspectInstance.traceMethodEntry(thisJoinPoint_method);
       this.privTotal = privTotal;
       // Void methods report null as their result on exit.
       tracingAspectInstance.traceMethodExit(thisJoinPoint_method, null);
      }
      catch (java.lang.Throwable localThrowable)
      {
       tracingAspectInstance.traceMethodThrow(thisJoinPoint_method, localThrowable);
       throw localThrowable;
      }
     }
   }
 /**
  * Same pattern as privTotal: assign, trace exit with this, return this for chaining.
  */
 public UserDataInfo privUsed(Integer privUsed) {
     org.aspectj.lang.JoinPoint thisJoinPoint_method = org.aspectj.runtime.reflect.Factory.makeJP(privUsedJp,this,this,privUsed);
     {
      try
      {
       tracingAspectInstance.traceMethodEntry(thisJoinPoint_method);
       this.privUsed = privUsed;UserDataInfo localUserDataInfo = this;
       tracingAspectInstance.traceMethodExit(thisJoinPoint_method, this);
       return localUserDataInfo;
      }
      catch (java.lang.Throwable localThrowable)
      {
       tracingAspectInstance.traceMethodThrow(thisJoinPoint_method, localThrowable);
       throw localThrowable;
      }
     }
   }
  /**
   * Get privUsed
   * @return privUsed
   **/
 @Schema(description = "") public Integer getPrivUsed() {
     // Returns null when the value was never set, not 0.
     org.aspectj.lang.JoinPoint thisJoinPoint_method = org.aspectj.runtime.reflect.Factory.makeJP(getPrivUsedJp,this,this);
     {
      try
      {
       tracingAspectInstance.traceMethodEntry(thisJoinPoint_method);
       Integer localInteger = privUsed;
       tracingAspectInstance.traceMethodExit(thisJoinPoint_method, localInteger);
       return localInteger;
      }
      catch (java.lang.Throwable localThrowable)
      {
       tracingAspectInstance.traceMethodThrow(thisJoinPoint_method, localThrowable);
       throw localThrowable;
      }
     }
   }
 /**
  * Accepts null, which clears the value and makes it print as null in toString.
  */
 public void setPrivUsed(Integer privUsed) {
     org.aspectj.lang.JoinPoint thisJoinPoint_method = org.aspectj.runtime.reflect.Factory.makeJP(setPrivUsedJp,this,this,privUsed);
     {
      try
      {
       tracingAspectInstance.traceMethodEntry(thisJoinPoint_method);
       this.privUsed = privUsed;
       tracingAspectInstance.traceMethodExit(thisJoinPoint_method, null);
      }
      catch (java.lang.Throwable localThrowable)
      {
       tracingAspectInstance.traceMethodThrow(thisJoinPoint_method, localThrowable);
       throw localThrowable;
      }
     }
   }
 /**
  * Fluent setter for rolesCount; any Integer, including null or a negative number, is stored as
  * given.
  */
 public UserDataInfo rolesCount(Integer rolesCount) {
     org.aspectj.lang.JoinPoint thisJoinPoint_method = org.aspectj.runtime.reflect.Factory.makeJP(rolesCountJp,this,this,rolesCount);
     {
      try
      {
       tracingAspectInstance.traceMethodEntry(thisJoinPoint_method);
       this.rolesCount = rolesCount;UserDataInfo localUserDataInfo = this;
       tracingAspectInstance.traceMethodExit(thisJoinPoint_method, this);
       return localUserDataInfo;
      }
      catch (java.lang.Throwable localThrowable)
      {
       tracingAspectInstance.traceMethodThrow(thisJoinPoint_method, localThrowable);
       throw localThrowable;
      }
     }
   }
  /**
   * Get rolesCount
   * @return rolesCount
   **/
 @Schema(description = "") public Integer getRolesCount() {
     // Reads the field without defaulting; callers must handle null.
     org.aspectj.lang.JoinPoint thisJoinPoint_method = org.aspectj.runtime.reflect.Factory.makeJP(getRolesCountJp,this,this);
     {
      try
      {
       tracingAspectInstance.traceMethodEntry(thisJoinPoint_method);
       Integer localInteger = rolesCount;
       tracingAspectInstance.traceMethodExit(thisJoinPoint_method, localInteger);
       return localInteger;
      }
      catch (java.lang.Throwable localThrowable)
      {
       tracingAspectInstance.traceMethodThrow(thisJoinPoint_method, localThrowable);
       throw localThrowable;
      }
     }
   }
 /**
  * Replaces the previous value unconditionally; there is no merge or accumulation.
  */
 public void setRolesCount(Integer rolesCount) {
     org.aspectj.lang.JoinPoint thisJoinPoint_method = org.aspectj.runtime.reflect.Factory.makeJP(setRolesCountJp,this,this,rolesCount);
     {
      try
      {
       tracingAspectInstance.traceMethodEntry(thisJoinPoint_method);
       this.rolesCount = rolesCount;
       tracingAspectInstance.traceMethodExit(thisJoinPoint_method, null);
      }
      catch (java.lang.Throwable localThrowable)
      {
       tracingAspectInstance.traceMethodThrow(thisJoinPoint_method, localThrowable);
       throw localThrowable;
      }
     }
   }
 /**
  * Fluent setter; no comparison with rolesCount is made.
  */
 public UserDataInfo usedRolesCount(Integer usedRolesCount) {
     org.aspectj.lang.JoinPoint thisJoinPoint_method = org.aspectj.runtime.reflect.Factory.makeJP(usedRolesCountJp,this,this,usedRolesCount);
     {
      try
      {
       tracingAspectInstance.traceMethodEntry(thisJoinPoint_method);
       this.usedRolesCount = usedRolesCount;UserDataInfo localUserDataInfo = this;
       tracingAspectInstance.traceMethodExit(thisJoinPoint_method, this);
       return localUserDataInfo;
      }
      catch (java.lang.Throwable localThrowable)
      {
       tracingAspectInstance.traceMethodThrow(thisJoinPoint_method, localThrowable);
       throw localThrowable;
      }
     }
   }
  /**
   * Get usedRolesCount
   * @return usedRolesCount
   **/
 @Schema(description = "") public Integer getUsedRolesCount() {
     // Returns the stored Integer reference as is.
     org.aspectj.lang.JoinPoint thisJoinPoint_method = org.aspectj.runtime.reflect.Factory.makeJP(getUsedRolesCountJp,this,this);
     {
      try
      {
       tracingAspectInstance.traceMethodEntry(thisJoinPoint_method);
       Integer localInteger = usedRolesCount;
       tracingAspectInstance.traceMethodExit(thisJoinPoint_method, localInteger);
       return localInteger;
      }
      catch (java.lang.Throwable localThrowable)
      {
       tracingAspectInstance.traceMethodThrow(thisJoinPoint_method, localThrowable);
       throw localThrowable;
      }
     }
   }
 /**
  * Bean setter counterpart of usedRolesCount(Integer).
  */
 public void setUsedRolesCount(Integer usedRolesCount) {
     org.aspectj.lang.JoinPoint thisJoinPoint_method = org.aspectj.runtime.reflect.Factory.makeJP(setUsedRolesCountJp,this,this,usedRolesCount);
     {
      try
      {
       tracingAspectInstance.traceMethodEntry(thisJoinPoint_method);
       this.usedRolesCount = usedRolesCount;
       tracingAspectInstance.traceMethodExit(thisJoinPoint_method, null);
      }
      catch (java.lang.Throwable localThrowable)
      {
       tracingAspectInstance.traceMethodThrow(thisJoinPoint_method, localThrowable);
       throw localThrowable;
      }
     }
   }
 /**
  * Fluent setter for groupsCount, returning this for chaining.
  */
 public UserDataInfo groupsCount(Integer groupsCount) {
     org.aspectj.lang.JoinPoint thisJoinPoint_method = org.aspectj.runtime.reflect.Factory.makeJP(groupsCountJp,this,this,groupsCount);
     {
      try
      {
       tracingAspectInstance.traceMethodEntry(thisJoinPoint_method);
       this.groupsCount = groupsCount;UserDataInfo localUserDataInfo = this;
       tracingAspectInstance.traceMethodExit(thisJoinPoint_method, this);
       return localUserDataInfo;
      }
      catch (java.lang.Throwable localThrowable)
      {
       tracingAspectInstance.traceMethodThrow(thisJoinPoint_method, localThrowable);
       throw localThrowable;
      }
     }
   }
  /**
   * Get groupsCount
   * @return groupsCount
   **/
 @Schema(description = "") public Integer getGroupsCount() {
     // Returns null until one of the two setters has assigned a value.
     org.aspectj.lang.JoinPoint thisJoinPoint_method = org.aspectj.runtime.reflect.Factory.makeJP(getGroupsCountJp,this,this);
     {
      try
      {
       tracingAspectInstance.traceMethodEntry(thisJoinPoint_method);
       Integer localInteger = groupsCount;
       tracingAspectInstance.traceMethodExit(thisJoinPoint_method, localInteger);
       return localInteger;
      }
      catch (java.lang.Throwable localThrowable)
      {
       tracingAspectInstance.traceMethodThrow(thisJoinPoint_method, localThrowable);
       throw localThrowable;
      }
     }
   }
 /**
  * Assigns the given value, replacing any earlier one.
  */
 public void setGroupsCount(Integer groupsCount) {
     org.aspectj.lang.JoinPoint thisJoinPoint_method = org.aspectj.runtime.reflect.Factory.makeJP(setGroupsCountJp,this,this,groupsCount);
     {
      try
      {
       tracingAspectInstance.traceMethodEntry(thisJoinPoint_method);
       this.groupsCount = groupsCount;
       tracingAspectInstance.traceMethodExit(thisJoinPoint_method, null);
      }
      catch (java.lang.Throwable localThrowable)
      {
       tracingAspectInstance.traceMethodThrow(thisJoinPoint_method, localThrowable);
       throw localThrowable;
      }
     }
   }
 /**
  * Stores the caller's list reference itself, not a copy, so later addRoleTileInfoItem calls and
  * outside changes to that list show up in this object.
  */
 public UserDataInfo roleTileInfo(List<RoleTileInfo> roleTileInfo) {
     org.aspectj.lang.JoinPoint thisJoinPoint_method = org.aspectj.runtime.reflect.Factory.makeJP(roleTileInfoJp,this,this,roleTileInfo);
     {
      try
      {
       tracingAspectInstance.traceMethodEntry(thisJoinPoint_method);
       this.roleTileInfo = roleTileInfo;UserDataInfo localUserDataInfo = this;
       tracingAspectInstance.traceMethodExit(thisJoinPoint_method, this);
       return localUserDataInfo;
      }
      catch (java.lang.Throwable localThrowable)
      {
       tracingAspectInstance.traceMethodThrow(thisJoinPoint_method, localThrowable);
       throw localThrowable;
      }
     }
   }
 /**
  * Appends one entry, creating an ArrayList on first use: on a new object, two calls give a list
  * of size 2. If a list was set earlier, the item goes into that list, and an unmodifiable list
  * throws UnsupportedOperationException, which is traced and rethrown.
  */
 public UserDataInfo addRoleTileInfoItem(RoleTileInfo roleTileInfoItem) {
     org.aspectj.lang.JoinPoint thisJoinPoint_method = org.aspectj.runtime.reflect.Factory.makeJP(addRoleTileInfoItemJp,this,this,roleTileInfoItem);
     {
      try
      {
       tracingAspectInstance.traceMethodEntry(thisJoinPoint_method);
       // The null check is what allows add calls to work without first calling roleTileInfo or
       // setRoleTileInfo.
       if (this.roleTileInfo == null) {
         this.roleTileInfo = new ArrayList<>();
       }
       // A null item is stored like any other entry, since ArrayList accepts nulls.
       this.roleTileInfo.add(roleTileInfoItem);UserDataInfo localUserDataInfo = this;
       tracingAspectInstance.traceMethodExit(thisJoinPoint_method, this);
       return localUserDataInfo;
      }
      catch (java.lang.Throwable localThrowable)
      {
       tracingAspectInstance.traceMethodThrow(thisJoinPoint_method, localThrowable);
       throw localThrowable;
      }
     }
   }
  /**
   * Get roleTileInfo
   * @return roleTileInfo
   **/
 @Schema(description = "") @Valid
 public List<RoleTileInfo> getRoleTileInfo() {
     // Returns the live list, or null, so changes made through the returned list alter this
     // object.
     org.aspectj.lang.JoinPoint thisJoinPoint_method = org.aspectj.runtime.reflect.Factory.makeJP(getRoleTileInfoJp,this,this);
     {
      try
      {
       tracingAspectInstance.traceMethodEntry(thisJoinPoint_method);
       List<RoleTileInfo> localList = roleTileInfo;
       tracingAspectInstance.traceMethodExit(thisJoinPoint_method, localList);
       return localList;
      }
      catch (java.lang.Throwable localThrowable)
      {
       tracingAspectInstance.traceMethodThrow(thisJoinPoint_method, localThrowable);
       throw localThrowable;
      }
     }
   }
 /**
  * Passing null discards the current list; the next addRoleTileInfoItem then starts a fresh
  * ArrayList.
  */
 public void setRoleTileInfo(List<RoleTileInfo> roleTileInfo) {
     org.aspectj.lang.JoinPoint thisJoinPoint_method = org.aspectj.runtime.reflect.Factory.makeJP(setRoleTileInfoJp,this,this,roleTileInfo);
     {
      try
      {
       tracingAspectInstance.traceMethodEntry(thisJoinPoint_method);
       this.roleTileInfo = roleTileInfo;
       tracingAspectInstance.traceMethodExit(thisJoinPoint_method, null);
      }
      catch (java.lang.Throwable localThrowable)
      {
       tracingAspectInstance.traceMethodThrow(thisJoinPoint_method, localThrowable);
       throw localThrowable;
      }
     }
   }
 /**
  * Keeps the given list reference, so the caller and this object share one list.
  */
 public UserDataInfo privilegeTileInfo(List<PrivilegeTileInfo> privilegeTileInfo) {
     org.aspectj.lang.JoinPoint thisJoinPoint_method = org.aspectj.runtime.reflect.Factory.makeJP(privilegeTileInfoJp,this,this,privilegeTileInfo);
     {
      try
      {
       tracingAspectInstance.traceMethodEntry(thisJoinPoint_method);
       this.privilegeTileInfo = privilegeTileInfo;UserDataInfo localUserDataInfo = this;
       tracingAspectInstance.traceMethodExit(thisJoinPoint_method, this);
       return localUserDataInfo;
      }
      catch (java.lang.Throwable localThrowable)
      {
       tracingAspectInstance.traceMethodThrow(thisJoinPoint_method, localThrowable);
       throw localThrowable;
      }
     }
   }
 /**
  * Same lazy creation as addRoleTileInfoItem: the first call on an unset list creates an
  * ArrayList, and later calls append to whichever list is current.
  */
 public UserDataInfo addPrivilegeTileInfoItem(PrivilegeTileInfo privilegeTileInfoItem) {
     org.aspectj.lang.JoinPoint thisJoinPoint_method = org.aspectj.runtime.reflect.Factory.makeJP(addPrivilegeTileInfoItemJp,this,this,privilegeTileInfoItem);
     {
      try
      {
       tracingAspectInstance.traceMethodEntry(thisJoinPoint_method);
       if (this.privilegeTileInfo == null) {
         this.privilegeTileInfo = new ArrayList<>();
       }
       this.privilegeTileInfo.add(privilegeTileInfoItem);UserDataInfo localUserDataInfo = this;
       tracingAspectInstance.traceMethodExit(thisJoinPoint_method, this);
       return localUserDataInfo;
      }
      catch (java.lang.Throwable localThrowable)
      {
       tracingAspectInstance.traceMethodThrow(thisJoinPoint_method, localThrowable);
       throw localThrowable;
      }
     }
   }
  /**
   * Get privilegeTileInfo
   * @return privilegeTileInfo
   **/
 @Schema(description = "") @Valid
 public List<PrivilegeTileInfo> getPrivilegeTileInfo() {
     // Hands out the stored list directly; it may be null.
     org.aspectj.lang.JoinPoint thisJoinPoint_method = org.aspectj.runtime.reflect.Factory.makeJP(getPrivilegeTileInfoJp,this,this);
     {
      try
      {
       tracingAspectInstance.traceMethodEntry(thisJoinPoint_method);
       List<PrivilegeTileInfo> localList = privilegeTileInfo;
       tracingAspectInstance.traceMethodExit(thisJoinPoint_method, localList);
       return localList;
      }
      catch (java.lang.Throwable localThrowable)
      {
       tracingAspectInstance.traceMethodThrow(thisJoinPoint_method, localThrowable);
       throw localThrowable;
      }
     }
   }
 /**
  * Replaces the list reference; null resets it so the next add call starts a new list.
  */
 public void setPrivilegeTileInfo(List<PrivilegeTileInfo> privilegeTileInfo) {
     org.aspectj.lang.JoinPoint thisJoinPoint_method = org.aspectj.runtime.reflect.Factory.makeJP(setPrivilegeTileInfoJp,this,this,privilegeTileInfo);
     {
      try
      {
       tracingAspectInstance.traceMethodEntry(thisJoinPoint_method);
       this.privilegeTileInfo = privilegeTileInfo;
       tracingAspectInstance.traceMethodExit(thisJoinPoint_method, null);
      }
      catch (java.lang.Throwable localThrowable)
      {
       tracingAspectInstance.traceMethodThrow(thisJoinPoint_method, localThrowable);
       throw localThrowable;
      }
     }
   }
 /**
  * Two objects are equal only if they have the same runtime class and all seven fields match
  * through Objects.equals, so a subclass instance is never equal to a plain UserDataInfo.
  */
 @Override
 public boolean equals(java.lang.Object o) {
     org.aspectj.lang.JoinPoint thisJoinPoint_method = org.aspectj.runtime.reflect.Factory.makeJP(equalsJp,this,this,o);
     {
      try
      {
       tracingAspectInstance.traceMethodEntry(thisJoinPoint_method);
       boolean bool;
       // The identity check short-circuits the field comparison when an object is compared with
       // itself.
       if (this == o) {
         bool = true;
       } else if (o != null && getClass() == o.getClass()) {
         UserDataInfo localUserDataInfo = (UserDataInfo) o;
         // Lists are compared with List.equals, so element order matters: two lists holding the
         // same entries in different orders make the objects unequal.
         bool = Objects.equals(this.privTotal, localUserDataInfo.privTotal) &&
             Objects.equals(this.privUsed, localUserDataInfo.privUsed) &&
             Objects.equals(this.rolesCount, localUserDataInfo.rolesCount) &&
             Objects.equals(this.usedRolesCount, localUserDataInfo.usedRolesCount) &&
             Objects.equals(this.groupsCount, localUserDataInfo.groupsCount) &&
             Objects.equals(this.roleTileInfo, localUserDataInfo.roleTileInfo) &&
             Objects.equals(this.privilegeTileInfo, localUserDataInfo.privilegeTileInfo);
       } else {
         bool = false;
       }
       // The primitive result is boxed through Conversions.booleanObject because the tracer takes
       // the result as an Object.
       tracingAspectInstance.traceMethodExit(thisJoinPoint_method, Conversions.booleanObject(bool));
       return bool;
      }
      catch (java.lang.Throwable localThrowable)
      {
       tracingAspectInstance.traceMethodThrow(thisJoinPoint_method, localThrowable);
       throw localThrowable;
      }
     }
   }
 /**
  * Hashes the same seven fields in the same order that equals compares, so equal objects always
  * get equal hash codes.
  */
 @Override
 public int hashCode()
 {
   org.aspectj.lang.JoinPoint thisJoinPoint_method = org.aspectj.runtime.reflect.Factory.makeJP(hashCodeJp,this,this);
   {
    try
    {
     tracingAspectInstance.traceMethodEntry(thisJoinPoint_method);
     // Objects.hash starts at 1 and folds each value as 31 times the running result plus the
     // value's hash, using 0 for null. With all fields null that is 31 to the 7th power,
     // 27512614111, which wraps in int arithmetic to 1742810335.
     int i = Objects.hash(new Object[] { this.privTotal, this.privUsed, this.rolesCount, this.usedRolesCount, this.groupsCount, this.roleTileInfo, this.privilegeTileInfo });
     // Boxed through Conversions.intObject so the int result can be passed to the tracer.
     tracingAspectInstance.traceMethodExit(thisJoinPoint_method, Conversions.intObject(i));
     return i;
    }
    catch (java.lang.Throwable localThrowable)
    {
     tracingAspectInstance.traceMethodThrow(thisJoinPoint_method, localThrowable);
     throw localThrowable;
    }
   }
 }
  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
 private String toIndentedString(java.lang.Object o) {
     // Called only from toString, once per field, and traced like the public methods.
     org.aspectj.lang.JoinPoint thisJoinPoint_method = org.aspectj.runtime.reflect.Factory.makeJP(toIndentedStringJp,this,this,o);
     {
      try
      {
       tracingAspectInstance.traceMethodEntry(thisJoinPoint_method);
       String str;
       // A null value becomes the four-character text null, so toString never throws on unset
       // fields.
       if (o == null) {
         str = "null";
       } else {
         // Every newline gains four trailing spaces, indenting each following line while the first
         // stays in place: "a\nb" becomes "a\n    b".
         str = o.toString().replace("\n", "\n    ");
       }
       // The indented string is what gets reported as this call's result.
       tracingAspectInstance.traceMethodExit(thisJoinPoint_method, str);
       return str;
      }
      catch (java.lang.Throwable localThrowable)
      {
       tracingAspectInstance.traceMethodThrow(thisJoinPoint_method, localThrowable);
       throw localThrowable;
      }
     }
   }
}
