/*
 * Map presenter that asks its view to load the venue map on start and closes the view on a back
 * press.
 */
package com.dorbedor.mobile.tas.map;

import android.support.annotation.NonNull;

public class MapPresenter implements MapContract.Presenter {
    private MapContract.View view;

    @Override
    public void start() {
        view.loadVenueMap();
    }

    @Override
    public void attachView(@NonNull MapContract.View view) {
        this.view = view;
        view.attachPresenter(this);
    }

    @Override
    public void onBackButtonPressed() {
        // close comes from the BaseView contract; this requires an attached view, because the
        // reference is null after detachView.
        view.close();
    }

    @Override
    public void prepareDetach() {

    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public MapContract.View getView() {
        return view;
    }
}
