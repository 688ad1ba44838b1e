/*
 * Registers the app's view models in a Kodein container, for use by the screens that retrieve
 * them. Each binding is a singleton held only through a weak reference. A view model lives as long
 * as something else keeps a strong reference to it, and any retrieval made in that time returns
 * the same object. Once it is garbage collected, the next retrieval builds a fresh one. Each
 * constructor argument is resolved by type from bindings that must exist in the Kodein this module
 * is imported into.
 */
package com.mirenix.driver.business.di

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import org.kodein.di.weakReference

/**
 * Kept as a builder lambda rather than a Kodein.Module, so callers apply it inside their own
 * Kodein builder block, where each bind() is registered. Binding the same view model type again
 * elsewhere without override would fail when the container is built.
 */
val viewModelModule: Kodein.Builder.() -> Unit =
            {
                bind() from singleton(ref = weakReference) {
                            // bind() takes its bound type from the provider's return type, so the
                            // view model is retrieved by its concrete class.
                            BookmarkBatchesViewModel(instance())
                        }
                bind() from singleton(ref = weakReference) {
                            // Each instance() infers its type from the matching constructor
                            // parameter. Adding a constructor parameter without a default needs
                            // another instance() call here; reordering parameters does not.
                            ActiveOrderViewModel(instance(), instance(), instance(), instance(), instance())
                        }
                bind() from singleton(ref = weakReference) {
                            ActiveOrdersViewModel(instance(), instance(), instance())
                        }
                bind() from singleton(ref = weakReference) {
                            AddWalletViewModel(instance(), instance(), instance())
                        }
                bind() from singleton(ref = weakReference) {
                            AllStagesViewModel(instance(), instance(), instance(), instance(), instance())
                        }
                bind() from singleton(ref = weakReference) {
                            BatchDetailsViewModel(instance(), instance(), instance())
                        }
                bind() from singleton(ref = weakReference) {
                            CompleteViewModel(instance(), instance(), instance(), instance(), instance())
                        }
                bind() from singleton(ref = weakReference) {
                            DeviceDetailsViewModel(instance(), instance(), instance())
                        }
                bind() from singleton(ref = weakReference) {
                            EmailVerificationViewModel(instance(), instance(), instance(), instance(), instance(), instance(), instance())
                        }
                bind() from singleton(ref = weakReference) {
                            // No arguments, so this binding resolves nothing else and cannot fail
                            // on a missing dependency.
                            EnableLocationViewModel()
                        }
                bind() from singleton(ref = weakReference) {
                            ForgetPasswordViewModel(instance(), instance(), instance(), instance())
                        }
                bind() from singleton(ref = weakReference) {
                            HomeViewModel(instance(), instance(), instance(), instance(), instance(), instance())
                        }
                bind() from singleton(ref = weakReference) {
                            // Resolution is lazy, so a missing binding for any of these arguments
                            // surfaces only on the first retrieval of this view model, not at
                            // container build time.
                            InitialViewModel(instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance())
                        }
                bind() from singleton(ref = weakReference) {
                            LoginViewModel(instance(), instance(), instance(), instance(), instance(), instance())
                        }
                bind() from singleton(ref = weakReference) {
                            MainViewModel(instance(), instance(), instance(), instance(), instance(), instance(), instance())
                        }
                bind() from singleton(ref = weakReference) {
                            MessageViewModel(instance())
                        }
                bind() from singleton(ref = weakReference) {
                            MilestoneViewModel(instance())
                        }
                bind() from singleton(ref = weakReference) {
                            OutForDeliveryViewModel(instance(), instance(), instance(), instance(), instance())
                        }
                bind() from singleton(ref = weakReference) {
                            PerformanceViewModel(instance(), instance(), instance(), instance())
                        }
                bind() from singleton(ref = weakReference) {
                            PickUpViewModel(instance(), instance(), instance(), instance(), instance())
                        }
                bind() from singleton(ref = weakReference) {
                            PinVerificationViewModel(instance(), instance(), instance(), instance(), instance(), instance(), instance())
                        }
                bind() from singleton(ref = weakReference) {
                            PrivilegesViewModel(instance(), instance(), instance(), instance())
                        }
                bind() from singleton(ref = weakReference) {
                            // Two screens obtaining this view model while either still holds it
                            // share one instance and its state.
                            ProfileViewModel(instance(), instance(), instance(), instance(), instance(), instance(), instance())
                        }
            }
