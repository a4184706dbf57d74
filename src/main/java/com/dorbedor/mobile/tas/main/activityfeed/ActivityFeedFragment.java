/*
 * Shows the activity feed in a WebView whose URL comes from the presenter through loadUrl. The
 * fragment makes and attaches its own ActivityFeedPresenter in onCreate, so the presenter exists
 * before onStart attaches the view and onResume starts it.
 */
package com.dorbedor.mobile.tas.main.activityfeed;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dorbedor.mobile.core.impl.base.BaseFragment;
import com.dorbedor.mobile.tas.R;

/**
 * Activity feed tab: shows the feed page in a WebView. Like HomeFragment, it creates its own
 * presenter.
 */
public class ActivityFeedFragment extends BaseFragment implements ActivityFeedContract.View {
    private ActivityFeedContract.Presenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onStart, so attachView in onStart never sees a null presenter here.
        attachPresenter(new ActivityFeedPresenter());
    }

    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_activity_feed, container, false);
        return root;
    }

    @Override
    public void loadUrl(@NonNull String url) {
        // The WebView is looked up on each call from the root set in onCreateView, so loadUrl
        // works only after the view is created.
        WebView webView = getView(R.id.activityFeedWebView);
        webView.loadUrl(url);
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
        // prepareDetach runs before the superclass pause, while the fragment is still resumed.
        super.onPause();
    }

    @Override
    public void onStop() {
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void attachPresenter(@NonNull ActivityFeedContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void close() {
        getActivity().finish();
    }
}
