// Stand-in for the B4A runtime's B4XViewWrapper and XUI: layouts, panels, bitmaps and message boxes.
package anywheresoftware.b4a.objects;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import java.lang.reflect.Field;

public class B4XViewWrapper extends ViewWrapper<View> {
	public void LoadLayout(String name, BA ba) throws Exception {
		ViewGroup parent = (ViewGroup) getObject();
		int id = parent.getResources().getIdentifier(name.toLowerCase(), "layout", parent.getContext().getPackageName());
		View v = LayoutInflater.from(parent.getContext()).inflate(id, parent, false);
		parent.addView(v);
		bind(v, ba);
	}

	private static void bind(View v, BA ba) throws Exception {
		if (v.getId() != View.NO_ID) {
			String id = v.getResources().getResourceEntryName(v.getId()).toLowerCase();
			try {
				Field f = ba.target.getClass().getField("_" + id);
				Object o = f.getType().getDeclaredConstructor().newInstance();
				if (o instanceof AbsObjectWrapper)
					((AbsObjectWrapper) o).setObject(v);
				else
					f.getType().getMethod("_designercreateview", Object.class).invoke(o, v);
				f.set(ba.target, o);
			} catch (NoSuchFieldException e) {
			}
			if (v instanceof AdapterView && ba.htSubs.containsKey("_" + id + "_itemclick"))
				((AdapterView<?>) v).setOnItemClickListener((a, iv, pos, l) -> ba.raiseEvent2(v, false, id + "_itemclick", false, pos, a.getItemAtPosition(pos)));
			else if (ba.htSubs.containsKey("_" + id + "_click"))
				v.setOnClickListener(cv -> ba.raiseEvent2(v, false, id + "_click", false));
		}
		if (v instanceof ViewGroup && !(v instanceof AdapterView))
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				bind(((ViewGroup) v).getChildAt(i), ba);
	}

	/**
	 * The duration is ignored and the new layout is set at once, unlike B4X, where
	 * SetLayoutAnimated animates the view to it over that many milliseconds.
	 */
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
		lp.leftMargin = left;
		lp.topMargin = top;
		getObject().setLayoutParams(lp);
	}

	public int getWidth() {
		return getObject().getWidth();
	}

	public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
	}

	public static class XUI {
		public final int DialogResponse_Positive = -1, DialogResponse_Cancel = -3;

		public B4XBitmapWrapper LoadBitmapResize(String dir, String file, int width, int height, boolean keepAspectRatio) throws Exception {
			Bitmap b;
			// The dir argument is ignored and the file is always read from the app's assets,
			// unlike B4X, which reads it from the given folder.
			try (java.io.InputStream in = BA.applicationContext.getAssets().open(file)) {
				b = BitmapFactory.decodeStream(in);
			}
			if (keepAspectRatio) {
				float scale = Math.min(width / (float) b.getWidth(), height / (float) b.getHeight());
				width = Math.max(1, Math.round(b.getWidth() * scale));
				height = Math.max(1, Math.round(b.getHeight() * scale));
			}
			return AbsObjectWrapper.ConvertToWrapper(new B4XBitmapWrapper(), Bitmap.createScaledBitmap(b, width, height, true));
		}

		public B4XViewWrapper CreatePanel(BA ba, String eventName) {
			return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), new FrameLayout(ba.activity));
		}

		public Object MsgboxAsync(BA ba, CharSequence message, CharSequence title) {
			return Msgbox2Async(ba, message, title, "OK", "", "", null);
		}

		public Object Msgbox2Async(BA ba, CharSequence message, CharSequence title, String positive, String cancel, String negative, CanvasWrapper.BitmapWrapper icon) {
			AlertDialog.Builder b = new AlertDialog.Builder(ba.activity).setMessage(message).setTitle(title);
			AlertDialog[] d = new AlertDialog[1];
			DialogInterface.OnClickListener l = (di, which) -> ba.raiseEvent2(d[0], true, "msgbox_result", false, which);
			if (!positive.isEmpty())
				b.setPositiveButton(positive, l);
			if (!cancel.isEmpty())
				b.setNeutralButton(cancel, l);
			if (!negative.isEmpty())
				b.setNegativeButton(negative, l);
			if (icon != null)
				b.setIcon(new android.graphics.drawable.BitmapDrawable(ba.activity.getResources(), icon.getObject()));
			b.setOnCancelListener(di -> ba.raiseEvent2(d[0], true, "msgbox_result", false, DialogResponse_Cancel));
			return d[0] = b.show();
		}
	}
}
