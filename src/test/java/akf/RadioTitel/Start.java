/*
 * Runs the app in Robolectric and prints what a user would see: the title, every shown text and
 * the texts of an open dialog. Its static helpers start a new main Activity, choose a station from
 * lvStations, look up views by resource name, wait for downloads and collect the shown texts.
 * AppBase and the tests reuse these helpers.
 */
package akf.RadioTitel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start: runs the app as a person would, -Dsite and -Dsender choose the site and the station. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() throws Exception {
		main app = start();
		if (System.getProperty("site") != null)
			main._gv_site = System.getProperty("site");
		if (System.getProperty("sender") != null)
			choose(app, System.getProperty("sender"));
		System.out.println("[" + app.getTitle() + "]");
		for (String text : texts(app.findViewById(android.R.id.content)))
			System.out.println(text);
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d.isShowing())
			System.out.println("Dialog: " + texts(d.getWindow().getDecorView()));
	}

	static main start() {
		return Robolectric.buildActivity(main.class).setup().get();
	}

	static void choose(main app, String sender) throws Exception {
		ListView lv = view(app, "lvStations");
		// Every item equal to sender is clicked, so a name listed twice is chosen twice, and an
		// unlisted name clicks nothing.
		for (int i = 0; i < lv.getCount(); i++)
			if (lv.getItemAtPosition(i).equals(sender))
				lv.performItemClick(lv, i, i);
		await();
	}

	static <T extends View> T view(main app, String id) {
		return app.findViewById(app.getResources().getIdentifier(id, "id", app.getPackageName()));
	}

	/** Runs the main looper until no download is under way. */
	static void await() throws Exception {
		// At most 100 rounds of idling the looper and sleeping 50 ms, about 5 seconds, while a
		// progress dialog is showing; downloads run on another thread and post their result back
		// to the looper.
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Dialog d = ShadowDialog.getLatestDialog();
			if (!(d instanceof ProgressDialog && d.isShowing()))
				return;
			Thread.sleep(50);
		}
	}

	/** The texts of the shown TextViews below v, in order. */
	static List<String> texts(View v) {
		List<String> out = new ArrayList<>();
		// Hidden and empty TextViews are skipped, and children are visited depth first in child
		// order.
		if (v instanceof TextView && v.isShown() && ((TextView) v).length() > 0)
			out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				out.addAll(texts(((ViewGroup) v).getChildAt(i)));
		return out;
	}
}
