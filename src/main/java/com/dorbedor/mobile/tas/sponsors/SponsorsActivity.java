/*
 * Hosts the sponsors screen. It reuses the fragment that getFragment finds in the container or
 * adds a new one, then hands that fragment a fresh presenter. Back presses go to the presenter,
 * which may close the search view instead of the screen.
 */
package com.dorbedor.mobile.tas.sponsors;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorbedor.mobile.core.impl.base.BaseActivity;
import com.dorbedor.mobile.tas.R;

public class SponsorsActivity extends BaseActivity {

	private SponsorsContract.Presenter presenter;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sponsors);

		SponsorsFragment fragment =
				(SponsorsFragment)getFragment(R.id.sponsorsFragmentContainer);

		if (fragment == null) {
			fragment = new SponsorsFragment();
			addFragment(fragment, R.id.sponsorsFragmentContainer);
		}
		presenter = new SponsorsPresenter();
		fragment.attachPresenter(presenter);
	}

	@Override
	public void onBackPressed() {
		presenter.onBackButtonPressed();
	}

}
