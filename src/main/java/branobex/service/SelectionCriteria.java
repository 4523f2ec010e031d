/*
 * Holds one selection request: a select-all flag, an inclusion or exclusion list of item ids, a
 * filter string and nested child criteria. It is built either directly from an id list or
 * recursively from a SelectionModel tree, and isBulk summarizes whether the request reaches beyond
 * a single item. Every constructor and method reports its entry, its exit with any result, and any
 * throwable to a per-class TracingAspect instance, passing a JoinPoint built from a static part.
 * The static initializer must run preClinit before creating that aspect instance, because logger
 * setup reads a static part that preClinit assigns.
 */
package branobex.service;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;
import branobex.tools.Util;

public class SelectionCriteria
{
    /**
     * When true, isBulk reports bulk regardless of what the lists hold.
     */
    boolean selectAll;
    /**
     * The SelectionModel constructor fills this only when the model is in include mode, leaving
     * exclusions null.
     */
    List<String> selections;
    /**
     * Filled instead of selections when the model is not in include mode, so that constructor sets
     * at most one of the two lists.
     */
    List<String> exclusions;
    /**
     * No constructor sets the filter, so it stays null until setFilter is called.
     */
    String filter;
    /**
     * One child per model group, in the order the model returns them; within this class only the
     * SelectionModel constructor assigns it, and it stays null when that model has no groups.
     */
    List<SelectionCriteria> criteriaGroup;
    
