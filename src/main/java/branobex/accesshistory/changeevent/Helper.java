package branobex.accesshistory.changeevent;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.tools.JsonHelper;
import branobex.tools.Pair;
import branobex.tools.Util;

public abstract class Helper {
   private static final Log log = LogFactory.getLog(Helper.class);

   /* Token used in Json Patch docs for the operation to perform */
   protected static final String PATCH_OPERATION_TOKEN = "/op";

   /* Token used in Json Patch docs for the change location */
   protected static final String PATCH_PATH_TOKEN = "/path";

   /* Token used in Json Patch docs for the value being changed */
   protected static final String PATCH_VALUE_TOKEN = "/value";

   /* Character used to concatenate path elements into an dot separated string */
   protected static final String EVENT_PATH_SEPARATOR = ".";

   /* Token used to indicate where the image elements are found within the event. */
   private static final String EVENT_IMAGE = "eventImage";

   /* Prefixed to image field names */
   public static final String FIELDS_PREFIX = "/" + EVENT_IMAGE + "/imageFields/";

   /* The length to skip for the image fields prefix */
   protected static final int IMAGE_FIELDS_OFFSET = FIELDS_PREFIX.length();

   /* Token used to identify the array object key property that uniquely identifies the object being indexed */
   public static final String KEY_PROP = "__key";

   /* Token used to identify the array object ID property that uniquely identifies the object being indexed */
   public static final String ID_PROP = "id";

   /* Marker to indicate when an array item found in the JSON being reviewed should no longer exist */
   public static final String DELETE_ITEM_MARKER = "__REMOVE_ME__";

   @SuppressWarnings("unchecked")
   public Helper() {
      super();
   }

   /**
    * Generates a Json Patch document describing the changes found between the 
    * two json strings provided.
    * 
    * @param earlierJson Json document representing the earlier or previous document state. 
    * @param laterJson Json document representing the later or current document state. 
    */
   @SuppressWarnings("unchecked")
   protected static String getJsonPatchDoc(String earlierJson, String laterJson) {
      return getJsonPatchDoc(earlierJson, laterJson, false);
   }
   
   /**
    * Generates a Json Patch document describing the changes found between the 
    * two json strings provided.
    * 
    * @param earlierJson Json document representing the earlier or previous document state. 
    * @param laterJson Json document representing the later or current document state. 
    */
   @SuppressWarnings("unchecked")
   protected static String getJsonPatchDoc(final String earlierJson, final String laterJson,
                                           final boolean pretty) {
      return JsonHelper.computeDiff(earlierJson, laterJson, pretty);
   }

   /**
    * Returns a boolean indicating whether or not the JSON path provided points to an array element. The determination
    * is made by examining the tail of the json path for a pattern of the: #/* where '#' stands for a number and '/*'
    * means any characters following (zero or more).
    */
   @SuppressWarnings("unchecked")
   protected static boolean isArrayElement(final String jsonPath) {
      // True when any "/" followed by a single digit appears after at least one leading character,
      // not only at the tail. "/roles/0/name" and "/a/12" match; "/0" does not, because ".+" needs
      // a character before the slash.
      return Util.isNotNullOrEmpty(jsonPath) && jsonPath.matches(".+/\\d/*.*");
   }

   /**
    * Returns a boolean indicating whether or not the String provided ends with a numeric digit.
    */
   @SuppressWarnings("unchecked")
   protected static boolean endsWithNumber(final String str) {
      // Only the final character is checked, so "role2" is true and "2role" is false.
      return Util.isNotNullOrEmpty(str) && str.matches(".*\\d$");
   }

   /**
    * Returns a string representation of the JSON property portion of the JSON Patch operation.
    */
   protected static String computePropName(final String[] pathElements) {
      return computePropName(pathElements, EVENT_PATH_SEPARATOR);
   }

