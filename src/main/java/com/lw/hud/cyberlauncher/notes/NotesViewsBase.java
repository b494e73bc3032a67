/*
 * Abstract RelativeLayout declaring one getter per container of the notes screen, so code holding
 * only this base type can reach the list, dialog, edit-field and button containers; NotesViews
 * implements them from the references stored by bindViews.
 */
package com.lw.hud.cyberlauncher.notes;

import android.content.Context;
import android.widget.RelativeLayout;

public abstract class NotesViewsBase extends RelativeLayout  {

    public NotesViewsBase(Context context) {
        super(context);
    }
    public abstract RelativeLayout getDescriptionEditTextBV();
    public abstract RelativeLayout getTitleEditTextBV();
    public abstract RelativeLayout getSaveNoteButtonBV() ;
    public abstract RelativeLayout getNotesFullScreenBV();
    public abstract RelativeLayout getAddNoteStartButtonBV();
    public abstract RelativeLayout getAddNotesDialogBV();
    public abstract RelativeLayout getShowNotesBV();
    public abstract RelativeLayout getAddNoteHeadingButtonBV();

}
