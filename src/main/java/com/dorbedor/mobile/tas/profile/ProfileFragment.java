/*
 * Hosts the profile screen and forwards every tap to the presenter. Lifecycle calls are paired:
 * onStart attaches the view, onResume calls start, onPause calls prepareDetach and onStop
 * detaches. attachPresenter must therefore run before onStart. Tapping the picture cover opens a
 * single-image picker. The picked path is held in a field until onResume, after the presenter is
 * attached and started, and only then passed on for upload. URL pictures load through a custom
 * Glide target that reports back when done, while a local file loads straight into the image view.
 */
package com.dorbedor.mobile.tas.profile;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.dorbedor.mobile.core.impl.base.BaseFragment;
import com.dorbedor.mobile.core.impl.util.Utils;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.changepassword.ChangePasswordActivity;
import com.dorbedor.mobile.tas.contactinfo.ContactInfoActivity;
import com.dorbedor.mobile.tas.personalinfo.PersonalInfoActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

public class ProfileFragment extends BaseFragment implements ProfileContract.View {
    private CircleImageView profileImage;
    private View imageCover;
    private View imageProgress;
    /**
     * Picked image path waiting to be passed to the presenter; null when nothing is pending.
     */
    private String path;
    private ProfileContract.Presenter presenter;

    @Nullable
    @Override
    public View onCreateView(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState
    ) {
        // Inflated without attaching to container, since the fragment manager adds the returned
        // view itself.
        root = inflater.inflate(
            R.layout.fragment_profile,
            container,
            false
        );

        Toolbar toolbar = getView(R.id.profileToolbar);

        getTv(R.id.profileToolbarTitle, bold);

        // Listeners reach presenter only at click time, so it only has to be set before the user
        // can tap.
        toolbar.setNavigationOnClickListener(v -> presenter.onBackButtonPressed());
        toolbar.setNavigationIcon(R.drawable.toolbar_back_icon);

        profileImage = getView(R.id.profileImageIcon);

        imageCover = getView(R.id.profileImageIconCover);
        // The cover is the tap target for editing the picture. toggleCover(false) makes it GONE,
        // so taps are ignored while a load or upload is showing progress.
        imageCover.setOnClickListener(v -> presenter.onEditProfilePicturePressed());

        imageProgress = getView(R.id.profileImageIconProgress);

        getView(R.id.profileMenuPersonalInfoItem)
            .setOnClickListener(v -> presenter.onPersonalInfoPressed());

        getView(R.id.profileMenuPasswordItem)
            .setOnClickListener(v -> presenter.onChangePasswordPressed());

        getView(R.id.profileMenuContactInformationItem)
            .setOnClickListener(v -> presenter.onContactInfoPressed());

        return root;
    }

    @Override
    public void openPicturePicker() {
        // Picks a single image; the result returns through onActivityResult.
        ImagePicker.create(this)
            .single()
            .start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // onActivityResult is delivered before onResume, so the path is only stored here and
        // forwarded in onResume once the presenter is attached. A cancelled pick yields null,
        // meaning nothing is uploaded.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            Image image = ImagePicker.getFirstImageOrNull(data);
            if (image == null) {
                path = null;
            } else {
                path = image.getPath();
            }

            return;
        }

        // Any other result clears a pending path before normal handling.
        path = null;
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void togglePictureProgress(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view takes no layout space and gets no clicks.
        imageProgress.setVisibility(
            visible ? View.VISIBLE : View.GONE
        );
    }

    @Override
    public void toggleCover(boolean visible) {
        imageCover.setVisibility(
            visible ? View.VISIBLE : View.GONE
        );
    }

    @Override
    public void loadPictureUrl(@NonNull String url) {
        // Custom target so the presenter hears when loading ends. Success and failure both set the
        // image and call onImageUrlLoadCompleted, so the progress indicator is hidden either way.
        BaseTarget<Drawable> target = new BaseTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                profileImage.setImageDrawable(resource);
                presenter.onImageUrlLoadCompleted();
            }

            @Override
            public void getSize(@NonNull SizeReadyCallback cb) {
                // SIZE_ORIGINAL asks Glide for the image at its full size instead of waiting for
                // the view to be measured.
                cb.onSizeReady(SIZE_ORIGINAL, SIZE_ORIGINAL);
            }

            // Nothing to remove: getSize answers at once and keeps no callback.
            @Override
            public void removeCallback(@NonNull SizeReadyCallback cb) {
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // errorDrawable may be null, which clears the image.
                profileImage.setImageDrawable(errorDrawable);
                presenter.onImageUrlLoadCompleted();
            }
        };
        Utils.load(
            getContext(),
            url,
            target,
            R.drawable.profile_default_image_icon,
            R.drawable.profile_default_image_icon
        );
    }

    @Override
    public void loadPictureFile(@NonNull File file) {
        // Loads straight into profileImage with no completion callback; the upload result alone
        // ends the progress display.
        Utils.load(
            getContext(),
            file,
            profileImage,
            R.drawable.profile_default_image_icon,
            R.drawable.profile_default_image_icon
        );
    }

    @Override
    public void showPictureUploadSuccessMessage() {
        toast(R.string.profile_upload_picture_success_message);
    }

    @Override
    public void showPictureUploadErrorMessage() {
        toast(R.string.profile_upload_picture_error_prompt);
    }

    @Override
    public void openPersonalInfoScreen() {
        // Each menu entry opens its own activity on top; this fragment then stops and detaches
        // from the presenter.
        Intent intent = new Intent(getActivity(), PersonalInfoActivity.class);
        startActivity(intent);
    }

    @Override
    public void openChangePasswordScreen() {
        Intent intent = new Intent(getActivity(), ChangePasswordActivity.class);
        startActivity(intent);
    }

    @Override
    public void openContactInfoScreen() {
        Intent intent = new Intent(getActivity(), ContactInfoActivity.class);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reattached on every start, since onStop detaches.
        presenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // start runs on each resume, so the picture is reloaded after returning from another
        // screen. A pending path is forwarded once and cleared, so a later resume does not upload
        // it again.
        presenter.start();

        if (path != null) {
            presenter.onPictureSelected(path);
            path = null;
        }
    }

    @Override
    public void onPause() {
        // Called before super.onPause while the presenter still has the view.
        presenter.prepareDetach();
        super.onPause();
    }

    @Override
    public void onStop() {
        // Detached before super.onStop, so presenter callbacks stop reaching this fragment once it
        // is stopped.
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void attachPresenter(@NonNull ProfileContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void close() {
        // Back finishes the hosting activity.
        getActivity().finish();
    }
}
