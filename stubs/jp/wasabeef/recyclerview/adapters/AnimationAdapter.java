// Stand-in for recyclerview-animators' AnimationAdapter: wraps an adapter and animates bound items.
package jp.wasabeef.recyclerview.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Everything is delegated to the wrapped adapter, whose change notices are passed on. Binding
 * runs the subclass's animation on the item view: only for positions never bound before when
 * isFirstOnly is set, on every bind otherwise.
 */
public abstract class AnimationAdapter extends RecyclerView.Adapter {
    /** The wrapped adapter. */
    public final RecyclerView.Adapter adapter;
    /** Animation duration in ms. */
    public int duration = 300;
    public Interpolator interpolator = new LinearInterpolator();
    /** The highest position animated so far. */
    public int lastPosition = -1;
    /** Animate the first bind of each position only. */
    public boolean isFirstOnly = true;

    public AnimationAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        adapter.mObservable.registerObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                mObservable.notifyChanged();
            }
        });
    }

    /**
     * Runs the animation on the view.
     */
    public abstract void animate(View view);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        adapter.onBindViewHolder(holder, position);
        if (!isFirstOnly || position > lastPosition) {
            animate(holder.itemView);
            lastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }
}
