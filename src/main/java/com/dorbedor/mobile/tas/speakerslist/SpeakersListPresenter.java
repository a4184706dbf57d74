/*
 * Shows the speakers of one event item, filtered by speaker type, as a list for a view. start()
 * reads the event record and picks its keynote, panelist or moderator id list. It then loads the
 * current user and fetches the matching attendees in the background, and on the UI thread they
 * replace the cached speakers list. The row-binding, count and selection methods read that cache
 * by position, so they see data only after a load has completed. The view is linked by attachView
 * and cleared by detachView, and results that arrive while no view is attached are dropped.
 */
package com.dorbedor.mobile.tas.speakerslist;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.attendee.Attendee;
import com.dorbedor.mobile.core.data.attendee.local.AttendeeLocalSource;
import com.dorbedor.mobile.core.data.eventdata.EventData;
import com.dorbedor.mobile.core.data.eventdata.local.EventDataLocalSource;
import com.dorbedor.mobile.core.data.user.User;
import com.dorbedor.mobile.core.data.user.local.UserLocalSource;
import com.dorbedor.mobile.core.di.Scopes;
import com.dorbedor.mobile.core.di.Tooth;
import com.dorbedor.mobile.core.impl.util.Utils;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SpeakersListPresenter implements SpeakersListContract.Presenter {

    private final SpeakerType type;

    @Inject
    UserLocalSource userLocal;

    @Inject
    AttendeeLocalSource attendeeLocal;

    @Inject
    EventDataLocalSource eventDataLocal;

    @Inject
    SchedulersProvider schedulers;

    private final String eventDataId;
    private final List<Attendee> speakers;

    private SpeakersListContract.View view;

    public SpeakersListPresenter(@NonNull SpeakerType type, @NonNull String eventDataId) {
        this.type = type;
        this.eventDataId = eventDataId;
        this.speakers = new ArrayList<>();

        Tooth.inject(this, Scopes.SCOPE_STATES);
    }

    @Override
    @SuppressLint("CheckResult")
    public void start() {
        // The first step fills this list and the second step reads it. It is cleared inside the
        // chain so that a re-emitted event record does not append duplicate ids.
        List<String> speakerIds = new ArrayList<>();

        eventDataLocal.get(eventDataId).flatMap(data -> {
                    EventData eventData = data.get();
                    speakerIds.clear();

                    // Any type other than KEYNOTE or PANELIST falls to the moderators list.
                    switch (type) {
                        case KEYNOTE:
                            speakerIds.addAll(eventData.keynotes);
                            break;
                        case PANELIST:
                            speakerIds.addAll(eventData.panelists);
                            break;
                        default:
                            speakerIds.addAll(eventData.moderators);
                            break;
                    }
                    return userLocal.first();
                }).flatMap(data -> {
                    User user = data.get();
                    // This runs only after the user lookup, because it needs user.attendeeId.
                    return attendeeLocal.getAllByIds(speakerIds, user.attendeeId);
                })
                .subscribeOn(schedulers.background())
                .observeOn(schedulers.ui())
                .subscribe(speakers -> {
                    // The list is replaced rather than appended to. The empty-state toggle is set
                    // before loadSpeakers asks the view to render.
                    if (view == null) return;
                    this.speakers.clear();
                    this.speakers.addAll(speakers);
                    view.toggleNoDataAvailable(this.speakers.isEmpty());
                    view.loadSpeakers();
                }, Throwable::printStackTrace);
    }

    @Override
    public void onBindRowView(@NonNull SpeakersListContract.SpeakerItemView view, int position) {
        // position must be in 0..getSpeakersCount()-1, or the list throws
        // IndexOutOfBoundsException.
        Attendee speaker = speakers.get(position);
        String firstName = speaker.firstName;
        String lastName = speaker.lastName;
        view.setName(Utils.formatName(firstName, speaker.middleName, lastName));
        view.setInitials(Utils.createInitials(firstName, lastName));
        view.setInitialsColor(speaker.color);
        view.setPosition(Utils.formatHtml(speaker.position));
        view.setPictureUrl(speaker.pictureUrl, speaker.code);
    }

    @Override
    public void onSpeakerSelected(int position) {
        Attendee speaker = speakers.get(position);
        view.openSpeakerDetails(speaker);
    }

    @Override
    public void onBackButtonPressed() {
        view.close();
    }

    @Override
    public int getSpeakersCount() {
        return speakers.size();
    }

    @Override
    public void prepareDetach() {
    }

    @Override
    public void attachView(@NonNull SpeakersListContract.View view) {
        this.view = view;
        view.attachPresenter(this);
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public SpeakersListContract.View getView() {
        return view;
    }

}
