// Stand-in for the B4A runtime's BA: event dispatch to a module's subs and to waiting resumable subs.
package anywheresoftware.b4a;

import android.app.Activity;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public class BA {
	public static android.content.Context applicationContext;
	public Activity activity;
	public Object target;
	public HashMap<String, Method> htSubs;
	public final ArrayList<Object[]> waiting = new ArrayList<>();
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();

	public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
		this.activity = parent == null ? null : parent.activity;
		this.target = target;
		this.htSubs = htSubs;
	}

	public void loadHtSubs(Class<?> c) {
		htSubs = new HashMap<>();
		for (Method m : c.getMethods())
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().toLowerCase(), m);
	}

	/**
	 * allowDuringPause is ignored, so events run even while the Activity is paused; B4A's BA skips
	 * an activity's events during a pause unless that flag is true.
	 */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwIfMissing, Object... params) {
		try {
			for (Object[] w : waiting)
				if (w[0].equals(event.toLowerCase()) && w[1] == sender) {
					waiting.remove(w);
					((ResumableSub) w[2]).resume(this, params);
					return null;
				}
			if (target instanceof SubDelegator) {
				Object r = ((SubDelegator) target).callSub(event, sender, params);
				if (r != SubDelegator.SubNotFound)
					return r;
			}
			Method m = htSubs.get("_" + event.toLowerCase());
			if (m == null) {
				if (throwIfMissing)
					throw new RuntimeException("Sub not found: " + event);
				return null;
			}
			senderHolder.set(sender);
			return m.invoke(target, params);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static boolean fastSubCompare(String a, String b) {
		return a.equalsIgnoreCase(b);
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static String NumberToString(double d) {
		return d == Math.floor(d) && !Double.isInfinite(d) ? String.valueOf((long) d) : String.valueOf(d);
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public abstract static class ResumableSub {
		public int state;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}
}
