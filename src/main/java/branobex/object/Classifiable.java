/*
 * Declares the classification list accessors and the add and remove operations that classifiable
 * objects implement; no behavior lives here.
 */
package branobex.object;

import java.util.List;

/**
 * An object that can carry classifications.
 */
public interface Classifiable {

    List<ObjectClassification> getClassifications();

    void setClassifications(List<ObjectClassification> classifications);

    /**
     * Classify the object; source names who classified it and effective
     * says the classification comes through another object rather than
     * being set on this one.
     */
    void addClassification(Classification classification, String source, boolean effective);

    /**
     * Takes the classification alone, without the source or effective flag that was given when it
     * was added.
     */
    void removeClassification(Classification classification);
}
