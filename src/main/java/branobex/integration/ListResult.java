/*
 * Carries one page of a list request's objects together with the total number of matches. The
 * object list is never null, since both constructors fall back to an empty list.
 */
package branobex.integration;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of objects from a list request and the total count of objects that
 * matched, of which the page is a part.
 */
public class ListResult extends RequestResult {

    private List objects;
    private int count;

    public ListResult() {
        this.objects = new ArrayList();
    }

    /**
     * A null list becomes an empty one, while count is kept as given, so count can exceed the page
     * size.
     */
    public ListResult(List objects, int count) {
        this.objects = (objects != null) ? objects : new ArrayList();
        this.count = count;
    }

    public List getObjects() {
        return objects;
    }

    /**
     * The total number of matches, not only those on this page.
     */
    public int getCount() {
        return count;
    }
}
