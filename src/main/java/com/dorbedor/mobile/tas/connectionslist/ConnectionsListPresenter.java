/*
 * Holds the attendee list for one connections screen and answers the view and row callbacks from
 * it. start reads the current user and loads that user's attendee, then takes its followers or
 * following ids and loads those attendees on the background scheduler. Back on the UI scheduler it
 * replaces the list and tells the view whether to show the no-data message. The adapter reads the
 * count and binds rows by index into the same list, and a selected index is mapped back to an
 * attendee to open its details.
 */
package com.dorbedor.mobile.tas.connectionslist;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.attendee.Attendee;
import com.dorbedor.mobile.core.data.attendee.local.AttendeeLocalSource;
import com.dorbedor.mobile.core.data.user.User;
import com.dorbedor.mobile.core.data.user.local.UserLocalSource;
import com.dorbedor.mobile.core.di.Scopes;
import com.dorbedor.mobile.core.di.Tooth;
import com.dorbedor.mobile.core.impl.util.Utils;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * This class is responsible for holding all information about the data that
 * should be displayed in the Connection List fragment
 */
public class ConnectionsListPresenter implements ConnectionsListContract.Presenter {
    @Inject
    UserLocalSource userLocal;
    @Inject
    AttendeeLocalSource attendeeLocal;
    @Inject
    SchedulersProvider schedulers;

    private ConnectionsListContract.View view;
    private final boolean isFollowers;
    private final List<Attendee> attendees;

    public ConnectionsListPresenter(boolean isFollowers) {
        // Injection runs first, so userLocal, attendeeLocal and schedulers are set before start
        // can use them.
        Tooth.inject(this, Scopes.SCOPE_LOCAL_SOURCES);

        this.isFollowers = isFollowers;

        // The list is final and only cleared and refilled, so the adapter always reads this same
        // instance.
        attendees = new ArrayList<>();
    }

    @SuppressLint("CheckResult")
    @Override
    public void start() {
        userLocal.first()
                .flatMap(userData -> {
                    User user = userData.get();

                    return attendeeLocal.get(user.attendeeId);
                })
                .flatMap(attendeeData -> {
                    Attendee attendee = attendeeData.get();
                    // The constructor flag picks which id list of the user's attendee is loaded.
                    List<String> ids = isFollowers ? attendee.followers : attendee.following;

                    // The attendee's own id is passed along with the id list.
                    return attendeeLocal.getAllByIds(ids, attendee.id);
                })
                .subscribeOn(schedulers.background())
                .observeOn(schedulers.ui())
                .subscribe(attendeeList -> {
                    // A result that arrives after detachView is dropped, and the previous list is
                    // kept.
                    if (view == null) return;

                    attendees.clear();
                    attendees.addAll(attendeeList);

                    boolean hasNoAttendee = attendees.isEmpty();

                    view.toggleNoDataAvailable(hasNoAttendee);

                    // With an empty result the adapter is not refreshed; only the no-data message
                    // is shown.
                    if (!hasNoAttendee) {
                        view.loadAttendees();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    if (view == null) return;
                    // Any failure along the chain shows the no-data message.
                    view.toggleNoDataAvailable(true);
                });
    }

    @Override
    public void prepareDetach() {
        // Nothing to release
    }

    @Override
    public void onBindRowView(@NonNull ConnectionsListContract.AttendeeItemView view, int position) {
        // The position indexes the same list whose size getAttendeesCount reports. For example,
        // with 3 attendees the rows 0 to 2 map to list entries 0 to 2.
        Attendee attendee = attendees.get(position);

        String firstName = attendee.firstName;
        String lastName = attendee.lastName;
        String fullName = Utils.formatName(firstName, attendee.middleName, lastName);
        String initials = Utils.createInitials(firstName, lastName);

        view.setName(fullName);
        view.setInitials(initials);
        view.setInitialsColor(attendee.color);
        view.setPosition(attendee.position);
        view.setPictureUrl(attendee.pictureUrl, attendee.code);
    }

    @Override
    public void onAttendeeSelected(int position) {
        Attendee attendee = attendees.get(position);

        // Uses the currently attached view, since selection only happens while rows are on screen.
        view.openAttendeeDetails(attendee);
    }

    @Override
    public void onBackButtonPressed() {
        view.close();
    }

    @Override
    public int getAttendeesCount() {
        return attendees.size();
    }

    @Override
    public void attachView(@NonNull ConnectionsListContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public ConnectionsListContract.View getView() {
        return view;
    }

}
