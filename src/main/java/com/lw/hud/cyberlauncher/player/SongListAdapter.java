/*
 * Feeds a list of SongItem rows to a list view and supports section lookup by the first character
 * of each sort key. getView inflates song_list_item only for a new row view and caches its
 * children in a ViewHolder stored as the view's tag. On every call, including reuse, it fills the
 * text, the formatted duration and the view tags. The list is held by reference, so changes to it
 * show once the list view redraws after notifyDataSetChanged.
 */
package com.lw.hud.cyberlauncher.player;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

import java.util.ArrayList;

public class SongListAdapter extends BaseAdapter implements SectionIndexer {

    ArrayList<SongItem> songs;
    Context context;
    /**
     * Shared by all rows and reassigned on every getView call, so it only matches the row being
     * built in that call.
     */
    ViewHolder holder;
    Typeface typeface;
    String colorHex;

    /**
     * Song List Adapter.
     *
     * @param songs     ArrayList of all songs.
     * @param context   Context of application.
     */
    public SongListAdapter(ArrayList<SongItem> songs, Context context, String backgroundColorString, Typeface tf) {
        this.songs = songs;
        this.context = context;
        colorHex = backgroundColorString;
        typeface = tf;
    }

    @Override
    public int getCount() {
        return songs.size();
    }

    @Override
    public Object getItem(int position) {
        return songs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public int getPositionForSection(int section) {
        // Linear scan for the first song whose upper-cased sort key starts with the section's
        // character code. For example, section 65 matches a key starting with 'a' or 'A'. Returns
        // -1 when none does.
        for (int i=0; i < getCount(); i++) {
            if (songs.get(i).getSortKey().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the first character's code as it is, without upper-casing, and throws on an
        // empty key.
        return songs.get(position).getSortKey().charAt(0);
    }

    @Override
    public Object[] getSections() {
        // An empty array means no section labels are offered.
        return new Object[0];
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater =
                    (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.song_list_item, null);
            holder = new ViewHolder();
            LinearLayout songLL = (LinearLayout) convertView.findViewById(R.id.songLL);

            holder.titleView = (TextView) convertView.findViewById(R.id.songTitleTV);
            holder.descriptionView = (TextView) convertView.findViewById(R.id.songDescTV);
            holder.timeView = (TextView) convertView.findViewById(R.id.songTimeTV);
            holder.textContainer = (LinearLayout) convertView.findViewById(R.id.songTextBaseLay);
            holder.albumView = (ImageView) convertView.findViewById(R.id.imageAlbum);
            // The colour is applied only when a row is inflated; recycled rows keep it.
            holder.albumView.setBackgroundColor(Color.parseColor("#"+colorHex));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SongItem song = songs.get(position);

        // setting the title
        holder.titleView.setText(song.getTitle());
        holder.titleView.setTextColor(Color.BLACK);
        holder.titleView.setTypeface(typeface);
        // setting the description
        holder.descriptionView.setText(song.getArtist());
        holder.descriptionView.setTextColor(Color.BLACK);
        holder.descriptionView.setTypeface(typeface);

        // formatting duration
        int duration = 3;
        try {
            duration = Integer.parseInt(String.valueOf(song.getDuration()));
        } catch (NumberFormatException e) {
            // No necessity for this one..
        }
        holder.timeView.setText(LauncherHelper.formatDuration(duration));
        holder.timeView.setTextColor(Color.BLACK);
        holder.timeView.setTypeface(typeface);

        // Add tags to albumView and textContainer
        holder.albumView.setTag(R.string.TAG_SONG_PATH, song.getPath());
        holder.albumView.setTag(R.string.TAG_SONG_POS, position);
        holder.albumView.setTag(R.string.TAG_ICON_NUM, song.getIconNumber());
        holder.textContainer.setTag(R.string.TAG_SONG_PATH, song.getPath());

        return convertView;
    }

    static class ViewHolder {
        TextView titleView, descriptionView, timeView;
        ImageView albumView;
        LinearLayout textContainer;
    }
}
