/*
 * Thread that moves the hare once per pacer tick until the race ends. It polls every 50 ms until
 * tickCount changes, then reads the hare's position and draws a step from nextMove. It then passes
 * the old and new positions to the holder's clear-then-set pair.
 */
import java.awt.TextArea;
import java.awt.TextField;

 class MoveH extends Thread {
	private HoldDisplayPos h;
	private TextArea raceLog;
	private TextField raceResult;
	/**
	 * Static, so it is shared by every MoveH instance.
	 */
	private static long lngTick;

	public MoveH(HoldDisplayPos hdp,TextArea log, TextField rslt) {
	    raceResult = rslt;
	    raceLog = log;
	    h = hdp;
	    lngTick=h.tickCount;
	}
	
	public void run() {
		raceLog.append("MoveH=" + h.getSharedPos("H") + "  tick " + h.tickCount + "\n");
	    while(!h.getRaceDone())
	    {
	    	while (lngTick==h.tickCount && !h.getRaceDone()) {
	 		    try {
					Thread.sleep(50);
	    		} catch(InterruptedException e) {
		        	System.err.println("MoveH:" + e.toString() + " at tick=" + h.tickCount);
	    		}
			}
	    	lngTick=h.tickCount;
	    	int intTempHPos=h.getSharedPos("H");
	    	int deltaPos=h.nextMove("H");
	    	h.setWriteable(false);
	    	h.clrSharedPos("H",intTempHPos);
	    	h.setSharedPos("H",intTempHPos+deltaPos);
			raceLog.append("Moved H=" + h.hPos + "  tick " + h.tickCount + "\n");
		}
	}
}
