package branobex.dataextract.conversion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import branobex.dataextract.model.ImageValue;
import branobex.dataextract.model.ImageValueList;
import branobex.dataextract.model.ImageValueObject;
import branobex.dataextract.model.builders.ImageValueObjectBuilder;
import branobex.object.Application;
import branobex.object.Bundle;
import branobex.object.Profile;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Custom ExtractedPropertyTransformer for populating role Application data.
 */
public class RoleApplicationsTransformer implements ExtractedPropertyTransformer {

  /**
   * Argument key naming the object type used to build each application image object.
   */
  final static String APP_OBJECT_NANE = "applicationObjectName";
  /**
   * Argument key naming the object type used to build each role image object.
   */
  final static String ROLE_OBJECT_NAME = "roleObjectName";

  final String appObjectName;
  final String roleObjectName;


  //////////////////////////////////////////////////////////////////////
  //
  // Constructors
  //
  //////////////////////////////////////////////////////////////////////

  /**
   * Public constructor.
   * 
   * @param argMap the argument map where you can pass in any
   *                         static parameters needed to do your job.
   * 
   * @throws GeneralException
   */
  @SuppressWarnings("unchecked")
  public RoleApplicationsTransformer(Map<String,Object> argMap) throws GeneralException {
    // Both arguments are required, so a missing or empty value fails construction rather than
    // failing later during a transform.
    appObjectName = (String) argMap.get(APP_OBJECT_NANE);
    roleObjectName = (String) argMap.get(ROLE_OBJECT_NAME);
    if (Util.isNullOrEmpty(appObjectName)) {
      throw new GeneralException("Missing value for required argument: '" + APP_OBJECT_NANE + "'");
    }
    if (Util.isNullOrEmpty(roleObjectName)) {
      throw new GeneralException("Missing value for required argument: '" + ROLE_OBJECT_NAME + "'");
    }

  }

  //////////////////////////////////////////////////////////////////////
  //
  // ExtractedPropertyTransformer methods
  //
  //////////////////////////////////////////////////////////////////////


  /**
   * Adds application data to RoleImage objects.
   * 
   * @param transformationContext  The transformation context for this transformation.
   * @param property  The property to transform.
   * @return the transformed property.
   * @throws GeneralException
   */
  @Override
  public Object transformProperty(TransformationContext transformationContext, Object property)
      throws GeneralException {

    ImageValue imageValue = null;

    Object originalObject = transformationContext.originalImageObject;
    // Only Bundle originals produce output. Anything else, including null, yields null, and the
    // incoming property value is never used.
    if ((originalObject != null) && (originalObject instanceof Bundle)) {
      Bundle bundle = (Bundle)originalObject;
      Map<Application,Set<Bundle>> foundApps = getApplications(bundle);
      imageValue = mapToImageValueObject(transformationContext, foundApps);
    }

    return imageValue;

  }

  //////////////////////////////////////////////////////////////////////
  //
  // Private methods
  //
  //////////////////////////////////////////////////////////////////////

  private Map<Application,Set<Bundle>> getApplications(Bundle bundle) {
    // A fresh map per top-level role keeps applications found for one role out of another role's
    // result.
    Map<Application,Set<Bundle>> foundApps = new HashMap<>();
    return getApplications(foundApps, bundle);
  }

