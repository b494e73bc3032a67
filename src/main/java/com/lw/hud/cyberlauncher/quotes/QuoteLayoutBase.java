/*
 * Declares a RelativeLayout that exposes nine parts of the quote screen as abstract getters, so
 * callers reach each part without knowing how a subclass stores it; QuoteLayout implements it.
 */
package com.lw.hud.cyberlauncher.quotes;

import android.content.Context;
import android.widget.RelativeLayout;

public abstract class QuoteLayoutBase extends RelativeLayout {

    public QuoteLayoutBase(Context context) {
        super(context);
    }

    public abstract RelativeLayout getAuthorImageBV();

    public abstract RelativeLayout getAuthorNameBV();

    public abstract RelativeLayout getCopyButtonBV();

    public abstract RelativeLayout getNextButtonBV();

    public abstract RelativeLayout getPreviousButtonBV();

    public abstract RelativeLayout getQuoteDataBV();

    public abstract RelativeLayout getQuoteHeadingBV();

    public abstract RelativeLayout getQuotesFullScreenBV();

    public abstract RelativeLayout getShareButtonBV();

}
