/*
 * Renders one notification card in a RecyclerView list and runs its collection countdown. onBind
 * hands the model to the layout through a Data object, then picks a path from status_code: 0 or 2
 * starts or refreshes the timer, and any other code shows the expired layout. setNotificationTimer
 * blinks "--" placeholders when closes_at is blank. Otherwise it starts a CountdownTimerUtil that
 * is given the minute and second views and this holder's PublishSubject. A true value on that
 * subject switches the card to its expired layout.
 */
package com.mirenix.driver.ui.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.mirenix.driver.R
import com.mirenix.driver.data.model.NotificationEnterpriseLottery
import com.mirenix.driver.databinding.ViewholderNotificationListCardBinding
import com.mirenix.driver.utils.CountdownTimerUtil

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

class NotificationListViewHolder(val binding: ViewholderNotificationListCardBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun createViewHolder(
            parent: ViewGroup
        ): NotificationListViewHolder {
            val binding = DataBindingUtil.inflate<ViewholderNotificationListCardBinding>(
                LayoutInflater.from(parent.context),
                R.layout.viewholder_notification_list_card,
                parent,
                false
            )
            return NotificationListViewHolder(binding)
        }
    }

    private val PLACE_HOLDER = "--"
    /**
     * Timer for the currently bound item. It is cancelled before a new one is made, so a recycled
     * card stops the previous item's countdown before starting its own.
     */
    private var timer: CountdownTimerUtil? = null
    /**
     * Subscription to the expiry subject. It is disposed before each new subscription so that
     * rebinding does not stack observers that would each expire the card.
     */
    private var countdownExpiredDisposable: Disposable? = null

    /**
     * Blink effect for the pending placeholders: it fades from transparent to opaque over 250 ms
     * after a 100 ms offset and reverses until cleared. One instance is shared by both text views.
     */
    private val animation: AlphaAnimation by lazy {
        val anim = AlphaAnimation(0f, 1f)
        anim.duration = 250
        anim.startOffset = 100
        anim.repeatMode = Animation.REVERSE
        anim.repeatCount = Animation.INFINITE

        anim
    }

    /**
     * Created once per holder and passed to every timer this holder starts, so the subscription
     * made in setNotificationTimer always listens to the same subject whichever timer is current.
     */
    private val countdownExpiredPublisher: PublishSubject<Boolean> by lazy {
        PublishSubject.create<Boolean>()
    }

    /**
     * Must run on each bind. The listener later receives the adapter position captured at this
     * moment, together with the card title.
     */
    fun onBind(model: NotificationEnterpriseLottery, showEarnings: Boolean, listener: (position: Int, title: String?) -> Unit) {

        binding.data = Data(
            itemView.context,
            model,
            showEarnings,
            adapterPosition,
            listener
        )
        // Flushes the bindings immediately so the layout shows the new Data before the timer code
        // below changes visibility and text on the same views.
        binding.executePendingBindings()

        //Handle logic for starting and stopping timers depending on the collection status
        if (model.status_code == 2 || model.status_code == 0) {
            setNotificationTimer(model)
        } else {
            expireNotification()
        }
    }

    /**
     * Exposes the subject as a plain Observable so subscribers cannot push values into it.
     */
    private fun getCountdownExpiredObserver(): Observable<Boolean> {
        return countdownExpiredPublisher.hide()
    }

    /**
     * Read-only view model for the card. Each getter reads the model when the layout asks, and the
     * counts and amounts are formatted through string resource templates.
     */
    class Data(
        private val context: Context,
        private val model: NotificationEnterpriseLottery,
        private val showEarnings: Boolean,
        private val position: Int,
        private val listener: (position: Int, title: String?) -> Unit
    ) : BaseObservable() {

        @get:Bindable
        val title: String
            get() = model.title

        @get:Bindable
        val status: String
            get() = model.status

        @get:Bindable
        val totalParcels: String
            get() = context.getString(R.string.parcels_template, model.total_parcels)

        @get:Bindable
        val totalDistance: String
            get() = context.getString(R.string.km_template, model.getDistanceInKM())

        /**
         * Falls back to a fixed message when the model has no first address.
         */
        @get:Bindable
        val firstAddress: String
            get() = model.getFirstAddress() ?: "No Address for Collection Found"

        @get:Bindable
        val estimateLayoutVisible: Boolean
            get() = showEarnings

        @get:Bindable
        val estimate: String
            get() = context.getString(R.string.rands_template, model.estimate)

        /**
         * Maps the vehicle_id string to a drawable. Any id not listed here shows the red error
         * icon.
         */
        @get:Bindable
        val vehicleImage: Int
            get() = when (model.vehicle_id) {
                "vehicle-motorcycle" -> R.drawable.ic_profile_motorbike
                "vehicle-car" -> R.drawable.ic_profile_car
                "vehicle-small-van" -> R.drawable.ic_profile_van
                "vehicle-large-van" -> R.drawable.ic_profile_truck
                else -> R.drawable.ic_error_red_24dp
            }

        /**
         * Click handler called from the layout. It reports the bind-time position and the current
         * title.
         */
        fun onClick() {
            listener.invoke(position, title)
        }
    }

    /**
     * Used when closes_at is blank: with no end time to count towards, both fields show the
     * placeholder and blink.
     */
    private fun startPendingTimerAnimation() {
        itemView.findViewById<TextView>(R.id.notification_card_minutes).text = PLACE_HOLDER
        itemView.findViewById<TextView>(R.id.notification_card_seconds).text = PLACE_HOLDER
        itemView.findViewById<TextView>(R.id.notification_card_minutes).startAnimation(animation)
        itemView.findViewById<TextView>(R.id.notification_card_seconds).startAnimation(animation)
    }

    private fun stopPendingTimerAnimation() {
        itemView.findViewById<TextView>(R.id.notification_card_minutes).clearAnimation()
        itemView.findViewById<TextView>(R.id.notification_card_seconds).clearAnimation()
    }

    /**
     * Resets the card to its active layout first, because a recycled holder may still show the
     * expired layout from an earlier item.
     */
    private fun setNotificationTimer(notification: NotificationEnterpriseLottery) {
        timer?.cancel()

        itemView.findViewById<LinearLayout>(R.id.notification_card_time_earning_layout).visibility = View.VISIBLE
        itemView.findViewById<LinearLayout>(R.id.notification_card_status_layout).visibility = View.VISIBLE
        itemView.findViewById<LinearLayout>(R.id.notification_card_expired_layout).visibility = View.GONE

        if (notification.closes_at.isBlank()) {
            startPendingTimerAnimation()
        } else {
            stopPendingTimerAnimation()
            // Example: if this returns 90000, a timer for 90 s with 1000 ms steps is started.
            val countdownMillis = notification.getDurationMillis()
            // When the duration is zero or negative, no timer is started, the old reference is
            // dropped and the card shows the expired layout.
            if (countdownMillis > 0L) {
                val minText = itemView.findViewById<TextView>(R.id.notification_card_minutes)
                val secText = itemView.findViewById<TextView>(R.id.notification_card_seconds)
                startTimer(countdownMillis, minText, secText)
            } else {
                stopTimer()
                expireNotification()
            }
        }
        // The old subscription is always disposed. A new one is made only when there is an end
        // time, so a card with a blank closes_at never reacts to expiry.
        countdownExpiredDisposable?.dispose()
        if (notification.closes_at.isNotBlank()) {
            countdownExpiredDisposable = getCountdownExpiredObserver()
                .subscribe({
                    if (it) {
                        expireNotification()
                    }
                }, {})
        }
    }

    /**
     * Cancels the timer but keeps its reference, then hides the time and status rows and shows the
     * expired row.
     */
    private fun expireNotification() {
        timer?.cancel()
        itemView.findViewById<LinearLayout>(R.id.notification_card_time_earning_layout).visibility = android.view.View.GONE
        itemView.findViewById<LinearLayout>(R.id.notification_card_status_layout).visibility = android.view.View.GONE
        itemView.findViewById<LinearLayout>(R.id.notification_card_expired_layout).visibility = android.view.View.VISIBLE
    }

    private fun startTimer(
        countDownMillis: Long,
        minText: TextView,
        secText: TextView
    ) {
        // Built with a 1000 ms interval and receives both text views and the shared subject that
        // the expiry subscription listens to.
        timer = CountdownTimerUtil(countDownMillis, 1000L, minText, secText, countdownExpiredPublisher)
        timer?.start()
    }

    /**
     * Unlike expireNotification, this also clears the reference, so the cancel at the next rebind
     * does nothing.
     */
    private fun stopTimer() {
        timer?.cancel()
        timer = null
    }

}
