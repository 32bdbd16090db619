/*
 * Holds app-wide settings as static fields that the screens read directly, plus the shared actions
 * for rating, sharing, opening the more-apps page and storing the sound and vibration choices.
 * Android runs onCreate before any activity, and it fills the fields from string resources, so
 * screens see the loaded values rather than the initializers. The same preferences file, named by
 * prefsName, keeps the one-time shortcut flag and the two sound and vibration switches.
 */
package com.quiz.football.stadiums.soccer.teams.fields.trivia;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import java.util.Random;

public class AppMen2 extends Application{
	
    public static String adPublisherId ="";
    public static String adPackageName = "";
    public static String packageName = "";

    public static boolean rateEnabled = true;
    public static boolean moreEnabled = true;
    public static boolean shareEnabled = true;
    public static boolean gPlayEnabled = true;
    /**
     * Built while packageName is still empty, so onCreate rebuilds it once the package name has
     * been loaded.
     */
    public static String shareUrl = "https://play.google.com/store/apps/details?id="+packageName;
    public static String moreUrl = "https://play.google.com/store/apps/developer?id=";//opens if more  is started
	
	public static String startDevId = "YOUR_STARTAPP_DEVELOPER_ID";
	public static String startAppId = "YOUR_STARTAPP_APP_ID";

	
	public static String shareSubject = "";
	
	public static String extraText ="";
	public static String extraUrl="";
	
	/**
	 * Set in onCreate; MygalMen2 uses it to build its restart intent, which works because the
	 * application is created before any screen.
	 */
	public static Context appContext;
	public static String prefsName = "pmen2";

