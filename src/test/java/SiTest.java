/*
 * Checks Si at its default temperature: the gap and intrinsic density, a round trip from doping to
 * Fermi level and back for both types, that out-of-range inputs leave the state unchanged, and
 * that heating narrows the gap and raises the intrinsic density.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SiTest {

	@Test
	public void intrinsicSiliconAt300K() {
		Si si = new Si();
		assertEquals(1.12, si.getEg(), 0.01);
		assertEquals(6.1e9, si.getni(), 0.1e9);
	}

	@Test
	public void dopingSetsFermiLevelAndBack() {
		Si si = new Si();
		si.setDoping(1e16);
		assertEquals("Ec - 0.21 eV", si.getEfString());
		si.setDoping(-1); // ignored
		assertEquals(1e16, si.getDoping(), 0);
		Si back = new Si();
		back.setEf(si.getEf());
		assertTrue(back.isNtype());
		// The round trip is allowed to drift by 1e13, a thousandth of the doping.
		assertEquals(1e16, back.getDoping(), 1e13);

		si.setNtype(false);
		assertEquals("Ev + 0.18 eV", si.getEfString());
		back.setEf(si.getEf());
		assertFalse(back.isNtype());
		assertEquals(1e16, back.getDoping(), 1e13);
		back.setEf(-0.1); // outside the gap: ignored
		assertEquals(si.getEf(), back.getEf(), 0);
	}

	@Test
	public void higherTemperatureNarrowsGapAndRaisesNi() {
		Si si = new Si();
		double Eg = si.getEg(), ni = si.getni();
		si.setT(400);
		assertTrue(si.getEg() < Eg);
		assertTrue(si.getni() > 100*ni);
	}
}
