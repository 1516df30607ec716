/**
 * Silicon parameters: a temperature-fitted band gap, a conduction-band density of states from six
 * valleys with longitudinal and transverse masses, a valence band from light and heavy holes, a
 * dielectric constant of 11.9 and an affinity of 4.15 eV.
 */
class Si extends Semiconductor {

	protected void setEg() {
		double Eg0 = 1.17;
		double A = 473.0e-6;
		double B = 636;
		super.setEg(Eg0, A, B);
	}

	protected void setNc() {
		double ml = 0.98;
		double mt = 0.19;
		int me = 6;
		super.setNc(ml, mt, me);
	}
	
	protected void setNv() {
		double mlh = 0.16;
		double mhh = 0.49;
		super.setNv(mlh, mhh);
	}

	protected void setK() {
		super.setK(11.9);
	}

	protected void setAffinity() {
		super.setAffinity(4.15);
	}
		
}
