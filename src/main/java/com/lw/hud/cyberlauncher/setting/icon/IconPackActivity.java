/*
 * Builds, entirely in code, a settings screen for choosing the launcher's icon pack: a preview of
 * stored apps on top and a grid of selectable packs below. onCreate calls applySettings first,
 * which loads preferences, screen metrics, the colour palette, the typeface and the app list into
 * fields that every builder method reads. Tapping a pack starts ApplyIconPackTask. The task stores
 * the choice under ICON_PACKAGE, shows the loading overlay, rebuilds both panels and then hides
 * the overlay again.
 */
package com.lw.hud.cyberlauncher.setting.icon;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.data.AppDatabase;
import com.lw.hud.cyberlauncher.model.MenuNode;
import com.lw.hud.cyberlauncher.themesui.ThemeInfo;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;
import com.lw.hud.cyberlauncher.utils.ThemeRepository;
import com.lw.hud.cyberlauncher.widget.TrackFrameView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IconPackActivity extends AppCompatActivity {
    /**
     * Static, so every instance shares them; applySettings sets them from preferences before
     * createIconView or createAppIconGrid reads them.
     */
    private static int iconShapeNumber;
    private static String iconShapeColor;
    List<MenuNode> appInfos;
    private Context appContext;
    private Activity activity;
    private SharedPreferences prefs;
    /**
     * Screen size in pixels; unitSize is screenWidth / 60 and sets most paddings and margins, e.g.
     * 1080 / 60 = 18.
     */
    private int screenWidth, screenHeight, unitSize;
    private Typeface typeface;
    private int fontSize;
    /**
     * Six-digit hex colours without a leading '#'; every use adds "#" before Color.parseColor.
     */
    private String backgroundColor, iconColor, textColor, dividerColor;
    private boolean darkTheme;
    private RelativeLayout topPanel, bottomPanel;
    /**
     * Added last to the root so it draws above mainLayout; hidden until ApplyIconPackTask shows
     * it.
     */
    RelativeLayout loadingOverlay;

    /**
     * Adds a full-width line exactly 1 pixel high in the divider colour, so applySettings must
     * have set dividerColor first.
     */
    private void addDivider(LinearLayout parent, Context context) {
        RelativeLayout view = new RelativeLayout(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        view.setLayoutParams(lp);
        view.setBackgroundColor(Color.parseColor("#" + dividerColor));
        parent.addView(view);
    }

    /**
     * Wraps one app icon in the preference-chosen shape, a square one seventh of the screen wide,
     * e.g. 1080 / 7 = 154 px.
     */
    private RelativeLayout createIconView(Context context, Drawable icon, int radius) {
        int size = screenWidth / 7;
        // The image is inset by twice the corner radius on each side; with radius = unitSize = 18
        // that is 36 px inside a 154 px shape.
        int padding = 2 * radius;
        RelativeLayout cont = ThemeInfo.AppCatalog.createShapeLayout(context, iconShapeNumber, size, size, radius, iconShapeColor, iconShapeColor);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
        cont.setLayoutParams(layoutParams);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        ImageView iconImg = new ImageView(context);
        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        iconImg.setLayoutParams(layoutParams);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        iconImg.setImageDrawable(icon);
        cont.addView(iconImg);
        iconImg.setPadding(padding, padding, padding, padding);
        return cont;
    }

    /**
     * Draws a node that has children as one shape holding small icons of its first four children,
     * each loaded through LauncherHelper.loadAppIcon.
     */
    private RelativeLayout createAppIconGrid(Context context, List<MenuNode> ice) {
        int size = screenWidth / 7;
        // Integer arithmetic runs before widening, so with size 154: padding = 3850 / 100 = 38,
        // smIconSize = 5852 / 100 = 58, smIconPadd = 1078 / 100 = 10.
        double padding = size * 25 / 100;
        int smIconSize = size * 38 / 100;
        int smIconPadd = size * 7 / 100;
        double angle = 0;
        RelativeLayout cont = ThemeInfo.AppCatalog.createShapeLayout(context, iconShapeNumber, size, size, unitSize, iconShapeColor, iconShapeColor);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
        cont.setLayoutParams(layoutParams);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Up to four small icons are placed diagonally around the centre of the shape
        for (int i = 0; i < ice.size(); i++) {
            if (i == 0) angle = 3.9269908169872414;
            if (i == 1) angle = 2.356194490192345;
            if (i == 2) angle = -0.7853981633974483;
            if (i == 3) angle = 0.7853981633974483;
            // Children past index 3 are visited but create no view, so at most four small icons
            // appear.
            if (i == 0 || i == 1 || i == 2 || i == 3) {
                // Each centre lies padding pixels from the shape's centre, along the sine and
                // cosine of that slot's fixed angle. The icon is then moved back by half its size
                // so that its centre, not its corner, lands there.
                double xcoord = (size / 2) + padding * Math.sin(angle);
                double ycoord = (size / 2) + padding * Math.cos(angle);
                ImageView smIcon = new ImageView(context);
                smIcon.setLayoutParams(new RelativeLayout.LayoutParams(smIconSize, smIconSize));
                smIcon.setPadding(smIconPadd, smIconPadd, smIconPadd, smIconPadd);
                smIcon.setX((int) xcoord - (smIconSize / 2));
                smIcon.setY((int) ycoord - (smIconSize / 2));
                cont.addView(smIcon);
                // Each icon is set after its view has been added; the group and path of the child
                // node are passed through unchanged.
                Drawable icon = LauncherHelper.loadAppIcon(context, ice.get(i).getGroup(), ice.get(i).getPath(), null, null);
                smIcon.setImageDrawable(icon);
            }
        }
        return cont;
    }

    /**
     * Adds a bar screenWidth / 8 high (135 px at 1080) with a back icon that finishes the activity
     * and a centred title, followed by a divider.
     */
    private void addToolbar(Context context, LinearLayout mainLayout) {
        int size = screenWidth / 8;
        LinearLayout back = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth, size);
        back.setLayoutParams(lp);
        back.setOrientation(LinearLayout.HORIZONTAL);
        back.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        mainLayout.addView(back);
        ImageView backIcon = new ImageView(context);
        lp = new LinearLayout.LayoutParams(size, size);
        int padding = size / 4;
        backIcon.setLayoutParams(lp);
        backIcon.setPadding(padding, padding, padding, padding);
        backIcon.setImageResource(R.drawable.ic_back);
        backIcon.setColorFilter(Color.parseColor("#" + iconColor));
        back.addView(backIcon);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        TextView title = new TextView(context);
        // Weight 1 fills the space after the back icon, and the right margin equal to the icon
        // width keeps the title text centred on the whole screen.
        lp = new LinearLayout.LayoutParams(screenWidth, size, 1);
        lp.setMargins(0, 0, size, 0);
        title.setLayoutParams(lp);
        title.setText(context.getResources().getString(R.string.icon_pack));
        LauncherHelper.styleTextView(title, 18, fontSize, textColor, typeface, Typeface.BOLD);
        title.setGravity(Gravity.CENTER);
        back.addView(title);
        addDivider(mainLayout, context);
    }

    /**
     * Returns the preview panel: a TrackFrameView outline with up to two rows of four icons, laid
     * out near its bottom edge.
     */
    private RelativeLayout buildAppPanel(Context context) {
        RelativeLayout frame = new RelativeLayout(context);
        ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        frame.setLayoutParams(layoutParams);
        frame.setBackgroundColor(Color.TRANSPARENT);
        ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.CENTER_HORIZONTAL);
        RelativeLayout wireFrame = new TrackFrameView(context, textColor, screenWidth);
        // At 1080 px with unitSize 18 the outline is 810 + 54 = 864 px wide, and the icon rows are
        // 810 - 36 = 774 px.
        layoutParams = new RelativeLayout.LayoutParams(screenWidth * 3 / 4 + 3 * unitSize, ViewGroup.LayoutParams.MATCH_PARENT);
        wireFrame.setLayoutParams(layoutParams);
        ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.CENTER_HORIZONTAL);
        frame.addView(wireFrame);
        wireFrame.setBackgroundColor(Color.TRANSPARENT);
        LinearLayout panelLayout = new LinearLayout(context);
        layoutParams = new RelativeLayout.LayoutParams(screenWidth * 3 / 4 - 2 * unitSize, ViewGroup.LayoutParams.WRAP_CONTENT);
        panelLayout.setLayoutParams(layoutParams);
        ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.CENTER_HORIZONTAL);
        ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        panelLayout.setBackgroundColor(Color.TRANSPARENT);
        panelLayout.setOrientation(LinearLayout.VERTICAL);
        // Lifts the bottom-aligned rows by 7% of the screen height, so they sit above the
        // outline's lower edge.
        panelLayout.setY(-7 * screenHeight / 100);
        frame.addView(panelLayout);
        int itempanelHeight = screenWidth / 6;
        // Cell size: at 1080 px it is 1080 * 3 / 4 / 4 - 9 = 193 px, while each row is screenWidth
        // / 6 = 180 px high.
        int iconSize = screenWidth * 3 / 4 / 4 - unitSize / 2;
        int nThreads = 0;
        // nThreads counts the items placed across both rows, so the preview shows the first eight
        // entries of appInfos in list order. Fewer entries leave cells out.
        for (int i = 0; i < 2; i++) {
            LinearLayout iLayout = new LinearLayout(context);
            iLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itempanelHeight));
            iLayout.setOrientation(LinearLayout.HORIZONTAL);
            iLayout.setBackgroundColor(Color.TRANSPARENT);
            for (int j = 0; j <= 3; j++) {
                if (nThreads < appInfos.size()) {
                    RelativeLayout iconLayout = new RelativeLayout(context);
                    iconLayout.setLayoutParams(new RelativeLayout.LayoutParams(iconSize, iconSize));
                    iconLayout.setBackgroundColor(Color.TRANSPARENT);
                    // A node with a children list is drawn as a small-icon grid; any other node is
                    // drawn as its own icon.
                    if (appInfos.get(nThreads).getChildren() != null) {
                        iconLayout.addView(createAppIconGrid(context, appInfos.get(nThreads).getChildren()));
                    } else {
                        Drawable drawable = LauncherHelper.loadAppIcon(context, appInfos.get(nThreads).getGroup(), appInfos.get(nThreads).getPath(), null, null);
                        iconLayout.addView(createIconView(context, drawable, unitSize));
                    }
                    iLayout.addView(iconLayout);
                    nThreads++;
                }
            }
            panelLayout.addView(iLayout);
        }
        return frame;
    }

    /**
     * Builds the scrolling grid of icon packs, three per row: two fixed entries come first, then
     * one per pack returned by ThemeRepository. Each cell shows an icon, a caption and a check
     * mark when its package matches the ICON_PACKAGE preference.
     */
    private RelativeLayout buildIconPackList(Context context) {
        List<String> iconCaptions = new ArrayList<>();
        List<String> iconPackages = new ArrayList<>();
        iconCaptions.add(context.getResources().getString(R.string.default_icon));
        // Each package entry is "<package>##<rest>"; the two built-in entries end in the
        // separator, so their second part is empty.
        iconPackages.add("com.lw.hud.cyberlauncher##");
        iconCaptions.add(context.getResources().getString(R.string.system_icon));
        iconPackages.add("SYSTEM##");
        ThemeRepository repository = new ThemeRepository();
        // The entrySet order of this map decides the order of the installed packs in the grid.
        Map<String, ThemeRepository.IconPackLoader> iconPacks = repository.loadThemes(context, true);
        Set<Map.Entry<String, ThemeRepository.IconPackLoader>> entrySet = iconPacks.entrySet();
        PackageManager packageManager = context.getPackageManager();
        for (Map.Entry<String, ThemeRepository.IconPackLoader> me : entrySet) {
            // Keys have the form "<package>##<extra>"
            String ip = me.getKey();
            String icPkgName = ip.split("##")[0];
            ApplicationInfo app = null;
            try {
                // A package that cannot be resolved leaves app null, and its caption falls back to
                // "(unknown)" instead of failing.
                app = packageManager.getApplicationInfo(icPkgName, 0);
            } catch (final PackageManager.NameNotFoundException e) {
            }
            String caption = (app != null) ? (String) packageManager.getApplicationLabel(app) : "(unknown)";
            iconCaptions.add(caption);
            iconPackages.add(ip);
        }
        RelativeLayout relativeLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        relativeLayout.setBackgroundColor(Color.TRANSPARENT);
        relativeLayout.setLayoutParams(layoutParams);
        ScrollView scrollView = new ScrollView(context);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView.setPadding(0, 0, 0, 0);
        scrollView.setY(2 * unitSize);
        scrollView.setBackgroundColor(Color.TRANSPARENT);
        relativeLayout.addView(scrollView);
        LinearLayout scrollContent = new LinearLayout(context);
        scrollContent.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        scrollContent.setOrientation(LinearLayout.VERTICAL);
        scrollContent.setBackgroundColor(Color.TRANSPARENT);
        scrollView.addView(scrollContent);
        int nThreads = 0;
        int iconSize = screenWidth / 10;
        // The number of rows is one less than the number of captions, and each row has three
        // slots. With 5 captions that gives 4 rows and 12 slots, of which slots 0 to 4 get a cell.
        for (int i = 0; i < iconCaptions.size() - 1; i++) {
            LinearLayout layout = new LinearLayout(context);
            layout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.setBackgroundColor(Color.TRANSPARENT);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            scrollContent.addView(layout);
            int rootWidth = screenWidth / 3;
            int rootHeight = screenWidth / 5 + 2 * unitSize;
            for (int j = 0; j < 3; j++) {
                if (nThreads < iconPackages.size()) {
                    // The limit of 2 keeps a trailing empty part, so entries ending in "##" still
                    // yield params[1] and the access below does not go out of range.
                    String[] params = iconPackages.get(nThreads).split("##", 2);
                    String packageName = params[0];
                    String iconPackage = params[1];
                    RelativeLayout root = new RelativeLayout(context);
                    root.setLayoutParams(new RelativeLayout.LayoutParams(rootWidth, rootHeight));
                    layout.addView(root);
                    root.setBackgroundColor(Color.TRANSPARENT);
                    ImageView iconImageview = new ImageView(context);
                    RelativeLayout.LayoutParams iconImageViewFrameparams = new RelativeLayout.LayoutParams(iconSize, iconSize);
                    iconImageview.setLayoutParams(iconImageViewFrameparams);
                    iconImageViewFrameparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    iconImageViewFrameparams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    // Slot 0, the built-in entry, shows the app's own round launcher icon. Every
                    // other slot asks LauncherHelper with the second part and the package part.
                    if (nThreads == 0) {
                        iconImageview.setImageResource(R.mipmap.ic_launcher_round);
                    } else {
                        iconImageview.setImageDrawable(LauncherHelper.loadAppIcon(context, iconPackage, packageName, null, null));
                    }
                    root.addView(iconImageview);
                    TextView captionTextview = new TextView(context);
                    RelativeLayout.LayoutParams captionFram = new RelativeLayout.LayoutParams(rootWidth, iconSize * 70 / 100);
                    captionFram.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    captionFram.setMargins(0, unitSize / 2 + iconSize, 0, 0);
                    captionTextview.setLayoutParams(captionFram);
                    captionTextview.setText(iconCaptions.get(nThreads));
                    captionTextview.setGravity(Gravity.CENTER);
                    root.addView(captionTextview);
                    LauncherHelper.styleTextView(captionTextview, 11, fontSize, textColor, typeface, Typeface.NORMAL);
                    ImageView rightCheckIcon = new ImageView(context);
                    RelativeLayout.LayoutParams rightCheckParams = new RelativeLayout.LayoutParams(iconSize / 2, iconSize / 2);
                    rightCheckParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    rightCheckParams.setMargins(0, unitSize / 2 + iconSize + iconSize / 2, 0, 0);
                    rightCheckIcon.setLayoutParams(rightCheckParams);
                    rightCheckIcon.setImageResource(R.drawable.right_check);
                    rightCheckIcon.setColorFilter(Color.parseColor("#" + textColor));
                    // Read for every cell. SharedPreferences.apply updates the in-memory values at
                    // once, so a rebuild right after a selection already moves the check mark.
                    String pack = prefs.getString("ICON_PACKAGE", "com.lw.hud.cyberlauncher");
                    if (packageName.equals(pack))
                        rightCheckIcon.setVisibility(ImageView.VISIBLE);
                    else
                        rightCheckIcon.setVisibility(ImageView.INVISIBLE);
                    root.addView(rightCheckIcon);
                    root.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            applyIconPack(context, packageName, iconPackage);
                        }
                    });
                }
                // Counts slots rather than created cells; once it passes the list size, it stays
                // past it for every later slot.
                nThreads++;
            }
        }
        // Two or fewer captions means only the built-in entries exist. A hint is then shown with a
        // link that opens a store search through ACTION_VIEW.
        if (iconCaptions.size() <= 2) {
            TextView nextpack = new TextView(context);
            RelativeLayout.LayoutParams nextpackfram = new RelativeLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            nextpack.setLayoutParams(nextpackfram);
            nextpack.setPadding(screenWidth / 15, screenWidth / 15, screenWidth / 15, 0);
            nextpack.setText(context.getResources().getString(R.string.no_iconpack));
            nextpack.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()), 0.8f);
            nextpack.setTextColor(Color.BLACK);
            nextpack.setBackgroundColor(Color.TRANSPARENT);
            nextpack.setEllipsize(TextUtils.TruncateAt.END);
            nextpack.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            scrollContent.addView(nextpack);
            LauncherHelper.styleTextView(nextpack, 12, fontSize, textColor, typeface, Typeface.NORMAL);
            nextpack.setMaxLines(Integer.MAX_VALUE);
            TextView iconPackUrlTextview = new TextView(context);
            iconPackUrlTextview.setLayoutParams(nextpackfram);
            iconPackUrlTextview.setPadding(screenWidth / 15, screenWidth / 25, screenWidth / 15, 0);
            iconPackUrlTextview.setText(context.getResources().getString(R.string.iconpack));
            iconPackUrlTextview.setTextColor(Color.BLACK);
            iconPackUrlTextview.setBackgroundColor(Color.TRANSPARENT);
            iconPackUrlTextview.setEllipsize(TextUtils.TruncateAt.END);
            iconPackUrlTextview.setMaxLines(1);
            iconPackUrlTextview.setPaintFlags(iconPackUrlTextview.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            iconPackUrlTextview.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            scrollContent.addView(iconPackUrlTextview);
            LauncherHelper.styleTextView(iconPackUrlTextview, 12, fontSize, "000000", typeface, Typeface.BOLD);
            // If no activity can handle the view intent, the exception is only printed and the
            // screen stays as it is.
            iconPackUrlTextview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=icon%20pack&c=apps"));
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        return relativeLayout;
    }

    /**
     * Must run before any builder, because it fills the context, preferences, screen sizes,
     * typeface, font size, shape settings, palette and appInfos that they read.
     */
    private void applySettings() {
        appContext = this;
        activity = this;
        prefs = appContext.getSharedPreferences("com.lw.hud.cyberlauncher", Context.MODE_PRIVATE);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        unitSize = screenWidth / 60;
        AppDatabase appDB = new AppDatabase(appContext);
        appDB.open();
        // The database is opened only long enough to read the app list, which is then kept in
        // appInfos.
        appInfos = appDB.getAppInfos(appContext);
        appDB.close();
        String fontPath;
        prefs.getString("THEME_COLOR", "000000");
        fontPath = prefs.getString("SELECTED_TYPEFACE", "fonts/FjallaOne-Regular.ttf");
        // The font comes from the asset path stored under SELECTED_TYPEFACE, with the bundled
        // Fjalla One file as the default.
        typeface = Typeface.createFromAsset(activity.getAssets(), fontPath);
        fontSize = prefs.getInt("FONT_SIZE", 10);
        iconShapeNumber  = prefs.getInt("ICON_SHAPE_NUMBER", 3);
        iconShapeColor = prefs.getString("ICON_SHAPE_COLOR", "FF0000");
        LauncherHelper.applyLanguage(activity, prefs);
        // The dark mode preference picks one of two fixed palettes; darkTheme then decides the
        // system bar flags below.
        if (prefs.getBoolean(AppConstants.darkModePrefKey, false)) {
            backgroundColor = "000000";
            textColor = "FFFFFF";
            iconColor = "D3D3D3";
            dividerColor = "282828";
            darkTheme = true;
        } else {
            backgroundColor = "FFFFFF";
            textColor = "000000";
            iconColor = "000000";
            dividerColor = "E8E8E8";
            darkTheme = false;
        }
        int apiLevel = Build.VERSION.SDK_INT;
        // On API 23 and up, a light palette requests dark status bar icons, and on API 26 and up
        // dark navigation bar icons as well. Both bars are then tinted with the background colour.
        if (apiLevel >= Build.VERSION_CODES.M) {
            int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
            if (!darkTheme) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                if (apiLevel >= Build.VERSION_CODES.O)
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(flags);
            activity.getWindow().setStatusBarColor(Color.parseColor("#" + backgroundColor));
            activity.getWindow().setNavigationBarColor(Color.parseColor("#" + backgroundColor));
        } else if (apiLevel >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.parseColor("#" + backgroundColor));
            window.setStatusBarColor(Color.parseColor("#" + backgroundColor));
        }
    }

    /**
     * Builds a root that holds the vertical main layout (toolbar, preview panel, pack list) with
     * the hidden loading overlay on top of it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires a window feature to be requested before setContentView, and
        // applySettings must run before any view is sized or coloured.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        applySettings();
        RelativeLayout cont = new RelativeLayout(appContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        cont.setLayoutParams(layoutParams);
        cont.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        setContentView(cont);
        LinearLayout mainLayout = new LinearLayout(appContext);
        mainLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        cont.addView(mainLayout);
        addToolbar(appContext, mainLayout);
        topPanel = new RelativeLayout(appContext);
        // The preview takes a third of the screen height and the pack list, added next, takes two
        // thirds, each one wrapping a single rebuilt child.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(screenWidth, screenHeight / 3);
        topPanel.setLayoutParams(lp);
        topPanel.setBackgroundColor(Color.TRANSPARENT);
        topPanel.addView(buildAppPanel(appContext));
        mainLayout.addView(topPanel);
        bottomPanel = new RelativeLayout(appContext);
        lp = new RelativeLayout.LayoutParams(screenWidth, (screenHeight * 2 / 3));
        bottomPanel.setLayoutParams(lp);
        bottomPanel.addView(buildIconPackList(appContext));
        bottomPanel.setBackgroundColor(Color.TRANSPARENT);
        mainLayout.addView(bottomPanel);
        loadingOverlay = LauncherHelper.createLoadingLayout(appContext, screenWidth, unitSize, appContext.getResources().getString(R.string.please_wait), "#BFFFFFFF", "#000000");
        // The overlay is added after mainLayout so it covers the whole screen when shown, then
        // hidden until a pack is applied.
        cont.addView(loadingOverlay);
        loadingOverlay.setVisibility(RelativeLayout.GONE);
    }

    /**
     * Applies a chosen pack. onPreExecute and onPostExecute both run on the UI thread, so the
     * preference and loader state are set before the panels are rebuilt.
     */
    private class ApplyIconPackTask extends AsyncTask<String, Void, String> {
        String packageName;

        ApplyIconPackTask(String packageName) {
            this.packageName = packageName;
        }

        @Override
        protected String doInBackground(String... strings) {
            return null;
        }

        @Override
        protected void onPreExecute() {
            // Shows the overlay, then records the new pack on ThemeRepository.IconPackLoader by
            // clearing isLoaded and setting iconPackPackage, before the rebuild reads them.
            loadingOverlay.setVisibility(RelativeLayout.VISIBLE);
            ThemeRepository.IconPackLoader.isLoaded = false;
            ThemeRepository.IconPackLoader.iconPackPackage = packageName;
            prefs.edit().putString("ICON_PACKAGE", packageName).apply();
        }

        @Override
        protected void onPostExecute(String result) {
            // Replaces the preview at index 0 with a fresh one, so the app icons are loaded again
            // after the pack change.
            if (topPanel != null) {
                if (topPanel.getChildAt(0) != null) {
                    topPanel.removeViewAt(0);
                    topPanel.addView(buildAppPanel(appContext), 0);
                }
            }
            // Rebuilds the pack list so the check mark moves to the pack that was just saved.
            if (bottomPanel.getChildAt(0) != null) {
                bottomPanel.removeViewAt(0);
                bottomPanel.addView(buildIconPackList(appContext));
            }
            // Raises the shared AppConstants.iconPackChanged flag and then hides the overlay.
            AppConstants.iconPackChanged = true;
            loadingOverlay.setVisibility(RelativeLayout.GONE);
        }
    }

    /**
     * Called from a pack cell's click listener; each tap starts a new task for that cell's package
     * part.
     */
    private void applyIconPack(Context context, String packageName, String iconPackage) {
        ApplyIconPackTask saveTask = new ApplyIconPackTask(packageName);
        saveTask.execute(new String[0]);
    }
}
