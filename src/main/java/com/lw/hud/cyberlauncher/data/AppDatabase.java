/*
 * Stores a launcher's state in a local SQLite database and converts rows to launcher model objects
 * and back. A caller constructs AppDatabase, calls open() to get the writable handle, uses the
 * other methods, and calls close() when done. Every method works through the shared db field. The
 * home grid is kept in TAB_APP_INFO, one row per tile keyed by ICON_NO, and folder members are
 * kept in TAB_APP_FOLDER, linked by FOLDER_ID. Recent apps, hidden apps, locked apps, notes,
 * quotes and theme lock states each have a table of their own. DatabaseHelper creates and seeds
 * the schema, and on a version upgrade it rebuilds the schema while keeping which themes were
 * unlocked.
 */
package com.lw.hud.cyberlauncher.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.lw.hud.cyberlauncher.appslistview.AppInfo;
import com.lw.hud.cyberlauncher.apps.FolderEntry;
import com.lw.hud.cyberlauncher.model.MenuNode;
import com.lw.hud.cyberlauncher.notes.Note;
import com.lw.hud.cyberlauncher.quotes.QuoteItem;
import com.lw.hud.cyberlauncher.themesui.ThemeSetting;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

/**
 * Each instance holds one helper and one database handle. The handle is null until open() runs, so
 * any query or write method called before open() throws a NullPointerException. The bulk save
 * methods build multi-row INSERT statements as text. Each value is passed through
 * DatabaseUtils.sqlEscapeString, which wraps it in single quotes and doubles any single quote
 * inside it.
 */
public class AppDatabase {

    /**
     * Column names of TAB_HIDDEN_APPS. COL_HIDDEN_APPS_NAME also names the app-name column of
     * TAB_LOCKED_APPS, whose package and activity columns are the COL_ALL_APPS pair below. These
     * strings must match the column names in the CREATE TABLE statements in
     * DatabaseHelper.onCreate, or the queries fail.
     */
    public static final String COL_HIDDEN_APPS_NAME = "COL_HIDDEN_APP_NAME";
    public static final String COL_HIDDEN_APPS_PACKG = "COL_HIDDEN_APPS_PACKG";
    public static final String COL_HIDDEN_APPS_ACTIVITY = "COL_HIDDEN_APPS_ACTIVITY";

    /**
     * Package and activity columns of TAB_LOCKED_APPS. saveLockedApps, deleteLockedApp and
     * getLockedApps read and write them.
     */
    public static final String COL_ALL_APPS_PACKG = "COL_ALL_APPS_PACKG";
    public static final String COL_ALL_APPS_ACTIVITY = "COL_ALL_APPS_ACTIVITY";

    /**
     * Activity column used under this one name in TAB_APP_INFO, TAB_APP_FOLDER and RECENT_USED, so
     * one constant serves all three tables.
     */
    public static final String COL_ACTIVITY_NAME = "COL_ACTIVITY_NAME";


    /**
     * One row per home tile. ICON_NO is the tile's position: saveAppInfos writes the list index
     * into it, and getAppInfos reads the rows back in ascending ICON_NO order.
     */
    public static final String TAB_APP_INFO = "TAB_APP_INFO";

    /**
     * Folder members, linked to their folder tile by FOLDER_ID and ordered within a folder by
     * SEQ_NO.
     */
    public static final String TAB_APP_FOLDER = "TAB_APP_FOLDER";

    /**
     * Hidden apps. An autoincrement key is added by onCreate; the three COL_HIDDEN_APPS columns
     * hold the app's name, package and activity.
     */
    public static final String TAB_HIDDEN_APPS = "TAB_HIDDEN_APPS";

    /**
     * Locked apps. The layout matches TAB_HIDDEN_APPS, but the package and activity columns are
     * named differently.
     */
    public static final String TAB_LOCKED_APPS = "TAB_LOCKED_APPS";

    /**
     * Lock state of each theme, keyed by THEME_NO. loadThemes reads it and unlockTheme changes it.
     */
    public static final String TAB_THEME = "TAB_THEME";

    /**
     * Scratch copy of the unlocked theme rows. onUpgrade fills it before TAB_THEME is dropped, and
     * seedDefaults reads it back to restore the lock state after the rebuild.
     */
    public static final String TEMP_TAB_THEME = "TEMP_TAB_THEME";

    /**
     * Position column of TAB_APP_FOLDER and RECENT_USED. In TAB_THEME and TAB_WALLPAPER a column
     * of the same name is the autoincrement key.
     */
    public static final String COL_SEQ = "SEQ_NO";
    public static final String COL_APP_ICON = "ICON_NO";
    public static final String COL_APP_NAME = "APP_NAME";
    public static final String COL_PACKAGE_NAME = "PACKAGE_NAME";

    /**
     * Holds AppConstants.folderPrefKey for a folder tile or AppConstants.iconPrefKey for an app
     * tile. getAppInfos branches on this value.
     */
    public static final String COL_TILE_TYPE = "TILE_TYPE";

    /**
     * Links a folder tile in TAB_APP_INFO to its members in TAB_APP_FOLDER. createFolder fills it
     * with a random UUID string, and saveAppInfos stores an empty string for tiles whose summary
     * is null.
     */
    public static final String COL_FOLDER_ID = "FOLDER_ID";
    private static final String DATABASE_NAME = "com_lw_hud_cyberlauncher.db";

    /**
     * When an existing file has a lower stored version, SQLiteOpenHelper calls onUpgrade.
     * onUpgrade drops and recreates every table, so raising this number resets tiles, folders,
     * notes, hidden apps, locked apps and recent apps. Only the set of unlocked themes survives.
     */
    private static final int DATABASE_VERSION = 150;

    /**
     * Recent-apps table. insertRecentUsed rewrites it with SEQ_NO 0 for the newest entry.
     */
    private static final String RECENT_USED = "RECENT_USED";

    /**
     * Notes table. NOTES_SEQ is an autoincrement key, so the insert path of saveNote gets its id
     * from SQLite.
     */
    public static final String TAB_NOTES = "TAB_NOTES";
    public static final String COL_NOTES_SEQ = "NOTES_SEQ";
    public static final String COL_NOTES_TITLE = "NOTES_TITLE";
    public static final String COL_NOTES_DATA = "NOTES_DATA";
    /**
     * Quote table, filled only by seedDefaults. The QUOTES_SEQ values are written explicitly as 1
     * through 200.
     */
    public static final String TAB_QUOTES = "TAB_QUOTES";
    public static final String COL_QUOTES_SEQ = "QUOTES_SEQ";
    public static final String COL_QUOTES_AUTHOR = "QUOTES_AUTHOR";
    public static final String COL_QUOTES_DATA = "QUOTES_DATA";


    /**
     * THEME_NO identifies a theme. IS_THEME_LOCKED holds a text flag such as 'NO'. DOWNLOADS_NO
     * holds an integer.
     */
    public static final String COL_THEME_SEQ = "THEME_NO";
    public static final String COL_THEME_LOCKED = "IS_THEME_LOCKED";
    public static final String COL_DOWNLOADS_NO = "DOWNLOADS_NO";


    /**
     * Kept so that open() can build the helper from it.
     */
    private final Context context;
    /**
     * A new helper is created on each open(). close() closes it, and closing the helper also
     * closes db.
     */
    private DatabaseHelper helper;

    /**
     * Writable handle shared by every query and write. It stays null until open() runs.
     */
    private SQLiteDatabase db;


    /**
     * Only stores the context. No database file is touched until open() is called.
     */
    public AppDatabase(Context c) {
        context = c;
    }

    /**
     * Closes the helper and its database; a later call needs open() again. Calling this before
     * open() throws, because helper is still null.
     */
    public void close() {
        helper.close();
    }


    /**
     * Turns the tile at ICON_NO i into a folder. The row keeps its position but gets tile type
     * folderPrefKey, folderPrefKey as its name, an empty package and activity, and a new random
     * UUID as FOLDER_ID. The app given as name, package and activity is then stored as the
     * folder's first member, with SEQ_NO 0. If no row has ICON_NO i, the update changes nothing,
     * but the member row is still inserted under the new id.
     */
    public void createFolder(int i, String paramString1, String paramString2, String paramString3) {
        ContentValues localContentValues = new ContentValues();
        localContentValues.put("APP_NAME", AppConstants.folderPrefKey);
        localContentValues.put("PACKAGE_NAME", "");
        localContentValues.put("COL_ACTIVITY_NAME", "");
        localContentValues.put("TILE_TYPE", AppConstants.folderPrefKey);
        // A fresh UUID on every call means two folders never share an id by chance, even if they
        // share a name.
        String str = UUID.randomUUID().toString();
        localContentValues.put("FOLDER_ID", str);
        // The folder id is generated before the update so that the tile row and the member row
        // written next carry the same value.
        db.update(TAB_APP_INFO, localContentValues, "ICON_NO=" + i, null);
        insertFolderApp(0, str, paramString1, paramString2, paramString3);
    }

    /**
     * Adds one member row. The caller supplies the folder id and the position; nothing checks that
     * a folder tile with that id exists.
     */
    private void insertFolderApp(long paramLong, String paramString1, String paramString2, String paramString3, String paramString4) {
        ContentValues localContentValues = new ContentValues();
        localContentValues.put("FOLDER_ID", paramString1);
        localContentValues.put("SEQ_NO", Long.valueOf(paramLong));
        localContentValues.put("APP_NAME", paramString2);
        localContentValues.put("PACKAGE_NAME", paramString3);
        localContentValues.put("COL_ACTIVITY_NAME", paramString4);
        db.insert(TAB_APP_FOLDER, null, localContentValues);
    }

