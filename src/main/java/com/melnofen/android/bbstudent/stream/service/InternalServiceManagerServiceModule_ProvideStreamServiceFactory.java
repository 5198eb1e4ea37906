/*
 * Dagger factory for the stream service binding; get() and the static provideStreamService both
 * defer to the module method.
 */
package com.melnofen.android.bbstudent.stream.service;

import com.melnofen.android.bblearnshared.service.Service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.StreamServiceHolder2;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InternalServiceManagerServiceModule_ProvideStreamServiceFactory implements
      Factory<Service> {
  @Override
  public Service get() {
    return provideStreamService();
  }

  public static InternalServiceManagerServiceModule_ProvideStreamServiceFactory create() {
    // Returns one shared factory from a holder instead of allocating one each time.
    return StreamServiceHolder2.streamServiceFactory;
  }

  public static Service provideStreamService() {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // provider never yields null.
    return Preconditions.checkNotNullFromProvides(InternalServiceManagerServiceModule.provideStreamService());
  }

}
