/*
 * Decides whether to show a reward offer and, when asked, opens one with a random point value.
 * getOffer gates on the minutes since the last reward and a one-in-five draw, while offer1 builds
 * a cAndRewardPoint dialog.
 */
package com.zalvezo.earnrealmoney.dialogs.superUser;

import com.zalvezo.earnrealmoney.CONSTANTS;
import com.zalvezo.earnrealmoney.LoginActivity;

import java.util.Random;

public class offers {

	LoginActivity login;
	
	public offers(LoginActivity loginActivity){
		login = loginActivity;
	}
	
	public boolean getOffer(){
		
		timeControl time = new timeControl();
		long getInterval = time.karsilastir(CONSTANTS.pref.getClickedTime());
		
		// The draw happens only after more than cInterval minutes since the stored click time.
		// nextInt(5) gives 0..4, so offer == 2 is a one-in-five chance.
		if(getInterval > CONSTANTS.cInterval){
			
			Random rand = new Random();
			
			int offer = rand.nextInt(5);
			
			if(offer == 2){
				
				return true;
				
			}
			
		}
		
		return false;
		
		
		
	}
	
	public void offer1(){
		
		new cAndRewardPoint(login,getPoint());
	}
	
	public int getPoint(){
		
		Random rand = new Random();
		// nextInt(10001) yields 0..10000, and anything under 1000 is raised (537 becomes 1000), so
		// results fall in 1000..10000.
		int point = rand.nextInt(10000 + 1);
		
		if(point < 1000)
			point = 1000;
		
		return point;
		
	}
	
}
