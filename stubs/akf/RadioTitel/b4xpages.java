// Stand-in for the B4X library module B4XPages: the static calls that reach the one pages manager.
package akf.RadioTitel;

import anywheresoftware.b4a.BA;

public class b4xpages {
	public static b4xpagesmanager _manager;

	public static b4xpagesmanager _getmanager(BA ba) {
		return _manager;
	}

	public static Object _getpage(BA ba, String id) {
		return _manager._getpage(id);
	}

	public static String _settitle(BA ba, Object page, String title) {
		_manager._settitle(page, title);
		return "";
	}

	public static b4xpagesmanager._b4amenuitem _addmenuitem(BA ba, Object page, String title) {
		return _manager._addmenuitem(page, title);
	}

	public static String _showpage(BA ba, String id) {
		_manager._showpage(id);
		return "";
	}
}
