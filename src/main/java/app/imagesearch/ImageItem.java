package app.imagesearch;

// One image of the grid: its address, its author, its page on the image site and the colour
// resource its cell shows until the image arrives.
public final class ImageItem {
    public final String imageUrl;
    public final String userName;
    public final String pixaUrl;
    public final int colorRes;

    public ImageItem(String imageUrl, String userName, String pixaUrl, int colorRes) {
        this.imageUrl = imageUrl;
        this.userName = userName;
        this.pixaUrl = pixaUrl;
        this.colorRes = colorRes;
    }
}
