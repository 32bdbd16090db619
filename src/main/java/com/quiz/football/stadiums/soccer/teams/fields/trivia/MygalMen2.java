/*
 * Shows the start screen of the trivia: buttons and menu entries lead to the quiz, the top-score
 * list, rating, more apps, sharing and exit, and two checkboxes store the sound and vibration
 * choices through AppMen2. Rate, more and share entries are hidden on screen and removed from the
 * options menu whenever the matching AppMen2 flag is off. It also starts the StartApp SDK with ids
 * loaded by AppMen2, shows a banner ad and forwards pause and resume to its StartAppAd instance.
 * Back opens the menu instead of leaving.
 */
package com.quiz.football.stadiums.soccer.teams.fields.trivia;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.ads.AdView;
import com.startapp.android.publish.StartAppAd;

public class MygalMen2 extends Activity {
    //start app
	 private StartAppAd startAppAd = new StartAppAd(this);
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        // Uses the ids AppMen2 loaded from resources in its onCreate, which Android runs
	        // before any activity.
	        StartAppAd.init(this, AppMen2.startDevId, AppMen2.startAppId); 
	        setContentView(R.layout.first);
		  	// A pending intent that relaunches this screen from a copy of the intent that started
		  	// it, stored in the static restartIntent before the process-wide uncaught-exception
		  	// handler is replaced with CrashRestarter.
		  	restartIntent = PendingIntent.getActivity(AppMen2.appContext, 0, new Intent(this.getIntent()), this.getIntent().getFlags());
		  	Thread.setDefaultUncaughtExceptionHandler(new CrashRestarter());
		  	
		  	((RelativeLayout)findViewById(R.id.relativeLayout_up)).setOnClickListener(new OnClickListener(){
		  		// Does nothing; registering it only makes the header view clickable, so taps on it
		  		// are consumed there.
		  		public final void onClick(View v) {
		  		}});
		   	
		  	//--------------start the trivia-------------------------------
	       ((Button)findViewById(R.id.button_start)).setOnClickListener(new OnClickListener() {
	          public void onClick(View v) {
	              Intent intent =new Intent(MygalMen2.this, QuizMen2.class);
	              startActivity(intent);
	          }
	      });//RATE APP-------------------------------------------
	       ((Button)findViewById(R.id.button_rate)).setOnClickListener(new OnClickListener() {//RATE APP
	          public void onClick(View v) {
	        	  AppMen2.rateApp(MygalMen2.this);
	          }
	       });
	       // Hidden with GONE so the remaining buttons close the gap; onPrepareOptionsMenu applies
	       // the same three flags to the menu.
	       if(!AppMen2.rateEnabled){((Button)findViewById(R.id.button_rate)).setVisibility(View.GONE);}
	       //OPEN MORE APPS-------------------------------
	       ((Button)findViewById(R.id.button_more)).setOnClickListener(new OnClickListener() {
		          public void onClick(View v) {
		        	  AppMen2.openMoreApp(MygalMen2.this);
		          }
		      });
	       if(!AppMen2.moreEnabled){((Button)findViewById(R.id.button_more)).setVisibility(View.GONE);}
	       //SHARE APP-------------------------------
	       ((Button)findViewById(R.id.button_share)).setOnClickListener(new OnClickListener() {
		          public void onClick(View v) {
		        	  AppMen2.shareApp(MygalMen2.this);
		          }
		      });
	       //---------if share is enabled-----------------------------
	       if(!AppMen2.shareEnabled){((Button)findViewById(R.id.button_share)).setVisibility(View.GONE);}
	       
	       
	       //_---------start top score-------------
	       ((Button)findViewById(R.id.button_top_score)).setOnClickListener(new OnClickListener() {
		          public void onClick(View v) {
		              Intent intent =new Intent(MygalMen2.this, TSMen2.class);
		              // show_submit is passed as the string "false", not as a boolean extra.
		              intent.putExtra("show_submit","false");
		              startActivity(intent);
		          }
		      });
	       //-----------------close activity-----------------------
	       ((Button)findViewById(R.id.button_exit)).setOnClickListener(new OnClickListener() {
		          public void onClick(View v) {
		        	  finish();
		          }
		      });
	      
