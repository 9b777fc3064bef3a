/*
 * Shared monitor between the two mover threads and the pacer: it holds both positions, the tick
 * counter and a 90-character track buffer that is printed each tick. Each move runs as
 * clrSharedPos followed by setSharedPos, and the writeable flag alternates between them so that a
 * clear and a set complete in turn. Both methods wait on this object and wake every waiter with
 * notifyAll. getRaceDone decides the winner at position 70 and updates the two labels. A collision
 * writes an OUCH banner into the buffer, and the next clear removes it.
 */
import java.awt.Label;
import java.awt.TextArea;
import java.awt.TextField;

class HoldDisplayPos {
	private Label LblLine1;
	private Label LblLine2;
	
	/**
	 * Handshake flag: true lets setSharedPos proceed and makes clrSharedPos wait, and each method
	 * flips it when it succeeds. The constructor starts it as false.
	 */
	private boolean writeable=true;
	/**
	 * Set when a collision banner is written, so that the next clear blanks its eight cells.
	 */
	private boolean bOuch=false;
	private TextArea raceLog;
	private TextField raceResult;
	/**
	 * Index 0 is never printed and positions are clamped to at least 1. A move starts below 70 and
	 * adds at most 9, and a banner spans 8 cells, so writes reach index 85 at most.
	 */
	private char[] chrArrayResult=new char[90];
	/**
	 * Only the pacer advances this; movers compare it with the last value they saw so that each
	 * moves once per tick.
	 */
	public long tickCount;
	public boolean raceDone = false;
	public boolean raceFinished = false;
	/**
	 * Positions start at the default of 0; the first set clamps them to 1.
	 */
	public int hPos;
	public int tPos;

	
	public HoldDisplayPos(TextArea log, TextField rslt, Label l1, Label l2) {
	    raceResult = rslt;
	    raceLog = log;
	    LblLine1 = l1;
	    LblLine2 = l2;

	    writeable=false;
	    bOuch=false;
	    raceDone = false;
	    raceFinished = false;
	    tickCount = 0;
	    clrChrArray(chrArrayResult);
	}
//*************************************************************************
//	This class shares the positions of the racing animals between the
//	threads. It wraps chrArrayResult, the spectator display buffer,
//	and guards access to it as a monitor.


