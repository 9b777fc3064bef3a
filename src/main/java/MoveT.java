/*
 * Thread that moves the tortoise once per pacer tick until the race ends. It polls every 50 ms
 * until tickCount changes, then reads the tortoise's position and draws a step from nextMove. It
 * then passes the old and new positions to the holder's clear-then-set pair.
 */
import java.awt.TextArea;
import java.awt.TextField;

 class MoveT extends Thread {
	private HoldDisplayPos h;
	private TextArea raceLog;
	private TextField raceResult;
	/**
	 * Static, so it is shared by every MoveT instance.
	 */
	private static long lngTick;

	public MoveT(HoldDisplayPos hdp,TextArea log, TextField rslt) {
	    raceResult = rslt;
	    raceLog = log;
	    h = hdp;
	    lngTick=h.tickCount;
	}
	
	public void run() {
		raceLog.append("MoveT=" + h.getSharedPos("T") + "  tick " + h.tickCount + "\n");
	    while(!h.getRaceDone())
	    {
	    	while (lngTick==h.tickCount && !h.getRaceDone()) {
	 		    try {
					Thread.sleep(50);
	    		} catch(InterruptedException e) {
		        	System.err.println("MoveT:" + e.toString() + " at tick=" + h.tickCount);
	    		}
			}
	    	lngTick=h.tickCount;
	    	int intTempTPos=h.getSharedPos("T");
	    	int deltaPos=h.nextMove("T");
	    	h.setWriteable(false);
	    	h.clrSharedPos("T",intTempTPos);
	    	h.setSharedPos("T",intTempTPos+deltaPos);
			raceLog.append("Moved T=" + h.tPos + "  tick " + h.tickCount + "\n");
		}
	}
}
