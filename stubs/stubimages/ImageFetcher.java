// Shared by the Glide and Picasso stand-ins: shows the placeholder, downloads and decodes the
// URL on a background thread and sets the bitmap on the main thread. No cache.
package stubimages;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.WeakHashMap;

/**
 * Loads one URL into an ImageView. A failed download or decode leaves the placeholder. If the view is given
 * another URL before a download ends, the older result is dropped.
 */
public class ImageFetcher {
    private static final int TIMEOUT_MILLIS = 15000;
    // The latest request for each view; read and written on the main thread only.
    private static final WeakHashMap<ImageView, Object> CURRENT = new WeakHashMap<>();

    /** Told on the main thread how a load ended. */
    public interface Callback {
        void onSuccess();

        void onError(Exception e);
    }

    /**
     * Call on the main thread. placeholderRes 0 clears the view until the image arrives; callback may be null.
     */
    public static void load(final ImageView view, int placeholderRes, final String url, final Callback callback) {
        if (placeholderRes != 0) {
            view.setImageResource(placeholderRes);
        } else {
            view.setImageDrawable(null);
        }
        final Object request = new Object();
        CURRENT.put(view, request);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                Exception error = null;
                try {
                    byte[] bytes = download(url);
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    if (bitmap == null) {
                        error = new IOException("Cannot decode image " + url);
                    }
                } catch (Exception e) {
                    error = e;
                }
                final Bitmap result = bitmap;
                final Exception failure = error;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (CURRENT.get(view) != request) {
                            return;
                        }
                        CURRENT.remove(view);
                        if (result != null) {
                            view.setImageBitmap(result);
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        } else {
                            Log.w("ImageFetcher", "Image load failed: " + url, failure);
                            if (callback != null) {
                                callback.onError(failure);
                            }
                        }
                    }
                });
            }
        }, "image-load");
        thread.setDaemon(true);
        thread.start();
    }

    private static byte[] download(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(TIMEOUT_MILLIS);
        conn.setReadTimeout(TIMEOUT_MILLIS);
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            conn.disconnect();
        }
    }
}
