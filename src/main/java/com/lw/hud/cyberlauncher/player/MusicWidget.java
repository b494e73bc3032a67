/*
 * Builds and drives a full-screen music player. setViewHolder lays out album art, an equalizer,
 * title and artist, a seek bar with times, five transport buttons and a song-list overlay, wires
 * their listeners, and then either starts LoadSongsTask or asks for storage permission.
 * LoadSongsTask reads music entries from the media store in the background and hands the list back
 * on the UI thread. A single MediaPlayer is created lazily by playSong, reused for each track and
 * dropped on errors or stopMusic. currentSong, shuffle and repeat are shared by the buttons and
 * the completion listener to pick the next track, while setPlaying keeps the play label, equalizer
 * and once-a-second progress updates in step.
 */
package com.lw.hud.cyberlauncher.player;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

import java.io.InputStream;
import java.util.ArrayList;

public class MusicWidget {

    /**
     * Null until playSong creates it, and set back to null by stopMusic or a failed track, so the
     * listeners check for null before using it.
     */
    public MediaPlayer mediaPlayer;

    private Context context;
    private Activity activity;
    private String themeColor;
    private int width, height;
    private Typeface typeface;
    private MusicPlayerViewHolder viewHolder;
    private ImageView albumImage;
    private ListView songListView;
    private ArrayList<SongItem> songs = new ArrayList<>();
    /**
     * Index into songs of the shown track; -1 means none is chosen yet, which the previous and
     * next arithmetic and LoadSongsTask both rely on.
     */
    private int currentSong = -1;
    private boolean shuffle, repeat;
    /**
     * Created on the constructing thread, so progressTask runs on that thread's looper.
     */
    private Handler handler = new Handler();

    // moves the time label and the seek bar while a song plays
    private Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // The task re-posts itself only while playback is running, so pausing or reaching the
            // end stops the loop without an explicit cancel.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                viewHolder.getSongStartTimeView().setText(LauncherHelper.formatDuration(mediaPlayer.getCurrentPosition()));
                // The seek bar's range is 0 to 100 (setMax in setViewHolder), so progress is sent
                // as a percentage of the duration.
                viewHolder.getSeekBarView().setProgress(LauncherHelper.getPercent(mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration()));
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Only keeps references and sizes; no views exist until setViewHolder runs.
     */
    public MusicWidget(Context context, Activity activity, SharedPreferences prefs, String themeColor, int width, int height, boolean loaded, Typeface typeface) {
        this.context = context;
        this.activity = activity;
        this.themeColor = themeColor;
        this.width = width;
        this.height = height;
        this.typeface = typeface;
    }

    // a part of the player at (x, y) with an optional label, styled as the notes and quotes buttons
    private RelativeLayout addPart(RelativeLayout parent, String label, int w, int h, float x, float y) {
        // Parts are placed absolutely with setX and setY; with a null label the part stays bare,
        // which setViewHolder uses for the base layer, the album circle and the list overlay.
        RelativeLayout part = new RelativeLayout(context);
        part.setLayoutParams(new RelativeLayout.LayoutParams(w, h));
        part.setX(x);
        part.setY(y);
        if (label != null) {
            part.addView(addText(label, RelativeLayout.LayoutParams.MATCH_PARENT, h, 0, 0));
            LauncherHelper.setRoundedGroupBackground(part, "80" + themeColor, themeColor, 2, 10);
        }
        parent.addView(part);
        return part;
    }