   /**
    * Returns a string representation of the JSON property portion of the JSON Patch operation.
    */
   @SuppressWarnings("unchecked")
   protected static String computePropName(final String[] pathElements, final String fieldSeparator) {
      StringBuilder retval = null;

      // A null or empty array yields null, not an empty string.
      if (pathElements != null && pathElements.length > 0) {
         // A null or empty separator falls back to ".".
         String separator = Util.isNotNullOrEmpty(fieldSeparator) ? fieldSeparator : EVENT_PATH_SEPARATOR;
         retval = new StringBuilder();

         for (String item : pathElements) {
            // Slashes inside an element are replaced by the separator too. For example, ["a/b",
            // "c"] with "." gives "a.b.c".
            retval.append(retval.length() == 0 ? "" : separator).append(item.replace("/", separator));
         }

         if (log.isDebugEnabled()) {
            StringBuilder buf = new StringBuilder("Path Elements Cnt: " + pathElements.length);

            for (String item : pathElements) {
               buf.append("\n     ").append(item);
            }
            buf.append("\n").append("Prop Name: ").append(retval);

            log.debug(buf);
         }
      }

      return retval != null ? retval.toString() : null;
   }

   /**
    * This method returns the path items of the Json Patch operation, skipping the image fields
    * prefix, split on the numeric elements of the path.
    */
   @SuppressWarnings("unchecked")
   protected static String[] splitPathByNumber(final PatchOperation patchOperation) {
      return splitPathByNumber(patchOperation, IMAGE_FIELDS_OFFSET);
   }

   /**
    * This method returns the path items of the Json Patch operation, starting at the offset
    * provided, split on the numeric elements of the path.
    */
   @SuppressWarnings("unchecked")
   protected static String[] splitPathByNumber(final PatchOperation patchOperation, final int offset) {
      return splitPath(patchOperation, offset, "\\d+");
   }

   /**
    * This method returns the path items of the Json Patch operation, starting at the offset
    * provided, split on the delimiter provided ('/' by default). Leading and trailing '/'
    * characters are stripped from each item.
    */
   @SuppressWarnings("unchecked")
   protected static String[] splitPath(final PatchOperation patchOperation, int offset, 
                                       String delimiter) {
      // A negative offset is treated as 0.
      offset = Math.max(offset, 0);
      delimiter = Util.isNotNullOrEmpty(delimiter) ? delimiter : "/";
      String path = patchOperation != null ? patchOperation.getPath() : "";
      // String.split treats the delimiter as a regular expression, which is what allows "\\d+" to
      // be passed as the delimiter. With the image-fields offset of 24,
      // "/eventImage/imageFields/roles/0/name" becomes "roles/0/name". Splitting on "\\d+" gives
      // ["roles/", "/name"], and stripping gives ["roles", "name"].
      String[] retval = path.substring(offset).split(delimiter);

      for (int i=0; i < retval.length; i++) {
         // Stripping is needed because numeric splits leave the surrounding slashes on each piece.
         retval[i] = Util.stripLeadingTrailingChar(retval[i], '/');
      }

      if (log.isDebugEnabled()) {
         StringBuilder buf = new StringBuilder("Path Items:");

         buf.append("\nPath: ").append(path);
         buf.append("\nPath Item Cnt: ").append(retval.length);
         for (String item : retval) {
            buf.append("\n").append(item);
         }
         log.debug(buf.toString());
      }
      
      return retval;
   }

   @SuppressWarnings("unchecked")
   protected static String getItemIdFromJsonBase(String path, String jsonStr) {
      return getItemIdFromJson(path, 0, jsonStr);
   }

   @SuppressWarnings("unchecked")
   protected static String getItemIdFromJsonSingleBackRef(String path, String jsonStr) {
      return getItemIdFromJson(path, 1, jsonStr);
   }

   @SuppressWarnings("unchecked")
   protected static String getItemIdFromJsonDoubleBackRef(String path, String jsonStr) {
      return getItemIdFromJson(path, 2, jsonStr);
   }

