// Stand-in for the Like Button library's LikeButton: an ImageView toggled by a tap.
package com.like;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.widget.ImageView;

import d.j.d_2;

/**
 * A red dot when liked, a light grey one when not. A tap flips the state and tells the listener.
 */
public class LikeButton extends ImageView {
    public boolean liked;
    public d_2 listener;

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

    public void setOnLikeListener(d_2 listener) {
        this.listener = listener;
    }

    /**
     * A tap: flips the state, then calls listener.b when now liked, listener.a when not.
     */
    @Override
    public boolean performClick() {
        setLiked(!liked);
        if (listener != null) {
            if (liked) {
                listener.b(this);
            } else {
                listener.a(this);
            }
        }
        return super.performClick();
    }
}
