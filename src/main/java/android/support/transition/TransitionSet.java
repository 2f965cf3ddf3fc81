package android.support.transition;

import android.animation.TimeInterpolator;
import android.support.annotation.RestrictTo;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import static android.support.annotation.RestrictTo.Scope.LIBRARY_GROUP;

/**
 * Runs its child transitions as one unit, either all at once or one after another, depending on
 * the ordering.
 */
public class TransitionSet extends Transition {
    /**
     * Children that have not ended yet. The set reports its own end when this reaches zero.
     */
    private int pendingChildren;
    private boolean playTogether;
    /**
     * Makes the set report its start only once, however many children start. It is reset when the
     * last child ends.
     */
    private boolean started;
    private ArrayList<Transition> transitions;

    static class ChildListener extends TransitionListenerAdapter {
        TransitionSet transitionSet;

        ChildListener(TransitionSet transitionSet) {
            this.transitionSet = transitionSet;
        }

        @Override
        public void onTransitionStart(Transition transition) {
            // Only the first child to start triggers start(). Children that start later find
            // started already true.
            if (!this.transitionSet.started) {
                this.transitionSet.start();
                this.transitionSet.started = true;
            }
        }

        @Override
        public void onTransitionEnd(Transition transition) {
            // Each child is counted once, because this listener removes itself from the child
            // below.
            --this.transitionSet.pendingChildren;
            if (this.transitionSet.pendingChildren == 0) {
                this.transitionSet.started = false;
                this.transitionSet.end();
            }
            transition.removeListener(this);
        }
    }

    public TransitionSet() {
        this.transitions = new ArrayList<>();
        this.playTogether = true;
        this.started = false;
    }

    /**
     * Ordering 0 plays the children together and 1 plays them in sequence. Any other value throws
     * and leaves the ordering unchanged.
     */
    public TransitionSet setOrdering(int ordering) {
        switch (ordering) {
            case 0:
                this.playTogether = true;
                break;
            case 1:
                this.playTogether = false;
                break;
            default:
                throw new AndroidRuntimeException("Invalid parameter for TransitionSet ordering: " + ordering);
        }
        return this;
    }

    /**
     * The set becomes the child's parent. The child takes the set's duration only if that duration
     * is non-negative; otherwise it keeps its own.
     */
    public TransitionSet addTransition(Transition transition) {
        this.transitions.add(transition);
        transition.mParent = this;
        if (this.mDuration >= 0) {
            transition.setDuration(this.mDuration);
        }
        return this;
    }

    @Override
    public TransitionSet setDuration(long duration) {
        // The new value is stored first, so the check below sees it. A negative duration leaves
        // the children untouched.
        super.setDuration(duration);
        if (this.mDuration >= 0) {
            int numTransitions = this.transitions.size();
            for (int i = 0; i < numTransitions; i++) {
                this.transitions.get(i).setDuration(duration);
            }
        }
        return this;
    }

    @Override
    public TransitionSet setStartDelay(long startDelay) {
        return (TransitionSet) super.setStartDelay(startDelay);
    }

    @Override
    public TransitionSet setInterpolator(TimeInterpolator interpolator) {
        return (TransitionSet) super.setInterpolator(interpolator);
    }

    @Override
    public TransitionSet addListener(TransitionListener listener) {
        return (TransitionSet) super.addListener(listener);
    }

    @Override
    public TransitionSet removeListener(TransitionListener listener) {
        return (TransitionSet) super.removeListener(listener);
    }

    /**
     * One listener is shared by all children. The count starts at the number of children, so the
     * set ends after its last child ends.
     */
    private void addChildListeners() {
        ChildListener childListener = new ChildListener(this);
        for (Transition transition : this.transitions) {
            transition.addListener(childListener);
        }
        this.pendingChildren = this.transitions.size();
    }

