// Stand-in for the maker's image picker library's ImageHelper (com.elvobex.imagepicker is not served by any registry).
package com.elvobex.imagepicker.helper;

import com.elvobex.imagepicker.model.Image;

import java.util.Locale;

public final class ImageHelper {

    private ImageHelper() {
    }

    /** Whether the image's file name ends in ".gif", in any case. */
    public static boolean isGifFormat(Image image) {
        return image.getPath() != null && image.getPath().toLowerCase(Locale.ROOT).endsWith(".gif");
    }
}
