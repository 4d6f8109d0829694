// Stand-in for Google UMP's ConsentInformation (not served); the app only declares a field of this type.
package com.google.android.ump;

public interface ConsentInformation {
}
