/*
 * Concrete NotesViews: a RelativeLayout that NotesScreen.setupNotesViews fills and then registers
 * its eight layer and part containers with through bindViews. The getters only return those stored
 * references, so each returns null until bindViews has run. Click handlers in NotesScreen reach
 * the dialog and list through these getters, partly by way of weatherHelper.getNotesViews().
 */
package com.lw.hud.cyberlauncher.notes;

import android.content.Context;
import android.widget.RelativeLayout;

public class NotesViews extends NotesViewsBase {
    /**
     * Package-private, so code in this package can read these directly as well as through the
     * getters.
     */
    RelativeLayout notesFullScreenLayout, addNoteStartButtonLayout, addNotesDialogLayout;
    RelativeLayout titleEditTextLayout, descriptionEditTextLayout, saveNoteButtonLayout;
    RelativeLayout showNotesLayout;
    RelativeLayout addNoteHeadingButtonLayout;

    // Constructor for the NotesViews class, calls the constructor of the parent class
    public NotesViews(Context context) {
        super(context);
    }

    // Method for binding views to this custom view class
    public void bindViews(RelativeLayout notesFullScreenLayout1, RelativeLayout addNoteStartButtonLayout1, RelativeLayout addNotesDialogLayout1, RelativeLayout titleEditTextLayout1, RelativeLayout descriptionEditTextLayout1, RelativeLayout saveNoteButtonLayout1, RelativeLayout showNotesLayout1, RelativeLayout addNoteHeadingButtonLayout1) {
        // Only stores references; the views were already added to the hierarchy by
        // setupNotesViews, and a second call replaces all eight.
        this.notesFullScreenLayout = notesFullScreenLayout1;
        this.addNoteStartButtonLayout = addNoteStartButtonLayout1;
        this.addNotesDialogLayout = addNotesDialogLayout1;
        this.titleEditTextLayout = titleEditTextLayout1;
        this.descriptionEditTextLayout = descriptionEditTextLayout1;
        this.saveNoteButtonLayout = saveNoteButtonLayout1;
        this.showNotesLayout = showNotesLayout1;
        this.addNoteHeadingButtonLayout = addNoteHeadingButtonLayout1;
    }

    // Override methods for getting views from this custom view class
    @Override
    public RelativeLayout getAddNoteHeadingButtonBV() {
        return this.addNoteHeadingButtonLayout;
    }

    @Override
    public RelativeLayout getAddNoteStartButtonBV() {
        return this.addNoteStartButtonLayout;
    }

    @Override
    public RelativeLayout getAddNotesDialogBV() {
        return this.addNotesDialogLayout;
    }

    @Override
    public RelativeLayout getDescriptionEditTextBV() {
        return this.descriptionEditTextLayout;
    }

    @Override
    public RelativeLayout getNotesFullScreenBV() {
        return this.notesFullScreenLayout;
    }

    @Override
    public RelativeLayout getSaveNoteButtonBV() {
        return this.saveNoteButtonLayout;
    }

    @Override
    public RelativeLayout getShowNotesBV() {
        // Hidden by NotesScreen's delete handler when the list empties and by its item-click
        // handler when editing starts.
        return this.showNotesLayout;
    }

    @Override
    public RelativeLayout getTitleEditTextBV() {
        return this.titleEditTextLayout;
    }
}
