/*
 * Static string helpers; b4xmainpage splits each ini line into key and value with _cutstring.
 */
package akf.RadioTitel;

import anywheresoftware.b4a.BA;

public class akfstrings {
public static String  _shift(BA _ba,String _s,int _n,boolean _right) throws Exception{
if (_n>=_s.length()) { 
if (true) return "";};
if (true) return _s.substring(_n);
return "";
}
public static String  _cutstring(BA _ba,String _s,String _delimiter,int _field) throws Exception{
String[] _parts = null;
// Pattern.quote makes the delimiter literal, and limit -1 keeps trailing empty fields; fields
// count from 1, so "gv_refresh=3" gives "3" for field 2 and "" for field 3.
_parts = _s.split(java.util.regex.Pattern.quote(_delimiter),(int) (-1));
if (_field<1 || _field>_parts.length) { 
if (true) return "";};
if (true) return _parts[(int) (_field-1)];
return "";
}
}