	private void clrChrArray(char[] chr){
		for (int intI = 0; intI < 90; intI++)
			chr[intI] = ' ';
	}
//*************************************************************************
	private void clrChrArrayResult(int pos,int len){
		for (int intI = 0; intI < len; intI++)
			chrArrayResult[pos + intI] = ' ';
	}
//*************************************************************************
	public synchronized void clrSharedPos(String sAnimal, int posAnimal) {
	    // Waits until writeable is false, which is the case after a set or after a mover's
	    // setWriteable(false). The loop rechecks after every wakeup, and a finished race also
	    // releases it.
	    while (writeable && !getRaceDone()) {
	 		try {
	    		raceLog.append("wait to clear Shared Pos:" + sAnimal + "=" + getSharedPos(sAnimal) +
	    		"  tick " + tickCount + "\n");
	    		wait();
	    	} catch(InterruptedException e) {
	        	System.err.println("clrSharedPos:" + e.toString() + " at tick=" + tickCount);
	    	}
		}
		if (!getRaceDone()) {
			if (posAnimal<=0) posAnimal=1;
			// After a collision both animals sit on the banner's first cell, so whichever mover
			// clears next passes that cell as its old position and this blanks the whole banner.
			if (bOuch) {
				clrChrArrayResult(posAnimal,8);
				bOuch=false;
			}

			if (sAnimal == "H") {
		    	hPos = posAnimal;
		    	// Blanks the hare's old cell only if it still shows H, then redraws the tortoise
		    	// at tPos so that it reappears after a banner was cleared over it.
		    	if (chrArrayResult[posAnimal] =='H') chrArrayResult[posAnimal] =' ';
		    	chrArrayResult[tPos] ='T';
		    }
		    else if (sAnimal == "T") {
		    	tPos = posAnimal;
		    	if (chrArrayResult[posAnimal] =='T') chrArrayResult[posAnimal] =' ';
		    	chrArrayResult[hPos] ='H';
		    }
		    raceLog.append("CONSUMED:" + sAnimal + "=" + getSharedPos(sAnimal) +
		    "  tick " + tickCount + "\n");
			// Hands the turn to setSharedPos.
			writeable = true;
		}
	    // Both movers wait on this monitor for different conditions, so all waiters are woken.
	    notifyAll();
	}  
//*************************************************************************
	public boolean getRaceDone() {
		// The checks run in this order: hPos 72 with tPos 65 gives the hare win, and both at 70 or
		// more gives a tie. Every call that finds a winner sets the labels again, while raceDone
		// alone ends the race and leaves the labels unchanged.
		if (hPos>=70 && tPos<70) {
			raceFinished=true;
			setLabels("Hare wins.","Yuch.");			
			return true;
		}
		else if (tPos>=70 && hPos<70) {
			raceFinished=true;
			setLabels("TORTOISE WINS!!!.","YAY!!!.");	
			return true;
		}
		else if (hPos>=70 && tPos>=70) {
			raceFinished=true;
			setLabels("It's a Tie","... on the same tick of the clock.");	
			return true;
		}
		else if (raceDone) return true;
		return false;
	}
//*************************************************************************
	public int getSharedPos(String sAnimal) {
		// Compares by reference, which matches the "H" and "T" literals the callers pass; any
		// other name returns 70.
		if (sAnimal == "H") return hPos;
	    if (sAnimal == "T") return tPos;
	    return 70;
	}
//*************************************************************************
	public int nextMove(String Animal) {																																												
		int intNextMove=0;
		// Math.random lies in [0,1), so the value is 1 to 10 and each value has a case. The hare
		// gets 0 for 1-2, 9 for 3-4, -12 for 5, 1 for 6-8 and -2 for 9-10; for example, 0.45 gives
		// 5 and a slip of 12.
		intNextMove = (int) (1. + Math.random() * 10.);
		if (Animal=="H"){
			switch (intNextMove) {
				case 1:
				case 2:intNextMove=0;break;
				case 3:
				case 4:intNextMove=9;break;
				case 5:intNextMove=-12;break;
				case 6:
				case 7:
				case 8:intNextMove=1;break;
				case 9:
				case 10:intNextMove=-2;break;
				default:intNextMove=70;break;
			}
		}
		else if (Animal=="T"){
			// Tortoise: 3 for draws 1-5 (half of them), -6 for 6-7 and 1 for 8-10.
			switch (intNextMove) {
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:intNextMove=3;break;
				case 6:
				case 7:intNextMove=-6;break;
				case 8:
				case 9:
				case 10:intNextMove=1;break;
				default:intNextMove=70;break;
			}
		}
		else
			raceLog.append("error in calculating next psition of a racer:" + Animal);
		raceLog.append(Animal + " advance will be: " + intNextMove + "\n" );
		return intNextMove;
	}
//*************************************************************************
	public void printRace() {
		String strS = "";
		// Cells 1 to 89 form an 89-character line; cell 0 is skipped because positions never go
		// below 1.
		for (int intI=1;intI<=89;intI++){
			strS=strS+String.valueOf(chrArrayResult[intI]);
		}
		raceResult.setText(strS);
		raceLog.append(strS + "\n");
	}
//*************************************************************************
	private void setChrArrayResult(int pos,char chrSetting){
		// A collision writes "OUCH!!!!" over eight cells starting at pos and sets bOuch for the
		// next clear; any other character fills a single cell.
		if (chrSetting == 'O'){
			bOuch=true;
			chrArrayResult[pos]='O';
			chrArrayResult[pos+1]='U';
			chrArrayResult[pos+2]='C';
			chrArrayResult[pos+3]='H';
			chrArrayResult[pos+4]='!';
			chrArrayResult[pos+5]='!';
			chrArrayResult[pos+6]='!';
			chrArrayResult[pos+7]='!';
		}
		else chrArrayResult[pos]=chrSetting;
	}
//*************************************************************************
	public void setLabels(String s1, String s2) {
	    LblLine1.setText(s1);
	    LblLine2.setText(s2);
	}
//*************************************************************************
	public synchronized void setRaceDone(boolean rd) {
		raceDone = rd;
		// Wakes a mover still waiting here, which then sees the race is done.
		notifyAll();
	}
//*************************************************************************
	public synchronized void setSharedPos(String sAnimal,int posAnimal)  {
	    // Waits while the clear step has not yet run, so a new marker is drawn only after the old
	    // one is gone; a finished race also ends the wait.
	    while (!writeable && !getRaceDone()) {
	        try {
	    		raceLog.append("wait to set Shared Pos:" + sAnimal + "=" + getSharedPos(sAnimal) +
	    		"  tick " + tickCount + "\n");
	            wait();
	        } catch(InterruptedException e) {
	        	System.err.println("setSharedPos:" + e.toString() + " at tick=" + tickCount);
	        }
	    }
	    if (!getRaceDone()) {
	    	// Clamped the same way as in the clear: a hare at 3 that slips 12 is placed at 1.
	    	if (posAnimal<=0) posAnimal=1;
	    	if (sAnimal == "H") {
	    		hPos = posAnimal;
	    		// If the tortoise already holds the cell, the banner replaces both markers.
	    		if (chrArrayResult[posAnimal] !='T') setChrArrayResult(posAnimal,'H');
	    		else setChrArrayResult(posAnimal,'O');
	    	}
	    	else if (sAnimal == "T"){
	    		tPos = posAnimal;
	    		if (chrArrayResult[posAnimal] !='H') setChrArrayResult(posAnimal,'T');
	    		else setChrArrayResult(posAnimal,'O');
	    	}

	    	raceLog.append("PRODUCED:" + sAnimal + "=" + getSharedPos(sAnimal) +
	    	"  tick " + tickCount + "\n");
	    	// Returns the turn to the clear step of the next move.
	    	writeable = false;
	    }
	    notifyAll();
	}
//*************************************************************************
	public void setWriteable(boolean w) {
	    // This is not synchronized; movers call it before clrSharedPos so that the clear step can
	    // start.
	    writeable=w;
	}
}
