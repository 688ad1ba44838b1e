/*
 * Data-binding adapters that connect custom XML attributes to view setters. The binding library
 * picks an adapter by attribute name and value type, so several functions share one attribute.
 * Image loading goes through UIUtils, list data goes to adapters that implement BindableAdapter,
 * and each other adapter passes its value straight to the matching view property.
 */
package com.mirenix.driver.utils

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.github.gcacace.signaturepad.views.SignaturePad
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputLayout
import com.mirenix.driver.R
import com.mirenix.driver.ui.adapter.BindableAdapter

@BindingAdapter("errorText")
fun TextInputLayout.setErrorMessage(errorMessage: String?) {
    error = errorMessage
}

@BindingAdapter("onPageChangeListener")
fun ViewPager.setOnPageChangeListenerBinding(listener: ViewPager.OnPageChangeListener) {
    // Clearing first keeps one listener when the binding runs again, instead of adding another
    // each time.
    clearOnPageChangeListeners()
    addOnPageChangeListener(listener)
}

/**
 * If the adapter is missing or is not a BindableAdapter, the safe cast yields null and the data is
 * dropped without error.
 */
@BindingAdapter("data")
fun <T> RecyclerView.setRecyclerViewData(data: T) {
    (adapter as? BindableAdapter<T>)?.setData(data)
}

@BindingAdapter("adapter")
fun <VH: RecyclerView.ViewHolder> RecyclerView.setRecyclerViewAdapter(newAdapter: RecyclerView.Adapter<VH>) {
    setAdapter(null)
    setAdapter(newAdapter)
}

@BindingAdapter("driverPhoto")
fun ImageView.setImage(url: String?) {
    // The url may be null; the profile placeholder drawable is passed along with it.
    UIUtils.setImageFromUrl(
        this,
        url,
        R.drawable.ic_profile_placeholder,
        context = context
    )
}

@BindingAdapter("android:src")
fun ImageView.setImage(resource: Int) {
    setImageResource(resource)
}

@BindingAdapter("scanIndicator")
fun ImageView.setCompatImage(drawable: Drawable?) {
    setImageDrawable(drawable)
}

@BindingAdapter("colorFilter")
fun ImageView.setColourFilter(resource: Int) {
    // -1 means "no filter"; any other value is a color resource id resolved through the view's
    // context.
    if (resource == -1) {
        clearColorFilter()
    } else {
        setColorFilter(
            ContextCompat.getColor(
                context,
                resource
            )
        )
    }
}

@BindingAdapter("android:background")
fun TextView.setBGColor(resource: Int) {
    // The value goes straight to setBackgroundColor as a color int, not as a resource id, unlike
    // colorFilter.
    setBackgroundColor(resource)
}

/**
 * Shares android:background with the Int version; a Drawable value selects this one, and a null
 * value is passed through.
 */
@BindingAdapter("android:background")
fun TextView.setBGDrawableTextView(resource: Drawable?) {
    setBackground(resource)
}

@BindingAdapter("android:background")
fun Button.setBGDrawableButton(resource: Drawable?) {
    setBackground(resource)
}

@BindingAdapter("android:textColor")
fun Button.setTextColorOverride(resource: ColorStateList) {
    setTextColor(resource)
}

@BindingAdapter("backgroundTint")
fun FloatingActionButton.setBGDrawable(resource: ColorStateList) {
    backgroundTintList = resource
}

@BindingAdapter("bgColorStateList")
fun AppCompatButton.setBGColorStateList(colorStateList: ColorStateList) {
    supportBackgroundTintList = colorStateList
}

@BindingAdapter("signaturePadListener")
fun SignaturePad.setSigningListener(listener: SignaturePad.OnSignedListener) {
    setOnSignedListener(listener)
}

/**
 * Expects a drawable resource id.
 */
@BindingAdapter("flavorLogo")
fun ImageView.setFlavorLogo(logoID: Int) {
    setImageResource(logoID)
}
