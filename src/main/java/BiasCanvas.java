import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * Base of the views of one MOS device under a gate bias: holds the physics, the shared drawing
 * coordinates and the layout of the panel, and paints in the order drawXAxis, writeStaticParams,
 * draw.
 * @see MOSCommon, BiasFrame
 */
abstract class BiasCanvas extends Canvas {

	protected MOSPhysical param;
	
	protected MOSCoor coor;
	
	// current size of the panel
	protected int width, height;
	
	// y of the axis and pixels per unit
	protected int y0;
	
	protected double yConv;
	
	// top and bottom limits of the plot
	protected int ymin, ymax;
	
	// left x and baselines of three text lines below the drawing
	protected int xT, yT, yT2, yT3;
	
	public BiasCanvas(MOSPhysical p) {
		param = p;
		coor = p.getCoor();
	}
	
	/**
	 * graphHi pixels stand for max units.
	 */
	protected void setConv(double max, int graphHi) {
		// For example, 100 px for 2 units gives 50 px per unit; a max of 0 makes yConv infinite.
		yConv = graphHi/max;
	}
	
	protected abstract String getTitle();
	
	protected abstract void draw(Graphics g);
	
	protected void drawXAxis(Graphics g) {
		g.setColor(Color.gray);
		// drawRect covers width+1 pixels, so width-1 keeps the right and bottom edges on the
		// panel.
		g.drawRect(0, 0, width-1, height-1); // frame
	}
	
	protected void writeStaticParams(Graphics g) {
	}
	
	public Dimension preferredSize() {
		return new Dimension(280, 220);
	}
	
	public void paint(Graphics g) {
		Dimension d = size();
		width = d.width;
		height = d.height;
		FontMetrics fm = g.getFontMetrics();
		int h = fm.getHeight();
		// a label written on either limit still shows
		ymin = h;
		ymax = height - h;
		xT = 5;
		// The lowest baseline clears the descent plus 2 px; the other two lines stand one line
		// height above each.
		yT3 = height - fm.getDescent() - 2;
		yT2 = yT3 - h;
		yT = yT2 - h;
		// The hooks read the size, limits and baselines, so these are set first; draw runs last
		// and paints over the rest.
		drawXAxis(g);
		writeStaticParams(g);
		draw(g);
	}
	
}
