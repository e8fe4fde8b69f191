package app.model;

/**
 * A GIF, or a wallpaper category: its id, name and image URL.
 */
public class Category {
    public String id;
    public String name;
    public String imageUrl;

    public Category(String id, String name, String imageUrl) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
    }
}
