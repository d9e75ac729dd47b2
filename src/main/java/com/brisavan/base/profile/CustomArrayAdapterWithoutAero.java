/*
 * Supplies the rows of a drop-down list of CityBean items, showing each city's name in one
 * TextView. The list is kept by the adapter itself rather than handed to ArrayAdapter, so getItem
 * and getCount read it directly. The closed view and the open drop-down rows are both built by one
 * shared method, and the two differ only in padding.
 */
package com.brisavan.base.profile;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brisavan.base.R;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.CityBean;

import java.util.List;

public class CustomArrayAdapterWithoutAero extends ArrayAdapter {
    private Context context;
    private List<CityBean> arrayList;
    private int resource;
    private int colorBlack, colorMedGrey;
    private int padding;

    public CustomArrayAdapterWithoutAero(Context context, int resource, List<CityBean> arrayList) {
        // Only the layout id goes to the superclass. Its own item store stays empty, which is why
        // item lookup and count are overridden below.
        super(context, resource);
        this.context = context;
        this.arrayList = arrayList;
        this.resource = resource;
        // Both colours and the padding are resolved once here and then reused for every row.
        colorBlack = Color.parseColor(Constant.AppColor.lblProfileCompanyName);
        colorMedGrey = Color.parseColor(Constant.AppColor.lblProfileUserName);
        padding = context.getResources().getDimensionPixelOffset(R.dimen._5sdp);
    }


    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return setDropDownView(position, convertView, parent, false);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return setDropDownView(position, convertView, parent, true);
    }

    // The first entry is a hint and is shown in grey; drop-down rows get extra padding.
    private View setDropDownView(int position, View convertView, ViewGroup parent, boolean isDropDown) {
        if (convertView == null) {
            // attachToRoot is false because the list view adds the returned row to its parent
            // itself.
            convertView = LayoutInflater.from(context).inflate(resource, parent, false);
        }
        // The row layout passed as resource must contain a TextView with the id text1.
        TextView textView = convertView.findViewById(R.id.text1);
        textView.setText(arrayList.get(position).getCityName());
        if (position == 0) {
            textView.setTextColor(colorMedGrey);
        } else {
            textView.setTextColor(colorBlack);
        }
        if (isDropDown) {
            textView.setPadding(padding, padding, padding, padding);
        }
        return convertView;
    }
}
