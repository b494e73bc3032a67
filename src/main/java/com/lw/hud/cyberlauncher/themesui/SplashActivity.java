/*
 * Runs a splash screen in which a long block of configuration-style text starts just below the
 * screen and is moved upward by staggered TranslateAnimations while a short sound is loaded and
 * played. onCreate sets everything up and posts two delayed tasks on the main thread. The first,
 * at 800 ms, plays the sound if it has finished loading. The second, at 5000 ms, stops the sound,
 * saves a preference flag and calls finish(). The back key does nothing here.
 */
package com.lw.hud.cyberlauncher.themesui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

//******************************************************************************
// Splash Activity Showing Animated Boot Text
//******************************************************************************
public class SplashActivity extends AppCompatActivity
{
	private Context context;
	private Activity activity;
	/**
	 * Obtained from LauncherHelper in onCreate; the closing task writes the splash flag to it.
	 */
	private SharedPreferences preferences;
	private int soundId;
	/**
	 * The stream returned by play, later passed to stop; it keeps its default 0 if the sound never
	 * played.
	 */
	private int streamId;
	/**
	 * Set by the SoundPool load callback; until then playSound does nothing.
	 */
	private boolean soundLoaded;
	private SoundPool soundPool;

	//--------------------------------------------------------------------------
	// Sound Loading Code
	//--------------------------------------------------------------------------
	private void loadSound(Context context)
	{
		// The pool allows up to 5 streams on the music stream type; the last argument is the
		// sample-rate quality, 0 here.
		this.soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		this.soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener()
		{
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status)
			{
				// Marks the sound as ready so playSound can use it.
				soundLoaded = true;
			}
		});
		// load is asynchronous, so the returned id can only be played once the callback above has
		// set soundLoaded.
		this.soundId = this.soundPool.load(context, R.raw.abc, 1);
	}

	//--------------------------------------------------------------------------
	// Sound Playing Code
	//--------------------------------------------------------------------------
	private void playSound()
	{
		if(this.soundLoaded)
		{
			// Plays with left volume 0, right volume 0.1, priority 1, a loop value of 10 (10
			// further repeats) and normal rate. The stream id is kept so the closing task can stop
			// it.
			this.streamId = this.soundPool.play(this.soundId, 0, 0.1f, 1, 10, 1.0f);
		}
	}

	//--------------------------------------------------------------------------
	// Used For Displaying Animated Text Using Sound
	//--------------------------------------------------------------------------
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		this.context = this;
		this.activity = this;
		this.preferences = LauncherHelper.getPreferences(this);

		//--- Hiding Dock And Setting Screen Colors
		if(AppConstants.dockLayout != null)
		{
			// The dock is a shared static layout and is hidden only when it exists.
			AppConstants.dockLayout.setVisibility(View.GONE);
		}
		// The status bar and the navigation bar are both set to the colour string "000000".
		LauncherHelper.setStatusAndNavBarColors(this.activity, "000000", "000000");

		loadSound(this.context);

		final int screenHeight = getResources().getDisplayMetrics().heightPixels;
		final TextView animatedText = (TextView) findViewById(R.id.animatedTextView);
		// Setting Y to the screen height puts the text's top edge at the bottom of the screen, so
		// it starts out of view.
		animatedText.setY(screenHeight);

		// Display text only, shown line by line as the view moves up and ending with the boot
		// message.
		String mytext  = "user www.date;\n" +
				"pid/run/nginx.pid;\n" +
				"worker_processes auto;\n" +
				"events{\n" +

				"http{\n" +
				"  charset utf-8;\n" +
				"  sendfile on;\n" +
				"  default_type application/octet-stream;\n" +
				"\n" +
				"  ssl_session_timeout 1d;\n"+

				"server_name example.com;\n" +
				"set $base/var/www/example.com;\n" +
				"root $base/public;\n" +
				"\n" +

				"return 301 https://example.com$request_uri\n"+
				"  ssl_staplng on;\n" +
				"  resolver 1.1.1.1.1.0.0.1.8.8.8.8.8.8.4.4 208.67.222.222 \n 208.67.220.220 valid=60s;" +
				"\n  resolver_timeout 2s;" +

				"\n\n  include/etc/nginx/conf.d/*.conf;" +
				"\n}\n" +


				"\nserver{" +
				"\n  listen[::]:443 ssl http2;" +
				"\n\n  root $base/public;" +
				"\n" +
				"\n  return 301 https://example.com$request_uri" +
				"\n}" +
				"\n\nserver{" +

				"\n  listen[::]:80;"+
				"\n\n  server_name.example.com;" +
				"\n" +

				"\n  location/{" +
				"\n  return 301 http://example.com$request_uri;" +
				"\n  }" +
				"\n}" +
				"\n Boot complete.";
		animatedText.setText(mytext);

		// Each step moves the text by 12% of the screen height, for example 120 pixels on a
		// 1000-pixel screen.
		final int offset = screenHeight * 12 / 100;


		// false lets each child keep its own interpolator. The children below start at 400, 800
		// and so on up to 4000 ms, in 400 ms steps. Each runs 200 ms except the fourth, which runs
		// 133 ms, so the set ends at 4200 ms.
		final AnimationSet animationSet = new AnimationSet(false);
		TranslateAnimation animation1 = new TranslateAnimation(0, 0, 0, -offset);
		animation1.setDuration(200);
		animation1.setStartOffset(200 * 2);

		animationSet.addAnimation(animation1);

		animatedText.setVisibility(View.VISIBLE);

		TranslateAnimation animation2 = new TranslateAnimation(0, 0, 0, -offset);
		animation2.setDuration(200);
		animation2.setStartOffset(200 * 4);
		animationSet.addAnimation(animation2);

		TranslateAnimation animation3 = new TranslateAnimation(0, 0, 0, -offset);
		animation3.setDuration(200);
		animation3.setStartOffset(200 * 6);
		animationSet.addAnimation(animation3);

		TranslateAnimation animation4 = new TranslateAnimation(0, 0, 0, -offset);
		animation4.setDuration(133);
		animation4.setStartOffset(200 * 8);
		animationSet.addAnimation(animation4);

		TranslateAnimation animation5 = new TranslateAnimation(0, 0, 0, -offset);
		animation5.setDuration(200);
		animation5.setStartOffset(200 * 10);
		animationSet.addAnimation(animation5);

		TranslateAnimation animation10 = new TranslateAnimation(0, 0, 0, -offset);
		animation10.setDuration(200);
		animation10.setStartOffset(200 * 12);
		animationSet.addAnimation(animation10);

		TranslateAnimation animation11 = new TranslateAnimation(0, 0, 0, -offset);
		animation11.setDuration(200);
		animation11.setStartOffset(200 * 14);
		animationSet.addAnimation(animation11);

		TranslateAnimation animation6 = new TranslateAnimation(0, 0, 0, -offset);
		animation6.setDuration(200);
		animation6.setStartOffset(200 * 16);
		animationSet.addAnimation(animation6);

		TranslateAnimation animation9 = new TranslateAnimation(0, 0, 0, -offset);
		animation9.setDuration(200);
		animation9.setStartOffset(200 * 18);
		animationSet.addAnimation(animation9);

		TranslateAnimation animation7 = new TranslateAnimation(0, 0, 0, -offset);
		animation7.setDuration(200);
		animation7.setStartOffset(200 * 20);
		animationSet.addAnimation(animation7);

		// Not part of the set; the set's end listener starts it, and its own 4400 ms start offset
		// counts from that point.
		TranslateAnimation lastAnimation = new TranslateAnimation(0, 0, 0, -offset);
		lastAnimation.setDuration(200);
		lastAnimation.setStartOffset(200 * 22);

		// The listener is attached after this call but still sees the end, because the animation
		// only runs on later frames.
		animatedText.startAnimation(animationSet);

		animationSet.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationEnd(Animation animation)
			{
				// After the set ends, the last animation is started and setY moves the text ten
				// offsets up from the screen height, for example 1000 - 10 × 120 = -200 on a
				// 1000-pixel screen.
				animatedText.startAnimation(lastAnimation);
				animatedText.setY(screenHeight - offset * 10);
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{

			}

			@Override
			public void onAnimationStart(Animation animation)
			{
			}
		});
		lastAnimation.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationEnd(Animation animation)
			{
				// The final position is twelve offsets up, for example 1000 - 12 × 120 = -440 on a
				// 1000-pixel screen.
				animatedText.setY(screenHeight - offset * 12);
			}
			@Override
			public void onAnimationRepeat(Animation animation)
			{

			}
			@Override
			public void onAnimationStart(Animation animation)
			{
			}
		});

		// The delay works out to 2000 × 800 / 2000 = 800 ms; if loading has not finished by then,
		// no sound plays.
		new Handler().postDelayed(new Runnable()
		{
			public void run()
			{
				playSound();
			}
		}, 2000 * 800 / 2000);

		// At 5000 ms the stream is stopped, IS_COMING_FROM_SPLASH_ACTIVITY is saved as true with
		// apply(), which writes in the background, and the activity finishes.
		new Handler().postDelayed(new Runnable()
		{
			public void run()
			{
				soundPool.stop(streamId);
				preferences.edit().putBoolean("IS_COMING_FROM_SPLASH_ACTIVITY", true).apply();
				finish();
			}
		}, 5000);
	}
	/**
	 * An empty override, so the back key does not close the splash.
	 */
	@Override
	public void onBackPressed()
	{

	}
}
