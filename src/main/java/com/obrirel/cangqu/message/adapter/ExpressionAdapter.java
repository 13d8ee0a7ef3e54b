package com.obrirel.cangqu.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.obrirel.cangqu.R;

import java.util.List;

/**
 * One page of the expression panel. Each item is the name of an expression picture (ee_1 to
 * ee_35, also the name of its text in SmileUtils), or "delete_expression" for the delete key.
 */
public class ExpressionAdapter extends ArrayAdapter<String> {

    public ExpressionAdapter(Context context, int textViewResourceId, List<String> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_expression, parent, false);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_expression);
        String filename = getItem(position);
        int resId;
        if ("delete_expression".equals(filename)) {
            resId = R.drawable.delete_expression;
        } else {
            // The drawable has the item's name, e.g. "ee_1" is R.drawable.ee_1.
            resId = getContext().getResources().getIdentifier(filename, "drawable",
                    getContext().getPackageName());
        }
        if (resId != 0) {
            imageView.setImageResource(resId);
        } else {
            imageView.setImageDrawable(null);
        }
        return convertView;
    }
}
