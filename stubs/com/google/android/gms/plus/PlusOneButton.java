package com.google.android.gms.plus;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Google+ +1 button (a sign-in service, not rebuilt): an empty view.
 */
public final class PlusOneButton extends View {
    public PlusOneButton(Context context) {
        super(context);
    }

    public void initialize(String pageUrl, int requestCode) {
    }
}
