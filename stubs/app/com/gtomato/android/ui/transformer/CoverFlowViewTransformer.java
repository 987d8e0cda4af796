// Stand-in for CarouselView's CoverFlowViewTransformer (com.gtomato.android.ui.transformer, not served by any registry).
package com.gtomato.android.ui.transformer;

import android.view.View;

import com.gtomato.android.ui.widget.CarouselView;

/**
 * Cover flow: the centre item is full size and in front; items beside it are smaller, turned
 * towards the centre and pulled in so that they overlap it.
 */
public class CoverFlowViewTransformer implements CarouselView.ViewTransformer {

    @Override
    public void transform(View view, float position) {
        float p = Math.max(-1.5f, Math.min(1.5f, position));
        float scale = 1f - 0.2f * Math.abs(p);
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setRotationY(-35f * p);
        view.setTranslationX(-0.25f * view.getWidth() * p);
        view.setTranslationZ(-Math.abs(p));
    }
}
