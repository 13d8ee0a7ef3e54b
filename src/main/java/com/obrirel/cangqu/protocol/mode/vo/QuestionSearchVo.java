package com.obrirel.cangqu.protocol.mode.vo;

/**
 * An answer that matched a question search; content is HTML text.
 */
public class QuestionSearchVo {

    private String content;

    public String getContent() {
        return content;
    }
}
