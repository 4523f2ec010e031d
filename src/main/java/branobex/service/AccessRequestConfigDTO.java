/*
 * A mutable holder of one access request setting: whether the requester must supply it, and the
 * prompt shown.
 */
package branobex.service;

/**
 * A piece of access request configuration the UI asks the requester for:
 * whether it is required and the prompt shown.
 */
public class AccessRequestConfigDTO {

    private boolean required;

    private String prompt;

    public AccessRequestConfigDTO() {
    }

    public AccessRequestConfigDTO(boolean required, String prompt) {
        this.required = required;
        this.prompt = prompt;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }
}
