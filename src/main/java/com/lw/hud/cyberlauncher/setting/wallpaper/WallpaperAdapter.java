/*
 * Fills a RecyclerView with one thumbnail card per wallpaper number in the list it is given, with
 * every size taken as a percentage of the width and height passed in. onCreateViewHolder builds
 * each card in code. onBindViewHolder fills the card from the shared ImageCache, or on a miss
 * shows a loading image and starts a LayoutBitmapTask for the key, and stores the number and a
 * lock flag as view tags. A tap on a card reads those tags back and opens ApplyWallpaperActivity
 * with them.
 */
package com.lw.hud.cyberlauncher.setting.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.utils.ImageCache;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;
import com.lw.hud.cyberlauncher.utils.LayoutBitmapTask;

import java.util.ArrayList;

//******************************************************************************
// Used For Displaying Thumbnails Of Wallpapers In Wallpapers View
//******************************************************************************
public class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.WallpaperViewHolder>
{
	private final Context context;
	private final Activity activity;
	/**
	 * Each entry is one list item: its index is the adapter position, and its value names the
	 * wallpaper in titles, cache keys and the intent.
	 */
	private final ArrayList<Integer> wallpaperNumbers;
	/**
	 * Reference sizes from which card, image, padding and task sizes are all taken as percentages.
	 */
	private final int width, height;
	private String cacheDir;
	private int textColor;
	private Typeface typeface;
	private ImageCache imageCache;

	//--------------------------------------------------------------------------
	// Constructor
	//--------------------------------------------------------------------------
	WallpaperAdapter(Context context, Activity activity, ArrayList<Integer> wallpaperNumbers, int width, int height, String cacheDir, int textColor, Typeface typeface)
	{
		this.context = context;
		this.activity = activity;
		this.wallpaperNumbers = wallpaperNumbers;
		this.width = width;
		this.height = height;
		int speedbarWidth = width * 60 / 100;

		this.cacheDir = cacheDir;
		this.textColor = textColor;
		this.typeface = typeface;

		// The instance comes from ImageCache.getInstance(), and init() is called on it every time
		// an adapter is constructed.
		this.imageCache = ImageCache.getInstance();
		this.imageCache.init();
	}

	//--------------------------------------------------------------------------
	// Creates Layout Of Single Item Of RecyclerView
	//--------------------------------------------------------------------------
	private LinearLayout createItemLayout()
	{
		//--- Parent Layout
		LinearLayout parentLayout = new LinearLayout(this.context);
		// The card is 33% by 35% of the reference size, so 1000 by 600 gives 330 by 210 pixels,
		// and the 30% by 30% image below is 300 by 180.
		LinearLayout.LayoutParams parentLayoutParams = new LinearLayout.LayoutParams(this.width * 33 / 100, this.height * 35 / 100);
		parentLayout.setLayoutParams(parentLayoutParams);
		parentLayout.setOrientation(LinearLayout.VERTICAL);
		parentLayout.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

		//--- Image View
		ImageView wallpaperImageView = new ImageView(this.context);
		android.widget.RelativeLayout.LayoutParams wallpaperImageParams = new android.widget.RelativeLayout.LayoutParams(this.width * 30 / 100, this.height * 30 / 100);
		wallpaperImageView.setLayoutParams(wallpaperImageParams);
		// The image must be added first and the text second, because WallpaperViewHolder finds
		// them by child index 0 and 1.
		parentLayout.addView(wallpaperImageView);

		//--- Text View
		TextView text = new TextView(this.context);
		LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		text.setLayoutParams(textParams);
		text.setGravity(Gravity.LEFT);
		LauncherHelper.styleTextView(text, 9, this.textColor, "000000", this.typeface, Typeface.NORMAL);
		// Both paddings come from the width: left is 2% and top is 1%, so 20 and 10 pixels at a
		// width of 1000.
		text.setPadding(this.width * 2 / 100, this.width * 1 / 100, 0, 0);
		parentLayout.addView(text);

		return parentLayout;
	}

