/*
 * Shows driver statement items in a RecyclerView, one row per item. Either setData overload
 * replaces the whole list and redraws every row, and each row is bound by handing its item to the
 * view holder.
 */
package com.mirenix.driver.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.mirenix.driver.data.command.response.DriverStatementItem
import com.mirenix.driver.ui.viewholder.StatementDetailViewHolder

class StatementDetailAdapter : RecyclerView.Adapter<StatementDetailViewHolder>(), BindableAdapter<Any> {

    private var statementDetailItems: List<DriverStatementItem> = listOf()

    override fun setData(data: Any) {
        // The cast is unchecked: a non-list argument throws here, but a list of another element
        // type fails only when a row is bound.
        setData(data as List<DriverStatementItem>)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatementDetailViewHolder {
        return StatementDetailViewHolder.createViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return statementDetailItems.size
    }

    override fun onBindViewHolder(holder: StatementDetailViewHolder, position: Int) {
        holder.bind(statementDetailItems[position])
    }

    fun setData(data: List<DriverStatementItem>) {
        statementDetailItems = data
        notifyDataSetChanged()
    }

}
