/*
 * Lists orders, each row showing its number, postal status, first product image, name and cost;
 * only shipped orders also show the waybill number and carrier. Rows are inflated once and their
 * views cached in an OrderHolder kept as the view's tag. Every bind sets all fields again and
 * toggles the shipping view, so recycled rows carry nothing over.
 */
package com.obrirel.cangqu.discovery.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.CqOrderVO;

import java.util.List;

public class OrderAdapter extends BaseAdapter {
    private List<CqOrderVO> orders;
    private Context context;

    public OrderAdapter(Context context, List<CqOrderVO> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public int getCount() {
        return orders != null ? orders.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for positions at or past the end; with two orders, position 2 yields null.
        return (orders != null && orders.size() > position) ? orders.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.discover_order_item, null);
            holder = new OrderHolder(this);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.order_item_container);
            holder.orderNoView = (TextView) convertView.findViewById(R.id.order_no_view);
            holder.statusView = (TextView) convertView.findViewById(R.id.order_status_view);
            holder.imageView = (SimpleDraweeView) convertView.findViewById(R.id.order_image_view);
            holder.productNameView = (TextView) convertView.findViewById(R.id.order_product_name_view);
            holder.shippingView = (TextView) convertView.findViewById(R.id.order_shipping_status_view);
            holder.priceView = (TextView) convertView.findViewById(R.id.order_price_view);
            convertView.setTag(holder);
        } else {
            holder = (OrderHolder) convertView.getTag();
        }

        CqOrderVO order = orders.get(position);
        // The container is forced visible on each bind.
        holder.container.setVisibility(View.VISIBLE);
        holder.orderNoView.setText("订单号：" + order.getOrderId());
        holder.statusView.setText(order.getPostStatus());
        // Only the first image URL is used, so each order needs a non-empty image list or get(0)
        // throws; a fixed suffix is appended before loading.
        holder.imageView.setImageURI(Uri.parse(order.getImageUrlList().get(0) + "@1o_400w_90Q_1x.jpg"));
        holder.productNameView.setText(order.getProductName());
        // The shipping line appears only when the status exactly equals the fixed shipped text; a
        // null status throws here.
        if (order.getPostStatus().equals("已发货")) {
            holder.shippingView.setVisibility(View.VISIBLE);
            holder.shippingView.setText("运单编号：" + order.getPostId() + "\n承运来源：" + order.getPostSource());
        } else {
            holder.shippingView.setVisibility(View.GONE);
        }
        // Concatenating with an empty string turns the cost into its text form.
        holder.priceView.setText("" + order.getCost());

        return convertView;
    }
}
