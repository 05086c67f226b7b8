/*
 * Shows the recent titles of the selected radio station on a page. It downloads the station's
 * playlist page, cuts time, title and artist entries out of the HTML into the shared string
 * main._gv_last_titles, and builds list rows from that string. Page events, menu clicks and label
 * taps all lead to _get_html, which waits for the job and then runs _get_last_titles and
 * _build_listview in that order. An optional one-second timer counts _gv_sec up to
 * _gv_refresh_sec, shows the countdown in the title and reloads when the two meet. The refresh
 * minutes, the scrolling flag and the auto-refresh flag live in main, and the main page writes
 * them to its ini file.
 */
package akf.RadioTitel;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class b4xtitel
	extends
	B4AClass.ImplB4AClass
	implements
	BA.SubDelegator {
	/**
	 * Shared by every instance: it is filled by loadHtSubs on the first initialization only, and
	 * later BA objects receive the map that is already loaded.
	 */
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Creates the BA only on the first call, so repeated _initialize calls keep the same BA. It
	 * then runs _class_globals, by reflection when the shell-mode check is true or else as the
	 * class_globals event, which resets every field to its starting value.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba,
				this,
				htSubs,
				"akf.RadioTitel.b4xtitel");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}

		}
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals",
				b4xtitel.class).invoke(this,
					new Object[] { null });
		else
			ba.raiseEvent2(null,
				true,
				"class_globals",
				false);
	}

	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
	public adr.stringfunctions.stringfunctions _sf = null;
	public anywheresoftware.b4a.objects.Timer _autotmr = null;
	/**
	 * Seconds counted by the timer since the last reset; _build_listview, _auto_refresh and a
	 * completed refresh set it back to 0.
	 */
	public int _gv_sec = 0;
	/**
	 * Seconds between automatic reloads, main._gv_refresh times 60 (3 minutes gives 180). It is
	 * set on the first appear from main and in _intervall_set.
	 */
	public int _gv_refresh_sec = 0;
	/**
	 * Indicator that blinks with the timer ticks while auto-refresh runs and is hidden when it
	 * stops.
	 */
	public anywheresoftware.b4a.objects.ImageViewWrapper _dotiv = null;
	public anywheresoftware.b4a.objects.LabelWrapper _headerlbl = null;
	public anywheresoftware.b4a.objects.LabelWrapper _titellbl = null;
	public b4a.example3.customlistview _clv = null;
	public anywheresoftware.b4a.objects.LabelWrapper _timelbl = null;
	public anywheresoftware.b4a.objects.PanelWrapper _titlepnl = null;
	public anywheresoftware.b4a.objects.LabelWrapper _titlelbl = null;
	public anywheresoftware.b4a.objects.PanelWrapper _stitlepnl = null;
	public akf.RadioTitel.bbscrollinglabel _titlescroll = null;
	public anywheresoftware.b4a.objects.PanelWrapper _artistpnl = null;
	public anywheresoftware.b4a.objects.LabelWrapper _artistlbl = null;
	public anywheresoftware.b4a.objects.PanelWrapper _sartistpnl = null;
	public akf.RadioTitel.bbscrollinglabel _artistscroll = null;
	public b4a.example.dateutils _dateutils = null;
	public akf.RadioTitel.main _main = null;
	public akf.RadioTitel.akffiles _akffiles = null;
	public akf.RadioTitel.akfstrings _akfstrings = null;
	public akf.RadioTitel.b4xpages _b4xpages = null;
	public akf.RadioTitel.b4xcollections _b4xcollections = null;
	public akf.RadioTitel.httputils2service _httputils2service = null;
	public akf.RadioTitel.xuiviewsutils _xuiviewsutils = null;
/**
 * Starts the dialog flow and returns as soon as the first message box is shown; the remaining
 * steps run when the box answers.
 */
public void  _auto_refresh() throws Exception{
ResumableSub_Auto_Refresh rsub = new ResumableSub_Auto_Refresh(this);
rsub.resume(ba, null);
}
public static class  ResumableSub_Auto_Refresh extends BA.ResumableSub {

public  ResumableSub_Auto_Refresh (akf.RadioTitel.b4xtitel parent) {
this.parent = parent;
}
akf.RadioTitel.b4xtitel parent;
boolean _blnsetintervall = false;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _icon = null;
Object _mb = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

