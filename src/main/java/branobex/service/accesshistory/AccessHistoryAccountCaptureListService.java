/*
 * Builds a paged, sorted list of account snapshots for one identity capture. It loads the identity
 * capture by id and runs one native SQL count and one native SQL select. Both queries pick, for
 * each of the capture's account ids, the account capture with the latest effective date on or
 * before the identity capture's own date. Each selected row's account capture is then loaded and
 * its JSON parsed, from the patched form when needed, to derive a localized status for a DTO. The
 * DTOs, the unpaged total and the identity capture metadata are returned together in one
 * ListResult.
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

import branobex.accesshistory.model.HistoricalAccountCaptureDTO;
import branobex.api.BranoBexContext;
import branobex.integration.ListResult;
import branobex.object.QueryOptions;
import branobex.object.accesshistory.HistoricalAccountCapture;
import branobex.object.accesshistory.HistoricalCapture;
import branobex.object.accesshistory.HistoricalIdentityCapture;
import branobex.service.BaseListResourceColumnSelector;
import branobex.service.BaseListServiceContext;
import branobex.service.ListServiceColumnSelector;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Message;
import branobex.tools.Util;
import branobex.web.UserContext;
import branobex.web.util.WebUtil;

public class AccessHistoryAccountCaptureListService extends BaseAccessHistoryCaptureListService<BaseListServiceContext> {
    private static final Log log = LogFactory.getLog(AccessHistoryAccountCaptureListService.class);
    /**
     * Supplies the locale and time zone used to localize each account's status text.
     */
    private UserContext userContext;

    public AccessHistoryAccountCaptureListService(BranoBexContext ahContext, BaseListServiceContext listServiceContext,
                                                 ListServiceColumnSelector columnSelector,
                                                 UserContext userContext) {
        super(ahContext, listServiceContext, columnSelector);
        this.userContext = userContext;
    }

    /**
     * Returns null when the capture lists no account ids. When no capture matches the id, it
     * returns an empty list with total 0.
     */
    public ListResult getAccessHistoryAccountCaptureDetails(String captureId) throws GeneralException,Exception {
        if (captureId == null) {
            throw new GeneralException("CaptureId is required to get the account Capture details.");
        }
        HistoricalIdentityCapture identityCapture = context.getObjectById(HistoricalIdentityCapture.class, captureId);
        List<HistoricalAccountCaptureDTO> accountCaptureDTOs = new ArrayList<>();
        // This runs before the null check below, so it also receives a null capture when the id
        // matches nothing.
        Map<String,String> captureMetadata = getIdentityCaptureMetadata(identityCapture);
        int total = 0;

        if (identityCapture != null) {
            // The base class builds these options, which carry the caller's paging and orderings
            // for the select query.
            QueryOptions qo = super.createQueryOptions();
            Date effectiveDate = identityCapture.getEffectiveDate();
            List<String> accountIds = identityCapture.getAccountIds();
            if (Util.isEmpty(accountIds)) {
                return null;
            }

            // Only the first ordering counts. Sorting defaults to application ascending, and any
            // column other than displayName also falls back to application. For example, a first
            // ordering of displayName descending gives displayName DESC.
            List<QueryOptions.Ordering> orderings = null;
            orderings = qo.getOrderings();
            String sortOrder = "ASC";
            String sortColumn = "application";
            if (null != orderings && !orderings.isEmpty()) {
                if (!orderings.get(0).isAscending()) {
                    sortOrder = "DESC";
                }
                if (orderings.get(0).getColumn().equals("displayName")) {
                    sortColumn = "displayName";
                }
            }

            // Latest capture of each account taken on or before the identity capture's date
            String countSQL = "sql:SELECT count(t1.id) ";
            String startSQL = "sql:SELECT t1.id, t1.account_id, t1.displayable_name, t1.application_name ";
            // The inner query finds each account's maximum effective date within the bound.
            // Joining back on account id and that date keeps one row per account, or several if
            // captures share that exact date.
            String fromSQL = " FROM spt_hist_account_capture t1 INNER JOIN (SELECT hac.account_id, max(hac.effective_date) max_date FROM spt_hist_account_capture hac ";
            String whereSQL = " WHERE hac.effective_date <= :date and hac.account_id in (:accountIdSet) group by hac.account_id ) t2 ON t1.account_id = t2.account_id AND t1.effective_date = t2.max_date ";
            // Adding t1.id as a tie-breaker keeps the row order stable across pages when names
            // repeat.
            String orderByDisplayNameSQLAsc = "ORDER BY t1.displayable_name ASC, t1.id ASC ";
            String orderByDisplayNameSQLDesc = "ORDER BY t1.displayable_name DESC, t1.id DESC ";
            String orderByApplicationNameSQLAsc = "ORDER BY t1.application_name ASC, t1.id ASC ";
            String orderByApplicationNameSQLDesc = "ORDER BY t1.application_name DESC, t1.id DESC ";

            Map<String, Object> paramMap = new HashMap<>();
            // The date is bound as milliseconds since the epoch, taken from the identity capture's
            // effective date.
            paramMap.put("date", effectiveDate.getTime());
            // The account id list fills the IN clause of the inner query.
            paramMap.put("accountIdSet", accountIds);

            // The count uses a copy of the options with the first row and result limit set to
            // zero, so the total is not cut down to one page.
            QueryOptions noLimitsQo = new QueryOptions(qo);
            noLimitsQo.setFirstRow(0);
            noLimitsQo.setResultLimit(0);

            Iterator<Object[]> noLimitObjArrIter = context.search(countSQL + fromSQL + whereSQL, paramMap, noLimitsQo);
            if (noLimitObjArrIter != null && noLimitObjArrIter.hasNext()) {
                // The count query yields a single row, so only its value is kept as the total.
                while (noLimitObjArrIter.hasNext()) {
                    total = Util.otoi(noLimitObjArrIter.next());
                }
            }

            Iterator<Object[]> objArrIter = null;
            if (sortColumn.equalsIgnoreCase("displayName")) {
                if (sortOrder.equals("ASC")) {
                    objArrIter = context.search(startSQL + fromSQL + whereSQL + orderByDisplayNameSQLAsc, paramMap, qo);
                } else {
                    objArrIter = context.search(startSQL + fromSQL + whereSQL + orderByDisplayNameSQLDesc, paramMap, qo);
                }
            }

            // Only one of the two branches runs, because the column is always either displayName
            // or application.
            if (sortColumn.equalsIgnoreCase("application")) {
                if (sortOrder.equals("ASC")) {
                    objArrIter = context.search(startSQL + fromSQL + whereSQL + orderByApplicationNameSQLAsc, paramMap, qo);
                } else {
                    objArrIter = context.search(startSQL + fromSQL + whereSQL + orderByApplicationNameSQLDesc, paramMap, qo);
                }
            }

            if (objArrIter != null && objArrIter.hasNext()) {
                while (objArrIter.hasNext()) {
                    Object[] objArr = objArrIter.next();
                    String id = (String) objArr[0];
                    String accountId = (String) objArr[1];
                    String displayName = (String) objArr[2];
                    String applicationName = (String) objArr[3];
                    // Rows without an id or an account id are skipped, but they are still included
                    // in the total counted above.
                    if (id == null || accountId == null) {
                        continue;
                    }
                    HistoricalAccountCapture accountCapture = context.getObjectById(HistoricalAccountCapture.class, id);
                    try {
                        HistoricalAccountCaptureDTO accountCaptureDTO = new HistoricalAccountCaptureDTO(id, accountId, displayName, applicationName);
                        ObjectMapper mapper = JsonHelper.getObjectMapper();
                        JsonNode accountCaptureJsonContent;
                        // Patch captures are rebuilt through HistoricalCapture.getPatchedCapture
                        // before parsing. All other captures have their stored JSON parsed
                        // directly.
                        if (accountCapture.isPatch()) {
                            accountCaptureJsonContent = mapper.readTree(HistoricalCapture.getPatchedCapture(accountCapture, context));
                        } else {
                            accountCaptureJsonContent = mapper.readTree(accountCapture.getJson());
                        }
                        // Status is read from the eventImage.imageFields subtree of the parsed
                        // capture.
                        accountCaptureDTO = populateAdditionalFieldsAccountCaptureDTO(getJsonNode(accountCaptureJsonContent), accountCaptureDTO);
                        accountCaptureDTOs.add(accountCaptureDTO);
                    } catch (JsonProcessingException e) {
                        log.error(e);
                        throw new GeneralException(e);
                    }
                }
            }
        }

        ListResult accountCaptureListResult = new ListResult(accountCaptureDTOs, total);
        accountCaptureListResult.setMetaData(captureMetadata);
        return accountCaptureListResult;
    }

    /**
     * Picks a status by precedence: no application means deleted, then disabled, then locked, and
     * otherwise active. Flags must equal the exact string "true". For example, an account with an
     * application and both iiqDisabled and iiqLocked set to "true" is reported as disabled.
     */
    private HistoricalAccountCaptureDTO populateAdditionalFieldsAccountCaptureDTO(JsonNode node, HistoricalAccountCaptureDTO dto) throws Exception {
        Message accountStatusMsg = new Message();
        String accountStatus = "";
        String accountDisabled = getValue(node, "iiqDisabled");
        String accountLocked = getValue(node, "iiqLocked");

        if (Util.isNullOrEmpty(dto.getApplication())) {
            accountStatusMsg = new Message("lcm_manage_accounts_status_deleted");
            accountStatus = accountStatusMsg.getLocalizedMessage(this.userContext.getLocale(), this.userContext.getUserTimeZone());
        } else if (Util.isNotNullOrEmpty(accountDisabled) && accountDisabled.equals("true")) {
            accountStatusMsg = new Message("lcm_manage_accounts_status_disabled");
            accountStatus = accountStatusMsg.getLocalizedMessage(this.userContext.getLocale(), this.userContext.getUserTimeZone());
        } else if (Util.isNotNullOrEmpty(accountLocked) && accountLocked.equals("true")) {
            accountStatusMsg = new Message("lcm_manage_accounts_status_locked");
            accountStatus = accountStatusMsg.getLocalizedMessage(this.userContext.getLocale(), this.userContext.getUserTimeZone());
        } else {
            accountStatusMsg = new Message("lcm_manage_accounts_status_active");
            accountStatus = accountStatusMsg.getLocalizedMessage(this.userContext.getLocale(), this.userContext.getUserTimeZone());
        }
        dto.setStatus(accountStatus);
        return dto;
    }

    private JsonNode getJsonNode(JsonNode node) {
        JsonNode fieldsNode = null;
        if (node != null) {
            // path() returns a missing node rather than null for an absent field, so this chain
            // does not throw when eventImage or imageFields is absent.
            fieldsNode = node.path("eventImage").path("imageFields");
        }
        return fieldsNode;
    }

    private String getValue(JsonNode node, String key) {
        // A null node gives a null value, and the status checks then treat that flag as unset.
        String value = null;
        if (node != null) {
            value = WebUtil.getJSONString(node, key);
        }
        return value;
    }

    /**
     * A column selector for this list, built from a columns key. It adds nothing beyond
     * BaseListResourceColumnSelector.
     */
    public static class AccessHistoryAccountCaptureListColumnSelector extends BaseListResourceColumnSelector {
        public AccessHistoryAccountCaptureListColumnSelector(String columnsKey) {
            super(columnsKey);
        }
    }
}
