/*
 * Checks the settings reached from the Titel page menu: the scrolling toggle, the auto-refresh
 * dialogs and the interval list. It also checks the countdown in the title bar, and that pausing
 * or leaving the page switches auto-refresh off. Saved settings are checked in RadioTitel.ini and
 * again in a second Activity started with Start.start.
 */
package akf.RadioTitel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import org.junit.Test;

public class SettingsTest extends AppBase {
	String ini() throws Exception {
		return Files.readString(new File(app.getFilesDir(), "RadioTitel.ini").toPath());
	}

	boolean shown(String id) {
		return Start.view(app, id).getVisibility() == View.VISIBLE;
	}

	/** Answers the modal interval list from another thread: the index to choose, or -1 to close it. */
	void answerList(int choice) {
		// The interval list is modal: it drains the main queue on the test thread until it closes,
		// so the answer has to come from another thread. The post lands in the queue that loop
		// reads, 300 ms later, once the list is showing.
		new Thread(() -> {
			try {
				Thread.sleep(300);
			} catch (InterruptedException e) {
			}
			new Handler(Looper.getMainLooper()).post(() -> {
				if (choice < 0)
					alert().cancel();
				else
					alert().getListView().performItemClick(null, choice, choice);
			});
		}).start();
	}

	@Test
	public void scrollingToggleIsWrittenAndRead() throws Exception {
		Start.choose(app, "WDR 4");
		assertTrue(shown("titlePnl") && shown("artistPnl") && !shown("sTitlePnl"));
		click("Lange Titel scrollen");
		assertTrue(main._gv_scrolling);
		assertTrue(ini().contains("gv_scrolling=true"));
		assertTrue(!shown("titlePnl") && !shown("artistPnl") && shown("sTitlePnl") && shown("sArtistPnl"));
		assertTrue(menu().contains("Titel nicht scrollen"));
		// The new Activity resets _gv_scrolling to false in _process_globals, then restores true
		// from the ini file when MainPage is created.
		app = Start.start();
		assertTrue(main._gv_scrolling);
	}

	@Test
	public void autoRefreshDialog() throws Exception {
		Start.choose(app, "WDR 4");
		click("Auto-Refresh an");
		// The neutral button leaves auto-refresh off; the positive one switches it on or off.
		answer(DialogInterface.BUTTON_NEUTRAL);
		assertFalse(main._gv_auto_refresh);
		assertTrue(menu().contains("Auto-Refresh an"));
		click("Auto-Refresh an");
		answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(main._gv_auto_refresh);
		click("Auto-Refresh aus");
		answer(DialogInterface.BUTTON_POSITIVE);
		assertFalse(main._gv_auto_refresh);
		assertFalse(shown("dotIV"));
		assertEquals("Titelinfo", app.getTitle());
		assertTrue(menu().contains("Auto-Refresh an"));
	}

	@Test
	public void intervalChoice() throws Exception {
		Start.choose(app, "WDR 4");
		click("Auto-Refresh an");
		answerList(-1);
		// Closing the list without a choice keeps the interval at 2 minutes.
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(main._gv_auto_refresh);
		assertEquals(2, main._gv_refresh);
		click("Auto-Refresh aus");
		answer(DialogInterface.BUTTON_POSITIVE);
		click("Auto-Refresh an");
		answerList(2);
		answer(DialogInterface.BUTTON_NEGATIVE);
		// List index 2 gives 3 minutes, which the Titel page holds as 180 seconds.
		assertEquals(3, main._gv_refresh);
		assertEquals(180, ((b4xtitel) b4xpages._getpage(null, "Titel"))._gv_refresh_sec);
		assertTrue(ini().contains("gv_refresh=3"));
		app = Start.start();
		assertEquals(3, main._gv_refresh);
	}

	@Test
	public void timerCountsDownAndRefreshes() throws Exception {
		Start.choose(app, "WDR 4");
		click("Auto-Refresh an");
		answer(DialogInterface.BUTTON_POSITIVE);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// One second into the 2-minute countdown, the title shows 01:59.
		assertEquals("Titelinfo                [01:59]", app.getTitle());
		assertFalse(shown("dotIV"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(shown("dotIV"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(118));
		// At 120 seconds the refresh makes a second download; one second later the countdown
		// starts again at 01:59.
		Start.await();
		assertEquals(2, hits);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("Titelinfo                [01:59]", app.getTitle());
	}

	@Test
	public void leavingTurnsAutoRefreshOff() throws Exception {
		Start.choose(app, "WDR 4");
		click("Auto-Refresh an");
		answer(DialogInterface.BUTTON_POSITIVE);
		controller.pause();
		assertFalse(main._gv_auto_refresh);
		assertTrue(main._gv_app_paused);
		controller.resume();
		Start.await();
		assertFalse(main._gv_app_paused);
		assertEquals(2, hits);
		// The third item, "Auto-Refresh an" while auto-refresh is off.
		click(menu().get(2));
		answer(DialogInterface.BUTTON_POSITIVE);
		shadowOf(app).clickMenuItem(android.R.id.home);
		assertFalse(main._gv_auto_refresh);
		assertEquals(9, Start.texts(app.findViewById(android.R.id.content)).size());
	}
}
