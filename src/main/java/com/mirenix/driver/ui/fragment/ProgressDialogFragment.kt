/*
 * Shows a full-screen loading dialog whose indicator is tinted with the branding service's
 * secondary colour. The dialog cannot be dismissed by back press or by a touch outside it.
 */
package com.mirenix.driver.ui.fragment

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.mirenix.driver.R
import com.mirenix.driver.business.service.BrandingService
import com.wang.avi.AVLoadingIndicatorView
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class ProgressDialogFragment : DialogFragment(), KodeinAware {

    /**
     * brandingService below is resolved lazily from this Kodein, on its first access in
     * onCreateView.
     */
    override val kodein: Kodein by kodein()

    val brandingService: BrandingService by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView: View = inflater.inflate(R.layout.fragment_loading, container, false)

        // Setting this to false blocks back-press cancellation, and the next line covers touches
        // outside.
        isCancelable = false

        dialog?.setCanceledOnTouchOutside(false)

        // Replaces the theme's window background with white_modal behind the indicator.
        dialog?.window?.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        context!!, R.color.white_modal)))

        rootView.findViewById<AVLoadingIndicatorView>(R.id.avi).setIndicatorColor(brandingService.getSecondaryColor())

        return rootView
    }
}
