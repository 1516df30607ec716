/*
 * Contract for a positionable visual item with a scale; the five constants are the scale levels
 * passed to setScale and returned by getScale.
 */
import java.awt.Point;

interface VisualElement {

	int SMALL = 0;
	
	int MEDSMALL = 1;
	
	int MEDIUM = 2;
	
	int MEDLARGE = 3;
	
	int LARGE = 4;
	
	void setScale(int type);

	int getScale();
	
	void setLocation(int x, int y);
	
	Point getLocation();
	
}
