/*
 * Applet demo in which five buttons each trigger a different exception path, and the caught
 * exception's text is appended to a result text area. init builds every component through lazy
 * getters, places them at fixed bounds and registers the applet as listener. actionPerformed then
 * matches the event source against the button fields and calls a helper that throws. The catch
 * clauses run from the most specific custom types down to plain Exception, so each exception lands
 * in the first clause that matches it. main can also host the applet in a frame outside a browser.
 */
import java.applet.Applet;
import java.awt.TextArea;
import java.awt.event.ActionListener;
import java.beans.Beans;

public class Except extends Applet implements ActionListener {
	/**
	 * Runs the exception demo chosen by the pressed button and reports the caught exception.
	 */
	public void actionPerformed(java.awt.event.ActionEvent e) {
		// Each branch writes its separator line first because the call that follows always throws,
		// so nothing after it in the branch ever runs.
		try {
			if (e.getSource() == ivjButDbze) {
				ivjTextAreaResult.append("\n************************************\n");
				// den is 0, so quotient throws MyDivideByZeroException before any division takes
				// place.
				quotient(10, 0);
			}
			else if (e.getSource() == ivjButNfe) {
				ivjTextAreaResult.append("\n************************************\n");
				// "xyz" is not numeric, so parseInt throws NumberFormatException inside
				// parseNumber, which turns it into MyNumberFormatException.
				parseNumber("xyz");
			}
			else if (e.getSource() == ivjButSe) {
				ivjTextAreaResult.append("\n************************************\n");
				superException();
			}
			else if (e.getSource() == ivjBtnException) {
				ivjTextAreaResult.append("\n************************************\n");
				// "Other" matches the literal check in parseNumber, so
				// MyOtherNumberFormatException is thrown before any parsing; the MySuperException
				// clause catches it as its superclass.
				parseNumber("Other");
			}
			else if (e.getSource() == ivjBtnPlainExc) {
				ivjTextAreaResult.append("\n************************************\n");
				// Called directly rather than through parseNumber, so the plain
				// NumberFormatException is not converted and only the final Exception clause
				// catches it.
				Integer.parseInt("S");
			}
		}
		catch (MyDivideByZeroException myDbze) {
			// The text comes from the overridden toString, which returns a fixed string, so the
			// message given in quotient is not shown.
			ivjTextAreaResult.append("Application throws a ''User defined exception'' : \n\t" + myDbze.toString() + "\n");
		}
		catch (MyNumberFormatException myNfe) {
			ivjTextAreaResult.append("Application detects illegal parse exception: \n\t" + myNfe.toString() + "\n");
		}
		catch (MySuperException mySe) {
			// This clause also receives MyOtherNumberFormatException, whose toString adds this
			// class's text after its own.
			ivjTextAreaResult.append("SuperException class caught: \n\t" + mySe.toString() + "\n");
		}
		catch (Exception exc) {
			ivjTextAreaResult.append("Plain Exception-caught?: \n\t" + exc.toString() + "\n");
		}
	}