	//--------------------------------------------------------------------------
	// Number Of Items
	//--------------------------------------------------------------------------
	@Override
	public int getItemCount()
	{
		return this.wallpaperNumbers.size();
	}

	//--------------------------------------------------------------------------
	// Initializes ViewHolder
	//--------------------------------------------------------------------------
	public class WallpaperViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
	{
		ImageView thumbnail;
		TextView title;

		WallpaperViewHolder(LinearLayout parentLayout)
		{
			super(parentLayout);

			this.thumbnail = (ImageView) parentLayout.getChildAt(0);
			this.title = (TextView) parentLayout.getChildAt(1);

			// The listener sits on the whole card, so a tap on the image or on the title arrives
			// here with the card as the view.
			parentLayout.setOnClickListener(this);
		}

		/**
		 * Called On Click Of Single Item of RecyclerView
		 */
		@Override
		public void onClick(View view)
		{
			// Both tags are written on the card by onBindViewHolder, so only a bound card carries
			// them; the Integer tag is unboxed to int here.
			int wallpaperNumber = (Integer) view.getTag(R.string.TAG_WALLPAPER_NUMBER);
			String isWallpaperLocked = (String) view.getTag(R.string.TAG_WALLPAPER_LOCKED);

			Intent intent = new Intent(context, ApplyWallpaperActivity.class);
			// The extras carry the heading text, the wallpaper number and the lock flag string,
			// which onBindViewHolder sets to "NO".
			intent.putExtra("heading", context.getResources().getString(R.string.apply_wallpaper));
			intent.putExtra("wallpaperNumber", wallpaperNumber);
			intent.putExtra("isWallpaperLocked", isWallpaperLocked);
			activity.startActivity(intent);
		}
	}

	//--------------------------------------------------------------------------
	// Called When Single Item Of RecyclerView Is Bind With Its ViewHolder
	//--------------------------------------------------------------------------
	@Override
	public void onBindViewHolder(final WallpaperViewHolder holder, int position)
	{
		// Uses the holder's current adapter position instead of the passed one. It returns early
		// when that is -1 or past the end of the list, leaving the card's old content in place.
		final int currentPosition = holder.getAdapterPosition();
		if(currentPosition < 0 || currentPosition >= this.wallpaperNumbers.size())
		{
			return;
		}

		// The cache key is the wallpaper number plus a suffix, so 7 gives "7_wallpaper"; the same
		// key is handed to the task on a miss.
		String imageBitmapKey = String.valueOf(this.wallpaperNumbers.get(currentPosition)) + "_wallpaper";
		Bitmap bitmap = this.imageCache.getBitmap(imageBitmapKey);
		if(bitmap != null)
		{
			holder.thumbnail.setImageBitmap(bitmap);
		}
		else
		{
			// On a miss the card shows the loading drawable at once. A LayoutBitmapTask is then
			// started with this adapter and 28% of each reference size, which is 280 by 168 at
			// 1000 by 600.
			holder.thumbnail.setImageResource(R.drawable.ic_loading);
			new LayoutBitmapTask(this, this.width * 28 / 100, this.height * 28 / 100, this.context, this.activity, cacheDir).execute(imageBitmapKey);
		}

		String title = this.context.getResources().getString(R.string.wallpaper) + " " + String.valueOf(this.wallpaperNumbers.get(currentPosition));
		holder.title.setText(title);
		// Tags keyed by resource ids carry the number and the lock flag to
		// WallpaperViewHolder.onClick; the flag is always "NO" here.
		holder.itemView.setTag(R.string.TAG_WALLPAPER_NUMBER, this.wallpaperNumbers.get(currentPosition));
		holder.itemView.setTag(R.string.TAG_WALLPAPER_LOCKED, "NO");
	}

	//--------------------------------------------------------------------------
	// Called When RecyclerView Needs A New ViewHolder
	//--------------------------------------------------------------------------
	@Override
	public WallpaperViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// parent and viewType are not used, so every item gets the same layout built in code.
		LinearLayout parentLayout = createItemLayout();

		WallpaperViewHolder viewHolder = new WallpaperViewHolder(parentLayout);
		return viewHolder;
	}
}
