// Stand-in for recyclerview-animators' ScaleInAnimationAdapter (obfuscated f.a.a.a.b).
package f.a.a.a;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Items grow from half size to full size.
 */
public class b_2 extends a_2 {

    public b_2(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    public void animate(View view) {
        view.setScaleX(0.5f);
        view.setScaleY(0.5f);
        view.animate().scaleX(1f).scaleY(1f).setDuration(d).setInterpolator(e).start();
    }
}
