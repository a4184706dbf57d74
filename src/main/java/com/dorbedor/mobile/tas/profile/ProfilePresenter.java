/*
 * Shows the attendee's profile picture and uploads a newly picked one. start shows progress unless
 * an upload is running, loads the stored user's attendee, and either hands its picture URL to the
 * view or restores the cover at once. onImageUrlLoadCompleted ends the URL load. onPictureSelected
 * previews the local file and uploads it through userRepo, feeding the result into state, which
 * calls back onProgress, onComplete or onError while subscribed. state.busy() checks stop a second
 * upload and keep a running upload's preview from being replaced by the stored URL.
 */
package com.dorbedor.mobile.tas.profile;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.attendee.local.AttendeeLocalSource;
import com.dorbedor.mobile.core.data.user.local.UserLocalSource;
import com.dorbedor.mobile.core.data.user.repo.UserRepositorySource;
import com.dorbedor.mobile.core.di.Scopes;
import com.dorbedor.mobile.core.di.Tooth;
import com.dorbedor.mobile.core.impl.util.Utils;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;
import com.dorbedor.mobile.framework.utils.network.StateCallback;

import java.io.File;

import javax.inject.Inject;

public class ProfilePresenter implements ProfileContract.Presenter, StateCallback {
    private ProfileContract.View view;
    /**
     * Set on each start from the stored user and read only within that chain.
     */
    private String attendeeId;
    @Inject UserRepositorySource userRepo;
    @Inject UserLocalSource userLocal;
    @Inject AttendeeLocalSource attendeeLocal;
    @Inject SchedulersProvider schedulers;
    @Inject ProfileState state;
    @Inject ProfileData data;

    public ProfilePresenter() {
        Tooth.inject(this, Scopes.SCOPE_STATES);
    }

    @SuppressLint("CheckResult")
    @Override
    public void start() {
        // While an upload is running, the cover and progress are left as they are and are driven
        // by the state callbacks instead.
        if (!state.busy()) {
            view.toggleCover(false);
            view.togglePictureProgress(true);
        }

        userLocal.first()
            .flatMap(user -> {
                attendeeId = user.get().attendeeId;

                return attendeeLocal.get(attendeeId);
            })
            .subscribeOn(schedulers.background())
            .observeOn(schedulers.ui())
            .subscribe(data -> {
                if (view == null) {
                    return;
                }

                if (!data.has()) {
                    return;
                }

                // An upload is in flight, so the local preview stays instead of the stored URL.
                if (state.busy()) {
                    return;
                }

                String url = data.get().pictureUrl;
                if (Utils.hasImageUrl(url)) {
                    view.loadPictureUrl(url);
                } else {
                    view.toggleCover(true);
                    view.togglePictureProgress(false);
                }
            }, Throwable::printStackTrace);

        state.subscribe(this);
    }

    @Override
    public void onProgress() {
        if (view == null) {
            return;
        }

        view.toggleCover(false);
        view.togglePictureProgress(true);
    }

    @Override
    public void onComplete() {
        if (view == null) {
            return;
        }

        view.toggleCover(true);
        view.togglePictureProgress(false);
        view.showPictureUploadSuccessMessage();
        // State is reset after success and also after failure, ready for the next upload.
        state.reset();
    }

    @Override
    public void onError(@NonNull Throwable throwable) {
        if (view == null) {
            return;
        }

        view.toggleCover(true);
        view.togglePictureProgress(false);
        view.showPictureUploadErrorMessage();
        state.reset();
    }

    @Override
    public void onBackButtonPressed() {
        view.close();
    }

    @Override
    public void onPictureSelected(@NonNull String path) {
        // A pick during an upload is ignored. The fragment has already cleared its path, so that
        // picture is dropped.
        if (state.busy()) {
            return;
        }

        if (view == null) {
            return;
        }

        // The file is kept in data and shown right away as a preview while it uploads.
        data.pictureFile = new File(path);

        view.loadPictureFile(data.pictureFile);

        // Outcome goes to state; the UI updates come through onProgress, onComplete and onError.
        userRepo.updatePicture(data.pictureFile)
            .subscribeOn(schedulers.background())
            .observeOn(schedulers.ui())
            .subscribe(state.completable());
    }

    @Override
    public void onEditProfilePicturePressed() {
        view.openPicturePicker();
    }

    @Override
    public void onImageUrlLoadCompleted() {
        if (view == null) {
            return;
        }

        view.togglePictureProgress(false);
        view.toggleCover(true);
    }

    @Override
    public void onPersonalInfoPressed() {
        view.openPersonalInfoScreen();
    }

    @Override
    public void onChangePasswordPressed() {
        view.openChangePasswordScreen();
    }

    @Override
    public void onContactInfoPressed() {
        view.openContactInfoScreen();
    }

    @Override
    public void attachView(@NonNull ProfileContract.View view) {
        this.view = view;
        view.attachPresenter(this);
    }

    @Override
    public void prepareDetach() {
    }

    @Override
    public void detachView() {
        // Unsubscribes before clearing view so state callbacks stop first.
        state.unSubscribe();
        view = null;
    }

    @Override
    public ProfileContract.View getView() {
        return view;
    }
}
