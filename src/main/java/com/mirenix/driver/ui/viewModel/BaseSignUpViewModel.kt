/*
 * Turns a stored value, such as a chosen picture, into icons and labels for sign-up screens. A
 * null or empty value gives no check icon, no label and an add icon. Any other value gives a check
 * icon, an image-selected label and a clear icon. Subclasses supply the progress value.
 */
package com.mirenix.driver.ui.viewModel

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.mirenix.driver.R
import com.mirenix.driver.business.service.BrandingService

import io.reactivex.subjects.PublishSubject

abstract class BaseSignUpViewModel(val appContext: Context, brandingService:BrandingService): BaseViewModel(brandingService) {


    val showPictureDialogPublishSubject = PublishSubject.create<String>()

    fun startDrawable(value: String?) = when {
        value.isNullOrEmpty() -> null
        else -> ContextCompat.getDrawable(appContext, R.drawable.ic_check_circle_green_24dp)
    }

    fun photoString(value: String?) = when {
        value.isNullOrEmpty() -> null
        else -> appContext.getString(R.string.image_selected)
    }

    fun findDrawable(value: String?) = when {
        value.isNullOrEmpty() -> ContextCompat.getDrawable(appContext, R.drawable.ic_add_blue_24dp)
        else -> ContextCompat.getDrawable(appContext, R.drawable.ic_clear_red_24dp)
    }

    /**
     * Each sign-up subclass defines how this progress value is stored.
     */
    abstract var pipProgress: Int

    companion object {
        /**
         * Two distinct codes that tell the gallery and camera choices apart.
         */
        const val GALLERY = 875
        const val CAMERA = 876
    }

}
