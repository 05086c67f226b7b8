// Stand-in for the StringFunctions library, under the names the page calls.
package adr.stringfunctions;

public class stringfunctions {
	public long _vvv4(String text, String find) {
		return Math.max(text.indexOf(find), 0);
	}

	public String _vvv6(String text, long count) {
		return text.substring(0, (int) Math.min(count, text.length()));
	}

	public String _vvvvvvv4(String text) {
		return text.trim();
	}
}
