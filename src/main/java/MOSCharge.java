import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * Draw charge profile to BiasCanvas
 * Logarithmic arrows for the gate, oxide, channel and bulk charges; positive charges go up from
 * y0 and negative ones go down.
 * 
 * @see MOSPhysical, BiasFrame, BiasCanvas, MOSCommon
 */
class MOSCharge extends MOSCommon {
	private double yConvS;
	private int gate, oxide, channel, bulk; // y coor for Qg, Qox, Qch, Qb
	private Format f;
	private int xOR, xS, xB, xMR, xg, yg, yox, xch, ych, ychMin, yB1, yB2;
	private boolean firstTime;
	private String Qox;
	private int sw = 60; // string width with Q&small font
	
	public MOSCharge(MOSPhysical p) {
		super(p);
		y0 = 50;
		// Log scale: a charge of 1e12 reaches 2/3 of y0 above the axis; with y0=50 that is about
		// 33 px. The same yConv is used for Qg, Qox and Qch.
		yConv = y0*2/3/Math.log(1e12); // log1e12 = 27.6310
		// Bulk uses its own scale: Nsub=1e22 maps to half of y0, 25 px.
		yConvS = y0/2/Math.log(1e22); // log1e22 = 50.6568
		f = new Format(2);
		firstTime = true; 
	}
	private void firstChores(Graphics g) {
		FontMetrics fm = g.getFontMetrics();
		int h = fm.getHeight();
		yox = h; // y-pos for 'Qox'
		ychMin = yox + h; // shortest height
		yB1 = y0-5;
		yB2 = y0+h+1;
	}
	private void setxy() {
		xMR = coor.xMR-1;
		xg = xMR - sw;
		xch = coor.xS + 5;
		xOR = coor.xOR-2;
		xS = coor.xS + 1;
		xB = coor.xS+2;
	}
	protected void drawXAxis(Graphics g) {
		super.drawXAxis(g);
		setxy();
		paramNotify(); // get current params: Nsub, Qox
		if(firstTime) {
			firstChores(g);
			firstTime = false;
		}
	}
	protected String getTitle() {
		return "Perfil de carga";
	}

	/** recalculate the y positions of the bulk and oxide charges */
	private void paramNotify() {
		// Needs Nsub and Qox above 0 for the logarithm; Qox is only drawn when it is positive.
		bulk = (int)(Math.log(param.Nsub)*yConvS);
		Qox = "Qox="+f.formE(param.Qox);
		oxide = y0 - (int)(Math.log(param.Qox)*yConv);
	}
	public void draw(Graphics g) {
		if(firstTime) {
			firstChores(g);
			firstTime = false;
		}
		g.setFont(new Font("TimesNewRoman", Font.BOLD, 11));
		/* draw gate charge */
		if(param.Qg > 0) {
			g.setColor(Color.red);
			gate = y0 - (int)( Math.log(param.Qg)*yConv );
			g.drawLine(coor.xMR, y0, coor.xMR, gate);
			Plot.drawArrowUp(coor.xMR, gate, 2, g);
			g.drawString("Qg="+f.formE(param.Qg), 
				xg, gate);
		} else if(param.Qg < 0) {
			g.setColor(Color.blue);
			gate = y0 + (int)( Math.log(-param.Qg)*yConv );
			g.drawLine(coor.xMR, y0, coor.xMR, gate);
			Plot.drawArrowDown(coor.xMR, gate, 2, g);
			g.drawString("Qg="+f.formE(param.Qg), 
				xg, gate);
		}
		
		/* Qox */
		if(param.Qox > 0) {
			g.setColor(Color.gray);

			g.drawLine(xOR, y0, xOR, oxide);
			Plot.drawArrowUp(xOR, oxide, 2, g);
			g.drawString(Qox, xOR, yox);
		}
		
		/* draw channel charge */
		if(param.Qch > 0) {
			g.setColor(Color.red);
			channel = y0 - (int)( Math.log(param.Qch)*yConv );
			g.drawLine(xS, y0, xS, channel);
			Plot.drawArrowUp(xS, channel, 2, g);
			// Keeps the Qp label below the Qox label when the arrow is short.
			ych = (channel > ychMin) ? channel : ychMin;
			g.drawString("Qp="+f.formE(param.Qch), xch, ych);
		} else if(param.Qch < 0) {
			g.setColor(Color.blue);
			channel = y0 + (int)( Math.log(-param.Qch)*yConv );
			g.drawLine(xS, y0, xS, channel);
			Plot.drawArrowDown(xS, channel, 2, g);
			g.drawString("Qn="+f.formE(param.Qch), xch, channel);
		}
		g.setColor(Color.orange);
		g.drawString("[q/cm2]", xT, yT);

		// set msg according to its mode
		if(param.V == param.VFB) {
			g.drawString("Banda plana: Qb = 0, Qn = 0", xT, yT2);
		} else if(param.V == param.VT) {
			g.drawString("Umbral: Qb != 0, Qn != 0", xT, yT2);
			if(param.isNchannel)
				g.drawString("n (superficie) = p (volumen)",
					xT, yT3);
			else
				g.drawString("p (superficie) = n (volumen)",
					xT, yT3);
		} else if(param.mode == MOSPhysical.DEPLETION) {
			g.drawString("Deplexi\u00f3n: Qb != 0, Qn = 0", xT, yT2);
		} else if(param.mode == MOSPhysical.INVERSION) {
			g.drawString("Inversi\u00f3n: Qb != 0, Qn != 0", xT, yT2);
		} else if(param.mode == MOSPhysical.ACCUMULATION) {
			g.drawString("Acumulaci\u00f3n: Qb = 0, Qn != 0", xT, yT2);
		}
		
		/* draw bulk charge */
		if(param.Qb == 0) return;
		g.setColor(Color.gray);
		if(param.Qb > 0) {
			g.fillRect(xB, y0-bulk, coor.dxSDepl-2, bulk);
			g.drawString("Qb="+f.formE(param.Qb), coor.xd+2, yB1);
		} else {
			g.fillRect(xB, y0, coor.dxSDepl-2, bulk);
			g.drawString("Qb="+f.formE(param.Qb), coor.xd+2, yB2);
		}
	}
}
