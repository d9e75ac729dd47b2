/*
 * Shows OrderStatusModel entries as text rows, with one layout resource used both for the closed
 * view and for each drop-down row. The list is kept in its own field and not passed to
 * ArrayAdapter, so getItem and getCount read that field. The shared view builder shows the
 * ivDropDown icon only in the closed view and draws the first entry in grey. refreshList swaps in
 * a new list and triggers a redraw.
 */
package com.brisavan.base.orders.orderdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisavan.base.R;
import com.brisavan.base.bean.OrderStatusModel;

import java.util.List;

public class CustomOrderStatusBeanAdapter extends ArrayAdapter {

    private Context context;
    private List<OrderStatusModel> arrayList;
    private int resource;
    private int colorBlack, colorMedGrey;

    public CustomOrderStatusBeanAdapter(Context context, int resource, List<OrderStatusModel> orderStatusBeanList) {
        // No list is given to the super constructor, so ArrayAdapter's own storage stays empty;
        // the getItem and getCount overrides below are what make the rows appear.
        super(context, resource);
        this.context = context;
        this.arrayList = orderStatusBeanList;
        this.resource = resource;
        // Both colours are resolved once here and reused for every row, instead of being looked up
        // on each bind.
        colorBlack = context.getResources().getColor(R.color.colorBlack);
        colorMedGrey = context.getResources().getColor(R.color.colorMedGrey);
    }


    @Override
    public OrderStatusModel getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return setDropDownView(position, convertView, parent, false);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return setDropDownView(position, convertView, parent, true);
    }

    /**
     * Used by both getView and getDropDownView, which differ only in isDropDown. A recycled
     * convertView is reused and only a null one is inflated. The layout resource must contain
     * text1 and ivDropDown, or the lookups below return null.
     */
    private View setDropDownView(int position, View convertView, ViewGroup parent, boolean isDropDown) {
        if (convertView == null) {
            //Inflate layout using inflater
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(resource, parent, false);
        }

        TextView textView = convertView.findViewById(R.id.text1);
        textView.setText(arrayList.get(position).getOrderStatus());

        ImageView ivDropDown = convertView.findViewById(R.id.ivDropDown);
        if (isDropDown) {
            ivDropDown.setVisibility(View.GONE);
        } else {
            ivDropDown.setVisibility(View.VISIBLE);
        }

        // Both branches set a colour because a recycled row keeps the colour it had before. For
        // example, a view first used for row 0 (grey) and then reused for row 3 is switched back
        // to black.
        if (position == 0) {
            textView.setTextColor(colorMedGrey);
        } else {
            textView.setTextColor(colorBlack);
        }
        return convertView;
    }

    /**
     * The held list is replaced by the given one, not merged with it, so later binds read only the
     * new entries.
     */
    public void refreshList(List<OrderStatusModel> orderStatusBeanList) {

        this.arrayList = orderStatusBeanList;
        this.notifyDataSetChanged();
    }
}
