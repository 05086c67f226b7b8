// Stand-in for the B4X library class B4XPagesManager: pages by id on one Activity, with their titles and menus.
package akf.RadioTitel;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.object.JavaObject;
import java.util.ArrayList;
import java.util.HashMap;

public class b4xpagesmanager {
	public JavaObject _actionbar;
	private BA ba;
	private final HashMap<String, _b4xpageinfo> pages = new HashMap<>();
	private final ArrayList<_b4xpageinfo> stack = new ArrayList<>();

	public static class _b4amenuitem {
		public String Title, Tag;
		public B4XViewWrapper.B4XBitmapWrapper Bitmap;
		public boolean AddToBar;
	}

	public static class _b4xpageinfo {
		public Object B4XPage;
		public B4XViewWrapper Root;
		public String Title;
		public List MenuItems = new List();
	}

	public static class _b4xrootinfo {
		public _b4xpageinfo Parent;
	}

	public void _initialize(BA ba) {
		this.ba = ba;
		_actionbar = AbsObjectWrapper.ConvertToWrapper(new JavaObject(), ba.activity.getActionBar());
	}

	public void _addpage(String id, Object page) {
		_b4xpageinfo info = new _b4xpageinfo();
		info.B4XPage = page;
		info.Title = String.valueOf(ba.activity.getTitle());
		info.MenuItems.Initialize();
		pages.put(id, info);
	}

	public Object _getpage(String id) {
		return pages.get(id).B4XPage;
	}

	public _b4xrootinfo _getpageinfofromroot(B4XViewWrapper root) {
		return (_b4xrootinfo) root.getObject().getTag();
	}

	public void _showpage(String id) {
		_b4xpageinfo info = pages.get(id);
		if (!stack.isEmpty())
			raise(top(), "B4XPage_Disappear");
		stack.remove(info);
		stack.add(info);
		if (info.Root == null) {
			info.Root = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), new FrameLayout(ba.activity));
			_b4xrootinfo rootInfo = new _b4xrootinfo();
			rootInfo.Parent = info;
			info.Root.getObject().setTag(rootInfo);
			raise(info, "B4XPage_Created", info.Root);
		}
		appear();
	}

	/**
	 * The back key and the up indicator reach this method without raising B4XPage_CloseRequest.
	 * B4XPages raises that event first so that a page can refuse to close, but here the page
	 * always closes.
	 */
	public void _closepage() {
		if (stack.size() == 1) {
			ba.activity.finish();
			return;
		}
		raise(stack.remove(stack.size() - 1), "B4XPage_Disappear");
		appear();
	}

	private void appear() {
		ba.activity.setContentView(top().Root.getObject());
		ba.activity.setTitle(top().Title);
		ba.activity.invalidateOptionsMenu();
		raise(top(), "B4XPage_Appear");
	}

	private _b4xpageinfo top() {
		return stack.get(stack.size() - 1);
	}

	private _b4xpageinfo info(Object page) {
		for (_b4xpageinfo info : pages.values())
			if (info.B4XPage == page)
				return info;
		return null;
	}

	public void _settitle(Object page, String title) {
		info(page).Title = title;
		if (top().B4XPage == page)
			ba.activity.setTitle(title);
	}

	public _b4amenuitem _addmenuitem(Object page, String title) {
		_b4amenuitem mi = new _b4amenuitem();
		mi.Title = mi.Tag = title;
		info(page).MenuItems.Add(mi);
		return mi;
	}

	public void _createmenu(Menu menu) {
		menu.clear();
		List items = top().MenuItems;
		for (int i = 0; i < items.getSize(); i++) {
			_b4amenuitem mi = (_b4amenuitem) items.Get(i);
			MenuItem item = menu.add(0, i + 1, i, mi.Title);
			if (mi.Bitmap != null)
				item.setIcon(new android.graphics.drawable.BitmapDrawable(ba.activity.getResources(), mi.Bitmap.getObject()));
			if (mi.AddToBar)
				item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		}
	}

	public boolean _menuclick(MenuItem item) {
		if (item.getItemId() == android.R.id.home)
			_closepage();
		else
			raise(top(), "B4XPage_MenuClick", ((_b4amenuitem) top().MenuItems.Get(item.getItemId() - 1)).Tag);
		return true;
	}

	public void _onpause() {
		raise(top(), "B4XPage_Disappear");
	}

	public void _onresume() {
		raise(top(), "B4XPage_Appear");
	}

	private static void raise(_b4xpageinfo info, String event, Object... params) {
		((B4AClass.ImplB4AClass) info.B4XPage).ba.raiseEvent2(info.B4XPage, false, event, false, params);
	}
}
