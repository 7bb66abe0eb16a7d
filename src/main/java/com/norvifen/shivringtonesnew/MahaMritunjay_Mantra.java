package com.norvifen.shivringtonesnew;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the Maha Mritunjay mantra's title and text.
 */
public class MahaMritunjay_Mantra extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mahamritunjay_mantra);
	}
}
