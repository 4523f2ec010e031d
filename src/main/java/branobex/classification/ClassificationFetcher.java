package branobex.classification;

import java.util.Iterator;

import branobex.object.QueryOptions;
import branobex.object.BranoBexObject;
import branobex.tools.GeneralException;

/**
 * The ClassificationFetcher interface defines methods for retrieving classification results.
 */
public interface ClassificationFetcher {
    /**
     * Retrieves the classification results based on the provided query options.
     *
     * @param queryOptions The query options to filter the results.
     * @return An iterator over the matching classification results.
     * @throws GeneralException If an error occurs during the retrieval process.
     */
    Iterator<ClassificationResult> getClassifications(QueryOptions queryOptions) throws GeneralException;

    /**
     * Retrieves the classification results based on the provided query options and BranoBex object.
     *
     * @param object The BranoBex object to filter the results.
     * @param queryOptions The query options to filter the results.
     * @return An iterator over the matching classification results.
     * @throws GeneralException If an error occurs during the retrieval process.
     */
    Iterator<ClassificationResult> getClassifications(BranoBexObject object, QueryOptions queryOptions) throws GeneralException;
}
