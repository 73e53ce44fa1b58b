/** Stand-in for RongCloud IMLib 2.x (not served; its cloud cannot be had): writes and reads a (nullable) String. */
package io.rong.common;

import android.os.Parcel;

public class ParcelUtils {
    public static void writeToParcel(Parcel out, String value) {
        out.writeString(value);
    }

    public static String readFromParcel(Parcel in) {
        return in.readString();
    }
}
