/** Class MOSCoor
 * base drawing coor of x, y
 * @see MOSPhysical.coor
 * @see MOSCharge
 */

class MOSCoor {
	/**
	 * Pixel layout; the R suffix is a right edge, and xd is the depletion edge inside the silicon.
	 */
	public int xM, dxM, xO, dxO, xS, dxSDepl, dxS, xMR, xOR, xSR, xd;
	double dxDepl; // depletion width in microns
	/** dxDeplMax used to decide the width of the inversion layer
	 * @see MOSCapacitor.draw() 
	 */
	public int dxDeplMax;
	double dVmax;
	/** for scaling xO and xS */
	private double xoConv, xsConv;
	
	// offsets between metal, oxide and silicon
	private int dxM_O, dxO_S;
	
	public MOSCoor() {
		this(0, 0);
	}
	/**
	 * ofs1 and ofs2 are gaps between metal and oxide and between oxide and silicon, kept by later
	 * moves.
	 */
	public MOSCoor(int ofs1, int ofs2) {
		init(ofs1, ofs2);
	}
	protected void init(int ofs1, int ofs2) {
		// init sets dxO before xoConv, so the default scale is 15/100 px per angstrom until
		// setXoConv changes it.
		dVmax = 2; // voltage span scaling the inversion layer width
		xM = 44; dxM = 20; 
		dxO = 15;
		dxSDepl = 0; 
		dxS = 100; 
		setX(ofs1, ofs2);
		xoConv = dxO/100.0; // oxide thickness from angstrom to pixels
		xsConv = dxS/2.0; // silicon depth from microns to pixels
	}
	public void setX(int ofs1, int ofs2) {
		xO = xM + dxM + ofs1; 
		xS = xO + dxO + ofs2; 
		xMR = xM + dxM;
		xOR = xO + dxO;
		xSR = xS + dxS;
		xd = xS + dxSDepl;

		dxM_O = ofs1; dxO_S = ofs2; // save internal offsets
	}
	// tox: angstrom, dxO: pixel
	public void setTOX(double tox) {
		// Above 300 angstrom the oxide width is fixed; from 100 to 300 only 10% of the excess
		// counts. For example, 200 angstrom counts as 110, about 17 px at the default scale.
		if(tox > 300.0) // thick oxides are drawn with a fixed width
			dxO = 21; 
		else {
			double shrink = 0.0;
			if(tox > 100.0) // compress the part above 100 angstrom
				shrink = 0.9*(tox-100.0);
			dxO = (int)( (tox-shrink)*xoConv + 0.5 );
		}

		// shift silicon and metal around the new oxide width
		xOR = xO + dxO;
		setXs(xOR + dxO_S);
		setXm(xO - dxM - dxM_O);
	}
	public void setXD(double W) {
		dxDepl = W;
		dxSDepl = (int)( W*xsConv + 0.5 );
		xd = xS + dxSDepl;
	}
	/** Set max depletion width in pixels
	 */
	public void setXDmax(double WMax) {
		dxDeplMax = (int)( WMax*xsConv + 0.5 );
	}
	public void setXoConv(double tox, int totalW) {
		// Ignores non-positive inputs to avoid division by zero or negative scales.
		if(tox > 0.0 && totalW > 0)
			xoConv = totalW/tox;
	}
	public void setXsConv(double wMax, int totalW) {
		if(wMax > 0.0 && totalW > 0)
			xsConv = totalW/wMax;
	}
	public void setXs(int xs) {
		xS = xs; 
		xSR = xS + dxS;
		xd = xS + dxSDepl;
	}
	public void setXo(int xo) {
		xO = xo;
		xOR = xO + dxO;
	}
	public void setXm(int xm) {
		xM = xm;
		xMR = xM + dxM;
	}
}
