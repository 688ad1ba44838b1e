/*
 * Builds a RestClient from the Android Resources bound in the container, looked up when the lambda
 * runs.
 */
package com.mirenix.driver.business.di

import android.content.res.Resources

import com.mirenix.driver.data.client.RestClient

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal val RestClientFactory: (NoArgSimpleBindingKodein<Any?>).() -> RestClient = {
    RestClient(instance<Resources>())
}
