/*
 * Holds one certification remediation record as string properties plus a list of
 * RoleRemediationEntitlement, with getters annotated for XML and plain setters that accept any
 * value, null included. Every constructor and method body reports its entry, its exit with the
 * result, or any thrown error to one TracingAspect held in a static field, using a JoinPoint built
 * from a static part prepared during class initialization. The static initializer must run
 * ajc$preClinit before ajc$postClinit: the first fills every static part, and the second creates
 * the aspect and passes it staticInitPoint. For the HistoricalCapture contract, getEntityId and
 * getEntityName answer from identityId and identityName, and getEventClass names
 * HistoricalIdentityEvent. The static getDisplayColumns and getDisplayFormat supply column headers
 * and a fixed-width pattern for listing records.
 */
package branobex.object.accesshistory;

import java.beans.Transient;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * The XML annotations in this class sit only on getters, and no setter carries one, so each
 * property's XML mode is declared once, on its read side.
 */
@XMLClass
public class HistoricalCertificationRemediationCapture extends HistoricalCapture {

  /**
   * No constructor assigns any of these instance fields, so every one stays null until its setter
   * is called.
   */
  private String certificationItemId;
  private String identityId;
  private String identityName;
  private String certificationItemType;
  private String certificationItemSubType;
  private String exceptionAttributeName;
  private String exceptionAttributeValue;
  private String exceptionApplication;
  private String exceptionNativeIdentity;
  private String bundleName;
  private String bundleId;
  private String bundleAssignmentId;
  /**
   * Holds whatever list reference the setter was given, or null, and is never copied or checked
   * here.
   */
  private List<RoleRemediationEntitlement> roleRemediationEntitlements;

  /**
   * There is one static part per traced member. Each is assigned exactly once in ajc$preClinit and
   * shared by all instances, and each is null until that method has run.
   */
  private static JoinPoint.StaticPart constructorPoint;
  private static JoinPoint.StaticPart getDisplayColumnsPoint;
  private static JoinPoint.StaticPart getDisplayFormatPoint;
  private static JoinPoint.StaticPart hasNamePoint;
  private static JoinPoint.StaticPart getCertificationItemIdPoint;
  private static JoinPoint.StaticPart setCertificationItemIdPoint;
  private static JoinPoint.StaticPart getIdentityIdPoint;
  private static JoinPoint.StaticPart setIdentityIdPoint;
  private static JoinPoint.StaticPart getIdentityNamePoint;
  private static JoinPoint.StaticPart setIdentityNamePoint;
  private static JoinPoint.StaticPart getEntityNamePoint;
  private static JoinPoint.StaticPart getEventClassPoint;
  private static JoinPoint.StaticPart getEntityIdPoint;
  private static JoinPoint.StaticPart getCertificationItemTypePoint;
  private static JoinPoint.StaticPart setCertificationItemTypePoint;
  private static JoinPoint.StaticPart getCertificationItemSubTypePoint;
  private static JoinPoint.StaticPart setCertificationItemSubTypePoint;
  private static JoinPoint.StaticPart getExceptionAttributeNamePoint;
  private static JoinPoint.StaticPart setExceptionAttributeNamePoint;
  private static JoinPoint.StaticPart getExceptionAttributeValuePoint;
  private static JoinPoint.StaticPart setExceptionAttributeValuePoint;
  private static JoinPoint.StaticPart getExceptionApplicationPoint;
  private static JoinPoint.StaticPart setExceptionApplicationPoint;
  private static JoinPoint.StaticPart getExceptionNativeIdentityPoint;
  private static JoinPoint.StaticPart setExceptionNativeIdentityPoint;
  private static JoinPoint.StaticPart getBundleNamePoint;
  private static JoinPoint.StaticPart setBundleNamePoint;
  private static JoinPoint.StaticPart getBundleIdPoint;
  private static JoinPoint.StaticPart setBundleIdPoint;
  private static JoinPoint.StaticPart getRoleRemediationEntitlementsPoint;
  private static JoinPoint.StaticPart setRoleRemediationEntitlementsPoint;
  private static JoinPoint.StaticPart getBundleAssignmentIdPoint;
  private static JoinPoint.StaticPart setBundleAssignmentIdPoint;
  /**
   * Read only by ajc$postClinit, which hands it to initLogger, so it must be filled before that
   * call.
   */
  private static JoinPoint.StaticPart staticInitPoint;

