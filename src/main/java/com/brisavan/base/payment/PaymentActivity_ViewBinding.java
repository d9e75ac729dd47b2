/*
 * Binds PaymentActivity's twenty view fields to views found by id in the given source view, and
 * nulls them again on unbind. When the activity calls ButterKnife.bind(this), source is its
 * window's view tree, so every id below must exist in the layout the activity set. The binding
 * keeps the activity reference only until unbind, which may run once.
 */
package com.brisavan.base.payment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.TextViewRalewaySemibold;

public class PaymentActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. It is null after unbind, which makes a repeat unbind call fail.
   */
  private PaymentActivity target;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    this.target = target;

    // Each call looks up the id under source and casts the view to the given class. A missing id
    // or a view of another class throws an exception naming the quoted field, so layout edits must
    // keep these ids and types.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.llayout = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'llayout'", LinearLayout.class);
    target.ivCheckPaytm = Utils.findRequiredViewAsType(source, R.id.ivCheckPaytm, "field 'ivCheckPaytm'", AppCompatImageView.class);
    target.ivCheckPayU = Utils.findRequiredViewAsType(source, R.id.ivCheckPayU, "field 'ivCheckPayU'", AppCompatImageView.class);
    target.ivCheckRazorpay = Utils.findRequiredViewAsType(source, R.id.ivCheckRazorpay, "field 'ivCheckRazorpay'", AppCompatImageView.class);
    target.ivCheckPaypal = Utils.findRequiredViewAsType(source, R.id.ivCheckPaypal, "field 'ivCheckPaypal'", AppCompatImageView.class);
    target.ivCheckGooglePay = Utils.findRequiredViewAsType(source, R.id.ivCheckGooglePay, "field 'ivCheckGooglePay'", AppCompatImageView.class);
    target.btnProcessToPay = Utils.findRequiredViewAsType(source, R.id.btnProcessToPay, "field 'btnProcessToPay'", ButtonRalewayRegular.class);
    target.cvPaytm = Utils.findRequiredViewAsType(source, R.id.cvPaytm, "field 'cvPaytm'", CardView.class);
    target.cvPayUMoney = Utils.findRequiredViewAsType(source, R.id.cvPayUMoney, "field 'cvPayUMoney'", CardView.class);
    target.cvRazorPay = Utils.findRequiredViewAsType(source, R.id.cvRazorPay, "field 'cvRazorPay'", CardView.class);
    target.cvPaypal = Utils.findRequiredViewAsType(source, R.id.cvPaypal, "field 'cvPaypal'", CardView.class);
    target.cvGooglePay = Utils.findRequiredViewAsType(source, R.id.cvGooglePay, "field 'cvGooglePay'", CardView.class);
    target.llHeaderMain = Utils.findRequiredViewAsType(source, R.id.llHeaderMain, "field 'llHeaderMain'", LinearLayout.class);
    target.tvPayViaPaytm = Utils.findRequiredViewAsType(source, R.id.tvPayViaPaytm, "field 'tvPayViaPaytm'", TextViewRalewaySemibold.class);
    target.tvPayViaPayU = Utils.findRequiredViewAsType(source, R.id.tvPayViaPayU, "field 'tvPayViaPayU'", TextViewRalewaySemibold.class);
    target.tvPayViaRazorPay = Utils.findRequiredViewAsType(source, R.id.tvPayViaRazorPay, "field 'tvPayViaRazorPay'", TextViewRalewaySemibold.class);
    target.tvPayViaPaypal = Utils.findRequiredViewAsType(source, R.id.tvPayViaPaypal, "field 'tvPayViaPaypal'", TextViewRalewaySemibold.class);
    target.tvPayViaGooglePay = Utils.findRequiredViewAsType(source, R.id.tvPayViaGooglePay, "field 'tvPayViaGooglePay'", TextViewRalewaySemibold.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    // Clearing this.target before the fields makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views; they cannot be used until
    // the activity is bound again.
    target.ivBack = null;
    target.tvTitle = null;
    target.llayout = null;
    target.ivCheckPaytm = null;
    target.ivCheckPayU = null;
    target.ivCheckRazorpay = null;
    target.ivCheckPaypal = null;
    target.ivCheckGooglePay = null;
    target.btnProcessToPay = null;
    target.cvPaytm = null;
    target.cvPayUMoney = null;
    target.cvRazorPay = null;
    target.cvPaypal = null;
    target.cvGooglePay = null;
    target.llHeaderMain = null;
    target.tvPayViaPaytm = null;
    target.tvPayViaPayU = null;
    target.tvPayViaRazorPay = null;
    target.tvPayViaPaypal = null;
    target.tvPayViaGooglePay = null;
  }
}
