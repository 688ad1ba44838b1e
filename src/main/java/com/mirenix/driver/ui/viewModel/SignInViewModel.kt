/*
 * Holds the email and password of a sign-in form and checks them before anything is sent. Both
 * fields start as null, and null means untouched, so no error is shown until the user types or
 * taps sign in. onSigninClick turns null into empty strings so the checks run. It emits signinData
 * through signInPublishSubject only when both errors are null.
 */
package com.mirenix.driver.ui.viewModel

import androidx.databinding.Bindable

import com.mirenix.driver.BR
import com.mirenix.driver.business.service.AnalyticsService
import com.mirenix.driver.business.service.AuthService
import com.mirenix.driver.business.service.BrandingService
import com.mirenix.driver.ui.model.SigninData
import com.mirenix.driver.utils.FlavorUtils
import com.mirenix.driver.utils.ValidationUtils

import io.reactivex.subjects.PublishSubject

class SignInViewModel(val authService: AuthService,
                      private val analyticsService: AnalyticsService,
                      brandingService: BrandingService): BaseViewModel(brandingService) {

    override fun init() {
        // Replaces the data with a new instance, so any SigninData already emitted is left as it
        // was.
        signinData = SigninData()
    }

    var signinData: SigninData = SigninData()

    @Bindable
    fun getEmail() = signinData.email
    fun setEmail(email: String?) {
        signinData.email = email
        notifyPropertyChanged(BR.email)
    }

    @Bindable
    fun getPassword() = signinData.password
    fun setPassword(password: String?) {
        signinData.password = password
        notifyPropertyChanged(BR.password)
    }

    val signInPublishSubject = PublishSubject.create<SigninData>()
    fun onSigninClick(){
        // Turning null into "" makes the blank check report empty fields that were never touched.
        setEmail(getEmail() ?: "")
        setPassword(getPassword() ?: "")
        notifyChange()
        if (getEmailError() == null && getPasswordError() == null) {
            signInPublishSubject.onNext(signinData)
        }
    }

    val showForgotPasswordPublishSubject = PublishSubject.create<SigninData>()
    fun showForgotPassword(){
        showForgotPasswordPublishSubject.onNext(signinData)
    }


    /**
     * Tied to the email property, so notifyPropertyChanged(BR.email) in setEmail also refreshes
     * this error.
     */
    @Bindable("email")
    fun getEmailError(): String? = signinData.email?.let {
        // The blank check comes first, and the email format check runs only on non-blank input.
        ValidationUtils.notBlank(signinData.email!!) ?: ValidationUtils.email(signinData.email!!)
    }

    @Bindable("password")
    fun getPasswordError(): String? = signinData.password?.let {
        ValidationUtils.notBlank(signinData.password!!)
    }

    @Bindable
    fun getLogo() = FlavorUtils.getFlavorLogo()
}
