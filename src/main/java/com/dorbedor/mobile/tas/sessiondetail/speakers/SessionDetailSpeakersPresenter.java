package com.dorbedor.mobile.tas.sessiondetail.speakers;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.attendee.Attendee;
import com.dorbedor.mobile.core.data.attendee.local.AttendeeLocalSource;
import com.dorbedor.mobile.core.data.attendee.repo.AttendeeRepositorySource;
import com.dorbedor.mobile.core.data.event.Event;
import com.dorbedor.mobile.core.data.event.local.EventLocalSource;
import com.dorbedor.mobile.core.data.session.Session;
import com.dorbedor.mobile.core.data.session.local.SessionLocalSource;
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
 * Presenter for one session's speakers tab. The adapter reads the speakers list by position, so
 * every position coming from the view indexes this list.
 */
public class SessionDetailSpeakersPresenter implements SessionDetailSpeakersContract.Presenter {

	@Inject
	AttendeeLocalSource attendeeLocal;

	@Inject
	SessionLocalSource sessionLocal;

	@Inject
	AttendeeRepositorySource attendeeRepo;

	@Inject
	UserLocalSource userLocal;

	@Inject
	EventLocalSource eventLocal;

	@Inject
	SchedulersProvider schedulers;

	private final String sessionId;

	private SessionDetailSpeakersContract.View view;
	private final List<Attendee> speakers;

	public SessionDetailSpeakersPresenter(@NonNull String sessionId) {
		this.sessionId = sessionId;
		this.speakers = new ArrayList<>();

		// Inject
		Tooth.inject(this, Scopes.SCOPE_REPOSITORIES);
	}

	@Override
	@SuppressLint("CheckResult")
	public void start() {
		// Filled in the first step and read by the fetch step, so the session step must stay ahead
		// of the user and event steps.
		List<String> speakerIds = new ArrayList<>();

		view.toggleProgressWheel(true);

		// Get session local, then get active event
		sessionLocal.get(sessionId)
			.flatMap(data -> {
				// Get session and add keynotes, panelists and moderators to speakerIds
				Session session = data.get();

				// This sets the ID order sent to the fetch: keynotes, then panelists, then
				// moderators. Someone in two roles appears twice here.
				speakerIds.addAll(session.keynotes);
				speakerIds.addAll(session.panelists);
				speakerIds.addAll(session.moderators);

				// Get first user
				return userLocal.first();
			})
			.flatMap(data -> {
				User user = data.get();

				// Get active event
				return eventLocal.getActiveEvent()
					.flatMap(eventData -> {
						Event event = eventData.get();

						// Fetch speakers by IDs
						return attendeeRepo.fetchSpeakersByIds(speakerIds, user.attendeeId, event.id);
					});
			})
			.subscribeOn(schedulers.background())
			.observeOn(schedulers.ui())
			.subscribe(speakers -> {
				// The result can arrive after onStop has cleared the view. It is then dropped, and
				// the list stays as it was.
				if(view == null) return;

				// The list is cleared here, on the ui thread, where the adapter reads it.
				this.speakers.clear();
				// Attendees whose id is already present are skipped, so a speaker in two roles
				// shows once, in the first place seen.
				addSpeakers(speakers);
				view.loadSpeakers();
				view.toggleNoDataAvailable(this.speakers.isEmpty());
				view.toggleProgressWheel(false);
			}, throwable -> {
				// Print throwable
				throwable.printStackTrace();

				// On failure the list is emptied, and the no-data state follows from that.
				if(view == null) return;

				this.speakers.clear();
				view.loadSpeakers();
				view.toggleNoDataAvailable(this.speakers.isEmpty());
				view.toggleProgressWheel(false);

			});
	}

	/**
	 * Each item is checked against the items already kept. For 10 speakers that is at most 0+1+…+9
	 * = 45 id comparisons.
	 */
	private void addSpeakers(@NonNull List<Attendee> speakers) {
		int speakersCount = speakers.size();
		for(int i = 0; i < speakersCount; i++) {
			Attendee speaker = speakers.get(i);
			if(!containsSpeaker(speaker.id))
				this.speakers.add(speaker);
		}
	}

	private boolean containsSpeaker(@NonNull String id) {
		// Search
		int speakersCount = speakers.size();
		for(int i = 0; i < speakersCount; i++) {
			if(speakers.get(i).id.equals(id))
				return true;
		}

		return false;
	}

	/**
	 * Position comes from the adapter and must be below getSpeakersCount().
	 */
	@Override public void onBindRowView(SessionDetailSpeakersContract.SpeakerItemView view, int position) {
		// Get speaker at position
		Attendee speaker = speakers.get(position);

		// Set name
		String firstName = speaker.firstName;
		String lastName = speaker.lastName;
		String name = Utils.formatName(firstName, speaker.middleName, lastName);
		view.setName(name);

		// Set initials and initials color
		view.setInitials(Utils.createInitials(firstName, lastName));
		view.setInitialsColor(speaker.color);

		// Set picture url
		view.setPictureUrl(speaker.pictureUrl, speaker.code);

		// Set position
		view.setPosition(Utils.formatHtml(speaker.position));
	}

	@Override public void onSpeakerSelected(int position) {
		// Get speaker at position
		Attendee speaker = speakers.get(position);

		// Open speaker details
		view.openSpeakerDetails(speaker);
	}

	@Override
	public int getSpeakersCount() {
		return speakers.size();
	}

	@Override public void attachView(@NonNull SessionDetailSpeakersContract.View view) {
		// Hands this presenter back to the view, so the two always refer to each other.
		this.view = view;
		view.attachPresenter(this);
	}

	@Override public void detachView() {
		this.view = null;
	}

	@Override public void prepareDetach() {
	}

	@Override public SessionDetailSpeakersContract.View getView() {
		return view;
	}
}
