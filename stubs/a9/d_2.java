// Stand-in for the User Messaging Platform (not available here): the request parameters builder.
package a9;

public final class d_2 {
    public f8.a_2 v;

    public d_2(int unused) {
    }
}