	       ((CheckBox)findViewById(R.id.checkBox1)).setChecked(AppMen2.isSoundEnabled(this));
	       ((CheckBox)findViewById(R.id.checkBox2)).setChecked(AppMen2.isVibrationEnabled(this));
	       ((CheckBox)findViewById(R.id.checkBox1)).setOnCheckedChangeListener( new OnCheckedChangeListener() {
	    	      // The checkboxes are set from the stored values before these listeners are
	    	      // attached, so that initial setChecked does not write the preference back.
	    	      @Override
	    	      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	    	    	  AppMen2.setSoundEnabled(isChecked, MygalMen2.this);
	    	      }
	    	    });
	       ((CheckBox)findViewById(R.id.checkBox2)).setOnCheckedChangeListener( new OnCheckedChangeListener() {
	    	      @Override
	    	      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	    	    	  AppMen2.setVibrationEnabled(isChecked, MygalMen2.this);
	    	      }
	    	    });
	       //--------------------show ads in this screen---------------------------------------------------
	           AdView adView = new AdView(this, com.google.ads.AdSize.BANNER, AppMen2.adPublisherId);
	           ((LinearLayout)findViewById(R.id.linearLayout_men2)).addView(adView);
	           // The banner is built in code with AppMen2.adPublisherId and appended to
	           // linearLayout_men2 before it loads.
	           adView.loadAd(new com.google.ads.AdRequest()); 
	    }
		//-------------------for menu---------------------------------
		
			//remove menu options if disabled--------------- 
			@Override
		    public boolean onPrepareOptionsMenu(Menu menu) {
				// Runs each time the menu is about to show, so removed items follow the current
				// AppMen2 flags.
				if(!AppMen2.rateEnabled){menu.removeItem(R.id.menu_rate);}
				if(!AppMen2.moreEnabled){menu.removeItem(R.id.menu_more);}
				if(!AppMen2.shareEnabled){menu.removeItem(R.id.menu_share);}
				return super.onPrepareOptionsMenu(menu);
			}
			
		    @Override
		    public boolean onCreateOptionsMenu(Menu menu){
		    	MenuInflater inflater = getMenuInflater();
		        inflater.inflate(R.menu.menu, menu);
		        return true;
		    }

		    @Override
		    public boolean onOptionsItemSelected(MenuItem item) 
		    {
		        switch (item.getItemId())
		        {
		           case R.id.menu_rate:
		        	   AppMen2.rateApp(this);
		           break;
		           case R.id.menu_more:
		        	   AppMen2.openMoreApp(this);
		           break;
		           case R.id.menu_share:
		        	   AppMen2.shareApp(this);
		           break;
		           case R.id.menu_exit:
		        	   finish();
		           break;
		        }
		        
		        // Every item, including any not matched above, is reported as handled.
		        return true;
		    }
		//----------------resume and pause---------------------------------------------------------------
	    @Override
	    protected void onPause() {
	    	super.onPause();
	    	// Any StartAppAd error during pause or resume is swallowed so it cannot stop the
	    	// lifecycle call.
	    	try{startAppAd.onPause();}catch(Exception e){}
	    }
	    @Override 
	    protected void onResume() {
	    	super.onResume();
	    	try{startAppAd.onResume();}catch(Exception e){}
	    }
	    /**
	     * Static, so it outlives this activity instance; it is replaced each time onCreate runs.
	     */
	    public static PendingIntent restartIntent;
		   @Override
		    public void onBackPressed() {
				// Back opens the options menu, whose exit entry finishes the activity, instead of
				// closing the screen.
				openOptionsMenu();  
			} 
}