   /**
    * Returns the item key from the JSON provided for the change event path provided. The last
    * backRefCnt elements (0 to 2) are removed from the path, then the object at the remaining path
    * is searched for the KEY_PROP and, failing that, the ID_PROP.
    */
   @SuppressWarnings("unchecked")
   private static String getItemIdFromJson(String path, int backRefCnt, String jsonStr) {
      String itemKey = null;

      if (Util.isNotNullOrEmpty(path) && Util.isNotNullOrEmpty(jsonStr) &&
          backRefCnt >= 0 && backRefCnt <= 2) {
         String idPath = null;
         String rootPath;

         // For "/roles/0/name", back-reference 0 looks under "/roles/0/name", 1 under "/roles/0",
         // and 2 under "/roles".
         switch (backRefCnt) {
            case 0:
               rootPath = path;
               break;
            case 1:
               rootPath = path.substring(0, path.lastIndexOf("/"));
               break;
            case 2:
               rootPath = path.substring(0, path.lastIndexOf("/"));
               rootPath = rootPath.substring(0, rootPath.lastIndexOf("/"));
               break;
            default:
               rootPath = null;
               break;
         }

         if (Util.isNotNullOrEmpty(rootPath)) {
            // Trailing slashes are removed only after the back-references are cut. A path ending
            // in "/" therefore spends one back-reference on the empty last element.
            rootPath = StringUtils.stripEnd(rootPath, "/");

            idPath = rootPath + "/" + KEY_PROP;
            itemKey = JsonHelper.findJsonProperty(jsonStr, idPath);

            // ID_PROP is tried only when KEY_PROP yields null at the same level.
            if (itemKey == null) {
               idPath = rootPath + "/" + ID_PROP;
               itemKey = JsonHelper.findJsonProperty(jsonStr, idPath);
            }
         }
         log.debug("idPath: " + idPath + "   itemKey: " + itemKey);
      }

      return itemKey;
   }

   /**
    * This method returns the containerKey from the JSON provided if it is found 
    * above the change event path provided, searching upwards until the event 
    * image element is reached.
    */
   @SuppressWarnings("unchecked")
   protected static String getContainerKeyFromJson(String path, String jsonStr) {
      String containerKey = null;

      if (Util.isNotNullOrEmpty(path) && Util.isNotNullOrEmpty(jsonStr)) {
         // The path itself is never searched; the search starts at its parent. For
         // "/eventImage/imageFields/roles/0/name", the levels tried are ".../roles/0",
         // ".../roles", and "/eventImage/imageFields", and the search stops on reaching
         // "/eventImage".
         String pathPtr = StringUtils.stripEnd(path, "/");
         boolean isFinished = pathPtr.endsWith(EVENT_IMAGE);
         String idPath;

         // The nearest ancestor holding a key wins. Higher levels are not examined once a key is
         // found.
         while (!isFinished && containerKey == null) {
            pathPtr = pathPtr.substring(0, pathPtr.lastIndexOf("/"));
            // The loop also ends when the path runs out without reaching the image element, in
            // which case the result is null.
            isFinished = Util.isNullOrEmpty(pathPtr) || pathPtr.endsWith(EVENT_IMAGE);

            if (!isFinished) {
               idPath = pathPtr + "/" + KEY_PROP;
               containerKey = JsonHelper.findJsonProperty(jsonStr, idPath);

               if (containerKey == null) {
                  idPath = pathPtr + "/" + ID_PROP;
                  containerKey = JsonHelper.findJsonProperty(jsonStr, idPath);
               }
               log.debug("search path '" + idPath + "' for container ID. Found: " + containerKey);
            }
         }

         log.debug("path: " + path + "   containerKey: " + containerKey);
      }

      return containerKey;
   }

