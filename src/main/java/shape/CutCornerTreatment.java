/*
 * Subtype of CornerTreatment that adds no members and differs only by type.
 */
package shape;

public class CutCornerTreatment extends CornerTreatment {
}
