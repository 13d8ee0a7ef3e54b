package com.obrirel.cangqu.protocol.mode.vo;

import java.io.Serializable;

/**
 * Content of a banner or web page to share. Passed to the share screen as a Serializable extra.
 */
public class ShareObject implements Serializable {

    private int id;
    private String title;
    private String content;
    private String imageUrl;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
