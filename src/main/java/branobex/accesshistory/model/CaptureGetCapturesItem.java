/*
 * Immutable pair of an interval key and the captures falling in it. Callers must allow for a null
 * details list.
 */
package branobex.accesshistory.model;

import java.util.List;

/**
 * One interval of a capture timeline: the interval key (yyyy-MM or yyyy-MM-dd) and the
 * captures in it, or null when the interval has none.
 */
public class CaptureGetCapturesItem {

    private final String key;
    /**
     * Kept as passed; null, not an empty list, stands for an interval with no captures.
     */
    private final List<GetCapturesItemDetail> details;

    public CaptureGetCapturesItem(String key, List<GetCapturesItemDetail> details) {
        this.key = key;
        this.details = details;
    }

    public String getKey() {
        return key;
    }

    public List<GetCapturesItemDetail> getDetails() {
        return details;
    }
}
