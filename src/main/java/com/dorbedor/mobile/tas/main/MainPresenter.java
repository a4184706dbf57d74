/*
 * Drives the main screen through MainContract.View. The constructor pulls user, attendee, event,
 * preference and scheduler sources from the states scope. start, which runs on each resume, loads
 * the drawer profile and toolbar title off the main thread and opens the drawer once on first use.
 * Click handlers forward straight to view methods; logout asks first, runs the repository logout
 * in the background, then leaves for login. view is set by attachView and cleared by detachView,
 * and every callback that touches it checks for null.
 */
package com.dorbedor.mobile.tas.main;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.attendee.Attendee;
import com.dorbedor.mobile.core.data.attendee.local.AttendeeLocalSource;
import com.dorbedor.mobile.core.data.event.local.EventLocalSource;
import com.dorbedor.mobile.core.data.user.User;
import com.dorbedor.mobile.core.data.user.local.UserLocalSource;
import com.dorbedor.mobile.core.data.user.repo.UserRepositorySource;
import com.dorbedor.mobile.core.di.Scopes;
import com.dorbedor.mobile.core.di.Tooth;
import com.dorbedor.mobile.core.impl.util.Constants;
import com.dorbedor.mobile.core.impl.util.Utils;
import com.dorbedor.mobile.framework.data.local.prefs.Prefs;
import com.dorbedor.mobile.framework.rx.Data;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;

import io.reactivex.Observable;

