/*
 * Registers the app's view models in a named Kodein module, each bound as a singleton, so the
 * container builds one on its first request and returns that same instance to every later caller.
 * Some bindings call the constructor directly, and Kodein fills each instance() argument from
 * whatever binding matches that parameter's type. Others hand the binding context to a helper
 * function whose return value becomes the cached instance. Dependencies must come from other
 * modules imported into the same container.
 */
package com.mirenix.driver.business.di

import com.mirenix.driver.ui.viewModel.BarcodeViewModel
import com.mirenix.driver.ui.viewModel.ChangePasswordViewModel
import com.mirenix.driver.ui.viewModel.DriverHeaderViewModel
import com.mirenix.driver.ui.viewModel.DriverSummaryViewModel
import com.mirenix.driver.ui.viewModel.LandingViewModel
import com.mirenix.driver.ui.viewModel.NotADriverViewModel
import com.mirenix.driver.ui.viewModel.OnScreenSignatureViewModel
import com.mirenix.driver.ui.viewModel.PicupNotificationDetailViewModel
import com.mirenix.driver.ui.viewModel.PicupNotificationListViewModel
import com.mirenix.driver.ui.viewModel.PicupSummaryViewModel
import com.mirenix.driver.ui.viewModel.ProfileViewModel
import com.mirenix.driver.ui.viewModel.SignInViewModel
import com.mirenix.driver.ui.viewModel.SignUpAreaViewModel
import com.mirenix.driver.ui.viewModel.SignUpIDDriversViewModel
import com.mirenix.driver.ui.viewModel.SignUpPhoneVehicleViewModel
import com.mirenix.driver.ui.viewModel.SignUpStartViewModel
import com.mirenix.driver.ui.viewModel.SignUpSuccessViewModel
import com.mirenix.driver.ui.viewModel.SignUpThirdPartyMailingListViewModel
import com.mirenix.driver.ui.viewModel.StatementDateViewModel
import com.mirenix.driver.ui.viewModel.StatementDetailViewModel
import com.mirenix.driver.ui.viewModel.TelematicsScanViewModel
import com.mirenix.driver.ui.viewModel.WaypointContactsViewModel
import com.mirenix.driver.ui.viewModel.WaypointProgressViewModel

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

/**
 * Each call builds a new Module object, which does nothing until a Kodein container imports it.
 */
fun viewModelModule() = Kodein.Module(name = "ViewModelModule") {
    // Because this is a singleton, all screens that retrieve it share one LandingViewModel and
    // whatever state it holds.
    bind<LandingViewModel>() with singleton {
        LandingViewModel(instance())
    }
    bind<SignInViewModel>() with singleton {
        // Each instance() takes its type from the constructor parameter in that position; if no
        // binding exists for a type, Kodein throws when this singleton is first retrieved, not
        // when the module is imported.
        SignInViewModel(instance(), instance(), instance())
    }
    bind<SignUpStartViewModel>() with singleton {
        // The helper receives the singleton's binding context and can resolve its own
        // dependencies; whatever it returns must be a SignUpStartViewModel.
        SignUpStartViewModelBinding(this)
    }
    bind<SignUpAreaViewModel>() with singleton {
        SignUpAreaViewModelBinding(this)
    }
    bind<SignUpPhoneVehicleViewModel>() with singleton {
        SignUpPhoneVehicleViewModel(instance(), instance())
    }
    bind<SignUpIDDriversViewModel>() with singleton {
        SignUpIDDriversViewModel(instance(), instance())
    }
    bind<SignUpThirdPartyMailingListViewModel>() with singleton {
        SignUpThirdPartyMailingListViewModelBinding(this)
    }
    bind<SignUpSuccessViewModel>() with singleton {
        SignUpSuccessViewModelBinding(this)
    }
    bind<DriverSummaryViewModel>() with singleton {
        DriverSummaryViewModelBinding(this)
    }
    bind<PicupSummaryViewModel>() with singleton {
        // Six dependencies are resolved by type; two parameters of the same type would receive the
        // same bound instance.
        PicupSummaryViewModel(instance(), instance(), instance(), instance(), instance(), instance())
    }
    bind<WaypointProgressViewModel>() with singleton {
        WaypointProgressViewModel(instance(), instance(), instance(), instance(), instance(), instance())
    }
    bind<WaypointContactsViewModel>() with singleton {
        // The helper's result is cached like a directly constructed instance, so it is built only
        // once.
        WaypointContactsViewModelFactory(this)
    }
    bind<BarcodeViewModel>() with singleton {
        BarcodeViewModelFactory(this)
    }
    bind<OnScreenSignatureViewModel>() with singleton {
        OnScreenSignatureViewModelFactory(this)
    }

    // This single-line form behaves the same as the multi-line bindings.
    bind<DriverHeaderViewModel>() with singleton { DriverHeaderViewModel(instance(), instance(), instance(), instance()) }
    bind<ProfileViewModel>() with singleton {
        ProfileViewModelFactory(this)
    }
    bind<ChangePasswordViewModel>() with singleton {
        ChangePasswordViewModel(instance(), instance())
    }

    bind<PicupNotificationListViewModel>() with singleton {
        PicupNotificationListViewModelFactory(this)
    }
    bind<PicupNotificationDetailViewModel>() with singleton {
        PicupNotificationDetailViewModelFactory(this)
    }
    bind<StatementDateViewModel>() with singleton { StatementDateViewModel(instance()) }
    bind<StatementDetailViewModel>() with singleton { StatementDetailViewModelFactory(this) }
    bind<NotADriverViewModel>() with singleton {
        NotADriverViewModelFactory(this)
    }
    bind<TelematicsScanViewModel>() with singleton {
        TelematicsScanViewModelFactory(this)
    }
}
