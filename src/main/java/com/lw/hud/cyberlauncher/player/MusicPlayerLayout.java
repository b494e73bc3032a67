/*
 * Declares the music player views a player layout must expose, as a RelativeLayout subclass with
 * abstract getters. The getters cover the base view, the transport and list buttons, the song text
 * views, the seek bar and the equalizer. MusicPlayerViewHolder implements them from references set
 * by its bindViews.
 */
package com.lw.hud.cyberlauncher.player;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public abstract class MusicPlayerLayout extends RelativeLayout{

    public MusicPlayerLayout(Context context) {
        super(context);
    }

    public abstract RelativeLayout getMusicBaseView();
    public abstract RelativeLayout getPlayButtonView();
    public abstract RelativeLayout getNextButtonView();
    public abstract RelativeLayout getPreviousButtonView();
    public abstract RelativeLayout getSongsListButtonView();
    public abstract TextView getSongNameView();
    public abstract TextView getSingerNameView();
    public abstract TextView getSongStartTimeView();
    public abstract TextView getSongEndTimeView();
    public abstract SeekBar getSeekBarView();

    public abstract RelativeLayout getShuffleButtonView();
    public abstract RelativeLayout getRepeatButtonView();
    public abstract RelativeLayout getAlbumButtonView();
    public abstract RelativeLayout getMusicSongListBackView();
    public abstract EqualizerView getEqualizerView();

}
