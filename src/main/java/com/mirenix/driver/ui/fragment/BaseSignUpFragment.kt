/*
 * Adds image picking for sign-up screens. showPictureDialog stores a title and offers gallery or
 * camera; each choice goes through requestPermission, then starts an activity for result with the
 * GALLERY or CAMERA request code from BaseSignUpViewModel. For the camera, a MediaStore row is
 * inserted first and its Uri is kept in imageUri, so the photo is written there and can be read
 * back when the result arrives. getPath turns a content Uri into a file path by reading the DATA
 * column.
 */
package com.mirenix.driver.ui.fragment

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

import androidx.appcompat.app.AlertDialog

import com.mirenix.driver.ui.activity.BaseMVVMActivity
import com.mirenix.driver.ui.viewModel.BaseSignUpViewModel
import com.mirenix.driver.utils.PermissionUtils

abstract class BaseSignUpFragment<
        VM : BaseSignUpViewModel,
        A : BaseMVVMActivity>
    : BaseMVVMFragment<VM, A>() {
    /**
     * Set by takePhotoFromCamera before the camera starts; null if there is no activity or the
     * insert returned null.
     */
    var imageUri: Uri? = null
    /**
     * Overwritten by showPictureDialog before either action can run.
     */
    var imageTitle = "picup_"

    protected fun showPictureDialog(title: String) {
        if (context == null) {
            return
        }
        this.imageTitle = title
        val pictureDialog = AlertDialog.Builder(context!!)
        pictureDialog.setTitle("Select Action")
        val pictureDialogItems = arrayOf<CharSequence>("Select photo from gallery", "Capture photo from camera")
        // which is the position in pictureDialogItems: 0 opens the gallery and 1 the camera; any
        // other value does nothing.
        pictureDialog.setItems(pictureDialogItems) { _, which ->
            when (which) {
                0 -> choosePhotoFromGalleryPermission()
                1 -> takePhotoFromCameraPermission()
            }
        }
        pictureDialog.show()
    }

    private fun choosePhotoFromGalleryPermission() {
        // The lambda runs only when the permission is already granted; after a fresh grant the
        // gallery is not opened from here.
        requestPermission(
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
            arrayOf(PermissionUtils.storagePermissionRationalMessages(context!!)),
            PermissionUtils.READ_STORAGE_PERMISSION_REQUEST
        ) {
            choosePhotoFromGallery()
        }
    }

    fun choosePhotoFromGallery() {
        val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // Request codes GALLERY and CAMERA are what the result handler must match.
        startActivityForResult(galleryIntent, BaseSignUpViewModel.GALLERY)
    }

    private fun takePhotoFromCameraPermission() {
        // Both permissions are checked together, so the camera starts from here only when both are
        // already granted.
        requestPermission(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            ),
            arrayOf(PermissionUtils.picturePermissionRationalMessages(context!!)),
            PermissionUtils.PICTURE_PERMISSION_REQUEST
        ) {
            takePhotoFromCamera()
        }
    }

    fun takePhotoFromCamera() {
        val cameraIntent = Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE)
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, imageTitle)
        // Creates an empty image row titled imageTitle; passing its Uri as EXTRA_OUTPUT makes the
        // camera app write the full image to that row.
        imageUri = activity?.contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        startActivityForResult(cameraIntent, BaseSignUpViewModel.CAMERA)
    }

    /**
     * Returns null for a null uri, a missing activity or cursor, or any exception while reading;
     * an exception also shows a toast.
     */
    protected fun getPath(uri: Uri?): String? {
        if (uri == null) {
            return null
        }
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = activity?.contentResolver?.query(uri, projection, null, null, null)
        cursor?.let {
            try {
                val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                // With an empty cursor, getString throws, and the catch then closes the cursor and
                // returns null.
                cursor.moveToFirst()
                val result = cursor.getString(column_index)
                cursor.close()
                return result
            } catch (e: Exception) {
                cursor.close()
                showMessage("Error finding image. Please try again")
            }
        }
        return null
    }
}
