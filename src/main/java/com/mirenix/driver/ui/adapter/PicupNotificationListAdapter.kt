/*
 * Binds a Firebase-backed list of lottery notifications to rows and reports back through
 * NotificationListener. It tells the listener whether the list is empty each time data changes,
 * and turns a row click into the child's database key, which it passes along with the driver id
 * and the row title. The earnings flag is applied when a row binds.
 */
package com.mirenix.driver.ui.adapter

import android.view.ViewGroup
import com.firebase.ui.database.FirebaseRecyclerAdapter
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.mirenix.driver.data.model.NotificationEnterpriseLottery
import com.mirenix.driver.ui.viewholder.NotificationListViewHolder

class PicupNotificationListAdapter(
        private val driverId: String,
        private var showEarnings: Boolean,
        private val notificationListener: NotificationListener,
        options: FirebaseRecyclerOptions<NotificationEnterpriseLottery>
) : FirebaseRecyclerAdapter<NotificationEnterpriseLottery, NotificationListViewHolder>(options) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationListViewHolder {
        return NotificationListViewHolder.createViewHolder(parent)
    }

    override fun onBindViewHolder(holder: NotificationListViewHolder, position: Int, model: NotificationEnterpriseLottery) {
        holder.onBind(model, showEarnings) { pos, title -> onItemClick(pos, title!!) }
    }

    override fun onDataChanged() {
        // Reports emptiness before the base class handles the change, so the listener can switch
        // to an empty state.
        notificationListener.updateListForEmpty(itemCount == 0)
        super.onDataChanged()
    }

    fun setShowEarnings(showEarnings: Boolean) {
        // Does not rebind existing rows; only rows bound afterwards use the new value.
        this.showEarnings = showEarnings
    }

    fun onItemClick(position: Int, title: String) {
        // Ignores clicks whose position no longer exists, for example after the list shrank before
        // the callback ran.
        if (position < itemCount) {
            val ref = getRef(position)
            val key = ref.key
            // A null key gives the user a toast instead of opening the detail.
            if (key != null) {
                notificationListener.openNotificationDetail(key, driverId, title)
            } else {
                notificationListener.showToast()
            }
        }
    }

    interface NotificationListener {
        fun updateListForEmpty(isEmpty: Boolean)
        fun showToast()
        fun openNotificationDetail(notificationId: String, driverId: String, title: String)
    }
}
