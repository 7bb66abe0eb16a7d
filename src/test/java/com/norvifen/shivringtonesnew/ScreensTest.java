/*
 * Robolectric tests walk the app's navigation from the splash to the home page, then to the player
 * and the mantra menu, and from the menu into both mantra screens. Each next screen is built by
 * follow from the intent the previous one recorded, so a test checks both that the intent was sent
 * and that its target opens.
 */
package com.norvifen.shivringtonesnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Before
	public void phoneDecodesTracks(){
		// Media sources decode as 60-second tracks so the player opened from the home page can
		// load its first track.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000,0));
	}

	/** Starts the activity that the given one started last, with the intent it sent. */
	static Activity follow(Activity from) throws Exception {
		// Reading the next started activity consumes it, so a second click on the same screen is
		// followed by its own intent.
		Intent intent=shadowOf(from).getNextStartedActivity();
		// The target class comes from the intent's component name; asSubclass throws if it is not
		// an Activity.
		Class<? extends Activity> target=Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(target,intent).setup().get();
	}

	@Test
	public void splashIgnoresBackThenOpensHomePageAndFinishes() throws Exception {
		Splash splash=Robolectric.buildActivity(Splash.class).setup().get();
		// Back during the splash must neither finish it nor start anything.
		splash.onBackPressed();
		assertFalse(splash.isFinishing());
		assertNull(shadowOf(splash).peekNextStartedActivity());

		// Joining the splash thread waits until it has finished the splash and started the home
		// page.
		splash.thread.join();
		assertTrue(splash.isFinishing());
		assertTrue(follow(splash) instanceof HomePage);
	}

	@Test
	public void homePageOpensPlayerAndMantraMenu() throws Exception {
		HomePage home=Robolectric.buildActivity(HomePage.class).setup().get();
		home.btnRingtones.performClick();
		assertTrue(follow(home) instanceof MainActivity);
		home.btnMantras.performClick();
		assertTrue(follow(home) instanceof MantraSelection);
	}

	@Test
	public void mantraMenuShowsTitlesInItsFontAndOpensBothMantras() throws Exception {
		MantraSelection menu=Robolectric.buildActivity(MantraSelection.class).setup().get();
		for(Button b:new Button[]{menu.btnMantra1,menu.btnMantra2}){
			// Both title buttons must use a typeface loaded from the SHRUTIB.TTF font file.
			assertEquals("SHRUTIB.TTF",shadowOf(b.getTypeface()).getFontDescription().getFamilyName());
		}
		assertEquals("Maha Mritunjay Mantra",menu.btnMantra1.getText().toString());
		assertEquals("12 Jyotirling Mantra",menu.btnMantra2.getText().toString());

		menu.btnMantra1.performClick();
		Activity mritunjay=follow(menu);
		assertTrue(mritunjay instanceof MahaMritunjay_Mantra);
		assertTrue(text(mritunjay).startsWith("Om Tryambakam Yajamahe"));

		menu.btnMantra2.performClick();
		Activity jyotirling=follow(menu);
		assertTrue(jyotirling instanceof Jyotirling_mantra);
		assertTrue(text(jyotirling).startsWith("Saurashtre Somanathancha"));
	}

	private static String text(Activity mantra){
		// Both mantra layouts put their text in a view with the mantratext id.
		return ((TextView)mantra.findViewById(R.id.mantratext)).getText().toString();
	}
}
