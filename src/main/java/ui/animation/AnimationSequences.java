/*
 * Builds looping Android property animations on a View from two building blocks: a fade on alpha
 * and a uniform scale on scaleX and scaleY. Each public play method chains steps with
 * playSequentially and then starts the chain. A step is either a single alpha animator or an
 * AnimatorSet that plays alpha and scale together. When the chain ends, an anonymous
 * LoggingAnimatorListener logs the elapsed time and posts the same play method on the view 1000 ms
 * later, so each cycle runs with freshly built animators. Within one cycle, each step starts from
 * the alpha and scale values the previous step ended on.
 */
package ui.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.View;

/**
 * 动画效果集
 */
public abstract class AnimationSequences {

  /**
   * Tag for the elapsed-time line that every play method's end callback logs.
   */
  private static final String TAG = "a";

  /**
   * Every caller passes equal start and end values, so these fades act as timed holds that keep
   * alpha fixed for the given number of milliseconds.
   */
  private static ObjectAnimator fadeAnimator(Object target, float start, float end, long duration) {
    // Id -1 is forwarded to InterpolatorUtils.getInterpolator the same way as any other id.
    return fadeAnimatorWithInterpolator(target, start, end, duration, -1);
  }

  private static ObjectAnimator fadeAnimatorWithInterpolator(Object target, float start, float end,
                                                             long duration, int interpolatorId) {
    // ObjectAnimator.ofFloat resolves the property by name, so the target needs a float setAlpha
    // setter, as a View has. Duration is in milliseconds.
    ObjectAnimator alpha = ObjectAnimator.ofFloat(target, "alpha", new float[]{start, end}).setDuration(duration);
    // The id is only passed through to InterpolatorUtils. The play methods reuse a few ids, for
    // example 3 for most middle steps and 0 for the closing steps of pulse and ripple.
    alpha.setInterpolator(InterpolatorUtils.getInterpolator(interpolatorId));

    return alpha;
  }

  /**
   * Used for the 2500 ms pulse hold, where start equals end, and for the ripple's first shrink.
   */
  private static AnimatorSet scaleAnimatorSet(Object target, float start, float end, long duration) {
    return scaleAnimatorSetWithInterpolator(target, start, end, duration, -1);
  }

