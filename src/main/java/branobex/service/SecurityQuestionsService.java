/*
 * Reads the question list and the required count from the system configuration, and reads and
 * writes a user's stored answers on one identity attribute. getQuestions lists the questions that
 * may be chosen. getAuthenticationAnswersForSetup fills a form with the identity's questions, but
 * never with their answers. validateAuthenticationAnswers returns error messages, and saveAnswers
 * rewrites the whole attribute and commits. Saving does not validate, so callers call
 * validateAuthenticationAnswers first and save only when it returns an empty list. Questions are
 * matched by their text everywhere, since a question's id is its text.
 */
package branobex.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import branobex.api.BranoBexContext;
import branobex.api.EncodingUtil;
import branobex.object.Configuration;
import branobex.object.Identity;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;
import branobex.web.UserContext;

/**
 * The security questions a user answers to prove who they are. The questions
 * are configured in the system configuration ({@value #CONFIG_QUESTIONS}); a
 * user's answers are kept hashed in the identity's attribute
 * {@value #ATT_ANSWERS}, as a list of question and answer hash.
 */
public class SecurityQuestionsService {

    /** System configuration: the list of questions users may answer. */
    public static final String CONFIG_QUESTIONS = "authQuestions";

    /** System configuration: how many questions a user must answer (at least 1). */
    public static final String CONFIG_NUM_ANSWERS_REQUIRED = "numAuthQuestionAnswersRequired";

    /** Identity attribute holding the answers. */
    public static final String ATT_ANSWERS = "authenticationAnswers";

    /**
     * Keys of each stored entry: every entry is a map with one question text and one encoded
     * answer, and that answer may be null.
     */
    private static final String KEY_QUESTION = "question";
    private static final String KEY_ANSWER = "answer";

    /**
     * Supplies the context for configuration and saving, and the logged-in user whose earlier
     * answers validation consults.
     */
    private final UserContext userContext;

    public SecurityQuestionsService(UserContext userContext) {
        this.userContext = userContext;
    }

    private BranoBexContext getContext() {
        return userContext.getContext();
    }

    /**
     * @return the configured questions; each one's id is its text
     */
    public List<AuthenticationQuestionDTO> getQuestions() throws GeneralException {
        // Each configured text serves as both id and label, so getQuestion on a returned DTO
        // yields a text found in the configuration; with nothing configured the list is empty.
        List<AuthenticationQuestionDTO> questions = new ArrayList<AuthenticationQuestionDTO>();
        for (String question : getConfiguredQuestions()) {
            questions.add(new AuthenticationQuestionDTO(question, question));
        }
        return questions;
    }

    /**
     * The identity's answered questions, without the answers, padded with
     * empty entries up to the number of answers required.
     */
    public List<AuthenticationAnswerDTO> getAuthenticationAnswersForSetup(Identity identity) throws GeneralException {
        // Stored entries keep their order; a null identity yields only blank rows.
        List<AuthenticationAnswerDTO> answers = new ArrayList<AuthenticationAnswerDTO>();
        if (identity != null) {
            for (Map<String, Object> stored : getStoredAnswers(identity)) {
                AuthenticationAnswerDTO dto = new AuthenticationAnswerDTO();
                String question = Util.otos(stored.get(KEY_QUESTION));
                dto.setQuestionId(question);
                dto.setQuestion(question);
                // Only whether an answer exists goes to the form, and the encoded value stays
                // here. An entry saved blank with no earlier answer holds a null answer, so it
                // shows as unanswered.
                dto.setAnswered(stored.get(KEY_ANSWER) != null);
                answers.add(dto);
            }
        }
        // Pads but never trims. Example: two stored and three required gives two filled rows and
        // one empty row; five stored and three required gives all five.
        while (answers.size() < getNumAnswersRequired()) {
            answers.add(new AuthenticationAnswerDTO());
        }
        return answers;
    }

    /**
     * Check answers before they are saved: at least the required number of
     * questions, each a configured one and none twice, each with an answer.
     *
     * @param keepExisting when true, a question given without an answer that
     *   the user answered before keeps its earlier answer
     * @return the problems found; empty when the answers may be saved
     */
    public List<Message> validateAuthenticationAnswers(List<AuthenticationAnswerDTO> answers, boolean keepExisting)
        throws GeneralException {
        List<Message> errors = new ArrayList<Message>();
        List<String> configured = getConfiguredQuestions();
        // With keepExisting, questions the logged-in user answered before may be sent blank;
        // without it the set is empty and every question needs an answer.
        Set<String> previous = keepExisting ? getAnsweredQuestions(getLoggedInUser()) : new HashSet<String>();
        Set<String> seen = new HashSet<String>();
        int required = getNumAnswersRequired();
        // Too few entries stops at once with a single message and no per-question messages.
        // Example: 3 required and 2 sent gives only err_auth_questions_required with 3.
        if (answers == null || answers.size() < required) {
            errors.add(new Message(Message.Type.Error, "err_auth_questions_required", required));
            return errors;
        }
        for (AuthenticationAnswerDTO answer : answers) {
            String question = getQuestion(answer);
            // Each entry gets at most one message, checked in order: unknown, then duplicate, then
            // missing answer. seen.add returns false on a repeat, so the first occurrence passes
            // and each later one is reported.
            if (Util.isNullOrEmpty(question) || !configured.contains(question)) {
                errors.add(new Message(Message.Type.Error, "err_auth_question_unknown", question));
            } else if (!seen.add(question)) {
                errors.add(new Message(Message.Type.Error, "err_auth_question_duplicate", question));
            } else if (Util.isNullOrEmpty(Util.otos(answer.getAnswer())) && !previous.contains(question)) {
                errors.add(new Message(Message.Type.Error, "err_auth_answer_required", question));
            }
        }
        return errors;
    }

