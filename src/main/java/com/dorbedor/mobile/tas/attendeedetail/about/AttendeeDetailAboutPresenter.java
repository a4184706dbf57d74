/*
 * Loads one attendee from the local source on a background scheduler and, on the UI scheduler,
 * turns it into an ordered list of label and text rows that the adapter reads through getInfoCount
 * and onBindRowView. The list is owned here and refilled in place on each load; the view is then
 * told whether it is empty and asked to refresh. Fields without content are left out, and the name
 * row always comes first.
 */
package com.dorbedor.mobile.tas.attendeedetail.about;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dorbedor.mobile.core.data.attendee.Attendee;
import com.dorbedor.mobile.core.data.attendee.AttendeeInfo;
import com.dorbedor.mobile.core.data.attendee.local.AttendeeLocalSource;
import com.dorbedor.mobile.core.di.Scopes;
import com.dorbedor.mobile.core.di.Tooth;
import com.dorbedor.mobile.core.impl.util.Utils;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@SuppressWarnings("WeakerAccess")
public class AttendeeDetailAboutPresenter implements AttendeeDetailAboutContract.Presenter {

    @Inject
    SchedulersProvider schedulers;

    @Inject
    AttendeeLocalSource attendeeLocal;

    private final String attendeeId;

    private AttendeeDetailAboutContract.View view;

    /**
     * Rows in display order; the adapter reads it by position, so it is changed only on the UI
     * scheduler, just before loadInfo refreshes the list.
     */
    private final List<AttendeeInfo> list;

    public AttendeeDetailAboutPresenter(@NonNull String attendeeId) {
        this.attendeeId = attendeeId;
        // Injection runs in the constructor, so attendeeLocal and schedulers are set before start
        // can be called.
        Tooth.inject(this, Scopes.SCOPE_LOCAL_SOURCES);

        list = new ArrayList<>();
    }

    @Override
    public void start() {
        attendeeLocal.get(attendeeId)
                .subscribeOn(schedulers.background())
                .observeOn(schedulers.ui())
                .subscribe(data -> {
                    // The view is null after detachView, so a result that arrives while the
                    // fragment is stopped is dropped without rebuilding the list.
                    if (view == null) return;
                    buildData(data.get());

                    view.toggleNoDataAvailable(list.isEmpty());
                    view.loadInfo();
                }, Throwable::printStackTrace);
    }

    @Override
    public void prepareDetach() {

    }

    @Override
    public void onBindRowView(@NonNull AttendeeInfoItemHolder holder, int position) {
        AttendeeInfo info = list.get(position);
        holder.setTitle(info.title);
        holder.setMessage(info.message);
    }

    @Override
    public void buildData(@NonNull Attendee attendee) {
        list.clear();

        final String name = Utils.formatName(attendee.firstName, attendee.middleName, attendee.lastName);
        final String title = attendee.title;
        // Example: title "Dr" with name "Ana Lee" gives "Dr Ana Lee"; with no title only the name
        // remains, and trim removes spaces at the ends.
        final String nameAndTitle = (hasData(title) ? title + " " + name : name);
        list.add(new AttendeeInfo(AttendeeInfo.Type.NAMES, nameAndTitle.trim()));

        if (hasData(attendee.position))
            list.add(new AttendeeInfo(AttendeeInfo.Type.POSITION, attendee.position));

        if (hasData(attendee.organization))
            list.add(new AttendeeInfo(AttendeeInfo.Type.ORGANIZATION, attendee.organization));

        if (hasData(attendee.city))
            list.add(new AttendeeInfo(AttendeeInfo.Type.CITY, attendee.city));

        if (hasData(attendee.country))
            list.add(new AttendeeInfo(AttendeeInfo.Type.COUNTRY, attendee.country));

        if (hasData(attendee.about))
            list.add(new AttendeeInfo(AttendeeInfo.Type.ABOUT, attendee.about));
    }

    private boolean hasData(@Nullable String value) {
        // A value counts only if it is non-null, not blank after trimming and not exactly "-"; so
        // " " and "-" are skipped, but " - " is kept because the dash check uses the untrimmed
        // value.
        return (value != null && !value.trim().isEmpty() && !value.equals("-"));
    }

    @Override
    public int getInfoCount() {
        return list.size();
    }

    @Override
    public void attachView(@NonNull AttendeeDetailAboutContract.View view) {
        this.view = view;
        // Calling back into the view makes the view and presenter hold each other; the fragment's
        // attachPresenter only reassigns its field.
        this.view.attachPresenter(this);
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public AttendeeDetailAboutContract.View getView() {
        return view;
    }
}
