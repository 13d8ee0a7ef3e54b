/*
 * Holds an article's title, digest, cover image URL and link URL. Unlike most VO classes beside
 * it, it does not implement Serializable, so ObjectOutputStream rejects it as it stands.
 */
package com.obrirel.cangqu.protocol.mode.vo;

public class PublishArticleVO {

    private String coverImageUrl;
    private String digest;
    private String linkUrl;
    private String title;

    public PublishArticleVO() {
    }

    /**
     * The parameters run title, digest, cover, link, which is not the field order. Because all
     * four are strings, swapping the two URL arguments still compiles without warning.
     */
    public PublishArticleVO(String title, String digest, String coverImageUrl, String linkUrl) {
        this.title = title;
        this.digest = digest;
        this.coverImageUrl = coverImageUrl;
        this.linkUrl = linkUrl;
    }

    public String getCoverImageUrl() {
        return this.coverImageUrl;
    }

    public String getDigest() {
        return this.digest;
    }

    public String getLinkUrl() {
        return this.linkUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
