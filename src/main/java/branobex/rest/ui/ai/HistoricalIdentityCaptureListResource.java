package branobex.rest.ui.ai;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.QueryParam;

import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.lang3.EnumUtils;

import branobex.accesshistory.AccessHistoryUtil;
import branobex.accesshistory.model.CaptureGetCapturesRequest;
import branobex.accesshistory.model.GetCapturesRequest;
import branobex.accesshistory.model.Interval;
import branobex.accesshistory.model.StartType;
import branobex.api.BranoBexContext;
import branobex.authorization.AccessHistoryEnabledAuthorizer;
import branobex.authorization.RightAuthorizer;
import branobex.integration.ListResult;
import branobex.rest.BaseListResource;
import branobex.rest.BaseResource;
import branobex.service.BaseListServiceContext;
import branobex.service.accesshistory.IdentityCaptureStoreImpl;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;
import branobex.tools.Util;

/**
 * REST resource for Historical Identities
 */
public class HistoricalIdentityCaptureListResource extends BaseListResource implements BaseListServiceContext {
    /**
     * Identity whose captures every endpoint here reads. It is set once from the parent path and
     * passed into each request and subresource.
     */
    private String identityId;

    public HistoricalIdentityCaptureListResource(BaseResource parent, String identityId) {
        super(parent);
        this.identityId = identityId;
    }

    /**
     * Return the captures that match the page, sort, and filter options.
     *
     * @param sort    Sort criteria in the format <column>:<dir>
     * @param limit   Maximum number of records to return.
     * @param columns Columns to return.
     * @param offset  First record to return.
     * @param filters Filters to apply.
     *
     * @return List result with page of results.
     *
     * @throws GeneralException
     */
    @GET
    public ListResult getCaptures(@QueryParam("sort") String sort,
                                  @QueryParam("limit") String limit,
                                  @QueryParam("columns") String columns,
                                  @QueryParam("offset") String offset,
                                  @QueryParam("filters") String filters) throws GeneralException {

        // Only authorized if user has view identity history right and ah is enabled
        authorize(new RightAuthorizer("AccessHistoryViewIdentityHistory"), new AccessHistoryEnabledAuthorizer());

        // Captures are read through the access history context from AccessHistoryUtil. A new store
        // is built on every call.
        BranoBexContext ahContext = AccessHistoryUtil.getAccessHistoryContext();
        IdentityCaptureStoreImpl identityCaptureStore = new IdentityCaptureStoreImpl(ahContext);

        GetCapturesRequest.Builder getCapturesRequestBuilder = new GetCapturesRequest.Builder();
        // Every request is scoped to this identity. Sort, limit, columns, filters and offset are
        // optional and keep the builder defaults when empty.
        getCapturesRequestBuilder.withIdentityId(identityId);

        // handle sort, e.g. 'capturedOn' or 'capturedOn:asc'; any direction other than 'asc' sorts descending
        if (Util.isNotNullOrEmpty(sort)) {
            String[] sortParts = sort.split(":");
            // Text before the first colon names the column, and anything after a second colon is
            // ignored. Without a colon the direction keeps the builder default. The comparison is
            // case-sensitive, so "capturedOn:ASC" sets ascending to false.
            getCapturesRequestBuilder.withSort(sortParts[0]);
            if (sortParts.length > 1) {
                getCapturesRequestBuilder.withAscending(sortParts[1].equals("asc"));
            }
        }

        // handle limit
        if (Util.isNotNullOrEmpty(limit)) {
            if (!Util.isNumeric(limit)) {
                throw new InvalidParameterException("limit must be a number");
            }
            // Checking first makes bad input fail with InvalidParameterException. Integer.parseInt
            // still throws NumberFormatException for values outside the int range.
            getCapturesRequestBuilder.withLimit(Integer.parseInt(limit));
        }

        if (Util.isNotNullOrEmpty(columns)) {
            // Comma-separated column names become a list, so "a,b" gives two entries.
            getCapturesRequestBuilder.withColumns(Util.csvToList(columns));
        }

        // handle filters
        if (Util.isNotNullOrEmpty(filters)) {
            getCapturesRequestBuilder.withFilters(Util.csvToList(filters));
        }

        // handle offsets
        if (Util.isNotNullOrEmpty(offset)) {
            if (!Util.isNumeric(offset)) {
                throw new InvalidParameterException("offset must be a number");
            }
            // Validated the same way as limit, with the same int range limit on parseInt.
            getCapturesRequestBuilder.withOffset(Integer.parseInt(offset));
        }

        return identityCaptureStore.getCaptures(getCapturesRequestBuilder.build());
    }

