// Stand-in for the User Messaging Platform (not available here): the debug settings (test device ids).
package f8;

import java.util.List;

public final class a_2 {
    public final List<String> testDeviceIds;

    public a_2(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
