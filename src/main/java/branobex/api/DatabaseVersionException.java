/*
 * Unchecked exception holding just a caller-given message, so throwers need not declare it.
 */
package branobex.api;

public class DatabaseVersionException extends RuntimeException {

	public DatabaseVersionException(String msg){
		super(msg);
	}
}
