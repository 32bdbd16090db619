/*
 * Prints a text view of the start screen: first its title, then, in layout order, each visible
 * check box as [x] or [ ] with its label and each visible button in parentheses.
 */
package com.quiz.football.stadiums.soccer.teams.fields.trivia;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the app as Android does, under Robolectric: the manifest's application class, then the
 * launcher activity that the package manager finds. Prints what the start screen shows. Its name
 * keeps it out of "mvn test"; the README says how to run it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class Launcher {
	@Test
	public void start() throws Exception {
		Activity activity = JobsTest.launch();
		System.out.println(activity.getTitle());
		print(activity.findViewById(android.R.id.content));
	}

	private static void print(View view) {
		// A hidden view skips its whole subtree. CheckBox is a Button subclass, so it is tested
		// first or it would print as a plain button.
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof CheckBox) {
			System.out.println("[" + (((CheckBox) view).isChecked() ? "x" : " ") + "] " + ((CheckBox) view).getText());
		} else if (view instanceof Button) {
			System.out.println("(" + ((Button) view).getText() + ")");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
		}
	}
}
