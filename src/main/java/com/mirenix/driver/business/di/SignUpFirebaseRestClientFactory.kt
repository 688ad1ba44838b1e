/*
 * Builds a SignUpFirebaseRestClient around the container's Android Resources, looked up by type
 * each time Kodein invokes this lambda.
 */
package com.mirenix.driver.business.di

import android.content.res.Resources

import com.mirenix.driver.data.client.SignUpFirebaseRestClient

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal val SignUpFirebaseRestClientFactory: (NoArgSimpleBindingKodein<Any?>).() -> SignUpFirebaseRestClient = {
    SignUpFirebaseRestClient(instance<Resources>())
}
