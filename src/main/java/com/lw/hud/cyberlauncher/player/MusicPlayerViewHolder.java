/*
 * Stores references to the music player's views and returns them through the getters declared by
 * MusicPlayerLayout. The constructor only creates the layout, so bindViews must run before the
 * getters are used; until then each returns null. The holder keeps the views passed in rather than
 * creating them or adding them as children. Whoever builds the views therefore decides where they
 * are placed.
 */
package com.lw.hud.cyberlauncher.player;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class MusicPlayerViewHolder extends MusicPlayerLayout{
    /**
     * Container and button views; each is set by bindViews and stays null until it runs.
     */
    RelativeLayout musicBaseView, playButtonView, nextButtonView, previousButtonView, songsListButtonView;
    /**
     * Text views for the song title, the artist, and the elapsed and total time, all supplied by
     * bindViews.
     */
    TextView songNameView;
    TextView singerNameView;
    TextView songStartTimeView;
    TextView songEndTimeView;
    SeekBar seekBarView;
    /**
     * Buttons beyond play, next and previous, plus the back view of the song list.
     */
    RelativeLayout shuffleButtonView, repeatButtonView, albumButtonView, musicSongListBackView;
    /**
     * The equalizer is kept with the other player views so this one holder reaches all of them.
     */
    EqualizerView equalizerView;

    /**
     * Constructor.
     *
     * @param context   Context of application.
     */
    public MusicPlayerViewHolder(Context context) {
        // Passes the context to the RelativeLayout constructor; no view is created or bound here.
        super(context);
    }

    /**
     * Method to bind views.
     *
     * @param musicBaseView         MusicBaseView.
     * @param playButtonView        PlayButtonView.
     * @param nextButtonView        NextButtonView.
     * @param previousButtonView    PreviousButtonView.
     * @param songsListButtonView   SongsListButtonView.
     * @param songNameView          SongNameView.
     * @param singerNameView        SingerNameView.
     * @param songStartTimeView     SongStartTimeView.
     * @param songEndTimeView       SongEndTimeView.
     * @param seekBarView           SeekBarView.
     */
    public void bindViews(RelativeLayout musicBaseView, RelativeLayout playButtonView, RelativeLayout nextButtonView,
                          RelativeLayout previousButtonView, RelativeLayout songsListButtonView,
                          TextView songNameView, TextView singerNameView, TextView songStartTimeView,
                          TextView songEndTimeView, SeekBar seekBarView, RelativeLayout shuffleButtonView,
                          RelativeLayout repeatButtonView, RelativeLayout albumButtonView,
                          RelativeLayout musicSongListBackView, EqualizerView equalizerView) {

        // Assigns each of the fifteen parameters to its field one to one. Calling again replaces
        // every reference, and a null argument leaves the matching getter returning null.
        this.musicBaseView = musicBaseView;
        this.playButtonView = playButtonView;
        this.nextButtonView = nextButtonView;
        this.previousButtonView = previousButtonView;
        this.songsListButtonView = songsListButtonView;
        this.songNameView = songNameView;
        this.singerNameView = singerNameView;
        this.songStartTimeView = songStartTimeView;
        this.songEndTimeView = songEndTimeView;
        this.seekBarView = seekBarView;
        this.shuffleButtonView = shuffleButtonView;
        this.repeatButtonView = repeatButtonView;
        this.albumButtonView = albumButtonView;
        this.musicSongListBackView = musicSongListBackView;
        this.equalizerView = equalizerView;
    }

    /**
     * Each getter returns the reference stored by bindViews, or null if bindViews has not run yet.
     */
    @Override
    public RelativeLayout getMusicBaseView() {
        return musicBaseView;
    }

    @Override
    public RelativeLayout getPlayButtonView() {
        return playButtonView;
    }

    @Override
    public RelativeLayout getNextButtonView() {
        return nextButtonView;
    }

    @Override
    public RelativeLayout getPreviousButtonView() {
        return previousButtonView;
    }

    @Override
    public RelativeLayout getSongsListButtonView() {
        return songsListButtonView;
    }

    @Override
    public TextView getSongNameView() {
        return songNameView;
    }

    @Override
    public TextView getSingerNameView() {
        return singerNameView;
    }

    @Override
    public TextView getSongStartTimeView() {
        return songStartTimeView;
    }

    @Override
    public TextView getSongEndTimeView() {
        return songEndTimeView;
    }

    @Override
    public SeekBar getSeekBarView() {
        return seekBarView;
    }

    @Override
    public RelativeLayout getShuffleButtonView() {
        return shuffleButtonView;
    }

    @Override
    public RelativeLayout getRepeatButtonView() {
        return repeatButtonView;
    }

    @Override
    public RelativeLayout getAlbumButtonView() {
        return albumButtonView;
    }

    @Override
    public RelativeLayout getMusicSongListBackView() {
        return musicSongListBackView;
    }

    @Override
    public EqualizerView getEqualizerView() {
        return equalizerView;
    }
}
