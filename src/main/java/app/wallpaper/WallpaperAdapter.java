/*
 * Shows a list of GifItem objects as image cards in a RecyclerView. Each bind reads the item's
 * favourite state from a FavoriteDatabase, sizes the image and a bottom overlay from
 * AppConfig.cellWidth and cellHeight, and loads the image with Glide or Picasso depending on
 * AppConfig.adsEnabled. Liking or unliking a card adds or removes the item in the database and
 * shows a snackbar through AdPreferences, and tapping the image passes the holder's position to
 * the ItemClickListener.
 */
package app.wallpaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.ItemClickListener;
import app.consent.AdPreferences;
import app.consent.AppConfig;
import app.consent.FavoriteDatabase;
import app.model.GifItem;

import com.CalbeRio.English.Gifs.Goodnight_Sweetdreams.R;
import com.like.LikeButton;
import com.makeramen.roundedimageview.RoundedImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.like.OnLikeListener;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class WallpaperAdapter extends RecyclerView.Adapter {
    public ArrayList<GifItem> items;
    public Context context;
    public FavoriteDatabase favorites;
    public AdPreferences prefs;
    public ItemClickListener clickListener;

    public WallpaperAdapter(Context context, ArrayList<GifItem> files, ItemClickListener listner) {
        // The list is kept as given, not copied, so changes the caller makes to it appear only
        // after the adapter is notified.
        this.items = files;
        this.context = context;
        // Each adapter opens its own FavoriteDatabase and AdPreferences on the given context.
        this.favorites = new FavoriteDatabase(context);
        this.prefs = new AdPreferences(context);
        this.clickListener = listner;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; parent is still passed
        // so the layout's params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_image_wall, parent, false);
        return new ImageHolder(view);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so it does not follow an item when the list is reordered.
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // Every row uses the same view type, which is why onBindViewHolder can cast to ImageHolder
        // without checking.
        return 1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ImageHolder imageHolder = (ImageHolder) holder;
        // Favourite state is read from the database on every bind, so a recycled holder shows the
        // new item's state rather than the one it showed before.
        imageHolder.likeButton.setLiked(favorites.isFavourite(items.get(position).id));
        imageHolder.category.setText(items.get(position).categoryName);
        // Width is AppConfig.cellWidth and height is 30% of AppConfig.cellHeight, truncated,
        // so a cellHeight of 1000 gives 300.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(AppConfig.cellWidth,
                (int) (AppConfig.cellHeight * 0.3d));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        imageHolder.container.setLayoutParams(layoutParams);
        imageHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image fills the whole cell while the container overlay covers the bottom 30%.
        imageHolder.image.setLayoutParams(new RelativeLayout.LayoutParams(AppConfig.cellWidth, AppConfig.cellHeight));

        // adsEnabled is set by ConfigLoadTask from use_glide_imgloder; only the second path passes
        // MemoryPolicy.NO_CACHE.
        if (AppConfig.adsEnabled) {
            RequestBuilder request = Glide.with(imageHolder.image.getContext()).load(items.get(position).imageUrl);
            request.thumbnail(0.1f);
            request.placeholder(R.drawable.placeholder_wall).into(imageHolder.image);
        } else {
            RequestCreator creator = Picasso.get().load(items.get(position).imageUrl);
            creator.memoryPolicy(MemoryPolicy.NO_CACHE);
            creator.placeholder(R.drawable.placeholder_wall);
            creator.into(imageHolder.image, null);
        }
        // Listeners look up the item through holder.getAdapterPosition() when they fire, not
        // through the position captured at bind time.
        imageHolder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                favorites.addFavourite(items.get(holder.getAdapterPosition()));
                prefs.showSnackbar(imageHolder.root, context.getString(R.string.added_to_fav));
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                favorites.removeFavourite(items.get(holder.getAdapterPosition()).id);
                prefs.showSnackbar(imageHolder.root, context.getString(R.string.removed_from_fav));
            }
        });
        imageHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Looks up its views once by id so that each bind can reuse them.
     */
    public class ImageHolder extends RecyclerView.ViewHolder {
        public RoundedImageView image;
        public TextView category;
        public LikeButton likeButton;
        public View container;
        public RelativeLayout root;

        public ImageHolder(View v) {
            super(v);
            this.image = v.findViewById(R.id.iv_wall);
            this.category = v.findViewById(R.id.tv_wall_cat);
            this.container = v.findViewById(R.id.view_wall);
            this.root = v.findViewById(R.id.rootlayout);
            this.likeButton = v.findViewById(R.id.button_wall_fav);
        }
    }
}
