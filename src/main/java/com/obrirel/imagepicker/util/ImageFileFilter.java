package com.obrirel.imagepicker.util;

import java.util.Locale;

/**
 * Tells image files from other files by their name's extension.
 */
public class ImageFileFilter {

    private static final String[] EXTENSIONS = {".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"};

    public static boolean isImageFile(String fileName) {
        String name = fileName.toLowerCase(Locale.US);
        for (String extension : EXTENSIONS) {
            if (name.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }
}
