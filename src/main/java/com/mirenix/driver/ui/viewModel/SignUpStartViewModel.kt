/*
 * Backs the first sign-up step, binding name, email, phone, password and a confirmation field to
 * the screen through data binding. Apart from passwordConfirm, each field reads and writes
 * straight into driverSignUpModel, so those fields hold values only after a model is assigned. The
 * binding re-reads each error property when its source field notifies, and the error stays null
 * while that field is null. validate() turns untouched fields into empty strings, then emits on
 * goToAreaPublishSubject only if all four errors are null.
 */
package com.mirenix.driver.ui.viewModel

import android.content.Context
import androidx.databinding.Bindable
import com.mirenix.driver.BR
import com.mirenix.driver.business.service.BrandingService
import com.mirenix.driver.data.command.body.DriverSignUpModel
import com.mirenix.driver.utils.ValidationUtils
import io.reactivex.subjects.PublishSubject

class SignUpStartViewModel(appContext: Context, brandingService: BrandingService) : BaseSignUpViewModel(appContext, brandingService) {
    val goToAreaPublishSubject = PublishSubject.create<Int>()!!
    var driverSignUpModel: DriverSignUpModel? = null

    override var pipProgress = 1

    @get:Bindable
    var passwordConfirm: String? = null
        set(passwordConfirm) {
            field = passwordConfirm
            notifyPropertyChanged(BR.passwordConfirm)
        }

    /**
     * Clearing the model too makes the four model-backed fields read null until a new model is
     * set.
     */
    override fun init() {
        driverSignUpModel = null
        passwordConfirm = null
    }

    @get:Bindable
    var name: String?
        get() = driverSignUpModel?.name
        set(name) {
            this.driverSignUpModel?.name = name
            notifyPropertyChanged(BR.name)
        }

    @get:Bindable
    var email: String?
        get() = driverSignUpModel?.email
        set(email) {
            this.driverSignUpModel?.email = email
            notifyPropertyChanged(BR.email)
        }

    @get:Bindable
    var phone: String?
        get() = driverSignUpModel?.phone
        set(phone) {
            this.driverSignUpModel?.phone = phone
            notifyPropertyChanged(BR.phone)
        }

    @get:Bindable
    var password: String?
        get() = driverSignUpModel?.password
        set(password) {
            this.driverSignUpModel?.password = password
            notifyPropertyChanged(BR.password)
        }

    /**
     * Declared as depending on name, so the binding re-reads it each time the name setter
     * notifies; the first check that returns a message wins.
     */
    @get:Bindable("name")
    val nameError: String?
        get() {
            return name?.let {
                ValidationUtils.notBlank(it) ?: ValidationUtils.limit(it, 6, 100)
            }
        }

    @get:Bindable("email")
    val emailError: String?
        get() {
            return email?.let {
                ValidationUtils.notBlank(it) ?: ValidationUtils.email(it)
            }
        }

    @get:Bindable("phone")
    val phoneError: String?
        get() {
            return phone?.let {
                ValidationUtils.notBlank(it) ?: ValidationUtils.limit(it, 10, 15)
            }
        }

    /**
     * Depends on both password fields, so editing either refreshes it. The checks run in order:
     * blank, length 6 to 50, then match. For example, "secret1" against "secret2" passes the first
     * two checks and yields the mismatch message.
     */
    @get:Bindable("password", "passwordConfirm")
    val passwordError: String?
        get() {
            return password?.let {
                ValidationUtils.notBlank(it) ?: ValidationUtils.limit(it, 6, 50)
                ?: if (password != passwordConfirm)
                    "Passwords do not match"
                else null
            }
        }

    fun validate() {
        hideKeyboardPublishSubject.onNext(0)
        // Replacing null with an empty string makes notBlank report on untouched fields instead of
        // the error staying null.
        this.name = this.name ?: ""
        this.email = this.email ?: ""
        this.phone = this.phone ?: ""
        this.password = this.password ?: ""
        // Refreshes every bound property, including all error getters, before the errors are read
        // below.
        notifyChange()
        if (nameError == null && emailError == null && phoneError == null && passwordError == null) {
            goToAreaPublishSubject.onNext(0)
        }
    }

}
