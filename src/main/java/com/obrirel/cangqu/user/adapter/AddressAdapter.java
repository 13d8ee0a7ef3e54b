/*
 * Binds a list of order addresses into rows that show receiver name, telephone and one composed
 * address line, with a default marker added for the default address. A row's views are looked up
 * once into an AddressViewHolder that is kept as the view tag, so recycled rows skip the lookups.
 * Each bind attaches an AddressItemClickListener carrying that row's address. The hideArrow flag,
 * fixed at construction, decides whether the row's icon is shown.
 */
package com.obrirel.cangqu.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.CqOrderAddressVO;

import java.util.List;

/**
 * 地址列表显示
 */
public class AddressAdapter extends BaseAdapter {

	Context context;
	private List<CqOrderAddressVO> addresses;
	
	boolean hideArrow;
	
	public AddressAdapter(Context context, List<CqOrderAddressVO> addresses, boolean hideArrow) {
		this.context = context;
		this.addresses = addresses;
		this.hideArrow = hideArrow;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows rather than throwing.
		return addresses != null ? addresses.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null for a null list or for a position at or past the end, e.g. position 3 of a
		// 3-element list.
		return addresses != null && addresses.size() > position ? addresses.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AddressViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_address, null);
			holder = new AddressViewHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.phoneView = (TextView) convertView.findViewById(R.id.phone);
			holder.addressView = (TextView) convertView.findViewById(R.id.address);
			holder.defaultIcon = (ImageView) convertView.findViewById(R.id.iv_defalut_icon);
			convertView.setTag(holder);
		}
		else {
			holder = (AddressViewHolder) convertView.getTag();
		}

		// Indexes the list directly, relying on the list view to ask only for positions below
		// getCount.
		final CqOrderAddressVO vo = addresses.get(position);
		holder.nameView.setText(vo.getReceiverName());
		holder.phoneView.setText(vo.getTelephone());
		String defaultAdd="";
		// Only the value 1 counts as default; any other value leaves the marker empty.
		if (vo.getIsDefault()==1) {  // 如果是默认地址，显示“默认”二字
			defaultAdd="[默认]";
		}
		// Builds label + area + detail + marker, so a default address ends with "[默认]" and any
		// other ends with the detail.
		holder.addressView.setText(context.getString(R.string.purchase_address_label) + vo.getArea()+ vo.getDetail()+defaultAdd);
		if(hideArrow){
			holder.defaultIcon.setVisibility(View.GONE);
		} else {
			holder.defaultIcon.setVisibility(View.VISIBLE);
		}
		// A new listener on each bind replaces the one left by the recycled row, so a click always
		// refers to the address now shown.
		convertView.setOnClickListener(new AddressItemClickListener(this, vo));
		return convertView;
	}



}
