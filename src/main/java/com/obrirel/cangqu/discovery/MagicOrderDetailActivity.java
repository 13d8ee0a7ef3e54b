/*
 * Shows one magic-shop product and refreshes it on demand. onCreate reads the id and wires the
 * views, and onResume starts a refresh while product is still null. A refresh, from that path or
 * from a swipe, posts MagicOrderDetailRefreshTask with a 100 ms delay. loadDetail sends the
 * request with a MagicOrderDetailRefreshCallback bound to this activity. bindProduct fills the
 * views from product and does nothing while it is null.
 */
package com.obrirel.cangqu.discovery;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.CqProductVO;
import com.obrirel.cangqu.protocol.service.OrderService;

/**
 * Detail of one magic-shop product (String extra "ProductId"): its image, name, price in shells,
 * exchange count and description, with a button that goes on to confirm the order.
 */
public class MagicOrderDetailActivity extends CangquBaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    // UI
    private ImageButton closeButton;
    /**
     * Package-private, like product, so other classes in this package can reach it through the
     * activity.
     */
    SwipeRefreshLayout refreshLayout;
    private SimpleDraweeView coverImage;
    private TextView nameText;
    private TextView shellCountText;
    private TextView exchangeCountText;
    private TextView descriptionText;
    private Button buyButton;

    // data
    private String productId;
    /**
     * Null until the first load succeeds.
     */
    CqProductVO product;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magic_order_detail);
        // Null when the extra is absent; it is passed to the request unchanged.
        productId = getIntent().getStringExtra("ProductId");
        initViews();
    }

    private void initViews() {
        closeButton = (ImageButton) findViewById(R.id.imgBtn);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.magic_order_refresh_layout);
        coverImage = (SimpleDraweeView) findViewById(R.id.magic_order_cover);
        nameText = (TextView) findViewById(R.id.magic_order_name);
        shellCountText = (TextView) findViewById(R.id.magic_order_shell_count);
        exchangeCountText = (TextView) findViewById(R.id.magic_order_exchange_count);
        descriptionText = (TextView) findViewById(R.id.magic_order_description);
        buyButton = (Button) findViewById(R.id.magic_order_buy);

        closeButton.setOnClickListener(new MagicOrderDetailCloseListener(this));
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Package-private and final so the refresh task can call it; the callback object gets this
     * activity.
     */
    final void loadDetail() {
        ProtocolManager.getInstance().getService(OrderService.class).getMagicOrderDetail(productId, new MagicOrderDetailRefreshCallback(this));
    }

    /**
     * Shows product. The image and buy listeners are set only here, because both read product.
     */
    final void bindProduct() {
        if (product == null) {
            return;
        }
        // Checks for both null and an empty list so get(0) cannot throw; with no image the cover
        // keeps its previous picture and gets no tap listener.
        if (product.getImageUrlList() != null && !product.getImageUrlList().isEmpty()) {
            coverImage.setImageURI(Uri.parse(product.getImageUrlList().get(0) + "@1o_600w_90Q_1x.jpg"));
            coverImage.setOnClickListener(new MagicOrderImageClickListener(this));
        }
        nameText.setText(product.getName());
        // Concatenating with "" makes the count a String before setText.
        shellCountText.setText(product.getShellCount() + "");
        // A count of 12 shows as "12人已兑".
        exchangeCountText.setText(product.getExchangeCount() + "人已兑");
        descriptionText.setText(product.getDescription());
        buyButton.setOnClickListener(new MagicOrderBuyClickListener(this));
    }

    @Override
    public void onRefresh() {
        // The Handler is created on the calling thread, so the task runs on that thread's looper
        // once 100 ms have passed.
        new Handler().postDelayed(new MagicOrderDetailRefreshTask(this), 100);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads by itself only until a product has arrived.
        if (product == null) {
            // Once a product has loaded, coming back to the screen does not reload it; only a
            // swipe does.
            onRefresh();
        }
    }
}
