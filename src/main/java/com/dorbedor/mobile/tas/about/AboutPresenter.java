/*
 * Drives the about view: start pushes the build's version name, a root tap closes the screen, and
 * the website tap hands a fixed URL to the view to open.
 */
package com.dorbedor.mobile.tas.about;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.tas.BuildConfig;

/**
 * Contains presentation logic for displaying app about data.
 */
public class AboutPresenter implements AboutContract.Presenter {
    private AboutContract.View view;

    public AboutPresenter() {
    }

    /**
     * attachView must have run first; with no view attached this call throws NullPointerException.
     */
    @Override
    public void start() {
        view.setVersion(BuildConfig.VERSION_NAME);
    }

    @Override
    public void onRootClicked() {
        view.close();
    }

    @Override
    public void onSmartAfricaClicked() {
        view.openSmartAfricaWebsite("https://www.examplealliance.example");
    }

    @Override
    public void attachView(@NonNull AboutContract.View view) {
        this.view = view;
        // Setting this presenter back on the view leaves both sides pointing at each other,
        // whichever side started the attach.
        view.attachPresenter(this);
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public AboutContract.View getView() {
        return view;
    }

    @Override
    public void prepareDetach() {

    }
}
