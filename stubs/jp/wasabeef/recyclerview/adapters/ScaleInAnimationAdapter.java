// Stand-in for recyclerview-animators' ScaleInAnimationAdapter.
package jp.wasabeef.recyclerview.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Items grow from half size to full size.
 */
public class ScaleInAnimationAdapter extends AnimationAdapter {

    public ScaleInAnimationAdapter(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    public void animate(View view) {
        view.setScaleX(0.5f);
        view.setScaleY(0.5f);
        view.animate().scaleX(1f).scaleY(1f).setDuration(duration).setInterpolator(interpolator).start();
    }
}
