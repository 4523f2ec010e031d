/*
 * Holds one classification that a ClassificationFetcher found, paired with the name of the source
 * that applied it. Both are set once in the constructor and only read afterwards.
 */
package branobex.classification;

import branobex.object.Classification;

/**
 * One classification a {@link ClassificationFetcher} found, with the source
 * that put it on the object.
 */
public class ClassificationResult {

    private final Classification classification;

    /**
     * Free text naming where the classification came from; nothing here checks it, so callers must
     * allow null.
     */
    private final String source;

    public ClassificationResult(Classification classification, String source) {
        this.classification = classification;
        this.source = source;
    }

    public Classification getClassification() {
        return classification;
    }

    /**
     * The source of the classification, e.g. the feed that set it; may be null.
     */
    public String getSource() {
        return source;
    }
}
