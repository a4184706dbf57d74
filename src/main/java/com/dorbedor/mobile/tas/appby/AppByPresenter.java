/*
 * Maps app-by taps to view actions: the link and the logo open the same fixed website, while taps
 * on the root or the text close the screen. start has nothing to load.
 */
package com.dorbedor.mobile.tas.appby;

import android.support.annotation.NonNull;

/**
 * Contains presentation logic for displaying app by data.
 */
public class AppByPresenter implements AppByContract.Presenter {
    private AppByContract.View view;

    public AppByPresenter() {
    }

    @Override
    public void start() {

    }

    @Override
    public void onRootClicked() {
        view.close();
    }

    @Override
    public void onLinkClicked() {
        view.openLink("http://www.examplestudio.example");
    }

    @Override
    public void onLogoClicked() {
        view.openLink("http://www.examplestudio.example");
    }

    @Override
    public void onTextClicked() {
        view.close();
    }

    /**
     * Handing this presenter back to the view makes the pairing two-way, whichever side started
     * it.
     */
    @Override
    public void attachView(@NonNull AppByContract.View view) {
        this.view = view;
        view.attachPresenter(this);
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public AppByContract.View getView() {
        return view;
    }

    @Override
    public void prepareDetach() {

    }
}
