package com.dorbedor.mobile.tas.signup;

import android.text.TextWatcher;

/**
 * A {@link TextWatcher} whose users override only afterTextChanged.
 */
public abstract class TextListener implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }
}
