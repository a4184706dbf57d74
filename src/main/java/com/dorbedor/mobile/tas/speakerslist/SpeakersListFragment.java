/*
 * Shows one list of speakers of a given role for one event data id, both passed as arguments
 * through newInstance. onCreate reads and checks those arguments and builds the presenter, and
 * onCreateView builds the list with an adapter that pulls its rows from that presenter. The
 * lifecycle ties the presenter to the view: it is attached on start, started on resume, prepared
 * for detaching on pause and detached on stop. The list's scroll position survives recreation
 * through the layout manager's saved state.
 */
package com.dorbedor.mobile.tas.speakerslist;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorbedor.mobile.core.data.attendee.Attendee;
import com.dorbedor.mobile.core.impl.base.BaseFragment;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.attendeedetail.AttendeeDetailActivity;

public class SpeakersListFragment extends BaseFragment implements SpeakersListContract.View {
    /**
     * Bundle key for the layout manager's saved scroll state.
     */
    private static final String STATE_LIST = "LIST_STATE";

    private static final String ARG_SPEAKER_TYPE = "SPEAKER_TYPE";
    private static final String ARG_EVENT_DATA_ID = "EVENT_DATA_ID";

    private View noDataContainer;
    private SpeakersListContract.Presenter presenter;
    private SpeakersListAdapter adapter;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    /**
     * The type is stored as a Serializable and the id as a string, which is how onCreate reads
     * them back.
     */
    public static SpeakersListFragment newInstance(@NonNull SpeakerType type, @NonNull String eventDataId) {
        SpeakersListFragment fragment = new SpeakersListFragment();

        Bundle args = new Bundle();
        args.putSerializable(ARG_SPEAKER_TYPE, type);
        args.putString(ARG_EVENT_DATA_ID, eventDataId);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        // Missing arguments, type or id fail here, right away, instead of later when the presenter
        // is used; this is why the fragment must be created through newInstance.
        if (args == null) {
            throw new NullPointerException("Bundle args is null");
        }

        SpeakerType type = (SpeakerType) args.getSerializable(ARG_SPEAKER_TYPE);

        if (type == null) {
            throw new NullPointerException("SpeakerType arg is null");
        }

        String eventDataId = args.getString(ARG_EVENT_DATA_ID);

        if (eventDataId == null) {
            throw new NullPointerException("EventData ID arg is null");
        }

        // attachPresenter only stores the reference. The presenter gets this view later, in
        // onStart.
        presenter = new SpeakersListPresenter(type, eventDataId);
        attachPresenter(presenter);
    }

    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_speakers_list, container, false);
        recyclerView = getView(R.id.speakersListRecyclerView);
        layoutManager = new LinearLayoutManager(getContext());

        // A new layout manager is made on every view creation, so the saved scroll state is
        // applied to it here before the recycler view gets it, and again in onViewStateRestored.
        restoreState(savedInstanceState);

        recyclerView.setLayoutManager(layoutManager);

        noDataContainer = getView(R.id.speakersListNoDataContainer);
        getTv(R.id.speakersListNoDataLabel);

        adapter = new SpeakersListAdapter(presenter);
        recyclerView.setAdapter(adapter);

        return root;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Written before super so that the layout manager's state is in the bundle the fragment
        // saves.
        outState.putParcelable(STATE_LIST, layoutManager.onSaveInstanceState());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        restoreState(savedInstanceState);
    }

    private void restoreState(@Nullable Bundle savedInstanceState) {
        // On a first creation the bundle is null, and nothing is restored.
        if (savedInstanceState != null) {
            Parcelable savedList = savedInstanceState.getParcelable(STATE_LIST);
            layoutManager.onRestoreInstanceState(savedList);
        }
    }

    @Override
    public void loadSpeakers() {
        // Every row is bound again, since the adapter reads its count and rows from the presenter.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void openSpeakerDetails(@NonNull Attendee speaker) {
        Intent intent = new Intent(getActivity(), AttendeeDetailActivity.class);
        // Only the speaker's id is passed to the detail screen in the intent extras.
        intent.putExtra(AttendeeDetailActivity.ARG_ATTENDEE_ID, speaker.id);

        startActivity(intent);
    }

    @Override
    public void toggleNoDataAvailable(boolean show) {
        noDataContainer.setVisibility(show ? android.view.View.VISIBLE : android.view.View.GONE);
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
    public void attachPresenter(@NonNull SpeakersListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void close() {
        getActivity().finish();
    }
}
