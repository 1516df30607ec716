import java.awt.Graphics;

/**
 * Small drawing marks shared by the views.
 */
class Plot {

	/**
	 * An arrow head pointing up with its tip at (x, y).
	 */
	public static void drawArrowUp(int x, int y, int size, Graphics g) {
		drawArrow(x, y, size, g);
	}
	
	/**
	 * An arrow head pointing down with its tip at (x, y).
	 */
	public static void drawArrowDown(int x, int y, int size, Graphics g) {
		drawArrow(x, y, -size, g);
	}
	
	// dy > 0 opens the head downward, so the arrow points up.
	private static void drawArrow(int x, int y, int dy, Graphics g) {
		// With size 3 the tip is at (x, y) and the base runs from x-3 to x+3 at y+6.
		int[] xs = {x, x - Math.abs(dy), x + Math.abs(dy)};
		int[] ys = {y, y + 2*dy, y + 2*dy};
		// The outline also covers the edge pixels that the fill leaves out.
		g.fillPolygon(xs, ys, 3);
		g.drawPolygon(xs, ys, 3);
	}
	
	/**
	 * A vertical line from y1 to y2, in either order, broken by two short slashes at its middle:
	 * the span is drawn off scale.
	 */
	public static void drawVStrikeLine(int x, int y1, int y2, Graphics g) {
		g.drawLine(x, y1, x, y2);
		// Each slash rises 3 px over 6 across, one on each side of the middle.
		int ym = (y1 + y2)/2;
		g.drawLine(x - 3, ym, x + 3, ym - 3);
		g.drawLine(x - 3, ym + 3, x + 3, ym);
	}
	
}
