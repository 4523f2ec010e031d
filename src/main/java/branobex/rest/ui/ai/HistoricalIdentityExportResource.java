package branobex.rest.ui.ai;

import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.core.Response;

import branobex.accesshistory.AccessHistoryUtil;
import branobex.authorization.AccessHistoryEnabledAuthorizer;
import branobex.authorization.RightAuthorizer;
import branobex.rest.BaseListResource;
import branobex.rest.BaseResource;
import branobex.service.BaseListServiceContext;
import branobex.service.FilenameService;
import branobex.service.accesshistory.AccessHistoryExportService;
import branobex.service.accesshistory.HistoricalIdentityEventListServiceContext;
import branobex.tools.Pair;
import branobex.tools.Util;

/**
 * REST endpoint for exporting an identity's access history.
 * The arguments are an identity ID and a capture ID. The matching identity activity is
 * returned as a zip file containing CSV files.
 */
public class HistoricalIdentityExportResource extends BaseListResource implements BaseListServiceContext, HistoricalIdentityEventListServiceContext
{
    
    /**
     * The query parameter util to use.
     */
    private final HistoricalIdentityEventListParamUtil queryParamUtil;
    
    /**
     * HistoricalIdentityExportResource constructor.
     * @param parent BaseResource.
     */
    public HistoricalIdentityExportResource(BaseResource parent)
    {
        super(parent);
        
        // Query parameters are read once here, and every has* method below answers from this
        // snapshot.
        MultivaluedMap<String, String> params = this.uriInfo.getQueryParameters();
        this.queryParamUtil = new HistoricalIdentityEventListParamUtil(params);
        // Set after super() so it replaces any limit the base constructor established; zero turns
        // off the row cap so the export holds every matching event rather than one page.
        this.limit = 0; // Disabling the limit.
    }

    //Rest API Methods
    
    /**
     * Generates a zip file (containing different .csv) with the identity activity info that corresponds to the requested capture.
     *
     * @param identityId ID of the identity
     * @param captureId ID of the capture
     * @return response carrying the zip file as an attachment
     * @throws Exception
     */
    @GET
    @Path("identities/{identityId}/captures/{captureId}")
    public Response getIdentityCaptureExport(@PathParam("identityId") String identityId, @PathParam("captureId") String captureId) throws Exception {

        //Get context object
        authorize(new RightAuthorizer("AccessHistoryExportIdentityHistory"),
                new AccessHistoryEnabledAuthorizer());
        // This resource is passed as both service contexts, so the has* overrides below decide
        // which event categories go into the bundle.
        AccessHistoryExportService accessHistoryExportService = new AccessHistoryExportService(AccessHistoryUtil.getAccessHistoryContext(), this, null, this);

        //Get CSV map
        Map<String, String> queryParamMap = getQueryParamMap();
        // The first element is the zip archive of CSV files and the second is the identity's
        // display name, which may be null or empty.
        Pair<ByteArrayOutputStream, String> resultBundle = accessHistoryExportService.generateCsvBundle(captureId, identityId, queryParamMap);
        // The whole archive is held in memory as one byte array before it is sent.
        byte[] reportBytes = resultBundle.getFirst().toByteArray();
        String identityDisplayName = resultBundle.getSecond();

        //Download request
        String outputFilename = "AccessHistoryExport_";
        // Without a display name, the name and its separator are both left out, giving
        // "AccessHistoryExport_<yyyyMMdd>.zip" rather than a doubled underscore.
        if (Util.isNotNullOrEmpty(identityDisplayName)) {
            outputFilename = outputFilename + identityDisplayName + "_";
        }
        outputFilename = outputFilename + Util.dateToString(new Date(), "yyyyMMdd");
        // Sanitizing runs on the finished name, including ".zip", because the display name comes
        // from identity data and ends up in a response header.
        outputFilename = FilenameService.sanitizeFileName(outputFilename + ".zip");

        // The filename is placed unquoted in Content-Disposition, so it relies on the sanitizing
        // step above.
        return Response.ok(reportBytes)
                .header("Content-Disposition", "attachment; filename=" + outputFilename + ";")
                .header("Content-Type", "application/zip")
                .header("Cache-control", "must-revalidate, post-check=0, pre-check=0")
                .build();
    }
    
    /**
     * Do results in the CSV export contain access item add events?
     *
     * @return True if they do, false if they do not.
     */
    @Override
    public boolean hasAccessItemAdds() {
        // Like the other has* methods, this only echoes the flag parsed from the request's query
        // parameters.
        return this.queryParamUtil.hasAccessItemAdds();
    }

    /**
     * Do results in the CSV export contain access item remove events?
     *
     * @return True if they do, false if they do not.
     */
    @Override
    public boolean hasAccessItemRemoves() {
        return this.queryParamUtil.hasAccessItemRemoves();
    }

    /**
     * Do results in the CSV export contain roles?
     *
     * @return True if they do, false if they do not.
     */
    @Override
    public boolean hasAccessItemRoles() {
        return this.queryParamUtil.hasAccessItemRoles();
    }

    /**
     * Do results in the CSV export contain entitlements?
     *
     * @return True if they do, false if they do not.
     */
    @Override
    public boolean hasAccessItemEntitlements() {
        return this.queryParamUtil.hasAccessItemEntitlements();
    }

    /**
     * Do results in the CSV export contain accounts?
     *
     * @return True if they do, false if they do not.
     */
    @Override
    public boolean hasAccessItemAccounts() {
        return this.queryParamUtil.hasAccessItemAccounts();
    }

    /**
     * Do results in the CSV export contain Access Request events?
     *
     * @return True if they do, false if they do not.
     */
    @Override
    public boolean hasGovernanceAccessRequests() {
        return this.queryParamUtil.hasGovernanceAccessRequests();
    }

    /**
     * Do results in the CSV export contain user certification events?
     *
     * @return True if they do, false if they do not.
     */
    @Override
    public boolean hasGovernanceCertifications() {
        return this.queryParamUtil.hasGovernanceCertifications();
    }

    /**
     * Do results in the CSV export contain policy violation events?
     *
     * @return True if they do, false if they do not.
     */
    @Override
    public boolean hasGovernancePolicyViolations() {
        return this.queryParamUtil.hasGovernancePolicyViolations();
    }

    /**
     * Do results in the CSV export contain other identity attribute events?
     *
     * @return True if they do, false if they do not.
     */
    @Override
    public boolean hasOtherIdentityAttributes() {
        return this.queryParamUtil.hasOtherIdentityAttributes();
    }

    /**
     * Do results in the CSV export contain other identity status events?
     *
     * @return True if they do, false if they do not.
     */
    @Override
    public boolean hasOtherIdentityStatus() {
        return this.queryParamUtil.hasOtherIdentityStatus();
    }

    /**
     * Do results in the CSV export contain other account attribute events?
     *
     * @return True if they do, false if they do not.
     */
    @Override
    public boolean hasOtherAccountAttributes() {
        return this.queryParamUtil.hasOtherAccountAttributes();
    }
}
