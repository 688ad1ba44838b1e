/*
 * Drives the sign-up completion screen. Each click method only emits an event: either a profile
 * page address for the view to open in a browser, or a close signal. The subscribing view carries
 * out the action.
 */
package com.mirenix.driver.ui.viewModel

import com.mirenix.driver.business.service.BrandingService
import io.reactivex.subjects.PublishSubject

class SignUpSuccessViewModel(brandingService: BrandingService) : BaseViewModel(brandingService) {

    /**
     * Default used when no name has been assigned.
     */
    var name: String = "Unknown"

    val openBrowserPublishSubject = PublishSubject.create<String>()

    val closePublishSubject = PublishSubject.create<Int>()

    override fun init() {
    }

    fun facebookClick() {
        openBrowserPublishSubject.onNext("https://www.facebook.com/ExampleCompany/")
    }

    fun twitterClick() {
        openBrowserPublishSubject.onNext("https://twitter.com/examplecompany")
    }

    fun instaClick() {
        openBrowserPublishSubject.onNext("https://www.instagram.com/examplecompany/")
    }

    fun linkedInClick() {
        openBrowserPublishSubject.onNext("https://www.linkedin.com/company/examplecompany/")
    }

    fun closeClick() {
        closePublishSubject.onNext(0)
    }

}