  // Each state value selects one step. A step that waits stores the state to continue at and
  // returns, and the next resume call re-enters the switch there. State -1 ends the sub.
  while (true) {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_blnsetintervall = parent.__c.False;
_icon = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
// The question icon, 48 dip square, is shown in either message box.
_icon = parent._xui.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"question.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 1:
this.state = 6;
// The current flag picks the dialog: when off, it offers switching on plus the interval option;
// when on, it offers only switching off, and its third button text is empty.
if (parent._main._gv_auto_refresh==parent.__c.False) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_mb = (Object)(parent._xui.Msgbox2Async(ba,BA.ObjectToCharSequence("Soll das automatische Auffrischen\n        (alle "+BA.NumberToString(parent._main._gv_refresh)+" Min.)\n e i n geschaltet werden ?\n\nDas Intervall vorab kann auch eingestellt werden."),BA.ObjectToCharSequence("Auto-Refresh"),"Ja","Abbrechen","Intervall",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(_icon.getObject())))));
 if (true) break;

case 5:
this.state = 6;
_mb = (Object)(parent._xui.Msgbox2Async(ba,BA.ObjectToCharSequence("Den Auto-Refresh-Modus  a u s schalten ?"),BA.ObjectToCharSequence("Auto-Refresh"),"Ja","Abbrechen","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(_icon.getObject())))));
 if (true) break;

case 6:
this.state = 7;
// Suspends until msgbox_result arrives for this box; case 23 then reads the pressed button from
// result[0].
parent.__c.WaitFor("msgbox_result", ba, this, _mb);
this.state = 23;
return;
case 23:
this.state = 7;
_result = (Integer) result[0];
if (true) break;

case 7:
// "Ja" switches directly, "Abbrechen" leaves, "Intervall" asks for the interval first
this.state = 14;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 9;
}else if(_result==parent._xui.DialogResponse_Cancel) { 
this.state = 11;
}else {
this.state = 13;
}if (true) break;

case 9:
this.state = 14;
_blnsetintervall = parent.__c.False;
 if (true) break;

case 11:
this.state = 14;
// Cancel ends the flow with no change to the flag, the timer or the menu.
if (true) return ;
 if (true) break;

case 13:
this.state = 14;
_blnsetintervall = parent.__c.True;
 if (true) break;

case 14:
this.state = 17;
if (_blnsetintervall==parent.__c.True) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
// The interval list is modal and finishes before the flag is toggled, so a new interval is already
// in _gv_refresh_sec when the timer starts.
parent._intervall_set();
 if (true) break;

case 17:
this.state = 22;
// Inverts the shared flag; switching off also hides the dot and removes the countdown from the
// title.
if (parent._main._gv_auto_refresh==parent.__c.False) { 
this.state = 19;
}else {
this.state = 21;
}if (true) break;

case 19:
this.state = 22;
parent._main._gv_auto_refresh = parent.__c.True;
 if (true) break;

case 21:
this.state = 22;
parent._main._gv_auto_refresh = parent.__c.False;
parent._dotiv.setVisible(parent.__c.False);
parent._b4xpages._settitle(ba,(Object)(parent),"Titelinfo");
 if (true) break;

case 22:
this.state = -1;
// Both directions restart the count at 0 and set the timer to the new flag, then rebuild the menu
// so its item reads 'Auto-Refresh aus' or 'Auto-Refresh an'.
parent._gv_sec = (int) (0);
parent._autotmr.setEnabled(parent._main._gv_auto_refresh);
parent._b4xpage_refresh_menu();
if (true) break;

            }
        }
    }
}
/**
 * Runs once per second, the interval set in the appear event, while the timer is enabled.
 */
