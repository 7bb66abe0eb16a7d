package com.norvifen.shivringtonesnew;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Shows how the player is used, once, when the player opens.
 */
public class DialogShow {
	public DialogShow(Activity context){
		AlertDialog.Builder builder=new AlertDialog.Builder(context);
		builder.setTitle(context.getResources().getString(R.string.app_name));
		builder.setMessage("Swipe or press Back/Next to change the track. Options sets the image as wallpaper or the track as ringtone.");
		builder.setPositiveButton("OK",null);
		builder.show();
	}
}
