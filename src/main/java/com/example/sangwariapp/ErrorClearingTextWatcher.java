package com.example.sangwariapp;

import android.text.Editable;
import android.text.TextWatcher;

import binding.LoginFormBinding;

public final class ErrorClearingTextWatcher implements TextWatcher {
    public final int mode;
    public final LoginFormBinding form;
    public ErrorClearingTextWatcher(LoginFormBinding form, int mode){
        this.mode = mode;
        this.form = form;
    }
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count){
        switch(this.mode){
            case 0:
                form.passwordErrorLayout.setError(null);
                break;
            case 1:
                form.passwordErrorLayout.setError(null);
                break;
            default:
                form.passwordErrorLayout.setError(null);
                break;
        }
    };
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after){
    }

    @Override
    public final void afterTextChanged(Editable s){
    }
}
