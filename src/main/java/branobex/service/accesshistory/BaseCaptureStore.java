package branobex.service.accesshistory;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import branobex.accesshistory.model.CaptureGetCapturesData;
import branobex.accesshistory.model.CaptureGetCapturesItem;
import branobex.accesshistory.model.CaptureGetCapturesRequest;
import branobex.accesshistory.model.CaptureGetCapturesResponse;
import branobex.accesshistory.model.GetCapturesItemDetail;
import branobex.accesshistory.model.Interval;
import branobex.api.BranoBexContext;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.accesshistory.HistoricalCapture;
import branobex.tools.GeneralException;

/**
 * Base implementation of {@link CaptureStore} which can be extended by implementers
 */
public abstract class BaseCaptureStore<T extends HistoricalCapture> implements CaptureStore<T> {

    private static final Log log = LogFactory.getLog(BaseCaptureStore.class);

    /**
     * The name of the effective date property of a capture
     */
    public static final String EFFECTIVE_DATE = "effectiveDate";

    /**
     * Calls to the access history store will use this context
     */
    protected BranoBexContext contextAccessHistory;

    public BaseCaptureStore(BranoBexContext contextAccessHistory) {
        this.contextAccessHistory = contextAccessHistory;
    }

    @Override
    public CaptureGetCapturesResponse queryCaptures(CaptureGetCapturesRequest request) throws GeneralException {
        String id, name;
        {
            final String[] arr = getObjectIdAndName(request.getObjectIdOrName());
            id = arr[0];
            name = arr[1];
        }

        DateTime beginDt = null;
        DateTime endDt = null;

        int itemsPerPage = request.getItemsPerPage();
        Interval intv = request.getInterval();
        // The window covers itemsPerPage intervals ending at endDt, in the JVM default time zone.
        // For example, DAY with index 0 and 7 per page gives 00:00:00.000 six days ago through
        // 23:59:59.999 today. With 0 per page, the begin lands one interval after the end, so
        // nothing matches.
        switch (request.getStartType()) {
            case INDEX:
                // INDEX counts whole intervals back from now. A non-numeric start throws
                // NumberFormatException.
                final int idx = Integer.parseInt(request.getStart());
                endDt = rollDtToEndOfInterval(intv, dtMinusInterval(intv, idx));
                beginDt = rollDtToBeginningOfInterval(intv, dtMinusInterval(intv, idx + itemsPerPage - 1));
                break;
            case DATE:
                DateTimeFormatter inputDtfIntv = getInputDateTimeFormatterForInterval(intv);
                // DATE input is compact, "yyyyMM" or "yyyyMMdd", unlike the dashed keys in the
                // response. A mismatched string throws IllegalArgumentException.
                DateTime dt = inputDtfIntv.parseDateTime(request.getStart());
                endDt = rollDtToEndOfInterval(intv, dt);
                beginDt = rollDtToBeginningOfInterval(intv, dtMinusInterval(intv, dt, itemsPerPage - 1));
                break;
            case EPOCH:
                final long epoch = Long.parseLong(request.getStart());
                dt = new DateTime(epoch);
                endDt = rollDtToEndOfInterval(intv, dt);
                beginDt = rollDtToBeginningOfInterval(intv, dtMinusInterval(intv, dt, itemsPerPage - 1));
                break;
        }

        // totalMatches counts every capture at or before endDt, not only those inside the page
        // window.
        Filter filterCount = Filter.and(
                Filter.eq(getCaptureObjectIdProperty(), id),
                Filter.le(EFFECTIVE_DATE, endDt.toDate())
        );
        QueryOptions qoCapturesCount = new QueryOptions();
        qoCapturesCount.addFilter(filterCount);
        int totalMatches = contextAccessHistory.countObjects(getCaptureClass(), qoCapturesCount);

        Filter filter = Filter.and(
                Filter.eq(getCaptureObjectIdProperty(), id),
                Filter.ge(EFFECTIVE_DATE, beginDt.toDate()),
                Filter.le(EFFECTIVE_DATE, endDt.toDate())
        );
        QueryOptions qoCaptures = new QueryOptions();
        qoCaptures.addFilter(filter);
        // The details within each bucket keep this query order. The buckets themselves are always
        // listed newest first.
        qoCaptures.addOrdering(EFFECTIVE_DATE, request.isEffectiveDateAscOrder());
        List<T> captures = contextAccessHistory.getObjects(getCaptureClass(), qoCaptures);

        List<CaptureGetCapturesItem> items = new ArrayList<>();
        DateTimeFormatter dtf = getDateTimeFormatterForInterval(intv);
        DateTime captureEffectiveDt;
        String key;
        Map<String, List<GetCapturesItemDetail>> map = new HashMap<>();
        // Groups captures into one bucket per interval, keyed by the same formatter used to build
        // the item keys below.
        for (T bc : captures) {
            captureEffectiveDt = new DateTime(bc.getEffectiveDate());
            key = captureEffectiveDt.toString(dtf);
            if (!map.containsKey(key)) {
                map.put(key, new ArrayList<>());
            }
            GetCapturesItemDetail detail = new GetCapturesItemDetail(
                    bc.getId(),
                    captureEffectiveDt.toString(DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")));
            map.get(key).add(detail);
        }
        // Walks back one interval at a time from endDt. An interval with no captures gets a null
        // detail list, not an empty one.
        for (int i = 0; i < request.getItemsPerPage(); i++) {
            key = dtMinusInterval(intv, endDt, i).toString(dtf);
            items.add(new CaptureGetCapturesItem(key, map.get(key)));
        }
        CaptureGetCapturesData data = new CaptureGetCapturesData.Builder().withKind("capture-timeline")
                .withStart(request.getStart())
                .withItemsPerPage(request.getItemsPerPage())
                .withTotalItems(totalMatches)
                .withItems(items)
                .build();
        return new CaptureGetCapturesResponse.Builder().withObjectType(request.getObjectType())
                .withObjectId(id)
                .withObjectName(name)
                .withData(data)
                .build();
    }

    @Override
    public List<T> getCaptures(String objectIdOrName) throws GeneralException {

        String id;
        {
            // Only the id is needed here. Element 1 (the name) is ignored.
            final String[] arr = getObjectIdAndName(objectIdOrName);
            id = arr[0];
        }

        QueryOptions qoCaptures = new QueryOptions();
        qoCaptures.addFilter(Filter.eq(getCaptureObjectIdProperty(), id));
        return contextAccessHistory.getObjects(getCaptureClass(), qoCaptures);
    }

    @Override
    public List<String> getCapturesJson(String objectIdOrName) throws GeneralException {
        return getCaptures(objectIdOrName).stream().map(HistoricalCapture::getJson).collect(Collectors.toList());
    }

    /**
     * The capture with the latest effective date, null when the object or its captures are not
     * found.
     */
    @Override
    public T getLatestCapture(String objectIdOrName) {
        List<T> captures = getEdgeCaptures(objectIdOrName, false);
        return captures.isEmpty() ? null : captures.get(0);
    }

    @Override
    public T getCapture(String objectIdOrName, long when) throws GeneralException {
        List<T> captures = getCaptures(objectIdOrName);
        // Matches only on exact epoch milliseconds and returns null when none match. Every capture
        // for the object is loaded and filtered in memory.
        Optional<T> match = captures.stream().filter((x) -> x.getEffectiveDate().getTime() == when).findFirst();
        return match.orElse(null);
    }

    /**
     * The effective date of the earliest capture, null when the object or its captures are not
     * found.
     */
    @Override
    public Date getEarliestCaptureDate(String objectIdOrName) {
        List<T> captures = getEdgeCaptures(objectIdOrName, true);
        return captures.isEmpty() ? null : captures.get(0).getEffectiveDate();
    }

    /**
     * The first capture of the object in effective date order (ascending or descending), as a
     * list of at most one. The interface's methods declare no exception, so a failed lookup is
     * logged and gives an empty list.
     */
    private List<T> getEdgeCaptures(String objectIdOrName, boolean ascending) {
        try {
            String id = getObjectIdAndName(objectIdOrName)[0];
            QueryOptions qo = new QueryOptions();
            qo.addFilter(Filter.eq(getCaptureObjectIdProperty(), id));
            qo.addOrdering(EFFECTIVE_DATE, ascending);
            qo.addOrdering("id", ascending);
            qo.setResultLimit(1);
            List<T> captures = contextAccessHistory.getObjects(getCaptureClass(), qo);
            return (captures != null) ? captures : new ArrayList<T>();
        } catch (GeneralException e) {
            log.warn("No captures found for '" + objectIdOrName + "': " + e.getMessage());
            return new ArrayList<T>();
        }
    }

    /**
     * Resets a {@link DateTime} to the beginning of a {@link branobex.accesshistory.model.Interval}.
     *
     * @param interval The {@link branobex.accesshistory.model.Interval}
     * @param dt The {@link DateTime} to roll
     * @return A {@link DateTime} rolled to the beginning of the given {@link branobex.accesshistory.model.Interval}
     */
    DateTime rollDtToBeginningOfInterval(Interval interval, DateTime dt) {
        // Any interval other than MONTH is treated as a single day, so only the time of day is
        // reset.
        if (interval == Interval.MONTH) {
            // if month, set date to min day
            dt = dt.dayOfMonth().withMinimumValue();
        }
        // set each field to minimum value
        dt = dt.hourOfDay()
                .withMinimumValue()
                .minuteOfDay()
                .withMinimumValue()
                .secondOfMinute()
                .withMinimumValue()
                .millisOfSecond()
                .withMinimumValue();
        return dt;
    }

    /**
     * Resets a {@link DateTime} to the end of an {@link branobex.accesshistory.model.Interval}.
     *
     * @param interval The {@link branobex.accesshistory.model.Interval}
     * @param dt The {@link DateTime} to roll
     * @return A {@link DateTime} rolled to the end of the given {@link branobex.accesshistory.model.Interval}
     */
    DateTime rollDtToEndOfInterval(Interval interval, DateTime dt) {
        // Rolling to the last day of the month handles lengths from 28 to 31. For example,
        // February 2024 ends on the 29th at 23:59:59.999.
        if (interval == Interval.MONTH) {
            dt = dt.dayOfMonth().withMaximumValue();
        }
        // set each field to maximum value
        dt = dt.hourOfDay()
                .withMaximumValue()
                .minuteOfHour()
                .withMaximumValue()
                .secondOfMinute()
                .withMaximumValue()
                .millisOfSecond()
                .withMaximumValue();
        return dt;
    }

    /**
     * Subtracts an {@link Interval} value from the current {@link DateTime}.
     * <p>
     * Example, 3 DAYs ago
     *
     * @param interval The {@link branobex.accesshistory.model.Interval} to subtract
     * @param periods The number of {@link branobex.accesshistory.model.Interval}s to subtract
     * @return A {@link DateTime} having subtracted the provided {@link Interval} and number of periods from now
     */
    DateTime dtMinusInterval(Interval interval, int periods) {
        // Uses the current instant in the JVM default zone, so INDEX pages shift as time passes.
        DateTime dt = new DateTime();
        if (interval == Interval.MONTH) {
            // minusMonths clamps to the target month's last valid day, for example March 31 minus
            // 1 month is February 28 or 29. The callers then roll to the interval's edge, so the
            // clamped day does not affect the result.
            dt = dt.minusMonths(periods);
        } else {
            dt = dt.minusDays(periods);
        }
        return dt;
    }

    /**
     * Subtracts an {@link Interval} value from the supplied {@link DateTime}.
     * <p>
     * Example, 3 DAYs ago
     *
     * @param interval The {@link Interval} to subtract
     * @param dt the date from which to subtract
     * @param periods The number of {@link Interval}s to subtract
     * @return A {@link DateTime} having subtracted the provided {@link Interval} and number of periods from the supplied
     *         date
     */
    DateTime dtMinusInterval(Interval interval, DateTime dt, int periods) {
        if (interval == Interval.MONTH) {
            dt = dt.minusMonths(periods);
        } else {
            dt = dt.minusDays(periods);
        }
        return dt;
    }

    /**
     * Get the appropriate {@link DateTimeFormatter} to format a {@link DateTime} for the given {@link Interval}.
     *
     * @param interval The {@link Interval} used for the {@link CaptureGetCapturesItem}
     * @return The appropriate {@link DateTimeFormatter} for the given {@link Interval}.
     */
    DateTimeFormatter getDateTimeFormatterForInterval(Interval interval) {
        if (interval == Interval.MONTH) {
            // These output patterns must match the key built for each capture and for each item,
            // or the lookup at map.get would miss.
            return DateTimeFormat.forPattern("yyyy-MM");
        }
        return DateTimeFormat.forPattern("yyyy-MM-dd");
    }

    /**
     * Get the appropriate {@link DateTimeFormatter} to parse a {@link DateTime} for the given {@link Interval}.
     *
     * @param interval The {@link Interval} used for the {@link CaptureGetCapturesItem}
     * @return The appropriate {@link DateTimeFormatter} for the given {@link Interval}.
     */
    DateTimeFormatter getInputDateTimeFormatterForInterval(Interval interval) {
        if (interval == Interval.MONTH) {
            // The input patterns have no separators. A MONTH value parses to the first day of that
            // month at midnight.
            return DateTimeFormat.forPattern("yyyyMM");
        }
        return DateTimeFormat.forPattern("yyyyMMdd");
    }
}
