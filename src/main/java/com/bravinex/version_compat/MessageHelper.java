package com.bravinex.version_compat;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short message to the user as a toast.
 */
public class MessageHelper {
    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
