/*
 * Turns the configured class name into a new RecommendationService instance on every call by
 * reflection, checking the type before construction; callers get null when no recommender is
 * configured.
 */
package branobex.recommender;

import java.lang.reflect.Constructor;

import branobex.api.BranoBexContext;
import branobex.object.Configuration;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Gives the recommendation service of the configured recommender. The
 * recommender is configured in the system configuration by the name of its
 * RecommendationService class; without that entry no recommender is
 * configured and reasons are localized from the message catalog.
 */
public class RecommenderFactory {

    /**
     * System configuration entry naming the RecommendationService class.
     */
    public static final String RECOMMENDATION_SERVICE_CLASS = "recommendationServiceClass";

    private RecommenderFactory() {
    }

    /**
     * A new service of the configured class, built with the context when the
     * class takes one, else with its no-argument constructor; null when none
     * is configured.
     */
    public static RecommendationService recommendationService(BranoBexContext context)
        throws GeneralException {
        Configuration config = context.getConfiguration();
        // A missing system configuration is treated like a missing entry, so null is returned.
        String className = (config != null) ? config.getString(RECOMMENDATION_SERVICE_CLASS) : null;
        if (Util.isNullOrEmpty(className))
            return null;
        try {
            Class<?> cls = Class.forName(className.trim());
            if (!RecommendationService.class.isAssignableFrom(cls))
                throw new GeneralException("Recommender class " + className + " is not a RecommendationService");
            Object service;
            try {
                // getConstructor finds only public constructors, so the class and the constructor
                // used must be public; the context constructor is preferred when both exist.
                Constructor<?> ctor = cls.getConstructor(BranoBexContext.class);
                service = ctor.newInstance(context);
            } catch (NoSuchMethodException e) {
                // If the no-argument constructor is missing too, its NoSuchMethodException is
                // caught below and reported as a GeneralException, as are errors thrown inside
                // either constructor.
                service = cls.getConstructor().newInstance();
            }
            return (RecommendationService) service;
        } catch (ReflectiveOperationException e) {
            throw new GeneralException("Cannot create the recommender " + className, e);
        }
    }
}
