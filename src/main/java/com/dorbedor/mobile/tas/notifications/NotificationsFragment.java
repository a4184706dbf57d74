/*
 * Shows the stored notifications in a vertical list, with a no-data panel and a detail dialog for
 * a tapped entry. Views are built in onCreateView, and the presenter follows the lifecycle: attach
 * on start, load on resume, detach on stop. Once data arrives or a row is tapped, the presenter
 * calls loadNotifications, toggleNoDataAvailable and openNotificationDetails.
 */
package com.dorbedor.mobile.tas.notifications;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorbedor.mobile.core.data.notification.Notification;
import com.dorbedor.mobile.core.impl.base.BaseFragment;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.common.dialog.message.MessageDialog;
import com.dorbedor.mobile.tas.common.dialog.message.MessageDialogCallback;

public class NotificationsFragment extends BaseFragment implements NotificationsContract.View, MessageDialogCallback {

    private View noDataContainer;
    private RecyclerView recyclerView;
    private MessageDialog messageDialog;
    private NotificationsAdapter adapter;
    private NotificationsContract.Presenter presenter;

    public NotificationsFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_notifications, container, false);

        Toolbar toolbar = getView(R.id.notificationsToolbar);
        getTv(R.id.notificationsToolbarTitle, bold);
        toolbar.setNavigationIcon(R.drawable.toolbar_back_icon);
        toolbar.setNavigationOnClickListener(v -> getActivity().finish());

        recyclerView = getView(R.id.notificationsRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        noDataContainer = getView(R.id.notificationsNoDataContainer);
        getTv(R.id.notificationsNoDataLabel);

        // The adapter keeps whatever presenter is held at this moment, so attachPresenter must
        // already have run when the view is created.
        adapter = new NotificationsAdapter(presenter);

        return root;
    }

    @Override
    public void loadNotifications() {
        // The adapter is set only after data has loaded, and setting it again after a reload makes
        // the RecyclerView query the count and rebind every row.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void openNotificationDetails(@NonNull Notification notification) {
        messageDialog = MessageDialog.newInstance(notification.title, notification.message);
        messageDialog.addCallback(this);
        // The dialog reports its dismissal to onMessageDismissed, which does nothing here.
        messageDialog.show(getFragmentManager(), null);
    }

    @Override
    public void onMessageDismissed() {
    }

    @Override
    public void toggleNoDataAvailable(boolean visible) {
        noDataContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void close() {
        getActivity().finish();
    }

    @Override
    public void attachPresenter(@NonNull NotificationsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaching in onStart and detaching in onStop keep the presenter's view reference
        // non-null only while the fragment is started, and the presenter's asynchronous load
        // checks that reference before touching the view.
        presenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
    }

    @Override
    public void onPause() {
        presenter.prepareDetach();
        super.onPause();
    }

    @Override
    public void onStop() {
        presenter.detachView();
        super.onStop();
    }
}
