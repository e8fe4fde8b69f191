// Stand-in for the Like Button library's OnLikeListener (obfuscated d.j.d).
package d.j;

import com.like.LikeButton;

public interface d_2 {
    /** The button became liked. */
    void b(LikeButton likeButton);

    /** The button became unliked. */
    void a(LikeButton likeButton);
}
