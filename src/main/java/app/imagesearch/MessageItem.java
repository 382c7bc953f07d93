package app.imagesearch;

// A full-width message row of the grid (offline, no results, error).
public final class MessageItem {
    public final int iconRes;
    public final int gravity;
    public final String title;
    public final String message;

    public MessageItem(int iconRes, int gravity, String title, String message) {
        this.iconRes = iconRes;
        this.gravity = gravity;
        this.title = title;
        this.message = message;
    }
}
