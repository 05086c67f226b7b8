/*
 * Base for the Robolectric tests. Before each test it starts an HTTP server on a free local port,
 * launches main and points main._gv_site at that server. Helpers list the current menu titles,
 * click a menu item by its title and press dialog buttons; each then waits with Start.await until
 * no download is running.
 */
package akf.RadioTitel;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app with its site pointed at a local server that serves stubs/onlineradiobox and counts the requests. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppBase {
	HttpServer server;
	/**
	 * volatile because the server's handler thread increments it while the test thread reads it.
	 */
	volatile int hits;
	ActivityController<main> controller;
	main app;

	@Before
	public void setUp() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", x -> {
			hits++;
			// A request for /a/b is answered with stubs/onlineradiobox/a/b/index.html, relative to
			// the working directory.
			java.nio.file.Path page = Paths.get("stubs/onlineradiobox" + x.getRequestURI().getPath(), "index.html");
			byte[] body = Files.exists(page) ? Files.readAllBytes(page) : new byte[0];
			// Missing or empty pages get 404 and -1, which means no response body.
			x.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
			x.getResponseBody().write(body);
			x.close();
		});
		server.start();
		controller = Robolectric.buildActivity(main.class).setup();
		app = controller.get();
		// Must follow setup: starting the Activity runs _process_globals, which resets _gv_site to
		// the public site.
		main._gv_site = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	List<String> menu() {
		RoboMenu m = new RoboMenu(app);
		app.onCreateOptionsMenu(m);
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < m.size(); i++)
			titles.add(m.getItem(i).getTitle().toString());
		return titles;
	}

	void click(String title) throws Exception {
		// Menu ids count from 1 in menu order, so the id is the title's index plus one.
		shadowOf(app).clickMenuItem(menu().indexOf(title) + 1);
		Start.await();
	}

	AlertDialog alert() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	void answer(int button) throws Exception {
		alert().getButton(button).performClick();
		Start.await();
	}
}
