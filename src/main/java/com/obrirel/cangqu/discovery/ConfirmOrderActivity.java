/*
 * Confirms an order for one product passed as a serialized "CQProduct" extra. onCreate starts
 * loadAddresses, whose OrderAddressCallback receives this activity, and then builds the views.
 * selectDefaultAddress picks and shows the default entry from addresses. Tapping the address
 * picker opens ChooseAddressActivity with request code 1, and its result replaces selectedAddress.
 * submitOrder runs only from onSubmitClick and only when both a product and an address are
 * present.
 */
package com.obrirel.cangqu.discovery;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.CqOrderAddressVO;
import com.obrirel.cangqu.protocol.mode.vo.CqProductVO;
import com.obrirel.cangqu.protocol.service.OrderService;
import com.obrirel.cangqu.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderActivity extends CangquBaseActivity implements View.OnClickListener {

    // UI
    private TitleBar titleBar;
    TextView emptyAddressText;
    TextView addAddressText;
    private LinearLayout productLayout;
    private RelativeLayout addressLayout;
    private RelativeLayout addressPicker;
    private Button submitButton;

    // data
    List<CqOrderAddressVO> addresses;
    private CqProductVO product;
    private CqOrderAddressVO selectedAddress;

    private void initViews() {
        titleBar = (TitleBar) findViewById(R.id.orderTitlebar);
        emptyAddressText = (TextView) findViewById(R.id.emptyAddress);
        addAddressText = (TextView) findViewById(R.id.addAddress);
        addressLayout = (RelativeLayout) findViewById(R.id.addressLayout);
        addressPicker = (RelativeLayout) findViewById(R.id.addressPicker);
        productLayout = (LinearLayout) findViewById(R.id.productLayout);
        submitButton = (Button) findViewById(R.id.submitBtn);
        // The product is read in onCreate before initViews, so it is already set when showProduct
        // runs here. This is its only call.
        showProduct();

        addressPicker.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    private void loadAddresses() {
        loadingDialog.setMessage("正在获取订单信息...");
        // An empty cursor requests the first page, and it is the only page this screen fetches.
        ProtocolManager.getInstance().getService(OrderService.class).getOrderAddressList("", new OrderAddressCallback(this));
    }

    /**
     * Scans all addresses without stopping at a match, so if several are marked default the last
     * one is selected. When none has getIsDefault() == 1, the add-address prompt is shown and
     * selectedAddress keeps its value.
     */
    final void selectDefaultAddress() {
        boolean bool = false;
        for (int i = 0; i < addresses.size(); i++) {
            if (addresses.get(i).getIsDefault() == 1) {
                selectedAddress = addresses.get(i);
                showAddress();
                bool = true;
            }
        }
        if (!bool) {
            addAddressText.setVisibility(View.VISIBLE);
        }
    }

    private void showAddress() {
        // A null selection leaves the views as they are. Otherwise the address block replaces the
        // add-address prompt, and the address line is area followed directly by detail with no
        // separator.
        if (selectedAddress != null) {
            addressLayout.setVisibility(View.VISIBLE);
            addAddressText.setVisibility(View.GONE);
            TextView contact = (TextView) addressLayout.findViewById(R.id.contact);
            TextView mobile = (TextView) addressLayout.findViewById(R.id.mobile);
            TextView address = (TextView) addressLayout.findViewById(R.id.address);

            contact.setText(selectedAddress.getReceiverName());
            mobile.setText(selectedAddress.getTelephone());
            address.setText(selectedAddress.getArea() + selectedAddress.getDetail());
        }
    }

    private void showProduct() {
        if (product != null) {
            SimpleDraweeView productImage = (SimpleDraweeView) productLayout.findViewById(R.id.productImage);
            TextView productTitle = (TextView) productLayout.findViewById(R.id.productTitle);
            TextView productPrice = (TextView) productLayout.findViewById(R.id.productPrice);
            // Only the first image URL is used, with a fixed suffix appended before parsing. The
            // price line is the shell count followed by 贝壳.
            productImage.setImageURI(Uri.parse(product.getImageUrlList().get(0) + "@1o_400w_90Q_1x.jpg"));
            productTitle.setText(product.getName());
            productPrice.setText(product.getShellCount() + "贝壳");
        }
    }

    private void submitOrder() {
        loadingDialog.setMessage("正在提交订单...");
        // Quantity is fixed at 1, and the amount sent is the product's shell count. Both product
        // and selectedAddress must be non-null, which onSubmitClick checks before calling.
        ProtocolManager.getInstance().getService(OrderService.class)
                .submitOrder(product.getProductId(), selectedAddress.getAddressId(), 1, product.getShellCount(), new OrderSubmitCallback(this));
    }

    private void onSubmitClick() {
        // Without an address or a product nothing is sent: emptyAddressText is shown and
        // HideViewRunnable is posted to run 3000 ms later.
        if (selectedAddress != null && product != null) {
            submitOrder();
        } else {
            emptyAddressText.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new HideViewRunnable(this), 3000);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The chosen address comes back under the "CQProduct" extra key and replaces any
            // current selection. A cancelled pick keeps the current one.
            selectedAddress = (CqOrderAddressVO) data.getSerializableExtra("CQProduct");
            showAddress();
        }
    }

    @Override
    public void onClick(final View v) {
        // One Intent is built for every click, but only the picker branch uses it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.addressPicker:
                intent.setClass(this, ChooseAddressActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.submitBtn:
                onSubmitClick();
                break;
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm);
        addresses = new ArrayList<CqOrderAddressVO>();
        product = (CqProductVO) getIntent().getSerializableExtra("CQProduct");
        loadAddresses();
        initViews();
    }
}
