/*
 * Shows parcel rows on a scan screen through data binding. createViewHolder inflates the bound
 * layout, and bind wraps the row's parcel in a new Data object. bind also starts or stops a
 * background pulse and flushes the binding. Data works out every displayed value in getters from
 * the parcel's flags and the bind-time options, and it passes clicks to the adapter listener or
 * the failure callback. Data is rebuilt on each bind and never calls notifyPropertyChanged, so the
 * row shows a changed parcel state only after it is bound again.
 */
package com.mirenix.driver.ui.viewholder

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.mirenix.driver.R
import com.mirenix.driver.data.model.Parcel
import com.mirenix.driver.databinding.ViewholderParcelScanBinding
import com.mirenix.driver.ui.adapter.ScanParcelListAdapter.BarcodeParcelsScanListener
import com.mirenix.driver.ui.model.ParcelRecyclerItem

class ScanParcelViewHolder(
        private val binding: ViewholderParcelScanBinding,
        private val isBulk: Boolean,
        private val isDelivery: Boolean,
        private val listener: BarcodeParcelsScanListener,
        private val primaryColor: Int
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun createViewHolder(parent: ViewGroup, bulk: Boolean, delivery: Boolean, listener: BarcodeParcelsScanListener, primaryColor: Int): ScanParcelViewHolder {

            return ScanParcelViewHolder(
                    DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            R.layout.viewholder_parcel_scan,
                            parent,
                            false
                    ), bulk, delivery, listener, primaryColor
            )
        }
    }

    fun bind(parcel: ParcelRecyclerItem, actingAsContractor: Boolean, isChecked: Boolean, markForFailureCallback: (Boolean, String) -> Unit) {
        // Each bind makes a new Data, so the bindable getters read this parcel and these flags
        // rather than those of a recycled row.
        binding.data = Data(itemView.resources, isBulk, isDelivery, parcel, listener, actingAsContractor, isChecked, markForFailureCallback)
        // Only a row that is selected and not yet scanned pulses. Ending the animator on every
        // other bind stops a pulse left over from the parcel this recycled holder showed before.
        if (parcel.selected && !parcel.scanned) {
            anim.start()
        } else {
            anim.end()
        }
        // The binding is applied now instead of on the next frame, so a recycled row does not
        // briefly show the previous parcel's values.
        binding.executePendingBindings()
    }

    // Pulses the row background between charcoal and the primary colour
    private val anim by lazy {
        // The animator is built on first use and tied to this holder's parcel_layout.
        // ArgbEvaluator blends colour channels instead of raw ints.
        ObjectAnimator.ofInt(itemView.findViewById<LinearLayout>(R.id.parcel_layout), "backgroundColor",
                ResourcesCompat.getColor(itemView.resources, R.color.charcoal, null),
                primaryColor,
                ResourcesCompat.getColor(itemView.resources, R.color.charcoal, null)).apply {
            // Each pass takes 2000 ms and then reverses, and it repeats until anim.end() is called
            // in bind.
            duration = 2000
            setEvaluator(ArgbEvaluator())
            repeatMode = ValueAnimator.REVERSE
            repeatCount = Animation.INFINITE
        }
    }

    class Data(
            private val resources: Resources,
            private val isBulk: Boolean,
            private val isDelivery: Boolean,
            private val parcel: ParcelRecyclerItem,
            private val listener: BarcodeParcelsScanListener,
            private val actingAsContractor: Boolean,
            private val isChecked: Boolean,
            private val markForFailureCallback: (Boolean, String) -> Unit) : BaseObservable() {

        @get:Bindable
        val parcelName get() = parcel.reference

        /**
         * The button shows only for single, non-bulk, non-delivery scans on an unscanned parcel
         * that is unselected or failed. For example, selected and failed gives true, selected and
         * not failed gives false, and scanned always gives false.
         */
        @get:Bindable
        val scanButtonVisible get() =
                !(parcel.smallParcelList
                        || isDelivery
                        || isBulk)
                        && (!parcel.selected
                        || parcel.failed
                        ) && !parcel.scanned

        fun scanClick() {
            listener.parcelSelected(parcel.reference)
        }

        /**
         * The branches are checked in order, so a parcel that is both scanned and failed is shown
         * grey_5, not red.
         */
        @get:Bindable
        val highlight get() =
                when {
                    parcel.scanned -> ResourcesCompat.getColor(resources, R.color.grey_5, null)
                    parcel.failed -> ResourcesCompat.getColor(resources, R.color.red_pink_transparent, null)
                    parcel.selected
                            && !parcel.failed -> ResourcesCompat.getColor(resources, R.color.grey_4, null)
                    else -> ResourcesCompat.getColor(resources, R.color.charcoal, null)
                }

        @get:Bindable
        val refTextColor get() =
                when {
                    parcel.overriding -> ResourcesCompat.getColor(resources, R.color.orange, null)
                    else -> ResourcesCompat.getColor(resources, R.color.white, null)
                }

        // The labels are formatted with 0 and the number is stripped to get the bare label
        @get:Bindable
        val typeText: String get() = when {
            // An override label takes precedence over the parcel's type, and types other than
            // front, middle and back get no label.
            parcel.overriding -> resources.getString(R.string.scan_overriding)
            parcel.type == Parcel.ParcelType.FRONT -> resources.getString(R.string.scan_front, 0).replace(" 0", "")
            parcel.type == Parcel.ParcelType.MIDDLE -> resources.getString(R.string.scan_middle, 0).replace(" 0", "")
            parcel.type == Parcel.ParcelType.BACK -> resources.getString(R.string.scan_back, 0).replace(" 0", "")
            else -> ""
        }

        @get:Bindable
        val typeVisible get() = parcel.overriding
                || (parcel.scanned
                && isBulk)

        /**
         * A contractor's first row (pos 0) outside the small list has no indicator, even when it
         * is scanned or failed, because this branch is checked first.
         */
        @get:Bindable
        val scanIndicator get() =
                when {
                    !parcel.smallParcelList
                            && actingAsContractor
                            && parcel.pos == 0 -> null
                    parcel.scanned -> ResourcesCompat.getDrawable(resources, R.drawable.ic_check_blue_24dp, null)
                    parcel.failed -> ResourcesCompat.getDrawable(resources, R.drawable.ic_close_white_24dp, null)
                    else -> ResourcesCompat.getDrawable(resources, R.drawable.ic_error_red_24dp, null)
                }

        @get:Bindable
        val markForFailureVisible get() = !parcel.smallParcelList && actingAsContractor

        @get:Bindable
        val markForFailureChecked get() = isChecked

        /**
         * The callback receives the opposite of the bound state, which is the new checked value.
         * isChecked itself does not change here, so the checkbox state updates only after a
         * rebind.
         */
        fun markForFailureChangeListener() {
            markForFailureCallback(!isChecked, parcel.reference)
        }

        /**
         * Only bulk collection scans go to overrideOrFail. Bulk deliveries and all non-bulk rows
         * report cannotScan instead.
         */
        fun scanIndicatorClick() {
            if (isBulk && !isDelivery) {
                listener.overrideOrFail(parcel.reference)
            } else {
                listener.cannotScan(parcel.reference)
            }
        }
    }
}
