/*
 * Loads and shows the statement for a date range that newInstance puts into the fragment's
 * arguments. onCreateView reads both dates back. When both are present, it binds the view model,
 * sets up the list and starts the load. The load subscribes to driverService.getStatement on the
 * IO scheduler, hands the response to the view model on the main thread and hides the loading
 * indicator on success and on error. If either date is missing, a toast is shown and no view is
 * created.
 */
package com.mirenix.driver.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirenix.driver.R
import com.mirenix.driver.databinding.FragmentStatementDetailBinding
import com.mirenix.driver.ui.activity.StatementActivity
import com.mirenix.driver.ui.viewModel.StatementDetailViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.kodein.di.generic.instance

class StatementDetailFragment : BaseMVVMFragment<StatementDetailViewModel, StatementActivity>() {

    override val viewModel: StatementDetailViewModel by instance()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentStatementDetailBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_statement_detail,
            container,
            false
        )
        // Arguments are null when the fragment was not built through newInstance, so both dates
        // are null and the error branch runs.
        val startDate: String? = arguments?.getString(START_DATE)
        val endDate: String? = arguments?.getString(END_DATE)
        if (startDate != null && endDate != null) {
            binding.viewModel = viewModel
            binding.statementDetailRecycler.layoutManager = LinearLayoutManager(context)
            getStatement(startDate, endDate)
            baseActivity?.setHeader(R.string.statement)
            return binding.root
        } else {
            Toast.makeText(
                context,
                context?.getString(R.string.statement_no_dates_error),
                Toast.LENGTH_LONG
            ).show()
            // Returning null leaves the fragment without a view.
            return null
        }
    }

    private fun getStatement(startDate: String, endDate: String) {
        // Shown before subscribing, and each callback below hides it again.
        showLoading()

        rxSubs.add(
            viewModel
                .driverService
                .getStatement(startDate, endDate)!!
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The response goes to the view model, which backs the bound statement list.
                    viewModel.setDriverStatementResponse(it)
                    hideLoading()
                }, {
                    hideLoading()
                    // The error text uses the throwable's message, which may be null.
                    showMessage("Error: ${it.message}")
                })
        )
    }

    override fun setupListeners() {
    }

    override val screenNameRes: Int get() = R.string.screen_statement

    companion object {
        val TAG: String by lazy { StatementDetailFragment::class.java.simpleName }

        /**
         * Both keys are shared by newInstance and onCreateView, so they must stay the same in both
         * places.
         */
        private const val START_DATE = "START_DATE"
        private const val END_DATE = "END_DATE"

        fun newInstance(startDate: String, endDate: String) =
            StatementDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(START_DATE, startDate)
                    putString(END_DATE, endDate)
                }
            }
    }
}
