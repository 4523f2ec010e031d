/*
 * Holds an optional list of ScopeSummary entries that Jackson binds under the key scopes and that
 * validation cascades into through @Valid. The list can be replaced whole by the fluent scopes
 * method or setScopes, or grown one item at a time by addScopesItem, which creates the list on
 * first use. Equality and hashing follow the list, and toString indents the list's text. Every
 * method except toString reports entry, exit and throwables to the aspect instance. The static
 * initializer stores that instance after ajc$preClinit builds the static parts.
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
 * RoleDetail
 */
@Validated


public class RoleDetail {
  /**
   * Null means no list was given; the stored reference is the caller's own list, so addScopesItem
   * appends into it.
   */
  @JsonProperty("scopes")
  @Valid
  private List<ScopeSummary> scopes;

  /**
   * Starts with no list rather than an empty one, so getScopes returns null until something is set
   * or added.
   */
  public RoleDetail() {
	  JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
	  try {
		  ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
		  this.scopes = null;
		  ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
	  } catch (Throwable e) {
		  ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
		  throw e;
	  }
  }

  /**
   * Replaces the whole list, discarding any items added earlier, and returns this for chaining.
   */
  public RoleDetail scopes(List<ScopeSummary> scopes) {
	  JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, scopes);
	  try {
	    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
	    this.scopes = scopes;
	    RoleDetail result = this;
	    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
	    return result;
	  } catch (Throwable e) {
	    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
	    throw e;
	  }
	  }

  /**
   * Lazily creates an ArrayList when the list is null, so new
   * RoleDetail().addScopesItem(a).addScopesItem(b) yields [a, b]; items are not checked for null
   * or duplicates.
   */
  public RoleDetail addScopesItem(ScopeSummary scopesItem) {
	  JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, scopesItem);
	  try {
	    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
	    if (this.scopes == null) {
	      this.scopes = new ArrayList<>();
	    }
	    // If the list came from scopes or setScopes, this goes through that list's own add, so a
	    // list that refuses changes throws here, and the throwable is traced and rethrown.
	    this.scopes.add(scopesItem);
	    RoleDetail result = this;
	    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
	    return result;
	  } catch (Throwable e) {
	    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
	    throw e;
	  }
	  }

  /**
   * Get scopes
   * @return scopes
   */
  @Valid
  @Schema(description = "")
  
  public List<ScopeSummary> getScopes() {
	  // Returns the live list, so callers can add or remove entries without going through
	  // addScopesItem.
	  JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this);
	  try {
		    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		    List<ScopeSummary> result = this.scopes;
		    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
		    return result;
	  } catch (Throwable e) {
		    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
		    throw e;
	  }
	  }

  /**
   * Setter for the same field; like scopes it stores the reference as given, but it reports a null
   * result to the exit trace.
   */
  public void setScopes(List<ScopeSummary> scopes) {
	  JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, scopes);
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
   * Two RoleDetail objects are equal when both lists are null or List.equals holds, meaning the
   * same size and pairwise equal elements in order; a subclass instance fails the getClass check.
   */
  @Override
  public boolean equals(java.lang.Object o) {
	  JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, o);
	  try {
		  ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		  boolean result;
	    if (this == o) {
	    	result = true;
	    } else if (o == null || getClass() != o.getClass()) {
	    	result = false;
	    } else {
		    RoleDetail roleDetail = (RoleDetail) o;
		    result = Objects.equals(this.scopes, roleDetail.scopes);
	    }
	    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
		    return result;
	  } catch (Throwable e) {
		  ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
		  throw e;
	  }
	  }

  @Override
  public int hashCode() {
	  JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this);
	  try {
		    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
		    // Objects.hash wraps the single list in an array, so the value is 31 + the list's hash
		    // rather than the list hash itself; a null list gives 31.
		    int hash = Objects.hash(this.scopes);
		    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(hash));
		    return hash;
	  } catch (Throwable e) {
		    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
		    throw e;
	  }
		  }

  /**
   * Not traced itself; only its one toIndentedString call is.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RoleDetail {\n");
    
    sb.append("    scopes: ").append(toIndentedString(scopes)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
	  // Null yields the text null; otherwise four spaces are inserted after each newline in the
	  // list's text, so an element whose text spans several lines stays indented beneath the
	  // scopes label.
	  JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, o);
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
	 * Assigned once by the static initializer and read by every traced body through localAspectOf.
	 */
	private static transient TracingAspect tracingAspectInstance;
	/**
	 * Static parts for the constructor and each traced method, plus ajc$tjp_8 for static
	 * initialization, all filled by ajc$preClinit.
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

	// Join points first, then the aspect instance, then its logger.
	static {
		ajc$preClinit();
		tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.event.model.RoleDetail");
		// ajc$tjp_8 describes this class's static initialization; it is non-null here only because
		// ajc$preClinit ran first.
		ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_8);
	}

	/**
	 * Returns the instance stored by the static initializer; nothing creates one here if it is
	 * missing.
	 */
	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
		return tracingAspectInstance;
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("RoleDetail.java", RoleDetail.class);
		ajc$tjp_0 = factory.makeSJP("constructor-execution",
				factory.makeConstructorSig("1", "branobex.cam.api.event.model.RoleDetail", "", "", ""),
				22);
		ajc$tjp_1 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "scopes", "branobex.cam.api.event.model.RoleDetail",
						"java.util.List", "scopes", "",
						"branobex.cam.api.event.model.RoleDetail"),
				27);
		// addScopesItem gets its own static part, so its traces are told apart from those of the
		// scopes setter.
		ajc$tjp_2 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "addScopesItem", "branobex.cam.api.event.model.RoleDetail",
						"branobex.cam.api.event.model.ScopeSummary", "scopesItem", "",
						"branobex.cam.api.event.model.RoleDetail"),
				32);
		ajc$tjp_3 = factory.makeSJP(
				"method-execution",
				factory.makeMethodSig("1", "getScopes",
						"branobex.cam.api.event.model.RoleDetail", "", "", "", "java.util.List"),
				46);
		ajc$tjp_4 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setScopes", "branobex.cam.api.event.model.RoleDetail",
						"java.util.List", "scopes", "", "void"),
				50);
		ajc$tjp_5 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "equals", "branobex.cam.api.event.model.RoleDetail",
						"java.lang.Object", "o", "", "boolean"),
				56);
		ajc$tjp_6 = factory.makeSJP(
				"method-execution",
				factory.makeMethodSig("1", "hashCode", "branobex.cam.api.event.model.RoleDetail",
						"", "", "", "int"),
				68);
		ajc$tjp_7 = factory.makeSJP("method-execution",
				factory.makeMethodSig("2", "toIndentedString",
						"branobex.cam.api.event.model.RoleDetail", "java.lang.Object", "o", "",
						"java.lang.String"),
				86);
		// The static-initialization part is made last here, yet still before the static block
		// hands it to initLogger.
		ajc$tjp_8 = factory.makeSJP("staticinitialization",
				factory.makeInitializerSig("8", "branobex.cam.api.event.model.RoleDetail"),
				0);
	}
}
