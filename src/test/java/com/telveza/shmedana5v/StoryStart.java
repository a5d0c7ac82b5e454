/*
 * Starts StoryActivity under Robolectric with toolbar, story and c extras copied from system
 * properties of those names, then prints the title, chapter label and story text it shows. A
 * property not given puts null under that name.
 */
package com.telveza.shmedana5v;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, not a test: does what the calling screen does, with the toolbar, story and c extras
 * taken from the system properties of those names, and prints what the screen then shows.
 * mvn test -Dtest=StoryStart -Dtoolbar=... -Dstory=... -Dc=...
 */
@RunWith(RobolectricTestRunner.class)
public class StoryStart {
	
	@Test
	public void start() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoryActivity.class);
		for (String name : new String[] {"toolbar", "story", "c"}) {
			intent.putExtra(name, System.getProperty(name));
		}
		// Only create, start and resume run, so unlike setup the window is never made visible.
		StoryActivity activity = Robolectric.buildActivity(StoryActivity.class, intent).create().start().resume().get();
		System.out.println("title: " + ((TextView) activity.findViewById(R.id.story_name_text)).getText());
		System.out.println("label: " + ((TextView) activity.findViewById(R.id.textview15)).getText());
		System.out.println("story: " + ((TextView) activity.findViewById(R.id.storyline_text)).getText());
	}
}
