/*
 * Runs one round of the trivia: onCreate builds the question bank, styles the progress bar, starts
 * the elapsed-time chronometer and the banner ad, and showNextQuestion fills the four answer
 * buttons. A tap goes to onAnswerSelected, which unbinds the buttons, scores the answer in
 * QuestionBank's static counters and posts delayed messages; messageHandler's message 0 calls
 * showNextQuestion again, closing the loop. When no unanswered question remains, the points go to
 * SRMen2 and this screen finishes. Score, counts, progress and current index all live in static
 * QuestionBank fields, and leaving the screen finishes it and drops any pending message and
 * countdown.
 */
package com.quiz.football.stadiums.soccer.teams.fields.trivia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdView;
import com.startapp.android.publish.StartAppAd;

public class QuizMen2 extends Activity {
	/**
	 * Given a new bank in each onCreate.
	 */
	public static QuestionBank questionBank;
	/**
	 * True while this screen is created or resumed and false after onPause; every write to it is
	 * made under lock.
	 */
	public static boolean isVisible = false;
   	public static int currentScore = 0;
   	public static int questionIndex = 0;
	  private StartAppAd startAppAd = new StartAppAd(this);
	    /** Called when the activity is first created. */
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        StartAppAd.init(this, AppMen2.startDevId, AppMen2.startAppId); 
	        setContentView(R.layout.main);
	        synchronized (lock) {
	        	isVisible = true;
		    }	    
	      //make question_bank
		    questionBank = new QuestionBank();
		    // The bank is created before this call and before setMax, as both read QuestionBank's
		    // static state.
		    showNextQuestion();//plus timing
		  //progress bar
		    ProgressBar pb = (ProgressBar)findViewById(R.id.progressBar1);
		    // Eight radii, an x and y pair for each of the four corners, all 5 px.
		    float[] outer = new float[] {5,5,5,5,5,5, 5, 5};
		    ShapeDrawable sd = new ShapeDrawable(new RoundRectShape(outer, null, null));
		    sd.getPaint().setColor(Color.parseColor("#055807"));
		    // ClipDrawable shows a left-aligned slice of the green shape whose width follows the
		    // bar's progress, so progress 3 of a maximum of 10 fills about 30 percent.
		    ClipDrawable cld = new ClipDrawable( sd, Gravity.LEFT, ClipDrawable.HORIZONTAL);
		    pb.setProgressDrawable(cld);
		    // The bar maximum is set just below to the total question count, and progress is
		    // QuestionBank.shownCount.
		    pb.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.progress_horizontal));
		    pb.setMax(QuestionBank.questions.size());
		    Chronometer duration = (Chronometer)findViewById(R.id.duration); 
		    // Counts time since this screen was created; it is started only here and is not reset
		    // between questions.
		    duration.setBase(SystemClock.elapsedRealtime());
		    duration.start();
		    if(pendingThread!=null){try {pendingThread.stop();pendingThread=null;} catch (Exception e1) {}}
		    //----------------rotate the timer image on long click---------------------------------------------------------------------
		    ((RelativeLayout)findViewById(R.id.rl_holder)).setOnLongClickListener(new OnLongClickListener(){
		    	public final boolean onLongClick(View v) {
		    		// Replays the slower rotation on the timer image; clearing first restarts it
		    		// even when an animation is already running.
		    		Animation a1 = AnimationUtils.loadAnimation(QuizMen2.this,R.anim.rotate_slow);
		    		((ImageView)findViewById(R.id.imageView1)).clearAnimation();
		        	((ImageView)findViewById(R.id.imageView1)).startAnimation(a1);
		            // Returning false reports the long click as not consumed.
		            return false;
		        }});
		    
	       //--------------------show ads in this screen---------------------------------------------------
	          AdView adView = new AdView(this, com.google.ads.AdSize.BANNER, AppMen2.adPublisherId);
	           ((LinearLayout)findViewById(R.id.linearLayout_men2)).addView(adView);
	           adView.loadAd(new com.google.ads.AdRequest()); 
	       
	    }//end create
		  /**
		   * Listeners are bound again on every call because onAnswerSelected removes them after
		   * each tap. It then either shows the next unanswered question with a five-second
		   * countdown or, when none remains, opens the results screen.
		   */
		  public final void showNextQuestion() {
			  //associate buttons
			  ((Button)findViewById(R.id.button_btn1)).setOnClickListener(new OnClickListener(){
				 public void onClick(View v){
				 onAnswerSelected(1);
			  }});
		    	  ((Button)findViewById(R.id.button_btn2)).setOnClickListener(new OnClickListener(){
		       			public void onClick(View v){
		       			onAnswerSelected(2);
		       		}});
		    	  ((Button)findViewById(R.id.button_btn3)).setOnClickListener(new OnClickListener(){
			       		public void onClick(View v){
			       			onAnswerSelected(3);
			       	}});
		    	  ((Button)findViewById(R.id.button_btn4)).setOnClickListener(new OnClickListener(){
			       		public void onClick(View v){
			       			onAnswerSelected(4);
			       	}});
			        if (QuestionBank.hasUnanswered() ){
				        // The chosen index is kept in QuestionBank.currentIndex so
				        // onAnswerSelected scores the same question that is shown.
				        QuestionBank.currentIndex = QuestionBank.pickUnanswered();
			            // The question is read once; the four button backgrounds then go back to
			            // btn_ so the pressed or red highlight from the last answer does not carry
			            // over.
			            Question question = QuestionBank.getQuestion( QuestionBank.currentIndex );
						((Button)findViewById(R.id.button_btn1)).setBackgroundResource(R.drawable.btn_);
						((Button)findViewById(R.id.button_btn2)).setBackgroundResource(R.drawable.btn_);
						((Button)findViewById(R.id.button_btn3)).setBackgroundResource(R.drawable.btn_);
						((Button)findViewById(R.id.button_btn4)).setBackgroundResource(R.drawable.btn_);
				        ((Button)findViewById(R.id.button_btn1)).setText(question.optionOne);
				        ((Button)findViewById(R.id.button_btn2)).setText(question.optionTwo);
				        ((Button)findViewById(R.id.button_btn3)).setText(question.optionThree);
				        ((Button)findViewById(R.id.button_btn4)).setText(question.optionFour);
				        ((ImageView)findViewById(R.id.imageView_slika_prasanje)).setBackgroundResource(question.imageRes);
				        ((TextView)findViewById(R.id.textView_question)).setText(question.question);
				        ((TextView)findViewById(R.id.textView_points)).setText(""+QuestionBank.points);
				        //------display number of exercises solved----
				        ((ProgressBar)findViewById(R.id.progressBar1)).setProgress(QuestionBank.shownCount);//display current-------
				        // Progress is set before the increment, so the first question shows 0 and
				        // shownCount becomes 1; with 10 questions the bar reads 9 while the tenth
				        // is shown.
				        QuestionBank.shownCount++;//number of questions shown
				        ((TextView)findViewById(R.id.textView_correct)).setText(""+QuestionBank.correctCount);
				        ((TextView)findViewById(R.id.textView_wrong)).setText(""+QuestionBank.wrongCount);
				        ((TextView)findViewById(R.id.textView3)).setVisibility(View.VISIBLE);//-------start timing
				        ((ImageView)findViewById(R.id.imageView1)).setVisibility(View.VISIBLE);//-------start timing
				        // The question image stays hidden while the timer image spins; the
				        // countdown below reveals it.
				        Animation a = AnimationUtils.loadAnimation(this,R.anim.rotate);
				        ((ImageView)findViewById(R.id.imageView1)).clearAnimation();
				        ((ImageView)findViewById(R.id.imageView1)).startAnimation(a);
				        ((ImageView)findViewById(R.id.imageView_slika_prasanje)).setVisibility(View.INVISIBLE);
				            // A timer left from the previous question is cancelled, otherwise its
				            // onFinish could reveal this question's image early; on the first call
				            // questionTimer is null and the catch skips the cancel.
				            try{//stop timer if running
				            	questionTimer.cancel();
				    	    }catch(Exception e){}
				    	    questionTimer=null;
				    	    //counts down 5 seconds, then hides the timer and shows the question image
				            questionTimer = new CountDownTimer(5000, 1000) {
	        				     // Shows whole seconds left by integer division, so 3400 ms
	        				     // remaining shows 3.
	        				     public final void onTick(long millisUntilFinished) {
	        				    	 ((TextView)findViewById(R.id.textView3)).setText(""+millisUntilFinished/1000);
	        				     }
	        				     public final void onFinish() {
	        				    	 ((TextView)findViewById(R.id.textView3)).setVisibility(View.INVISIBLE);
	        				    	 ((ImageView)findViewById(R.id.imageView1)).setVisibility(View.INVISIBLE);
	        				    	 ((ImageView)findViewById(R.id.imageView1)).clearAnimation();
	        				    	 ((ImageView)findViewById(R.id.imageView_slika_prasanje)).setVisibility(View.VISIBLE);	 
	        				     }
	        			  }.start();
			        }
			   			else {
			   				      // Reached once hasUnanswered is false; points travel as a string
			   				      // extra, and finish removes the quiz from the back stack.
			   				      Intent intent =new Intent(QuizMen2.this, SRMen2.class);
			   				      intent.putExtra("points",""+QuestionBank.points);
			   				      startActivity(intent);
			   				      finish();
			        	}	
			} 
		    
		    //verify the selected answer--
		    public final void onAnswerSelected(int option) {
		    	// option is the tapped button, 1 to 4, and it counts as correct when it equals
		    	// question.correctAnswer. Vibration runs on its own thread so the UI thread is not
		    	// held.
		    	if(AppMen2.isVibrationEnabled(this)){
		    		new Thread() {
		        	    public void run() {
		        	         try {
		        	        	  Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		   				    	      v.vibrate(100);
		   						} 
		        	        catch( Exception e ){}
		        	    }} .start();
		    	}

				
			  ((Button)findViewById(R.id.button_btn1)).setOnClickListener(null);
		      ((Button)findViewById(R.id.button_btn2)).setOnClickListener(null);
		      ((Button)findViewById(R.id.button_btn3)).setOnClickListener(null);
		      ((Button)findViewById(R.id.button_btn4)).setOnClickListener(null);
		         // The buttons were just unbound so a second tap cannot score the same question
		         // twice; showNextQuestion binds them again when message 0 arrives.
		         if (QuestionBank.hasUnanswered()){
		        	 // Message 0 loads the next question after 1100 ms and message 1 clears the
		        	 // status text after 1500 ms, both timed from this tap.
		        	 messageHandler.sendEmptyMessageDelayed(0, 1100);//next question
		        	 messageHandler.sendEmptyMessageDelayed(1, 1500);//clear status
		             Question question = QuestionBank.getQuestion( QuestionBank.currentIndex );
		             if (question.correctAnswer == option) {//correct answer
		            	 QuestionBank.correctCount++;
		            	 // The question at currentIndex gets state 1 for a correct answer here and
		            	 // state 0 for a wrong one below.
		            	 QuestionBank.setState( QuestionBank.currentIndex, 1 );
		            	 Animation a1 = AnimationUtils.loadAnimation(this,R.anim.scale);
		            	 ((TextView)findViewById(R.id.textView_current_status)).clearAnimation();
		            	 ((TextView)findViewById(R.id.textView_current_status)).startAnimation(a1);
		            	 if(AppMen2.isSoundEnabled(this)){
		            		// Each answer sound gets its own player, created off the UI thread;
		            		// releaseWhenDone frees it after playback.
		            		new Thread() {
			        	    public void run() {
			        	         try { MediaPlayer player = MediaPlayer.create(QuizMen2.this, R.raw.n); player.setOnCompletionListener(releaseWhenDone); player.start();} catch( Exception e ){}
			        	    }
			             } .start();
						}
		            	 // Each correct answer adds 159 points and wrong answers subtract nothing,
		            	 // so 3 correct and 2 wrong give 477.
		            	 QuestionBank.points = QuestionBank.points + 159;
				            switch(option){
				            case 1:
				            	  ((Button)findViewById(R.id.button_btn1)).setBackgroundResource(R.drawable.btn_pressed);
				            break;
				            case 2:
				            	  ((Button)findViewById(R.id.button_btn2)).setBackgroundResource(R.drawable.btn_pressed);
				            break;
				            case 3:
				            	((Button)findViewById(R.id.button_btn3)).setBackgroundResource(R.drawable.btn_pressed);
				            break;
				            case 4:
				            	 ((Button)findViewById(R.id.button_btn4)).setBackgroundResource(R.drawable.btn_pressed);
				            break;
				          
				            }
		            } else {
		            	QuestionBank.wrongCount++;
		            	QuestionBank.setState(
								QuestionBank.currentIndex, 0);
		            	if(AppMen2.isSoundEnabled(this)){
		            		 new Thread() {
				        	    public void run() {
				        	         try { MediaPlayer player = MediaPlayer.create(QuizMen2.this, R.raw.b); player.setOnCompletionListener(releaseWhenDone); player.start();}catch( Exception e ){}
				        	    }
				             } .start();
						 }
		            	// Only the tapped button turns red; the correct button is not marked after
		            	// a wrong answer.
		            	switch(option){
				            case 1:
				            	((Button)findViewById(R.id.button_btn1)).setBackgroundResource(R.drawable.btn_press_red);
				            break;
				            case 2:
				            	((Button)findViewById(R.id.button_btn2)).setBackgroundResource(R.drawable.btn_press_red);
				            break;
				            case 3:
				            	((Button)findViewById(R.id.button_btn3)).setBackgroundResource(R.drawable.btn_press_red);
				            break;
				            case 4:
				            	 ((Button)findViewById(R.id.button_btn4)).setBackgroundResource(R.drawable.btn_press_red);
				            break;
		            	}
					}

					}
					
			    }
				/**
				 * Created during construction on the UI thread, so its messages run there and may
				 * update views; onPause removes both kinds of message.
				 */
				Handler messageHandler = new Handler() {
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					switch (msg.what) {
					case 0://next question
						showNextQuestion();
						break;
					case 1://clear status
						((TextView)findViewById(R.id.textView_current_status)).setText("");
						((TextView)findViewById(R.id.textView_current_status)).clearAnimation();
					    break;
					}
				}};
				
				private final int stateStart = 0;

				private final int stateRunning = 1;

				private final int stateEnd = 2;

				/** Releases each answer sound's player once it has played. */
				MediaPlayer.OnCompletionListener releaseWhenDone = new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer player) {
						player.release();
					}};

				/**
				 * Counts down each question; replaced in showNextQuestion and cancelled in
				 * onPause.
				 */
				CountDownTimer questionTimer;

				/**
				 * Guards the writes to isVisible in onCreate, onResume and onPause.
				 */
				@SuppressWarnings("unused")
				private Object lock = new Object();
				
				Thread pendingThread;


				/**
				 * Same per-flag removal as the start screen's menu, checked each time the menu is
				 * about to show.
				 */
				public boolean onPrepareOptionsMenu(Menu menu) {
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
			    public boolean onOptionsItemSelected(MenuItem item) {
			        switch (item.getItemId()){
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
			        // Returns true for every item, matched or not.
			        return true;
			    }
			    //----------------resume and pause---------------------------------------------------------------
			    @Override
			    protected void onPause() {
			    	super.onPause();
			    	// Pausing also finishes the activity, so leaving this screen ends the quiz in
			    	// progress, and its pending next question and countdown are dropped.
			    	synchronized (lock) {
			        	isVisible = false;}
			    	try{startAppAd.onPause();}catch(Exception e){}           
			    	// Removing all messages stops a queued next question from calling
			    	// showNextQuestion while the screen is finishing.
			    	messageHandler.removeCallbacksAndMessages(null);
			    	// The catch covers questionTimer still being null when no question was shown.
			    	try{questionTimer.cancel();}catch(Exception e){}
			        finish();
			    }
			    @Override 
			    protected void onResume() {
			    	super.onResume();
			    	synchronized (lock) {
			        	isVisible = true;}
			    	try{startAppAd.onResume();}catch(Exception e){}
			    }
				   @Override
				    public void onBackPressed() {
						// Back opens the options menu instead of leaving; the screen closes
						// through the menu's exit item or through onPause.
						openOptionsMenu();  
					} 
}
