/*
 * Static Android helpers for exiting or refocusing the app, reading the package version, and
 * finding a device MAC address. The MAC lookup picks a strategy by API level: the Wi-Fi service,
 * the wlan0 interface, or on newer releases a chain of interface scans that ends by parsing the
 * output of an ifconfig command. Most lookups swallow their errors and return null, an empty
 * string or a fixed value instead of throwing.
 */
package com.seltefen.futureslib.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class AppUtils {

    /**
     * 退出程序
     */
    public static void exitApp(Activity activity) {
        ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // From API 21 every task of this app is finished and removed; older releases only finish
        // the given activity.
        if (Build.VERSION.SDK_INT >= 21) {
            for (ActivityManager.AppTask appTask : activityManager.getAppTasks()) {
                appTask.finishAndRemoveTask();
            }
        } else {
            activity.finish();
        }
        // The exit is posted on the calling thread's Looper, so it runs 250 ms after this method
        // returns; that thread must have a Looper.
        new Handler().postDelayed(() -> System.exit(0), 250);
    }

    public static String getMacAddress2(Context context) {
        // 如果是6.0以下，直接通过wifimanager获取
        String macAddress;
        // Below API 23 the Wi-Fi service value is used; if it is empty, the method ends with the
        // fixed address at the bottom.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            macAddress = getWifiMac(context);
            if (!TextUtils.isEmpty(macAddress)) {
                return macAddress;
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //如果是6.0——7.0之间，尝试通过wlan0网卡去获取
            macAddress = getMacFromWlan0();
            if (!TextUtils.isEmpty(macAddress)) {
                return macAddress;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 three sources are tried in order, and the ifconfig result is returned
            // even when it is empty.
            macAddress = getMacFromInetAddress();
            if (!TextUtils.isEmpty(macAddress)) {
                return macAddress;
            }
            //如果是7.0以上通过NetworkInterface去获取
            macAddress = getMacFromInterfaces();
            if (!TextUtils.isEmpty(macAddress)) {
                return macAddress;
            }
            macAddress = getMacFromIfconfig();
            return macAddress;
        }
        // Reached only when a lookup below API 24 came back null or empty.
        return "02:00:00:00:00:00";
    }

    /**
     * 获取版本号(内部识别号)
     */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // 0 when the package manager cannot find this package name.
        return 0;
    }

    /**
     * 获取版本号名称
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Empty string when the package is not found.
        return "";
    }

    public static void bringAppToFront(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Scans at most 100 running tasks and moves the first one whose top activity belongs
            // to this package.
            for (ActivityManager.RunningTaskInfo task : activityManager.getRunningTasks(100)) {
                if (task.topActivity.getPackageName().equals(context.getPackageName())) {
                    activityManager.moveTaskToFront(task.id, 0);
                    break;
                }
            }
        } else {
            // Only the first task returned by getAppTasks is moved.
            for (ActivityManager.AppTask appTask : activityManager.getAppTasks()) {
                appTask.moveToFront();
                break;// 只要move自己就好了
            }
        }
    }

    /**
     * 遍历 NetworkInterface, 返回第一个可用的硬件地址
     *
     * @return 成功时返回mac地址, 否则返回null
     */
    public static String getMacFromInterfaces() {
        Enumeration<NetworkInterface> enumeration = null;
        try {
            enumeration = NetworkInterface.getNetworkInterfaces();
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // Null when the interfaces cannot be listed.
        if (enumeration == null) {
            return null;
        }
        String addr = null;
        while (enumeration.hasMoreElements()) {
            NetworkInterface networkInterface = enumeration.nextElement();
            byte[] address = null;
            try {
                // Interfaces with no hardware address get null from formatMac, and the scan moves
                // on; an exception on one interface is printed and the scan continues.
                address = networkInterface.getHardwareAddress();
                addr = formatMac(address);
                if (addr != null) {
                    break;
                } else {
                    continue;
                }
            } catch (SocketException e) {
                e.printStackTrace();
            }
        }
        return addr;
    }

    //调用ifconfig命令行去打印mac地址
    public static String getMacFromIfconfig() {
        String result = readIfconfig();
        if (result == null) {
            return "网络异常";
        }
        // Takes the text after "HWaddr" up to but not including the last character: "eth0 HWaddr
        // 00:11:22:33:44:55 " gives " 00:11:22:33:44:55", with its leading space.
        if (result.length() > 0 && result.contains("HWaddr")) {
            return result.substring(result.indexOf("HWaddr") + 6, result.length() - 1);
        }
        // Without that marker the whole captured output is returned, which is empty when the
        // command failed.
        return result;
    }

    public static String getMacFromInetAddress() {
        try {
            StringBuilder sb = new StringBuilder();
            // Looks up the interface bound to the first non-loopback IPv4 address; a null address
            // or a null hardware address throws, and the catch turns that into null.
            byte[] mac = NetworkInterface.getByInetAddress(getLocalInetAddress()).getHardwareAddress();
            for (int i = 0; i < mac.length; i++) {
                if (i != 0) {
                    sb.append(':');
                }
                String cell = Integer.toHexString(mac[i] & 0xFF);
                // Masking gives an unsigned value, and a single digit gets a leading zero: byte -1
                // becomes "ff", and byte 10 becomes "a" and then "0a". The whole string is
                // upper-cased at the end.
                sb.append(cell.length() == 1 ? 0 + cell : cell);
            }
            return sb.toString().toUpperCase();
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * 根据 wifi 获取本地 mac
     *
     * @return 成功时返回mac地址, 否则返回null
     */
    private static String getWifiMac(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // The caller treats a null or empty result as failure.
        return wifiInfo.getMacAddress();
    }

    private static String getMacFromWlan0() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Only an interface named wlan0, in any letter case, is examined, and the first
                // match decides the result.
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    res1.append(String.format("%02X:", b));
                }

                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Empty string when there is no wlan0 interface or listing fails.
        return "";
    }

    /**
     * 将 byte 数组格式化为 mac 地址
     */
    private static String formatMac(byte[] mac) {
        if (mac == null || mac.length == 0) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (byte b : mac) {
            // Each byte becomes two uppercase hex digits plus a colon, and the trailing colon is
            // then removed: {0x00, 0x1A, -1} gives "00:1A:FF".
            builder.append(String.format("%02X:", b));
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    private static InetAddress getLocalInetAddress() {
        InetAddress ip = null;
        try {
            //列举
            Enumeration<NetworkInterface> en_netInterface = NetworkInterface.getNetworkInterfaces();
            while (en_netInterface.hasMoreElements()) {//是否还有元素
                NetworkInterface ni = en_netInterface.nextElement();//得到下一个元素
                Enumeration<InetAddress> en_ip = ni.getInetAddresses();//得到一个ip地址的列举
                while (en_ip.hasMoreElements()) {
                    ip = en_ip.nextElement();
                    // Accepts the first address that is not loopback and whose text has no colon,
                    // which excludes IPv6 forms; a rejected address resets ip, so a rejected last
                    // address is never returned.
                    if (!ip.isLoopbackAddress() && !ip.getHostAddress().contains(":"))
                        break;
                    else
                        ip = null;
                }

                if (ip != null) {
                    break;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // Null when no interface has such an address or listing throws a SocketException.
        return ip;
    }

    private static String readIfconfig() {
        StringBuilder stringBuilder = new StringBuilder();
        Process ifc = null;
        //首先调用busybox去列举mac地址
        try {
            ifc = Runtime.getRuntime().exec("busybox ifconfig");
            InputStreamReader inputStreamReader = new InputStreamReader(ifc.getInputStream());
            BufferedReader reader = new BufferedReader(inputStreamReader);
            String line;
            while ((line = reader.readLine()) != null) {

                // Lines before the first HWaddr line are joined with no separator; that line then
                // replaces everything gathered, and reading stops. Without such a line, the whole
                // output comes back concatenated.
                if (line.contains("HWaddr") == true) {
                    stringBuilder = new StringBuilder(line);
                    break;
                } else {
                    stringBuilder.append(line);
                }

            }
            reader.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The child process is destroyed whether or not reading succeeded.
            if (ifc != null) {
                ifc.destroy();
            }
        }
        // Never null: a failed command yields whatever was read so far, possibly an empty string.
        return stringBuilder.toString();
    }

}
