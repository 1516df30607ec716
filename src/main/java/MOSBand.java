import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

/** Draw energy band
 * When Vs0 is 0, the bands in the silicon are drawn flat.
 * Ec sits at y0, Ev and Ei are fixed offsets below it, and the silicon bands bend with the
 * potential profile V.
 * 
 * @see MOSPhysical, BiasFrame, BiasCanvas, PotMOSCommon
 */
class MOSBand extends PotMOSCommon {
	// variables of band structures
	private int Ei, dEi, Ef, Ev, yOxM, yOxS, dE_MO, dE_OS, Esurf, yM;
	private int dx1, dy1, x2, dx2, dy2;
	// variables to draw static items
	private Format f;

	public MOSBand(MOSPhysical p) {
		super(p);
		
		// Y-value of Ec on the Y-axis
		y0 = 50; 
		// sizes of the metal contact blocks
		dy1 = 5;
		dx1 = coor.dxM;
		dx2 = coor.dxM/3; 
		dy2 = 10;
		
		// Ev, Ei in the bulk
		Ev = y0 + Eg; 
		dEi = Eg/2; 
		Ei = y0 + dEi; // assuming Ei is at the middle
		
		f = new Format(2); //format object
	}
	
	/**
	 * Scale change hook; the pixel offsets derived from yConv must follow every rescale, or the
	 * oxide triangle is drawn at the old scale.
	 */
	public void setConv(double max, int graphHi) {
		super.setConv(max, graphHi);
		// yConv may have changed, so
		// dE_MO and dE_OS have to be recalculated here.
		dE_MO = (int)(yConv*param.dE_MO);				
		dE_OS = (int)(yConv*param.dE_OS);
	}
	
	/**
	 * Shifts each profile value down by y0 so V[i] is directly the Ec y-coordinate; draw relies on
	 * this before adding Eg or dEi.
	 */
	protected void potProfile() {
		super.potProfile();
		for(int i=0; i<V.length; i++)
			V[i] = y0 + V[i];
	}
	
	protected String getTitle() {
		return "Bandas de energ\u00eda";
	}
	
