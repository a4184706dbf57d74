/*
 * Local attendee store backed by the Room AttendeeDao, wrapping each result in an RxJava
 * Observable or Completable. The DAO call runs at once when a method is called, on the caller's
 * thread, and the stream only replays that ready result, so subscribing later doesn't query again.
 * Follow and unfollow keep two lists in step: the followed attendee's followers and the current
 * user's own following, with the current user looked up as an attendee by id.
 */
package com.dorbedor.mobile.core.data.attendee.local;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.attendee.Attendee;
import com.dorbedor.mobile.core.data.base.local.BaseLocalSource;
import com.dorbedor.mobile.core.di.Tooth;
import com.dorbedor.mobile.framework.rx.Data;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import static com.dorbedor.mobile.core.di.Scopes.SCOPE_DAOS;

public class AttendeeLocal extends BaseLocalSource implements AttendeeLocalSource
{
    @Inject
    AttendeeDao dao;

    /**
     * Requests injection from SCOPE_DAOS, which App opens with DaosModule, so dao is set even when
     * the object is created with new rather than through Toothpick.
     */
    public AttendeeLocal()
    {
        Tooth.inject(this, SCOPE_DAOS);
    }

    /**
     * Reads userId's row and yields true only when it exists and its followers list holds
     * currentUserId; a missing row yields false.
     */
    @Override
    public Observable<Boolean> isFollowing(@NonNull String userId, @NonNull String currentUserId)
    {
        return get(userId)
                .flatMap(
                        attendeeData ->
                        Observable.just(
                                attendeeData.has() ? attendeeData.get().followers.contains(currentUserId) : false
                                       )
                        );
    }

    /**
     * Edits the passed attendee in place and saves it, then loads the current user's row and adds
     * the followed id. Each half checks contains first, so repeating a follow adds no duplicates;
     * if the current user has no row, only the followers side changes. Example: user A following B
     * gives B.followers gaining A and A.following gaining B.
     */
    @Override
    public Completable follow(@NonNull Attendee userToFollow, @NonNull String currentUserId)
    {
        if(!userToFollow.followers.contains(currentUserId))
        {
            userToFollow.followers.add(currentUserId);
            dao.put(userToFollow);
        }

        Attendee currentUserAttendee = dao.get(currentUserId);

        if(currentUserAttendee != null && !currentUserAttendee.following.contains(userToFollow.id))
        {
            currentUserAttendee.following.add(userToFollow.id);
            dao.put(currentUserAttendee);
        }

        return Completable.complete();
    }

    /**
     * Mirrors follow, removing currentUserId from the target's followers and the target's id from
     * the current user's following, and saving each row only when it changed; remove takes the
     * String overload, so one matching element is dropped.
     */
    @Override
    public Completable unFollow(@NonNull Attendee userToUnFollow, @NonNull String currentUserId)
    {
        if(userToUnFollow.followers.contains(currentUserId))
        {
            userToUnFollow.followers.remove(currentUserId);
            dao.put(userToUnFollow);
        }

        Attendee currentUserAttendee = dao.get(currentUserId);

        if(currentUserAttendee != null && currentUserAttendee.following.contains(userToUnFollow.id))
        {
            currentUserAttendee.following.remove(userToUnFollow.id);
            dao.put(currentUserAttendee);
        }

        return Completable.complete();
    }

    @Override
    public Observable<List<Attendee>> getAll(@NonNull String currentUserId)
    {
        return Observable.just(dao.getAll(currentUserId));
    }

    @Override
    public Observable<List<Attendee>> searchAttendees(@NonNull String userId, @NonNull String term)
    {
        return Observable.just(dao.search(userId, term));
    }

    @Override
    public Observable<List<Attendee>> getAll()
    {
        return Observable.just(dao.getAll());
    }

    @Override
    public Observable<List<Attendee>> getAllByIds(@NonNull List<String> ids, @NonNull String userId)
    {
        return Observable.just(dao.getAllByIds(ids, userId));
    }

    @Override
    public Observable<Attendee> put(@NonNull Attendee item)
    {
        dao.put(item);

        return Observable.just(item);
    }

    @Override
    public Observable<List<Attendee>> putAll(@NonNull List<Attendee> items)
    {
        dao.putAll(items);

        return Observable.just(items);
    }

    /**
     * Keeps only the row whose id is given and deletes the rest.
     */
    @Override
    public Completable removeAll(@NonNull String id)
    {
        dao.deleteAll(id);

        return Completable.complete();
    }

    @Override
    public Observable<Data<Attendee>> first()
    {
        return get(0);
    }

    /**
     * The DAO result, null when no row has this id, goes into the Data wrapper.
     */
    @Override
    public Observable<Data<Attendee>> get(@NonNull String id)
    {
        return Observable.just(new Data<>(dao.get(id)));
    }

    /**
     * Loads every attendee sorted by firstName and picks by index, so position 0, used by first,
     * is the alphabetically first; an empty table gives Data around null, otherwise position must
     * be below the list size.
     */
    @Override
    public Observable<Data<Attendee>> get(int position)
    {
        List<Attendee> attendees = dao.getAll();

        return Observable.just(new Data<>(attendees.isEmpty() ? null : attendees.get(position)));
    }
}
