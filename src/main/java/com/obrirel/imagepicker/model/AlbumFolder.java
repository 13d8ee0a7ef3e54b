package com.obrirel.imagepicker.model;

/**
 * One album folder in the picker: its directory path, display name, the path of the image shown
 * as its cover and the number of images it holds.
 */
public class AlbumFolder {

    private String path;
    private String name;
    private String firstImagePath;
    private int imageCount;

    public AlbumFolder(String path, String name, String firstImagePath, int imageCount) {
        this.path = path;
        this.name = name;
        this.firstImagePath = firstImagePath;
        this.imageCount = imageCount;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public int getImageCount() {
        return imageCount;
    }
}
