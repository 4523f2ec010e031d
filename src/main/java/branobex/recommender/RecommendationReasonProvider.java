/*
 * Supplies structured reasons for a recommendation. Implementers that do not override the
 * deprecated plain string list inherit an empty one.
 */
package branobex.recommender;

import java.util.Collections;
import java.util.List;

import branobex.object.Reason;

public interface RecommendationReasonProvider {

    List<Reason> getReasonMessages();
    void setReasonMessages(List<Reason> reasonMessages);

    @Deprecated
    default List<String> getReasons() {
        return  Collections.emptyList();
    }

}
