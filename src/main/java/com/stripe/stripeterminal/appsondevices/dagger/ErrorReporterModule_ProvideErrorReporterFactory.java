/*
 * Adapts ErrorReporterModule.provideErrorReporter to a Factory that takes its Context from another
 * Provider. get() pulls a Context each time and passes it with the module to the static method,
 * which rejects a null reporter.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import android.content.Context;

import com.stripe.stripeterminal.internal.common.log.ErrorReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ErrorReporterModule_ProvideErrorReporterFactory implements Factory<ErrorReporter> {
  private final ErrorReporterModule module;

  private final Provider<Context> contextProvider;

  private ErrorReporterModule_ProvideErrorReporterFactory(ErrorReporterModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ErrorReporter get() {
    // contextProvider.get() runs on every call, so that Provider's own scoping decides whether
    // successive reporters see the same Context.
    return provideErrorReporter(module, contextProvider.get());
  }

  public static ErrorReporterModule_ProvideErrorReporterFactory create(ErrorReporterModule module,
      Provider<Context> contextProvider) {
    return new ErrorReporterModule_ProvideErrorReporterFactory(module, contextProvider);
  }

  public static ErrorReporter provideErrorReporter(ErrorReporterModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideErrorReporter(context));
  }
}
