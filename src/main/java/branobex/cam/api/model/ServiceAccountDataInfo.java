/*
 * Holds counts of privileges, roles and groups for a service account, plus two lists of tile
 * entries. Jackson maps these to snake_case JSON keys, and bean validation cascades into each
 * list's elements. Callers fill the object either through fluent methods that set a field and
 * return the same object, or through plain setters; the add methods create their list on first
 * use. Almost every method, the constructor included, reports entry, exit with its result, and any
 * throwable to one shared TracingAspect kept in a static field. The static initializer must run
 * first, because it builds the join point descriptions and the aspect instance that all of those
 * calls read.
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

/**
 * ServiceAccountDataInfo
 */
@Validated
public class ServiceAccountDataInfo {
  /**
   * Stays null until a fluent method, setter or Jackson sets it, so a missing "priv_total" key and
   * an explicit JSON null both leave it null.
   */
  @JsonProperty("priv_total")
  private Integer privTotal = null;

  /**
   * Like privTotal, a boxed Integer whose null means the "priv_used" key was not supplied; no
   * range check ties it to privTotal.
   */
  @JsonProperty("priv_used")
  private Integer privUsed = null;

  /**
   * Read and written as the "roles_count" key; nothing here checks it against the size of
   * roleTileInfo.
   */
  @JsonProperty("roles_count")
  private Integer rolesCount = null;

  /**
   * Bound to "used_roles_count"; null by default like the other counts.
   */
  @JsonProperty("used_roles_count")
  private Integer usedRolesCount = null;

  /**
   * Bound to "groups_count"; null by default.
   */
  @JsonProperty("groups_count")
  private Integer groupsCount = null;

  @JsonProperty("role_tile_info")
  @Valid
  private List<RoleTileInfo> roleTileInfo = null;

  /**
   * Same lifecycle as roleTileInfo: null until set or first added to, with validation cascading
   * into each PrivilegeTileInfo element.
   */
  @JsonProperty("privilege_tile_info")
  @Valid
  private List<PrivilegeTileInfo> privilegeTileInfo = null;

  /**
   * Does no field work of its own, since every field initializer already sets null; it only
   * reports entry and exit so constructions show up in the trace.
   */
  public ServiceAccountDataInfo() {
    // The join point pairs the shared constructor description with this instance; it relies on the
    // static initializer having already filled constructorPart.
    JoinPoint point = Factory.makeJP(constructorPart, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
      // Rethrows the same throwable after it is reported; this compiles without a throws clause
      // because the try block can only raise unchecked exceptions, so the effectively final e is
      // rethrown precisely.
      throw e;
    }
  }

