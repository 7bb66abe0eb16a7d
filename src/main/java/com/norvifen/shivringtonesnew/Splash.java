/*
 * Shows the splash layout for three seconds on a background thread, then starts HomePage and
 * finishes itself so back does not return here.
 */
package com.norvifen.shivringtonesnew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Splash extends Activity {
	Thread thread;
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		
		thread=new Thread(new Runnable()
		{
			@Override
			public void run() {
				try {
					Thread.sleep(3000);
					startActivity(new Intent(Splash.this,HomePage.class));
					finish();
				} catch (Exception e) {			}
			}			
		});
		thread.start();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	
	}
		
	/**
	 * Back is ignored so the splash cannot be closed before the timed hand-off.
	 */
	@Override
	public void onBackPressed(){
		//do nothing
	}

}
