/*
 * Draws the potential profile of the MOS structure for the current MOSPhysical state and labels
 * the gate and surface potentials in volts. The inherited profile is mirrored about a mid-height
 * baseline y1 so that larger potentials plot upward. The baseline is fixed once on the first draw,
 * and the label positions come from drawXAxis.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

class MOSPotential extends PotMOSCommon {

	private int y1;
	
	private boolean firstOnly = true;
	
	private Format f = new Format(2);
		
	private int xVM;
	
	private int xVS;	
	
	private int yVL, yVH, yV;
	
	public MOSPotential(MOSPhysical param) {
		super(param);
	}

	protected void potProfile() {
		super.potProfile();
		// Screen y grows downward, so every value is reflected about y1, and the oxide line sits
		// Vox above the surface potential V[0].
		Vox = y1 - V[0] - Vox;
		for (int i = 0; i < V.length; i++) {
			V[i] = y1 - V[i];
		}
	}

	protected String getTitle() {
		return "Potencial";
	}
	
	protected void draw(Graphics g) {
		if (firstOnly) {
			firstChores();
			firstOnly = false;
		}
		potProfile();
		g.setColor(Color.pink);
		// With zero surface potential the parabola collapses, so only the flat segments are drawn.
		if (param.Vs0 != 0) {
			for (int i = 1; i < V.length; i++){
				g.drawLine(x[i-1], V[i-1], x[i], V[i]);
			}
			g.drawLine(x[x.length-1], V[V.length-1], coor.xd, y1);
		}
		g.drawLine(coor.xM, Vox, coor.xMR, Vox);
		g.drawLine(coor.xO, Vox, coor.xOR, V[0]);
		g.drawLine(coor.xd, y1, coor.xSR, y1); 
		g.setColor(Color.black);
		g.setFont(new Font("TimesNewRoman", Font.BOLD, 11));
		// Clamps the label baseline between the font ascent and height minus descent so the text
		// stays inside the panel.
		if (Vox < yVH) yV = yVH;
		else if (Vox > yVL) yV = yVL;
		else yV = Vox;
		g.drawString(f.formE(param.Vs0 + param.Vox)+" V", xVM+5, yV);
		if (V[0] < yVH) yV = yVH;
		else if (V[0] > yVL) yV = yVL;
		else yV = V[0];
		g.drawString(f.formE(param.Vs0)+" V", xVS, yV);
	}
	
	protected void drawXAxis(Graphics g) {
		super.drawXAxis(g);
		FontMetrics fm = g.getFontMetrics();
		xVM = coor.xM - fm.stringWidth("3.4E-1 V");
		xVS = coor.xS + 2;
		yVH = fm.getAscent();
		yVL = height - fm.getDescent();
	}
	
	private void firstChores() {
		y0 = height/2;
		y1 = y0 - 1;
	}

}
