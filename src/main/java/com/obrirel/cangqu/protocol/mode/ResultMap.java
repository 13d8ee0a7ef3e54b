package com.obrirel.cangqu.protocol.mode;

import java.util.List;

/**
 * Result payload of BestCollectionLabelsResp: the best collection labels.
 */
class ResultMap {
    public List<CqLabelVO> labels;
}
