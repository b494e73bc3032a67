/*
 * Serializable record for one song, filled through setters and read by SongListAdapter. Duration
 * is kept as a string that the adapter parses into an int. sortKey drives the adapter's section
 * lookup by first character.
 */
package com.lw.hud.cyberlauncher.player;

import java.io.Serializable;

public class SongItem implements Serializable {

    /**
     * The adapter puts this on each row's album view as a tag.
     */
    long iconNumber;
    String title;
    String artist;
    String path;
    String duration;
    /**
     * Must be non-empty wherever sections are looked up, because the adapter reads its first
     * character.
     */
    private String sortKey;

    public long getIconNumber() {
        return iconNumber;
    }

    public void setIconNumber(long iconNumber) {
        this.iconNumber = iconNumber;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    /**
     * Does nothing.
     *
     * @param arg   A String value not used.
     */
    public void setUnusedString(String arg) {
    }

    /**
     * Does nothing.
     *
     * @param arg   A long value not used.
     */
    public void setUnusedLong(long arg) {
    }
}
