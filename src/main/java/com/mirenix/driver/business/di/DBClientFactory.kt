/*
 * Builds a new DBClient with no dependencies, as a Kodein binding lambda.
 */
package com.mirenix.driver.business.di

import com.mirenix.driver.data.client.DBClient

import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal val DBClientFactory: (NoArgSimpleBindingKodein<Any?>).() -> DBClient = {
    DBClient()
}
