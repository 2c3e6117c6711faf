package com.google.android.gms.plus;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Google+ +1 button (a sign-in service, not rebuilt): an empty view that keeps
 * the page it was set up for.
 */
public final class PlusOneButton extends View {
    public String url;

    public PlusOneButton(Context context) {
        super(context);
    }

    public void initialize(String pageUrl, int requestCode) {
        url = pageUrl;
    }
}
