// Stand-in for the Google Mobile Ads SDK (not available here): a banner size in dp.
package ads;

public class AdSize {
    public static final AdSize INVALID = new AdSize(0, 0);

    public int width;
    public int height;
    public int anchoredHeight;
    public boolean anchoredAdaptive;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
