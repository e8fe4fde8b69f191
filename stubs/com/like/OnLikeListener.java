// Stand-in for the Like Button library's OnLikeListener.
package com.like;

public interface OnLikeListener {
    /** The button became liked. */
    void liked(LikeButton likeButton);

    /** The button became unliked. */
    void unLiked(LikeButton likeButton);
}
