/*
 * Tests the music player, notes and quotes panels that themes 9 and 15 place on Launcher's pager.
 * page() switches the pager through AppConstants.weatherHelper and returns the panel, and tap and
 * longPress send real touch events through the window, so the views' own touch handling runs. The
 * Songs provider, registered under MediaStore's authority, and ShadowMediaPlayer media info give
 * the player its songs. Notes and quotes are read back from AppDatabase to check what the panels
 * saved or show.
 */
package com.lw.hud.cyberlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lw.hud.cyberlauncher.data.AppDatabase;
import com.lw.hud.cyberlauncher.notes.Note;
import com.lw.hud.cyberlauncher.quotes.QuoteItem;
import com.lw.hud.cyberlauncher.utils.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;

/** Themes 9 and 15 show the music player, notes and quotes as pager pages 0, 1, 2 (home is page 3). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PanelsTest {
    /**
     * Each row holds title, artist, file path and duration in milliseconds; the path is also the
     * data source given to ShadowMediaPlayer with that duration.
     */
    private static final String[][] SONGS = {
            {"Alpha", "Ann", "/sdcard/Music/alpha.mp3", "180000"},
            {"Beta", "Bob", "/sdcard/Music/beta.mp3", "200000"},
            {"Gamma", "Cat", "/sdcard/Music/gamma.mp3", "240000"}};

    /** The device's audio files, as MediaStore would list them. */
    public static class Songs extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            for (int i = 0; i < SONGS.length; i++) {
                cursor.addRow(new Object[]{SONGS[i][0], SONGS[i][1], SONGS[i][2], SONGS[i][3], i + 1});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void reset() {
        // A note edit left open by one test would otherwise make the next Save update instead of
        // add.
        AppConstants.editingExistingNote = false;
    }

    @Test
    public void musicPlaysTheSongsOnTheDevice() throws Exception {
        Launcher launcher = Home.start(9).get();
        // On start Launcher asks for storage read with request code 23; the provider and media
        // info are installed before the grant is reported, so the load that follows finds the
        // songs.
        ShadowActivity.PermissionsRequest asked = shadowOf(launcher).getLastRequestedPermission();
        assertEquals(23, asked.requestCode);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        Robolectric.setupContentProvider(Songs.class, MediaStore.AUTHORITY);
        for (String[] song : SONGS) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song[2]),
                    new ShadowMediaPlayer.MediaInfo(Integer.parseInt(song[3]), 0));
        }
        shadowOf(Home.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        launcher.onRequestPermissionsResult(23, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // Saves a screenshot of each page and leaves page 0 current.
        screens(launcher, 9);
        View player = page(0);
        TextView title = (TextView) Home.find(player, "Alpha");
        assertNotNull("first song shown", title);

        // This button opens the song list; choosing Beta closes the list, shows its title and
        // switches play to pause.
        tap(Home.find(player, "\u2630"));
        View list = AppConstants.weatherHelper.getMusicPlayer().getMusicSongListBackView();
        assertEquals(View.VISIBLE, list.getVisibility());
        Home.screenshot(launcher, "panels-9-songs");
        tap(Home.find(list, "Beta"));
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("Beta", title.getText().toString());
        assertNotNull("playing: pause shown", Home.find(player, "\u275A\u275A"));
        Home.screenshot(launcher, "panels-9-playing");

        tap(Home.find(player, "\u2630"));
        // Back closes the open song list.
        launcher.onBackPressed();
        assertEquals("Back closes the song list", View.GONE, list.getVisibility());

        tap(Home.find(player, "\u275A\u275A"));
        assertNotNull("paused: play shown", Home.find(player, "\u25B6"));
        // Next moves forward and wraps from Gamma to Alpha; previous from Alpha wraps back to
        // Gamma.
        tap(Home.find(player, "\u25B6\u25B6"));
        assertEquals("Gamma", title.getText().toString());
        tap(Home.find(player, "\u25B6\u25B6"));
        assertEquals("next wraps to the first song", "Alpha", title.getText().toString());
        tap(Home.find(player, "\u25C0\u25C0"));
        assertEquals("Gamma", title.getText().toString());

        // The tap lands in the middle of the seek bar, so for the 240000 ms song the position is
        // near 120000 ms and the time reads 2:0x.
        tap(AppConstants.weatherHelper.getMusicPlayer().getSeekBarView());
        assertTrue("seek to the middle of 4:00", AppConstants.weatherHelper.getMusicPlayer().getSongStartTimeView()
                .getText().toString().startsWith("2:0"));
        tap(Home.find(player, "\u21BB"));
        // Long enough for Gamma to play out, so repeat is seen starting it over.
        Home.idle(125);
        assertEquals("repeat plays the song again", "Gamma", title.getText().toString());
        assertNotNull(Home.find(player, "\u275A\u275A"));

        tap(Home.find(player, "\u21C4"));
        // The shuffle button's alpha shows the mode: 1 when on.
        assertEquals("shuffle lit", 1f, AppConstants.weatherHelper.getMusicPlayer().getShuffleButtonView().getAlpha(), 0f);
        tap(Home.find(player, "\u25B6\u25B6"));
        // With shuffle on, next plays some song from the list, so only membership is checked.
        assertNotNull("shuffle plays a listed song", Home.find(list, title.getText().toString()));
        assertNotNull(Home.find(player, "\u275A\u275A"));
    }

    @Test
    public void notesAreAddedEditedAndDeleted() throws Exception {
        Launcher launcher = Home.start(15).get();
        screens(launcher, 15);
        View notes = page(1);
        // "+" opens the editor; fields are found by their hints.
        tap(Home.find(notes, "+"));
        type(notes, "Title", "Shopping");
        type(notes, "Note", "Milk");
        Home.screenshot(launcher, "panels-15-notes-add");
        tap(Home.find(notes, "Save"));
        assertNotNull("note listed", Home.find(notes, "Shopping"));
        assertNotNull(Home.find(notes, "Milk"));
        // The note is read back from AppDatabase, not only from the screen.
        assertEquals("saved in AppDatabase", "Milk", notes().get(0).getDescription());
        Home.screenshot(launcher, "panels-15-notes-list");

        // Tapping a listed note reopens it with its text so it can be edited.
        tap(Home.find(notes, "Shopping"));
        assertEquals("Milk", field(notes, "Note").getText().toString());
        type(notes, "Note", "Milk and eggs");
        tap(Home.find(notes, "Save"));
        assertNotNull("edited note listed", Home.find(notes, "Milk and eggs"));

        View row = Home.find(notes, "Shopping");
        // A long press asks, inside the dock layout, whether to delete; yes removes the row and
        // brings back "+".
        longPress(row);
        View yes = Home.find(AppConstants.dockLayout, Home.app().getString(R.string.yes));
        assertNotNull("delete asked", Home.find(AppConstants.dockLayout, Home.app().getString(R.string.delete_note)));
        Home.screenshot(launcher, "panels-15-notes-delete");
        tap(yes);
        assertFalse("note gone", row.isShown());
        assertTrue(Home.find(notes, "+").isShown());
        assertEquals(0, notes().size());
    }

    @Test
    public void quotesShowMoveCopyAndShare() {
        Home.start(15);
        ArrayList<QuoteItem> quotes = quotes();
        View panel = page(2);
        // The panel starts on the first quote from AppDatabase.
        assertTrue("first quote shown", Home.find(panel, quotes.get(0).getQuote()).isShown());
        tap(Home.find(panel, "\u25B6"));
        assertNotNull("next quote", Home.find(panel, quotes.get(1).getQuote()));
        assertNotNull(Home.find(panel, quotes.get(1).getAuthor()));
        tap(Home.find(panel, "\u25C0"));
        assertNotNull("previous quote", Home.find(panel, quotes.get(0).getQuote()));

        // Copy places the shown quote on the clipboard and shows the copied toast.
        tap(Home.find(panel, "Copy"));
        ClipboardManager clipboard = (ClipboardManager) Home.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(quotes.get(0).getQuote(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(Home.app().getString(R.string.copied), ShadowToast.getTextOfLatestToast());

        // Share starts a chooser wrapping ACTION_SEND whose text is the quote, " - ", then the
        // author.
        tap(Home.find(panel, "Share"));
        Intent chooser = shadowOf(Home.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(quotes.get(0).getQuote() + " - " + quotes.get(0).getAuthor(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void noteRulesKeepIdsAndNeedText() {
        Home.start(9);
        View notes = page(1);
        tap(Home.find(notes, "+"));
        // A title with no note text is refused with a toast and nothing is saved.
        type(notes, "Title", "Empty");
        tap(Home.find(notes, "Save"));
        assertEquals("no text: not saved", Home.app().getString(R.string.please_write), ShadowToast.getTextOfLatestToast());
        assertEquals(0, notes().size());

        // Text without a title is saved under the no_title string.
        type(notes, "Title", "");
        type(notes, "Note", "Call home");
        tap(Home.find(notes, "Save"));
        Note saved = notes().get(0);
        assertEquals("no title: the no-title text", Home.app().getString(R.string.no_title), saved.getTitle());

        // Editing a saved note updates it in place: still one note, same id, new title.
        tap(Home.find(notes, "Call home"));
        type(notes, "Title", "Phone");
        tap(Home.find(notes, "Save"));
        assertEquals("edit keeps the note", 1, notes().size());
        assertEquals(saved.getId(), notes().get(0).getId());
        assertEquals("Phone", notes().get(0).getTitle());

        // Confirming the delete question removes the note from the database.
        longPress(Home.find(notes, "Phone"));
        tap(Home.find(AppConstants.dockLayout, Home.app().getString(R.string.yes)));
        assertEquals("delete removes it", 0, notes().size());
    }

    @Test
    public void quotesWrapAtTheEnds() {
        Home.start(9);
        ArrayList<QuoteItem> quotes = quotes();
        View panel = page(2);
        // Previous from the first quote goes to the last; next from there comes back to the first.
        tap(Home.find(panel, "\u25C0"));
        assertNotNull("previous from the first: the last", Home.find(panel, quotes.get(quotes.size() - 1).getQuote()));
        tap(Home.find(panel, "\u25B6"));
        assertNotNull("next from the last: the first", Home.find(panel, quotes.get(0).getQuote()));
    }

    private static void screens(Launcher launcher, int theme) throws Exception {
        // Runs from 3 down to 0, so page 0 is current afterwards.
        for (int i = 3; i >= 0; i--) {
            page(i);
            Home.screenshot(launcher, "panels-" + theme + "-page" + i);
        }
    }

    /** Shows pager page i and returns its panel. */
    private static View page(int i) {
        // Without smooth scrolling the page is current after one idle; indexes 0 to 2 return the
        // three panels and any other index the pager itself.
        AppConstants.weatherHelper.getViewPager().setCurrentItem(i, false);
        Home.idle(1);
        ViewGroup[] panels = {AppConstants.weatherHelper.getMusicPlayer(), AppConstants.weatherHelper.getNotesViews(),
                AppConstants.weatherHelper.getQuoteLayout()};
        return i < 3 ? panels[i] : AppConstants.weatherHelper.getViewPager();
    }

    /** A finger on the middle of the view, through the window. */
    private static void tap(View view) {
        touch(view, 0);
    }

    private static void longPress(View view) {
        touch(view, 1);
    }

    private static void touch(View view, int holdSeconds) {
        // A view not shown cannot take a touch, so the test fails early with the view in the
        // message.
        assertTrue("on screen: " + view, view.isShown());
        // list rows the ListView measured first are laid out but not attached: place them through their parents
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        View placed = view;
        // Adds each unattached view's position, less its parent's scroll, until an attached
        // ancestor is reached, whose window location then completes the point.
        while (!placed.isAttachedToWindow()) {
            View parent = (View) placed.getParent();
            x += placed.getX() - parent.getScrollX();
            y += placed.getY() - parent.getScrollY();
            placed = parent;
        }
        int[] at = new int[2];
        placed.getLocationInWindow(at);
        x += at[0];
        y += at[1];
        View root = view.getRootView();
        // Down and up share the down time; the wait between them is longer for longPress, so the
        // view sees a held finger before the up.
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        Home.idle(holdSeconds);
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis() + 50, MotionEvent.ACTION_UP, x, y, 0));
        Home.idle(1);
    }

    private static EditText field(View root, String hint) {
        // Matches a shown EditText by its hint, so fields on hidden panels are skipped.
        return Home.find(root, v -> v instanceof EditText && hint.contentEquals(((EditText) v).getHint()) && v.isShown());
    }

    private static void type(View root, String hint, String text) {
        // Taps first to focus the field, then sets the text directly.
        EditText field = field(root, hint);
        tap(field);
        field.setText(text);
    }

    /**
     * Opens its own database handle so it reads what the panel wrote.
     */
    private static ArrayList<Note> notes() {
        ArrayList<Note> notes = new ArrayList<>();
        AppDatabase db = new AppDatabase(Home.app());
        db.open();
        db.loadNotes(notes);
        db.close();
        return notes;
    }

    /**
     * The quotes in database order, the order the panel steps through.
     */
    private static ArrayList<QuoteItem> quotes() {
        ArrayList<QuoteItem> quotes = new ArrayList<>();
        AppDatabase db = new AppDatabase(Home.app());
        db.open();
        db.loadQuotes(quotes);
        db.close();
        return quotes;
    }
}
