/*
 * Wraps result code, message and a ResultMap whose labels list every accessor reads. No method
 * here checks resultCode or a null resultMap, so callers must do both before any call.
 */
package com.obrirel.cangqu.protocol.mode;

import java.util.List;

public class BestCollectionLabelsResp {

    public String message; //错误码描述
    public int resultCode;
    public ResultMap resultMap;   //请求结果数据

    public int getSize() {
        return resultMap.labels.size();
    }

    /**
     * Each position getter indexes labels directly, so position must lie in 0 to getSize() minus
     * 1; with 3 labels, position 3 throws.
     */
    public String getLabelCoverUrl(int position) {
        return resultMap.labels.get(position).getLabelCoverUrl();
    }

    public String getTitle(int position) {
        return resultMap.labels.get(position).getLabelName();
    }

    public int getLabelId(int position) {
        return resultMap.labels.get(position).getLabelId();
    }

    public CqLabelVO getLabel(int position) {
        return resultMap.labels.get(position);
    }

    public List<CqLabelVO> getLabelsList(){
        return resultMap.labels;
    }

}
