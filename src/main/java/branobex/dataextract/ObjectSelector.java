/*
 * Reads a named data extract configuration, checks it against its transformation configuration,
 * and then selects the ids of the objects to extract, handing each id to a caller-supplied
 * callback. The constructor reads the configuration, validates it, builds the transformation
 * configuration and resolves the message destination, storing each result in a final field.
 * handleType looks up the ImageConfig for a type and loads its class. It then uses selectObjects
 * to build a query from the configured filter, an optional created/modified timestamp and paging,
 * and calls the ExtractionProcessor once per returned id. Types passed to handleType are expected
 * to come from getObjectsTypesToExtract, since selectObjects rejects any type that is not a key of
 * the extract configuration.
 */
package branobex.dataextract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.dataextract.model.configuration.ConfigurationUtil;
import branobex.dataextract.model.configuration.DataExtractConfig;
import branobex.dataextract.model.configuration.EncryptedObjectConfiguration;
import branobex.dataextract.model.configuration.ExtractTypeConfig;
import branobex.dataextract.model.configuration.ImageConfig;
import branobex.dataextract.model.configuration.ImagePropertyConfig;
import branobex.dataextract.model.configuration.TransformationConfig;
import branobex.messagebus.api.MessageDestination;
import branobex.object.ClassLists;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.NamedTimestamp;
import branobex.object.QueryOptions;
import branobex.object.BranoBexObject;
import branobex.object.Script;
import branobex.object.Scriptlet;
import branobex.object.TaskSchedule;
import branobex.persistence.ClassMappingUtil;
import branobex.tools.GeneralException;
import branobex.tools.Util;

public class ObjectSelector {
   private static final Log log = LogFactory.getLog(ObjectSelector.class);

   /**
    * Callback run by handleType once per selected id; it receives the object type key, the loaded
    * class and the id as a string, and any GeneralException it throws stops the iteration.
    */
   public interface ExtractionProcessor {
      public void processExtractedObject(String objectType, Class<? extends BranoBexObject> objectClass, String id) throws GeneralException;
   }

   protected final BranoBexContext ctx;
   /**
    * Keyed by extract object type name; the same keys are used to look up ImageConfig entries in
    * transformationConfig.
    */
   protected final Map<String, ExtractTypeConfig> objectTypeConfig;
   protected final TransformationConfig transformationConfig;
   protected final MessageDestination messageDestination;
   /**
    * May be null, as with the two-argument constructor; when it or its timestamp is null,
    * selectObjects adds no created/modified filter.
    */
   protected final NamedTimestamp namedTimestamp;

   /**
    * Used both as the class-mapping property name and as the filter property; SIGNIFICANT_MODIFIED
    * is only used for the mapping lookup, while the filter itself uses "significantModified".
    */
   private final String CREATED = "created";
   private final String SIGNIFICANT_MODIFIED = "significantmodified";

   /**
    * Validation runs before any field other than ctx is set, so an invalid configuration throws
    * before the destination scriptlet is evaluated.
    */
   public ObjectSelector(BranoBexContext ctx, String extractConfig, NamedTimestamp namedTimestampName) throws GeneralException {
      this.ctx = ctx;

      DataExtractConfig dataExtractConfig = readConfiguration(ctx, extractConfig);
      try {
         validateDataExtractConfig(ctx, dataExtractConfig, extractConfig);
      } catch (GeneralException e) {
         // Rethrows the validation failure wrapped in a new GeneralException that takes the
         // original exception as its argument.
         throw new GeneralException(e);
      }
      this.objectTypeConfig = dataExtractConfig.getExtractedObjects();

      String extractTransformationConfigName = dataExtractConfig.getTransformConfigurationName();
      this.transformationConfig = ConfigurationUtil.getInstance().buildTransformationConfig(ctx, extractTransformationConfigName);

      this.messageDestination = getMessageDestination(dataExtractConfig.getMessageDestination());
      this.namedTimestamp = namedTimestampName;
   }
   
   /**
    * Without a timestamp, every object matching the configured filter is selected on each run.
    */
   public ObjectSelector(BranoBexContext ctx, String extractConfig) throws GeneralException {
      this(ctx, extractConfig, null);
   }
   
