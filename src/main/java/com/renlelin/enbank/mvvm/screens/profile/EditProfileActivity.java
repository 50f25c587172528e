/*
 * Shows the user's editable profile form and lets them submit it or change their profile photo.
 * onCreate injects dependencies, binds the views and requests the PROFILE form.
 * ProfileFormObservable then flattens the returned sections and their fields into formItems, the
 * one list that the adapter displays and that validation and submission read. Submitting validates
 * the editable fields, sends key/value pairs with the stored formId and closes the screen shortly
 * after success. A photo change runs through a permission check, a gallery/camera chooser, a media
 * upload and then a profile update that saves the new media id on the cached User.
 */
package com.renlelin.enbank.mvvm.screens.profile;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.domain.interactor.base.BaseCompeletableObserver;
import com.renlelin.domain.interactor.base.BaseObserver;
import com.renlelin.domain.interactor.media.UploadMediaUseCase;
import com.renlelin.domain.interactor.profile.GetProfileFormUseCase;
import com.renlelin.domain.interactor.profile.SubmitProfileFormUseCase;
import com.renlelin.domain.interactor.profile.UpdateProfileUseCase;
import com.renlelin.domain.model.media.Media;
import com.renlelin.domain.model.profile.ProfileFormResponse;
import com.renlelin.domain.model.profile.UpdateProfileRequest;
import com.renlelin.domain.model.profile.submitForm.ProfileFormKeyValuePair;
import com.renlelin.domain.model.profile.submitForm.SubmitFormResponse;
import com.renlelin.domain.model.profile.submitForm.SubmitProfileFormRequest;
import com.renlelin.enbank.LockStatus;
import com.renlelin.enbank.R;
import com.renlelin.enbank.model.user.User;
import com.renlelin.enbank.mvvm.mapper.profile.ProfileFormPresentationMapper;
import com.renlelin.enbank.mvvm.base.model.PresentationModel;
import com.renlelin.enbank.mvvm.presentationModel.profile.FormType;
import com.renlelin.enbank.mvvm.presentationModel.profile.ProfileSectionPresentation;
import com.renlelin.enbank.mvvm.presentationModel.profile.field.ProfileFieldPresentation;
import com.renlelin.enbank.mvvm.screens.profile.viewholder.ProfileItemViewHolder;
import com.renlelin.enbank.ui.ToolbarActivity;
import com.renlelin.enbank.util.FileUtil;
import com.renlelin.enbank.util.ImageLoader;
import com.renlelin.enbank.util.ImageUtil;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.contentProvider.PhotoProvider;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.dialog.EnDialog;
import com.renlelin.enbank.view.drawableBackgrounds.CircleBackgroundBorderLess;
import com.joooonho.SelectableRoundedImageView;

