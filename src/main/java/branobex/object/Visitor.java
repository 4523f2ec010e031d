/*
 * Gives the callback side of the visiting scheme: one abstract catch-all and six hooks, each named
 * for a class, that pass the object on unchanged. A concrete visitor must implement
 * visitBranoBexObject. Overriding a hook replaces its forwarding, so objects of that class no
 * longer reach the catch-all unless the override calls super. Every method may throw
 * GeneralException.
 */
package branobex.object;

import branobex.tools.GeneralException;

/**
 * Double dispatch over the object model: an object's visit(Visitor) calls the visitX method
 * for its own class. Every visitX method passes the object on to
 * {@link #visitBranoBexObject(BranoBexObject)}, so a subclass handles all objects there and
 * overrides the visitX methods of the classes it treats differently.
 * The parameters are typed BranoBexObject so that this class does not tie itself to the
 * classes it names.
 */
public abstract class Visitor {

    /**
     * Handle an object that no more specific visitX method handles.
     */
    public abstract void visitBranoBexObject(BranoBexObject obj) throws GeneralException;

    /**
     * Called by Classification.visit.
     */
    public void visitClassification(BranoBexObject obj) throws GeneralException {
        // Because of this forwarding, a subclass that overrides no hook still receives every
        // Classification in visitBranoBexObject.
        visitBranoBexObject(obj);
    }

    /**
     * Called by CloudAccessRole.visit.
     */
    public void visitCloudAccessRole(BranoBexObject obj) throws GeneralException {
        visitBranoBexObject(obj);
    }

    /**
     * Called by CloudAccessScope.visit.
     */
    public void visitCloudAccessScope(BranoBexObject obj) throws GeneralException {
        visitBranoBexObject(obj);
    }

    /**
     * Called by GroupFactory.visit.
     */
    public void visitGroupFactory(BranoBexObject obj) throws GeneralException {
        visitBranoBexObject(obj);
    }

    /**
     * Called by LocalizedAttribute.visit.
     */
    public void visitLocalizedAttribute(BranoBexObject obj) throws GeneralException {
        visitBranoBexObject(obj);
    }

    /**
     * Called by Profile.visit.
     */
    public void visitProfile(BranoBexObject obj) throws GeneralException {
        visitBranoBexObject(obj);
    }
}
