/*
 * Each thread's MeterSet is made lazily and used only by that thread. Only assimilate, reset and
 * render are synchronized, which matters for the global set that many threads publish into. A
 * meter pushes a start time on enter, pops the latest one on exit and adds one sample of the
 * elapsed nanoseconds. Numbered calls store a number-to-name mapping at enter, so exit(int) finds
 * the same meter. publishMeters folds a thread's totals into the global set and then clears the
 * thread's set.
 */
package branobex.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Simple performance meters. Each thread keeps its own set of meters;
 * a meter is entered and exited around a block of code and collects the
 * number of calls and the total, minimum and maximum elapsed time.
 * Meters may be addressed by a number (enter(int, String) / exit(int)) or
 * by name. A thread's meters can be published into a global set so that
 * the meters of several worker threads can be reported together.
 */
public class Meter {

    private static final Log log = LogFactory.getLog(Meter.class);

    /**
     * Meters of the current thread.
     */
    private static final ThreadLocal<MeterSet> threadMeters = new ThreadLocal<MeterSet>() {
        @Override
        protected MeterSet initialValue() {
            // A set is made the first time a thread uses its meters.
            return new MeterSet();
        }
    };

    /**
     * Meters published by all threads.
     */
    private static final MeterSet globalMeters = new MeterSet();

    //////////////////////////////////////////////////////////////////////
    //
    // Meter instance
    //
    //////////////////////////////////////////////////////////////////////

    String _name;
    int _entries;
    long _totalNanos;
    /**
     * Starting at Long.MAX_VALUE lets the first sample always become the minimum.
     */
    long _minNanos = Long.MAX_VALUE;
    long _maxNanos;

    /**
     * Start times of the entries not yet exited, so nested or recursive
     * entries of the same meter are timed separately.
     */
    List<Long> _starts = new ArrayList<Long>();

    Meter(String name) {
        _name = name;
    }

    void start() {
        _starts.add(System.nanoTime());
    }

    void stop() {
        // An exit without a matching enter is ignored.
        if (!_starts.isEmpty()) {
            // The latest start is popped. Example: enter A at t=0, enter A at t=5, exit at t=7 and
            // exit at t=10 record samples of 2 and 10.
            long start = _starts.remove(_starts.size() - 1);
            // Passing -1 for min and max marks a single sample, so add uses the elapsed time as
            // both.
            add(1, System.nanoTime() - start, -1, -1);
        }
    }

    void add(int entries, long total, long min, long max) {
        _entries += entries;
        _totalNanos += total;
        // Example: one sample of 3 ms moves min down to 3 ms if it was higher and max up to 3 ms
        // if it was lower; a merged set passes its own min and max instead.
        long lo = (min < 0) ? total : min;
        long hi = (max < 0) ? total : max;
        if (lo < _minNanos)
            _minNanos = lo;
        if (hi > _maxNanos)
            _maxNanos = hi;
    }

    /**
     * One line of the report: name, calls, total, average, min and max in milliseconds.
     */
    String line() {
        // Integer division of nanoseconds: a total of 10,000,000 over 3 calls gives an average of
        // 3,333,333 ns, shown as 3.333 ms.
        long avg = (_entries > 0) ? _totalNanos / _entries : 0;
        // A meter with no samples would otherwise show Long.MAX_VALUE as its minimum.
        long min = (_entries > 0) ? _minNanos : 0;
        return String.format("%s: calls %d, total %d ms, average %.3f ms, min %.3f ms, max %.3f ms",
                _name, _entries, _totalNanos / 1000000L, avg / 1e6, min / 1e6, _maxNanos / 1e6);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // MeterSet
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * A collection of meters keyed by name, with numbered meters mapped to
     * their names.
     */
    public static class MeterSet {

        /**
         * A TreeMap keeps meters sorted by name, so report lines come out in name order.
         */
        Map<String, Meter> _meters = new TreeMap<String, Meter>();
        Map<Integer, String> _numbers = new HashMap<Integer, String>();

        Meter getMeter(String name) {
            Meter m = _meters.get(name);
            if (m == null) {
                m = new Meter(name);
                _meters.put(name, m);
            }
            return m;
        }

        void enter(int number, String name) {
            // A number that is entered again with another name is remapped, so a later exit with
            // that number stops the newer name.
            _numbers.put(number, name);
            getMeter(name).start();
        }

        void enter(String name) {
            getMeter(name).start();
        }

        void exit(int number) {
            String name = _numbers.get(number);
            // An exit with a number that was never entered does nothing.
            if (name != null)
                exit(name);
        }

        void exit(String name) {
            Meter m = _meters.get(name);
            if (m != null)
                m.stop();
        }

        /**
         * Merge the collected times of another set into this one.
         */
        public synchronized void assimilate(MeterSet other) {
            if (other == null || other == this)
                return;
            for (Meter src : other._meters.values()) {
                // Meters still open or never exited have no entries and are skipped, so their open
                // start times are not merged.
                if (src._entries > 0)
                    getMeter(src._name).add(src._entries, src._totalNanos, src._minNanos, src._maxNanos);
            }
        }

        public synchronized void reset() {
            _meters.clear();
            _numbers.clear();
        }

        public synchronized List<String> render() {
            List<String> lines = new ArrayList<String>();
            for (Meter m : _meters.values()) {
                if (m._entries > 0)
                    lines.add(m.line());
            }
            return lines;
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Static interface
    //
    //////////////////////////////////////////////////////////////////////

    public static MeterSet getThreadMeters() {
        return threadMeters.get();
    }

    public static void enter(int number, String name) {
        threadMeters.get().enter(number, name);
    }

    public static void enter(String name) {
        threadMeters.get().enter(name);
    }

    public static void exit(int number) {
        threadMeters.get().exit(number);
    }

    public static void exit(String name) {
        threadMeters.get().exit(name);
    }

    public static void enterByName(String name) {
        enter(name);
    }

    public static void exitByName(String name) {
        exit(name);
    }

    /**
     * Clear the meters of the current thread.
     */
    public static void reset() {
        threadMeters.get().reset();
    }

    /**
     * Merge the current thread's meters into the global meters and clear them.
     */
    public static void publishMeters() {
        MeterSet mine = threadMeters.get();
        // Merging comes before the reset; in the other order the thread's times would be lost.
        globalMeters.assimilate(mine);
        mine.reset();
    }

    /**
     * The report lines of the current thread's meters.
     */
    public static List<String> render() {
        return threadMeters.get().render();
    }

    /**
     * Write the current thread's meters to the log.
     */
    public static void report() {
        List<String> lines = render();
        // The report lists each meter with entries on its own indented line under one heading, in
        // a single log entry.
        StringBuilder b = new StringBuilder("Meter report");
        for (String line : lines)
            b.append("\n  ").append(line);
        log.info(b.toString());
    }

    /**
     * The meters published by all threads.
     */
    public static MeterSet getGlobalMeters() {
        return globalMeters;
    }
}
