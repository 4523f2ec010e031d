package branobex.web;

public abstract class AbstractCountingPager extends AbstractPager {

    /**
     * Index of the element we're currently looking at. Initialized
     * to -1 so that we can increment it and then be zero based.
     */
    private int currentIdx;

    public AbstractCountingPager() {
        super();
        this.reset();
    }

    public AbstractCountingPager(int pageSize) {
        super(pageSize);
        this.reset();
    }

    @Override
    public int getTotal() {
        // currentIdx starts at -1 after reset, so three encounteredItem calls give a total of 3.
        return currentIdx + 1;
    }

    public void reset() {
        currentIdx = -1;
    }

    public boolean encounteredItem() {
        currentIdx++;
        // This is true only inside the current page. With offset 20 and page size 10, that is
        // indexes 20 to 29.
        return currentIdx >= getOffset() && currentIdx < getOffset() + getPageSize();
    }

}
