/*
 * Runs one form for both adding and editing a delivery address, chosen by the IsEditPage intent
 * extra. In edit mode the CqAddressVO extra fills the form and supplies addressId, and saving
 * calls modifyOrderAddress; in add mode saving calls addOrderAddress. validateInput copies the
 * trimmed form text into fields that the save methods read, and toggleDefault flips the isDefault
 * field. Results arrive through the callback and listener classes created here. Those classes can
 * reach package-level members such as areaText, deleteAddress and finishWithResult.
 */
package com.obrirel.cangqu.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.CqOrderAddressVO;
import com.obrirel.cangqu.protocol.service.OrderService;
import com.obrirel.cangqu.widget.RegionPickerDialogs;
import com.obrirel.cangqu.widget.TitleBar;

public class AddressEditActivity extends CangquBaseActivity implements View.OnClickListener{
    private TitleBar titleBar;
    private EditText nameEdit;
    private RelativeLayout defaultLayout;
    private EditText phoneEdit;
    TextView areaText;
    private RelativeLayout areaLayout;
    private EditText detailEdit;
    private ImageView defaultCheck;
    private Button deleteButton;

    /**
     * Fixed in onCreate from the IsEditPage extra, and false when the extra is missing. It picks
     * the page title, whether the default row is visible, and which save call is made.
     */
    private boolean isEditMode;
    private CqOrderAddressVO address;

    /**
     * Stays empty in edit mode if no address extra arrives. It is then sent as the empty string to
     * both the modify and the delete calls.
     */
    private String addressId;
    private String receiverName;
    private String telephone;
    private String area;
    private String detail;
    /**
     * 1 marks the default address and 0 marks any other. It starts at 0, and only fillForm or
     * toggleDefault change it.
     */
    private int isDefault;

    private void addAddress(String receiverName, String telephone, String area, String detail, int isDefault) {
        // Both save paths show the same saving message and differ only in the service call and
        // callback. The add path sends no addressId.
        loadingDialog.setMessage(getString(R.string.cq_user_addr_save_tips));
        OrderService service = ProtocolManager.getInstance().getService(OrderService.class);
        service.addOrderAddress(receiverName, telephone, area, detail, isDefault, new AddAddressCallback(this));
    }

    private void modifyAddress(String receiverName, String telephone, String area, String detail, int isDefault) {
        loadingDialog.setMessage(getString(R.string.cq_user_addr_save_tips));
        OrderService service = ProtocolManager.getInstance().getService(OrderService.class);
        service.modifyOrderAddress(addressId, receiverName, telephone, area, detail, isDefault, new AddressSaveCallback(this));
    }

    private void initViews() {
        titleBar = (TitleBar)findViewById(R.id.address_edit_title_bar_id);
        nameEdit = (EditText)findViewById(R.id.address_edit_person_name_id);
        phoneEdit = (EditText)findViewById(R.id.address_edit_person_phone_id);
        areaText = (TextView)findViewById(R.id.address_edit_person_address_id);
        detailEdit = (EditText)findViewById(R.id.address_edit_person_detail_id);
        areaLayout = (RelativeLayout)findViewById(R.id.address_edit_show_address_layout_id);
        defaultLayout = (RelativeLayout)findViewById(R.id.address_edit_default_layout_id);
        defaultCheck = (ImageView)findViewById(R.id.address_edit_default_img_id);
        deleteButton = (Button)findViewById(R.id.address_edit_delete_button_id);
        titleBar.getLeftButton().setOnClickListener(this);
        titleBar.getRightTextView().setOnClickListener(this);
        defaultCheck.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        areaText.setOnClickListener(this);

        // Add mode retitles the page and hides the default-address row.
        if(!isEditMode) {
            titleBar.getTitleText().setText("添加收货地址");
            defaultLayout.setVisibility(View.GONE);
        } else {
            address = (CqOrderAddressVO)getIntent().getSerializableExtra("CqAddressVO");
            // The form is left blank if the edit page was opened without an address extra.
            if(address != null)
                fillForm();
        }
    }

    /**
     * Has package access and no caller in this file. It sends the current addressId and hands the
     * result to AddressDeleteCallback.
     */
    final void deleteAddress() {
        loadingDialog.setMessage("删除中...");
        OrderService service = ProtocolManager.getInstance().getService(OrderService.class);
        service.deleteOrderAddress(addressId, new AddressDeleteCallback(this));
    }

    private void fillForm() {
        nameEdit.setText(address.getReceiverName());
        phoneEdit.setText(address.getTelephone());
        areaText.setText(address.getArea());
        detailEdit.setText(address.getDetail());
        isDefault = address.getIsDefault();
        // String concatenation turns the id into text, so 42 becomes "42", matching the String
        // addressId passed to the service calls.
        addressId = "" + address.getAddressId();
        if(isDefault == 1) { // 默认地址
            defaultCheck.setImageResource(R.drawable.cangqu_cb_checked);
        }
    }

    private boolean validateInput() {
        boolean valid = true;
        receiverName = nameEdit.getText().toString().trim();
        telephone = phoneEdit.getText().toString().trim();
        area = areaText.getText().toString().trim();
        detail = detailEdit.getText().toString().trim();
        // Fields are trimmed first, so an entry of only spaces counts as empty. Any one empty
        // field blocks saving and shows a prompt.
        if(receiverName.equals("") || telephone.equals("") || area.equals("") || detail.equals("")) {
            valid = false;
            RegionPickerDialogs.showTimedDialog(AddressEditActivity.this, R.drawable.icon_dialog, "请填写全部信息!", 1500, true, null);
        }
        return valid;
    }

    private void toggleDefault() {
        // Any value other than 0 flips to 0, so after one toggle the flag stays within 0 and 1.
        // For example, 0 becomes 1 and 1 becomes 0, each with a matching checkbox image.
        if(isDefault == 0) {
            isDefault = 1;
            defaultCheck.setImageResource(R.drawable.cangqu_cb_checked);
        } else {
            isDefault = 0;
            defaultCheck.setImageResource(R.drawable.cangqu_cb_unchecked);
        }
    }

    /**
     * Reports RESULT_OK to the caller before closing. Package access lets the callback classes
     * reach it; nothing in this file calls it.
     */
    final void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_text:
                // Saving goes ahead only when validateInput passes, and that same call fills the
                // fields passed below.
                if(validateInput()){
                    if(isEditMode)
                        modifyAddress(receiverName, telephone, area, detail, isDefault);
                    else
                        addAddress(receiverName, telephone, area, detail, isDefault);
                }
                break;
            case R.id.address_edit_default_img_id:
                toggleDefault();
                break;
            case R.id.address_edit_person_address_id:
                RegionPickerDialogs piker = new RegionPickerDialogs();
                // The region chosen in the picker is delivered to AddressEditTextCallback rather
                // than being set here.
                piker.showRegionPicker(this, new AddressEditTextCallback(this));
                break;
            case R.id.title_left_back:
                finish();
                break;
            case R.id.address_edit_delete_button_id:
                // Deletion asks for confirmation first, and AddressEditConfirmListener receives
                // the answer.
                RegionPickerDialogs.showConfirmDialog(this, getString(R.string.cq_user_addr_delete_confirm), new AddressEditConfirmListener(this));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_edit_layout);
        // The mode must be read before initViews, which branches on it. isDefault and
        // addressId are reset before fillForm may overwrite them.
        isEditMode = getIntent().getBooleanExtra("IsEditPage", false);
        isDefault = 0;
        addressId = "";
        initViews();
    }

}
