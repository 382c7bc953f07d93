// Stand-in for the Google Mobile Ads SDK (not available here): marks a banner view in the grid.
package ads;

public interface AdItem {
}
