/*
 * Offers static helpers for Bluetooth MAC strings: a loose shape check, a masked form for logs,
 * and lookups of a remote device's display name through the default adapter. Empty or unusable
 * input yields an empty string rather than null.
 */
package com.hihonor.commonutils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class BluetoothUtils {
  private static final String tag ="c";
  
  public static boolean isValidMac(String mac) {
      if (TextUtils.isEmpty(mac)) {
          return false ;
      }
    // Only the count of colon-separated parts is checked, so "1:2:3:4:5:6" passes even though its
    // parts are not hex pairs.
    String[] splits = mac.split(":");
    if (splits.length == 6){
        return true;
    }
    return false;
  }
  
  public static String maskMac(String mac) {
    try {
      if (mac == null || "".equals(mac))
        return ""; 
      String pattern = "[0-9a-fA-F]{2}(:[0-9a-fA-F]{2}){5}";
      Pattern p = Pattern.compile(pattern);
      Matcher matcher = p.matcher(mac);
      if (matcher.matches()) {
        // Example: "AA:BB:CC:DD:EE:FF" keeps "AA:BB" and "FF" and becomes "AA:BB:*:*:FF"; input
        // that does not match the pattern yields an empty string.
        String head = mac.substring(0, 5);
        String tail = mac.substring(mac.length() - 2, mac.length());
        StringBuffer sb = new StringBuffer();
        sb.append(head).append(":*:*:").append(tail);
        return sb.toString();
      } 
      return "";
    } catch (IndexOutOfBoundsException e) {
      LogUtils.error(tag, "convertMac exception");
      return "";
    } 
  }
  
  public static String getDeviceAlias(String mac) {
    if (TextUtils.isEmpty(mac))
      return ""; 
    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    if (adapter == null)
      return ""; 
    BluetoothDevice device = adapter.getRemoteDevice(mac);
    String alias = device.getAlias();
    // Prefers the user-set alias, then falls back to the device name, and finally to an empty
    // string.
    if (!TextUtils.isEmpty(alias))
      return alias; 
    alias = device.getName();
    return !TextUtils.isEmpty(alias) ? alias : "";
  }
  
  public static String getDeviceName(String mac) {
    if (TextUtils.isEmpty(mac))
      return ""; 
    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    if (adapter == null)
      return ""; 
    BluetoothDevice device = adapter.getRemoteDevice(mac);
    if (device == null)
      return ""; 
    String alias =device.getName();
    return !TextUtils.isEmpty(alias) ? alias : "";
  }
}