   /**
    * Validates in two phases: missing required values throw at once with a "Required Fields
    * missing" message; otherwise every extract entry is checked and all rule failures are
    * collected into one "Validation Failed" exception.
    */
   private void validateDataExtractConfig(BranoBexContext ctx, DataExtractConfig config, String extractConfig) throws GeneralException {
      StringBuilder errorMessageBuilder = new StringBuilder();

      // check for value for extract config, transformation config name, and message destination
      Map checkObjectTypeConfig = config.getExtractedObjects();
      if (Util.isEmpty(checkObjectTypeConfig)) {
         errorMessageBuilder.append("No extractedObjects were found in the ").append(extractConfig).append(" extract configuration. ");
      }

      String checkTransformationConfig = config.getTransformConfigurationName();
      if (Util.isNullOrEmpty(checkTransformationConfig)) {
         errorMessageBuilder.append("No transformation configuration name was found in the ").append(extractConfig).append(" extract configuration. ");
      }

      String checkMessageDestination = config.getMessageDestination();
      if (Util.isNullOrEmpty(checkMessageDestination)) {
         errorMessageBuilder.append("No message destination was found in the ").append(extractConfig).append(" extract configuration. ");
      }

      // Phase two needs the transformation config name, so it only runs when none of the three
      // required values was reported missing.
      if (Util.isEmpty(errorMessageBuilder.toString())) {
         // If fundamental values were found continue with further validation; otherwise, skip and report lack of values
         TransformationConfig transformConfig = ConfigurationUtil.getInstance().buildTransformationConfig(ctx, checkTransformationConfig);
         Set extractedObjects = config.getExtractedObjects().keySet();
         List nonBranoBexObjectClasses = new ArrayList();
         List missingClasses = new ArrayList();
         List unmatchedClasses = new ArrayList();
         List forbiddenClasses = new ArrayList();
         Map excludedClassFieldMap = new HashMap();
         for (Iterator it = extractedObjects.iterator(); it.hasNext(); ) {
            String extractedObject = (String)it.next();
            try {
               // An extract key with no ImageConfig under the same name in the transformation is
               // reported as unmatched.
               ImageConfig imageConfig = transformConfig.getImageConfigs().get(extractedObject);
               if (imageConfig == null) {
                  unmatchedClasses.add(extractedObject);
               } else {
                  String objectClassName = imageConfig.getObjectClassName();
                  // An ImageConfig with an empty class name passes without any of the class or
                  // field checks below.
                  if (Util.isNotNullOrEmpty(objectClassName)) {
                     // Class.forName raises ClassNotFoundException for an unknown name, which
                     // lands the extract key in missingClasses.
                     Class objectClass = Class.forName(objectClassName);

                     // check for Forbidden Extractable Class
                     if (Arrays.asList(ClassLists.ForbiddenExtractableClasses).contains(objectClass)) {
                        forbiddenClasses.add(objectClassName);
                     } else {
                        // check for Forbidden Extractable Attributes
                        for (ImagePropertyConfig imagePropertyConfig : imageConfig.getImagePropertyConfigs()) {
                           String sourceName = imagePropertyConfig.getSourceName();
                           String subtype = imageConfig.getObjectClassSubType();
                           // Field rules are looked up by the lowercased subtype when there is
                           // one, else by the full class name; for example, subtype "Workgroup"
                           // gives the key "workgroup".
                           String objectName = Util.isEmpty(subtype) ? objectClassName : subtype.toLowerCase();

                           if (!EncryptedObjectConfiguration.getExtractableByClassAndField(objectName, sourceName)) {
                              // Groups refused fields by object name so that each refused field
                              // gets its own message later.
                              List fieldList = (List) excludedClassFieldMap.computeIfAbsent(objectName, k -> new ArrayList());
                              fieldList.add(sourceName);
                           }
                        }
                     }

                     // check for BranoBex Object
                     ClassMappingUtil.ClassMapping classMapping = ClassMappingUtil.getClassMapping(objectClass.getSimpleName());
                     if (classMapping == null && !objectClass.equals(TaskSchedule.class)) {
                        nonBranoBexObjectClasses.add(objectClassName);
                     }
                  }
               }
            } catch (GeneralException e) {
               // an unsupported class is reported as a non-BranoBexObject class
               nonBranoBexObjectClasses.add(extractedObject);
            } catch (ClassNotFoundException e) {
               // Missing and unmatched entries are reported by extract key, while forbidden and
               // non-BranoBexObject entries found by the checks above are reported by class name.
               missingClasses.add(extractedObject);
            }
         }

         // Build output messages if any rule check failures occurred, and store in errorMessageBuilder

         // Forbidden Extractable Classes message
         if (!Util.isEmpty(forbiddenClasses)) {
            // Messages are appended in a fixed order: forbidden, missing, unmatched,
            // non-BranoBexObject, then refused fields. All failures are reported in one
            // exception.
            forbiddenClasses.forEach(s -> {
               errorMessageBuilder.append(String.format("Class '%s' is forbidden from being extracted. ", s));
            });
         }
         // Missing Classes message
         if (!Util.isEmpty(missingClasses)) {
            missingClasses.forEach(s -> {
               errorMessageBuilder.append(String.format("Class '%s' not found. ", s));
            });
         }
         // Unmatched Classes message
         if (!Util.isEmpty(unmatchedClasses)) {
            unmatchedClasses.forEach(s -> {
               errorMessageBuilder.append(String.format("Unable to find transform for extract object '%s'. ", s));
            });
         }
         // Not BranoBex Object Class message
         if (!Util.isEmpty(nonBranoBexObjectClasses)) {
            nonBranoBexObjectClasses.forEach(s -> {
               errorMessageBuilder.append(String.format("Non BranoBexObject class '%s' requested. ", s));
            });
         }
         // Forbidden Extractable Attributes message
         if (!Util.isEmpty(excludedClassFieldMap)) {
            // excludedClassFieldMap is a HashMap, so the order of these messages across classes is
            // not fixed, though fields within one class keep their insertion order.
            excludedClassFieldMap.forEach((key, value) -> {
               ((List) value).forEach(field -> {
                  errorMessageBuilder.append(String.format("Class '%s' and Field '%s' are not extractable per configuration. ", key, field));
               });
            });
         }

      } else {
         // Lists only the missing required values; the class and field checks never ran.
         throw new GeneralException("Required Fields missing, further validation skipped:\n" + errorMessageBuilder);
      }

      // if there is a message, raise an exception
      if (!Util.isEmpty(errorMessageBuilder.toString())) {
         // The header is inserted at the front after all messages have been appended.
         errorMessageBuilder.insert(0, "Validation Failed:\n");
         throw new GeneralException(errorMessageBuilder.toString());
      }
   }

