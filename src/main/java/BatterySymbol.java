import java.awt.Graphics;
import java.awt.Point;

/**
 * A battery lying in a horizontal wire: two vertical plates, the long positive one on the side
 * named in the constructor ("left" or "right"). The location is its centre on the wire.
 * @see MOSCapacitor
 */
class BatterySymbol implements VisualElement {

	private int x, y;
	
	private int scale = MEDIUM;
	
	// half lengths of the long and the short plate, and the gap between them
	private int hLong, hShort, gap;
	
	private boolean positiveLeft;
	
	/**
	 * orientation: "horizontal", the only one drawn; side: where the positive plate stands.
	 */
	public BatterySymbol(String orientation, String side) {
		// Any side other than "left" puts the positive plate on the right; orientation is never
		// read.
		positiveLeft = side.equals("left");
		setScale(scale);
	}
	
	public void setScale(int type) {
		scale = type;
		// Type 2 gives plates 16 and 8 px long, 5 px apart.
		hLong = 4 + 2*type;
		hShort = hLong/2;
		gap = 3 + type;
	}

	public int getScale() {
		return scale;
	}
	
	public void setLocation(int x, int y) {
		this.x = x;
		this.y = y;
	}
	
	public Point getLocation() {
		return new Point(x, y);
	}
	
	/** where the wire meets the left plate */
	public int getLeftX() {
		// gap/2 rounds down, so with gap 5 the plates stand at x-2 and x+3.
		return x - gap/2;
	}
	
	/** where the wire meets the right plate */
	public int getRightX() {
		return getLeftX() + gap;
	}
	
	/** top of the long plate */
	public int getHiY() {
		return y - hLong;
	}
	
	public void draw(Graphics g) {
		int hLeft = positiveLeft ? hLong : hShort;
		int hRight = positiveLeft ? hShort : hLong;
		g.drawLine(getLeftX(), y - hLeft, getLeftX(), y + hLeft);
		g.drawLine(getRightX(), y - hRight, getRightX(), y + hRight);
	}
	
}
