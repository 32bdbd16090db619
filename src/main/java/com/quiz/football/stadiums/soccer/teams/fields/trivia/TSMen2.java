/*
 * Displays the local high-score table and, when opened with show_submit "true", a panel for saving
 * the current points under a nickname. Scores live in the constants table of ConstantsDatabase.
 * One cursor, sorted by value descending, feeds ScoreAdapter and is requeried after each insert so
 * the new row appears at once. Both submit buttons insert a row and hide the panel, and the share
 * variant also opens a share chooser. The cursor and database opened in onCreate are closed in
 * onDestroy.
 */
package com.quiz.football.stadiums.soccer.teams.fields.trivia;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.startapp.android.publish.StartAppAd;

public class TSMen2 extends Activity {
	private StartAppAd startAppAd = new StartAppAd(this);
	ListView listView;
	private ConstantsDatabase database = null;
	private Cursor cursor = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		StartAppAd.init(this, AppMen2.startDevId, AppMen2.startAppId);

		setContentView(R.layout.ts_men2);

		((RelativeLayout)findViewById (R.id.relativeLayout_up)).setOnClickListener ( new android.view.View.OnClickListener() {
			public final void onClick(View v){

			}
		});

		// The show_submit extra must be present, because getStringExtra returns null when it is
		// absent and this call would then throw. SRMen2 passes it on both of its paths.
		if (getIntent().getStringExtra("show_submit").equalsIgnoreCase("true")) {
			((LinearLayout) findViewById(R.id.linearLayout_submit)).setVisibility(View.VISIBLE);

			String points = getIntent().getStringExtra("points");
			if (points == null || points.equals("")) points = "0";

			((TextView) findViewById(R.id.textview_score)).setText("Your score is " + points);
		} else {
			((LinearLayout) findViewById(R.id.linearLayout_submit)).setVisibility(View.GONE);
		}

		// ScoreAdapter reads title and value. _ID is selected because CursorAdapter requires an
		// _id column, and SQLite matches column names regardless of case.
		database = new ConstantsDatabase(this);
		cursor = database.getReadableDatabase().rawQuery("SELECT _ID, title, value FROM constants ORDER BY value DESC", null);
		ScoreAdapter scoreAdapter = new ScoreAdapter(this, cursor);
		listView = (ListView) findViewById(R.id.listView1);
		listView.setAdapter(scoreAdapter);

		((Button) findViewById(R.id.button_submit)).setOnClickListener(new android.view.View.OnClickListener() {
			public final void onClick(final View v) {
				// The nickname is stored as typed, even when empty, and the points are re-read
				// from the launching intent with the same default of 0.
				String nickName = ((EditText) findViewById(R.id.editText_nickname)).getText().toString();
				String points = getIntent().getStringExtra("points");
				if (points == null || points.equals("")) points = "0";

				ContentValues newValues = new ContentValues(2);
				newValues.put("title", nickName);
				newValues.put("value", points);
				// Each press adds a new row, and nothing checks for an earlier entry with the same
				// nickname. The title null-column hack only matters for empty values, which never
				// occur here.
				database.getWritableDatabase().insert("constants", "title", newValues);

				// requery reloads the same cursor the adapter holds, so the list refreshes without
				// a new adapter.
				cursor.requery();

				((LinearLayout) findViewById(R.id.linearLayout_submit)).setVisibility(View.GONE);
			}
		});

		((Button) findViewById(R.id.button_submit_and_share)).setOnClickListener(new android.view.View.OnClickListener() {
			public final void onClick(final View v) {
				String nickName = ((EditText) findViewById(R.id.editText_nickname)).getText().toString();
				String points = getIntent().getStringExtra("points");
				if (points == null || points.equals("")) points = "0";

				ContentValues newValues = new ContentValues(2);
				newValues.put("title", nickName);
				newValues.put("value", points);
				database.getWritableDatabase().insert("constants", "title", newValues);

				cursor.requery();

				final Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				// The share link is attached only when gPlayEnabled is set, while the subject is
				// always set.
				if(AppMen2.gPlayEnabled)sendIntent.putExtra(Intent.EXTRA_TEXT, AppMen2.shareUrl);
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, AppMen2.shareSubject);
				// The chooser opens on top of this activity, so returning from sharing lands back
				// on the table.
				startActivity(Intent.createChooser(sendIntent, "Share with"));

				((LinearLayout) findViewById(R.id.linearLayout_submit)).setVisibility(View.GONE);
			}
		});

		if(!AppMen2.shareEnabled){
			((Button) findViewById(R.id.button_submit_and_share)).setVisibility(View.GONE);
		}

		((Button) findViewById(R.id.button_exit)).setOnClickListener(new android.view.View.OnClickListener() {
			public final void onClick(final View v) {
				finish();
			}
		});

		AdView adView = new AdView(this, AdSize.BANNER, AppMen2.adPublisherId);
		((LinearLayout) findViewById(R.id.linearLayout_men2)).addView(adView);
		adView.loadAd(new AdRequest());

	}

	/**
	 * Binds each score row from the shared cursor, and newView inflates the item layout and fills
	 * it straight away.
	 */
	public final class ScoreAdapter extends CursorAdapter {
		public ScoreAdapter(Context context, Cursor cursor) {
			super(context, cursor);
		}

		public final View newView(Context context, Cursor cursor, ViewGroup parent) {
			final LayoutInflater inflater = LayoutInflater.from(context);
			View v = inflater.inflate(R.layout.item, parent, false);
			bindView(v, context, cursor);
			return v;
		}

		public final void bindView(View view, Context context, Cursor cursor) {
			((TextView) view.findViewById(R.id.item_name)).setText(cursor.getString(cursor.getColumnIndex("title")));
			((TextView) view.findViewById(R.id.item_points)).setText(cursor.getString(cursor.getColumnIndex("value")));
			((TextView) view.findViewById(R.id.item_num)).setText("" + (cursor.getPosition() + 1));

			// Each row adds 255 divided by the cursor's column count, using integer division. With
			// three selected columns that step is 85, giving red 0, 85 and 170 for the first three
			// rows. From the fourth row on the value would be 255 or more and is clamped to 250.
			int shadeNumber = (255 / cursor.getColumnCount()) * cursor.getPosition(); 
			if(shadeNumber > 250){
				shadeNumber = 250;
			}
			((RelativeLayout) view.findViewById(R.id.liner_layout_row)).setBackgroundColor(Color.rgb(shadeNumber, 0, 0));
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The cursor is closed before the database that produced it.
		cursor.close();
		database.close();
	}

	/**
	 * Hides the menu items for disabled features each time the menu is prepared.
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
			AppMen2.shareApp(TSMen2.this);
			break;
		case R.id.menu_more:
			AppMen2.openMoreApp(TSMen2.this);
			break;
		case R.id.menu_rate:
			AppMen2.rateApp(TSMen2.this);
			break;
		case R.id.menu_exit:
			finish();
			break;
		default:
			break;
		}
		// Every selection, known or not, is reported as handled.
		return (true);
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
		// Back opens the menu rather than closing the table.
		openOptionsMenu();		
	}

}
