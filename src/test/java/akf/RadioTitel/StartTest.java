/*
 * Checks the station list on the first screen, and that choosing a station opens the Titel page
 * with its title, menu and up indicator after exactly one download.
 */
package akf.RadioTitel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.ActionBar;
import java.util.Arrays;
import org.junit.Test;

public class StartTest extends AppBase {
	@Test
	public void opensOnStationList() {
		assertEquals(Arrays.asList("WDR 4", "WDR 5", "WDR 2", "WDR 1Live", "NDR 2", "Radio ffn", "N-Joy", "Radio Herford", "RTL Radio"),
				Start.texts(app.findViewById(android.R.id.content)));
	}

	@Test
	public void choosingStationOpensTitelinfo() throws Exception {
		Start.choose(app, "RTL Radio");
		assertEquals("Titelinfo", app.getTitle());
		assertEquals(Arrays.asList("Refresh", "Lange Titel scrollen", "Auto-Refresh an"), menu());
		assertNotEquals(0, app.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
		assertEquals(1, hits);
	}
}
