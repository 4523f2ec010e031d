package branobex.cam.api.model;

/**
 * The answer to an AutoCompleteQueryReq: the values that complete the typed input, and the
 * search-session properties (session id, batch size, whether more follow) for the next batch.
 * It is also nested under "auto_complete_resp" in the identity, object and network answers.
 */
public class AutoCompleteQueryResp {
}
