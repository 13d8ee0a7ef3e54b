/*
 * Describes one pop-up as three strings: its id, its image URL and its link URL. The plain
 * accessors do no checks, so any value never set comes back null.
 */
package com.obrirel.cangqu.protocol.mode.vo;

import java.io.Serializable;

public class PopVO implements Serializable {

    private String linkUrl;
    private String popUpId;
    private String popUpImageUrl;

    public String getLinkUrl() {
        return this.linkUrl;
    }

    public String getPopUpId() {
        return this.popUpId;
    }

    public String getPopUpImageUrl() {
        return this.popUpImageUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setPopUpId(String popUpId) {
        this.popUpId = popUpId;
    }

    public void setPopUpImageUrl(String popUpImageUrl) {
        this.popUpImageUrl = popUpImageUrl;
    }
}
