/*
 * Home screen fragment that shows six tiles and routes each tap through a HomePresenter, which
 * calls back into one of the open-screen methods here to start the matching activity. The
 * presenter is created in onCreate, receives this view in onStart, is started in onResume and is
 * detached in onStop. The tile listeners therefore depend on onCreate having set the presenter
 * before any click arrives.
 */
package com.dorbedor.mobile.tas.main.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorbedor.mobile.core.impl.base.BaseFragment;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.attendees.AttendeesActivity;
import com.dorbedor.mobile.tas.calendar.CalendarActivity;
import com.dorbedor.mobile.tas.map.MapActivity;
import com.dorbedor.mobile.tas.sessions.SessionsActivity;
import com.dorbedor.mobile.tas.speakers.SpeakersActivity;
import com.dorbedor.mobile.tas.sponsors.SponsorsActivity;

public class HomeFragment extends BaseFragment implements HomeContract.View {
    private HomeContract.Presenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only stores the presenter here; the two-way link is made later, when onStart calls
        // attachView, which calls attachPresenter again with the same instance.
        attachPresenter(new HomePresenter());
    }

    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Assigned to the inherited root field, which is also what this method returns as the
        // fragment's view.
        root = inflater.inflate(R.layout.fragment_home, container, false);

        // Each tile pairs a label styled with the inherited bold value and a container whose click
        // goes to the matching presenter callback; the same pattern repeats for all six tiles.
        getTv(R.id.homeTileSessionsLabel, bold);
        // The lambda reads the presenter field when the tap happens, not when the listener is set,
        // so it uses whatever attachPresenter stored last.
        getView(R.id.homeTileSessionsLayoutContainer).setOnClickListener(view -> presenter.onSessionsClicked());

        getTv(R.id.homeTileCalendarLabel, bold);
        getView(R.id.homeTileCalendarLayoutContainer).setOnClickListener(view -> presenter.onCalendarClicked());

        getTv(R.id.homeTileAttendeesLabel, bold);
        getView(R.id.homeTileAttendeesLayoutContainer).setOnClickListener(view -> presenter.onAttendeesClicked());

        getTv(R.id.homeTileSpeakersLabel, bold);
        getView(R.id.homeTileSpeakersLayoutContainer).setOnClickListener(view -> presenter.onSpeakersClicked());

        getTv(R.id.homeTileSponsorsLabel, bold);
        getView(R.id.homeTileSponsorsLayoutContainer).setOnClickListener(view -> presenter.onSponsorsClicked());

        getTv(R.id.homeTileMapLabel, bold);
        getView(R.id.homeTileMapLayoutContainer).setOnClickListener(view -> presenter.onMapClicked());

        return root;
    }

    @Override
    public void openSessionsScreen() {
        startActivity(new Intent(getActivity(), SessionsActivity.class));
    }

    @Override
    public void openCalendarScreen() {
        startActivity(new Intent(getActivity(), CalendarActivity.class));
    }

    @Override
    public void openAttendeesScreen() {
        // Opens the attendees screen in normal selection mode, whereas the messages compose flow
        // opens the same activity in conversation mode.
        Intent intent = new Intent(getActivity(), AttendeesActivity.class);
        intent.putExtra(AttendeesActivity.ARG_SELECTION_MODE, AttendeesActivity.MODE_NORMAL);

        startActivity(intent);
    }

    @Override
    public void openSpeakersScreen() {
        startActivity(new Intent(getActivity(), SpeakersActivity.class));
    }

    @Override
    public void openSponsorsScreen() {
        startActivity(new Intent(getActivity(), SponsorsActivity.class));
    }

    @Override
    public void openMapScreen() {
        startActivity(new Intent(getActivity(), MapActivity.class));
    }

    @Override
    public void onStart() {
        super.onStart();

        // Binding here and unbinding in onStop means the presenter holds this view only while the
        // fragment is started.
        presenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so any start logic in the presenter repeats each time the screen
        // returns to the foreground.
        presenter.start();
    }

    @Override
    public void onPause() {
        // On the way down, presenter calls come before the super call, mirroring the after-super
        // calls in onStart and onResume.
        presenter.prepareDetach();

        super.onPause();
    }

    @Override
    public void onStop() {
        presenter.detachView();

        super.onStop();
    }

    @Override
    public void attachPresenter(@NonNull HomeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void close() {
        // Finishes the hosting activity rather than removing just this fragment.
        getActivity().finish();
    }
}
