/*
 * Builds the notes screen inside a NotesViews container and wires up adding, editing and deleting
 * notes. setupNotesViews loads notes from AppDatabase into the static AppConstants.shortcutList
 * and builds three stacked layers: an add button shown when the list is empty, the edit dialog,
 * and the list with its heading. It then hands these layers to NotesViews.bindViews. Every save or
 * delete writes to the database, reloads into that same shared list and calls notifyDataSetChanged
 * on the adapter built over it. editingNoteIndex and AppConstants.editingExistingNote, set when a
 * row is tapped, decide which id the save handler passes to saveNote.
 */
package com.lw.hud.cyberlauncher.notes;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.data.AppDatabase;
import com.lw.hud.cyberlauncher.themesui.logoshape.LogoShapeView;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

import java.util.ArrayList;

public class NotesScreen {

    private Context context;
    private Activity activity;
    private int layoutWidth;
    private int screenHeight;
    private int padding;
    private NotesListAdapter listAdapter;
    private String themeName;
    /**
     * Id of the note opened by an item click, passed to db.saveNote while
     * AppConstants.editingExistingNote is true; -1 until a row is tapped.
     */
    private int editingNoteIndex = -1;
    /**
     * Passed to db.saveNote for new notes; nothing in this class assigns it, so it stays -1.
     */
    private int selectedNoteIndex = -1;
    private Typeface typeface;

    public NotesScreen(Context context, Activity activity, SharedPreferences prfs, String themeName, int screenWidth, int screenHeight, int padding, Typeface appfont) {
        this.context = context;
        this.activity = activity;
        this.themeName = themeName;
        this.layoutWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.padding = padding;
        this.typeface = appfont;
    }

