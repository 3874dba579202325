/*
 * Formats the current time as MM/dd/yyyy HH:mm:ss and measures the whole minutes elapsed since
 * such a string. Both directions use the same pattern, so stored stamps round-trip.
 */
package com.zalvezo.earnrealmoney.dialogs.superUser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class timeControl {

	public timeControl(){}
	
	public String getNow(){
		
	    SimpleDateFormat sd = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
	    Date date = new Date();

		return sd.format(date);
	}
	
	public long getNowMillis(){
		
		Calendar c = Calendar.getInstance();
		return c.getTimeInMillis();
	}
	
	public int karsilastir(String first){
		
        long difference = getNowMillis() - stringToDate(first);
        
        // Truncates toward zero: 119 seconds gives 1, and 90 minutes (5,400,000 ms) gives 90.
        return (int)TimeUnit.MILLISECONDS.toMinutes(difference);

	}
	
	public long stringToDate(String zaman){
		
		SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
		 Calendar c = Calendar.getInstance();
		    try {
		     c.setTime(format.parse(zaman));
		    } catch (ParseException e) {
		     e.printStackTrace();
		    }
		    
		return c.getTimeInMillis();
		
	}
}