  private static AnimatorSet scaleAnimatorSetWithInterpolator(Object target, float start, float end,
                                                              long duration, int interpolatorId) {
    // X and Y share one range and one duration, so the view scales uniformly about its pivot.
    ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, "scaleX", new float[]{
            start, end
    }).setDuration(duration);
    ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "scaleY", new float[]{
            start, end
    }).setDuration(duration);
    AnimatorSet scale = new AnimatorSet();
    // Both axes start together and end together because their durations are equal.
    scale.playTogether(new Animator[]{scaleX, scaleY});
    // Setting the interpolator on the AnimatorSet applies it to both child animators.
    scale.setInterpolator(InterpolatorUtils.getInterpolator(interpolatorId));

    return scale;
  }

  // Bounce animation
  public static void playBounce(final View target) {
    // Step 1
    ObjectAnimator alpha1 = fadeAnimatorWithInterpolator(target, 0.0f, 0.6f, 300, 5);

    // Step 2
    ObjectAnimator alpha2 = fadeAnimator(target, 0.6f, 0.6f, 500);

    // Step 3
    ObjectAnimator alpha3 = fadeAnimatorWithInterpolator(target, 0.6f, 0.9f, 300, 3);
    // Step 3 dips the scale from 1.0 to 0.8 while alpha rises to 0.9. Both parts last 300 ms, so
    // the set finishes as one unit before step 4 begins.
    AnimatorSet scale3 = scaleAnimatorSetWithInterpolator(target, 1.0f, 0.8f, 300, 3);
    AnimatorSet step3 = new AnimatorSet();
    step3.playTogether(new Animator[]{alpha3, scale3});

    // Step 4
    ObjectAnimator alpha4 = fadeAnimatorWithInterpolator(target, 0.9f, 0.6f, 200, 3);
    // Step 4 overshoots to scale 1.1 while alpha falls back to 0.6.
    AnimatorSet scale4 = scaleAnimatorSetWithInterpolator(target, 0.8f, 1.1f, 200, 3);
    AnimatorSet step4 = new AnimatorSet();
    step4.playTogether(new Animator[]{alpha4, scale4});

    // Step 5
    ObjectAnimator alpha5 = fadeAnimatorWithInterpolator(target, 0.6f, 0.0f, 400, 3);
    // Step 5 fades out in 400 ms while the scale drifts to 1.15, so the cycle ends at alpha 0 and
    // scale 1.15.
    AnimatorSet scale5 = scaleAnimatorSetWithInterpolator(target, 1.1f, 1.15f, 400, 3);
    AnimatorSet step5 = new AnimatorSet();
    step5.playTogether(new Animator[]{alpha5, scale5});

    AnimatorSet animation = new AnimatorSet();
    // One cycle lasts 300 + 500 + 300 + 200 + 400 = 1700 ms. With the 1000 ms delay, a new cycle
    // begins about 2700 ms after the previous one began.
    animation.playSequentially(new Animator[]{alpha1, alpha2, step3, step4,
            step5});

    // Captured before start(), so durationTime covers the whole chain and should be close to the
    // 1700 ms total.
    final long startMillis = System.currentTimeMillis();
    // Only onAnimationEnd is overridden here; the base class logs start, cancel and repeat.
    animation.addListener(new LoggingAnimatorListener() {
      @Override
      public void onAnimationEnd(Animator animator) {
        // Android also calls onAnimationEnd after cancel(), so a cancelled cycle still schedules
        // the next one.
        Log.d(TAG, "durationTime = " + (System.currentTimeMillis() - startMillis));
        // The restart runs on the view's message queue after 1000 ms and builds new animators and
        // a new listener rather than reusing these.
        target.postDelayed(new Runnable() {
          @Override
          public void run() {
            playBounce(target);
          }
        }, 1000L);
      }
    });

    // Animator.start needs a thread with a Looper. The reposted restarts run on the thread that
    // handles the view's queue.
    animation.start();
  }

  /**
   * Pulse: fade in over 600 ms, hold 400 ms, dip to 0.8 while brightening to 0.9, hold both for
   * 2500 ms, then return to scale 1.0 while fading out in 200 ms. That totals 600 + 400 + 300 +
   * 2500 + 200 = 4000 ms per cycle.
   */
  public static void playPulse(final View target) {
    ObjectAnimator alpha1 = fadeAnimatorWithInterpolator(target, 0.0f, 0.6f, 600, 1);

    ObjectAnimator alpha2 = fadeAnimator(target, 0.6f, 0.6f, 400);

    ObjectAnimator alpha3 = fadeAnimatorWithInterpolator(target, 0.6f, 0.9f, 300, 3);
    AnimatorSet scale3 = scaleAnimatorSetWithInterpolator(target, 1.0f, 0.8f, 300, 3);
    AnimatorSet step3 = new AnimatorSet();
    step3.playTogether(new Animator[]{alpha3, scale3});

    // Start equals end for both alpha and scale, so this step only spends 2500 ms before step 5.
    ObjectAnimator alpha4 = fadeAnimator(target, 0.9f, 0.9f, 2500);
    AnimatorSet scale4 = scaleAnimatorSet(target, 0.8f, 0.8f, 2500);
    AnimatorSet step4 = new AnimatorSet();
    step4.playTogether(new Animator[]{alpha4, scale4});

    // The cycle ends at scale 1.0 and alpha 0, the values that step 3 and step 1 start from.
    ObjectAnimator alpha5 = fadeAnimatorWithInterpolator(target, 0.9f, 0.0f, 200, 0);
    AnimatorSet scale5 = scaleAnimatorSetWithInterpolator(target, 0.8f, 1.0f, 200, 0);
    AnimatorSet step5 = new AnimatorSet();
    step5.playTogether(new Animator[]{alpha5, scale5});

    AnimatorSet animation = new AnimatorSet();
    animation.playSequentially(new Animator[]{alpha1, alpha2, step3, step4, step5});

    final long startMillis = System.currentTimeMillis();
    animation.addListener(new LoggingAnimatorListener() {
      @Override
      public void onAnimationEnd(Animator animator) {
        Log.d(TAG, "durationTime = " + (System.currentTimeMillis() - startMillis));
        target.postDelayed(new Runnable() {
          @Override
          public void run() {
            playPulse(target);
          }
        }, 1000L);
      }
    });

    animation.start();
  }

  /**
   * Ripple: an invisible 1200 ms shrink to 0.8, a 100 ms fade up to 0.3, a 2500 ms growth to 1.6,
   * then a 200 ms return to 0.8 while fading out. That totals 1200 + 100 + 2500 + 200 = 4000 ms.
   */
  public static void playRipple(final View target) {
    // Alpha stays 0 during the shrink, so the change to 0.8 is not seen; it sets the starting size
    // for the growth.
    ObjectAnimator alpha1 = fadeAnimator(target, 0.0f, 0.0f, 1200);
    AnimatorSet scale1 = scaleAnimatorSet(target, 1.0f, 0.8f, 1200);
    AnimatorSet step1 = new AnimatorSet();
    step1.playTogether(new Animator[]{alpha1, scale1});

    ObjectAnimator alpha2 = fadeAnimatorWithInterpolator(target, 0.0f, 0.3f, 100, 3);
    // alpha2 and scale2 are separate entries in playSequentially, so the 100 ms fade finishes
    // before the 2500 ms growth starts, and the growth runs at alpha 0.3.
    AnimatorSet scale2 = scaleAnimatorSetWithInterpolator(target, 0.8f, 1.6f, 2500, 3);

    ObjectAnimator alpha3 = fadeAnimatorWithInterpolator(target, 0.3f, 0.0f, 100, 0);
    // Alpha ends after 100 ms but this set lasts 200 ms, so the final 100 ms shrinks a view
    // already at alpha 0.
    AnimatorSet scale3 = scaleAnimatorSetWithInterpolator(target, 1.6f, 0.8f, 200, 0);
    AnimatorSet step3 = new AnimatorSet();
    step3.playTogether(new Animator[]{alpha3, scale3});

    AnimatorSet animation = new AnimatorSet();
    animation.playSequentially(new Animator[]{step1, alpha2, scale2,
            step3});

    final long startMillis = System.currentTimeMillis();
    animation.addListener(new LoggingAnimatorListener() {
      @Override
      public void onAnimationEnd(Animator animator) {
        Log.d(TAG, "durationTime = " + (System.currentTimeMillis() - startMillis));
        target.postDelayed(new Runnable() {
          @Override
          public void run() {
            playRipple(target);
          }
        }, 1000L);
      }
    });

    animation.start();
  }

  // Bounce Alternative Animation
  public static void playBounceAlt(final View target) {
    // Step 1
    ObjectAnimator alpha1 = fadeAnimatorWithInterpolator(target, 0.0f, 0.6f, 300, 5);

    // Step 2
    ObjectAnimator alpha2 = fadeAnimator(target, 0.6f, 0.6f, 500);

    // Step 3
    ObjectAnimator alpha3 = fadeAnimatorWithInterpolator(target, 0.6f, 0.9f, 300, 3);
    // Steps, values and interpolator ids match playBounce, giving 1700 ms per cycle.
    AnimatorSet scale3 = scaleAnimatorSetWithInterpolator(target, 1.0f, 0.8f, 300, 3);
    AnimatorSet step3 = new AnimatorSet();
    step3.playTogether(new Animator[]{alpha3, scale3});

    // Step 4
    ObjectAnimator alpha4 = fadeAnimatorWithInterpolator(target, 0.9f, 0.6f, 200, 3);
    AnimatorSet scale4 = scaleAnimatorSetWithInterpolator(target, 0.8f, 1.1f, 200, 3);
    AnimatorSet step4 = new AnimatorSet();
    step4.playTogether(new Animator[]{alpha4, scale4});

    // Step 5
    ObjectAnimator alpha5 = fadeAnimatorWithInterpolator(target, 0.6f, 0.0f, 400, 3);
    AnimatorSet scale5 = scaleAnimatorSetWithInterpolator(target, 1.1f, 1.15f, 400, 3);
    AnimatorSet step5 = new AnimatorSet();
    step5.playTogether(new Animator[]{alpha5, scale5});

    AnimatorSet animation = new AnimatorSet();
    animation.playSequentially(new Animator[]{alpha1, alpha2, step3, step4,
            step5});

    final long startMillis = System.currentTimeMillis();
    animation.addListener(new LoggingAnimatorListener() {
      @Override
      public void onAnimationEnd(Animator animator) {
        Log.d(TAG, "durationTime = " + (System.currentTimeMillis() - startMillis));
        target.postDelayed(new Runnable() {
          @Override
          public void run() {
            // Reschedules playBounceAlt, not playBounce, so the loop stays on this variant.
            playBounceAlt(target);
          }
        }, 1000L);
      }
    });

    animation.start();
  }

  // Wave animation
  public static void playWave(final View target) {
    // Step 1
    ObjectAnimator alpha1 = fadeAnimatorWithInterpolator(target, 0.0f, 0.6f, 300, 5);

    // Step 2
    ObjectAnimator alpha2 = fadeAnimatorWithInterpolator(target, 0.6f, 0.6f, 500, 3);

    // Step 3
    ObjectAnimator alpha3 = fadeAnimatorWithInterpolator(target, 0.6f, 0.9f, 300, 3);
    // Unlike playBounce, the 500 ms hold in step 2 passes id 3. Because alpha stays at 0.6, that
    // interpolator cannot change what is shown.
    AnimatorSet scale3 = scaleAnimatorSetWithInterpolator(target, 1.0f, 0.8f, 300, 3);
    AnimatorSet step3 = new AnimatorSet();
    step3.playTogether(new Animator[]{alpha3, scale3});

    // Step 4
    ObjectAnimator alpha4 = fadeAnimatorWithInterpolator(target, 0.9f, 0.6f, 200, 3);
    AnimatorSet scale4 = scaleAnimatorSetWithInterpolator(target, 0.8f, 1.1f, 200, 3);
    AnimatorSet step4 = new AnimatorSet();
    step4.playTogether(new Animator[]{alpha4, scale4});

    // Step 5
    ObjectAnimator alpha5 = fadeAnimatorWithInterpolator(target, 0.6f, 0.9f, 200, 3);
    // Steps 5 and 6 repeat the swing: scale 1.1 to 0.8 with alpha 0.6 to 0.9, then back again,
    // before the 400 ms fade-out.
    AnimatorSet scale5 = scaleAnimatorSetWithInterpolator(target, 1.1f, 0.8f, 200, 3);
    AnimatorSet step5 = new AnimatorSet();
    step5.playTogether(new Animator[]{alpha5, scale5});

    // Step 6
    ObjectAnimator alpha6 = fadeAnimatorWithInterpolator(target, 0.9f, 0.6f, 200, 3);
    AnimatorSet scale6 = scaleAnimatorSetWithInterpolator(target, 0.8f, 1.1f, 200, 3);
    AnimatorSet step6 = new AnimatorSet();
    step6.playTogether(new Animator[]{alpha6, scale6});

    // Step 7
    ObjectAnimator alpha7 = fadeAnimatorWithInterpolator(target, 0.6f, 0.0f, 400, 3);
    AnimatorSet scale7 = scaleAnimatorSetWithInterpolator(target, 1.1f, 1.15f, 400, 3);
    AnimatorSet step7 = new AnimatorSet();
    step7.playTogether(new Animator[]{alpha7, scale7});

    AnimatorSet animation = new AnimatorSet();
    // One cycle lasts 300 + 500 + 300 + 200 + 200 + 200 + 400 = 2100 ms.
    animation.playSequentially(new Animator[]{alpha1, alpha2, step3, step4,
            step5, step6, step7});

    final long startMillis = System.currentTimeMillis();
    animation.addListener(new LoggingAnimatorListener() {
      @Override
      public void onAnimationEnd(Animator animator) {
        Log.d(TAG, "durationTime = " + (System.currentTimeMillis() - startMillis));
        target.postDelayed(new Runnable() {
          @Override
          public void run() {
            playWave(target);
          }
        }, 1000L);
      }
    });

    animation.start();
  }

  // Pulse Alternative Animation
  public static void playPulseAlt(final View target) {
    // Every value matches playPulse, giving 4000 ms per cycle, but the loop reschedules
    // playPulseAlt.
    ObjectAnimator alpha1 = fadeAnimatorWithInterpolator(target, 0.0f, 0.6f, 600, 1);

    ObjectAnimator alpha2 = fadeAnimator(target, 0.6f, 0.6f, 400);

    ObjectAnimator alpha3 = fadeAnimatorWithInterpolator(target, 0.6f, 0.9f, 300, 3);
    AnimatorSet scale3 = scaleAnimatorSetWithInterpolator(target, 1.0f, 0.8f, 300, 3);
    AnimatorSet step3 = new AnimatorSet();
    step3.playTogether(new Animator[]{alpha3, scale3});

    ObjectAnimator alpha4 = fadeAnimator(target, 0.9f, 0.9f, 2500);
    AnimatorSet scale4 = scaleAnimatorSet(target, 0.8f, 0.8f, 2500);
    AnimatorSet step4 = new AnimatorSet();
    step4.playTogether(new Animator[]{alpha4, scale4});

    ObjectAnimator alpha5 = fadeAnimatorWithInterpolator(target, 0.9f, 0.0f, 200, 0);
    AnimatorSet scale5 = scaleAnimatorSetWithInterpolator(target, 0.8f, 1.0f, 200, 0);
    AnimatorSet step5 = new AnimatorSet();
    step5.playTogether(new Animator[]{alpha5, scale5});

    AnimatorSet animation = new AnimatorSet();
    animation.playSequentially(new Animator[]{alpha1, alpha2, step3, step4, step5});

    final long startMillis = System.currentTimeMillis();
    animation.addListener(new LoggingAnimatorListener() {
      @Override
      public void onAnimationEnd(Animator animator) {
        Log.d(TAG, "durationTime = " + (System.currentTimeMillis() - startMillis));
        target.postDelayed(new Runnable() {
          @Override
          public void run() {
            playPulseAlt(target);
          }
        }, 1000L);
      }
    });

    animation.start();
  }

  /**
   * Every value matches playRipple, giving 4000 ms per cycle, but the loop reschedules
   * playRippleAlt.
   */
  public static void playRippleAlt(final View target) {
    ObjectAnimator alpha1 = fadeAnimator(target, 0.0f, 0.0f, 1200);
    AnimatorSet scale1 = scaleAnimatorSet(target, 1.0f, 0.8f, 1200);
    AnimatorSet step1 = new AnimatorSet();
    step1.playTogether(new Animator[]{alpha1, scale1});

    ObjectAnimator alpha2 = fadeAnimatorWithInterpolator(target, 0.0f, 0.3f, 100, 3);
    AnimatorSet scale2 = scaleAnimatorSetWithInterpolator(target, 0.8f, 1.6f, 2500, 3);

    ObjectAnimator alpha3 = fadeAnimatorWithInterpolator(target, 0.3f, 0.0f, 100, 0);
    AnimatorSet scale3 = scaleAnimatorSetWithInterpolator(target, 1.6f, 0.8f, 200, 0);
    AnimatorSet step3 = new AnimatorSet();
    step3.playTogether(new Animator[]{alpha3, scale3});

    AnimatorSet animation = new AnimatorSet();
    animation.playSequentially(new Animator[]{step1, alpha2, scale2, step3});

    final long startMillis = System.currentTimeMillis();
    animation.addListener(new LoggingAnimatorListener() {
      @Override
      public void onAnimationEnd(Animator animator) {
        Log.d(TAG, "durationTime = " + (System.currentTimeMillis() - startMillis));
        target.postDelayed(new Runnable() {
          @Override
          public void run() {
            playRippleAlt(target);
          }
        }, 1000L);
      }
    });

    animation.start();
  }
}
