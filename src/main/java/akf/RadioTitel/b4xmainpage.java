/*
 * Main page of the app: when first shown it loads the MainPage layout, builds and registers the
 * Titel page, and restores saved settings from RadioTitel.ini into static fields of main. Clicking
 * a station stores its text in main._gv_sender and switches to the Titel page. _ini_file_write
 * saves the same two settings in the key=value form that _ini_file_read parses, so the two must
 * change together.
 */
package akf.RadioTitel;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class b4xmainpage extends B4AClass.ImplB4AClass {
	/**
	 * Shared by all instances: the first innerInitialize fills it by reflection, and later
	 * instances reuse it.
	 */
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "akf.RadioTitel.b4xmainpage");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		// Runs _class_globals on every call, which resets the page's fields and creates a fresh,
		// not yet initialized b4xtitel object.
		ba.raiseEvent2(null, true, "class_globals", false);
	}

	public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
	public akf.RadioTitel.b4xtitel _titelpage = null;
	public String _ini_file = "";
	public akf.RadioTitel.main _main = null;
	public akf.RadioTitel.akfstrings _akfstrings = null;
	public akf.RadioTitel.b4xpages _b4xpages = null;
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("MainPage",ba);
// The Titel page is initialized here and registered under the id "Titel", which
// _lvstations_itemclick later shows.
_titelpage._initialize(ba);
_b4xpages._getmanager(ba)._addpage("Titel",(Object)(_titelpage));
_ini_file_read();
return "";
}
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_titelpage = new akf.RadioTitel.b4xtitel();
_ini_file = "RadioTitel.ini";
return "";
}
public String  _ini_file_read() throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
String _line = "";
String _key = "";
String _value = "";
int _i = 0;
// Without a saved file, the defaults set in main._process_globals stay in force.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_ini_file)==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
_lst = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_ini_file);
for (_i = 0; _i < _lst.getSize(); _i++) {
_line = BA.ObjectToString(_lst.Get(_i));
// A line without "=" yields the whole line as key and "" as value, and keys other than the two
// below are skipped; "gv_refresh=3.0" parses to 3.0 and is cast to 3, while a value that is not a
// number makes parseDouble throw.
_key = _akfstrings._cutstring(ba,_line,"=",(int) (1));
_value = _akfstrings._cutstring(ba,_line,"=",(int) (2));
if ((_key).equals("gv_refresh")) { 
_main._gv_refresh = (int) (Double.parseDouble(_value));}
else if ((_key).equals("gv_scrolling")) { 
// Only the exact text "true" turns scrolling on; any other value, "True" included, turns it off.
_main._gv_scrolling = (_value).equals("true");};
 }
return "";
}
public String  _ini_file_write() throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
// Replaces the whole file with two lines such as "gv_refresh=2" and "gv_scrolling=false".
_lst.Add((Object)("gv_refresh="+BA.NumberToString(_main._gv_refresh)));
_lst.Add((Object)("gv_scrolling="+BA.ObjectToString(_main._gv_scrolling)));
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_ini_file,_lst);
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Stores the clicked item's text as the station for the Titel page and marks the switch as coming
 * from this page.
 */
public String  _lvstations_itemclick(int _position,Object _value) throws Exception{
_main._gv_sender = BA.ObjectToString(_value);
_main._gv_call_from_main = anywheresoftware.b4a.keywords.Common.True;
_b4xpages._showpage(ba,"Titel");
return "";
}
}
