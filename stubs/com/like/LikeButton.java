// Stand-in for the Like Button library's LikeButton: an ImageView toggled by a tap.
package com.like;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A red dot when liked, a light grey one when not. A tap flips the state and tells the listener.
 */
public class LikeButton extends ImageView {
    public boolean liked;
    public OnLikeListener listener;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        int min = dp(36);
        setMinimumWidth(min);
        setMinimumHeight(min);
        setClickable(true);
        showState();
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private void showState() {
        ShapeDrawable dot = new ShapeDrawable(new OvalShape());
        dot.getPaint().setColor(liked ? Color.rgb(0xE5, 0x39, 0x35) : Color.rgb(0xCC, 0xCC, 0xCC));
        dot.setIntrinsicWidth(dp(24));
        dot.setIntrinsicHeight(dp(24));
        setImageDrawable(dot);
    }

    public void setLiked(Boolean liked) {
        this.liked = liked;
        showState();
    }

    public boolean isLiked() {
        return liked;
    }

    public void setOnLikeListener(OnLikeListener listener) {
        this.listener = listener;
    }

    /**
     * A tap: flips the state, then calls listener.liked when now liked, listener.unLiked when not.
     */
    @Override
    public boolean performClick() {
        setLiked(!liked);
        if (listener != null) {
            if (liked) {
                listener.liked(this);
            } else {
                listener.unLiked(this);
            }
        }
        return super.performClick();
    }
}
