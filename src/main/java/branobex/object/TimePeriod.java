/*
 * Stores a named time period as a classifier kind plus a map of that classifier's settings, and
 * both are written to XML through the annotated getters. compareTo sorts periods by name.
 * hasAssignedScope always returns false.
 */
package branobex.object;

import java.util.Comparator;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A named span of time (a set of dates, days of the week or a time of day range) that
 * activity can be classified into.
 */
@XMLClass
public class TimePeriod extends BranoBexObject implements Comparable<TimePeriod> {

    private static final long serialVersionUID = 1L;

    /**
     * How membership of the period is decided.
     */
    public enum ClassifierType {
        DateSet,
        DaysOfWeek,
        TimeOfDayRange
    }

    private ClassifierType _classifier;

    private Attributes<String, Object> _initParameters;

    public TimePeriod() {
    }

    @XMLProperty
    public ClassifierType getClassifier() {
        return _classifier;
    }

    public void setClassifier(ClassifierType classifier) {
        _classifier = classifier;
    }

    /**
     * The settings of the classifier (the dates, days or times).
     */
    @XMLProperty
    public Attributes<String, Object> getInitParameters() {
        return _initParameters;
    }

    public void setInitParameters(Attributes<String, Object> parameters) {
        _initParameters = parameters;
    }

    @Override
    public boolean hasAssignedScope() {
        return false;
    }

    /**
     * Time periods are listed by name; one without a name comes first.
     */
    @Override
    public int compareTo(TimePeriod other) {
        // nullsFirst puts a null name before every other name, and two null names compare as 0.
        // Non-null names compare with String.compareTo, which is case-sensitive, so "Weekend"
        // sorts before "weekdays" because 'W' is 87 and 'w' is 119. A null other throws
        // NullPointerException at other.getName().
        return Comparator.nullsFirst(Comparator.<String>naturalOrder()).compare(getName(), other.getName());
    }
}
