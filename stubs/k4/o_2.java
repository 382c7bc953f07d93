// Stand-in for the User Messaging Platform (not available here): the consent request parameters (with the debug settings).
package k4;

import consent.ConsentRequest;

public final class o_2 extends ConsentRequest {
    public final Object v;

    public o_2(a9.d_2 builder) {
        this.v = builder.v;
    }
}
