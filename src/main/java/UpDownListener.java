/**
 * Told when an arrow of an UpDown is pressed and when it is let go.
 * @see UpDown
 */
interface UpDownListener {

	/**
	 * Called on a press; the pressed arrow may not be set yet.
	 */
	void start();
	
	/**
	 * Called on release, while the pressed arrow is still set.
	 */
	void stop();
	
}
