/*
 * Feeds an outer RecyclerView in which each row is one alphabet section: a title on the left and a
 * nested RecyclerView of that section's apps. Each section is a map whose "SECTION_ALPHABET" value
 * becomes the title and whose "SECTION_LIST" value, a list of AppInfo, goes to a fresh AppsAdapter
 * on every bind. layoutType picks the nested layout: "GRID_TYPE" gives four columns, and any other
 * value gives one column and passes "LIST_TYPE" to AppsAdapter. All other settings go to each
 * AppsAdapter unchanged.
 */
package com.lw.hud.cyberlauncher.appslistview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.hud.cyberlauncher.utils.WrapContentGridLayoutManager;

import java.util.HashMap;
import java.util.List;

public class SectionAdapter extends RecyclerView.Adapter<SectionAdapter.SectionViewHolder> {

    private final Context context;
    private final Activity activity;

    /**
     * Each map must hold a List<AppInfo> under "SECTION_LIST" and a String under
     * "SECTION_ALPHABET"; other value types fail the casts in onBindViewHolder.
     */
    private List<HashMap<String, Object>> sections;
    /**
     * baseSize, iconShapeHeight and iconImageWidth also size the section row here, and typeface
     * styles the title.
     */
    private int baseSize;
    private String themeColor;
    private SharedPreferences prefs;
    private Typeface typeface;
    private String layoutType;
    private int iconShapeWidth;
    private int labelFontSize;
    private int iconShapeHeight;
    private int iconShapeNumber;
    private int unitSize;
    private String iconShapeColor;
    private int iconImageWidth;
    private int iconImageHeight;

    public SectionAdapter(Context context, Activity activity, List<HashMap<String, Object>> sections, int baseSize, String themeColor, SharedPreferences prefs, Typeface typeface, String layoutType, int iconShapeWidth, int labelFontSize, int iconShapeHeight, int iconShapeNumber, int unitSize, String iconShapeColor, int iconImageWidth, int iconImageHeight) {
        this.context = context;
        this.activity = activity;
        this.sections = sections;
        this.baseSize = baseSize;
        this.themeColor = themeColor;
        this.prefs = prefs;
        this.typeface = typeface;
        this.layoutType = layoutType;
        this.iconShapeWidth = iconShapeWidth;
        this.labelFontSize = labelFontSize;
        this.iconShapeHeight = iconShapeHeight;
        this.iconShapeNumber = iconShapeNumber;
        this.unitSize = unitSize;
        this.iconShapeColor = iconShapeColor;
        this.iconImageWidth = iconImageWidth;
        this.iconImageHeight = iconImageHeight;
    }

    @Override
    public void onBindViewHolder(final SectionViewHolder vh, final int position) {
        int c = vh.getAdapterPosition();
        // Skips binding when the holder has no valid adapter position or sections is null.
        if (sections == null || c < 0 || c >= sections.size()) return;

        HashMap<String, Object> sectionItem = sections.get(c);

        List<AppInfo> section = (List<AppInfo>) sectionItem.get("SECTION_LIST");

        String sectionAlphabet = (String) sectionItem.get("SECTION_ALPHABET");

        vh.sectionTitle.setText(sectionAlphabet);

        AppsAdapter appsAdapter;

        // Only the exact string "GRID_TYPE" selects the grid; any other value, including null,
        // falls to the list branch.
        if ("GRID_TYPE".equals(layoutType)) {
            appsAdapter = new AppsAdapter(context, activity, section, baseSize, themeColor, prefs,typeface, "GRID_TYPE", iconShapeWidth, labelFontSize, iconShapeHeight, iconShapeNumber, unitSize, iconShapeColor, iconImageWidth, iconImageHeight);
        } else {
            appsAdapter = new AppsAdapter(context, activity, section, baseSize, themeColor, prefs,typeface, "LIST_TYPE", iconShapeWidth, labelFontSize, iconShapeHeight, iconShapeNumber, unitSize, iconShapeColor, iconImageWidth, iconImageHeight);
        }

        // Each bind installs a new AppsAdapter, so the nested list never keeps adapter state from
        // the section the holder showed before.
        vh.sectionList.setAdapter(appsAdapter);
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup v, int position) {

        LinearLayout ll = createSectionLayout();

        SectionViewHolder svh = new SectionViewHolder(ll);

        return svh;
    }

    public class SectionViewHolder extends RecyclerView.ViewHolder {
        TextView sectionTitle;
        RecyclerView sectionList;

        /**
         * Relies on createSectionLayout adding the title first and the nested list second.
         */
        SectionViewHolder(LinearLayout ll) {
            super(ll);
            sectionTitle = (TextView) ll.getChildAt(0);
            sectionList = (RecyclerView) ll.getChildAt(1);
        }

    }

    private LinearLayout createSectionLayout() {
        // Margins scale with baseSize, e.g. 1080 gives 10 px around the title.
        int mSize = baseSize/100;
        LinearLayout lyt = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lyt.setLayoutParams(lp);
        lyt.setOrientation(LinearLayout.HORIZONTAL);

        // create title
        TextView tv = new TextView(context);
        // The title column is 80% of the icon image width, e.g. 160 px for 200.
        LinearLayout.LayoutParams lpText = new LinearLayout.LayoutParams(
                iconImageWidth * 80 / 100,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lpText.setMargins(mSize, mSize, mSize, mSize);
        tv.setLayoutParams(lpText);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        tv.setTextColor(Color.WHITE);
        tv.setTypeface(typeface);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        lyt.addView(tv);

        // create items list (RecyclerView)
        RecyclerView rv = new RecyclerView(context);
        LinearLayout.LayoutParams lpRecycler = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        rv.setLayoutParams(lpRecycler);
        lyt.addView(rv);

        if ("GRID_TYPE".equals(layoutType)) {
            // Top padding pushes the letter down to line up with the first row of icons: 35% of
            // the shape height in the grid, e.g. 70 px for 200, against 32%, 64 px, in the list.
            tv.setPadding(0, iconShapeHeight * 35 / 100, 0, 0);
            // Four columns in the grid; the list branch uses the same manager with one column.
            LinearLayoutManager llm = new WrapContentGridLayoutManager(context, 4);
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            rv.setLayoutManager(llm);
        } else {
            tv.setPadding(0, iconShapeHeight*32/100, 0, 0);
            LinearLayoutManager llm = new WrapContentGridLayoutManager(context, 1);
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            rv.setLayoutManager(llm);
        }


        return lyt;
    }

    @Override
    public int getItemCount() {
        // sections must be non-null here, though onBindViewHolder checks for null.
        return sections.size();
    }

}
