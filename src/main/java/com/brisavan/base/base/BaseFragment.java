package com.brisavan.base.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import com.brisavan.base.api.RestClient;
import com.brisavan.base.component.NotificationCounter;
import com.brisavan.base.dashboard.main.MainDashboardActivity;

/**
 * this class extends Fragment and contains
 * all the basic things require to extends in every FRAGMENT
 */

public class BaseFragment extends Fragment {

    protected MainDashboardActivity activity;
    protected Unbinder unbinder;
    protected View rootView;
    private BroadcastReceiver notification;
    NotificationCounter notificationCounterInActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A placeholder view. Subclasses are expected to inflate their own layout.
        return new TextView(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes this fragment is hosted in MainDashboardActivity. Any other host throws
        // ClassCastException.
        activity = ((MainDashboardActivity) getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings only if a subclass set the unbinder.
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A new receiver is registered on every resume, and nothing in this class unregisters it.
        notification = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (notificationCounterInActivity != null) {
                    Constant.NOTIFICATION_UNREAD_COUNTER += 1;
                    notificationCounterInActivity.setCounter();
                }

                //Api hit to logout; the dialog needs the host activity (a host may hand the receiver its base context)
                if ("3".equalsIgnoreCase(intent.getStringExtra("notificationType")))
                    RestClient.getInstance().logoutUserForce(activity);
            }
        };

        // Registered on the host activity, so it can outlive the fragment. Not exported, so only
        // in-app broadcasts are received.
        ContextCompat.registerReceiver(activity, notification, new IntentFilter("notificationApp"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }
}
