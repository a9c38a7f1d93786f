/*
 * Empty base type that CornerTreatment extends; createDefault returns a new instance on each call.
 */
package edge;

public class EdgeTreatment {
	public EdgeTreatment() {
	}

	public static EdgeTreatment createDefault() {
		return new EdgeTreatment();
	}
}
