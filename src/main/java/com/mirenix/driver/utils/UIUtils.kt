package com.mirenix.driver.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.DisplayMetrics
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.core.content.res.ResourcesCompat

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.mirenix.driver.R
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import java.util.regex.Pattern

object UIUtils {
	/**
	 * The resource must resolve to a drawable, otherwise this throws.
	 */
	fun getBitmapDescriptorFromVector(id: Int, w: Int, h: Int, context: Context): BitmapDescriptor {
		val drawable = AppCompatDrawableManager.get().getDrawable(context, id)!!
		return getBitmapDescriptorFromVector(drawable, w, h, context)
	}

	/**
	 * Width and height are in dp. The drawable is drawn turned 90° counter-clockwise about the
	 * centre, so with unequal w and h its corners fall outside the bitmap and are clipped.
	 */
	fun getBitmapDescriptorFromVector(drawable: Drawable, w: Int, h: Int, context: Context): BitmapDescriptor {
		val tH = ViewUtils.dipToPixels(h, context)
		val tW = ViewUtils.dipToPixels(w, context)

		// below line is use to set bounds to our vector drawable.
		drawable.setBounds(0, 0, tW, tH)

		// below line is use to create a bitmap for our
		// drawable which we have added.
		val bitmap: Bitmap = Bitmap.createBitmap(tW, tH, Bitmap.Config.ARGB_8888)

		// below line is use to add bitmap in our canvas.
		val canvas = Canvas(bitmap)
		// The rotation must be set before draw, because it only applies to later drawing.
		canvas.rotate(-90F, bitmap.width / 2F, bitmap.height/ 2F)

		// below line is use to draw our
		// vector drawable in canvas.
		drawable.draw(canvas)

		// after generating our bitmap we are returning a descriptor for it.
		return BitmapDescriptorFactory.fromBitmap(bitmap)
	}

	/**
	 * The icon is always 32x32 dp. When isCollection is set, a picup_green SRC_IN filter is
	 * applied along with the picup_blue tint.
	 */
	fun getDriverMapMarkerIcon(context: Context, isCollection: Boolean): BitmapDescriptor {
		val drawable = AppCompatDrawableManager.get().getDrawable(context, R.drawable.ic_car_top)!!
		val color = ResourcesCompat.getColor(context.resources, R.color.picup_green, null)
		if (isCollection)
			drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
		drawable.setTint(ResourcesCompat.getColor(context.resources, R.color.picup_blue, null))
		return getBitmapDescriptorFromVector(drawable, 32, 32, context)
	}

	fun getBitmapFromVector(drawable: Drawable, w: Int, h: Int, context: Context): Bitmap {
		val tH = ViewUtils.dipToPixels(h, context)
		val tW = ViewUtils.dipToPixels(w, context)

		// below line is use to set bounds to our vector drawable.
		drawable.setBounds(0, 0, tW, tH)

		// below line is use to create a bitmap for our
		// drawable which we have added.
		val bitmap: Bitmap = Bitmap.createBitmap(tW, tH, Bitmap.Config.ARGB_8888)

		// below line is use to add bitmap in our canvas.
		val canvas = Canvas(bitmap)
		// Same turn as the descriptor variant, so bitmaps and map markers line up.
		canvas.rotate(-90F, bitmap.width / 2F, bitmap.height/ 2F)

		// below line is use to draw our
		// vector drawable in canvas.
		drawable.draw(canvas)

		// after generating our bitmap we are returning our bitmap.
		return bitmap
	}

	fun getBitmapFromLayerDrawable(drawable: LayerDrawable): Bitmap {
		// Always 50x50 pixels whatever the density. The bounds follow the canvas so every layer
		// fills it.
		val bitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)
		val canvas = Canvas(bitmap)
		drawable.setBounds(0, 0, canvas.width, canvas.height)
		drawable.draw(canvas)
		return bitmap
	}
	/**
	 * fit() scales to the view's measured size, so the load waits for layout. A null url makes no
	 * request and leaves the placeholder in place.
	 */
	fun setImageFromUrl(imgView: ImageView, url: String?, backupImageResource: Int, context: Context) {
		val p = Picasso.get()
		p.setLoggingEnabled(true)
		Picasso.get()
			.load(url)
			.placeholder(AppCompatDrawableManager.get().getDrawable(context, backupImageResource))
			.fit()
			.into(imgView, object : Callback {
				override fun onSuccess() {
				}

				override fun onError(e: Exception) {
				}
			})
	}
	/**
	 * Group 1 is the image subtype and group 2 the base64 payload. It is compiled on first use.
	 */
	val base64Pattern: Pattern by lazy { "data:image\\/([a-zA-Z]*);base64,(.*)".toPattern() }

	/**
	 * Scales by densityDpi/160 and truncates, e.g. 10 dp at 480 dpi gives 30.
	 */
	fun dpiToPixel(dp: Float, context: Context): Int {
		return (dp * (context.resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat())).toInt()
	}
}
