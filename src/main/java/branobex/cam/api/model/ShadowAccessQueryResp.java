/*
 * Holds one query response made of a header and three lists (unknown accounts, known accounts,
 * networks), which Jackson maps to the JSON keys resp_hdr, unknown_account, known_account and
 * shadow_network, and which bean validation checks in depth. Each field has a fluent setter that
 * returns this, a plain getter and setter, and, for the lists, an add method that creates the list
 * on first use. Every method except toString and the two static aspect helpers is traced: it
 * builds a JoinPoint from a static descriptor prepared at class load and reports entry, exit with
 * its result, or the thrown exception to one TracingAspect instance shared by the whole class.
 * Class loading must prepare the descriptors first, then create the aspect, then initialise its
 * logger.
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
 * ShadowAccessQueryResp
 */
@Validated
 
public class ShadowAccessQueryResp   {
  /**
   * Response header; stays null until respHdr or setRespHdr assigns it.
   */
  @JsonProperty("resp_hdr")
  private RespHdr respHdr;

  @JsonProperty("unknown_account")
  @Valid
  private List<ShadowAccountDetail> unknownAccount;

  /**
   * Same rules as unknownAccount: null until set or first added to, and its elements are validated
   * one by one.
   */
  @JsonProperty("known_account")
  @Valid
  private List<ShadowAccountDetail> knownAccount;

  /**
   * Network entries; null until shadowNetwork, setShadowNetwork or addShadowNetworkItem gives it a
   * list.
   */
  @JsonProperty("shadow_network")
  @Valid
  private List<ShadowNetwork> shadowNetwork;

