/*
 * Builds and shows the app's custom dialogs. Static factories create a timed notice, an interest
 * calculator, a confirm box, a text input, two bottom menus and a pop-up ad; each one inflates a
 * layout into a Dialog, wires click listeners, sizes the window and shows it. An instance also
 * runs two wheel pickers, one for province, city and district and one for banks. Their data and
 * current choices live in instance fields that the package's wheel and confirm listeners read and
 * write through the shared instance. loadRegionData must fill the region data before the wheels
 * get adapters, and each province or city change refills the wheels below it.
 */
package com.obrirel.cangqu.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.CityModel;
import com.obrirel.cangqu.protocol.mode.DistrictModel;
import com.obrirel.cangqu.protocol.mode.ProvinceModel;
import com.obrirel.cangqu.protocol.mode.vo.PopVO;
import com.obrirel.cangqu.protocol.service.XmlParserHandler;
import com.obrirel.cangqu.widget.wheel.WheelView;
import com.obrirel.cangqu.widget.wheel.adapter.ArrayWheelAdapter;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class RegionPickerDialogs {
    /**
     * Fixed rows of the bank wheel; BankWheelListener and buildBankDialog copy an entry from this
     * array into selectedBank.
     */
    protected String[] banks = {"中国工商银行", "中国银行", "中国建设银行", "中国农业银行",
            "中国平安银行", "招商银行", "中国邮政银行", "浙江银行"};

    /**
     * Province names in XML order. The field stays null until loadRegionData runs and is indexed
     * by the province wheel's row.
     */
    protected String[] provinces;
    /**
     * Maps a province name to its city names in XML order; updateDistrictWheel indexes this array
     * with the city wheel's row.
     */
    protected Map<String, String[]> cityMap = new HashMap<String, String[]>();
    /**
     * Maps a city name to its district names. A city missing from the map makes the district wheel
     * show one empty row.
     */
    protected Map<String, String[]> districtMap = new HashMap<String, String[]>();
    /**
     * Maps a district name to its zipcode. The key is the bare name, so two districts with the
     * same name share one entry, and the one parsed last wins.
     */
    protected Map<String, String> zipcodeMap = new HashMap<String, String>();

    /**
     * The current picker choices, read by the confirm listeners. selectedProvince and selectedCity
     * start as null and the other three as empty strings, until the data load or the wheels set
     * them.
     */
    protected String selectedProvince, selectedCity, selectedDistrict = "", selectedZipcode = "", selectedBank = "";

    /** 获取屏幕的宽度 */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    // 计算利息的Dialog
    public static Dialog showInterestDialog(Context context, double rate, int day) {
        return buildInterestDialog(context, rate, day);
    }

    /**
     * The dialog's width is half the screen: half of heightPixels in landscape, half of
     * widthPixels otherwise. The dialog closes itself after the delay through DelayedDismiss,
     * which then calls the listener.
     */
    private static Dialog showTimedDialog(Context context, int resid, String msg, int delay, final CompleteListener listener, boolean canCancel) {
        Dialog dialog = new Dialog(context, R.style.DialogWithAnim);
        dialog.setCancelable(canCancel);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.cm_dialog_timed, null);
        dialog.setContentView(view);

        ImageView iv = (ImageView) view.findViewById(R.id.iv_dialog_mode);
        iv.setBackgroundResource(resid);

        TextView tv = (TextView) view.findViewById(R.id.tv_dialog_mode);
        tv.setText(msg);

        Window window = dialog.getWindow();
        LayoutParams params = window.getAttributes();

        Configuration configuration = context.getResources().getConfiguration();
        int ori = configuration.orientation;
        if (ori == configuration.ORIENTATION_LANDSCAPE) {
            // The width is divided before it is multiplied, so 1080 px gives 1080 / 2 * 1 = 540.
            params.width = getScreenHeight(context) / 2 * 1;
        } else {
            params.width = getScreenWidth(context) / 2 * 1;
        }

        window.setAttributes(params);

        // If the context is not a live CangquBaseActivity, the dialog is still returned, but it is
        // never shown and no dismiss is scheduled.
        if (context instanceof CangquBaseActivity && !((CangquBaseActivity) context).isDestroyed()) {
            dialog.show();

            // new Handler() uses the calling thread's Looper, so this has to run on a thread that
            // has one, normally the main thread. The delay is in milliseconds.
            new Handler().postDelayed(new DelayedDismiss(context, dialog, listener), delay);
        }

        return dialog;
    }

    // 带有图标、定时关闭的Dialog
    public static Dialog showTimedDialog(Context context, int resid, String msg, int delay, boolean canCancel, CompleteListener l) {
        // Public entry point that only reorders the arguments, putting canCancel before the
        // listener, for the private overload.
        return showTimedDialog(context, resid, msg, delay, l, canCancel);
    }

    // 带有蒙板的底部列表选择Dialog
    public static Dialog showChoiceDialog(Context context, ListStateListener listener) {
        return buildChoiceDialog(context, listener);
    }

    // Confirm Dialog
    public static Dialog showConfirmDialog(Context context, String value, ConfirmListener listener) {
        return buildConfirmDialog(context, value, listener);
    }

    // input Dialog
    public static Dialog showInputDialog(Context context, String prompt, StringSelectionListener listener) {
        return buildInputDialog(context, prompt, listener);
    }

    // 底部列表Dialog
    public static Dialog showListDialog(Context context, String[] list, ModeSelectionListener listener) {
        return buildListDialog(context, list, listener);
    }

    // ad
    public static void showPopAd(Context context, PopVO pop) {
        // The dialog cannot be cancelled, and it receives PopAdClickAction as the action that
        // opens the ad's link.
        PopDialog dialog = new PopDialog(context, new PopAdClickAction(context, pop), pop);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * Show a dialog to let user enter an amount and preview the interest
     */
    private static Dialog buildInterestDialog(Context context, double rate, int day) {
        // The dialog is not cancellable, so the close icon wired below is the only control shown
        // here that dismisses it.
        Dialog dialog = new Dialog(context, R.style.DialogWithAnim);
        dialog.setCancelable(false);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.cm_dialog_interest_input, null);
        dialog.setContentView(view);

        ImageView closeButton = (ImageView) view.findViewById(R.id.iv_dialog_close);
        TextView topRate = (TextView) view.findViewById(R.id.tv_interest_rate);
        TextView topDay = (TextView) view.findViewById(R.id.tv_interest_day);
        EditText input = (EditText) view.findViewById(R.id.et_lent_amount);
        TextView preview = (TextView) view.findViewById(R.id.tv_interest_preview);

        closeButton.setOnClickListener(new CloseButtonListener(dialog));
        topRate.setText("年华收益：" + rate + "%");
        topDay.setText("项目期限：" + day + "天");
        // The watcher reads the same EditText it is attached to and writes the computed interest
        // into the preview view on each change.
        input.addTextChangedListener(new InterestTextWatcher(input, preview, rate, day));

        Window window = dialog.getWindow();
        LayoutParams params = window.getAttributes();

        Configuration configuration = context.getResources().getConfiguration();
        int ori = configuration.orientation;
        if (ori == configuration.ORIENTATION_LANDSCAPE) {
            // Seven eighths of the screen, computed as (size / 8) * 7: a 1080 px width gives 135 *
            // 7 = 945, and 1081 px also gives 945 because the division truncates.
            params.width = getScreenHeight(context) / 8 * 7;
        } else {
            params.width = getScreenWidth(context) / 8 * 7;
        }

        window.setAttributes(params);

        dialog.show();

        return dialog;
    }

    /**
     * Full-screen mask with two option rows at the bottom. Either row dismisses the dialog and
     * then calls onPullStart or onRelease on the listener.
     */
    private static Dialog buildChoiceDialog(Context context, ListStateListener listener) {
        Dialog dialog = new Dialog(context, R.style.DialogWithAnim);
        dialog.setCancelable(true);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.cm_dialog_list_status, null);
        dialog.setContentView(view);

        RelativeLayout first = (RelativeLayout) view.findViewById(
                R.id.dialog_list_status_first);
        RelativeLayout second = (RelativeLayout) view.findViewById(
                R.id.dialog_list_status_second);

        first.setOnClickListener(new FirstOptionListener(dialog, listener));
        second.setOnClickListener(new SecondOptionListener(dialog, listener));

        // Taps on the root view outside the two clickable rows reach this listener and close the
        // dialog.
        view.setOnClickListener(new DismissOnClickListener(dialog));

        Window window = dialog.getWindow();
        LayoutParams params = window.getAttributes();

        // The window is set to the full screen size so that the root view, and its tap-to-dismiss
        // mask, covers the whole display.
        params.width = getScreenWidth(context);
        params.height = getScreenHeight(context);

        window.setAttributes(params);
        // Bottom gravity together with DialogBottomAnim makes the content slide in from the bottom
        // edge.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogBottomAnim);
        dialog.show();

        return dialog;
    }

    /**
     * Non-cancellable message box whose cancel and confirm buttons get CancelDialogListener and
     * ConfirmDialogListener. The confirm listener receives the caller's ConfirmListener.
     */
    private static Dialog buildConfirmDialog(Context context, String msg, ConfirmListener listener) {
        Dialog confirmDialog = new Dialog(context, R.style.DialogWithAnim);
        confirmDialog.setCancelable(false);
        LayoutInflater inflater = LayoutInflater.from(context);
        View confirmView = inflater.inflate(R.layout.cm_dialog_confirm, null);
        confirmDialog.setContentView(confirmView);

        TextView textView = (TextView) confirmView.findViewById(R.id.dialog_confirm_text);
        textView.setText(msg);

        TextView cancel = (TextView) confirmView.findViewById(R.id.dialog_confirm_cancel);
        TextView confirm = (TextView) confirmView.findViewById(R.id.dialog_confirm_confirm);

        cancel.setOnClickListener(new CancelDialogListener(confirmDialog));

        confirm.setOnClickListener(new ConfirmDialogListener(confirmDialog, listener));

        Window window = confirmDialog.getWindow();
        LayoutParams params = window.getAttributes();

        Configuration configuration = context.getResources().getConfiguration();
        int ori = configuration.orientation;
        if (ori == configuration.ORIENTATION_LANDSCAPE) {
            // Two thirds of the screen, divided first: a 1080 px width gives 360 * 2 = 720.
            params.width = getScreenHeight(context) / 3 * 2;
        } else {
            params.width = getScreenWidth(context) / 3 * 2;
        }

        window.setAttributes(params);
        confirmDialog.show();

        return confirmDialog;
    }

    /**
     * Non-cancellable prompt with a text field. The result reaches the caller only through the
     * confirm button; the cancel button gets DismissDialogListener.
     */
    private static Dialog buildInputDialog(Context context, String prompt, StringSelectionListener listener) {
        Dialog dialog = new Dialog(context, R.style.DialogWithAnim);
        dialog.setCancelable(false);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.cm_dialog_input, null);
        dialog.setContentView(view);

        TextView prompted = (TextView) view.findViewById(R.id.dialog_input_prompt);
        EditText input = (EditText) view.findViewById(R.id.dialog_input);
        TextView cancel = (TextView) view.findViewById(R.id.dialog_cancel);
        TextView confirm = (TextView) view.findViewById(R.id.dialog_confirm);

        prompted.setText(prompt);

        cancel.setOnClickListener(new DismissDialogListener(dialog));

        // InputConfirmListener reads the field only at click time, so it sends the text as it was
        // when confirm was pressed.
        confirm.setOnClickListener(new InputConfirmListener(dialog, listener, input));

        Window window = dialog.getWindow();
        LayoutParams params = window.getAttributes();

        Configuration configuration = context.getResources().getConfiguration();
        int ori = configuration.orientation;
        if (ori == configuration.ORIENTATION_LANDSCAPE) {
            params.width = getScreenHeight(context) / 3 * 2;
        } else {
            params.width = getScreenWidth(context) / 3 * 2;
        }

        window.setAttributes(params);
        dialog.show();

        return dialog;
    }

    /**
     * Bottom menu with up to four rows. list[0] goes to row one and list[3] to row four, and rows
     * one to three report modes 1 to 3 by position.
     */
    private static Dialog buildListDialog(Context context, String[] list, ModeSelectionListener listener) {
        Dialog dialog = new Dialog(context, R.style.DialogWithAnim);
        dialog.setCancelable(true);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.cm_dialog_list, null);
        dialog.setContentView(view);

        TextView four = (TextView) view.findViewById(R.id.cm_dialog_list_four);
        TextView three = (TextView) view.findViewById(R.id.cm_dialog_list_three);
        TextView two = (TextView) view.findViewById(R.id.cm_dialog_list_two);
        TextView one = (TextView) view.findViewById(R.id.cm_dialog_list_one);
        TextView cancel = (TextView) view.findViewById(R.id.cm_dialog_list_cancel);

        // Only lengths 1 to 4 reveal rows. Shorter lists leave the higher rows as the layout sets
        // them, and a length of 0 or more than 4 reveals none.
        switch (list.length) {
            case 4:
                four.setVisibility(View.VISIBLE);
                three.setVisibility(View.VISIBLE);
                two.setVisibility(View.VISIBLE);
                one.setVisibility(View.VISIBLE);
                one.setText(list[0]);
                two.setText(list[1]);
                three.setText(list[2]);
                four.setText(list[3]);
                break;
            case 3:
                three.setVisibility(View.VISIBLE);
                two.setVisibility(View.VISIBLE);
                one.setVisibility(View.VISIBLE);
                one.setText(list[0]);
                two.setText(list[1]);
                three.setText(list[2]);
                break;
            case 2:
                two.setVisibility(View.VISIBLE);
                one.setVisibility(View.VISIBLE);
                one.setText(list[0]);
                two.setText(list[1]);
                break;
            case 1:
                one.setVisibility(View.VISIBLE);
                one.setText(list[0]);
                break;
            default:
                break;
        }

        // Click listeners are attached to all four rows whatever their visibility, so a row's
        // handler fires only if the layout or the switch made it visible.
        one.setOnClickListener(new OptionOneListener(listener, dialog));
        two.setOnClickListener(new OptionTwoListener(listener, dialog));
        three.setOnClickListener(new OptionThreeListener(listener, dialog));
        four.setOnClickListener(new ModeDismissClickListener(listener, dialog));
        cancel.setOnClickListener(new CloseDialogListener(dialog));

        Window window = dialog.getWindow();
        LayoutParams params = window.getAttributes();

        Configuration configuration = context.getResources().getConfiguration();
        int ori = configuration.orientation;
        if (ori == configuration.ORIENTATION_LANDSCAPE) {
            // Full width of the current orientation, bottom-aligned below, like the other wheel
            // and list sheets.
            params.width = getScreenHeight(context);
        } else {
            params.width = getScreenWidth(context);
        }

        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogBottomAnim);
        dialog.show();

        return dialog;
    }

    /**
     * Region picker with three cascading wheels; confirming reports the joined province, city and
     * district through RegionConfirmListener.
     */
    private Dialog buildRegionDialog(Context context, final TextResultListener listener) {
        Dialog dialog = new Dialog(context, R.style.DialogWithAnim);
        dialog.setCancelable(true);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.cm_dialog_region, null);
        dialog.setContentView(view);

        WheelView province = (WheelView) view.findViewById(R.id.cm_dialog_region_one);
        WheelView city = (WheelView) view.findViewById(R.id.cm_dialog_region_two);
        WheelView district = (WheelView) view.findViewById(R.id.cm_dialog_region_three);
        TextView textView = (TextView) view.findViewById(R.id.cm_dialog_region_tv);

        // All listeners share this instance, so wheel moves update the same selected fields that
        // the confirm listener reads.
        province.addChangeListener(new ProvinceChangeListener(this, context, city, province, district));

        city.addChangeListener(new CityChangeListener(this, context, city, district));

        district.addChangeListener(new DistrictChangeListener(this));

        textView.setOnClickListener(new RegionConfirmListener(this, dialog, listener));

        // This must run before the province adapter is set, because provinces stays null until the
        // XML has been parsed.
        loadRegionData(context);

        province.setViewAdapter(new ArrayWheelAdapter<String>(context, provinces));

        // Each wheel shows seven rows at a time.
        province.setVisibleItems(7);
        city.setVisibleItems(7);
        district.setVisibleItems(7);

        // Fills the city wheel for the province wheel's current row and cascades to the districts,
        // so all three wheels and selected fields match before the dialog is shown.
        updateCityWheel(context, city, province, district);
        updateDistrictWheel(context, city, district);

        Window window = dialog.getWindow();
        LayoutParams params = window.getAttributes();

        Configuration configuration = context.getResources().getConfiguration();
        int ori = configuration.orientation;
        if (ori == configuration.ORIENTATION_LANDSCAPE) {
            params.width = getScreenHeight(context);
        } else {
            params.width = getScreenWidth(context);
        }

        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogBottomAnim);
        dialog.show();

        return dialog;
    }

    /**
     * The confirm text returns selectedBank: the bank the wheel shows, its first until it is moved.
     */
    private Dialog buildBankDialog(Context context, final TextResultListener listener) {
        // Single-wheel bank picker; BankWheelListener tracks moves and BankConfirmListener returns
        // selectedBank.
        Dialog dialog = new Dialog(context, R.style.DialogWithAnim);
        dialog.setCancelable(true);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.cm_dialog_bank, null);
        dialog.setContentView(view);

        // The wheel and the confirm text use the ids cm_dialog_region_tv_three and
        // cm_dialog_region_tv_one from the bank layout.
        WheelView three = (WheelView) view.findViewById(R.id.cm_dialog_region_tv_three);
        TextView textView = (TextView) view.findViewById(R.id.cm_dialog_region_tv_one);

        three.addChangeListener(new BankWheelListener(this));

        textView.setOnClickListener(new BankConfirmListener(this, dialog, listener));

        loadRegionData(context);

        three.setViewAdapter(new ArrayWheelAdapter<String>(context, banks));
        selectedBank = banks[three.getCurrentItem()];

        three.setVisibleItems(7);

        Window window = dialog.getWindow();
        LayoutParams params = window.getAttributes();

        Configuration configuration = context.getResources().getConfiguration();
        int ori = configuration.orientation;
        if (ori == configuration.ORIENTATION_LANDSCAPE) {
            params.width = getScreenHeight(context);
        } else {
            params.width = getScreenWidth(context);
        }

        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogBottomAnim);
        dialog.show();

        return dialog;
    }

    /**
     * Show a area picker dialog
     *
     * @param context
     * @param listener
     */
    public Dialog showRegionPicker(Context context, final TextResultListener listener) {
        return buildRegionDialog(context, listener);
    }

    /**
     * selectedProvince must already match the province wheel, because the city index is read from
     * that province's array. The district wheel is reset to its first row, which becomes
     * selectedDistrict (the wheel reports no change when it was already on row 0).
     */
    public void updateDistrictWheel(Context context, WheelView city, WheelView district) {
        // For example, if the selected province's city array is {"A", "B"} and the city wheel is
        // on row 1, selectedCity becomes "B".
        int pCurrent = city.getCurrentItem();
        selectedCity = cityMap.get(selectedProvince)[pCurrent];
        String[] areas = districtMap.get(selectedCity);

        // A city with no district entry gets a single empty row, so the wheel still has an item
        // and selectedDistrict becomes "".
        if (areas == null) {
            areas = new String[]{""};
        }

        district.setViewAdapter(new ArrayWheelAdapter<String>(context, areas));
        // Row 0 is forced and its value is stored directly, so the selection is correct even if
        // the wheel fires no change event.
        district.setCurrentItem(0);
        selectedDistrict = areas[0];
        selectedZipcode = zipcodeMap.get(selectedDistrict);
    }

    public void updateCityWheel(Context context, WheelView city, WheelView province, WheelView area) {
        // Takes the province from the wheel row as an index into provinces, so loadRegionData must
        // have filled provinces first.
        int pCurrent = province.getCurrentItem();
        selectedProvince = provinces[pCurrent];
        String[] cities = cityMap.get(selectedProvince);
        //如果 cities 为空，则设置仅有选项为 ""
        if (cities == null) {
            cities = new String[]{""};
        }
        city.setViewAdapter(new ArrayWheelAdapter<String>(context, cities));
        city.setCurrentItem(0);
        // The district refill comes last because it depends on selectedProvince and on the city
        // wheel having just been reset to row 0.
        updateDistrictWheel(context, city, area);
    }

    public Dialog showBankPicker(Context context, final TextResultListener listener) {
        return buildBankDialog(context, listener);
    }

    /**
     * 从 XML 文件中获取省，市，区的数据
     *
     * @param context
     */
    public void loadRegionData(Context context) {
        // Parses the province_data.xml asset with SAX through XmlParserHandler, then flattens the
        // tree into provinces, cityMap, districtMap and zipcodeMap. For example, province P with
        // city C holding districts D1 and D2 gives provinces {"P"}, cityMap P to {"C"}, and
        // districtMap C to {"D1", "D2"}.
        AssetManager asset = context.getAssets();
        try {
            InputStream input = asset.open("province_data.xml");
            // create a SAXParserFactory
            SAXParserFactory saxFactory = SAXParserFactory.newInstance();
            // create a SAXParser
            SAXParser saxParser = saxFactory.newSAXParser();
            // set content handler
            XmlParserHandler handler = new XmlParserHandler();
            // The stream is closed only after a successful parse, because an exception jumps
            // straight to the catch.
            saxParser.parse(input, handler);
            input.close();

            // get the data
            List<ProvinceModel> dataList = handler.getDataList();

            //初始化默认选中的省、市、区
            if (dataList != null && !dataList.isEmpty()) {
                // The first province, its first city and that city's first district become the
                // default selection, together with the district's zipcode.
                selectedProvince = dataList.get(0).getName();
                List<CityModel> cityList = dataList.get(0).getCityList();
                if (cityList != null && !cityList.isEmpty()) {
                    selectedCity = cityList.get(0).getName();
                    List<DistrictModel> districtList = cityList.get(0).getDistrictList();
                    selectedDistrict = districtList.get(0).getName();
                    selectedZipcode = districtList.get(0).getZipcode();
                }
            }

            // The maps are not cleared before the fill, so repeated calls overwrite the same keys
            // with put instead of starting from empty maps.
            provinces = new String[dataList.size()];
            for (int i = 0; i < dataList.size(); i++) {
                // 遍历所有省的数据
                provinces[i] = dataList.get(i).getName();
                List<CityModel> cityList = dataList.get(i).getCityList();
                String[] cityNames = new String[cityList.size()];

                for (int j = 0; j < cityList.size(); j++) {
                    // 遍历省下面的所有市的数据
                    cityNames[j] = cityList.get(j).getName();
                    List<DistrictModel> districtList = cityList.get(j).getDistrictList();
                    String[] distrinctNameArray = new String[districtList.size()];
                    DistrictModel[] distrinctArray = new DistrictModel[districtList.size()];

                    for (int k = 0; k < districtList.size(); k++) {
                        // 遍历市下面所有区/县的数据
                        DistrictModel districtModel = new DistrictModel(districtList.get(k).getName(), districtList.get(k).getZipcode());
                        // 区/县对于的邮编，保存到zipcodeMap
                        zipcodeMap.put(districtList.get(k).getName(), districtList.get(k).getZipcode());
                        distrinctArray[k] = districtModel;
                        distrinctNameArray[k] = districtModel.getName();

                    }
                    // 市-区/县的数据，保存到districtMap
                    districtMap.put(cityNames[j], distrinctNameArray);
                }
                // 省-市的数据，保存到cityMap
                cityMap.put(dataList.get(i).getName(), cityNames);
            }

        } catch (Throwable e) {
            // Any failure while opening or parsing is only printed. The fields keep whatever was
            // assigned before the failure, and no exception reaches the caller.
            e.printStackTrace();
        }
    }
}
