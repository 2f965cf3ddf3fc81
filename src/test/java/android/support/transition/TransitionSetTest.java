/*
 * Checks TransitionSet ordering under Robolectric: play adds two recording Grow children, runs the
 * set over a real view tree and returns the first frame's events, while events keeps the full
 * sequence for each test to compare.
 */
package android.support.transition;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.util.AndroidRuntimeException;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

@RunWith(RobolectricTestRunner.class)
public class TransitionSetTest {
    /**
     * JUnit makes a new instance for each test, so each test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    /** A child that animates every view for its duration. */
    static class Grow extends Transition {
        final String tag;

        Grow(String tag) {
            this.tag = tag;
        }

        @Override
        public void captureStartValues(TransitionValues values) {
            // The start and end values differ, so the transition sees a change and asks for an
            // animator.
            values.values.put("grow", 0);
        }

        @Override
        public void captureEndValues(TransitionValues values) {
            values.values.put("grow", 1);
        }

        @Override
        public Animator createAnimator(ViewGroup root, TransitionValues start, TransitionValues end) {
            // No duration is set here; the animator takes the transition's duration, 300 ms from
            // the set.
            return ValueAnimator.ofFloat(0f, 1f);
        }
    }

    private Transition.TransitionListener record(final String tag) {
        return new TransitionListenerAdapter() {
            @Override
            public void onTransitionStart(Transition transition) {
                events.add(tag + " start");
            }

            @Override
            public void onTransitionEnd(Transition transition) {
                events.add(tag + " end");
            }
        };
    }

    /** Runs the set through TransitionManager on a small view tree; returns the events of frame 0. */
    private List<String> play(TransitionSet set) {
        set.addListener(record("set"));
        set.addTransition(new Grow("a").addListener(record("a")));
        set.addTransition(new Grow("b").addListener(record("b")));
        // Called after both children are added; durationReachesChildrenAndOrderingIsChecked shows
        // that children added later get it too.
        set.setDuration(300);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        root.addView(new TextView(activity));
        activity.setContentView(root);
        // Idles first so the layout is done before start values are captured.
        shadowOf(getMainLooper()).idle();
        TransitionManager.beginDelayedTransition(root, set);
        // A pre-draw pass captures end values and starts the animators synchronously; that is
        // frame 0.
        root.getViewTreeObserver().dispatchOnPreDraw();
        // Copied because events keeps growing while the looper idles.
        List<String> first = new ArrayList<>(events);
        // Two seconds covers both cases: 300 ms when together, or 300 + 300 = 600 ms in sequence.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        return first;
    }

    @Test
    public void sequenceStartsEachChildAfterThePreviousEnds() {
        // Ordering 1 is ORDERING_SEQUENTIAL, so only a starts on frame 0 and b waits for a to end.
        assertEquals(Arrays.asList("a start", "set start"), play(new TransitionSet().setOrdering(1)));
        assertEquals(Arrays.asList("a start", "set start", "a end", "b start", "b end", "set end"), events);
    }

    @Test
    public void togetherStartsAllChildrenAtOnce() {
        // The default ordering is together, so both children start on frame 0.
        assertEquals(Arrays.asList("a start", "set start", "b start"), play(new TransitionSet()));
        assertEquals(Arrays.asList("a start", "set start", "b start", "a end", "b end", "set end"), events);
    }

    @Test
    public void durationReachesChildrenAndOrderingIsChecked() {
        Transition a = new Grow("a");
        TransitionSet set = new TransitionSet().addTransition(a).setDuration(300);
        Transition b = new Grow("b");
        set.addTransition(b);
        assertEquals(300, a.getDuration());
        assertEquals(300, b.getDuration());
        // Only 0 and 1 are valid orderings, so 2 throws.
        assertThrows(AndroidRuntimeException.class, () -> set.setOrdering(2));
    }
}
