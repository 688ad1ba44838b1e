/*
 * Holds references to the views of the viewholder_notification_list_card layout: text, image, card
 * and linear-layout views for one notification card. It also holds a
 * NotificationListViewHolder.Data in mData. Each view is passed in through the constructor and
 * kept in a public final field, so callers read the views directly. setData is abstract, so a
 * concrete subclass decides how new data reaches the views. The static inflate and bind methods
 * pass the work to ViewDataBinding with R.layout.viewholder_notification_list_card and cast the
 * result to this type.
 */
package com.mirenix.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mirenix.driver.R;
import com.mirenix.driver.ui.viewholder.NotificationListViewHolder;

public abstract class ViewholderNotificationListCardBinding extends ViewDataBinding {


    /**
     * These view fields carry no nullness annotation; each holds exactly what the constructor
     * received.
     */
    public final LinearLayout divider;
    public final LinearLayout earningsLayout;
    public final TextView notificationCardAddress;
    public final TextView notificationCardDistance;
    public final TextView notificationCardEarnings;
    public final LinearLayout notificationCardExpiredLayout;
    public final TextView notificationCardMinutes;
    public final TextView notificationCardName;
    public final TextView notificationCardParcels;
    public final LinearLayout notificationCardRateLayout;
    public final ImageView notificationCardRateVehicleImage;
    public final TextView notificationCardSeconds;
    public final TextView notificationCardStatus;
    public final LinearLayout notificationCardStatusLayout;
    public final LinearLayout notificationCardTimeEarningLayout;
    public final LinearLayout notificationCardTitleLayout;
    public final CardView notificationCardview;
    public final ImageView notificationExpireIcon;
    public final TextView notificationExpireLabel;
    public final ImageView notificationTimerIcon;
    public final LinearLayout rateEstimateLayout;
    public final LinearLayout rootCardContent;
    public final LinearLayout timeLayout;
    @Bindable
    protected NotificationListViewHolder.Data mData;

    protected ViewholderNotificationListCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout divider
        , LinearLayout earningsLayout
        , TextView notificationCardAddress
        , TextView notificationCardDistance
        , TextView notificationCardEarnings
        , LinearLayout notificationCardExpiredLayout
        , TextView notificationCardMinutes
        , TextView notificationCardName
        , TextView notificationCardParcels
        , LinearLayout notificationCardRateLayout
        , ImageView notificationCardRateVehicleImage
        , TextView notificationCardSeconds
        , TextView notificationCardStatus
        , LinearLayout notificationCardStatusLayout
        , LinearLayout notificationCardTimeEarningLayout
        , LinearLayout notificationCardTitleLayout
        , CardView notificationCardview
        , ImageView notificationExpireIcon
        , TextView notificationExpireLabel
        , ImageView notificationTimerIcon
        , LinearLayout rateEstimateLayout
        , LinearLayout rootCardContent
        , LinearLayout timeLayout
        ) {
        // Passes the observable slot count up, then stores each view argument in turn with no
        // checks. Because many arguments share a type, a caller that swaps two of the same type
        // will compile but wire the wrong fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.earningsLayout = earningsLayout;
        this.notificationCardAddress = notificationCardAddress;
        this.notificationCardDistance = notificationCardDistance;
        this.notificationCardEarnings = notificationCardEarnings;
        this.notificationCardExpiredLayout = notificationCardExpiredLayout;
        this.notificationCardMinutes = notificationCardMinutes;
        this.notificationCardName = notificationCardName;
        this.notificationCardParcels = notificationCardParcels;
        this.notificationCardRateLayout = notificationCardRateLayout;
        this.notificationCardRateVehicleImage = notificationCardRateVehicleImage;
        this.notificationCardSeconds = notificationCardSeconds;
        this.notificationCardStatus = notificationCardStatus;
        this.notificationCardStatusLayout = notificationCardStatusLayout;
        this.notificationCardTimeEarningLayout = notificationCardTimeEarningLayout;
        this.notificationCardTitleLayout = notificationCardTitleLayout;
        this.notificationCardview = notificationCardview;
        this.notificationExpireIcon = notificationExpireIcon;
        this.notificationExpireLabel = notificationExpireLabel;
        this.notificationTimerIcon = notificationTimerIcon;
        this.rateEstimateLayout = rateEstimateLayout;
        this.rootCardContent = rootCardContent;
        this.timeLayout = timeLayout;
    }
    //getters & abstract setters
    public abstract void setData(@Nullable com.mirenix.driver.ui.viewholder.NotificationListViewHolder.Data Data);
    @Nullable
    public com.mirenix.driver.ui.viewholder.NotificationListViewHolder.Data getData() {
        // Returns null until data has been set.
        return mData;
    }
    //static methods
    @NonNull
    public static ViewholderNotificationListCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates under root, which may be null, and attaches only when attachToRoot is true; the
        // default component is used.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderNotificationListCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ViewholderNotificationListCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_notification_list_card, root, attachToRoot, component));
    }
    @NonNull
    public static ViewholderNotificationListCardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default component and inflates with no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderNotificationListCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, no parent's layout parameters are applied to the
        // card's root view.
        return ((ViewholderNotificationListCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_notification_list_card, null, false, component));
    }
    @NonNull
    public static ViewholderNotificationListCardBinding bind(@NonNull android.view.View view) {
        // For a view already inflated from this layout, such as a recycled list item; binding goes
        // through the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderNotificationListCardBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which layout the given view must come from.
        return ((ViewholderNotificationListCardBinding) bind(component, view, R.layout.viewholder_notification_list_card));
    }
}
