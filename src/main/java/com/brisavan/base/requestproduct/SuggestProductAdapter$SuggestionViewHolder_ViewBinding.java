/*
 * Binds the SuggestionViewHolder fields to the row views found by id under the source view, and
 * clears them again on unbind. Each field comes from a required-type lookup, so a missing id or a
 * view of another class stops binding with an error that names the field. unbind may run only
 * once: it drops its holder reference before nulling the fields, so a second call throws
 * IllegalStateException.
 */
package com.brisavan.base.requestproduct;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

@SuppressWarnings("AnnotationScope")
public class SuggestProductAdapter$SuggestionViewHolder_ViewBinding implements Unbinder {
  private SuggestProductAdapter.SuggestionViewHolder target;

  public SuggestProductAdapter$SuggestionViewHolder_ViewBinding(
      SuggestProductAdapter.SuggestionViewHolder target, View source) {
    this.target = target;

    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.ivProductImage, "field 'ivProductImage'", AppCompatImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", AppCompatTextView.class);
    target.tvProductCategory = Utils.findRequiredViewAsType(source, R.id.tvProductCategory, "field 'tvProductCategory'", AppCompatTextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", AppCompatTextView.class);
    target.llProductDisable = Utils.findRequiredViewAsType(source, R.id.llProductDisable, "field 'llProductDisable'", LinearLayout.class);
    target.llayout = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'llayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SuggestProductAdapter.SuggestionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound view field on the holder is null until the holder is bound again.
    target.ivProductImage = null;
    target.tvProductName = null;
    target.tvProductCategory = null;
    target.tvProductPrice = null;
    target.llProductDisable = null;
    target.llayout = null;
  }
}
