/*
 * Removes the error shown on a form's input layout as soon as the user edits the text; every mode
 * does the same thing.
 */
package com.example.sangwariapp;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.binding.EditFormBinding;

public final class ErrorClearingTextWatcher implements TextWatcher {
    public final int mode;
    public final EditFormBinding form;
    public ErrorClearingTextWatcher(EditFormBinding form, int mode){
        this.mode = mode;
        this.form = form;
    }
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count){
        switch(this.mode){
            case 0:
                // Passing null clears the message that earlier validation set on the layout.
                form.inputLayout.setError(null);
                break;
            case 1:
                form.inputLayout.setError(null);
                break;
            default:
                form.inputLayout.setError(null);
                break;
        }
    };
    /**
     * Only onTextChanged does any work; the before and after hooks exist because the interface
     * requires them.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after){
    }

    @Override
    public final void afterTextChanged(Editable s){
    }
}
