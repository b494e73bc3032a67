/*
 * Builds a full-width terms-acceptance screen in code and returns it as a view for the caller to
 * attach. A black, clickable RelativeLayout holds a white vertical panel at its bottom. The panel
 * contains a title, a description, a long notice, two text links that open pages in a browser, and
 * a continue button. All sizes derive from screenWidth through one padding unit, and text styling
 * goes through LauncherHelper.styleTextView. The continue button writes two flags to the given
 * SharedPreferences, starts SplashActivity and resets the system bar colors that buildDialog set
 * on entry.
 */
package com.lw.hud.cyberlauncher.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.themesui.SplashActivity;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

public class TermsDialog
{
	/**
	 * Returns the root without adding it to any parent, so attaching and removing it is up to the
	 * caller. activity is used only for the status and navigation bar colors, tempSP only by the
	 * continue button, and themeColor only as the continue label's initial style.
	 */
	public static RelativeLayout buildDialog(final Context context, final Activity activity, final SharedPreferences tempSP, int screenWidth, Typeface tf, String themeColor, int dialogFontStyle)
	{
		// Bar colors are set here and reset in the continue handler, so the two calls must stay
		// paired.
		LauncherHelper.setStatusAndNavBarColors(activity, "D9000000", "D9000000");
		// One layout unit for the whole panel. With a 1080 px screen it is 27 px, so the side
		// padding of padding * 2 is 54 px and the title's top margin of padding * 3 is 81 px.
		int padding = screenWidth / 40;
		RelativeLayout parent = new RelativeLayout(context);
		final RelativeLayout.LayoutParams parentLayoutParams = new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
		parent.setLayoutParams(parentLayoutParams);
		// Bottom gravity pins the white panel to the lower edge, with the black background filling
		// the space above it.
		parent.setGravity(Gravity.BOTTOM);
		// A clickable root consumes touches so they do not reach views underneath the dialog.
		parent.setClickable(true);
		parent.setBackgroundColor(Color.parseColor("#000000"));

		LinearLayout sLinearLayout = new LinearLayout(context);
		LinearLayout.LayoutParams layoutParamsFrame = new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
		sLinearLayout.setLayoutParams(layoutParamsFrame);
		sLinearLayout.setOrientation(LinearLayout.VERTICAL);
		sLinearLayout.setGravity(Gravity.CENTER_VERTICAL);
		sLinearLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
		parent.addView(sLinearLayout);

		TextView titleText = new TextView(context);
		LinearLayout.LayoutParams titleLayoutParam = new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
		titleText.setLayoutParams(titleLayoutParam);
		// The margin is set on the params object already attached to the view, so it still takes
		// effect at the next layout pass.
		titleLayoutParam.setMargins(0, padding * 3, 0, 0);
		titleText.setText(context.getResources().getString(R.string.lwsipl));
		LauncherHelper.styleTextView(titleText, 18, dialogFontStyle,"000000" , tf, 1);
		titleText.setPadding(padding * 2, 0, padding * 2,0);
		sLinearLayout.addView(titleText);

		TextView descriptionText = new TextView(context);
		LinearLayout.LayoutParams tlayoutParamsFrame = new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
		descriptionText.setLayoutParams(tlayoutParamsFrame);
		tlayoutParamsFrame.setMargins(0, padding / 2, 0, padding * 2);
		descriptionText.setText(context.getResources().getString(R.string.terms_and_conditions));
		LauncherHelper.styleTextView(descriptionText, 15, dialogFontStyle, "000000", tf, 0);
		descriptionText.setPadding(padding * 2, 0, padding * 2,0);
		sLinearLayout.addView(descriptionText);

		TextView termsText = new TextView(context);
		LinearLayout.LayoutParams slayoutParamsFrame = new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
		termsText.setLayoutParams(slayoutParamsFrame);
		slayoutParamsFrame.setMargins(0, padding * 2, 0, 0);
		termsText.setText(context.getResources().getString(R.string.app_name)+" "+context.getResources().getString(R.string.do_not_fetch_any_contacts));
		// Adds 10 dp of extra spacing, converted to pixels for the current display density, then
		// scales the line height by 0.8.
		termsText.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()), 0.8f);
		LauncherHelper.styleTextView(termsText, 14, dialogFontStyle, "000000", tf, 0);
		termsText.setPadding(padding * 2, 0, padding * 2,0);
		// Lifts any line limit so the whole notice wraps instead of being cut off.
		termsText.setMaxLines(Integer.MAX_VALUE);
		sLinearLayout.addView(termsText);

		// First link row: the lead-in sentence followed on the same line by the tappable terms
		// label.
		LinearLayout logiLinearLayout = new LinearLayout(context);
		LinearLayout.LayoutParams layoutParamsLoginFrame = new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
		logiLinearLayout.setLayoutParams(layoutParamsLoginFrame);
		layoutParamsLoginFrame.setMargins(0, padding * 2, 0, 0);
		logiLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
		sLinearLayout.addView(logiLinearLayout);

		TextView signInText = new TextView(context);
		signInText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		signInText.setPadding(padding * 2, 0, 0,0);
		LauncherHelper.styleTextView(signInText, 14, dialogFontStyle, "000000", tf, 0);
		signInText.setText(context.getResources().getString(R.string.by_continuing_you_agree));
		logiLinearLayout.addView(signInText);

		TextView resetPass = new TextView(context);
		resetPass.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		resetPass.setText(" "+context.getResources().getString(R.string.terms_and_conditions));
		LauncherHelper.styleTextView(resetPass, 14, dialogFontStyle, "000000", tf, 0);
		resetPass.setPadding(0, 0, padding * 2,0);
		resetPass.setTextColor(Color.parseColor("#FE4D00"));
		logiLinearLayout.addView(resetPass);
		// Opens the terms page in whatever app handles ACTION_VIEW for that address.
		resetPass.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// startActivity throws ActivityNotFoundException when no app can open the address;
				// the catch only logs it, so the tap does not crash the launcher.
				try
				{
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app-vendor.example/EULA/"));
					context.startActivity(browserIntent);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});

		// Second link row, laid out like the first, with the privacy label placed after the word
		// from R.string.and.
		LinearLayout forgotLinearLayout = new LinearLayout(context);
		LinearLayout.LayoutParams layoutParamsforgotFrame = new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
		forgotLinearLayout.setLayoutParams(layoutParamsforgotFrame);
		forgotLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
		sLinearLayout.addView(forgotLinearLayout);

		TextView forgotPasswordText = new TextView(context);
		forgotPasswordText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		forgotPasswordText.setPadding(padding * 2, 0, 0,0);
		forgotPasswordText.setText(context.getResources().getString(R.string.and)+" ");
		LauncherHelper.styleTextView(forgotPasswordText, 14, dialogFontStyle, "000000", tf, 0);
		forgotLinearLayout.addView(forgotPasswordText);

		TextView privacyText = new TextView(context);
		privacyText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		privacyText.setText(context.getResources().getString(R.string.privacy_policy));
		LauncherHelper.styleTextView(privacyText, 14, dialogFontStyle, "000000", tf, 0);
		privacyText.setPadding(0, 0, padding * 2,0);
		privacyText.setTextColor(Color.parseColor("#FE4D00"));
		forgotLinearLayout.addView(privacyText);
		privacyText.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				try
				{
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://app-vendor.example/privacy_policy.html"));
					context.startActivity(browserIntent);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});

		LinearLayout signInLinearLayout = new LinearLayout(context);
		// The row is narrower than the screen by padding * 4 and has a right margin of padding *
		// 2. Its END gravity pushes the button to the right edge.
		LinearLayout.LayoutParams layoutParamsSignIn = new LinearLayout.LayoutParams(screenWidth - padding * 4, LinearLayout.LayoutParams.WRAP_CONTENT);
		signInLinearLayout.setLayoutParams(layoutParamsSignIn);
		layoutParamsSignIn.setMargins(0, padding * 2, padding * 2, padding * 4);
		signInLinearLayout.setGravity(Gravity.END);
		signInLinearLayout.setBackgroundColor(Color.TRANSPARENT);
		sLinearLayout.addView(signInLinearLayout);

		TextView containText = new TextView(context);
		containText.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		containText.setText(context.getResources().getString(R.string.continu));
		containText.setPadding(padding * 3, 0, padding * 3,0);
		LauncherHelper.styleTextView(containText, 14, dialogFontStyle, themeColor, tf, 0);
		// These calls come after styleTextView and the earlier setPadding. The button therefore
		// ends up with white text on the accent background and padding on all four sides, whatever
		// themeColor is.
		containText.setBackgroundColor(Color.parseColor("#FE4D00"));
		containText.setTextColor(Color.WHITE);
		containText.setPadding(padding, padding, padding, padding);
		containText.setGravity(Gravity.CENTER);
		signInLinearLayout.addView(containText);

		containText.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// apply updates the in-memory preferences at once and writes to disk later, so the
				// flag is already readable when SplashActivity starts.
				tempSP.edit().putBoolean("IS_COMING_FROM_SPLASH_ACTIVITY", true).apply();
				context.startActivity(new Intent(context, SplashActivity.class));
				// Marks the dialog closed; the root view itself is not removed here.
				tempSP.edit().putBoolean("IS_TERM_CONDITION_DIALOG_OPEN", false).apply();
				// Restores the bar colors that were replaced on entry.
				LauncherHelper.setStatusAndNavBarColors(activity, "00000000", "02000000");
			}
		});
		return parent;
	}
}
