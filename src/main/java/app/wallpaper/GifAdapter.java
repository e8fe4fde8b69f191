/*
 * Turns a list of Category entries into grid cells. onCreateViewHolder inflates a cell and
 * GifHolder caches its image and name views. onBindViewHolder fills them from the entry at that
 * position and wires the click, and getItemCount sizes the grid by the list. Images go through the
 * static loadImage, which reads its loader choice from AppConfig at each bind, so a change there
 * applies to the next cells bound.
 */
package app.wallpaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.ItemClickListener;
import app.consent.AppConfig;
import app.model.Category;

import com.CalbeRio.English.Gifs.Goodnight_Sweetdreams.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

/**
 * Binds each GIF or wallpaper category to a layout_gif_item cell: its image and name. The list is
 * stored as given, not copied.
 */
public class GifAdapter extends RecyclerView.Adapter {
    public ArrayList<Category> items;
    public Context context;
    public ItemClickListener clickListener;

    public GifAdapter(Context context, ArrayList<Category> items, ItemClickListener listener) {
        this.items = items;
        this.context = context;
        this.clickListener = listener;
    }

    /**
     * Loads url into image as WallpaperAdapter does: Glide when AppConfig.adsEnabled
     * (use_glide_imgloder), else Picasso without cache; both show placeholder_wall first.
     */
    public static void loadImage(ImageView image, String url) {
        if (AppConfig.adsEnabled) {
            RequestBuilder request = Glide.with(image.getContext()).load(url);
            // Glide first shows a version of the image at a tenth of its size while the full one
            // loads.
            request.thumbnail(0.1f);
            request.placeholder(R.drawable.placeholder_wall).into(image);
        } else {
            RequestCreator creator = Picasso.get().load(url);
            // NO_CACHE makes Picasso skip its memory cache lookup, so each bind loads the image
            // again rather than reusing a decoded copy.
            creator.memoryPolicy(MemoryPolicy.NO_CACHE);
            creator.placeholder(R.drawable.placeholder_wall);
            // With a null callback, no success or error notice reaches this code.
            creator.into(image, null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_gif_item, parent, false);
        return new GifHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        GifHolder gifHolder = (GifHolder) holder;
        // The name and the image both come from the same entry, items.get(position).
        gifHolder.name.setText(items.get(position).name);
        loadImage(gifHolder.image, items.get(position).imageUrl);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens rather than captured at bind time,
                // so the index stays right if rows move after binding; it is NO_POSITION (-1)
                // while the adapter is updating.
                clickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class GifHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;

        public GifHolder(View v) {
            super(v);
            this.image = v.findViewById(R.id.iv_gif);
            this.name = v.findViewById(R.id.tv_gif_name);
        }
    }
}
