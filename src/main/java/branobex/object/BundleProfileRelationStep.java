/*
 * Stores one step of a relation path as three plain strings: the bundle's id, the step type and
 * the id of the owning relation, each written as an XML property. Steps carry ids rather than
 * object references, and clone produces a copy without an id for reuse on another path.
 */
package branobex.object;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * One step on the path of a BundleProfileRelation: a bundle the path passes through and how
 * it was reached from the bundle before it ("inherited", "required" or "permitted"; the
 * starting bundle has no step type). Steps are stored in their own table, keyed by the id of
 * the relation that holds them.
 */
@XMLClass
public class BundleProfileRelationStep extends BranoBexObject implements Cloneable {

    private static final long serialVersionUID = 1L;

    private String _bundleId;

    private String _stepType;

    private String _bundleProfileRelationId;

    public BundleProfileRelationStep() {
    }

    /**
     * Steps are unnamed and unscoped, so all three inherited traits are false.
     */
    @Override
    public boolean hasName() {
        return false;
    }

    @Override
    public boolean isNameUnique() {
        return false;
    }

    @Override
    public boolean hasAssignedScope() {
        return false;
    }

    @XMLProperty
    public String getBundleId() {
        return _bundleId;
    }

    public void setBundleId(String bundleId) {
        _bundleId = bundleId;
    }

    @XMLProperty
    public String getStepType() {
        return _stepType;
    }

    public void setStepType(String stepType) {
        _stepType = stepType;
    }

    /**
     * The id of the relation that holds this step.
     */
    @XMLProperty
    public String getBundleProfileRelationId() {
        return _bundleProfileRelationId;
    }

    public void setBundleProfileRelationId(String bundleProfileRelationId) {
        _bundleProfileRelationId = bundleProfileRelationId;
    }

    /**
     * A copy of the step for another path. The copy has no id, so that it is stored as a step
     * of its own.
     */
    @Override
    public Object clone() {
        BundleProfileRelationStep copy;
        try {
            // Object.clone makes a shallow copy: every field is carried over, inherited ones such
            // as lock and dirty properties included, and list fields share the original's list.
            copy = (BundleProfileRelationStep) super.clone();
        } catch (CloneNotSupportedException e) {
            // cannot happen: this class is Cloneable
            throw new IllegalStateException(e);
        }
        // The relation id is copied unchanged, so the copy still names the original relation until
        // setBundleProfileRelationId is called.
        copy.setId(null);
        return copy;
    }
}
