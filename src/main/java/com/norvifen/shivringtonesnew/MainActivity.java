/*
 * Plays a fixed list of ten looping audio tracks, each paired with an image and a title, and lets
 * the user step through them with the back and next buttons or a horizontal swipe, or pause and
 * resume with the play button. The three parallel arrays songidlist, ImageList and songnamelist
 * are indexed by currenttrack, which every navigation path wraps at both ends and then uses to
 * rebuild the MediaPlayer, the title text and the single ImageView in the flipper. The options
 * menu sets the current image as wallpaper, or copies the current track to external storage and
 * registers it as the default ringtone, asking for write permissions first on API 23 and above.
 * onPause saves the position of a playing track and releases it, and onResume recreates the player
 * at that position.
 */
package com.norvifen.shivringtonesnew;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends Activity implements View.OnTouchListener{
	/**
	 * X coordinate of the last ACTION_DOWN, compared with the ACTION_UP X in onTouch to tell the
	 * swipe direction.
	 */
	private float downXValue=0;

	boolean hasoncreatebeencalled=false;
	/**
	 * Set by onPause only when it stopped and released a playing track; onResume reads it to know
	 * the player must be recreated, then clears it.
	 */
	boolean pausedone;
	ImageView iv;
	Button back,next,options;

	/**
	 * Playback position in milliseconds saved by onPause and restored by onResume through seekTo.
	 */
	int currentposition;
	boolean ispaused;
	TextView songnameview;
	/**
	 * Index into songidlist, ImageList and songnamelist, kept within 0..length-1 by the
	 * wrap-around in every navigation handler.
	 */
	int currenttrack;
	int volumevalue;
	/**
	 * Volume applied to both channels of each newly created player, so a track change keeps the
	 * same level; it is set to 0.5 in onCreate and not reassigned anywhere else in this class.
	 */
	float finalvolumevalue;
	PowerManager powermanager;
	/**
	 * Screen-dim wake lock acquired in onCreate and released in onDestroy, so it is held for as
	 * long as the activity exists.
	 */
	PowerManager.WakeLock mainlock;
	Button play;

	//the ads
	private AdView mAdView;
	private InterstitialAd mInterstitialAd;

	AudioManager manager;
	/**
	 * The single current player; each track change replaces it with a new one created for
	 * songidlist[currenttrack].
	 */
	MediaPlayer mp;
	String[] songnamelist;
	/**
	 * Parallel to songnamelist: entry i of each array belongs to the same track, so all three must
	 * keep the same length and order.
	 */
	Integer[] songidlist,ImageList;
	int screenheight,screenwidth;
	ViewFlipper flipper;
	/**
	 * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
	 */
	private final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE=123;

	/** Called when the activity is first created. */
	@Override 
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		//loads the interstitial ad
		mInterstitialAd=new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial_id));  
		mInterstitialAd.loadAd(new AdRequest.Builder().build());

		//for the permission to write to external storage
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
			//need explicit permission from user at runtime
			getPermistiontoWriteExternalStorage();
		}
		final Timer timer = new Timer();  			                                                    
		timer.schedule(new TimerTask() {
			public void run() {
				timer.cancel();
			}
		}, 2000);

		//display variable instantiation
		iv=new ImageView(this);
		Display d=((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		screenheight=d.getHeight();
		screenwidth=d.getWidth();

		new DialogShow(this);

		//the resource Id's
		songidlist=new Integer[] {R.raw.music1,R.raw.music2,R.raw.music3,R.raw.music4,R.raw.music5,R.raw.music6,
				R.raw.music7,R.raw.music8,R.raw.music9,R.raw.music10};

		ImageList=new Integer[] {R.drawable.img1,R.drawable.img2,R.drawable.img3,R.drawable.img4,
				R.drawable.img5,R.drawable.img6,R.drawable.img7,R.drawable.img8,R.drawable.img9,R.drawable.img10};

		//the songnamelist
		songnamelist=new String[] {"Om Namah Shivay","Om Nahah Shivay","Shankar Shiv Bhole","Nagar Me Jogi Aaya",
				"Shiv Shank Ko","Maha Mritunjay Mantra","Shiv Tandav","Bhole Ki Jay Jay","Om Jay Shiv Om",
				"12 Jyotirling Mantra"};

		//essential list of variables
		currenttrack=currentposition=0;
		// Used by the handlers to check isMusicActive before stopping the current player.
		manager=(AudioManager)getSystemService(AUDIO_SERVICE);

		//onResume() runs right after onCreate(); this flag keeps that first call from restarting the player
		hasoncreatebeencalled=true;

		ispaused=false;

		//attaching images to the viewflipper
		flipper=(ViewFlipper)findViewById(R.id.viewflipper);

		RelativeLayout layout=(RelativeLayout)findViewById(R.id.mainlayout);
		// The whole layout receives touches, so onTouch can detect a swipe anywhere on the screen.
		layout.setOnTouchListener(this);

		//the text view showing the song name
		songnameview=(TextView)findViewById(R.id.audioclipname);

		//player buttons
		play=(Button)findViewById(R.id.play);
		next=(Button)findViewById(R.id.next);
		back=(Button)findViewById(R.id.back);
		options=(Button)findViewById(R.id.options);

		//avoid locking of the device
		powermanager=(PowerManager)getSystemService(POWER_SERVICE);
		mainlock=powermanager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "mylock");
		mainlock.acquire();

		//onCreate method callbacks
		mp=MediaPlayer.create(this,songidlist[currenttrack]);
		// Track 0 is prepared but not started; playback begins when play is pressed, and the 0.5
		// volume is remembered in finalvolumevalue so later players match it.
		mp.setVolume(0.5f, 0.5f);
		finalvolumevalue=0.5f;
		iv.setImageResource(ImageList[currenttrack]);
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
		// Each update empties the flipper and adds one ImageView, so the flipper holds only the
		// current track's image.
		flipper.removeAllViews();
		flipper.addView(iv);

		songnameview.setText(songnamelist[currenttrack]);
		
		//options variable click
		options.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//this is important for devices having API Level>=23
				getPermistiontoWriteExternalStorage();
				// Item order matters: position 0 in the click callback below is wallpaper and
				// position 1 is ringtone.
				String[] menulist={"Set as wallpaper","Set as ringtone"};
				AlertDialog.Builder builder=new AlertDialog.Builder(MainActivity.this);
				builder.setIcon(R.drawable.option);
				builder.setTitle("Settings").setItems(menulist,new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface d, int position) {
						//wallpaper
						if(position==0){
							WallpaperManager wpm=WallpaperManager.getInstance(getApplicationContext());
							try{
								// Stretches the current track's image to the exact display width
								// and height without filtering, so its aspect ratio is not kept.
								int height=getWindowManager().getDefaultDisplay().getHeight();
								int width=getWindowManager().getDefaultDisplay().getWidth();
								Bitmap original=	BitmapFactory.decodeResource(MainActivity.this.getResources(), ImageList[currenttrack]);			  
								Bitmap resized = Bitmap.createScaledBitmap(original, width, height, false);
								wpm.setBitmap(resized);
								Toast.makeText(MainActivity.this, "Wallpaper Set",Toast.LENGTH_LONG).show();	           
							}catch (IOException e){             
								e.printStackTrace();         
							}    
						}
						
						//ringtone
						if(position==1){
							//if api>=23,then we need write settings permission
							if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
								// On API 23 and above the ringtone is written only when the app
								// may modify system settings; checkWriteSettingPermission either
								// asks for that or runs the same save chain as the branch below.
								checkWriteSettingPermission();
							}else{
								// Each saveas call copies the current track; the chain moves on
								// only when a copy fails, so up to ten attempts are made before No
								// Ringtone Set is shown.
								if(saveas(R.raw.music1)){
									Toast.makeText(MainActivity.this, "Ringtone Set",Toast.LENGTH_LONG).show();		    	   
								}else if(saveas(R.raw.music2)){
									Toast.makeText(MainActivity.this, "Ringtone Set",Toast.LENGTH_LONG).show();		    	   
								}else if(saveas(R.raw.music3)){
									Toast.makeText(MainActivity.this, "Ringtone Set",Toast.LENGTH_LONG).show();		    	   
								}else if(saveas(R.raw.music4)){
									Toast.makeText(MainActivity.this, "Ringtone Set",Toast.LENGTH_LONG).show();		    	   
								}else if(saveas(R.raw.music5)){
									Toast.makeText(MainActivity.this, "Ringtone Set",Toast.LENGTH_LONG).show();		    	   
								}else if(saveas(R.raw.music6)){
									Toast.makeText(MainActivity.this, "Ringtone Set",Toast.LENGTH_LONG).show();		    	   
								}else if(saveas(R.raw.music7)){
									Toast.makeText(MainActivity.this, "Ringtone Set",Toast.LENGTH_LONG).show();		    	   
								}else if(saveas(R.raw.music8)){
									Toast.makeText(MainActivity.this, "Ringtone Set",Toast.LENGTH_LONG).show();		    	   
								}else if(saveas(R.raw.music9)){
									Toast.makeText(MainActivity.this, "Ringtone Set",Toast.LENGTH_LONG).show();		    	   
								}else if(saveas(R.raw.music10)){
									Toast.makeText(MainActivity.this, "Ringtone Set",Toast.LENGTH_LONG).show();		    	   
								}else{
									Toast.makeText(MainActivity.this, "No Ringtone Set",Toast.LENGTH_LONG).show();
								}
							}
						}

					}
				});
				builder.create();
				builder.show();
			}
		});
		
		//code for adding functionality to the play button

		play.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A playing player is paused in place, keeping its position; otherwise it is
				// started with looping and the button switches to the pause icon.
				if(mp.isPlaying()){
					mp.pause();
					play.setBackgroundResource(R.drawable.play);
					ispaused=true;
				}else{
					ispaused=false;
					mp.start();
					songnameview.setText(songnamelist[currenttrack]);
					mp.setLooping(true);
					play.setBackgroundResource(R.drawable.pause);
				}
			}
		});

		//code for adding functionality to the back button
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The player is stopped first only when audio is active and this player is the one
				// playing.
				if(manager.isMusicActive()){
					if(mp.isPlaying()){
						mp.stop();
						mp.reset();
						mp.release();
					}
				}
				
				// Wraps backwards: with 10 tracks, index 0 becomes 9 and any other index drops by
				// one.
				if(currenttrack==0){
					currenttrack=songidlist.length-1;
				}else{
					currenttrack-=1;
				}

				mp.release();
				// The new player gets the remembered volume and starts looping at once, so
				// changing track resumes playback even if it was paused.
				mp=MediaPlayer.create(MainActivity.this,songidlist[currenttrack]);
				mp.setVolume(finalvolumevalue, finalvolumevalue);
				mp.start();
				mp.setLooping(true);
				songnameview.setText(songnamelist[currenttrack]);
				play.setBackgroundResource(R.drawable.pause);
			 
				// A fresh ImageView replaces the old one; the push_right animations mark a move to
				// the previous track, while next uses push_left.
				iv=new ImageView(MainActivity.this);
				iv.setScaleType(ImageView.ScaleType.FIT_XY);
				iv.setImageResource(ImageList[currenttrack]);
				flipper.removeAllViews();
				flipper.addView(iv);
				flipper.setInAnimation(MainActivity.this,  R.anim.push_right_in);
				flipper.setOutAnimation(MainActivity.this,  R.anim.push_right_out);
				flipper.showPrevious();
			}
		});

		next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(manager.isMusicActive()){
					if(mp.isPlaying()){
						mp.stop();
						mp.reset();
						mp.release();
					}	
				}
				
				// Wraps forwards: with 10 tracks, index 9 becomes 0 and any other index rises by
				// one.
				if(currenttrack==songidlist.length-1){
					currenttrack=0;
				}else{
					currenttrack+=1;			  
				}			  
				mp.release();
				mp=MediaPlayer.create(MainActivity.this,songidlist[currenttrack]);
				mp.setVolume(finalvolumevalue, finalvolumevalue);
				mp.start();
				mp.setLooping(true);
				songnameview.setText(songnamelist[currenttrack]);
				play.setBackgroundResource(R.drawable.pause);

				iv=new ImageView(MainActivity.this);
				iv.setScaleType(ImageView.ScaleType.FIT_XY);
				iv.setImageResource(ImageList[currenttrack]);
				flipper.removeAllViews();
				flipper.addView(iv);
				flipper.setInAnimation(MainActivity.this,  R.anim.push_left_in);
				flipper.setOutAnimation(MainActivity.this,  R.anim.push_left_out);
				flipper.showNext();   
			}
		});

	}

	//Copies the current track to the sdcard and sets it as the default ringtone.
	//Returns false if the track could not be copied; the passed id is not used.
	public boolean saveas(int ringtoneid){
		byte data[] = null;
		Context con=getBaseContext();
		// Reads the whole raw resource of the current track into memory, taking available() as its
		// full length.
		InputStream inputStream=con.getResources().openRawResource(songidlist[currenttrack]);
		try {
			data = new byte[inputStream.available()];
			inputStream.read(data);
			inputStream.close();
		} catch (IOException e) {
			// A read failure returns false before anything is written to storage.
			return false;
		}

		// The copy always goes to the same path, so each save overwrites the previous ringtone
		// file.
		String path1="/sdcard/sounds/media/";
		String fileName="Ring.mp3";
		if(!(new File(path1)).exists()){
			(new File(path1)).mkdirs();
		}

		//Creating an output stream
		try (FileOutputStream fos = new FileOutputStream(path1+fileName)) {
			fos.write(data);
			fos.flush();
			fos.close();
		} catch (Exception e) {

			// The try-with-resources block closes the stream even when the write fails; any
			// exception is logged and reported as false, so the caller's chain makes another
			// attempt.
			Log.i("TAG", "Exception : "+e);
			return false;
		}


		//updating the media database
		sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
				Uri.parse("file://" + path1+fileName)));

		File ringtonefile=new File(path1,fileName);

		// Media store row for the copied file, flagged as a ringtone and not as a notification,
		// alarm or music track.
		ContentValues valN = new ContentValues();
		valN.put(MediaStore.MediaColumns.DATA, ringtonefile.getAbsolutePath());
		valN.put(MediaStore.MediaColumns.TITLE, "Ringtone");
		valN.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
		valN.put(MediaStore.Audio.Media.ARTIST, "developer");
		//notification tone or ringtone
		valN.put(MediaStore.Audio.Media.IS_RINGTONE, true);
		valN.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
		valN.put(MediaStore.Audio.Media.IS_ALARM, false);
		valN.put(MediaStore.Audio.Media.IS_MUSIC, false);
		//replace any old entry for the file in the android media database and make it a ringtone
		Uri uriN = MediaStore.Audio.Media.getContentUriForPath(ringtonefile.getAbsolutePath());
		// Deleting rows whose DATA matches the file path before inserting keeps a single media
		// entry for Ring.mp3 across repeated saves.
		getContentResolver().delete(uriN, MediaStore.MediaColumns.DATA + "=\"" + ringtonefile.getAbsolutePath() + "\"", null);
		Uri newUri = this.getContentResolver().insert(uriN, valN);
		// The URI of the newly inserted row becomes the device's default ringtone; on API 23 and
		// above this needs the modify-system-settings permission checked in
		// checkWriteSettingPermission.
		RingtoneManager.setActualDefaultRingtoneUri(MainActivity.this, RingtoneManager.TYPE_RINGTONE, newUri);
		//end of setting ringtone

		return true;		 
	}

	@Override
	public boolean onTouch(View view,
			MotionEvent event) {
		// Only DOWN and UP matter: DOWN records the start X and UP compares it with the end X. Any
		// difference, however small, counts as a swipe, and an equal X does nothing.
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN:downXValue=event.getX();break;
		case MotionEvent.ACTION_UP:{
			float currentX=event.getX();

			//a swipe to the right shows the previous track
			if(downXValue<currentX){
				// Errors while stopping are logged and ignored, so the track change below still
				// happens.
				if(manager.isMusicActive()){
					try{
						if(mp.isPlaying()){
							mp.stop();
							mp.reset();
							mp.release();
						}
					}catch(Exception e){
						Log.i("TAG", "Exception : "+e);
					}
				}
				//if the first track is being played,the previous one is the last track
				if(currenttrack==0){
					currenttrack=songidlist.length-1;
				}else{
					currenttrack-=1;
				}
				mp.release();
				mp=MediaPlayer.create(this,songidlist[currenttrack]);
				mp.setVolume(finalvolumevalue, finalvolumevalue);
				mp.start();
				mp.setLooping(true);
				songnameview.setText(songnamelist[currenttrack]);
				play.setBackgroundResource(R.drawable.pause);

				iv=new ImageView(this);
				iv.setScaleType(ImageView.ScaleType.FIT_XY);
				iv.setImageResource(ImageList[currenttrack]);
				flipper.removeAllViews();
				flipper.addView(iv);
				flipper.setInAnimation(this,  R.anim.push_right_in);
				flipper.setOutAnimation(this,  R.anim.push_right_out);
				flipper.showPrevious();

			}else if(downXValue>currentX){	    	  
				if(manager.isMusicActive()){
					try{
						if(mp.isPlaying()){
							mp.stop();
							mp.reset();
							mp.release();
						}
					}catch(Exception e){
						Log.i("TAG", "Exception: "+e);
					}
				}
				//if the last track is being played,the next one is the first track again
				if(currenttrack==(songidlist.length-1)){
					currenttrack=0;
				}else{
					currenttrack+=1;
				}
				mp.release();
				mp=MediaPlayer.create(this,songidlist[currenttrack]);
				mp.setVolume(finalvolumevalue, finalvolumevalue);
				mp.start();
				mp.setLooping(true);
				songnameview.setText(songnamelist[currenttrack]);
				play.setBackgroundResource(R.drawable.pause);

				iv=new ImageView(this);
				iv.setScaleType(ImageView.ScaleType.FIT_XY);
				iv.setImageResource(ImageList[currenttrack]);
				flipper.removeAllViews();
				flipper.addView(iv);
				flipper.setInAnimation(this,  R.anim.push_left_in);
				flipper.setOutAnimation(this,  R.anim.push_left_out);
				flipper.showNext();

			}
			}
			break;	  
		}
		// Returning true consumes each event, so the layout keeps receiving the gesture through to
		// ACTION_UP.
		return true;
	}

	@Override
	protected void onPause(){
		super.onPause();
		// Saves the position and frees the player only when it is actually playing; a paused or
		// idle player is left as it is and pausedone stays false, so onResume will not recreate
		// it.
		if(manager.isMusicActive()){
			if(mp.isPlaying()){
				currentposition=mp.getCurrentPosition();
				mp.stop();
				mp.release();
				pausedone=true;
			}
		}
	}

	@Override
	protected void onResume(){
		super.onResume();
		if(hasoncreatebeencalled){
			hasoncreatebeencalled=false;
		}else{
			// Rebuilds the player released by onPause for the same track and jumps to the saved
			// position; for example, a track paused 42000 ms in resumes from 42000 ms.
			if(pausedone){
				mp=MediaPlayer.create(MainActivity.this,songidlist[currenttrack]);
				mp.setVolume(finalvolumevalue, finalvolumevalue);
				mp.start();
				mp.setLooping(true);
				mp.seekTo(currentposition);
				pausedone=false;
			}
		}
	}

	@Override
	public void onBackPressed(){
		super.onBackPressed();
		// The interstitial loaded in onCreate is shown only if it has finished loading; otherwise
		// back simply closes the activity.
		if(mInterstitialAd.isLoaded())
	     {
			 mInterstitialAd.show();
	     }
		// Stops the music so it does not go on after the activity is left; the player itself is
		// freed in onDestroy.
		if(manager.isMusicActive()){
			if(mp.isPlaying()){
				mp.stop();
			}
		}
		
	}
	@Override
	public void onStart(){
		super.onStart();
	}
	@Override
	public void onStop(){
		super.onStop();
	}
	@Override
	public void onDestroy(){
		super.onDestroy();
		// Releases the wake lock acquired in onCreate together with the current player.
		mainlock.release();
		mp.release();
	}
	
	//for setting necessary permissions for API Level>=23
	public void getPermistiontoWriteExternalStorage(){
		// Requests the permission only when it is missing and no rationale is expected; when a
		// rationale is expected, the method returns without asking.
		if(ContextCompat.checkSelfPermission(this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE) 
				!= PackageManager.PERMISSION_GRANTED) {
			// Should we show an explanation?
			if (ActivityCompat.shouldShowRequestPermissionRationale(this,
					Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			} else{
				// No explanation needed, we can request the permission.
				ActivityCompat.requestPermissions(this,
						new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
						MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
			}
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		switch (requestCode) {
		case MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE: {
			// If request is cancelled, the result arrays are empty.
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			} else {
			}
			return;
		}
		}
	}
	//opens the system screen where the user can allow this app to modify system settings
	public static void startManageWriteSettingsActivity(final Activity context) {
		// A null activity is ignored.
		if (context == null) {
			return;
		}

		// The package URI opens the settings page for this app; NEW_TASK, NO_HISTORY and
		// EXCLUDE_FROM_RECENTS keep that page out of the back stack and the recents list.
		final Intent i = new Intent();
		i.setAction(Settings.ACTION_MANAGE_WRITE_SETTINGS);
		i.addCategory(Intent.CATEGORY_DEFAULT);
		i.setData(Uri.parse("package:" + context.getPackageName()));
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		context.startActivity(i);
	}
	//checks write settings permission for api level>=23
	@TargetApi(Build.VERSION_CODES.M)
	public void checkWriteSettingPermission(){
		// Without the permission, a dialog leads to the system page and nothing is saved in this
		// call, so the user must pick the ringtone option again after allowing it.
		boolean canWrite=Settings.System.canWrite(this);
		if(!canWrite){
			//permission not available;requesting for user permission
			AlertDialog.Builder builder=new AlertDialog.Builder(this);
			builder.setMessage("Please allow modify system settings for set as ringtone.");
			builder.setCancelable(true);
			builder.setTitle(getResources().getString(R.string.app_name));
			builder.setIcon(R.drawable.ic_launcher);
			builder.setPositiveButton("Allow",new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int id) {
					startManageWriteSettingsActivity(MainActivity.this);
					dialog.cancel();
				}
			});


			AlertDialog alert = builder.create();
			alert.show();
		}else{
			//permission granted
			if(saveas(R.raw.music1)){
				Toast.makeText(MainActivity.this, "Ringtone Set",Toast.LENGTH_LONG).show();		    	   
			}else if(saveas(R.raw.music2)){
				Toast.makeText(MainActivity.this, "Ringtone Set",Toast.LENGTH_LONG).show();		    	   
			}else if(saveas(R.raw.music3)){
				Toast.makeText(MainActivity.this, "Ringtone Set",Toast.LENGTH_LONG).show();		    	   
			}else if(saveas(R.raw.music4)){
				Toast.makeText(MainActivity.this, "Ringtone Set",Toast.LENGTH_LONG).show();		    	   
			}else if(saveas(R.raw.music5)){
				Toast.makeText(MainActivity.this, "Ringtone Set",Toast.LENGTH_LONG).show();		    	   
			}else if(saveas(R.raw.music6)){
				Toast.makeText(MainActivity.this, "Ringtone Set",Toast.LENGTH_LONG).show();		    	   
			}else if(saveas(R.raw.music7)){
				Toast.makeText(MainActivity.this, "Ringtone Set",Toast.LENGTH_LONG).show();		    	   
			}else if(saveas(R.raw.music8)){
				Toast.makeText(MainActivity.this, "Ringtone Set",Toast.LENGTH_LONG).show();		    	   
			}else if(saveas(R.raw.music9)){
				Toast.makeText(MainActivity.this, "Ringtone Set",Toast.LENGTH_LONG).show();		    	   
			}else if(saveas(R.raw.music10)){
				Toast.makeText(MainActivity.this, "Ringtone Set",Toast.LENGTH_LONG).show();		    	   
			}else{
				Toast.makeText(MainActivity.this, "No Ringtone Set",Toast.LENGTH_LONG).show();
			}
		}
	}
}
