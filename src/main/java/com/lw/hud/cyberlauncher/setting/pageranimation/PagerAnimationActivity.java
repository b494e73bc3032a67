/*
 * Shows a settings screen where the user picks one of nine page-transition animations and sees it
 * played on a two-page preview pager. onCreate first calls applyTheme to load preferences, colours
 * and screen size, then builds the whole view tree in code: a centred preview pager, a
 * three-by-three grid of effect cells, a header, and a hidden loading overlay. Tapping a cell
 * calls selectEffect, which saves the choice under PAGER_ANIMATION_NO, rebuilds the pager's pages,
 * applies the matching transformer and highlights that cell. It then calls startAutoScroll, which
 * flips the pager twice so the effect can be seen. onResume runs selectEffect with the stored
 * value, so the saved choice is highlighted whenever the screen returns.
 */
package com.lw.hud.cyberlauncher.setting.pageranimation;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The view fields for the nine cells stay null until onCreate has built every cell. resetColors
 * and selectEffect use them without null checks, so neither may run before onCreate.
 */
public class PagerAnimationActivity extends AppCompatActivity {

    /**
     * Both context and activity are set to this in applyTheme. Every view is built through them,
     * so applyTheme has to run before any layout code.
     */
    private Context context;
    private Activity activity;
    /**
     * Opened in applyTheme under the app's package-named preference file. The selected effect
     * number is stored here under PAGER_ANIMATION_NO.
     */
    private SharedPreferences prefs;
    /**
     * Six-digit hex colour strings without a leading '#'. Each use adds the '#' before calling
     * Color.parseColor.
     */
    private String backgroundColor, primaryTextColor, secondaryTextColor;
    /**
     * These are filled by applyTheme from the display metrics and preferences, and spacing is a
     * fortieth of the screen width. Every size in the layout code is derived from these, so their
     * values are only correct once applyTheme has run.
     */
    private int screenWidth, screenHeight, spacing, fontSize;
    private Typeface typeface;

    /**
     * This field is static, so it is shared by every instance of the activity. The timer runnable
     * and refreshAdapter reach the pager through it.
     */
    private static LockableViewPager pager;
    private PageAdapter adapter;

    private TextView zoomLabel;
    private TextView gateLabel;
    private TextView depthLabel;
    private TextView popLabel;
    private TextView verticalFlipLabel;
    private TextView horizontalFlipLabel;
    private TextView fadeOutLabel;
    private TextView cubeLabel;
    private TextView noneLabel;

    private ImageView zoomIcon;
    private ImageView gateIcon;
    private ImageView depthIcon;
    private ImageView popIcon;
    private ImageView verticalFlipIcon;
    private ImageView horizontalFlipIcon;
    private ImageView fadeOutIcon;
    private ImageView cubeIcon;
    private ImageView noneIcon;

    /**
     * Hidden with GONE right after it is added in onCreate, and nothing in this class shows it
     * again.
     */
    RelativeLayout loadingOverlay;
    /**
     * This starting value is the light-theme divider colour. applyTheme replaces it on every
     * start.
     */
    private String dividerColor = "E8E8E8";
    boolean darkTheme;

    /**
     * Created when the class is loaded, with no explicit looper. startAutoScroll posts through it
     * so the page change runs on the handler's thread and not on the Timer's background thread.
     */
    private static Handler handler = new Handler();
    /**
     * Counts Timer ticks for the current auto-scroll run. startAutoScroll resets it to zero, and
     * the task cancels its timer once the count reaches 2.
     */
    public static int scrollCount = 0;

    /**
     * Draws a one-pixel line across the full width at y = screenWidth / 8, which is the bottom
     * edge of the header. It needs screenWidth and dividerColor from applyTheme.
     */
    private void addDivider(RelativeLayout layout, Context context) {

        RelativeLayout divider = new RelativeLayout(context);
        final RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        divider.setLayoutParams(params);
        divider.setY((float) (screenWidth / 8));
        divider.setBackgroundColor(Color.parseColor("#" + dividerColor));
        layout.addView(divider);
    }

