/*
 * Lets the user choose a statement date range, either through the today, this-week and this-month
 * shortcuts or by picking start and end dates individually. Private flags record which shortcut
 * produced the current dates. The button-state properties expose these flags and are tied to the
 * date fields for refreshing. validate() forces empty strings so blank-date errors appear, then
 * emits on goStatementDetailPublishSubject if both dates pass.
 */
package com.mirenix.driver.ui.viewModel

import androidx.databinding.Bindable
import com.mirenix.driver.BR
import com.mirenix.driver.business.service.BrandingService
import com.mirenix.driver.utils.DateTimeUtils
import com.mirenix.driver.utils.ValidationUtils
import io.reactivex.subjects.PublishSubject

class StatementDateViewModel(brandingService: BrandingService) : BaseViewModel(brandingService) {
    val goStatementDetailPublishSubject = PublishSubject.create<Int>()!!
    val showDatePickerPublishSubject = PublishSubject.create<Boolean>()!!

    @get:Bindable
    var startDate: String? = null
        set(startDate) {
            field = startDate
            notifyPropertyChanged(BR.startDate)
        }

    @get:Bindable
    var endDate: String? = null
        set(endDate) {
            field = endDate
            notifyPropertyChanged(BR.endDate)
        }

    /**
     * At most one of these flags is true at a time; every method that sets dates also resets all
     * three.
     */
    private var todayClicked: Boolean = false
    private var weekClicked: Boolean = false
    private var monthClicked: Boolean = false

    override fun init() {
        startDate = null
        endDate = null
        todayClicked = false
        weekClicked = false
        monthClicked = false
    }

    fun onTodayClick() {
        startDate = DateTimeUtils.getCurrentDay()
        endDate = startDate
        todayClicked = true
        weekClicked = false
        monthClicked = false
    }

    fun onThisWeekClick() {
        // The offset is -604,800,000 ms, that is, seven days of 86,400,000 ms each, back from now.
        // The end date is today.
        startDate = DateTimeUtils.getDayString(DateTimeUtils.getDate(DateTimeUtils.getFutureDateTime(-604_800_000L)))
        endDate = DateTimeUtils.getCurrentDay()
        todayClicked = false
        weekClicked = true
        monthClicked = false
    }

    fun onThisMonthClick() {
        // 2,419,200,000 ms is 28 days, so this range reaches four weeks back.
        startDate = DateTimeUtils.getDayString(DateTimeUtils.getDate(DateTimeUtils.getFutureDateTime(-2_419_200_000L)))
        endDate = DateTimeUtils.getCurrentDay()
        todayClicked = false
        weekClicked = false
        monthClicked = true
    }

    fun onStartDateClick() {
        // true tells the subscriber that the pick is for the start date; onEndDateClick sends
        // false.
        showDatePickerPublishSubject.onNext(true)
    }

    /**
     * A manual pick clears all shortcut flags, so no button-state property stays true.
     */
    fun startDateSelected(startDate: String) {
        this.startDate = startDate
        todayClicked = false
        weekClicked = false
        monthClicked = false
    }

    fun onEndDateClick() {
        showDatePickerPublishSubject.onNext(false)
    }

    fun endDateSelected(endDate: String) {
        this.endDate = endDate
        todayClicked = false
        weekClicked = false
        monthClicked = false
    }

    /**
     * Lists both dates as dependencies because the flags never notify on their own; these values
     * refresh only when a date setter fires.
     */
    @get:Bindable("startDate", "endDate")
    val todayButtonClicked: Boolean
        get() = todayClicked

    @get:Bindable("startDate", "endDate")
    val thisWeekButtonClicked: Boolean
        get() = weekClicked

    @get:Bindable("startDate", "endDate")
    val thisMonthButtonClicked: Boolean
        get() = monthClicked

    @get:Bindable("startDate")
    val startDateError: String?
        get() {
            return startDate?.let {
                ValidationUtils.notBlank(it)
            }
        }

    @get:Bindable("endDate")
    val endDateError: String?
        get() {
            return endDate?.let {
                ValidationUtils.notBlank(it)
            }
        }

    fun validate() {
        // Turning null into an empty string lets notBlank report dates that were never chosen.
        this.startDate = this.startDate ?: ""
        this.endDate = this.endDate ?: ""
        notifyChange()
        if (startDateError == null && endDateError == null) {
            goStatementDetailPublishSubject.onNext(0)
        }
    }

}
