/**
 * An insulating layer: band gap and affinity in eV, and relative permittivity.
 * @see SiO2, MOSPhysical
 */
abstract class Dielectric {

	/**
	 * Subclasses set these three; left unset, they read 0.
	 */
	protected double Eg;
	
	protected double affinity;
	
	protected double K;
	
	public double getK() {
		return K;
	}
	
	public double getAffinity() {
		return affinity;
	}
	
}
