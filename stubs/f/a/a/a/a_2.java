// Stand-in for recyclerview-animators' AnimationAdapter (obfuscated f.a.a.a.a): wraps an adapter and animates bound items.
package f.a.a.a;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Everything is delegated to the wrapped adapter, whose change notices are passed on. Binding
 * runs the subclass's animation on the item view: only for positions never bound before when g
 * is set, on every bind otherwise.
 */
public abstract class a_2 extends RecyclerView.Adapter {
    /** The wrapped adapter. */
    public final RecyclerView.Adapter c;
    /** Animation duration in ms. */
    public int d = 300;
    public Interpolator e = new LinearInterpolator();
    /** The highest position animated so far. */
    public int f = -1;
    /** Animate the first bind of each position only. */
    public boolean g = true;

    public a_2(RecyclerView.Adapter adapter) {
        this.c = adapter;
        adapter.a.registerObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                a.b();
            }
        });
    }

    /**
     * Runs the animation on the view.
     */
    public abstract void animate(View view);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return c.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        c.onBindViewHolder(holder, position);
        if (!g || position > f) {
            animate(holder.itemView);
            f = position;
        }
    }

    @Override
    public int getItemCount() {
        return c.getItemCount();
    }

    @Override
    public long getItemId(int position) {
        return c.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return c.getItemViewType(position);
    }
}
