package com.zalvezo.earnrealmoney.dialogs.superUser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class timeControl {

	public timeControl(){}
	
	public String getNow(){
		
		String dateReturn = "";
		
	    SimpleDateFormat sd = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
	    Date date = new Date();

	    dateReturn = sd.format(date);
		
		return dateReturn;
	}
	
	public long getNowMillis(){
		
		long valueReturn = 0;
		
		Calendar c = Calendar.getInstance();
		valueReturn = c.getTimeInMillis();
		
		return valueReturn;
	}
	
	public int karsilastir(String first){
		
		Calendar c = Calendar.getInstance();
        
        long helloo = getNowMillis() - stringToDate(first);
        
        Date d = new Date(helloo);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("H:mm:ss.SSS");
        
        c.setTimeInMillis(helloo);
        
        return (int)TimeUnit.MILLISECONDS.toMinutes(helloo);

	}
	
	public long stringToDate(String zaman){
		
		long returnValue = 0;
		
		SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
		 Calendar c = Calendar.getInstance();
		    try {
		     c.setTime(format.parse(zaman));
		    } catch (ParseException e) {
		     e.printStackTrace();
		    }
		    
		 returnValue = c.getTimeInMillis();
		    
		return returnValue;
		
	}
}
