package com.norvifen.shivringtonesnew;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the 12 Jyotirling mantra's title and text.
 */
public class Jyotirling_mantra extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyotirling_mantra);
	}
}
