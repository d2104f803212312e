/*
 * Stand-in for ru.rhanza.constraintexpandablelayout, which no registry serves. Written from the
 * app's callers: they compare against Collapsed and Expanded and treat anything else as mid-animation.
 */
package ru.rhanza.constraintexpandablelayout;

/** State of an {@link ExpandableLayout}; Collapsing and Expanding last while the animation runs. */
public enum State { Collapsed, Collapsing, Expanding, Expanded }
