/*
 * STAND-IN for AvatarView (xyz.schwaab:avvylib; not served): a round image with a border ring,
 * a highlight state (the ring in the highlight colour) and a loading animation (arcs turning on
 * the ring; when it stops they turn back to rest). Its pieces live in app/avatar: attribute ids
 * (AvatarAttributes), defaults (AvatarDefaults) and the end-of-animation action.
 */
package xyz.schwaab.avvylib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import app.avatar.AvatarAnimationEndAction;
import app.avatar.AvatarAttributes;
import app.avatar.AvatarDefaults;

public class AvatarView extends AppCompatImageView {
    /** set while the loading arcs turn back to rest; AvatarAnimationEndAction clears it */
    public boolean isReversedAnimating;
    /** where the loading arcs stand, in degrees */
    public float animationLoopDegrees;

    private final int borderColor;
    private final int highlightColor;
    private final float borderThickness;
    private boolean highlighted;
    private boolean animating;
    private ValueAnimator animator;
    private final AvatarAnimationEndAction endAction = new AvatarAnimationEndAction(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // indices in AvatarAttributes: 0 border colour, 2 highlight colour, 4 thickness, 8 highlighted
        TypedArray a = context.obtainStyledAttributes(attrs, AvatarAttributes.attributeIds);
        borderColor = a.getColor(0, AvatarDefaults.neutralColor);
        highlightColor = a.getColor(2, AvatarDefaults.accentColor);
        borderThickness = a.getDimension(4, 2 * getResources().getDisplayMetrics().density);
        highlighted = a.getBoolean(8, false);
        a.recycle();
        setScaleType(AvatarDefaults.defaultScaleType);
        paint.setStyle(Paint.Style.STROKE);
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        invalidate();
    }

    public boolean isAnimating() {
        return animating;
    }

    public void setAnimating(boolean animating) {
        if (animating == this.animating) return;
        this.animating = animating;
        if (animator != null) animator.cancel();
        if (animating) {
            isReversedAnimating = false;
            animator = ValueAnimator.ofFloat(0f, 360f);
            animator.setDuration(1000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
        } else {
            isReversedAnimating = true;
            animator = ValueAnimator.ofFloat(animationLoopDegrees, 0f);
            animator.setDuration(300);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    endAction.invoke(animation);
                    invalidate();
                }
            });
        }
        animator.addUpdateListener(update -> {
            animationLoopDegrees = (float) update.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float ring = Math.min(cx, cy) - borderThickness / 2f;
        clip.reset();
        clip.addCircle(cx, cy, Math.max(0f, ring - borderThickness), Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
        paint.setStrokeWidth(borderThickness);
        paint.setColor(highlighted ? highlightColor : borderColor);
        if (animating || isReversedAnimating) {
            for (int i = 0; i < 4; i++) {
                canvas.drawArc(cx - ring, cy - ring, cx + ring, cy + ring,
                        animationLoopDegrees + i * 90f, 45f, false, paint);
            }
        } else {
            canvas.drawCircle(cx, cy, ring, paint);
        }
    }
}