  /**
   * The single aspect instance all tracing calls in this class go to; it is assigned once in the
   * static initializer and returned by ajc$branobex_tools_TracingAspect$localAspectOf.
   */
  private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
  /**
   * Static join point descriptors, each filled by ajc$preClinit: 0 is the constructor, 1 to 15 the
   * header and list accessors, 16 equals, 17 hashCode, 18 toIndentedString and 19 the static
   * initialization itself.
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

  static {
      // This must run first, because the logger setup two steps below reads ajc$tjp_19, and every
      // traced method reads the other descriptors.
      ajc$preClinit();
      // The aspect is created before anything asks for it; localAspectOf only returns this field,
      // so calling it any earlier would give null and the next call on it would fail.
      ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.ShadowAccessQueryResp");
      // Passes the static-initialization descriptor so the aspect can set up its logger for this
      // class once.
      ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_19);
  }

  /**
   * Sets all four fields to null explicitly, which leaves them at their default, and wraps that
   * work in constructor entry and exit tracing.
   */
  public ShadowAccessQueryResp() {
      // The object serves as both the "this" and the target of the join point; the constructor
      // takes no arguments, so none are recorded.
      JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
          this.respHdr = null;
          this.unknownAccount = null;
          this.knownAccount = null;
          this.shadowNetwork = null;
          ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
          throw e;
      }
  }

  /**
   * Fluent form of setRespHdr: it stores the given reference as is and returns this, so calls can
   * be chained, for example new ShadowAccessQueryResp().respHdr(h).addKnownAccountItem(a).
   */
  public ShadowAccessQueryResp respHdr(RespHdr respHdr) {
      JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, respHdr);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          this.respHdr = respHdr;
          ShadowAccessQueryResp shadowAccessQueryResp = this;
          // Exit is reported with this, the value about to be returned, before the return itself.
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
          return shadowAccessQueryResp;
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

   /**
   * Get respHdr
   * @return respHdr
  **/
 
  @Schema(description = "")
  @Valid
  public RespHdr getRespHdr() {
      // Returns the stored header as is, or null if none was set; the exit trace records that same
      // value.
      JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          RespHdr result = this.respHdr;
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
          return result;
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

  /**
   * Void setter, so the exit trace is given null in place of a result.
   */
  public void setRespHdr(RespHdr respHdr) {
      JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, respHdr);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          this.respHdr = respHdr;
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

  /**
   * Keeps the caller's list itself, not a copy, so later addUnknownAccountItem calls change that
   * same list; if it cannot be modified, as with List.of, the add throws
   * UnsupportedOperationException, which is traced and thrown again.
   */
  public ShadowAccessQueryResp unknownAccount(List<ShadowAccountDetail> unknownAccount) {
      JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, unknownAccount);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          this.unknownAccount = unknownAccount;
          ShadowAccessQueryResp shadowAccessQueryResp = this;
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
          return shadowAccessQueryResp;
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

  /**
   * Creates the list on first use and then appends; on a fresh object, adding a and then b gives
   * [a, b]. ArrayList accepts null, so a null item is stored too.
   */
  public ShadowAccessQueryResp addUnknownAccountItem(ShadowAccountDetail unknownAccountItem) {
      JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, unknownAccountItem);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          // A null list means "never set", which differs from an empty list: the getter returns
          // null until the first add or set.
          if (this.unknownAccount == null) {
              this.unknownAccount = new ArrayList<>();
          }
          this.unknownAccount.add(unknownAccountItem);
          ShadowAccessQueryResp shadowAccessQueryResp = this;
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
          return shadowAccessQueryResp;
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

   /**
   * Get unknownAccount
   * @return unknownAccount
  **/
 
  @Schema(description = "")
  @Valid
  public List<ShadowAccountDetail> getUnknownAccount() {
      // Returns the live list rather than a copy, so changes the caller makes show up in this
      // object and in its equals and hashCode.
      JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          List<ShadowAccountDetail> result = this.unknownAccount;
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
          return result;
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

  /**
   * Replaces the whole list, null included; a later add on null starts a new ArrayList.
   */
  public void setUnknownAccount(List<ShadowAccountDetail> unknownAccount) {
      JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, unknownAccount);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          this.unknownAccount = unknownAccount;
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

  /**
   * Same as unknownAccount but for the known-account list: stores the reference and returns this.
   */
  public ShadowAccessQueryResp knownAccount(List<ShadowAccountDetail> knownAccount) {
      JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this, knownAccount);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          this.knownAccount = knownAccount;
          ShadowAccessQueryResp shadowAccessQueryResp = this;
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
          return shadowAccessQueryResp;
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

  /**
   * Same lazy creation as addUnknownAccountItem; the first call turns null into a one-element
   * ArrayList.
   */
  public ShadowAccessQueryResp addKnownAccountItem(ShadowAccountDetail knownAccountItem) {
      JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this, knownAccountItem);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          if (this.knownAccount == null) {
              this.knownAccount = new ArrayList<>();
          }
          this.knownAccount.add(knownAccountItem);
          ShadowAccessQueryResp shadowAccessQueryResp = this;
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
          return shadowAccessQueryResp;
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

   /**
   * Get knownAccount
   * @return knownAccount
  **/
 
  @Schema(description = "")
  @Valid
  public List<ShadowAccountDetail> getKnownAccount() {
      // Returns the live known-account list, or null if none was set or added.
      JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          List<ShadowAccountDetail> result = this.knownAccount;
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
          return result;
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

  public void setKnownAccount(List<ShadowAccountDetail> knownAccount) {
      JoinPoint point = Factory.makeJP(ajc$tjp_11, this, this, knownAccount);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          this.knownAccount = knownAccount;
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

  /**
   * Stores the caller's network list by reference and returns this for chaining.
   */
  public ShadowAccessQueryResp shadowNetwork(List<ShadowNetwork> shadowNetwork) {
      JoinPoint point = Factory.makeJP(ajc$tjp_12, this, this, shadowNetwork);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          this.shadowNetwork = shadowNetwork;
          ShadowAccessQueryResp shadowAccessQueryResp = this;
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
          return shadowAccessQueryResp;
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

  /**
   * Creates the network list on first use, then appends the item, duplicates and nulls included.
   */
  public ShadowAccessQueryResp addShadowNetworkItem(ShadowNetwork shadowNetworkItem) {
      JoinPoint point = Factory.makeJP(ajc$tjp_13, this, this, shadowNetworkItem);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          if (this.shadowNetwork == null) {
              this.shadowNetwork = new ArrayList<>();
          }
          this.shadowNetwork.add(shadowNetworkItem);
          ShadowAccessQueryResp shadowAccessQueryResp = this;
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
          return shadowAccessQueryResp;
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

   /**
   * Get shadowNetwork
   * @return shadowNetwork
  **/
 
  @Schema(description = "")
  @Valid
  public List<ShadowNetwork> getShadowNetwork() {
      // Returns the live network list, or null.
      JoinPoint point = Factory.makeJP(ajc$tjp_14, this, this);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          List<ShadowNetwork> result = this.shadowNetwork;
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
          return result;
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

  /**
   * Replaces the network list reference; passing null drops the current list.
   */
  public void setShadowNetwork(List<ShadowNetwork> shadowNetwork) {
      JoinPoint point = Factory.makeJP(ajc$tjp_15, this, this, shadowNetwork);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          this.shadowNetwork = shadowNetwork;
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }


  /**
   * Equal when the other object is the same instance, or has exactly this class and all four
   * fields match by Objects.equals, which is null-safe. Lists compare element by element in order,
   * so [a, b] and [b, a] differ; two fresh objects with all fields null are equal.
   */
  @Override
  public boolean equals(Object o) {
      JoinPoint point = Factory.makeJP(ajc$tjp_16, this, this, o);
      try {
          boolean z;
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          if (this == o) {
              z = true;
          } else if (o != null && getClass() == o.getClass()) {
              ShadowAccessQueryResp shadowAccessQueryResp = (ShadowAccessQueryResp) o;
              z = Objects.equals(this.respHdr, shadowAccessQueryResp.respHdr) && Objects.equals(this.unknownAccount, shadowAccessQueryResp.unknownAccount) && Objects.equals(this.knownAccount, shadowAccessQueryResp.knownAccount) && Objects.equals(this.shadowNetwork, shadowAccessQueryResp.shadowNetwork);
          } else {
              z = false;
          }
          // The primitive result is boxed so it can go to the exit trace as an Object.
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(z));
          return z;
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

  @Override
  public int hashCode() {
      JoinPoint point = Factory.makeJP(ajc$tjp_17, this, this);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          // Hashes the same four fields that equals compares, so equal objects give equal hashes;
          // with all fields null the result is 31 to the fourth power, 923521.
          int hash = Objects.hash(this.respHdr, this.unknownAccount, this.knownAccount, this.shadowNetwork);
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(hash));
          return hash;
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

  /**
   * Not traced itself, but each of its four toIndentedString calls is, so one toString call
   * produces four traced entries and exits. The output lists one field per line inside "class
   * ShadowAccessQueryResp { ... }".
   */
  @Override
  public String toString() {
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append("class ShadowAccessQueryResp {\n");
      stringBuilder.append("    respHdr: ").append(toIndentedString(this.respHdr)).append("\n");
      stringBuilder.append("    unknownAccount: ").append(toIndentedString(this.unknownAccount)).append("\n");
      stringBuilder.append("    knownAccount: ").append(toIndentedString(this.knownAccount)).append("\n");
      stringBuilder.append("    shadowNetwork: ").append(toIndentedString(this.shadowNetwork)).append("\n");
      stringBuilder.append("}");
      return stringBuilder.toString();
  }

  /**
   * Gives "null" for a null value; otherwise it uses the value's own toString and puts four spaces
   * after each newline, so a nested multi-line value lines up under its field, for example "a\nb"
   * becomes "a\n    b".
   */
  private String toIndentedString(Object o) {
      JoinPoint point = Factory.makeJP(ajc$tjp_18, this, this, o);
      try {
          String str;
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          if (o == null) {
              str = "null";
          } else {
              str = o.toString().replace("\n", "\n    ");
          }
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, str);
          return str;
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

  /**
   * Lets every traced method reach the shared aspect; it returns the field as it stands and
   * creates nothing.
   */
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
      return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
  }

  /**
   * Builds every descriptor from one Factory bound to this class. The modifier strings are Java
   * modifier flags (1 public, 2 private, 8 static), and the other arguments give name, declaring
   * type, parameter types and names, exceptions and return type; the last integer is a position
   * stored with the descriptor.
   */
  private static void ajc$preClinit() {
      Factory factory = new Factory("ShadowAccessQueryResp.java", ShadowAccessQueryResp.class);
      // Constructor descriptor with empty parameter lists, matching the no-argument constructor.
      ajc$tjp_0 = factory.makeSJP("constructor-execution",
              factory.makeConstructorSig("1", "branobex.cam.api.model.ShadowAccessQueryResp", "", "", ""), 24);
      ajc$tjp_1 = factory.makeSJP("method-execution",
              factory.makeMethodSig("1", "respHdr", "branobex.cam.api.model.ShadowAccessQueryResp",
              "branobex.cam.api.model.RespHdr", "respHdr", "", "branobex.cam.api.model.ShadowAccessQueryResp"), 40);
      // The assignments are not in index order; that is harmless, since every descriptor is set
      // before the static initializer creates the aspect.
      ajc$tjp_10 = factory.makeSJP("method-execution",
              factory.makeMethodSig("1", "getKnownAccount", "branobex.cam.api.model.ShadowAccessQueryResp", "", "",
              "", "java.util.List"), 106);
      ajc$tjp_11 = factory.makeSJP("method-execution",
              factory.makeMethodSig("1", "setKnownAccount", "branobex.cam.api.model.ShadowAccessQueryResp",
              "java.util.List", "knownAccount", "", "void"), 110);
      ajc$tjp_12 = factory.makeSJP("method-execution",
              factory.makeMethodSig("1", "shadowNetwork", "branobex.cam.api.model.ShadowAccessQueryResp",
              "java.util.List", "shadowNetwork", "", "branobex.cam.api.model.ShadowAccessQueryResp"), 114);
      ajc$tjp_13 = factory.makeSJP("method-execution",
              factory.makeMethodSig("1", "addShadowNetworkItem", "branobex.cam.api.model.ShadowAccessQueryResp",
              "branobex.cam.api.model.ShadowNetwork", "shadowNetworkItem", "",
              "branobex.cam.api.model.ShadowAccessQueryResp"), 119);
      ajc$tjp_14 = factory.makeSJP("method-execution",
              factory.makeMethodSig("1", "getShadowNetwork", "branobex.cam.api.model.ShadowAccessQueryResp", "", "",
              "", "java.util.List"), 133);
      ajc$tjp_15 = factory.makeSJP("method-execution",
              factory.makeMethodSig("1", "setShadowNetwork", "branobex.cam.api.model.ShadowAccessQueryResp",
              "java.util.List", "shadowNetwork", "", "void"), 137);
      // Its parameter and return types are recorded as java.lang.Object and boolean to match
      // equals.
      ajc$tjp_16 = factory.makeSJP("method-execution",
              factory.makeMethodSig("1", "equals", "branobex.cam.api.model.ShadowAccessQueryResp",
              "java.lang.Object", "o", "", "boolean"), 143);
      ajc$tjp_17 = factory.makeSJP("method-execution",
              factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.ShadowAccessQueryResp", "", "", "",
              "int"), 158);
      // Modifier "2" marks this descriptor as private, matching toIndentedString.
      ajc$tjp_18 = factory.makeSJP("method-execution",
              factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.ShadowAccessQueryResp",
              "java.lang.Object", "o", "", "java.lang.String"), 179);
      // Static-initialization descriptor, with modifier "8" for static and position 0; it is the
      // one given to initLogger.
      ajc$tjp_19 = factory.makeSJP("staticinitialization",
              factory.makeInitializerSig("8", "branobex.cam.api.model.ShadowAccessQueryResp"), 0);
      ajc$tjp_2 = factory.makeSJP("method-execution",
              factory.makeMethodSig("1", "getRespHdr", "branobex.cam.api.model.ShadowAccessQueryResp", "", "", "",
              "branobex.cam.api.model.RespHdr"), 52);
      ajc$tjp_3 = factory.makeSJP("method-execution",
              factory.makeMethodSig("1", "setRespHdr", "branobex.cam.api.model.ShadowAccessQueryResp",
              "branobex.cam.api.model.RespHdr", "respHdr", "", "void"), 56);
      ajc$tjp_4 = factory.makeSJP("method-execution",
              factory.makeMethodSig("1", "unknownAccount", "branobex.cam.api.model.ShadowAccessQueryResp",
              "java.util.List", "unknownAccount", "", "branobex.cam.api.model.ShadowAccessQueryResp"), 60);
      ajc$tjp_5 = factory.makeSJP("method-execution",
              factory.makeMethodSig("1", "addUnknownAccountItem", "branobex.cam.api.model.ShadowAccessQueryResp",
              "branobex.cam.api.model.ShadowAccountDetail", "unknownAccountItem", "",
              "branobex.cam.api.model.ShadowAccessQueryResp"), 65);
      ajc$tjp_6 = factory.makeSJP("method-execution",
              factory.makeMethodSig("1", "getUnknownAccount", "branobex.cam.api.model.ShadowAccessQueryResp", "", "",
              "", "java.util.List"), 79);
      ajc$tjp_7 = factory.makeSJP("method-execution",
              factory.makeMethodSig("1", "setUnknownAccount", "branobex.cam.api.model.ShadowAccessQueryResp",
              "java.util.List", "unknownAccount", "", "void"), 83);
      ajc$tjp_8 = factory.makeSJP("method-execution",
              factory.makeMethodSig("1", "knownAccount", "branobex.cam.api.model.ShadowAccessQueryResp",
              "java.util.List", "knownAccount", "", "branobex.cam.api.model.ShadowAccessQueryResp"), 87);
      ajc$tjp_9 = factory.makeSJP("method-execution",
              factory.makeMethodSig("1", "addKnownAccountItem", "branobex.cam.api.model.ShadowAccessQueryResp",
              "branobex.cam.api.model.ShadowAccountDetail", "knownAccountItem", "",
              "branobex.cam.api.model.ShadowAccessQueryResp"), 92);
  }
}
