/*
 * Validates a change-password form held in observable fields and signals when it may be submitted.
 * init resets every field to null so that no errors show. changePassword turns nulls into empty
 * strings, refreshes all bindings, and emits on doChangePasswordPublishSubject only when both
 * error getters return null.
 */
package com.mirenix.driver.ui.viewModel

import androidx.databinding.Bindable
import androidx.databinding.ObservableField

import com.mirenix.driver.business.service.AuthService
import com.mirenix.driver.business.service.BrandingService
import com.mirenix.driver.utils.ValidationUtils

import io.reactivex.subjects.PublishSubject

class ChangePasswordViewModel (val authService: AuthService, brandingService: BrandingService) : BaseViewModel(brandingService) {


    val password = ObservableField<String>()
    val newPassword = ObservableField<String>()
    val confirmNewPassword = ObservableField<String>()

    val doChangePasswordPublishSubject : PublishSubject<Int> = PublishSubject.create()


    override fun init() {
        password.set(null)
        newPassword.set(null)
        confirmNewPassword.set(null)
    }


    fun changePassword() {
        // Null means untouched and hides the errors. An empty string makes the blank checks run,
        // so submitting an empty form shows errors instead of passing.
        password.set(password.get() ?: "")
        newPassword.set(newPassword.get() ?: "")
        confirmNewPassword.set(confirmNewPassword.get() ?: "")
        notifyChange()
        if(passwordError == null && newPasswordError == null) {
            doChangePasswordPublishSubject.onNext(0)
        }
    }

    @get:Bindable(value = ["password"])
    val passwordError: String?
        get() =
            if(password.get() != null)  ValidationUtils.notBlank(password.get()!!) else null

    @get:Bindable(value = ["newPassword", "confirmNewPassword"])
    val newPasswordError: String?
        get() = when {
            newPassword.get() == null ->
                null
            ValidationUtils.notBlank(newPassword.get()!!) != null ->
                ValidationUtils.notBlank(newPassword.get()!!)
            ValidationUtils.limit(newPassword.get()!!, 6) != null ->
                ValidationUtils.limit(newPassword.get()!!, 6)
            newPassword.get() != confirmNewPassword.get() ->
                "Passwords do not match"
            else -> null
        }

}
