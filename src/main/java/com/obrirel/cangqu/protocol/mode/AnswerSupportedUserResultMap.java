/*
 * Payload with a latestDatetime string and a list of SearchUserVO entries.
 */
package com.obrirel.cangqu.protocol.mode;

import java.util.List;

class AnswerSupportedUserResultMap {

    String latestDatetime;
    List<SearchUserVO> list;
}