    /**
     * Reads the members of one folder in SEQ_NO order and wraps each one as an app-type MenuNode
     * whose summary is the folder id. This is the same shape getAppInfos builds for top-level app
     * tiles. When the folder has no rows it returns null rather than an empty list, so a folder
     * MenuNode can carry null children.
     */
    private List<MenuNode> loadFolderApps(Context paramContext, String paramString) {
        String[] arrayOfString = {"SEQ_NO", "APP_NAME", "PACKAGE_NAME", "COL_ACTIVITY_NAME"};
        // The query is DISTINCT, so a member stored twice with the same SEQ_NO, name, package and
        // activity comes back once.
        Cursor localCursor = db.query(true, TAB_APP_FOLDER, arrayOfString, "FOLDER_ID= '" + paramString + "'", null, null, null, "SEQ_NO ASC", null);
        if (localCursor.getCount() == 0) {
            return null;
        }
        List<MenuNode> localLinkedList = new ArrayList<>();
        if (localCursor.moveToFirst()) {
            while (!localCursor.isAfterLast()) {
                // The column indexes follow arrayOfString: 0 is SEQ_NO, 1 the name, 2 the package
                // and 3 the activity.
                int i = localCursor.getInt(0);
                String s1 = localCursor.getString(1);
                String s2 = localCursor.getString(2);
                String s3 = localCursor.getString(3);
                // Each member gets tile type iconPrefKey and the folder id as its summary, so code
                // that handles nodes can tell which folder a member came from.
                MenuNode localMenuNode = new MenuNode(i, s1, s2, s3, AppConstants.iconPrefKey, paramString, null);
                localLinkedList.add(localMenuNode);
                localCursor.moveToNext();
            }
        }
        localCursor.close();
        return localLinkedList;

    }

    /**
     * Rebuilds the home grid from TAB_APP_INFO in ICON_NO order and returns null when the table is
     * empty. Folder tiles get their members through loadFolderApps and keep an empty package and
     * activity. App tiles keep their package and activity and have no summary. The MenuNode fields
     * map the same way saveAppInfos writes them: label is APP_NAME, path is PACKAGE_NAME, group is
     * the activity, icon is TILE_TYPE and summary is FOLDER_ID. A list saved by saveAppInfos
     * therefore loads back in the same order.
     */
    public List<MenuNode> getAppInfos(Context paramContext) {
        String[] arrayOfString = {COL_APP_ICON, COL_APP_NAME, COL_PACKAGE_NAME, COL_ACTIVITY_NAME, COL_TILE_TYPE, COL_FOLDER_ID};
        // The indexes read below follow arrayOfString: 0 is ICON_NO, 1 APP_NAME, 2 PACKAGE_NAME, 3
        // the activity, 4 TILE_TYPE and 5 FOLDER_ID.
        Cursor localCursor = db.query(true, TAB_APP_INFO, arrayOfString, null, null, null, null, "ICON_NO ASC", null);
        if (localCursor.getCount() == 0) {
            return null;
        }
        List<MenuNode> localList = new ArrayList<>();
        localCursor.moveToFirst();
        while (!localCursor.isAfterLast()) {
            int i = localCursor.getInt(0);
            String appName = localCursor.getString(1);
            String packageName = localCursor.getString(2);
            String activityName = localCursor.getString(3);
            String tileType = localCursor.getString(4);
            String folderId = localCursor.getString(5);
            MenuNode localMenuNode;
            // A folder tile carries the folder id that keys its members, so that id is passed to
            // loadFolderApps.
            if (tileType.equals(AppConstants.folderPrefKey)) {
                List<MenuNode> children = loadFolderApps(paramContext, folderId);
                // A folder node gets empty path and group, matching the empty package and activity
                // that createFolder writes on the tile row.
                localMenuNode = new MenuNode(i, appName, "", "", tileType, folderId, children);
            } else {
                // Tiles of an unknown type are kept as null entries
                localMenuNode = tileType.equals(AppConstants.iconPrefKey)
                        ? new MenuNode(i, appName, packageName, activityName, tileType, null, null) : null;
            }
            // Every row adds exactly one entry, null or not. When ICON_NO runs 0, 1, 2 and so on,
            // as saveAppInfos writes it, each entry's list position equals its ICON_NO.
            localList.add(localMenuNode);
            localCursor.moveToNext();
        }
        localCursor.close();
        return localList;
    }


    /**
     * Adds the given apps to TAB_HIDDEN_APPS in one INSERT, with one value tuple per app. Existing
     * rows stay; clearHiddenApps is what empties the table. Example: apps A (package p.a, activity
     * p.a.Main) and B (package p.b, activity p.b.Main) produce VALUES ('A','p.a','p.a.Main'),
     * followed by a newline and ('B','p.b','p.b.Main');.
     */
    public void saveHiddenApps(List<AppInfo> list) {


        String appName, packageName, activityName;

        StringBuilder sql = new StringBuilder();
        StringBuilder valuesBuilder = new StringBuilder();

        for (int i = 0; i < list.size(); i++) {

            // Each value comes out already wrapped in quotes by sqlEscapeString, so it is appended
            // without adding quotes of its own.
            appName = DatabaseUtils.sqlEscapeString(list.get(i).getAppName());
            packageName = DatabaseUtils.sqlEscapeString(list.get(i).getPackageName());
            activityName = DatabaseUtils.sqlEscapeString(list.get(i).getActivityName());
            valuesBuilder.append("(").append(appName).append(",").append(packageName).
                    append(",").append(activityName).append(")");
            // The last tuple ends with a semicolon and every other tuple with a comma and a
            // newline, so all tuples form one VALUES clause.
            if (i == list.size() - 1)
                valuesBuilder.append(";");
            else valuesBuilder.append(",\n");

        }
        // The key column is left out of the column list, so SQLite assigns COL_HIDDEN_APPS_SEQ for
        // each row.
        sql.append("INSERT INTO ").append(TAB_HIDDEN_APPS)
                .append("(").append(COL_HIDDEN_APPS_NAME).append(",").append(COL_HIDDEN_APPS_PACKG).append(",")
                .append(COL_HIDDEN_APPS_ACTIVITY).append(") VALUES ").append(valuesBuilder);

        db.execSQL(sql.toString());

    }

    /**
     * Works like saveHiddenApps but writes to TAB_LOCKED_APPS. Its name column shares the
     * COL_HIDDEN_APP_NAME name, while the package and activity go to the COL_ALL_APPS columns.
     * Earlier rows stay until clearLockedApps runs.
     */
    public void saveLockedApps(List<AppInfo> list) {


        String appName, packageName, activityName;

        StringBuilder sql = new StringBuilder();
        StringBuilder valuesBuilder = new StringBuilder();

        for (int i = 0; i < list.size(); i++) {

            appName = DatabaseUtils.sqlEscapeString(list.get(i).getAppName());
            packageName = DatabaseUtils.sqlEscapeString(list.get(i).getPackageName());
            activityName = DatabaseUtils.sqlEscapeString(list.get(i).getActivityName());
            valuesBuilder.append("(").append(appName).append(",").append(packageName).
                    append(",").append(activityName).append(")");
            if (i == list.size() - 1)
                valuesBuilder.append(";");
            else valuesBuilder.append(",\n");

        }
        // COL_LOCKED_APPS_SEQ is left out so that its autoincrement key is assigned. The column
        // order here must match the order of the tuples built above: name, package, activity.
        sql.append("INSERT INTO ").append(TAB_LOCKED_APPS)
                .append("(").append(COL_HIDDEN_APPS_NAME).append(",").append(COL_ALL_APPS_PACKG).append(",")
                .append(COL_ALL_APPS_ACTIVITY).append(") VALUES ").append(valuesBuilder);

        db.execSQL(sql.toString());

    }

    /**
     * Turns a folder tile back into an app tile at the same ICON_NO. The given app is stored there
     * with tile type iconPrefKey and an empty FOLDER_ID. Then every member row of the old folder
     * is deleted. The folder id comes in as a parameter because the update clears it on the tile
     * row, so it could not be read back afterwards.
     */
    public void restoreAppFromFolder(int iconNo, String appName, String packageName,
                                     String activityName, String folderId) {

        ContentValues args = new ContentValues();
        args.put(COL_APP_NAME, appName);
        args.put(COL_PACKAGE_NAME, packageName);
        args.put(COL_ACTIVITY_NAME, activityName);
        args.put(COL_TILE_TYPE, AppConstants.iconPrefKey);
        args.put(COL_FOLDER_ID, "");
        // Only the row at this ICON_NO changes. Other tiles, including other folders, keep their
        // data.
        db.update(TAB_APP_INFO, args, COL_APP_ICON + "=" + iconNo, null);

        // Runs after the tile is rewritten. The member rows are still found by the old id passed
        // in.
        deleteFolder(folderId);
    }

    /**
     * Removes all member rows of one folder. The folder's tile row in TAB_APP_INFO is left as it
     * is.
     */
    public void deleteFolder(String folderId) {
        String str = "delete from TAB_APP_FOLDER where FOLDER_ID  = " + "'" + folderId + "'";
        db.execSQL(str);
    }

    /**
     * Removes one member, matched by both SEQ_NO and folder id. saveFolderApps restarts SEQ_NO at
     * 0 for each folder, so SEQ_NO alone repeats across folders. The remaining members are not
     * renumbered; the gap stays until the next saveAppInfos writes them again.
     */
    public void deleteFolderApp(int seqNo, String folderId) {
        String str = "delete from TAB_APP_FOLDER where SEQ_NO  = " + seqNo + " AND FOLDER_ID = " + "'" + folderId + "'  ";
        db.execSQL(str);
    }

