/*
 * Shows the paired text field while the checkbox is ticked and hides it otherwise, emptying it on
 * unticking so no hidden text remains; the checkbox state is read at click time, not passed in.
 */
package com.example.sangwariapp;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

public final class EditTextToggleListener implements View.OnClickListener {
    @Override
    public final void onClick( View v ) {
        boolean checked = this.checkBox.isChecked();
        if ( ! checked ) this.editText.setText( "" );
        this.editText.setVisibility( checked ? View.VISIBLE : View.GONE );
    }

    public EditTextToggleListener( final CheckBox checkBox,
                                   final EditText editText ) {
        super();
        this.checkBox = checkBox;
        this.editText = editText;
    }

    public final CheckBox checkBox;
    public final EditText editText;
}
