// Stand-in for the User Messaging Platform (not available here): the consent-information-update success listener.
package f8;

public interface d_2 {
    void b();
}
