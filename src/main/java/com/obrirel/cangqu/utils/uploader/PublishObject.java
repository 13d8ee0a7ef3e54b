/*
 * Holds the data for one post: text fields, location, share flag, and the local image URIs plus
 * the uploaded URLs that replace them. Lists start empty and numbers start at 0.
 */
package com.obrirel.cangqu.utils.uploader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PublishObject implements Serializable {

    public List<String> imageList = new ArrayList<>();
    public List<String> imageUrlList = new ArrayList<>();
    public String description;
    public String type;
    public String labelId;
    public String labelName;

    public Number longitude  = 0;
    public Number latitude   = 0;

    public Integer shouldShare   = 0;
    public String location      = "";

    enum PublishUploadStatus {
        publish_waiting,
        publish_uploading,
        publish_failed
    }


}
