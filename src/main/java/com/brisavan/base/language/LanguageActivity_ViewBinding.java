/*
 * Connects the view fields of LanguageActivity to its inflated layout for ButterKnife. The
 * constructor looks up each field's id under the given source view and assigns it with a type
 * check. unbind clears the same fields, so the activity no longer holds those views. A binding can
 * be unbound only once.
 */
package com.brisavan.base.language;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;
import com.brisavan.base.utils.TextViewRalewayRegular;

public class LanguageActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as released.
   */
  private LanguageActivity target;

  public LanguageActivity_ViewBinding(LanguageActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the quoted description, which ButterKnife puts in the
    // exception it throws when the id is absent from the layout or the view has another type. A
    // layout missing any of these ids therefore fails during ButterKnife.bind in onCreate.
    target.llArabic = Utils.findRequiredViewAsType(source, R.id.llArabic, "field 'llArabic'", LinearLayout.class);
    target.llEnglish = Utils.findRequiredViewAsType(source, R.id.llEnglish, "field 'llEnglish'", LinearLayout.class);
    target.llChinese = Utils.findRequiredViewAsType(source, R.id.llChinese, "field 'llChinese'", LinearLayout.class);
    target.ivArabicSelect = Utils.findRequiredViewAsType(source, R.id.ivArabicSelect, "field 'ivArabicSelect'", AppCompatImageView.class);
    target.ivEnglishSelect = Utils.findRequiredViewAsType(source, R.id.ivEnglishSelect, "field 'ivEnglishSelect'", AppCompatImageView.class);
    target.ivChineseSelect = Utils.findRequiredViewAsType(source, R.id.ivChineseSelect, "field 'ivChineseSelect'", AppCompatImageView.class);
    target.ivArabic = Utils.findRequiredViewAsType(source, R.id.ivArabic, "field 'ivArabic'", AppCompatImageView.class);
    target.ivEnglish = Utils.findRequiredViewAsType(source, R.id.ivEnglish, "field 'ivEnglish'", AppCompatImageView.class);
    target.ivChinese = Utils.findRequiredViewAsType(source, R.id.ivChinese, "field 'ivChinese'", AppCompatImageView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", AppCompatButton.class);
    target.llClose = Utils.findRequiredViewAsType(source, R.id.llClose, "field 'llClose'", LinearLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", AppCompatImageView.class);
    target.llLanguage = Utils.findRequiredViewAsType(source, R.id.llLanguage, "field 'llLanguage'", LinearLayout.class);
    target.tvlblChooseLanguage = Utils.findRequiredViewAsType(source, R.id.tvlblChooseLanguage, "field 'tvlblChooseLanguage'", TextViewRalewayRegular.class);
    target.tvlblEnglish = Utils.findRequiredViewAsType(source, R.id.tvlblEnglish, "field 'tvlblEnglish'", TextViewRalewayRegular.class);
    target.tvlblArabic = Utils.findRequiredViewAsType(source, R.id.tvlblArabic, "field 'tvlblArabic'", TextViewRalewayRegular.class);
    target.tvlblChinese = Utils.findRequiredViewAsType(source, R.id.tvlblChinese, "field 'tvlblChinese'", TextViewRalewayRegular.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target first means a second call sees null and throws,
    // instead of clearing the fields again.
    LanguageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so any later use of them
    // fails with a NullPointerException rather than touching a stale view hierarchy.
    target.llArabic = null;
    target.llEnglish = null;
    target.llChinese = null;
    target.ivArabicSelect = null;
    target.ivEnglishSelect = null;
    target.ivChineseSelect = null;
    target.ivArabic = null;
    target.ivEnglish = null;
    target.ivChinese = null;
    target.btnNext = null;
    target.llClose = null;
    target.ivClose = null;
    target.llLanguage = null;
    target.tvlblChooseLanguage = null;
    target.tvlblEnglish = null;
    target.tvlblArabic = null;
    target.tvlblChinese = null;
  }
}
