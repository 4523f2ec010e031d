/*
 * Chooses how a timeline request's start text is read.
 */
package branobex.accesshistory.model;

/**
 * How the start of a capture timeline is given: a number of intervals back from now, a
 * compact date (yyyyMM or yyyyMMdd), or epoch milliseconds.
 */
public enum StartType {
    INDEX,
    DATE,
    EPOCH
}
