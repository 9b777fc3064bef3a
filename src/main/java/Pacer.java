/*
 * Clock thread: until the race ends it increments the shared tickCount, which releases each mover
 * for one move. It then sleeps one second, prints the track and logs both positions. Because the
 * increment comes before the sleep, movers get the whole second to finish before the print.
 */
import java.awt.TextArea;
import java.awt.TextField;

public class Pacer extends Thread {
	private HoldDisplayPos h;
	private TextArea raceLog;
	private TextField raceResult;
	public Pacer(HoldDisplayPos hdp,TextArea log, TextField rslt) {
	    raceResult = rslt;
	    raceLog = log;
	    h = hdp;
	}
	//***********************************************************************
	public void run() {
	    while(!h.getRaceDone())
	    {
	    	h.tickCount++;
		    try {
				Thread.sleep(1000);
				h.printRace();
	    	} catch(InterruptedException e) {
	        	System.err.println("Pacer:" + e.toString() + " at tick=" + h.tickCount);
	    		e.printStackTrace();
		    }

			raceLog.append("Clock tick " + h.tickCount + 
			"   (H)are=" + h.getSharedPos("H") + "  (T)ortoise=" + h.getSharedPos("T") +
			" raceDone=" + h.getRaceDone() + "\n");
		}
	}
}