	@Override
	public void onCreate(){
		super.onCreate();
		appContext = getApplicationContext();
		
	   adPublisherId = appContext.getString(R.string.pub_id_men2);
	   packageName = appContext.getString(R.string.pak_name_men2);
		  // Each flag is true only when its resource is exactly the text "true"; any other value,
		  // including "True", turns the feature off.
		  if(appContext.getString(R.string.have_men2_rate).equals("true")){rateEnabled = true;}else{rateEnabled = false;}
		  if(appContext.getString(R.string.have_men2_more).equals("true")){moreEnabled = true;}else{moreEnabled = false;}
		  if(appContext.getString(R.string.have_men2_share).equals("true")){shareEnabled = true;}else{shareEnabled = false;}
		  // A "true" gPlay resource also forces rating on, overriding the have_men2_rate result;
		  // gPlayEnabled is never set false here, so otherwise it keeps its initializer.
		  if(appContext.getString(R.string.for_men2_gplay).equals("true")){gPlayEnabled = true;rateEnabled = true;}
		  
		  // Rebuilt here because the field initializer ran while packageName was still empty.
		  shareUrl = "https://play.google.com/store/apps/details?id="+packageName;
		  
		  moreUrl =  appContext.getString(R.string.GOOGLE_LAPP_MORE_MEN2);
		  
		  startDevId = appContext.getString(R.string.start_dev_broj);
		  startAppId = appContext.getString(R.string.start_app_broj);
		  
		  shareSubject = appContext.getString(R.string.TITLE_OF_mence_SHARE_MENCE);
		  

	      //----if more enabled, create shortcut for free trivia (only once)------
			if(moreEnabled){
				// The flag is written and committed before the broadcast is sent, so the shortcut
				// request goes out at most once while the preference survives, even if the
				// launcher ignores it.
				if(!appContext.getSharedPreferences(prefsName, MODE_PRIVATE).getBoolean("men2123", false)){
					SharedPreferences.Editor edit = appContext.getSharedPreferences(prefsName, MODE_PRIVATE).edit();
					edit.putBoolean("men2123", true);
					edit.commit();
					//should add shortcut
						Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
						shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, "Free Trivia");
						// A false duplicate extra asks the launcher not to add a second shortcut
						// with the same name.
						shortcutIntent.putExtra("duplicate", false);
						// The shortcut opens the same more-apps page as openMoreApp.
						shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, buildMoreIntent());
						Intent.ShortcutIconResource resIcon = null;
						Random rn = new Random();
						resIcon = Intent.ShortcutIconResource.fromContext(AppMen2.this, R.drawable.ic_launcher);
						// nextInt(5) yields 0 to 4: cases 0, 1 and 2 pick q0, q1 and q2, while 3
						// and 4 both pick q3, so q3 is used two times in five.
						int num = rn.nextInt(5);
						switch(num){
						case 0:  
				            resIcon = Intent.ShortcutIconResource.fromContext(AppMen2.this, R.drawable.q0);
		                    break;
						case 1:  
				            resIcon = Intent.ShortcutIconResource.fromContext(AppMen2.this, R.drawable.q1);
							break;
						case 2:  
				            resIcon = Intent.ShortcutIconResource.fromContext(AppMen2.this, R.drawable.q2);
							break;
						case 3:  
				            resIcon = Intent.ShortcutIconResource.fromContext(AppMen2.this, R.drawable.q3);
							break;
						case 4: 
				            resIcon = Intent.ShortcutIconResource.fromContext(AppMen2.this, R.drawable.q3);
							break;
						case 5:  
				            resIcon = Intent.ShortcutIconResource.fromContext(AppMen2.this, R.drawable.q3);
							break;
						default: 
				            resIcon = Intent.ShortcutIconResource.fromContext(AppMen2.this, R.drawable.q3);
							break;
						}

			            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,resIcon);
						// Sent as a broadcast, so whichever launcher handles the INSTALL_SHORTCUT
						// action decides whether the shortcut appears.
						sendBroadcast(shortcutIntent);	
				}}
			
	}
	

	/**
	 * Opens the store page for packageName and shows a reminder toast. Does nothing while rating
	 * is disabled or when no app can open the store page.
	 */
	public static void rateApp(Context context){
		if(rateEnabled){
		  try{
	      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+packageName)));
	      Toast.makeText(context,"Please rate my application",Toast.LENGTH_LONG).show();
		  }catch(ActivityNotFoundException e){}}
	}
	/**
	 * Does nothing while moreEnabled is false; otherwise starts the intent from buildMoreIntent on
	 * the given context.
	 */
	public static void openMoreApp(Context context){
		if(moreEnabled){
		context.startActivity(buildMoreIntent());}
	}
	
	/**
	 * Returns a view intent for moreUrl; it is shared by openMoreApp and the launcher shortcut
	 * built in onCreate.
	 */
	private static Intent buildMoreIntent(){
		if(gPlayEnabled){
			return  new Intent(Intent.ACTION_VIEW, Uri.parse(moreUrl));
		}
		return  new Intent(Intent.ACTION_VIEW, Uri.parse(moreUrl));
	}
	
	/**
	 * Sends plain text through the system chooser with shareSubject as the subject, attaching the
	 * store link only while gPlayEnabled is true. It runs whatever shareEnabled says, since the
	 * screens hide the share entries instead.
	 */
	public static void shareApp(Context context){
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		if(gPlayEnabled){
			sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareUrl);
		}
		sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSubject);
		context.startActivity(Intent.createChooser(sendIntent,"Share with"));
	}
	//----boolean sound and vibrations///
	public static boolean isVibrationEnabled(Context context )
	{
		// Both settings default to off until a value is stored; the keys "vib" and "sond" are read
		// and written only through these four methods.
		return context.getSharedPreferences(prefsName, MODE_PRIVATE).getBoolean("vib", false );
	}
	public static void setVibrationEnabled( boolean enable, Context context ){
		// commit writes synchronously, so a later isVibrationEnabled call from any screen sees the
		// new value.
		SharedPreferences.Editor edit = context.getSharedPreferences(prefsName, MODE_PRIVATE).edit();
		edit.putBoolean("vib", enable);
		edit.commit();
	}
	public static boolean isSoundEnabled(Context context )
	{
		return context.getSharedPreferences(prefsName, MODE_PRIVATE).getBoolean("sond", false );
	}
	public static void setSoundEnabled( boolean enable, Context context ){
		SharedPreferences.Editor edit = context.getSharedPreferences(prefsName, MODE_PRIVATE).edit();
		edit.putBoolean("sond", enable);
		edit.commit();
	}

	
	
}
