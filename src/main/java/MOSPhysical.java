/**
 * Computes the one-dimensional electrostatics of a MOS capacitor at gate voltage V in three
 * stages. setLevel_1 derives constants from materials, oxide thickness and doping. setLevel_2
 * picks accumulation, depletion or inversion and sets bulk and channel charge. setLevel_3 then
 * sets fields, potentials and gate charge, and setLevel_2 always ends by calling it. After
 * changing tox, Nsub, Qox, Wm or isNchannel, setLevel_1 must run again before setLevel_2, because
 * the mode test reads VT and VFB. Oxide thickness and depletion width are passed into the shared
 * MOSCoor.
 */
class MOSPhysical {

	public static final int ACCUMULATION = 0;
	
	public static final int DEPLETION = 1;
	
	public static final int INVERSION = 2;
	
	private double es;
	
	private double eox;
	
	private double q;
	
	private double vth;
	
	private double	ni;
	
	private double Chi;
		
	private double ChiSiO2;
	
	double Eg;
	
	private double deltE = 2;
	
	double dE_MO;
	
	double dE_OS;
	
	private MOSCoor coor;
	
	private double tox;
	
	double Nsub;
	
	double Wm;
	
	double Qox;
	
	double V;
	
	boolean isNchannel;
	
	private double Nb;
	
	private double Cox;
	
	private double Qbmax;
	
	double PhiF;
		
	double Ws;
	
	double Wms;
	
	double VFB;
	
	double VT;
	
	double Vmax;
	
	double Vmin;

	private double EQN;
		
	private double EQNC;
	
	private double sign;
	
	double Qb;
	
	double Qch;
	
	private double xd;

	double Qg;
		
	double Es0;
		
	double Eox;
		
	double Vs0;
		
	double Vox;
	
	int mode;

	public MOSPhysical(MOSCoor coor) {
		this.coor = coor;
		init();
		setDefault();
		// setLevel_1 must come first because setLevel_2 compares V, still 0 here, against the VT
		// and VFB that it sets.
		setLevel_1();
		setLevel_2();
	}
			
	private void init() {
		Si si = new Si();
		SiO2 sio2 = new SiO2();
		vth = si.getPhiT();
		q = 1.0;
		// permittivities expressed in elementary charges per volt and cm
		es = si.getK() * 553375.0;
		eox = sio2.getK() * 553375.0;
		Chi = si.getAffinity();
		ChiSiO2 = sio2.getAffinity();
		dE_OS = Chi - ChiSiO2 - deltE;
		ni = si.getni();
		Eg = si.getEg();
	}
		
	private void setDefault() {
		setTOX(100);
		Nsub = 1.0e15;
		Qox = 0;
		Wm = new PolySiP().getWorkFunction();
		isNchannel = true;
	}
		
	public void setTOX(double tox) {
		// The argument is in angstroms and 1e-8 converts it to cm, while coor receives the
		// unconverted value.
		this.tox = tox * 1.0e-8;
		coor.setTOX(tox);
	}
	
	protected void setXD(double xd) {
		this.xd = xd;
		// xd is held in cm and passed to coor scaled by 1e4.
		coor.setXD(xd * 1.0e4);
	}
	
	// ever-constant values	
	public void setLevel_1() {
		if (isNchannel) {
			sign = -1;
		} else {
			sign = 1;
		}
		// Nb carries the sign of the depletion charge, so Qbmax/Nb and Qb/Nb come out positive as
		// widths for either channel type.
		Nb = sign*Nsub;		
		Cox = eox/tox;
		// For an n-channel device sign is -1, so PhiF = vth·ln(Nsub/ni) is positive, and for a
		// p-channel device it is negative.
		PhiF = -sign*vth*Math.log(Nsub/ni);
		Ws = Chi + Eg/2 + PhiF;
		Wms = Wm - Ws;
		dE_MO = Wm - ChiSiO2 - deltE;
		VFB = Wms - Qox/Cox;
		Qbmax = sign*Math.sqrt(2*es*q*(-Nb)*2*PhiF);
		coor.setXDmax((Qbmax/Nb)*1.0e4);
		VT = VFB - Qbmax/Cox + 2*PhiF;
		EQN = es*q*Nb;
		EQNC = EQN/Cox;
		if (isNchannel) {
			// The sweep runs from 2 V past VFB on the accumulation side to dVmax past VT on the
			// inversion side.
			Vmax = VT + coor.dVmax;
			Vmin = VFB - 2;
		} else {
			Vmax = VFB + 2;
			Vmin = VT - coor.dVmax;
		};
	}
	
	// values depending on V
	public void setLevel_2() {
		setMode();
		switch (mode) {
		case ACCUMULATION:
			Qb = 0;
			Qch = Cox*(VFB - V);
			break;
		case DEPLETION:
			Qch = 0;
			// Root of the depletion-charge quadratic; at V = VFB the square root equals |EQNC| and
			// Qb becomes 0, matching the accumulation branch.
			Qb = (-EQNC + sign*Math.sqrt(EQNC*EQNC - 2*EQN*(V - VFB)));
			break;
		case INVERSION:
			Qb = Qbmax;
			Qch = Cox*(VT - V);
			break;
		}
		setLevel_3();
	}
	
	// all other values
	public void setLevel_3() {
		// Charge neutrality: the gate balances oxide, depletion and channel charge.
		Qg = -(Qox + Qb + Qch);
		setXD(Qb/Nb);
		Es0 = -Qb/es;
		Eox = Qg/eox;
		// Potential drop across a uniformly charged layer of width xd, so setXD must run before
		// this line.
		Vs0 = -xd*Qb/(2*es);
		Vox = Qg/Cox;
	}
		
	public void setMode() {
		if (isNchannel) {
			// V equal to VT counts as inversion and V equal to VFB as depletion; the p-channel
			// branch mirrors the comparisons because its VT lies below VFB.
			if (V >= VT) {
				mode = INVERSION;
			} else if (V < VFB) {
				mode = ACCUMULATION;
			} else {
				mode = DEPLETION;
			}
		} else {
			if (V <= VT) {
				mode = INVERSION;
			} else if (V > VFB) {
				mode = ACCUMULATION;
			} else {
				mode = DEPLETION;
			} 
		}
	}
	
	public MOSCoor getCoor() {
		return coor;
	}


}
