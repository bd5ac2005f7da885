// Stands in for Flexbox's FlexWrap values (com.google.android:flexbox, not served by Maven Central).
package com.google.android.flexbox;

public @interface FlexWrap {
    int NOWRAP = 0;
    int WRAP = 1;
}
