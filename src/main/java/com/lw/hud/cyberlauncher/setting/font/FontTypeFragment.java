/*
 * Shows a grid of bundled font samples, marks the one stored under SELECTED_TYPEFACE, and on tap
 * saves the new path, restyles the preview text on FontSettingActivity and rebuilds the grid so
 * the check mark moves. onCreateView must run first, because it sets context, prefs, the screen
 * sizes and the colours that buildFontList and selectTypeface read. Colours come from the
 * dark-mode preference: white text on black, or black text on white. The static fontSize is shared
 * with other code and is reloaded from FONT_SIZE whenever a font is picked.
 */
package com.lw.hud.cyberlauncher.setting.font;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

import java.util.ArrayList;
import java.util.List;

public class FontTypeFragment extends Fragment {
    LinearLayout backgroundLayout;
    RelativeLayout rootLayout;
    int screenWidth;
    int spacing;
    SharedPreferences prefs;
    Context context;
    private String textColor;
    int screenHeight;
    private String accentColor;
    private String backgroundColor;
    /**
     * Static, so the value read in selectTypeface is kept across instances and used when the grid
     * labels are styled.
     */
    public static int fontSize;

    @SuppressLint("RestrictedApi")
    private RelativeLayout buildFontList() {
        prefs.getString("SELECTED_TYPEFACE", "fonts/FjallaOne-Regular.ttf");
        rootLayout = new RelativeLayout(context);
        // The grid area is 40% of the screen height; for example, 1920 / 2 − 1920 / 10 = 768
        // pixels.
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight / 2 - screenHeight / 10);
        rootLayout.setLayoutParams(rootParams);
        rootLayout.setBackgroundColor(Color.TRANSPARENT);

        // List order sets the label numbers: the first path is shown as font 1, the second as font
        // 2, and so on.
        List<String> fontPathList = new ArrayList<>();
        fontPathList.add("fonts/FjallaOne-Regular.ttf");
        fontPathList.add("fonts/Metropolis-Light.otf");
        fontPathList.add("fonts/Alata-Regular.ttf");
        fontPathList.add("fonts/DancingScript-VariableFont_wght.ttf");
        fontPathList.add("fonts/Norican-Regular.ttf");
        fontPathList.add("fonts/PathwayGothicOne-Regular.ttf");
        fontPathList.add("fonts/zy.ttf");
        fontPathList.add("fonts/digital.ttf");

        RelativeLayout containerLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(screenWidth, -1);
        containerLayout.setBackgroundColor(Color.TRANSPARENT);
        containerLayout.setLayoutParams(containerParams);
        rootLayout.addView(containerLayout);

