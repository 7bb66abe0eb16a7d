package com.norvifen.shivringtonesnew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Home screen that the splash opens: one button for the ringtone player, one for the mantra menu.
 */
public class HomePage extends Activity {
	
	Button btnRingtones,btnMantras;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.home_page);
		
		btnRingtones=(Button)findViewById(R.id.btnRingtones);
		btnMantras=(Button)findViewById(R.id.btnMantras);
		
		btnRingtones.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//launches the ringtone player
				startActivity(new Intent(HomePage.this,MainActivity.class));
			}
		});
		
		btnMantras.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//launches the mantra menu
				startActivity(new Intent(HomePage.this,MantraSelection.class));
			}
		});
	}

}
