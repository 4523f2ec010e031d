/*
 * Holds one checked patch operation: a type, a non-empty path and a value, built directly, from a
 * type name, or from the "/op", "/path" and "/value" properties of a JSON node. The other two
 * constructors delegate to the first, so all three apply the same checks, and a null value is
 * replaced by "@@NULL", so getValue never returns null. toString renders the three fields as
 * pretty-printed JSON.
 */
package branobex.accesshistory.changeevent;

import com.fasterxml.jackson.databind.JsonNode;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.tools.JsonHelper;
import branobex.tools.Util;

public class PatchOperation {

   private static final Log log = LogFactory.getLog(PatchOperation.class);

   private PatchOperationType operationType;
   private String path;
   private String value;

   public PatchOperation(PatchOperationType operationType, String path, String value) {

      if (operationType == null) {
         throw new IllegalArgumentException("Patch operation type is required.");
      }

      if (Util.isNullOrEmpty(path)) {
         throw new IllegalArgumentException("The Patch operation path is required.");
      }

      // a missing value is stored as a null marker
      if (value == null) {
         value = "@@NULL";
      }

      this.operationType = operationType;
      this.path = path;
      this.value = value;
   }

   public PatchOperation(String operationTypeName, String path, String value) {
      // valueOf throws IllegalArgumentException for an unknown name and NullPointerException for a
      // null one, before the delegated null check runs.
      this(PatchOperationType.valueOf(operationTypeName), path, value);
   }

   public PatchOperation(JsonNode jsonNode) {
      this(JsonHelper.findJsonProperty(jsonNode, "/op"),
           JsonHelper.findJsonProperty(jsonNode, "/path"),
           JsonHelper.findJsonProperty(jsonNode, "/value"));
   }

   public PatchOperationType getOperationType() {
      return this.operationType;
   }

   public String getPath() {
      return this.path;
   }

   public String getValue() {
      return this.value;
   }

   @Override
   public String toString() {
      return JsonHelper.keyValuesToJson(new JsonHelper.JsonOptions[]{JsonHelper.JsonOptions.PRETTY_PRINT},
                                        "operation_type", this.operationType,
                                        "path", this.path,
                                        "value", this.value);
   }
}
