/*
 * Keeps a page window over a result whose size a subclass reports through getTotal(). next and
 * previous move the offset by one page size and refuse to move past either end.
 */
package branobex.web;

import branobex.web.util.WebUtil;

/**
 * The base of the pagers: a window of pageSize items starting at an offset
 * over a result of getTotal() items, moved a page at a time.
 */
public abstract class AbstractPager {

    private int _offset;

    private int _pageSize;

    /**
     * A pager with the default page size of the lists.
     */
    public AbstractPager() {
        this(0);
    }

    /**
     * A pager with the given page size; a size of zero or less takes the
     * default, and sizes above the lists' maximum are cut to it.
     */
    public AbstractPager(int pageSize) {
        // The size is fixed at construction; the offset starts at zero.
        _pageSize = WebUtil.getResultLimit(pageSize);
    }

    /**
     * The number of items in the whole result.
     */
    public abstract int getTotal();

    /**
     * The index of the first item of the current page, zero based.
     */
    public int getOffset() {
        return _offset;
    }

    public int getPageSize() {
        return _pageSize;
    }

    /**
     * Move to the next page when the result goes beyond the current one.
     *
     * @return whether the pager moved
     */
    public boolean next() {
        // Example: total 25, page size 10: from 0 and from 10 the pager moves, but at 20, 20 + 10
        // >= 25 so it stays; with a total of 20 it stops at offset 10.
        if (_offset + _pageSize >= getTotal())
            return false;
        _offset += _pageSize;
        return true;
    }

    /**
     * Move to the previous page, unless this is the first.
     *
     * @return whether the pager moved
     */
    public boolean previous() {
        if (_offset == 0)
            return false;
        // The max keeps the offset at zero or above, even when the offset is smaller than a page.
        _offset = Math.max(0, _offset - _pageSize);
        return true;
    }
}
