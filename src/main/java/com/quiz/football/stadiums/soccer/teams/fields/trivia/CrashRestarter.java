/*
 * Handles any uncaught exception by printing its trace and scheduling MygalMen2.restartIntent
 * through the alarm service to fire 1.2 seconds later. It then ends the process with exit status
 * 2.
 */
package com.quiz.football.stadiums.soccer.teams.fields.trivia;

import android.app.AlarmManager;
import android.content.Context;

public final class CrashRestarter implements Thread.UncaughtExceptionHandler  {
	public final void uncaughtException(final Thread t, final Throwable e) {
		e.printStackTrace();
		AlarmManager mgr = (AlarmManager)AppMen2.appContext.getSystemService(Context.ALARM_SERVICE);             
		mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1200, MygalMen2.restartIntent); // Restart after 1.2 seconds   	                    		
		// The alarm has to be set before this call, because nothing in the process runs after it.
		System.exit(2);
	}
}