  static {
      // The two calls must stay in this order: ajc$postClinit passes staticInitPoint to
      // initLogger, and that field is null until ajc$preClinit assigns it.
      ajc$preClinit();
      ajc$postClinit();
  }

  /**
   * After super() returns, the superclass constructor has already finished, so its work is never
   * inside this constructor's trace.
   */
  public HistoricalCertificationRemediationCapture() {
      super();
      // Passes this as both the this-object and the target, so the aspect can inspect the new,
      // still empty instance.
      JoinPoint point = Factory.makeJP(constructorPoint, this, this);
      try {
          // Entry and exit are traced back to back because the body does no other work. Exit is
          // reported only if the entry call returns normally.
          ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
          ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
      } catch (Throwable e) {
          // Reports the failure and then rethrows the same throwable. The caller sees exactly the
          // error it would have seen without tracing, and the object is not handed out.
          ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
          throw e;
      }
  }

  /**
   * Returns a new LinkedHashMap on each call, so a caller may change its copy freely. Insertion
   * order is kept, so iteration yields id first and transformType last, seven entries in all.
   */
  public static Map<String, String> getDisplayColumns() {
      // Null is passed as both the this-object and the target because the method is static and has
      // no instance to report.
      JoinPoint point = Factory.makeJP(getDisplayColumnsPoint, null, null);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          Map<String, String> columns = new LinkedHashMap<>();
          // Each key is a property name and each value is its header text. For id, the header is
          // the same word as the key.
          columns.put("id", "id");
          columns.put("certificationItemId", "Certification Item ID");
          columns.put("identityName", "Identity Name");
          columns.put("certificationItemType", "Type");
          // effectiveDate, extendedToDate and transformType are not declared in this class. Only
          // certificationItemId, identityName and certificationItemType among the keys match
          // fields here.
          columns.put("effectiveDate", "Effective From");
          columns.put("extendedToDate", "Effective Until");
          columns.put("transformType", "Transform Type");
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, columns);
          return columns;
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

  /**
   * Returns a constant pattern of five left-justified string specifiers. A value shorter than its
   * width is padded with spaces on the right, and a longer one is printed whole without
   * truncation.
   */
  public static String getDisplayFormat() {
      JoinPoint point = Factory.makeJP(getDisplayFormatPoint, null, null);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          // The minimum widths add up to 33+33+30+27+15 = 138, plus four single separating spaces,
          // giving at least 142 characters before the newline. String.format with fewer than five
          // arguments throws MissingFormatArgumentException.
          String format = "%-33s %-33s %-30s %-27s %-15s\n";
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, format);
          return format;
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

  /**
   * Always answers false, whatever fields are set. No instance state is read.
   */
  @Override
  public boolean hasName() {
      JoinPoint point = Factory.makeJP(hasNamePoint, this, this);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          boolean hasName = false;
          // The primitive result is boxed by Conversions.booleanObject so the exit trace, which
          // takes an Object, can receive it.
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(hasName));
          return hasName;
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

