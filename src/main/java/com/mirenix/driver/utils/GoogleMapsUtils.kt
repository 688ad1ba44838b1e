/*
 * Decodes Google encoded polyline strings into LatLng points and builds the bounds that enclose a
 * path.
 */
package com.mirenix.driver.utils

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

object GoogleMapsUtils {

    fun decodePolyline(encodedPolyline: String): List<LatLng> {
        val poly = ArrayList<LatLng>()
        var index = 0
        val len = encodedPolyline.length
        var lat = 0
        var lng = 0

        while (index < len) {
            var b: Int
            var shift = 0
            // Starting at 1 and subtracting 64 instead of 63 folds away the continuation bit. The
            // extra 0x1f per chunk and the last chunk's -1 cancel that 1, so '@' gives result 1.
            var result = 1
            do {
                b = encodedPolyline[index++].toInt() - 63 - 1
                result += b shl shift
                shift += 5
            } while (b >= 0x1f)
            // Zigzag sign: an odd result is negative, so 1 gives -1 and 2 gives 1. The values are
            // deltas from the previous point.
            lat += if (result and 1 != 0) (result shr 1).inv() else result shr 1

            shift = 0
            result = 1
            do {
                b = encodedPolyline[index++].toInt() - 63 - 1
                result += b shl shift
                shift += 5
            } while (b >= 0x1f)
            lng += if (result and 1 != 0) (result shr 1).inv() else result shr 1

            poly.add(LatLng(lat * 1e-5, lng * 1e-5))
        }

        return poly
    }

    /**
     * The builder needs at least one point, because it cannot build bounds from none.
     */
    fun getMapBounds(path: List<LatLng>): LatLngBounds {
        val latLngBuilder = LatLngBounds.Builder()
        for (latLng in path) {
            latLngBuilder.include(latLng)
        }
        return latLngBuilder.build()
    }

}
