/**
 * Unchecked, like its parent, so parseNumber's throws clause is optional for it.
 */
public class MyNumberFormatException extends NumberFormatException {
	//create a user defined exception - extends the NumberFormatException class
	// toString is redefined so that it returns the name of this exception class
	public String toString(){
		return "MyNumberFormatc-extends NumberFormatException ";
	}
}