  /**
   * Builds a list of imageValueObjects, one per application, each holding the
   * application and its associated roles.
   *
   * @param transformationContext
   * @param map  the applications mapped to the roles that grant them
   *
   * @return the image list and all nested data, or null if the map is empty.
   * @throws GeneralException
   */
  private ImageValue mapToImageValueObject(TransformationContext transformationContext, Map<Application,Set<Bundle>> map) throws GeneralException {

    ImageValueList imageValueList = null;


    // An empty map gives null rather than an empty list.
    if (!connector.common.Util.isEmpty(map)) {
      List<ImageValueObject> valueList = new ArrayList<ImageValueObject>();
      // Iterate over all of the apps, build an object
      // for each one with the roles as a list
      for (Map.Entry<Application, Set<Bundle>> entry : map.entrySet()) {
        ImageValueObject appBundleObj = new ImageValueObject();

        // If either part is null or empty, skip it.
        if ((entry.getKey() == null) || (entry.getValue() == null) || (entry.getValue().size() == 0)) {
          continue;
        }

        ImageValueObjectBuilder builder = new ImageValueObjectBuilder();
        builder.setTransformationConfig(transformationContext.getTransformationConfig());
        builder.setObjectType(appObjectName);
        builder.setObject(entry.getKey());
        ImageValueObject appValueObject = builder.build(transformationContext.getContext());
        // The output keys "application" and "sourceRole" are the field names of each entry.
        appBundleObj.put("application", appValueObject);

        // Now build a list of roles ...
        List<ImageValue> roleList = new ArrayList<ImageValue>();
        // The roles come from a HashSet and the applications from a HashMap, so the order of both
        // lists is unspecified.
        for (Bundle role : entry.getValue()) {
          // Create the object for the role
          builder = new ImageValueObjectBuilder();
          builder.setTransformationConfig(transformationContext.getTransformationConfig());
          builder.setObjectType(roleObjectName);
          builder.setObject(role);
          ImageValueObject roleObj = builder.build(transformationContext.getContext());
          roleList.add(roleObj);
        }
        ImageValueList roleValList = new ImageValueList(roleList);
        appBundleObj.put("sourceRole", roleValList);
        valueList.add(appBundleObj);
      }

      imageValueList = new ImageValueList(valueList);
    }

    return imageValueList;
    
  }


  /**
   * Each recursive call passes the role it is visiting, so sourceRole names the role that holds
   * the profile, not the top-level role. For example, if A inherits B and B has a profile on X, X
   * maps to {B}. The call order (direct, inherited, required, permitted) only affects insertion
   * order.
   */
  private Map<Application,Set<Bundle>> getApplications(Map<Application,Set<Bundle>> foundApps, Bundle bundle) {
      addDirectApplications(foundApps, bundle);
      addInheritedApplications(foundApps, bundle);
      addRequiredApplications(foundApps, bundle);
      addPermittedApplications(foundApps, bundle);
      return foundApps;
  }

  private Map<Application,Set<Bundle>> addDirectApplications(Map<Application,Set<Bundle>> foundApps, Bundle bundle) {

    // Null profiles and profiles without an application are skipped.
    for (Profile profile : connector.common.Util.safeIterable(bundle.getProfiles())) {
      if (profile != null) {
        Application app = profile.getApplication();
        if (app != null) {
          addMapEntry(foundApps, app, bundle);
        }
      }
    }

    return foundApps;
  }

  private Map<Application,Set<Bundle>> addInheritedApplications(Map<Application,Set<Bundle>> foundApps, Bundle bundle) {

    // Inherited roles are walked with the same four steps, so applications reached through nested
    // roles are collected too.
    for (Bundle inherited : connector.common.Util.safeIterable(bundle.getInheritance())) {
      if (inherited != null) {
        getApplications(foundApps,inherited);
      }
    }

    return foundApps;
  }

  private Map<Application,Set<Bundle>> addRequiredApplications(Map<Application,Set<Bundle>> foundApps, Bundle bundle) {

    for (Bundle required : connector.common.Util.safeIterable(bundle.getRequirements())) {
      if (required != null) {
        getApplications(foundApps,required);
      }
    }

    return foundApps;
  }

  private Map<Application,Set<Bundle>> addPermittedApplications(Map<Application,Set<Bundle>> foundApps, Bundle bundle) {

    for (Bundle permitted : connector.common.Util.safeIterable(bundle.getPermits())) {
      if (permitted != null) {
        getApplications(foundApps,permitted);
      }
    }

    return foundApps;
  }

  /**
   * Null arguments are ignored silently. A role reached by several paths is stored once because
   * the values are sets.
   */
  private void addMapEntry(Map<Application,Set<Bundle>> map, Application app, Bundle bundle) {
      if ((map != null) && (app != null) && (bundle != null)) {
          Set<Bundle> bundles = map.get(app);
          if (bundles == null) {
              bundles = new HashSet<>();
              map.put(app, bundles);
          }
          bundles.add(bundle);
      }
  }

}
