// Stand-in for the maker's file picker library's FileTypeUtils (com.elvobex.materialfilepicker is not served by any registry).
package com.elvobex.materialfilepicker.utils;

public final class FileTypeUtils {

    private FileTypeUtils() {
    }

    /** The part of the file name after its last dot, as written; "" when the name has none. */
    public static String getExtension(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
