// Stand-in for the Google Mobile Ads SDK (not available here): an ad request builder.
package ads;

public class RequestBuilder extends AdRequestBuilder {
    public RequestBuilder(int unused) {
        super(unused);
    }
}
