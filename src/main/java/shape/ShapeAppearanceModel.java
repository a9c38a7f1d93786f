/*
 * Holds a shape's four corner treatments, four corner sizes and four edge treatments in final
 * fields, all taken from a ShapeAppearanceBuilder. The constructor copies each builder field by
 * reference after a cast. The model therefore shares the very objects the builder held, so two
 * models built from builders that hold the same part refer to one object.
 */
package shape;

import app.ui.binding.ShapeAppearanceBuilder;

import edge.EdgeTreatment;

/**
 * Takes the builder's twelve fields as they are; a field holding anything else throws
 * ClassCastException.
 */
public final class ShapeAppearanceModel {
	/**
	 * Corners are listed clockwise from the top left; the sizes and edges below follow the same
	 * pattern.
	 */
	public final CornerTreatment topLeftCorner;
	public final CornerTreatment topRightCorner;
	public final CornerTreatment bottomRightCorner;
	public final CornerTreatment bottomLeftCorner;
	public final AbsoluteCornerSize topLeftCornerSize;
	public final AbsoluteCornerSize topRightCornerSize;
	public final AbsoluteCornerSize bottomRightCornerSize;
	public final AbsoluteCornerSize bottomLeftCornerSize;
	public final EdgeTreatment leftEdge;
	public final EdgeTreatment topEdge;
	public final EdgeTreatment rightEdge;
	public final EdgeTreatment bottomEdge;

	/**
	 * A null builder field passes its cast and is stored as null; only a non-null value of another
	 * type makes a cast fail.
	 */
	public ShapeAppearanceModel(ShapeAppearanceBuilder builder) {
		this.topLeftCorner = (CornerTreatment) builder.topLeftCorner;
		this.topRightCorner = (CornerTreatment) builder.topRightCorner;
		this.bottomRightCorner = (CornerTreatment) builder.bottomRightCorner;
		this.bottomLeftCorner = (CornerTreatment) builder.bottomLeftCorner;
		this.topLeftCornerSize = (AbsoluteCornerSize) builder.topLeftCornerSize;
		this.topRightCornerSize = (AbsoluteCornerSize) builder.topRightCornerSize;
		this.bottomRightCornerSize = (AbsoluteCornerSize) builder.bottomRightCornerSize;
		this.bottomLeftCornerSize = (AbsoluteCornerSize) builder.bottomLeftCornerSize;
		this.leftEdge = (EdgeTreatment) builder.leftEdge;
		this.topEdge = (EdgeTreatment) builder.topEdge;
		this.rightEdge = (EdgeTreatment) builder.rightEdge;
		this.bottomEdge = (EdgeTreatment) builder.bottomEdge;
	}
}
