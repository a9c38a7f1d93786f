/*
 * Corner treatment type that adds no members to EdgeTreatment.
 */
package shape;

import edge.EdgeTreatment;

public class CornerTreatment extends EdgeTreatment {
}
