import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.Timer;

/**
 * The window: five views of one MOS device, the arrows that step the gate bias, and the device
 * inputs below.
 * @see MOSPhysical, BiasCanvas, UpDown10
 */
class BiasFrame extends Frame implements UpDownListener, ActionListener {

	// gate bias step in V
	private static final double STEP = 0.1;
	
	MOSPhysical param;
	
	BiasCanvas[] views;
	
	UpDown10 upDown;
	
	TextField toxField, nsubField, qoxField;
	
	Choice channel;
	
	// oxide thickness in force, in angstrom, as MOSPhysical.setDefault sets it
	private double tox = 100;
	
	// repeats the step while an arrow is held; it fires on the AWT event thread
	private Timer timer = new Timer(100, this);
	
	// whether the current press has stepped yet
	private boolean stepped = true;
	
	public BiasFrame() {
		super("Capacitor MOS");
		param = new MOSPhysical(new MOSCoor());
		views = new BiasCanvas[] {new MOSCapacitor(param), new MOSBand(param),
			new MOSCharge(param), new MOSField(param), new MOSPotential(param)};
		Panel grid = new Panel();
		// Five views in a 2 by 3 grid leave the last cell empty; their order fixes their cells.
		grid.setLayout(new GridLayout(2, 3));
		for (int i = 0; i < views.length; i++) {
			Panel p = new Panel();
			p.setLayout(new BorderLayout());
			p.add("North", new Label(views[i].getTitle()));
			p.add("Center", views[i]);
			grid.add(p);
		}
		add("Center", grid);

		upDown = new UpDown10();
		upDown.setListener(this);
		// The first repeat waits 400 ms, then one comes every 100 ms.
		timer.setInitialDelay(400);
		toxField = new TextField(String.valueOf(tox), 6);
		nsubField = new TextField(String.valueOf(param.Nsub), 8);
		qoxField = new TextField(String.valueOf(param.Qox), 8);
		channel = new Choice();
		channel.addItem("canal n");
		channel.addItem("canal p");
		Panel inputs = new Panel();
		inputs.setLayout(new FlowLayout(FlowLayout.LEFT));
		inputs.add(new Label("Vgb"));
		inputs.add(upDown);
		inputs.add(new Label("tox (\u00c5)"));
		inputs.add(toxField);
		inputs.add(new Label("Nsub (cm-3)"));
		inputs.add(nsubField);
		inputs.add(new Label("Qox (q/cm2)"));
		inputs.add(qoxField);
		inputs.add(channel);
		add("South", inputs);
	}
	
	public static void main(String[] args) {
		BiasFrame frame = new BiasFrame();
		frame.pack();
		frame.show();
	}
	
	public boolean handleEvent(Event e) {
		// Closing the window ends the whole program.
		if (e.id == Event.WINDOW_DESTROY) System.exit(0);
		return super.handleEvent(e);
	}
	
	/**
	 * Applies a device input, then recomputes and redraws.
	 */
	public boolean action(Event e, Object arg) {
		if (e.target == toxField) {
			tox = read(toxField, tox, false);
			param.setTOX(tox);
		} else if (e.target == nsubField) {
			// Nsub must stay above 0, while Qox may be 0 but not negative.
			param.Nsub = read(nsubField, param.Nsub, false);
		} else if (e.target == qoxField) {
			param.Qox = read(qoxField, param.Qox, true);
		} else if (e.target == channel) {
			param.isNchannel = (channel.getSelectedIndex() == 0);
		} else {
			// False lets AWT pass the event on.
			return false;
		}
		// Device inputs move values such as VFB and VT, so level 1 runs before level 2; a bias
		// step needs only level 2.
		param.setLevel_1();
		param.setLevel_2();
		repaintViews();
		return true;
	}
	
	/**
	 * The number entered in t. An entry that is not a number, not above 0 or, where zeroOk, below
	 * 0 is ignored: the field shows the value in force, now, again.
	 */
	private double read(TextField t, double now, boolean zeroOk) {
		double v;
		try {
			v = Double.valueOf(t.getText().trim()).doubleValue();
		} catch (NumberFormatException ex) {
			v = Double.NaN;
		}
		// NaN fails both tests, so an unreadable entry is treated like a rejected number.
		if (v > 0 || (zeroOk && v == 0)) return v;
		t.setText(String.valueOf(now));
		return now;
	}
	
	public void start() {
		// Cleared before the timer starts, so stop can tell whether this press has stepped.
		stepped = false;
		timer.start();
	}
	
	public void stop() {
		timer.stop();
		// A press let go before the timer first fires still gives one step; UpDown10 calls stop
		// before it clears the pressed arrow.
		if (!stepped) actionPerformed(null);
	}
	
	/**
	 * One step of the held arrow. UpDown10 sets the pressed arrow after start, so it is read here.
	 */
	public void actionPerformed(ActionEvent e) {
		// Set first, so a later stop does not step again; e is never read, and stop passes null.
		stepped = true;
		if (upDown.topPressed) step(STEP);
		else if (upDown.bottomPressed) step(-STEP);
	}
	
	/**
	 * Moves V by dV within Vmin..Vmax, stopping exactly on VFB or VT when the step would pass it.
	 */
	private void step(double dV) {
		// Clamped first. For example, V 0.2 and VFB 0.25 with a step of 0.1 gives 0.3, cut back to
		// 0.25.
		double V = Math.max(param.Vmin, Math.min(param.Vmax, param.V + dV));
		// When one step passes both VFB and VT, it stops at VFB first.
		V = stopAt(param.VFB, V);
		V = stopAt(param.VT, V);
		param.V = V;
		param.setLevel_2();
		repaintViews();
	}
	
	// Vs when it lies strictly between the present V and the new one
	private double stopAt(double Vs, double V) {
		// From exactly Vs the product is 0, so the next step leaves Vs instead of sticking there.
		return ((param.V - Vs)*(V - Vs) < 0) ? Vs : V;
	}
	
	private void repaintViews() {
		for (int i = 0; i < views.length; i++) views[i].repaint();
	}
	
}
