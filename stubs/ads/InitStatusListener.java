// Stand-in for the Google Mobile Ads SDK (not available here): a request configuration (test device ids).
package ads;

import java.util.List;

public class InitStatusListener extends TestDeviceConfig {
    public InitStatusListener(List<String> testDeviceIds) {
        super(testDeviceIds);
    }
}
