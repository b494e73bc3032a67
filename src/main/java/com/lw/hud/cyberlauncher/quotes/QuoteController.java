package com.lw.hud.cyberlauncher.quotes;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.data.AppDatabase;
import com.lw.hud.cyberlauncher.utils.AppConstants;

import java.util.ArrayList;

public class QuoteController {

  private Context context;
  private SharedPreferences preferences;


  public QuoteController(
      Context context,
      Activity app,
      SharedPreferences preferences,
      String viewTitle,
      int noOfSpans,
      int marginBetweenItems,
      Typeface typeface) {
    this.context = context;
    this.preferences = preferences;
  }

  private void setQuoteImage(ImageView quoteImage, String authorName) {
    if ("A. P. J. Abdul Kalam".equalsIgnoreCase(authorName)) {
      quoteImage.setImageResource(R.drawable.quote_apj);
    } else if ("William Shakespeare".equalsIgnoreCase(authorName)) {
      quoteImage.setImageResource(R.drawable.quote_william_shakespeare);
    } else if ("Swami Vivekananda".equalsIgnoreCase(authorName)) {
      quoteImage.setImageResource(R.drawable.quote_swami_vivekanand);
    } else if ("Abraham Lincoln".equalsIgnoreCase(authorName)) {
      quoteImage.setImageResource(R.drawable.quote_abraham_lincoln);
    } else if ("Buddha".equalsIgnoreCase(authorName)) {
      quoteImage.setImageResource(R.drawable.quote_buddha);
    } else if ("Nelson Mandela".equalsIgnoreCase(authorName)) {
      quoteImage.setImageResource(R.drawable.quote_nelson_mandela);
    } else if ("Albert Einstein".equalsIgnoreCase(authorName)) {
      quoteImage.setImageResource(R.drawable.quote_albert_einstein);
    } else if ("Aristotle".equalsIgnoreCase(authorName)) {
      quoteImage.setImageResource(R.drawable.quote_aristotle);
    } else if ("Henry Ford".equalsIgnoreCase(authorName)) {
      quoteImage.setImageResource(R.drawable.quote_henry_ford);
    } else if ("Plato".equalsIgnoreCase(authorName)) {
      quoteImage.setImageResource(R.drawable.quote_plato);
    } else if ("Thomas Edison".equalsIgnoreCase(authorName)) {
      quoteImage.setImageResource(R.drawable.quote_thomas_edison);
    } else if ("Oscar Wilde".equalsIgnoreCase(authorName)) {
      quoteImage.setImageResource(R.drawable.quote_oscar_wilde);
    } else if ("Martin Luther King Jr".equalsIgnoreCase(authorName)) {
      quoteImage.setImageResource(R.drawable.quote_martin_luther);
    } else if ("Mahatma Gandhi".equalsIgnoreCase(authorName)) {
      quoteImage.setImageResource(R.drawable.quote_gandhi);
    } else if ("Mother Teresa".equalsIgnoreCase(authorName)) {
      quoteImage.setImageResource(R.drawable.quote_mother_teresa);
    } else if ("Walt Whitman".equalsIgnoreCase(authorName)) {
      quoteImage.setImageResource(R.drawable.quote_walt_whitman);
    } else if ("Stephen King".equalsIgnoreCase(authorName)) {
      quoteImage.setImageResource(R.drawable.quote_stephen_king);
    } else if ("Napoleon Hill".equalsIgnoreCase(authorName)) {
      quoteImage.setImageResource(R.drawable.quote_napoleon_hill);
    } else if ("Jim Rohn".equalsIgnoreCase(authorName)) {
      quoteImage.setImageResource(R.drawable.quote_jim_rohn);
    } else if ("Robert Frost".equalsIgnoreCase(authorName)) {
      quoteImage.setImageResource(R.drawable.quote_robert_frost);
    } else if ("Steve Jobs".equalsIgnoreCase(authorName)) {
      quoteImage.setImageResource(R.drawable.quote_steve_jobs);
    } else if ("Benjamin Franklin".equalsIgnoreCase(authorName)) {
      quoteImage.setImageResource(R.drawable.quote_benjamin_franklin);
    } else if ("Bruce Lee".equalsIgnoreCase(authorName)) {
      quoteImage.setImageResource(R.drawable.quote_bruce_lee);
    } else if ("Elon Musk".equalsIgnoreCase(authorName)) {
      quoteImage.setImageResource(R.drawable.quote_elon_musk);
    } else {
      quoteImage.setImageResource(R.drawable.contacts);
    }
  }

