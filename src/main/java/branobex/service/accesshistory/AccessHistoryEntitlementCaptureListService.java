/*
 * Lists the entitlements recorded in one historical identity capture, showing for each entitlement
 * the latest snapshot taken on or before that capture's effective date. The public method loads
 * the identity capture and builds native SQL from fragments chosen by the query parameters. It
 * runs the SQL twice, once unpaged to count matches and once paged and ordered to fetch rows. Each
 * fetched row is loaded as a full entity and its JSON, rebuilt first when stored as a patch, is
 * turned into a DTO. The DTO is then enriched from the latest matching managed-attribute capture
 * and from the entitlement's own image fields.
 */
package branobex.service.accesshistory;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.model.HistoricalEntitlementCaptureDTO;
import branobex.api.BranoBexContext;
import branobex.integration.ListResult;
import branobex.object.Filter;
import branobex.object.ManagedAttribute;
import branobex.object.QueryOptions;
import branobex.object.accesshistory.HistoricalCapture;
import branobex.object.accesshistory.HistoricalEntitlementCapture;
import branobex.object.accesshistory.HistoricalIdentityCapture;
import branobex.object.accesshistory.HistoricalManagedAttributeCapture;
import branobex.service.BaseListResourceColumnSelector;
import branobex.service.BaseListServiceContext;
import branobex.service.ListServiceColumnSelector;
import branobex.tools.GeneralException;
import branobex.tools.Internationalizer;
import branobex.tools.JsonHelper;
import branobex.tools.Util;
import branobex.web.UserContext;
import branobex.web.util.WebUtil;

public class AccessHistoryEntitlementCaptureListService extends BaseAccessHistoryCaptureListService<BaseListServiceContext> {

   private static final Log log = LogFactory.getLog(AccessHistoryEntitlementCaptureListService.class);
   /**
    * Compared with the entitlement capture type to decide when the raw attribute value is shown as
    * the display value and the row is flagged as a permission.
    */
   private static final String ENTITLEMENT_TYPE_PERMISSION = "Permission";
   private UserContext userContext;

   public AccessHistoryEntitlementCaptureListService(BranoBexContext ahContext,
                                                     BaseListServiceContext listServiceContext,
                                                     ListServiceColumnSelector columnSelector,
                                                     UserContext userContext) {
      super(ahContext, listServiceContext, columnSelector);
      this.userContext = userContext;
   }

   /**
    * Passes an empty parameter map, so no text search is applied and additional-only filtering
    * stays off.
    */
   public ListResult getAccessHistoryEntitlementCaptureDetails(String captureId) throws GeneralException, Exception {
      return this.getAccessHistoryEntitlementCaptureDetails(captureId, new HashMap<>());
   }