	/**
	 * Component fields stay null until their getter first runs; actionPerformed compares event
	 * sources with these references by identity.
	 */
	private java.awt.Button ivjButDbze = null;
	private java.awt.Button ivjButNfe = null;
	private java.awt.Button ivjButSe = null;
	private java.awt.Label ivjLabel1 = null;
	private java.awt.Label ivjLabel11 = null;
	private TextArea ivjTextAreaResult = null;
	private java.awt.Button ivjBtnException = null;
	private java.awt.Button ivjBtnPlainExc = null;
/**
 * Returns information about this applet.
 */

public String getAppletInfo() {
	return "Except created using VisualAge for Java.";
}
	/**
	 * Return the BtnException property value.
	 * @return java.awt.Button
	 */
	private java.awt.Button getBtnException() {
		// Lazy creation: the first call builds and configures the button, and later calls return
		// the same instance. If configuration throws, the error is only printed and the field is
		// still returned as it stands.
		if (ivjBtnException == null) {
			try {
				ivjBtnException = new java.awt.Button();
				ivjBtnException.setName("BtnException");
				// Bounds are absolute pixels (x, y, width, height), which take effect because init
				// sets a null layout.
				ivjBtnException.setBounds(5, 132, 667, 23);
				ivjBtnException.setLabel("Application throws a MyOtherNumberFormatException. It extends MySuperException which  extends Exception.");
			}
			catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBtnException;
	}
	/**
	 * Return the BtnPlainExc property value.
	 * @return java.awt.Button
	 */
	private java.awt.Button getBtnPlainExc() {
		if (ivjBtnPlainExc == null) {
			try {
				ivjBtnPlainExc = new java.awt.Button();
				ivjBtnPlainExc.setName("BtnPlainExc");
				ivjBtnPlainExc.setBounds(5, 166, 667, 23);
				ivjBtnPlainExc.setLabel("Extra: c = Integer.parseInt(a-z string) is caught as a plain Exception by the application.");
			}
			catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBtnPlainExc;
	}
	/**
	 * Return the ButDbze property value.
	 * @return java.awt.Button
	 */
	private java.awt.Button getButDbze() {
		if (ivjButDbze == null) {
			try {
				ivjButDbze = new java.awt.Button();
				ivjButDbze.setName("ButDbze");
				ivjButDbze.setBounds(5, 39, 668, 23);
				// actionPerformed identifies buttons by source and never by command, so this
				// string has no effect on dispatch.
				ivjButDbze.setActionCommand("DivideBy ZeroException caught in sub class, redefined and thrown to super");
				ivjButDbze.setLabel("Application creates and throws a user defined DivideBy ZeroException, Application catches it !");
			}
			catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButDbze;
	}
	/**
	 * Return the ButNfe property value.
	 * @return java.awt.Button
	 */
	private java.awt.Button getButNfe() {
		if (ivjButNfe == null) {
			try {
				ivjButNfe = new java.awt.Button();
				ivjButNfe.setName("ButNfe");
				ivjButNfe.setBounds(5, 70, 668, 23);
				ivjButNfe.setLabel("Application does illegal parse to create a NumberFormatException. App. catches and throws my user defined Exception.");
			}
			catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButNfe;
	}
	/**
	 * Return the ButSe property value.
	 * @return java.awt.Button
	 */
	private java.awt.Button getButSe() {
		if (ivjButSe == null) {
			try {
				ivjButSe = new java.awt.Button();
				ivjButSe.setName("ButSe");
				ivjButSe.setBounds(5, 100, 668, 23);
				ivjButSe.setLabel("Application throws MySuperException that extend Exception.");
			}
			catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButSe;
	}
	/**
	 * Return the Label1 property value.
	 * @return java.awt.Label
	 */
	private java.awt.Label getLabel1() {
		if (ivjLabel1 == null) {
			try {
				ivjLabel1 = new java.awt.Label();
				ivjLabel1.setName("Label1");
				ivjLabel1.setAlignment(java.awt.Label.CENTER);
				ivjLabel1.setFont(new java.awt.Font("dialog", java.awt.Font.BOLD, 12));
				ivjLabel1.setText("Except - Deitel & Deitel Problem 12.21 p686");
				ivjLabel1.setBounds(5, 8, 499, 23);
			}
			catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel1;
	}
	/**
	 * Return the Label11 property value.
	 * @return java.awt.Label
	 */
	private java.awt.Label getLabel11() {
		if (ivjLabel11 == null) {
			try {
				ivjLabel11 = new java.awt.Label();
				ivjLabel11.setName("Label11");
				ivjLabel11.setAlignment(java.awt.Label.CENTER);
				ivjLabel11.setFont(new java.awt.Font("dialog", java.awt.Font.BOLD, 12));
				ivjLabel11.setText("Except - Deitel & Deitel Problem 12.21 p686");
				ivjLabel11.setBounds(19, 3, 499, 23);
			}
			catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel11;
	}
	/**
	 * Return the TextAreaResult property value.
	 * @return java.awt.TextArea
	 */
	private TextArea getTextAreaResult() {
		// actionPerformed appends to the result area through the field, so init must have created
		// it before any button event arrives.
		if (ivjTextAreaResult == null) {
			try {
				ivjTextAreaResult = new TextArea();
				ivjTextAreaResult.setName("TextAreaResult");
				ivjTextAreaResult.setBounds(5, 194, 667, 112);
			}
			catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTextAreaResult;
	}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {

	// Errors are only printed to standard output and not rethrown, so a getter's caller carries on
	// after its catch.
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}
/**
 * Initializes the applet and lays out its components.
 */
public void init() {
	super.init();
	try {
		setName("Except");
		// With a null layout, components are placed only by their setBounds values; the 683 by 339
		// size fits the widest button, which starts at x 5 and is 668 wide.
		setLayout(null);
		setSize(683, 339);
		// Each getter is called twice here; the second call returns the cached instance, so each
		// component is added under its own name.
		add(getTextAreaResult(), getTextAreaResult().getName());
		add(getLabel1(), getLabel1().getName());
		add(getButDbze(), getButDbze().getName());
		add(getButNfe(), getButNfe().getName());
		add(getButSe(), getButSe().getName());
		add(getLabel11(), getLabel11().getName());
		add(getBtnException(), getBtnException().getName());
		add(getBtnPlainExc(), getBtnPlainExc().getName());
		// Listeners are attached through the fields, which works only after the getters above have
		// created the buttons. Because the whole block shares one catch, an earlier failure skips
		// these lines.
		ivjButDbze.addActionListener(this);
		ivjButNfe.addActionListener(this);
		ivjButSe.addActionListener(this);
		ivjBtnException.addActionListener(this);
		ivjBtnPlainExc.addActionListener(this);
	}
	catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * main entrypoint - starts the part when it is run as an application
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
	try {
		java.awt.Frame frame;
		try {
			// Tries to load a test frame class by reflection; if loading or instantiating it
			// fails, a plain Frame is used instead.
			Class aFrameClass = Class.forName("com.ibm.uvm.abt.edit.TestFrame");
			frame = (java.awt.Frame) aFrameClass.newInstance();
		} catch (java.lang.Throwable ivjExc) {
			frame = new java.awt.Frame();
		}
		Class iiCls = Class.forName("Except");
		ClassLoader iiClsLoader = iiCls.getClassLoader();
		// Beans.instantiate creates the applet through the class's own loader, and the frame then
		// takes its size from the applet's size.
		Except aExcept = (Except) Beans.instantiate(iiClsLoader, "Except");
		frame.add("Center", aExcept);
		frame.setSize(aExcept.getSize());
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of java.applet.Applet");
		exception.printStackTrace(System.out);
	}
}
/**
 * Parses s as an integer; "Other" raises MyOtherNumberFormatException,
 * any unparsable string raises MyNumberFormatException.
 */
private void parseNumber(String s) throws MyNumberFormatException,MyOtherNumberFormatException {
	// converts a Numeric String to an integer
	try {
		// == compares references; the literal passed by actionPerformed is the same interned
		// string object, so it matches, while an equal string built at run time would not.
		if (s == "Other") 
			throw new MyOtherNumberFormatException();
		// The result is discarded; the call serves only to raise NumberFormatException on text
		// such as "xyz".
		Integer.parseInt(s);
	} catch (NumberFormatException e) {
		// Turns the library exception into the custom subtype that actionPerformed catches in its
		// own clause.
		throw new MyNumberFormatException();                                //I am throwing my
	}																		//extended exceptions.
}
/**
 * Checks the divisor before dividing, so a den of 0 throws the custom exception instead of
 * yielding an infinite double. Otherwise num is widened to double first, so quotient(10, 4) gives
 * 2.5 rather than 2.
 */
private double quotient(int num, int den) throws MyDivideByZeroException {
	if (den == 0) {
			throw new MyDivideByZeroException("Err in method quotient");
	} else {
		return (double) num / den;
	}
}


/**
 * Always throws; it shows the MySuperException clause on its own.
 */
private void superException() throws MySuperException {
	throw new MySuperException();
}
}
