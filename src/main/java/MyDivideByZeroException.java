class MyDivideByZeroException extends ArithmeticException{
	//user defined exception for a division by zero, a child of ArithmeticException
	

	public MyDivideByZeroException(){
			
		// Used when no detail message is given.
		super(" Divide by zero will cause overflow.\n\t");
			
	}
	
	public MyDivideByZeroException(String s){
			
		super("Divide by zero string passed back to super: \n\t" + s);
			
	}
	/**
	 * Overrides toString, so callers printing it see this fixed text rather than the message.
	 */
	public String toString(){
		return "MyDivideByZeroException -Extends Arithmetic.";
	}
}
