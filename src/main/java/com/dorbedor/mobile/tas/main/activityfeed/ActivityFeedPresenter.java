/*
 * Presenter for the activity feed that keeps its view only while attached and, on start, tells
 * that view to load one fixed feed address.
 */
package com.dorbedor.mobile.tas.main.activityfeed;

import android.support.annotation.NonNull;

public class ActivityFeedPresenter implements ActivityFeedContract.Presenter {
    private ActivityFeedContract.View view;

    @Override
    public void start() {
        // Requires attachView to have run first, since the view is null before attaching and after
        // detachView.
        view.loadUrl("https://twitter.com/summitfeed");
    }

    @Override
    public void attachView(@NonNull ActivityFeedContract.View view) {
        this.view = view;
        view.attachPresenter(this);
    }

    @Override
    public void prepareDetach() {

    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public ActivityFeedContract.View getView() {
        return view;
    }
}
