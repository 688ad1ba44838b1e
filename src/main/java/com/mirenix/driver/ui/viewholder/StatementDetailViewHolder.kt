/*
 * Shows one statement entry as a row in a RecyclerView. createViewHolder inflates the row layout
 * through data binding. bind wraps the item in a Data object and hands it to the binding. The
 * layout then reads Data's getters, which work out each display string from the item every time
 * they are read. Data holds a Context so that the amount and balance can be formatted through
 * string resources.
 */
package com.mirenix.driver.ui.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.mirenix.driver.R
import com.mirenix.driver.data.command.response.DriverStatementItem
import com.mirenix.driver.databinding.ViewholderStatementDetailBinding
import com.mirenix.driver.utils.DateTimeUtils

class StatementDetailViewHolder(
    private val binding: ViewholderStatementDetailBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * attachToRoot is false because RecyclerView adds the row to the parent itself, and a view
         * that already has a parent cannot be added again.
         */
        fun createViewHolder(parent: ViewGroup): StatementDetailViewHolder {
            return StatementDetailViewHolder(
                DataBindingUtil
                    .inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.viewholder_statement_detail,
                        parent,
                        false
                    )
            )
        }
    }

    fun bind(
        driverStatementItem: DriverStatementItem
    ) {
        // A fresh Data replaces the old one on every bind. No executePendingBindings call follows,
        // so the views refresh on the binding's next scheduled pass.
        binding.data = Data(binding.root.context, driverStatementItem)
    }

    class Data(
        private val context: Context,
        private val driverStatementItem: DriverStatementItem
    ) : BaseObservable() {

        /**
         * A null client falls back to fixed text written here rather than to a string resource.
         */
        @get:Bindable
        val client: String
            get() = driverStatementItem.client ?: "No Client Found"

        @get:Bindable
        val reason: String
            get() = driverStatementItem.reason

        /**
         * The timestamp is turned into a date and then into a day string. Nothing is cached, so
         * this runs again on every read.
         */
        @get:Bindable
        val date: String
            get() = DateTimeUtils.getDayString(
                DateTimeUtils.getDate(
                    driverStatementItem.timestamp
                )
            )

        /**
         * The amount is the format argument of R.string.amount, so how it looks depends on the
         * placeholder in that resource.
         */
        @get:Bindable
        val amount: String
            get() = context.getString(
                R.string.amount,
                driverStatementItem.amount
            )

        @get:Bindable
        val balance: String
            get() = context.getString(
                R.string.balance,
                driverStatementItem.balance
            )

    }

}
