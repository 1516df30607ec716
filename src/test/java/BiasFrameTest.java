/*
 * Drives the real BiasFrame window on the AWT event thread through its arrows, text fields and
 * channel choice, then checks the device state held in MOSPhysical and pixels painted by each
 * view. Each test opens a fresh window through main and disposes it afterwards.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.image.BufferedImage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Runs the real window under a display (Xvfb in CI). */
public class BiasFrameTest {

	private BiasFrame frame;

	@Before
	public void start() {
		// main returns nothing, so the new window is found among all frames, taking the BiasFrame
		// that is showing.
		BiasFrame.main(new String[0]);
		for (Frame f : Frame.getFrames())
			if (f instanceof BiasFrame && f.isShowing()) frame = (BiasFrame) f;
	}

	@After
	public void close() {
		frame.dispose();
	}

	private void press(boolean top) throws Exception {
		// Pressing and releasing in one event-thread task keeps the 400 ms repeat timer from
		// firing in between, so each press yields the single step BiasFrame.stop gives a short
		// press.
		EventQueue.invokeAndWait(() -> {
			// The arrows split the height at its middle, so y = 2 lies in the up arrow and height
			// - 2 in the down arrow.
			int y = top ? 2 : frame.upDown.height - 2;
			frame.upDown.mouseDown(null, 5, y);
			frame.upDown.mouseUp(null, 5, y);
		});
	}

	@Test
	public void arrowsStepBiasThroughFlatBandAndThreshold() throws Exception {
		MOSPhysical p = frame.param;
		assertEquals(0, p.V, 0);
		press(true);
		assertTrue(p.V > 0);
		boolean flat = false, threshold = false;
		for (int i = 0; i < 60; i++) {
			press(true);
			// Exact equality works because step lands exactly on VFB or VT rather than passing
			// them; threshold counts only if flat band came first.
			if (p.V == p.VFB) flat = true;
			if (p.V == p.VT) {
				threshold = flat;
				assertEquals(MOSPhysical.INVERSION, p.mode);
			}
			assertTrue(p.V <= p.Vmax);
		}
		assertTrue(threshold);
		// Sixty steps of 0.1 V are expected to reach the clamp at Vmax.
		assertEquals(p.Vmax, p.V, 0);
		for (int i = 0; i < 80; i++) {
			press(false);
			assertTrue(p.V >= p.Vmin);
		}
		assertEquals(p.Vmin, p.V, 0);
	}

	private void enter(TextField t, String text) throws Exception {
		EventQueue.invokeAndWait(() -> {
			t.setText(text);
			t.dispatchEvent(new ActionEvent(t, ActionEvent.ACTION_PERFORMED, text));
		});
	}

	@Test
	public void deviceInputsChangeTheDevice() throws Exception {
		MOSPhysical p = frame.param;
		double VT = p.VT;
		// A thicker oxide is expected to raise VT.
		enter(frame.toxField, "200");
		assertTrue(p.VT > VT);
		VT = p.VT;
		// Each of these four entries is rejected: empty, not a number, zero where only positive is
		// allowed, and negative; the fields then show the values still in force and VT is
		// unchanged.
		enter(frame.toxField, "");
		enter(frame.nsubField, "abc");
		enter(frame.nsubField, "0");
		enter(frame.qoxField, "-1e10");
		assertEquals(VT, p.VT, 0);
		assertEquals("200.0", frame.toxField.getText());
		assertEquals("1.0E15", frame.nsubField.getText());
		assertEquals("0.0", frame.qoxField.getText());
		enter(frame.qoxField, "1e11");
		assertTrue(p.VT < VT);
		// Qox goes back to 0 so the p-channel flat band matches the 0.87 V of the default device.
		enter(frame.qoxField, "0");

		EventQueue.invokeAndWait(() -> {
			// A programmatic select fires no item event, so one is dispatched by hand.
			frame.channel.select(1);
			frame.channel.dispatchEvent(new ItemEvent(frame.channel, ItemEvent.ITEM_STATE_CHANGED,
				"canal p", ItemEvent.SELECTED));
		});
		assertFalse(p.isNchannel);
		assertEquals(0.87, p.VFB, 0.01);
	}

	/**
	 * Paints the view onto a white image of its own size so pixels can be read back.
	 */
	private static BufferedImage draw(BiasCanvas v) {
		BufferedImage img = new BufferedImage(v.size().width, v.size().height,
			BufferedImage.TYPE_INT_RGB);
		Graphics g = img.getGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, img.getWidth(), img.getHeight());
		v.paint(g);
		return img;
	}

	/** Whether some row holds color at every x from x1 to x2. */
	private static boolean row(BufferedImage img, Color color, int x1, int x2) {
		for (int y = 0; y < img.getHeight(); y++) {
			int x = x1;
			while (x <= x2 && img.getRGB(x, y) == color.getRGB()) x++;
			if (x > x2) return true;
		}
		return false;
	}

	@Test
	public void eachViewDrawsItsPictureInInversion() throws Exception {
		EventQueue.invokeAndWait(() -> {
			MOSPhysical p = frame.param;
			MOSCoor c = p.getCoor();
			// One volt above threshold puts the device in inversion.
			p.V = p.VT + 1;
			p.setLevel_2();
			BiasCanvas[] v = frame.views;
			int blue = Color.blue.getRGB();
			// inversion layer at the silicon surface
			assertEquals(blue, draw(v[0]).getRGB(c.xS + 2, v[0].y0 + 20));
			// Ef line across the silicon
			assertTrue(row(draw(v[1]), Color.magenta, c.xd + 5, c.xSR - 10));
			// channel charge arrow, downward from the axis
			assertEquals(blue, draw(v[2]).getRGB(c.xS + 1, v[2].y0 + 10));
			// oxide field clamped at the top of the plot
			BufferedImage field = draw(v[3]);
			// Every column across the oxide is pink at ymin, the top plot limit.
			for (int x = c.xO; x <= c.xOR; x++)
				assertEquals(Color.pink.getRGB(), field.getRGB(x, v[3].ymin));
			// gate potential level over the metal
			assertTrue(row(draw(v[4]), Color.pink, c.xM, c.xMR));
		});
	}
}
