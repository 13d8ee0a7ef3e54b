/*
 * Turns a list of products into rows showing a cover image, name, exchange count and shell count.
 * Row views are inflated once, and their child views are cached in a ProductHolder kept in the
 * view's tag. Each view is then refilled from the product at its position. Every bind attaches two
 * listeners built around that row's product: one on the whole row and one on the exchange button.
 */
package com.obrirel.cangqu.discovery.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.CqProductVO;

import java.util.List;

/**
 * 商品列表适配器
 */
public class ProductListAdapter extends BaseAdapter {

    Context context;
    private List<CqProductVO> products;

    public ProductListAdapter(Context context, List<CqProductVO> products) {
        this.context = context;
        this.products = products;
    }

    public int getCount() {
        // A null list and an empty list both count as zero rows.
        return (products != null && !products.isEmpty()) ? products.size() : 0;
    }

    public Object getItem(int position) {
        // This adapter checks the upper bound, so a position past the end returns null instead of
        // throwing.
        return (products != null && products.size() > position) ? products.get(position) : null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ProductHolder product;


        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.product_item, null);
            product = new ProductHolder(this);
            product.coverImage = (SimpleDraweeView) convertView.findViewById(R.id.cover_image);
            product.nameText = (TextView) convertView.findViewById(R.id.title_text);
            product.exchangeCountText = (TextView) convertView.findViewById(R.id.exchanged_count);
            product.shellCountText = (TextView) convertView.findViewById(R.id.shell_count);
            product.exchangeButton = (Button) convertView.findViewById(R.id.exchange_button);
            convertView.setTag(product);
        }
        else {
            product = (ProductHolder) convertView.getTag();
        }

        CqProductVO vo = products.get(position);
        // Uses the first image URL with a sizing suffix appended. Every product must therefore
        // carry at least one image URL, or get(0) throws.
        product.coverImage.setImageURI(Uri.parse(vo.getImageUrlList().get(0) + "@1o_600w_90Q_1x.jpg"));
        // For example, an exchange count of 12 is shown as 12人已兑.
        product.exchangeCountText.setText(vo.getExchangeCount() + "人已兑");
        product.nameText.setText(vo.getName());
        product.shellCountText.setText(vo.getShellCount() + "");

        // 绑定事件
        convertView.setOnClickListener(new MagicOrderClickListener(this, vo));
        // Both listeners are rebuilt on each bind so that a recycled row acts on the product it
        // now shows.
        product.exchangeButton.setOnClickListener(new ConfirmOrderClickListener(this, vo));

        return convertView;
    }
}
