// Stand-in for the Google Mobile Ads SDK (not available here): the initialisation-complete listener.
package g5;

public interface b_2 {
    void a();
}
