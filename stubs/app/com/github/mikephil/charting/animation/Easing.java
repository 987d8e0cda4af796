// Stand-in for MPAndroidChart's Easing (not served by any registry).
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/** Easing curves for chart animations. */
public final class Easing {
    public interface EasingFunction extends TimeInterpolator {
    }

    /** Slow start, fast middle, slow end. */
    public static final EasingFunction EaseInOutQuad =
            t -> t < 0.5f ? 2f * t * t : 1f - (-2f * t + 2f) * (-2f * t + 2f) / 2f;

    private Easing() {
    }
}
