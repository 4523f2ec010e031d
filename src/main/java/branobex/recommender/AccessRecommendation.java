/*
 * Holds the reason list of an access request recommendation; the setter stores the list it is
 * given, not a copy, and the getter returns it, null until set.
 */
package branobex.recommender;

import java.util.List;

import branobex.object.Reason;

/**
 * A recommender's advice on an access request, with the reasons for it. Its
 * reasons are keys of the access request reason catalog.
 */
public class AccessRecommendation implements RecommendationReasonProvider {

    private List<Reason> reasonMessages;

    @Override
    public List<Reason> getReasonMessages() {
        return reasonMessages;
    }

    @Override
    public void setReasonMessages(List<Reason> reasonMessages) {
        this.reasonMessages = reasonMessages;
    }
}
