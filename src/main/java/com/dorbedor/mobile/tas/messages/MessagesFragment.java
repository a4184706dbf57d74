/*
 * Messages screen fragment that builds a toolbar with a back button, a vertically scrolling
 * conversation list and a compose button, and routes the back and compose taps to its presenter.
 * Compose leads, through the presenter, to the attendees screen in conversation selection mode.
 * The hosting activity injects the presenter, which is bound in onStart and unbound in onStop.
 */
package com.dorbedor.mobile.tas.messages;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorbedor.mobile.core.impl.base.BaseFragment;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.attendees.AttendeesActivity;

public class MessagesFragment extends BaseFragment implements MessagesContract.View {
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private android.view.View noDataContainer;

    private MessagesContract.Presenter presenter;

    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_messages, container, false);

        toolbar = getView(R.id.messagesToolbar);
        toolbar.setNavigationIcon(R.drawable.toolbar_back_icon);
        // The listener reads the presenter field at tap time, so it sees whatever presenter
        // attachPresenter set last.
        toolbar.setNavigationOnClickListener(view -> presenter.onBackButtonPressed());

        getTv(R.id.messagesToolbarTitle, bold);

        recyclerView = getView(R.id.messagesRecyclerView);
        // A RecyclerView lays out nothing until it has a layout manager, and this one stacks rows
        // vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        
        getView(R.id.messagesComposeFab).setOnClickListener(view -> presenter.onComposeButtonPressed());
        
        return root;
    }

    @Override
    public void toggleNoDataContainer(boolean isVisible) {

    }

    @Override
    public void loadConversations() {

    }

    @Override
    public void openConversation() {

    }

    @Override
    public void openSelectAttendeeScreen() {
        Intent intent = new Intent(getActivity(), AttendeesActivity.class);
        // Uses conversation selection mode, whereas the home screen opens the same activity in
        // normal mode.
        intent.putExtra(AttendeesActivity.ARG_SELECTION_MODE, AttendeesActivity.MODE_CONVERSATION);

        startActivity(intent);
    }

    @Override
    public void attachPresenter(@NonNull MessagesContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The presenter's attachView calls attachPresenter on this fragment, which stores the same
        // presenter again.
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
        // From here until the next onStart, the presenter holds no view.
        presenter.detachView();

        super.onStop();
    }

    @Override
    public void close() {
        getActivity().finish();
    }
}
