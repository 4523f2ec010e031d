/*
 * Chooses whether each timeline bucket covers a day or a month.
 */
package branobex.accesshistory.model;

/**
 * The bucket size of a capture timeline.
 */
public enum Interval {
    DAY,
    MONTH
}
