/*
 * Holds a scanned telematics record and, on accept, posts it to the assign-telematics-id endpoint
 * for the current picup. setTelematicsInfo must supply a record before accept; otherwise accept
 * only shows a message. The request runs on the io scheduler and its result is delivered on the
 * main thread. Loading is shown until either callback hides it and reports success or the error
 * text.
 */
package com.mirenix.driver.ui.viewModel

import androidx.databinding.Bindable

import com.mirenix.driver.business.service.BrandingService
import com.mirenix.driver.business.service.PicupService
import com.mirenix.driver.business.service.RestService
import com.mirenix.driver.data.model.TelematicsInfo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class TelematicsScanViewModel(
    private val picupService: PicupService,
    private val restService: RestService,
    brandingService: BrandingService
) : BaseViewModel(brandingService) {

    private var setTelematicsDisposable: Disposable? = null
    private var telematics: TelematicsInfo? = null

    override fun init() {}

    fun setTelematicsInfo(telematicsInfo: TelematicsInfo?) {
        this.telematics = telematicsInfo
        notifyChange()
    }

    @get:Bindable
    val telematicsId: String
        get() = telematics?.telematics_id ?: "Please scan Telematics ID"

    fun accept() {
        if (telematics != null) {
            // The picup id is copied into the record just before posting, so it reflects whichever
            // picup picupService holds at that moment.
            telematics!!.picupId = picupService.picupId
            showLoading()
            setTelematicsDisposable = restService.postObservable<String>("picup/{picupId}/assign-telematics-id", telematics!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        hideLoading()
                        showMessage("Telematics ID Set")
                        // The disposable is disposed and cleared after each outcome, so a finished
                        // request leaves no subscription behind.
                        setTelematicsDisposable?.dispose()
                        setTelematicsDisposable = null
                    },
                    {
                        hideLoading()
                        showMessage(it.message ?: "Error Setting Telematics ID")
                        setTelematicsDisposable?.dispose()
                        setTelematicsDisposable = null
                    }
                )
        }
        else
            showMessage("No Telematics ID scanned")

    }
}
