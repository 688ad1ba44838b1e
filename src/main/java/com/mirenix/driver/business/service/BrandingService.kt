/*
 * Stores the branding response and turns its color strings into Android color ints, falling back
 * to the app's resource colors. getBranding only fetches the branding. Callers pass the result to
 * setBranding, which stores it and tells brandingChangeObserver subscribers whether branding is
 * now present. When FlavorUtils.isFlavorRelevant() is true, the resource colors win over any
 * stored branding.
 */
package com.mirenix.driver.business.service

import android.content.res.Resources
import android.graphics.Color

import androidx.core.content.res.ResourcesCompat

import com.mirenix.driver.R
import com.mirenix.driver.data.command.body.BrandingRequestBody
import com.mirenix.driver.data.command.response.BrandingResponse
import com.mirenix.driver.utils.FlavorUtils

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class BrandingService(private val resources: Resources,
                      private val restService: RestService) {


    private var branding: BrandingResponse? = null

    val brandingChangeObserver: Observable<Boolean>
        get() = brandingChangePublisher.hide()
    /**
     * A PublishSubject replays nothing, so a late subscriber sees only changes made after it
     * subscribes.
     */
    private val brandingChangePublisher = PublishSubject.create<Boolean>()

    fun getBranding(owner: String): Observable<BrandingResponse> {
        return restService.postObservable("enterprise/{businessId}/get-branding",
                BrandingRequestBody(owner))
    }

    fun setBranding(branding: BrandingResponse?) {
        this.branding = branding
        // Emits true when a branding was given and false when null was passed.
        brandingChangePublisher.onNext(this.branding != null)
    }

    fun clearBranding() {
        // Clears without emitting, so subscribers are not told that branding is gone.
        this.branding = null
    }

    val hasBranding: Boolean
        get() = branding != null

    fun getPrimaryColor(): Int {
        if (FlavorUtils.isFlavorRelevant()) {
            return ResourcesCompat.getColor(resources, R.color.colorPrimary, null)
        } else {
            try {
                // If branding is null, or the string is missing or unparseable, parseColor throws
                // and the catch returns the resource color.
                return Color.parseColor(branding?.primary_color)
            } catch (e: Exception) {
                return ResourcesCompat.getColor(resources, R.color.colorPrimary, null)
            }

        }
    }

    /**
     * Same precedence and fallback as getPrimaryColor, using secondary_color and colorAccent.
     */
    fun getSecondaryColor(): Int {
        if (FlavorUtils.isFlavorRelevant()) {
            return ResourcesCompat.getColor(resources, R.color.colorAccent, null)
        } else {
            try {
                return Color.parseColor(branding?.secondary_color)
            } catch (e: Exception) {
                return ResourcesCompat.getColor(resources, R.color.colorAccent, null)
            }

        }
    }

    /**
     * Same precedence and fallback as getPrimaryColor, using text_color and textColorPrimary.
     */
    fun getTextColor(): Int {
        if (FlavorUtils.isFlavorRelevant()) {
            return ResourcesCompat.getColor(resources, R.color.textColorPrimary, null)
        } else {
            try {
                return Color.parseColor(branding?.text_color)
            } catch (e: Exception) {
                return ResourcesCompat.getColor(resources, R.color.textColorPrimary, null)
            }

        }
    }
}
