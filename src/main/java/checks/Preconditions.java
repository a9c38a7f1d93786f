package checks;

public final class Preconditions {
	private Preconditions() {
	}

	/**
	 * Returns value, or throws NullPointerException naming label when value is null.
	 */
	public static <T> T checkNotNull(String label, T value) {
		// Only null is rejected. Empty strings and all other values are returned unchanged.
		if (value == null) {
			throw new NullPointerException(label + " == null");
		}
		return value;
	}
}
