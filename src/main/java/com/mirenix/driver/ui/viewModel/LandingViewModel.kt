/*
 * Drives the landing screen. The two click methods emit on separate subjects for the view to act
 * on. The pager listener copies the selected page into the bindable currentPage.
 */
package com.mirenix.driver.ui.viewModel

import androidx.databinding.Bindable
import androidx.viewpager.widget.ViewPager

import com.mirenix.driver.BR
import com.mirenix.driver.business.service.BrandingService

import io.reactivex.subjects.PublishSubject

class LandingViewModel(
        brandingService: BrandingService) : BaseViewModel(brandingService) {

    val signUpClickPublishSubject = PublishSubject.create<Int>()

    val signInClickPublishSubject = PublishSubject.create<Int>()

    /**
     * The emitted 0 carries no meaning; only the event itself matters.
     */
    fun signUpClick() = signUpClickPublishSubject.onNext(0)

    fun signInClick() = signInClickPublishSubject.onNext(0)

    override fun init() {

    }

    /**
     * Each call returns a new listener. Only page selection updates state; scroll callbacks are
     * ignored.
     */
    fun pageChangedListener(): ViewPager.OnPageChangeListener {
        return object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                currentPage = position
            }

        }
    }

    @get:Bindable
    var currentPage: Int = 0
        /**
         * Notifies BR.currentPage on every assignment, even when the value is unchanged, so bound
         * views re-read the page.
         */
        set (value){
            field = value
            notifyPropertyChanged(BR.currentPage)
        }
}
