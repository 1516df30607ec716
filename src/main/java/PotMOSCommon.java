/**
 * Turns the surface and oxide potentials of MOSPhysical into integer pixel offsets and samples a
 * parabolic depletion-region potential at 20 points starting at xS, for subclasses to draw.
 */
abstract class PotMOSCommon extends MOSCommon {

	protected int Vs, Vox;
	
	protected int[] V = new int[20];
	
	protected int[] x = new int[20];
	
	protected int Eg = 30;
	
	public PotMOSCommon(MOSPhysical param) {
		super(param);
		setConv(new Si().getEg(), Eg);
	}
		
	protected void potProfile() {
		// Adding 0.5 rounds nonnegative values to the nearest pixel, while negative values
		// truncate toward zero.
		Vs = (int) (param.Vs0*yConv + 0.5);
		Vox = (int) (param.Vox*yConv + 0.5);
		double h = (double)(coor.dxSDepl)/x.length;
		for (int i = 0; i < x.length; i++) x[i] = coor.xS + (int)(h*i + 0.5);
		double c = (double)Vs/(coor.dxSDepl*coor.dxSDepl);
		int dx;
		for (int i = 0; i < x.length; i++) {
			// The potential is quadratic in the distance to the depletion edge xd, reaching zero
			// there.
			dx = coor.xd - x[i];
			V[i] = (int)(c*dx*dx);
		}
	}
	
}