    /**
     * Builds the yes/no box that the long-click handler puts into AppConstants.dockLayout. pos is
     * a note id taken from Note.getId, not a list position, and it is what deleteNote receives.
     * The parameters shadow the same-named fields, and padding here is a local screenWidth / 40
     * rather than the field.
     */
    private RelativeLayout createDeleteConfirmation(Context context, int screenWidth, String themeName, Typeface typeface, int pos) {
        int padding = screenWidth / 40;
        int boxWidth = screenWidth * 3 / 4;
        // For screenWidth 1080: padding 27, box 810 wide and 607 high (810 * 3 / 4 with integer
        // division).
        int boxHeight = boxWidth * 3 / 4;

        //box
        RelativeLayout logoShapeView = new LogoShapeView(context, boxWidth, boxHeight, themeName);
        RelativeLayout.LayoutParams logoShapeViewParams = new RelativeLayout.LayoutParams(boxWidth, boxHeight);
        logoShapeView.setLayoutParams(logoShapeViewParams);
        logoShapeViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        logoShapeView.setBackgroundColor(Color.TRANSPARENT);

        //text layout
        RelativeLayout textLayout = new RelativeLayout(context);
        // For a 1080 screen the title strip is 594 x 121 (810 - 8 * 27, 607 / 5), placed 108 from
        // the left and 135 from the top of the box.
        textLayout.setLayoutParams(new RelativeLayout.LayoutParams(boxWidth - padding * 8, boxHeight / 5));
        textLayout.setBackgroundColor(Color.BLACK);
        textLayout.setX(4 * padding);
        textLayout.setY(5 * padding);
        logoShapeView.addView(textLayout);

        //text
        TextView titleTextView = new TextView(context);
        RelativeLayout.LayoutParams titleTextViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleTextView.setLayoutParams(titleTextViewParams);
        titleTextViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleTextView.setText(context.getResources().getString(R.string.delete_note));
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        titleTextView.setMaxLines(1);
        titleTextView.setGravity(Gravity.CENTER);
        LauncherHelper.styleTextView(titleTextView, 14, AppConstants.weatherHelper.getLabelFontSize(), AppConstants.weatherHelper.getLabelColor(), typeface, 1);
        textLayout.addView(titleTextView);

        //yes/no layout
        final RelativeLayout yesNoContainerLayout = new RelativeLayout(context);
        // For a 1080 screen the button row is 540 x 86, placed at y = 455 - 67 = 388 inside the
        // 607-high box.
        RelativeLayout.LayoutParams yesNoContainerLayoutParams = new RelativeLayout.LayoutParams(boxWidth - padding * 10, boxHeight / 7);
        yesNoContainerLayout.setLayoutParams(yesNoContainerLayoutParams);
        yesNoContainerLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        yesNoContainerLayout.setBackgroundColor(Color.TRANSPARENT);
        yesNoContainerLayout.setY((boxHeight * 3 / 4) - padding * 5 / 2);
        logoShapeView.addView(yesNoContainerLayout);

        //yes
        final RelativeLayout yesLayout = new RelativeLayout(context);
        // Each button is (boxWidth - 13 * padding) / 2 wide, 229 for a 1080 screen; aligning one
        // left and one right in the 540-wide row leaves an 82 gap between them.
        RelativeLayout.LayoutParams yesLayoutParams = new RelativeLayout.LayoutParams((boxWidth - padding * 13) / 2, RelativeLayout.LayoutParams.MATCH_PARENT);
        yesLayout.setLayoutParams(yesLayoutParams);
        yesLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        yesLayout.setBackgroundColor(Color.BLACK);
        yesNoContainerLayout.addView(yesLayout);
        LauncherHelper.setRoundedGroupBackground(yesLayout, "80" + AppConstants.weatherHelper.getThemeColor(), AppConstants.weatherHelper.getThemeColor(), 2, 10);

        TextView yesTextView = new TextView(context);
        RelativeLayout.LayoutParams yesTextViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        yesTextView.setLayoutParams(yesTextViewParams);
        yesTextViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        yesTextView.setText(context.getResources().getString(R.string.yes));
        yesTextView.setTextColor(Color.WHITE);
        yesTextView.setEllipsize(TextUtils.TruncateAt.END);
        yesTextView.setMaxLines(1);
        yesTextView.setGravity(Gravity.CENTER);
        LauncherHelper.styleTextView(yesTextView, 12, AppConstants.weatherHelper.getLabelFontSize(), AppConstants.weatherHelper.getLabelColor(), typeface, 0);
        yesLayout.addView(yesTextView);

        yesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes by note id, then reloads into the shared list the adapter holds; the
                // reload must come before notifyDataSetChanged at the end so the rows reflect the
                // deletion.
                AppDatabase db = new AppDatabase(context);
                db.open();
                db.deleteNote(pos);
                db.loadNotes(AppConstants.shortcutList);
                db.close();

                // Closing the box hides the whole dock that holds it.
                if (AppConstants.dockLayout != null) {
                    AppConstants.dockLayout.setVisibility(View.GONE);
                }

                // When the last note is gone, the list layer is hidden and the start button is
                // shown again. This goes through weatherHelper.getNotesViews(), so it relies on
                // that returning the container bound in setupNotesViews.
                if (AppConstants.shortcutList.size() == 0) {
                    AppConstants.weatherHelper.getNotesViews().getShowNotesBV().setVisibility(View.GONE);
                    AppConstants.weatherHelper.getNotesViews().getAddNoteStartButtonBV().setVisibility(View.VISIBLE);
                }

                listAdapter.notifyDataSetChanged();
            }
        });

        //no
        final RelativeLayout noLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams noLayoutParams = new RelativeLayout.LayoutParams((boxWidth - padding * 13) / 2, RelativeLayout.LayoutParams.MATCH_PARENT);
        noLayout.setLayoutParams(noLayoutParams);
        noLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        noLayout.setBackgroundColor(Color.BLACK);
        yesNoContainerLayout.addView(noLayout);
        LauncherHelper.setRoundedGroupBackground(noLayout, "80" + AppConstants.weatherHelper.getThemeColor(), AppConstants.weatherHelper.getThemeColor(), 2, 10);

        TextView noTextView = new TextView(context);
        RelativeLayout.LayoutParams noTextViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        noTextView.setLayoutParams(noTextViewParams);
        noTextViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        noTextView.setText(context.getResources().getString(R.string.no));
        noTextView.setTextColor(Color.WHITE);
        noTextView.setEllipsize(TextUtils.TruncateAt.END);
        noTextView.setMaxLines(1);
        noTextView.setGravity(Gravity.CENTER);
        LauncherHelper.styleTextView(noTextView, 12, AppConstants.weatherHelper.getLabelFontSize(), AppConstants.weatherHelper.getLabelColor(), typeface, 0);
        noLayout.addView(noTextView);
        noLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No only closes the box; nothing is deleted and the list is untouched.
                if (AppConstants.dockLayout != null) {
                    AppConstants.dockLayout.setVisibility(View.GONE);
                }
            }
        });
        return logoShapeView;
    }


    // the part's first child is a RelativeLayout holding the view the click handlers read
    private void addPart(RelativeLayout part, View child, int width, int height, float x, float y) {
        // Positions part in its parent's coordinates, then nests child (stretched and padded)
        // inside a rounded inner layout. The click handlers reach an EditText through
        // part.getChildAt(0).getChildAt(0), so nothing may be added to part before this call. The
        // rounded background uses themeName as the color string, with an 80 alpha prefix (half
        // opacity) for the fill.
        part.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        part.setX(x);
        part.setY(y);
        RelativeLayout inner = new RelativeLayout(context);
        inner.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        LauncherHelper.setRoundedGroupBackground(inner, "80" + themeName, themeName, 2, 10);
        child.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        child.setPadding(padding, padding, padding, padding);
        inner.addView(child);
        part.addView(inner);
    }

    /**
     * Shared look for the "+" and "Save" buttons, styled with the same label settings that note
     * titles use.
     */
    private TextView buttonText(String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        LauncherHelper.styleTextView(textView, 14, AppConstants.weatherHelper.getLabelFontSize(), AppConstants.weatherHelper.getLabelColor(), typeface, 1);
        return textView;
    }

    /**
     * Top gravity so text in the tall note field starts at the top instead of the vertical middle.
     */
    private EditText editText(String hint) {
        EditText editText = new EditText(context);
        editText.setHint(hint);
        editText.setGravity(Gravity.TOP);
        editText.setTextColor(Color.WHITE);
        editText.setHintTextColor(Color.GRAY);
        editText.setTypeface(typeface);
        return editText;
    }

    public void setupNotesViews(final NotesViews notesViews) {
        // A new list replaces AppConstants.shortcutList before loading, and the adapter below is
        // built over this instance. Later saves and deletes reload into it in place, which reaches
        // the rows only while shortcutList still points at this list; calling this method again
        // creates a new list and a new adapter.
        AppConstants.shortcutList = new ArrayList<>();
        AppDatabase db = new AppDatabase(context);
        db.open();
        db.loadNotes(AppConstants.shortcutList);
        db.close();

        notesViews.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        //full screen layout
        notesViews.setBackgroundColor(Color.DKGRAY);
        // Layers are added in this order: start button, dialog, list. Later children draw on top,
        // which is why opening the dialog from the list hides the list first.
        final RelativeLayout notesFullScreenLayout = new RelativeLayout(context);
        notesViews.addView(notesFullScreenLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        //button to start the notes screen if there are no notes
        final RelativeLayout addNoteStartButtonLayout = new RelativeLayout(context);
        // The start button and the list layer take opposite visibility from the loaded count, so
        // an empty list shows only the button.
        addNoteStartButtonLayout.setVisibility(AppConstants.shortcutList.size() > 0 ? View.GONE : View.VISIBLE);
        // Example with layoutWidth 1080 and screenHeight 1920: a 540 x 192 button at x 270, y 960
        // - 96 = 864, centered both ways.
        addPart(addNoteStartButtonLayout, buttonText("+"), this.layoutWidth / 2, this.screenHeight / 10, this.layoutWidth / 4f, this.screenHeight / 2f - this.screenHeight / 20f);
        notesFullScreenLayout.addView(addNoteStartButtonLayout);

        //new note dialog layout
        final RelativeLayout addNotesDialogLayout = new RelativeLayout(context);
        addNotesDialogLayout.setVisibility(View.GONE);
        // Clickable so that touches on the dialog's empty area are consumed instead of reaching
        // the start button underneath.
        addNotesDialogLayout.setClickable(true);
        addNotesDialogLayout.setBackgroundColor(Color.DKGRAY);
        notesFullScreenLayout.addView(addNotesDialogLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        final RelativeLayout titleEditTextLayout = new RelativeLayout(context);
        final RelativeLayout descriptionEditTextLayout = new RelativeLayout(context);
        final RelativeLayout saveNoteButtonLayout = new RelativeLayout(context);
        // The fields stack downward. With screenHeight 1920, layoutWidth 1080 and padding 20:
        // title is 1040 x 160 at y 192; note is 1040 x 640 at y 192 + 160 + 40 = 392; Save is 360
        // x 137 at x 360, y 392 + 640 + 40 = 1072.
        addPart(titleEditTextLayout, editText("Title"), this.layoutWidth - 4 * this.padding, this.screenHeight / 12, 2 * this.padding, this.screenHeight / 10f);
        addPart(descriptionEditTextLayout, editText("Note"), this.layoutWidth - 4 * this.padding, this.screenHeight / 3, 2 * this.padding, this.screenHeight / 10f + this.screenHeight / 12f + 2 * this.padding);
        addPart(saveNoteButtonLayout, buttonText("Save"), this.layoutWidth / 3, this.screenHeight / 14, this.layoutWidth / 3f, this.screenHeight / 10f + this.screenHeight / 12f + this.screenHeight / 3f + 4 * this.padding);


        addNotesDialogLayout.addView(titleEditTextLayout);
        addNotesDialogLayout.addView(descriptionEditTextLayout);
        addNotesDialogLayout.addView(saveNoteButtonLayout);

        //list view layout
        final RelativeLayout showNotesLayout = new RelativeLayout(context);
        showNotesLayout.setVisibility(AppConstants.shortcutList.size() > 0 ? View.VISIBLE : View.GONE);
        notesFullScreenLayout.addView(showNotesLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        //heading
        TextView headingTextView = new TextView(context);
        // The heading leaves a square of screenHeight / 10 at the right for the add button: 888
        // wide with the example sizes.
        RelativeLayout.LayoutParams headingTextViewParams = new RelativeLayout.LayoutParams(this.layoutWidth - this.screenHeight / 10, this.screenHeight / 10);
        headingTextView.setLayoutParams(headingTextViewParams);
        headingTextView.setText("Notes");
        headingTextView.setTextSize(20);
        headingTextView.setGravity(Gravity.CENTER_VERTICAL);
        headingTextView.setPadding(2 * this.padding, 2 * this.padding, 2 * this.padding, 2 * this.padding);
        LauncherHelper.styleTextView(headingTextView, 30, AppConstants.weatherHelper.getLabelFontSize(), this.themeName, typeface, 1);
        showNotesLayout.addView(headingTextView);

        //add button
        final RelativeLayout addNoteHeadingButtonLayout = new RelativeLayout(context);
        // With the example sizes the button is 152 x 152 at x 1080 - 192 + 20 = 908, y 20, inside
        // the heading's 192-high band.
        addPart(addNoteHeadingButtonLayout, buttonText("+"), this.screenHeight / 10 - 2 * this.padding, this.screenHeight / 10 - 2 * this.padding, this.layoutWidth - this.screenHeight / 10f + this.padding, this.padding);

        //list view
        ListView notesListView = new ListView(context);
        // The list starts below the heading (y = screenHeight / 10) and is screenHeight -
        // screenHeight / 6 tall, which is 1600 for 1920.
        notesListView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, this.screenHeight - this.screenHeight / 6));
        headingTextView.setLayoutParams(headingTextViewParams);
        notesListView.setY(this.screenHeight / 10f);
        notesListView.setDivider(context.getResources().getDrawable(android.R.color.transparent));
        // The gap between rows is one unit size; the divider itself is drawn transparent.
        notesListView.setDividerHeight(AppConstants.weatherHelper.getUnitSize());
        this.listAdapter = new NotesListAdapter(AppConstants.shortcutList, context, activity);

        notesListView.setAdapter(this.listAdapter);
        notesListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the shared list, which is the same list the adapter counts, so
                // it matches the tapped row.
                Note stickyNote = AppConstants.shortcutList.get(position);
                int index = stickyNote.getId();
                String title = stickyNote.getTitle();
                String description = stickyNote.getDescription();

                AppConstants.weatherHelper.getNotesViews().getShowNotesBV().setVisibility(View.GONE);
                AppConstants.weatherHelper.getNotesViews().getAddNotesDialogBV().setVisibility(View.VISIBLE);

                // Fills the dialog fields through weatherHelper.getNotesViews(), which relies on
                // bindViews below having run on the container that weatherHelper returns.
                EditText editTextTitle = (EditText) (((RelativeLayout) AppConstants.weatherHelper.getNotesViews().getTitleEditTextBV().getChildAt(0)).getChildAt(0));
                editTextTitle.setText(title);

                EditText editTextDescription = (EditText) (((RelativeLayout) AppConstants.weatherHelper.getNotesViews().getDescriptionEditTextBV().getChildAt(0)).getChildAt(0));
                editTextDescription.setText(description);

                // Marks the dialog as editing this note's id, which the save handler reads. The
                // flag is static, so both plus buttons reset it to false.
                AppConstants.editingExistingNote = true;
                editingNoteIndex = index;
            }
        });

        notesListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                Note stickyNote = AppConstants.shortcutList.get(position);
                final int index = stickyNote.getId();

                // Replaces whatever the dock held with a fresh confirmation for this note's id;
                // returning true consumes the long press, so no item click follows.
                AppConstants.dockLayout.removeAllViews();
                AppConstants.dockLayout.addView(createDeleteConfirmation(context, layoutWidth, themeName, typeface, index));
                AppConstants.dockLayout.setVisibility(View.VISIBLE);

                return true;
            }
        });

        showNotesLayout.addView(addNoteHeadingButtonLayout);
        showNotesLayout.addView(notesListView);

        // Registers the layers with notesViews; this must run before anything reads them through
        // the NotesViews getters.
        notesViews.bindViews(notesFullScreenLayout, addNoteStartButtonLayout, addNotesDialogLayout, titleEditTextLayout, descriptionEditTextLayout, saveNoteButtonLayout, showNotesLayout, addNoteHeadingButtonLayout);


        // Clears leftovers from an earlier edit and switches to new-note mode; the list layer is
        // already hidden whenever this button is visible.
        addNoteStartButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText editTextTitle = (EditText) (((RelativeLayout) titleEditTextLayout.getChildAt(0)).getChildAt(0));
                editTextTitle.setText("");
                EditText editTextDescription = (EditText) (((RelativeLayout) descriptionEditTextLayout.getChildAt(0)).getChildAt(0));
                editTextDescription.setText("");
                AppConstants.editingExistingNote = false;
                addNotesDialogLayout.setVisibility(View.VISIBLE);
            }
        });

        // Same steps as the start button, but the list layer is visible here and must be hidden or
        // it would stay drawn over the dialog.
        addNoteHeadingButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText editTextTitle = (EditText) (((RelativeLayout) titleEditTextLayout.getChildAt(0)).getChildAt(0));
                editTextTitle.setText("");
                EditText editTextDescription = (EditText) (((RelativeLayout) descriptionEditTextLayout.getChildAt(0)).getChildAt(0));
                editTextDescription.setText("");
                AppConstants.editingExistingNote = false;
                showNotesLayout.setVisibility(View.GONE);
                addNotesDialogLayout.setVisibility(View.VISIBLE);
            }
        });

        saveNoteButtonLayout.setOnClickListener(new View.OnClickListener() {
            private void saveNote() {
                EditText editTextTitle = (EditText) (((RelativeLayout) titleEditTextLayout.getChildAt(0)).getChildAt(0));
                String title = editTextTitle.getText().toString();
                EditText editTextDescription = (EditText) (((RelativeLayout) descriptionEditTextLayout.getChildAt(0)).getChildAt(0));
                String description = editTextDescription.getText().toString();

                // Empty note text blocks saving and keeps the dialog open with a toast, while an
                // empty title alone is replaced with the no_title string. Whitespace-only text
                // counts as non-empty.
                if (!description.equals("")) {
                    if (title.equals("")) {
                        title = context.getResources().getString(R.string.no_title);
                    }

                    AppDatabase db = new AppDatabase(context);
                    db.open();
                    String cleanString = description.replace("'", "'");
                    // Existing notes are saved under the id taken from the tapped row, and new
                    // ones under selectedNoteIndex.
                    if (AppConstants.editingExistingNote) {
                        db.saveNote(editingNoteIndex, title, cleanString);
                    } else {
                        db.saveNote(selectedNoteIndex, title, cleanString);
                    }
                    // The reload into the shared list must come before the visibility checks
                    // below, because they read its size.
                    db.loadNotes(AppConstants.shortcutList);
                    db.close();

                    editTextTitle.setText("");
                    editTextDescription.setText("");

                    // After a save the start button stays hidden, and the list layer is shown only
                    // if the reload produced notes.
                    addNoteStartButtonLayout.setVisibility(View.GONE);
                    addNotesDialogLayout.setVisibility(View.GONE);

                    if (AppConstants.shortcutList.size() > 0) {
                        showNotesLayout.setVisibility(View.VISIBLE);
                    }

                } else {
                    Toast.makeText(context, "" + context.getResources().getString(R.string.please_write), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onClick(View v) {
                // The keyboard is hidden before saving; notifyDataSetChanged runs even when the
                // toast path saved nothing, which just redraws the same rows.
                LauncherHelper.hideKeyboard(activity);
                saveNote();
                listAdapter.notifyDataSetChanged();
            }
        });
    }
}