   /**
    * Get HistoricalEntitlementCapture list
    * @param captureId
    * @param queryParams
    * @return entitlementCaptureListResult
   */
   public ListResult getAccessHistoryEntitlementCaptureDetails(String captureId, Map<String, String> queryParams) throws GeneralException, Exception  {

      if (captureId == null) {
         throw new GeneralException("CaptureId is required to get the entitlement Capture details.");
      }
      HistoricalIdentityCapture identityCapture = context.getObjectById(HistoricalIdentityCapture.class, captureId);
      List<HistoricalEntitlementCaptureDTO> entitlementCaptureDTOs = new ArrayList<>();
      // Computed before the null check, so whatever it returns is attached to the result even when
      // the capture lookup finds nothing.
      Map captureMetadata = getIdentityCaptureMetadata(identityCapture);
      int total = 0;
      // A missing capture or an empty entitlement id list yields an empty list with total 0.
      if ( identityCapture != null ) {
         Date identityCaptureEffectiveDate = identityCapture.getEffectiveDate();
         List<String> entitlementIds = identityCapture.getEntitlementIds();

         if (!Util.isEmpty(entitlementIds)) {

            QueryOptions qo = super.createQueryOptions();
            List<QueryOptions.Ordering> orderings = null;
            orderings = qo.getOrderings();

           // Defaults to attribute name ascending. Only the first ordering is read, and any column
           // other than application_name falls back to attribute_name.
           String sortOrder = "ASC", sortColumn = "attribute_name";
            if(null != orderings && !orderings.isEmpty()){
               if(!orderings.get(0).isAscending()){
                 sortOrder = "DESC";
               }
               if(orderings.get(0).getColumn().equals("application_name")){
                    sortColumn = "application_name";
                }
            }

            // The subquery groups by identity_entitlement_id and keeps each one's max effective
            // date on or before the capture date, and the join keeps only the t1 row at that date.
            // The role attributes detectedRoles and assignedRoles are excluded. The WHERE
            // fragments follow the subquery's FROM, so unqualified columns there resolve to hec
            // and the filters decide which rows compete for the max date.
            String countSQL = "sql:SELECT count(t1.id) ",
               startSQL = "sql:SELECT t1.id, t1.identity_entitlement_id, t1.attribute_name, t1.attribute_value, t1.granted_by_role ",
                 fromSQL = " FROM spt_hist_entitlement_capture t1 INNER JOIN " +
                     "(SELECT hec.identity_entitlement_id, max(hec.effective_date) max_date " +
                     "FROM spt_hist_entitlement_capture hec ",
                 whereClauseSQL = " WHERE ",
                 whereAdditionalOnlySQL = "granted_by_role = :grantedByRole AND ",
                 whereAppOrNameOrValueSQL = "(UPPER(attribute_name) LIKE :appOrNameOrValueSearch OR  " + "UPPER(attribute_value) LIKE :appOrNameOrValueSearch OR " +
                         " UPPER(application_name) LIKE :appOrNameOrValueSearch OR  " +
                         "UPPER(display_value) LIKE :appOrNameOrValueSearch) AND ",
                 whereSQL = "hec.effective_date <= :date and hec.identity_entitlement_id in " +
                     "(:entitlementIdSet) and hec.attribute_name not in ('detectedRoles','assignedRoles') group by hec.identity_entitlement_id ) t2 ON " +
                     "t1.identity_entitlement_id = t2.identity_entitlement_id " +
                     "AND t1.effective_date = t2.max_date ",
                 orderByAttributeNameSQLAsc = "ORDER BY t1.attribute_name ASC, t1.id ASC ",
                 orderByAttributeNameSQLDesc = "ORDER BY t1.attribute_name DESC, t1.id DESC ",
                 orderByApplicationNameSQLAsc = "ORDER BY t1.application_name ASC, t1.id ASC ",
                 orderByApplicationNameSQLDesc = "ORDER BY t1.application_name DESC, t1.id DESC ";
            String appOrNameOrValueQueryParam = queryParams.get("entAppOrNameOrValue"), appOrNameOrValueSearch = "";
            if ( Util.isNotNullOrEmpty(appOrNameOrValueQueryParam) ) {
               // keep the sharp s out of the upper-casing by swapping it for a placeholder character
               if(appOrNameOrValueQueryParam.indexOf('ß')>-1){
                  // Java upper-cases ß to the two letters SS, which would stop the search matching
                  // text that keeps ß. For example, "straße" becomes "STRAßE%".
                  appOrNameOrValueSearch = appOrNameOrValueQueryParam.replace("ß", "香");
                  appOrNameOrValueSearch = appOrNameOrValueSearch.toUpperCase();
                  appOrNameOrValueSearch = appOrNameOrValueSearch.replace("香", "ß") + "%";
               }else{
                  // The trailing % makes the LIKE a case-insensitive prefix match, so "ab" becomes
                  // "AB%".
                  appOrNameOrValueSearch = appOrNameOrValueQueryParam.toUpperCase() + "%";
            }
            }
            String finalWhereSQL = "";
            Map paramMap = new HashMap();
            // Additional-only adds granted_by_role = false ahead of the optional text search. For
            // example, additionalOnly true with search "ab" gives " WHERE granted_by_role =
            // :grantedByRole AND (UPPER(...) LIKE :appOrNameOrValueSearch ...) AND
            // hec.effective_date <= ...".
            if ( Util.otob(queryParams.get("additionalOnly")) ) {
               paramMap.put("grantedByRole", false);
               if ( Util.isNotNullOrEmpty(appOrNameOrValueSearch) ) {
                  paramMap.put("appOrNameOrValueSearch", appOrNameOrValueSearch);
                  finalWhereSQL = whereClauseSQL + whereAdditionalOnlySQL + whereAppOrNameOrValueSQL + whereSQL;
               } else {
                  finalWhereSQL = whereClauseSQL + whereAdditionalOnlySQL + whereSQL;
               }
            } else if ( Util.isNotNullOrEmpty(appOrNameOrValueSearch) ) {
               paramMap.put("appOrNameOrValueSearch", appOrNameOrValueSearch);
               finalWhereSQL = whereClauseSQL + whereAppOrNameOrValueSQL + whereSQL;
            }
            // Covers the one remaining case, with no additional-only flag and no search text. The
            // branches above leave finalWhereSQL empty in exactly this case.
            if (!Util.otob(queryParams.get("additionalOnly")) && Util.isNullOrEmpty(appOrNameOrValueSearch)) {
               finalWhereSQL = whereClauseSQL + whereSQL;
            }
            // The date is bound as epoch milliseconds taken from the identity capture's effective
            // date.
            paramMap.put("date", identityCaptureEffectiveDate.getTime());
            paramMap.put("entitlementIdSet", entitlementIds);

            // Copies the paging options but resets the first row and limit to zero, so the count
            // is not cut down to the current page.
            QueryOptions noLimitsQo = new QueryOptions(qo);
            noLimitsQo.setFirstRow(0);
            noLimitsQo.setResultLimit(0);
            Iterator noLimitObjArrIter = context.search(countSQL + fromSQL + finalWhereSQL, paramMap, noLimitsQo);
            if ( noLimitObjArrIter != null ) {
               if (noLimitObjArrIter.hasNext()) {
                  // The count query yields a single value per row. total keeps the last value
                  // read.
                  while (noLimitObjArrIter.hasNext()) {
                     Object nextRow = noLimitObjArrIter.next();
                     total = Util.otoi(nextRow);
                  }
               }
            }
            Iterator objArrIter = null;
            // sortColumn only ever holds application_name or attribute_name, so exactly one of
            // these two blocks runs. Ties are broken on t1.id in the same direction, which keeps
            // page boundaries stable.
            if(sortColumn.equalsIgnoreCase("application_name")) {
               if(sortOrder.equals("ASC")) {
                    objArrIter = context.search(startSQL + fromSQL + finalWhereSQL + orderByApplicationNameSQLAsc, paramMap, qo);
               }else{
                     objArrIter = context.search(startSQL + fromSQL + finalWhereSQL + orderByApplicationNameSQLDesc, paramMap, qo);
                }
            }
            if(sortColumn.equalsIgnoreCase("attribute_name")){
                if(sortOrder.equals("ASC")) {
                    objArrIter = context.search(startSQL + fromSQL + finalWhereSQL + orderByAttributeNameSQLAsc, paramMap, qo);
               }else{
                        objArrIter = context.search(startSQL + fromSQL + finalWhereSQL + orderByAttributeNameSQLDesc, paramMap, qo);
                }
            }
            if ( objArrIter != null ) {
               if (objArrIter.hasNext()) {
                  while (objArrIter.hasNext()) {
                     Object nextRow = objArrIter.next();
                     // Column positions follow startSQL: id, identity_entitlement_id,
                     // attribute_name, attribute_value, granted_by_role.
                     Object[] objArr = (Object[])nextRow;
                     String id = (String)objArr[0];
                     String identityEntitlementId = (String)objArr[1];
                     String attributeName = (String)objArr[2];
                     String attributeValue = (String)objArr[3];
                     // Rows are kept only when both ids are present and the entitlement id belongs
                     // to this identity capture. total still counts every SQL match, so the list
                     // can be shorter than total suggests.
                     if (id != null && identityEntitlementId != null && entitlementIds.contains(identityEntitlementId)) {
                        HistoricalEntitlementCapture entitlementCapture = context.getObjectById(HistoricalEntitlementCapture.class, id);
                        try {

                           ObjectMapper mapper = JsonHelper.getObjectMapper();
                           HistoricalEntitlementCaptureDTO entitlementCaptureDTO = new HistoricalEntitlementCaptureDTO(id, identityEntitlementId, attributeName, attributeValue);
                           JsonNode entitlementCaptureJsonContent = null;
                           // Patch captures hold only differences, so getPatchedCapture rebuilds
                           // the full JSON before it is parsed.
                           if (entitlementCapture.isPatch()) {
                              entitlementCaptureJsonContent = mapper.readTree(HistoricalCapture.getPatchedCapture(entitlementCapture, context));
                           } else {
                              entitlementCaptureJsonContent = mapper.readTree(entitlementCapture.getJson());
                           }
                           // Only the image-field subtree of the entitlement JSON is passed on.
                           // The full entity is passed too, so its associated managed-attribute
                           // capture can be looked up.
                           entitlementCaptureDTO = populateAdditionalFieldsEntitlementCaptureDTO(getJsonNode(entitlementCaptureJsonContent), identityCaptureEffectiveDate,
                              entitlementCapture, entitlementCaptureDTO);
                           entitlementCaptureDTOs.add(entitlementCaptureDTO);
                        } catch (JsonProcessingException e) {
                           log.error(e);
                           throw new GeneralException(e);
                        }

                     }
                  }
               }
            }
         }
      }

      ListResult entitlementCaptureListResult = new ListResult(entitlementCaptureDTOs, total);
      entitlementCaptureListResult.setMetaData(captureMetadata);

      return entitlementCaptureListResult;
   }

