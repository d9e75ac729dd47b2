/*
 * Binds RequestProductDetailActivity's view fields to the views found by id under the given source
 * view, and clears them on unbind. Each field comes from a required-type lookup, so a missing id
 * or a view of an unexpected class stops binding with an error naming that field. The binding
 * holds the activity until unbind, which may run only once. unbind clears its own reference first
 * and then nulls every view field, so a second call throws IllegalStateException instead of
 * clearing twice.
 */
package com.brisavan.base.requestproduct.requestproductdetail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;
import com.brisavan.base.utils.TextViewRalewayMedium;

@SuppressWarnings("AnnotationScope")
public class RequestProductDetailActivity_ViewBinding implements Unbinder {
  private RequestProductDetailActivity target;

  public RequestProductDetailActivity_ViewBinding(RequestProductDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup stands alone, so their order does not affect the result.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", AppCompatTextView.class);
    target.llayout = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'llayout'", LinearLayout.class);
    target.vpRequestProduct = Utils.findRequiredViewAsType(source, R.id.vpRequestProduct, "field 'vpRequestProduct'", ViewPager.class);
    target.tvNoImageFound = Utils.findRequiredViewAsType(source, R.id.tvNoImageFound, "field 'tvNoImageFound'", AppCompatTextView.class);
    target.ivPrevious = Utils.findRequiredViewAsType(source, R.id.ivPrevious, "field 'ivPrevious'", AppCompatImageView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.ivNext, "field 'ivNext'", AppCompatImageView.class);
    target.llCategory = Utils.findRequiredViewAsType(source, R.id.llCategory, "field 'llCategory'", LinearLayout.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tvCategoryName, "field 'tvCategoryName'", AppCompatTextView.class);
    target.llHeaderMain = Utils.findRequiredViewAsType(source, R.id.llHeaderMain, "field 'llHeaderMain'", LinearLayout.class);
    // Both label fields are looked up as TextViewRalewayMedium, so the layout must give those ids
    // that class rather than a plain text view.
    target.tvlblCategory = Utils.findRequiredViewAsType(source, R.id.tvlblCategory, "field 'tvlblCategory'", TextViewRalewayMedium.class);
    target.tvlblDescription = Utils.findRequiredViewAsType(source, R.id.tvlblDescription, "field 'tvlblDescription'", TextViewRalewayMedium.class);
  }

  @Override
  public void unbind() {
    RequestProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, every listed view field on the activity is null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.llayout = null;
    target.vpRequestProduct = null;
    target.tvNoImageFound = null;
    target.ivPrevious = null;
    target.ivNext = null;
    target.llCategory = null;
    target.tvCategoryName = null;
    target.llHeaderMain = null;
    target.tvlblCategory = null;
    target.tvlblDescription = null;
  }
}
