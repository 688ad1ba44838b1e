/*
 * Exposes a driver statement to data binding: a response passed to setDriverStatementResponse is
 * stored, and notifyChange makes bound views re-read the item list and the two balance strings.
 * Until a response arrives, or after init clears it, the list is empty and each balance shows the
 * dash placeholder resource under its label.
 */
package com.mirenix.driver.ui.viewModel

import android.content.Context

import androidx.databinding.Bindable

import com.mirenix.driver.R
import com.mirenix.driver.business.service.BrandingService
import com.mirenix.driver.business.service.DriverService
import com.mirenix.driver.data.command.response.DriverStatementItem
import com.mirenix.driver.data.command.response.DriverStatementResponse
import com.mirenix.driver.ui.adapter.StatementDetailAdapter

class StatementDetailViewModel(
    private val appContext: Context,
     val driverService: DriverService,
    brandingService: BrandingService
) : BaseViewModel(brandingService) {

    private var driverStatementResponse: DriverStatementResponse? = null

    @get:Bindable
    val adapter = StatementDetailAdapter()

    fun setDriverStatementResponse(driverStatementResponse: DriverStatementResponse) {
        this.driverStatementResponse = driverStatementResponse
        notifyChange()
    }

    override fun init() {
        driverStatementResponse = null
    }

    @get:Bindable
    val statementDetailItems: List<DriverStatementItem>
        get() = driverStatementResponse?.items ?: emptyList()

    @get:Bindable
    val openingBalance: String
        get() = "Opening\n" + if (driverStatementResponse != null) driverStatementResponse!!.opening_balance.toString() else appContext.getString(
            R.string.dash_placeholder
        )

    @get:Bindable
    val closingBalance: String
        get() = "Closing\n" + if (driverStatementResponse != null) driverStatementResponse!!.closing_balance.toString() else appContext.getString(
            R.string.dash_placeholder
        )
}
