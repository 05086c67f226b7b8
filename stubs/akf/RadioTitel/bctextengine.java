// Stand-in for the B4X library class BCTextEngine: the scrolling labels only take it, they draw plain text.
package akf.RadioTitel;

import anywheresoftware.b4a.BA;

public class bctextengine {
	public String _initialize(BA ba, Object parent) {
		return "";
	}
}
