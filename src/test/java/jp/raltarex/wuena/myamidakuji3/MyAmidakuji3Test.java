/*
 * Starts the app through its launch intent under Robolectric and finds the ladder view in the
 * content frame. It then drives the view with down-touches at its centre, sent through the window.
 * After each touch the main looper is idled, so the view's handling has finished before the
 * assertions read its public counters and arrays. Expected tallies come from a separate trace of
 * the rungs stored in x[] and y[].
 */
package jp.raltarex.wuena.myamidakuji3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

// The app as Android starts it: its launcher activity, frames drawn by the host, touches on the window.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyAmidakuji3Test {

	private Activity activity;
	private MyAmidakuji3 view;

	@Before
	@SuppressWarnings("unchecked")
	public void launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The activity class is resolved from the package's launch intent, so the test starts
		// whichever activity the app declares as its launcher.
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		activity = Robolectric.buildActivity(launcher, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// setContentView places the view as the first child of the android.R.id.content frame.
		view = (MyAmidakuji3) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void launcherShowsTheLadder() throws Exception {
		// bitmap1 is read by reflection because the test cannot reach it directly.
		Field marker = MyAmidakuji3.class.getDeclaredField("bitmap1");
		marker.setAccessible(true);
		Bitmap tama = (Bitmap) marker.get(view);
		assertEquals(16, tama.getWidth());
		assertEquals(16, tama.getHeight());
		assertEquals(1, view.caunt);
		assertEquals(50, view.ct);
		assertArrayEquals(new int[10], tallies());
	}

	@Test
	public void touchTalliesTheEndOfTheTraceFromTheThirdLine() {
		// Four touches, each on a new ladder, stay below the automatic run.
		for (int t = 0; t < 4; t++) {
			int[] expected = tallies();
			touch();
			// traceEnd returns a column from 1 to 10, while the tally array is 0-based, so an end
			// at column 4 raises b4 at index 3.
			expected[traceEnd() - 1]++;
			assertArrayEquals(expected, tallies());
			assertEquals(0, view.flag);
		}
	}

	@Test
	public void fiveTouchesStartARunThatEndsAfterSeventyFiveTraces() {
		for (int t = 0; t < 4; t++) {
			touch();
		}
		assertEquals(4, sum());
		touch();
		assertEquals(1, view.flag5);
		assertEquals(0, view.caunt);
		assertEquals(75, sum());
	}

	@Test
	public void touchAfterTheRunClearsTheTalliesThenCountsAgain() {
		for (int t = 0; t < 5; t++) {
			touch();
		}
		touch();
		assertArrayEquals(new int[10], tallies());
		assertEquals(0, view.flag5);
		touch();
		assertEquals(1, sum());
	}

	@Test
	public void eachLadderHasFiftyDistinctRungsOnItsGapsHeights() {
		for (int draw = 0; draw < 5; draw++) {
			Set<Integer> rungs = new HashSet<>();
			for (int i = 1; i <= 50; i++) {
				int gap = gap(i);
				assertTrue(gap >= 1 && gap <= 9 && view.x[i] == 90 + 50 * gap);
				// Odd gaps sit at heights ending in 0 and even gaps at heights ending in 5, so
				// rungs on neighbouring gaps can never share a height.
				assertEquals(gap % 2 == 1 ? 0 : 5, view.y[i] % 10);
				assertTrue(view.y[i] >= 140 && view.y[i] <= 325);
				// y stays below 1000, so x * 1000 + y is a distinct key for each (x, y) pair.
				rungs.add(view.x[i] * 1000 + view.y[i]);
			}
			assertEquals(50, rungs.size());
			touch();
		}
	}

	// The bottom column (1 to 10) reached from column 3 through the ladder in x[] and y[].
	private int traceEnd() {
		int column = 3;
		int height = 0;
		while (true) {
			int next = Integer.MAX_VALUE;
			int step = 0;
			for (int i = 1; i <= 50; i++) {
				int gap = gap(i);
				// A rung on gap `column` leads right and a rung on gap `column - 1` leads left.
				// The loop keeps the highest rung strictly below the current height, so the rung
				// just crossed is never taken again.
				if ((gap == column || gap == column - 1) && view.y[i] > height && view.y[i] < next) {
					next = view.y[i];
					step = gap == column ? 1 : -1;
				}
			}
			// If no rung lies below the current height, the trace has reached the bottom of this
			// column.
			if (step == 0) {
				return column;
			}
			column += step;
			height = next;
		}
	}

	// The gap of rung i: gap g, from x 90 + 50 * g, lies between columns g and g+1.
	private int gap(int i) {
		// For example, x = 240 gives gap (240 - 90) / 50 = 3.
		return (view.x[i] - 90) / 50;
	}

	private int[] tallies() {
		return new int[] {view.b1, view.b2, view.b3, view.b4, view.b5, view.b6, view.b7, view.b8, view.b9, view.b10};
	}

	private int sum() {
		int sum = 0;
		for (int tally : tallies()) {
			sum += tally;
		}
		return sum;
	}

	private void touch() {
		long now = SystemClock.uptimeMillis();
		// Only ACTION_DOWN is sent, at the view's centre, with no matching up event.
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0);
		activity.getWindow().getDecorView().dispatchTouchEvent(down);
		down.recycle();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
