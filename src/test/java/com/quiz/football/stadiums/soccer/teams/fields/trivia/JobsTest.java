/*
 * Plays the app as a user does, under Robolectric on a 360 by 640 dp mdpi screen. Each test starts
 * at the launcher activity, clicks real views, and follows each intent a screen starts by building
 * that activity itself, since Robolectric only records startActivity. The answer helper reads
 * QuestionBank's static current question to pick a right or a wrong button, and playRound repeats
 * it until the quiz finishes. Timed steps advance the paused main looper by set amounts, while
 * sound and vibration are polled on the real clock. RulesTest imports these static helpers too.
 */
package com.quiz.football.stadiums.soccer.teams.fields.trivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** One test a job of the app, driven as a user drives it from the launcher activity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class JobsTest {
	/**
	 * Buttons in option order, so option n sits at index n - 1, which answer uses to map
	 * QuestionBank's 1-based correctAnswer to a view.
	 */
	static final int[] ANSWERS = {R.id.button_btn1, R.id.button_btn2, R.id.button_btn3, R.id.button_btn4};

	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * Builds the activity class named by the intent and runs it through create, start and resume,
	 * returning the controller so a test can still pause it. A null intent, as when no screen was
	 * started, fails with a NullPointerException.
	 */
	@SuppressWarnings("unchecked")
	static <T extends Activity> ActivityController<T> controller(Intent intent) throws Exception {
		Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup();
	}

	static <T extends Activity> T open(Intent intent) throws Exception {
		return JobsTest.<T>controller(intent).get();
	}

	/** The start screen, found as Android finds it: the manifest's launcher activity. */
	static MygalMen2 launch() throws Exception {
		// If the manifest's launcher activity is not MygalMen2, the unchecked cast surfaces here
		// as a ClassCastException.
		return open(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
	}

	static Intent started(Activity activity) {
		// Consumes the oldest started intent not yet read, giving null when none is left.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Taps a button and opens the screen that the tap started. */
	static <T extends Activity> T tap(Activity activity, int id) throws Exception {
		// performClick runs the listener at once, so the intent it starts is already recorded when
		// it is read here.
		activity.findViewById(id).performClick();
		return open(started(activity));
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static int resId(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	/** Taps the right option or a wrong one for the question on screen. */
	static Button answer(QuizMen2 quiz, boolean right) {
		// correctAnswer runs 1 to 4. A right tap uses ANSWERS[option - 1] and a wrong one uses
		// ANSWERS[option % 4], the next button round: option 2 taps button 3, and option 4 wraps
		// to button 1.
		int option = QuestionBank.getQuestion(QuestionBank.currentIndex).correctAnswer;
		Button button = quiz.findViewById(ANSWERS[right ? option - 1 : option % 4]);
		button.performClick();
		return button;
	}

	/** Plays a round from the start screen with the first {@code right} answers right. */
	static SRMen2 playRound(int right) throws Exception {
		// After each answer, 1.1 seconds of main-looper time lets the quiz's delayed step show the
		// next question or end the round. Points start at 500 and each right answer adds 159, so
		// playRound(3) ends at 500 + 3 × 159 = 977.
		QuizMen2 quiz = tap(launch(), R.id.button_start);
		for (int n = 0; !quiz.isFinishing(); n++) {
			answer(quiz, n < right);
			ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
		}
		return open(started(quiz));
	}

	/**
	 * Returns the ACTION_SEND inside a share chooser once its title, type and subject match, so
	 * callers can check the text it carries.
	 */
	static Intent shared(Intent chooser) {
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share with", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(app().getString(R.string.TITLE_OF_mence_SHARE_MENCE), send.getStringExtra(Intent.EXTRA_SUBJECT));
		return send;
	}

	static String storeLink() {
		return "https://play.google.com/store/apps/details?id=" + app().getString(R.string.pak_name_men2);
	}

	/**
	 * ShadowToast keeps the latest toast across steps, so a second check in one test needs
	 * ShadowToast.reset first.
	 */
	static void assertRates(Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=" + app().getString(R.string.pak_name_men2), intent.getDataString());
		assertEquals("Please rate my application", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Polls for about five seconds of real time, 500 sleeps of 10 ms, without running the main
	 * looper, then asserts once more so a timeout fails.
	 */
	static void await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) Thread.sleep(10);
		assertTrue(condition.getAsBoolean());
	}

	/** Records each MediaPlayer that is made; every sound counts as 200 ms long. */
	static List<ShadowMediaPlayer> sounds() {
		// Must run before the app makes its player, since only players created later are recorded.
		// The list is synchronized because the listener runs on whichever thread creates a player
		// while the test reads the list.
		List<ShadowMediaPlayer> made = Collections.synchronizedList(new ArrayList<>());
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> made.add(shadow));
		return made;
	}

	/** Waits for the one sound made to play, then lets it end: the player is released. */
	static void awaitPlayed(List<ShadowMediaPlayer> made, int sound) throws InterruptedException {
		// Needs exactly one player. After 200 ms of looper time playback completes, and the END
		// state shows that the app released the player when it finished.
		await(() -> made.size() == 1 && made.get(0).getState() == ShadowMediaPlayer.State.STARTED);
		assertEquals(sound, made.get(0).getSourceResId());
		ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
		assertEquals(ShadowMediaPlayer.State.END, made.get(0).getState());
	}

	/** The options menu as the framework builds it before showing it. */
	static Menu menu(Activity screen) {
		Menu menu = new RoboMenu(screen);
		screen.onCreateOptionsMenu(menu);
		screen.onPrepareOptionsMenu(menu);
		return menu;
	}

	/**
	 * Reads each row, built with no view to reuse, as rank, name and points, for example 1 Ann
	 * 977.
	 */
	static List<String> rows(TSMen2 scores) {
		ListView list = scores.findViewById(R.id.listView1);
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			rows.add(((TextView) row.findViewById(R.id.item_num)).getText() + " " + ((TextView) row.findViewById(R.id.item_name)).getText()
					+ " " + ((TextView) row.findViewById(R.id.item_points)).getText());
		}
		return rows;
	}

	@Test
	public void launchLoadsSettingsAddsTheShortcutOnceAndShowsTheStartScreen() throws Exception {
		assertEquals(app().getString(R.string.GOOGLE_LAPP_MORE_MEN2), AppMen2.moreUrl);
		assertEquals(storeLink(), AppMen2.shareUrl);
		((AppMen2) app()).onCreate();
		// Robolectric had already run onCreate before the test, so a single INSTALL_SHORTCUT
		// broadcast after the second call means the app does not send the shortcut again.
		List<Intent> shortcuts = new ArrayList<>();
		for (Intent sent : shadowOf((android.app.Application) app()).getBroadcastIntents()) {
			if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(sent.getAction())) shortcuts.add(sent);
		}
		assertEquals(1, shortcuts.size());
		assertEquals("Free Trivia", shortcuts.get(0).getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		Intent opens = shortcuts.get(0).getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		assertEquals(AppMen2.moreUrl, opens.getDataString());
		Intent.ShortcutIconResource icon = shortcuts.get(0).getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
		assertTrue(icon.resourceName.matches(".*drawable/q[0-3]"));

		MygalMen2 start = launch();
		// isShown also needs every parent to be visible, so each control must really show.
		for (int id : new int[] {R.id.button_start, R.id.button_rate, R.id.button_more, R.id.button_share, R.id.button_top_score, R.id.button_exit, R.id.checkBox1, R.id.checkBox2}) {
			assertTrue(start.findViewById(id).isShown());
		}
		assertEquals("Top score", text(start, R.id.button_top_score));
	}

	@Test
	public void soundAndVibrationSettingsAreSavedAndUsedByTheQuiz() throws Exception {
		MygalMen2 start = launch();
		// Ticking the boxes saves sond and vib in pmen2 at once, before the screen is left.
		start.findViewById(R.id.checkBox1).performClick();
		start.findViewById(R.id.checkBox2).performClick();
		assertTrue(app().getSharedPreferences("pmen2", Context.MODE_PRIVATE).getBoolean("sond", false));
		assertTrue(app().getSharedPreferences("pmen2", Context.MODE_PRIVATE).getBoolean("vib", false));

		MygalMen2 again = launch();
		assertTrue(((CheckBox) again.findViewById(R.id.checkBox1)).isChecked());
		assertTrue(((CheckBox) again.findViewById(R.id.checkBox2)).isChecked());

		List<ShadowMediaPlayer> played = sounds();
		QuizMen2 quiz = tap(again, R.id.button_start);
		answer(quiz, true);
		awaitPlayed(played, R.raw.n);
		Vibrator vibrator = (Vibrator) quiz.getSystemService(Context.VIBRATOR_SERVICE);
		await(() -> shadowOf(vibrator).getMilliseconds() == 100);
	}

	@Test
	public void aRoundAsksEachQuestionOnceAndScoresTheAnswers() throws Exception {
		QuizMen2 quiz = tap(launch(), R.id.button_start);
		View picture = quiz.findViewById(R.id.imageView_slika_prasanje);
		Set<String> asked = new HashSet<>();
		int right = 0;
		while (!quiz.isFinishing()) {
			Question question = QuestionBank.getQuestion(QuestionBank.currentIndex);
			// HashSet.add is false for a repeated text, so no question may be asked twice in a
			// round.
			assertTrue(asked.add(text(quiz, R.id.textView_question)));
			assertEquals(question.optionOne, text(quiz, R.id.button_btn1));
			assertEquals(question.optionFour, text(quiz, R.id.button_btn4));
			// The counters show earlier answers: after 2 right the points read 500 + 2 × 159 =
			// 818, and wrong is the answered count, asked.size() - 1, less the right ones.
			assertEquals("" + (500 + 159 * right), text(quiz, R.id.textView_points));
			assertEquals("" + right, text(quiz, R.id.textView_correct));
			assertEquals("" + (asked.size() - 1 - right), text(quiz, R.id.textView_wrong));
			assertEquals(asked.size() - 1, ((android.widget.ProgressBar) quiz.findViewById(R.id.progressBar1)).getProgress());
			// The picture stays hidden while the timer animation runs, and it shows the question's
			// own image after five seconds of looper time.
			assertEquals(View.INVISIBLE, picture.getVisibility());
			assertNotNull(quiz.findViewById(R.id.imageView1).getAnimation());
			ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
			assertEquals(View.VISIBLE, picture.getVisibility());
			assertEquals(question.imageRes, resId(picture.getBackground()));
			assertTrue(question.imageRes != R.drawable.ic_launcher);

			// Questions 3, 6 and 9 are answered wrong and the other seven right, so the round ends
			// at 500 + 7 × 159 = 1613.
			boolean tapRight = asked.size() % 3 != 0;
			Button tapped = answer(quiz, tapRight);
			assertEquals(tapRight ? R.drawable.btn_pressed : R.drawable.btn_press_red, resId(tapped.getBackground()));
			if (tapRight) right++;
			ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
		}
		assertEquals(10, asked.size());
		SRMen2 result = open(started(quiz));
		assertEquals("" + (500 + 159 * right), text(result, R.id.textview_points));
	}

	@Test
	public void resultScreenOffersAnotherRoundAndTheTopScores() throws Exception {
		SRMen2 result = playRound(1);
		assertEquals("659", text(result, R.id.textview_points));
		// Start finishes the result screen and opens a fresh quiz with points back at 500.
		QuizMen2 quiz = tap(result, R.id.button_start);
		assertTrue(result.isFinishing());
		assertEquals("500", text(quiz, R.id.textView_points));
		TSMen2 scores = tap(result, R.id.button_topscore);
		assertEquals(View.GONE, scores.findViewById(R.id.linearLayout_submit).getVisibility());
		result.findViewById(R.id.button_share).performClick();
		assertEquals(storeLink(), shared(started(result)).getStringExtra(Intent.EXTRA_TEXT));

		result = playRound(0);
		result.findViewById(R.id.button_exit).performClick();
		assertTrue(result.isFinishing());
	}

	@Test
	public void submittedScoresAreListedHighestFirstAndKept() throws Exception {
		TSMen2 form = tap(playRound(3), R.id.button_submit);
		assertEquals("Your score is 977", text(form, R.id.textview_score));
		((EditText) form.findViewById(R.id.editText_nickname)).setText("Ann");
		form.findViewById(R.id.button_submit).performClick();
		assertEquals(View.GONE, form.findViewById(R.id.linearLayout_submit).getVisibility());
		assertEquals(List.of("1 Ann 977"), rows(form));

		form = tap(playRound(4), R.id.button_submit);
		((EditText) form.findViewById(R.id.editText_nickname)).setText("Bo");
		form.findViewById(R.id.button_submit).performClick();
		// Four right answers give 1136, which is listed above the earlier 977.
		assertEquals(List.of("1 Bo 1136", "2 Ann 977"), rows(form));
		ListView list = form.findViewById(R.id.listView1);
		View second = list.getAdapter().getView(1, null, list).findViewById(R.id.liner_layout_row);
		assertEquals(Color.rgb(85, 0, 0), ((ColorDrawable) second.getBackground()).getColor());

		// A new top-score screen opened from the start screen shows the same rows, so submitted
		// scores are kept.
		TSMen2 later = tap(launch(), R.id.button_top_score);
		assertEquals(List.of("1 Bo 1136", "2 Ann 977"), rows(later));
	}

	@Test
	public void submitAndShareStoresTheScoreThenShares() throws Exception {
		TSMen2 form = tap(playRound(2), R.id.button_submit);
		((EditText) form.findViewById(R.id.editText_nickname)).setText("Cy");
		form.findViewById(R.id.button_submit_and_share).performClick();
		assertEquals(List.of("1 Cy 818"), rows(form));
		assertEquals(storeLink(), shared(started(form)).getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(View.GONE, form.findViewById(R.id.linearLayout_submit).getVisibility());
	}

	@Test
	public void topScoresFromTheStartScreenHaveNoForm() throws Exception {
		TSMen2 scores = tap(launch(), R.id.button_top_score);
		assertEquals(View.GONE, scores.findViewById(R.id.linearLayout_submit).getVisibility());
		assertTrue(scores.findViewById(R.id.listView1).isShown());
	}

	@Test
	public void rateOpensTheStorePageFromStartAndResultScreens() throws Exception {
		MygalMen2 start = launch();
		start.findViewById(R.id.button_rate).performClick();
		assertRates(started(start));

		SRMen2 result = playRound(0);
		// Clears the start screen's toast so that the check below sees the result screen's own
		// toast.
		ShadowToast.reset();
		result.findViewById(R.id.button_rate).performClick();
		assertRates(started(result));
		assertTrue(result.isFinishing());

		// With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
		// no installed activity resolves, like this market link. Both screens must absorb it
		// without a toast, and the result screen stays open.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ShadowToast.reset();
		start.findViewById(R.id.button_rate).performClick();
		result = open(new Intent(start, SRMen2.class));
		result.findViewById(R.id.button_rate).performClick();
		assertFalse(result.isFinishing());
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void moreOpensTheMoreAppsLink() throws Exception {
		MygalMen2 start = launch();
		start.findViewById(R.id.button_more).performClick();
		Intent more = started(start);
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals(app().getString(R.string.GOOGLE_LAPP_MORE_MEN2), more.getDataString());
	}

	@Test
	public void shareOffersTheStoreLink() throws Exception {
		MygalMen2 start = launch();
		start.findViewById(R.id.button_share).performClick();
		assertEquals(storeLink(), shared(started(start)).getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void everyScreenMenuRatesSharesOpensMoreAndExits() throws Exception {
		MygalMen2 start = launch();
		QuizMen2 quiz = tap(start, R.id.button_start);
		SRMen2 result = playRound(0);
		TSMen2 scores = tap(launch(), R.id.button_top_score);
		for (Activity screen : new Activity[] {start, quiz, result, scores}) {
			assertEquals(4, menu(screen).size());
			shadowOf(screen).clickMenuItem(R.id.menu_rate);
			assertRates(started(screen));
			shadowOf(screen).clickMenuItem(R.id.menu_more);
			assertEquals(AppMen2.moreUrl, started(screen).getDataString());
			shadowOf(screen).clickMenuItem(R.id.menu_share);
			shared(started(screen));
			// Back does not leave the screen. Once the looper runs, the newest window held by the
			// window manager has exactly one view with the text Exit, and the screen stays open
			// until the Exit item is chosen.
			screen.onBackPressed();
			ShadowLooper.idleMainLooper();
			List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(screen.getWindowManager())).getViews();
			ArrayList<View> exit = new ArrayList<>();
			windows.get(windows.size() - 1).findViewsWithText(exit, "Exit", View.FIND_VIEWS_WITH_TEXT);
			assertEquals(1, exit.size());
			assertFalse(screen.isFinishing());
			shadowOf(screen).clickMenuItem(R.id.menu_exit);
			assertTrue(screen.isFinishing());
		}
		// Pausing a quiz, as when the user switches away, finishes it.
		start = launch();
		start.findViewById(R.id.button_start).performClick();
		assertTrue(controller(started(start)).pause().get().isFinishing());
	}

	@Test
	public void anUncaughtExceptionSchedulesARestartAndExits() throws Exception {
		launch();
		final int[] status = {-1};
		SecurityManager before = System.getSecurityManager();
		// Allows all permissions but turns System.exit into a recorded SecurityException, so the
		// crash handler cannot end the test JVM. From Java 18 this needs the JVM option
		// java.security.manager=allow.
		System.setSecurityManager(new SecurityManager() {
			@Override public void checkPermission(java.security.Permission perm) {}
			@Override public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException("exit " + code);
			}
		});
		try {
			// The uncaught exception reaches the default uncaught exception handler on this
			// thread, and join waits until that handler has run.
			Thread thread = new Thread(() -> { throw new IllegalStateException("crash"); });
			thread.start();
			thread.join();
		} finally {
			System.setSecurityManager(before);
		}
		assertEquals(2, status[0]);
		AlarmManager alarms = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
		List<ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
		assertEquals(1, scheduled.size());
		assertEquals(AlarmManager.RTC, scheduled.get(0).type);
		// The delay is measured from now, so the RTC alarm must fire between 200 ms and 1.2
		// seconds ahead and reopen MygalMen2.
		long delay = scheduled.get(0).triggerAtTime - System.currentTimeMillis();
		assertTrue(delay > 200 && delay <= 1200);
		assertEquals(MygalMen2.class.getName(), shadowOf(scheduled.get(0).operation).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void longPressOnTheTimerRotatesItSlowly() throws Exception {
		QuizMen2 quiz = tap(launch(), R.id.button_start);
		View timer = quiz.findViewById(R.id.imageView1);
		long fast = timer.getAnimation().getDuration();
		quiz.findViewById(R.id.rl_holder).performLongClick();
		assertTrue(timer.getAnimation().getDuration() > fast);
	}

	@Test
	public void everyScreenShowsABannerAndReportsPauseAndResume() throws Exception {
		MygalMen2 start = launch();
		start.findViewById(R.id.button_start).performClick();
		Intent quiz = started(start);
		start.findViewById(R.id.button_top_score).performClick();
		Intent scores = started(start);
		// The start screen's window height is the bottom that every screen's controls must fit
		// above.
		int bottom = start.getWindow().getDecorView().getHeight();
		for (Intent intent : new Intent[] {start.getIntent(), quiz, playRound(0).getIntent(), scores}) {
			ShadowLog.clear();
			ActivityController<Activity> controller = controller(intent);
			Activity screen = controller.get();
			View banner = ((ViewGroup) screen.findViewById(R.id.linearLayout_men2)).getChildAt(0);
			assertTrue(banner instanceof AdView);
			// AdSize.BANNER is 320 by 50 dp, and one dp is one pixel at mdpi, giving 320 by 50
			// pixels.
			assertEquals(320, banner.getWidth());
			assertEquals(50, banner.getHeight());
			int[] at = new int[2];
			for (View view : screen.findViewById(android.R.id.content).getTouchables()) {
				view.getLocationInWindow(at);
				assertTrue(at[1] + view.getHeight() <= bottom);
			}
			// Each screen initialises StartAppAd with the ids from start_dev_broj and
			// start_app_broj and reports resume, then reports pause below.
			assertTrue(logged("init " + app().getString(R.string.start_dev_broj) + " " + app().getString(R.string.start_app_broj)));
			assertTrue(logged("onResume"));
			controller.pause();
			assertTrue(logged("onPause"));
		}
	}

	/**
	 * True if any StartAppAd log line has exactly this text.
	 */
	static boolean logged(String message) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StartAppAd")) {
			if (item.msg.equals(message)) return true;
		}
		return false;
	}
}
