package com.obrirel.cangqu.diancangbao;

/**
 * Optionally implemented by the activity hosting a {@link ParamFragment}.
 */
public interface ParamFragmentListener {
}
