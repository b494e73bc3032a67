/*
 * Supplies one row per Note in the list it was built with, which NotesScreen passes as
 * AppConstants.shortcutList. The constructor copies screen width, unit size, typeface and theme
 * color from AppConstants.weatherHelper once, so later theme changes reach only a newly built
 * adapter. getView reuses row views through ViewHolder and resizes and restyles them each time a
 * row is bound.
 */
package com.lw.hud.cyberlauncher.notes;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

import java.util.ArrayList;

public class NotesListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, not copied; NotesScreen reloads notes into this same list and then calls
     * notifyDataSetChanged, which is how new or deleted notes reach the rows.
     */
    private ArrayList<Note> notes;
    private int screenWidth;
    private int margin;
    /**
     * Theme color digits without '#'; each use prepends '#' and a two-digit alpha before
     * Color.parseColor, so it must be six hex digits for parsing to succeed.
     */
    private String colorHex;
    private Typeface typeface;

    public NotesListAdapter(ArrayList<Note> notes, Context context, Activity activity) {
        this.notes = notes;
        this.context = context;
        this.screenWidth = AppConstants.weatherHelper.getScreenWidth();
        LauncherHelper.isExternalStorageMounted();
        this.margin = AppConstants.weatherHelper.getUnitSize();
        this.typeface = AppConstants.weatherHelper.getTypeface();
        this.colorHex = AppConstants.weatherHelper.getThemeColor();
    }

    @Override
    public int getCount() {
        return notes.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself; NotesScreen's click handlers read the Note from the shared
        // list by position instead of through this method.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // A row is inflated only when the list offers no recycled view; its holder is stored as
        // the tag so recycled rows skip findViewById. The faint background (alpha 0x26, about 15%)
        // is set only here, once per inflated row.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.notes_list_row_layout, null);

            viewHolder = new ViewHolder();

            viewHolder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.noteListRowLayout);
            viewHolder.rowLayout.setBackgroundColor(Color.parseColor("#26" + this.colorHex));
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.title);
            viewHolder.descriptionView = (TextView) convertView.findViewById(R.id.description);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Any exception while binding is caught and the row is returned with whatever styling had
        // already been applied.
        try {
            // Example with screenWidth 1080 and margin 20: the row is 1040 x 180 and shifted 20
            // right, leaving equal 20 margins on both sides.
            viewHolder.rowLayout.setLayoutParams(new AbsListView.LayoutParams(this.screenWidth - margin * 2, this.screenWidth / 6));
            viewHolder.rowLayout.setX(margin);
            LauncherHelper.setRoundedGroupBackground(viewHolder.rowLayout, "40" + this.colorHex, "00000000", 0, 20);
            Note note = notes.get(position);

            note.getId();
            String title = note.getTitle();
            String description = note.getDescription();


            // Title and description are each screenWidth / 12 high (90 in the example) and 920
            // wide; setY moves the description down by 90 so the two stack to fill the 180-high
            // row.
            viewHolder.titleView.setLayoutParams(new RelativeLayout.LayoutParams(this.screenWidth - margin * 8, this.screenWidth / 12));
            viewHolder.titleView.setText(title);
            viewHolder.titleView.setTextColor(Color.parseColor("#80" + this.colorHex));
            viewHolder.titleView.setGravity(Gravity.CENTER_VERTICAL);
            LauncherHelper.styleTextView(viewHolder.titleView, 14, AppConstants.weatherHelper.getLabelFontSize(), AppConstants.weatherHelper.getLabelColor(), typeface, 1);
            viewHolder.titleView.setEllipsize(TextUtils.TruncateAt.END);
            viewHolder.titleView.setMaxLines(1);
            // pad is 18 for a 1080 screen, giving both texts 54 left and 18 right padding.
            int pad = this.screenWidth / 60;
            viewHolder.titleView.setPadding(3 * pad, 0, pad, 0);

            viewHolder.descriptionView.setLayoutParams(new RelativeLayout.LayoutParams(this.screenWidth - margin * 8, this.screenWidth / 12));
            viewHolder.descriptionView.setText(description);
            viewHolder.descriptionView.setY(this.screenWidth / 12f);
            viewHolder.descriptionView.setTextColor(Color.DKGRAY);
            viewHolder.descriptionView.setGravity(Gravity.CENTER_VERTICAL);
            LauncherHelper.styleTextView(viewHolder.descriptionView, 12, AppConstants.weatherHelper.getLabelFontSize(), AppConstants.weatherHelper.getLabelColor(), typeface, 0);
            viewHolder.descriptionView.setEllipsize(TextUtils.TruncateAt.END);
            viewHolder.descriptionView.setMaxLines(1);
            viewHolder.descriptionView.setPadding(3 * pad, 0, pad, 0);
        } catch (Exception e) {
        }

        return convertView;
    }

    static class ViewHolder {
        TextView titleView;
        TextView descriptionView;
        RelativeLayout rowLayout;
    }

}