  /**
   * Stored as an XML element in ELEMENT mode, like every other single-valued property in this
   * class.
   */
  @XMLProperty(mode = SerializationMode.ELEMENT)
  public String getCertificationItemId() {
      // A getter's join point carries no arguments, only the instance, so the aspect sees just the
      // returned value at exit.
      JoinPoint point = Factory.makeJP(getCertificationItemIdPoint, this, this);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          String value = this.certificationItemId;
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
          return value;
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

  public void setCertificationItemId(String certificationItemId) {
      // The incoming value is attached to the join point, so the aspect sees the new value at
      // entry, before the field is overwritten.
      JoinPoint point = Factory.makeJP(setCertificationItemIdPoint, this, this, certificationItemId);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          // No check is made: null, empty and repeated values are all stored as given, replacing
          // the old value.
          this.certificationItemId = certificationItemId;
          // Void methods report null as their result, so an exit trace cannot tell a setter from a
          // getter that returned null.
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

  /**
   * Also the source of getEntityId, so changing this field changes the record's entity id as well.
   */
  @XMLProperty(mode = SerializationMode.ELEMENT)
  public String getIdentityId() {
      JoinPoint point = Factory.makeJP(getIdentityIdPoint, this, this);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          String value = this.identityId;
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
          return value;
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

  /**
   * Last write wins. Nothing here keeps identityId and identityName consistent with each other.
   */
  public void setIdentityId(String identityId) {
      JoinPoint point = Factory.makeJP(setIdentityIdPoint, this, this, identityId);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          this.identityId = identityId;
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

  /**
   * Also the source of getEntityName.
   */
  @XMLProperty(mode = SerializationMode.ELEMENT)
  public String getIdentityName() {
      JoinPoint point = Factory.makeJP(getIdentityNamePoint, this, this);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          String value = this.identityName;
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
          return value;
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

  /**
   * Setting null here also makes getEntityName return null.
   */
  public void setIdentityName(String identityName) {
      JoinPoint point = Factory.makeJP(setIdentityNamePoint, this, this, identityName);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          this.identityName = identityName;
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

  /**
   * Reads through getIdentityName rather than the field. One call therefore produces two nested
   * traces, and any override of getIdentityName changes this result too. java.beans.Transient
   * marks the property as transient for bean encoders, and no XMLProperty is declared on it.
   */
  @Override
  @Transient
  public String getEntityName() {
      JoinPoint point = Factory.makeJP(getEntityNamePoint, this, this);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          // The traced getter runs inside this method's own entry and exit.
          String entityName = getIdentityName();
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, entityName);
          return entityName;
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

  /**
   * Tells the HistoricalCapture code which event type this capture belongs to. The class is fixed
   * and does not depend on any field.
   */
  @Override // branobex.object.accesshistory.HistoricalCapture
  public Class<? extends HistoricalEvent> getEventClass() {
      JoinPoint point = Factory.makeJP(getEventClassPoint, this, this);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          // Returning a Class<HistoricalIdentityEvent> as Class<? extends HistoricalEvent>
          // compiles only because HistoricalIdentityEvent is a subtype of HistoricalEvent.
          Class<HistoricalIdentityEvent> eventClass = HistoricalIdentityEvent.class;
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, eventClass);
          return eventClass;
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

  /**
   * Like getEntityName, this goes through the identity getter and is marked Transient, so the
   * value is derived, not stored separately. Nothing here guarantees the result is non-null.
   */
  @Override
  @Transient
  public String getEntityId() {
      JoinPoint point = Factory.makeJP(getEntityIdPoint, this, this);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          // Calling the getter adds a nested trace of getIdentityId inside this one.
          String entityId = getIdentityId();
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, entityId);
          return entityId;
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

  /**
   * The value shown under the Type header listed by getDisplayColumns.
   */
  @XMLProperty(mode = SerializationMode.ELEMENT)
  public String getCertificationItemType() {
      JoinPoint point = Factory.makeJP(getCertificationItemTypePoint, this, this);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          String value = this.certificationItemType;
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
          return value;
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

  /**
   * Any string is accepted. No list of allowed types is enforced here.
   */
  public void setCertificationItemType(String certificationItemType) {
      JoinPoint point = Factory.makeJP(setCertificationItemTypePoint, this, this, certificationItemType);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          this.certificationItemType = certificationItemType;
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

  /**
   * Read and written independently of certificationItemType. Nothing ties a subtype to its type.
   */
  @XMLProperty(mode = SerializationMode.ELEMENT)
  public String getCertificationItemSubType() {
      JoinPoint point = Factory.makeJP(getCertificationItemSubTypePoint, this, this);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          String value = this.certificationItemSubType;
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
          return value;
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

  /**
   * Plain assignment, so a null subtype is kept as null.
   */
  public void setCertificationItemSubType(String certificationItemSubType) {
      JoinPoint point = Factory.makeJP(setCertificationItemSubTypePoint, this, this, certificationItemSubType);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          this.certificationItemSubType = certificationItemSubType;
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

  /**
   * The four exception fields are separate properties. Setting one never clears or fills the
   * others.
   */
  @XMLProperty(mode = SerializationMode.ELEMENT)
  public String getExceptionAttributeName() {
      JoinPoint point = Factory.makeJP(getExceptionAttributeNamePoint, this, this);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          String value = this.exceptionAttributeName;
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
          return value;
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

  /**
   * The name is stored without trimming or case changes.
   */
  public void setExceptionAttributeName(String exceptionAttributeName) {
      JoinPoint point = Factory.makeJP(setExceptionAttributeNamePoint, this, this, exceptionAttributeName);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          this.exceptionAttributeName = exceptionAttributeName;
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

  /**
   * Read back exactly as last set, including null.
   */
  @XMLProperty(mode = SerializationMode.ELEMENT)
  public String getExceptionAttributeValue() {
      JoinPoint point = Factory.makeJP(getExceptionAttributeValuePoint, this, this);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          String value = this.exceptionAttributeValue;
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
          return value;
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

  /**
   * Replaces any earlier value with no check against exceptionAttributeName.
   */
  public void setExceptionAttributeValue(String exceptionAttributeValue) {
      JoinPoint point = Factory.makeJP(setExceptionAttributeValuePoint, this, this, exceptionAttributeValue);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          this.exceptionAttributeValue = exceptionAttributeValue;
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

  /**
   * Serialized as an element on its own, apart from the attribute name and value.
   */
  @XMLProperty(mode = SerializationMode.ELEMENT)
  public String getExceptionApplication() {
      JoinPoint point = Factory.makeJP(getExceptionApplicationPoint, this, this);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          String value = this.exceptionApplication;
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
          return value;
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

  /**
   * Plain assignment, with no lookup or validation of the application.
   */
  public void setExceptionApplication(String exceptionApplication) {
      JoinPoint point = Factory.makeJP(setExceptionApplicationPoint, this, this, exceptionApplication);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          this.exceptionApplication = exceptionApplication;
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

  /**
   * Returns the raw stored string, with no formatting applied.
   */
  @XMLProperty(mode = SerializationMode.ELEMENT)
  public String getExceptionNativeIdentity() {
      JoinPoint point = Factory.makeJP(getExceptionNativeIdentityPoint, this, this);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          String value = this.exceptionNativeIdentity;
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
          return value;
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

  /**
   * Null is accepted and overwrites any earlier identity.
   */
  public void setExceptionNativeIdentity(String exceptionNativeIdentity) {
      JoinPoint point = Factory.makeJP(setExceptionNativeIdentityPoint, this, this, exceptionNativeIdentity);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          this.exceptionNativeIdentity = exceptionNativeIdentity;
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

  /**
   * bundleName, bundleId and bundleAssignmentId are independent fields. This class never derives
   * one from another.
   */
  @XMLProperty(mode = SerializationMode.ELEMENT)
  public String getBundleName() {
      JoinPoint point = Factory.makeJP(getBundleNamePoint, this, this);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          String value = this.bundleName;
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
          return value;
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

  /**
   * Stored as given, and not matched against bundleId.
   */
  public void setBundleName(String bundleName) {
      JoinPoint point = Factory.makeJP(setBundleNamePoint, this, this, bundleName);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          this.bundleName = bundleName;
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

  /**
   * Serialized as its own element, next to bundleName.
   */
  @XMLProperty(mode = SerializationMode.ELEMENT)
  public String getBundleId() {
      JoinPoint point = Factory.makeJP(getBundleIdPoint, this, this);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          String value = this.bundleId;
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
          return value;
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

  /**
   * Overwrites the id without touching bundleName or bundleAssignmentId.
   */
  public void setBundleId(String bundleId) {
      JoinPoint point = Factory.makeJP(setBundleIdPoint, this, this, bundleId);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          this.bundleId = bundleId;
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

  /**
   * The only property in LIST mode. It returns the stored reference itself, so a caller that edits
   * the list edits this record, and the result is null if the setter was never called.
   */
  @XMLProperty(mode = SerializationMode.LIST)
  public List<RoleRemediationEntitlement> getRoleRemediationEntitlements() {
      JoinPoint point = Factory.makeJP(getRoleRemediationEntitlementsPoint, this, this);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          // No defensive copy is made. The exit trace and the caller both receive the same list
          // object.
          List<RoleRemediationEntitlement> value = this.roleRemediationEntitlements;
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
          return value;
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

  /**
   * Keeps the caller's list object. Later changes the caller makes to it show up in this record,
   * and passing null clears the property.
   */
  public void setRoleRemediationEntitlements(List<RoleRemediationEntitlement> roleRemediationEntitlements) {
      JoinPoint point = Factory.makeJP(setRoleRemediationEntitlementsPoint, this, this, roleRemediationEntitlements);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          this.roleRemediationEntitlements = roleRemediationEntitlements;
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

  /**
   * Last of the bundle properties, read straight from its field.
   */
  @XMLProperty(mode = SerializationMode.ELEMENT)
  public String getBundleAssignmentId() {
      JoinPoint point = Factory.makeJP(getBundleAssignmentIdPoint, this, this);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          String value = this.bundleAssignmentId;
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
          return value;
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

  /**
   * Accepts any string, null included, and overwrites the previous id.
   */
  public void setBundleAssignmentId(String bundleAssignmentId) {
      JoinPoint point = Factory.makeJP(setBundleAssignmentIdPoint, this, this, bundleAssignmentId);
      try {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
          this.bundleAssignmentId = bundleAssignmentId;
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
      } catch (Throwable e) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
          throw e;
      }
  }

  // Tracing aspect instance bound to this class.
  private static transient TracingAspect aspectInstance;

  /**
   * Runs second in class initialization: it creates the shared aspect, then lets it set up its
   * logger for this class using the static-initialization part.
   */
  private static void ajc$postClinit() {
      // The class name is passed as a literal string, so renaming or moving the class also
      // requires updating this text.
      aspectInstance = TracingAspect.ajc$createAspectInstance("branobex.object.accesshistory.HistoricalCertificationRemediationCapture");
      // Must follow the assignment above: ajc$branobex_tools_TracingAspect$localAspectOf returns
      // aspectInstance, which is null until that line runs.
      ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitPoint);
  }

  /**
   * Runs first in class initialization. It builds every static part with one Factory tied to this
   * class. Assignments may come in any order, since none is read until all are done.
   */
  private static void ajc$preClinit() {
      Factory factory = new Factory("HistoricalCertificationRemediationCapture.java", HistoricalCertificationRemediationCapture.class);
      // The constructor signature has empty parameter lists, matching the no-argument constructor
      // above.
      constructorPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.object.accesshistory.HistoricalCertificationRemediationCapture", "", "", ""), 57);
      // Static members get their own parts even though their join points carry no instance.
      getDisplayColumnsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDisplayColumns", "branobex.object.accesshistory.HistoricalCertificationRemediationCapture", "", "", "", "java.util.Map"), 64);
      getEntityNamePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEntityName", "branobex.object.accesshistory.HistoricalCertificationRemediationCapture", "", "", "", "java.lang.String"), 118);
      getEventClassPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEventClass", "branobex.object.accesshistory.HistoricalCertificationRemediationCapture", "", "", "", "java.lang.Class"), 123);
      getEntityIdPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEntityId", "branobex.object.accesshistory.HistoricalCertificationRemediationCapture", "", "", "", "java.lang.String"), 129);
      getCertificationItemTypePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCertificationItemType", "branobex.object.accesshistory.HistoricalCertificationRemediationCapture", "", "", "", "java.lang.String"), 134);
      setCertificationItemTypePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCertificationItemType", "branobex.object.accesshistory.HistoricalCertificationRemediationCapture", "java.lang.String", "certificationItemType", "", "void"), 138);
      getCertificationItemSubTypePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCertificationItemSubType", "branobex.object.accesshistory.HistoricalCertificationRemediationCapture", "", "", "", "java.lang.String"), 143);
      setCertificationItemSubTypePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCertificationItemSubType", "branobex.object.accesshistory.HistoricalCertificationRemediationCapture", "java.lang.String", "certificationItemSubType", "", "void"), 147);
      getExceptionAttributeNamePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getExceptionAttributeName", "branobex.object.accesshistory.HistoricalCertificationRemediationCapture", "", "", "", "java.lang.String"), 152);
      setExceptionAttributeNamePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setExceptionAttributeName", "branobex.object.accesshistory.HistoricalCertificationRemediationCapture", "java.lang.String", "exceptionAttributeName", "", "void"), 156);
      getExceptionAttributeValuePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getExceptionAttributeValue", "branobex.object.accesshistory.HistoricalCertificationRemediationCapture", "", "", "", "java.lang.String"), 161);
      getDisplayFormatPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDisplayFormat", "branobex.object.accesshistory.HistoricalCertificationRemediationCapture", "", "", "", "java.lang.String"), 76);
      setExceptionAttributeValuePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setExceptionAttributeValue", "branobex.object.accesshistory.HistoricalCertificationRemediationCapture", "java.lang.String", "exceptionAttributeValue", "", "void"), 165);
      getExceptionApplicationPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getExceptionApplication", "branobex.object.accesshistory.HistoricalCertificationRemediationCapture", "", "", "", "java.lang.String"), 170);
      setExceptionApplicationPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setExceptionApplication", "branobex.object.accesshistory.HistoricalCertificationRemediationCapture", "java.lang.String", "exceptionApplication", "", "void"), 174);
      getExceptionNativeIdentityPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getExceptionNativeIdentity", "branobex.object.accesshistory.HistoricalCertificationRemediationCapture", "", "", "", "java.lang.String"), 179);
      setExceptionNativeIdentityPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setExceptionNativeIdentity", "branobex.object.accesshistory.HistoricalCertificationRemediationCapture", "java.lang.String", "exceptionNativeIdentity", "", "void"), 183);
      getBundleNamePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBundleName", "branobex.object.accesshistory.HistoricalCertificationRemediationCapture", "", "", "", "java.lang.String"), 188);
      setBundleNamePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setBundleName", "branobex.object.accesshistory.HistoricalCertificationRemediationCapture", "java.lang.String", "bundleName", "", "void"), 193);
      getBundleIdPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBundleId", "branobex.object.accesshistory.HistoricalCertificationRemediationCapture", "", "", "", "java.lang.String"), 198);
      setBundleIdPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setBundleId", "branobex.object.accesshistory.HistoricalCertificationRemediationCapture", "java.lang.String", "bundleId", "", "void"), 202);
      getRoleRemediationEntitlementsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoleRemediationEntitlements", "branobex.object.accesshistory.HistoricalCertificationRemediationCapture", "", "", "", "java.util.List"), 207);
      hasNamePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasName", "branobex.object.accesshistory.HistoricalCertificationRemediationCapture", "", "", "", "boolean"), 81);
      setRoleRemediationEntitlementsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRoleRemediationEntitlements", "branobex.object.accesshistory.HistoricalCertificationRemediationCapture", "java.util.List", "roleRemediationEntitlements", "", "void"), 211);
      getBundleAssignmentIdPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBundleAssignmentId", "branobex.object.accesshistory.HistoricalCertificationRemediationCapture", "", "", "", "java.lang.String"), 216);
      setBundleAssignmentIdPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setBundleAssignmentId", "branobex.object.accesshistory.HistoricalCertificationRemediationCapture", "java.lang.String", "bundleAssignmentId", "", "void"), 220);
      // This part describes the class's static initialization rather than a method, and is the one
      // passed to initLogger.
      staticInitPoint = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.object.accesshistory.HistoricalCertificationRemediationCapture"), 0);
      getCertificationItemIdPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCertificationItemId", "branobex.object.accesshistory.HistoricalCertificationRemediationCapture", "", "", "", "java.lang.String"), 90);
      setCertificationItemIdPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCertificationItemId", "branobex.object.accesshistory.HistoricalCertificationRemediationCapture", "java.lang.String", "certificationItemId", "", "void"), 94);
      getIdentityIdPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getIdentityId", "branobex.object.accesshistory.HistoricalCertificationRemediationCapture", "", "", "", "java.lang.String"), 99);
      setIdentityIdPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setIdentityId", "branobex.object.accesshistory.HistoricalCertificationRemediationCapture", "java.lang.String", "identityId", "", "void"), 103);
      getIdentityNamePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getIdentityName", "branobex.object.accesshistory.HistoricalCertificationRemediationCapture", "", "", "", "java.lang.String"), 108);
      setIdentityNamePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setIdentityName", "branobex.object.accesshistory.HistoricalCertificationRemediationCapture", "java.lang.String", "identityName", "", "void"), 112);
  }

  /**
   * Every traced call in this class gets its aspect here, so all instances share one
   * TracingAspect. Any call made before ajc$postClinit finishes would receive null.
   */
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
      return aspectInstance;
  }
}