  /**
   * @param privTotal
   * @return ServiceAccountDataInfo
   */
  public ServiceAccountDataInfo privTotal(Integer privTotal) {
    // The argument goes into the join point, so the tracer sees the new value before it is stored.
    JoinPoint point = Factory.makeJP(privTotalPart, this, this, privTotal);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Stores the value as given; passing null clears the field.
      this.privTotal = privTotal;
      // Exit is reported with this as the result, the same object returned for chaining, e.g. new
      // ServiceAccountDataInfo().privTotal(10).privUsed(4).
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get privTotal
   * @return privTotal
   */
  @Schema(description = "")
  public Integer getPrivTotal() {
    // Getters also create a join point on every call, so each read costs an allocation plus two
    // tracing calls.
    JoinPoint point = Factory.makeJP(getPrivTotalPart, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      Integer result = privTotal;
      // The value is read into result before exit is traced, so the tracer and the caller see the
      // same value even if it is null.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setPrivTotal(Integer privTotal) {
    // Plain setter used by bean-style callers; it differs from privTotal(...) only in returning
    // nothing.
    JoinPoint point = Factory.makeJP(setPrivTotalPart, this, this, privTotal);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.privTotal = privTotal;
      // Reports null as the exit value because the method is void.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * @param privUsed
   * @return ServiceAccountDataInfo
   */
  public ServiceAccountDataInfo privUsed(Integer privUsed) {
    // Fluent form for privUsed; same entry, store and exit sequence as privTotal(...).
    JoinPoint point = Factory.makeJP(privUsedPart, this, this, privUsed);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Null is accepted and clears the field.
      this.privUsed = privUsed;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get privUsed
   * @return privUsed
   */
  @Schema(description = "")
  public Integer getPrivUsed() {
    // Returns the boxed value, so callers unboxing to int get a NullPointerException when the
    // field was never set.
    JoinPoint point = Factory.makeJP(getPrivUsedPart, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      Integer result = privUsed;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setPrivUsed(Integer privUsed) {
    // Bean-style counterpart of privUsed(...), with null reported as the exit value.
    JoinPoint point = Factory.makeJP(setPrivUsedPart, this, this, privUsed);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.privUsed = privUsed;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * @param rolesCount
   * @return ServiceAccountDataInfo
   */
  public ServiceAccountDataInfo rolesCount(Integer rolesCount) {
    // Fluent form for rolesCount, returning this after the store.
    JoinPoint point = Factory.makeJP(rolesCountPart, this, this, rolesCount);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // No lower bound is enforced; negative counts are stored as given.
      this.rolesCount = rolesCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get rolesCount
   * @return rolesCount
   */
  @Schema(description = "")
  public Integer getRolesCount() {
    // Returns the stored rolesCount, null when unset.
    JoinPoint point = Factory.makeJP(getRolesCountPart, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      Integer result = rolesCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setRolesCount(Integer rolesCount) {
    // Plain setter for rolesCount; exit is traced with null since nothing is returned.
    JoinPoint point = Factory.makeJP(setRolesCountPart, this, this, rolesCount);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.rolesCount = rolesCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * @param usedRolesCount
   * @return ServiceAccountDataInfo
   */
  public ServiceAccountDataInfo usedRolesCount(Integer usedRolesCount) {
    // Fluent form for usedRolesCount; nothing checks that it stays at or below rolesCount.
    JoinPoint point = Factory.makeJP(usedRolesCountPart, this, this, usedRolesCount);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.usedRolesCount = usedRolesCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get usedRolesCount
   * @return usedRolesCount
   */
  @Schema(description = "")
  public Integer getUsedRolesCount() {
    // Returns usedRolesCount as stored.
    JoinPoint point = Factory.makeJP(getUsedRolesCountPart, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      Integer result = usedRolesCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setUsedRolesCount(Integer usedRolesCount) {
    // Bean-style setter for usedRolesCount.
    JoinPoint point = Factory.makeJP(setUsedRolesCountPart, this, this, usedRolesCount);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.usedRolesCount = usedRolesCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * @param groupsCount
   * @return ServiceAccountDataInfo
   */
  public ServiceAccountDataInfo groupsCount(Integer groupsCount) {
    // Fluent form for groupsCount.
    JoinPoint point = Factory.makeJP(groupsCountPart, this, this, groupsCount);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.groupsCount = groupsCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get groupsCount
   * @return groupsCount
   */
  @Schema(description = "")
  public Integer getGroupsCount() {
    // Returns groupsCount, null when unset.
    JoinPoint point = Factory.makeJP(getGroupsCountPart, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      Integer result = groupsCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setGroupsCount(Integer groupsCount) {
    // Bean-style setter for groupsCount.
    JoinPoint point = Factory.makeJP(setGroupsCountPart, this, this, groupsCount);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.groupsCount = groupsCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * @param roleTileInfo
   * @return ServiceAccountDataInfo
   */
  public ServiceAccountDataInfo roleTileInfo(List<RoleTileInfo> roleTileInfo) {
    // The join point records the list reference itself, so the tracer sees the caller's list
    // rather than a copy.
    JoinPoint point = Factory.makeJP(roleTileInfoPart, this, this, roleTileInfo);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Keeps the caller's list by reference, so later changes made through either side are
      // visible to the other, and they also change equals and hashCode results.
      this.roleTileInfo = roleTileInfo;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Appends one element, creating the list on first use so callers need not set one beforehand.
   */
  public ServiceAccountDataInfo addRoleTileInfoItem(RoleTileInfo roleTileInfoItem) {
    JoinPoint point = Factory.makeJP(addRoleTileInfoItemPart, this, this, roleTileInfoItem);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Lazy creation means an object that never receives a role tile keeps a null list, which
      // toString prints as "null" instead of "[]".
      if (this.roleTileInfo == null) {
        this.roleTileInfo = new ArrayList<RoleTileInfo>();
      }
      // When the list came from roleTileInfo(...) or setRoleTileInfo, the item lands in that
      // caller-owned list; if that list rejects add, the exception is reported as a throw and
      // rethrown.
      this.roleTileInfo.add(roleTileInfoItem);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get roleTileInfo
   * @return roleTileInfo
   */
  @Schema(description = "")
  @Valid
  public List<RoleTileInfo> getRoleTileInfo() {
    // Returns the internal list itself, so a caller that modifies it modifies this object.
    JoinPoint point = Factory.makeJP(getRoleTileInfoPart, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // May be null when nothing was ever set or added.
      List<RoleTileInfo> result = roleTileInfo;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setRoleTileInfo(List<RoleTileInfo> roleTileInfo) {
    // Replaces the whole list reference; passing null drops every element added so far.
    JoinPoint point = Factory.makeJP(setRoleTileInfoPart, this, this, roleTileInfo);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.roleTileInfo = roleTileInfo;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * @param privilegeTileInfo
   * @return ServiceAccountDataInfo
   */
  public ServiceAccountDataInfo privilegeTileInfo(List<PrivilegeTileInfo> privilegeTileInfo) {
    // Fluent setter for the privilege tile list; like roleTileInfo(...), it stores the reference
    // without copying.
    JoinPoint point = Factory.makeJP(privilegeTileInfoPart, this, this, privilegeTileInfo);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.privilegeTileInfo = privilegeTileInfo;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public ServiceAccountDataInfo addPrivilegeTileInfoItem(PrivilegeTileInfo privilegeTileInfoItem) {
    // Mirrors addRoleTileInfoItem for privilege tiles: the list is created on first use, then the
    // item is appended.
    JoinPoint point = Factory.makeJP(addPrivilegeTileInfoItemPart, this, this, privilegeTileInfoItem);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Without this check the first add on a fresh object would dereference null.
      if (this.privilegeTileInfo == null) {
        this.privilegeTileInfo = new ArrayList<PrivilegeTileInfo>();
      }
      // ArrayList keeps insertion order, so the order of add calls is the order serialized and
      // compared in equals.
      this.privilegeTileInfo.add(privilegeTileInfoItem);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get privilegeTileInfo
   * @return privilegeTileInfo
   */
  @Schema(description = "")
  @Valid
  public List<PrivilegeTileInfo> getPrivilegeTileInfo() {
    // Exposes the live internal list, or null when none exists.
    JoinPoint point = Factory.makeJP(getPrivilegeTileInfoPart, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      List<PrivilegeTileInfo> result = privilegeTileInfo;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setPrivilegeTileInfo(List<PrivilegeTileInfo> privilegeTileInfo) {
    // Bean-style setter that swaps in the given list reference.
    JoinPoint point = Factory.makeJP(setPrivilegeTileInfoPart, this, this, privilegeTileInfo);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.privilegeTileInfo = privilegeTileInfo;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }


  /**
   * Two instances are equal only when they have the same runtime class and all seven fields match.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    JoinPoint point = Factory.makeJP(equalsPart, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      boolean result;
      if (this == o) {
        result = true;
      } else if (o == null || getClass() != o.getClass()) {
        result = false;
      } else {
        ServiceAccountDataInfo serviceAccountDataInfo = (ServiceAccountDataInfo) o;
        // Objects.equals treats two nulls as equal, and lists compare element by element in order,
        // so [a, b] and [b, a] differ and a null list differs from an empty one.
        result = Objects.equals(this.privTotal, serviceAccountDataInfo.privTotal) &&
            Objects.equals(this.privUsed, serviceAccountDataInfo.privUsed) &&
            Objects.equals(this.rolesCount, serviceAccountDataInfo.rolesCount) &&
            Objects.equals(this.usedRolesCount, serviceAccountDataInfo.usedRolesCount) &&
            Objects.equals(this.groupsCount, serviceAccountDataInfo.groupsCount) &&
            Objects.equals(this.roleTileInfo, serviceAccountDataInfo.roleTileInfo) &&
            Objects.equals(this.privilegeTileInfo, serviceAccountDataInfo.privilegeTileInfo);
      }
      // The primitive result is boxed because the tracer takes an Object.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Uses the same seven fields as equals, so equal objects always hash alike.
   */
  @Override
  public int hashCode() {
    JoinPoint point = Factory.makeJP(hashCodePart, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Objects.hash wraps the fields in an array and hashes them in order; a null field
      // contributes 0, and the list fields hash from their current elements.
      int hash = Objects.hash(privTotal, privUsed, rolesCount, usedRolesCount, groupsCount, roleTileInfo, privilegeTileInfo);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(hash));
      return hash;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }


  /**
   * This method itself is not traced, but each of its seven toIndentedString calls is, so one
   * toString yields seven entry and exit pairs.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ServiceAccountDataInfo {\n");
    
    // Each line has the form "    privTotal: 10", or "    privTotal: null" when the field is
    // unset.
    sb.append("    privTotal: ").append(toIndentedString(privTotal)).append("\n");
    sb.append("    privUsed: ").append(toIndentedString(privUsed)).append("\n");
    sb.append("    rolesCount: ").append(toIndentedString(rolesCount)).append("\n");
    sb.append("    usedRolesCount: ").append(toIndentedString(usedRolesCount)).append("\n");
    sb.append("    groupsCount: ").append(toIndentedString(groupsCount)).append("\n");
    // List contents are printed via their own toString, and any line breaks inside are indented by
    // toIndentedString.
    sb.append("    roleTileInfo: ").append(toIndentedString(roleTileInfo)).append("\n");
    sb.append("    privilegeTileInfo: ").append(toIndentedString(privilegeTileInfo)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Traced like the public methods, with the object being rendered recorded as the argument.
    JoinPoint point = Factory.makeJP(toIndentedStringPart, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String result;
      // Null is rendered as the text "null" rather than throwing.
      if (o == null) {
        result = "null";
      } else {
        // Only continuation lines gain four spaces, e.g. "a\nb" becomes "a\n    b", which nests a
        // child's multi-line output under its field label.
        result = o.toString().replace("\n", "\n    ");
      }
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }


    // Aspect-oriented logging aspect

    private static transient TracingAspect tracingAspectInstance;

    // Looked up by name by the AspectJ runtime for per-type aspects
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        // Every tracing step in this class calls this, so all instances share one aspect instance
        // that is reached through this static field.
        return tracingAspectInstance;
    }

    /**
     * Each static part describes one traced method or the constructor; it is built once in
     * preClinit and combined by makeJP with the live instance and arguments on every call.
     */
    private static JoinPoint.StaticPart constructorPart;
    private static JoinPoint.StaticPart privTotalPart;
    private static JoinPoint.StaticPart getPrivTotalPart;
    private static JoinPoint.StaticPart setPrivTotalPart;
    private static JoinPoint.StaticPart privUsedPart;
    private static JoinPoint.StaticPart getPrivUsedPart;
    private static JoinPoint.StaticPart setPrivUsedPart;
    private static JoinPoint.StaticPart rolesCountPart;
    private static JoinPoint.StaticPart getRolesCountPart;
    private static JoinPoint.StaticPart setRolesCountPart;
    private static JoinPoint.StaticPart usedRolesCountPart;
    private static JoinPoint.StaticPart getUsedRolesCountPart;
    private static JoinPoint.StaticPart setUsedRolesCountPart;
    private static JoinPoint.StaticPart groupsCountPart;
    private static JoinPoint.StaticPart getGroupsCountPart;
    private static JoinPoint.StaticPart setGroupsCountPart;
    private static JoinPoint.StaticPart roleTileInfoPart;
    private static JoinPoint.StaticPart addRoleTileInfoItemPart;
    private static JoinPoint.StaticPart getRoleTileInfoPart;
    private static JoinPoint.StaticPart setRoleTileInfoPart;
    private static JoinPoint.StaticPart privilegeTileInfoPart;
    private static JoinPoint.StaticPart addPrivilegeTileInfoItemPart;
    private static JoinPoint.StaticPart getPrivilegeTileInfoPart;
    private static JoinPoint.StaticPart setPrivilegeTileInfoPart;
    private static JoinPoint.StaticPart equalsPart;
    private static JoinPoint.StaticPart hashCodePart;
    private static JoinPoint.StaticPart toIndentedStringPart;

    // Static tracing initialization
    private static JoinPoint.StaticPart staticInitPart;

    static {
        // Must run before the aspect is created, since the initLogger call below receives
        // staticInitPart, which preClinit assigns, and every makeJP call needs its static part to
        // be set.
        preClinit();

        // Until this assignment finishes, ajc$branobex_tools_TracingAspect$localAspectOf()
        // returns null, and every traced method here would fail with a NullPointerException on its
        // first tracing call.
        tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.ServiceAccountDataInfo");
        // Hands the aspect the static-initialization join point.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitPart);
    }

    /**
     * Fills every static part, and the order of assignments here does not matter because all of
     * them are complete before the static initializer returns and before any instance method can
     * run.
     */
    private static void preClinit() {
        // The factory is bound to this class and source file name, so every part it makes names
        // this type as the declaring type.
        Factory factory = new Factory("ServiceAccountDataInfo.java", ServiceAccountDataInfo.class);
        // The constructor signature has no parameters, so its parameter type, name and exception
        // strings are empty.
        constructorPart = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.cam.api.model.ServiceAccountDataInfo", "", "", ""), 23);
        // makeMethodSig takes modifiers, method name, declaring type, parameter types, parameter
        // names, exception types and return type, in that order, as plain strings.
        privTotalPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "privTotal", "branobex.cam.api.model.ServiceAccountDataInfo", "java.lang.Integer", "privTotal", "", "branobex.cam.api.model.ServiceAccountDataInfo"), 47);
        usedRolesCountPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "usedRolesCount", "branobex.cam.api.model.ServiceAccountDataInfo", "java.lang.Integer", "usedRolesCount", "", "branobex.cam.api.model.ServiceAccountDataInfo"), 104);
        // A getter takes no arguments, so its parameter type and name strings stay empty while the
        // return type names the boxed Integer.
        getUsedRolesCountPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getUsedRolesCount", "branobex.cam.api.model.ServiceAccountDataInfo", "", "", "", "java.lang.Integer"), 115);
        setUsedRolesCountPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setUsedRolesCount", "branobex.cam.api.model.ServiceAccountDataInfo", "java.lang.Integer", "usedRolesCount", "", "void"), 119);
        groupsCountPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "groupsCount", "branobex.cam.api.model.ServiceAccountDataInfo", "java.lang.Integer", "groupsCount", "", "branobex.cam.api.model.ServiceAccountDataInfo"), 123);
        getGroupsCountPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getGroupsCount", "branobex.cam.api.model.ServiceAccountDataInfo", "", "", "", "java.lang.Integer"), 134);
        setGroupsCountPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setGroupsCount", "branobex.cam.api.model.ServiceAccountDataInfo", "java.lang.Integer", "groupsCount", "", "void"), 138);
        // The list parameter is recorded by its raw type java.util.List, without the element type.
        roleTileInfoPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "roleTileInfo", "branobex.cam.api.model.ServiceAccountDataInfo", "java.util.List", "roleTileInfo", "", "branobex.cam.api.model.ServiceAccountDataInfo"), 142);
        addRoleTileInfoItemPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addRoleTileInfoItem", "branobex.cam.api.model.ServiceAccountDataInfo", "branobex.cam.api.model.RoleTileInfo", "roleTileInfoItem", "", "branobex.cam.api.model.ServiceAccountDataInfo"), 147);
        getRoleTileInfoPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoleTileInfo", "branobex.cam.api.model.ServiceAccountDataInfo", "", "", "", "java.util.List"), 161);
        setRoleTileInfoPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRoleTileInfo", "branobex.cam.api.model.ServiceAccountDataInfo", "java.util.List", "roleTileInfo", "", "void"), 165);
        getPrivTotalPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPrivTotal", "branobex.cam.api.model.ServiceAccountDataInfo", "", "", "", "java.lang.Integer"), 58);
        privilegeTileInfoPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "privilegeTileInfo", "branobex.cam.api.model.ServiceAccountDataInfo", "java.util.List", "privilegeTileInfo", "", "branobex.cam.api.model.ServiceAccountDataInfo"), 169);
        addPrivilegeTileInfoItemPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addPrivilegeTileInfoItem", "branobex.cam.api.model.ServiceAccountDataInfo", "branobex.cam.api.model.PrivilegeTileInfo", "privilegeTileInfoItem", "", "branobex.cam.api.model.ServiceAccountDataInfo"), 174);
        getPrivilegeTileInfoPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPrivilegeTileInfo", "branobex.cam.api.model.ServiceAccountDataInfo", "", "", "", "java.util.List"), 188);
        setPrivilegeTileInfoPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPrivilegeTileInfo", "branobex.cam.api.model.ServiceAccountDataInfo", "java.util.List", "privilegeTileInfo", "", "void"), 192);
        // The equals description matches the Object parameter named o and the boolean return,
        // tying traced calls to the override.
        equalsPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.cam.api.model.ServiceAccountDataInfo", "java.lang.Object", "o", "", "boolean"), 198);
        hashCodePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.ServiceAccountDataInfo", "", "", "", "int"), 216);
        // toIndentedString uses a different modifier string from the public methods, matching its
        // private declaration.
        toIndentedStringPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.ServiceAccountDataInfo", "java.lang.Object", "o", "", "java.lang.String"), 240);
        // This part describes the static initializer as a whole and is used only by the initLogger
        // call.
        staticInitPart = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.cam.api.model.ServiceAccountDataInfo"), 0);
        // Setter parts record void as the return type, which matches the null these setters pass
        // as their exit value.
        setPrivTotalPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPrivTotal", "branobex.cam.api.model.ServiceAccountDataInfo", "java.lang.Integer", "privTotal", "", "void"), 62);
        privUsedPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "privUsed", "branobex.cam.api.model.ServiceAccountDataInfo", "java.lang.Integer", "privUsed", "", "branobex.cam.api.model.ServiceAccountDataInfo"), 66);
        getPrivUsedPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPrivUsed", "branobex.cam.api.model.ServiceAccountDataInfo", "", "", "", "java.lang.Integer"), 77);
        setPrivUsedPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPrivUsed", "branobex.cam.api.model.ServiceAccountDataInfo", "java.lang.Integer", "privUsed", "", "void"), 81);
        rolesCountPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "rolesCount", "branobex.cam.api.model.ServiceAccountDataInfo", "java.lang.Integer", "rolesCount", "", "branobex.cam.api.model.ServiceAccountDataInfo"), 85);
        getRolesCountPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRolesCount", "branobex.cam.api.model.ServiceAccountDataInfo", "", "", "", "java.lang.Integer"), 96);
        setRolesCountPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRolesCount", "branobex.cam.api.model.ServiceAccountDataInfo", "java.lang.Integer", "rolesCount", "", "void"), 100);
    }
}
