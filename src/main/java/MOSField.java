import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

/** Draw electric field to BiasCanvas
 * Field profile; the oxide level is flat, falls linearly to 0 at the depletion edge, and is
 * clipped at ymin and ymax.
 * 
 * @see MOSPhysical, BiasFrame, BiasCanvas, MOSCommon
 */
class MOSField extends MOSCommon {
	private double Emax; 
	private int Es, Eox, y1, yLo, yHi;
	private boolean firstOnly;
	private Format f;
	// string position
	private int xEox, xEs;
	
	public MOSField(MOSPhysical p) {
		super(p);
		Emax = 3.0e4;	// max. field = 3.0e4 V/cm
		f = new Format(2);
		firstOnly = true;
	}
	protected String getTitle() {
		return "Campo el\u00e9ctrico";
	}
	protected void draw(Graphics g) {
		// calculate layout only first time
		if(firstOnly) {
			firstChores();
			firstOnly = false;
		}
		g.setColor(Color.pink);
		// Screen y grows downward, so a positive field is drawn above y1.
		Es = y1-(int)(yConv*param.Es0+0.5);
		Eox = y1-(int)(yConv*param.Eox+0.5);
		// Oxide field off-scale: the level is clamped to the plot limit and strike lines mark the
		// break.
		if(Eox < ymin) {
			Eox = ymin;
			Plot.drawVStrikeLine(coor.xO, Eox, y1, g);
			// Keeps the silicon surface level 5 px inside the top so it stays distinct from the
			// clamped oxide level.
			if(Es < yHi) Es = yHi;
			Plot.drawVStrikeLine(coor.xOR, Eox, Es, g);
		} else if(Eox > ymax) {
			Eox = ymax;
			Plot.drawVStrikeLine(coor.xO, Eox, y1, g);
			if(Es > yLo) Es = yLo;
			Plot.drawVStrikeLine(coor.xOR, Eox, Es, g);
		} else {
			g.drawLine(coor.xO, y1, coor.xO, Eox);
			g.drawLine(coor.xOR, Eox, coor.xOR, Es);
		}
		g.drawLine(coor.xS, Es, coor.xd, y1);
		g.drawLine(coor.xd, y1, coor.xSR, y1);

		// draw metal baseline and oxide field level
		g.drawLine(coor.xM, y1, coor.xMR, y1);
		g.drawLine(coor.xO, Eox, coor.xOR, Eox);
		
		g.setColor(Color.black);
		g.setFont(new Font("TimesNewRoman", Font.BOLD, 11));
		g.drawString(f.formE(param.Eox)+" V/cm", xEox, Eox);
		g.drawString("Es ="+f.formE(param.Es0)+" V/cm",
			xEs, Es);
	}
	private void firstChores() {
		y0 = height/2;
		// The 3.0e4 V/cm maximum spans half the canvas height.
		setConv(Emax, y0);
		y1 = y0-1;
		yLo = ymax-5;
		yHi = ymin+5;
	}
	protected void drawXAxis(Graphics g) {
		super.drawXAxis(g);
		xEs = coor.xOR + 3;
		FontMetrics fm = g.getFontMetrics();
		// Sample label width right-aligns the oxide value to the left of the oxide.
		int sw = fm.stringWidth(" 4.3E5V/cm");
		xEox = coor.xO - sw;	
	}
}