  public void buildView(QuoteLayout quoteLayout) {

    AppConstants.widgetList = new ArrayList<>();

    //load quotes from DB
    AppDatabase db = new AppDatabase(context);
    db.open();
    db.loadQuotes(AppConstants.widgetList); //build list of quotes
    db.close();

    //create quote layout
    RelativeLayout.LayoutParams params =
        new RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    quoteLayout.setLayoutParams(params);
    quoteLayout.setBackgroundColor(Color.DKGRAY);

    RelativeLayout quotesFullScreenView = new RelativeLayout(context);
    RelativeLayout quoteHeadingView = new RelativeLayout(context);
    RelativeLayout authorImageView = new RelativeLayout(context);
    RelativeLayout quoteDataView = new RelativeLayout(context);
    RelativeLayout authorNameView = new RelativeLayout(context);
    RelativeLayout previousButtonView = new RelativeLayout(context);
    RelativeLayout nextButtonView = new RelativeLayout(context);
    RelativeLayout shareButtonView = new RelativeLayout(context);
    RelativeLayout copyButtonView = new RelativeLayout(context);

    // all parts live inside the full screen container
    quotesFullScreenView.addView(quoteHeadingView);
    quotesFullScreenView.addView(authorImageView);
    quotesFullScreenView.addView(quoteDataView);
    quotesFullScreenView.addView(authorNameView);
    quotesFullScreenView.addView(previousButtonView);
    quotesFullScreenView.addView(nextButtonView);
    quotesFullScreenView.addView(shareButtonView);
    quotesFullScreenView.addView(copyButtonView);

    quoteLayout.setViews(
        quotesFullScreenView,
          quoteHeadingView,
          authorImageView,
          quoteDataView,
          authorNameView,
          previousButtonView,
          nextButtonView,
          shareButtonView,
          copyButtonView);
    previousButtonView.setOnClickListener(
          new View.OnClickListener() {

            public void onClick(View view) {
              ImageView quoteImage = (ImageView) ((RelativeLayout) authorImageView.getChildAt(0)).getChildAt(0);
              TextView quote = (TextView) ((RelativeLayout) quoteDataView.getChildAt(0)).getChildAt(0);
              TextView author = (TextView) ((RelativeLayout) authorNameView.getChildAt(0)).getChildAt(0);
              int currentIdx = preferences.getInt(AppConstants.quoteSeqPrefKey, 0);

              // wrap around to the last quote
              if (currentIdx <= 0) {
                currentIdx = AppConstants.widgetList.size() - 1;
                setQuoteImage(quoteImage, AppConstants.widgetList.get(currentIdx).getAuthor());
                quote.setText(AppConstants.widgetList.get(currentIdx).getQuote());
                author.setText(AppConstants.widgetList.get(currentIdx).getAuthor());
                preferences.edit().putInt(AppConstants.quoteSeqPrefKey, currentIdx).apply();
              } else {
                currentIdx--;
                setQuoteImage(quoteImage, AppConstants.widgetList.get(currentIdx).getAuthor());
                quote.setText(AppConstants.widgetList.get(currentIdx).getQuote());
                author.setText(AppConstants.widgetList.get(currentIdx).getAuthor());
                preferences.edit().putInt(AppConstants.quoteSeqPrefKey, currentIdx).apply();
              }
            }
          });
      /* previousButtonOnClick end */

      /* setNextButtonOnClick */
    nextButtonView.setOnClickListener(
          new View.OnClickListener() {
            public void onClick(View view) {
              ImageView quoteImage = (ImageView) ((RelativeLayout) authorImageView.getChildAt(0)).getChildAt(0);
              TextView quote = (TextView) ((RelativeLayout) quoteDataView.getChildAt(0)).getChildAt(0);
              TextView author = (TextView) ((RelativeLayout) authorNameView.getChildAt(0)).getChildAt(0);
              int currentIdx = preferences.getInt(AppConstants.quoteSeqPrefKey, 0);

              // wrap around to the first quote
              if (currentIdx >= AppConstants.widgetList.size() - 1) {
                setQuoteImage(quoteImage, AppConstants.widgetList.get(0).getAuthor());
                quote.setText(AppConstants.widgetList.get(0).getQuote());
                author.setText(AppConstants.widgetList.get(0).getAuthor());
                preferences.edit().putInt(AppConstants.quoteSeqPrefKey, 0).apply();
              } else {
                currentIdx++;
                setQuoteImage(quoteImage, AppConstants.widgetList.get(currentIdx).getAuthor());
                quote.setText(AppConstants.widgetList.get(currentIdx).getQuote());
                author.setText(AppConstants.widgetList.get(currentIdx).getAuthor());
                preferences.edit().putInt(AppConstants.quoteSeqPrefKey, currentIdx).apply();
              }
            }
          });
      /* nextButtonOnClick end */

       /* setCopyButtonOnClick */
    copyButtonView.setOnClickListener(
          new View.OnClickListener() {
            public void onClick(View view) {
              int currentIdx = preferences.getInt(AppConstants.quoteSeqPrefKey, 0);
              ClipboardManager clipboard =
                  (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
              ClipData clip =
                  ClipData.newPlainText(
                      "message", "" + AppConstants.widgetList.get(currentIdx).getQuote());
              if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
              }
              Toast.makeText(
                      context,
                      context.getResources().getString(R.string.copied),
                      Toast.LENGTH_SHORT)
                  .show();
            }
          });
      /* copyButtonOnClick end */

      /* shareButtonOnClickListener */
    shareButtonView.setOnClickListener(
          new View.OnClickListener() {
            public void onClick(View view) {
              int currentIdx = preferences.getInt(AppConstants.quoteSeqPrefKey, 0);
              Intent sendIntent = new Intent();
              sendIntent.setAction(Intent.ACTION_SEND);
              sendIntent.setType("text/plain");
              sendIntent.putExtra(
                  Intent.EXTRA_TEXT,
                  AppConstants.widgetList.get(currentIdx).getQuote()
                      + " - "
                      + AppConstants.widgetList.get(currentIdx).getAuthor());
              context.startActivity(Intent.createChooser(sendIntent, "Share via"));
              RelativeLayout dockLayout = AppConstants.dockLayout;
              if (dockLayout != null) {
                dockLayout.setVisibility(View.GONE);
              }
            }
          });
  }

}
