/*
 * Builds the expanded folder overlay: a header row with an editable folder title and an
 * edit/confirm icon, and a four-column grid of the folder's contents below it, stored in
 * AppConstants.overlayLayout and returned to the caller. Renaming runs through listeners. Touching
 * the title makes it focusable. Gaining focus shows the confirm icon and a tinted background.
 * Confirming by icon tap, Done or Enter writes the name into the TAG_APP_NAME tag of
 * AppConstants.backgroundView and calls saveFolderName, while Back in TitleEditText ends editing
 * without saving. The static editIcon and titleEditor fields let those listeners and TitleEditText
 * reach the current panel's views.
 */
package com.lw.hud.cyberlauncher.apps;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.model.MenuNode;
import com.lw.hud.cyberlauncher.setting.font.TabViewPager;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;
import com.lw.hud.cyberlauncher.utils.WrapContentGridLayoutManager;

import java.util.List;

/**
 * Renders the expanded folder overlay panel that shows folder
 * contents in a grid and supports renaming the folder.
 */
public class FolderPanel {
    /**
     * Static so TitleEditText.onKeyPreIme can reach it; each createFolderPanel call overwrites
     * both fields, so they always refer to the most recently built panel.
     */
    static ImageView editIcon;
    static TitleEditText titleEditor;

