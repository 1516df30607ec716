import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * A pair of arrows, up above dyArrow and down below it. Subclasses handle the mouse and tell
 * the listener when an arrow is pressed and let go.
 * @see UpDown10
 */
class UpDown extends Canvas {

	protected int width, height;
	
	protected int dyArrow;
	
	protected boolean topPressed, bottomPressed;
	
	protected UpDownListener listener;
	
	private Color lineColor, fillColor;
	
	public UpDown(int width, int height, Color lineColor, Color fillColor) {
		this.width = width;
		this.height = height;
		this.lineColor = lineColor;
		this.fillColor = fillColor;
		// With height 20 the up arrow covers rows 0 to 9 and the down arrow rows 11 to 19, leaving
		// row 10 blank.
		dyArrow = height/2;
	}
	
	public void setListener(UpDownListener listener) {
		this.listener = listener;
	}
	
	public Dimension preferredSize() {
		return new Dimension(width, height);
	}
	
	public void paint(Graphics g) {
		// width-1 keeps the right corner inside the canvas.
		int[] xs = {width/2, 0, width - 1};
		drawArrow(g, xs, new int[] {0, dyArrow - 1, dyArrow - 1}, topPressed);
		drawArrow(g, xs, new int[] {height - 1, dyArrow + 1, dyArrow + 1}, bottomPressed);
	}
	
	private void drawArrow(Graphics g, int[] xs, int[] ys, boolean pressed) {
		// Only a pressed arrow is filled; both are always outlined.
		if (pressed) {
			g.setColor(fillColor);
			g.fillPolygon(xs, ys, 3);
		}
		g.setColor(lineColor);
		g.drawPolygon(xs, ys, 3);
	}
	
}
