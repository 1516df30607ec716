/**
 * P-type polysilicon gate with a work function of 5.27, which MOSPhysical uses as its default Wm.
 */
class PolySiP extends PolySi {

	public PolySiP() {
		super();
		workfn = 5.27;
	}

	
}
