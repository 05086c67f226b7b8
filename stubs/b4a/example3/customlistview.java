// Stand-in for the B4X library class CustomListView: a vertical scrolling list of panels on its base.
package b4a.example3;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class customlistview {
	private B4XViewWrapper base;
	private LinearLayout items;

	public void _designercreateview(Object base) {
		ViewGroup v = (ViewGroup) base;
		ScrollView scroll = new ScrollView(v.getContext());
		items = new LinearLayout(v.getContext());
		items.setOrientation(LinearLayout.VERTICAL);
		scroll.addView(items);
		v.addView(scroll);
		this.base = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), v);
	}

	public void _clear() {
		items.removeAllViews();
	}

	/**
	 * The value is dropped in this stub, while CustomListView stores it with the item.
	 */
	public void _add(B4XViewWrapper item, Object value) {
		items.addView(item.getObject());
	}

	public int _getsize() {
		return items.getChildCount();
	}

	public B4XViewWrapper _asview() {
		return base;
	}
}
