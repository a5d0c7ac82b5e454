/*
 * Drives StoryActivity under Robolectric as its caller does, with toolbar, story and c string
 * extras, and checks each job through views found by id. Every test gets a fresh screen, so only
 * the static swatch tables are shared. Input goes through clicks, listeners and touch events.
 * Results are read back as text, shadow typeface names, background fills, window colour, toasts,
 * vibration and log lines. Timer effects are checked by sleeping real time before idling the main
 * looper.
 */
package com.telveza.shmedana5v;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTypeface;

/** Each job of StoryActivity, opened as the calling screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class StoryActivityTest {
	
	/**
	 * Swatch i pairs by index with TEXT_COLOURS[i] for its fill and the text, and with
	 * TITLE_COLOURS[i] for the title; the loops hard-code eight entries.
	 */
	private static final int[] TEXT_SWATCHES = {R.id.linear16, R.id.linear17, R.id.linear18, R.id.linear19,
			R.id.linear20, R.id.linear21, R.id.linear22, R.id.linear23};
	private static final int[] TEXT_COLOURS = {0xFFFF7043, 0xFF4FC3F7, 0xFFEEEEEE, 0xFFF06292, 0xFF9575CD,
			0xFFFFB74D, 0xFFA1887F, 0xFFFFF59D};
	private static final int[] TITLE_COLOURS = {0xFFFF5722, 0xFF03A9F4, 0xFFFFFFFF, 0xFFE91E63, 0xFF673AB7,
			0xFFFF9800, 0xFF795548, 0xFFFFEB3B};
	/**
	 * Pairs by index with BACKGROUND_COLOURS.
	 */
	private static final int[] BACKGROUND_SWATCHES = {R.id.linear26, R.id.linear27, R.id.linear28, R.id.linear29,
			R.id.linear30, R.id.linear31, R.id.linear32, R.id.linear33};
	private static final int[] BACKGROUND_COLOURS = {0xFF000000, 0xFF80DEEA, 0xFF6D4C41, 0xFF3949AB, 0xFFC0CA33,
			0xFF43A047, 0xFFF4511E, 0xFF546E7A};
	
	private ActivityController<StoryActivity> controller;
	private StoryActivity activity;
	
	/**
	 * Takes names and values in turns, so intent("toolbar", "t") puts toolbar=t; an odd count
	 * throws ArrayIndexOutOfBoundsException.
	 */
	private static Intent intent(String... extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoryActivity.class);
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		return intent;
	}
	
	/**
	 * Each test gets a new screen, taken by setup through create, start and resume with all three
	 * extras.
	 */
	@Before
	public void open() {
		controller = Robolectric.buildActivity(StoryActivity.class,
				intent("toolbar", "রাজা", "story", "একদা এক রাজা ছিল।", "c", "অধ্যায় ১")).setup();
		activity = controller.get();
	}
	
	private <T extends View> T view(int id) {
		return activity.findViewById(id);
	}
	
	private String text(int id) {
		return this.<TextView>view(id).getText().toString();
	}
	
	/**
	 * Gives the family name the shadow recorded for the typeface, which for an asset font is its
	 * path, as the assertions compare.
	 */
	private String font(int id) {
		Typeface typeface = this.<TextView>view(id).getTypeface();
		return ((ShadowTypeface) Shadow.extract(typeface)).getFontDescription().getFamilyName();
	}
	
	/**
	 * Only the latest vibration's length is returned.
	 */
	private long buzz() {
		return shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
	}
	
	/** Lets the screen's timer run, then runs what it posted to the main thread. */
	private static void waitForTimer(long millis) throws InterruptedException {
		// Sleeping alone would not do, as posted work waits on the main looper until it is idled;
		// idling alone would give a timer on another thread no real time.
		Thread.sleep(millis);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
	
	/**
	 * setTextSize(float) takes sp but getTextSize returns pixels; with a scaled density of 1,
	 * sp(24) is 24.
	 */
	private float sp(int size) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, activity.getResources().getDisplayMetrics());
	}
	
	private static int fill(View view) {
		return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
	}
	
	/**
	 * The extras land in story_name_text, storyline_text and textview15. The panel and its close
	 * icon start hidden, with corner radius 40 on the panel and 50 on each swatch.
	 */
	@Test
	public void opensTheStoryWithItsFontsAndSwatches() {
		assertEquals("রাজা", text(R.id.story_name_text));
		assertEquals("একদা এক রাজা ছিল।", text(R.id.storyline_text));
		assertEquals("অধ্যায় ১", text(R.id.textview15));
		assertTrue(this.<TextView>view(R.id.storyline_text).isTextSelectable());
		assertEquals("fonts/unicode.ttf", font(R.id.story_name_text));
		assertEquals("fonts/unicode.ttf", font(R.id.textview15));
		assertEquals("fonts/li_hasan_jolchobi.ttf", font(R.id.textview11));
		assertEquals("fonts/font_1.ttf", font(R.id.textview12));
		assertEquals("fonts/font_2.ttf", font(R.id.textview13));
		assertEquals("fonts/font_3.ttf", font(R.id.textview14));
		assertEquals(View.GONE, view(R.id.setting).getVisibility());
		assertEquals(View.GONE, view(R.id.imageview1).getVisibility());
		assertEquals(0xFF212121, fill(view(R.id.setting)));
		assertEquals(40, ((GradientDrawable) view(R.id.setting).getBackground()).getCornerRadius(), 0);
		for (int i = 0; i < 8; i++) {
			assertEquals(TEXT_COLOURS[i], fill(view(TEXT_SWATCHES[i])));
			assertEquals(BACKGROUND_COLOURS[i], fill(view(BACKGROUND_SWATCHES[i])));
			assertEquals(50, ((GradientDrawable) view(TEXT_SWATCHES[i]).getBackground()).getCornerRadius(), 0);
		}
	}
	
	@Test
	public void eachMissingExtraStopsTheStart() {
		// Each row leaves out one of the three extras, and any one missing must stop the start
		// with NullPointerException.
		String[][] partial = {{"story", "s", "c", "c"}, {"toolbar", "t", "c", "c"}, {"toolbar", "t", "story", "s"}};
		for (String[] extras : partial) {
			assertThrows(NullPointerException.class, () -> Robolectric.buildActivity(StoryActivity.class, intent(extras)).setup());
		}
	}
	
	/**
	 * The back icon goes INVISIBLE, keeping its place in the layout, while the settings icon goes
	 * GONE; closing undoes all four changes.
	 */
	@Test
	public void settingIconOpensThePanelAndCloseIconClosesIt() {
		view(R.id.setting_icon).performClick();
		assertEquals(View.VISIBLE, view(R.id.setting).getVisibility());
		assertEquals(View.INVISIBLE, view(R.id.back_icon).getVisibility());
		assertEquals(View.GONE, view(R.id.setting_icon).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.imageview1).getVisibility());
		view(R.id.imageview1).performClick();
		assertEquals(View.GONE, view(R.id.setting).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.back_icon).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.setting_icon).getVisibility());
		assertEquals(View.GONE, view(R.id.imageview1).getVisibility());
	}
	
	@Test
	public void backIconAndSystemBackFinish() throws InterruptedException {
		view(R.id.back_icon).performClick();
		assertTrue(activity.isFinishing());
		// Once the screen is gone its timer no longer sets the text size.
		controller.pause().stop().destroy();
		// Letting queued work run out first means only a timer still alive after destroy could
		// change the 40 set next.
		waitForTimer(100);
		this.<TextView>view(R.id.storyline_text).setTextSize(40);
		waitForTimer(100);
		assertEquals(sp(40), this.<TextView>view(R.id.storyline_text).getTextSize(), 0);
		// The first screen is destroyed, so a second one, with short extras, tests system back.
		StoryActivity other = Robolectric.buildActivity(StoryActivity.class, intent("toolbar", "t", "story", "s", "c", "c")).setup().get();
		other.onBackPressed();
		assertTrue(other.isFinishing());
	}
	
	@Test
	public void labelTapToastsTheTitle() {
		view(R.id.textview15).performClick();
		assertEquals("গল্প - রাজা", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void checkedSliderSetsTheSizeAndUncheckedOnlyMovesTheLabel() throws InterruptedException {
		SeekBar seekbar = view(R.id.seekbar1);
		TextView story = view(R.id.storyline_text);
		TextView preview = view(R.id.textview4);
		// Called directly, since setProgress never calls onStartTrackingTouch; a drag start
		// vibrates 50 ms.
		shadowOf(seekbar).getOnSeekBarChangeListener().onStartTrackingTouch(seekbar);
		assertEquals(50, buzz());
		
		// Checked, progress 24 sets both story and preview to 24 sp and both labels to 24.
		this.<CheckBox>view(R.id.checkbox1).setChecked(true);
		seekbar.setProgress(24);
		assertEquals(sp(24), story.getTextSize(), 0);
		assertEquals(sp(24), preview.getTextSize(), 0);
		assertEquals("24", text(R.id.textview5));
		assertEquals("24", text(R.id.textview7));
		
		// Unchecked, progress 30 moves only textview7; textview5 and the story keep 24.
		this.<CheckBox>view(R.id.checkbox1).setChecked(false);
		seekbar.setProgress(30);
		assertEquals("30", text(R.id.textview7));
		assertEquals("24", text(R.id.textview5));
		assertEquals(sp(24), story.getTextSize(), 0);
		// The timer puts back the stored size over any other change.
		story.setTextSize(40);
		preview.setTextSize(40);
		waitForTimer(100);
		assertEquals(sp(24), story.getTextSize(), 0);
		assertEquals(sp(24), preview.getTextSize(), 0);
	}
	
	@Test
	public void fontLabelsSetTheStoryAndPreviewFont() {
		// Each label tap sets its font on story and preview; taps vibrate 100 ms, against 50 for a
		// drag start.
		int[] labels = {R.id.textview11, R.id.textview12, R.id.textview13, R.id.textview14};
		String[] fonts = {"li_hasan_jolchobi", "font_1", "font_2", "font_3"};
		for (int i = 0; i < 4; i++) {
			view(labels[i]).performClick();
			assertEquals("fonts/" + fonts[i] + ".ttf", font(R.id.storyline_text));
			assertEquals("fonts/" + fonts[i] + ".ttf", font(R.id.textview4));
		}
		assertEquals(100, buzz());
	}
	
	@Test
	public void textSwatchesColourTheTextAndTheTitleDarker() {
		// Six texts take TEXT_COLOURS[i], while the chapter label and title take the paired
		// TITLE_COLOURS[i].
		int[] texts = {R.id.storyline_text, R.id.textview4, R.id.textview11, R.id.textview12, R.id.textview13, R.id.textview14};
		for (int i = 0; i < 8; i++) {
			view(TEXT_SWATCHES[i]).performClick();
			for (int id : texts) {
				assertEquals(TEXT_COLOURS[i], this.<TextView>view(id).getCurrentTextColor());
			}
			assertEquals(TITLE_COLOURS[i], this.<TextView>view(R.id.textview15).getCurrentTextColor());
			assertEquals(TITLE_COLOURS[i], this.<TextView>view(R.id.story_name_text).getCurrentTextColor());
		}
		assertEquals(100, buzz());
	}
	
	@Test
	public void backgroundSwatchesColourStatusBarToolbarAndPage() {
		// Toolbar and Father get plain ColorDrawable backgrounds of the same colour as the status
		// bar.
		for (int i = 0; i < 8; i++) {
			view(BACKGROUND_SWATCHES[i]).performClick();
			assertEquals(BACKGROUND_COLOURS[i], activity.getWindow().getStatusBarColor());
			assertEquals(BACKGROUND_COLOURS[i], ((ColorDrawable) view(R.id.Toolbar).getBackground()).getColor());
			assertEquals(BACKGROUND_COLOURS[i], ((ColorDrawable) view(R.id.Father).getBackground()).getColor());
		}
		assertEquals(100, buzz());
	}
	
	@Test
	public void stoppingShowsOneRewardedAd() {
		// Clearing drops setup's log lines, so only what pause and stop cause is counted; the ad
		// stub logs once per show with its unit id.
		ShadowLog.clear();
		controller.pause().stop();
		assertEquals(1, ShadowLog.getLogsForTag("RewardedAd").size());
		assertTrue(ShadowLog.getLogsForTag("RewardedAd").get(0).msg.contains("ca-app-pub-0000000000000000/0000000000"));
	}
	
	/**
	 * After a down and 300 ms the view sits at scale 0.88 with elevation 1; after an up it settles
	 * at scale 1 with elevation 25.
	 */
	@Test
	public void clickAnimShrinksOnDownAndSettlesOnUp() throws InterruptedException {
		View target = view(R.id.textview4);
		activity._clickAnim(target);
		long now = SystemClock.uptimeMillis();
		target.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		waitForTimer(300);
		assertEquals(0.88f, target.getScaleX(), 0.001);
		assertEquals(0.88f, target.getScaleY(), 0.001);
		assertEquals(1, target.getElevation(), 0.001);
		target.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		waitForTimer(300);
		assertEquals(1, target.getScaleX(), 0.001);
		assertEquals(1, target.getScaleY(), 0.001);
		assertEquals(25, target.getElevation(), 0.001);
	}
	
	@Test
	public void helperCalls() {
		activity.showMessage("hi");
		assertEquals("hi", ShadowToast.getTextOfLatestToast());
		
		View story = view(R.id.storyline_text);
		int[] location = new int[2];
		story.getLocationInWindow(location);
		// The X and Y helpers must match the two halves of getLocationInWindow.
		assertEquals(location[0], activity.getLocationX(story));
		assertEquals(location[1], activity.getLocationY(story));
		
		Set<Integer> drawn = new HashSet<>();
		// All of 3, 4 and 5 and nothing else must appear, so both bounds are inclusive; 300 draws
		// miss a value with odds under 3 × (2/3)^300.
		for (int i = 0; i < 300; i++) {
			drawn.add(activity.getRandom(3, 5));
		}
		assertEquals(new HashSet<>(Arrays.asList(3, 4, 5)), drawn);
		
		ListView list = new ListView(activity);
		// setItemChecked does nothing without a choice mode; after unchecking 1, positions 0 and 2
		// come back as doubles in ascending order.
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"a", "b", "c"}));
		list.setItemChecked(0, true);
		list.setItemChecked(1, true);
		list.setItemChecked(1, false);
		list.setItemChecked(2, true);
		assertEquals(Arrays.asList(0.0, 2.0), activity.getCheckedItemPositionsToArray(list));
		
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		assertEquals(10 * metrics.density, activity.getDip(10), 0.001);
		assertEquals(metrics.widthPixels, activity.getDisplayWidthPixels());
		assertEquals(metrics.heightPixels, activity.getDisplayHeightPixels());
		
		View swatch = view(R.id.linear16);
		// The colour gains full alpha, giving 0xFF123456, and the radius 12.7 is cut to 12.
		activity._setCornerRedius(swatch, 12.7, "#123456");
		assertEquals(0xFF123456, fill(swatch));
		assertEquals(12, ((GradientDrawable) swatch.getBackground()).getCornerRadius(), 0);
	}
}