public String  _autotmr_tick() throws Exception{
String _timestr = "";
anywheresoftware.b4a.keywords.Common.LogImpl("03014661","Timer",anywheresoftware.b4a.keywords.Common.Colors.Red);
// Each tick counts one second. For example, with _gv_refresh 3 the first tick leaves 3*60-1 = 179
// seconds, which _sectotime turns into '02:59' for the title.
_gv_sec = (int) (_gv_sec+1);
// remaining time until the next refresh
_timestr = _sectotime((int) (_main._gv_refresh*60-_gv_sec));
_b4xpages._settitle(ba,(Object)(this),"Titelinfo                ["+_timestr+"]");
// The dot is visible on even counts and hidden on odd ones, so it blinks at half the tick rate.
if (_gv_sec%2==0) { 
_dotiv.setVisible(anywheresoftware.b4a.keywords.Common.True);}
else {
_dotiv.setVisible(anywheresoftware.b4a.keywords.Common.False);};
// Only exact equality triggers a reload. The timer is stopped around _get_html, which returns once
// its download has started, so the timer runs again while the download is still pending.
if (_gv_sec==_gv_refresh_sec) { 
_b4xpages._settitle(ba,(Object)(this),"Titelinfo");
_dotiv.setVisible(anywheresoftware.b4a.keywords.Common.False);
_gv_sec = (int) (0);
_autotmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_get_html();
_autotmr.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Runs the appear steps as a resumable sub; the caller continues after the Sleep(0) in its first
 * step.
 */
public void  _b4xpage_appear() throws Exception{
ResumableSub_B4XPage_Appear rsub = new ResumableSub_B4XPage_Appear(this);
rsub.resume(ba, null);
}
public static class  ResumableSub_B4XPage_Appear extends BA.ResumableSub {

public  ResumableSub_B4XPage_Appear (akf.RadioTitel.b4xtitel parent) {
this.parent = parent;
}
akf.RadioTitel.b4xtitel parent;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

  while (true) {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Sleep(0) hands control back before the action bar is changed; the steps after it run on the next
// resume.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 15;
return;
case 15:
// back arrow in the action bar
this.state = 1;
// Shows the up arrow and replaces its icon with menu_arrow.png scaled to 32 dip;
// _b4xpage_disappear sets the indicator back with 0.
parent._b4xpages._getmanager(ba)._actionbar.RunMethod("setDisplayHomeAsUpEnabled",new Object[]{(Object)(parent.__c.True)});
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd.Initialize((android.graphics.Bitmap)(parent._xui.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"menu_arrow.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.False).getObject()));
parent._b4xpages._getmanager(ba)._actionbar.RunMethod("setHomeAsUpIndicator",new Object[]{(Object)(_bd.getObject())});
if (true) break;

case 1:
this.state = 14;
// A call from main is a fresh opening: auto-refresh is forced off, and the timer is set up with a
// one-second interval but left disabled. Otherwise a set _gv_app_paused flag is cleared, and the
// timer is enabled again if auto-refresh is on.
if (parent._main._gv_call_from_main) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 14;
parent._main._gv_call_from_main = parent.__c.False;
parent._b4xpages._settitle(ba,(Object)(parent),"Titelinfo");
parent._dotiv.setVisible(parent.__c.False);
parent._main._gv_auto_refresh = parent.__c.False;
parent._b4xpage_refresh_menu();
parent._autotmr.Initialize(ba,"autoTmr",(long) (1000));
parent._autotmr.setEnabled(parent.__c.False);
// For example, _gv_refresh 2 gives 120 seconds until the first automatic reload.
parent._gv_refresh_sec = (int) (parent._main._gv_refresh*60);
parent._gv_sec = (int) (0);
if (true) break;

case 5:
this.state = 6;
if (true) break;

case 6:
this.state = 13;
if (parent._main._gv_app_paused) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
parent._main._gv_app_paused = parent.__c.False;
if (true) break;

case 9:
this.state = 12;
if (parent._main._gv_auto_refresh) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
parent._autotmr.setEnabled(parent.__c.True);
if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = -1;
// Every path of the appear event ends with a reload.
parent._get_html();
if (true) break;

            }
        }
    }
}
/**
 * Loads the page layout, sets the title and adds the first menu items. The scrolling item offers
 * the opposite of the current _gv_scrolling. The auto-refresh item is added as 'Auto-Refresh an'
 * here; _b4xpage_refresh_menu later picks its label from the flag.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
akf.RadioTitel.b4xpagesmanager._b4amenuitem _mi = null;
_root = _root1;
_root.LoadLayout("Titelinfo",ba);
_b4xpages._settitle(ba,(Object)(this),"Titelinfo");
_mi = _b4xpages._addmenuitem(ba,(Object)(this),"Refresh");
_mi.AddToBar = anywheresoftware.b4a.keywords.Common.True;
_mi.Bitmap = _xui.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"refresh.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.True);
if (_main._gv_scrolling==anywheresoftware.b4a.keywords.Common.False) { 
_mi = _b4xpages._addmenuitem(ba,(Object)(this),"Lange Titel scrollen");}
else {
_mi = _b4xpages._addmenuitem(ba,(Object)(this),"Titel nicht scrollen");};
_mi = _b4xpages._addmenuitem(ba,(Object)(this),"Auto-Refresh an");
return "";
}
/**
 * Leaving the page resets the up indicator. When auto-refresh is on, it switches the flag off,
 * hides the dot and stops the timer, so no ticks run while the page is hidden.
 */
public String  _b4xpage_disappear() throws Exception{
_b4xpages._getmanager(ba)._actionbar.RunMethod("setHomeAsUpIndicator",new Object[]{(Object)(0)});
if (_main._gv_auto_refresh==anywheresoftware.b4a.keywords.Common.True) { 
_main._gv_auto_refresh = anywheresoftware.b4a.keywords.Common.False;
_dotiv.setVisible(anywheresoftware.b4a.keywords.Common.False);
_autotmr.setEnabled(_main._gv_auto_refresh);
 };
return "";
}
/**
 * Tags are the menu item titles added in the menu code. Both auto-refresh tags call _auto_refresh,
 * which reads the flag to decide the direction. An unknown tag does nothing.
 */
public String  _b4xpage_menuclick(String _tag) throws Exception{
if (_tag.equals("Refresh")) { 
_get_html();
 }else if (_tag.equals("Lange Titel scrollen")) { 
_refresh_listview(anywheresoftware.b4a.keywords.Common.True);
 }else if (_tag.equals("Titel nicht scrollen")) { 
_refresh_listview(anywheresoftware.b4a.keywords.Common.False);
 }else if (_tag.equals("Auto-Refresh an")) { 
_auto_refresh();
 }else if (_tag.equals("Auto-Refresh aus")) { 
_auto_refresh();
 };
return "";
}
/**
 * Clears the page's menu items and adds them again so the two toggle labels follow _gv_scrolling
 * and _gv_auto_refresh. _auto_refresh, _refresh_listview and the first appear call it after
 * changing those flags.
 */
public String  _b4xpage_refresh_menu() throws Exception{
akf.RadioTitel.b4xpagesmanager._b4amenuitem _mi = null;
anywheresoftware.b4j.object.JavaObject _jojo = null;
_b4xpages._getmanager(ba)._getpageinfofromroot(_root).Parent.MenuItems.Clear();
_mi = _b4xpages._addmenuitem(ba,(Object)(this),"Refresh");
_mi.AddToBar = anywheresoftware.b4a.keywords.Common.True;
_mi.Bitmap = _xui.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"refresh.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.True);
if (_main._gv_scrolling==anywheresoftware.b4a.keywords.Common.False) { 
_mi = _b4xpages._addmenuitem(ba,(Object)(this),"Lange Titel scrollen");}
else {
_mi = _b4xpages._addmenuitem(ba,(Object)(this),"Titel nicht scrollen");};
if (_main._gv_auto_refresh==anywheresoftware.b4a.keywords.Common.False) { 
_mi = _b4xpages._addmenuitem(ba,(Object)(this),"Auto-Refresh an");}
else {
_mi = _b4xpages._addmenuitem(ba,(Object)(this),"Auto-Refresh aus");};
// rebuild the options menu
_jojo = new anywheresoftware.b4j.object.JavaObject();
_jojo.InitializeContext(ba);
_jojo.RunMethod("invalidateOptionsMenu",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
/**
 * Fills the header and current title from main, then rebuilds the rows from _gv_last_titles,
 * splitting entries on '|' and fields on '~'. For example, 'jetzt~Song~Artist|' gives one row with
 * time 'jetzt'. At most eight rows are added, and the loop stops at the first empty piece.
 */
public String  _build_listview() throws Exception{
String _content = "";
int _i = 0;
String _s = "";
String _time = "";
String _titel = "";
String _autor = "";
_headerlbl.setText(BA.ObjectToCharSequence("Aktuell auf "+_main._gv_sender));
_titellbl.setText(BA.ObjectToCharSequence(_main._gv_titel));
_clv._clear();
_content = _main._gv_last_titles;
{
final int step15 = 1;
final int limit15 = (int) (8);
_i = (int) (1) ;
for (;_i <= limit15 ;_i = _i + step15 ) {
_s = _akfstrings._cutstring(ba,_content,"|",_i);
if ((_s).equals("")) { 
if (true) break;};
_time = _akfstrings._cutstring(ba,_s,"~",(int) (1));
_titel = _akfstrings._cutstring(ba,_s,"~",(int) (2));
_autor = _akfstrings._cutstring(ba,_s,"~",(int) (3));
// Each row is 80 dip high and as wide as the list, and its index from 1 to 8 is stored as the row
// value.
_clv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (_createlistitem(_time,_titel,_autor,_clv._asview().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)))).getObject())),_i);
 }
};
// An empty list is hidden, so only the header and the title show.
if (_clv._getsize()==0) { 
_clv._asview().setVisible(anywheresoftware.b4a.keywords.Common.False);}
else {
_clv._asview().setVisible(anywheresoftware.b4a.keywords.Common.True);};
// Restarts the countdown after each rebuild.
_gv_sec = (int) (0);
return "";
}
/**
 * Gives each field its starting value before any layout is loaded into the page or a row.
 */
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_sf = new adr.stringfunctions.stringfunctions();
_autotmr = new anywheresoftware.b4a.objects.Timer();
_gv_sec = 0;
_gv_refresh_sec = 0;
_dotiv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_headerlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_titellbl = new anywheresoftware.b4a.objects.LabelWrapper();
_clv = new b4a.example3.customlistview();
_timelbl = new anywheresoftware.b4a.objects.LabelWrapper();
_titlepnl = new anywheresoftware.b4a.objects.PanelWrapper();
_titlelbl = new anywheresoftware.b4a.objects.LabelWrapper();
_stitlepnl = new anywheresoftware.b4a.objects.PanelWrapper();
_titlescroll = new akf.RadioTitel.bbscrollinglabel();
_artistpnl = new anywheresoftware.b4a.objects.PanelWrapper();
_artistlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_sartistpnl = new anywheresoftware.b4a.objects.PanelWrapper();
_artistscroll = new akf.RadioTitel.bbscrollinglabel();
return "";
}
public String  _convertstring(String _ds) throws Exception{
// Example: 'Rock &amp; Roll' becomes 'Rock & Roll', and both '&#039;' and '&#39;' become an
// apostrophe.
_ds = _ds.replace("&#039;","'");
_ds = _ds.replace("&#39;","'");
// "&amp;" is decoded last so that "&amp;#39;" becomes "&#39;" and not "'". Only these three
// entities are handled.
_ds = _ds.replace("&amp;","&");
if (true) return _ds;
return "";
}
/**
 * Builds one row panel of the given size from the lineCLV layout. The fields filled below,
 * _timelbl and the title and artist views, are used right after LoadLayout for this row, so each
 * row is filled before the next one is created.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _createlistitem(String _time,String _titel,String _autor,int _width,int _height) throws Exception{
akf.RadioTitel.bctextengine _textengine = null;
akf.RadioTitel.bctextengine _rtextengine = null;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
_textengine = new akf.RadioTitel.bctextengine();
_rtextengine = new akf.RadioTitel.bctextengine();
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = _xui.CreatePanel(ba,"");
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_width,_height);
_p.LoadLayout("lineCLV",ba);
_timelbl.setText(BA.ObjectToCharSequence(_time));
// Each scrolling label gets its own text engine on this panel, with _startpositiondelay 2000, _gap
// 100 dip and _widthpersecond 50 dip.
_textengine._initialize(ba,_p);
_titlescroll._settextengine(_textengine);
_titlescroll._startpositiondelay = (int) (2000);
_titlescroll._gap = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
_titlescroll._settext(_titel);
_titlescroll._widthpersecond = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
_titlelbl.setText(BA.ObjectToCharSequence(_titel));
// _gv_scrolling chooses which title panel is visible: the plain label panel when false, the
// scrolling panel when true. The artist panels below follow the same flag.
if (_main._gv_scrolling==anywheresoftware.b4a.keywords.Common.False) { 
_titlepnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
_stitlepnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
_titlepnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
_stitlepnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_rtextengine._initialize(ba,_p);
_artistscroll._settextengine(_rtextengine);
_artistscroll._startpositiondelay = (int) (2000);
_artistscroll._gap = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
_artistscroll._settext(_autor);
_artistscroll._widthpersecond = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
_artistlbl.setText(BA.ObjectToCharSequence(_autor));
if (_main._gv_scrolling==anywheresoftware.b4a.keywords.Common.False) { 
_artistpnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
_sartistpnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
_artistpnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
_sartistpnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
if (true) return (anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_p.getObject())));
return null;
}
/**
 * Starts the download and returns a wrapper of the running sub right after the first wait. Callers
 * here do not wait for it, so the list is updated later, when the job finishes.
 */
