/*
 * Binds the six PrivacyPolicyActivity view fields to their layout views by id, failing with a
 * message that names the field if a view is missing or has the wrong type. unbind nulls every
 * field and the target reference so the activity's views can be released. A second unbind throws
 * IllegalStateException.
 */
package com.brisavan.base.privacypolicy;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
    private PrivacyPolicyActivity target;

    public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
        target.wvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.wvPrivacyPolicy, "field 'wvPrivacyPolicy'", WebView.class);
        target.srPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.srPrivacyPolicy, "field 'srPrivacyPolicy'", SwipeRefreshLayout.class);
        target.llayout = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'llayout'", LinearLayout.class);
        target.llHeaderMain = Utils.findRequiredViewAsType(source, R.id.llHeaderMain, "field 'llHeaderMain'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PrivacyPolicyActivity target = this.target;
        // Because target is cleared right after this check, any repeated unbind fails here instead
        // of touching a released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
         this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.wvPrivacyPolicy = null;
        target.srPrivacyPolicy = null;
        target.llayout = null;
        target.llHeaderMain = null;
    }
}