import dagger.android.AndroidInjection;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EditProfileActivity extends ToolbarActivity {

    private RecyclerView sectionRecyclerView;
    private LoadingButton buttonSubmit;
    /**
     * Flat list of section headers, each followed by its fields. The adapter holds this same list
     * object, so an index here is also an adapter position; isFormValid and scrollToPosition
     * depend on that.
     */
    private List<PresentationModel> formItems = new ArrayList<>();
    /**
     * Set only when a response has at least one section, and sent back in every submit request.
     */
    private String formId;
    private AppCompatTextView errorMessage;
    private CardView loadingView;
    private ConstraintLayout errorOccurredLayout;
    private ConstraintLayout buttonsLayout;
    /**
     * Adapter position of the first invalid editable field found by the latest isFormValid run, or
     * -1 when every editable field passed.
     */
    private int firstErrorPosition;
    private SelectableRoundedImageView profileImageView;
    private ProgressBar imageUploadProgress;
    /**
     * Prepared before the chooser opens. The camera writes its photo to this file's Uri, and
     * getImageUri falls back to it when the result carries no data Uri.
     */
    private File capturedPhotoFile;
    private Uri capturedPhotoUri;
    private Boolean itemChanged = false;

    @Inject
    GetProfileFormUseCase getProfileFormUseCase;

    @Inject
    SubmitProfileFormUseCase submitFormUseCase;

    @Inject
    ProfileFormPresentationMapper profileFormPresentationMapper;

    @Inject
    UploadMediaUseCase uploadMediaUseCase;

    @Inject
    UpdateProfileUseCase updateProfileUseCase;

    /**
     * Plain explicit intent; the screen reads no extras.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, EditProfileActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection happens first so that the use cases are already set when getProfileForm runs
        // at the end of this method.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        setTitle(R.string.edit_profile_title);
        setRightAction(R.drawable.ic_toolbar_back);

        // Views must be bound before getProfileForm, because it immediately toggles loadingView
        // and errorOccurredLayout.
        initializeUi();
        getProfileForm();
    }

    @Override
    public void onBackPressed() {
        // The adapter tracks edits. Before the form has loaded there is no adapter, so
        // hasItemsChanged returns false and back leaves at once.
        if (hasItemsChanged()) {
            showConfirmationDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRightActionClicked(View rightActionView) {
        super.onRightActionClicked(rightActionView);
        // The toolbar's right action shows a back arrow, so it goes through the same
        // unsaved-changes check as the system back key.
        onBackPressed();
    }

    private void initializeUi() {

        ViewGroup profileImageLayout = findViewById(R.id.include);
        AppCompatImageView editButton = profileImageLayout.findViewById(R.id.buttonUpload);
        profileImageView = profileImageLayout.findViewById(R.id.imageViewProfile);
        imageUploadProgress = profileImageLayout.findViewById(R.id.progressBreaker);

        editButton.setBackground(new CircleBackgroundBorderLess(ThemeUtil.getAttributeColor(this, com.renlelin.enbank.R.attr.primaryColor)));
        // Tapping the photo's edit button starts the permission check, which leads to the image
        // chooser.
        editButton.setOnClickListener(view -> checkPermissions());

        sectionRecyclerView = findViewById(R.id.section_recycler_view);
        loadingView = findViewById(R.id.progressBar);
        buttonSubmit = findViewById(R.id.button_submit_profile);
        errorOccurredLayout = findViewById(R.id.layout_error_editProfile);
        errorMessage = findViewById(R.id.text_view_error_editProfile);
        buttonsLayout = findViewById(R.id.buttonsLayout);
        setListeners();
        showUserPicture();
    }

    private void setListeners() {
        LoadingButton retryButton = findViewById(R.id.btn_try_again_editProfile);
        LoadingButton cancelButton = findViewById(R.id.cancel_edit_profile);

        // A valid form hides the keyboard, shows the button spinner and submits. An invalid form
        // scrolls to the first failing field; that position is at least 0 whenever isFormValid
        // returned false.
        buttonSubmit.setOnClickListener(v -> {
            if (isFormValid()) {
                Utils.hideSoftInputKeyBoard(this, buttonSubmit);
                buttonSubmit.showLoading();
                submitForm();
            } else {
                sectionRecyclerView.scrollToPosition(firstErrorPosition);
            }
        });

        // Retry reloads the form. getProfileForm shows the spinner and hides this error layout
        // again.
        retryButton.setOnClickListener(v -> getProfileForm());

        cancelButton.setOnClickListener(v -> onBackPressed());
    }

    private void showUserPicture() {
        // Loads the stored picture by its media id, with a placeholder. Nothing loads when no
        // cached User exists.
        User user = User.getInstance(this);
        if (user != null)
            ImageLoader.loadBitmapImage(this, Utils.getGlideUrl(user.getProfilePictureMediaUniqueId(), true), R.drawable.ic_profile_picture_placeholder, profileImageView);
    }

    private void getProfileForm() {
        // showLoading(true) also hides the error layout, so an earlier failure message disappears
        // while the form reloads.
        showLoading(true);
        getProfileFormUseCase.execute(new ProfileFormObservable(), FormType.PROFILE.name());
    }

    private void showLoading(boolean isVisible) {
        if (isVisible) {
            loadingView.setVisibility(View.VISIBLE);
            errorOccurredLayout.setVisibility(View.GONE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    private void showConfirmationDialog() {
        EnDialog dialog = new EnDialog.Builder(this)
                .setTitle(R.string.profile_unsaved_changes_title)
                .setMessage(R.string.profile_unsaved_changes_message)
                .setSecondaryButton(R.string.profile_unsaved_changes_save, 1, dialog1 -> {
                    dialog1.dismiss();
                    // performClick reuses the submit listener, so "save" from this dialog goes
                    // through the same validation and scroll-to-error path as a manual tap.
                    sectionRecyclerView.scrollToPosition(formItems.size() - 1);
                    buttonSubmit.performClick();

                })
                .setPrimaryButton(R.string.profile_unsaved_changes_exit_without_saving, 2, dialog12 -> {
                    dialog12.dismiss();
                    // Leaves the screen without sending anything; the entered values are dropped.
                    finish();
                }).build();

        dialog.show();
    }

    private void submitForm() {
        submitFormUseCase.execute(new SubmitFormObserver(), createSubmitRequest());
    }

    private SubmitProfileFormRequest createSubmitRequest() {

        // Keeps only field items, dropping section headers, and maps each one to its key and
        // current value in list order. Non-editable fields are included. For example, [sectionA,
        // name, phone] gives pairs for name and phone with formId. fromIterable emits on the
        // calling thread, so blockingGet returns at once.
        return Observable.fromIterable(formItems)
                .filter(presentationModel -> presentationModel instanceof ProfileFieldPresentation)
                .map(presentationModel -> {
                    ProfileFieldPresentation profileFieldPresentation = (ProfileFieldPresentation) presentationModel;
                    return new ProfileFormKeyValuePair(profileFieldPresentation.getKey(), profileFieldPresentation.getValue());
                })
                .toList()
                .map(profileFormKeyValuePairs -> new SubmitProfileFormRequest(formId, profileFormKeyValuePairs))
                .blockingGet();
    }

    private boolean isFormValid() {
        // Checks every editable field rather than stopping at the first failure, so each visible
        // row shows or clears its error. findViewHolderForAdapterPosition returns null for rows
        // that are off screen; they still count toward the result. Example: invalid fields at
        // positions 1 and 3 give firstErrorPosition 1 and a result of false.
        firstErrorPosition = -1;
        boolean isValid = true;
        for (int i = 0; i < formItems.size(); i++) {
            if (formItems.get(i) instanceof ProfileFieldPresentation) {
                if (((ProfileFieldPresentation) formItems.get(i)).isEditable()) {
                    ProfileFieldPresentation itemPresentation = (ProfileFieldPresentation) formItems.get(i);

                    ProfileItemViewHolder profileItemViewHolder = (ProfileItemViewHolder) sectionRecyclerView.findViewHolderForAdapterPosition(i);

                    if (!itemPresentation.isValid()) {
                        if (firstErrorPosition == -1) {
                            firstErrorPosition = i;
                        }
                        if (profileItemViewHolder != null)
                            profileItemViewHolder.showError(itemPresentation.getError(this));

                        isValid = false;
                    } else {
                        if (profileItemViewHolder != null)
                            profileItemViewHolder.hideError();
                    }
                }
            }
        }
        return isValid;
    }

    private void checkPermissions() {
        // Both permissions are required because the chooser offers the gallery and the camera
        // together. haltSecurityCheck(true) is set just before leaving for the picker and is
        // cleared in onActivityResult.
        boolean storageAccess = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean cameraAccess = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;

        if (storageAccess && cameraAccess) {
            createImageFile();
            showImagePicker();
            LockStatus.getInstance().haltSecurityCheck(true);
        } else {
            // When either permission is missing, an explanation dialog is shown first; the system
            // request starts only from its allow button.
            showPermissionDialog();
        }
    }

    private void showPermissionDialog() {
        EnDialog dialog = new EnDialog.Builder(this)
                .setTitle(R.string.profile_photo_permission_title)
                .setMessage(R.string.profile_photo_permission_message)
                .setPrimaryButton(R.string.profile_photo_permission_allow, 1, dialog1 -> {
                    dialog1.dismiss();
                    requestPermissions();
                })
                .setSecondaryButton(R.string.profile_photo_permission_not_now, 1, Dialog::dismiss).build();

        dialog.show();
    }

    private void requestPermissions() {
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // This request code must match the one checked in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, permissions, 23412);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults follows the order of the array built in requestPermissions: index 0 is
        // storage and index 1 is camera.
        if (requestCode == 23412 && grantResults.length > 0) {

            boolean storageAccess = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
            boolean cameraAccess = (grantResults[1] == PackageManager.PERMISSION_GRANTED);

            if (storageAccess && cameraAccess) {
                createImageFile();
                showImagePicker();
                LockStatus.getInstance().haltSecurityCheck(true);
            } else {
                // If either permission is denied, checkPermissions runs again and shows the
                // explanation dialog again.
                checkPermissions();
            }
        }
    }

    private void createImageFile() {
        // A new file is prepared for each pick, so a camera capture never writes over an earlier
        // one through this field.
        capturedPhotoFile = ImageUtil.createImageFile(this);
        capturedPhotoUri = FileUtil.getUriFromFile(this, capturedPhotoFile);
    }

    private void showImagePicker() {
        final Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        final Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        cameraIntent.putExtra("return-data", true);
        // EXTRA_OUTPUT makes the camera write its image to capturedPhotoUri instead of returning
        // it in the result intent.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedPhotoUri);

        // The chooser wraps the gallery pick and adds the camera as an extra initial option. Its
        // request code must match the check in onActivityResult.
        Intent chooserIntent = Intent.createChooser(galleryIntent, getString(R.string.profile_photo_chooser_title));
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{cameraIntent});
        startActivityForResult(chooserIntent, 2341);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 2341) {
            // The security check resumes on any result, including cancel; only RESULT_OK goes on
            // to the upload.
            LockStatus.getInstance().haltSecurityCheck(false);
            if (resultCode == Activity.RESULT_OK) prepareImageForUpload(intent);
        }
    }

    private void prepareImageForUpload(Intent data) {
        // A gallery pick returns a data Uri; a camera capture returns none, so the prepared file
        // is used and the type becomes CAMERA.
        Uri uri = getImageUri(data);
        ImageUtil.PhotoCaptureType type = getImageSelectedType(data);
        imageUploadProgress.setVisibility(View.VISIBLE);
        uploadImageFile(uri, type);
    }

    private Uri getImageUri(Intent data) {
        if (dataIsAvailable(data))
            return data.getData();
        else
            return PhotoProvider.getPhotoUri(capturedPhotoFile, getPackageName());
    }

    private ImageUtil.PhotoCaptureType getImageSelectedType(Intent data) {
        return dataIsAvailable(data) ? ImageUtil.PhotoCaptureType.GALLERY : ImageUtil.PhotoCaptureType.CAMERA;
    }

    private boolean dataIsAvailable(Intent data) {
        return data != null && data.getData() != null;
    }

    private void uploadImageFile(final Uri imageUri, final ImageUtil.PhotoCaptureType type) {
        // On success the progress bar hides, the profile is updated with the new media id, the
        // chosen image is shown from the local Uri without reloading it and a success message
        // appears. On failure only the progress bar hides and the error message is shown.
        uploadMediaUseCase.execute(new BaseObserver<Media>() {
            @Override
            public void onNext(Media media) {
                super.onNext(media);
                imageUploadProgress.setVisibility(View.GONE);
                updateProfile(media.getUniqueId());
                showUserPicture(imageUri, type);
                ENSnack.showSuccess(getContentView(), getString(R.string.profile_photo_uploaded));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                imageUploadProgress.setVisibility(View.GONE);
                ENSnack.showFailure(getContentView(), e.getMessage(), true);
            }
        }, ImageUtil.getImageMultiPart(this, type, imageUri));
    }

    private void updateProfile(String mediaUniqueId) {
        // The cached User is updated only after the profile update completes, so a failed update
        // leaves the old picture id in place.
        updateProfileUseCase.execute(new BaseCompeletableObserver() {
            @Override
            public void onComplete() {
                super.onComplete();
                updateUser(mediaUniqueId);
            }
        }, new UpdateProfileRequest(mediaUniqueId));
    }

    private void updateUser(String mediaUniqueId) {
        // Saving the new id means showUserPicture() loads the new image the next time this screen
        // opens.
        User user = User.getInstance(EditProfileActivity.this);
        if (user != null) {
            user.setProfilePictureMediaUniqueId(mediaUniqueId);
            user.persist(this);
        }
    }

    private void showUserPicture(Uri imageUri, ImageUtil.PhotoCaptureType type) {
        // Decodes the local image by its capture type so the new photo shows at once.
        Bitmap bitmap = ImageUtil.createBitmapFromUri(this, type, imageUri);
        profileImageView.setImageBitmap(bitmap);
    }

    private Boolean hasItemsChanged() {
        // Returns false until setupRecyclerView has attached an adapter.
        ProfileFormItemAdapter formItemAdapter = (ProfileFormItemAdapter) sectionRecyclerView.getAdapter();
        if (formItemAdapter != null)
            return formItemAdapter.getItemChanged();
        else
            return false;
    }

    /**
     * A response with sections shows the buttons, stores formId, flattens the sections into
     * formItems and attaches a new adapter. A response with no sections hides both the list and
     * the buttons.
     */
    private class ProfileFormObservable extends BaseObserver<ProfileFormResponse> {
        @Override
        public void onNext(ProfileFormResponse response) {
            super.onNext(response);
            showLoading(false);
            errorOccurredLayout.setVisibility(View.GONE);
            if (response.getForm().getProfileSections() != null && !response.getForm().getProfileSections().isEmpty()) {
                buttonsLayout.setVisibility(View.VISIBLE);

                formId = response.getForm().getId();
                initFormItemsFlatMap(response);
                setupRecyclerView(formItems);
            } else {
                sectionRecyclerView.setVisibility(View.GONE);
                buttonsLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            showLoading(false);
            // The message goes through Utils.toPersianNumber before it is shown in the error
            // layout, which has a retry button.
            errorMessage.setText(Utils.toPersianNumber(t.getMessage()));
            errorOccurredLayout.setVisibility(View.VISIBLE);
        }

        private void setupRecyclerView(List<PresentationModel> items) {
            ProfileFormItemAdapter adapter = new ProfileFormItemAdapter(items);
            sectionRecyclerView.setAdapter(adapter);
        }
    }

    /**
     * Both outcomes stop the button spinner and hide the keyboard. Success closes the screen;
     * failure keeps it open with the entered values.
     */
    private class SubmitFormObserver extends BaseObserver<SubmitFormResponse> {
        @Override
        public void onNext(SubmitFormResponse response) {
            super.onNext(response);
            buttonSubmit.hideLoading();
            showSuccessAndExit();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            buttonSubmit.hideLoading();
            showFailure(e);
        }

        private void showFailure(Throwable error) {
            Utils.hideSoftInputKeyBoard(EditProfileActivity.this, buttonSubmit);
            ENSnack.showFailure(getContentView(), error.getMessage(), true);
        }

        private void showSuccessAndExit() {
            Utils.hideSoftInputKeyBoard(EditProfileActivity.this, buttonSubmit);

            ENSnack.showSuccess(getContentView(), getString(R.string.profile_saved), 3000);
            // Finishing 500 ms later lets the success snackbar begin showing before the activity
            // closes.
            new Handler().postDelayed(EditProfileActivity.this::finish, 500);
        }
    }

    /**
     * Maps the response form to presentation models, then adds each section followed by its
     * fields.
     */
    private void initFormItemsFlatMap(ProfileFormResponse response) {
        List<ProfileSectionPresentation> sections = profileFormPresentationMapper.toPresentation(response.getForm()).getProfileSections();
        for (ProfileSectionPresentation section : sections) {
            // a field is editable only when its section is enabled as well
            Observable.fromIterable(section.getProfileFields())
                    .blockingForEach(profileFieldPresentation -> profileFieldPresentation.setEditable(section.isEnabled() && profileFieldPresentation.isEditable()));
            // Sections A(f1, f2) and B(f3) give [A, f1, f2, B, f3]; the adapter's view types and
            // position checks depend on this order.
            formItems.add(section);
            formItems.addAll(section.getProfileFields());
        }
    }
}
