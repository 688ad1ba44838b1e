/*
 * Holds a signer's name, relationship, drawn bitmap and uploadable signature URL.
 */
package com.mirenix.driver.ui.model

import android.graphics.Bitmap

/**
 * The bitmap's backing field is JVM transient, so serializers that honour it skip the bitmap.
 */
data class SignatureData(
    val name: String,
    val relationship: String,
    @Transient val signatureBitmap: Bitmap? = null,
    var signature_url: String? = null
)
