// Stand-in for the User Messaging Platform (not available here): a form error (code and message).
package f8;

public final class e_2 {
    public final int b;
    public final String a;

    public e_2(int b, String a) {
        this.b = b;
        this.a = a;
    }
}