   /**
    * This method returns a boolean indicating whether or not the JsonNode values are similar or not.
    * @param node1 An json node whose value is to be compared to node2.
    * @param node2 An json node whose value is to be compared to node1.
    * @return a boolean indicating whether or not the JsonNode values are similar or not.
    */
   @SuppressWarnings("unchecked")
   protected static boolean isSimilar(JsonNode node1, JsonNode node2) {
      boolean retval = false;

      // Two nulls are similar. Exactly one null is not.
      if (node1 == null || node2 == null) {
         if (node1 == null && node2 == null) {
            retval = true;                                     /* They are the same, null. */
         }
         else {
            log.debug("Both node values are required. Value for node1 is " +
                  (node1 == null ? "null" : "not null.") +
                  " Value for node2 is " +
                  (node2 == null ? "null." : "not null."));
         }
      }
      else if (node1.getNodeType().equals(node2.getNodeType())) {
         // Two empty arrays, or two empty objects, of the same node type are similar regardless of
         // anything else.
         if ((node1.isObject() || node1.isArray() || node2.isObject() || node2.isArray()) &&
             node1.isEmpty() && node2.isEmpty()) {
            retval = true;                               /* They can be considered similar if both are empty arrays or objects. */
         }
         else if (node1.isObject()) {
            // Objects count as similar only when both carry a key (KEY_PROP or ID_PROP) and the
            // key texts match. Objects without a key are never similar, whatever their content.
            JsonNode value1 = getKeyNode(node1);

            if (value1 != null && !value1.isMissingNode()) {
               JsonNode value2 = getKeyNode(node2);

               if (value2 != null && !value2.isMissingNode()) {
                  retval = value1.asText().equals(value2.asText());
               }
            }
            log.debug("Object is similar: " + retval);
         }
         else if (node1.isArray()) {
            ArrayNode node1array = (ArrayNode) node1;
            ArrayNode node2array = (ArrayNode) node2;
            JsonNode node1item;
            Iterator<JsonNode> node1items = node1array.elements();

            retval = false;

            // Two arrays are similar as soon as any item of one is similar to any item of the
            // other. The search stops at the first hit, so [1, 2] and [2, 9] are similar.
            while (node1items.hasNext() && !retval) {
               node1item = node1items.next();
               
               Iterator<JsonNode> node2items = node2array.elements();
               JsonNode node2item;
               
               while (node2items.hasNext() && !retval) {
                  node2item = node2items.next();
                  
                  /* Recursive call to allow each containing element to determine similarity and because, at this point, it could be anything. */
                  retval = isSimilar(node1item, node2item);
               }
            }

            log.debug("Array is similar: " + retval);
         }
         else {
            // Non-container values of the same type must be exactly equal.
            retval = node1.equals(node2);
         }
      }

      log.debug("\nnode1: " + node1 + "\nnode2: " + node2 + "\nis similar: " + retval);

      return retval;
   }

   /**
    * This method returns a boolean indicating whether or not the JsonNode values are equal.
    * @param node1 An json node whose value is to be compared to node2.
    * @param node2 An json node whose value is to be compared to node1.
    * @return a boolean indicating whether or not the JsonNode values are equal.
    */
   @SuppressWarnings("unchecked")
   protected static boolean isEqual(JsonNode node1, JsonNode node2) {
      boolean retval = false;

      if (node1 != null && node2 != null && node1.getNodeType().equals(node2.getNodeType())) {
         if (node1.isObject()) {
            JsonNode key1 = getKeyNode(node1);
            // The second key is looked up only when the first object has one. An object without a
            // key therefore always falls back to full equality.
            JsonNode key2 = key1 != null ? getKeyNode(node2) : null;
            boolean isKeyEqual = key1 != null && key2 != null &&
                                 key1.asText().equals(key2.asText());

            // Objects that share a key text are equal even if every other field differs. Only
            // without a matching key does full node equality decide.
            retval = isKeyEqual || JsonHelper.isJsonNodesEqual(node1, node2);
         }
         else {
            retval = JsonHelper.isJsonNodesEqual(node1, node2);
         }
      }

      return retval;
   }

   /**
    * This method returns the JsonNode containing the key for the containing JSON node provided. 
    * Typically this will be an array object and the key is used to indicate how the JSON nodes
    * in an array should be compared when syncing arrays.
    */
   private static JsonNode getKeyNode(JsonNode rootNode) {
      JsonNode keyNode = null;

      if (rootNode != null) {
         // KEY_PROP takes precedence. ID_PROP is consulted only when KEY_PROP is absent.
         keyNode = rootNode.get(KEY_PROP);

         if (keyNode == null || keyNode.isMissingNode()) {
            log.debug("Identifier was not found using the '" + KEY_PROP +
                      "' property. Looking for '" + ID_PROP + "' now.");

            keyNode = rootNode.get(ID_PROP);
            // A missing node is normalized to null, so callers only need a null check.
            keyNode = keyNode != null && !keyNode.isMissingNode() ? keyNode : null;

            if (keyNode == null) {
               String msgPrefix = "Identifier was not found using property '" +
                                  ID_PROP +"'.";

               if (log.isTraceEnabled()) {
                  log.trace(msgPrefix + " No key field for JSON:\n" +
                            rootNode.toPrettyString());
               }
               else {
                  log.debug(msgPrefix);
               }
            }
         }
      }

      return keyNode;
   }

