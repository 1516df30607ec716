/*
 * Handles mouse input for a two-arrow spinner. A press in the top dyArrow pixels, or in the area
 * below it, starts the listener and marks that arrow pressed. Dragging out of the pressed arrow,
 * or releasing, stops the listener and clears the flag. Each change of press state triggers a
 * repaint, and a handler returns true only when it changed a press state.
 */
import java.awt.Color;
import java.awt.Event;

class UpDown10 extends UpDown {
	
	public UpDown10() {
		super(12, 25, Color.black, Color.lightGray);
	}
	
	public UpDown10(int width, int height, Color lineColor, Color fillColor) {
		super(width, height, lineColor, fillColor);
	}

	public boolean mouseDown(Event e, int x, int y) {
		if ((x >= 0) && (x <= width) && (y >= 0) && (y <= dyArrow)) {
			if (listener != null) listener.start();
			topPressed = true;
			repaint();
			return true;
		} else if ((x >= 0) && (x <= width) && (dyArrow < y) &&	(y <= height)) {
			if (listener != null) listener.start();
			bottomPressed = true;
			repaint();
			return true;
		}
		return false;
	}

	public boolean mouseDrag(Event e, int x, int y) {
		// Leaving the pressed region cancels the press before release, so the later mouseUp only
		// calls stop again and returns false.
		if (topPressed && ((x < 0) || (x > width) || (y < 0) || (y > dyArrow))){
			if (listener != null) listener.stop();
			topPressed = false;
			repaint();
			return true;
		} else if (bottomPressed && ((x < 0) || (x > width) ||
		(y <= dyArrow) || (y > height))){
			if (listener != null) listener.stop();
			bottomPressed = false;
			repaint();
			return true;
		}
		return false;		
	}
	
	public boolean mouseUp(Event e, int x, int y) {
		// stop is called on every release, even when no arrow was pressed.
		if (listener != null) listener.stop();
 		if (topPressed) {
			topPressed = false;
			repaint();
			return true;
		} else if (bottomPressed) {
			bottomPressed = false;
			repaint();
			return true;
		}
		return false;
	}

}
