/*
 * Holds the six JSON-mapped properties of a network subnet record: name, instance count, tag list,
 * CIDR text, URI and account id. It offers plain getters and setters, chainable setters that
 * return the same object, and value-based equals, hashCode and toString. The constructor and
 * nearly every method follow one pattern. Each builds a JoinPoint from a static trace point and
 * reports entry to the shared TracingAspect, then runs its body and reports exit with the result.
 * If anything throws, it reports the throwable and rethrows it unchanged. The static block
 * prepares those trace points and the aspect instance, and every later trace call reaches that
 * instance through localAspectOf.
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
public class NetSubnetInfo {
  @JsonProperty("name")
  private String name;

  /**
   * A boxed Integer, so a missing or null instance_count stays null rather than becoming zero.
   */
  @JsonProperty("instance_count")
  private Integer instanceCount;

  /**
   * Holds the caller's list by reference, because setTagInfo and tagInfo store it without copying.
   * Later addTagInfoItem calls and outside changes to that list therefore affect each other.
   */
  @JsonProperty("tag_info")
  @Valid
  private List<TagInfo> tagInfo;

  @JsonProperty("cidr")
  private String cidr;

  @JsonProperty("uri")
  private String uri;

  @JsonProperty("account_id")
  private String accountId;

  /**
   * Starts with every field null, so getters return null and addTagInfoItem has to create its list
   * on first use. The assignments run between the constructor entry and exit trace calls, and a
   * throwable from any of them is reported through traceConstructorThrow.
   */
  public NetSubnetInfo() {
    // The JoinPoint pairs the shared static part tracePoint0 with this object as both this and
    // target. The constructor passes no arguments.
    JoinPoint point = Factory.makeJP(tracePoint0,
                                     this,
                                     this);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
      this.name = null;
      this.instanceCount = null;
      this.tagInfo = null;
      this.cidr = null;
      this.uri = null;
      this.accountId = null;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
      // Rethrows the same throwable, so tracing never swallows a failure and callers see exactly
      // what the body or the aspect threw.
      throw e;
    }
  }

  /**
   * @return name
   */

  @Schema(description = "")


  public String getName() {
    // Getters pass no arguments to makeJP and report the field value as the exit result, so a null
    // field is traced as a null result.
    JoinPoint point = Factory.makeJP(tracePoint2,
                                     this,
                                     this);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String result = this.name;
      // Exit is traced inside the try block, so an exception from traceMethodExit itself also
      // lands in the catch and is reported as a throw.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }
  public void setName(String name) {
    // Setters add the new value as the join point's argument, so the trace can show what was
    // assigned.
    JoinPoint point = Factory.makeJP(tracePoint3,
                                     this,
                                     this,
                                     name);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.name = name;
      // Void setters report null as their exit result.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Chainable form of setName that does the same assignment but returns this, so calls like
   * name(...).cidr(...) can be chained. It uses tracePoint1 while setName uses tracePoint3, so
   * traces tell the two apart.
   */
  public NetSubnetInfo name(String name) {
    JoinPoint point = Factory.makeJP(tracePoint1,
                                     this,
                                     this,
                                     name);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.name = name;
      // Reports this as the result, matching the returned value.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * @return instanceCount
   */

  @Schema(description = "")


  public Integer getInstanceCount() {
    // Returns the boxed value as stored. A caller that unboxes it to int gets a
    // NullPointerException while it is still null.
    JoinPoint point = Factory.makeJP(tracePoint5,
                                     this,
                                     this);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      Integer result = this.instanceCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }
  public void setInstanceCount(Integer instanceCount) {
    // No range check is made, so negative or null counts are stored as given.
    JoinPoint point = Factory.makeJP(tracePoint6,
                                     this,
                                     this,
                                     instanceCount);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.instanceCount = instanceCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Chainable form of setInstanceCount, traced under tracePoint4 and returning this.
   */
  public NetSubnetInfo instanceCount(Integer instanceCount) {
    JoinPoint point = Factory.makeJP(tracePoint4,
                                     this,
                                     this,
                                     instanceCount);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.instanceCount = instanceCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * @return tagInfo
   */
  @Valid
  @Schema(description = "")


  public List<TagInfo> getTagInfo() {
    // Returns the stored list itself, not a copy. Changes made through the returned list change
    // this object and its equals and hashCode results.
    JoinPoint point = Factory.makeJP(tracePoint9,
                                     this,
                                     this);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      List<TagInfo> result = this.tagInfo;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }
  /**
   * Stores the reference as given. Passing null resets it, so the next addTagInfoItem starts a
   * fresh ArrayList.
   */
  public void setTagInfo(List<TagInfo> tagInfo) {
    JoinPoint point = Factory.makeJP(tracePoint10,
                                     this,
                                     this,
                                     tagInfo);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.tagInfo = tagInfo;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Chainable form of setTagInfo with the same by-reference storage, traced under tracePoint7.
   */
  public NetSubnetInfo tagInfo(List<TagInfo> tagInfo) {
    JoinPoint point = Factory.makeJP(tracePoint7,
                                     this,
                                     this,
                                     tagInfo);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.tagInfo = tagInfo;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Appends one item, creating an ArrayList only while the list is still null. Duplicates and null
   * items are appended as given. If the stored list came from setTagInfo and does not support add,
   * as with a fixed-size or unmodifiable list, the add throws UnsupportedOperationException, which
   * is traced and rethrown.
   */
  public NetSubnetInfo addTagInfoItem(TagInfo tagInfoItem) {
    JoinPoint point = Factory.makeJP(tracePoint8,
                                     this,
                                     this,
                                     tagInfoItem);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Example: on a new object the first call with item A creates the list and gives [A], and a
      // second call with A again gives [A, A].
      if (this.tagInfo == null) {
        this.tagInfo = new ArrayList<TagInfo>();
      }
      this.tagInfo.add(tagInfoItem);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }


  /**
   * @return cidr
   */

  @Schema(description = "")


  public String getCidr() {
    JoinPoint point = Factory.makeJP(tracePoint12,
                                     this,
                                     this);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String result = this.cidr;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }
  /**
   * Stores the text unparsed, so no CIDR syntax is checked at this point.
   */
  public void setCidr(String cidr) {
    JoinPoint point = Factory.makeJP(tracePoint13,
                                     this,
                                     this,
                                     cidr);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.cidr = cidr;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Chainable form of setCidr, also storing the text unchecked.
   */
  public NetSubnetInfo cidr(String cidr) {
    JoinPoint point = Factory.makeJP(tracePoint11,
                                     this,
                                     this,
                                     cidr);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.cidr = cidr;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * @return uri
   */

  @Schema(description = "")


  public String getUri() {
    JoinPoint point = Factory.makeJP(tracePoint15,
                                     this,
                                     this);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String result = this.uri;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }
  /**
   * Stored as a plain string and not parsed as a URI here.
   */
  public void setUri(String uri) {
    JoinPoint point = Factory.makeJP(tracePoint16,
                                     this,
                                     this,
                                     uri);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.uri = uri;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Chainable form of setUri, traced under tracePoint14.
   */
  public NetSubnetInfo uri(String uri) {
    JoinPoint point = Factory.makeJP(tracePoint14,
                                     this,
                                     this,
                                     uri);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.uri = uri;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * @return accountId
   */

  @Schema(description = "")


  public String getAccountId() {
    JoinPoint point = Factory.makeJP(tracePoint18,
                                     this,
                                     this);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String result = this.accountId;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }
  public void setAccountId(String accountId) {
    JoinPoint point = Factory.makeJP(tracePoint19,
                                     this,
                                     this,
                                     accountId);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.accountId = accountId;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Chainable form of setAccountId, traced under tracePoint17 and returning this.
   */
  public NetSubnetInfo accountId(String accountId) {
    JoinPoint point = Factory.makeJP(tracePoint17,
                                     this,
                                     this,
                                     accountId);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.accountId = accountId;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Compares all six fields with Objects.equals, so two null fields count as equal. The tag lists
   * compare by List.equals, which requires the same size and equal elements in the same order.
   * Example: lists [A, B] and [B, A] make otherwise identical objects unequal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    JoinPoint point = Factory.makeJP(tracePoint20,
                                     this,
                                     this,
                                     o);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      boolean result;
      // A same-reference check gives true at once without reading any field.
      if (this == o) {
        result = true;
      } else if (o != null && this.getClass() == o.getClass()) {
        // Comparing getClass rather than using instanceof means an instance of a subclass is never
        // equal to a plain NetSubnetInfo under this method.
        NetSubnetInfo netSubnetInfo = (NetSubnetInfo)o;
        result = Objects.equals(this.name, netSubnetInfo.name) && Objects.equals(this.instanceCount, netSubnetInfo.instanceCount) && Objects.equals(this.tagInfo, netSubnetInfo.tagInfo) && Objects.equals(this.cidr, netSubnetInfo.cidr) && Objects.equals(this.uri, netSubnetInfo.uri) && Objects.equals(this.accountId, netSubnetInfo.accountId);
      } else {
        result = false;
      }

      boolean equal = result;
      // Conversions.booleanObject boxes the primitive because traceMethodExit takes the result as
      // an object.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(equal));
      return equal;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Hashes the same six fields that equals compares, so equal objects get equal hashes, and
   * Objects.hash accepts null fields. The tag list is held by reference, so changing it after the
   * object is placed in a HashSet or used as a HashMap key changes its hash.
   */
  @Override
  public int hashCode() {
    JoinPoint point = Factory.makeJP(tracePoint21,
                                     this,
                                     this);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      int hash = Objects.hash(new Object[]{this.name, this.instanceCount, this.tagInfo, this.cidr, this.uri, this.accountId});
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(hash));
      return hash;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Builds a block with one labelled line per property between braces, with null fields printed as
   * null. This method makes no trace calls of its own, but each toIndentedString call it makes is
   * traced.
   */
  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class NetSubnetInfo {\n");

    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    instanceCount: ").append(toIndentedString(instanceCount)).append("\n");
    // The tag list prints through List.toString. Any newline inside that text is indented by
    // toIndentedString, so nested multi-line element output lines up under this field.
    sb.append("    tagInfo: ").append(toIndentedString(tagInfo)).append("\n");
    sb.append("    cidr: ").append(toIndentedString(cidr)).append("\n");
    sb.append("    uri: ").append(toIndentedString(uri)).append("\n");
    sb.append("    accountId: ").append(toIndentedString(accountId)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Null becomes the literal text null. Otherwise every newline gets four spaces after it, so
    // "a\nb" becomes "a\n    b". The first line is not indented because it follows the field label
    // on the same output line.
    JoinPoint point = Factory.makeJP(tracePoint22,
                                     this,
                                     this,
                                     o);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String result;
      if (o == null) {
        result = "null";
      } else {
        String str = o.toString();
        result = str.replace("\n", "\n    ");
      }

      String indented = result;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, indented);
      return indented;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * One aspect instance shared by every NetSubnetInfo object and every thread. It is assigned once
   * in the static block and read by each trace call through localAspectOf.
   */
  private static transient TracingAspect tracingAspectInstance;
  /**
   * Static join point descriptions, filled once by initTracePoints and reused on every call. The
   * constructor and each traced method have their own, while tracePoint23 describes static
   * initialization and is used only by initLogger.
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
  private static JoinPoint.StaticPart tracePoint21;
  private static JoinPoint.StaticPart tracePoint22;
  private static JoinPoint.StaticPart tracePoint23;

  // Looked up reflectively by the per-type-within tracing aspect.
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
    // Returns whatever the static block stored, which is null until that block assigns the
    // instance.
    return tracingAspectInstance;
  }

  /**
   * Builds each static part once through an AspectJ Factory tied to this class. The signatures
   * record member kind, name, declaring type, parameter types and names, and return type, for the
   * aspect to use when tracing. The constructor and traced methods read these fields, so they are
   * filled before anything else in the static block.
   */
  private static void initTracePoints() {
    Factory factory = new Factory("NetSubnetInfo.java", NetSubnetInfo.class);
    // The constructor signature carries no parameter types or names because the constructor takes
    // no arguments.
    tracePoint0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.cam.api.model.NetSubnetInfo", "", "", ""), 22);
    tracePoint1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "name", "branobex.cam.api.model.NetSubnetInfo", "java.lang.String", "name", "", "branobex.cam.api.model.NetSubnetInfo"), 42);
    tracePoint2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getName", "branobex.cam.api.model.NetSubnetInfo", "", "", "", "java.lang.String"), 53);
    tracePoint3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setName", "branobex.cam.api.model.NetSubnetInfo", "java.lang.String", "name", "", "void"), 57);
    tracePoint4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "instanceCount", "branobex.cam.api.model.NetSubnetInfo", "java.lang.Integer", "instanceCount", "", "branobex.cam.api.model.NetSubnetInfo"), 61);
    tracePoint5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getInstanceCount", "branobex.cam.api.model.NetSubnetInfo", "", "", "", "java.lang.Integer"), 72);
    tracePoint6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setInstanceCount", "branobex.cam.api.model.NetSubnetInfo", "java.lang.Integer", "instanceCount", "", "void"), 76);
    tracePoint7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "tagInfo", "branobex.cam.api.model.NetSubnetInfo", "java.util.List", "tagInfo", "", "branobex.cam.api.model.NetSubnetInfo"), 80);
    tracePoint8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addTagInfoItem", "branobex.cam.api.model.NetSubnetInfo", "branobex.cam.api.model.TagInfo", "tagInfoItem", "", "branobex.cam.api.model.NetSubnetInfo"), 85);
    tracePoint9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTagInfo", "branobex.cam.api.model.NetSubnetInfo", "", "", "", "java.util.List"), 99);
    tracePoint10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTagInfo", "branobex.cam.api.model.NetSubnetInfo", "java.util.List", "tagInfo", "", "void"), 103);
    tracePoint11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "cidr", "branobex.cam.api.model.NetSubnetInfo", "java.lang.String", "cidr", "", "branobex.cam.api.model.NetSubnetInfo"), 107);
    tracePoint12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCidr", "branobex.cam.api.model.NetSubnetInfo", "", "", "", "java.lang.String"), 118);
    tracePoint13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCidr", "branobex.cam.api.model.NetSubnetInfo", "java.lang.String", "cidr", "", "void"), 122);
    tracePoint14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "uri", "branobex.cam.api.model.NetSubnetInfo", "java.lang.String", "uri", "", "branobex.cam.api.model.NetSubnetInfo"), 126);
    tracePoint15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getUri", "branobex.cam.api.model.NetSubnetInfo", "", "", "", "java.lang.String"), 137);
    tracePoint16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setUri", "branobex.cam.api.model.NetSubnetInfo", "java.lang.String", "uri", "", "void"), 141);
    tracePoint17 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "accountId", "branobex.cam.api.model.NetSubnetInfo", "java.lang.String", "accountId", "", "branobex.cam.api.model.NetSubnetInfo"), 145);
    tracePoint18 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAccountId", "branobex.cam.api.model.NetSubnetInfo", "", "", "", "java.lang.String"), 156);
    tracePoint19 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAccountId", "branobex.cam.api.model.NetSubnetInfo", "java.lang.String", "accountId", "", "void"), 160);
    // The equals signature lists java.lang.Object as its parameter type, matching the override.
    tracePoint20 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.cam.api.model.NetSubnetInfo", "java.lang.Object", "o", "", "boolean"), 166);
    tracePoint21 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.NetSubnetInfo", "", "", "", "int"), 183);
    tracePoint22 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.NetSubnetInfo", "java.lang.Object", "o", "", "java.lang.String"), 206);
    // The static-initialization part is not passed to makeJP; the static block hands it to
    // initLogger instead.
    tracePoint23 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.cam.api.model.NetSubnetInfo"), 0);
  }

  static {
    // Order matters here: trace points come first because initLogger reads tracePoint23, then the
    // aspect instance because localAspectOf returns it, then initLogger on that instance. Swapping
    // the last two would call initLogger on null.
    initTracePoints();
    // The aspect instance is created with this class's fully qualified name as its argument.
    tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.NetSubnetInfo");
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(tracePoint23);
  }
}
