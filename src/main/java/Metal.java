/**
 * Base for gate materials, holding only a work function that subclasses set in their constructors.
 */
abstract class Metal {

	protected double workfn;
	
	public double getWorkFunction() {
		return workfn;
	}
	
}
