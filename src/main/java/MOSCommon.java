/**
 * class MOSCommon
 * @see MOSField, MOSCharge, MOSCapacitor
 */
abstract class MOSCommon extends BiasCanvas {
	/**
	 * Shared base for the field, charge and schematic views.
	 */
	public MOSCommon(MOSPhysical p) {
		super(p);
	}
}
