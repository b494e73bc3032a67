/*
 * Weather widget that writes two sentences of text along horizontal paths: one with the condition,
 * one with the temperature and city. It loads its strings from shared preferences the same way as
 * the compact widget: scheduleUpdate, also used by refresh, runs loadWeather after a delay and
 * then redraws. Taps in set areas open the weather screen through LauncherHelper.openWeather. A
 * long press dims the launcher background and suppresses the tap.
 */
package com.lw.hud.cyberlauncher.weather;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.lw.hud.cyberlauncher.Launcher;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

public class WeatherTextWidget extends WeatherWidgetBase implements View.OnTouchListener, View.OnLongClickListener
{
	private float touchY;
	private float touchX;
	String temperature = "", condition = "", city = "", unit = "";
	float width, height;
	Context context;
	float margin, quarterWidth, midHeight;
	Paint paint;
	Path path;
	Typeface tf;
	boolean longPressed;
	SharedPreferences SP;
	String color;

	public WeatherTextWidget(Context context, Activity activity, float width, float height, String color, Typeface tf, boolean preview)
	{
		super(context);

		this.context = context;
		this.width = width;
		this.height = height;
		this.color = color;

		margin = width / 30;
		// quarterWidth and midHeight bound the tap areas tested in onTouch.
		quarterWidth = width / 4;
		midHeight = height/2;
		SP = LauncherHelper.getPreferences(context);
		this.tf = tf;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// One Path is reused for both lines and reset before each.
		path = new Path();
		RectF rect = new RectF();
		RectF rect1 = new RectF();

		if (preview)
		{
			// sample values shown in the widget picker
			temperature  = "7" + (char) 0x00B0 + "C";
			city = "New York";
			condition = "Cloudy";
		}
		else
		{
			this.setOnTouchListener(this);
			this.setOnLongClickListener(this);
			scheduleUpdate();
		}
	}

	// a tap counts only without a long press and with little finger movement
	private boolean isTap(float x1, float x2, float y1, float y2)
	{
		if(longPressed)
			return false;
		float differenceX = Math.abs(x1 - x2);
		float differenceY = Math.abs(y1 - y2);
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
		city = SP.getString(AppConstants.cityPrefKey, AppConstants.defaultCity);
		condition = SP.getString(AppConstants.conditionPrefKey, AppConstants.defaultCondition);
		unit = SP.getString(AppConstants.unitPrefKey, AppConstants.defaultUnit);

		// Same unit rule as the compact widget: Celsius is shown as stored, and any other unit is
		// converted to Fahrenheit.
		if ("C".equalsIgnoreCase(unit))
		{
			temperature = SP.getInt(AppConstants.currentTempPrefKey, AppConstants.maxDisplayDays) + "" + (char) 0x00B0 + unit;
		} else
		{
			temperature = LauncherHelper.toFahrenheit(SP.getInt(AppConstants.currentTempPrefKey, AppConstants.maxDisplayDays)) + "" + (char) 0x00B0 + unit;
		}
	}

	public void scheduleUpdate()
	{
		Handler handler = new Handler();
		handler.postDelayed(new Runnable()
		{
			@Override
			public void run() {
				loadWeather();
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
		paint.setTextAlign(Paint.Align.LEFT);
		// Both text sizes scale with width: at width 300 the first line is 20 px and the second 12
		// px, with a margin of 10.
		paint.setTextSize(width/15);
		paint.setTypeface(tf);

		path.reset();
		path.moveTo(margin * 1, height * 3 / 5);
		path.lineTo(width, height * 3 / 5);
		// A vertical offset of -2 * margin lifts the text above the path. With height 200 and
		// margin 10, the first line sits near y 100 and the second near y 180.
		canvas.drawTextOnPath("Its "+ condition+" Outside.", path, 0, (-margin * 2), paint);

		paint.setTextSize(width/25);
		path.reset();
		path.moveTo(margin * 1, height);
		path.lineTo(width, height);
		canvas.drawTextOnPath("Temprature is "+temperature+" in the city - "+city, path, 0, -(margin * 2), paint);
	}


	@Override
	public boolean onLongClick(View v)
	{
		longPressed = true;
		Launcher.dimBackground();
		return false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN: {
				touchX = event.getX();
				touchY = event.getY();
				// Each new gesture clears the long-press mark.
				longPressed = false;
			}
			break;
			case MotionEvent.ACTION_UP:
				float x2 = event.getX();
				float y2 = event.getY();
				if (isTap(touchX, x2, touchY, y2)) {
					// lower half across the full width, or the middle of the upper half
					if(((touchX>0 && touchX<width) && (touchY>midHeight && touchY<height)) || ((touchX>quarterWidth && touchX<(width*3/4)) && (touchY>0 && touchY<midHeight)))
					{
						// With width 400 and height 200, a tap at (50, 150) opens the screen. A
						// tap at (50, 40) does not, because it lies in the upper half left of x
						// 100.
						LauncherHelper.openWeather(context);
					}
				}
				break;
		}
		// Returning false keeps the default touch handling, which detects the long press.
		return false;
	}

}
