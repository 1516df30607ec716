/**
 * class MOSCommon
 * Shared base for the field, charge and schematic views.
 * @see MOSField, MOSCharge, MOSCapacitor
 */
abstract class MOSCommon extends BiasCanvas {
	public MOSCommon(MOSPhysical p) {
		super(p);
	}
}
