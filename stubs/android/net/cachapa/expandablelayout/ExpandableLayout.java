/*
 * Stand-in for net.cachapa.expandablelayout:expandablelayout, which no registry serves. Written from
 * the app's callers (the settings cards and their bindings): only getState(), State, expand() and
 * collapse() are used.
 */
package net.cachapa.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout whose height is its content's height times an expansion fraction: 0 when collapsed
 * (then also GONE), the full content when expanded. Starts collapsed.
 */
public class ExpandableLayout extends FrameLayout {

    public enum State { COLLAPSED, EXPANDED }

    private static final long DURATION = 300;

    private State state = State.COLLAPSED;
    private float expansion = 0f;
    private ValueAnimator animator;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    /**
     * Ignores the el_duration and el_expanded attributes the library reads from attrs; this stub
     * always starts collapsed with 300 ms.
     */
    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    /** The requested state; it changes when expand or collapse is called, not when the animation ends. */
    public State getState() {
        return state;
    }

    public void expand() {
        animateTo(State.EXPANDED, 1f);
    }

    public void collapse() {
        animateTo(State.COLLAPSED, 0f);
    }

    private void animateTo(State target, float targetExpansion) {
        state = target;
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(expansion, targetExpansion);
        animator.setDuration(DURATION);
        animator.addUpdateListener(a -> setExpansion((float) a.getAnimatedValue()));
        animator.start();
    }

    private void setExpansion(float value) {
        expansion = value;
        setVisibility(value == 0f && state == State.COLLAPSED ? GONE : VISIBLE);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * expansion));
    }
}
