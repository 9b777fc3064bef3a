/**
 * Checked exception base whose toString returns a fixed label instead of the default text.
 */
public class MySuperException extends Exception{
  
	public String toString(){
		return "MySuperException-extends Exception.";
	}
	
}
