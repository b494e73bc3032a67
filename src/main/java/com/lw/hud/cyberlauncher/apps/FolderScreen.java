/*
 * Builds the full-screen picker that lists apps as selectable rows and confirms which ones belong
 * to the open folder. createScreen builds the list, the Update bar and a loading overlay, then
 * starts LoadAppsTask. The task fills selectedEntries off the main thread and attaches the adapter
 * when loading finishes. The static fields link createScreen, the task and confirmSelection, so
 * createScreen must run before the others. confirmSelection passes the checked rows to
 * IconArranger.showGroupPicker, or, if none are checked, reopens the folder's icon panel and hides
 * the overlay and dock.
 */
package com.lw.hud.cyberlauncher.apps;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.model.MenuNode;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;
import com.lw.hud.cyberlauncher.utils.WrapContentGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen view that lists selectable apps and updates the
 * contents of the currently open folder with the chosen ones.
 */
public class FolderScreen {
    /**
     * Static views and lists shared by createScreen, LoadAppsTask and confirmSelection; each new
     * screen replaces them.
     */
    private static RecyclerView folderRecycler;
    /**
     * Replaced with a fresh list in onPreExecute, filled in doInBackground, shown by the adapter
     * and scanned by confirmSelection.
     */
    private static List<FolderEntry> selectedEntries = new ArrayList<>();
    /**
     * The open folder's current items, taken from the background view's tag; the loader receives
     * it alongside the entry list, and the empty-confirm path clears it.
     */
    private static List<MenuNode> folderApps;
    private static BorderView headerView;
    private static RelativeLayout loadingView;

    public static RelativeLayout createScreen(final Context context, final Activity activity) {
        LauncherHelper.setStatusAndNavBarColors(activity, "D9000000", "D9000000");
        RelativeLayout rootView = new RelativeLayout(context);
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        folderRecycler = new RecyclerView(context);
        RelativeLayout.LayoutParams recyclerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        folderRecycler.setLayoutParams(recyclerParams);
        folderRecycler.setY(0);
        // Bottom padding equals the Update bar height (16% of width, 172 px at 1080); with
        // clipToPadding off, the last rows can scroll up above the bar.
        folderRecycler.setPadding(0, 0, 0, (AppConstants.weatherHelper.getScreenWidth() * 16) / 100);
        folderRecycler.setBackgroundColor(Color.TRANSPARENT);
        folderRecycler.setClipToPadding(false);
        rootView.addView(folderRecycler);
        // When there is no background view, folderApps keeps whatever value it held from an
        // earlier screen.
        if (AppConstants.backgroundView != null)
            folderApps = (List<MenuNode>) AppConstants.backgroundView.getTag(R.string.TAG_FOLDER_LIST);
        rootView.addView(createUpdateButton(context, activity));
        loadingView = LauncherHelper.createLoadingLayout(context, AppConstants.weatherHelper.getScreenWidth(), AppConstants.weatherHelper.getUnitSize(), context.getResources().getString(R.string.please_wait), "#80000000", "#FFFFFF");
        rootView.addView(loadingView);
        // Hidden at first; the task's onPreExecute makes it visible once loading begins.
        loadingView.setVisibility(View.GONE);
        // Started only after headerView and loadingView exist, because the task's callbacks use
        // both.
        new LoadAppsTask(context, activity).execute();
        return rootView;
    }

