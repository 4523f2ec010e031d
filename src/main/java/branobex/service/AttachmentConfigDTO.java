package branobex.service;

/**
 * Deprecated attachment configuration with a prompt and a required flag.
 */
@Deprecated
public class AttachmentConfigDTO extends AccessRequestConfigDTO {

    //////////////////////////////////////////////////////////////////////
    //
    // Constructor
    //
    //////////////////////////////////////////////////////////////////////

    public AttachmentConfigDTO() {
        super();
    }

    /**
     * All state lives in the parent; this class only forwards the required flag and prompt.
     */
    public AttachmentConfigDTO(final boolean required, final String prompt) {
        super(required, prompt);
    }

}
