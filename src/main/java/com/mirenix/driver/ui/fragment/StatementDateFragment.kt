/*
 * Lets the user choose a start and an end date for a statement and then opens the statement detail
 * screen for that range. The view model drives the screen through two subjects. One carries a
 * Boolean that chooses which date picker to show. The other asks the fragment to navigate. Each
 * picker opens on the view model's current date for that end of the range, or on today when none
 * is set, and passes the picked day back to the view model as a day string.
 */
package com.mirenix.driver.ui.fragment

import android.app.DatePickerDialog
import android.app.DatePickerDialog.OnDateSetListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.databinding.DataBindingUtil
import com.mirenix.driver.R
import com.mirenix.driver.databinding.FragmentStatementDateBinding
import com.mirenix.driver.ui.activity.StatementActivity
import com.mirenix.driver.ui.viewModel.StatementDateViewModel
import com.mirenix.driver.utils.DateTimeUtils
import java.util.Calendar
import org.kodein.di.generic.instance

class StatementDateFragment : BaseMVVMFragment<StatementDateViewModel, StatementActivity>() {

    /**
     * Resolved lazily from the Kodein container the first time it is read, and bound into the
     * layout in onCreateView.
     */
    override val viewModel: StatementDateViewModel by instance()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding: FragmentStatementDateBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_statement_date,
            container,
            false
        )
        binding.viewModel = viewModel
        // The header and back button are set again each time the view is created, so returning
        // from the detail screen restores them.
        baseActivity?.setHeader(R.string.statement)
        baseActivity?.showHideBack(true)
        return binding.root
    }

    override fun setupListeners() {
        // Both subscriptions go into rxSubs, the fragment's shared subscription holder.
        rxSubs.add(
            viewModel
                .goStatementDetailPublishSubject
                .subscribe { goStatementDetail() }
        )

        // true opens the start date picker, false the end date picker
        rxSubs.add(
            viewModel
                .showDatePickerPublishSubject
                .subscribe {
                    if (it) {
                        onStartDateClick()
                    } else {
                        onEndDateClick()
                    }
                }
        )
    }

    private fun showDatePicker(date: String?, dateSetListener: OnDateSetListener) {
        // The dialog needs a context, so nothing is shown while the fragment is detached.
        if (context != null) {
            val calendar =
                Calendar.getInstance().apply {
                    // A null date falls back to today's day string, and both go through the same
                    // DateTimeUtils.getDate parsing.
                    time = DateTimeUtils.getDate(date ?: DateTimeUtils.getCurrentDay())
                }

            // Calendar.MONTH is zero-based, as DatePickerDialog expects, so January passes as 0
            // with no conversion.
            DatePickerDialog(
                context!!,
                dateSetListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
    }

    fun onStartDateClick() {
        showDatePicker(viewModel.startDate, object : OnDateSetListener {
            override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
                // Only the year, month and day are overwritten, so the current time of day is
                // kept; getDayString turns the result into the day format the view model stores.
                val calendar = Calendar.getInstance().apply {
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, month)
                    set(Calendar.DAY_OF_MONTH, day)
                }
                viewModel.startDateSelected(DateTimeUtils.getDayString(calendar.time))
            }
        })
    }

    fun onEndDateClick() {
        showDatePicker(viewModel.endDate, object : OnDateSetListener {
            override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
                val calendar = Calendar.getInstance().apply {
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, month)
                    set(Calendar.DAY_OF_MONTH, day)
                }
                viewModel.endDateSelected(DateTimeUtils.getDayString(calendar.time))
            }
        })
    }

    private fun goStatementDetail() {
        // Both dates must be set before navigation is requested, or the non-null assertions throw;
        // replacing R.id.content and adding to the back stack lets Back return to this picker.
        fragmentManager!!.beginTransaction()
            .replace(
                R.id.content,
                StatementDetailFragment.newInstance(
                    viewModel.startDate!!,
                    viewModel.endDate!!
                ),
                StatementDetailFragment.TAG
            )
            .addToBackStack(null)
            .commit()
    }

    override val screenNameRes: Int get() = R.string.screen_statement

    companion object {
        /**
         * Computed once on first access and used as the fragment tag.
         */
        val TAG: String by lazy { StatementDateFragment::class.java.simpleName }
    }
}
