// Stands in for Banner's ImageLoader (com.youth.banner 1.4, not served by Maven Central): makes the ImageView of each page and fills it from the page's image path.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
