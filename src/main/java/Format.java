import java.util.Locale;

/**
 * Writes numbers in E notation with a given number of significant digits, as in "3.4E-1" or
 * "-4.3E5": no '+' and no zero padding in the exponent.
 */
class Format {

	private int digits;
	
	public Format(int digits) {
		this.digits = digits;
	}
	
	public String formE(double x) {
		// digits must be at least 1, or the pattern below is not a valid format.
		if (x == 0) x = 0; // a negative zero prints as 0
		String str = String.format(Locale.US, "%." + (digits - 1) + "E", x);
		int e = str.indexOf('E');
		// parseInt drops the '+' and the padding: "3.4E-01" becomes "3.4E-1".
		return str.substring(0, e + 1) + Integer.parseInt(str.substring(e + 1));
	}
	
}
