/*
 * Holds one corner size as a float, set once in the constructor.
 */
package shape;

public final class AbsoluteCornerSize {
	public final float size;

	public AbsoluteCornerSize(float size) {
		this.size = size;
	}
}
