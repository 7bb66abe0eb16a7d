/*
 * Robolectric tests drive the ringtone player through its buttons, swipes, options list and
 * lifecycle, then check what track is shown and loaded. Each test gets a fresh activity from
 * openPlayer, held in controller and player, and reads the activity's fields directly. The
 * assertTrack helper ties the name, image, media source and volume to one track index.
 */
package com.norvifen.shivringtonesnew;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	ActivityController<MainActivity> controller;
	MainActivity player;

	@Before
	public void openPlayer(){
		// Every media source reports a 60000 ms duration and no preparation delay, so each
		// MediaPlayer can prepare; it is set before setup because onCreate already loads track
		// one.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000,0));
		// setup runs create, start and resume, so the first track is loaded before any test step.
		controller=Robolectric.buildActivity(MainActivity.class).setup();
		player=controller.get();
	}

	/** Plays the track, as the play button does, with the phone reporting music as active. */
	private void play(){
		player.play.performClick();
		// The click alone leaves the shadow AudioManager reporting no music, so the flag is raised
		// by hand after it.
		shadowOf((AudioManager)player.getSystemService(AudioManager.class)).setIsMusicActive(true);
	}

	private void assertTrack(int track,String name){
		// Tracks are counted from 1 in the tests but from 0 in currenttrack and the lists, so
		// track 10 checks index 9.
		assertEquals(track-1,player.currenttrack);
		assertEquals(name,player.songnameview.getText().toString());
		ImageView image=(ImageView)player.flipper.getChildAt(0);
		assertEquals(player.ImageList[track-1].intValue(),shadowOf(image.getDrawable()).getCreatedFromResId());
		assertEquals(player.songidlist[track-1].intValue(),shadowOf(player.mp).getSourceResId());
		assertEquals(0.5f,shadowOf(player.mp).getLeftVolume(),0);
		assertEquals(0.5f,shadowOf(player.mp).getRightVolume(),0);
	}

	private void chooseOption(int position){
		// Position 0 of the options list sets the wallpaper and position 1 sets the ringtone, as
		// the tests below use them.
		player.options.performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(position);
	}

	@Test
	public void opensOnTrackOneWithWakeLockUntilClosedAndStoragePermissionRequest(){
		assertTrack(1,"Om Namah Shivay");
		assertEquals(1,player.flipper.getChildCount());
		PowerManager.WakeLock lock=ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());
		assertEquals(123,shadowOf(player).getLastRequestedPermission().requestCode);
		controller.pause().stop().destroy();
		assertFalse(lock.isHeld());
	}

	@Test
	public void showsHowToUseDialogOnOpen(){
		AlertDialog dialog=ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Shiv Ringtones",shadowOf(dialog).getTitle().toString());
		assertTrue(shadowOf(dialog).getMessage().toString().contains("Options"));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The dismiss is posted to the main looper, so it is run before checking that the dialog
		// is gone.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void playButtonTogglesLoopingPlaybackAndItsBackground(){
		// Three clicks show a toggle: start, pause, start again, with the background switching
		// between the pause and play drawables.
		player.play.performClick();
		assertTrue(player.mp.isPlaying());
		assertTrue(player.mp.isLooping());
		assertEquals(R.drawable.pause,shadowOf(player.play.getBackground()).getCreatedFromResId());
		player.play.performClick();
		assertFalse(player.mp.isPlaying());
		assertEquals(R.drawable.play,shadowOf(player.play.getBackground()).getCreatedFromResId());
		player.play.performClick();
		assertTrue(player.mp.isPlaying());
	}

	@Test
	public void backAndNextWrapAroundTheTenTracksAndKeepTheVolume(){
		play();
		MediaPlayer first=player.mp;
		// Back from index 0 wraps to index 9, and the old player is expected in END, that is
		// released.
		player.back.performClick();
		assertEquals(ShadowMediaPlayer.State.END,shadowOf(first).getState());
		assertTrack(10,"12 Jyotirling Mantra");
		assertTrue(player.mp.isPlaying());

		// Next from index 9 wraps to 0, then a second next steps normally to index 1.
		player.next.performClick();
		assertTrack(1,"Om Namah Shivay");
		assertTrue(player.mp.isLooping());
		player.next.performClick();
		assertTrack(2,"Om Nahah Shivay");
	}

	private void swipe(float fromX,float toX){
		View layout=player.findViewById(R.id.mainlayout);
		// Only a down and an up event are sent, 50 pixels from the top, with no moves between
		// them.
		layout.dispatchTouchEvent(MotionEvent.obtain(0,0,MotionEvent.ACTION_DOWN,fromX,50,0));
		layout.dispatchTouchEvent(MotionEvent.obtain(0,0,MotionEvent.ACTION_UP,toX,50,0));
	}

	@Test
	public void swipeRightShowsPreviousLeftShowsNextAndTapChangesNothing(){
		// A 100-pixel rightward swipe goes back from track 1 to 10, and the leftward one returns.
		swipe(50,150);
		assertTrack(10,"12 Jyotirling Mantra");
		swipe(150,50);
		assertTrack(1,"Om Namah Shivay");
		MediaPlayer current=player.mp;
		// A zero-distance tap must keep even the same MediaPlayer object.
		swipe(100,100);
		assertTrack(1,"Om Namah Shivay");
		assertEquals(current,player.mp);
	}

	@Test
	public void setAsWallpaperUsesTheCurrentImageScaledToTheScreen(){
		// Moving to track 2 first makes img2 the expected source, so the wallpaper must follow the
		// current track.
		player.next.performClick();
		chooseOption(0);
		Bitmap wallpaper=shadowOf(WallpaperManager.getInstance(player)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		// The wallpaper is scaled to the display size from a bitmap decoded from the track's
		// image.
		assertEquals(player.getWindowManager().getDefaultDisplay().getWidth(),wallpaper.getWidth());
		assertEquals(player.getWindowManager().getDefaultDisplay().getHeight(),wallpaper.getHeight());
		assertEquals(R.drawable.img2,shadowOf(shadowOf(wallpaper).getCreatedFromBitmap()).getCreatedFromResId());
		assertEquals("Wallpaper Set",ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void setAsRingtoneWithoutGrantAsksToOpenWriteSettings(){
		// Denying the write-settings app-op for this app's uid and package sends the ringtone
		// option down the branch that asks for the grant.
		shadowOf((AppOpsManager)player.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OP_WRITE_SETTINGS,
				Process.myUid(),player.getPackageName(),AppOpsManager.MODE_ERRORED);
		chooseOption(1);
		AlertDialog ask=ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Please allow modify system settings for set as ringtone.",shadowOf(ask).getMessage().toString());
		// Earlier launches are cleared so the next started activity read below is the one from the
		// OK click.
		shadowOf(player).clearNextStartedActivities();
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent settings=shadowOf(player).getNextStartedActivity();
		assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS,settings.getAction());
		assertEquals("package:com.norvifen.shivringtonesnew",settings.getDataString());
		assertFalse(new File("/sdcard/sounds/media/Ring.mp3").exists());
	}

	@Test
	public void setAsRingtoneCopiesTheCurrentTrackAndMakesItTheDefault() throws Exception {
		File ring=new File("/sdcard/sounds/media/Ring.mp3");
		try{
			player.next.performClick();
			chooseOption(1);
			byte[] track;
			// Track 2 was chosen, so the copied file must match the raw music2 resource byte for
			// byte.
			try(InputStream in=player.getResources().openRawResource(R.raw.music2)){
				track=in.readAllBytes();
			}
			assertArrayEquals(track,Files.readAllBytes(ring.toPath()));

			ShadowContentResolver.InsertStatement insert=shadowOf(player.getContentResolver()).getInsertStatements().get(0);
			ContentValues values=insert.getContentValues();
			assertEquals(ring.getAbsolutePath(),values.getAsString(MediaStore.MediaColumns.DATA));
			assertTrue(values.getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
			// The shadow resolver answers the recorded insert with its table uri plus row id 1,
			// and that uri is expected as the default ringtone.
			assertEquals(insert.getUri()+"/1",
					RingtoneManager.getActualDefaultRingtoneUri(player,RingtoneManager.TYPE_RINGTONE).toString());
			assertEquals("Ringtone Set",ShadowToast.getTextOfLatestToast());
		}finally{
			// The copy is removed so the denied-grant test, which checks the file is absent, does
			// not depend on test order.
			ring.delete();
		}
	}

	@Test
	public void pauseAndResumeKeepThePlayingPosition(){
		play();
		// Advancing the clock 5 seconds moves the shadow player's position, so pause must save at
		// least 5000 ms.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
		controller.pause();
		assertTrue(player.currentposition>=5000);
		controller.resume();
		// Idling the main looper runs work posted during resume, after which playback must restart
		// looping at the saved position.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(player.mp.isPlaying());
		assertTrue(player.mp.isLooping());
		assertEquals(player.currentposition,player.mp.getCurrentPosition());
		assertTrack(1,"Om Namah Shivay");
	}

	@Test
	public void backFinishesAndStopsTheMusic(){
		play();
		player.onBackPressed();
		assertTrue(player.isFinishing());
		assertFalse(player.mp.isPlaying());
	}
}
