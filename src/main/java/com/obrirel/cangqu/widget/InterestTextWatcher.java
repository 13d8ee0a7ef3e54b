/*
 * TextWatcher that recomputes a simple-interest preview from the amount field each time its text
 * changes. It uses the rate and the day count fixed when the watcher is built. Only onTextChanged
 * does any work; the two other callbacks are empty.
 */
package com.obrirel.cangqu.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import java.text.DecimalFormat;

final class InterestTextWatcher implements TextWatcher {
    final EditText amountField;
    final TextView resultView;
    final double rate;
    final int day;

    InterestTextWatcher(EditText amountField, TextView resultView, double rate, int day) {
        this.amountField = amountField;
        this.resultView = resultView;
        this.rate = rate;
        this.day = day;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Interest = amount * rate / 100 * day / 365. For example, 10000 at rate 5 for 90 days gives
        // 500 * 90 / 365 = 123.287…, shown as "123.29元". An empty field shows "0.00元".
        String amountStr = amountField.getText().toString().trim();
        if (amountStr.isEmpty()) {
            resultView.setText("0.00元");
        } else {
            // The amount is parsed as a whole number of currency units before it is multiplied by
            // the double rate.
            long money = Long.parseLong(amountStr);
            double interest = money * rate / 100 * day / 365;
            String temp = interest + "";
            // Results whose plain double text is short are shown as that text without formatting.
            // For example, amount 0 gives "0.0", which has 3 characters, so the view shows "0.0元".
            // Longer texts go through "##0.00" and are rounded to two decimals.
            if (temp.length() > 4) {
                DecimalFormat format = new DecimalFormat("##0.00");
                resultView.setText(format.format(interest) + "元");
            } else {
                resultView.setText(temp + "元");
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
