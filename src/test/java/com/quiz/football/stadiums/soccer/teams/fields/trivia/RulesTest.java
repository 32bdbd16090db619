/*
 * Checks the edge rules beneath JobsTest's user-facing jobs: badge lookup, question picking and
 * answer parsing in QuestionBank, how AppMen2 turns its setting texts into flags, and what the
 * screens show when a flag is off, an extra is missing or sound is unticked. It reuses JobsTest's
 * static helpers and sets AppMen2's static flags directly when a test needs them off.
 */
package com.quiz.football.stadiums.soccer.teams.fields.trivia;

import static com.quiz.football.stadiums.soccer.teams.fields.trivia.JobsTest.answer;
import static com.quiz.football.stadiums.soccer.teams.fields.trivia.JobsTest.awaitPlayed;
import static com.quiz.football.stadiums.soccer.teams.fields.trivia.JobsTest.launch;
import static com.quiz.football.stadiums.soccer.teams.fields.trivia.JobsTest.menu;
import static com.quiz.football.stadiums.soccer.teams.fields.trivia.JobsTest.open;
import static com.quiz.football.stadiums.soccer.teams.fields.trivia.JobsTest.shared;
import static com.quiz.football.stadiums.soccer.teams.fields.trivia.JobsTest.sounds;
import static com.quiz.football.stadiums.soccer.teams.fields.trivia.JobsTest.started;
import static com.quiz.football.stadiums.soccer.teams.fields.trivia.JobsTest.tap;
import static com.quiz.football.stadiums.soccer.teams.fields.trivia.JobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Vibrator;
import android.view.Menu;
import android.view.View;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The rules and branches that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class RulesTest {

	/** AppMen2 reading other setting texts than the shipped ones. */
	public static class TextsApp extends AppMen2 {
		/**
		 * Static, so it outlives a single test; the test that fills it clears it again.
		 */
		static final Map<Integer, String> texts = new HashMap<>();

		@Override
		public Resources getResources() {
			// Wraps the shipped assets, metrics and configuration in a Resources whose
			// getString(int) answers from texts first; other ids, and other getters, read the
			// shipped strings.
			Resources shipped = super.getResources();
			return new Resources(shipped.getAssets(), shipped.getDisplayMetrics(), shipped.getConfiguration()) {
				@Override
				public String getString(int id) {
					return texts.containsKey(id) ? texts.get(id) : super.getString(id);
				}
			};
		}
	}

	@Test
	public void badgeNumbersOutside0To46OrNotNumbersGiveTheLauncherIcon() {
		assertEquals(R.drawable.m_0, BadgeMapper.getBadgeRes("0"));
		assertEquals(R.drawable.m_46, BadgeMapper.getBadgeRes("46"));
		assertEquals(R.drawable.ic_launcher, BadgeMapper.getBadgeRes("47"));
		assertEquals(R.drawable.ic_launcher, BadgeMapper.getBadgeRes("-1"));
		assertEquals(R.drawable.ic_launcher, BadgeMapper.getBadgeRes("two"));
		assertEquals(R.drawable.ic_launcher, BadgeMapper.getBadgeRes(null));
	}

	@Test
	public void pickingWrapsToTheFirstUnansweredAndEndsWithMinusOne() {
		// A new bank is made first. Index 0 keeps the state the bank gave it, which the picks
		// below treat as unanswered.
		new QuestionBank();
		int last = QuestionBank.questions.size() - 1;
		for (int i = 1; i <= last; i++) QuestionBank.setState(i, 1);
		// With one candidate left, every one of 20 picks must return it.
		for (int i = 0; i < 20; i++) assertEquals(0, QuestionBank.pickUnanswered());
		// States 0 and 1 both count as answered and 2 as unanswered: with index 0 at 0 and the
		// last at 2, only the last can be picked.
		QuestionBank.setState(0, 0);
		QuestionBank.setState(last, 2);
		for (int i = 0; i < 20; i++) assertEquals(last, QuestionBank.pickUnanswered());
		QuestionBank.setState(last, 1);
		assertFalse(QuestionBank.hasUnanswered());
		// With none left, the pick gives -1 and stores it in currentIndex too.
		assertEquals(-1, QuestionBank.pickUnanswered());
		assertEquals(-1, QuestionBank.currentIndex);
	}

	@Test
	public void aMissingOrNonNumericAnswerIsOptionOne() throws Exception {
		// parseCorrectAnswer is private static, so it is reached by reflection with a null
		// receiver.
		Method parseCorrectAnswer = QuestionBank.class.getDeclaredMethod("parseCorrectAnswer", String.class);
		parseCorrectAnswer.setAccessible(true);
		assertEquals(1, parseCorrectAnswer.invoke(null, (String) null));
		assertEquals(1, parseCorrectAnswer.invoke(null, "hard"));
		assertEquals(3, parseCorrectAnswer.invoke(null, "3"));
	}

	@Test
	@Config(application = TextsApp.class)
	public void aFlagIsOnOnlyForTheExactTextTrueAndStoreBuildsForceRating() {
		Map<Integer, String> texts = TextsApp.texts;
		// True with a capital T would leave rating off. Rating is on only because for_men2_gplay
		// is exactly true, as the second run with false shows. An empty text and true with a
		// trailing space are also off.
		texts.put(R.string.have_men2_rate, "True");
		texts.put(R.string.have_men2_more, "");
		texts.put(R.string.have_men2_share, "true ");
		texts.put(R.string.for_men2_gplay, "true");
		((AppMen2) RuntimeEnvironment.getApplication()).onCreate();
		assertTrue(AppMen2.rateEnabled);
		assertFalse(AppMen2.moreEnabled);
		assertFalse(AppMen2.shareEnabled);

		texts.put(R.string.for_men2_gplay, "false");
		((AppMen2) RuntimeEnvironment.getApplication()).onCreate();
		// Cleared before the assertion, so later tests read the shipped strings even if the
		// assertion fails.
		texts.clear();
		assertFalse(AppMen2.rateEnabled);
	}

	@Test
	public void disabledFlagsHideTheirButtonsAndMenuItems() throws Exception {
		// The static flags are set before launch so that the start screen reads them when it is
		// built.
		AppMen2.rateEnabled = false;
		AppMen2.moreEnabled = false;
		AppMen2.shareEnabled = false;
		MygalMen2 start = launch();
		for (int id : new int[] {R.id.button_rate, R.id.button_more, R.id.button_share}) {
			assertEquals(View.GONE, start.findViewById(id).getVisibility());
		}
		assertEquals(View.VISIBLE, start.findViewById(R.id.button_start).getVisibility());
		Menu menu = menu(start);
		assertEquals(1, menu.size());
		assertEquals(R.id.menu_exit, menu.getItem(0).getItemId());

		SRMen2 result = open(new Intent(start, SRMen2.class));
		assertEquals(View.GONE, result.findViewById(R.id.button_rate).getVisibility());
		assertEquals(View.GONE, result.findViewById(R.id.button_share).getVisibility());
		// show_submit true opens the submit form; with sharing off, its submit and share button is
		// gone.
		TSMen2 form = open(new Intent(start, TSMen2.class).putExtra("show_submit", "true"));
		assertEquals(View.GONE, form.findViewById(R.id.button_submit_and_share).getVisibility());
	}

	@Test
	public void withoutStoreBuildsSharingSendsNoLink() throws Exception {
		// Without store builds, the share text carries no Play Store link at all.
		AppMen2.gPlayEnabled = false;
		MygalMen2 start = launch();
		start.findViewById(R.id.button_share).performClick();
		assertNull(shared(started(start)).getStringExtra(Intent.EXTRA_TEXT));
		TSMen2 form = open(new Intent(start, TSMen2.class).putExtra("show_submit", "true"));
		form.findViewById(R.id.button_submit_and_share).performClick();
		assertNull(shared(started(form)).getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void screensWithoutPointsShowZero() throws Exception {
		SRMen2 result = open(new Intent(RuntimeEnvironment.getApplication(), SRMen2.class));
		assertEquals("0", text(result, R.id.textview_points));
		// show_submit written in capitals also shows the form, and an empty points extra reads as
		// 0.
		TSMen2 form = open(new Intent(result, TSMen2.class).putExtra("show_submit", "TRUE").putExtra("points", ""));
		assertEquals(View.VISIBLE, form.findViewById(R.id.linearLayout_submit).getVisibility());
		assertEquals("Your score is 0", text(form, R.id.textview_score));
	}

	@Test
	public void soundAndVibrationStayOffUntilTickedAndAWrongAnswerSoundsOtherwise() throws Exception {
		List<ShadowMediaPlayer> played = sounds();
		MygalMen2 start = launch();
		QuizMen2 quiz = tap(start, R.id.button_start);
		answer(quiz, true);
		// With sound unticked, 300 ms of real time with no player made is taken as silence.
		Thread.sleep(300);
		assertTrue(played.isEmpty());
		Vibrator vibrator = (Vibrator) quiz.getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(0, shadowOf(vibrator).getMilliseconds());

		// Ticking only sound makes a wrong answer play R.raw.b, where a right answer plays
		// R.raw.n.
		start.findViewById(R.id.checkBox1).performClick();
		quiz = tap(start, R.id.button_start);
		answer(quiz, false);
		awaitPlayed(played, R.raw.b);
	}
}
