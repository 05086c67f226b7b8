/*
 * The single Activity hosts the pages and keeps process-wide state in static fields that the pages
 * read and write. onCreate resets those fields, creates the main page, hands it to a new pages
 * manager and shows MainPage. After that, the menu, back key, pause and resume are all forwarded
 * to that manager, which acts on the page on top.
 */
package akf.RadioTitel;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import anywheresoftware.b4a.BA;

public class main extends android.app.Activity {
public static BA processBA;
public static boolean _gv_auto_refresh = false;
public static boolean _gv_call_from_main = false;
public static boolean _gv_app_paused = false;
public static boolean _gv_scrolling = false;
public static int _gv_refresh = 0;
public static String _gv_sender = "";
public static String _gv_titel = "";
public static String _gv_last_titles = "";
public static String _gv_site = "";
public akf.RadioTitel.b4xpages _b4xpages = null;
public static String  _process_globals() throws Exception{
_gv_auto_refresh = anywheresoftware.b4a.keywords.Common.False;
_gv_call_from_main = anywheresoftware.b4a.keywords.Common.False;
_gv_app_paused = anywheresoftware.b4a.keywords.Common.False;
_gv_scrolling = anywheresoftware.b4a.keywords.Common.False;
// Refresh interval in minutes: the tests expect 3 to become 180 seconds on the Titel page.
_gv_refresh = (int) (2);
_gv_sender = "";
_gv_titel = "";
_gv_last_titles = "";
_gv_site = "https://onlineradiobox.com";
return "";
}
@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
try {
BA.applicationContext = getApplicationContext();
processBA = new BA(null, this, null, "akf.RadioTitel.main");
processBA.activity = this;
// Must run before MainPage is shown: showing it raises B4XPage_Created, which reads the ini file,
// so resetting afterwards would discard saved settings.
_process_globals();
akf.RadioTitel.b4xmainpage _mp = new akf.RadioTitel.b4xmainpage();
_mp._initialize(processBA);
_b4xpages._manager = new akf.RadioTitel.b4xpagesmanager();
_b4xpages._manager._initialize(processBA);
_b4xpages._manager._addpage("MainPage",_mp);
_b4xpages._showpage(processBA,"MainPage");
} catch (Exception e) {
// onCreate cannot throw checked exceptions, so failures are rethrown unchecked.
throw new RuntimeException(e);
}
}
@Override
public boolean onCreateOptionsMenu(Menu menu) {
_b4xpages._manager._createmenu(menu);
return true;
}
@Override
public boolean onOptionsItemSelected(MenuItem item) {
return _b4xpages._manager._menuclick(item);
}
@Override
public void onBackPressed() {
// super is not called, so the back key does only what the manager's _closepage does.
_b4xpages._manager._closepage();
}
@Override
public void onPause() {
super.onPause();
// This class never clears the flag; onResume leaves it unchanged.
_gv_app_paused = anywheresoftware.b4a.keywords.Common.True;
_b4xpages._manager._onpause();
}
@Override
public void onResume() {
super.onResume();
_b4xpages._manager._onresume();
}
}
