/*
 * Stand-in for ru.rhanza.constraintexpandablelayout, which no registry serves. Written from the
 * app's four subclasses (alerts, bookmarks, book part, notes custom views): only the members they
 * call are here. Java getters/setters, so both `showButton = false` and `setShowButton(false)` work.
 */
package ru.rhanza.constraintexpandablelayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * ConstraintLayout that shows only the top collapsedHeight pixels of its content when collapsed
 * and wraps the whole content when expanded, animating between the two.
 */
public class ExpandableLayout extends ConstraintLayout {

    // Kept as flags only: every caller turns the "more" button and the shadow off, so neither is drawn.
    private boolean showButton = true;
    private boolean showShadow = true;
    private int collapsedHeight = 0;
    private int animationDuration = 300;
    private State state = State.Collapsed;
    /** 0 = collapsedHeight, 1 = full content height. */
    private float expansion = 0f;
    private ValueAnimator animator;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getShowButton() { return showButton; }
    public void setShowButton(boolean showButton) { this.showButton = showButton; }

    public boolean getShowShadow() { return showShadow; }
    public void setShowShadow(boolean showShadow) { this.showShadow = showShadow; }

    public int getCollapsedHeight() { return collapsedHeight; }
    public void setCollapsedHeight(int collapsedHeight) {
        this.collapsedHeight = collapsedHeight;
        requestLayout();
    }

    public int getAnimationDuration() { return animationDuration; }
    public void setAnimationDuration(int animationDuration) { this.animationDuration = animationDuration; }

    public State getState() { return state; }

    /** Jumps to the given state without animation; Collapsing/Expanding count as their end state. */
    public void invalidateState(State newState) {
        boolean expanded = newState == State.Expanded || newState == State.Expanding;
        move(expanded ? State.Expanded : State.Collapsed, false);
    }

    public void expand() { expand(true, false); }

    /** Does nothing when already expanded or expanding, unless forced. */
    public void expand(boolean withAnimation, boolean forced) {
        if (!forced && (state == State.Expanded || state == State.Expanding)) return;
        move(State.Expanded, withAnimation);
    }

    public void collapse() { collapse(true, false); }

    /** Does nothing when already collapsed or collapsing, unless forced. */
    public void collapse(boolean withAnimation, boolean forced) {
        if (!forced && (state == State.Collapsed || state == State.Collapsing)) return;
        move(State.Collapsed, withAnimation);
    }

    private void move(State target, boolean withAnimation) {
        ValueAnimator running = animator;
        animator = null;
        if (running != null) running.cancel();
        float end = target == State.Expanded ? 1f : 0f;
        if (!withAnimation || animationDuration <= 0) {
            state = target;
            expansion = end;
            requestLayout();
            return;
        }
        state = target == State.Expanded ? State.Expanding : State.Collapsing;
        ValueAnimator a = ValueAnimator.ofFloat(expansion, end);
        a.setDuration(animationDuration);
        a.addUpdateListener(v -> {
            expansion = (float) v.getAnimatedValue();
            requestLayout();
        });
        a.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A cancelled animation was replaced by a newer move, which owns the state now.
                if (animator == animation) {
                    animator = null;
                    state = target;
                }
            }
        });
        animator = a;
        a.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int full = getMeasuredHeight();
        int collapsed = Math.min(collapsedHeight, full);
        setMeasuredDimension(getMeasuredWidth(), Math.round(collapsed + (full - collapsed) * expansion));
    }
}
