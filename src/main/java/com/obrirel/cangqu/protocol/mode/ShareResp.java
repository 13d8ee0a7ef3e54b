/*
 * isValid checks only the code and resultMap, so the title or URL inside ShareMap may still be
 * null.
 */
package com.obrirel.cangqu.protocol.mode;

/**
 * 分享内容返回: the title and link to share.
 */
public class ShareResp {

    public String message;
    public int resultCode;
    public ShareMap resultMap;

    public boolean isValid() {
        return resultCode == 0 && resultMap != null;
    }

    /**
     * Public because ShareResp has no getters of its own.
     */
    public static class ShareMap {
        private String shareTitle;
        private String shareUrl;

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareUrl() {
            return shareUrl;
        }
    }
}
