/*
 * Shows the player's points and offers navigation: a new quiz, the score table with or without a
 * submit panel, rating, sharing and exit. The start, score and submit buttons finish this activity
 * after launching their target. Banner and StartApp ads are set up in onCreate, and the StartApp
 * object follows the activity's pause and resume. Buttons and menu items are hidden according to
 * the AppMen2 feature flags, and the back key opens the menu instead of leaving.
 */
package com.quiz.football.stadiums.soccer.teams.fields.trivia;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.startapp.android.publish.StartAppAd;

public class SRMen2 extends Activity {
	private StartAppAd startAppAd = new StartAppAd(this);
	private boolean backDisabled = false;
	private boolean homeDisabled = false;

	/**
	 * Any message sent here runs updateUi on the main thread, where the activity, and with it this
	 * handler, is created.
	 */
	Handler uiHandler = new Handler() {
		@Override
		public final void handleMessage(Message msg) {
			super.handleMessage(msg);
			updateUi();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		StartAppAd.init(this, AppMen2.startDevId, AppMen2.startAppId);

		setContentView(R.layout.sr_men2);

		((RelativeLayout)findViewById (R.id.relativeLayout_up)).setOnClickListener ( new android.view.View.OnClickListener() {
			// The empty listener still makes the header clickable, so taps on it are consumed
			// instead of reaching views below.
			public final void onClick(View v){

			}
		});

		// A missing or empty extra shows as 0, and any other text is shown as given, with no
		// numeric parsing.
		String points = getIntent().getStringExtra("points");
		if (points == null || points.equals("")) points = "0";

		((TextView) findViewById(R.id.textview_points)).setText(points);

		((Button) findViewById(R.id.button_submit)).setOnClickListener(new android.view.View.OnClickListener() {
			// The score table receives QuestionBank.points, not the points extra shown on this
			// screen.
			public final void onClick(final View v) {
				Intent insertIntent = new Intent(SRMen2.this, TSMen2.class);
				insertIntent.putExtra("show_submit", "true");
				insertIntent.putExtra("points", "" + QuestionBank.points);
				startActivity(insertIntent);
				finish();
			}
		});

		((Button) findViewById(R.id.button_start)).setOnClickListener(new android.view.View.OnClickListener() {
			public final void onClick(final View v) {
				Intent startIntent = new Intent(SRMen2.this, QuizMen2.class);
				// A random action string gives each launch its own Intent action, and QuizMen2 is
				// started without extras.
				startIntent.setAction("" + (Math.random() * 1000));
				startActivity(startIntent);
				finish();
			}
		});

		((Button) findViewById(R.id.button_topscore)).setOnClickListener(new android.view.View.OnClickListener() {
			public final void onClick(final View v) {
				Intent insertIntent = new Intent(SRMen2.this, TSMen2.class);
				insertIntent.putExtra("show_submit", "false");
				startActivity(insertIntent);
				finish();
			}
		});

		((Button) findViewById(R.id.button_rate)).setOnClickListener(new android.view.View.OnClickListener() {
			public final void onClick(final View v) {
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AppMen2.packageName));
				// The toast and finish run only after the store link opens. If no app handles
				// market links, the exception is swallowed and the screen stays.
				try {
					startActivity(i);
					Toast.makeText(SRMen2.this, "Please rate my application", Toast.LENGTH_LONG).show();
					finish();
				} catch(ActivityNotFoundException e) {}
			}
		});

		if(!AppMen2.rateEnabled){
			((Button) findViewById(R.id.button_rate)).setVisibility(View.GONE);
		}

		((Button) findViewById(R.id.button_exit)).setOnClickListener(new android.view.View.OnClickListener() {
			public final void onClick(final View v) {
				finish();
			}
		});		

		((Button) findViewById(R.id.button_share)).setOnClickListener(new android.view.View.OnClickListener() {
			public final void onClick(final View v) {
				AppMen2.shareApp(SRMen2.this);
			}
		});

		if(!AppMen2.shareEnabled){
			((Button) findViewById(R.id.button_share)).setVisibility(View.GONE);
		}

		// The banner is built in code and appended to the layout's ad container before its request
		// is sent.
		AdView adView = new AdView(this, AdSize.BANNER, AppMen2.adPublisherId);
		((LinearLayout) findViewById(R.id.linearLayout_men2)).addView(adView);
		adView.loadAd(new AdRequest());

	}

	public static void updateUi() {
	}

	/**
	 * Runs before each menu display, and removeItem does nothing for ids that are already gone, so
	 * repeating it is harmless.
	 */
	public boolean onPrepareOptionsMenu(Menu menu) { 
		if(!AppMen2.rateEnabled) {
			menu.removeItem(R.id.menu_rate);
		}
		if(!AppMen2.moreEnabled) {
			menu.removeItem(R.id.menu_more);
		}
		if(!AppMen2.shareEnabled) {
			menu.removeItem(R.id.menu_share);
		}
		return super.onPrepareOptionsMenu(menu); 
	} 

	public boolean onCreateOptionsMenu(Menu menu) { 
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		return (true);
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_share:
			AppMen2.shareApp(SRMen2.this);
			break;
		case R.id.menu_more:
			AppMen2.openMoreApp(SRMen2.this);
			break;
		case R.id.menu_rate:
			AppMen2.rateApp(SRMen2.this);
			break;
		case R.id.menu_exit:
			finish();
			break;
		default:
			break;
		}
		// Returns true even for unknown ids, so every selection counts as handled.
		return (true);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While a flag is set, the key skips super and the activity's own key handling. Both flags
		// start false, so keys normally take the default path.
		if ((keyCode == KeyEvent.KEYCODE_BACK && backDisabled) || (keyCode == KeyEvent.KEYCODE_HOME && homeDisabled)) {
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		try{
			// Errors from the ad SDK are ignored so the lifecycle call always completes.
			startAppAd.onPause();
		} catch(Exception e){}
	}

	@Override
	protected void onResume() {
		super.onResume();
		try{
			startAppAd.onResume();
		} catch(Exception e){}
	}

	@Override
	public void onBackPressed() {
		// Back opens the options menu, so leaving goes through Exit or another menu item.
		openOptionsMenu();		
	}

}
