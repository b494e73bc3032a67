/*
 * Builds a confirmation card as a plain view tree, not a framework dialog: a LogoShapeView sized
 * from the screen width, holding a snapshot of AppConstants.backgroundView, a message, and No/Yes
 * buttons inside ColorFrameView frames. Building it darkens the status and navigation bars. Both
 * buttons then clear and hide AppConstants.dockLayout and reset the bar colours; Yes first opens
 * IconArranger's icon panel for the given MenuNode.
 */
package com.lw.hud.cyberlauncher.apps;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.model.MenuNode;
import com.lw.hud.cyberlauncher.themesui.logoshape.LogoShapeView;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;
import com.lw.hud.cyberlauncher.widget.ColorFrameView;

public class DeleteConfirmDialog {
	

	public static RelativeLayout createDialog(
			final Context context,final Activity activity,
			final int screenWidth, String colorHex,Typeface holoFont,
			final MenuNode item,
			String deleteThisItem, int dialogIconSize, int dialogTextSize) {

		LauncherHelper.setStatusAndNavBarColors(activity,"D9000000", "D9000000");
		// Worked for a 1080 px screen: padding 27, card 972 x 729, each button 365 x 121.
		final int padding = screenWidth/40;
		int layoutW = (screenWidth - padding * 4);
		int layoutH = layoutW * 75 / 100;
		int buttonW =  (layoutW/2) - (layoutW/8);
		int buttonH = layoutW/8;

		RelativeLayout lyt = new LogoShapeView(context, layoutW, layoutH, colorHex);
		final RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(layoutW,layoutH);
		rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
		lyt.setLayoutParams(rlp);
		lyt.setClickable(true);
		lyt.setBackgroundColor(Color.BLACK);
		
		// snapshot of the background view
		final ImageView screen = new ImageView(context);
		final RelativeLayout.LayoutParams rlpScreen 
							= new RelativeLayout.LayoutParams(dialogIconSize+padding,dialogIconSize+padding);
		rlpScreen.setMargins(0,padding*2,0,0);
		rlpScreen.addRule(RelativeLayout.CENTER_HORIZONTAL);
		screen.setLayoutParams(rlpScreen);
		screen.setImageBitmap(captureView(AppConstants.backgroundView));
		lyt.addView(screen);
		
		// message
		final TextView tv = new TextView(context);
		final RelativeLayout.LayoutParams rlp1 = new RelativeLayout.LayoutParams((layoutW*80/100),
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// A top margin of dialogIconSize+5 padding leaves a 2 padding gap below the snapshot.
		rlp1.setMargins(padding,dialogIconSize+padding*5,padding,padding);
		tv.setLayoutParams(rlp1);
		rlp1.addRule(RelativeLayout.CENTER_HORIZONTAL);
		tv.setText(context.getResources().getString(R.string.delete_folder));
		tv.setGravity(Gravity.CENTER);
		tv.setPadding(5, 0, 5, 0);
		LauncherHelper.styleTextView(tv,16,dialogTextSize,"FFFFFF",holoFont, 1);
		tv.setMaxLines(Integer.MAX_VALUE);
		lyt.addView(tv);
		
		// "no" button container
		final ColorFrameView ll = new ColorFrameView(context,colorHex);
		ll.setLayoutParams(new LinearLayout.LayoutParams(buttonW, buttonH));
		ll.setOrientation(LinearLayout.HORIZONTAL);
		// Both frames share this Y: 729-181.5-54 = 493.5 for the 1080 px example.
		ll.setY(layoutH - (buttonH*1.5f) - padding*2);
		// The No frame ends padding left of centre (94+365 = 459 when the centre is 486), and Yes
		// starts padding right of it at 513, so the pair is symmetric around a 2 padding gap.
		ll.setX((layoutW/2-buttonW)-padding);
		ll.setGravity(Gravity.CENTER_VERTICAL);
		ll.setBackgroundColor(Color.TRANSPARENT);
		lyt.addView(ll);
		
		final TextView negativeButton = new TextView(context);
		negativeButton.setLayoutParams(new RelativeLayout.LayoutParams(buttonW,buttonH));
		negativeButton.setText(context.getResources().getString(R.string.no));
		negativeButton.setGravity(Gravity.CENTER);
		LauncherHelper.styleTextView(negativeButton,16,dialogTextSize,"FFFFFF",holoFont, 1);
		ll.addView(negativeButton);
		
		negativeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(AppConstants.dockLayout != null){
					AppConstants.dockLayout.removeAllViews();
					AppConstants.dockLayout.setVisibility(View.GONE);
				}

				LauncherHelper.setStatusAndNavBarColors(activity,"00000000", "02000000");
			}
		});
		
		
		// "yes" button container
		final ColorFrameView ll1 = new ColorFrameView(context,colorHex);
		ll1.setLayoutParams(new LinearLayout.LayoutParams(buttonW, buttonH));
		ll1.setOrientation(LinearLayout.HORIZONTAL);
		ll1.setY(layoutH - (buttonH*1.5f) - padding*2);
		ll1.setX((layoutW/2)+padding);
		ll1.setGravity(Gravity.CENTER_VERTICAL);
		ll1.setBackgroundColor(Color.TRANSPARENT);
		lyt.addView(ll1);
		
		final TextView positiveButton = new TextView(context);
		positiveButton.setLayoutParams(new RelativeLayout.LayoutParams(buttonW,buttonH));
		positiveButton.setText(context.getResources().getString(R.string.yes));
		positiveButton.setGravity(Gravity.CENTER);
		LauncherHelper.styleTextView(positiveButton,16,dialogTextSize,"FFFFFF",holoFont, 1);
		ll1.addView(positiveButton);
		positiveButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The icon panel is opened before the dock is cleared, from the label, path, group
				// and summary of the node being confirmed.
				IconArranger.showIconPanel(context, activity, item.getLabel(),
						item.getPath(), item.getGroup(), item.getSummary());
				if(AppConstants.dockLayout != null){
					AppConstants.dockLayout.removeAllViews();
					AppConstants.dockLayout.setVisibility(View.GONE);
				}

				LauncherHelper.setStatusAndNavBarColors(activity, "00000000", "02000000");
			}
		});

		return lyt;
	}

	/**
	 * The view must already be laid out with a non-zero size, since its drawing cache is copied as
	 * the bitmap.
	 */
	private static Bitmap captureView(View view) {

		view.setDrawingCacheEnabled(true);
		// The cache is copied before caching is turned off, so the returned bitmap stays usable
		// once the cache is released.
		Bitmap b = Bitmap.createBitmap(view.getDrawingCache());

		view.setDrawingCacheEnabled(false);
		return b;
	}
}
