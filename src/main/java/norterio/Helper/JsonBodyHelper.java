package norterio.Helper;

import java.util.Iterator;
import java.util.List;

/**
 * Only static checks; abstract so it cannot be instantiated on its own.
 */
public abstract class JsonBodyHelper {
	/**
	 * allows to verify if all the parameters are not null (not filled properly).
	 * 
	 * @param params list of the parameters to check
	 * @return false if the list is empty or one or more argument is null, true otherwise
	 */
	public static boolean checkRequiredParams(List<Object> params) {
		// An empty list counts as a failure, so a call with no parameters is rejected instead of
		// passing by default. The list itself must not be null.
		if (params.size() == 0) {
			return false;
		}
		
		// Stops at the first null, so the remaining entries are not inspected.
		for (Object param : params) {
			if (checkIsNull(param)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * True if the given object null
	 * 
	 * @return true if the object is null
	 */
	public static boolean checkIsNull(Object object) {
		if (object == null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * True if the given String is empty
	 * 
	 * @return true if the String is empty
	 */
	public static boolean checkIsEmpty(String string) {
		// The string must not be null, since isEmpty is called on it directly.
		if (string.isEmpty()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * True if the given String is blank
	 * 
	 * @return true if the String is blank
	 */
	public static boolean checkIsBlank(String string) {
		if (string.isBlank()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * True if the given String is blank or empty
	 * 
	 * @return true if the String is blank or empty
	 */
	public static boolean checkIsBlankOrEmpty(String string) {
		// Throws on null like the two checks above; use checkIsNullOrBlankOrEmpty when the value
		// may be missing.
		if (string.isEmpty() || string.isBlank()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * True if the given String is null, blank or empty
	 * 
	 * @return true if the String is null, blank or empty
	 */
	public static boolean checkIsNullOrBlankOrEmpty(String string) {
		// The null check must stay first: the short-circuit of || keeps a null from reaching
		// isEmpty and isBlank.
		if (checkIsNull(string) || checkIsBlankOrEmpty(string)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * True if the given integer is positive
	 * 
	 * @return true if the integer is positive
	 */
	public static boolean checkIsPositive(int value) {
		// Zero counts as positive here, e.g. 0 gives true; checkIsStrictlyPositive returns false
		// for it.
		if (value >= 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * True if the given integer is strictly positive
	 * 
	 * @return true if the integer is strictly positive
	 */
	public static boolean checkIsStrictlyPositive(int value) {
		if (value > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * True if the value is higher than the comparator
	 * 
	 * @return true if the value is higher than the comparator
	 */
	public static boolean checkIsHigherThan(int value, int comparator) {
		if (value > comparator) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * True if the two values are equals
	 * 
	 * @return true if the values are equals
	 */
	public static boolean checkIsEqual(int value, int comparator) {
		if (value == comparator) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * True if the integer value is strictly between the two given condition
	 * 
	 * @return true if the integer value is strictly between the two given condition
	 */
	public static boolean checkIsStrictlyBetween(int value, int min, int max) {
		// Both bounds are excluded: value 5 with min 5 and max 10 gives false, while
		// checkIsBetween gives true.
		if (min < value && value < max) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * True if the integer value is between the two given condition
	 * 
	 * @return true if the integer value is between the two given condition
	 */
	public static boolean checkIsBetween(int value, int min, int max) {
		if (min <= value && value <= max) {
			return true;
		} else {
			return false;
		}
	}
}
