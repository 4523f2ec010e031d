/*
 * Sends a single email built from request arguments: a required template, an optional attachment
 * list and an optional file name. The options ask the context to send at once and not to retry.
 * Send failures are turned into request exceptions the caller can tell apart: a retryable failure
 * becomes temporary, any other becomes permanent.
 */
package branobex.request;

import java.util.List;

import branobex.object.Attributes;
import branobex.object.EmailOptions;
import branobex.object.EmailTemplate;
import branobex.tools.GeneralException;
import branobex.tools.RetryableEmailException;

public class EmailRequestExecutor extends AbstractRequestExecutor {
   
    public static final String TEMPLATE="template";
    public static final String ATTACHMENTS="attachments";
    public static final String FILE_NAME = "fileName";

 
    
    /** 
     * Given a list of arguments, create and send an email
     */
    @Override
    @SuppressWarnings("javadoc")
    public void execute(branobex.api.BranoBexContext context,            
            branobex.object.Request request,
            Attributes<String,Object> args)
            throws RequestPermanentException, RequestTemporaryException {
         
        EmailTemplate template = (EmailTemplate)args.get(TEMPLATE);
        List attachments = (List)args.get(ATTACHMENTS);
        String fileName = (String)args.get(FILE_NAME);
        
        // Only the template is checked here, so a missing attachment list or file name still
        // sends.
        if(null == template)
            throw new RequestPermanentException("Recipient and email template required.");
        
        EmailOptions options = new EmailOptions();
        options.setAttachments(attachments);
        options.setSendImmediate(true);
        options.setForceImmediate(true);
        // No retry happens inside the send; a retryable failure is reported through
        // RequestTemporaryException instead.
        options.setNoRetry(true);
        // An empty file name is treated like a missing one, so no file name is set on the options.
        if(fileName!=null && fileName.length()>0)
            options.setFileName(fileName);
        
        try{
           context.sendEmailNotification(template, options);
        }catch(RetryableEmailException retry){
            throw new RequestTemporaryException(retry);            
        }catch(GeneralException gen){
            throw new RequestPermanentException(gen);
        }
    }

}