   /**
    * Returns the key set of the configured map itself; these are the type names handleType and
    * selectObjects accept.
    */
   public Set<String> getObjectsTypesToExtract() {
      return objectTypeConfig.keySet();
   }

   public boolean handleType(String objectType, ExtractionProcessor extractionProcessor) throws GeneralException {
      // A limit of -1 and an offset of 0 mean unlimited and from the start, since selectObjects
      // only applies positive values.
      return handleType(objectType, -1, 0, extractionProcessor);
   }
   
   /**
    * Returns true if at least one id was passed to the processor, so callers paging with
    * resultLimit and offset can tell when a page came back empty.
    */
   public boolean handleType(String objectType, int resultLimit, int offset, ExtractionProcessor extractionProcessor) throws GeneralException {
      boolean foundRecordsToProcess = false;
      
      ImageConfig imageConfig = transformationConfig.getImageConfigs().get(objectType);
      if (imageConfig == null) {
         throw new GeneralException("Unable to find configuration information for " + objectType);
      }
      
      String objectClassName = imageConfig.getObjectClassName();
      Class cls = getClassForObject(objectClassName, objectType);
      
      Iterator<Object[]> objectsToProcess = selectObjects(objectType, imageConfig, cls, extractionProcessor, resultLimit, offset);
      while (objectsToProcess.hasNext()) {
         foundRecordsToProcess = true;
         Object[] nextSearchResults = objectsToProcess.next();
         // Each row's first element is the id, because searches ask only for the "id" column and
         // handleTaskSchedule builds one-element rows.
         extractionProcessor.processExtractedObject(objectType, cls, (String)nextSearchResults[0]);
      }
      
      return foundRecordsToProcess;
   }
   
