/*
 * Error signalling a missing required argument, wrapped as an error Message.
 */
package branobex.tools;

public class RequiredArgumentException extends GeneralException
{
    public RequiredArgumentException(final String message) {
        super(new Message(Message.Type.Error, message));
    }
}
