package branobex.rest.ui.suggest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;

import branobex.integration.ListResult;
import branobex.object.BranoBexObject;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.rest.BaseListResource;
import branobex.service.suggest.SuggestAuthorizer;
import branobex.service.suggest.SuggestAuthorizerContext;
import branobex.service.suggest.SuggestDTO;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;
import branobex.tools.Util;

/**
 * Suggestions for the UI's pickers: the objects of a class whose name starts
 * with the query, a page at a time, for the classes the authorizer context
 * allows.
 */
public class SuggestResource extends BaseListResource {

    private static final String OBJECT_PACKAGE = "branobex.object.";

    protected SuggestAuthorizerContext authorizerContext;

    public SuggestResource(BaseListResource parent, SuggestAuthorizerContext authorizerContext) {
        super(parent);
        this.authorizerContext = authorizerContext;
    }

    @GET
    @Path("object/{class}")
    public ListResult getObjects(@PathParam("class") String className) throws GeneralException {
        authorize(new SuggestAuthorizer(authorizerContext, className));
        Class<? extends BranoBexObject> cls = findClass(className);
        QueryOptions qo = new QueryOptions();
        if (Util.isNotNullOrEmpty(getQuery()))
            qo.add(Filter.ignoreCase(Filter.like("name", getQuery(), Filter.MatchMode.START)));
        int count = getContext().countObjects(cls, qo);
        qo.addOrdering("name", true);
        qo.setFirstRow(getStart());
        if (getLimit() > 0)
            qo.setResultLimit(getLimit());
        List<SuggestDTO> dtos = new ArrayList<SuggestDTO>();
        Iterator<? extends BranoBexObject> it = getContext().search(cls, qo);
        while (it.hasNext()) {
            dtos.add(new SuggestDTO(it.next()));
        }
        return new ListResult(dtos, count);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends BranoBexObject> findClass(String className) throws GeneralException {
        try {
            Class<?> cls = Class.forName(OBJECT_PACKAGE + className);
            if (BranoBexObject.class.isAssignableFrom(cls))
                return (Class<? extends BranoBexObject>) cls;
        } catch (ClassNotFoundException e) {
            // reported below
        }
        throw new InvalidParameterException("class");
    }
}
