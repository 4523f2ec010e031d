package branobex.web;

import branobex.object.QueryOptions;
import branobex.object.BranoBexObject;
import branobex.tools.GeneralException;

/**
 * The base class for all pagers that use database queries.
 * Implements the simple getTotal method.
 * Pagers that return limited result sets may need to
 * override this.
 */
public abstract class AbstractQueryingPager extends AbstractPager {
    //////////////////////////////////////////////////////////////////
    //
    // Fields
    //
    //////////////////////////////////////////////////////////////////

    private BaseBean baseBean;

    private QueryOptions queryOptions;

    private Class<? extends BranoBexObject> clazz;

    //////////////////////////////////////////////////////////////////
    //
    // Construction
    //
    //////////////////////////////////////////////////////////////////

    public AbstractQueryingPager() {
        super();
    }

    /**
     * @param qo  Base QueryOptions from which to build the paged
     *            query options.  This is optional (null can be passed).
     */
    public AbstractQueryingPager(int pageSize, QueryOptions qo,
                                 Class<? extends BranoBexObject> clazz) {
        super(pageSize);
        this.queryOptions = qo;
        this.clazz = clazz;
    }

    //////////////////////////////////////////////////////////////////
    //
    // Methods
    //
    //////////////////////////////////////////////////////////////////

    public void attach(BaseBean baseBean) {
        this.baseBean = baseBean;
    }

    private Integer total;

    @Override
    public int getTotal() {
        // The count is computed once and cached, so later changes to the data or query options do
        // not refresh it.
        if (null == total) {
            try {
                // attach must be called first; otherwise baseBean is null and this throws
                // NullPointerException.
                total = baseBean.getContext().countObjects(clazz, queryOptions);
            } catch (GeneralException e) {
                // getTotal declares no checked exceptions, so the failure is rethrown unchecked.
                throw new RuntimeException(e);
            }
        }
        return total;
    }

    /**
     * Return a query options object that has the paging options
     * of offset and pageSize applied.
     */
    public QueryOptions getPagedQueryOptions() {
        // Paging is set on a new instance so the base options never get an offset or limit; a null
        // base gives unfiltered paging.
        QueryOptions paged = (null != queryOptions) ?
                             new QueryOptions(queryOptions) : new QueryOptions();
        paged.setFirstRow(getOffset());
        paged.setResultLimit(getPageSize());
        return paged;
    }

}
