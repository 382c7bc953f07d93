// Stand-in for the Google Mobile Ads SDK (not available here): an ad request.
package ads;

public class LoadRequest extends AdRequest {
    public LoadRequest(RequestBuilder builder) {
        super(builder);
    }
}
