/*
 * Shows a banner ad and two buttons drawn in a font loaded from the app's assets, with labels
 * taken from string resources. Each button opens its own mantra screen, MahaMritunjay_Mantra or
 * Jyotirling_mantra, by starting that activity.
 */
package com.norvifen.shivringtonesnew;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MantraSelection extends Activity {
	
	private AdView mAdView;
	Button btnMantra1,btnMantra2;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.mantra_selection);
		
		// Load an ad into the Google AdMob ad view.
		mAdView=(AdView)findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		btnMantra1=(Button)findViewById(R.id.btnMantra1);
		btnMantra2=(Button)findViewById(R.id.btnMantra2);
		
		// The font file must exist in assets; it is loaded once and shared by both buttons.
		Typeface mtypeface=Typeface.createFromAsset(getAssets(), "SHRUTIB.TTF");
		
		btnMantra1.setTypeface(mtypeface);
		btnMantra2.setTypeface(mtypeface);
		
		
		btnMantra1.setText(getResources().getString(R.string.mritunjay_mantra_title));
		
		btnMantra2.setText(getResources().getString(R.string.jyotirling_title));
		
		btnMantra1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//launches the maha mritunjay screen
				Intent intentmantra1=new Intent(MantraSelection.this,MahaMritunjay_Mantra.class);
				startActivity(intentmantra1);
			}
		});
		
		btnMantra2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//launches the jyotirling screen
				Intent intentmantra2=new Intent(MantraSelection.this,Jyotirling_mantra.class);
				startActivity(intentmantra2);
			}
		});
	}
	@Override
	protected void onResume(){
		super.onResume();
	}

}
