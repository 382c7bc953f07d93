// Stand-in for the MultiDex internals: whether the VM loads multidex itself, and installing through androidx.multidex.
package multidex;

import android.content.Context;

import androidx.multidex.MultiDex;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MultiDexHelper {
    public static final boolean vmSupportsMultidex = supportsMultidex(System.getProperty("java.vm.version"));

    private MultiDexHelper() {
    }

    // A "major.minor[.micro]" VM version of 2.1 or later loads multidex apps itself.
    private static boolean supportsMultidex(String version) {
        if (version == null) {
            return false;
        }
        Matcher matcher = Pattern.compile("(\\d+)\\.(\\d+)(\\.\\d+)?").matcher(version);
        if (!matcher.matches()) {
            return false;
        }
        try {
            int major = Integer.parseInt(matcher.group(1));
            int minor = Integer.parseInt(matcher.group(2));
            return major > 2 || (major == 2 && minor >= 1);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static void install(Context context, File sourceApk, File dataDir) throws Exception {
        MultiDex.install(context);
    }
}
