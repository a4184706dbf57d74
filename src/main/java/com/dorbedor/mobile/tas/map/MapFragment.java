/*
 * Shows the venue map drawable in a zoomable image view once the presenter calls loadVenueMap, and
 * sends taps on the toolbar back arrow to the presenter. The presenter must be set through
 * attachPresenter before onStart attaches the view. onResume starts the presenter, and
 * prepareDetach and detachView run before the superclass in onPause and onStop.
 */
package com.dorbedor.mobile.tas.map;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorbedor.mobile.core.impl.base.BaseFragment;
import com.dorbedor.mobile.core.impl.util.Utils;
import com.dorbedor.mobile.tas.R;
import com.github.piasy.biv.view.BigImageView;

/**
 * Shows the venue map in a zoomable BigImageView.
 */
public class MapFragment extends BaseFragment implements MapContract.View {

    private MapContract.Presenter presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_map, container, false);

        Toolbar toolbar = getView(R.id.mapToolbar);
        getTv(R.id.mapToolbarTitle, bold);
        toolbar.setNavigationIcon(R.drawable.toolbar_back_icon);
        // The back arrow is handled by the presenter, which is read at tap time.
        toolbar.setNavigationOnClickListener(v -> presenter.onBackButtonPressed());

        return root;
    }

    @Override
    public void loadVenueMap() {
        BigImageView imageView = getView(R.id.mapBigImageView);
        // The venue_map drawable is passed to BigImageView as a Uri for showImage to load.
        imageView.showImage(Utils.getUriToResource(getContext(), R.drawable.venue_map));
    }

    @Override
    public void attachPresenter(@NonNull MapContract.Presenter presenter) {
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
        // Closing the map finishes its hosting activity.
        getActivity().finish();
    }
}