   protected Class getClassForObject(String objectClassName, String objectType) throws GeneralException {
      Class cls;
      try {
         // Loads through this class's own class loader; a failure is rethrown with a message
         // naming both the class and the object type.
         cls = this.getClass().getClassLoader().loadClass(objectClassName);
      } catch (ClassNotFoundException e) {
         StringBuilder builder = new StringBuilder();
         builder.append("Unable to load class '").append(objectClassName).append("' for data extract of object type '").append(objectType).append("'");
         
         throw new GeneralException(builder.toString(), e);
      }
      
      return cls;
   }
   
   protected Iterator<Object[]> selectObjects(String objectType, ImageConfig imageConfig, Class cls, ExtractionProcessor extractionProcessor) throws GeneralException {
      return selectObjects(objectType, imageConfig, cls, extractionProcessor, -1, 0);
   }
   
   /**
    * Checks its preconditions in order: a processor is required, the type must be configured for
    * extraction, and an ImageConfig is required. Only then is a query built.
    */
   protected Iterator<Object[]> selectObjects(String objectType, ImageConfig imageConfig, Class cls, ExtractionProcessor extractionProcessor, int resultLimit, int offset) throws GeneralException {
      
      if (extractionProcessor == null)
         throw new GeneralException("No extract processor method was provided");
      
      if (!objectTypeConfig.containsKey(objectType)) {
         throw new GeneralException("Object type '" + objectType + "' is not configured for extraction");
      }
      
      if (imageConfig == null)
         throw new GeneralException("Object type '" + objectType + "' is missing transform configuration imageConfigDescriptor");
            
      String objectClassSubType = imageConfig.getObjectClassSubType();
      
      Iterator<Object[]> searchResults = null;
      
      Filter filter = null;
      ExtractTypeConfig config = objectTypeConfig.get(objectType);
      // Guards against a configured key whose value is null by falling back to a new
      // ExtractTypeConfig.
      if (config == null) {
         config = new ExtractTypeConfig();
      }
      
      String filterString = config.getFilterString();
      if (Util.isNotNullOrEmpty(filterString)) {
         filter = Filter.compile(filterString);
      }

      //if timestamp was provided, then get filter based off when object was created or modified
      if (namedTimestamp != null && namedTimestamp.getTimestamp() != null) {
         Filter timestampFilter = null;

         Filter createdFilter = null;
         if (isMethodAvailable(cls, CREATED)) {
            createdFilter = Filter.ge(CREATED, namedTimestamp.getTimestamp());
         }

        Filter modifiedFilter = null;
        if (isMethodAvailable(cls, SIGNIFICANT_MODIFIED)) {
           modifiedFilter = Filter.ge("significantModified", namedTimestamp.getTimestamp());
        }

        // Picks whichever timestamp filter exists, or ORs both so that objects created or
        // significantly modified since T are included.
        if (createdFilter != null && modifiedFilter == null) {
           timestampFilter = createdFilter;
        } else if (createdFilter != null) {
           timestampFilter = Filter.or(createdFilter, modifiedFilter);
        } else if (modifiedFilter != null) {
           timestampFilter = modifiedFilter;
        }

        if (filter != null && timestampFilter != null) {
          filter = Filter.and(filter, timestampFilter);
        } else if (timestampFilter != null) {
          filter = timestampFilter;
        }
      }

      QueryOptions queryOptions = new QueryOptions();
      // Ordering by id keeps the sequence stable across pages selected with resultLimit and
      // offset.
      queryOptions.setOrderBy("id");
      if (filter != null)
         queryOptions.add(filter);

      if (resultLimit > 0) {
         queryOptions.setResultLimit(resultLimit);
      }

      if (offset > 0) {
         queryOptions.setFirstRow(offset);
      }
      
      // Workgroups are Identities selected through the workgroup flag; TaskSchedules are listed
      // separately and are not paged, so any offset past the first page yields no results.
      if (Identity.class.equals(cls)) {
         // The subtype comparison ignores case; an Identity type without the workgroup subtype
         // gets no workgroup filter, so it searches all Identity objects that match the other
         // filters.
         if (Util.nullSafeCaseInsensitiveEq("workgroup", objectClassSubType)) {
            queryOptions.add(Filter.eq("workgroup", true));
         }

         searchResults = ctx.search(cls, queryOptions, "id");
      } else if (TaskSchedule.class.equals(cls)) {
         // TaskSchedules ignore the filter, limit and offset: the first call returns the whole
         // list and any later page is empty, so paging callers stop after one page.
         if (offset > 0) {
            searchResults = Collections.emptyIterator();
         } else {
            searchResults = handleTaskSchedule();
         }
      } else {
        searchResults = ctx.search(cls, queryOptions, "id");
      }

      return searchResults;
   }

