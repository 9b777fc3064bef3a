import java.applet.Applet;
import java.awt.Button;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The buttons start, stop and log a race run by a pacer thread and two mover threads that share
 * one HoldDisplayPos.
 */
public class Race extends Applet implements ActionListener {
	private Thread threadH;
	private Thread threadT;
	private HoldDisplayPos displayPos;
	private Thread threadPacer;
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == btnStart) {
			startRace();
		} else if (e.getSource() == btnStop) {
			stopRace();
		} else if (e.getSource() == btnTraceLog) {
			// Each click flips the log's visibility; the log keeps its text while hidden.
			if (textAreaLog.isVisible()) {
				textAreaLog.setVisible(false);
			} else {
				textAreaLog.setVisible(true);
			}
		}
	}
 	private Button btnStart = null;
 	private Button btnStop = null;
 	private Label label1 = null;
 	private TextArea textAreaLog = null;
 	private TextField textFieldResult = null;
 	private Label lblLine1 = null;
 	private Label lblLine2 = null;
 	private Label label2 = null;
 
 	private Button btnTraceLog = null;
 
public String getAppletInfo() {
	return "Race created using VisualAge for Java.";
}
/**
 * Return the BtnStart property value.
 * @return java.awt.Button
 */
private Button getBtnStart() {
	// The component is created on the first call only, and later calls return the same instance.
	if (btnStart == null) {
		try {
			btnStart = new java.awt.Button();
			btnStart.setName("BtnStart");
			btnStart.setBounds(12, 130, 87, 23);
			btnStart.setLabel("Start");
		} catch (java.lang.Throwable exc) {
			handleException(exc);
		}
	}
	return btnStart;
}
/**
 * Return the BtnStop property value.
 * @return java.awt.Button
 */
private Button getBtnStop() {
	if (btnStop == null) {
		try {
			btnStop = new java.awt.Button();
			btnStop.setName("BtnStop");
			btnStop.setBounds(12, 174, 87, 23);
			btnStop.setLabel("Stop / Reset");
		} catch (java.lang.Throwable exc) {
			handleException(exc);
		}
	}
	return btnStop;
}
/**
 * Return the BtnTraceLog property value.
 * @return java.awt.Button
 */
private Button getBtnTraceLog() {
	if (btnTraceLog == null) {
		try {
			btnTraceLog = new java.awt.Button();
			btnTraceLog.setName("BtnTraceLog");
			btnTraceLog.setBounds(12, 304, 87, 23);
			btnTraceLog.setLabel("Trace Log");
		} catch (java.lang.Throwable exc) {
			handleException(exc);
		}
	}
	return btnTraceLog;
}
/**
 * Return the Label1 property value.
 * @return java.awt.Label
 */
private Label getLabel1() {
	if (label1 == null) {
		try {
			label1 = new java.awt.Label();
			label1.setName("Label1");
			label1.setFont(new java.awt.Font("dialog", Font.BOLD, 12));			
			label1.setText("Race of the Tortoise and the Hare using threads - Deitel & Deitel p728 problem 13.17");			
			label1.setBounds(12, 12, 487, 23);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
		}
	}
	return label1;
}
/**
 * Return the Label2 property value.
 * @return java.awt.Label
 */
private Label getLabel2() {
	if (label2 == null) {
		try {
			label2 = new java.awt.Label();
			label2.setName("Label2");
			label2.setFont(new java.awt.Font("monospaced", Font.PLAIN, 12));			
			// The caret sits under the end of the track field, which spans x 12 to 618; it depends
			// on the monospaced font.
			label2.setText("  ^------  Finish");			
			label2.setBounds(493, 106, 133, 20);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
		}
	}
	return label2;
}
/**
 * Return the LblLine1 property value.
 * @return java.awt.Label
 */
private Label getLblLine1() {
	if (lblLine1 == null) {
		try {
			lblLine1 = new java.awt.Label();
			lblLine1.setName("LblLine1");
			lblLine1.setAlignment(java.awt.Label.CENTER);
			lblLine1.setFont(new java.awt.Font("dialog", Font.BOLD, 14));			
			lblLine1.setText("");			
			lblLine1.setBounds(12, 37, 606, 23);
			lblLine1.setForeground(java.awt.Color.red);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
		}
	}
	return lblLine1;
}
/**
 * Return the LblLine2 property value.
 * @return java.awt.Label
 */
private Label getLblLine2() {
	if (lblLine2 == null) {
		try {
			lblLine2 = new java.awt.Label();
			lblLine2.setName("LblLine2");
			lblLine2.setFont(new java.awt.Font("dialog", Font.BOLD, 14));			
			lblLine2.setAlignment(java.awt.Label.CENTER);
			lblLine2.setText("");			
			lblLine2.setBounds(12, 59, 606, 23);
			lblLine2.setForeground(java.awt.Color.red);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
		}
	}
	return lblLine2;
}
/**
 * Return the TextAreaLog property value.
 * @return java.awt.TextArea
 */
