/*
 * Simulates a finger gesture in Robolectric tests. It first finds a nine-dot view in an activity's
 * view tree by depth-first search. It then sends a down at the first dot, a move to every dot in
 * order, and an up at the last, each at the dot's laid-out center. Finally it runs the main looper
 * so the view's posted results land before the test checks them.
 */
package cn.com.garbeNo.view;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/** Draws a gesture on one of the app's nine-dot views, as a finger does: through each dot, then up. */
public class Gestures {

	/** Draws on the nine-dot view the screen shows. */
	public static void draw(android.app.Activity activity, int... dots) {
		draw(find(activity.getWindow().getDecorView()), dots);
	}

	/**
	 * Children are searched in index order, and null comes back when no such view exists.
	 */
	private static View find(View view) {
		if (view instanceof LoginGestureView || view instanceof SetGestureView || view instanceof GesturePwdDotView) {
			return view;
		}
		if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				View found = find(((android.view.ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	static void draw(View view, int... dots) {
		long time = SystemClock.uptimeMillis();
		// dots must not be empty, or dots[0] throws.
		touch(view, time, MotionEvent.ACTION_DOWN, dots[0]);
		for (int dot : dots) {
			touch(view, time, MotionEvent.ACTION_MOVE, dot);
		}
		touch(view, time, MotionEvent.ACTION_UP, dots[dots.length - 1]);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void touch(View view, long time, int action, int dot) {
		int[] at = center(view, dot);
		// All events share one down time, so the view reads them as a single gesture.
		MotionEvent event = MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, at[0], at[1], 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Where the view has laid out this dot (0-8, row by row). */
	private static int[] center(View view, int dot) {
		if (view instanceof LoginGestureView) {
			LoginGestureDot d = ((LoginGestureView) view).dots[dot];
			return new int[] { d.getCenterX(), d.getCenterY() };
		} else if (view instanceof SetGestureView) {
			SetGestureDot d = ((SetGestureView) view).dots[dot];
			return new int[] { d.getCenterX(), d.getCenterY() };
		}
		GesturePwdDotView v = (GesturePwdDotView) view;
		// Adding dotRadius to hitX and hitY gives the center, e.g. hitX 100 with radius 30 gives x
		// 130.
		return new int[] { v.dots[dot].hitX + v.dotRadius, v.dots[dot].hitY + v.dotRadius };
	}
}