public Common.ResumableSubWrapper  _get_html() throws Exception{
ResumableSub_Get_HTML rsub = new ResumableSub_Get_HTML(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class  ResumableSub_Get_HTML extends BA.ResumableSub {

public  ResumableSub_Get_HTML (akf.RadioTitel.b4xtitel parent) {
this.parent = parent;
}
akf.RadioTitel.b4xtitel parent;
akf.RadioTitel.httpjob _job = null;
String _lv_html = "";
String _lv_link = "";
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

  while (true) {

        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_job = new akf.RadioTitel.httpjob();
_lv_html = "";
_lv_link = "";
if (true) break;

case 1:
// playlist page of the selected station
this.state = 20;
// Nine station names map to playlist paths under main._gv_site; a name outside this list leaves
// _lv_link empty.
if ((parent._main._gv_sender).equals("WDR 4")) { 
this.state = 3;
}else if((parent._main._gv_sender).equals("WDR 5")) { 
this.state = 5;
}else if((parent._main._gv_sender).equals("WDR 2")) { 
this.state = 7;
}else if((parent._main._gv_sender).equals("WDR 1Live")) { 
this.state = 9;
}else if((parent._main._gv_sender).equals("NDR 2")) { 
this.state = 11;
}else if((parent._main._gv_sender).equals("Radio ffn")) { 
this.state = 13;
}else if((parent._main._gv_sender).equals("N-Joy")) { 
this.state = 15;
}else if((parent._main._gv_sender).equals("Radio Herford")) { 
this.state = 17;
}else if((parent._main._gv_sender).equals("RTL Radio")) { 
this.state = 19;
}if (true) break;

case 3:
this.state = 20;
_lv_link = parent._main._gv_site+"/de/wdr4/playlist/";
 break;

case 5:
this.state = 20;
_lv_link = parent._main._gv_site+"/de/wdr5/playlist/";
 break;

case 7:
this.state = 20;
_lv_link = parent._main._gv_site+"/de/wdr2/playlist/";
 break;

case 9:
this.state = 20;
_lv_link = parent._main._gv_site+"/de/einslive/playlist/";
 break;

case 11:
this.state = 20;
_lv_link = parent._main._gv_site+"/de/ndr2/playlist/";
 break;

case 13:
this.state = 20;
_lv_link = parent._main._gv_site+"/de/radioffn/playlist/";
 break;

case 15:
this.state = 20;
_lv_link = parent._main._gv_site+"/de/njoyradio/playlist/";
 break;

case 17:
this.state = 20;
_lv_link = parent._main._gv_site+"/de/herford/playlist/";
 break;

case 19:
this.state = 20;
_lv_link = parent._main._gv_site+"/de/rtlradiode/playlist/";
 if (true) break;

case 20:
this.state = 21;
// This page is passed to the job as its target, and the progress dialog stays open until the
// jobdone wait resumes.
_job._initialize(ba,"",parent);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(ba,BA.ObjectToCharSequence("Hole Titel von "+parent._main._gv_sender));
_job._download(_lv_link);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _job);
this.state = 31;
return;
case 31:
this.state = 21;
_job = (akf.RadioTitel.httpjob) result[0];
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// The error message is logged on every completion, including a successful one.
anywheresoftware.b4a.keywords.Common.LogImpl("03342377",_job._errormessage,0);
 if (true) break;

case 21:
this.state = 26;
if (_job._success) { 
this.state = 23;
}else {
this.state = 25;
}if (true) break;

case 23:
this.state = 26;
_lv_html = _job._getstring();
 if (true) break;

case 25:
this.state = 26;
_lv_html = "";
// On failure, the message box is shown and the HTML stays empty, so the previous list stays on
// screen.
parent.__c.WaitFor("msgbox_result", ba, this, parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Der Titel konnte nicht ermittelt werden."),BA.ObjectToCharSequence("Fehlerhinweis")));
this.state = 32;
return;
case 32:
this.state = 26;
_result = (Integer) result[0];
 if (true) break;

case 26:
this.state = 27;
// The job is released on both paths before any parsing happens.
_job._release();
if (true) break;

case 27:
this.state = 30;
// Only a non-empty page is parsed and shown, with parsing always done before the list is rebuilt.
if ((_lv_html).equals("") == false) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
parent._get_last_titles(_lv_html);
parent._build_listview();
 if (true) break;

case 30:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Parses the playlist HTML into main._gv_last_titles as 'time~title~artist|' entries and sets
 * main._gv_titel. It starts at the position of 'tablelist-schedule', then steps through
 * '--schedule' and 'track_history_item' markers at most 100 times. A zero position from _vvv4 ends
 * the walk.
 */
public String  _get_last_titles(String _html) throws Exception{
int _flpos = 0;
String _s = "";
String _entry = "";
String _lv_timestr = "";
String _lv_titel = "";
String _lv_autor = "";
int _subpos = 0;
int _maxcount = 0;
int _i = 0;
// Cleared first, so a page without entries leaves an empty list.
_main._gv_last_titles = "";
_flpos = (int) (_sf._vvv4(_html,"tablelist-schedule"));
_s = _akfstrings._shift(ba,_html,_flpos,anywheresoftware.b4a.keywords.Common.False);
// number of titles taken so far
_maxcount = (int) (0);
for (_i = 1; _i <= 100; _i++) {
_flpos = (int) (_sf._vvv4(_s,"--schedule"));
if (_flpos==0) { 
if (true) break;};
_s = _akfstrings._shift(ba,_s,_flpos,anywheresoftware.b4a.keywords.Common.False);
// A fixed 12 is passed to _shift after the marker position. The result of _vvv6 with 5 then
// becomes the time, or 'jetzt' when it equals 'aktue'.
_s = _akfstrings._shift(ba,_s,(int) (12),anywheresoftware.b4a.keywords.Common.False);
if (_sf._vvv6(_s,(long) (5)).equals("aktue")) { 
_lv_timestr = "jetzt";
 }else {
_lv_timestr = _sf._vvv6(_s,(long) (5));
 };
_flpos = (int) (_sf._vvv4(_s,"track_history_item"));
if (_flpos==0) { 
if (true) break;};
_s = _akfstrings._shift(ba,_s,_flpos,anywheresoftware.b4a.keywords.Common.False);
_s = _akfstrings._shift(ba,_s,(int) (20),anywheresoftware.b4a.keywords.Common.False);
// Entries starting with '<a href' are read from after 'ajax' up to '</a>'; all others are read up
// to '</td>'.
if (_sf._vvv6(_s,(long) (7)).equals("<a href")) { 
_subpos = (int) (_sf._vvv4(_s,"ajax"));
// A linked entry without 'ajax' ends parsing early and keeps the entries collected so far.
if (_subpos==0) { 
if (true) return "";};
_s = _akfstrings._shift(ba,_s,_subpos,anywheresoftware.b4a.keywords.Common.False);
_s = _akfstrings._shift(ba,_s,(int) (6),anywheresoftware.b4a.keywords.Common.False);
_subpos = (int) (_sf._vvv4(_s,"</a>"));
_entry = _sf._vvv6(_s,_subpos);
if ((_main._gv_sender).equals("WDR 5")) { 
// For this one station, ' mit ' is turned into ' - ' before the split, so its entries are cut at
// '-' like the others.
_entry = _entry.replace(" mit "," - ");};
// The text is cut at '-': piece 2 becomes the title and piece 1 the artist, each passed through
// _vvvvvvv4 and then _convertstring.
_lv_titel = _convertstring(_sf._vvvvvvv4(_akfstrings._cutstring(ba,_entry,"-",(int) (2))));
_lv_autor = _convertstring(_sf._vvvvvvv4(_akfstrings._cutstring(ba,_entry,"-",(int) (1))));
_main._gv_last_titles = _main._gv_last_titles+_lv_timestr+"~"+_lv_titel+"~"+_lv_autor+"|";
// Only the first linked entry sets the headline, as the title, a line break and 'von ' plus the
// artist.
if (_maxcount==0) { 
_main._gv_titel = _lv_titel+anywheresoftware.b4a.keywords.Common.CRLF+"von "+_lv_autor;
 };
_maxcount = (int) (_maxcount+1);
// Only linked entries are counted, and the eighth one ends parsing.
if (_maxcount==8) { 
if (true) return "";};
 }else {
_subpos = (int) (_sf._vvv4(_s,"</td>"));
_entry = _sf._vvv6(_s,_subpos);
_lv_titel = _convertstring(_sf._vvvvvvv4(_akfstrings._cutstring(ba,_entry,"-",(int) (2))));
_lv_autor = _convertstring(_sf._vvvvvvv4(_akfstrings._cutstring(ba,_entry,"-",(int) (1))));
// A plain entry is kept only when both of its parts are non-empty, and it is not counted toward
// the eight. If no linked entry has been counted yet, a plain entry with an empty part sets the
// 'no music' headline instead.
if ((_lv_autor).equals("") == false && (_lv_titel).equals("") == false) { 
_main._gv_last_titles = _main._gv_last_titles+_lv_timestr+"~"+_lv_titel+"~"+_lv_autor+"|";
 }else if (_maxcount==0) { 
_main._gv_titel = "Aktuell läuft kein Musiktitel";
 };
 };
 };
return "";
}
/**
 * Tapping the header reloads, just like the Refresh menu item.
 */
public String  _headerlbl_click() throws Exception{
_get_html();
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Shows a modal list of 1 to 5 minutes, where the list index is one less than the minutes. With
 * _gv_refresh 3 the list opens at index 2; choosing '5 min' returns 4, so _gv_refresh becomes 5
 * and _gv_refresh_sec 300, and the main page writes its ini file. Cancel or the same choice
 * returns 'true' and changes nothing.
 */
public String  _intervall_set() throws Exception{
akf.RadioTitel.b4xmainpage _mp = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
int _oldidx = 0;
int _res = 0;
_mp = (akf.RadioTitel.b4xmainpage)(_b4xpages._getpage(ba,"MainPage"));
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Add((Object)("1 min"));
_lst.Add((Object)("2 min"));
_lst.Add((Object)("3 min"));
_lst.Add((Object)("4 min"));
_lst.Add((Object)("5 min"));
// list index 0 stands for 1 minute
_oldidx = (int) (_main._gv_refresh-1);
_res = anywheresoftware.b4a.keywords.Common.InputList(_lst,BA.ObjectToCharSequence("Auto-Refresh-Intrevall"),_oldidx,ba);
if (_res==anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL) { 
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);};
if (_oldidx==_res) { 
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);};
_main._gv_refresh = (int) (_res+1);
_gv_refresh_sec = (int) (_main._gv_refresh*60);
_mp._ini_file_write();
return "";
}
/**
 * Stores the new scrolling choice, saves it through the main page, rebuilds the rows so each uses
 * the matching panels, and relabels the menu.
 */
public String  _refresh_listview(boolean _scrolling) throws Exception{
akf.RadioTitel.b4xmainpage _mp = null;
_mp = (akf.RadioTitel.b4xmainpage)(_b4xpages._getpage(ba,"MainPage"));
_main._gv_scrolling = _scrolling;
_mp._ini_file_write();
_build_listview();
_b4xpage_refresh_menu();
return "";
}
/**
 * Formats seconds as minutes and seconds, each shown with at least two digits. For example, 125
 * gives Floor(125/60) = 2 and 125 mod 60 = 5, shown as '02:05'; 600 gives '10:00'.
 */
public String  _sectotime(int _secs) throws Exception{
String _mins = "";
String _rest = "";
_mins = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Floor(_secs/(double)60));
_rest = BA.NumberToString(_secs%60);
return anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_mins),(int) (2),(int) (0))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_rest),(int) (2),(int) (0));
}
/**
 * Tapping the title label reloads as well.
 */
public String  _titellbl_click() throws Exception{
_get_html();
return "";
}
/**
 * Dispatches only B4XPAGE_CREATED directly, passing args[0] as the root view; any other name
 * returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
/**
 * Empty handler whose name matches the 'jobdone' event that _get_html waits for.
 */
public void  _jobdone(akf.RadioTitel.httpjob _job) throws Exception{
}
/**
 * Empty handler whose name matches the 'msgbox_result' event that the message-box waits use.
 */
public void  _msgbox_result(int _result) throws Exception{
}
}