   private Iterator<Object[]> handleTaskSchedule() throws GeneralException {
      // Loads every TaskSchedule and keeps the id of each whose description is not "Immediate task
      // runner", ignoring case.
      List taskSchedules = ctx.getObjects(TaskSchedule.class);
      if (taskSchedules != null) {
         List searchResults = new ArrayList();
         for (Iterator it = taskSchedules.iterator(); it.hasNext(); ) {
            TaskSchedule taskSchedule = (TaskSchedule) it.next();
            if (!"Immediate task runner".equalsIgnoreCase(taskSchedule.getDescription())) {
               searchResults.add(new Object[]{taskSchedule.getId()});
            }
         }
         return searchResults.iterator();
      }
      return null;
   }

   /**
    * Checks for a property in the persistence class mapping rather than a Java method; a mapping
    * failure is logged and treated as absent, so the matching timestamp filter is simply left out.
    */
   private boolean isMethodAvailable(Class cls, String property) {
      boolean isAvailable = false;

      try {
         ClassMappingUtil.ClassMapping classMapping = ClassMappingUtil.getClassMapping(cls);
         if (classMapping != null) {
            ClassMappingUtil.PropertyMapping propertyMapping = classMapping.getProperty(property);
            if (propertyMapping != null) {
               isAvailable = true;
            }
         }
      } catch (GeneralException e) {
         log.error(String.format("Unable to fetch class mapping for class '%s'", cls.getName()), e);
      }

      return isAvailable;
   }
   
   public MessageDestination getMessageDestination() {
      return messageDestination;
   }

   public TransformationConfig getTransformationConfig() {
      return transformationConfig;
   }

   public NamedTimestamp getNamedTimestamp() {
      return namedTimestamp;
   }

   /**
    * Reads the named data extract configuration.
    * @param yamlConfigName name of the extract configuration
    * @throws GeneralException
    */
   public DataExtractConfig readConfiguration(BranoBexContext ctx, String yamlConfigName) throws GeneralException {
      return ConfigurationUtil.getInstance().readConfiguration(ctx, yamlConfigName);
   }

   /*
    * Resolves the destination value, which may be a script, to a queue or composite destination.
    */
   private MessageDestination getMessageDestination(String messageDestinationValue) throws GeneralException {
      MessageDestination messageDestination = null;
      // The configured value is evaluated as a scriptlet; the result is handled below as null, a
      // Script, a String or a List.
      Scriptlet destinationScriptlet = new Scriptlet(messageDestinationValue, "string:");
      Object destinationObj = destinationScriptlet.toValue();
      if (destinationObj == null) {
         throw new GeneralException("No message destination was supplied");
      }

      if (destinationObj instanceof Script) {
         Script script = (Script) destinationObj;
         // The script runs with an empty argument map, and its result goes through the same
         // String/List handling as a literal value.
         destinationObj = ctx.runScript(script, new HashMap());
      }

      if (destinationObj instanceof String) {
         String queueName = (String) destinationObj;
         messageDestination = MessageDestination.queueBuilder()
               .setName(queueName)
               .build();
      } else if (destinationObj instanceof List) {
         List destinationNames = (List) destinationObj;
         // Every list element must be a String; otherwise toArray throws ArrayStoreException.
         String[] nameArray = (String[]) destinationNames.toArray(new String[destinationNames.size()]);
         // A list, even one with a single name, becomes a composite destination named from all of
         // its entries.
         String compositeDestinationName = MessageDestination.createCompositeDestinationName(nameArray);
         messageDestination = MessageDestination.compositeBuilder()
               .setName(compositeDestinationName)
               .build();
      } else {
         // Any other result type, such as a script returning a Map or a number, cannot be turned
         // into a destination.
         throw new GeneralException("Could not create the message destination");
      }

      return messageDestination;
   }
}
