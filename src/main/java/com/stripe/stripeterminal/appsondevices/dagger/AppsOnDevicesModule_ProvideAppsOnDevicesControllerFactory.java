/*
 * Builds the AppsOnDevicesController from the updater controller, a LoggerFactory and an
 * ErrorReporter. get resolves the three providers in order and delegates to the static helper,
 * which calls the module and rejects null. The updater controller it takes in is the type that the
 * handoff client module's controller factory provides, so this binding depends on that module's
 * graph.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import com.stripe.logging.terminal.log.LoggerFactory;
import com.stripe.stripeterminal.appsondevices.controller.AppsOnDevicesController;
import com.stripe.stripeterminal.appsondevices.controller.AppsOnDevicesUpdaterController;
import com.stripe.stripeterminal.internal.common.log.ErrorReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppsOnDevicesModule_ProvideAppsOnDevicesControllerFactory implements Factory<AppsOnDevicesController> {
  private final AppsOnDevicesModule module;

  /**
   * Requested only inside get; creating this factory does not build the updater controller.
   */
  private final Provider<AppsOnDevicesUpdaterController> appsOnDevicesUpdaterControllerProvider;

  private final Provider<LoggerFactory> loggerFactoryProvider;

  /**
   * Resolved last, so a failure in either earlier provider means the error reporter is never
   * requested.
   */
  private final Provider<ErrorReporter> errorReporterProvider;

  private AppsOnDevicesModule_ProvideAppsOnDevicesControllerFactory(AppsOnDevicesModule module,
      Provider<AppsOnDevicesUpdaterController> appsOnDevicesUpdaterControllerProvider,
      Provider<LoggerFactory> loggerFactoryProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.module = module;
    this.appsOnDevicesUpdaterControllerProvider = appsOnDevicesUpdaterControllerProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public AppsOnDevicesController get() {
    // Order of resolution: updater controller, logger, error reporter; each call repeats it and
    // invokes the module again.
    return provideAppsOnDevicesController(module, appsOnDevicesUpdaterControllerProvider.get(), loggerFactoryProvider.get(), errorReporterProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to build the factory; the providers are
   * only stored.
   */
  public static AppsOnDevicesModule_ProvideAppsOnDevicesControllerFactory create(
      AppsOnDevicesModule module,
      Provider<AppsOnDevicesUpdaterController> appsOnDevicesUpdaterControllerProvider,
      Provider<LoggerFactory> loggerFactoryProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    return new AppsOnDevicesModule_ProvideAppsOnDevicesControllerFactory(module, appsOnDevicesUpdaterControllerProvider, loggerFactoryProvider, errorReporterProvider);
  }

  /**
   * A null controller from the module becomes a NullPointerException here.
   */
  public static AppsOnDevicesController provideAppsOnDevicesController(AppsOnDevicesModule instance,
      AppsOnDevicesUpdaterController appsOnDevicesUpdaterController, LoggerFactory loggerFactory,
      ErrorReporter errorReporter) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppsOnDevicesController(appsOnDevicesUpdaterController, loggerFactory, errorReporter));
  }
}
