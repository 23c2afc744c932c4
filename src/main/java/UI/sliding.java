/*
 * Draws a moving white shine over a SeekBar. When the view gets a size, onSizeChanged builds a
 * full-size PaintDrawable whose paint has a horizontal gradient shader and the SRC_IN transfer
 * mode. It then starts an endless linear animator. Each animator frame shifts the gradient stops
 * across the bar and invalidates the view, and onDraw paints the drawable on top of what the
 * SeekBar drew. The attach and detach callbacks start and cancel that same animator.
 */
package UI;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.SeekBar;

/**
 * SeekBar that draws an endlessly moving shine gradient over itself.
 */
public class sliding extends SeekBar {

    /**
     * Centre of the highlight in gradient-position units, where 0 is the left edge and 1 the right
     * edge; it is recomputed on every animation frame.
     */
    private float mGradientCenter;
    /**
     * Half the width of the highlight in the same units: the outer stops sit at the centre minus
     * and plus this value.
     */
    private float mGradientDiameter = 0.3f;

    private ValueAnimator mAnimator;
    private PaintDrawable mShineDrawable;


    public sliding(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // Drawing into a software layer lets the SRC_IN mode composite the shine against the bar's
        // own pixels, so the white shows only where the bar has already painted.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

    }

    public sliding(final Context context) {
        this(context, null);
    }

    public sliding(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onSizeChanged(final int width, final int height, int oldwidth, int oldheight){
        super.onSizeChanged(width,height,oldwidth,oldheight);

        if (!isInEditMode()) {
            // Cancel the animator from a previous size so that only one animator keeps updating
            // the shared drawable.
            if (mAnimator != null) {
                mAnimator.cancel();
            }


            mShineDrawable = new PaintDrawable();
            mShineDrawable.setBounds(0, 0, width, height);

            // Initial shader; the first animation frame replaces it.
            mShineDrawable.getPaint().setShader(generateGradientShader(getWidth(), 0f, 0f, 0f));
            mShineDrawable.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

            mAnimator = ValueAnimator.ofFloat(0F, 1F);
            // Duration grows with width, so the sweep speed stays about the same on any width: a
            // 400-pixel bar takes 2000 ms per pass.
            mAnimator.setDuration(width * 5);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.setRepeatMode(ValueAnimator.RESTART);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
                @Override
                public void onAnimationUpdate(final ValueAnimator valueAnimator) {

                    float animatedFraction = valueAnimator.getAnimatedFraction();

                    // The centre runs from -d to 1+d as the fraction goes from 0 to 1. With d =
                    // 0.3, fraction 0 gives stops -0.6, -0.3 and 0.0, and fraction 1 gives 1.0,
                    // 1.3 and 1.6, so the highlight enters and leaves fully past the edges.
                    mGradientCenter = (mGradientDiameter * 2f + 1f) * animatedFraction - mGradientDiameter;
                    float mGradientLeft = mGradientCenter - mGradientDiameter;
                    float mGradientRight = mGradientCenter + mGradientDiameter;

                    Shader gradient = generateGradientShader(width, mGradientLeft, mGradientCenter, mGradientRight);
                    mShineDrawable.getPaint().setShader(gradient);

                    // Redraw so that onDraw paints the drawable with the new shader.
                    invalidate();

                }
            });
            mAnimator.start();
        }
    }

    /**
     * The shine runs only while the bar is on screen: it stops when the bar is detached and
     * starts again when it is attached.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAnimator != null) {
            mAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // The drawable is drawn after super.onDraw so that SRC_IN has the bar's pixels to mask
        // against; it stays null until the first size change.
        if (!isInEditMode() && mShineDrawable != null) {
            mShineDrawable.draw(canvas);
        }
    }

    private Shader generateGradientShader(final int width, final float left, final float center, final float right){

        int color = Color.parseColor("#888888");
        int highLightColor = Color.WHITE;

        int[] colorArrayBase = {color, highLightColor, color};
        float[] colorPositionsBase = {left, center, right};

        // The gradient runs along x from 0 to width: gray at the left and right stops and white at
        // the centre stop.
        return new LinearGradient(0f, 0f, width, 0f, colorArrayBase, colorPositionsBase, Shader.TileMode.REPEAT);
    }

}
