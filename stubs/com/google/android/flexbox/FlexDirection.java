// Stands in for Flexbox's FlexDirection values (com.google.android:flexbox, not served by Maven Central).
package com.google.android.flexbox;

public @interface FlexDirection {
    int ROW = 0;
}