    /**
     * A centred label sized to the given box, styled with the shared label font size and colour
     * from AppConstants.weatherHelper; the caller adds it to a parent.
     */
    private TextView addText(String text, int w, int h, float x, float y) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new RelativeLayout.LayoutParams(w, h));
        textView.setX(x);
        textView.setY(y);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        LauncherHelper.styleTextView(textView, 14, AppConstants.weatherHelper.getLabelFontSize(), AppConstants.weatherHelper.getLabelColor(), typeface, 1);
        return textView;
    }

    /**
     * Must run before any playback call, since playSong, showSong and setPlaying reach their views
     * through viewHolder. Rows are stacked top-down, with y growing by each row's height plus a
     * gap of height/40. The album circle is width/2 square at x = width/4, so it sits centred.
     */
    public void setViewHolder(final MusicPlayerViewHolder viewHolder) {
        this.viewHolder = viewHolder;
        viewHolder.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        viewHolder.setBackgroundColor(Color.DKGRAY);

        // The base layer holds every player control, so the song-list overlay, added later to the
        // same holder, draws on top of all of them.
        RelativeLayout musicBaseView = addPart(viewHolder, null, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, 0, 0);

        //album art
        float y = height / 12f;
        RelativeLayout albumButtonView = addPart(musicBaseView, null, width / 2, width / 2, width / 4f, y);
        LauncherHelper.setCircleBackground(albumButtonView, "80" + themeColor, themeColor, 2);
        albumImage = new ImageView(context);
        albumImage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        albumButtonView.addView(albumImage);

        //equalizer
        y += width / 2f + height / 40f;
        EqualizerView equalizerView = new EqualizerView(context, themeColor);
        // The equalizer spans 90% of the width and starts at width/20, leaving equal margins on
        // both sides.
        equalizerView.setLayoutParams(new RelativeLayout.LayoutParams(width * 9 / 10, height / 12));
        equalizerView.setX(width / 20f);
        equalizerView.setY(y);
        equalizerView.setBackgroundColor(Color.TRANSPARENT); // a layout draws itself only with a background
        musicBaseView.addView(equalizerView);

        //song, singer
        y += height / 12f + height / 40f;
        TextView songNameView = addText("", width, height / 20, 0, y);
        musicBaseView.addView(songNameView);
        y += height / 20f;
        TextView singerNameView = addText("", width, height / 24, 0, y);
        musicBaseView.addView(singerNameView);

        //times and seek bar
        y += height / 24f + height / 40f;
        // Start and end times take the outer sixths of the row and the seek bar the middle two
        // thirds; width 600 gives 100, 400 and 100 pixels.
        TextView songStartTimeView = addText("0:00", width / 6, height / 20, 0, y);
        musicBaseView.addView(songStartTimeView);
        SeekBar seekBarView = new SeekBar(context);
        seekBarView.setLayoutParams(new RelativeLayout.LayoutParams(width * 2 / 3, height / 20));
        seekBarView.setX(width / 6f);
        seekBarView.setY(y);
        seekBarView.setMax(100);
        musicBaseView.addView(seekBarView);
        TextView songEndTimeView = addText("0:00", width / 6, height / 20, width * 5 / 6f, y);
        musicBaseView.addView(songEndTimeView);

        //controls: shuffle, previous, play, next, repeat
        y += height / 20f + height / 40f;
        // Five buttons of width/6 with gaps of width/36: for width 600 that is 100 and 16, giving
        // x = 16, 132, 248, 364, 480, so the last ends at 580.
        int buttonWidth = width / 6, gap = width / 36;
        RelativeLayout shuffleButtonView = addPart(musicBaseView, "\u21C4", buttonWidth, width / 8, gap, y);
        RelativeLayout previousButtonView = addPart(musicBaseView, "\u25C0\u25C0", buttonWidth, width / 8, gap * 2 + buttonWidth, y);
        RelativeLayout playButtonView = addPart(musicBaseView, "\u25B6", buttonWidth, width / 8, gap * 3 + buttonWidth * 2, y);
        RelativeLayout nextButtonView = addPart(musicBaseView, "\u25B6\u25B6", buttonWidth, width / 8, gap * 4 + buttonWidth * 3, y);
        RelativeLayout repeatButtonView = addPart(musicBaseView, "\u21BB", buttonWidth, width / 8, gap * 5 + buttonWidth * 4, y);
        // Shuffle and repeat start off and dimmed; their click handlers switch the alpha between
        // 0.4 and 1 together with the flag.
        shuffleButtonView.setAlpha(0.4f);
        repeatButtonView.setAlpha(0.4f);

        //song list button
        y += width / 8f + height / 40f;
        RelativeLayout songsListButtonView = addPart(musicBaseView, "\u2630", width / 3, width / 8, width / 3f, y);

        //song list, over the player; Back closes it (Launcher)
        final RelativeLayout musicSongListBackView = addPart(viewHolder, null, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, 0, 0);
        musicSongListBackView.setBackgroundColor(Color.WHITE); // the song rows are written in black
        // Clickable, so taps on the open list do not pass through to the player controls
        // underneath.
        musicSongListBackView.setClickable(true);
        // Hidden until the list button or the album art opens it; picking a song hides it again.
        musicSongListBackView.setVisibility(View.GONE);
        songListView = new ListView(context);
        songListView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        musicSongListBackView.addView(songListView);

        // Hands every built view to the holder, so later code reaches them through its getters.
        viewHolder.bindViews(musicBaseView, playButtonView, nextButtonView, previousButtonView, songsListButtonView,
                songNameView, singerNameView, songStartTimeView, songEndTimeView, seekBarView, shuffleButtonView,
                repeatButtonView, albumButtonView, musicSongListBackView, equalizerView);

        playButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no player yet this starts the current track; while currentSong is still -1,
                // playSong returns without doing anything.
                if (mediaPlayer == null) {
                    playSong(currentSong);
                } else if (mediaPlayer.isPlaying()) {
                    // Pause keeps the prepared player, so the next tap resumes from the same
                    // position through start.
                    mediaPlayer.pause();
                    setPlaying(false);
                } else {
                    mediaPlayer.start();
                    setPlaying(true);
                }
            }
        });
        nextButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playNext();
            }
        });
        previousButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (songs.size() > 0) {
                    // Shuffle takes a random index from LauncherHelper.randomInt; otherwise it
                    // steps back and wraps, so with 5 songs an index of 0 or -1 goes to 4 and
                    // index 3 goes to 2.
                    playSong(shuffle ? LauncherHelper.randomInt(songs.size()) : (currentSong <= 0 ? songs.size() - 1 : currentSong - 1));
                }
            }
        });
        shuffleButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shuffle = !shuffle;
                v.setAlpha(shuffle ? 1f : 0.4f);
            }
        });
        repeatButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                repeat = !repeat;
                v.setAlpha(repeat ? 1f : 0.4f);
            }
        });
        // Shared by the list button and the album art; both only reveal the overlay.
        View.OnClickListener openSongList = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                musicSongListBackView.setVisibility(View.VISIBLE);
            }
        };
        songsListButtonView.setOnClickListener(openSongList);
        albumButtonView.setOnClickListener(openSongList);
        songListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The song index comes from a tag on the row's album view rather than from
                // position, so each row must carry an Integer under TAG_SONG_POS.
                View album = view.findViewById(R.id.imageAlbum);
                playSong((Integer) album.getTag(R.string.TAG_SONG_POS));
                musicSongListBackView.setVisibility(View.GONE);
            }
        });
        seekBarView.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; the setProgress calls from progressTask and showSong
                // arrive with fromUser false and are ignored here.
                if (fromUser && mediaPlayer != null) {
                    // The long cast keeps duration times progress from overflowing int; a 240000
                    // ms track at progress 50 seeks to 120000 ms.
                    mediaPlayer.seekTo((int) ((long) mediaPlayer.getDuration() * progress / 100));
                    viewHolder.getSongStartTimeView().setText(LauncherHelper.formatDuration(mediaPlayer.getCurrentPosition()));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Launcher starts LoadSongsTask once the permission is granted (request 23)
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            new LoadSongsTask(context, themeColor).execute(new Void[0]);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 23);
        }
    }

    /**
     * Steps forward with wrap-around: with 5 songs, index 4 goes to 0, and from -1 playback starts
     * at 0. Shuffle replaces the step with a random index. Does nothing while the list is empty.
     */
    private void playNext() {
        if (songs.size() > 0) {
            playSong(shuffle ? LauncherHelper.randomInt(songs.size()) : (currentSong + 1) % songs.size());
        }
    }

    private void playSong(int position) {
        // Out-of-range positions, including -1 and any index while songs is empty, are ignored, so
        // callers need no checks of their own.
        if (position < 0 || position >= songs.size()) {
            return;
        }
        // The display is updated and currentSong set before loading, so a track that fails to load
        // still stays selected.
        showSong(position);
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                // The listener is attached only when the player is created and stays on that
                // object for every later track: repeat replays currentSong, otherwise playNext
                // advances.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (repeat) {
                            playSong(currentSong);
                        } else {
                            playNext();
                        }
                    }
                });
            }
            // reset returns the reused player to its idle state so a new data source can be set;
            // prepare is synchronous and runs on the calling thread.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(songs.get(position).getPath());
            mediaPlayer.prepare();
            mediaPlayer.start();
            setPlaying(true);
        } catch (Exception e) {
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
            setPlaying(false);
        }
    }

    private void showSong(int position) {
        // Sets currentSong and fills in the title, artist, zeroed start time and seek bar without
        // touching playback, which lets LoadSongsTask preview the first song.
        currentSong = position;
        SongItem song = songs.get(position);
        viewHolder.getSongNameView().setText(song.getTitle());
        viewHolder.getSingerNameView().setText(song.getArtist());
        viewHolder.getSongStartTimeView().setText(LauncherHelper.formatDuration(0));
        viewHolder.getSeekBarView().setProgress(0);
        // The media-store duration arrives as a string of milliseconds; a missing or non-numeric
        // value leaves 0, which is then formatted as the end time.
        long duration = 0;
        try {
            duration = Long.parseLong(song.getDuration());
        } catch (NumberFormatException e) {
            // no duration stored
        }
        viewHolder.getSongEndTimeView().setText(LauncherHelper.formatDuration(duration));

        Bitmap albumArt = null;
        try {
            // Album art is read from the media store's album-art content URI, using the album id
            // stored as iconNumber; a missing image or failed open is swallowed and the circle is
            // cleared.
            InputStream in = context.getContentResolver().openInputStream(ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), song.getIconNumber()));
            albumArt = BitmapFactory.decodeStream(in);
            in.close();
        } catch (Exception e) {
            // no album art
        }
        albumImage.setImageDrawable(albumArt != null ? new CircleBitmapDrawable(albumArt) : null);
    }

    /**
     * Any pending progress update is removed before one may be posted, so at most one update loop
     * runs however often this is called.
     */
    private void setPlaying(boolean playing) {
        ((TextView) viewHolder.getPlayButtonView().getChildAt(0)).setText(playing ? "\u275A\u275A" : "\u25B6");
        viewHolder.getEqualizerView().setAnimating(playing);
        handler.removeCallbacks(progressTask);
        if (playing) {
            handler.post(progressTask);
        }
    }

    /**
     * Callable before setViewHolder: the null check skips setPlaying, which would touch the
     * holder's views.
     */
    public void stopMusic() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (viewHolder != null) {
            setPlaying(false);
        }
    }

    /**
     * Runs the media-store query off the UI thread; onPostExecute then swaps the result in on the
     * UI thread, where the list view and currentSong are touched.
     */
    public class LoadSongsTask extends AsyncTask<Void, Void, ArrayList<SongItem>> {

        private Context taskContext;
        private String colorHex;

        public LoadSongsTask(Context context, String colorHex) {
            this.taskContext = context;
            this.colorHex = colorHex;
        }

        @Override
        protected ArrayList<SongItem> doInBackground(Void... params) {
            ArrayList<SongItem> list = new ArrayList<>();
            // The column order fixes the cursor indexes 0 to 4 read below.
            String[] columns = {MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DATA,
                    MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.ALBUM_ID};
            // Only rows flagged as music are returned, sorted by title, so indexes into songs
            // follow title order.
            Cursor cursor = taskContext.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns,
                    MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE + " ASC");
            // A null cursor yields an empty list, leaving the player with nothing to play.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    SongItem song = new SongItem();
                    song.setTitle(cursor.getString(0));
                    song.setArtist(cursor.getString(1));
                    song.setPath(cursor.getString(2));
                    song.setDuration(cursor.getString(3));
                    song.setIconNumber(cursor.getLong(4));
                    // The title doubles as the sort key.
                    song.setSortKey(cursor.getString(0));
                    list.add(song);
                }
                cursor.close();
            }
            return list;
        }

        @Override
        protected void onPostExecute(ArrayList<SongItem> result) {
            // The previous list is replaced rather than merged, so a repeated run keeps only the
            // latest query result.
            songs = result;
            songListView.setAdapter(new SongListAdapter(songs, taskContext, colorHex, typeface));
            // Only previews the first song when nothing has been chosen yet and at least one song
            // exists; playback still waits for a tap.
            if (currentSong < 0 && songs.size() > 0) {
                showSong(0);
            }
        }
    }
}
