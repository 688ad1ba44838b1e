/*
 * Carries optional branding text, colour and logo URL values; every field is nullable, so readers
 * must handle absence.
 */
package com.mirenix.driver.data.command.response

data class BrandingResponse (
    val description: String?,
    val logo_url: String?,
    val primary_color: String?,
    val secondary_color: String?,
    val text_color: String?,
    val collection_sms_text : String?,
    val delivery_sms_text : String?
)
