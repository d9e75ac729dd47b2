/*
 * Binds a SignInActivity's view fields to the views with matching ids and clears them again later.
 * The constructor has to run after the layout is set, because each lookup needs the view to exist.
 * unbind undoes the binding, and only once.
 */
package com.brisavan.base.login.signin;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.brisavan.base.R;

public class SignInActivity_ViewBinding implements Unbinder {
    /**
     * This holds the activity until unbind, and null afterwards marks the bindings as cleared.
     */
    private SignInActivity target;

    public SignInActivity_ViewBinding(SignInActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is absent from source or its view has another
        // type, so the layout must contain all nine views.
        target.lblLoginWithMobile = Utils.findRequiredViewAsType(source, R.id.lblLoginWithMobile, "field 'lblLoginWithMobile'", AppCompatTextView.class);
        target.lblNewUser = Utils.findRequiredViewAsType(source, R.id.lblNewUser, "field 'lblNewUser'", AppCompatTextView.class);
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", AppCompatButton.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", AppCompatEditText.class);
        target.tilMobile = Utils.findRequiredViewAsType(source, R.id.tilMobile, "field 'tilMobile'", TextInputLayout.class);
        target.tvUserSignUp = Utils.findRequiredViewAsType(source, R.id.tvUserSignUp, "field 'tvUserSignUp'", AppCompatTextView.class);
        target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rlHeader, "field 'rlHeader'", RelativeLayout.class);
        target.llSignUp = Utils.findRequiredViewAsType(source, R.id.llSignUp, "field 'llSignUp'", LinearLayout.class);
        target.ivAppLogo = Utils.findRequiredViewAsType(source, R.id.ivAppLogo, "field 'ivAppLogo'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        SignInActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting every field to null stops the activity from keeping references to its views
        // after unbinding.
        target.lblLoginWithMobile = null;
        target.lblNewUser = null;
        target.btnLogin = null;
        target.etMobile = null;
        target.tilMobile = null;
        target.tvUserSignUp = null;
        target.rlHeader = null;
        target.llSignUp = null;
        target.ivAppLogo = null;
    }
}
