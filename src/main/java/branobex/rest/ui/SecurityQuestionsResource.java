/*
 * Serves the logged-in user's security-question answers and the list of configured questions over
 * REST. Each endpoint first checks authorization against the "authQuestionsEnabled" system option,
 * then builds a SecurityQuestionsService bound to this resource to do the work. Saving answers
 * turns request maps into DTOs, validates them, and stores them only when validation reports no
 * messages.
 */
package branobex.rest.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.core.Response;

import branobex.authorization.SystemConfigOptionsAuthorizer;
import branobex.rest.BaseResource;
import branobex.service.AuthenticationAnswerDTO;
import branobex.service.AuthenticationQuestionDTO;
import branobex.service.SecurityQuestionsService;
import branobex.tools.GeneralException;
import branobex.tools.Message;

@Path("securityQuestions")
public class SecurityQuestionsResource extends BaseResource {

    public SecurityQuestionsResource() {
    }

    /**
     * Gets the authentication answers stored for this user
     *
     * @return the answers
     * @throws GeneralException
     */
    @GET
    @Path("answers")
    public List<AuthenticationAnswerDTO> getAuthenticationAnswers() throws GeneralException {
        // The check runs before the service is created, so a failed authorization stops the
        // request before any answers are read.
        authorize(new SystemConfigOptionsAuthorizer("authQuestionsEnabled"));

        SecurityQuestionsService serv = new SecurityQuestionsService(this);
        return serv.getAuthenticationAnswersForSetup(getLoggedInUser());
    }

    /**
     * Updates/creates the authentication answers for this user
     *
     * @param answersData the answers
     * @return <code>Response</code> indicating whether the request was successfully processed
     * @throws GeneralException
     */
    @POST
    @Path("answers")
    public Response setAuthenticationAnswers(List<Map<String, Object>> answersData) throws GeneralException {

        // The same check as the read endpoint guards writes, so saving cannot happen when reading
        // is not allowed.
        authorize(new SystemConfigOptionsAuthorizer("authQuestionsEnabled"));

        List<AuthenticationAnswerDTO> answers = new ArrayList<AuthenticationAnswerDTO>();
        // Null entries are skipped
        for (Map<String, Object> entry : answersData) {
            if (entry != null) {
                answers.add(new AuthenticationAnswerDTO(entry));
            }
        }

        SecurityQuestionsService serv = new SecurityQuestionsService(this);

        // Validation covers the whole batch before anything is saved, so saveAnswers is only
        // reached when the message list is empty.
        List<Message> errors = serv.validateAuthenticationAnswers(answers, false);
        if(errors.size() > 0) {
            List<String> errMsgs = new ArrayList<String>();
            for(Message msg : errors) {
                errMsgs.add(msg.getLocalizedMessage());
            }
            // The 400 body is a list of strings, one localized text per validation message, in the
            // order the validator returned them.
            return Response.status(Response.Status.BAD_REQUEST).entity(errMsgs).build();
        }

        serv.saveAnswers(answers, getLoggedInUser());
        return Response.ok().build();
    }

    /**
     * Fetches all of the configured security questions
     *
     * @return <code>List</code> of <code>AuthenticationQuestionDTO</code>
     * @throws GeneralException
     */
    @GET
    @Path("questions")
    public List<AuthenticationQuestionDTO> getQuestions() throws GeneralException {
        authorize(new SystemConfigOptionsAuthorizer("authQuestionsEnabled"));

        SecurityQuestionsService secQuestSvc = new SecurityQuestionsService(this);
        return secQuestSvc.getQuestions();
    }
}
