/*
 * Checks MOSPhysical on its default device for both channel types: flat-band and threshold
 * voltages, the mode on each side of them, the signs of channel and depletion charge, and the
 * depletion width, plus how MOSCoor sizes the oxide. Each bias is checked for charge balance and
 * for V - VFB splitting into surface and oxide drops.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MOSPhysicalTest {

	/** Sets V, checks the charge balance and that V - VFB splits into Vs0 + Vox, gives the mode. */
	private static int modeAt(MOSPhysical p, double V) {
		p.V = V;
		// Results are recomputed only by setLevel_2, so it must follow each change of V.
		p.setLevel_2();
		// The tolerance scales with the gate charge, 1e-6 of |Qg|.
		assertEquals(0, p.Qg + p.Qox + p.Qb + p.Qch, 1e-6*Math.abs(p.Qg));
		assertEquals(V - p.VFB, p.Vs0 + p.Vox, 1e-9);
		return p.mode;
	}

	@Test
	public void nChannelDefaultDevice() {
		MOSPhysical p = new MOSPhysical(new MOSCoor());
		assertEquals(0.25, p.VFB, 0.01);
		assertEquals(0.91, p.VT, 0.01);
		assertEquals(MOSPhysical.ACCUMULATION, modeAt(p, p.VFB - 0.1));
		assertTrue(p.Qch > 0);
		assertEquals(MOSPhysical.DEPLETION, modeAt(p, p.VFB));
		assertEquals(MOSPhysical.DEPLETION, modeAt(p, p.VT - 0.01));
		assertTrue(p.Qb < 0);
		assertEquals(MOSPhysical.INVERSION, modeAt(p, p.VT));
		assertEquals(0.90, p.getCoor().dxDepl, 0.01);
		assertEquals(MOSPhysical.INVERSION, modeAt(p, p.VT + 1));
		assertTrue(p.Qch < 0);
		// The depletion width is expected to stay at 0.90 once past threshold.
		assertEquals(0.90, p.getCoor().dxDepl, 0.01);
	}

	@Test
	public void pChannelMirrorsModes() {
		MOSPhysical p = new MOSPhysical(new MOSCoor());
		p.isNchannel = false;
		// setLevel_1 recomputes VFB and VT after the channel type flips.
		p.setLevel_1();
		assertEquals(0.87, p.VFB, 0.01);
		assertEquals(0.20, p.VT, 0.01);
		assertEquals(MOSPhysical.ACCUMULATION, modeAt(p, p.VFB + 0.1));
		assertTrue(p.Qch < 0);
		assertEquals(MOSPhysical.DEPLETION, modeAt(p, p.VFB));
		assertEquals(MOSPhysical.DEPLETION, modeAt(p, p.VT + 0.01));
		assertTrue(p.Qb > 0);
		assertEquals(MOSPhysical.INVERSION, modeAt(p, p.VT - 1));
		assertTrue(p.Qch > 0);
	}

	@Test
	public void oxideWidthFollowsThickness() {
		MOSCoor c = new MOSCoor();
		c.setTOX(200); // 110 angstrom counted at 0.15 px each
		assertEquals(17, c.dxO);
		assertEquals(c.xO + 17, c.xS);
		c.setTOX(400); // fixed width above 300
		assertEquals(21, c.dxO);
		assertEquals(c.xS + c.dxS, c.xSR);
	}
}
