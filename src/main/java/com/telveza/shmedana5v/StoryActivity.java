/*
 * Shows one story passed in through the launching intent's "toolbar", "story" and "c" extras, with
 * a settings panel that restyles it on the fly. initialize binds every view and attaches the click
 * and seek listeners, then initializeLogic fills in the text, sets the fonts and swatch
 * backgrounds, and starts a repeating timer task. The text of textview5 serves as the stored font
 * size: the seek bar listener writes to it, and both that listener and the timer read it back
 * whenever checkbox1 is unchecked. One Timer runs both the size task and the press animation
 * tasks, and onDestroy cancels it; onStop loads and shows a rewarded ad.
 */
package com.telveza.shmedana5v;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class StoryActivity extends AppCompatActivity {
	
	/**
	 * The single Timer shared by textSizeTask and every clickAnimTask. After onDestroy cancels it,
	 * any further schedule call on it throws IllegalStateException.
	 */
	private Timer _timer = new Timer();
	
	private LinearLayout Toolbar;
	private LinearLayout Father;
	private ImageView imageview1;
	private ImageView setting_icon;
	private LinearLayout linear8;
	private ImageView back_icon;
	private TextView textview15;
	private ScrollView setting;
	private ScrollView storyline;
	private LinearLayout linear12;
	private TextView textview6;
	private LinearLayout linear13;
	private SeekBar seekbar1;
	private LinearLayout linear14;
	private TextView textview8;
	private LinearLayout linear34;
	private TextView textview9;
	private LinearLayout linear36;
	private TextView textview10;
	private TextView textview11;
	private TextView textview12;
	private TextView textview13;
	private TextView textview14;
	private CheckBox checkbox1;
	private TextView textview7;
	private TextView textview5;
	private TextView textview4;
	private LinearLayout linear15;
	private LinearLayout linear35;
	private LinearLayout linear17;
	private LinearLayout linear18;
	private LinearLayout linear19;
	private LinearLayout linear20;
	private LinearLayout linear21;
	private LinearLayout linear22;
	private LinearLayout linear16;
	private LinearLayout linear23;
	private LinearLayout linear25;
	private LinearLayout linear37;
	private LinearLayout linear27;
	private LinearLayout linear28;
	private LinearLayout linear29;
	private LinearLayout linear30;
	private LinearLayout linear31;
	private LinearLayout linear32;
	private LinearLayout linear26;
	private LinearLayout linear33;
	private LinearLayout linear10;
	private TextView story_name_text;
	private LinearLayout linear11;
	private TextView storyline_text;
	
	private SharedPreferences share;
	private Vibrator vibrator;
	private Intent i = new Intent();
	private RewardedAd rewardedAd;
	/**
	 * The repeating task from initializeLogic that reapplies the stored text size. It is kept so
	 * that it runs on _timer until that timer is cancelled.
	 */
	private TimerTask textSizeTask;
	private ObjectAnimator anim = new ObjectAnimator();
	/**
	 * Holds the most recently scheduled press or release task, so that ACTION_UP in _clickAnim can
	 * cancel a press task that has not run yet.
	 */
	private TimerTask clickAnimTask;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.story);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		Toolbar = findViewById(R.id.Toolbar);
		Father = findViewById(R.id.Father);
		imageview1 = findViewById(R.id.imageview1);
		setting_icon = findViewById(R.id.setting_icon);
		linear8 = findViewById(R.id.linear8);
		back_icon = findViewById(R.id.back_icon);
		textview15 = findViewById(R.id.textview15);
		setting = findViewById(R.id.setting);
		storyline = findViewById(R.id.storyline);
		linear12 = findViewById(R.id.linear12);
		textview6 = findViewById(R.id.textview6);
		linear13 = findViewById(R.id.linear13);
		seekbar1 = findViewById(R.id.seekbar1);
		linear14 = findViewById(R.id.linear14);
		textview8 = findViewById(R.id.textview8);
		linear34 = findViewById(R.id.linear34);
		textview9 = findViewById(R.id.textview9);
		linear36 = findViewById(R.id.linear36);
		textview10 = findViewById(R.id.textview10);
		textview11 = findViewById(R.id.textview11);
		textview12 = findViewById(R.id.textview12);
		textview13 = findViewById(R.id.textview13);
		textview14 = findViewById(R.id.textview14);
		checkbox1 = findViewById(R.id.checkbox1);
		textview7 = findViewById(R.id.textview7);
		textview5 = findViewById(R.id.textview5);
		textview4 = findViewById(R.id.textview4);
		linear15 = findViewById(R.id.linear15);
		linear35 = findViewById(R.id.linear35);
		linear17 = findViewById(R.id.linear17);
		linear18 = findViewById(R.id.linear18);
		linear19 = findViewById(R.id.linear19);
		linear20 = findViewById(R.id.linear20);
		linear21 = findViewById(R.id.linear21);
		linear22 = findViewById(R.id.linear22);
		linear16 = findViewById(R.id.linear16);
		linear23 = findViewById(R.id.linear23);
		linear25 = findViewById(R.id.linear25);
		linear37 = findViewById(R.id.linear37);
		linear27 = findViewById(R.id.linear27);
		linear28 = findViewById(R.id.linear28);
		linear29 = findViewById(R.id.linear29);
		linear30 = findViewById(R.id.linear30);
		linear31 = findViewById(R.id.linear31);
		linear32 = findViewById(R.id.linear32);
		linear26 = findViewById(R.id.linear26);
		linear33 = findViewById(R.id.linear33);
		linear10 = findViewById(R.id.linear10);
		story_name_text = findViewById(R.id.story_name_text);
		linear11 = findViewById(R.id.linear11);
		storyline_text = findViewById(R.id.storyline_text);
		share = getSharedPreferences("share", Activity.MODE_PRIVATE);
		// Gives the short haptic feedback used by the seek bar and by every font, color and
		// background listener below.
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		
		// Closes the settings panel. It hides the panel and this close icon, and shows the back
		// and settings icons again, which undoes setting_icon's handler step for step.
		imageview1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				setting.setVisibility(View.GONE);
				back_icon.setVisibility(View.VISIBLE);
				imageview1.setVisibility(View.GONE);
				setting_icon.setVisibility(View.VISIBLE);
			}
		});
		
		// Opens the settings panel. The back icon becomes INVISIBLE rather than GONE, so it keeps
		// its space in the toolbar and the layout does not shift while the panel is open.
		setting_icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				setting.setVisibility(View.VISIBLE);
				back_icon.setVisibility(View.INVISIBLE);
				setting_icon.setVisibility(View.GONE);
				imageview1.setVisibility(View.VISIBLE);
			}
		});
		
		back_icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
			}
		});
		
		textview15.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Shows a fixed prefix plus the "toolbar" extra through
				// SketchwareUtil.showMessage. String.concat throws NullPointerException if the
				// extra is absent.
				SketchwareUtil.showMessage(getApplicationContext(), "গল্প - ".concat(getIntent().getStringExtra("toolbar")));
			}
		});
		
		// The checkbox decides what the seek bar does. While it is checked, progress sets the size
		// directly. While it is unchecked, the slider only updates its readout and the stored size
		// stays in force.
		seekbar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(final SeekBar _seekBar, final int _progressValue, final boolean _fromUser) {
				// Unchecked path: the size is reparsed from textview5's text instead of taken from
				// progress. A non-numeric text there would throw NumberFormatException. The (int)
				// cast truncates a stored "17.9" to 17sp.
				if (!checkbox1.isChecked()) {
					storyline_text.setTextSize((int)Double.parseDouble(textview5.getText().toString()));
					textview4.setTextSize((int)Double.parseDouble(textview5.getText().toString()));
				}
				// Checked path, for example progress 18: both views are set to 18sp, and textview5
				// becomes "18", which the timer and the unchecked path use after the box is
				// cleared.
				if (checkbox1.isChecked()) {
					storyline_text.setTextSize(_progressValue);
					textview4.setTextSize(_progressValue);
					textview5.setText(String.valueOf(_progressValue));
				}
				// The readout follows the slider in both modes, so in unchecked mode it can differ
				// from the size actually shown.
				textview7.setText(String.valueOf(_progressValue));
			}
			@Override
			public void onStartTrackingTouch(final SeekBar _seekBar) {
				// Vibrates for 50 ms once per drag, when the touch begins, not on each progress
				// step.
				vibrator.vibrate(50);
			}
			
			@Override
			public void onStopTrackingTouch(final SeekBar _seekBar) {
				
			}
		});
		
		// The four font labels each apply their own asset font to the same pair of views,
		// storyline_text and textview4, and vibrate for 100 ms. createFromAsset builds a new
		// Typeface on every click and fails with a RuntimeException if the asset path is not
		// present.
		textview11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				storyline_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/li_hasan_jolchobi.ttf"), Typeface.NORMAL);
				textview4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/li_hasan_jolchobi.ttf"), Typeface.NORMAL);
				vibrator.vibrate(100);
			}
		});
		
		textview12.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				storyline_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font_1.ttf"), Typeface.NORMAL);
				textview4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font_1.ttf"), Typeface.NORMAL);
				vibrator.vibrate(100);
			}
		});
		
		textview13.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				storyline_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font_2.ttf"), Typeface.NORMAL);
				textview4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font_2.ttf"), Typeface.NORMAL);
				vibrator.vibrate(100);
			}
		});
		
		textview14.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				storyline_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font_3.ttf"), Typeface.NORMAL);
				textview4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font_3.ttf"), Typeface.NORMAL);
				vibrator.vibrate(100);
			}
		});
		
		// The eight text color swatches all follow one pattern. The story text, textview4 and the
		// four font labels get one color, and textview15 and the title get a second, related
		// value. Every swatch sets all eight views, so the last swatch tapped fully decides the
		// text colors.
		linear17.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				storyline_text.setTextColor(0xFF4FC3F7);
				textview4.setTextColor(0xFF4FC3F7);
				textview11.setTextColor(0xFF4FC3F7);
				textview12.setTextColor(0xFF4FC3F7);
				textview13.setTextColor(0xFF4FC3F7);
				textview14.setTextColor(0xFF4FC3F7);
				textview15.setTextColor(0xFF03A9F4);
				story_name_text.setTextColor(0xFF03A9F4);
				vibrator.vibrate(100);
			}
		});
		
		linear18.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				storyline_text.setTextColor(0xFFEEEEEE);
				textview4.setTextColor(0xFFEEEEEE);
				textview11.setTextColor(0xFFEEEEEE);
				textview12.setTextColor(0xFFEEEEEE);
				textview13.setTextColor(0xFFEEEEEE);
				textview14.setTextColor(0xFFEEEEEE);
				textview15.setTextColor(0xFFFFFFFF);
				story_name_text.setTextColor(0xFFFFFFFF);
				vibrator.vibrate(100);
			}
		});
		
		linear19.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				storyline_text.setTextColor(0xFFF06292);
				textview4.setTextColor(0xFFF06292);
				textview11.setTextColor(0xFFF06292);
				textview12.setTextColor(0xFFF06292);
				textview13.setTextColor(0xFFF06292);
				textview14.setTextColor(0xFFF06292);
				textview15.setTextColor(0xFFE91E63);
				story_name_text.setTextColor(0xFFE91E63);
				vibrator.vibrate(100);
			}
		});
		
		linear20.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				storyline_text.setTextColor(0xFF9575CD);
				textview4.setTextColor(0xFF9575CD);
				textview11.setTextColor(0xFF9575CD);
				textview12.setTextColor(0xFF9575CD);
				textview13.setTextColor(0xFF9575CD);
				textview14.setTextColor(0xFF9575CD);
				textview15.setTextColor(0xFF673AB7);
				story_name_text.setTextColor(0xFF673AB7);
				vibrator.vibrate(100);
			}
		});
		
		linear21.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				storyline_text.setTextColor(0xFFFFB74D);
				textview4.setTextColor(0xFFFFB74D);
				textview11.setTextColor(0xFFFFB74D);
				textview12.setTextColor(0xFFFFB74D);
				textview13.setTextColor(0xFFFFB74D);
				textview14.setTextColor(0xFFFFB74D);
				textview15.setTextColor(0xFFFF9800);
				story_name_text.setTextColor(0xFFFF9800);
				vibrator.vibrate(100);
			}
		});
		
		linear22.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				storyline_text.setTextColor(0xFFA1887F);
				textview4.setTextColor(0xFFA1887F);
				textview11.setTextColor(0xFFA1887F);
				textview12.setTextColor(0xFFA1887F);
				textview13.setTextColor(0xFFA1887F);
				textview14.setTextColor(0xFFA1887F);
				textview15.setTextColor(0xFF795548);
				story_name_text.setTextColor(0xFF795548);
				vibrator.vibrate(100);
			}
		});
		
		linear16.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				storyline_text.setTextColor(0xFFFF7043);
				textview4.setTextColor(0xFFFF7043);
				textview11.setTextColor(0xFFFF7043);
				textview12.setTextColor(0xFFFF7043);
				textview13.setTextColor(0xFFFF7043);
				textview14.setTextColor(0xFFFF7043);
				textview15.setTextColor(0xFFFF5722);
				story_name_text.setTextColor(0xFFFF5722);
				vibrator.vibrate(100);
			}
		});
		
		linear23.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				storyline_text.setTextColor(0xFFFFF59D);
				textview4.setTextColor(0xFFFFF59D);
				textview11.setTextColor(0xFFFFF59D);
				textview12.setTextColor(0xFFFFF59D);
				textview13.setTextColor(0xFFFFF59D);
				textview14.setTextColor(0xFFFFF59D);
				textview15.setTextColor(0xFFFFEB3B);
				story_name_text.setTextColor(0xFFFFEB3B);
				vibrator.vibrate(100);
			}
		});
		
		// The eight background swatches all follow one pattern: the toolbar and the root layout
		// get the same color. The status bar is recolored only above KitKat. Clearing
		// FLAG_TRANSLUCENT_STATUS and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are both needed
		// before setStatusBarColor has a visible effect.
		linear27.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
					getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
					getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
					getWindow().setStatusBarColor(0xFF80DEEA);
				}
				Toolbar.setBackgroundColor(0xFF80DEEA);
				Father.setBackgroundColor(0xFF80DEEA);
				vibrator.vibrate(100);
			}
		});
		
		linear28.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
					getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
					getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
					getWindow().setStatusBarColor(0xFF6D4C41);
				}
				Toolbar.setBackgroundColor(0xFF6D4C41);
				Father.setBackgroundColor(0xFF6D4C41);
				vibrator.vibrate(100);
			}
		});
		
		linear29.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
					getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
					getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
					getWindow().setStatusBarColor(0xFF3949AB);
				}
				Toolbar.setBackgroundColor(0xFF3949AB);
				Father.setBackgroundColor(0xFF3949AB);
				vibrator.vibrate(100);
			}
		});
		
		linear30.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
					getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
					getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
					getWindow().setStatusBarColor(0xFFC0CA33);
				}
				Toolbar.setBackgroundColor(0xFFC0CA33);
				Father.setBackgroundColor(0xFFC0CA33);
				vibrator.vibrate(100);
			}
		});
		
		linear31.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
					getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
					getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
					getWindow().setStatusBarColor(0xFF43A047);
				}
				Toolbar.setBackgroundColor(0xFF43A047);
				Father.setBackgroundColor(0xFF43A047);
				vibrator.vibrate(100);
			}
		});
		
		linear32.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
					getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
					getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
					getWindow().setStatusBarColor(0xFFF4511E);
				}
				Toolbar.setBackgroundColor(0xFFF4511E);
				Father.setBackgroundColor(0xFFF4511E);
				vibrator.vibrate(100);
			}
		});
		
		linear26.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
					getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
					getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
					getWindow().setStatusBarColor(0xFF000000);
				}
				Toolbar.setBackgroundColor(0xFF000000);
				Father.setBackgroundColor(0xFF000000);
				vibrator.vibrate(100);
			}
		});
		
		linear33.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
					getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
					getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
					getWindow().setStatusBarColor(0xFF546E7A);
				}
				Toolbar.setBackgroundColor(0xFF546E7A);
				Father.setBackgroundColor(0xFF546E7A);
				vibrator.vibrate(100);
			}
		});
	}
	
	private void initializeLogic() {
		// "".concat(x) only copies x, and it throws NullPointerException when x is null. The
		// launching intent must therefore supply the "toolbar", "story" and "c" extras, or the
		// activity fails during onCreate.
		story_name_text.setText("".concat(getIntent().getStringExtra("toolbar")));
		storyline_text.setText("".concat(getIntent().getStringExtra("story")));
		textview15.setText("".concat(getIntent().getStringExtra("c")));
		// The title and textview15 get their font once here. The font labels change only the story
		// body and textview4.
		story_name_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/unicode.ttf"), Typeface.NORMAL);
		textview15.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/unicode.ttf"), Typeface.NORMAL);
		// Lets the reader long-press to select and copy parts of the story text.
		storyline_text.setTextIsSelectable(true);
		// Keeps the text size at the stored value while the checkbox is unchecked
		textSizeTask = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (!checkbox1.isChecked()) {
							storyline_text.setTextSize((int)Double.parseDouble(textview5.getText().toString()));
							textview4.setTextSize((int)Double.parseDouble(textview5.getText().toString()));
						}
					}
				});
			}
		};
		// Starts after 1 ms and repeats every 10 ms, about 100 posts per second to the UI thread
		// for as long as the timer lives. Fixed-rate scheduling means runs that fall behind are
		// run in quick succession to catch up.
		_timer.scheduleAtFixedRate(textSizeTask, 1, 10);
		// Each font label is shown in the font it applies, so it previews that font.
		textview11.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/li_hasan_jolchobi.ttf"), Typeface.NORMAL);
		textview12.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font_1.ttf"), Typeface.NORMAL);
		textview13.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font_2.ttf"), Typeface.NORMAL);
		textview14.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font_3.ttf"), Typeface.NORMAL);
		// Starts with the panel closed and the close icon hidden, so setting_icon is the only way
		// to open the panel, as its handler expects.
		setting.setVisibility(View.GONE);
		imageview1.setVisibility(View.GONE);
		// Each swatch is painted with the same color its click handler applies, as a rounded chip.
		// The panel itself gets a dark 40px rounded background.
		_setCornerRedius(setting, 40, "#212121");
		_setCornerRedius(linear16, 50, "#FF7043");
		_setCornerRedius(linear17, 50, "#4FC3F7");
		_setCornerRedius(linear18, 50, "#eeeeee");
		_setCornerRedius(linear19, 50, "#f06292");
		_setCornerRedius(linear20, 50, "#9575cd");
		_setCornerRedius(linear21, 50, "#ffb74d");
		_setCornerRedius(linear22, 50, "#A1887F");
		_setCornerRedius(linear23, 50, "#fff59d");
		_setCornerRedius(linear26, 50, "#000000");
		_setCornerRedius(linear27, 50, "#80deea");
		_setCornerRedius(linear28, 50, "#6d4c41");
		_setCornerRedius(linear29, 50, "#3949ab");
		_setCornerRedius(linear30, 50, "#c0ca33");
		_setCornerRedius(linear31, 50, "#43a047");
		_setCornerRedius(linear32, 50, "#f4511e");
		_setCornerRedius(linear33, 50, "#546e7a");
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		// Only delegates to the base class. No request code is handled here.
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onBackPressed() {
		// Closes the activity directly, the same as tapping back_icon.
		finish();
	}
	/**
	 * Runs on every stop, including when the app goes to the background and when the activity
	 * finishes. Each stop starts a new ad load, and the ad is shown as soon as it loads.
	 */
	@Override
	public void onStop() {
		super.onStop();
		
		// Loads a rewarded ad and shows it as soon as it is ready
		RewardedAd.load(StoryActivity.this, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
			@Override
			public void onAdLoaded(@NonNull RewardedAd _rewardedAd) {
				if (_rewardedAd != null) {
					// The loaded ad is shown right away and is not stored in the rewardedAd field.
					// The reward callback is empty, so earning the reward changes nothing here.
					_rewardedAd.show(StoryActivity.this, new OnUserEarnedRewardListener() {
						@Override
						public void onUserEarnedReward(@NonNull RewardItem _rewardItem) {
							
						}
					});
				}
			}
		});
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the repeating size task and any pending animation task. The views belong to a
		// destroyed activity, and a cancelled Timer cannot be rescheduled.
		_timer.cancel();
	}
	
	
	/**
	 * Replaces the view's background with a new solid GradientDrawable. Color.parseColor accepts
	 * "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException otherwise. The radius is in
	 * pixels, truncated to an int, so 40.0 gives 40px corners on all four corners.
	 */
	public void _setCornerRedius(final View _view, final double _round, final String _color) {
		android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
		gd.setColor(Color.parseColor(_color)); gd.setCornerRadius((int)_round); _view.setBackground(gd);
	}
	
	
	/**
	 * Gives a view a press-and-release bounce. On press it shrinks to 0.9 and rises to elevation 5
	 * in 70 ms, then settles at 0.88 and elevation 1. On release it grows to 1.10 with elevation
	 * 40, then returns to scale 1 and elevation 25 after 100 ms.
	 */
	public void _clickAnim(final View _target) {
		_target.setOnTouchListener(new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event){
				switch (event.getAction()){
					case MotionEvent.ACTION_DOWN:{
						_shadAnim(_target, "elevation", 5, 70);
						_shadAnim(_target, "scaleX", 0.9, 70);
						_shadAnim(_target, "scaleY", 0.9, 70);
						// The follow-up step runs on the Timer thread after the first animation's
						// 70 ms, so it is posted back to the UI thread before the animators start.
						clickAnimTask = new TimerTask() {
							@Override
							public void run() {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										_shadAnim(_target, "elevation", 1, 100);
										_shadAnim(_target, "scaleX", 0.88, 100);
										_shadAnim(_target, "scaleY", 0.88, 100);
									}
								});
							}
						};
						_timer.schedule(clickAnimTask, 70);
						break;
					}
					case MotionEvent.ACTION_UP:{
						// Cancels a press follow-up that has not run yet, so it cannot shrink the
						// view again after release. This assumes ACTION_DOWN came first, or
						// clickAnimTask is null here and the call throws.
						clickAnimTask.cancel();
						_shadAnim(_target, "elevation", 40, 100);
						_shadAnim(_target, "scaleX", 1.10, 100);
						_shadAnim(_target, "scaleY", 1.10, 100);
						clickAnimTask = new TimerTask() {
							@Override
							public void run() {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										_shadAnim(_target, "elevation", 25, 100);
										_shadAnim(_target, "scaleX", 1, 100);
										_shadAnim(_target, "scaleY", 1, 100);
									}
								});
							}
						};
						_timer.schedule(clickAnimTask, 100);
						break;
					}
					// Moves and ACTION_CANCEL end up here, so a cancelled gesture runs no release
					// animation and leaves the view at its pressed scale.
					default:
					break;
				}
				// Returning false leaves the event unconsumed, so the view's own click listener
				// still receives the tap.
				return false;
			}
		});
	}
	
	
	/**
	 * Animates a named float property, such as "scaleX" or "elevation", through its setter. With a
	 * single value the animation runs from the property's current value to _value, so calls made
	 * in quick succession continue from wherever the last one left off.
	 */
	public void _shadAnim(final View _view, final String _propertyName, final double _value, final double _duration) {
		ObjectAnimator animator = new ObjectAnimator();
		animator.setTarget(_view);
		animator.setPropertyName(_propertyName);
		animator.setFloatValues((float) _value);
		animator.setDuration((long) _duration);
		animator.start();
		animator.setInterpolator(new android.view.animation.LinearInterpolator());
		animator.start();
	}
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
}
