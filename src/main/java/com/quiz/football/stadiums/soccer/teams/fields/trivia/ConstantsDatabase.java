/*
 * Opens the SQLite file constants.db through SQLiteOpenHelper, creating the constants table the
 * first time the file is made.
 */
package com.quiz.football.stadiums.soccer.teams.fields.trivia;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The top-score store: one row per submitted score in the "constants" table. "value" is declared
 * INTEGER, so a score inserted as text is kept as a number and sorts numerically.
 */
public class ConstantsDatabase extends SQLiteOpenHelper {

	public ConstantsDatabase(Context context) {
		// Raising this version makes SQLiteOpenHelper call onUpgrade instead of onCreate on phones
		// that already have the file.
		super(context, "constants.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE constants (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, value INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only version 1 exists.
	}
}