   /**
    * This method aligns matching JSON array items so Json Patch operations can be compared between 
    * two JSON strings. The method will attempt to align according to the 
    * order of similar items in the two JSON arrays.
    * 
    * @param json1 The first JSON whose array element positions will be aligned with the same elements in json2.
    * @param json2 The second JSON whose array element positions will be aligned with the same elements in json1.
    * @return A Pair of Json strings with similar nodes, if compatible, in the same node array position. 
    *         If no alignment occurred, the same json strings will be returned.
    */
   @SuppressWarnings("unchecked")
   protected static Pair<String, String> syncArrays(String json1, String json2) {
      // Taken before any work so the debug timing at the end covers the recursive calls too.
      long startTime = System.currentTimeMillis();

      if (log.isDebugEnabled()) {
         log.debug("Sync'ing arrays for:\njson1: " + json1 + "\njson2: " + json2);
      }

      Pair retval = new Pair<String, String>(json1, json2);
      boolean isJsonEqual = JsonHelper.isJsonNodesEqual(json1, json2);

      // Null or empty input, or inputs that are already equal, skip alignment. The pair built
      // above is then returned as given, except for the equal case below.
      if (Util.isNotNullOrEmpty(json1) && Util.isNotNullOrEmpty(json2) && !isJsonEqual) {
         JsonNode root1 = JsonHelper.getJsonNode(json1);
         JsonNode root2 = JsonHelper.getJsonNode(json2);

         // Roots of different node types, or roots that did not parse, are only logged. The
         // original strings are returned.
         if (root1 != null && root2 != null && root1.getNodeType().equals(root2.getNodeType())) {
            switch (root1.getNodeType()) {
               case ARRAY:
                  log.debug("Processing as an array.");

                  // If the earlier array is empty, every later item is added, nothing is
                  // reordered and the original strings are returned.
                  if (!root1.isEmpty()) {
                     ArrayNode arrayNode1 = (ArrayNode) root1;
                     ArrayNode arrayNode2 = (ArrayNode) root2;
                     JsonNode item1, item2;
                     
                     /* Pairs of (index in array 1, index in array 2) for matching nodes */
                     List<Pair<Integer, Integer>> commonNodes = new ArrayList<Pair<Integer, Integer>>();
                     List<Pair<Integer, Integer>> similarNodes = new ArrayList<Pair<Integer, Integer>>();
                     List<JsonNode> removedNodes = new ArrayList<JsonNode>();
                     List<JsonNode> addedNodes = new ArrayList<JsonNode>();
                     List<Integer> commonFoundJs = new ArrayList<Integer>();
                     List<Integer> similarFoundJs = new ArrayList<Integer>();
                     boolean found;

                     // First pass over the earlier array: each earlier item is paired with the
                     // first later item that is equal, or else similar, and not already claimed
                     // by any earlier item. Earlier items with no partner are recorded as
                     // removed.
                     for (int i = 0; i < arrayNode1.size(); i++) {
                        item1 = arrayNode1.get(i);
                        found = false;

                        for (int j = 0; j < arrayNode2.size() && !found; j++) {
                           item2 = arrayNode2.get(j);

                           // Equality is tested first. If an equal later item has already been
                           // claimed, the similar branch is not tried for that index and the
                           // search moves on.
                           if (isEqual(item1, item2)) {
                              // Equal and similar claims are tracked in separate lists, but a later
                              // index taken as "equal" by one earlier item cannot be taken as
                              // "similar" by another, and the reverse.
                              if (!commonFoundJs.contains(j) && !similarFoundJs.contains(j)) {
                                 commonFoundJs.add(Integer.valueOf(j));
                                 commonNodes.add(new Pair(Integer.valueOf(i), Integer.valueOf(j)));
                                 found = true;

                                 if (log.isDebugEnabled()) {
                                    log.debug("JSON values are equal:\nitem1: " + item1.toString() + "\nitem2: " +
                                              item2.toString());
                                 }
                              }
                           }
                           else if (isSimilar(item1, item2)) {
                              if (!similarFoundJs.contains(j) && !commonFoundJs.contains(j)) {
                                 similarFoundJs.add(Integer.valueOf(j));
                                 similarNodes.add(new Pair(Integer.valueOf(i), Integer.valueOf(j)));
                                 found = true;

                                 if (log.isDebugEnabled()) {
                                    log.debug("JSON values are similar:\nitem1: " + item1.toString() + "\nitem2: " +
                                              item2.toString());
                                 }
                              }
                           }
                        }

                        if (!found) {
                            log.debug("Item was not found in the later JSON. It is a removed node.\n");
                           removedNodes.add(item1);
                        }
                     }

                     List<Integer> addedFoundJs = new ArrayList<Integer>();

                     // Second pass over the later array: a later item counts as added only if no
                     // earlier item is equal or similar to it. Each earlier index can satisfy one
                     // later item at most.
                     for (int i = 0; i < arrayNode2.size(); i++) {
                        item2 = arrayNode2.get(i);
                        found = false;

                        for (int j = 0; j < arrayNode1.size() && !found; j++) {
                           item1 = arrayNode1.get(j);

                           // The arguments are reversed here. Later items are matched against
                           // earlier ones, so addedFoundJs holds indexes into array 1, not array
                           // 2.
                           if (isEqual(item2, item1) || isSimilar(item2, item1)) {
                              if (!addedFoundJs.contains(j)) {
                                 addedFoundJs.add(Integer.valueOf(j));
                                 found = true;
                              }
                           }
                        }

                        if (!found) {
                           log.debug("Item was not found in the earlier JSON. It is an added node.\n");
                           addedNodes.add(item2);
                        }
                     }

                     ArrayNode newArrayNode1 = JsonHelper.getObjectMapper().createArrayNode();
                     ArrayNode newArrayNode2 = JsonHelper.getObjectMapper().createArrayNode();

                     // Array 2 gets one DELETE_ITEM_MARKER text node for each removed item, while
                     // array 1 gets the removed item itself, at the same index. Example: earlier
                     // [a, b] and later [b, c] with plain values give [a, b] and
                     // ["__REMOVE_ME__", b, c].
                     for (JsonNode node : removedNodes) {
                        newArrayNode1.add(node);
                        newArrayNode2.add(
                              JsonHelper.getObjectMapper().createObjectNode().textNode(DELETE_ITEM_MARKER));

                        if (log.isDebugEnabled()) {
                           log.debug("Removed node: " + node.toString());
                        }
                     }

                     /* For similar nodes, replace node found in node1 array with matching node found in 
                      * node2 array position. */
                     for (Pair pair : similarNodes) {
                        JsonNode jNode1 = arrayNode1.get(((Integer) pair.getFirst()).intValue());
                        JsonNode jNode2 = arrayNode2.get(((Integer) pair.getSecond()).intValue());

                        newArrayNode1.add(jNode1);
                        newArrayNode2.add(jNode2);

                        if (log.isDebugEnabled()) {
                           log.debug("Similar nodes:\nitem1: " + jNode1.toString() + "\nitem2: " +
                                     jNode2.toString());
                        }
                     }

                     /* For common nodes, replace node found in node1 array with matching node found in 
                      * node2 array position. */
                     for (Pair pair : commonNodes) {
                        JsonNode jNode1 = arrayNode1.get(((Integer) pair.getFirst()).intValue());
                        JsonNode jNode2 = arrayNode2.get(((Integer) pair.getSecond()).intValue());

                        newArrayNode1.add(jNode1);
                        newArrayNode2.add(jNode2);

                        if (log.isDebugEnabled()) {
                           log.debug("Equal nodes:\nitem1: " + jNode1.toString() + "\nitem2: " + jNode2.toString());
                        }
                     }

                     // Added items go into array 2 only and come last, after every item that both
                     // arrays hold at the same index, so array 2 is longer than array 1 by the
                     // number of added nodes.
                     for (JsonNode node : addedNodes) {
                        newArrayNode2.add(node);

                        if (log.isDebugEnabled()) {
                           log.debug("Added node: " + node.toString());
                        }
                     }

                     if (log.isDebugEnabled()) {
                        StringBuilder buf = new StringBuilder();

                        buf.append("\nNumber of 'added' nodes: ").append(addedNodes.size()).
                            append("\nNumber of 'removed' nodes: ").append(removedNodes.size()).
                            append("\nNumber of 'similar' nodes: ").append(similarNodes.size()).
                            append("\nNumber of 'common' nodes: ").append(commonNodes.size()).
                            append("\nRoot1 Node Before sync: ").append(arrayNode1).
                            append("Root1 Node After sync: ").append(newArrayNode1).
                            append("\nRoot2 Node Before sync: ").append(arrayNode2).
                            append("Root2 Node After sync: ").append(newArrayNode2);
                        log.debug(buf);
                     }

                     ((ArrayNode) root1).removeAll();
                     ((ArrayNode) root1).addAll(newArrayNode1);

                     ((ArrayNode) root2).removeAll();
                     ((ArrayNode) root2).addAll(newArrayNode2);

                     // Both results are re-serialized from the rebuilt trees, so formatting may
                     // differ from the input strings even where values match.
                     retval = new Pair(root1.toString(), root2.toString());
                  }
                  else {
                     /* Nothing to align when the earlier array is empty. */
                     log.debug("The earlier array is empty. No work to do.");
                  }
                  break;
               case OBJECT:
                  log.debug("Processing as an object.");

                  if (!root1.isEmpty() && !root2.isEmpty()) {
                     Iterator<String> fieldnames = root1.fieldNames();

                     // Only field names present in root1 are visited. A field that exists only in
                     // root2 is left as it is.
                     while (fieldnames.hasNext()) {
                        String fieldname = fieldnames.next();
                        JsonNode node1 = root1.get(fieldname);
                        JsonNode node2 = root2.get(fieldname);
                        String node1AsString = node1 != null ? node1.toString() : null;
                        String node2AsString = node2 != null ? node2.toString() : null;

                        if (log.isDebugEnabled()) {
                           log.debug("\nProcessing field: " + fieldname + "\nnode1: " + node1AsString + "\nnode2: " +
                                     node2AsString);
                        }

                        /* Call this recursively to handle nested objects or arrays */
                        Pair syncResult = syncArrays(node1AsString, node2AsString);

                        // syncArrays never returns null, so this always runs. root1's field is
                        // always reset, but root2's is replaced only when the second value is
                        // non-null, so a missing field is not added to root2.
                        if (syncResult != null) {
                           ((ObjectNode) root1).set(fieldname, JsonHelper.getJsonNode((String) syncResult.getFirst()));

                           if (syncResult.getSecond() != null) {
                              ((ObjectNode) root2).set(fieldname,
                                                       JsonHelper.getJsonNode((String) syncResult.getSecond()));
                           }
                           // Rebuilt after every field so the returned pair reflects all fields
                           // processed so far.
                           retval = new Pair(root1.toString(), root2.toString());
                        }
                     }
                  }
                  else {
                     log.debug("One or both of the JSON objects are empty. No work to do.");
                  }
                  break;
               default:
                  /* Primitive values have no arrays to align. */
            }
         }
         else {
            boolean isContainerRoot1 = root1 != null ? root1.isArray() || root1.isObject() : false;
            boolean isContainerRoot2 = root2 != null ? root2.isArray() || root2.isObject() : false;

            if (isContainerRoot1 || isContainerRoot2) {
               if (log.isDebugEnabled()) {
                  log.debug("JsonNode objects of type 'array' or 'object' should not be null " +
                            "and the types should match.\n" +
                            (root1 == null ?
                                  "Node1 is null." :
                                  "Node1 Type: " + root1.getNodeType() + "  Value: " + root1.toString()) + "\n" +
                            (root2 == null ?
                                  "Node2 is null." :
                                  "Node2 Type: " + root2.getNodeType() + "  Value: " + root2.toString()));
               }
            }
            else {
               /* Properties may not match when one is primitive JSON value and the other is null or the 
                * other primitive JSON value is a different type */
               if (log.isDebugEnabled()) {
                  log.debug("Primitive JsonNode objects have a property mismatch. " +
                            "This can happen when one JSON object does not have the property " +
                            "and the other does.\n" +
                            (root1 == null ?
                                  "Node1 is null." :
                                  "Node1 Type: " + root1.getNodeType() + "  Value: " + root1.toString()) + "\n" +
                            (root2 == null ? 
                                  "Node2 is null." :
                                  "Node2 Type: " + root2.getNodeType() + "  Value: " + root2.toString()));
               }
            }
         }
      }
      else if (isJsonEqual) {
         log.debug("The JSON strings are the same. No work to do.");
         // When the inputs compare equal, json1 is returned in both positions.
         retval = new Pair(json1, json1);
      }
      else {
         log.debug("Both JSON strings must have a value.\nValue of json1: " + json1 + "\nValue of json2: " + json2);
      }

      if (log.isDebugEnabled()) {
         log.debug("Finished syncArrays in " + (System.currentTimeMillis() - startTime) + " ms.\njson1: " +
                   json1 + "\njson2: " + json2);
      }

      return retval;
   }
}
