import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * class MOSCapacitor: a view of MOS capacitor structure
 * Schematic of the metal, oxide and silicon stack with a bias battery, the depletion edge, and,
 * in inversion, a surface layer.
 */
class MOSCapacitor extends MOSCommon {
	private final int dy = 40; // height of the device drawing 
	private int xw, yw, xw2, yw2, yd, xM, xO, xDepl, xS;
	private int yAll, yAll2;
	private boolean firstTime;
	private Format f, f3;
	private BatterySymbol battery;
	private int xbias, ybias;
	private int sw, as; // string width, ascent
	// inversion layer width in pixels
	private int dxInv;
	
	public MOSCapacitor(MOSPhysical p) {
		super(p);
		y0 = 35;
		yw = y0 + 20; // y of wire between battery & MOS
		yw2 = y0*2/3; // y of wire through the battery
		firstTime = true;
		f = new Format(2);
		battery = new BatterySymbol("horizontal", "left");
	}
	/**
	 * Layout from font metrics; needs a Graphics, so it runs lazily from whichever of drawXAxis or
	 * draw comes first.
	 */
	private void firstChores(Graphics g) {
		FontMetrics fm = g.getFontMetrics();
		sw = fm.stringWidth("Si-p");
		int descent = fm.getDescent();
		yd = height-descent;
		as = fm.getAscent();
		yAll = y0 + 26;
		yAll2 = y0 + dy + as;
	}
	protected void drawXAxis(Graphics g) {
		if(firstTime) {
			firstChores(g);
			firstTime = false;
		}
		g.setColor(Color.gray);
		g.drawRect(0, 0, width-1, height-1); // frame
		xw = coor.xM*2/3; // wire between battery & MOS
		xw2 = coor.xSR+5; // wire between battery & silicon
		xM = coor.xM+4; // M
		xO = coor.xO+2; // O
		// Silicon label is right-aligned against the silicon edge using the measured width of
		// "Si-p".
		xS = coor.xSR-sw-3; // Si
		xDepl = coor.xS+1; // depletion
		battery.setLocation(coor.xS + coor.dxS/2, yw2);
		drawBatteryWire(g);
		xbias = battery.getLeftX();
		ybias = battery.getHiY()-2;
		// Label sits two label widths left of the battery, the value is written at xbias in draw.
		g.drawString("Vgb =", xbias-sw-sw, ybias);
		// f3 is created here, so draw must not run before drawXAxis or f3 is null.
		f3 = new Format(3);
		drawPart(g);
	}

	protected String getTitle() {
		return "Esquema del dispositivo";
	}
	private void drawPart(Graphics g) {
		g.setColor(Color.black);
		battery.draw(g);
		g.fillRect(coor.xM, y0, coor.dxM, dy);
		g.drawRect(coor.xM, y0, coor.dxM+coor.dxO+coor.dxS, dy);

		g.setColor(Color.lightGray);
		g.fillRect(coor.xO, y0, coor.dxO, dy);
		g.setColor(Color.white);
		g.drawString("M", xM, yAll); 
		g.drawString("O", xO, yAll); 
	}
	protected void draw(Graphics g) {
		if(firstTime) {
			firstChores(g);
			firstTime = false;
		}

		// set color & draw silicon
		if(param.isNchannel)
			g.setColor(Color.red);
		else
			g.setColor(Color.blue);
		// Only the undepleted silicon from xd to the right edge is filled; the depleted part keeps
		// the background.
		g.fillRect(coor.xd, y0, coor.dxS-coor.dxSDepl, dy);
		g.setColor(Color.white);
		if(param.isNchannel)
			g.drawString("Si-p", xS, yAll);
		else
			g.drawString("Si-n", xS, yAll);

		// only depletion and inversion get a region label
		if(param.mode == MOSPhysical.DEPLETION) {
			// depletion
			g.setColor(Color.black);
			g.drawString("deplexi\u00f3n", xDepl, yAll2);

			g.drawString("xd="+f.formE(coor.dxDepl)+" micras",
				coor.xd, yd);
		} else if(param.mode == MOSPhysical.INVERSION) {
			// inversion
			if(param.isNchannel)
				g.setColor(Color.blue);
			else
				g.setColor(Color.red);
			g.drawString("inversi\u00f3n", xDepl, yAll2);
			
			g.setColor(Color.magenta);
			g.drawString("xd,max="+
				f.formE(coor.dxDepl)+" micras",
				coor.xd, yd);

		} else {
			g.setColor(Color.black);
		}
		// draw gate voltage
		g.drawString(f3.formE(param.V)+" V", xbias, ybias);
		
		// If inversion, draw the inversion region.
		// inversion width grows with |V - VT|
		if(param.mode == MOSPhysical.INVERSION)
		{
			// max inversion width is 20% of the max depletion width
			int d = coor.dxDeplMax*2/10;
			double a = d/coor.dVmax;
			dxInv = (int)( a*Math.abs(param.V - param.VT) + 0.5);
			// Clamp keeps even a near-threshold layer one pixel wide.
			if(dxInv < 1) dxInv = 1; // minimum visible width
			if(param.isNchannel)
				g.setColor(Color.blue);
			else
				g.setColor(Color.red);
			g.fillRect(coor.xS+1, y0, dxInv, dy);
		}
	}

	private void drawBatteryWire(Graphics g) {
		g.setColor(Color.black);
		// --M
		g.drawLine(coor.xM, yw, xw, yw);
		// |
		g.drawLine(xw, yw, xw, yw2);
		// |
		g.drawLine(xw, yw2, battery.getLeftX(), yw2);
		// Battery
		// |
		g.drawLine(battery.getRightX(), yw2, xw2, yw2);
		// |
		g.drawLine(xw2, yw2, xw2, yw);
		// -Si
		g.drawLine(xw2, yw, coor.xSR, yw);
	}
}
