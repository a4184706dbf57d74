/*
 * Inflates the event list screen and hands the toolbar back arrow and the OK button to the
 * presenter. The presenter drives the list, a waiting dialog and a success toast through the view
 * methods. The list adapter reads from the presenter, so the list shows what the presenter holds.
 * The presenter is attached at onStart and started at onResume; prepareDetach and detachView run
 * before the superclass in onPause and onStop.
 */
package com.dorbedor.mobile.tas.events;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorbedor.mobile.core.impl.base.BaseFragment;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.common.dialog.waiting.WaitingDialog;

/**
 * Lists the stored events with the active one marked; OK switches to the chosen event.
 */
public class EventsFragment extends BaseFragment implements EventsContract.View {

    private EventsContract.Presenter presenter;
    private RecyclerView recyclerView;
    /**
     * Non-null only while a waiting dialog from showProgress is shown; hideProgress clears it.
     */
    private WaitingDialog waitingDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_events, container, false);

        Toolbar toolbar = getView(R.id.eventsToolbar);
        getTv(R.id.eventsToolbarTitle, bold);
        toolbar.setNavigationIcon(R.drawable.toolbar_back_icon);
        toolbar.setNavigationOnClickListener(v -> presenter.onBackPressed());

        recyclerView = getView(R.id.eventsRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        getBt(R.id.eventsOkButton).setOnClickListener(v -> presenter.onOkayPressed());

        return root;
    }

    @Override
    public void loadEvents() {
        // Each call sets a fresh adapter built on the presenter.
        recyclerView.setAdapter(new EventsAdapter(presenter));
    }

    @Override
    public void refreshList() {
        // loadEvents must run first, because getAdapter() returns null until an adapter is set.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showProgress() {
        waitingDialog = WaitingDialog.newInstance(getString(R.string.events_switch_waiting_message));
        // Shown with no tag, so the dialog is reached later only through waitingDialog.
        waitingDialog.show(getFragmentManager(), null);
    }

    @Override
    public void hideProgress() {
        // When no dialog is shown, nothing happens.
        if (waitingDialog != null) {
            waitingDialog.dismiss();
            waitingDialog = null;
        }
    }

    @Override
    public void showSwitchSuccessfulMessage(@NonNull String eventTitle) {
        toast(getString(R.string.events_switch_success_message, eventTitle));
    }

    @Override
    public void attachPresenter(@NonNull EventsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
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

    @Override
    public void close() {
        getActivity().finish();
    }
}