    /**
     * Subresource of Identity Capture
     * 
     * @param captureId of Identity Capture to get
     * @return HistoricalIdentityCaptureResource
     */
    @Path("{captureId}")
    public HistoricalIdentityCaptureResource getHistoricalIdentityCaptureResource(@PathParam("captureId") String captureId) {
        // Locator for one capture. The child receives both the identity id and the capture id
        // taken from the path.
        return new HistoricalIdentityCaptureResource(this, identityId, captureId);
    }


    /**
     * Get the captures timestamp based on provided filters.
     *
     * @param calendarMode       allowed values DAY or MONTH. If not specified returns epoch dates.
     *                           - Eg. if calendarMode == DAY, list of days with capture.
     *                             if calendarMode == MONTH, list of months with capture.
     *                             if calendarMode is null, a list of epochs are returned. (default)
     * @param startDate          start date for composing list of dates. Required; must be yyyyMMdd in DAY mode
     *                           and yyyyMM in MONTH mode.
     * @param startType          type (DATE, EPOCH, INDEX) used to specify the start parameter.
     * @param itemsPerPage        page length.
     * @param effectiveDateAscOrder ordered ascending if true, otherwise descending order
     * @return List result with page of results.
     */
    @Path("timestamps")
    @GET
    public ListResult getCapturesTimestamps(@QueryParam("calendarMode") String calendarMode,
                                            @QueryParam("startDate") String startDate,
                                            @QueryParam("startType") String startType,
                                            @QueryParam("itemsPerPage") String itemsPerPage,
                                            @QueryParam("effectiveDateAscOrder") boolean effectiveDateAscOrder) throws Exception {

        // Only authorized if user has view identity history right and ah is enabled
        authorize(new RightAuthorizer("AccessHistoryViewIdentityHistory"), new AccessHistoryEnabledAuthorizer());

        BranoBexContext ahContext = AccessHistoryUtil.getAccessHistoryContext();

        IdentityCaptureStoreImpl identityCaptureStore = new IdentityCaptureStoreImpl(ahContext);
        CaptureGetCapturesRequest.Builder captureGetCaptureRequestBuilder = new CaptureGetCapturesRequest.Builder();


        // The identity id is handed to withObjectIdOrName. When effectiveDateAscOrder is absent,
        // the primitive boolean binds as false, which gives descending order.
        captureGetCaptureRequestBuilder.withObjectIdOrName(identityId);
        captureGetCaptureRequestBuilder.withEffectiveDateAscOrder(effectiveDateAscOrder);

        if (Util.isNotNullOrEmpty(startType)) {
            // EnumUtils.isValidEnum is case-sensitive, so "DATE" is accepted and "date" is rejected.
            // Checking first keeps StartType.valueOf from throwing IllegalArgumentException.
            // Without a startType the builder default applies.
            if (!EnumUtils.isValidEnum(StartType.class, startType)) {
                throw new InvalidParameterException("startType must be one of following values 'INDEX', 'DATE' or 'EPOCH'");
            }
            captureGetCaptureRequestBuilder.withStartType(StartType.valueOf(startType));
        }
        if (Util.isNotNullOrEmpty(startDate)) {
            if (!Util.isNumeric(startDate)) {
                throw new InvalidParameterException("startDate must be a number");
            }
            // calendarMode is only read when startDate is present. Without it no interval is set,
            // and per the method doc epoch values are returned.
            if (Util.isNotNullOrEmpty(calendarMode)) {
                if (!EnumUtils.isValidEnum(Interval.class, calendarMode)) {
                    throw new InvalidParameterException("calendarMode must be one of following values 'DAY' or 'MONTH'");
                }
                if (Interval.valueOf(calendarMode) == Interval.DAY && startDate.length() != 8) {
                    throw new InvalidParameterException("startDate must be a number of eight digits 'yyyyMMdd' for DAY mode");
                }
                if (Interval.valueOf(calendarMode) == Interval.MONTH && startDate.length() != 6) {
                    throw new InvalidParameterException("startDate must be a number of six digits 'yyyyMM' for MONTH mode");
                }
                captureGetCaptureRequestBuilder.withInterval(Interval.valueOf(calendarMode));

            }
            // startDate is passed as the raw digit string. Its meaning depends on startType and
            // the interval.
            captureGetCaptureRequestBuilder.withStart(startDate);
        } else {
            // startDate is the only required parameter of this endpoint.
            throw new InvalidParameterException("missing startDate value");
        }
        if (Util.isNotNullOrEmpty(itemsPerPage)) {
            // NumberUtils.isDigits accepts only the characters 0-9, so "-5" and "10.0" are
            // rejected. Integer.parseInt still throws for digit strings beyond the int range.
            if (!NumberUtils.isDigits(itemsPerPage)) {
                throw new InvalidParameterException("itemsPerPage must be a number");
            }
            captureGetCaptureRequestBuilder.withItemsPerPage(Integer.parseInt(itemsPerPage));
        }

        return identityCaptureStore.getCapturesTimestamps(captureGetCaptureRequestBuilder.build());
    }

}