   /**
    * Returns eventImage.imageFields. Jackson's path never returns null, so a missing key yields a
    * missing node rather than null, and null comes back only for null input.
    */
   private JsonNode getJsonNode(JsonNode node) {
      JsonNode imageFields = null;
      if(node!=null)
      {
         imageFields = node.path("eventImage").path("imageFields");
      }
      return imageFields;
   }

   /**
    * Reads a string through WebUtil and gives null when the node itself is null.
    */
   private String getValue(JsonNode node, String key) {
      String value = null;
      if(node!=null)
      {
         value=WebUtil.getJSONString(node, key);
      }
      return value;
   }

   /**
    * Reads a date through WebUtil and gives null when the node itself is null.
    */
   private Date getDate(JsonNode node, String key) {
      Date value = null;
      if(node!=null)
      {
         value=WebUtil.getJSONDate(node, key);
      }
      return value;
   }

   /**
    * Gather additional field information from the JSONContent and place into entitlementCaptureDTO object
    * @param node
    * @param identityCaptureDate
    * @param entitlementCapture
    * @param dto
    * @return dto
    */
   private HistoricalEntitlementCaptureDTO populateAdditionalFieldsEntitlementCaptureDTO(JsonNode node, Date identityCaptureDate,
                                                                                         HistoricalEntitlementCapture entitlementCapture, HistoricalEntitlementCaptureDTO dto) throws Exception {

      // node is the imageFields subtree handed over by the caller, so these keys are read relative
      // to it.
      JsonNode applicationNode = node.path("application");
      if (applicationNode != null) {
         String application = getValue(applicationNode, "name");
         dto.setApplication(application);
      }
      String accountName = getValue(node, "nativeIdentity");
      dto.setAccountName(accountName);

      String displayName = getValue(node.path("identity"), "name");
      dto.setDisplayName(displayName);

      // The managed-attribute capture supplies the elevated-access flag, display name and
      // classifications that the entitlement snapshot does not carry.
      HistoricalManagedAttributeCapture managedAttributeCapture = getAssocManagedAttribute(context, identityCaptureDate, entitlementCapture);
      if ( managedAttributeCapture != null ) {
         ObjectMapper mapper = JsonHelper.getObjectMapper();
         JsonNode managedAttrCaptureJsonContent = null;
         if ( managedAttributeCapture.isPatch() ) {
            managedAttrCaptureJsonContent = mapper.readTree(HistoricalCapture.getPatchedCapture(managedAttributeCapture, context));
         } else {
            managedAttrCaptureJsonContent = mapper.readTree(managedAttributeCapture.getJson());
         }
         if (managedAttrCaptureJsonContent != null) {


            // Each read goes through getJsonNode, so these keys come from the managed attribute's
            // eventImage.imageFields.
            String elevatedAccess = getValue(getJsonNode(managedAttrCaptureJsonContent), "elevatedAccess");
            dto.setElevatedAccess(elevatedAccess);
            String displayValue = getValue(getJsonNode(managedAttrCaptureJsonContent), "displayableName");
            dto.setDisplayValue(displayValue);
            JsonNode classificationNodes = getJsonNode(managedAttrCaptureJsonContent).path("classifications");
            // Classifications are set only for a non-empty array. Each element adds its
            // classification.name, which may be null when the key is absent.
            if (classificationNodes.isArray()) {
               if (classificationNodes.size() != 0) {
                  List<String> classifications = new ArrayList<>();
                  for (JsonNode classificationNode : classificationNodes) {
                     String name = WebUtil.getJSONString(classificationNode.path("classification"), "name");
                     classifications.add(name);
                  }
                  dto.setClassifications(classifications);
               }
            }
         }
      }
      // This runs after the managed-attribute block and overrides any displayableName set there.
      // Only the exact type string Permission triggers it, or a missing managed-attribute capture.
      if ( managedAttributeCapture == null || entitlementCapture.getType().equals(ENTITLEMENT_TYPE_PERMISSION)) {
         dto.setDisplayValue(dto.getAttributeValue());
         dto.setPermission(true);
   }
      if (entitlementCapture != null) {
         ObjectMapper mapper = JsonHelper.getObjectMapper();
         JsonNode entitlementCaptureJsonContent = null;
         // The entitlement JSON is parsed again here, independently of the parse done by the
         // caller.
         if (entitlementCapture.isPatch()) {
            entitlementCaptureJsonContent = mapper.readTree(HistoricalCapture.getPatchedCapture(entitlementCapture, context));
         } else {
            entitlementCaptureJsonContent = mapper.readTree(entitlementCapture.getJson());
   }
         if (entitlementCaptureJsonContent != null) {


            String disconnected = getValue(getJsonNode(entitlementCaptureJsonContent), "disconnected");
            dto.setDisconnected(disconnected);
            Date startDate = getDate(getJsonNode(entitlementCaptureJsonContent), "startDate");
            // The dates are formatted with the list context's locale and the user's time zone,
            // with the boolean set to true in both calls.
            String localizedStartDate = Internationalizer.getLocalizedDate(startDate, true, listServiceContext.getLocale(), listServiceContext.getUserTimeZone());
            dto.setStartDate(localizedStartDate);
            Date endDate = getDate(getJsonNode(entitlementCaptureJsonContent), "endDate");
            String localizedEndDate = Internationalizer.getLocalizedDate(endDate, true, listServiceContext.getLocale(), listServiceContext.getUserTimeZone());
            dto.setEndDate(localizedEndDate);
         }
}

      return dto;
   }

