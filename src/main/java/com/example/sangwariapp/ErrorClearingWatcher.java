/*
 * Clears the error shown on one of LoginActivity's two input layouts as soon as its text changes,
 * so a validation message disappears while the user retypes.
 */
package com.example.sangwariapp;

import android.text.Editable;
import android.text.TextWatcher;

public final class ErrorClearingWatcher implements TextWatcher {
    public final int index;
    public final LoginActivity activity;

    public ErrorClearingWatcher(LoginActivity activity, int index) {this.index = index; this.activity = activity;}

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) { }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Index 0 clears firstLayout; every other value clears secondLayout.
        switch(index) {
            case 0:activity.binding.firstLayout.setError(null);break;
            default:activity.binding.secondLayout.setError(null);break;}}

    @Override
    public void afterTextChanged(Editable editable) { }
}
