/*
 * Builds a four-digit passcode setup screen entirely in code and runs the enter-then-confirm flow
 * behind it. onCreateView calls applyTheme first, which reads preferences, screen size and theme
 * colors into fields. buildHeaderLayout and buildKeypadLayout then use those fields to lay out a
 * top half with four slot views and a bottom half with a four-row keypad. Each digit key calls
 * onDigitEntered, which tracks progress in the slot texts ("_" empty, "*" filled) and in the
 * digit1..digit4 fields. The first full entry is held in firstEntry; a matching second entry is
 * stored under SAVED_PASSWORD and the activity's pager moves to page 1.
 */
package com.lw.hud.cyberlauncher.setting.passwordrecovery;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.setting.lockedapps.activity.LockedAppConfigureActivity;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

public class PasscodeSetupFragment extends Fragment {
	private Context context;
	private String themeColor;
	private Typeface typeface;
	/**
	 * Pixel sizes derived from the display in applyTheme. They stay zero until it runs, so neither
	 * build method may be called before it.
	 */
	private int fontSize, dotMargin, rowTopMargin, screenWidth, screenHeight, keyWidth, keyHeight, pinDotWidth, cellPadding;
	private SharedPreferences preferences;
	private String backgroundColorHex, textColorHex;
	boolean isDarkTheme;
	/**
	 * The four slot views double as the entry state. A slot whose text is "_" is empty and
	 * anything else counts as filled; onDigitEntered and the clear key read that text rather than
	 * a counter.
	 */
	private TextView firstDot, secondDot, thirdDot, fourthDot;
	/**
	 * Digits behind the slots. A slot's digit only matters while its view is filled, because
	 * clearing a slot leaves the old digit here until the next key press for that slot overwrites
	 * it.
	 */
	private String digit1 = "", digit2 = "", digit3 = "", digit4 = "";
	/**
	 * True until the first four-digit entry is captured. Outside onCreate it is never set back to
	 * true, so after a mismatch the next entry is compared with the same firstEntry again.
	 */
	private boolean isFirstEntry;
	/**
	 * Null until the first entry is captured; it is only compared once isFirstEntry is false, so
	 * it is set by then.
	 */
	private String firstEntry;
	private TextView promptView;