import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class MainPresenter implements MainContract.Presenter {

    /**
     * These injected fields are package-private so that MainPresenter$$MemberInjector can assign
     * them.
     */
    @Inject
    UserRepositorySource userRepo;

    @Inject
    UserLocalSource userLocal;

    @Inject
    AttendeeLocalSource attendeeLocal;

    @Inject
    EventLocalSource eventLocal;

    @Inject
    Prefs prefs;

    @Inject
    SchedulersProvider schedulers;

    /**
     * Null before attachView and after detachView; the background callbacks check this before
     * using it.
     */
    private MainContract.View view;

    //----------------------------------------------------------------------------------------------
    // Constructors
    //----------------------------------------------------------------------------------------------

    public MainPresenter() {
        // Injection runs inside the constructor, so the fields are set as soon as the activity
        // builds the presenter with new.
        Tooth.inject(this, Scopes.SCOPE_STATES);
    }

    //----------------------------------------------------------------------------------------------
    // Methods - Custom
    //----------------------------------------------------------------------------------------------

    @Override
    @SuppressLint("CheckResult")
    public void start() {
        // With no stored user, the screen goes to login and closes, on the main thread and only
        // while the view is attached (start runs again on resume). The empty Data then makes the
        // subscriber below do nothing.
        userLocal.first().flatMap(data -> {
            if (data.has()) {
                User user = data.get();
                // With a user stored, the stream switches to that user's attendee record, looked
                // up by user.attendeeId.
                return attendeeLocal.get(user.attendeeId);
            } else {
                return Observable.just(new Data<Attendee>(null))
                        .observeOn(schedulers.ui())
                        .doOnNext(empty -> {
                            if (view == null) {
                                return;
                            }

                            view.openLoginScreen();
                            view.close();
                        });
            }
        })
                .subscribeOn(schedulers.background())
                .observeOn(schedulers.ui())
                .subscribe(data -> {
                    if (view == null) {
                        return;
                    } else if (!data.has()) {
                        return;
                    }

                    Attendee attendee = data.get();

                    // First and last name are joined with one space, e.g. "A" and "B" give "A B",
                    // and passed through Utils.formatHtml.
                    String name = String.format(Locale.getDefault(),
                            "%s %s", attendee.firstName, attendee.lastName);

                    view.setProfileName(Utils.formatHtml(name));
                    view.loadProfileImage(attendee.pictureUrl);
                    // Re-styling the tabs from the pager's current page keeps the tab row matching
                    // the page after a resume.
                    view.highlightTab(view.getActivePagePosition());
                }, Throwable::printStackTrace);

        eventLocal.getActiveEvent()
                .subscribeOn(schedulers.background())
                .observeOn(schedulers.ui())
                .subscribe(data -> {
                    if (view == null) {
                        return;
                    }

                    // When no event is active, the title falls back to the current calendar year
                    // as text.
                    String eventName = data.has()
                            ? data.get().year
                            : String.valueOf(DateTime.now().getYear());

                    view.setTitle(eventName);
                });

        // The flag is false only before the first open, so the drawer opens once, with the delay.
        // The flag is saved at once, so later starts skip this block.
        if (!prefs.getBool(Constants.FLAG_DRAWER_OPENED)) {
            view.openNavigationDrawer(true);

            prefs.open()
                    .put(Constants.FLAG_DRAWER_OPENED, true)
                    .close();
        }
    }

    @Override
    public void onNavigationIconPressed() {
        // false means the drawer opens without the first-run delay.
        view.openNavigationDrawer(false);
    }

    @Override
    public void onPageSelected(int position) {
        view.highlightTab(position);
    }

    @Override
    public void onTabClicked(int position) {
        view.selectPage(position);
    }

    @Override
    public void onHomeMenuClicked() {
        // Of all the menu items, only Home closes the drawer itself; the others open another
        // activity.
        view.selectPage(0);
        view.closeNavigationDrawer();
    }

    @Override
    public void onNotificationsMenuClicked() {
        view.openNotificationsScreen();
    }

    @Override
    public void onMessagesMenuClicked() {
        view.openMessagesScreen();
    }

    @Override
    public void onConnectionsClicked() {
        view.openConnectionsScreen();
    }

    @Override
    public void onProfileMenuClicked() {
        view.openProfileScreen();
    }

    @Override
    public void onSettingsMenuClicked() {
        view.openSettingsScreen();
    }

    @Override
    public void onAboutMenuClicked() {
        view.openAboutScreen();
    }

    @Override
    public void onAppByDorbedorClicked() {
        view.openAppByDorbedorScreen();
    }

    @Override
    public void onLogoutClicked() {
        view.showLogoutQuestion();
    }

    @Override
    @SuppressLint("CheckResult")
    public void onLogoutPositiveClicked() {
        // Progress is shown before the request. Success and error both hide it, open login and
        // close this screen, so a failed logout does not keep the user here. A result that comes
        // after onStop is dropped: the user is gone either way, so start() on return opens login.
        view.showLogoutProgress();

        userRepo.logout()
                .subscribeOn(schedulers.background())
                .observeOn(schedulers.ui())
                .subscribe(() -> {
                    if (view == null) {
                        return;
                    }

                    view.hideLogoutProgress();
                    view.openLoginScreen();
                    view.close();
                }, e -> {
                    e.printStackTrace();

                    if (view == null) {
                        return;
                    }

                    view.hideLogoutProgress();
                    view.openLoginScreen();
                    view.close();
                });
    }

    @Override
    public void onBackButtonPressed() {
        if (view == null) {
            return;
        }

        // Back steps one page left, e.g. page 2 goes to 1; on page 0 it closes the screen.
        int selected = view.getActivePagePosition();

        if (selected == 0) { // Home view
            view.close();
        } else {
            view.selectPage(selected - 1);
        }
    }

    //----------------------------------------------------------------------------------------------
    // Methods - Lifecycle
    //----------------------------------------------------------------------------------------------

    @Override
    public void attachView(@NonNull MainContract.View view) {
        this.view = view;
        // The call back into the view makes the view use this presenter even if another one was
        // attached before.
        this.view.attachPresenter(this);
    }

    @Override
    public void prepareDetach() {
        // Hiding the progress dialog on pause also covers the case where the logout result arrives
        // after detachView.
        view.hideLogoutProgress();
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public MainContract.View getView() {
        return view;
    }
}
