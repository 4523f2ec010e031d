/*
 * An immutable pair of a question's id and its text.
 */
package branobex.service;

/**
 * One configured security question.
 */
public class AuthenticationQuestionDTO {

    private String id;
    private String question;

    public AuthenticationQuestionDTO(String id, String question) {
        this.id = id;
        this.question = question;
    }

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }
}
