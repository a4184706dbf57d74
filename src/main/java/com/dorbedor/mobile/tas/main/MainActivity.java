/*
 * Hosts the main screen: it makes sure one MainFragment sits in the container, gives it a new
 * MainPresenter, and sends the back key to that presenter. The fragment attaches itself as the
 * presenter's view later, in its own onStart.
 */
package com.dorbedor.mobile.tas.main;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;

import com.dorbedor.mobile.core.impl.base.BaseActivity;
import com.dorbedor.mobile.tas.R;

public class MainActivity extends BaseActivity {

    private MainContract.Presenter presenter;

    //----------------------------------------------------------------------------------------------
    // Methods - Lifecycle
    //----------------------------------------------------------------------------------------------

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        @IdRes int container = R.id.mainFragmentContainer;
        // After a recreation the fragment manager may already hold the fragment, so it is looked
        // up first and only added when missing.
        MainFragment fragment = (MainFragment) getFragment(container);

        if (fragment == null) {
            fragment = new MainFragment();
            addFragment(fragment, container);
        }

        //--------------------------------------------------------------------
        // Presenter
        //--------------------------------------------------------------------

        presenter = new MainPresenter();
        // A new presenter is made on every onCreate, recreations included, and must reach the
        // fragment before the fragment's onStart calls presenter.attachView.
        fragment.attachPresenter(presenter);
    }

    //----------------------------------------------------------------------------------------------
    // Methods - Custom
    //----------------------------------------------------------------------------------------------

    @Override
    public void onBackPressed() {
        // super is not called, so the default finish never runs here; the presenter chooses
        // between the previous page and closing.
        presenter.onBackButtonPressed();
    }

}
