// Stands in for Flexbox's JustifyContent values (com.google.android:flexbox, not served by Maven Central).
package com.google.android.flexbox;

public @interface JustifyContent {
    int FLEX_START = 0;
}
