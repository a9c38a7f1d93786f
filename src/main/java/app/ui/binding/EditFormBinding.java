/*
 * Holds references to the three text inputs and one input layout of an edit form.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class EditFormBinding {
	public final TextInputEditText primaryInput;
	public final TextInputEditText secondaryInput;
	public final TextInputEditText tertiaryInput;
	public final TextInputLayout inputLayout;

	/**
	 * Only four of the ten views are kept; the root, both icons, and the subtitle, helper and
	 * autofill texts are accepted and discarded, so callers cannot reach them through this object.
	 */
	public EditFormBinding(ScrollView rootView, ImageView leadingIcon, TextView subtitleText,
						   TextInputEditText primaryInput, TextInputEditText secondaryInput, TextInputEditText tertiaryInput,
						   ImageView trailingIcon, TextInputLayout inputLayout, TextView helperText, TextView autoFillText) {

		this.primaryInput = primaryInput;
		this.secondaryInput = secondaryInput;
		this.tertiaryInput = tertiaryInput;
		this.inputLayout = inputLayout;
	}
}
