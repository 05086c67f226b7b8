// Stand-in for the B4X library class BBScrollingLabel: a single-line label that scrolls text wider than its base.
package akf.RadioTitel;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

public class bbscrollinglabel {
	public int _startpositiondelay, _gap, _widthpersecond;
	private TextView label;

	public void _designercreateview(Object base) {
		label = new TextView(((ViewGroup) base).getContext());
		label.setSingleLine();
		label.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		label.setMarqueeRepeatLimit(-1);
		label.setSelected(true);
		((ViewGroup) base).addView(label);
	}

	public void _settextengine(bctextengine textEngine) {
	}

	public void _settext(String text) {
		label.setText(text);
	}
}
