/*
 * Holds one recommender's advice: the recommended decision, its time and two forms of reasons,
 * keyed messages and deprecated plain text. It implements RecommendationReasonProvider through the
 * reason getters and setter, so code that turns reasons into text can read either form. Lists and
 * dates are stored as given, not copied, and every field may be null until set.
 */
package branobex.object;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import branobex.recommender.RecommendationReasonProvider;
import branobex.tools.Localizable;
import branobex.tools.Message;
import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A recommender's advice on a decision, kept with the certification item or request it is
 * about: the decision recommended, when it was made, and the reasons for it.
 */
@XMLClass
public class Recommendation extends AbstractXmlObject implements RecommendationReasonProvider {

    private static final long serialVersionUID = 1L;

    /**
     * The decision recommended, shown through its message catalog key.
     */
    public enum RecommendedDecision implements Localizable {
        /**
         * Each constant carries the catalog key used to show it, so changing a key changes the
         * text shown for that decision everywhere.
         */
        YES("recommendation_decision_yes"),
        NO("recommendation_decision_no");

        private final String messageKey;

        RecommendedDecision(String messageKey) {
            this.messageKey = messageKey;
        }

        @Override
        public String getLocalizedMessage() {
            // Uses the JVM default locale and time zone, so this text follows the server's
            // settings, not a user's.
            return getLocalizedMessage(Locale.getDefault(), TimeZone.getDefault());
        }

        @Override
        public String getLocalizedMessage(Locale locale, TimeZone timezone) {
            // Builds a new Message on each call from the key alone, without arguments.
            return new Message(messageKey).getLocalizedMessage(locale, timezone);
        }
    }

    private RecommendedDecision _recommendedDecision;

    private Date _timeStamp;

    private List<Reason> _reasonMessages;

    /**
     * Reasons given as plain text by older recommenders.
     */
    private List<String> _reasons;

    public Recommendation() {
    }

    @XMLProperty
    public RecommendedDecision getRecommendedDecision() {
        return _recommendedDecision;
    }

    public void setRecommendedDecision(RecommendedDecision recommendedDecision) {
        _recommendedDecision = recommendedDecision;
    }

    /**
     * When the recommendation was made.
     */
    @XMLProperty
    public Date getTimeStamp() {
        return _timeStamp;
    }

    /**
     * Stored as given, so a later change to the Date object passed in shows up here too.
     */
    public void setTimeStamp(Date timeStamp) {
        _timeStamp = timeStamp;
    }

    @Override
    @XMLProperty(mode = SerializationMode.LIST)
    public List<Reason> getReasonMessages() {
        return _reasonMessages;
    }

    @Override
    public void setReasonMessages(List<Reason> reasonMessages) {
        _reasonMessages = reasonMessages;
    }

    /**
     * The plain text reasons; ReasonsLocalizer reads them only when there are no reason
     * messages.
     */
    @Deprecated
    @Override
    @XMLProperty(mode = SerializationMode.LIST)
    public List<String> getReasons() {
        return _reasons;
    }

    @Deprecated
    public void setReasons(List<String> reasons) {
        _reasons = reasons;
    }
}
