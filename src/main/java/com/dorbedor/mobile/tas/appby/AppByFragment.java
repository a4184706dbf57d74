/*
 * Shows the app-by screen and forwards taps to its presenter, except for the three social profile
 * links, which it opens itself. The presenter must be set through attachPresenter before the view
 * is created, because the click listeners call it. It is bound to the view in onStart, started in
 * onResume and unbound in onStop. Links open in whichever app handles a view intent, and a toast
 * appears when no app does.
 */
package com.dorbedor.mobile.tas.appby;

import android.content.Intent;
import android.content.pm.PackageManager;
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
 * UI of a fragment that displays app by data.
 */
public class AppByFragment extends BaseFragment implements AppByContract.View {
    private AppByContract.Presenter presenter;

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater,
                      @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_app_by, container, false);

        getView(R.id.appByLogoIcon).setOnClickListener(view -> presenter.onLogoClicked());
        getView(R.id.appByDorbedorLink).setOnClickListener(view -> presenter.onLinkClicked());
        getTv(R.id.appByTextLabel).setOnClickListener(view -> presenter.onTextClicked());
        getView(R.id.appByDorbedorTwitterLink).setOnClickListener(view -> openLink("https://twitter.com/examplestudio"));
        getView(R.id.appByDorbedorLinkedInLink).setOnClickListener(view -> openLink("https://www.linkedin.com/company/examplestudio/"));
        getView(R.id.appByDorbedorFacebookLink).setOnClickListener(view -> openLink("https://www.facebook.com/examplestudio"));

        // Child views that have their own listeners consume their taps, so this listener only
        // catches taps on the rest of the screen and closes it through the presenter.
        root.setOnClickListener(view -> presenter.onRootClicked());

        return root;
    }

    @Override
    public void openLink(@NonNull String url) {
        PackageManager packageManager = getActivity().getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        // resolveActivity returns null when no installed app can handle the URL. Calling
        // startActivity in that case would throw ActivityNotFoundException, so the user gets a
        // toast instead.
        if (intent.resolveActivity(packageManager) != null)
            startActivity(intent);
        else
            toast(R.string.sponsor_detail_connect_error_no_browser_found);
    }

    @Override
    public void attachPresenter(@NonNull AppByContract.Presenter presenter) {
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
        // After this point the presenter holds no view, so it cannot drive a stopped fragment.
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void close() {
        getActivity().finish();
    }
}
