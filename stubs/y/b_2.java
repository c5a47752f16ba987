// Stand-in for androidx core's Insets under its shrunk name: a, b, c, d = left, top, right, bottom.
package y;

public final class b_2 {
	public final int a, b, c, d;

	public b_2(int left, int top, int right, int bottom) {
		a = left;
		b = top;
		c = right;
		d = bottom;
	}
}
