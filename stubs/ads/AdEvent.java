// Stand-in for the Google Mobile Ads SDK (not available here): describes a banner load.
package ads;

public class AdEvent {
}
