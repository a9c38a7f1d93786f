/*
 * Holds references to the label, two text inputs with their layouts, and the footer of a scrolling
 * input form.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InputFormBinding {
	public final TextView label;
	public final TextInputEditText firstInput;
	public final TextInputEditText secondInput;
	public final TextInputLayout firstLayout;
	public final TextInputLayout secondLayout;
	public final TextView footer;

	/**
	 * The firstName view becomes the label field, and the NestedScrollView root is accepted but
	 * not stored; the other arguments map to fields of the same name.
	 */
	public InputFormBinding(NestedScrollView root,
							TextView firstName,
							TextInputEditText firstInput,
							TextInputEditText secondInput,
							TextInputLayout firstLayout,
							TextInputLayout secondLayout,
							TextView footer) {
		this.label = firstName;
		this.firstInput = firstInput;
		this.secondInput = secondInput;
		this.firstLayout = firstLayout;
		this.secondLayout = secondLayout;
		this.footer = footer;
	}
}
