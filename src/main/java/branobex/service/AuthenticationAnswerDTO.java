/*
 * Carries one security question and its answer between the UI and the service. It is filled from a
 * posted map or through setters, and the answered flag is set separately from the answer text.
 */
package branobex.service;

import java.util.Map;

import branobex.tools.Util;

/**
 * A user's answer to one security question. Answers read back for set-up carry
 * no answer text, only whether the question was answered.
 */
public class AuthenticationAnswerDTO {

    public static final String ATT_QUESTION_ID = "questionId";
    public static final String ATT_QUESTION = "question";
    public static final String ATT_ANSWER = "answer";

    private String questionId;
    private String question;
    private String answer;
    /**
     * Not set by the map constructor; only setAnswered changes it.
     */
    private boolean answered;

    public AuthenticationAnswerDTO() {
    }

    /**
     * Read an answer as the UI posts it: questionId, question and answer.
     */
    public AuthenticationAnswerDTO(Map<String, Object> data) {
        // The map must not be null; each value is converted to text by Util.otos.
        this.questionId = Util.otos(data.get(ATT_QUESTION_ID));
        this.question = Util.otos(data.get(ATT_QUESTION));
        this.answer = Util.otos(data.get(ATT_ANSWER));
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    /**
     * There is no setter, so only the map constructor gives an answer.
     */
    public String getAnswer() {
        return answer;
    }

    public boolean isAnswered() {
        return answered;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }
}
