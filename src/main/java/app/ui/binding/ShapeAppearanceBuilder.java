/*
 * Collects four corner treatments, four corner sizes and four edge treatments, then hands itself
 * to ShapeAppearanceModel to produce a shape. The fields are public and typed Object, so any value
 * can be placed in them directly. The no-argument constructor fills in plain corner treatments,
 * zero-size absolute corner sizes and default edges. The model-taking constructor starts from
 * those same defaults and then overwrites every field from an existing model. The remaining
 * constructor stores twelve view arguments into the twelve fields by position.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;

import edge.EdgeTreatment;

import shape.AbsoluteCornerSize;
import shape.CornerTreatment;
import shape.CutCornerTreatment;
import shape.ShapeAppearanceModel;

public final class ShapeAppearanceBuilder {
	public Object topLeftCorner;
	public Object topRightCorner;
	public Object bottomRightCorner;
	public Object bottomLeftCorner;
	public Object topLeftCornerSize;
	public Object topRightCornerSize;
	public Object bottomRightCornerSize;
	public Object bottomLeftCornerSize;
	public Object leftEdge;
	public Object topEdge;
	public Object rightEdge;
	public Object bottomEdge;

	public ShapeAppearanceBuilder() {
		this.topLeftCorner = new CornerTreatment();
		this.topRightCorner = new CornerTreatment();
		this.bottomRightCorner = new CornerTreatment();
		this.bottomLeftCorner = new CornerTreatment();
		this.topLeftCornerSize = new AbsoluteCornerSize(0.0F);
		this.topRightCornerSize = new AbsoluteCornerSize(0.0F);
		this.bottomRightCornerSize = new AbsoluteCornerSize(0.0F);
		this.bottomLeftCornerSize = new AbsoluteCornerSize(0.0F);
		this.leftEdge = EdgeTreatment.createDefault();
		this.topEdge = EdgeTreatment.createDefault();
		this.rightEdge = EdgeTreatment.createDefault();
		this.bottomEdge = EdgeTreatment.createDefault();
	}

	/**
	 * Assigns all twelve fields from the view arguments in a fixed order, for example the
	 * guideline to bottomEdge and the barrier to topLeftCornerSize, and creates no default
	 * treatments.
	 */
	public ShapeAppearanceBuilder(ScrollView scrollView, ImageView imageView, Barrier barrier,
								  TextView textView1, Guideline guideline,
								  TextView textView2, ImageView imageView1,
								  ImageView imageView2, TextView textView3,
								  TextView textView4, TextView textView5, TextView textView6) {
		this.topLeftCorner = scrollView;
		this.topRightCorner = imageView;
		this.topLeftCornerSize = barrier;
		this.topRightCornerSize = textView1;
		this.bottomEdge = guideline;
		this.bottomLeftCornerSize = textView2;
		this.bottomLeftCorner = imageView1;
		this.bottomRightCorner = imageView2;
		this.bottomRightCornerSize = textView3;
		this.leftEdge = textView4;
		this.topEdge = textView5;
		this.rightEdge = textView6;
	}

	/**
	 * Fills in the defaults first, then replaces each one with the model's field, so every field
	 * ends up referring to the model's own object; a null field in the model leaves a null here
	 * rather than the default.
	 */
	public ShapeAppearanceBuilder(ShapeAppearanceModel shapeAppearanceModel) {
		this.topLeftCorner = new CornerTreatment();
		this.topRightCorner = new CornerTreatment();
		this.bottomRightCorner = new CornerTreatment();
		this.bottomLeftCorner = new CornerTreatment();
		this.topLeftCornerSize = new AbsoluteCornerSize(0.0F);
		this.topRightCornerSize = new AbsoluteCornerSize(0.0F);
		this.bottomRightCornerSize = new AbsoluteCornerSize(0.0F);
		this.bottomLeftCornerSize = new AbsoluteCornerSize(0.0F);
		this.leftEdge = EdgeTreatment.createDefault();
		this.topEdge = EdgeTreatment.createDefault();
		this.rightEdge = EdgeTreatment.createDefault();
		this.bottomEdge = EdgeTreatment.createDefault();
		this.topLeftCorner = shapeAppearanceModel.topLeftCorner;
		this.topRightCorner = shapeAppearanceModel.topRightCorner;
		this.bottomRightCorner = shapeAppearanceModel.bottomRightCorner;
		this.bottomLeftCorner = shapeAppearanceModel.bottomLeftCorner;
		this.topLeftCornerSize = shapeAppearanceModel.topLeftCornerSize;
		this.topRightCornerSize = shapeAppearanceModel.topRightCornerSize;
		this.bottomRightCornerSize = shapeAppearanceModel.bottomRightCornerSize;
		this.bottomLeftCornerSize = shapeAppearanceModel.bottomLeftCornerSize;
		this.leftEdge = shapeAppearanceModel.leftEdge;
		this.topEdge = shapeAppearanceModel.topEdge;
		this.rightEdge = shapeAppearanceModel.rightEdge;
		this.bottomEdge = shapeAppearanceModel.bottomEdge;
	}

	// Only distinguishes the two known treatment kinds; nothing is returned or stored.
	public static void validateEdge(EdgeTreatment edge) {
		// A null edge matches neither instanceof test and passes through without error.
		if (edge instanceof CornerTreatment) {
		} else if (edge instanceof CutCornerTreatment) {
			((CutCornerTreatment) edge).getClass();
		}
	}

	/**
	 * Each call constructs a separate ShapeAppearanceModel, passing this builder to its
	 * constructor.
	 */
	public final ShapeAppearanceModel build() {
		return new ShapeAppearanceModel(this);
	}
}