	/**
	 * Builds the top half of the screen: the launcher icon in a circle, the app name, the prompt
	 * and a row holding the four slot views. Its height is screenHeight / 2, matching the keypad's
	 * 50 percent, so the two halves fill the root. It also assigns promptView and the four dot
	 * fields that onDigitEntered and the clear key read, so it must run before any key can be
	 * pressed.
	 */
	private LinearLayout buildHeaderLayout() {

		LinearLayout headerLayout = new LinearLayout(context);
		headerLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, screenHeight / 2));
		headerLayout.setBackgroundColor(Color.TRANSPARENT);
		headerLayout.setGravity(Gravity.CENTER);
		headerLayout.setOrientation(LinearLayout.VERTICAL);

		// Scales with width; on a 1080-pixel-wide screen the icon is 216 px square, spacing is 12
		// and the icon padding is 4.
		int iconSize = screenWidth / 5;
		int spacing = screenWidth / 90;

		RelativeLayout avatarContainer = new RelativeLayout(context);

		RelativeLayout.LayoutParams avatarLayoutParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
		avatarContainer.setLayoutParams(avatarLayoutParams);

		headerLayout.addView(avatarContainer);

		ImageView avatarIcon = new ImageView(context);
		RelativeLayout.LayoutParams avatarIconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
		avatarIcon.setLayoutParams(avatarIconParams);
		avatarIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		avatarIcon.setPadding(spacing / 3, spacing / 3, spacing / 3, spacing / 3);
		avatarIcon.setImageDrawable(context.getResources()
				.getDrawable(R.mipmap.ic_launcher_round));
		avatarContainer.addView(avatarIcon);

		LauncherHelper.setCircleBackground(avatarContainer,"00000000", textColorHex,screenWidth / 100);

		TextView appNameText = new TextView(context);
		RelativeLayout.LayoutParams appNameTextLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		appNameText.setLayoutParams(appNameTextLayoutParams);
		appNameTextLayoutParams.setMargins(0, spacing * 3, 0, 0);
		appNameText.setText(R.string.app_name);

		LauncherHelper.styleTextView(appNameText, 3 + 15, fontSize, textColorHex, typeface, Color.TRANSPARENT);

		headerLayout.addView(appNameText);

		promptView = new TextView(context);
		LinearLayout.LayoutParams promptViewLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		promptView.setLayoutParams(promptViewLayoutParams);
		promptView.setGravity(Gravity.CENTER);

		LauncherHelper.styleTextView(promptView, 1 + 15, fontSize, textColorHex, typeface, Color.TRANSPARENT);

		promptView.setPadding(10, spacing * 4, 10, 8);

		promptView.setText(context.getResources().getString(R.string.setPassword));
		headerLayout.addView(promptView);

		LinearLayout pinDotsRow = new LinearLayout(getContext());

		// The row is screenWidth minus one pinDotWidth wide and pinDotWidth/2 + pinDotWidth/3
		// tall. At 1080 wide, pinDotWidth is 180, giving 900 by 150 (90 + 60), with a top margin
		// of rowTopMargin / 2 = 54.
		LinearLayout.LayoutParams pinDotsRowParams = new LinearLayout.LayoutParams(screenWidth - (pinDotWidth), (pinDotWidth / 2) + (pinDotWidth / 3));

		pinDotsRowParams.setMargins(0, rowTopMargin / 2, 0, 0);
		pinDotsRow.setLayoutParams(pinDotsRowParams);
		pinDotsRow.setGravity(Gravity.CENTER);
		pinDotsRow.setOrientation(LinearLayout.HORIZONTAL);

		LauncherHelper.setRoundedGroupBackground(pinDotsRow, "00000000", textColorHex, 2, 7);

		headerLayout.addView(pinDotsRow);

		firstDot = new TextView(context);
		LinearLayout.LayoutParams firstDotLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		firstDot.setLayoutParams(firstDotLayoutParams);

		firstDot.setGravity(Gravity.CENTER);
		LauncherHelper.styleTextView(firstDot, 2 + 12, fontSize, textColorHex, typeface, Color.TRANSPARENT);
		firstDot.setText("_");
		pinDotsRow.addView(firstDot);

		secondDot = new TextView(context);
		LinearLayout.LayoutParams secondDotLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Margins give equal gaps: the second slot has both sides and the third only its right, so
		// each neighbouring pair is one dotMargin apart (36 px at 1080 wide) and the outer slots
		// get none.
		secondDotLayoutParams.setMargins(dotMargin, 0, dotMargin, 0);
		secondDot.setLayoutParams(secondDotLayoutParams);

		secondDot.setGravity(Gravity.CENTER);
		secondDot.setTextColor(Color.parseColor("#" + themeColor));
		LauncherHelper.styleTextView(secondDot, 2 + 12, fontSize, textColorHex, typeface, Color.TRANSPARENT);
		secondDot.setText("_");
		pinDotsRow.addView(secondDot);

		thirdDot = new TextView(context);
		LinearLayout.LayoutParams thirdDotLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		thirdDotLayoutParams.setMargins(0, 0, dotMargin, 0);
		thirdDot.setLayoutParams(thirdDotLayoutParams);

		thirdDot.setGravity(Gravity.CENTER);
		thirdDot.setTextColor(Color.parseColor("#" + themeColor));
		LauncherHelper.styleTextView(thirdDot, 2 + 12, fontSize, textColorHex, typeface, Color.TRANSPARENT);
		thirdDot.setText("_");

		pinDotsRow.addView(thirdDot);

		fourthDot = new TextView(context);
		LinearLayout.LayoutParams fourthDotLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		fourthDotLayoutParams.setMargins(0, 0, 0, 0);
		fourthDot.setLayoutParams(fourthDotLayoutParams);

		fourthDot.setGravity(Gravity.CENTER);
		fourthDot.setTextColor(Color.parseColor("#" + themeColor));
		LauncherHelper.styleTextView(fourthDot, 2 + 12, fontSize, textColorHex, typeface, Color.TRANSPARENT);
		fourthDot.setText("_");

		pinDotsRow.addView(fourthDot);

		return headerLayout;
	}

	/**
	 * Passes the value through the arguments bundle, which the framework keeps when it recreates
	 * the fragment.
	 */
	public static PasscodeSetupFragment newInstance(int val) {
		PasscodeSetupFragment f = new PasscodeSetupFragment();
		Bundle args = new Bundle();
		args.putInt("val", val);
		f.setArguments(args);
		return f;
	}

	/**
	 * Each creation of the fragment starts the flow at the first-entry step.
	 */
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isFirstEntry=true;
		Bundle args = getArguments();
		if (args != null) {
			args.getInt("val");
		}
	}

	/**
	 * applyTheme must come first because it sets context, the sizes and the color strings that the
	 * root background and both build methods read. The keypad aligns itself to the bottom of this
	 * RelativeLayout, while the header keeps the default top position.
	 */
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		applyTheme();
			RelativeLayout relativeLayout = new RelativeLayout(context);
			relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			relativeLayout.setBackgroundColor(Color.parseColor("#" + backgroundColorHex));
			relativeLayout.addView(buildHeaderLayout());
			relativeLayout.addView(buildKeypadLayout());
			return relativeLayout;
	}

	/**
	 * Stores the digit in the leftmost slot still showing "_" and marks it "*", then checks
	 * whether the fourth slot is filled. On completion there are three outcomes: capture the first
	 * entry and reset for confirmation, save on a match, or reset and report a mismatch.
	 */
	private void onDigitEntered(String digit) {
		if (firstDot.getText().toString().equalsIgnoreCase("_")) {
			digit1 = digit;
			firstDot.setText(String.valueOf("*"));
		} else {
			if (secondDot.getText().toString().equalsIgnoreCase("_")) {
				digit2 = digit;
				secondDot.setText(String.valueOf("*"));
			} else {
				if (thirdDot.getText().toString().equalsIgnoreCase("_")) {
					digit3 = digit;
					thirdDot.setText(String.valueOf("*"));
				} else {
					if (fourthDot.getText().toString().equalsIgnoreCase("_")) {
						digit4 = digit;
						fourthDot.setText(String.valueOf("*"));
					}
				}
			}
		}
		// Pressing 1, 2, 3, 4 fills the slots in order, and the fourth press gives enteredPassword
		// "1234". The digits are joined as strings, so leading zeros as in "0012" are kept.
		if (!fourthDot.getText().toString().equalsIgnoreCase("_")) {
			String enteredPassword = digit1 + digit2 + digit3 + digit4;

			// First pass: remember the code, then empty the digits and slots so the same keypad
			// collects the confirmation. The prompt text changes and is restyled with color hex
			// 0000FF.
			if (isFirstEntry) {
				firstEntry = enteredPassword;
				isFirstEntry = false;
				digit1 = "";
				digit2 = "";
				digit3 = "";
				digit4 = "";
				firstDot.setText("_");
				secondDot.setText("_");
				thirdDot.setText("_");
				fourthDot.setText("_");
				promptView.setText(context.getResources().getString(R.string.enterAgain));
				LauncherHelper.styleTextView(promptView, 1 + 15, fontSize, "0000FF", typeface, Color.TRANSPARENT);

			} else if (firstEntry.equals(enteredPassword)) {
				// Confirmation matched: the code is written with apply(), which commits to disk
				// asynchronously, and the pager field on LockedAppConfigureActivity is moved to
				// page 1.
				Toast.makeText(context, context.getResources().getString(R.string.passSet), Toast.LENGTH_SHORT).show();
				preferences.edit().putString("SAVED_PASSWORD", enteredPassword).apply();
				LockedAppConfigureActivity.pager.setCurrentItem(1);
			} else {
				// Mismatch: firstEntry and isFirstEntry are kept, so only the confirmation is
				// retried. The slots are emptied and turned grey to mark the failed attempt.
				digit1 = "";
				digit2 = "";
				digit3 = "";
				digit4 = "";
				firstDot.setText("_");
				secondDot.setText("_");
				thirdDot.setText("_");
				fourthDot.setText("_");
				firstDot.setTextColor(Color.GRAY);
				secondDot.setTextColor(Color.GRAY);
				thirdDot.setTextColor(Color.GRAY);
				fourthDot.setTextColor(Color.GRAY);
				Toast.makeText(context, context.getResources().getString(R.string.passDoesNotMatch), Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Loads everything the build methods need from the app's private SharedPreferences file and
	 * the display metrics. It dereferences getContext() and getActivity() directly, so it only
	 * works while the fragment is attached, as during onCreateView.
	 */
	private void applyTheme() {
		context = getContext();
		Activity parentActivity = getActivity();
		preferences = context.getSharedPreferences("com.lw.hud.cyberlauncher", Context.MODE_PRIVATE);
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		cellPadding = screenWidth / 60;
		// Colors are stored as six hex digits without '#'. Every use prepends "#" for
		// Color.parseColor, which throws IllegalArgumentException if the stored text is not a
		// valid color.
		themeColor = preferences.getString("THEME_COLOR", "000000");
		String typefaceAssetPath = preferences.getString("SELECTED_TYPEFACE", "fonts/FjallaOne-Regular.ttf");
		// The preference holds an asset path, so the chosen font file must exist under the app's
		// assets or createFromAsset fails.
		typeface = Typeface.createFromAsset(parentActivity.getAssets(), typefaceAssetPath);
		fontSize = preferences.getInt("FONT_SIZE", 10);

		LauncherHelper.applyLanguage(parentActivity, preferences);

		boolean isDarkMode = preferences.getBoolean(AppConstants.darkModePrefKey, false);

		// Dark mode gives a black background with white text, and light mode the reverse. Both are
		// kept as hex strings for parseColor and the LauncherHelper calls.
		if (isDarkMode) {
			backgroundColorHex = "000000";
			textColorHex = "FFFFFF";
			isDarkTheme = true;
		} else {
			backgroundColorHex = "FFFFFF";
			textColorHex = "000000";
			isDarkTheme = false;
		}

		// On API 23+, a light theme ORs in the light-status-bar flag (plus the
		// light-navigation-bar flag on API 26+) so bar icons stay dark on white. On API 21–22 only
		// the bar colors are set, after enabling FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which the bar
		// colors need to take effect.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			int flags = parentActivity.getWindow().getDecorView().getSystemUiVisibility();
			if (!isDarkTheme) {
				flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
				}
			}
			parentActivity.getWindow().getDecorView().setSystemUiVisibility(flags);
			parentActivity.getWindow().setStatusBarColor(Color.parseColor("#" + backgroundColorHex));
			parentActivity.getWindow().setNavigationBarColor(Color.parseColor("#" + backgroundColorHex));
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = parentActivity.getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setNavigationBarColor(Color.parseColor("#" + backgroundColorHex));
			window.setStatusBarColor(Color.parseColor("#" + backgroundColorHex));
		}
		// On a 1080 by 2160 display this gives dotMargin 36, rowTopMargin 108, pinDotWidth 180,
		// keyWidth 270 and keyHeight 270. Four keypad rows of 270 total 1080, half the height,
		// which matches the keypad container.
		dotMargin = screenWidth / 30;
		rowTopMargin = screenWidth / 10;
		pinDotWidth = screenWidth / 6;
		keyWidth = screenWidth / 4;
		keyHeight = screenHeight / 8;
	}

	/**
	 * Builds the bottom half: a container aligned to the parent bottom, (screenHeight*50)/100
	 * tall, holding a vertical stack of four rows keyHeight tall with three keys each. Every digit
	 * key follows one pattern: onDigitEntered, then vibrate2, then the click animation. The last
	 * row holds back, 0 and clear.
	 */
	private RelativeLayout buildKeypadLayout() {

		RelativeLayout keypadLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams keypadLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (screenHeight * 50) / 100);
		keypadLayout.setLayoutParams(keypadLayoutParams);
		keypadLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		keypadLayout.setBackgroundColor(Color.TRANSPARENT);

		LinearLayout layout = new LinearLayout(context);
		layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		layout.setBackgroundColor(Color.TRANSPARENT);
		layout.setOrientation(LinearLayout.VERTICAL);
		keypadLayout.addView(layout);

		LinearLayout buttonFirstRow = new LinearLayout(getContext());
		LinearLayout.LayoutParams buttonFirstRowparams = new LinearLayout.LayoutParams(
				screenWidth, keyHeight);
		buttonFirstRow.setLayoutParams(buttonFirstRowparams);
		buttonFirstRow.setGravity(Gravity.CENTER);
		buttonFirstRow.setOrientation(LinearLayout.HORIZONTAL);
		layout.addView(buttonFirstRow);

		// createKeyButton adds each key to the row itself, so the order of these calls sets the
		// left-to-right order of the keys.
		LinearLayout btn1 = createKeyButton(buttonFirstRow, "1", keyWidth, keyHeight);

		btn1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onDigitEntered("1");
				vibrate2();
				v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
			}
		});

		LinearLayout btn2 = createKeyButton(buttonFirstRow, "2", keyWidth, keyHeight);
		btn2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onDigitEntered("2");
				vibrate2();
				v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
			}
		});
		LinearLayout btn3 = createKeyButton(buttonFirstRow, "3", keyWidth, keyHeight);
		btn3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onDigitEntered("3");
				vibrate2();
				v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
			}
		});


		LinearLayout buttonSecondRow = new LinearLayout(getContext());

		LinearLayout.LayoutParams buttonSecondRowParams = new LinearLayout.LayoutParams(
				screenWidth, keyHeight);
		buttonSecondRow.setLayoutParams(buttonSecondRowParams);
		buttonSecondRow.setGravity(Gravity.CENTER);
		buttonSecondRow.setOrientation(LinearLayout.HORIZONTAL);
		layout.addView(buttonSecondRow);

		LinearLayout btn4 = createKeyButton(buttonSecondRow, "4", keyWidth, keyHeight);

		btn4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onDigitEntered("4");
				vibrate2();
				v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
			}
		});
		LinearLayout btn5 = createKeyButton(buttonSecondRow, "5", keyWidth, keyHeight);
		btn5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onDigitEntered("5");
				vibrate2();
				v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
			}
		});

		LinearLayout btn6 = createKeyButton(buttonSecondRow, "6", keyWidth, keyHeight);
		btn6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onDigitEntered("6");
				vibrate2();
				v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
			}
		});


		LinearLayout buttonThirdRow = new LinearLayout(getContext());
		LinearLayout.LayoutParams buttonThirdRowLayoutParams = new LinearLayout.LayoutParams(
				screenWidth, keyHeight);
		buttonThirdRow.setLayoutParams(buttonThirdRowLayoutParams);
		buttonThirdRow.setOrientation(LinearLayout.HORIZONTAL);
		buttonThirdRow.setGravity(Gravity.CENTER);
		layout.addView(buttonThirdRow);

		LinearLayout btn7 = createKeyButton(buttonThirdRow, "7", keyWidth, keyHeight);
		btn7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onDigitEntered("7");
				vibrate2();
				v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
			}
		});


		LinearLayout btn8 = createKeyButton(buttonThirdRow, "8", keyWidth, keyHeight);
		btn8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onDigitEntered("8");
				vibrate2();
				v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
			}
		});

		LinearLayout btn9 = createKeyButton(buttonThirdRow, "9", keyWidth, keyHeight);
		btn9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onDigitEntered("9");
				vibrate2();

				v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
			}
		});


		LinearLayout footer = new LinearLayout(getContext());

		LinearLayout.LayoutParams footerParams = new LinearLayout.LayoutParams(
				screenWidth, keyHeight);
		footer.setLayoutParams(footerParams);
		footer.setBackgroundColor(Color.TRANSPARENT);
		footer.setGravity(Gravity.CENTER);
		footer.setOrientation(LinearLayout.HORIZONTAL);
		layout.addView(footer);

		LinearLayout btnBack = createKeyButton(footer, context.getResources().getString(R.string.back), keyWidth, keyHeight);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Leaves setup by finishing the hosting activity, without saving firstEntry or any
				// digits.
				getActivity().finish();
				vibrate2();
				v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
			}
		});

		LinearLayout btn0 = createKeyButton(footer, "0", keyWidth, keyHeight);
		btn0.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onDigitEntered("0");
				vibrate2();
				v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
			}
		});


		LinearLayout btnClr = createKeyButton(footer, context.getResources().getString(R.string.clr), keyWidth, keyHeight);

		// Empties only the rightmost filled slot, which undoes the last digit because slots fill
		// left to right. The digit field is left alone; onDigitEntered overwrites it when that
		// slot is filled again. With every slot empty, a press only vibrates and animates.
		btnClr.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vibrate2();
				v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
				if (!fourthDot.getText().toString().equalsIgnoreCase("_")) {
					fourthDot.setText("_");
				} else if (!thirdDot.getText().toString().equalsIgnoreCase("_")) {
					thirdDot.setText("_");
				} else if (!secondDot.getText().toString().equalsIgnoreCase("_")) {
					secondDot.setText("_");
				} else if (!firstDot.getText().toString().equalsIgnoreCase("_")) {
					firstDot.setText("_");
				}
			}
		});
		return keypadLayout;
	}

	/**
	 * Adds a width-by-height container with cellPadding on every side to parent and puts a square
	 * label inside it, 70 percent of height on each side (270 gives 189 by 189). It returns the
	 * container, so click listeners and the click animation apply to the whole cell and not just
	 * the label.
	 */
	private LinearLayout createKeyButton(LinearLayout parent, String text, int width, int height) {

		LinearLayout container = new LinearLayout(context);
		container.setLayoutParams(new LinearLayout.LayoutParams(width, height));
		container.setGravity(Gravity.CENTER);
		container.setOrientation(LinearLayout.VERTICAL);
		container.setPadding(cellPadding, cellPadding, cellPadding, cellPadding);
		parent.addView(container);

		TextView textView = new TextView(context);
		textView.setLayoutParams(new LinearLayout.LayoutParams(height * 70 / 100, height * 70 / 100));
		textView.setText(text);
		textView.setGravity(Gravity.CENTER);

		LauncherHelper.styleTextView(textView, 3 + 15, fontSize, textColorHex, typeface, Color.TRANSPARENT);

		// The theme color is set as the label background before the circle styling is applied on
		// top.
		textView.setBackgroundColor(Color.parseColor("#" + themeColor));
		LauncherHelper.setTextViewCircleStyle(textView, "00888888", textColorHex, cellPadding / 3);
		container.addView(textView);
		return container;
	}

	/**
	 * Gives a 100 ms vibration on each key press unless the IS_APP_VIB preference is false (it
	 * defaults to true). Any exception is caught and printed, such as a SecurityException without
	 * the vibrate permission or a null service, so vibration can never break a key press.
	 */
	private void vibrate2() {
		try {
			boolean hasVibration = preferences.getBoolean("IS_APP_VIB", true);
			if (hasVibration) {
				Vibrator vibrator2 = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
				vibrator2.vibrate(100L);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
