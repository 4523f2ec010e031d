/*
 * Immutable pair of a capture's id and its date text, stored exactly as given.
 */
package branobex.accesshistory.model;

/**
 * One capture in a timeline bucket: its id and its effective date as text.
 */
public class GetCapturesItemDetail {

    private final String id;
    private final String date;

    public GetCapturesItemDetail(String id, String date) {
        this.id = id;
        this.date = date;
    }

    public String getId() {
        return id;
    }

    public String getDate() {
        return date;
    }
}
