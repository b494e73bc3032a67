/*
 * Keeps references to the nine parts that QuoteController builds and returns them through the
 * getters QuoteLayoutBase declares. The fields stay null until setViews runs, so each getter
 * returns null before buildView has filled this layout.
 */
package com.lw.hud.cyberlauncher.quotes;

import android.content.Context;
import android.widget.RelativeLayout;

public class QuoteLayout extends QuoteLayoutBase {

    /**
     * Package-private, so classes in this package can read or replace these fields directly as
     * well as through the getters.
     */
    RelativeLayout quotesFullScreenView;
    RelativeLayout quoteHeadingView;
    RelativeLayout authorImageView;
    RelativeLayout quoteDataView;
    RelativeLayout authorNameView;
    RelativeLayout previousButtonView;
    RelativeLayout nextButtonView;
    RelativeLayout shareButtonView;
    RelativeLayout copyButtonView;

    public QuoteLayout(Context context) {
        super(context);
    }

    /**
     * Stores the references only; it neither adds the views as children nor lays them out, since
     * buildView has already attached them under the full-screen container.
     */
    public void setViews(RelativeLayout quotesFullScreenView, RelativeLayout quoteHeadingView,
            RelativeLayout authorImageView, RelativeLayout quoteDataView, RelativeLayout authorNameView,
            RelativeLayout previousButtonView, RelativeLayout nextButtonView, RelativeLayout shareButtonView,
            RelativeLayout copyButtonView) {
        this.quotesFullScreenView = quotesFullScreenView;
        this.quoteHeadingView = quoteHeadingView;
        this.authorImageView = authorImageView;
        this.quoteDataView = quoteDataView;
        this.authorNameView = authorNameView;
        this.previousButtonView = previousButtonView;
        this.nextButtonView = nextButtonView;
        this.shareButtonView = shareButtonView;
        this.copyButtonView = copyButtonView;
    }

    /**
     * Each getter returns the field with the matching name, with the BV suffix dropped.
     */
    @Override
    public RelativeLayout getAuthorImageBV() {
        return authorImageView;
    }

    @Override
    public RelativeLayout getAuthorNameBV() {
        return authorNameView;
    }

    @Override
    public RelativeLayout getCopyButtonBV() {
        return copyButtonView;
    }

    @Override
    public RelativeLayout getNextButtonBV() {
        return nextButtonView;
    }

    @Override
    public RelativeLayout getPreviousButtonBV() {
        return previousButtonView;
    }

    @Override
    public RelativeLayout getQuoteDataBV() {
        return quoteDataView;
    }

    @Override
    public RelativeLayout getQuoteHeadingBV() {
        return quoteHeadingView;
    }

    @Override
    public RelativeLayout getQuotesFullScreenBV() {
        return quotesFullScreenView;
    }

    @Override
    public RelativeLayout getShareButtonBV() {
        return shareButtonView;
    }
}
