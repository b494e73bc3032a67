/*
 * Builds a full-screen quote viewer. It loads every quote from the app database into the shared
 * AppConstants.widgetList, then places a heading, author picture, quote text, author name and four
 * buttons at absolute positions computed from width and height. The index of the quote on screen
 * lives only in preferences under AppConstants.quoteSeqPrefKey. buildView reads it to pick the
 * first quote, and each click handler reads it again. Previous and next store the new index, while
 * copy and share act on whatever index is stored. buildView must run before any click, because the
 * handlers index the list it fills.
 */
package com.lw.hud.cyberlauncher.quotes;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.data.AppDatabase;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

import java.util.ArrayList;

public class QuoteController {

  private Context context;
  private SharedPreferences preferences;
  private String colorHex;
  private int width, height;
  private Typeface typeface;


  /**
   * Only the values are kept: viewTitle is stored as colorHex, noOfSpans as width and
   * marginBetweenItems as height, and these drive every color and position in buildView.
   */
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
    this.colorHex = viewTitle;
    this.width = noOfSpans;
    this.height = marginBetweenItems;
    this.typeface = typeface;
  }

  // the part's first child is a RelativeLayout holding the view the click handlers read
  private void addPart(RelativeLayout part, View child, int w, int h, float x, float y, boolean framed) {
    // Each part is placed by setX/setY inside its RelativeLayout container rather than by layout
    // rules; the inner layout and the child both fill the part, so w and h set the visible size.
    // Framed parts get a rounded background whose fill string is colorHex with "80" in front and
    // whose border is colorHex.
    part.setLayoutParams(new RelativeLayout.LayoutParams(w, h));
    part.setX(x);
    part.setY(y);
    RelativeLayout inner = new RelativeLayout(context);
    inner.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    if (framed) {
      LauncherHelper.setRoundedGroupBackground(inner, "80" + colorHex, colorHex, 2, 10);
    }
    child.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    inner.addView(child);
    part.addView(inner);
  }

  /**
   * The label size and color come from AppConstants.weatherHelper and the font from this
   * controller's typeface; lines caps the text, so quotes are cut at 8 lines and labels at 1.
   */
  private TextView text(String text, int size, int lines) {
    TextView textView = new TextView(context);
    textView.setText(text);
    textView.setGravity(Gravity.CENTER);
    LauncherHelper.styleTextView(textView, size, AppConstants.weatherHelper.getLabelFontSize(), AppConstants.weatherHelper.getLabelColor(), typeface, 1);
    textView.setMaxLines(lines);
    return textView;
  }

  /**
   * Matches the author case-insensitively against a fixed set of names, each with its own
   * drawable; any other name, including null since equalsIgnoreCase(null) is false, shows the
   * contacts drawable. Adding an author needs a new branch and a drawable.
   */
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

  /**
   * A new AppConstants.widgetList replaces any earlier one before loading, so the list holds only
   * what loadQuotes adds on this call.
   */
  public void buildView(QuoteLayout quoteLayout) {

    AppConstants.widgetList = new ArrayList<>();

    //load quotes from DB
    AppDatabase db = new AppDatabase(context);
    // open must come before loadQuotes, and close follows right after, so the database is held
    // only for the load.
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

    // The stored index picks the first quote shown; if the list is empty or the index is not below
    // its size, get throws IndexOutOfBoundsException, so the database must supply at least one
    // quote.
    QuoteItem shown = AppConstants.widgetList.get(preferences.getInt(AppConstants.quoteSeqPrefKey, 0));
    ImageView authorImage = new ImageView(context);
    setQuoteImage(authorImage, shown.getAuthor());
    // Four buttons each width/5 wide with five gaps of width/25: with width 1000, button is 200
    // and gap is 40, buttons start at x 40, 280, 520 and 760, and the last ends at 960, leaving
    // one gap on the right.
    int button = width / 5, gap = width / 25;
    addPart(quoteHeadingView, text("Quotes", 20, 1), width, height / 10, 0, 0, false);
    // The image is a width/3 square placed at x width/3, which centers it horizontally, just under
    // the heading band of height/10.
    addPart(authorImageView, authorImage, width / 3, width / 3, width / 3f, height / 10f, false);
    // Quote text starts one gap below the image and is inset by one gap on each side; with width
    // 1000 and height 2000 it spans y 573 to 1240.
    addPart(quoteDataView, text(shown.getQuote(), 16, 8), width - 2 * gap, height / 3, gap, height / 10f + width / 3f + gap, false);
    // height*13/30 equals height/10 plus height/3, the heading and quote heights, so the name sits
    // one gap below the quote: with the same sizes y is 200 + 667 + 333 + 80 = 1280.
    addPart(authorNameView, text(shown.getAuthor(), 14, 1), width, height / 16, 0, height * 13 / 30f + width / 3f + gap * 2, false);
    // Buttons sit one gap below the author row: 1280 + 125 + 40 = 1445 for width 1000 and height
    // 2000.
    float buttonY = height * 13 / 30f + height / 16f + width / 3f + gap * 3;
    // Button height is button/2 with integer division, so with button 201 it is 100.
    addPart(previousButtonView, text("\u25C0", 14, 1), button, button / 2, gap, buttonY, true);
    addPart(copyButtonView, text("Copy", 14, 1), button, button / 2, gap * 2 + button, buttonY, true);
    addPart(shareButtonView, text("Share", 14, 1), button, button / 2, gap * 3 + button * 2, buttonY, true);
    addPart(nextButtonView, text("\u25B6", 14, 1), button, button / 2, gap * 4 + button * 3, buttonY, true);

    // all parts live inside the full screen container
    quotesFullScreenView.addView(quoteHeadingView);
    quotesFullScreenView.addView(authorImageView);
    quotesFullScreenView.addView(quoteDataView);
    quotesFullScreenView.addView(authorNameView);
    quotesFullScreenView.addView(previousButtonView);
    quotesFullScreenView.addView(nextButtonView);
    quotesFullScreenView.addView(shareButtonView);
    quotesFullScreenView.addView(copyButtonView);
    quoteLayout.addView(quotesFullScreenView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    // The parts are handed to quoteLayout so that its getters return them.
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
              // The two getChildAt(0) calls follow the part, inner layout and child nesting that
              // addPart creates; changing that nesting breaks these casts.
              ImageView quoteImage = (ImageView) ((RelativeLayout) authorImageView.getChildAt(0)).getChildAt(0);
              TextView quote = (TextView) ((RelativeLayout) quoteDataView.getChildAt(0)).getChildAt(0);
              TextView author = (TextView) ((RelativeLayout) authorNameView.getChildAt(0)).getChildAt(0);
              // The index is read from preferences on every click instead of being captured, so
              // all handlers agree with each other and with what buildView used.
              int currentIdx = preferences.getInt(AppConstants.quoteSeqPrefKey, 0);

              // wrap around to the last quote
              if (currentIdx <= 0) {
                // With 25 quotes, index 0 moves to 24; a negative stored index wraps the same way.
                currentIdx = AppConstants.widgetList.size() - 1;
                setQuoteImage(quoteImage, AppConstants.widgetList.get(currentIdx).getAuthor());
                quote.setText(AppConstants.widgetList.get(currentIdx).getQuote());
                author.setText(AppConstants.widgetList.get(currentIdx).getAuthor());
                // apply writes to disk in the background but updates the in-memory preferences at
                // once, so the next click already reads this index.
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
                // Any stored index at or past the last position restarts at 0: with 25 quotes,
                // index 24 goes to 0, and an index left from a longer list also resets.
                setQuoteImage(quoteImage, AppConstants.widgetList.get(0).getAuthor());
                quote.setText(AppConstants.widgetList.get(0).getQuote());
                author.setText(AppConstants.widgetList.get(0).getAuthor());
                preferences.edit().putInt(AppConstants.quoteSeqPrefKey, 0).apply();
              } else {
                // Otherwise step forward one and write the index back, so a rebuilt view opens on
                // this quote.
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
              // Copies only the quote text, without the author, as a plain-text clip labelled
              // "message"; the toast shows even when no clipboard service is returned.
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
              // Sends "quote - author" through a system chooser titled "Share via", then hides
              // AppConstants.dockLayout when one is set.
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