    /**
     * Leaves every field at its default: selectAll false and all references null.
     */
    public SelectionCriteria() {
        // The join point pairs this member's static part with the instance and arguments so the
        // aspect can log them; every member below follows the same pattern.
        final JoinPoint point = Factory.makeJP(SelectionCriteria.ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        }
        catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            // Rethrows the same throwable after reporting it, so tracing does not hide the failure
            // from the caller.
            throw e;
        }
    }
    
    /**
     * Stores the given list reference as is; selectAll stays false, and exclusions, filter and
     * criteriaGroup stay null.
     */
    public SelectionCriteria(final List<String> sels) {
        final JoinPoint point = Factory.makeJP(SelectionCriteria.ajc$tjp_1, this, this, sels);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            this.selections = sels;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        }
        catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }
    
    /**
     * Converts a model tree into criteria by recursing once per group; a model with two groups
     * that each hold one subgroup yields two children, each with one child of its own.
     */
    public SelectionCriteria(final SelectionModel selectionModel) {
        final JoinPoint point = Factory.makeJP(SelectionCriteria.ajc$tjp_2, this, this, selectionModel);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            this.selectAll = selectionModel.isSelectAll();
            // The model's ids go to exactly one side: selections in include mode, exclusions
            // otherwise.
            if (selectionModel.isInclude()) {
                this.selections = selectionModel.getItemIds();
            }
            else {
                this.exclusions = selectionModel.getItemIds();
            }
            // When Util.isEmpty reports the groups as empty, criteriaGroup stays null rather than
            // becoming an empty list.
            if (!Util.isEmpty(selectionModel.getGroups())) {
                this.criteriaGroup = new ArrayList<SelectionCriteria>();
                for (final SelectionModel group : selectionModel.getGroups()) {
                    // Each child goes through this same constructor, so its own groups are
                    // converted too and it gets its own trace entry and exit.
                    final SelectionCriteria criteria = new SelectionCriteria(group);
                    this.criteriaGroup.add(criteria);
                }
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        }
        catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }
    
    /**
     * Reports bulk when select-all is set, when more than one id is included, or when at least one
     * child group exists; exclusions are never counted. With a group count of zero, selections [a]
     * give false and [a, b] give true, while [a] plus one group gives true.
     */
    public boolean isBulk() {
        final JoinPoint point = Factory.makeJP(SelectionCriteria.ajc$tjp_3, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            final boolean bulk = this.selectAll 
                || Util.size(this.selections) > 1 || Util.size(this.criteriaGroup) > 0;
            // The result is boxed only so the aspect can log it.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(bulk));
            return bulk;
        }
        catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    
    public boolean isSelectAll() {
        final JoinPoint point = Factory.makeJP(SelectionCriteria.ajc$tjp_4, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            final boolean selectAll = this.selectAll;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(selectAll));
            return selectAll;
        }
        catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    
    public void setSelectAll(final boolean selectAll) {
        final JoinPoint point = Factory.makeJP(SelectionCriteria.ajc$tjp_5, this, this, Conversions.booleanObject(selectAll));
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.selectAll = selectAll;
            // Void members report a null result on exit.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        }
        catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    
    public List<String> getSelections() {
        final JoinPoint point = Factory.makeJP(SelectionCriteria.ajc$tjp_6, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Returns the stored list itself, so changes a caller makes to it show up in this
            // criteria.
            final List<String> selections = this.selections;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, selections);
            return selections;
        }
        catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    
    public void setSelections(final List<String> selections) {
        final JoinPoint point = Factory.makeJP(SelectionCriteria.ajc$tjp_7, this, this, selections);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.selections = selections;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        }
        catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    
    public List<String> getExclusions() {
        final JoinPoint point = Factory.makeJP(SelectionCriteria.ajc$tjp_8, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            final List<String> exclusions = this.exclusions;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, exclusions);
            return exclusions;
        }
        catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    
    public void setExclusions(final List<String> exclusions) {
        final JoinPoint point = Factory.makeJP(SelectionCriteria.ajc$tjp_9, this, this, exclusions);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.exclusions = exclusions;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        }
        catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    
    public String getFilter() {
        final JoinPoint point = Factory.makeJP(SelectionCriteria.ajc$tjp_10, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            final String filter = this.filter;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, filter);
            return filter;
        }
        catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    
    public void setFilter(final String filter) {
        final JoinPoint point = Factory.makeJP(SelectionCriteria.ajc$tjp_11, this, this, filter);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.filter = filter;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        }
        catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    
    /**
     * One TracingAspect serves this class; the static initializer creates it, localAspectOf
     * returns it, and every traced call here goes through it.
     */
    private static transient TracingAspect aspectInstance;
    /**
     * Static parts describe each traced member by kind and signature: tjp_0 to tjp_11 follow the
     * constructors and methods in declaration order, and tjp_12 describes the static initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_11;
    private static JoinPoint.StaticPart ajc$tjp_12;
    
    // Looked up by name by the per-type-within tracing aspect.
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        // The JVM finishes the static initializer before any constructor can run, so traced
        // members see the instance already set.
        return SelectionCriteria.aspectInstance;
    }
    
    static {
        // Must run first, because initLogger just below and every traced member read the static
        // parts it assigns.
        preClinit();
        // The instance is keyed by this class's fully qualified name.
        SelectionCriteria.aspectInstance = TracingAspect.ajc$createAspectInstance("branobex.service.SelectionCriteria");
        // Logger setup receives the static-initialization part rather than a member's part.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(SelectionCriteria.ajc$tjp_12);
    }
    
    /**
     * Each static part is built from a kind string and a signature listing modifiers, member name,
     * declaring type, parameter types, parameter names and return type.
     */
    private static void preClinit() {
        final Factory _Factory = new Factory("SelectionCriteria.java", SelectionCriteria.class);
        SelectionCriteria.ajc$tjp_0 = _Factory.makeSJP("constructor-execution", _Factory.makeConstructorSig("1", "branobex.service.SelectionCriteria", "", "", ""), 25);
        SelectionCriteria.ajc$tjp_1 = _Factory.makeSJP("constructor-execution", _Factory.makeConstructorSig("1", "branobex.service.SelectionCriteria", "java.util.List", "selections", ""), 32);
        SelectionCriteria.ajc$tjp_2 = _Factory.makeSJP("constructor-execution", _Factory.makeConstructorSig("1", "branobex.service.SelectionCriteria", "branobex.service.SelectionModel", "selectionModel", ""), 40);
        SelectionCriteria.ajc$tjp_3 = _Factory.makeSJP("method-execution", _Factory.makeMethodSig("1", "isBulk", "branobex.service.SelectionCriteria", "", "", "", "boolean"), 56);
        SelectionCriteria.ajc$tjp_4 = _Factory.makeSJP("method-execution", _Factory.makeMethodSig("1", "isSelectAll", "branobex.service.SelectionCriteria", "", "", "", "boolean"), 60);
        SelectionCriteria.ajc$tjp_5 = _Factory.makeSJP("method-execution", _Factory.makeMethodSig("1", "setSelectAll", "branobex.service.SelectionCriteria", "boolean", "selectAll", "", "void"), 64);
        SelectionCriteria.ajc$tjp_6 = _Factory.makeSJP("method-execution", _Factory.makeMethodSig("1", "getSelections", "branobex.service.SelectionCriteria", "", "", "", "java.util.List"), 68);
        SelectionCriteria.ajc$tjp_7 = _Factory.makeSJP("method-execution", _Factory.makeMethodSig("1", "setSelections", "branobex.service.SelectionCriteria", "java.util.List", "selections", "", "void"), 72);
        SelectionCriteria.ajc$tjp_8 = _Factory.makeSJP("method-execution", _Factory.makeMethodSig("1", "getExclusions", "branobex.service.SelectionCriteria", "", "", "", "java.util.List"), 76);
        SelectionCriteria.ajc$tjp_9 = _Factory.makeSJP("method-execution", _Factory.makeMethodSig("1", "setExclusions", "branobex.service.SelectionCriteria", "java.util.List", "exclusions", "", "void"), 80);
        SelectionCriteria.ajc$tjp_10 = _Factory.makeSJP("method-execution", _Factory.makeMethodSig("1", "getFilter", "branobex.service.SelectionCriteria", "", "", "", "java.lang.String"), 84);
        SelectionCriteria.ajc$tjp_11 = _Factory.makeSJP("method-execution", _Factory.makeMethodSig("1", "setFilter", "branobex.service.SelectionCriteria", "java.lang.String", "filter", "", "void"), 88);
        // Uses an initializer signature instead of a constructor or method signature, so it names
        // the class setup itself.
        SelectionCriteria.ajc$tjp_12 = _Factory.makeSJP("staticinitialization", _Factory.makeInitializerSig("8", "branobex.service.SelectionCriteria"), 0);
    }
}