    /**
     * Puts every icon and label back into the secondary text colour. selectEffect calls this
     * before it highlights the chosen cell, so exactly one cell stands out afterwards.
     */
    private void resetColors() {
        zoomIcon.setColorFilter(Color.parseColor("#" + secondaryTextColor));
        zoomLabel.setTextColor(Color.parseColor("#" + secondaryTextColor));

        gateIcon.setColorFilter(Color.parseColor("#" + secondaryTextColor));
        gateLabel.setTextColor(Color.parseColor("#" + secondaryTextColor));

        depthIcon.setColorFilter(Color.parseColor("#" + secondaryTextColor));
        depthLabel.setTextColor(Color.parseColor("#" + secondaryTextColor));

        popIcon.setColorFilter(Color.parseColor("#" + secondaryTextColor));
        popLabel.setTextColor(Color.parseColor("#" + secondaryTextColor));

        verticalFlipIcon.setColorFilter(Color.parseColor("#" + secondaryTextColor));
        verticalFlipLabel.setTextColor(Color.parseColor("#" + secondaryTextColor));

        horizontalFlipIcon.setColorFilter(Color.parseColor("#" + secondaryTextColor));
        horizontalFlipLabel.setTextColor(Color.parseColor("#" + secondaryTextColor));

        fadeOutIcon.setColorFilter(Color.parseColor("#" + secondaryTextColor));
        fadeOutLabel.setTextColor(Color.parseColor("#" + secondaryTextColor));

        cubeIcon.setColorFilter(Color.parseColor("#" + secondaryTextColor));
        cubeLabel.setTextColor(Color.parseColor("#" + secondaryTextColor));

        noneIcon.setColorFilter(Color.parseColor("#" + secondaryTextColor));
        noneLabel.setTextColor(Color.parseColor("#" + secondaryTextColor));
    }

    /**
     * The header is screenWidth / 8 tall; on a 1080-pixel-wide screen that is 135 px, with an icon
     * padding of 33 px.
     */
    private void addHeader(Context context, RelativeLayout layout) {

        int headerHeight = screenWidth / 8;
        int iconPadding = headerHeight / 4;

        LinearLayout headerLayout = new LinearLayout(context);
        LinearLayout.LayoutParams headerParams =
                new LinearLayout.LayoutParams(screenWidth, headerHeight);
        headerLayout.setLayoutParams(headerParams);
        headerLayout.setOrientation(LinearLayout.HORIZONTAL);
        headerLayout.setBackgroundColor(Color.TRANSPARENT);
        layout.addView(headerLayout);

        ImageView imv_back = new ImageView(context);
        LinearLayout.LayoutParams backIconParams =
                new LinearLayout.LayoutParams(headerHeight, headerHeight);
        imv_back.setLayoutParams(backIconParams);
        imv_back.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        imv_back.setImageResource(R.drawable.ic_back);
        imv_back.setColorFilter(Color.parseColor("#" + secondaryTextColor));
        headerLayout.addView(imv_back);

        // The back arrow finishes the activity. Any effect already chosen has been written to
        // preferences by then.
        imv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        TextView headerTitle = new TextView(context);
        // The title takes the space left after the back icon through its weight of 1. Its right
        // margin equals one icon width, which balances the back arrow so the centred text sits in
        // the middle of the screen.
        LinearLayout.LayoutParams headerTitleParams = new LinearLayout.LayoutParams(screenWidth, headerHeight, 1f);
        headerTitleParams.setMargins(0, 0, headerHeight, 0);
        headerTitle.setLayoutParams(headerTitleParams);
        headerTitle.setText(context.getResources().getString(R.string.pager_animation));
        LauncherHelper.styleTextView(headerTitle, 18, fontSize, primaryTextColor, typeface, Typeface.BOLD);
        headerTitle.setGravity(Gravity.CENTER);
        headerLayout.addView(headerTitle);

        // The divider is added last so it draws above the header. It uses the same screenWidth / 8
        // offset as the header height.
        addDivider(layout, context);
    }

