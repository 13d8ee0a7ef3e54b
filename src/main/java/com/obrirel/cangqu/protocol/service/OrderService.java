/*
 * Declares the shop and order endpoints: product list and detail, order creation and history, and
 * create, modify, delete and list for delivery addresses. Each method is an asynchronous Retrofit
 * 1 form POST whose parsed result arrives in the trailing Callback. Address ids are strings in
 * deleteOrderAddress and modifyOrderAddress but an int in submitOrder.
 */
package com.obrirel.cangqu.protocol.service;

import com.obrirel.cangqu.protocol.mode.AddAddressResp;
import com.obrirel.cangqu.protocol.mode.MagicShopDetailResp;
import com.obrirel.cangqu.protocol.mode.MagicShopListResp;
import com.obrirel.cangqu.protocol.mode.OrderAddressResp;
import com.obrirel.cangqu.protocol.mode.OrderRecordResp;
import com.obrirel.cangqu.protocol.mode.SimpleResp;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public abstract interface OrderService
{

    /**
     * Pages products by a minId string; null leaves the field out.
     */
    @FormUrlEncoded
    @POST("/restful/app/cqe/order/getProductList")
    void getMagicShopList(@Field("minId") String minId, Callback<MagicShopListResp> callback);

    @FormUrlEncoded
    @POST("/restful/app/cqe/order/deleteOrderAddress")
    void deleteOrderAddress(@Field("addressId") String addressId, Callback<SimpleResp> callback);

    /**
     * All four values are primitives and are always sent; cost is supplied by the caller and is
     * not derived here.
     */
    @FormUrlEncoded
    @POST("/restful/app/cqe/order/createOrder")
    void submitOrder(@Field("productId") int productId, @Field("addressId") int addressId, @Field("count") int count, @Field("cost") int cost, Callback<SimpleResp> callback);

    @FormUrlEncoded
    @POST("/restful/app/cqe/order/getOrderList")
    void getOrderRecordList(@Field("minId") String minId, Callback<OrderRecordResp> callback);

    /**
     * productId is a string here, while submitOrder takes it as an int.
     */
    @FormUrlEncoded
    @POST("/restful/app/cqe/order/getProductDetail")
    void getMagicOrderDetail(@Field("productId")String productId, Callback<MagicShopDetailResp> callback );

    @FormUrlEncoded
    @POST("/restful/app/cqe/order/getOrderAddressList")
    void getOrderAddressList(@Field("minId") String minId, Callback<OrderAddressResp> callback);

    /**
     * isDefault is an int flag sent as its decimal text, so 1 becomes "isDefault=1"; any null
     * string field is omitted from the form.
     */
    @FormUrlEncoded
    @POST("/restful/app/cqe/order/modifyOrderAddress")
    void modifyOrderAddress(@Field("addressId")String addressId,@Field("receiverName")String receiverName,@Field("telephone")String telephone,@Field("area")String area,@Field("detail")String detail,@Field("isDefault")int isDefault, Callback<SimpleResp> callback);

    /**
     * Takes the same fields as modifyOrderAddress without addressId; the result comes back as
     * AddAddressResp instead of SimpleResp.
     */
    @FormUrlEncoded
    @POST("/restful/app/cqe/order/createOrderAddress")
    void addOrderAddress(@Field("receiverName")String receiverName,@Field("telephone")String telephone,@Field("area")String area,@Field("detail")String detail,@Field("isDefault")int isDefault, Callback<AddAddressResp> callback);


}
