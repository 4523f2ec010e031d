/*
 * Checks ReasonsLocalizer, which turns the Reason keys and parameters of a recommendation into
 * text for a locale. The test names a recommender class in the system configuration, localizes a
 * plain Recommendation in German and an AccessRecommendation in English, and in finally sets the
 * class back to null so later tests do not run with it. Keys missing from the catalog of the
 * recommendation's type come back unchanged.
 */
package branobex.recommender;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Configuration;
import branobex.object.Reason;
import branobex.object.Recommendation;
import branobex.server.Starter;

/**
 * The recommender named by the system configuration (here the stand-in) localizes a
 * recommendation's reasons from their keys and parameters in the catalog of its type.
 */
class ReasonsLocalizerTest {

    @BeforeAll
    static void start() throws Exception {
        Starter.start();
    }

    @AfterAll
    static void stop() {
        Starter.stop();
    }

    /**
     * Writes the class name into the shared system configuration and commits at once, so
     * ReasonsLocalizer sees it; finally calls it with null.
     */
    private static void setService(BranoBexContext ctx, String className) throws Exception {
        Configuration sys = ctx.getObjectByName(Configuration.class, Configuration.OBJ_NAME);
        sys.put(RecommenderFactory.RECOMMENDATION_SERVICE_CLASS, className);
        ctx.saveObject(sys);
        ctx.commitTransaction();
    }

    @Test
    void configuredRecommenderLocalizesReasons() throws Exception {
        BranoBexContext ctx = BranoBexFactory.createContext();
        try {
            setService(ctx, "standin.StandInRecommendationService");
            Reason peers = new Reason("recommender_reason_peers_have_access");
            // The parameters fill the placeholders in order, giving 7 of 9 in the German text.
            peers.setParameters(Arrays.asList(7, 9));
            Recommendation rec = new Recommendation();
            // The second reason's key is in no catalog, so it comes back as written, literal {0}
            // included.
            rec.setReasonMessages(Arrays.asList(peers, new Reason("no such key {0}")));

            List<String> de = new ReasonsLocalizer(ctx, rec).getReasons(Locale.GERMAN, TimeZone.getTimeZone("UTC"));
            assertEquals(Arrays.asList("7 von 9 Kollegen der Identit\u00e4t haben diesen Zugriff", "no such key {0}"), de);

            // the access request catalog does not hold certification reasons: the key stays
            Reason requested = new Reason("recommender_reason_requested_by_peers");
            // With parameter 3 the access request catalog yields 3 peers requested this access,
            // while the peers key, which that catalog lacks, is returned as the bare key.
            requested.setParameters(Arrays.asList(3));
            AccessRecommendation access = new AccessRecommendation();
            access.setReasonMessages(Arrays.asList(requested, peers));
            assertEquals(Arrays.asList("3 peers requested this access", "recommender_reason_peers_have_access"),
                         new ReasonsLocalizer(ctx, access).getReasons(Locale.ENGLISH, TimeZone.getTimeZone("UTC")));
        } finally {
            // Runs even when an assertion fails, so the class name written by setService does not
            // carry over into other tests.
            setService(ctx, null);
            BranoBexFactory.releaseContext(ctx);
        }
    }
}