    private static RelativeLayout createUpdateButton(final Context context, final Activity activity) {
        // The bar is 90% of the screen width and 16% of it tall: 972 x 172 px at 1080.
        int barWidth = ((AppConstants.weatherHelper.getScreenWidth() * 90) / 100);
        int barHeight = ((AppConstants.weatherHelper.getScreenWidth() * 16) / 100);
        headerView = new BorderView(context, AppConstants.weatherHelper.getThemeColor());
        RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(barWidth, barHeight);
        barParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        barParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        headerView.setLayoutParams(barParams);
        headerView.setGravity(Gravity.CENTER_VERTICAL);
        headerView.setBackgroundColor(Color.TRANSPARENT);
        TextView doneLabel = new TextView(context);
        doneLabel.setLayoutParams(new RelativeLayout.LayoutParams(barWidth, barHeight));
        doneLabel.setText(context.getResources().getString(R.string.update));
        doneLabel.setGravity(Gravity.CENTER);
        LauncherHelper.styleTextView(doneLabel, 16, AppConstants.weatherHelper.getLabelFontSize(), "FFFFFF", AppConstants.weatherHelper.getTypeface(), Typeface.BOLD);
        headerView.addView(doneLabel);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmSelection(context, activity);
            }
        });
        return headerView;
    }

    public static void confirmSelection(final Context context, final Activity activity) {
        // The folder id and name are read from the background view's tags at the moment Update is
        // pressed.
        String capturedFolderId = (String) AppConstants.backgroundView.getTag(R.string.TAG_FOLDER_ID);
        String capturedFolderName = (String) AppConstants.backgroundView.getTag(R.string.TAG_APP_NAME);
        AppConstants.folderSelectionActive = false;
        List<FolderEntry> checkedEntries = new ArrayList<>();
        // Builds a fresh FolderEntry, tagged with the folder id, for each checked row, leaving the
        // displayed rows unchanged.
        for (int i = 0; i < selectedEntries.size(); i++) {
            if (selectedEntries.get(i).isSelected()) {
                FolderEntry entry = new FolderEntry();
                entry.setFolderId(capturedFolderId);
                entry.setPackageName(selectedEntries.get(i).getLabel());
                entry.setLabel(selectedEntries.get(i).getPackageName());
                entry.setClassName(selectedEntries.get(i).getClassName());
                checkedEntries.add(entry);
            }
        }
        if (checkedEntries.size() > 0) {
            IconArranger.showGroupPicker(context, activity, checkedEntries, capturedFolderId, capturedFolderName);
        } else {
            IconArranger.showIconPanel(context, activity, folderApps.get(0).getLabel(), folderApps.get(0).getPath(), folderApps.get(0).getGroup(), capturedFolderId);
            folderApps.clear();
            AppConstants.overlayLayout.setVisibility(View.GONE);
            if (AppConstants.dockLayout != null) {
                AppConstants.dockLayout.removeAllViews();
                AppConstants.dockLayout.setVisibility(View.GONE);
                AppConstants.dockLayout.setBackgroundColor(Color.parseColor("#D9000000"));
            }
        }
    }

    /**
     * Shows the loading overlay, fills the selectable entries in the background, then attaches a
     * one-column list adapter on the UI thread.
     */
    private static class LoadAppsTask extends AsyncTask<String, Void, String> {
        Context context;
        Activity activity;

        LoadAppsTask(Context context, Activity activity) {
            this.context = context;
            this.activity = activity;
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs off the main thread and writes into selectedEntries; the adapter is not
            // attached until onPostExecute, so the list is not displayed while it is still being
            // filled.
            LauncherHelper.loadSelectableApps(context, selectedEntries, folderApps);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            loadingView.setVisibility(RelativeLayout.GONE);
            headerView.setVisibility(RelativeLayout.VISIBLE);
            // Once the list is ready, the dimmed system-bar colors set during loading are swapped
            // for near-transparent ones.
            LauncherHelper.setStatusAndNavBarColors(activity, "00000000", "02000000");
            // A single column, so each app takes a full-width row.
            LinearLayoutManager layoutManager = new WrapContentGridLayoutManager(context, 1);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            folderRecycler.setLayoutManager(layoutManager);
            AppListAdapter entryAdapter = new AppListAdapter(context, activity, selectedEntries, AppConstants.weatherHelper.getScreenWidth(), AppConstants.weatherHelper.getIconShapeWidth(), AppConstants.weatherHelper.getIconShapeHeight(), AppConstants.weatherHelper.getIconShapeNumber(), AppConstants.weatherHelper.getUnitSize(), AppConstants.weatherHelper.getIconShapeColor(), AppConstants.weatherHelper.getIconImageWidth(), AppConstants.weatherHelper.getIconImageHeight(), AppConstants.weatherHelper.getLabelFontSize(), AppConstants.weatherHelper.getTypeface());
            folderRecycler.setAdapter(entryAdapter);
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground; creating a new list here discards
            // selections from any earlier screen.
            headerView.setVisibility(RelativeLayout.GONE);
            loadingView.setVisibility(RelativeLayout.VISIBLE);
            selectedEntries = new ArrayList<>();
            LauncherHelper.setStatusAndNavBarColors(activity, "80000000", "80000000");
        }
    }
}