private TextArea getTextAreaLog() {
	if (textAreaLog == null) {
		try {
			textAreaLog = new java.awt.TextArea();
			textAreaLog.setName("TextAreaLog");
			textAreaLog.setBounds(244, 129, 374, 202);
			textAreaLog.setEditable(false);
			textAreaLog.setVisible(true);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
		}
	}
	return textAreaLog;
}
/**
 * Return the TextFieldResult property value.
 * @return java.awt.TextField
 */
private TextField getTextFieldResult() {
	if (textFieldResult == null) {
		try {
			textFieldResult = new java.awt.TextField();
			textFieldResult.setName("TextFieldResult");
			textFieldResult.setFont(new java.awt.Font("monospaced", Font.BOLD, 12));			
			// The S and F mark the start and finish ends of the track in a monospaced font;
			// startRace clears this text before any race.
			textFieldResult.setText("S                                                                      F");			
			textFieldResult.setBounds(12, 86, 606, 23);
			textFieldResult.setEditable(false);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
		}
	}
	return textFieldResult;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
}
public void init() {
	/* The init() method is called when an applet is first loaded or
	 * reloaded.  Override this method to perform whatever initialization your
	 * applet needs, such as initializing data structures, loading images or
	 * fonts, creating frame windows, setting the layout manager, or adding UI
	 * components.
	 */
	super.init();
	try {
		setName("Race");
		// With no layout manager, every component is placed only by its own setBounds values
		// inside the 633 by 338 area.
		setLayout(null);
		setSize(633, 338);
		add(getTextAreaLog(), getTextAreaLog().getName());
		add(getTextFieldResult(), getTextFieldResult().getName());
		add(getBtnStart(), getBtnStart().getName());
		add(getBtnStop(), getBtnStop().getName());
		add(getLabel1(), getLabel1().getName());
		add(getLblLine1(), getLblLine1().getName());
		add(getLblLine2(), getLblLine2().getName());
		add(getLabel2(), getLabel2().getName());
		add(getBtnTraceLog(), getBtnTraceLog().getName());
// Set up listeners once the components are created
		btnStart.addActionListener(this);
		btnStop.addActionListener(this);
		btnTraceLog.addActionListener(this);

		// Stop starts disabled because stopRace dereferences displayPos, which stays null until
		// the first startRace.
		btnStop.setEnabled(false);
		// The log is built visible but hidden here, and the Trace Log button toggles it from then
		// on.
		textAreaLog.setVisible(false);
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
}
public static void main(String[] args) {
	try {
		Frame frame;
		try {
			// The test frame class is loaded by name if present; on any failure a plain Frame is
			// used.
			Class aFrameClass = Class.forName("com.ibm.uvm.abt.edit.TestFrame");
			frame = (Frame) aFrameClass.newInstance();
		} catch (Throwable exc) {
			frame = new Frame();
		}
		Class iiCls = Class.forName("Race");
		ClassLoader loader = iiCls.getClassLoader();
		// Beans.instantiate creates the applet without a browser, so init is run here rather than
		// by an applet viewer.
		Race aBeanPart = (Race) java.beans.Beans.instantiate(loader, "Race");
		frame.add("Center", aBeanPart);
		// The frame takes the size the applet set in init.
		frame.setSize(aBeanPart.getSize());
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of java.applet.Applet");
		exception.printStackTrace(System.out);
	}
}
public void start() {
}
private void startRace() {
	
	// The threads of a stopped race may still run, the pacer sleeping up to a second; they are
	// ended and joined first, so none of them writes to this race's log and track.
	if (displayPos != null) {
		threadPacer.interrupt();
		try {
			threadPacer.join();
			threadH.join();
			threadT.join();
		} catch (InterruptedException e) {
			System.err.println("startRace:" + e.toString());
		}
	}

	// The log and track are cleared before the new threads start, so earlier output never mixes
	// with this race's positions.
	textAreaLog.setText("");
	textFieldResult.setText("");

	// Create the display position object
	displayPos = new HoldDisplayPos(textAreaLog, textFieldResult, lblLine1, lblLine2);

	// Create the threads
	threadPacer = new Pacer(displayPos,textAreaLog,textFieldResult);
	threadH = new MoveH(displayPos,textAreaLog,textFieldResult);
	threadT = new MoveT(displayPos,textAreaLog,textFieldResult);

	// Start the threads
	threadPacer.start();
	threadH.start();
	threadT.start();

	// Start is disabled while a race runs, so a second click cannot start another set of threads
	// that writes to the same log and track.
	btnStop.setEnabled(true);
	btnStart.setEnabled(false);

	// The opening labels are set only after every thread has been started.
	displayPos.setLabels("BANG !!!!!", "AND THEY'RE OFF !!!!!");

}
private void stopRace() {
	
	// Setting the done flag before reading raceFinished lets the threads see the stop request
	// first; raceFinished then tells a race that ended on its own apart from one cut short, which
	// decides the label text.
	displayPos.setRaceDone(true);	// Signal the threads to finish
	if (displayPos.raceFinished) {
		displayPos.setLabels("Ready", "for the next race !!!!!");
	} else {
		displayPos.setLabels("The Race", "has been cancelled !!!!!");
	}
	
	btnStop.setEnabled(false);
	btnStart.setEnabled(true);
}
}
