/*
 * Models a bulk semiconductor at temperature T with energies in eV. Subclasses supply the band
 * gap, masses, permittivity and affinity, from which Nc, Nv, Ei and ni follow. Carriers and the
 * Fermi level are then derived from the net doping N of the chosen type. setIntrinsic must run
 * before setExtrinsic because majConc and setEf read ni, Nc and Nv. setT, setNtype and setDoping
 * rerun the stages they affect. The public setEf goes the other way, deriving type, carriers and
 * doping from a Fermi level measured down from the conduction band.
 */
import java.awt.Color;

abstract class Semiconductor {

	private static final double CONSTA = 4.8429e15;
	
	private double T = 300;
	
	/**
	 * These hold 300^1.5 and kT/q at 300 K, and setT recomputes both.
	 */
	private double T15 = 5196.152423;
	
	private double phiT = 0.02585205;
	
	private double Ks;
	
	private double Ei;
	
	private double Eg;

	private double Nc;

	private double Nv;
	
	private double ni;

	// true = n-type; false = p-type	
	private boolean Ntype = true;
	
	private double N;
	
	private double n;
	
	private double p;
	
	private double Ef;
	
	// Fermi level relative to the intrinsic level
	private double phiF;

	private double affinity;
	
	public Semiconductor() {
		setAll();
	}
	
	public void setT(double T) {
		this.T = T;
		T15 = Math.pow(T, 1.5);
		// 8.61735e-5 is the Boltzmann constant in eV/K, so phiT is the thermal voltage.
		phiT = T*8.61735e-5;
		setAll();
	}
	
	public double getK() {
		return Ks;
	}
	
	public double getEg() {
		return Eg;
	}

	public double getEi() {
		return Ei;
	}
		
	public double getni() {
		return ni;
	}
		
	public double getPhiT() {
		return phiT;
	}
	
	public double getPhiF() {
		return phiF;
	}

	public void setNtype(boolean Ntype) {
 		this.Ntype =  Ntype;
		setExtrinsic();
	}
	
	public boolean isNtype() {
		return Ntype;
	}
	
	public Color getColor() {
		if (Ntype) return Color.blue;
		else return Color.red;
	}

	public void setDoping(double newN) {
		// Negative doping is ignored and leaves every value unchanged.
		if (newN >= 0) {
			N = newN;
			setExtrinsic();
		}
	}
	
	public void setEf(double newEf) {
	
		// Ef is measured downward from Ec, so 0 is the conduction edge and Eg the valence edge,
		// and levels outside the gap are ignored.
		if ((newEf < 0) || (newEf > Eg)) return;
		
		Ef = newEf;
		
		if (newEf <= Ei) {
			
			// n-type
			
			Ntype = true;
			
			n = Nc*Math.exp(-newEf/phiT);
			
			p = ni*ni/n;
			
			// Net doping follows from neutrality n = N + p with p = ni²/n.
			N = (n*n - ni*ni)/n;

		} else {
						
			// p-type
			
			Ntype = false;
			
			double ev = Eg - newEf;
			
			p = Nv*Math.exp(-ev/phiT);
			
			n = ni*ni/p;
									
			N = (p*p - ni*ni)/p;
			
		}
		
		phiF = newEf - Ei;
		
	}
	
	public double getDoping() {
		return N;
	}

	public double getDoping2() {
		double mag = 1;
		while (Math.max(mag, N) == N) mag *= 10; mag *= 0.1;
		double mant = N/mag;
		mant = Math.rint(mant*100)*0.01;
		return mant*mag;
	}

	public double getn() {
		return n;
	}

	public double getp() {
		return p;
	}

	public double getEf() {
		return Ef;
	}
	
	public double getEf(double N) {
		setDoping(N);
		return Ef;
	}
	
	public String getEfString() {
		String str;
		if (Ntype) {
			double dE = Math.rint(Ef*100)*0.01;
			str = "Ec - " + dE + " eV";
		} else {
			double dE = Math.rint((Eg - Ef)*100)*0.01;
			str = "Ev + " + dE + " eV";
		}
		return str;
	}
	
	public String getEfString2() {
		String str;
		if (Ntype) {
			// Because Ef is measured down from Ec, Ei - Ef is how far an n-type level lies above
			// Ei.
			double dE = Math.rint((Ei - Ef)*100)*0.01;
			str = "Ei + " + dE + " eV";
		} else {
			double dE = Math.rint((Ef - Ei)*100)*0.01;
			str = "Ei - " + dE + " eV";
		}
		return str;
	}
	
	protected void setK(double K) {
		Ks = K;
	}
	
	protected abstract void setK();
	
	protected void setEg(double Eg0, double A, double B) {
		Eg = Eg0 - A*T*T/(T + B);
	}

	private void setEi() {
		Ei = 0.5*Eg - 0.5*phiT*Math.log(Nv/Nc);
	}

	protected abstract void setEg();

	protected void setNc(double ml, double mt, int me) {
		Nc = CONSTA*Math.sqrt(ml)*mt*me*T15;
	}
	
	protected void setNc(double mstar) {
		Nc = CONSTA*Math.pow(mstar, 1.5)*T15;
	}

	protected void setNv(double mlh, double mhh) {
		double sum = Math.pow(mlh, 1.5) + Math.pow(mhh, 1.5);
		Nv = CONSTA*sum*T15;
	}

	protected void setni() {
		ni = Math.sqrt(Nc*Nv)*Math.exp(-0.5*Eg/phiT);
	}

	protected abstract void setNc();

	protected abstract void setNv();

	private void setIntrinsic() {
		// Order matters: setEi needs Nc and Nv, and setni needs Eg, Nc and Nv.
		setEg();
		setNc();
		setNv();
		setEi();
		setni();
		setK();
		setAffinity();
	}
		
	private void setExtrinsic() {
		setCarrierConc();
		setEf();
	}
		
	private void setAll() {
		setIntrinsic();
		setExtrinsic();
	}
		
	private void setCarrierConc() {
		
		if (Ntype) {

			// electrons are majority carriers

			n = majConc();
			p = ni*ni/n;
		
		} else {
			
			// holes are majority carriers
			
			p = majConc();
			n = ni*ni/p;

		}
		
	}
			
	private double majConc() {
		// Larger root of m² - N·m - ni² = 0, from neutrality with majority times minority equal to
		// ni²; N = 0 gives ni.
		return 0.5*(Math.sqrt(N*N + 4*ni*ni) + N);
	}
		
	private void setEf() {
		if (Ntype) Ef = phiT*Math.log(Nc/n);
		else Ef = Eg - phiT*Math.log(Nv/p);
		phiF = Ef - Ei;
	}

	protected void setAffinity(double x) {
		affinity = x;
	}
	
	protected abstract void setAffinity();

	public double getAffinity() {
		return affinity;
	}
	
	public double getWorkFunction() {
		// Adds affinity to Ef because Ef is the depth below the conduction band edge.
		return affinity + Ef;
	}
		
}
