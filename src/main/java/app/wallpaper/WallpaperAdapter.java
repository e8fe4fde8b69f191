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

import d.d.a.b_2;
import d.d.a.h_2;
import d.j.d_2;
import d.m.a.s;
import d.m.a.v;
import d.m.a.z;

import java.util.ArrayList;

/**
 * Binds each GifItem to the single layout_image_wall row. The list is stored as given, not copied,
 * so getItemCount follows later changes to the caller's list.
 */
public class WallpaperAdapter extends RecyclerView.Adapter {
    public ArrayList<GifItem> items;
    public Context context;
    public FavoriteDatabase favorites;
    public AdPreferences prefs;
    public ItemClickListener clickListener;

    public WallpaperAdapter(Context context, ArrayList<GifItem> files, ItemClickListener listner) {
        this.items = files;
        this.context = context;
        this.favorites = new FavoriteDatabase(context);
        this.prefs = new AdPreferences(context);
        this.clickListener = listner;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_image_wall, parent, false);
        return new ImageHolder(view);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so an item's id changes when rows before it are added or
        // removed.
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // Every row has the same type, which is why onCreateViewHolder ignores viewType.
        return 1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ImageHolder imageHolder = (ImageHolder) holder;
        // Set on every bind because holders are reused; otherwise a recycled row would keep the
        // previous item's liked state.
        imageHolder.likeButton.setLiked(favorites.isFavourite(items.get(position).id));
        imageHolder.category.setText(items.get(position).categoryName);
        // Width is AppConfig.pendingCount and height is 30% of AppConfig.loadedCount, truncated,
        // so a loadedCount of 1000 gives 300.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(AppConfig.pendingCount,
                (int) (((double) AppConfig.loadedCount) * 0.3d));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        imageHolder.container.setLayoutParams(layoutParams);
        imageHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageHolder.image.setLayoutParams(new RelativeLayout.LayoutParams(AppConfig.pendingCount, AppConfig.loadedCount));

        // adsEnabled is set by ConfigLoadTask from use_glide_imgloder; only the second path passes
        // s.NO_CACHE.
        if (AppConfig.adsEnabled) {
            h_2 request = b_2.d(imageHolder.image.getContext()).k(items.get(position).imageUrl);
            request.z(0.1f);
            ((h_2) request.i(R.drawable.placeholder_wall)).w(imageHolder.image);
        } else {
            z creator = v.d().e(items.get(position).imageUrl);
            creator.e(s.NO_CACHE);
            creator.f(R.drawable.placeholder_wall);
            creator.d(imageHolder.image, null);
        }
        // Listeners look up the item through holder.e() when they fire, not through the position
        // captured at bind time.
        imageHolder.likeButton.setOnLikeListener(new d_2() {
            @Override
            public void b(LikeButton likeButton) {
                favorites.addFavourite(items.get(holder.e()));
                prefs.showSnackbar(imageHolder.root, context.getString(R.string.added_to_fav));
            }

            @Override
            public void a(LikeButton likeButton) {
                favorites.removeFavourite(items.get(holder.e()).id);
                prefs.showSnackbar(imageHolder.root, context.getString(R.string.removed_from_fav));
            }
        });
        imageHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onItemClick(holder.e());
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        public RoundedImageView image;
        public TextView category;
        public LikeButton likeButton;
        public View container;
        public RelativeLayout root;

        public ImageHolder(View v) {
            super(v);
            this.image = (RoundedImageView) v.findViewById(R.id.iv_wall);
            this.category = (TextView) v.findViewById(R.id.tv_wall_cat);
            this.container = v.findViewById(R.id.view_wall);
            this.root = (RelativeLayout) v.findViewById(R.id.rootlayout);
            this.likeButton = (LikeButton) v.findViewById(R.id.button_wall_fav);
        }
    }
}
