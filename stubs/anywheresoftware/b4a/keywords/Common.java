// Stand-in for the B4A runtime's Common keywords that the pages call.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class Common {
	public static final boolean True = true, False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	private static ProgressDialog progress;

	public static class Colors {
		public static final int Red = 0xFFFF0000;
	}

	public static class File {
		public static String getDirAssets() {
			return "AssetsDir";
		}

		public static String getDirInternal() {
			return BA.applicationContext.getFilesDir().getPath();
		}

		public static boolean Exists(String dir, String name) {
			return new java.io.File(dir, name).exists();
		}

		public static anywheresoftware.b4a.objects.collections.List ReadList(String dir, String name) throws java.io.IOException {
			anywheresoftware.b4a.objects.collections.List l = new anywheresoftware.b4a.objects.collections.List();
			l.setObject(new ArrayList<>(java.nio.file.Files.readAllLines(new java.io.File(dir, name).toPath())));
			return l;
		}

		public static void WriteList(String dir, String name, anywheresoftware.b4a.objects.collections.List list) throws java.io.IOException {
			java.nio.file.Files.write(new java.io.File(dir, name).toPath(), (Iterable) list.getObject());
		}
	}

	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * Resources.getSystem().getDisplayMetrics().density);
	}

	/**
	 * Prints the message only and ignores id and color, whereas B4A shows the line in its log in
	 * that color.
	 */
	public static void LogImpl(String id, String message, int color) {
		System.out.println(message);
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
		ba.waiting.add(new Object[] { event.toLowerCase(), sender, rs });
	}

	public static void Sleep(BA ba, BA.ResumableSub rs, int ms) {
		new Handler(Looper.getMainLooper()).postDelayed(() -> {
			try {
				rs.resume(ba, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}, ms);
	}

	/**
	 * Empty here: B4A passes the result to code waiting on the sub's Complete event, which this
	 * stub never raises.
	 */
	public static void ReturnFromResumableSub(BA.ResumableSub rs, Object result) {
	}

	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogHide();
		progress = ProgressDialog.show(ba.activity, "", text);
	}

	public static void ProgressDialogHide() {
		if (progress != null)
			progress.dismiss();
		progress = null;
	}

	public static double Floor(double d) {
		return Math.floor(d);
	}

	public static String NumberFormat(double d, int minInt, int maxFrac) {
		java.text.NumberFormat f = java.text.NumberFormat.getInstance();
		f.setMinimumIntegerDigits(minInt);
		f.setMaximumFractionDigits(maxFrac);
		return f.format(d);
	}

	public static int InputList(anywheresoftware.b4a.objects.collections.List list, CharSequence title, int checked, BA ba) throws Exception {
		int[] res = { DialogResponse.CANCEL };
		AlertDialog d = new AlertDialog.Builder(ba.activity).setTitle(title)
				.setSingleChoiceItems(list.getObject().toArray(new CharSequence[0]), checked, (di, which) -> {
					res[0] = which;
					di.dismiss();
				}).show();
		Method next = MessageQueue.class.getDeclaredMethod("next");
		next.setAccessible(true);
		while (d.isShowing()) {
			Message m = (Message) next.invoke(Looper.myQueue());
			m.getTarget().dispatchMessage(m);
		}
		return res[0];
	}
}
