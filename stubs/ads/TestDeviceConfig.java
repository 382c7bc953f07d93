// Stand-in for the Google Mobile Ads SDK (not available here): the request configuration (test device ids).
package ads;

import java.util.List;

public class TestDeviceConfig {
    public final List<String> testDeviceIds;

    public TestDeviceConfig(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
