// Stand-in for the Google Mobile Ads SDK (not available here): an ad request.
package ads;

public class AdRequest {
    public AdRequest(AdRequestBuilder builder) {
    }
}
