package co.mobiwise.library;

/**
 * Animation complete event listener
 */
public interface AnimationCompleteListener {

    public void onAnimationCompleted();
}
