/**
 * Silicon dioxide with band gap 8.0, affinity 0.95 and dielectric constant 3.85, written into
 * inherited fields.
 */
class SiO2 extends Dielectric {

	public SiO2() {
		super();
		Eg = 8.0;
		affinity = 0.95;
		K = 3.85;
	}
	
}
