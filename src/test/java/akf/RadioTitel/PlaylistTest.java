/*
 * Checks the Titel page against pages served from stubs/onlineradiobox. It covers the list shown
 * after choosing a station, and that a failed download keeps that list and shows an error. It
 * checks that Refresh and clicks on the header and title labels download again. It also checks how
 * _get_last_titles turns schedule rows into main._gv_last_titles and main._gv_titel.
 */
package akf.RadioTitel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.view.View;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PlaylistTest extends AppBase {
	/**
	 * Every shown text in order: the heading, the current title with "von" and the artist on a
	 * second line, then time, title and artist for each row.
	 */
	static final List<String> WDR4 = Arrays.asList("Aktuell auf WDR 4", "Nothing Compares 2 U\nvon Sinead O'Connor",
			"jetzt", "Nothing Compares 2 U", "Sinead O'Connor", "12:04", "Waterloo", "ABBA",
			"12:00", "Nachrichten", "WDR 4", "11:56", "Mrs. Robinson", "Simon & Garfunkel");

	List<String> shown() {
		return Start.texts(app.findViewById(android.R.id.content));
	}

	@Test
	public void listFromPlaylistPage() throws Exception {
		Start.choose(app, "WDR 4");
		assertEquals(WDR4, shown());
	}

	@Test
	public void failedDownloadKeepsList() throws Exception {
		Start.choose(app, "WDR 4");
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		// With the server stopped, the next download fails at the connection.
		server.stop(0);
		click("Refresh");
		assertFalse(progress.isShowing());
		assertEquals("Der Titel konnte nicht ermittelt werden.", shadowOf(alert()).getMessage());
		assertEquals("Fehlerhinweis", shadowOf(alert()).getTitle());
		assertEquals(WDR4, shown());
	}

	@Test
	public void refreshDownloadsAgain() throws Exception {
		Start.choose(app, "WDR 4");
		click("Refresh");
		// One download for choosing the station and one for Refresh; each of the two label clicks
		// below adds one more, giving 4.
		assertEquals(2, hits);
		for (String label : new String[] { "headerLbl", "titelLbl" }) {
			Start.<View>view(app, label).performClick();
			Start.await();
		}
		assertEquals(4, hits);
	}

	static String row(String time, String item) {
		return "<td class=\"tablelist-schedule__time\"><span class=\"time--schedule\">" + time
				+ "</span></td><td class=\"track_history_item\">" + item + "</td>";
	}

	static String linked(String text) {
		return "<a href=\"/track/1/\" class=\"ajax\">" + text + "</a>";
	}

	@Test
	public void lastTitlesRules() throws Exception {
		b4xtitel page = new b4xtitel();
		page._initialize(main.processBA);
		main._gv_sender = "WDR 5";
		page._get_last_titles("<table class=\"tablelist-schedule\">" + row("aktuell", linked("Autor mit Titel &amp;#39;x&#039;"))
				+ row("12:00", "Nur ein Teil") + row("11:58", "A - B") + row("11:55", linked("C - D&#39;")));
		// From these rows the test expects: "aktuell" is shown as "jetzt"; "Autor mit Titel" and
		// "A - B" split into artist and title, stored as time~title~artist|; the row with neither
		// separator is dropped; entities are decoded once, so "&amp;#39;" ends as "&#39;" while
		// "&#039;" and "&#39;" become an apostrophe.
		assertEquals("jetzt~Titel &#39;x'~Autor|11:58~B~A|11:55~D'~C|", main._gv_last_titles);
		assertEquals("Titel &#39;x'\nvon Autor", main._gv_titel);

		page._get_last_titles("<table class=\"tablelist-schedule\">" + row("10:00", "Werbung"));
		assertEquals("", main._gv_last_titles);
		// With no row that splits, the list is empty and the title says no music is playing.
		assertEquals("Aktuell läuft kein Musiktitel", main._gv_titel);

		String html = "<table class=\"tablelist-schedule\">";
		for (int i = 0; i < 10; i++)
			html += row("10:0" + i, linked("A" + i + " - T" + i));
		page._get_last_titles(html);
		// Ten rows keep only eight entries, and the first row gives the current title even without
		// an "aktuell" time.
		assertEquals(8, main._gv_last_titles.split("\\|").length);
		assertEquals("T0\nvon A0", main._gv_titel);

		// 125 seconds are 2 minutes and 5 seconds.
		assertEquals("02:05", page._sectotime(125));
	}
}
