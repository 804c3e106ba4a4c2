// Stand-in for the closed device-info SDK (CTP-style client system information) that the app
// calls as device.info.collector.impl.SystemInfoCollector (and, in the first commit, also as
// device.info.sdk.core.SystemInfoCollector): the device's own system information as
// "key=value" pairs joined by ';' in UTF-8. Trade log-in sends it base64-encoded, where it must
// stay within 1024 characters.
package device.info.collector.impl;

import android.content.Context;
import android.os.Build;

import java.nio.charset.StandardCharsets;

public class SystemInfoCollector {

    public static byte[] collect(Context context) {
        String info = "os=Android" + Build.VERSION.RELEASE
                + ";sdk=" + Build.VERSION.SDK_INT
                + ";brand=" + Build.BRAND
                + ";manufacturer=" + Build.MANUFACTURER
                + ";model=" + Build.MODEL
                + ";device=" + Build.DEVICE
                + ";package=" + context.getPackageName();
        return info.getBytes(StandardCharsets.UTF_8);
    }
}