    public static RelativeLayout createFolderPanel(final Context context, final Activity activity, int containerWidth,
                                                   final List<MenuNode> contentsList, final String initialTitle,
                                                   final String colorHex, Typeface fontFace, int textSize,
                                                   String textColor, TabViewPager viewPager, int sideLength) {
        // Clears the folder-selection flag on entry; FolderScreen.confirmSelection clears the same
        // flag when a selection is confirmed.
        AppConstants.folderSelectionActive = false;
        LauncherHelper.setStatusAndNavBarColors(activity, "33000000", "33000000");
        // Example for a 1080 px container: panelMargin = 27, innerGap = (1080 - 162) / 5 = 183
        // (integer division), itemSize = 1080 - 135 = 945.
        final int panelMargin = containerWidth / 40;
        int innerGap = ((containerWidth) - (panelMargin * 6)) / 5;
        int itemSize = (containerWidth - (containerWidth / 8));

        AppConstants.overlayLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        panelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        panelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The overlay sits at the bottom with a top margin of innerGap / 3 and a bottom margin of
        // four panelMargins (108 px at 1080).
        panelParams.setMargins(0, innerGap / 3, 0, panelMargin * 4);
        AppConstants.overlayLayout.setLayoutParams(panelParams);

        RelativeLayout innerContainer = new RelativeLayout(context);
        // The header row is itemSize wide and innerGap tall; the grid is later shifted down by
        // innerGap so the two do not overlap.
        innerContainer.setLayoutParams(new RelativeLayout.LayoutParams(itemSize, innerGap));
        AppConstants.overlayLayout.addView(innerContainer);

        // Title and icon row height: 108 px for a 1080 px container; the icon is a square of this
        // size.
        final int labelRowHeight = containerWidth / 10;

        titleEditor = new TitleEditText(context);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, labelRowHeight);
        titleParams.addRule(RelativeLayout.ALIGN_LEFT);
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        titleEditor.setLayoutParams(titleParams);
        titleEditor.setText(initialTitle);
        titleEditor.setPadding((panelMargin * 3) / 2, 0, 0, 0);
        titleEditor.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        titleEditor.setBackgroundColor(Color.TRANSPARENT);
        titleEditor.setSingleLine(true);
        titleEditor.setMaxLines(1);
        titleEditor.setLines(1);
        titleEditor.clearFocus();
        LauncherHelper.styleTextView(titleEditor, 24, textSize, textColor, fontFace, Typeface.NORMAL);
        innerContainer.addView(titleEditor);
        // The title starts out non-focusable so the keyboard does not open when the panel appears;
        // the touch listener below re-enables focus.
        titleEditor.setFocusable(false);
        titleEditor.hasFocus();
        titleEditor.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Making the view focusable on touch and returning false lets EditText's normal
                // touch handling run, so this same tap gives it focus and triggers the focus
                // listener.
                v.setFocusable(true);
                v.setFocusableInTouchMode(true);
                return false;
            }
        });
        editIcon = new ImageView(context);
        RelativeLayout.LayoutParams editParams = new RelativeLayout.LayoutParams(labelRowHeight, labelRowHeight);
        editParams.setMargins(0, 0, (panelMargin * 3) / 2, 0);
        editIcon.setLayoutParams(editParams);
        editIcon.setImageResource(R.drawable.edit);
        editParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        editParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Hidden until the title gains focus; while visible it shows the confirm image and acts as
        // the save button.
        editIcon.setVisibility(View.INVISIBLE);
        innerContainer.addView(editIcon);
        editIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving the new name into the background view's tag lets FolderPopupBuilder read
                // it later as the folder name.
                AppConstants.backgroundView.setTag(R.string.TAG_APP_NAME, titleEditor.getText().toString());
                titleEditor.clearFocus();
                titleEditor.setEnabled(false);
                titleEditor.setBackgroundColor(Color.TRANSPARENT);
                editIcon.setImageResource(R.drawable.edit);
                editIcon.setVisibility(View.INVISIBLE);
                // Restores the full-width title with no right margin, undoing the space that the
                // focus branch reserved for the icon.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(containerWidth, labelRowHeight);
                params.setMargins(0, 0, 0, 0);
                params.addRule(RelativeLayout.ALIGN_LEFT);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                titleEditor.setLayoutParams(params);
                // Uses the first folder item to identify the folder being renamed, so contentsList
                // must not be empty here.
                saveFolderName(context, contentsList.get(0), titleEditor);
                titleEditor.setFocusable(true);
                titleEditor.setFocusableInTouchMode(true);
            }
        });
        titleEditor.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // While editing, a right margin of two row heights (216 px at 1080) keeps the
                // title text clear of the confirm icon.
                if (hasFocus) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(containerWidth, labelRowHeight);
                    params.setMargins(0, 0, labelRowHeight * 2, 0);
                    params.addRule(RelativeLayout.ALIGN_LEFT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    titleEditor.setLayoutParams(params);
                    editIcon.setVisibility(View.VISIBLE);
                    editIcon.setImageResource(R.drawable.right);
                    titleEditor.setBackgroundColor(Color.parseColor("#33FFFFFF"));
                } else {
                    titleEditor.setBackgroundColor(Color.TRANSPARENT);
                    editIcon.setImageResource(R.drawable.edit);
                    editIcon.setVisibility(View.INVISIBLE);
                    titleEditor.setEnabled(true);
                }
            }
        });
        titleEditor.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter arrives as a key event, while the soft keyboard's Done arrives as an
                // action id with a null event; both confirm the rename.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    titleEditor.clearFocus();
                    editIcon.setVisibility(View.INVISIBLE);
                    editIcon.setImageResource(R.drawable.edit);
                    AppConstants.backgroundView.setTag(R.string.TAG_APP_NAME, titleEditor.getText().toString());
                    saveFolderName(context, contentsList.get(0), titleEditor);
                    titleEditor.setBackgroundColor(Color.TRANSPARENT);
                }
                // Returning false leaves the editor's default action handling in place after the
                // save.
                return false;
            }
        });
        RecyclerView folderGrid = new RecyclerView(context);
        folderGrid.setLayoutParams(new LinearLayout.LayoutParams(itemSize, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Placed one header height down, with matching bottom padding, so the grid begins below
        // the title row.
        folderGrid.setY(innerGap);
        folderGrid.setPadding(0, 0, 0, innerGap);
        AppConstants.overlayLayout.addView(folderGrid);
        // Registering a listener makes the grid clickable, so taps on its empty area are consumed
        // by the grid and do not reach the views behind it.
        folderGrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Icon shape, font and sizing for the grid items are read from AppConstants.weatherHelper
        // rather than from this method's parameters.
        folderGrid.setAdapter(new AppGridAdapter(context, activity, contentsList, AppConstants.weatherHelper.getScreenWidth(), colorHex, AppConstants.weatherHelper.getTypeface(), AppConstants.weatherHelper.getIconShapeWidth(), AppConstants.weatherHelper.getLabelFontSize(), AppConstants.weatherHelper.getIconShapeHeight(), AppConstants.weatherHelper.getIconShapeNumber(), AppConstants.weatherHelper.getUnitSize(), AppConstants.weatherHelper.getIconShapeColor(), AppConstants.weatherHelper.getIconImageWidth(), AppConstants.weatherHelper.getIconImageHeight()));
        // Four columns; the wrap-content manager lets the grid's height follow its rows so the
        // overlay sizes to its content.
        LinearLayoutManager layoutManager = new WrapContentGridLayoutManager(context, 4);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        folderGrid.setLayoutManager(layoutManager);
        Animation entryAnim = AnimationUtils.loadAnimation(context, R.anim.bottom_up);
        // The whole overlay slides in using the bottom_up animation; the caller is responsible for
        // adding the returned layout to a parent.
        AppConstants.overlayLayout.startAnimation(entryAnim);
        return AppConstants.overlayLayout;
    }

    /**
     * Updates the folder's visible label on the home screen when backgroundView is a
     * RelativeLayout with exactly two children and a TextView second, ellipsizing long names at
     * the end, then persists the name through IconArranger keyed by the node's summary.
     */
    private static void saveFolderName(Context context, MenuNode node, EditText editText) {
        if ((((RelativeLayout) AppConstants.backgroundView).getChildCount() == 2) && (((RelativeLayout) AppConstants.backgroundView).getChildAt(1) instanceof TextView)) {
            TextView textView = (TextView) ((RelativeLayout) AppConstants.backgroundView).getChildAt(1);
            textView.setText(editText.getText().toString());
            textView.setEllipsize(TextUtils.TruncateAt.END);
        }
        IconArranger.saveIconSettings(context, node.getSummary(), editText.getText().toString());
    }

    /**
     * EditText subclass that intercepts Back before the keyboard consumes it and ends title
     * editing without calling saveFolderName, so the typed text is not persisted; returning false
     * lets the keyboard still handle Back and close.
     */
    @SuppressLint("AppCompatCustomView")
    public static class TitleEditText extends EditText {

        public TitleEditText(Context context) {
            super(context);
        }

        @Override
        public boolean onKeyPreIme(int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                titleEditor.clearFocus();
                titleEditor.setBackgroundColor(Color.TRANSPARENT);
                editIcon.setImageResource(R.drawable.edit);
                editIcon.setVisibility(View.INVISIBLE);
                titleEditor.setEnabled(false);
            }
            return false;
        }
    }
}
