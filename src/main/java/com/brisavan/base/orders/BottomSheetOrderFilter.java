/*
 * Bottom sheet that lets the user pick a date sort direction, a price sort direction, an order
 * status and a city, gathering the choices into one JSON object of filter keys that is handed to
 * the hosting activity. The host must implement the nested listener interface, which onAttach
 * enforces. onCreateView binds and styles the views, wires the listeners, and then restores the
 * previous choice from a JSON string passed in the arguments. Status can be picked either from a
 * spinner or from a three-column chip grid, and both write the same "orderStatus" key. OK sends
 * the gathered filter, or asks the host to clear when nothing is set.
 */
package com.brisavan.base.orders;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.brisavan.base.R;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.CityBean;
import com.brisavan.base.bean.OrderStatusModel;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.login.signup.CustomCityBeanAdapter;
import com.brisavan.base.orders.orderdetail.CustomOrderStatusBeanAdapter;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.TextViewRalewaySemibold;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BottomSheetOrderFilter extends BottomSheetDialogFragment implements View.OnClickListener{

    @BindView(R.id.btnFilterOrders)
    AppCompatButton btnFilterOrders;
    @BindView(R.id.ivCancelFilter)
    AppCompatImageView ivCancelFilter;
    @BindView(R.id.rbDateAscending)
    AppCompatCheckBox rbDateAscending;
    @BindView(R.id.rbDescending)
    AppCompatCheckBox rbDescending;
    @BindView(R.id.rbPriceLowToHigh)
    AppCompatCheckBox rbPriceLowToHigh;
    @BindView(R.id.rbPriceHighToLow)
    AppCompatCheckBox rbPriceHighToLow;
    @BindView(R.id.spOrderStatus)
    AppCompatSpinner spOrderStatus;
    @BindView(R.id.spCity)
    AppCompatSpinner spCity;
    @BindView(R.id.btnClear)
    AppCompatButton btnClear;
    @BindView(R.id.llCity)
    LinearLayout llCity;

    @BindView(R.id.tvlblFilterTitle)
    TextViewRalewaySemibold tvlblFilterTitle;
    @BindView(R.id.tvlblDate)
    TextViewRalewaySemibold tvlblDate;
    @BindView(R.id.tvlblPrice)
    TextViewRalewaySemibold tvlblPrice;
    @BindView(R.id.rvOrderStatus)
    RecyclerView rvOrderStatus;

    /**
     * Cities shown in the city spinner; the city adapter is built over this list in
     * initializeViewControls, so it must be set before the view is created.
     */
    List<CityBean> cityBeanList = new ArrayList<>();
    private int selectStatus = 0;
    private OnBottomSheetFilterOrdersListener listener;
    private Unbinder unbinder;
    private View rootView;
    /**
     * Filter being built, with the keys isDateAscending, isPriceLowToHigh, orderStatus and
     * OrderCity. The listeners put a key when its choice becomes active and remove it when the
     * choice is dropped, so an empty object on OK means no filter.
     */
    private JSONObject filterValues = new JSONObject();
    /**
     * Statuses passed in the arguments, without the "all" entry; the chip grid adapter holds this
     * list, and each entry's selected flag marks its chip as highlighted.
     */
    private List<OrderStatusModel> orderStatusModelList = new ArrayList<>();
    private CustomOrderStatusBeanAdapter statusBeanAdapter;
    /**
     * JSON text of the previously applied filter, read from the arguments only to restore the
     * checkboxes and selections.
     */
    private String oldFilterValues;
    private CustomCityBeanAdapter cityArrayAdapter;
    private int selectCity = 0;
    OrderStatusListAdapter orderStatusListAdapter;
    /**
     * Status whose chip is currently highlighted, or null when no chip is active.
     */
    OrderStatusModel selectedStatusBean = null;

    public BottomSheetOrderFilter(){

    }

    /**
     * Stores the cities that initializeViewControls hands to the city spinner adapter.
     */
    public BottomSheetOrderFilter(List<CityBean> cityBeanList){
        this.cityBeanList = cityBeanList;

    }

    /**
     * Applies the configured colors and localized labels to the buttons, checkboxes and captions;
     * it touches the bound fields, so it must run after ButterKnife.bind.
     */
    private void setDesignViewsAndColor() {
        ColorComponents.setBackgroundTint(btnClear, Constant.AppColor.OrderFilterbtnClearBGColor);
        ColorComponents.setBackgroundTint(btnFilterOrders, Constant.AppColor.OrderFilterbtnOkBGColor);
        btnFilterOrders.setTextColor(Color.parseColor(Constant.AppColor.WHITE_COLOR));
        rbDateAscending.setTextColor(Color.parseColor(Constant.AppColor.OrderFilterbtnAscTextColor));
        rbDescending.setTextColor(Color.parseColor(Constant.AppColor.OrderFilterbtnDescTextColor));
        rbPriceHighToLow.setTextColor(Color.parseColor(Constant.AppColor.OrderFilterbtnHtLTextColor));
        rbPriceLowToHigh.setTextColor(Color.parseColor(Constant.AppColor.OrderFilterbtnLtHTextColor));

        btnClear.setText(StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.str_clear));

        tvlblDate.setText(StringUtils.getAppKeyValue(MyApplication.getInstance(),R.string.str_date));
        tvlblPrice.setText(StringUtils.getAppKeyValue(MyApplication.getInstance(),R.string.str_price));
        rbDateAscending.setText(StringUtils.getAppKeyValue(MyApplication.getInstance(),R.string.str_ascending));
        rbDescending.setText(StringUtils.getAppKeyValue(MyApplication.getInstance(),R.string.str_descending));
        rbPriceHighToLow.setText(StringUtils.getAppKeyValue(MyApplication.getInstance(),R.string.str_high_to_low));
        rbPriceLowToHigh.setText(StringUtils.getAppKeyValue(MyApplication.getInstance(),R.string.str_low_to_high));
        btnFilterOrders.setText(StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.str_ok));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, Bundle savedInstanceState) {
        // The title bar is removed and the window made transparent, so only the inflated sheet
        // layout shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        rootView = inflater.inflate(R.layout.fragment_filter_orders, container, false);
        // Binding fills the view fields used by everything below; the returned unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        setDesignViewsAndColor();
        // Adapters and listeners are attached before the old filter is restored, so the setChecked
        // calls below go through the same listeners that fill filterValues.
        initializeViewControls();

        // Restoring happens only when the caller passed an "orderStatus" list; without it the old
        // filter string is never read.
        if (getArguments().containsKey("orderStatus")){
            // The title wording follows the global inquiry flag.
            if (Constant.IS_INQUIRY)
                tvlblFilterTitle.setText(StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.str_inquiry_status));
            else
                tvlblFilterTitle.setText(StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.str_order_status));

            // The serialized statuses are added to the chip list that the chip adapter already
            // holds.
            orderStatusModelList.addAll((List<OrderStatusModel>)getArguments().getSerializable("orderStatus"));
            oldFilterValues = getArguments().getString("oldSelectedFilterForOrder");
            // The spinner's own list has the "all" entry at position 0 that its listener and the
            // restore below count on; the chip grid keeps the statuses alone.
            List<OrderStatusModel> spinnerStatuses = new ArrayList<>(orderStatusModelList);
            spinnerStatuses.add(0, new OrderStatusModel());
            statusBeanAdapter.refreshList(spinnerStatuses);
            try {
                // A malformed old filter string throws JSONException here; it is only logged, and
                // the sheet opens without the old choice.
                JSONObject oldFilterJSON = new JSONObject(oldFilterValues);
                // Each saved key checks one box of its pair, and that box's listener writes the
                // key back into filterValues; for example {"isDateAscending":false} checks
                // Descending.
                if (oldFilterJSON.has("isDateAscending")){
                    if (oldFilterJSON.optBoolean("isDateAscending"))
                        rbDateAscending.setChecked(true);
                    else
                        rbDescending.setChecked(true);
                }

                if (oldFilterJSON.has("isPriceLowToHigh")){
                    if (oldFilterJSON.optBoolean("isPriceLowToHigh"))
                        rbPriceLowToHigh.setChecked(true);
                    else
                        rbPriceHighToLow.setChecked(true);
                }

                // Example: chip statuses with ids 3, 5 and 7 and a saved status of 5 match at i =
                // 1, so the spinner moves to position 2, chip 5 is marked selected and the others
                // are cleared.
                if (oldFilterJSON.has("orderStatus")){
                    int statusId = oldFilterJSON.optInt("orderStatus");

                    // The spinner position is found by matching the status id below, offset by the
                    // "all" entry; it stays on "all" if no status matches.
                    spOrderStatus.setSelection((0));
                    if (orderStatusModelList != null && orderStatusModelList.size() > 0){
                        for(int i=0; i<orderStatusModelList.size(); i++){
                            if (orderStatusModelList.get(i).getOrderStatusId() == statusId){
                                spOrderStatus.setSelection(i + 1);
                                orderStatusModelList.get(i).setSelected(true);
                                selectedStatusBean = orderStatusModelList.get(i);
                            }else {
                                orderStatusModelList.get(i).setSelected(false);
                            }
                        }
                    }
                }else {
                    spOrderStatus.setSelection((0));
                }

                // Cities are matched by comparing the string form of each id with the saved value;
                // the first match sets the spinner position, which is the list index with no
                // offset.
                if (oldFilterJSON.has("OrderCity")){

                    for(int i = 0; i< cityBeanList.size(); i++){
                        if (cityBeanList.get(i).getCityId() != null
                                && cityBeanList.get(i).getCityId().toString().equals(oldFilterJSON.optString("OrderCity"))){
                            spCity.setSelection(i);
                            break;
                        }
                    }
                }else {
                    spCity.setSelection((0));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }


        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setStyle takes effect when the dialog is built, so it is called in onCreate, before the
        // dialog and view exist.
        setStyle(STYLE_NORMAL, R.style.RemarkQuickInvoiceAppThemeDialog);
        super.onCreate(savedInstanceState);
        // A sheet the system rebuilds (after a turn) comes back through the empty constructor, so
        // its cities come from the arguments.
        if (savedInstanceState != null)
            cityBeanList = (List<CityBean>) getArguments().getSerializable("cityList");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

    }

    /**
     * Builds both spinner adapters and the chip grid and attaches every listener. The city row is
     * shown only when a user is loaded and that user's role id is not 2.
     */
    private void initializeViewControls() {
        btnFilterOrders.setOnClickListener(this);
        ivCancelFilter.setOnClickListener(this);
        btnClear.setOnClickListener(this);
        if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2){
            llCity.setVisibility(View.VISIBLE);
        }else {
            llCity.setVisibility(View.GONE);
        }

        // Ascending and Descending act as an exclusive pair. Checking one unchecks the other,
        // whose listener removes the key before this one writes its value. Unchecking the checked
        // box removes the key, so no date direction is sent.
        rbDateAscending.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    rbDescending.setChecked(false);
                    try {
                        filterValues.put("isDateAscending", true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    filterValues.remove("isDateAscending");
                }
                isEnableButton();
            }
        });

        rbDescending.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    rbDateAscending.setChecked(false);
                    try {
                        filterValues.put("isDateAscending", false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    filterValues.remove("isDateAscending");
                }
                isEnableButton();
            }
        });

        // The price pair works the same way on isPriceLowToHigh: High-to-low writes false and
        // Low-to-high writes true.
        rbPriceHighToLow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    rbPriceLowToHigh.setChecked(false);
                    try {
                        filterValues.put("isPriceLowToHigh", false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    filterValues.remove("isPriceLowToHigh");
                }
                isEnableButton();
            }
        });

        rbPriceLowToHigh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    rbPriceHighToLow.setChecked(false);
                    try {
                        filterValues.put("isPriceLowToHigh", true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    filterValues.remove("isPriceLowToHigh");
                }
                isEnableButton();
            }
        });

        // The status spinner adapter starts on the chip list; onCreateView then refills it with a
        // copy that has the "all" entry first.
        statusBeanAdapter = new CustomOrderStatusBeanAdapter(getContext(), R.layout.layout_spinner_brand_items, orderStatusModelList);
        spOrderStatus.setAdapter(statusBeanAdapter);

        cityArrayAdapter = new CustomCityBeanAdapter(getContext(), R.layout.layout_spinner_items, cityBeanList);
        spCity.setAdapter(cityArrayAdapter);

        // Position 0 is the "all" entry and drops the status key; any other position writes the id
        // of the selected status.
        spOrderStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectStatus = i;
                if (i == 0) {
                    filterValues.remove("orderStatus");
                } else {
                    try {
                        filterValues.put("orderStatus", ((OrderStatusModel) spOrderStatus.getSelectedItem()).getOrderStatusId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
               isEnableButton();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Activating a chip selects it alone and writes its id, while deactivating it clears its
        // flag and drops the key. Example: with ids 3, 5 and 7, activating 7 unselects 3 and 5,
        // selects 7 and sets orderStatus to 7.
        orderStatusListAdapter = new OrderStatusListAdapter(getContext(), orderStatusModelList, new OrderStatusListAdapter.OnSelectionListener() {
            @Override
            public void onSelectionStatus(int position, OrderStatusModel bean, boolean isActive) {
                if (bean != null ){
                    if (isActive && orderStatusModelList != null && orderStatusModelList.size() > 0){
                        for (int i=0; i<orderStatusModelList.size(); i++){
                            if (orderStatusModelList.get(i).getOrderStatusId() != bean.getOrderStatusId()){
                                orderStatusModelList.get(i).setSelected(false);
                                selectedStatusBean = bean;
                            }else {
                                orderStatusModelList.get(i).setSelected(true);
                                try {
                                    filterValues.put("orderStatus", orderStatusModelList.get(i).getOrderStatusId());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }else if (!isActive && orderStatusModelList != null && orderStatusModelList.size() > 0){
                        for (int i=0; i<orderStatusModelList.size(); i++){
                            if (orderStatusModelList.get(i).getOrderStatusId() == bean.getOrderStatusId()){
                                orderStatusModelList.get(i).setSelected(false);
                                selectedStatusBean = null;
                                filterValues.remove("orderStatus");
                            }
                        }
                    }
                    isEnableButton();
                    // The grid is refreshed with the same list so the changed selected flags are
                    // redrawn.
                    orderStatusListAdapter.refreshList(orderStatusModelList);
                }
            }
        });

        // Chips are laid out three per row.
        rvOrderStatus.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvOrderStatus.setAdapter(orderStatusListAdapter);

        // Each city selection records its position and writes the selected city's id under
        // OrderCity.
        spCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectCity = i;
                if (i==0){
                    filterValues.remove("OrderCity");
                }
                try {
                    filterValues.put("OrderCity", ((CityBean)spCity.getSelectedItem()).getCityId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    private void isEnableButton() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so none of them may be used after the view is
        // destroyed.
        unbinder.unbind();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnBottomSheetFilterOrdersListener) {
            listener = (OnBottomSheetFilterOrdersListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnBottomSheetFilterOrdersListener");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivCancelFilter:
                listener.onCancelFilter();
                break;
            case R.id.btnFilterOrders:
                // An empty filter object means nothing is chosen, so the host is asked to clear
                // rather than to filter.
                if (filterValues.length() == 0){
                    listener.onClearFilter();
                }else
                    listener.onClickFilter(filterValues);
                break;
            case R.id.btnClear:
                // Clear resets the chip selection flags and then hands control to the host through
                // onClearFilter.
                if (orderStatusModelList != null && orderStatusModelList.size() > 0){
                    for (int i=0; i<orderStatusModelList.size(); i++){
                        orderStatusModelList.get(i).setSelected(false);
                    }
                }
                listener.onClearFilter();
                break;
            default:
                break;
        }
    }

    /**
     * Implemented by the host. onClickFilter receives the gathered JSON filter and onCancelFilter
     * answers the close icon. onClearFilter answers both Clear and an OK press with nothing
     * chosen.
     */
    public interface OnBottomSheetFilterOrdersListener{
        void onClickFilter(JSONObject data);
        void onCancelFilter();
        void onClearFilter();
    }
}
