/*
 * Builds one page of the launcher's pager, choosing its content from the index passed to
 * newInstance and from the global Launcher.themeConfig. When the theme's app list type is dock or
 * side and iconRes equals this index, the page hosts an AppsListController and registers a
 * receiver for package additions and full removals; the dock variant also adds a sliding-up
 * all-apps panel. Any other page gets a theme-built content, header, footer or body view. The
 * lifecycle order matters: onCreate reads the index, onCreateView inflates the layout and captures
 * the context, and onActivityCreated fills it. A static resumed flag plus preference flags let
 * package changes that arrive while paused be applied on the next onResume.
 */
package com.lw.hud.cyberlauncher.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lw.hud.cyberlauncher.Launcher;
import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.appslistview.AppsListController;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;
import com.lw.hud.cyberlauncher.utils.SwipeTouchListener;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class AppsPanelFragment extends BaseFragment {
    /**
     * The "package" data scheme added in the static block means a matching intent must carry a
     * package: URI.
     */
    private static IntentFilter packageFilter = new IntentFilter(
            ConnectivityManager.CONNECTIVITY_ACTION);
    /**
     * Static, so every instance shares it; onResume sets it, onPause clears it, and the receiver
     * reads it to choose between reloading now and deferring.
     */
    private static boolean resumed = false;

    static {
        packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED);
        packageFilter.addDataScheme("package");
    }

    private Context appContext;
    private RelativeLayout allAppsLayout, rootLayout;
    private AppsListController appListView;
    private final BroadcastReceiver packageReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // While paused, package changes are only flagged so onResume can reload the list
            String action = intent.getAction();
            // While resumed, a removal reloads only if IS_PACKAGE_REMOVED is already set in
            // Launcher.prefs, and then clears that flag.
            if (Intent.ACTION_PACKAGE_FULLY_REMOVED.equals(action)) {
                if (resumed) {
                    // Only the page hosting the app list reacts: dock or side type with iconRes
                    // equal to this page's index.
                    if (((Launcher.themeConfig.appListType.equals("THEME_APP_LIST_TYPE_DOCK")) && (Launcher.themeConfig.iconRes == panelIndex)) || ((Launcher.themeConfig.appListType.equals("THEME_APP_LIST_TYPE_SIDE")) && (Launcher.themeConfig.iconRes == panelIndex))) {
                        if (Launcher.prefs != null && Launcher.prefs.getBoolean("IS_PACKAGE_REMOVED", false)) {
                            appListView.reloadIcons(true);
                            Launcher.prefs.edit().putBoolean("IS_PACKAGE_REMOVED", false).apply();
                        }
                    }
                } else {
                    // onResume reads this flag back through Launcher.prefs and reloads with true.
                    LauncherHelper.getPreferences(context).edit().putBoolean("IS_PACKAGE_REMOVED", true).apply();
                }
            } else if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
                if (resumed) {
                    if (((Launcher.themeConfig.appListType.equals("THEME_APP_LIST_TYPE_DOCK")) && (Launcher.themeConfig.iconRes == panelIndex)) || ((Launcher.themeConfig.appListType.equals("THEME_APP_LIST_TYPE_SIDE")) && (Launcher.themeConfig.iconRes == panelIndex))) {
                        // Additions reload with false, whereas removals reload with true.
                        appListView.reloadIcons(false);
                    }
                } else {
                    LauncherHelper.getPreferences(context).edit().putBoolean("IS_PACKAGE_ADDED", true).apply();
                }
            }

        }
    };
    private Activity hostActivity;
    private int panelIndex;

    /**
     * The value becomes panelIndex in onCreate.
     */
    public static AppsPanelFragment newInstance(int val) {
        AppsPanelFragment fragment = new AppsPanelFragment();

        final Bundle args = new Bundle();
        args.putInt("val", val);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Branches are tested in order, so an app-list match wins over columnCount, which wins over
     * the fixed indexes 0, 1 and 2. For example, a side type with iconRes 2 on page 2 gets the app
     * list, not buildBody. Other indexes get no added view but still get the long-click listener.
     */
    private void populateContainer() {
        if (Launcher.themeConfig.appListType.equals("THEME_APP_LIST_TYPE_DOCK") && Launcher.themeConfig.iconRes == panelIndex) {
            setupDockSeat();
            // The receiver is registered only on app-list pages; onDestroy unregisters it under
            // the same condition.
            registerPackageReceiver();
        } else if (Launcher.themeConfig.appListType.equals("THEME_APP_LIST_TYPE_SIDE") && Launcher.themeConfig.iconRes == panelIndex) {
            appListView = new AppsListController(rootLayout, appContext, hostActivity);
            appListView.initialize();
            registerPackageReceiver();
        } else if (Launcher.themeConfig.columnCount == panelIndex) {
            RelativeLayout relativeLayout = Launcher.themeConfig.buildContent(null);
            // A builder returning null leaves the page empty.
            if (relativeLayout != null)
                rootLayout.addView(relativeLayout);
        } else if (panelIndex == 0) {
            RelativeLayout relativeLayout = Launcher.themeConfig.buildHeader(null);
            if (relativeLayout != null)
                rootLayout.addView(relativeLayout);
        } else if (panelIndex == 1) {
            RelativeLayout relativeLayout = Launcher.themeConfig.buildFooter(null);
            if (relativeLayout != null)
                rootLayout.addView(relativeLayout);
        } else if (panelIndex == 2) {
            RelativeLayout relativeLayout = Launcher.themeConfig.buildBody(null);
            if (relativeLayout != null)
                rootLayout.addView(relativeLayout);
        }

        // Returning false leaves the long click unconsumed.
        rootLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Launcher.dimBackground();
                return false;
            }
        });
    }

    /**
     * Needs rootLayout inflated from fragment_default_dock, since it looks up dockSeat,
     * sliding_layout_base, slidingLayoutAllApps and fragmentHomeBase. Sizes come from the unit
     * size: with a unit of 20 px, the arrow is 40x40 px with a 60 px top margin inside the dock
     * seat.
     */
    private void setupDockSeat() {
        final RelativeLayout dockSeat = (RelativeLayout) rootLayout.findViewById(R.id.dockSeat);
        dockSeat.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AppConstants.weatherHelper.getDockHeight()));

        ImageView img = new ImageView(appContext);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(2 * AppConstants.weatherHelper.getUnitSize(), 2 * AppConstants.weatherHelper.getUnitSize());
        params.setMargins(0, 3 * AppConstants.weatherHelper.getUnitSize(), 0, 0);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        img.setLayoutParams(params);
        img.setImageResource(R.drawable.arrow_down);
        // Turns the down arrow so it points up.
        img.setRotation(180);
        dockSeat.addView(img);

        // Stored in the static Launcher.slidingPanel, so other code works on this same panel. Its
        // collapsed height equals the dock height, so only the dock seat shows until it is
        // expanded.
        Launcher.slidingPanel = (SlidingUpPanelLayout) rootLayout.findViewById(R.id.sliding_layout_base);
        Launcher.slidingPanel.setPanelHeight(AppConstants.weatherHelper.getDockHeight());
        Launcher.slidingPanel.setShadowHeight(0);
        if (Launcher.slidingPanel != null)
            Launcher.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);

        allAppsLayout = (RelativeLayout) rootLayout.findViewById(R.id.slidingLayoutAllApps);
        // The all-apps layout starts invisible and fades in as the panel slides.
        allAppsLayout.setAlpha(0f);

        RelativeLayout layoutBase = (RelativeLayout) rootLayout.findViewById(R.id.fragmentHomeBase);

        layoutBase.setOnTouchListener(new SwipeTouchListener(appContext) {

            @Override
            public void onSingleTap() {
                super.onSingleTap();
                Launcher.dimBackground();
            }

            @Override
            public void onSwipeUp() {
                // Swiping up expands the panel only when swiping is not globally disabled.
                if (!AppConstants.swipeDisabled)
                    Launcher.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            }
        });

        Launcher.slidingPanel
                .addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {

                    // slideOffset runs from 0 (collapsed) to 1 (expanded); the all-apps layout
                    // follows it and the dock seat fades inversely, so 0.25 gives all-apps alpha
                    // 0.25 and dock alpha 0.75. Launcher.density mirrors the offset.
                    @Override
                    public void onPanelSlide(View panel, float slideOffset) {
                        allAppsLayout.setAlpha(slideOffset);
                        Launcher.density = slideOffset;
                        dockSeat.setAlpha(1 - slideOffset);
                        dockSeat.setClickable(true);
                        dockSeat.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onPanelStateChanged(View panel,
                                  SlidingUpPanelLayout.PanelState previousState,
                                  SlidingUpPanelLayout.PanelState newState) {

                        // Settled states snap the alphas and Launcher.density to exact values.
                        // Collapsing re-enables view pager paging; expanding hides the dock seat
                        // and disables paging while the all-apps list is open.
                        if (newState.equals(SlidingUpPanelLayout.PanelState.COLLAPSED)) {
                            allAppsLayout.setAlpha(0f);
                            dockSeat.setAlpha(1f);
                            dockSeat.setClickable(true);
                            dockSeat.setVisibility(View.VISIBLE);
                            Launcher.density = 0;
                            if (AppConstants.weatherHelper != null && AppConstants.weatherHelper.getViewPager() != null)
                                AppConstants.weatherHelper.getViewPager().setPagingEnabled(true);


                        } else if (newState.equals(SlidingUpPanelLayout.PanelState.EXPANDED)) {

                            allAppsLayout.setAlpha(1f);
                            dockSeat.setVisibility(View.GONE);
                            dockSeat.setAlpha(0f);
                            dockSeat.setClickable(false);
                            Launcher.density = 1;

                            if (AppConstants.weatherHelper != null && AppConstants.weatherHelper.getViewPager() != null)
                                AppConstants.weatherHelper.getViewPager().setPagingEnabled(false);
                        }
                    }
                });

        // The list controller is created after the panel and its listeners are wired.
        appListView = new AppsListController(rootLayout, appContext, hostActivity);
        appListView.initialize();

        // The theme's content is built with the dock seat as its argument and added to the base
        // layout.
        layoutBase.addView(Launcher.themeConfig.buildContent(dockSeat));
    }

    /**
     * A failed registration is only printed, so the page keeps working without live package
     * updates.
     */
    private void registerPackageReceiver() {
        try {
            appContext.registerReceiver(packageReceiver, packageFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle b) {

        super.onActivityCreated(b);
        // Must be set before populateContainer, because AppsListController receives hostActivity.
        hostActivity = getActivity();
        populateContainer();
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Without arguments the index falls back to 1, which selects the footer unless an app-list
        // or columnCount branch matches first.
        panelIndex = getArguments() != null ? getArguments().getInt("val") : 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent,
                             Bundle savedInstanceState) {

        // Mirrors the first two branches of populateContainer, whose dock setup needs the views of
        // fragment_default_dock.
        if (Launcher.themeConfig.appListType.equals("THEME_APP_LIST_TYPE_DOCK") && Launcher.themeConfig.iconRes == panelIndex) {
            rootLayout = (RelativeLayout) inflater.inflate(R.layout.fragment_default_dock, parent, false);
        } else if (Launcher.themeConfig.appListType.equals("THEME_APP_LIST_TYPE_SIDE") && Launcher.themeConfig.iconRes == panelIndex) {
            rootLayout = (RelativeLayout) inflater.inflate(R.layout.app_list_layout, parent, false);
        } else
            rootLayout = (RelativeLayout) inflater.inflate(
                    R.layout.fragment_zero, parent, false);

        // Null when there is no parent; populateContainer and receiver registration both use this
        // context.
        this.appContext = parent != null ? parent.getContext() : null;

        return rootLayout;
    }

    @Override
    public void onDestroy() {
        // Same condition as registration, so only app-list pages try to unregister.
        if (((Launcher.themeConfig.appListType.equals("THEME_APP_LIST_TYPE_DOCK")) && Launcher.themeConfig.iconRes == panelIndex) || ((Launcher.themeConfig.appListType.equals("THEME_APP_LIST_TYPE_SIDE")) && Launcher.themeConfig.iconRes == panelIndex)) {
            try {
                appContext.unregisterReceiver(packageReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

    @Override
    public boolean dismissDialogOrFolder() {
        // Back handling: a visible dock dialog is cleared and hidden first, and a folder-list
        // dialog also makes the view pager visible again. Otherwise an open search is closed. true
        // tells the caller something was dismissed.
        if (AppConstants.dockLayout != null && AppConstants.dockLayout.getVisibility() == View.VISIBLE) {
            AppConstants.dockLayout.removeAllViews();
            AppConstants.dockLayout.setVisibility(View.GONE);
            if (AppConstants.dockLayout.getTag(R.string.TAG_WHICH_DIALOG) != null && AppConstants.dockLayout.getTag(R.string.TAG_WHICH_DIALOG).equals("DIALOG_FOLDER_LIST")) {
                if (AppConstants.weatherHelper != null && AppConstants.weatherHelper.getViewPager() != null)
                    AppConstants.weatherHelper.getViewPager().setVisibility(View.VISIBLE);
            }
            return true;
        } else if (AppConstants.searchOpen) {
            if (appListView != null) {
                appListView.closeSearch();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onPause() {
        // From here on, package broadcasts are deferred through preference flags.
        resumed = false;
        super.onPause();
    }

    @Override
    public boolean dismissAppList() {
        if (AppConstants.searchOpen) {
            if (appListView != null) {
                appListView.closeSearch();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onResume() {
        // Set before the deferred flags are handled, so later broadcasts reload at once.
        resumed = true;
        super.onResume();
        if (((Launcher.themeConfig.appListType.equals("THEME_APP_LIST_TYPE_DOCK")) && (Launcher.themeConfig.iconRes == panelIndex)) || ((Launcher.themeConfig.appListType.equals("THEME_APP_LIST_TYPE_SIDE")) && (Launcher.themeConfig.iconRes == panelIndex))) {
            // An open search is closed whenever the app-list page comes back.
            if (AppConstants.searchOpen) {
                if (appListView != null)
                    appListView.closeSearch();
            }
            // When locationGranted is set, only that flag is reset and IS_PACKAGE_REMOVED stays,
            // so the reload waits for a later resume.
            if (Launcher.prefs != null && Launcher.prefs.getBoolean("IS_PACKAGE_REMOVED", false)) {
                if (!AppConstants.locationGranted) {
                    Launcher.prefs.edit().putBoolean("IS_PACKAGE_REMOVED", false).apply();
                    appListView.reloadIcons(true);
                } else
                    AppConstants.locationGranted = Boolean.FALSE;
            }
            // A deferred addition is cleared and reloaded with false.
            if (Launcher.prefs != null && Launcher.prefs.getBoolean("IS_PACKAGE_ADDED", false)) {
                Launcher.prefs.edit().putBoolean("IS_PACKAGE_ADDED", false).apply();
                appListView.reloadIcons(false);
            }
        }
    }
}
