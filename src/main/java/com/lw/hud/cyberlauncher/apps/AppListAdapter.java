/*
 * Shows a checkable list of FolderEntry rows, each built in code as an icon frame, a text label
 * and a checkbox, and keeps each entry's selected flag in step with taps. A row's icon is taken
 * from the drawable cached on its entry; if there is none, it is loaded on a worker thread, stored
 * back on the entry and shown only if the holder still displays that position. Binding stores the
 * row's position and selected state as view tags, and the holder's click handler reads them back
 * to flip both the checkbox and the entry. Creating the adapter sets
 * AppConstants.folderSelectionActive.
 */
package com.lw.hud.cyberlauncher.apps;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.themesui.ThemeInfo.AppCatalog;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppItemViewHolder> {
    private final Context context;
    private final Activity activity;
    /**
     * Entries are read and changed in place (cached icon, selected flag), so updates land in the
     * list the caller passed in.
     */
    private List<FolderEntry> apps;
    private int itemSpacing;
    /**
     * Replaced by a new SparseArray on every bind, so it only ever holds the row bound last; the
     * checkbox really follows FolderEntry.isSelected.
     */
    private SparseArray<Boolean> checkedStates;
    
    private int iconSize;
    private int rowHeight;
    private int iconPadding;
    private int labelSize;
    private int iconWidth;
    private int iconHeight;
    private int labelColor;
    private String iconType;
    private Typeface typeface;
    private PackageManager packageManager;

    public AppListAdapter(Context context,Activity activity, List<FolderEntry> apps,
    					 int itemSpacing,int iconSize, int rowHeight, 
    					 int iconPadding, int labelSize, 
    					 String iconType, int iconWidth, 
    					 int iconHeight, int labelColor,
    					 Typeface typeface) {

        this.context = context;
        this.activity = activity;
        this.apps = apps;
        this.itemSpacing = itemSpacing;
        this.checkedStates = new SparseArray<>();
        this.iconSize = iconSize;
        this.rowHeight = rowHeight;
        this.iconPadding = iconPadding;
        this.labelSize = labelSize;
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
        this.labelColor = labelColor;
        this.iconType = iconType;
        this.typeface = typeface;
        this.packageManager = context.getPackageManager();
        // Set on construction; nothing in this adapter sets it back.
        AppConstants.folderSelectionActive = true;
    }
    
    @Override
    public void onBindViewHolder(final AppItemViewHolder vh, final int position) {
        // getAdapterPosition can be -1 while the holder is being removed, and the guard below then
        // skips the whole bind.
        int c = vh.getAdapterPosition();
        if (apps != null && c >= 0 && c < apps.size()) {
        	// Reusing the drawable stored on the entry means each icon is loaded at most once per
        	// entry after the first load finishes.
        	Drawable drawable = apps.get(position).getIcon();
        	if(drawable != null){
        		vh.icon.setImageDrawable(drawable);
        	} else {
	            // load the icon off the UI thread and cache it on the entry
	            new Thread(new Runnable() {
	                @Override
	                public void run() {
	                    final Drawable loadedIcon = LauncherHelper.loadAppIcon(context,apps.get(position).getClassName(),
	                    									apps.get(position).getLabel(),
	                    									packageManager,
	                    									null);
	                    activity.runOnUiThread(new Runnable() {
	                        @Override
							public void run() {
	                        	// The icon is cached on the entry even if the row has since
	                        	// scrolled away, so the next bind of that entry finds it.
	                        	apps.get(position).setIcon(loadedIcon);
	                        	// A holder may have been recycled for another row by the time the
	                        	// load finishes; painting only on a matching position keeps a
	                        	// stale icon out of the wrong row.
	                        	if (vh.getAdapterPosition() == position)
	                            	vh.icon.setImageDrawable(loadedIcon);
	
	                        }
	                    });
	                }
	            }).start();
        	}

            checkedStates = new SparseArray<>();
            vh.label.setText(apps.get(c).getPackageName());
            // onClick reads TAG_POSITION and TAG_TRUE_FALSE back from the row view; the other
            // three tags carry entry fields on the same view.
            vh.itemView.setTag(R.string.TAG_POSITION,c);
            vh.itemView.setTag(R.string.TAG_APP_NAME,apps.get(c).getPackageName());
            vh.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME,apps.get(c).getLabel());
            vh.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME,apps.get(c).getClassName());

            if (apps.get(c).isSelected()) {
                checkedStates.put(c, true);
                vh.itemView.setTag(R.string.TAG_TRUE_FALSE,apps.get(c).isSelected());
            } else {

                vh.itemView.setTag(R.string.TAG_TRUE_FALSE,apps.get(c).isSelected());
                checkedStates.put(c, false);
            }
            
            // The state was just put for c, so the false default is not reached here.
            vh.checkBox.setChecked(checkedStates.get(c, false));
        }

    }
    
    @Override
    public AppItemViewHolder onCreateViewHolder(ViewGroup vg, int viewType) {

        LinearLayout layout = createItemLayout();

        AppItemViewHolder viewHolder = new AppItemViewHolder(layout);

        return viewHolder;
        
    }

    public class AppItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    	ImageView icon;
        TextView label;
        CheckBox checkBox;
        
        /**
         * Relies on the child order built by createItemLayout: icon frame (with the ImageView as
         * its first child), label, checkbox.
         */
        AppItemViewHolder(LinearLayout layout) {
            super(layout);  // 'layout' is the root layout

        	RelativeLayout rl = (RelativeLayout) layout.getChildAt(0);
            icon = (ImageView) rl.getChildAt(0);
            label = (TextView) layout.getChildAt(1);
            checkBox = (CheckBox) layout.getChildAt(2);
            
            layout.setOnClickListener(this);
            layout.setOnLongClickListener(this);
            
        }

		 /**
		  * Trace for an unselected entry: the tag reads false, the checkbox flips, the entry
		  * becomes selected and the tag is rewritten as true, so the next tap reverses both.
		  */
		 @Override
		    public void onClick(View v) {

		        try {

		               int position = (Integer) v.getTag(R.string.TAG_POSITION);
		               boolean check = (Boolean) v.getTag(R.string.TAG_TRUE_FALSE);
		               checkBox.setTag(position);
		               checkBox.setChecked(!checkBox.isChecked());

		               if (check) {
		                    apps.get(position).setSelected(false);
		                } else {
		                    apps.get(position).setSelected(true);
		                }

		               itemView.setTag(R.string.TAG_TRUE_FALSE, apps.get(position).isSelected());

		           } catch (Exception e) {
		        	   // Any exception here, such as a missing tag unboxing to null or a position
		        	   // outside apps, closes the hosting activity.
		        	   activity.finish();
		        	    
		        }
		    }

		 @Override
		    public boolean onLongClick(View view) {

		        // Returning true consumes the long press, so the row does not also receive a click
		        // and toggle.
		        return true;
		    }
    }
    
    private LinearLayout createItemLayout() {
    	// Spacing scales with itemSpacing: 1080 gives a 9 px margin on each side and 18 px left
    	// padding, and a rowHeight of 200 gives a 220 px row.
    	int mSize = itemSpacing/120;
        LinearLayout lyt = new LinearLayout(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				rowHeight*110/100);
		lp.setMargins(mSize, mSize, mSize, mSize);
		lyt.setLayoutParams(lp);
		lyt.setOrientation(LinearLayout.HORIZONTAL);
		lyt.setGravity(Gravity.CENTER);
		lyt.setPadding(mSize*2, 0, 0, 0);
		lyt.setBackgroundColor(Color.TRANSPARENT);
		
		// icon frame
		RelativeLayout rl = AppCatalog.createShapeLayout(context, iconPadding, iconSize, rowHeight, labelSize,iconType, iconType);
		// The frame is iconSize wide and rowHeight tall, and the icon is centred inside it;
		// iconType is passed for both type arguments of the shape builder.
		RelativeLayout.LayoutParams lpButton = new RelativeLayout.LayoutParams(iconSize,	rowHeight);
		lpButton.addRule(RelativeLayout.CENTER_HORIZONTAL);
		rl.setLayoutParams(lpButton);
		rl.setBackgroundColor(Color.TRANSPARENT);
		rl.setGravity(Gravity.CENTER_HORIZONTAL);
		lyt.addView(rl);
		
		// icon
		ImageView iv = new ImageView(context);
		RelativeLayout.LayoutParams lpIcon = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
		lpIcon.addRule(RelativeLayout.CENTER_IN_PARENT);
		iv.setLayoutParams(lpIcon);
		rl.addView(iv);
		
		// label
		TextView tv = new TextView(context);
		// The label takes 65% of itemSpacing, e.g. 702 px for 1080.
		RelativeLayout.LayoutParams lpText = new RelativeLayout.LayoutParams(itemSpacing*65/100,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		tv.setLayoutParams(lpText);
		tv.setGravity(Gravity.START);
		tv.setPadding(mSize*3, 0, 0, 0);
		LauncherHelper.styleTextView(tv, 14,labelColor, "FFFFFF", typeface, 0);
		lyt.addView(tv);

	    // selection checkbox
	    CheckBox cb = new CheckBox(context);
	    cb.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
	            LinearLayout.LayoutParams.WRAP_CONTENT));
	    // The checkbox takes no focus or clicks, so taps reach the row listener, which toggles it
	    // instead.
	    cb.setFocusable(false);
	    cb.setFocusableInTouchMode(false);
	    cb.setClickable(false);
	    cb.setGravity(Gravity.RIGHT);
		
		// Button tinting is a framework call from Lollipop on; older versions go through the
		// compat helper.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			cb.setButtonTintList(ColorStateList.valueOf(Color.WHITE));
		else
			androidx.core.widget.CompoundButtonCompat.setButtonTintList(cb, ColorStateList.valueOf(Color.WHITE));

	    lyt.addView(cb);
	    

        return lyt;
    }
    
    @Override
    public int getItemCount() {
        // apps must be non-null here, unlike in onBindViewHolder, which checks for null.
        return apps.size();
    }
}
