/*
 * Describes one order as sent over the protocol: which product and how many, what it cost, its
 * images, shipment details, and creation and update timestamps. It is a plain serializable bean.
 * The eleven-argument constructor fills every field at once, while the no-argument constructor
 * plus setters suits code that builds objects field by field. No field is derived from another, so
 * keeping cost consistent with count is up to whoever fills the object.
 */
package com.obrirel.cangqu.protocol.mode.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 订单VO
 * <p/>
 */
public class CqOrderVO implements Serializable {


    /**
     * The order id is text while productId is an Integer, so the two kinds of id cannot be
     * confused by type alone.
     */
    private String orderId;
    private Integer productId;
    private String productName;
    /**
     * The constructor and the setter keep the list reference they are given without copying, so
     * later changes the caller makes to that list show through this object and its getter.
     */
    private List<String> imageUrlList;
    private Integer count;
    /**
     * The cost is held as given and is never recomputed from count in this class.
     */
    private Integer cost;
    private String postSource;
    /**
     * The three shipment fields are plain Strings, and nothing here checks them against a set of
     * allowed values.
     */
    private String postId;
    private String postStatus;
    private Long createDatetime;
    private Long updateDatetime;

    public CqOrderVO() {

    }

    /**
     * Parameters follow field order. count and cost are adjacent Integers and the three post
     * fields are adjacent Strings, so a swap compiles silently.
     */
    public CqOrderVO( String orderId, Integer productId, String productName, List<String> imageUrlList,
                     Integer count, Integer cost, String postSource, String postId, String postStatus,
                     Long createDatetime, Long updateDatetime) {
        this.orderId = orderId;
        this.productId = productId;
        this.productName = productName;
        this.imageUrlList = imageUrlList;
        this.count = count;
        this.cost = cost;
        this.postSource = postSource;
        this.postId = postId;
        this.postStatus = postStatus;
        this.createDatetime = createDatetime;
        this.updateDatetime = updateDatetime;
    }

    public Integer getCost() {
        return cost;
    }

    public Integer getCount() {
        return count;
    }

    public Long getCreateDatetime() {
        return createDatetime;
    }

    public List<String> getImageUrlList() {
        return imageUrlList;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPostId() {
        return postId;
    }

    public String getPostSource() {
        return postSource;
    }

    public String getPostStatus() {
        return postStatus;
    }

    public Integer getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public Long getUpdateDatetime() {
        return updateDatetime;
    }

    public void setCost(Integer cost) {
        this.cost = cost;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setCreateDatetime(Long createDatetime) {
        this.createDatetime = createDatetime;
    }

    public void setImageUrlList(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setPostSource(String postSource) {
        this.postSource = postSource;
    }

    public void setPostStatus(String postStatus) {
        this.postStatus = postStatus;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setUpdateDatetime(Long updateDatetime) {
        this.updateDatetime = updateDatetime;
    }
}
