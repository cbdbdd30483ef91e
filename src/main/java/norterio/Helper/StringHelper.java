package norterio.Helper;

/**
 * Static checks on strings.
 */
public abstract class StringHelper {

	/**
	 * check if the given string is a dotted IPv4 address: four parts of 0 to 255
	 * 
	 * @param ip String
	 * @return boolean
	 */
	public static boolean ValidateIP(String ip) {
		String[] parts = ip.split("\\.", -1);
		if (parts.length != 4) {
			return false;
		}
		for (String part : parts) {
			if (!part.matches("[0-9]{1,3}") || Integer.parseInt(part) > 255) {
				return false;
			}
		}
		return true;
	}
}
