/*
 * Presenter that creates its own EditOrderInteractorImpl and passes itself as the listener, so
 * each interactor callback is forwarded unchanged to the EditOrderView given at construction. It
 * keeps no state beyond those two references.
 */
package com.brisavan.base.orders.editorder;

import android.content.Context;

import com.brisavan.base.bean.CartUpdateChangesBean;
import com.brisavan.base.bean.OrderModel;

import java.util.List;
import java.util.UUID;

public class EditOrderPresenterImpl implements EditOrderListener, EditOrderPresenter {
    private EditOrderView view;
    private EditOrderInteractor interactor;

    /**
     * Each callback calls straight into this view, so it must be non-null before any request is
     * sent.
     */
    public EditOrderPresenterImpl(EditOrderView view) {
        this.view = view;
        this.interactor = new EditOrderInteractorImpl();
    }

    @Override
    public void onShowProgress() {
        view.onShowProgress();
    }

    @Override
    public void onHideProgress() {
        view.onHideProgress();
    }

    @Override
    public void onSuccessOfUpdateOrderDetails(int cartCounter) {
        view.onSuccessOfUpdateOrderDetails(cartCounter);
    }

    @Override
    public void onSuccessOfSingleUpdateOrderDetails(boolean isSingleUpdate, int isSingleUpdateListPosition, boolean isUpdate, int orderDetailsQuantity, int cartCounter) {
        // Arguments pass through in order, so isSingleUpdate here carries the interactor's delete
        // flag and isUpdate its update flag.
        view.onSuccessOfSingleUpdateOrderDetails(isSingleUpdate, isSingleUpdateListPosition, isUpdate, orderDetailsQuantity, cartCounter);
    }

    @Override
    public void onFailureOfUpdateOrderDetails(String message, int responseCode) {
        view.onFailureOfUpdateOrderDetails(message, responseCode);
    }

    @Override
    public void onSuccessOfEditOrderDetail(OrderModel orderModel) {
        view.onSuccessOfEditOrderDetail(orderModel);
    }

    @Override
    public void onFailureOfEditOrderDetail(String message, int responseCode) {
        view.onFailureOfEditOrderDetail(message, responseCode);
    }

    @Override
    public void updateOrderDetails(Context context, UUID userId, UUID orderId, double subTotal, int isMultipleUpdate, List<CartUpdateChangesBean> listMultipleChanges, int isSingleUpdateListPosition, boolean isProgress) {
        // isMultipleUpdate becomes the interactor's isShoppingCart, which is sent as
        // "inshoppingcart" and picks which success callback fires.
        interactor.updateCartDetails(context, userId, orderId, subTotal, isMultipleUpdate, listMultipleChanges, isSingleUpdateListPosition, isProgress, this);
    }

    @Override
    public void getEditOrderDetails(Context context, UUID orderId, boolean isProgress) {
        interactor.getEditOrderDetails(context, orderId, isProgress, this);
    }
}