    /**
     * Replace the identity's answers with these, hashing each answer (trimmed,
     * case ignored), and commit. A blank answer keeps the earlier answer to
     * the same question.
     */
    public void saveAnswers(List<AuthenticationAnswerDTO> answers, Identity identity) throws GeneralException {
        if (identity == null)
            throw new GeneralException("No identity to save the answers for");
        // Maps each earlier question to its encoded answer, so a blank answer can carry that
        // answer over.
        Map<String, Object> previous = new HashMap<String, Object>();
        for (Map<String, Object> stored : getStoredAnswers(identity)) {
            previous.put(Util.otos(stored.get(KEY_QUESTION)), stored.get(KEY_ANSWER));
        }
        // The new list replaces the attribute whole, so a question left out of answers loses its
        // stored answer.
        List<Map<String, Object>> toStore = new ArrayList<Map<String, Object>>();
        for (AuthenticationAnswerDTO answer : Util.safeIterable(answers)) {
            String question = getQuestion(answer);
            Map<String, Object> entry = new HashMap<String, Object>();
            entry.put(KEY_QUESTION, question);
            String clear = Util.otos(answer.getAnswer());
            // A blank answer takes the earlier encoded answer, or null when there was none. Any
            // other answer is normalized first, so " Rex " and "rex" are both encoded from "rex".
            entry.put(KEY_ANSWER, Util.isNullOrEmpty(clear) ? previous.get(question) : EncodingUtil.encode(normalize(clear)));
            toStore.add(entry);
        }
        identity.setAttribute(ATT_ANSWERS, toStore);
        getContext().saveObject(identity);
        getContext().commitTransaction();
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Helpers
    //
    //////////////////////////////////////////////////////////////////////

    private Identity getLoggedInUser() throws GeneralException {
        return userContext.getLoggedInUser();
    }

    /**
     * A missing configuration or list yields an empty list, and validation then reports every
     * question as unknown.
     */
    private List<String> getConfiguredQuestions() throws GeneralException {
        Configuration config = getContext().getConfiguration();
        List<String> questions = (config != null) ? config.getStringList(CONFIG_QUESTIONS) : null;
        return (questions != null) ? questions : new ArrayList<String>();
    }

    /**
     * A missing, null, zero or negative setting falls back to 1. Example: a configured 0 gives 1,
     * and a configured 3 gives 3.
     */
    private int getNumAnswersRequired() throws GeneralException {
        Configuration config = getContext().getConfiguration();
        Integer num = (config != null) ? config.getInteger(CONFIG_NUM_ANSWERS_REQUIRED) : null;
        return (num != null && num > 0) ? num : 1;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> getStoredAnswers(Identity identity) {
        // Any value that is not a List, including a missing attribute, counts as no answers. The
        // cast is unchecked, so a list of other element types fails only when one of its entries
        // is read as a map.
        Object value = (identity != null) ? identity.getAttribute(ATT_ANSWERS) : null;
        return (value instanceof List) ? (List<Map<String, Object>>) value : new ArrayList<Map<String, Object>>();
    }

    /**
     * Only entries with a non-null answer count, so a question stored blank with no earlier answer
     * does not count as answered.
     */
    private static Set<String> getAnsweredQuestions(Identity identity) {
        Set<String> answered = new HashSet<String>();
        for (Map<String, Object> stored : getStoredAnswers(identity)) {
            if (stored.get(KEY_ANSWER) != null)
                answered.add(Util.otos(stored.get(KEY_QUESTION)));
        }
        return answered;
    }

    /**
     * The id wins when present; a null or empty id falls back to the question text, which works
     * because ids are the texts.
     */
    private static String getQuestion(AuthenticationAnswerDTO answer) {
        return Util.isNotNullOrEmpty(answer.getQuestionId()) ? answer.getQuestionId() : answer.getQuestion();
    }

    private static String normalize(String answer) {
        // Locale.ROOT keeps case folding independent of the server's default locale.
        return answer.trim().toLowerCase(Locale.ROOT);
    }
}
