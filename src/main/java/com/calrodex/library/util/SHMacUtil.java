/*
 * Returns the Wi-Fi MAC address as text. It tries the wlan0 network interface first and
 * WifiManager's connection info second, with a fixed fallback string when both give nothing.
 */
package com.calrodex.library.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The device's Wi-Fi MAC address, "xx:xx:xx:xx:xx:xx".
 */
public class SHMacUtil {

    private static final String UNKNOWN = "02:00:00:00:00:00";

    /**
     * Reads the wlan0 interface first (Android 6+ hides the address from WifiManager), then
     * WifiManager; never null.
     */
    public static String getMobileMAC(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(ni.getName())) {
                    continue;
                }
                byte[] mac = ni.getHardwareAddress();
                // If wlan0 has no hardware address, the loop moves on; other interfaces are
                // skipped by name, so control reaches WifiManager.
                if (mac != null && mac.length > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (byte b : mac) {
                        if (sb.length() > 0) {
                            sb.append(':');
                        }
                        // Each byte is masked to 0..255 and written as two lower-case hex digits,
                        // so byte -1 becomes ff.
                        sb.append(String.format("%02x", b & 0xFF));
                    }
                    return sb.toString();
                }
            }
        } catch (Exception ignored) {
            // fall through to WifiManager
        }
        // Reached when wlan0 is absent or empty, or when enumeration throws. A null service, info
        // or address all end in the fallback.
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        String mac = info == null ? null : info.getMacAddress();
        return mac == null ? UNKNOWN : mac;
    }
}
