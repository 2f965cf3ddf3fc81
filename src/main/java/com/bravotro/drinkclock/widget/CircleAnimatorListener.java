package com.bravotro.drinkclock.widget;

import android.animation.ValueAnimator;

/**
 * Forwards every animation frame of a ValueAnimator to
 * CircleProgressBar.onProgressAnimationUpdate, so the bar redraws from the animator's current
 * value; the strong reference keeps the bar reachable while the animator runs.
 */
final class CircleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

  private final CircleProgressBar receiver;

  private CircleAnimatorListener(CircleProgressBar receiver) {
    this.receiver = receiver;
  }

  /**
   * Callers get the listener only through this factory, because the constructor is private.
   */
  public static ValueAnimator.AnimatorUpdateListener create(CircleProgressBar receiver) {
    return new CircleAnimatorListener(receiver);
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator) {
    receiver.onProgressAnimationUpdate(animator);
  }

}
