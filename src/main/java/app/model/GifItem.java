/*
 * Carries one wallpaper's ten text fields between the JSON loader, the database rows and the
 * screens; each field matches one API key and one table column.
 */
package app.model;

/**
 * One wallpaper as the API and the catlist and favourite tables hold it.
 */
public class GifItem {
    public String id;
    public String categoryId;
    public String categoryName;
    public String imageUrl;
    public String thumbUrl;
    public String views;
    public String totalRate;
    public String avgRate;
    public String totalDownload;
    public String tags;

    /**
     * Parameters take the API and column names, in the order that WallpaperLoadTask and
     * FavoriteDatabase pass them.
     */
    public GifItem(String pid, String cid, String cname, String img, String imgThumb, String views,
                   String totalRate, String avgRate, String totalDownload, String tags) {
        this.id = pid;
        this.categoryId = cid;
        this.categoryName = cname;
        this.imageUrl = img;
        this.thumbUrl = imgThumb;
        this.views = views;
        this.totalRate = totalRate;
        this.avgRate = avgRate;
        this.totalDownload = totalDownload;
        this.tags = tags;
    }
}