    /**
     * Removes the hidden entries of a package. A query first looks for any row with that package,
     * and the delete runs only if one exists. The delete matches on package alone, so every hidden
     * activity of the package goes, not just one. Example: rows for p.a with activity Main and p.a
     * with activity Settings are both removed by deleteHiddenApp("p.a").
     */
    public void deleteHiddenApp(String packageName) {


        String[] strArray = {COL_HIDDEN_APPS_PACKG, COL_HIDDEN_APPS_ACTIVITY};
        String selectWhere = COL_HIDDEN_APPS_PACKG + "=" + "'" + packageName + "'";
        Cursor cursor = db.query(true, TAB_HIDDEN_APPS, strArray, selectWhere, null, null, null, null, null);

        // After the loop this holds the package of the last matching row, or null when nothing
        // matched. Only whether it is null is used below.
        String pkg = null;
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                pkg = cursor.getString(0);
                cursor.moveToNext();
            }
        }
        // With no matching row the delete is skipped, and nothing is logged.
        if (pkg != null) {
            db.execSQL("delete from TAB_HIDDEN_APPS where COL_HIDDEN_APPS_PACKG =" + "'" + packageName + "'");
            Log.e("value deleted", "deleted");

        }
        cursor.close();

    }

    /**
     * Removes every locked entry of a package after checking that at least one exists. Matching is
     * by package only, so all activities of that package are unlocked together.
     */
    public void deleteLockedApp(String packageName, String activityName) {


        String[] strArray = {COL_ALL_APPS_PACKG, COL_ALL_APPS_ACTIVITY};
        String selectWhere = COL_ALL_APPS_PACKG + "=" + "'" + packageName + "'";
        Cursor cursor = db.query(true, TAB_LOCKED_APPS, strArray, selectWhere, null, null, null, null, null);

        String pkg = null;
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                pkg = cursor.getString(0);

                cursor.moveToNext();
            }
        }
        // The delete runs only when the lookup found a row, and its WHERE clause repeats the
        // package test used in the lookup.
        if (pkg != null) {
            db.execSQL("delete from TAB_LOCKED_APPS where COL_ALL_APPS_PACKG =" + "'" + packageName + "'");
            Log.e("value deleted", "deleted");

        }
        cursor.close();

    }

    /**
     * Deletes the note whose NOTES_SEQ equals id, after a query confirms that such a row exists.
     * An unknown id deletes nothing. The log line below is written in both cases.
     */
    public void deleteNote(int id) {

        Cursor cursor = null;

        String[] strArray = {COL_NOTES_SEQ};
        String selectWhere = COL_NOTES_SEQ + "=" + id;
        // getString on the integer key returns its text form. Below, only whether the value is
        // null matters.
        cursor = db.query(true, TAB_NOTES, strArray, selectWhere, null, null, null, null, null);

        String pkg = null;
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                pkg = cursor.getString(0);

                cursor.moveToNext();
            }


        }

        if (pkg != null) {
            db.execSQL("delete from TAB_NOTES where NOTES_SEQ =" + id);

        }
        Log.e("value", "Deleted");
        cursor.close();

    }

    /**
     * Empties TAB_NOTES. The AUTOINCREMENT counter is kept by SQLite, so notes added later do not
     * reuse old ids.
     */
    public void deleteAllNotes() {
        db.execSQL("delete from TAB_NOTES");
    }

    /**
     * Removes every recent entry with this package, whatever its activity. The SEQ_NO values of
     * the other entries are left unchanged.
     */
    public void deleteRecentUsedByPackage(String packageName) {
        String str = "delete from RECENT_USED where PACKAGE_NAME = " + "'" + packageName + "'  ";
        db.execSQL(str);
    }

    /**
     * Writes a note. A param of -1 inserts a new row and lets AUTOINCREMENT choose its id; any
     * other value updates the title and text of the row with that NOTES_SEQ. Updating an id that
     * has no row changes nothing and does not insert. Example: on a table whose highest used id is
     * 4, saveNote(-1, "a", "b") creates id 5, and saveNote(5, "c", "d") then rewrites that note.
     */
    public void saveNote(int param, String t, String d) {

        ContentValues v = new ContentValues();

        if (param == -1) {

            v.put(COL_NOTES_TITLE, t);
            v.put(COL_NOTES_DATA, d);
            db.insert(TAB_NOTES, null, v);
            Log.e("value", "insert");
        } else {

            v.put(COL_NOTES_TITLE, t);
            v.put(COL_NOTES_DATA, d);
            db.update(TAB_NOTES, v, COL_NOTES_SEQ + "=" + param, null);
            Log.e("value", "Updated");

        }
    }

    /**
     * Empties RECENT_USED. The next saveAppInfos then seeds it again through saveRecentUsed, which
     * only writes into an empty table.
     */
    public void clearRecentUsed() {
        db.execSQL("delete from RECENT_USED");
    }

    /**
     * Seeds the recent list from the home grid, but only when RECENT_USED is empty; otherwise it
     * does nothing. It takes the first eight app tiles (type iconPrefKey) in list order and skips
     * folders. Each one is stored with its list index as SEQ_NO, not its rank among the chosen
     * tiles. Example: tiles [app, folder, app] give rows with SEQ_NO 0 and 2.
     */
    public void saveRecentUsed(List<MenuNode> list) {

        // Reads at most eight rows only to test for emptiness. The count is zero only when the
        // table has no rows at all.
        String query = "select APP_NAME,PACKAGE_NAME,COL_ACTIVITY_NAME from RECENT_USED limit 8";

        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null) {
            if (cursor.getCount() == 0) {

                String str1 = "delete from RECENT_USED";
                db.execSQL(str1);
                StringBuilder builder = new StringBuilder();
                builder.append("INSERT INTO RECENT_USED(SEQ_NO,APP_NAME,PACKAGE_NAME, COL_ACTIVITY_NAME) VALUES ");
                int c = 0;

                for (int i = 0; i < list.size(); i++) {

                    // The test c < 8 stops adding tuples once eight are written. Later tiles are
                    // passed over even though the loop keeps going.
                    if (list.get(i).getIcon().equals(AppConstants.iconPrefKey) && c < 8) {

                        builder.append("(" + i + " , " + DatabaseUtils.sqlEscapeString(list.get(i).getLabel()) + " , " + DatabaseUtils.sqlEscapeString(list.get(i).getPath()) + " , " + DatabaseUtils.sqlEscapeString(list.get(i).getGroup()) + ")");

                        // c == 7 marks the eighth chosen tile. Its tuple ends the VALUES list with
                        // a semicolon.
                        if (c == 7)
                            builder.append(";");
                        else builder.append(",\n");
                        c++;

                    }
                }
                // Fewer than 8 apps leave a trailing separator behind
                if (c > 0 && c < 8)
                    builder.setLength(builder.length() - 2);
                // With no app tiles at all, only the INSERT prefix was built, so the c > 0 test
                // below skips running it.
                String str = builder.toString();
                if (c > 0)
                    db.execSQL(str);

            }

        }
    }

    /**
     * Moves an app to the front of the recent list. Rows whose package and activity both differ
     * from the new app are read into memory in the order the cursor returns them. The new app is
     * put at index 0, the table is emptied, and everything is written back in one INSERT with
     * SEQ_NO 0, 1, 2 and so on. Example: if the cursor returns A, B, C and the new app is D, the
     * stored rows become D 0, A 1, B 2, C 3.
     */
    public void insertRecentUsed(Context paramContext, String paramString1, String paramString2, String paramString3) {
        // No column list is given, so all four columns come back in table order: 0 is SEQ_NO, 1
        // APP_NAME, 2 PACKAGE_NAME and 3 the activity. The indexes below rely on this order.
        Cursor localCursor = db.query(true, RECENT_USED, null, null, null, null, null, null, null);
        ArrayList<AppInfo> localArrayList = new ArrayList<>();

        // On an empty cursor isAfterLast is true, so the loop is skipped and the list holds only
        // the new app.
        localCursor.moveToFirst();
        while (!localCursor.isAfterLast()) {
            // A row is kept only when both its package and its activity differ from the new app's.
            // A row that shares either one is dropped.
            if ((!paramString2.equals(localCursor.getString(2)))
                    && (!paramString3.equals(localCursor.getString(3)))) {
                AppInfo localAppInfo2 = new AppInfo();
                localAppInfo2.setAppName(localCursor.getString(1));
                localAppInfo2.setPackageName(localCursor.getString(2));
                localAppInfo2.setActivityName(localCursor.getString(3));
                // The icon is set only on the in-memory object. It is not part of the INSERT
                // written below.
                localAppInfo2.setIcon(LauncherHelper.loadAppIcon(paramContext, paramString3, paramString2, paramContext.getPackageManager(), null));
                localArrayList.add(localAppInfo2);
            }
            localCursor.moveToNext();
        }
        // When more than nine rows were kept, the last one is dropped.
        if (localArrayList.size() > 9) {
            localArrayList.remove(localArrayList.size() - 1);
        }
        AppInfo localAppInfo3 = new AppInfo();
        localAppInfo3.setAppName(paramString1);
        localAppInfo3.setPackageName(paramString2);
        localAppInfo3.setActivityName(paramString3);
        // Inserting at index 0 gives the new app the first tuple, and so SEQ_NO 0.
        localArrayList.add(0, localAppInfo3);
        // The table is emptied and written again rather than updated in place, so SEQ_NO runs from
        // 0 in the new order after every call.
        String str2 = "delete from RECENT_USED";
        db.execSQL(str2);
        StringBuilder localStringBuilder = new StringBuilder();
        localStringBuilder.append("INSERT INTO RECENT_USED(SEQ_NO,APP_NAME,PACKAGE_NAME, COL_ACTIVITY_NAME) VALUES ");
        for (int i = 0; i < localArrayList.size(); i++) {
            localStringBuilder.append(
                    "("
                            + i
                            + " , "
                            + DatabaseUtils.sqlEscapeString(localArrayList.get(i).getAppName())
                            + " , "
                            + DatabaseUtils.sqlEscapeString(localArrayList.get(i).getPackageName())
                            + " , "
                            + DatabaseUtils.sqlEscapeString(localArrayList.get(i).getActivityName()) + ")");
            // The statement ends after the eighth entry; anything behind it is not executed
            if (i == 7 || i == localArrayList.size() - 1) {
                localStringBuilder.append(";");
            } else {
                localStringBuilder.append(",\n");
            }
        }
        String str1 = localStringBuilder.toString();
        Log.d("QueryStr", str1 + "\n\n");
        // The list always holds at least the new app, so the statement always has at least one
        // tuple.
        db.execSQL(str1);

        localCursor.close();
    }

    /**
     * Replaces the app on tile iconNo in the table. The same index is then used as the position in
     * AppConstants.wallpaperList, where label, path and group are set to the name, package and
     * activity. The in-memory list and the table must therefore line up; saveAppInfos keeps them
     * aligned by writing each tile's list index as its ICON_NO. The tile type is not changed.
     */
    public void updateAppInfo(Context paramContext, int iconNo, String paramString1, String paramString2, String paramString3) {
        ContentValues localContentValues = new ContentValues();
        localContentValues.put(COL_APP_NAME, paramString1);
        localContentValues.put(COL_PACKAGE_NAME, paramString2);
        localContentValues.put(COL_ACTIVITY_NAME, paramString3);
        db.update(TAB_APP_INFO, localContentValues, COL_APP_ICON + "=" + iconNo, null);

        // This runs after the table update, so an index past the end of the list throws only after
        // the row has already changed.
        AppConstants.wallpaperList.get(iconNo).setLabel(paramString1);
        AppConstants.wallpaperList.get(iconNo).setPath(paramString2);
        AppConstants.wallpaperList.get(iconNo).setGroup(paramString3);


    }

    /**
     * Sets the display name of the folder tile that carries this FOLDER_ID. The member rows in
     * TAB_APP_FOLDER are not changed.
     */
    public void renameFolder(String folderId, String paramString) {
        ContentValues localContentValues = new ContentValues();
        localContentValues.put("APP_NAME", paramString);
        db.update(TAB_APP_INFO, localContentValues, "FOLDER_ID='" + folderId + "'", null);
    }

    /**
     * Appends FolderEntry rows to TAB_APP_FOLDER in one INSERT, without clearing the table first.
     * SEQ_NO is the entry's index in the whole list, so entries of different folders in one call
     * share one running count. Example: two entries of folder X followed by one of folder Y are
     * stored with SEQ_NO 0, 1 and 2.
     */
    public void saveFolders(List<FolderEntry> list) {
        StringBuilder sql = new StringBuilder();
        StringBuilder valuesBuilder = new StringBuilder();

        for (int i = 0; i < list.size(); i++) {

            String folderId = DatabaseUtils.sqlEscapeString(list.get(i).getFolderId());
            String label = DatabaseUtils.sqlEscapeString(list.get(i).getLabel());
            String packageName = DatabaseUtils.sqlEscapeString(list.get(i).getPackageName());
            // The entry's class name is stored in the activity column.
            String activityName = DatabaseUtils.sqlEscapeString(list.get(i).getClassName());


            // The tuple order folder id, SEQ_NO, name, package, activity must match the column
            // list built below.
            valuesBuilder.append("(").append(folderId).append(",").append(i).append(",")
                    .append(label).append(",").append(packageName).append(",")
                    .append(activityName).append(")");
            if (i == list.size() - 1)
                valuesBuilder.append(";");
            else valuesBuilder.append(",\n");

        }
        sql.append("INSERT INTO ").append(TAB_APP_FOLDER)
                .append("(").append(COL_FOLDER_ID).append(",").append(COL_SEQ).append(",")
                .append(COL_APP_NAME).append(",").append(COL_PACKAGE_NAME).append(",")
                .append(COL_ACTIVITY_NAME).append(") VALUES ").append(valuesBuilder);

        db.execSQL(sql.toString());

    }
    /**
     * Appends the members of one folder. FOLDER_ID comes from each node's summary, the name from
     * its label, the package from its path and the activity from its group. SEQ_NO is the position
     * in the list. saveAppInfos calls this once per folder tile, so the numbering restarts at 0
     * for each folder.
     */
    public void saveFolderApps(List<MenuNode> list) {
        String folderId, appName, packageName, activityName;
        StringBuilder queryBuilder = new StringBuilder();
        StringBuilder valuesBuilder = new StringBuilder();

        for (int i = 0; i < list.size(); i++) {
            folderId = DatabaseUtils.sqlEscapeString(list.get(i).getSummary());
            appName = DatabaseUtils.sqlEscapeString(list.get(i).getLabel());
            packageName = DatabaseUtils.sqlEscapeString(list.get(i).getPath());
            activityName = DatabaseUtils.sqlEscapeString(list.get(i).getGroup());

            // The index i goes in unquoted, so SEQ_NO is stored as an integer and sorts
            // numerically in loadFolderApps.
            valuesBuilder.append("(").append(folderId).append(",").append(i).append(",")
                    .append(appName).append(",").append(packageName).append(",")
                    .append(activityName).append(")");
            if (i == list.size() - 1)
                valuesBuilder.append(";");
            else valuesBuilder.append(",\n");

        }
        queryBuilder.append("INSERT INTO ").append(TAB_APP_FOLDER)
                .append("(").append(COL_FOLDER_ID).append(",").append(COL_SEQ).append(",")
                .append(COL_APP_NAME).append(",").append(COL_PACKAGE_NAME).append(",")
                .append(COL_ACTIVITY_NAME).append(") VALUES ").append(valuesBuilder);

        db.execSQL(queryBuilder.toString());
    }
    /**
     * Replaces the whole saved layout. TAB_APP_INFO and TAB_APP_FOLDER are both emptied. Each tile
     * then becomes one tuple with its list index as ICON_NO, and each folder tile with a non-null
     * child list has its members written through saveFolderApps while the tuples are built. The
     * tile INSERT runs after the loop. Finally saveRecentUsed seeds the recent list from the same
     * tiles if that table is empty.
     */
    public void saveAppInfos(List<MenuNode> list) {
        String str1 = "delete from " + TAB_APP_INFO + "";
        db.execSQL(str1);
        // Clearing the folder table here lets saveFolderApps append without leaving members of
        // removed folders behind.
        str1 = "delete from " + TAB_APP_FOLDER + "";
        db.execSQL(str1);

        StringBuilder builder = new StringBuilder();
        builder.append("INSERT INTO ").
                append(TAB_APP_INFO).append("(").append(COL_APP_ICON).
                append(",").append(COL_APP_NAME).append(",").append(COL_PACKAGE_NAME)
                .append(", ").append(COL_ACTIVITY_NAME).append(", ").append(COL_TILE_TYPE)
                .append(",").append(COL_FOLDER_ID).append(") VALUES ");

        for (int i = 0; i < list.size(); i++) {
            // The tuple order must match the column list above: ICON_NO, name, package, activity,
            // tile type, folder id. A null summary is written as an empty string, so app tiles get
            // an empty FOLDER_ID.
            builder
                    .append("(")
                    .append(i)
                    .append(" , ")
                    .append(DatabaseUtils.sqlEscapeString(list.get(i).getLabel()))
                    .append(" , ")
                    .append(DatabaseUtils.sqlEscapeString(list.get(i).getPath()))
                    .append(", ")
                    .append(DatabaseUtils.sqlEscapeString(list.get(i).getGroup()))
                    .append(" , ")
                    .append(DatabaseUtils.sqlEscapeString(list.get(i).getIcon()))
                    .append(" , ")
                    .append(DatabaseUtils.sqlEscapeString(list.get(i).getSummary() != null ? list.get(i).getSummary() : ""))
                    .append(")");
            if (i == list.size() - 1)
                builder.append(";");
            else builder.append(",\n");

            // saveFolderApps runs its own statement, so folder members are written before the tile
            // rows, which go in only after the loop.
            if (list.get(i).getIcon().equals(AppConstants.folderPrefKey) && list.get(i).getChildren() != null) {
                saveFolderApps(list.get(i).getChildren());

            }


        }

        // One statement for all tiles. With n tiles it carries n tuples, and the last one ends in
        // a semicolon.
        db.execSQL(builder.toString());

        // Runs after the tiles are stored and reads only the in-memory list, so any seeded recents
        // come from the layout just saved.
        saveRecentUsed(list);
    }

    /**
     * Returns the hidden apps as keys of the form activity##package, or null when none are stored.
     * Example: package p.a with activity p.a.Main gives "p.a.Main##p.a". The DISTINCT query and
     * the set both drop repeated pairs.
     */
    public HashSet<String> getHiddenApps() {
        String[] arrayOfString = {COL_HIDDEN_APPS_PACKG, COL_HIDDEN_APPS_ACTIVITY};
        Cursor localCursor = db.query(true, TAB_HIDDEN_APPS, arrayOfString, null, null, null, null, null, null);
        if (localCursor.getCount() == 0) {
            return null;
        }
        HashSet localHashSet = new HashSet();

        if (localCursor.moveToFirst()) {
            while (!localCursor.isAfterLast()) {
                String pkg = localCursor.getString(0);
                String activity = localCursor.getString(1);

                // Any lookup against this set has to build its key in the same order: activity
                // first, then ## and the package.
                localHashSet.add(activity + "##" + pkg);
                localCursor.moveToNext();
            }
        }
        localCursor.close();
        return localHashSet;

    }

    /**
     * Uses the same key format and the same null-when-empty rule as getHiddenApps, but reads
     * TAB_LOCKED_APPS.
     */
    public HashSet<String> getLockedApps() {
        String[] arrayOfString = {COL_ALL_APPS_PACKG, COL_ALL_APPS_ACTIVITY};
        Cursor localCursor = db.query(true, TAB_LOCKED_APPS, arrayOfString, null, null, null, null, null, null);
        if (localCursor.getCount() == 0) {
            return null;
        }
        HashSet localHashSet = new HashSet();

        if (localCursor.moveToFirst()) {
            while (!localCursor.isAfterLast()) {
                String pkg = localCursor.getString(0);
                String activity = localCursor.getString(1);

                localHashSet.add(activity + "##" + pkg);
                localCursor.moveToNext();
            }
        }
        localCursor.close();
        return localHashSet;

    }

    /**
     * Fills the given list with all notes in NOTES_SEQ order, each with its id, title and text.
     * The list is cleared first, so afterwards it holds exactly the stored notes, and it stays
     * empty when there are none.
     */
    public void loadNotes(ArrayList<Note> paramarraylist) {

        String[] arrayOfString = {COL_NOTES_SEQ, COL_NOTES_TITLE, COL_NOTES_DATA};
        Cursor localCursor = db.query(true, TAB_NOTES, arrayOfString, null, null, null, null, "NOTES_SEQ ASC", null);

        // The clear happens before the empty check, so an empty table still leaves the caller with
        // an empty list.
        paramarraylist.clear();
        if (localCursor.getCount() == 0) {
            localCursor.close();
            return;
        }

        Note note = null;

        if (localCursor.moveToFirst()) {
            while (!localCursor.isAfterLast()) {
                note = new Note();
                int seq = localCursor.getInt(0);
                String title = localCursor.getString(1);
                String data = localCursor.getString(2);

                note.setId(seq);
                note.setTitle(title);
                note.setDescription(data);

                paramarraylist.add(note);
                localCursor.moveToNext();
            }
        }

        localCursor.close();
    }

    /**
     * Appends every quote to the given list in QUOTES_SEQ order, each with its id, author and
     * text. Unlike loadNotes, it does not clear the list first, so earlier contents stay.
     */
    public void loadQuotes(ArrayList<QuoteItem> paramarraylist) {

        String[] arrayOfString = {COL_QUOTES_SEQ, COL_QUOTES_AUTHOR, COL_QUOTES_DATA};
        Cursor localCursor = db.query(true, TAB_QUOTES, arrayOfString, null, null, null, null, "QUOTES_SEQ ASC", null);

        // An empty table leaves the list unchanged.
        if (localCursor.getCount() == 0) {
            localCursor.close();
            return;
        }

        QuoteItem paramQuote = null;

        if (localCursor.moveToFirst()) {
            while (!localCursor.isAfterLast()) {
                paramQuote = new QuoteItem();
                int seq = localCursor.getInt(0);
                String author = localCursor.getString(1);
                String data = localCursor.getString(2);

                paramQuote.setId(seq);
                paramQuote.setAuthor(author);
                paramQuote.setQuote(data);

                paramarraylist.add(paramQuote);
                localCursor.moveToNext();
            }
        }

        localCursor.close();
    }

    /**
     * Returns up to eight recent apps, loading each icon through LauncherHelper from the row's
     * activity and package. The result is never null; an empty table gives an empty list. The
     * query has no ORDER BY, so the rows come in the order SQLite returns them.
     */
    public List<AppInfo> getRecentUsed(Context paramContext) {
        String query = "select APP_NAME,PACKAGE_NAME,COL_ACTIVITY_NAME from RECENT_USED limit 8";
        Cursor localCursor = db.rawQuery(query, null);

        List<AppInfo> localList = new LinkedList<>();

        if (localCursor.moveToFirst()) {
            while (!localCursor.isAfterLast()) {
                String appName = localCursor.getString(0);
                String pkg = localCursor.getString(1);
                String activity = localCursor.getString(2);


                AppInfo localAppInfo = new AppInfo();
                localAppInfo.setAppName(appName);
                localAppInfo.setPackageName(pkg);
                localAppInfo.setActivityName(activity);
                // Each row triggers its own icon lookup, so the work grows with the number of
                // rows, up to eight.
                localAppInfo.setIcon(LauncherHelper.loadAppIcon(paramContext, activity, pkg, paramContext.getPackageManager(), null));
                localList.add(localAppInfo);
                localCursor.moveToNext();

            }
        }
        localCursor.close();
        return localList;

    }

    /**
     * Replaces the list's contents with one ThemeSetting per TAB_THEME row, in THEME_NO order.
     * THEME_NO becomes the level, the IS_THEME_LOCKED text becomes the label and DOWNLOADS_NO
     * becomes the tint. An empty table leaves the list empty.
     */
    public void loadThemes(ArrayList<ThemeSetting> paramarraylist) {

        paramarraylist.clear();
        String[] str1 = {COL_THEME_SEQ, COL_THEME_LOCKED, COL_DOWNLOADS_NO};
        // Not DISTINCT, so each row yields one entry even if two rows hold equal values.
        Cursor cursor = db.query(false, TAB_THEME, str1, null, null, null, null, "THEME_NO ASC", null);

        ThemeSetting paramWallpaper = null;


        if (cursor.getCount() > 0) {

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                paramWallpaper = new ThemeSetting();
                paramWallpaper.setLevel(cursor.getInt(0));
                paramWallpaper.setLabel(cursor.getString(1));
                paramWallpaper.setTint(cursor.getInt(2));
                paramarraylist.add(paramWallpaper);
                cursor.moveToNext();
            }

            cursor.close();
        }

    }

    /**
     * Builds the helper and opens the writable database. On first use SQLiteOpenHelper runs
     * onCreate; when the stored version is below DATABASE_VERSION it runs onUpgrade. Returns this
     * so that construction and opening can be chained in one expression.
     */
    public AppDatabase open() throws SQLException {
        helper = new DatabaseHelper(context);
        db = helper.getWritableDatabase();
        return this;
    }

    /**
     * Empties the hidden list. saveHiddenApps only appends, so replacing the whole list starts
     * here.
     */
    public void clearHiddenApps() {
        db.execSQL("delete from TAB_HIDDEN_APPS");
    }

    /**
     * Empties the locked list, which saveLockedApps only appends to.
     */
    public void clearLockedApps() {
        db.execSQL("delete from TAB_LOCKED_APPS");
    }

    /**
     * Marks theme number n as unlocked by setting its text flag to 'NO'. A number with no row
     * changes nothing.
     */
    public void unlockTheme(int n) {
        ContentValues localContentValues = new ContentValues();
        localContentValues.put(COL_THEME_LOCKED, "NO");
        db.update(TAB_THEME, localContentValues, COL_THEME_SEQ + "=" + n, null);
    }

    /**
     * Owns the schema. onCreate builds and seeds every table. onUpgrade saves the unlocked themes,
     * drops the tables and calls onCreate again.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            // Opens the file DATABASE_NAME at DATABASE_VERSION with the default cursor factory.
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        /**
         * Creates nine tables and then seeds them. All statements share one try block, so if any
         * of them fails, the rest, including the seeding, are skipped and the exception message is
         * only printed. Column names here must match the constants at the top of AppDatabase.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            try {

                String str;
                Log.i("create sql tables: ", "create");
                // There is no key column. ICON_NO is a plain integer, so the schema does not
                // prevent two tiles with the same number; saveAppInfos keeps numbers unique by
                // clearing the table and renumbering.
                str = "CREATE TABLE [TAB_APP_INFO] ([ICON_NO] Integer,[APP_NAME] VARCHAR2(200), [PACKAGE_NAME] VARCHAR2(200), [COL_ACTIVITY_NAME] VARCHAR2(400),[TILE_TYPE] VARCHAR2(200),[FOLDER_ID] VARCHAR2(200));";
                db.execSQL(str);
                // The autoincrement key is the only column the save methods leave out of their
                // INSERT lists.
                str = "CREATE TABLE [TAB_HIDDEN_APPS] ([COL_HIDDEN_APPS_SEQ] INTEGER PRIMARY KEY AUTOINCREMENT, [COL_HIDDEN_APP_NAME] VARCHAR2(200),[COL_HIDDEN_APPS_PACKG] VARCHAR2(200),[COL_HIDDEN_APPS_ACTIVITY] VARCHAR2(200));";
                db.execSQL(str);
                str = "CREATE TABLE [RECENT_USED] ([SEQ_NO] INTEGER, [APP_NAME] VARCHAR2(200), [PACKAGE_NAME] VARCHAR2(200), [COL_ACTIVITY_NAME] VARCHAR2(200) );";
                db.execSQL(str);
                // FOLDER_ID together with SEQ_NO identifies a member, which is how deleteFolderApp
                // matches rows, but no constraint enforces it.
                str = "CREATE TABLE [TAB_APP_FOLDER]([FOLDER_ID] VARCHAR2(200),[SEQ_NO] INTEGER, [APP_NAME] VARCHAR2(200), [PACKAGE_NAME] VARCHAR2(200), [COL_ACTIVITY_NAME] VARCHAR2(400));";
                db.execSQL(str);

                // The name column reuses the hidden-apps column name, which is why saveLockedApps
                // writes COL_HIDDEN_APPS_NAME here.
                str = "CREATE TABLE [TAB_LOCKED_APPS] ([COL_LOCKED_APPS_SEQ] INTEGER PRIMARY KEY AUTOINCREMENT, [COL_HIDDEN_APP_NAME] VARCHAR2(200),[COL_ALL_APPS_PACKG] VARCHAR2(200),[COL_ALL_APPS_ACTIVITY] VARCHAR2(200));";
                db.execSQL(str);

                // SEQ_NO is the row key, while THEME_NO is the theme number that loadThemes,
                // unlockTheme and seedDefaults query and update by. The SELECT * copy in onUpgrade
                // needs TEMP_TAB_THEME to have these same four columns in this order.
                str = "CREATE TABLE [TAB_THEME]([SEQ_NO] INTEGER PRIMARY KEY AUTOINCREMENT,[THEME_NO] INTEGER, [IS_THEME_LOCKED] VARCHAR2(200), [DOWNLOADS_NO] INTEGER );";
                db.execSQL(str);

                // seedDefaults fills this table with 40 rows.
                str = "CREATE TABLE [TAB_WALLPAPER]([SEQ_NO] INTEGER PRIMARY KEY AUTOINCREMENT,[WALLPAPER_NO] INTEGER,[IS_WALLPAPER_LOCKED] VARCHAR2(200) );";
                db.execSQL(str);
                // AUTOINCREMENT gives inserted notes their ids.
                str = "CREATE TABLE [TAB_NOTES] ([NOTES_SEQ] INTEGER PRIMARY KEY AUTOINCREMENT, [NOTES_TITLE] VARCHAR2(200), [NOTES_DATA] VARCHAR2(400) );";
                db.execSQL(str);
                // QUOTES_SEQ has no key constraint; seedDefaults supplies the values 1 to 200.
                str = "CREATE TABLE [TAB_QUOTES] ([QUOTES_SEQ] Integer,[QUOTES_AUTHOR] VARCHAR2(200), [QUOTES_DATA] VARCHAR2(400));";
                db.execSQL(str);
                // Seeding runs after every table exists, since it writes to several of them and
                // reads TEMP_TAB_THEME.
                seedDefaults(db);

            } catch (Exception ex) {
                System.out.println(ex.getMessage());

            }
        }

        /**
         * Inserts the fixed starting rows: 40 wallpaper rows numbered 1 to 40, 200 quotes numbered
         * 1 to 200, and 16 theme rows numbered 1 to 16, with every flag set to 'NO'. It then
         * copies lock state back from TEMP_TAB_THEME, which only onUpgrade creates. On a first
         * install that table does not exist, so the query throws, and the catch in onCreate
         * absorbs it after all inserts have run.
         */
        private void seedDefaults(SQLiteDatabase db) {
            String str;
            // One statement per row. SEQ_NO is left out so that AUTOINCREMENT assigns it.
            str = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 1,'NO');";
            db.execSQL(str);
            str = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 2,'NO');";
            db.execSQL(str);
            str = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 3,'NO');";
            db.execSQL(str);
            str = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 4,'NO');";
            db.execSQL(str);
            str = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 5,'NO');";
            db.execSQL(str);
            str = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 6,'NO');";
            db.execSQL(str);
            str = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 7,'NO');";
            db.execSQL(str);
            str = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 8,'NO');";
            db.execSQL(str);
            str = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 9,'NO');";
            db.execSQL(str);
            str = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 10,'NO');";
            db.execSQL(str);
            str = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 11,'NO');";
            db.execSQL(str);
            str = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 12,'NO');";
            db.execSQL(str);
            str = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 13,'NO');";
            db.execSQL(str);
            str = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 14,'NO');";
            db.execSQL(str);
            str = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 15,'NO');";
            db.execSQL(str);
            str = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 16,'NO');";
            db.execSQL(str);
            str = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 17,'NO');";
            db.execSQL(str);
            str = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 18,'NO');";
            db.execSQL(str);
            str = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 19,'NO');";
            db.execSQL(str);
            str = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 20,'NO');";
            db.execSQL(str);
            str = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 21,'NO');";
            db.execSQL(str);
            str = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 22,'NO');";
            db.execSQL(str);
            str = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 23,'NO');";
            db.execSQL(str);
            str = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 24,'NO');";
            db.execSQL(str);
            str = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 25,'NO');";
            db.execSQL(str);
            str = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 26,'NO');";
            db.execSQL(str);
            str = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 27,'NO');";
            db.execSQL(str);
            str = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 28,'NO');";
            db.execSQL(str);
            str = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 29,'NO');";
            db.execSQL(str);
            str = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 30,'NO');";
            db.execSQL(str);
            str = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 31,'NO');";
            db.execSQL(str);
            str = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 32,'NO');";
            db.execSQL(str);
            str = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 33,'NO');";
            db.execSQL(str);
            str = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 34,'NO');";
            db.execSQL(str);
            str = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 35,'NO');";
            db.execSQL(str);
            str = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 36,'NO');";
            db.execSQL(str);
            str = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 37,'NO');";
            db.execSQL(str);
            str = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 38,'NO');";
            db.execSQL(str);
            str = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 39,'NO');";
            db.execSQL(str);
            str = "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 40,'NO');";
            db.execSQL(str);
            // Each quote sits in a single-quoted SQL literal, so a straight apostrophe inside the
            // text would end the literal early. Any new text must either double such an apostrophe
            // or avoid it.
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(1,'Albert Einstein','I am thankful to all who said no to me. It is because of them that I’m doing it myself.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(2,'A. P. J. Abdul Kalam','We should not give up and we should not allow the problem to defeat us.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(3,'William Shakespeare','Love all, trust a few, do wrong to none.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(4,'Swami Vivekananda','You cannot believe in God until you believe in yourself.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(5,'Oscar Wilde','Anyone who lives within their means suffers from a lack of imagination.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(6,'Aristotle','It is during our darkest moments that we must focus to see the light.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(7,'Napoleon Hill','Our only limitations are those we set up in our own minds.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(8,'Abraham Lincoln','All that I am, or hope to be, I owe to my angel mother.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(9,'Plato','Human behavior flows from three main sources: desire, emotion, and knowledge.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(10,'Buddha','Health is the greatest gift, contentment the greatest wealth, faithfulness the best relationship.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(11,'Thomas Edison','Your worth consists in what you are and not in what you have.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(12,'Nelson Mandela','Education is the most powerful weapon which you can use to change the world.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(13,'Albert Einstein','Look deep into nature, and then you will understand everything better.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(14,'Henry Ford','Failure is simply the opportunity to begin again, this time more intelligently.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(15,'Martin Luther King Jr','Forgiveness is not an occasional act; it is a constant attitude.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(16,'A. P. J. Abdul Kalam','Let us sacrifice our today so that our children can have a better tomorrow.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(17,'William Shakespeare','A fool thinks himself to be wise, but a wise man knows himself to be a fool.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(18,'Napoleon Hill','Effort only fully releases its reward after a person refuses to quit.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(19,'Swami Vivekananda','Arise! Awake! and stop not until the goal is reached.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(20,'Abraham Lincoln','Most folks are as happy as they make up their minds to be.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(21,'Buddha','Do not dwell in the past, do not dream of the future, concentrate the mind on the present moment.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(22,'Nelson Mandela','After climbing a great hill, one only finds that there are many more hills to climb.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(23,'Albert Einstein','Life is like riding a bicycle. To keep your balance, you must keep moving.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(24,'Aristotle','It is the mark of an educated mind to be able to entertain a thought without accepting it.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(25,'Mother Teresa','God doesn’t require us to succeed, he only requires that you try.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(26,'Henry Ford','Thinking is the hardest work there is, which is probably the reason why so few engage in it.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(27,'Plato','Opinion is the medium between knowledge and ignorance.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(28,'Oscar Wilde','Always forgive your enemies; nothing annoys them so much.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(29,'Napoleon Hill','The starting point of all achievement is desire');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(30,'Abraham Lincoln','I am a slow walker, but I never walk back.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(31,'Thomas Edison','Just because something does not do what you planned it to do does not mean it is useless');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(32,'Nelson Mandela','As long as poverty, injustice and gross inequality persist in our world, none of us can truly rest.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(33,'William Shakespeare','God has given you one face, and you make yourself another.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(34,'Albert Einstein','Try not to become a man of success, but rather try to become a man of value.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(35,'Henry Ford','Obstacles are those frightful things you see when you take your eyes off your goal.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(36,'Martin Luther King Jr','We must accept finite disappointment but never lose infinite hope.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(37,'A. P. J. Abdul Kalam','You have to dream before your dreams can come true.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(38,'Swami Vivekananda','In one word, this ideal is that you are divine.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(39,'Napoleon Hill','If you can`t do great things, do small things in a great way.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(40,'Abraham Lincoln','Be sure you put your feet in the right place, then stand firm.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(41,'Buddha','You will not be punished for your anger, you will be punished by your anger.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(42,'Nelson Mandela','There is no passion to be found playing small - in settling for a life that is less than the one you are capable of living.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(43,'Albert Einstein','Pure mathematics is, in its way, the poetry of logical ideas.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(44,'Aristotle','Education is an ornament in prosperity and a refuge in adversity.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(45,'Thomas Edison','Our greatest weakness lies in giving up. The most certain way to succeed is always to try just one more time.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(46,'Henry Ford','Most people spend more time and energy going around problems than in trying to solve them.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(47,'Oscar Wilde','You can never be overdressed or overeducated.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(48,'Plato','Love is a serious mental disease.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(49,'Mother Teresa','Do not wait for leaders; do it alone, person to person.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(50,'A. P. J. Abdul Kalam','To become unique the challenge is to fight the hardest battle which anyone can imagine until you reach your destination.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(51,'William Shakespeare','Suspicion always haunts the guilty mind.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(52,'Napoleon Hill','The man who does more than he is paid for will soon be paid for more than he does.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(53,'Swami Vivekananda','Where can we go to find God if we cannot see Him in our own hearts and in every living being.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(54,'Abraham Lincoln','Give me six hours to chop down a tree and I will spend the first four sharpening the axe.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(55,'Buddha','Those who are free of resentful thoughts surely find peace.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(56,'Thomas Edison','If we did all the things we are capable of, we would literally astound ourselves.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(57,'Nelson Mandela','There is nothing like returning to a place that remains unchanged to find the ways in which you yourself have altered.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(58,'Albert Einstein','Anyone who has never made a mistake has never tried anything new.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(59,'Aristotle','Wishing to be friends is quick work, but friendship is a slow ripening fruit.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(60,'Oscar Wilde','Every saint has a past, and every sinner has a future.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(61,'Henry Ford','There is no man living that can not do more than he thinks he can.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(62,'Plato','No evil can happen to a good man, either in life or after death.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(63,'Martin Luther King Jr','You don’t need to see the whole staircase, just take the first step.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(64,'William Shakespeare','We know what we are, but know not what we may be.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(65,'Mahatma Gandhi','You must be the change you wish to see in the world.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(66,'Albert Einstein','If you want to live a happy life, tie it to a goal, not to people or things.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(67,'Mother Teresa','I alone cannot change the world, but I can cast a stone across the water to create many ripples.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(68,'Walt Whitman','Keep your face always toward the sunshine and shadows will fall behind you.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(69,'Thomas Edison','Many of life`s failures are people who did not realize how close they were to success when they gave up.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(70,'A. P. J. Abdul Kalam','If you want to shine like a sun, first burn like a sun.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(71,'Mahatma Gandhi','In a gentle way, you can shake the world.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(72,'Stephen King','The scariest moment is always just before you start.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(73,'Oscar Wilde','Experience is simply the name we give our mistakes.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(74,'Napoleon Hill','If you do not conquer self, you will be conquered by self.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(75,'Jim Rohn','You cannot change your destination overnight, but you can change your direction overnight.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(76,'Aristotle','The worst form of inequality is to try to make unequal things equal.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(77,'Napoleon Hill','Don`t wait. The time will never be just right.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(78,'William Shakespeare','There is nothing either good or bad but thinking makes it so.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(79,'Robert Frost','Education is the ability to listen to almost anything without losing your temper or your self-confidence.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(80,'Nelson Mandela','Live life as though nobody is watching, and express yourself as though everyone is listening.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(81,'Buddha','Just as a candle cannot burn without fire, men cannot live without a spiritual life.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(82,'Bruce Lee','The most dangerous person is the one who listens, thinks and observes.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(83,'Steve Jobs','The only way to do great work is to love what you do. If you have not found it yet, keep looking.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(84,'Elon Musk','When something is important enough, you do it even if the odds are not in your favor.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(85,'Albert Einstein','The measure of intelligence is the ability to change.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(86,'Plato','Honesty is for the most part less profitable than dishonesty.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(87,'Napoleon Hill','It is literally true that you can succeed best and quickest by helping others to succeed.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(88,'Martin Luther King Jr','Nothing in the world is more dangerous than sincere ignorance and conscientious stupidity.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(89,'Benjamin Franklin','By failing to prepare, you are preparing to fail.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(90,'Steve Jobs','If you really look closely, most overnight successes took a long time.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(91,'Napoleon Hill','Whatever the mind of man can conceive and believe, it can achieve.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(92,'Oscar Wilde','The only thing to do with good advice is to pass it on. It is never of any use to oneself.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(93,'Mother Teresa','If you judge people, you have no time to love them.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(94,'Thomas Edison','Opportunity is missed by most people because it is dressed in overalls and looks like work.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(95,'Albert Einstein','A ship is always safe at shore but that is not what it’s built for.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(96,'Martin Luther King Jr','Intelligence plus character, that is the goal of true education.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(97,'Robert Frost','Don`t ever take a fence down until you know why it was put up.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(98,'Elon Musk','It’s OK to have your eggs in one basket as long as you control what happens to that basket.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(99,'Walt Whitman','Re-examine all that you have been told, dismiss that which insults your soul.');";
            db.execSQL(str);
            // The QUOTES_SEQ numbers run on without gaps, so a new quote takes the number after
            // the last one, and loadQuotes returns quotes in this numeric order.
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(100,'Benjamin Franklin','Either write something worth reading or do something worth writing.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(101,'A. P. J. Abdul Kalam','One best book is equal to a hundred good friends, but one good friend is equal to a library.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(102,'William Shakespeare','Ignorance is the curse of God; knowledge is the wing wherewith we fly to heaven.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(103,'Swami Vivekananda','Truth can be stated in a thousand different ways, yet each one can be true.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(104,'Abraham Lincoln','Character is like a tree and reputation like a shadow. The shadow is what we think of it; the tree is the real thing.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(105,'Buddha','If you light a lamp for somebody, it will also brighten your path.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(106,'Nelson Mandela','One of the most difficult things is not to change society but to change yourself.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(107,'Aristotle','The energy of the mind is the essence of life.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(108,'Henry Ford','Whether you think you can, or you think you can not you are right.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(109,'Plato','Wise men speak because they have something to say; Fools because they have to say something.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(110,'Thomas Edison','Just because something doesn’t do what you planned it to do doesn’t mean it’s useless.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(111,'Oscar Wilde','To live is the rarest thing in the world. Most people exist, that is all.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(112,'Martin Luther King Jr','He who is devoid of the power to forgive is devoid of the power to love.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(113,'Mahatma Gandhi','A man is but a product of his thoughts. What he thinks he becomes.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(114,'Mother Teresa','Be faithful in small things because it is in them that your strength lies.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(115,'Walt Whitman','If you want me again look for me under your boot-soles.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(116,'Stephen King','Monsters are real, and ghosts are real too. They live inside us, and sometimes, they win.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(117,'Jim Rohn','The more you care, the stronger you can be.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(118,'Robert Frost','Never be bullied into silence. Never allow yourself to be made a victim. Accept no one’s definition of your life; define yourself.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(119,'Benjamin Franklin','Tell me and I forget, teach me and I may remember, involve me and I learn.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(120,'Elon Musk','The first step is to establish that something is possible; then probability will occur.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(121,'A. P. J. Abdul Kalam','Life is a difficult game. You can win it only by retaining your birthright to be a person.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(122,'William Shakespeare','Some are born great, some achieve greatness, and some have greatness thrust upon them.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(123,'Swami Vivekananda','The more we come out and do good to others, the more our hearts will be purified, and God will be in them.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(124,'Abraham Lincoln','If there is anything that a man can do well, I say let him do it. Give him a chance.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(125,'Buddha','To be angry is to let others’ mistakes punish yourself.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(126,'Nelson Mandela','As we are liberated from our own fear, our presence automatically liberates others.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(127,'Aristotle','Pleasure in the job puts perfection in the work.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(128,'Henry Ford','Anyone who stops learning is old, whether at twenty or eighty. Anyone who keeps learning stays young.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(129,'Plato','He who is not a good servant will not be a good master.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(130,'Thomas Edison','When you have exhausted all possibilities, remember this: you have not.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(131,'Oscar Wilde','I am so clever that sometimes I do not understand a single word of what I am saying.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(132,'Martin Luther King Jr','Love is the only force capable of transforming an enemy into friend.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(133,'Mahatma Gandhi','I will not let anyone walk through my mind with their dirty feet.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(134,'Mother Teresa','Spread love everywhere you go. Let no one ever come to you without leaving happier.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(135,'Walt Whitman','Battles are lost in the same spirit in which they are won.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(136,'Stephen King','Good books do not give up all their secrets at once.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(137,'Jim Rohn','If you don’t like how things are, change it! You’re not a tree.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(138,'Robert Frost','If we could not laugh we would all go insane.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(139,'Benjamin Franklin','In wine there is wisdom, in beer there is Freedom, in water there is bacteria.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(140,'Albert Einstein','All religions, arts and sciences are branches of the same tree.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(141,'A. P. J. Abdul Kalam','We have no ability to be equal to all have opportunities equal to their ability lane.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(142,'William Shakespeare','Things done well and with a care, exempt themselves from fear.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(143,'Swami Vivekananda','All the powers in the universe are already ours. It is we who have put our hands before our eyes and cry that it is dark.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(144,'Abraham Lincoln','Books serve to show a man that those original thoughts of his are not very new at all.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(145,'Buddha','One moment can change a day, one day can change a life and one life can change the world.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(146,'Nelson Mandela','Everyone can rise above their circumstances and achieve success if they are dedicated to and passionate about what they do.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(147,'Aristotle','Men create gods after their own image, not only with regard to their form but with regard to their mode of life.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(148,'Henry Ford','The only real mistake is the one from which we learn nothing.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(149,'Plato','There are two things a person should never be angry at, what they can help, and what they cannot.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(150,'Thomas Edison','Genius is one percent inspiration and ninety-nine percent perspiration.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(151,'Oscar Wilde','Never love anyone who treats you like you are ordinary.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(152,'Martin Luther King Jr','It is not enough to say we must not wage war. It is necessary to love peace and sacrifice for it.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(153,'Mahatma Gandhi','Happiness is when what you think, what you say, and what you do are in harmony.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(154,'Mother Teresa','Not all of us can do great things. But we can do small things with great love.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(155,'Walt Whitman','The real war will never get in the books.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(156,'Stephen King','We lie best when we lie to ourselves.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(157,'Jim Rohn','Discipline has within it the potential for creating future miracles.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(158,'Robert Frost','Home is the place where, when you have to go there, they have to take you in.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(159,'Benjamin Franklin','Never ruin an apology with an excuse.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(160,'Albert Einstein','he important thing is to not stop questioning. Curiosity has its own reason for existing.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(161,'A. P. J. Abdul Kalam','Man needs difficulties because to enjoy the success that they need to.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(162,'William Shakespeare','The empty vessel makes the loudest sound.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(163,'Swami Vivekananda','External nature is only internal nature writ large.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(164,'Abraham Lincoln','The leading rule for the lawyer, as for the man of every calling, is diligence.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(165,'Buddha','To keep the body in good health is a duty; otherwise, we shall not be able to keep our mind strong and clear.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(166,'Nelson Mandela','To be free is not merely to cast off one’s chains, but to live in a way that respects and enhances the freedom of others.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(167,'Aristotle','There was never a genius without a tincture of madness.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(168,'Henry Ford','You can’t build a reputation on what you are going to do.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(169,'Plato','Knowledge without justice ought to be called cunning rather than wisdom.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(170,'Thomas Edison','I have not failed. I’ve just found 10,000 ways that won’t work.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(171,'Oscar Wilde','The books that the world calls immoral are books that show the world its own shame.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(172,'Martin Luther King Jr','A man who won’t die for something is not fit to live.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(173,'Mahatma Gandhi','The weak can never forgive. Forgiveness is an attribute of the strong.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(174,'Mother Teresa','The hunger for love is much more difficult to remove than the hunger for bread.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(175,'Walt Whitman','I swear to you, there are divine things more beautiful than words can tell.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(176,'Stephen King','When all else fails, give up and go to the library.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(177,'Jim Rohn','Life is not just the passing of time. Life is the collection of experiences and their intensity.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(178,'Robert Frost','Do not ever take a fence down until you know why it was put up.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(179,'Benjamin Franklin','Well done is better than well said.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(180,'Albert Einstein','Life is like riding a bicycle. To keep your balance you must keep moving.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(181,'A. P. J. Abdul Kalam','Excellence is a continuous process and not an accident.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(182,'Swami Vivekananda','When an idea exclusively occupies the mind, it is transformed into an actual physical or mental state.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(183,'Abraham Lincoln','You have to do your own growing no matter how tall your grandfather was.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(184,'Buddha','Your purpose in life is to find your purpose and give your whole heart and soul to it.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(185,'Albert Einstein','Imagination is more important than knowledge. Knowledge is limited. Imagination encircles the world.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(186,'Aristotle','The greatest virtues are those which are most useful to other persons.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(187,'Henry Ford','Don’t find fault, find a remedy; anybody can complain.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(188,'Plato','Poetry is nearer to vital truth than history.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(189,'Martin Luther King Jr','We must accept finite disappointment, but never lose infinite hope.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(190,'Mahatma Gandhi','Live as if you were to die tomorrow. Learn as if you were to live forever.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(191,'Mother Teresa','The most terrible poverty is loneliness, and the feeling of being unloved.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(192,'Walt Whitman','My words itch at your ears till you understand them.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(193,'Stephen King','Only enemies speak the truth; friends and lovers lie endlessly, caught in the web of duty.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(194,'Napoleon Hill','If you can not do great things, do small things in a great way.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(195,'Jim Rohn','Happiness is not something you postpone for the future; it is something you design for the present.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(196,'Robert Frost','I am not confused. I am just well mixed.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(197,'Benjamin Franklin','Instead of cursing the darkness, light a candle.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(198,'Elon Musk','I think it is possible for ordinary people to choose to be extraordinary.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(199,'Nelson Mandela','May your choices reflect your hopes, not your fears.');";
            db.execSQL(str);
            str = "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(200,'William Shakespeare','My words fly up, my thoughts remain below; Words without thoughts never to heaven go.');";
            db.execSQL(str);
            // Every theme row starts with flag 'NO'. DOWNLOADS_NO takes the integer written here,
            // and loadThemes passes it on as the tint.
            str = "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(1,'NO', 1000);";
            db.execSQL(str);
            str = "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(2,'NO', 0);";
            db.execSQL(str);
            str = "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(3,'NO', 0);";
            db.execSQL(str);
            str = "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(4,'NO', 600);";
            db.execSQL(str);
            str = "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(5,'NO', 0);";
            db.execSQL(str);
            str = "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(6,'NO', 0);";
            db.execSQL(str);
            str = "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(7,'NO', 0);";
            db.execSQL(str);
            str = "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(8,'NO', 0);";
            db.execSQL(str);
            str = "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(9,'NO', 0);";
            db.execSQL(str);
            str = "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(10,'NO', 0);";
            db.execSQL(str);
            str = "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(11,'NO', 200);";
            db.execSQL(str);
            str = "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(12,'NO', 180);";
            db.execSQL(str);
            str = "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(13,'NO', 0);";
            db.execSQL(str);
            str = "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(14,'NO', 0);";
            db.execSQL(str);
            str = "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(15,'NO', 0);";
            db.execSQL(str);
            str = "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(16,'NO', 0);";
            db.execSQL(str);

            // Selects only the unlocked rows of the copy that onUpgrade saved.
            String str1 = "IS_THEME_LOCKED = 'NO'";
            String[] strArray = {COL_THEME_SEQ, COL_THEME_LOCKED, COL_DOWNLOADS_NO};

            // The copy's columns mirror TAB_THEME, so index 0 of this cursor is THEME_NO.
            Cursor cursor = db.query(TEMP_TAB_THEME, strArray, str1, null, null, null, null);
            ThemeSetting paramWallpaper;
            if (cursor.getCount() > 0) {

                // For each theme that was unlocked before the upgrade, the freshly seeded row with
                // the same THEME_NO is set to 'NO'. Example: if theme 7 was unlocked, the update
                // targets THEME_NO=7.
                for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                    paramWallpaper = new ThemeSetting();

                    paramWallpaper.setLevel(cursor.getInt(0));
                    paramWallpaper.setLabel(cursor.getString(1));
                    paramWallpaper.setTint(cursor.getInt(2));
                    ContentValues args = new ContentValues();
                    args.put(COL_THEME_LOCKED, "NO");
                    // The update matches by THEME_NO, not by SEQ_NO, so it works even if the
                    // rebuilt table assigns different row keys.
                    db.update(TAB_THEME, args, COL_THEME_SEQ + "=" + cursor.getInt(0), null);

                }

            }
            cursor.close();

        }

        /**
         * Runs for any increase in version and does not look at the old or new number. It
         * snapshots the unlocked themes, drops every table and rebuilds them through onCreate, so
         * all other stored data is reset. The order matters: the copy into TEMP_TAB_THEME must
         * happen before TAB_THEME is dropped, and onCreate must come last so that seedDefaults can
         * read the copy.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion,
                              int newVersion) {
            // Dropping any earlier copy first means the snapshot holds only the current TAB_THEME
            // rows.
            String str = "DROP TABLE IF EXISTS TEMP_TAB_THEME";
            db.execSQL(str);
            str = "CREATE TABLE [TEMP_TAB_THEME]([SEQ_NO] INTEGER PRIMARY KEY AUTOINCREMENT,[THEME_NO] INTEGER, [IS_THEME_LOCKED] VARCHAR2(200), [DOWNLOADS_NO] INTEGER );";
            db.execSQL(str);
            // SELECT * also copies the SEQ_NO key, and it depends on both tables having the same
            // column count and order.
            str = "INSERT INTO TEMP_TAB_THEME SELECT * FROM TAB_THEME WHERE IS_THEME_LOCKED='NO'";
            db.execSQL(str);
            // TEMP_TAB_THEME is not in this drop list, so the copy survives for onCreate to read.
            // It stays in the file until the next upgrade replaces it.
            str = "DROP TABLE IF EXISTS TAB_APP_INFO";
            db.execSQL(str);
            str = "DROP TABLE IF EXISTS TAB_HIDDEN_APPS";
            db.execSQL(str);
            str = "DROP TABLE IF EXISTS RECENT_USED";
            db.execSQL(str);
            str = "DROP TABLE IF EXISTS TAB_APP_FOLDER";
            db.execSQL(str);
            str = "DROP TABLE IF EXISTS TAB_WALLPAPER";
            db.execSQL(str);
            str = "DROP TABLE IF EXISTS TAB_NOTES";
            db.execSQL(str);
            str = "DROP TABLE IF EXISTS TAB_QUOTES";
            db.execSQL(str);
            str = "DROP TABLE IF EXISTS TAB_LOCKED_APPS";
            db.execSQL(str);
            str = "DROP TABLE IF EXISTS TAB_THEME";
            db.execSQL(str);
            // Recreates and reseeds all tables, and also restores the unlock state from
            // TEMP_TAB_THEME.
            onCreate(db);

        }
    }

}