        ScrollView scrollView = new ScrollView(context);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, -1));
        scrollView.setPadding(0, 0, 0, 0);
        scrollView.setY(spacing);
        scrollView.setBackgroundColor(Color.TRANSPARENT);
        containerLayout.addView(scrollView);

        LinearLayout listLayout = new LinearLayout(context);
        listLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, -2));
        listLayout.setOrientation(LinearLayout.VERTICAL);
        listLayout.setBackgroundColor(Color.TRANSPARENT);
        scrollView.addView(listLayout);

        // Numbering is 1-based and goes up only when a cell is actually created.
        int fontIndex = 1;

        int spacingUnit = screenWidth / 10;
        // Goes up for every slot, including skipped ones, so it still lines up with fontPathList
        // after the grid runs past the last path.
        int fontPathIndex = 0;

        // Grid of 4 rows with up to 3 font cells each
        for (int i = 0; i < 4; i++) {
            LinearLayout rowLayout = new LinearLayout(context);
            // With screenWidth 1080, spacing is 18, so each row is 1008 pixels wide and 216 + 12 =
            // 228 pixels tall, shifted right by 36.
            rowLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth - spacing * 4, screenWidth / 5 + (spacing * 2) / 3));
            rowLayout.setBackgroundColor(Color.TRANSPARENT);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            listLayout.addView(rowLayout);
            rowLayout.setX(spacing * 2);

            // At width 1080 each bordered cell is 306 by 180 pixels, inside a 351-pixel slot.
            int labelWidth = screenWidth / 4 + spacing * 2;
            int cellHeight = screenWidth / 6;

            for (int j = 0; j < 3; j++) {
                if (fontPathIndex < fontPathList.size()) {
                    RelativeLayout cellLayout = new RelativeLayout(context);
                    cellLayout.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth / 3 - spacing / 2, cellHeight));
                    rowLayout.addView(cellLayout);
                    cellLayout.setBackgroundColor(Color.TRANSPARENT);

                    RelativeLayout innerLayout = new RelativeLayout(context);
                    innerLayout.setLayoutParams(new RelativeLayout.LayoutParams(labelWidth, cellHeight));
                    cellLayout.addView(innerLayout);
                    innerLayout.setY(0);
                    LauncherHelper.setRoundedGroupBackground(innerLayout, "00000000", textColor, 2, 5);

                    // A new Typeface is loaded from assets for each cell, so the label is drawn in
                    // the font it stands for.
                    Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontPathList.get(fontPathIndex));

                    TextView fontNameLabel = new TextView(context);
                    RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(labelWidth, cellHeight / 2);
                    labelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    fontNameLabel.setLayoutParams(labelParams);
                    fontNameLabel.setY(spacing);
                    fontNameLabel.setText(context.getResources().getString(R.string.font) + " " + fontIndex);
                    fontNameLabel.setGravity(Gravity.CENTER);
                    innerLayout.addView(fontNameLabel);

                    LauncherHelper.styleTextView(fontNameLabel, 15, fontSize, textColor, typeface, 0);

                    ImageView checkIcon = new ImageView(context);
                    // At width 1080 the check icon is 54 pixels square, set 108 pixels down, below
                    // the label placed at y = 18.
                    RelativeLayout.LayoutParams checkParams = new RelativeLayout.LayoutParams(spacingUnit / 2, spacingUnit / 2);
                    checkParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    checkParams.setMargins(0, spacingUnit, 0, 0);
                    checkIcon.setLayoutParams(checkParams);
                    checkIcon.setImageResource(R.drawable.right_check);
                    checkIcon.setColorFilter(Color.parseColor("#" + accentColor));

                    // If nothing has been saved, the default "sans-serif" matches none of the
                    // asset paths, so no check mark shows.
                    if (fontPathList.get(fontPathIndex).equals(prefs.getString("SELECTED_TYPEFACE", "sans-serif"))) {
                        checkIcon.setVisibility(View.VISIBLE);
                    } else {
                        checkIcon.setVisibility(View.INVISIBLE);
                    }

                    innerLayout.addView(checkIcon);

                    // The loop index keeps changing, so the listener captures a final copy of the
                    // current path index.
                    final int finalFontPathIndex = fontPathIndex;
                    innerLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectTypeface(fontPathList.get(finalFontPathIndex));
                        }
                    });

                    fontIndex++;
                }
                fontPathIndex++;
            }
        }

        return rootLayout;
    }

    public static FontTypeFragment newInstance(int value) {
        FontTypeFragment fontTypeFragment = new FontTypeFragment();
        Bundle args = new Bundle();
        args.putInt("val", value);
        fontTypeFragment.setArguments(args);
        return fontTypeFragment;
    }

    /**
     * The path is saved before the grid is rebuilt, because buildFontList reads SELECTED_TYPEFACE
     * to decide where the check mark goes.
     */
    private void selectTypeface(String path) {
        AppConstants.fontChanged = true;
        prefs.edit().putString("SELECTED_TYPEFACE", path).apply();
        // The font size is reloaded from FONT_SIZE (default 10) so the preview and the rebuilt
        // labels use the current size.
        fontSize = prefs.getInt("FONT_SIZE", 10);
        Typeface selectedFont = Typeface.createFromAsset(context.getAssets(), path);
        // previewText is a static field on FontSettingActivity; its line limit is lifted after
        // styling so the sample text can wrap freely.
        LauncherHelper.styleTextView(FontSettingActivity.previewText, 22, fontSize, textColor, selectedFont, 0);
        FontSettingActivity.previewText.setMaxLines(Integer.MAX_VALUE);

        // The grid is the first child of backgroundLayout; it is replaced only if present, and the
        // new grid is appended in its place.
        if (backgroundLayout.getChildAt(0) != null) {
            backgroundLayout.removeViewAt(0);
            backgroundLayout.addView(buildFontList());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            getArguments().getInt("val");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.font_type, viewGroup, false);

        context = getActivity();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        int screenHeightFifth = screenHeight / 5;
        int screenHeightEighth = screenHeight / 8;
        // Base spacing unit for the grid; for example, 1080 / 60 = 18 pixels.
        spacing = screenWidth / 60;

        prefs = context.getSharedPreferences("com.lw.hud.cyberlauncher", Context.MODE_PRIVATE);
        prefs.getString("THEME_COLOR", "000000");

        // Dark mode gives a black background, white text and a light grey check mark; otherwise a
        // white background with black text and a black check mark.
        if (prefs.getBoolean(AppConstants.darkModePrefKey, false)) {
            backgroundColor = "000000";
            textColor = "FFFFFF";
            accentColor = "D3D3D3";
        } else {
            backgroundColor = "FFFFFF";
            textColor = "000000";
            accentColor = "000000";
        }

        backgroundLayout = view.findViewById(R.id.fontTypeBackground);

        backgroundLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));

        // Depends on context, prefs, the sizes and the colours set above.
        backgroundLayout.addView(buildFontList());

        return view;
    }
}