    /**
     * effectName is the effect number from 1 to 9. Any other value matches no branch and adds
     * nothing, which leaves that cell empty and its view fields null.
     */
    private void addEffectItem(Context context, int cellWidth, int spacing, int effectName, int iconSize, RelativeLayout mainLayout, RelativeLayout iconImageLayout) {

        if (effectName == 1) {

            zoomIcon = new ImageView(context);
            // Every branch sizes the icon as one third of the cell width by one half. It is then
            // centred in the icon area above the label.
            int iconWidth = cellWidth / 3;
            int iconHeight = cellWidth / 2;
            RelativeLayout.LayoutParams cellIcn1Params = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
            cellIcn1Params.addRule(RelativeLayout.CENTER_IN_PARENT);
            zoomIcon.setLayoutParams(cellIcn1Params);
            zoomIcon.setPadding(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
            zoomIcon.setBackgroundColor(Color.TRANSPARENT);
            zoomIcon.setImageResource(R.drawable.ic_icon_pack);
            zoomIcon.setColorFilter(Color.LTGRAY);
            iconImageLayout.addView(zoomIcon);

            zoomLabel = new TextView(context);
            // The label's height is the iconSize argument, which the caller passes as the label
            // strip height (iconSize + margin), not as an icon size.
            RelativeLayout.LayoutParams cellTo1Params = new RelativeLayout.LayoutParams(cellWidth, iconSize);
            zoomLabel.setLayoutParams(cellTo1Params);
            // The rule is added after setLayoutParams, but it changes the same params object, so
            // it still applies when the label is laid out.
            cellTo1Params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            zoomLabel.setTextColor(Color.LTGRAY);
            zoomLabel.setPadding(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
            zoomLabel.setGravity(Gravity.CENTER);
            // Each label starts as grey text and is then styled with white. resetColors and
            // selectEffect later replace the colour with the theme's secondary or primary text
            // colour when onResume runs.
            LauncherHelper.styleTextView(zoomLabel, 12, fontSize, "FFFFFF", typeface, Typeface.NORMAL);
            mainLayout.addView(zoomLabel);
            zoomLabel.setText("Zoom Effect");

        } else if (effectName == 2)  {

            gateIcon = new ImageView(context);
            int iconWidth = cellWidth / 3;
            int iconHeight = cellWidth / 2;
            RelativeLayout.LayoutParams cellIcn1Params = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
            cellIcn1Params.addRule(RelativeLayout.CENTER_IN_PARENT);
            gateIcon.setLayoutParams(cellIcn1Params);
            gateIcon.setPadding(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
            gateIcon.setBackgroundColor(Color.TRANSPARENT);
            gateIcon.setImageResource(R.drawable.ic_icon_pack);
            gateIcon.setColorFilter(Color.LTGRAY);
            iconImageLayout.addView(gateIcon);

            gateLabel = new TextView(context);
            RelativeLayout.LayoutParams cellTo1Params = new RelativeLayout.LayoutParams(cellWidth, iconSize);
            gateLabel.setLayoutParams(cellTo1Params);
            cellTo1Params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            gateLabel.setTextColor(Color.LTGRAY);
            gateLabel.setPadding(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
            gateLabel.setGravity(Gravity.CENTER);
            LauncherHelper.styleTextView(gateLabel, 12, fontSize, "FFFFFF", typeface, Typeface.NORMAL);
            mainLayout.addView(gateLabel);
            gateLabel.setText("Gate Effect");

        } else if (effectName == 3) {

            depthIcon = new ImageView(context);
            int iconWidth = cellWidth / 3;
            int iconHeight = cellWidth / 2;
            RelativeLayout.LayoutParams cellIcn1Params = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
            cellIcn1Params.addRule(RelativeLayout.CENTER_IN_PARENT);
            depthIcon.setLayoutParams(cellIcn1Params);
            depthIcon.setPadding(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
            depthIcon.setBackgroundColor(Color.TRANSPARENT);
            depthIcon.setImageResource(R.drawable.ic_icon_pack);
            depthIcon.setColorFilter(Color.LTGRAY);
            iconImageLayout.addView(depthIcon);

            depthLabel = new TextView(context);
            RelativeLayout.LayoutParams cellTo1Params = new RelativeLayout.LayoutParams(cellWidth, iconSize);
            depthLabel.setLayoutParams(cellTo1Params);
            cellTo1Params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            depthLabel.setTextColor(Color.LTGRAY);
            depthLabel.setPadding(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
            depthLabel.setGravity(Gravity.CENTER);
            LauncherHelper.styleTextView(depthLabel, 12, fontSize, "FFFFFF", typeface, Typeface.NORMAL);
            mainLayout.addView(depthLabel);
            depthLabel.setText("Depth Effect");

        } else if (effectName == 4) {

            popIcon = new ImageView(context);
            int iconWidth = cellWidth / 3;
            int iconHeight = cellWidth / 2;
            RelativeLayout.LayoutParams cellIcn1Params = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
            cellIcn1Params.addRule(RelativeLayout.CENTER_IN_PARENT);
            popIcon.setLayoutParams(cellIcn1Params);
            popIcon.setPadding(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
            popIcon.setBackgroundColor(Color.TRANSPARENT);
            popIcon.setImageResource(R.drawable.ic_icon_pack);
            popIcon.setColorFilter(Color.LTGRAY);
            iconImageLayout.addView(popIcon);

            popLabel = new TextView(context);
            RelativeLayout.LayoutParams cellTo1Params = new RelativeLayout.LayoutParams(cellWidth, iconSize);
            popLabel.setLayoutParams(cellTo1Params);
            cellTo1Params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            popLabel.setTextColor(Color.LTGRAY);
            popLabel.setPadding(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
            popLabel.setGravity(Gravity.CENTER);
            LauncherHelper.styleTextView(popLabel, 12, fontSize, "FFFFFF", typeface, Typeface.NORMAL);
            mainLayout.addView(popLabel);
            popLabel.setText("Pop Effect");

        } else if (effectName == 5) {

            verticalFlipIcon = new ImageView(context);
            int iconWidth = cellWidth / 3;
            int iconHeight = cellWidth / 2;
            RelativeLayout.LayoutParams cellIcn1Params = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
            cellIcn1Params.addRule(RelativeLayout.CENTER_IN_PARENT);
            verticalFlipIcon.setLayoutParams(cellIcn1Params);
            verticalFlipIcon.setPadding(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
            verticalFlipIcon.setBackgroundColor(Color.TRANSPARENT);
            verticalFlipIcon.setImageResource(R.drawable.ic_icon_pack);
            verticalFlipIcon.setColorFilter(Color.LTGRAY);
            iconImageLayout.addView(verticalFlipIcon);

            verticalFlipLabel = new TextView(context);
            RelativeLayout.LayoutParams cellTo1Params = new RelativeLayout.LayoutParams(cellWidth, iconSize);
            verticalFlipLabel.setLayoutParams(cellTo1Params);
            cellTo1Params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            verticalFlipLabel.setTextColor(Color.LTGRAY);
            verticalFlipLabel.setPadding(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
            verticalFlipLabel.setGravity(Gravity.CENTER);
            LauncherHelper.styleTextView(verticalFlipLabel, 12, fontSize, "FFFFFF", typeface, Typeface.NORMAL);
            mainLayout.addView(verticalFlipLabel);
            verticalFlipLabel.setText("Vertical Flip Effect");

        } else if (effectName == 6) {

            horizontalFlipIcon = new ImageView(context);
            int iconWidth = cellWidth / 3;
            int iconHeight = cellWidth / 2;
            RelativeLayout.LayoutParams cellIcn1Params = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
            cellIcn1Params.addRule(RelativeLayout.CENTER_IN_PARENT);
            horizontalFlipIcon.setLayoutParams(cellIcn1Params);
            horizontalFlipIcon.setPadding(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
            horizontalFlipIcon.setBackgroundColor(Color.TRANSPARENT);
            horizontalFlipIcon.setImageResource(R.drawable.ic_icon_pack);
            horizontalFlipIcon.setColorFilter(Color.LTGRAY);
            iconImageLayout.addView(horizontalFlipIcon);

            horizontalFlipLabel = new TextView(context);
            RelativeLayout.LayoutParams cellTo1Params = new RelativeLayout.LayoutParams(cellWidth, iconSize);
            horizontalFlipLabel.setLayoutParams(cellTo1Params);
            cellTo1Params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            horizontalFlipLabel.setTextColor(Color.LTGRAY);
            horizontalFlipLabel.setPadding(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
            horizontalFlipLabel.setGravity(Gravity.CENTER);
            LauncherHelper.styleTextView(horizontalFlipLabel, 12, fontSize, "FFFFFF", typeface, Typeface.NORMAL);
            mainLayout.addView(horizontalFlipLabel);
            horizontalFlipLabel.setText("Horizontal Flip Effect");

        } else if (effectName == 7) {

            fadeOutIcon = new ImageView(context);
            int iconWidth = cellWidth / 3;
            int iconHeight = cellWidth / 2;
            RelativeLayout.LayoutParams cellIcn1Params = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
            cellIcn1Params.addRule(RelativeLayout.CENTER_IN_PARENT);
            fadeOutIcon.setLayoutParams(cellIcn1Params);
            fadeOutIcon.setPadding(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
            fadeOutIcon.setBackgroundColor(Color.TRANSPARENT);
            fadeOutIcon.setImageResource(R.drawable.ic_icon_pack);
            fadeOutIcon.setColorFilter(Color.LTGRAY);
            iconImageLayout.addView(fadeOutIcon);

            fadeOutLabel = new TextView(context);
            RelativeLayout.LayoutParams cellTo1Params = new RelativeLayout.LayoutParams(cellWidth, iconSize);
            fadeOutLabel.setLayoutParams(cellTo1Params);
            cellTo1Params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            fadeOutLabel.setTextColor(Color.LTGRAY);
            fadeOutLabel.setPadding(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
            fadeOutLabel.setGravity(Gravity.CENTER);
            LauncherHelper.styleTextView(fadeOutLabel, 12, fontSize, "FFFFFF", typeface, Typeface.NORMAL);
            mainLayout.addView(fadeOutLabel);
            fadeOutLabel.setText("Fade Out Effect");

        } else if (effectName == 8) {

            cubeIcon = new ImageView(context);
            int iconWidth = cellWidth / 3;
            int iconHeight = cellWidth / 2;
            RelativeLayout.LayoutParams cellIcn1Params = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
            cellIcn1Params.addRule(RelativeLayout.CENTER_IN_PARENT);
            cubeIcon.setLayoutParams(cellIcn1Params);
            cubeIcon.setPadding(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
            cubeIcon.setBackgroundColor(Color.TRANSPARENT);
            cubeIcon.setImageResource(R.drawable.ic_icon_pack);
            cubeIcon.setColorFilter(Color.LTGRAY);
            iconImageLayout.addView(cubeIcon);

            cubeLabel = new TextView(context);
            RelativeLayout.LayoutParams cellTo1Params = new RelativeLayout.LayoutParams(cellWidth, iconSize);
            cubeLabel.setLayoutParams(cellTo1Params);
            cellTo1Params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            cubeLabel.setTextColor(Color.LTGRAY);
            cubeLabel.setPadding(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
            cubeLabel.setGravity(Gravity.CENTER);
            LauncherHelper.styleTextView(cubeLabel, 12, fontSize, "FFFFFF", typeface, Typeface.NORMAL);
            mainLayout.addView(cubeLabel);
            cubeLabel.setText("Cube Effect");

        } else if (effectName == 9)  {

            noneIcon = new ImageView(context);
            int iconWidth = cellWidth / 3;
            int iconHeight = cellWidth / 2;
            RelativeLayout.LayoutParams cellIcn1Params = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
            cellIcn1Params.addRule(RelativeLayout.CENTER_IN_PARENT);
            noneIcon.setLayoutParams(cellIcn1Params);
            noneIcon.setPadding(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
            noneIcon.setBackgroundColor(Color.TRANSPARENT);
            noneIcon.setImageResource(R.drawable.ic_icon_pack);
            noneIcon.setColorFilter(Color.LTGRAY);
            iconImageLayout.addView(noneIcon);

            noneLabel = new TextView(context);
            RelativeLayout.LayoutParams cellTo1Params = new RelativeLayout.LayoutParams(cellWidth, iconSize);
            noneLabel.setLayoutParams(cellTo1Params);
            cellTo1Params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            noneLabel.setTextColor(Color.LTGRAY);
            noneLabel.setPadding(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
            noneLabel.setGravity(Gravity.CENTER);
            LauncherHelper.styleTextView(noneLabel, 12, fontSize, "FFFFFF", typeface, Typeface.NORMAL);
            mainLayout.addView(noneLabel);
            noneLabel.setText("None");
        }
    }

    /**
     * Builds one grid cell at (startX, startY) inside its row. The cell has an icon area on top
     * and a label strip at the bottom, and a tap selects the effect and plays the preview.
     */
    private RelativeLayout createEffectCell(Context context, int cellWidth, int cellHeight, int startX, int startY, int spacing, int effectName) {

        RelativeLayout cell1 = new RelativeLayout(context);
        cell1.setLayoutParams(new RelativeLayout.LayoutParams(cellWidth, cellHeight));
        cell1.setBackgroundColor(Color.TRANSPARENT);
        cell1.setX(startX);
        cell1.setY(startY);

        // For a 192-pixel row, iconSize is 64 and margin is 19. That gives a 109-pixel icon area,
        // and the label strip passed below is 83 pixels, so the two together fill the cell.
        int iconSize = cellHeight / 3;
        int margin = cellHeight / 10;

        RelativeLayout mainLayout = new RelativeLayout(context);
        mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(cellWidth, cellHeight));
        cell1.addView(mainLayout);

        RelativeLayout iconImageLayout = new RelativeLayout(context);
        iconImageLayout.setLayoutParams(new RelativeLayout.LayoutParams(cellWidth, cellHeight - (iconSize + margin)));
        iconImageLayout.setBackgroundColor(Color.TRANSPARENT);
        mainLayout.addView(iconImageLayout);

        // addEffectItem places the icon in iconImageLayout and the label in mainLayout. The label
        // aligns to mainLayout's bottom, below the icon area.
        addEffectItem(context, cellWidth, spacing, effectName, iconSize + margin, mainLayout, iconImageLayout);

        // The listener sits on mainLayout, which covers the whole cell, so a tap on the icon or
        // the label selects the effect. Selecting first means the pager already has the new
        // transformer when the auto-scroll starts.
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectEffect(effectName);
                startAutoScroll();
            }
        });

        return cell1;
    }

    /**
     * Sets up the shared state that the rest of onCreate relies on: the context and activity
     * fields, preferences, screen size, spacing, typeface, font size and the theme colours. It
     * also restyles the system bars to match the theme.
     */
    private void applyTheme() {

        context = this;
        activity = this;

        prefs = getSharedPreferences("com.lw.hud.cyberlauncher", Context.MODE_PRIVATE);

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // A 1080-pixel-wide screen gives a spacing of 27 px. This value feeds cell padding, the
        // preview width and the loading overlay.
        spacing = screenWidth / 40;

        // The return value of this read is not stored.
        prefs.getString("THEME_COLOR", "000000");
        String selectedTypeface = prefs.getString("SELECTED_TYPEFACE", "fonts/FjallaOne-Regular.ttf");
        // The typeface is loaded from the app's assets using the stored path. If no font has been
        // chosen, the default path shown here is used.
        typeface = Typeface.createFromAsset(getAssets(), selectedTypeface);
        fontSize = prefs.getInt("FONT_SIZE", 10);

        // This is an assignment inside the condition: it stores the dark-mode preference in
        // darkTheme and branches on it. Both themes share the grey secondary colour and differ
        // only in background, primary text and divider colours.
        if (darkTheme = prefs.getBoolean(AppConstants.darkModePrefKey, false)) {
            backgroundColor = "000000";
            primaryTextColor = "FFFFFF";
            secondaryTextColor = "909090";
            dividerColor = "282828";
        } else {
            backgroundColor = "FFFFFF";
            primaryTextColor = "000000";
            secondaryTextColor = "909090";
            dividerColor = "E8E8E8";
        }

        LauncherHelper.applyLanguage(activity, prefs);

        // From Android M onwards, light status-bar icons are requested only for the light theme.
        // Light navigation-bar icons are requested too from Android O onwards. Both bars take the
        // background colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
            if (!darkTheme) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(flags);
            activity.getWindow().setStatusBarColor(Color.parseColor("#" + backgroundColor));
            activity.getWindow().setNavigationBarColor(Color.parseColor("#" + backgroundColor));

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.parseColor("#" + backgroundColor));
            window.setStatusBarColor(Color.parseColor("#" + backgroundColor));
        }
    }

    /**
     * Detaching and reattaching the adapter makes the pager rebuild its pages. Because
     * getItemPosition returns POSITION_NONE, the fragments are recreated instead of reused. This
     * does nothing until onCreate has created the pager.
     */
    private void refreshAdapter() {
        if (pager != null) {
            pager.setAdapter(null);
            pager.setAdapter(adapter);
        }
    }

    /**
     * Raises the shared pagerAnimationChanged flag and stores the choice. The pages are then
     * rebuilt and the stored number is read back to get the transformer; 9 is only the fallback if
     * nothing was stored.
     */
    private void selectEffect(int effectName) {
        AppConstants.pagerAnimationChanged = true;

        prefs.edit().putInt("PAGER_ANIMATION_NO", effectName).apply();

        refreshAdapter();
        // The first argument true makes the pager draw its pages in reverse order while the
        // transformer runs.
        pager.setPageTransformer(true, LauncherHelper.getPageTransformer(prefs.getInt("PAGER_ANIMATION_NO", 9)));

        // All cells are reset before the switch. A number outside 1 to 9 therefore leaves every
        // cell in the secondary colour, although that number is still saved.
        resetColors();

        switch (effectName) {

            case 1:
                zoomIcon.setColorFilter(Color.parseColor("#" + primaryTextColor));
                zoomLabel.setTextColor(Color.parseColor("#" + primaryTextColor));
                break;

            case 2:
                gateIcon.setColorFilter(Color.parseColor("#" + primaryTextColor));
                gateLabel.setTextColor(Color.parseColor("#" + primaryTextColor));
                break;

            case 3:
                depthIcon.setColorFilter(Color.parseColor("#" + primaryTextColor));
                depthLabel.setTextColor(Color.parseColor("#" + primaryTextColor));
                break;

            case 4:
                popIcon.setColorFilter(Color.parseColor("#" + primaryTextColor));
                popLabel.setTextColor(Color.parseColor("#" + primaryTextColor));
                break;

            case 5:
                verticalFlipIcon.setColorFilter(Color.parseColor("#" + primaryTextColor));
                verticalFlipLabel.setTextColor(Color.parseColor("#" + primaryTextColor));
                break;

            case 6:
                horizontalFlipIcon.setColorFilter(Color.parseColor("#" + primaryTextColor));
                horizontalFlipLabel.setTextColor(Color.parseColor("#" + primaryTextColor));
                break;

            case 7:
                fadeOutIcon.setColorFilter(Color.parseColor("#" + primaryTextColor));
                fadeOutLabel.setTextColor(Color.parseColor("#" + primaryTextColor));
                break;

            case 8:
                cubeIcon.setColorFilter(Color.parseColor("#" + primaryTextColor));
                cubeLabel.setTextColor(Color.parseColor("#" + primaryTextColor));
                break;

            case 9:
                noneIcon.setColorFilter(Color.parseColor("#" + primaryTextColor));
                noneLabel.setTextColor(Color.parseColor("#" + primaryTextColor));
                break;
        }
    }

    // Flips the preview pager back and forth twice to demonstrate the selected animation.
    private void startAutoScroll() {

        scrollCount = 0;
        final Runnable r1 = new Runnable() {
            public void run() {

                // The runnable only flips between pages 0 and 1. These are the adapter's two
                // pages, and each animated setCurrentItem runs the current transformer.
                if (pager.getCurrentItem() == 0) {
                    pager.setCurrentItem(1, true);

                } else if (pager.getCurrentItem() == 1) {
                    pager.setCurrentItem(0, true);
                }
            }
        };

        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                scrollCount++;
                // The post comes before the count check, so the tick that reaches 2 still performs
                // its flip before the timer stops.
                handler.post(r1);
                if (scrollCount >= 2) {
                    timer.cancel();
                }
            }
        };
        // The delay is 200 ms and the period is 1000 ms. The pager's scroll duration factor of 6
        // slows each flip.
        timer.schedule(task, 200, 1000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView, which is why it comes
        // before the layout is built.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // applyTheme must come first, because every size and colour below depends on the fields it
        // sets.
        applyTheme();

        // With a 1080-pixel width and 27-pixel spacing, this is 720 + 40 + 9 = 769. It is
        // multiplied by 3 and divided by 3, giving 769 px for the preview pager's width.
        int effectWidth = (3 * (screenWidth * 2 / 3 + spacing * 3 / 2 + spacing / 3)) / 3;
        // On a 1920-pixel-tall screen the pager is 1344 px tall and the effects grid is 576 px.
        // grabZoneWidth is 110 % of the pager width, which is 845 px in that example.
        int effectHeight = (screenHeight * 70) / 100;
        int innerCellHeight = (screenHeight * 30) / 100;
        int topMargin = 0;
        int grabZoneWidth = (effectWidth * 110) / 100;

        RelativeLayout mainLayout = new RelativeLayout(context);
        mainLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mainLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        setContentView(mainLayout);

        RelativeLayout containerLayout = new RelativeLayout(context);
        // The outer container is aligned to the parent's bottom and then moved up by
        // innerCellHeight. This places it directly above the effects grid, which takes the bottom
        // 30 % of the screen.
        RelativeLayout.LayoutParams containerLayoutParams = new RelativeLayout.LayoutParams(effectWidth * 110, (screenHeight * 58) / 100);
        containerLayout.setLayoutParams(containerLayoutParams);
        containerLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        containerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        containerLayout.setY(-innerCellHeight);
        containerLayout.setBackgroundColor(Color.TRANSPARENT);
        mainLayout.addView(containerLayout);

        RelativeLayout containerLayout2 = new RelativeLayout(context);
        RelativeLayout.LayoutParams containerLayout2Params = new RelativeLayout.LayoutParams(effectWidth * 110, effectHeight);
        containerLayout2.setLayoutParams(containerLayout2Params);
        containerLayout2Params.addRule(RelativeLayout.CENTER_IN_PARENT);
        containerLayout.addView(containerLayout2);

        pager = new LockableViewPager(context);
        RelativeLayout.LayoutParams pagerParams = new RelativeLayout.LayoutParams(effectWidth, effectHeight);
        pager.setLayoutParams(pagerParams);
        pagerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        pager.setY((float) (screenHeight / 50));
        // The pager is given a generated id. FragmentStatePagerAdapter adds its fragments into the
        // container with that id.
        pager.setId(View.generateViewId());
        // Slows each page change sixfold, so the auto-scroll preview makes the transition easy to
        // watch.
        pager.setScrollDurationFactor(6.0);
        containerLayout2.addView(pager);

        adapter = new PageAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);

        // The bracket overlay is added to containerLayout after containerLayout2, so it draws
        // above the pager. It gets the primary text colour and the same 110 % width.
        RelativeLayout imageLayout = new BracketPatternView(context, primaryTextColor, grabZoneWidth);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(grabZoneWidth, (screenHeight * 58) / 100);
        imageLayout.setLayoutParams(imageParams);
        imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageLayout.setBackgroundColor(Color.TRANSPARENT);
        containerLayout.addView(imageLayout);

        int row3Height = (screenHeight * 30) / 100;
        RelativeLayout effectsLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams effectsLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, row3Height);
        effectsLayout.setLayoutParams(effectsLayoutParams);
        effectsLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        effectsLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        effectsLayout.setGravity(Gravity.CENTER);
        mainLayout.addView(effectsLayout);

        // The grid area is split into three equal rows. The rows are placed top, vertically
        // centred, and bottom by their rules.
        int row3ItemHeight = row3Height / 3;
        RelativeLayout effectsRowTop = new RelativeLayout(context);
        RelativeLayout.LayoutParams effectsRowTopParams = new RelativeLayout.LayoutParams(screenWidth, row3ItemHeight);
        effectsRowTop.setLayoutParams(effectsRowTopParams);
        effectsLayout.addView(effectsRowTop);

        RelativeLayout effectsRowMiddle = new RelativeLayout(context);
        RelativeLayout.LayoutParams effectsRowMiddleParams = new RelativeLayout.LayoutParams(screenWidth, row3ItemHeight);
        effectsRowMiddle.setLayoutParams(effectsRowMiddleParams);
        effectsLayout.addView(effectsRowMiddle);
        effectsRowMiddle.setBackgroundColor(Color.TRANSPARENT);
        effectsRowMiddleParams.addRule(RelativeLayout.CENTER_VERTICAL);

        RelativeLayout effectsRowBottom = new RelativeLayout(context);
        RelativeLayout.LayoutParams effectsRowBottomParams = new RelativeLayout.LayoutParams(screenWidth, row3ItemHeight);
        effectsRowBottom.setLayoutParams(effectsRowBottomParams);
        effectsLayout.addView(effectsRowBottom);
        effectsRowBottom.setBackgroundColor(Color.TRANSPARENT);
        effectsRowBottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        // Each cell is a third of the screen width, which is 360 px on a 1080-pixel screen. Cells
        // sit at x = 0, 360 and 720 within their row.
        int effectWidth2 = 3 * (screenWidth / 3) / 3;
        // Effects 1 to 3 go in the top row, 4 to 6 in the middle and 7 to 9 in the bottom. All
        // nine view pairs must exist before onResume calls selectEffect.
        effectsRowTop.addView(createEffectCell(context, effectWidth2, row3ItemHeight, 0, topMargin, spacing, 1));
        effectsRowTop.addView(createEffectCell(context, effectWidth2, row3ItemHeight, effectWidth2, topMargin, spacing, 2));
        effectsRowTop.addView(createEffectCell(context, effectWidth2, row3ItemHeight, effectWidth2 * 2, topMargin, spacing, 3));

        effectsRowMiddle.addView(createEffectCell(context, effectWidth2, row3ItemHeight, 0, topMargin, spacing, 4));
        effectsRowMiddle.addView(createEffectCell(context, effectWidth2, row3ItemHeight, effectWidth2, topMargin, spacing, 5));
        effectsRowMiddle.addView(createEffectCell(context, effectWidth2, row3ItemHeight, effectWidth2 * 2, topMargin, spacing, 6));

        effectsRowBottom.addView(createEffectCell(context, effectWidth2, row3ItemHeight, 0, topMargin, spacing, 7));
        effectsRowBottom.addView(createEffectCell(context, effectWidth2, row3ItemHeight, effectWidth2, topMargin, spacing, 8));
        effectsRowBottom.addView(createEffectCell(context, effectWidth2, row3ItemHeight, effectWidth2 * 2, topMargin, spacing, 9));

        // The header is added after the pager and grid, so it draws above them in mainLayout.
        addHeader(context, mainLayout);

        // The loading overlay is the last child added, so it would cover everything else. It
        // starts as GONE.
        loadingOverlay = LauncherHelper.createLoadingLayout(context, screenWidth, spacing,
                context.getResources().getString(R.string.please_wait), "#BFFFFFFF", "#000000");
        mainLayout.addView(loadingOverlay);
        loadingOverlay.setVisibility(View.GONE);
    }

    /**
     * Highlights the stored effect and applies its transformer each time the screen becomes
     * visible, using 9 when nothing has been saved. No auto-scroll is started from here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        selectEffect(prefs.getInt("PAGER_ANIMATION_NO", 9));
    }

    /**
     * Provides the two preview pages: a grid preview at position 0 and a line preview at position
     * 1. Its constructor is private, so only this activity creates it.
     */
    public static class PageAdapter extends FragmentStatePagerAdapter {
        private PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return GridPreviewFragment.newInstance(position);
                case 1:
                    return LinePreviewFragment.newInstance(position);
                // getCount is 2, so the pager never asks for another position and this default
                // branch is not reached in practice.
                default:
                    return GridPreviewFragment.newInstance(position);
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

        /**
         * Returning POSITION_NONE tells the pager that every current fragment is stale. This is
         * what makes refreshAdapter rebuild both pages.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
