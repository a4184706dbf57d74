/*
 * Inflates the about layout, sends taps on the link and on the root to the presenter, and shows
 * the version or opens a link when the presenter asks. The presenter must be set through
 * attachPresenter before onStart, which calls attachView. onResume starts the presenter, onPause
 * calls prepareDetach before the superclass, and onStop detaches the view before the superclass.
 */
package com.dorbedor.mobile.tas.about;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorbedor.mobile.core.impl.base.BaseFragment;
import com.dorbedor.mobile.tas.R;

/**
 * UI of a fragment that displays app about data.
 */
public class AboutFragment extends BaseFragment implements AboutContract.View {
    private AboutContract.Presenter presenter;

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater,
                      @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_about, container, false);

        // The presenter is read when the tap happens, not here, so it only needs to be set by
        // then.
        getTv(R.id.aboutSmartAfricaLink, bold).setOnClickListener(view -> presenter.onSmartAfricaClicked());
        root.setOnClickListener(view -> presenter.onRootClicked());

        return root;
    }

    @Override
    public void setVersion(@NonNull String version) {
        getTv(R.id.aboutVersionLabel).setText(version);
    }

    @Override
    public void openSmartAfricaWebsite(@NonNull String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        // resolveActivity returns null when no installed app handles ACTION_VIEW for the URL. In
        // that case a toast replaces startActivity, which would otherwise throw
        // ActivityNotFoundException.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null)
            startActivity(intent);
        else
            toast(R.string.sponsor_detail_connect_error_no_browser_found);
    }

    @Override
    public void attachPresenter(@NonNull AboutContract.Presenter presenter) {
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
        // Ends the hosting activity, not just this fragment.
        getActivity().finish();
    }
}