   /**
    * Gets the most recent HistoricalManagedAttributeCapture on or before the identity capture date
    * that matches the given entitlement
    * @param context
    * @param identityCaptureDate
    * @param entitlementCapture
    * @return HistoricalManagedAttributeCapture if one exists
    * @throws GeneralException
    */
   private HistoricalManagedAttributeCapture getAssocManagedAttribute(BranoBexContext context,
                                                                      Date identityCaptureDate,
                                                                      HistoricalEntitlementCapture entitlementCapture) throws GeneralException {
      HistoricalManagedAttributeCapture managedAttributeCapture = null;
      // The attribute value is turned into a string for the equality filter, and a null value
      // stays null.
      String appId = entitlementCapture.getApplicationId();
      String attributeName = entitlementCapture.getAttributeName();
      String attributeValue = (null != entitlementCapture.getAttributeValue() ? entitlementCapture.getAttributeValue().toString() : null);
      // Both Permission and TargetPermission count as permissions here, so for either type the
      // lookup matches on application and attribute name alone.
      boolean isPermission = ManagedAttribute.Type.Permission.name().equals(entitlementCapture.getType()) ||
         ManagedAttribute.Type.TargetPermission.name().equals(entitlementCapture.getType());

      // The search is skipped, giving null, unless the type, application id and attribute name are
      // present, and the attribute value too for non-permissions.
      if ( entitlementCapture.getType() != null &&
         !Util.isNothing(appId) &&
         !Util.isNothing(attributeName) &&
         (isPermission || !Util.isNothing(attributeValue))) {
         QueryOptions qo = new QueryOptions();
         // Ordering by effective date descending with a limit of one returns the newest snapshot
         // not later than the identity capture date.
         qo.setResultLimit(1);
         qo.addOrdering("effectiveDate", false);
         qo.add(Filter.eq("applicationId", appId));
         qo.add(Filter.eq("attributeName", attributeName));
         qo.add(Filter.le("effectiveDate", identityCaptureDate));
         if ( !isPermission ) {
            qo.add(Filter.eq("attributeValue", attributeValue));
         }
         Iterator resultIter = context.search(HistoricalManagedAttributeCapture.class, qo);
         if ( resultIter != null && resultIter.hasNext() ) {
            managedAttributeCapture = (HistoricalManagedAttributeCapture) resultIter.next();
         }
      }
      return managedAttributeCapture;
   }

   /**
    * Adds nothing to the base selector and only forwards the columns key it is given.
    */
   public static class AccessHistoryEntitlementCaptureListColumnSelector extends BaseListResourceColumnSelector {
      public AccessHistoryEntitlementCaptureListColumnSelector(String columnsKey) {
         super(columnsKey);
      }
   }
}
