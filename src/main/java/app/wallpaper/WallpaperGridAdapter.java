/*
 * Extends WallpaperAdapter with one extra row past the data. getItemCount adds one,
 * getItemViewType marks that last index as TYPE_FOOTER, and onCreateViewHolder inflates
 * layout_footer for it. onBindViewHolder fills the footer from the ended flag and hands every
 * other row to the parent. Calling showEndFooter flips the flag and rebinds, which switches the
 * footer from the spinner to the end text.
 */
package app.wallpaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.ItemClickListener;
import app.model.GifItem;

import com.CalbeRio.English.Gifs.Goodnight_Sweetdreams.R;

import java.util.ArrayList;

/**
 * WallpaperAdapter plus one footer row after the items: a spinner while more pages may come, the
 * end text after showEndFooter.
 */
public class WallpaperGridAdapter extends WallpaperAdapter {
    /** The footer's view type; WallpaperAdapter's rows are type 1. */
    public static final int TYPE_FOOTER = 2;
    /**
     * Starts false, so a new adapter shows the spinner; nothing here sets it back.
     */
    public boolean ended;

    public WallpaperGridAdapter(Context context, ArrayList<GifItem> files, ItemClickListener listener) {
        super(context, files, listener);
    }

    public boolean isFooterPosition(int position) {
        // With 10 items, rows 0 to 9 are items and row 10 is the footer; with an empty list the
        // footer is row 0.
        return position == items.size();
    }

    /**
     * The footer says the list has ended instead of showing the spinner.
     */
    public void showEndFooter() {
        ended = true;
        // Rebinding all rows is what makes the footer pick up the new flag.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int i) {
        return isFooterPosition(i) ? TYPE_FOOTER : super.getItemViewType(i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_footer, parent, false);
            return new FooterHolder(view);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, fixed by the view type at creation, decides the branch rather than
        // the position.
        if (holder instanceof FooterHolder) {
            FooterHolder footer = (FooterHolder) holder;
            footer.progressBar.setVisibility(ended ? View.GONE : View.VISIBLE);
            footer.endText.setVisibility(ended ? View.VISIBLE : View.GONE);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the footer row, so even an empty list yields one row.
        return items.size() + 1;
    }

    public class FooterHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView endText;

        public FooterHolder(View v) {
            super(v);
            this.progressBar = v.findViewById(R.id.pb_footer);
            this.endText = v.findViewById(R.id.tv_footer_end);
        }
    }
}
