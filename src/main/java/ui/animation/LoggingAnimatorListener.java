/*
 * Base animator listener that logs start, cancel and repeat events; subclasses supply
 * onAnimationEnd, as AnimationSequences does.
 */
package ui.animation;

import android.animation.Animator;

import com.hihonor.commonutils.LogUtils;

/**
 * 动画监听
 */
public abstract class LoggingAnimatorListener implements Animator.AnimatorListener {

  private static final String TAG = LoggingAnimatorListener.class.getSimpleName();

  /**
   * Overwritten on every start and only logged; nothing in this class reads it afterwards.
   */
  private long startTime = 0;

  @Override
  public void onAnimationCancel(Animator animator) {
    LogUtils.debug(TAG, "onAnimationCancel animation = " + animator);
  }

  @Override
  public void onAnimationRepeat(Animator animator) {
    LogUtils.debug(TAG, "onAnimationRepeat animation = " + animator);
  }

  @Override
  public void onAnimationStart(Animator animator) {
    startTime = System.currentTimeMillis();
    LogUtils.debug(TAG, "onAnimationStart startTime = " + startTime);
  }
}