	/**
	 * Draws the bands; the silicon is flat when Vs0 is 0, and curved from x[] to coor.xd
	 * otherwise. The oxide and metal levels always hang off Esurf.
	 */
	protected void draw(Graphics g) {
		g.setColor(Color.black);
		potProfile();
		// Flat case: the whole silicon span gets straight Ec, Ev and Ei, and the surface level
		// equals bulk Ec.
		if(param.Vs0 == 0) { // no potential line in the silicon		
			g.drawLine(coor.xS, y0, coor.xSR, y0);
			g.drawLine(coor.xS, Ev, coor.xSR, Ev);
			Esurf = y0;		
			// draw Ei with green color
			g.setColor(Color.green);
			g.drawLine(coor.xS, Ei, coor.xSR, Ei);
			yOxS = y0 - dE_OS;
		} else { // potential is drawn in the silicon
			g.drawLine(coor.xd, y0, coor.xSR, y0);
			g.drawLine(coor.xd, Ev, coor.xSR, Ev);
			// y carries the previous Ev point; the assignment inside drawLine advances it to
			// V[i]+Eg for the next segment.
			int y = V[0] + Eg;
			for(int i=1; i<V.length; i++) {
				g.drawLine(x[i-1], V[i-1], x[i], V[i]);
				g.drawLine(x[i-1], y, x[i], y=V[i]+Eg);
			}
			// Joins the last profile point to the flat bulk bands starting at the depletion edge
			// xd.
			g.drawLine(x[x.length-1], V[V.length-1], coor.xd, y0);
			g.drawLine(x[x.length-1], y, coor.xd, Ev);

			// draw Ei with green color
			Esurf = V[0];
			g.setColor(Color.green);
			g.drawLine(coor.xd, Ei, coor.xSR, Ei);
			y = V[0] + dEi;
			for(int i=1; i<x.length; i++) {
				g.drawLine(x[i-1], y, x[i], y=V[i]+dEi);
			}
			g.drawLine(x[x.length-1], y, coor.xd, Ei);

			// if Ef lies between bulk Ei and surface Ei, draw Ef-Ei line
			y = V[0] + dEi;
			// Ef-Ei marker only when Ef lies strictly between bulk and surface Ei; if it equals
			// either, nothing is drawn.
			if( (Ef > Ei && Ef < y) || (Ef < Ei && Ef > y) ) {
				// print the (Ei-Ef) value
				drawEf_Ei(g, coor.xS, Ef, y, "y", true);
				double phi = param.PhiF - param.Vs0;
				g.drawString("y= "+f.formE(phi)+" eV", xT, yT2);
			}
		}
		
		// Oxide conduction level at the silicon side is dE_OS above Esurf; the oxide drop Vox then
		// tilts it toward the metal.
		yOxS = Esurf - dE_OS;
		yOxM = yOxS + Vox;
		// Recomputed here as well, so the metal level uses the current yConv even if setConv was
		// not called.
		dE_MO = (int)(yConv*param.dE_MO);
		yM = yOxM + dE_MO;

		 // draw bands in the oxide layer: MOS's triangle
		g.setColor(Color.black);
		Plot.drawVStrikeLine(coor.xOR, yOxS, Esurf, g);
		g.drawLine(coor.xOR, yOxS, coor.xO, yOxM);
		Plot.drawVStrikeLine(coor.xO, yOxM, yM, g);
		g.drawLine(coor.xM, yM, coor.xMR, yM);

		g.setColor(Color.gray);
		g.fillRect(coor.xM, yM+1, dx1, dy1);
		g.fillRect(x2, yM+1, dx2, dy2);
	}
	protected void drawXAxis(Graphics g) {
		g.setColor(Color.gray);
		g.drawRect(0, 0, width-1, height-1); // frame
		// x2 right-aligns the small contact block with the metal's right edge, so it must be set
		// before draw uses it.
		x2 = coor.xMR-dx2+1;
	}
	protected void writeStaticParams(Graphics g) {
		// draw Ef
		Ef = Ei + (int)(yConv*param.PhiF + 0.5); 
		
		// text drawing is possible from here only
		g.setFont(getGraphics().getFont());
		FontMetrics fm = g.getFontMetrics();
		int descent = fm.getDescent();
		int xLabel = coor.xSR+2;
		g.setColor(Color.magenta);
		g.drawString("Ef", xLabel, Ef+descent);
		g.drawLine(coor.xS, Ef, coor.xSR, Ef);

		// draw Ei
		g.setColor(Color.green);
		g.drawString("Ei", xLabel, Ei+descent);
		g.setColor(Color.black);
		
		// draw Ec, Ev
		g.drawString("Ec", xLabel, y0+descent);
		g.drawString("Ev", xLabel, Ev+descent);

		// draw (Ei-Ef)=x
		drawEf_Ei(g, coor.xSR-5, Ei, Ef, "x", false);
		g.drawString("Ei - Ef = x= "+f.formE(param.PhiF)+" eV", xT, yT);
	}
	/* draw vertical arrow and Hori lines to show EF-Ei or x or y
	 * the two levels may be given in either order
	 */
	private void drawEf_Ei(Graphics g, int x, 
		int Eupper, int Elower, String msg, boolean flexi) {
		int y1, y2;
		// Orders the two levels so y1 is the smaller screen y (higher on screen) and y2 the
		// larger.
		if (Eupper > Elower) {
			y2 = Eupper;
			y1 = Elower;
		} else {
			y2 = Elower;
			y1 = Eupper;
		}	
		g.setColor(Color.pink);
		// flexi adds short horizontal ticks and moves the arrow 5 pixels left of x.
		if (flexi) {
			g.drawLine(x, y1, x-5, y1);
			g.drawLine(x, y2, x-5, y2);
			x -= 5;
		}
		Plot.drawArrowUp(x, y2, 2, g);
		Plot.drawArrowDown(x, y1, 2, g);
		g.drawLine(x, y2, x, y2 + 5);
		g.drawLine(x, y1, x, y1 - 5);
		g.drawString(msg, x-5, y1-5);
	}
}
