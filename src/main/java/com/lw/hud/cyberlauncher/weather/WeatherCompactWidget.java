/*
 * Custom-drawn weather widget with a cloud icon and a large temperature at the top, and a location
 * icon, condition and city below. Outside preview mode the values come from shared preferences in
 * loadWeather. scheduleUpdate runs loadWeather once after a delay and then requests a redraw, and
 * refresh takes the same path. onTouch and onLongClick share touchX, touchY and longPressed, so a
 * tap inside the widget opens WeatherActivity while a long press dims the launcher background
 * instead. In preview mode fixed sample values are shown, and no listeners or loads are set up.
 */
package com.lw.hud.cyberlauncher.weather;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;

import com.lw.hud.cyberlauncher.Launcher;
import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;
import com.lw.hud.cyberlauncher.weatheractivity.WeatherActivity;

public class WeatherCompactWidget extends WeatherWidgetBase implements View.OnTouchListener, View.OnLongClickListener
{
	private float touchY;
	private float touchX;
	String temperature = "", condition = "", city = "", unit = "";
	float width, height;
	Context context;
	float margin, padding, iconSize, centerY;
	Paint paint;
	Drawable cloudIcon, locationIcon;
	Typeface tf;
	boolean longPressed;
	SharedPreferences SP;
	String color;

	public WeatherCompactWidget(Context context, Activity activity, float width, float height, String color, Typeface tf, boolean preview)
	{
		super(context);

		this.context = context;
		this.width = width;
		this.height = height;
		this.color = color;

		// All geometry scales with width: at width 300, margin is 10, iconSize is 75 and padding
		// is 20.
		margin = width / 30;
		iconSize = width / 4;
		padding = margin * 2;
		centerY = height / 2;
		SP = LauncherHelper.getPreferences(context);
		this.tf = tf;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		Path path = new Path();
		RectF rect = new RectF();
		RectF rect1 = new RectF();

		if (preview)
		{
			// sample values shown in the widget picker
			temperature  = "7" + (char) 0x00B0 + "C";
			city = "New York";
			condition = "Cloudy";
			cloudIcon = context.getResources().getDrawable(R.drawable.cloud_white);
			locationIcon = context.getResources().getDrawable(R.drawable.location);
		}
		else
		{
			// Touch handling and loading are skipped in preview, so a preview keeps its sample
			// text.
			this.setOnTouchListener(this);
			this.setOnLongClickListener(this);
			scheduleUpdate();
		}
	}

	/**
	 * Centers text on the point. x moves left by half the measured width. Because ascent is
	 * negative, subtracting half of descent plus ascent moves the baseline down: with ascent -30
	 * and descent 8, the baseline lands 11 px below posy.
	 */
	private void drawCentered(String String, int posx, int posy, Paint paint, Canvas canvas)
	{
		canvas.drawText(String,
				posx - (int) (paint.measureText(String) / 2f),
				(int) (posy - (paint.descent() + paint.ascent()) / 2), paint);
	}

	// a tap counts only without a long press and with little finger movement
	private boolean isTap(float x1, float x2, float y1, float y2)
	{
		if(longPressed)
			return false;
		float differenceX = Math.abs(x1 - x2);
		float differenceY = Math.abs(y1 - y2);
		// Each axis allows up to 200 px of movement. A touch down at (100, 50) and up at (250, 60)
		// differs by 150 and 10, so it still counts as a tap.
		if (differenceX > 200 || differenceY > 200)
		{
			return false;
		}
		return true;
	}
	@Override
	public void refresh()
	{
		scheduleUpdate();
	}

	protected void loadWeather()
	{
		cloudIcon = context.getResources().getDrawable(R.drawable.cloud_white);
		locationIcon = context.getResources().getDrawable(R.drawable.location);
		city = SP.getString(AppConstants.cityPrefKey, AppConstants.defaultCity);
		condition = SP.getString(AppConstants.conditionPrefKey, AppConstants.defaultCondition);
		unit = SP.getString(AppConstants.unitPrefKey, AppConstants.defaultUnit);
		// For Celsius, compared without regard to case, the stored value is shown as is; any other
		// unit is converted through LauncherHelper.toFahrenheit.
		if ("C".equalsIgnoreCase(unit))
		{
			temperature = SP.getInt(AppConstants.currentTempPrefKey, AppConstants.maxDisplayDays) + "" + (char) 0x00B0 + unit;
		}
		else
		{
			temperature = LauncherHelper.toFahrenheit(SP.getInt(AppConstants.currentTempPrefKey, AppConstants.maxDisplayDays))  + "" + (char) 0x00B0 + unit;
		}
	}

	public void scheduleUpdate()
	{
		// A Handler built here posts to this thread's looper. Each call posts one delayed load,
		// and nothing repeats on its own.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				loadWeather();
				// invalidate makes onDraw run again with the new strings.
				invalidate();
			}
		}, AppConstants.animationDurationMs);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		paint.setColor(Color.parseColor(color));
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(margin);
		paint.setTextSize(width / 2);
		if(cloudIcon != null)
		{
			// The cloud icon is drawn in the top-left region and tinted with the widget color
			// through a wrapped drawable.
			cloudIcon.setBounds((int)(padding + 0), 0, (int)(margin * 4 + 0) + (int)(iconSize), (int)(height/25) + (int)(iconSize));
			Drawable tempCloudIcon = DrawableCompat.wrap(cloudIcon);
			DrawableCompat.setTint(tempCloudIcon, Color.parseColor(color));
			cloudIcon.draw(canvas);
		}

		if(locationIcon != null)
		{
			locationIcon.setBounds(0, (int)((height/2)+(padding)), (int)(margin * 3) + (int)(iconSize), (int)(height * 2/3) + (int)(iconSize));
			Drawable tempCloudIcon = DrawableCompat.wrap(locationIcon);
			DrawableCompat.setTint(tempCloudIcon, Color.parseColor(color));
			locationIcon.draw(canvas);
		}

		paint.setTextSize(iconSize);
		// The temperature is centered at two thirds of the width and one sixth of the height.
		drawCentered(temperature, (int) (width * 2 / 3), (int) (height / 6), paint, canvas);
		paint.setTextSize(height / 8);
		paint.setTypeface(tf);
		canvas.drawText(condition, (int)(margin * 4), (int)((centerY)+(height/30)), paint);
		canvas.drawText(city, (int)(margin * 9), (int)(height-(height/5)), paint);
	}


	@Override
	public boolean onLongClick(View v)
	{
		longPressed = true;
		Launcher.dimBackground();
		// Returning false leaves the event unconsumed; longPressed makes the following ACTION_UP
		// fail isTap.
		return false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
			{
				touchX = event.getX();
				touchY = event.getY();
				// Each new gesture clears the long-press mark left by the previous one.
				longPressed = false;
			}
			break;
			case MotionEvent.ACTION_UP:
				float x2 = event.getX();
				float y2 = event.getY();
				if (isTap(touchX, x2, touchY, y2))
				{
					// The bounds test uses the down point, so a gesture must start inside the
					// widget to open the weather screen.
					if((touchX>0 && touchX<width) && (touchY>0 && touchY<height))
					{
						Intent intent = new Intent(context, WeatherActivity.class);
						context.startActivity(intent);
					}
				}
				break;
		}
		// Returning false lets the view's own touch handling run, and that handling is what
		// detects long presses.
		return false;
	}
}
