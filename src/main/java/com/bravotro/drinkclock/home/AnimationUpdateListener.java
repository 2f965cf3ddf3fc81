/*
 * Forwards every animator frame to HomeFragment.onAnimationUpdate, passing the same animator so
 * the fragment can read its current value.
 */
package com.bravotro.drinkclock.home;

import android.animation.ValueAnimator;

final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  private final HomeFragment fragment;

  private AnimationUpdateListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static ValueAnimator.AnimatorUpdateListener create(HomeFragment fragment) {
    return new AnimationUpdateListener(fragment);
  }

  @Override
  public void onAnimationUpdate(ValueAnimator valueAnimator) {
    fragment.onAnimationUpdate(valueAnimator);
  }
}
