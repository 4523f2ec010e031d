/*
 * Pairs one object of any type with the request status that RequestResult holds.
 */
package branobex.integration;

/**
 * A single object answered to a request, with the request status.
 */
public class ObjectResult extends RequestResult {

    private Object object;

    public ObjectResult() {
    }

    public ObjectResult(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }
}
