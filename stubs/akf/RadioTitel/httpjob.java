// Stand-in for the B4X library class HttpJob: a GET on a background thread, "jobdone" raised on the main looper.
package akf.RadioTitel;

import android.os.Handler;
import android.os.Looper;
import anywheresoftware.b4a.BA;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class httpjob {
	public boolean _success;
	public String _errormessage = "";
	private BA ba;
	private byte[] body;

	/**
	 * Ignores name and target, which HttpJob keeps as JobName and as the receiver of JobDone; this
	 * stub raises jobdone through ba instead.
	 */
	public String _initialize(BA ba, String name, Object target) {
		this.ba = ba;
		return "";
	}

	public String _download(String link) {
		new Thread(() -> {
			try {
				HttpURLConnection c = (HttpURLConnection) new URL(link).openConnection();
				if (c.getResponseCode() / 100 != 2)
					throw new java.io.IOException("HTTP " + c.getResponseCode() + " " + c.getResponseMessage());
				try (InputStream in = c.getInputStream()) {
					body = in.readAllBytes();
				}
				_success = true;
			} catch (Exception e) {
				_errormessage = e.toString();
			}
			new Handler(Looper.getMainLooper()).post(() -> ba.raiseEvent2(this, true, "jobdone", false, this));
		}).start();
		return "";
	}

	public String _getstring() {
		return new String(body, StandardCharsets.UTF_8);
	}

	public String _release() {
		body = null;
		return "";
	}
}
