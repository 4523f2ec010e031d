package branobex.service.suggest;

/**
 * What a suggest service reads of the suggestion asked for: the text typed
 * so far and the page of suggestions.
 */
public interface SuggestServiceContext {

    /** The text the suggestions start with or contain; may be null. */
    String getQuery();

    /** The first suggestion of the page, from 0. */
    int getStart();

    /** The most suggestions to return; 0 for no limit. */
    int getLimit();
}
