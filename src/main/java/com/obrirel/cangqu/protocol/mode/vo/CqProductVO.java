/*
 * Describes one product as a serializable bean: its id, name, description, image list, three
 * counts, and creation and update timestamps. Objects come either from the nine-argument
 * constructor or from the empty constructor followed by setters. Nothing is validated or derived,
 * so the counts are only as consistent as whoever sets them.
 */
package com.obrirel.cangqu.protocol.mode.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 商品VO
 * <p/>
 */
public class CqProductVO implements Serializable {


    /**
     * Unlike CqOrderVO, the image list is the first constructor parameter. The reference is stored
     * without copying, so the caller's later edits are visible here.
     */
    private List<String> imageUrlList;
    private Integer productId;
    private String name;
    private String description;
    /**
     * userShellCount and shellCount are separate Integers; nothing in this class compares or links
     * them.
     */
    private Integer userShellCount;
    private Integer shellCount;
    private Integer exchangeCount;
    private Long createDatetime;
    private Long updateDatetime;

    public CqProductVO() {

    }

    /**
     * Three Integer parameters come in a row (userShellCount, shellCount, exchangeCount), so
     * callers must match this order exactly; a swap still compiles.
     */
    public CqProductVO(List<String> imageUrlList, Integer productId, String name, String description, Integer
            userShellCount, Integer shellCount, Integer exchangeCount, Long createDatetime, Long updateDatetime) {
        this.imageUrlList = imageUrlList;
        this.productId = productId;
        this.name = name;
        this.description = description;
        this.userShellCount = userShellCount;
        this.shellCount = shellCount;
        this.exchangeCount = exchangeCount;
        this.createDatetime = createDatetime;
        this.updateDatetime = updateDatetime;
    }

    public Long getCreateDatetime() {
        return createDatetime;
    }

    public String getDescription() {
        return description;
    }

    public Integer getExchangeCount() {
        return exchangeCount;
    }

    public List<String> getImageUrlList() {
        return imageUrlList;
    }

    public String getName() {
        return name;
    }

    public Integer getProductId() {
        return productId;
    }

    public Integer getShellCount() {
        return shellCount;
    }

    public Long getUpdateDatetime() {
        return updateDatetime;
    }

    public Integer getUserShellCount() {
        return userShellCount;
    }

    public void setCreateDatetime(Long createDatetime) {
        this.createDatetime = createDatetime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExchangeCount(Integer exchangeCount) {
        this.exchangeCount = exchangeCount;
    }

    public void setImageUrlList(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setShellCount(Integer shellCount) {
        this.shellCount = shellCount;
    }

    public void setUpdateDatetime(Long updateDatetime) {
        this.updateDatetime = updateDatetime;
    }

    public void setUserShellCount(Integer userShellCount) {
        this.userShellCount = userShellCount;
    }
}
