/*
 * Flattens one projected statistic row into strings for display. Only the creation time is
 * converted: it is rendered for the viewing user's locale and time zone.
 */
package branobex.service;

import java.text.DateFormat;
import java.util.Date;
import java.util.Map;

import branobex.tools.LocalizedDate;
import branobex.tools.Util;
import branobex.web.UserContext;

/**
 * A server statistic in a list: the row's columns, with the host's name and
 * the time it was taken in the user's locale and time zone.
 */
public class ServerStatisticDTO extends BaseDTO {

    private String name;
    private String host;
    private String snapshotName;
    private String value;
    private String valueType;
    private String target;
    private String targetType;
    private String created;

    /**
     * @param row The projected columns of a ServerStatistic, keyed as the
     *   list service keys them ("host.name" as "host-name").
     * @param userContext The user the list is shown to.
     */
    public ServerStatisticDTO(Map<String, Object> row, UserContext userContext) {
        // Every column is read by its key and passed through Util.otos; a key absent from the row
        // reads as null from the map.
        setId(Util.otos(row.get("id")));
        name = Util.otos(row.get("name"));
        // The host's name is read under the key Util.getJsonSafeKey makes of host.name, matching
        // how the list service keys joined columns.
        host = Util.otos(row.get(Util.getJsonSafeKey("host.name")));
        snapshotName = Util.otos(row.get("snapshotName"));
        value = Util.otos(row.get("value"));
        valueType = Util.otos(row.get("valueType"));
        target = Util.otos(row.get("target"));
        targetType = Util.otos(row.get("targetType"));
        Object date = row.get("created");
        // A created value that is not a Date, including a missing one, leaves created null instead
        // of failing.
        if (date instanceof Date) {
            created = new LocalizedDate((Date) date, DateFormat.SHORT, DateFormat.MEDIUM)
                .getLocalizedMessage(userContext.getLocale(), userContext.getUserTimeZone());
        }
    }

    public String getName() {
        return name;
    }

    public String getHost() {
        return host;
    }

    public String getSnapshotName() {
        return snapshotName;
    }

    public String getValue() {
        return value;
    }

    public String getValueType() {
        return valueType;
    }

    public String getTarget() {
        return target;
    }

    public String getTargetType() {
        return targetType;
    }

    public String getCreated() {
        return created;
    }
}
