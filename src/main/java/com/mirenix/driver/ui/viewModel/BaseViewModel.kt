/*
 * Base for data-bound view models. It sends loading, message and keyboard events to observers
 * through RxJava subjects and exposes branding colours as bindable properties. Subclasses
 * implement init and call the show and hide helpers. A PublishSubject does not replay earlier
 * items, so observers must subscribe before events are sent.
 */
package com.mirenix.driver.ui.viewModel

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.mirenix.driver.business.service.BrandingService

import io.reactivex.subjects.PublishSubject

import kotlin.Pair

abstract class BaseViewModel(val brandingService: BrandingService) : BaseObservable() {



    val loadingPublishSubject: PublishSubject<Boolean> = PublishSubject.create()
    val messagePublishSubject: PublishSubject<Pair<Boolean, String>> = PublishSubject.create()
    val hideKeyboardPublishSubject: PublishSubject<Int> = PublishSubject.create()

    abstract fun init()

    fun showLoading() {
        loadingPublishSubject.onNext(true)
    }

    fun hideLoading() {
        loadingPublishSubject.onNext(false)
    }

    fun showMessage(message: String) {
        messagePublishSubject.onNext(Pair(false, message))
    }

    /**
     * The Boolean marks a resource id sent as text: id 123 arrives as (true, "123") and must be
     * parsed back, while plain text arrives as (false, text).
     */
    fun showMessage(messageResId: Int) {
        messagePublishSubject.onNext(Pair(true, messageResId.toString()))
    }

    @get:Bindable
    val primaryColor: Int
        get() = brandingService.getPrimaryColor()

    /**
     * These getters ask the branding service on every read and build a new drawable or state list
     * each time.
     */
    val primaryColorDrawable : ColorDrawable
        @Bindable get() = ColorDrawable(brandingService.getPrimaryColor())

    val primaryColorStateList: ColorStateList
        @Bindable get() = ColorStateList.valueOf(brandingService.getPrimaryColor())

    @get:Bindable
    val textColor: Int
        get() = brandingService.getTextColor()

    val textColorStateList: ColorStateList
        @Bindable get() = ColorStateList.valueOf(brandingService.getTextColor())

}
