/*
 * Holder for one Code object in a public field.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.Code;

class CodeVO {
    public Code code;
}