    @Override
    @RestrictTo(LIBRARY_GROUP)
    protected void createAnimators(ViewGroup sceneRoot, TransitionValuesMaps startValues, TransitionValuesMaps endValues, ArrayList<TransitionValues> startValuesList, ArrayList<TransitionValues> endValuesList) {
        // The set's delay is added to every child when playing together, but only to the first
        // child in sequence, since later children wait for the one before them. Example: set delay
        // 100 with child delay 50 gives 150; child delay 0 gives 100.
        long startDelay = getStartDelay();
        int numTransitions = this.transitions.size();
        int i = 0;
        while (i < numTransitions) {
            Transition transition = this.transitions.get(i);
            if (startDelay > 0 && (this.playTogether || i == 0)) {
                long nextStartDelay = transition.getStartDelay();
                if (nextStartDelay > 0) {
                    transition.setStartDelay(nextStartDelay + startDelay);
                } else {
                    transition.setStartDelay(startDelay);
                }
            }
            transition.createAnimators(sceneRoot, startValues, endValues, startValuesList, endValuesList);
            i++;
        }
    }

    // Plays the children, either all at once or each one after the previous has ended.
    @Override
    @RestrictTo(LIBRARY_GROUP)
    protected void runAnimators() {
        // With no children, start and end are reported at once, so listeners still receive both
        // events.
        if (this.transitions.isEmpty()) {
            start();
            end();
            return;
        }
        // Listeners must be attached before any child starts, or the first start and early ends
        // would be missed.
        addChildListeners();
        if (this.playTogether) {
            for (Transition transition : this.transitions) {
                transition.runAnimators();
            }
        } else {
            // Each child is chained to start when the previous one ends. The chained listener
            // removes itself after firing once.
            for (int i = 1; i < this.transitions.size(); i++) {
                final Transition nextTransition = this.transitions.get(i);
                this.transitions.get(i - 1).addListener(new TransitionListenerAdapter() {
                    @Override
                    public void onTransitionEnd(Transition transition) {
                        nextTransition.runAnimators();
                        transition.removeListener(this);
                    }
                });
            }
            // Only the first child is started here; the others follow through the chain.
            Transition firstTransition = this.transitions.get(0);
            if (firstTransition != null) {
                firstTransition.runAnimators();
            }
        }
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        // A view reaches the children only if the set itself targets it. Every child that also
        // accepts the view captures into the same values object.
        if (isValidTarget(transitionValues.view)) {
            for (Transition child : this.transitions) {
                if (child.isValidTarget(transitionValues.view)) {
                    child.captureStartValues(transitionValues);
                    transitionValues.mTargetedTransitions.add(child);
                }
            }
        }
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        if (isValidTarget(transitionValues.view)) {
            for (Transition child : this.transitions) {
                if (child.isValidTarget(transitionValues.view)) {
                    child.captureEndValues(transitionValues);
                    transitionValues.mTargetedTransitions.add(child);
                }
            }
        }
    }

    @Override
    void capturePropagationValues(TransitionValues transitionValues) {
        // The set's own propagation values are captured before each child's.
        super.capturePropagationValues(transitionValues);
        int numTransitions = this.transitions.size();
        for (int i = 0; i < numTransitions; i++) {
            this.transitions.get(i).capturePropagationValues(transitionValues);
        }
    }

    @Override
    @RestrictTo(LIBRARY_GROUP)
    public void pause(View sceneRoot) {
        // Pausing is passed on to every child with the same scene root.
        super.pause(sceneRoot);
        int numTransitions = this.transitions.size();
        for (int i = 0; i < numTransitions; i++) {
            this.transitions.get(i).pause(sceneRoot);
        }
    }

    @Override
    @RestrictTo(LIBRARY_GROUP)
    public void resume(View sceneRoot) {
        super.resume(sceneRoot);
        int numTransitions = this.transitions.size();
        for (int i = 0; i < numTransitions; i++) {
            this.transitions.get(i).resume(sceneRoot);
        }
    }

    @Override
    String toString(String indent) {
        // Each child goes on a new line, indented two more spaces for each level of nesting.
        String result = super.toString(indent);
        for (int i = 0; i < this.transitions.size(); i++) {
            result = result + "\n" + this.transitions.get(i).toString(indent + "  ");
        }
        return result;
    }

    @Override
    public Transition clone() {
        // The clone gets a new list of cloned children. addTransition makes the clone their parent
        // and copies its duration onto them.
        TransitionSet clone = (TransitionSet) super.clone();
        clone.transitions = new ArrayList<>();
        int numTransitions = this.transitions.size();
        for (int i = 0; i < numTransitions; i++) {
            clone.addTransition(this.transitions.get(i).clone());
        }
        return clone;
    }
}
