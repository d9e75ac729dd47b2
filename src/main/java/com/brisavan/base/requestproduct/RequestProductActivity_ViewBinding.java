/*
 * ButterKnife binding that, when built, looks up each view of the request-product screen inside a
 * source view and stores it in the matching field of the activity, and later clears those fields.
 * It must be built after the layout is inflated, since every lookup is required. unbind runs at
 * most once and leaves the activity with null view fields.
 */
package com.brisavan.base.requestproduct;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.brisavan.base.R;

public class RequestProductActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind; null means unbind has already run.
   */
  private RequestProductActivity target;

  @UiThread
  public RequestProductActivity_ViewBinding(RequestProductActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", AppCompatImageView.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.ivCamera, "field 'ivCamera'", AppCompatImageView.class);
    target.rvRequestProduct = Utils.findRequiredViewAsType(source, R.id.rvRequestProduct, "field 'rvRequestProduct'", RecyclerView.class);
    target.llayout = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'llayout'", LinearLayout.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", AppCompatEditText.class);
    target.btnUpload = Utils.findRequiredViewAsType(source, R.id.btnUpload, "field 'btnUpload'", AppCompatButton.class);
    target.tilDescription = Utils.findRequiredViewAsType(source, R.id.tilDescription, "field 'tilDescription'", TextInputLayout.class);
    // The field name and the id differ here: ivList is filled from the view whose id is ivFirst. A
    // rename on either side must be mirrored in this line and in unbind.
    target.ivList = Utils.findRequiredViewAsType(source, R.id.ivFirst, "field 'ivList'", AppCompatImageView.class);
    target.rvSuggestionList = Utils.findRequiredViewAsType(source, R.id.rvSuggestionList, "field 'rvSuggestionList'", RecyclerView.class);
    target.spProductCategory = Utils.findRequiredViewAsType(source, R.id.spProductCategory, "field 'spProductCategory'", Spinner.class);
    target.llHeaderMain = Utils.findRequiredViewAsType(source, R.id.llHeaderMain, "field 'llHeaderMain'", LinearLayout.class);
    target.tvlblCategory = Utils.findRequiredViewAsType(source, R.id.tvlblCategory, "field 'tvlblCategory'", TextView.class);
    target.tvlblDescription = Utils.findRequiredViewAsType(source, R.id.tvlblDescription, "field 'tvlblDescription'", TextView.class);
    target.llCategorySpinner = Utils.findRequiredViewAsType(source, R.id.llCategorySpinner, "field 'llCategorySpinner'", LinearLayout.class);
    target.ivCapture = Utils.findRequiredViewAsType(source, R.id.ivCapture, "field 'ivCapture'", AppCompatImageView.class);
    target.framLayout = Utils.findRequiredViewAsType(source, R.id.framLayout, "field 'framLayout'", FrameLayout.class);
    target.rlCameraView = Utils.findRequiredViewAsType(source, R.id.rlCameraView, "field 'rlCameraView'", RelativeLayout.class);
    target.rlPreview = Utils.findRequiredViewAsType(source, R.id.rlPreview, "field 'rlPreview'", RelativeLayout.class);
    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.ivPreview, "field 'ivPreview'", AppCompatImageView.class);
    target.ivDeleteImage = Utils.findRequiredViewAsType(source, R.id.ivDeleteImage, "field 'ivDeleteImage'", AppCompatImageView.class);
    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.ivChoose, "field 'ivChoose'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestProductActivity target = this.target;
    // A second call throws, so each binding must be paired with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the activity first, then clears the fields through
    // the local copy.
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity no longer keeps its
    // views reachable once unbound. A field added to the constructor needs a matching line in this
    // list.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivQrCode = null;
    target.ivCamera = null;
    target.rvRequestProduct = null;
    target.llayout = null;
    target.etDescription = null;
    target.btnUpload = null;
    target.tilDescription = null;
    target.ivList = null;
    target.rvSuggestionList = null;
    target.spProductCategory = null;
    target.llHeaderMain = null;
    target.tvlblCategory = null;
    target.tvlblDescription = null;
    target.llCategorySpinner = null;
    target.ivCapture = null;
    target.framLayout = null;
    target.rlCameraView = null;
    target.rlPreview = null;
    target.ivPreview = null;
    target.ivDeleteImage = null;
    target.ivChoose = null;
  }
}
